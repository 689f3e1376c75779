package com.selrabex.musicplayer

import android.app.Application

/**
 * App open ads, started once the ads SDK is ready. Nothing in the app loads or shows an app open
 * ad, so [appOpenAd] stays empty; [AppOpenAdCallback][app.ui.AppOpenAdCallback] fetches again
 * after a shown ad closes.
 */
class AppOpenManager(private val application: Application) {
    /**
     * Nothing in this class assigns appOpenAd, so it stays null.
     */
    @JvmField
    var appOpenAd: Any? = null

    /**
     * Fetching does nothing, so calling it again after an ad closes is harmless.
     */
    fun fetchAd() {
    }

    companion object {
        /**
         * As a JvmField, Java reads and writes it as one static field shared by every manager.
         */
        @JvmField
        var isShowingAd = false
    }
}
