// Stand-in for CommonTitleBar: a left and a right button.
package com.wuhenzhizao.titlebar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.*

class CommonTitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    // Text Buttons here, where the library has ImageButtons.
    val leftImageButton = Button(context).apply { text = "返回" }
    val rightImageButton = Button(context).apply { text = "客服" }

    init {
        addView(leftImageButton, LayoutParams(-2, -1))
        addView(rightImageButton, LayoutParams(-2, -1, Gravity.END))
    }
}
