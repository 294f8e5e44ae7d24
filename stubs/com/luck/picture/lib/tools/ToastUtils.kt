// Stand-in for PictureSelector's ToastUtils: a short Toast.
package com.luck.picture.lib.tools

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun s(context: Context?, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
