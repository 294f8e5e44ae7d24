/*
 * Implements InteractApp with constant answers: init does nothing, and both getters return fixed
 * strings.
 */
package com.syrifen.template.arouter

import android.content.Context

import com.template.user.arouter.InteractApp

class InteractAppImpl : InteractApp {
    override fun init(context: Context?) {
    }

    override fun getVersionName(): String {
        return "V1.0.0"
    }

    override fun getAppConfigUrl(): String {
        return "rnNpRJzl"
    }
}
