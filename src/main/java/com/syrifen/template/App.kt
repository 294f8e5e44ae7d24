/*
 * Publishes the Application as a static context; reading it before onCreate assigns it throws.
 */
package com.syrifen.template

import android.app.Application
import android.content.Context

class App : Application() {
    companion object {
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        context = this
    }
}
