/*
 * App hooks: init with a nullable context, a version name and a config URL.
 */
package com.template.user.arouter

import android.content.Context

interface InteractApp {
    fun init(context: Context?)

    fun getVersionName(): String

    fun getAppConfigUrl(): String
}
