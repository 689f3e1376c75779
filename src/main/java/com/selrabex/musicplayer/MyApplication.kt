/*
 * Application subclass whose onCreate adds nothing beyond the platform default.
 */
package com.selrabex.musicplayer

import android.app.Application

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
