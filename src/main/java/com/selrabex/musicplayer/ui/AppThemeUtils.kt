package com.selrabex.musicplayer.ui

import android.content.Context

/** Theme colours the screens tint their buttons with. */
object AppThemeUtils {
    /** The accent colour resource of a theme index. */
    @JvmStatic
    fun themeColor(context: Context, themeIndex: Int): Int = utils.AppHelpers.accentColorRes(context, themeIndex)
}
