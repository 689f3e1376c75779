/*
 * Static helpers and interface callbacks that share no mutable state apart from the public static
 * INSTANCE field. The helpers build a Bundle from key/value pairs, check a runtime permission
 * together with its app-op mode, compare an APK signing certificate digest against two stored
 * digests, and drive coroutines: starting them, blocking the current thread until one completes,
 * and switching context inside a suspending call. runBlocking, withContext and throwOnFailure all
 * rethrow through rethrowUnchecked, so checked exceptions leave them undeclared; withContext also
 * uses createFailure to complete a dispatched coroutine that failed to start. Two overrides turn
 * serialized key templates into parameter or key objects for two AEAD key types, and most of the
 * other overrides either do nothing, return fixed values or throw UnsupportedOperationException.
 */
package app.support;

import kotlin.jvm.internal.Intrinsics;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.OnAdMetadataChangedListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.an0;
import com.google.android.gms.internal.ads.b0;
import com.google.android.gms.internal.ads.bk;
import com.google.android.gms.internal.ads.c60;
import com.google.android.gms.internal.ads.cy1;
import com.google.android.gms.internal.ads.d5_2;
import com.google.android.gms.internal.ads.dy1;
import com.google.android.gms.internal.ads.e02;
import com.google.android.gms.internal.ads.en1;
import com.google.android.gms.internal.ads.ga0;
import com.google.android.gms.internal.ads.gs0;
import com.google.android.gms.internal.ads.gv1;
import com.google.android.gms.internal.ads.h7_2;
import com.google.android.gms.internal.ads.ha0;
import com.google.android.gms.internal.ads.hv1;
import com.google.android.gms.internal.ads.hy1;
import com.google.android.gms.internal.ads.j7_2;
import com.google.android.gms.internal.ads.ja0;
import com.google.android.gms.internal.ads.ji0;
import com.google.android.gms.internal.ads.kk0;
import com.google.android.gms.internal.ads.kk1;
import com.google.android.gms.internal.ads.l0_2;
import com.google.android.gms.internal.ads.m12;
import com.google.android.gms.internal.ads.m_2;
import com.google.android.gms.internal.ads.n02;
import com.google.android.gms.internal.ads.ny;
import com.google.android.gms.internal.ads.o0_2;
import com.google.android.gms.internal.ads.px1;
import com.google.android.gms.internal.ads.r42;
import com.google.android.gms.internal.ads.rf1;
import com.google.android.gms.internal.ads.ru1;
import com.google.android.gms.internal.ads.rx1;
import com.google.android.gms.internal.ads.vu1;
import com.google.android.gms.internal.ads.x_2;
import com.google.android.gms.internal.ads.y42;
import com.google.android.gms.internal.ads.z32;
import com.google.android.gms.internal.ads.zb0;
import com.google.android.gms.internal.ads.zu1;
import com.google.android.gms.internal.ads.zw1;
import com.google.android.gms.internal.measurement.ga_2;
import com.google.android.gms.internal.measurement.n5_2;
import com.google.android.gms.internal.measurement.o5_2;
import com.google.android.gms.internal.measurement.p5_2;
import com.google.gson.internal.ObjectConstructor;

import ia.e0_2;
import ia.f1_2;
import ia.g0_2;
import ia.j0_2;
import ia.m1_2;
import ia.n0_2;
import ia.o_2;
import ia.p1_2;
import ia.r;
import ia.r1_2;
import ia.s_2;
import ia.u0_2;
import ia.u_2;
import ia.z0;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import m0.c_2;

import m1.h_2;

import na.d_2;
import na.w_2;

import o5.q1_2;
import o5.r3_2;
import o5.s1_2;

import q9.e_2;
import kotlin.Unit;

import t9.f;
import t9.g_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every constructor ignores its argument and no instance fields exist, so each AppUtils object is
 * interchangeable with every other. The interface methods at the bottom therefore behave the same
 * whichever instance receives the call.
 */
public class AppUtils implements x_2, d5_2, ny, r42, kk0, OnUserEarnedRewardListener, an0, px1, zw1, ObjectConstructor, q1_2 {

    /**
     * Three r3_2 objects built with the same first argument 3 and distinct labels. Because they
     * are static final, each name refers to exactly one object for the life of the class, and that
     * identity is what separates them.
     */
    public static final r3_2 NO_OWNER_MARKER = new r3_2(3, "NO_OWNER");
    public static final r3_2 NULL_MARKER = new r3_2(3, "NULL");
    public static final r3_2 RESUME_MARKER = new r3_2(3, "RESUME_TOKEN");
    /**
     * No-argument instances kept as separate static objects; since AppUtils holds no state, they
     * differ only by reference identity.
     */
    public static final AppUtils FIFTH_INSTANCE = new AppUtils();
    public static final AppUtils FOURTH_INSTANCE = new AppUtils();
    /**
     * Single shared instances of library types, each built once during class initialization from a
     * fixed integer argument that is passed through unchanged.
     */
    public static final ga0 SCHEDULER = new ga0(7);
    public static final AppUtils SECOND_INSTANCE = new AppUtils();
    public static final AppUtils SIXTH_INSTANCE = new AppUtils();
    public static final gs0 SINGLE_THREAD_POOL = new gs0(0);
    public static final AppUtils THIRD_INSTANCE = new AppUtils();
    public static final zb0 ASYNC_POOL = new zb0(1);
    public static final ha0 ONE_HANDLER = new ha0(1);
    public static final ha0 ZERO_HANDLER = new ha0(0);
    public static final ja0 CONNECTION_FACTORY = new ja0(5);
    public static final rf1 SEQUENTIAL_RUNNER = new rf1(5);
    /**
     * A 32-byte value, the length of a SHA-256 output; isSignatureValid accepts a certificate
     * whose digest equals it only when Build.TYPE is not "user".
     */
    public static final byte[] DEBUG_SIGNATURE_HASH = {-110, -13, -34, 70, -83, 43, 97, 21, -44, 16, -54, -125,
            -28, -57, -125, -127, -7, 17, 102, -69, 116, -121, -79, 43,
            -13, 120, 58, 55, -29, -108, 95, 83};
    /**
     * A 32-byte value compared in isSignatureValid against the SHA-256 of the signing certificate;
     * a match is accepted on every build type.
     */
    public static final byte[] RELEASE_SIGNATURE_HASH = {61, 122, 18, 35, 1, -102, -93, -99, -98, -96, -29, 67, 106,
            -73, -64, -119, 107, -5, 79, -74, 121, -12, -34, 95,
            -25, -62, 63, 50, 108, -113, -103, 74};
    /**
     * Attribute id arrays in styleable order. When one is passed to obtainStyledAttributes, each
     * attribute's index in the returned TypedArray equals its position here, so inserting or
     * reordering entries shifts every index that reading code relies on.
     */
    public static final int[] ACTION_BAR_ATTRS = {com.selrabex.musicplayer.R.attr.background,
            com.selrabex.musicplayer.R.attr.backgroundSplit,
            com.selrabex.musicplayer.R.attr.backgroundStacked,
            com.selrabex.musicplayer.R.attr.contentInsetEnd,
            com.selrabex.musicplayer.R.attr.contentInsetEndWithActions,
            com.selrabex.musicplayer.R.attr.contentInsetLeft,
            com.selrabex.musicplayer.R.attr.contentInsetRight,
            com.selrabex.musicplayer.R.attr.contentInsetStart,
            com.selrabex.musicplayer.R.attr.contentInsetStartWithNavigation,
            com.selrabex.musicplayer.R.attr.customNavigationLayout,
            com.selrabex.musicplayer.R.attr.displayOptions,
            com.selrabex.musicplayer.R.attr.divider,
            com.selrabex.musicplayer.R.attr.elevation,
            com.selrabex.musicplayer.R.attr.height,
            com.selrabex.musicplayer.R.attr.hideOnContentScroll,
            com.selrabex.musicplayer.R.attr.homeAsUpIndicator,
            com.selrabex.musicplayer.R.attr.homeLayout, com.selrabex.musicplayer.R.attr.icon,
            com.selrabex.musicplayer.R.attr.indeterminateProgressStyle,
            com.selrabex.musicplayer.R.attr.itemPadding, com.selrabex.musicplayer.R.attr.logo,
            com.selrabex.musicplayer.R.attr.navigationMode,
            com.selrabex.musicplayer.R.attr.popupTheme,
            com.selrabex.musicplayer.R.attr.progressBarPadding,
            com.selrabex.musicplayer.R.attr.progressBarStyle,
            com.selrabex.musicplayer.R.attr.subtitle,
            com.selrabex.musicplayer.R.attr.subtitleTextStyle,
            com.selrabex.musicplayer.R.attr.title,
            com.selrabex.musicplayer.R.attr.titleTextStyle};
    public static final int[] ACTION_MODE_ATTRS = {com.selrabex.musicplayer.R.attr.background,
            com.selrabex.musicplayer.R.attr.backgroundSplit,
            com.selrabex.musicplayer.R.attr.closeItemLayout,
            com.selrabex.musicplayer.R.attr.height,
            com.selrabex.musicplayer.R.attr.subtitleTextStyle,
            com.selrabex.musicplayer.R.attr.titleTextStyle};
    /**
     * The framework layout attribute is placed first, ahead of the app-defined ones, so it
     * occupies index 0 of any TypedArray obtained with this array.
     */
    public static final int[] ALERT_DIALOG_ATTRS = {android.R.attr.layout,
            com.selrabex.musicplayer.R.attr.buttonIconDimen,
            com.selrabex.musicplayer.R.attr.buttonPanelSideLayout,
            com.selrabex.musicplayer.R.attr.listItemLayout,
            com.selrabex.musicplayer.R.attr.listLayout,
            com.selrabex.musicplayer.R.attr.multiChoiceItemLayout,
            com.selrabex.musicplayer.R.attr.showTitle,
            com.selrabex.musicplayer.R.attr.singleChoiceItemLayout};
    public static final int[] ALERT_PADDING_ATTRS = {com.selrabex.musicplayer.R.attr.paddingBottomNoButtons,
            com.selrabex.musicplayer.R.attr.paddingTopNoTitle};
    public static final int[] AUTO_SIZE_TEXT_ATTRS = {android.R.attr.textAppearance,
            com.selrabex.musicplayer.R.attr.autoSizeMaxTextSize,
            com.selrabex.musicplayer.R.attr.autoSizeMinTextSize,
            com.selrabex.musicplayer.R.attr.autoSizePresetSizes,
            com.selrabex.musicplayer.R.attr.autoSizeStepGranularity,
            com.selrabex.musicplayer.R.attr.autoSizeTextType,
            com.selrabex.musicplayer.R.attr.drawableBottomCompat,
            com.selrabex.musicplayer.R.attr.drawableEndCompat,
            com.selrabex.musicplayer.R.attr.drawableLeftCompat,
            com.selrabex.musicplayer.R.attr.drawableRightCompat,
            com.selrabex.musicplayer.R.attr.drawableStartCompat,
            com.selrabex.musicplayer.R.attr.drawableTint,
            com.selrabex.musicplayer.R.attr.drawableTintMode,
            com.selrabex.musicplayer.R.attr.drawableTopCompat,
            com.selrabex.musicplayer.R.attr.emojiCompatEnabled,
            com.selrabex.musicplayer.R.attr.firstBaselineToTopHeight,
            com.selrabex.musicplayer.R.attr.fontFamily,
            com.selrabex.musicplayer.R.attr.fontVariationSettings,
            com.selrabex.musicplayer.R.attr.lastBaselineToBottomHeight,
            com.selrabex.musicplayer.R.attr.lineHeight,
            com.selrabex.musicplayer.R.attr.textAllCaps,
            com.selrabex.musicplayer.R.attr.textLocale};
    public static final int[] BACKGROUND_TINT_ATTRS = {android.R.attr.background,
            com.selrabex.musicplayer.R.attr.backgroundTint,
            com.selrabex.musicplayer.R.attr.backgroundTintMode};
    public static final int[] CHECKED_TEXT_VIEW_ATTRS = {android.R.attr.checkMark,
            com.selrabex.musicplayer.R.attr.checkMarkCompat,
            com.selrabex.musicplayer.R.attr.checkMarkTint,
            com.selrabex.musicplayer.R.attr.checkMarkTintMode};
    /**
     * Both the framework and the app-defined versions of alpha and lStar are listed, at indices
     * 1–2 and 3–4 respectively, so a reader can look up either one.
     */
    public static final int[] COLOR_ATTRS = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar,
            com.selrabex.musicplayer.R.attr.alpha, com.selrabex.musicplayer.R.attr.lStar};
    public static final int[] COMPOUND_BUTTON_ATTRS = {android.R.attr.button,
            com.selrabex.musicplayer.R.attr.buttonCompat,
            com.selrabex.musicplayer.R.attr.buttonTint,
            com.selrabex.musicplayer.R.attr.buttonTintMode};
    public static final int[] DRAWER_ARROW_ATTRS = {com.selrabex.musicplayer.R.attr.arrowHeadLength,
            com.selrabex.musicplayer.R.attr.arrowShaftLength,
            com.selrabex.musicplayer.R.attr.barLength,
            com.selrabex.musicplayer.R.attr.color,
            com.selrabex.musicplayer.R.attr.drawableSize,
            com.selrabex.musicplayer.R.attr.gapBetweenBars,
            com.selrabex.musicplayer.R.attr.spinBars,
            com.selrabex.musicplayer.R.attr.thickness};
    /**
     * Framework font attributes fill indices 0 to 4 and their app-defined counterparts follow at 5
     * to 9, in a different order, so matching pairs sit at unrelated indices.
     */
    public static final int[] FONT_FAMILY_FONT_ATTRS = {android.R.attr.font, android.R.attr.fontWeight,
            android.R.attr.fontStyle, android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings,
            com.selrabex.musicplayer.R.attr.font,
            com.selrabex.musicplayer.R.attr.fontStyle,
            com.selrabex.musicplayer.R.attr.fontVariationSettings,
            com.selrabex.musicplayer.R.attr.fontWeight,
            com.selrabex.musicplayer.R.attr.ttcIndex};
    public static final int[] FRAME_LAYOUT_ATTRS = {android.R.attr.layout_gravity};
    /**
     * Only framework attribute ids appear here, in the order a TypedArray built from this array
     * would expose them.
     */
    public static final int[] GRADIENT_ATTRS = {android.R.attr.startColor, android.R.attr.endColor,
            android.R.attr.type, android.R.attr.centerX,
            android.R.attr.centerY, android.R.attr.gradientRadius,
            android.R.attr.tileMode, android.R.attr.centerColor,
            android.R.attr.startX, android.R.attr.startY,
            android.R.attr.endX, android.R.attr.endY};
    public static final int[] GRADIENT_STOP_ATTRS = {android.R.attr.color, android.R.attr.offset};
    public static final int[] IMAGE_VIEW_ATTRS = {android.R.attr.src, com.selrabex.musicplayer.R.attr.srcCompat,
            com.selrabex.musicplayer.R.attr.tint,
            com.selrabex.musicplayer.R.attr.tintMode};
    public static final int[] INCLUDE_ATTRS = {android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};
    public static final int[] LINEAR_LAYOUT_ATTRS = {android.R.attr.gravity, android.R.attr.orientation,
            android.R.attr.baselineAligned,
            android.R.attr.baselineAlignedChildIndex,
            android.R.attr.weightSum, com.selrabex.musicplayer.R.attr.divider,
            com.selrabex.musicplayer.R.attr.dividerPadding,
            com.selrabex.musicplayer.R.attr.measureWithLargestChild,
            com.selrabex.musicplayer.R.attr.showDividers};
    public static final int[] MENU_GROUP_ATTRS = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
            android.R.attr.menuCategory,
            android.R.attr.orderInCategory,
            android.R.attr.checkableBehavior};
    public static final int[] MENU_ITEM_ATTRS = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id,
            android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory,
            android.R.attr.orderInCategory, android.R.attr.title,
            android.R.attr.titleCondensed,
            android.R.attr.alphabeticShortcut,
            android.R.attr.numericShortcut, android.R.attr.checkable,
            android.R.attr.onClick, com.selrabex.musicplayer.R.attr.actionLayout,
            com.selrabex.musicplayer.R.attr.actionProviderClass,
            com.selrabex.musicplayer.R.attr.actionViewClass,
            com.selrabex.musicplayer.R.attr.alphabeticModifiers,
            com.selrabex.musicplayer.R.attr.contentDescription,
            com.selrabex.musicplayer.R.attr.iconTint,
            com.selrabex.musicplayer.R.attr.iconTintMode,
            com.selrabex.musicplayer.R.attr.numericModifiers,
            com.selrabex.musicplayer.R.attr.showAsAction,
            com.selrabex.musicplayer.R.attr.tooltipText};
    public static final int[] MENU_VIEW_ATTRS = {android.R.attr.windowAnimationStyle,
            android.R.attr.itemTextAppearance,
            android.R.attr.horizontalDivider,
            android.R.attr.verticalDivider,
            android.R.attr.headerBackground,
            android.R.attr.itemBackground,
            android.R.attr.itemIconDisabledAlpha,
            com.selrabex.musicplayer.R.attr.preserveIconSpacing,
            com.selrabex.musicplayer.R.attr.subMenuArrow};
    public static final int[] MIN_WIDTH_ATTRS = {android.R.attr.minWidth};
    public static final int[] NAV_ACTION_ATTRS = {android.R.attr.id, com.selrabex.musicplayer.R.attr.destination,
            com.selrabex.musicplayer.R.attr.enterAnim,
            com.selrabex.musicplayer.R.attr.exitAnim,
            com.selrabex.musicplayer.R.attr.launchSingleTop,
            com.selrabex.musicplayer.R.attr.popEnterAnim,
            com.selrabex.musicplayer.R.attr.popExitAnim,
            com.selrabex.musicplayer.R.attr.popUpTo,
            com.selrabex.musicplayer.R.attr.popUpToInclusive,
            com.selrabex.musicplayer.R.attr.popUpToSaveState,
            com.selrabex.musicplayer.R.attr.restoreState};
    public static final int[] NAV_ARGUMENT_ATTRS = {android.R.attr.name, android.R.attr.defaultValue,
            com.selrabex.musicplayer.R.attr.argType,
            com.selrabex.musicplayer.R.attr.nullable};
    public static final int[] NAV_ATTRS = {android.R.attr.label, android.R.attr.id,
            com.selrabex.musicplayer.R.attr.route};
    public static final int[] NAV_DEEP_LINK_ATTRS = {android.R.attr.autoVerify, com.selrabex.musicplayer.R.attr.action,
            com.selrabex.musicplayer.R.attr.mimeType,
            com.selrabex.musicplayer.R.attr.uri};
    public static final int[] NAV_GRAPH_ATTRS = {com.selrabex.musicplayer.R.attr.startDestination};
    public static final int[] POPUP_BACKGROUND_ATTRS = {android.R.attr.popupBackground,
            android.R.attr.popupAnimationStyle,
            com.selrabex.musicplayer.R.attr.overlapAnchor};
    public static final int[] POPUP_WINDOW_OFFSET_ATTRS = {android.R.attr.dropDownHorizontalOffset,
            android.R.attr.dropDownVerticalOffset};
    public static final int[] SEARCH_VIEW_ATTRS = {android.R.attr.textAppearance, android.R.attr.focusable,
            android.R.attr.maxWidth, android.R.attr.text,
            android.R.attr.hint, android.R.attr.inputType,
            android.R.attr.imeOptions,
            com.selrabex.musicplayer.R.attr.animateMenuItems,
            com.selrabex.musicplayer.R.attr.animateNavigationIcon,
            com.selrabex.musicplayer.R.attr.autoShowKeyboard,
            com.selrabex.musicplayer.R.attr.backHandlingEnabled,
            com.selrabex.musicplayer.R.attr.backgroundTint,
            com.selrabex.musicplayer.R.attr.closeIcon,
            com.selrabex.musicplayer.R.attr.commitIcon,
            com.selrabex.musicplayer.R.attr.defaultQueryHint,
            com.selrabex.musicplayer.R.attr.goIcon,
            com.selrabex.musicplayer.R.attr.headerLayout,
            com.selrabex.musicplayer.R.attr.hideNavigationIcon,
            com.selrabex.musicplayer.R.attr.iconifiedByDefault,
            com.selrabex.musicplayer.R.attr.layout,
            com.selrabex.musicplayer.R.attr.queryBackground,
            com.selrabex.musicplayer.R.attr.queryHint,
            com.selrabex.musicplayer.R.attr.searchHintIcon,
            com.selrabex.musicplayer.R.attr.searchIcon,
            com.selrabex.musicplayer.R.attr.searchPrefixText,
            com.selrabex.musicplayer.R.attr.submitBackground,
            com.selrabex.musicplayer.R.attr.suggestionRowLayout,
            com.selrabex.musicplayer.R.attr.useDrawerArrowDrawable,
            com.selrabex.musicplayer.R.attr.voiceIcon};
    public static final int[] SEEK_BAR_ATTRS = {android.R.attr.thumb, com.selrabex.musicplayer.R.attr.tickMark,
            com.selrabex.musicplayer.R.attr.tickMarkTint,
            com.selrabex.musicplayer.R.attr.tickMarkTintMode};
    public static final int[] SPINNER_ATTRS = {android.R.attr.entries, android.R.attr.popupBackground,
            android.R.attr.prompt, android.R.attr.dropDownWidth,
            com.selrabex.musicplayer.R.attr.popupTheme};
    public static final int[] STACKING_ATTRS = {com.selrabex.musicplayer.R.attr.allowStacking};
    public static final int[] SWITCH_ATTRS = {android.R.attr.textOn, android.R.attr.textOff,
            android.R.attr.thumb, com.selrabex.musicplayer.R.attr.showText,
            com.selrabex.musicplayer.R.attr.splitTrack,
            com.selrabex.musicplayer.R.attr.switchMinWidth,
            com.selrabex.musicplayer.R.attr.switchPadding,
            com.selrabex.musicplayer.R.attr.switchTextAppearance,
            com.selrabex.musicplayer.R.attr.thumbTextPadding,
            com.selrabex.musicplayer.R.attr.thumbTint,
            com.selrabex.musicplayer.R.attr.thumbTintMode,
            com.selrabex.musicplayer.R.attr.track,
            com.selrabex.musicplayer.R.attr.trackTint,
            com.selrabex.musicplayer.R.attr.trackTintMode};
    public static final int[] TEXT_ATTRS = {android.R.attr.textSize, android.R.attr.typeface,
            android.R.attr.textStyle, android.R.attr.textColor,
            android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx,
            android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily, android.R.attr.textFontWeight,
            com.selrabex.musicplayer.R.attr.fontFamily,
            com.selrabex.musicplayer.R.attr.fontVariationSettings,
            com.selrabex.musicplayer.R.attr.textAllCaps,
            com.selrabex.musicplayer.R.attr.textLocale};
    public static final int[] TEXT_VIEW_DRAWABLE_ATTRS = {android.R.attr.textAppearance, android.R.attr.drawableTop,
            android.R.attr.drawableBottom,
            android.R.attr.drawableLeft,
            android.R.attr.drawableRight,
            android.R.attr.drawableStart,
            android.R.attr.drawableEnd};
    public static final int[] THEMED_VIEW_ATTRS = {android.R.attr.theme, android.R.attr.focusable,
            com.selrabex.musicplayer.R.attr.paddingEnd,
            com.selrabex.musicplayer.R.attr.paddingStart,
            com.selrabex.musicplayer.R.attr.theme};
    /**
     * The two framework window attributes come first; every later entry is an app-defined theme
     * attribute.
     */
    public static final int[] THEME_ATTRS = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle,
            com.selrabex.musicplayer.R.attr.actionBarDivider,
            com.selrabex.musicplayer.R.attr.actionBarItemBackground,
            com.selrabex.musicplayer.R.attr.actionBarPopupTheme,
            com.selrabex.musicplayer.R.attr.actionBarSize,
            com.selrabex.musicplayer.R.attr.actionBarSplitStyle,
            com.selrabex.musicplayer.R.attr.actionBarStyle,
            com.selrabex.musicplayer.R.attr.actionBarTabBarStyle,
            com.selrabex.musicplayer.R.attr.actionBarTabStyle,
            com.selrabex.musicplayer.R.attr.actionBarTabTextStyle,
            com.selrabex.musicplayer.R.attr.actionBarTheme,
            com.selrabex.musicplayer.R.attr.actionBarWidgetTheme,
            com.selrabex.musicplayer.R.attr.actionButtonStyle,
            com.selrabex.musicplayer.R.attr.actionDropDownStyle,
            com.selrabex.musicplayer.R.attr.actionMenuTextAppearance,
            com.selrabex.musicplayer.R.attr.actionMenuTextColor,
            com.selrabex.musicplayer.R.attr.actionModeBackground,
            com.selrabex.musicplayer.R.attr.actionModeCloseButtonStyle,
            com.selrabex.musicplayer.R.attr.actionModeCloseContentDescription,
            com.selrabex.musicplayer.R.attr.actionModeCloseDrawable,
            com.selrabex.musicplayer.R.attr.actionModeCopyDrawable,
            com.selrabex.musicplayer.R.attr.actionModeCutDrawable,
            com.selrabex.musicplayer.R.attr.actionModeFindDrawable,
            com.selrabex.musicplayer.R.attr.actionModePasteDrawable,
            com.selrabex.musicplayer.R.attr.actionModePopupWindowStyle,
            com.selrabex.musicplayer.R.attr.actionModeSelectAllDrawable,
            com.selrabex.musicplayer.R.attr.actionModeShareDrawable,
            com.selrabex.musicplayer.R.attr.actionModeSplitBackground,
            com.selrabex.musicplayer.R.attr.actionModeStyle,
            com.selrabex.musicplayer.R.attr.actionModeTheme,
            com.selrabex.musicplayer.R.attr.actionModeWebSearchDrawable,
            com.selrabex.musicplayer.R.attr.actionOverflowButtonStyle,
            com.selrabex.musicplayer.R.attr.actionOverflowMenuStyle,
            com.selrabex.musicplayer.R.attr.activityChooserViewStyle,
            com.selrabex.musicplayer.R.attr.alertDialogButtonGroupStyle,
            com.selrabex.musicplayer.R.attr.alertDialogCenterButtons,
            com.selrabex.musicplayer.R.attr.alertDialogStyle,
            com.selrabex.musicplayer.R.attr.alertDialogTheme,
            com.selrabex.musicplayer.R.attr.autoCompleteTextViewStyle,
            com.selrabex.musicplayer.R.attr.borderlessButtonStyle,
            com.selrabex.musicplayer.R.attr.buttonBarButtonStyle,
            com.selrabex.musicplayer.R.attr.buttonBarNegativeButtonStyle,
            com.selrabex.musicplayer.R.attr.buttonBarNeutralButtonStyle,
            com.selrabex.musicplayer.R.attr.buttonBarPositiveButtonStyle,
            com.selrabex.musicplayer.R.attr.buttonBarStyle,
            com.selrabex.musicplayer.R.attr.buttonStyle,
            com.selrabex.musicplayer.R.attr.buttonStyleSmall,
            com.selrabex.musicplayer.R.attr.checkboxStyle,
            com.selrabex.musicplayer.R.attr.checkedTextViewStyle,
            com.selrabex.musicplayer.R.attr.colorAccent,
            com.selrabex.musicplayer.R.attr.colorBackgroundFloating,
            com.selrabex.musicplayer.R.attr.colorButtonNormal,
            com.selrabex.musicplayer.R.attr.colorControlActivated,
            com.selrabex.musicplayer.R.attr.colorControlHighlight,
            com.selrabex.musicplayer.R.attr.colorControlNormal,
            com.selrabex.musicplayer.R.attr.colorError,
            com.selrabex.musicplayer.R.attr.colorPrimary,
            com.selrabex.musicplayer.R.attr.colorPrimaryDark,
            com.selrabex.musicplayer.R.attr.colorSwitchThumbNormal,
            com.selrabex.musicplayer.R.attr.controlBackground,
            com.selrabex.musicplayer.R.attr.dialogCornerRadius,
            com.selrabex.musicplayer.R.attr.dialogPreferredPadding,
            com.selrabex.musicplayer.R.attr.dialogTheme,
            com.selrabex.musicplayer.R.attr.dividerHorizontal,
            com.selrabex.musicplayer.R.attr.dividerVertical,
            com.selrabex.musicplayer.R.attr.dropDownListViewStyle,
            com.selrabex.musicplayer.R.attr.dropdownListPreferredItemHeight,
            com.selrabex.musicplayer.R.attr.editTextBackground,
            com.selrabex.musicplayer.R.attr.editTextColor,
            com.selrabex.musicplayer.R.attr.editTextStyle,
            com.selrabex.musicplayer.R.attr.homeAsUpIndicator,
            com.selrabex.musicplayer.R.attr.imageButtonStyle,
            com.selrabex.musicplayer.R.attr.listChoiceBackgroundIndicator,
            com.selrabex.musicplayer.R.attr.listChoiceIndicatorMultipleAnimated,
            com.selrabex.musicplayer.R.attr.listChoiceIndicatorSingleAnimated,
            com.selrabex.musicplayer.R.attr.listDividerAlertDialog,
            com.selrabex.musicplayer.R.attr.listMenuViewStyle,
            com.selrabex.musicplayer.R.attr.listPopupWindowStyle,
            com.selrabex.musicplayer.R.attr.listPreferredItemHeight,
            com.selrabex.musicplayer.R.attr.listPreferredItemHeightLarge,
            com.selrabex.musicplayer.R.attr.listPreferredItemHeightSmall,
            com.selrabex.musicplayer.R.attr.listPreferredItemPaddingEnd,
            com.selrabex.musicplayer.R.attr.listPreferredItemPaddingLeft,
            com.selrabex.musicplayer.R.attr.listPreferredItemPaddingRight,
            com.selrabex.musicplayer.R.attr.listPreferredItemPaddingStart,
            com.selrabex.musicplayer.R.attr.panelBackground,
            com.selrabex.musicplayer.R.attr.panelMenuListTheme,
            com.selrabex.musicplayer.R.attr.panelMenuListWidth,
            com.selrabex.musicplayer.R.attr.popupMenuStyle,
            com.selrabex.musicplayer.R.attr.popupWindowStyle,
            com.selrabex.musicplayer.R.attr.radioButtonStyle,
            com.selrabex.musicplayer.R.attr.ratingBarStyle,
            com.selrabex.musicplayer.R.attr.ratingBarStyleIndicator,
            com.selrabex.musicplayer.R.attr.ratingBarStyleSmall,
            com.selrabex.musicplayer.R.attr.searchViewStyle,
            com.selrabex.musicplayer.R.attr.seekBarStyle,
            com.selrabex.musicplayer.R.attr.selectableItemBackground,
            com.selrabex.musicplayer.R.attr.selectableItemBackgroundBorderless,
            com.selrabex.musicplayer.R.attr.spinnerDropDownItemStyle,
            com.selrabex.musicplayer.R.attr.spinnerStyle,
            com.selrabex.musicplayer.R.attr.switchStyle,
            com.selrabex.musicplayer.R.attr.textAppearanceLargePopupMenu,
            com.selrabex.musicplayer.R.attr.textAppearanceListItem,
            com.selrabex.musicplayer.R.attr.textAppearanceListItemSecondary,
            com.selrabex.musicplayer.R.attr.textAppearanceListItemSmall,
            com.selrabex.musicplayer.R.attr.textAppearancePopupMenuHeader,
            com.selrabex.musicplayer.R.attr.textAppearanceSearchResultSubtitle,
            com.selrabex.musicplayer.R.attr.textAppearanceSearchResultTitle,
            com.selrabex.musicplayer.R.attr.textAppearanceSmallPopupMenu,
            com.selrabex.musicplayer.R.attr.textColorAlertDialogListItem,
            com.selrabex.musicplayer.R.attr.textColorSearchUrl,
            com.selrabex.musicplayer.R.attr.toolbarNavigationButtonStyle,
            com.selrabex.musicplayer.R.attr.toolbarStyle,
            com.selrabex.musicplayer.R.attr.tooltipForegroundColor,
            com.selrabex.musicplayer.R.attr.tooltipFrameBackground,
            com.selrabex.musicplayer.R.attr.viewInflaterClass,
            com.selrabex.musicplayer.R.attr.windowActionBar,
            com.selrabex.musicplayer.R.attr.windowActionBarOverlay,
            com.selrabex.musicplayer.R.attr.windowActionModeOverlay,
            com.selrabex.musicplayer.R.attr.windowFixedHeightMajor,
            com.selrabex.musicplayer.R.attr.windowFixedHeightMinor,
            com.selrabex.musicplayer.R.attr.windowFixedWidthMajor,
            com.selrabex.musicplayer.R.attr.windowFixedWidthMinor,
            com.selrabex.musicplayer.R.attr.windowMinWidthMajor,
            com.selrabex.musicplayer.R.attr.windowMinWidthMinor,
            com.selrabex.musicplayer.R.attr.windowNoTitle};
    public static final int[] TOOLBAR_ATTRS = {android.R.attr.gravity, android.R.attr.minHeight,
            com.selrabex.musicplayer.R.attr.buttonGravity,
            com.selrabex.musicplayer.R.attr.collapseContentDescription,
            com.selrabex.musicplayer.R.attr.collapseIcon,
            com.selrabex.musicplayer.R.attr.contentInsetEnd,
            com.selrabex.musicplayer.R.attr.contentInsetEndWithActions,
            com.selrabex.musicplayer.R.attr.contentInsetLeft,
            com.selrabex.musicplayer.R.attr.contentInsetRight,
            com.selrabex.musicplayer.R.attr.contentInsetStart,
            com.selrabex.musicplayer.R.attr.contentInsetStartWithNavigation,
            com.selrabex.musicplayer.R.attr.logo,
            com.selrabex.musicplayer.R.attr.logoDescription,
            com.selrabex.musicplayer.R.attr.maxButtonHeight,
            com.selrabex.musicplayer.R.attr.menu,
            com.selrabex.musicplayer.R.attr.navigationContentDescription,
            com.selrabex.musicplayer.R.attr.navigationIcon,
            com.selrabex.musicplayer.R.attr.popupTheme,
            com.selrabex.musicplayer.R.attr.subtitle,
            com.selrabex.musicplayer.R.attr.subtitleTextAppearance,
            com.selrabex.musicplayer.R.attr.subtitleTextColor,
            com.selrabex.musicplayer.R.attr.title,
            com.selrabex.musicplayer.R.attr.titleMargin,
            com.selrabex.musicplayer.R.attr.titleMarginBottom,
            com.selrabex.musicplayer.R.attr.titleMarginEnd,
            com.selrabex.musicplayer.R.attr.titleMarginStart,
            com.selrabex.musicplayer.R.attr.titleMarginTop,
            com.selrabex.musicplayer.R.attr.titleMargins,
            com.selrabex.musicplayer.R.attr.titleTextAppearance,
            com.selrabex.musicplayer.R.attr.titleTextColor};
    /**
     * Attribute set read together when a font provider is described in resources; positions 0 to 6
     * follow the order listed.
     */
    public static final int[] FONT_PROVIDER_ATTRS = {com.selrabex.musicplayer.R.attr.fontProviderAuthority,
            com.selrabex.musicplayer.R.attr.fontProviderCerts,
            com.selrabex.musicplayer.R.attr.fontProviderFetchStrategy,
            com.selrabex.musicplayer.R.attr.fontProviderFetchTimeout,
            com.selrabex.musicplayer.R.attr.fontProviderPackage,
            com.selrabex.musicplayer.R.attr.fontProviderQuery,
            com.selrabex.musicplayer.R.attr.fontProviderSystemFontFamily};
    /**
     * Static initializers run in textual order, so this instance is created after every array
     * above, later than the other no-argument instances.
     */
    public static final AppUtils FIRST_INSTANCE = new AppUtils();
    /**
     * The only mutable static field; nothing shown assigns it, so it stays null until other code
     * sets it.
     */
    public static AppUtils INSTANCE = null;

    /**
     * The argument is ignored; this constructor gives the same empty object as the no-argument
     * one.
     */
    public AppUtils(int i) {
    }

    public AppUtils(Object obj) {
    }

    public AppUtils() {
    }

    /**
     * Throws the given throwable through an unchecked generic cast, which is erased at runtime, so
     * checked exceptions escape without a throws clause. It never returns; the declared return
     * type only lets callers write "throw rethrowUnchecked(e)" so the compiler treats the branch
     * as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * Retries compareAndSet until it either succeeds or the field truly holds something other than
     * expected. A failed CAS while the field still reads as expected (by reference) is treated as
     * spurious and retried. For example, if another thread installs X first, get returns X, which
     * is not the same object as expected, and the method returns false.
     */
    public static boolean compareAndSet(AtomicReferenceFieldUpdater updater, Object target, Object expected,
            Object update) {
        while (true) {
            int swapped;
            if (updater.compareAndSet(target, expected, update)) {
                swapped = 1;
            } else {
                // A failed CAS with the value still equal to expected is retried straight away
                // rather than reported as a loss.
                if (updater.get(target) == expected) {
                    continue;
                }
                swapped = 0;
            }
            if (swapped != 0) {
                return true;
            }
            // Re-reading here means that if the field has meanwhile returned to expected, the loop
            // tries again instead of returning false.
            if (updater.get(target) != expected) {
                return false;
            }
        }
    }

    /**
     * Raises the c60 built by c60.a(message, null) when the condition fails; otherwise returns
     * without effect.
     */
    public static void checkContainerInput(String message, boolean expression) throws c60 {
        if (!expression) {
            throw c60.a(message, null);
        }
    }

    /**
     * Converts each pair into a typed Bundle entry; keys must be Strings or the cast throws
     * ClassCastException. The order of instanceof tests decides the overlaps: a String is stored
     * with putCharSequence because CharSequence is tested before Serializable, Parcelable wins
     * over Serializable, and primitive arrays are tested before Object[]. Later pairs with a
     * duplicate key overwrite earlier ones, because Bundle puts replace existing values.
     */
    public static final Bundle bundleOf(kotlin.Pair... pairs) {
        // Sized to the pair count so the Bundle does not grow while it is being filled.
        Bundle bundle = new Bundle(pairs.length);
        for (kotlin.Pair pair : pairs) {
            String name = (String) pair.getFirst();
            Object value = pair.getSecond();
            // A null value is stored through putString, so the key is present with a null value
            // instead of being skipped.
            if (value == null) {
                bundle.putString(name, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(name, ((Boolean) value).booleanValue());
            } else if (value instanceof Byte) {
                bundle.putByte(name, ((Number) value).byteValue());
            } else if (value instanceof Character) {
                bundle.putChar(name, ((Character) value).charValue());
            } else if (value instanceof Double) {
                bundle.putDouble(name, ((Number) value).doubleValue());
            } else if (value instanceof Float) {
                bundle.putFloat(name, ((Number) value).floatValue());
            } else if (value instanceof Integer) {
                bundle.putInt(name, ((Number) value).intValue());
            } else if (value instanceof Long) {
                bundle.putLong(name, ((Number) value).longValue());
            } else if (value instanceof Short) {
                bundle.putShort(name, ((Number) value).shortValue());
            } else if (value instanceof Bundle) {
                bundle.putBundle(name, (Bundle) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(name, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(name, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(name, (boolean[]) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(name, (byte[]) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(name, (char[]) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(name, (double[]) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(name, (float[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(name, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(name, (long[]) value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(name, (short[]) value);
            } else if (value instanceof Object[]) {
                // For object arrays the element class chooses the put method; getComponentType is
                // non-null for any array, and checkNotNull asserts that.
                Class componentType = value.getClass().getComponentType();
                Intrinsics.checkNotNull(componentType);
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(name, (Parcelable[]) value);
                } else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(name, (String[]) value);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(name, (CharSequence[]) value);
                } else if (Serializable.class.isAssignableFrom(componentType)) {
                    // Any other array of Serializable elements is stored whole as one Serializable
                    // value; an Integer[], for example, lands here because Integer is neither
                    // Parcelable nor CharSequence.
                    bundle.putSerializable(name, (Serializable) value);
                } else {
                    // Arrays whose element type fits none of the branches above, such as Object[],
                    // are rejected with the element type and key in the message.
                    throw new IllegalArgumentException("Illegal value array type " + componentType.getCanonicalName() + " for key \"" + name + "\"");
                }
            } else if (value instanceof Serializable) {
                bundle.putSerializable(name, (Serializable) value);
            } else if (value instanceof IBinder) {
                // IBinder, Size and SizeF are handed to separate helpers instead of being put
                // directly.
                m0.b_2.a(bundle, name, (IBinder) value);
            } else if (value instanceof Size) {
                c_2.a(bundle, name, (Size) value);
            } else if (value instanceof SizeF) {
                c_2.b(bundle, name, (SizeF) value);
            } else {
                // Anything not matched above is rejected, naming the runtime class and the key.
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + name + "\"");
            }
        }
        return bundle;
    }

    /**
     * Throws an IllegalArgumentException with no message when the condition is false.
     */
    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns 0 when the permission is granted and its app-op (if any) allows it, -1 when the
     * runtime check denies it or no package can be found for the uid, and -2 when the app-op mode
     * is anything other than 0. The runtime permission check always runs first; the app-op lookup
     * is reached only after it passes.
     */
    public static int checkAppPermission(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int permissionRequest = context.checkPermission(permission, pid, uid);
        // -1 is the PERMISSION_DENIED value from checkPermission, so a denial returns immediately
        // without consulting app-ops.
        if (permissionRequest == -1) {
            return -1;
        }
        // Below API 23 op stays null, so on those versions the runtime check alone decides the
        // result.
        int sdkInt = Build.VERSION.SDK_INT;
        String op;
        if (sdkInt >= 23) {
            op = e0.f.d(permission);
        } else {
            op = null;
        }
        // A permission that yields no op name needs no app-op check, so passing the runtime check
        // is enough to return 0.
        if (op == null) {
            return 0;
        }
        // A null package name falls back to the first package registered for the uid; a uid with
        // no packages is reported as denied.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        // The check targets this app itself when both uid and package match
        boolean isSelf = android.os.Process.myUid() == uid && androidx.core.util.ObjectsCompat.equals(context.getPackageName(), packageName);
        // Starts as a non-zero mode; on every path that reaches the check below with API 23 or
        // higher, one of the branches assigns a real mode first.
        int mode = 1;
        if (isSelf) {
            if (sdkInt >= 29) {
                AppOpsManager manager = e0.g_2.c(context);
                // From API 29 the mode is checked first for the Binder calling uid and, only if
                // that allows it (0), again for this uid and the package returned by e0.g_2.b, so
                // both must pass.
                mode = e0.g_2.a(manager, op, Binder.getCallingUid(), packageName);
                if (mode == 0) {
                    mode = e0.g_2.a(manager, op, uid, e0.g_2.b(context));
                }
            } else if (sdkInt >= 23) {
                mode = e0.f.c(e0.f.a(context, AppOpsManager.class), op, packageName);
            }
        } else if (sdkInt >= 23) {
            mode = e0.f.c(e0.f.a(context, AppOpsManager.class), op, packageName);
        }
        // Any non-zero mode is reported as -2, distinct from the -1 runtime denial, so callers can
        // tell the two refusals apart.
        if (mode != 0) {
            return -2;
        }
        return 0;
    }

    /**
     * Wraps the throwable in e_2.a_2 without throwing it; throwOnFailure later rethrows the same
     * throwable from that wrapper's q field.
     */
    public static final e_2.a_2 createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new e_2.a_2(exception);
    }

    /**
     * Runs two passes and preserves the map's iteration order. The first keeps only entries whose
     * h_2 value is non-null with both b and c false; the second keeps the keys for which the
     * predicate returns true. For {"a": state(b=false, c=false), "b": null, "c": state(b=true)}
     * and an always-true predicate, the result is ["a"].
     */
    public static final ArrayList filterEnabledKeys(Map map, Function1 predicate) {
        // A LinkedHashMap keeps the surviving entries in the source map's order, so the returned
        // list follows that order.
        LinkedHashMap enabledMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            h_2 state = (h_2) entry.getValue();
            if (state != null && !state.b && !state.c) {
                enabledMap.put(entry.getKey(), entry.getValue());
            }
        }
        Iterable iterable = enabledMap.keySet();
        ArrayList filteredKeys = new ArrayList<>();
        for (Object key : iterable) {
            // Keys are cast to String and the predicate's result to Boolean; other types throw
            // ClassCastException, and a null result throws NullPointerException when unboxed.
            if (((Boolean) predicate.invoke((String) key)).booleanValue()) {
                filteredKeys.add(key);
            }
        }
        return filteredKeys;
    }

    /**
     * Looks for the value in {1, 2, 3} whose value minus one equals the code, so 0 gives 1, 1
     * gives 2 and 2 gives 3. Any other code, for example 7 or -1, matches nothing and falls back
     * to 1, which means 0 and out-of-range codes give the same answer.
     */
    public static int fromOrdinalCode(int ordinalCode) {
        int result = 1;
        int[] values = {1, 2, 3};
        int index = 0;
        boolean found = false;
        while (true) {
            if (index >= 3) {
                break;
            }
            int value = values[index];
            int ordinal = value - 1;
            if (value != 0) {
                if (ordinal == ordinalCode) {
                    result = value;
                    found = true;
                    break;
                }
                index++;
            } else {
                throw null;
            }
        }
        // found is set only on a match, so every miss returns 1.
        return !found ? 1 : result;
    }

    /**
     * defaults is a bitmask of arguments to replace: bit 1 swaps the given context for g_2.q and
     * bit 2 forces start to 1. For example, defaults = 3 ignores both the context and the start
     * arguments. The scope and context are combined by s_2.b before the job is created, and the
     * job is started before it is returned.
     */
    public static m1_2 launchCoroutine(ia.x_2 scope, u_2 context, int start, Function2 block, int defaults) {
        f coroutineContext = context;
        if ((defaults & 1) != 0) {
            coroutineContext = g_2.q;
        }
        if ((defaults & 2) != 0) {
            start = 1;
        }
        f newContext = s_2.b(scope, coroutineContext);
        m1_2 job;
        // Start mode 2 selects the f1_2 variant, which receives the block at construction; every
        // other mode uses m1_2.
        if (start == 2) {
            job = new f1_2(newContext, block);
        } else {
            job = new m1_2(newContext, true);
        }
        // The job passes itself as the receiver, so the block runs with the new job as its scope.
        job.j0(start, job, block);
        return job;
    }

    /**
     * Runs the block on the calling thread and blocks until it completes, returning its value or
     * throwing its failure. An event loop from p1_2.a() is placed in the context so work
     * dispatched to it runs on this thread while it waits. An interrupt cancels the coroutine
     * through r and then throws InterruptedException.
     */
    public static Object runBlocking(Function2 block) {
        try {
            g_2 emptyContext = g_2.q;
            Thread currentThread = Thread.currentThread();
            t9.e_2.a_2 interceptorKey = t9.e_2.a_2.q;
            n0_2 eventLoop = p1_2.a();
            // The empty context is combined with the event loop; the true flag is passed through
            // to s_2.a unchanged.
            f newContext = s_2.a(emptyContext, eventLoop, true);
            oa.c_2 defaultDispatcher = j0_2.a;
            // The default dispatcher is added only when the combined context is not that
            // dispatcher already and carries no entry under the interceptor key, so an existing
            // entry is never replaced.
            f context = newContext != defaultDispatcher && newContext.a(interceptorKey) == null
                    ? newContext.K(defaultDispatcher) : newContext;
            // The coroutine records the current thread and the event loop, which lets the wait
            // loop below read its state and park that thread.
            ia.c_2 coroutine = new ia.c_2(context, currentThread, eventLoop);
            coroutine.j0(1, coroutine, block);
            n0_2 loop = coroutine.u;
            if (loop != null) {
                int loopState = n0_2.v;
                // a0 is called before waiting, and the finally block below makes the matching Z
                // call on every exit path, including interruption.
                loop.a0(false);
            }
            finished: {
                try {
                    // Park the thread until the coroutine leaves the incomplete state
                    while (!Thread.interrupted()) {
                        // With an event loop, b0 supplies how long to park; without one the thread
                        // parks for up to Long.MAX_VALUE nanoseconds and relies on being unparked.
                        long parkNanos = loop != null ? loop.b0() : Long.MAX_VALUE;
                        if (!(coroutine.J() instanceof u0_2)) {
                            break finished;
                        }
                        LockSupport.parkNanos(coroutine, parkNanos);
                    }
                    // An interrupt cancels the coroutine with the same exception that is then
                    // thrown, so the coroutine and the caller see one cause.
                    InterruptedException interruptedException = new InterruptedException();
                    coroutine.r(interruptedException);
                    throw interruptedException;
                } finally {
                    // Runs whether the wait ends normally or by interrupt, keeping the earlier a0
                    // call paired with this Z call.
                    if (loop != null) {
                        int loopState = n0_2.v;
                        loop.Z(false);
                    }
                }
            }
            // The final state is unwrapped by b1.d_2.w; an o_2 result carries the failure in its a
            // field, which is thrown instead of returned.
            Object state = b1.d_2.w(coroutine.J());
            o_2 exceptional;
            if (state instanceof o_2) {
                exceptional = (o_2) state;
            } else {
                exceptional = null;
            }
            if (exceptional != null) {
                throw exceptional.a;
            }
            return state;
        } catch (Throwable e) {
            // Routing through rethrowUnchecked lets checked exceptions, including the
            // InterruptedException above, leave a method that declares none.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Shorthand for launching with the fixed g_2.q context and start mode 1, returning an e0_2
     * whose result can be awaited by whatever code receives it.
     */
    public static e0_2 startAsync(d_2 scope, Function2 block) {
        f context = s_2.b(scope, g_2.q);
        e0_2 e0_ = new e0_2(context, true);
        e0_.j0(1, e0_, block);
        return e0_;
    }

    /**
     * Returns normally for any value except an e_2.a_2 wrapper, whose stored throwable is rethrown
     * unchanged, even when it is a checked exception.
     */
    public static final void throwOnFailure(Object value) {
        try {
            if (value instanceof e_2.a_2) {
                throw ((e_2.a_2) value).q;
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Runs the block under the given context merged into the caller's, choosing one of three
     * paths. An identical context runs the block directly; a differing interceptor entry
     * dispatches it and may return COROUTINE_SUSPENDED; otherwise it runs undispatched with the
     * new context's thread-bound values installed. A job in the merged context that reports false
     * from b() throws its s() result before anything runs.
     */
    public static final Object withContext(u_2 context, Function2 block, t9.d_2 continuation) {
        try {
            f oldContext = continuation.getContext();
            int suspended = 0;
            f newContext;
            // The double negation reduces to "context instanceof r": such a context is merged with
            // s_2.a, and anything else is added with K.
            if (!(!Boolean.valueOf(Boolean.FALSE.booleanValue() || (context instanceof r)))) {
                newContext = s_2.a(oldContext, context, false);
            } else {
                newContext = oldContext.K(context);
            }
            // The job is checked before the block starts, so a context whose job already reports
            // false never runs the block at all.
            z0 job = newContext.a(z0.b_2.q);
            if (job != null && !job.b()) {
                throw job.s();
            }
            Object result;
            // Reference equality: only the exact same context object takes this path, and the
            // block runs in a scope coroutine bound to the caller's continuation.
            if (newContext == oldContext) {
                na.s_2 scopeCoroutine = new na.s_2(continuation, newContext);
                result = b1.d_2.u(scopeCoroutine, scopeCoroutine, block);
            } else {
                t9.e_2.a_2 interceptorKey = t9.e_2.a_2.q;
                // Different interceptor entries mean the block must be dispatched; equal entries,
                // both null included, take the undispatched path further down.
                if (!Intrinsics.areEqual((Object) newContext.a(interceptorKey), oldContext.a(interceptorKey))) {
                    g0_2 dispatched = new g0_2(continuation, newContext);
                    try {
                        // If starting the dispatched coroutine throws, it is first completed with
                        // the failure via createFailure and the throwable is then rethrown, so no
                        // coroutine is left incomplete.
                        utils.AppHelpers.D(b1.d_2.q(b1.d_2.m(dispatched, dispatched, block)), Unit.INSTANCE, null);
                    } catch (Throwable th) {
                        dispatched.f(createFailure(th));
                        throw th;
                    }
                    // The decision field acts as a small state machine. 0 means undecided: a
                    // successful CAS to 1 marks it suspended and makes this call return
                    // COROUTINE_SUSPENDED. 2 means the block has already finished and its result
                    // can be read now. Any other value, such as a second suspend, is an
                    // IllegalStateException.
                    while (true) {
                        AtomicIntegerFieldUpdater decision = g0_2.u;
                        int state = decision.get(dispatched);
                        if (state != 0) {
                            if (state != 2) {
                                throw new IllegalStateException("Already suspended".toString());
                            }
                            break;
                        }
                        // If the CAS fails, another thread changed the state in between, so the
                        // loop re-reads it.
                        if (decision.compareAndSet(dispatched, 0, 1)) {
                            suspended = 1;
                            break;
                        }
                    }
                    if (suspended != 0) {
                        return u9.a_2.COROUTINE_SUSPENDED;
                    }
                    // The block finished during the start, so its state is unwrapped here and an
                    // o_2 failure is thrown rather than returned.
                    result = b1.d_2.w(dispatched.J());
                    if (result instanceof o_2) {
                        throw ((o_2) result).a;
                    }
                    return result;
                }
                // Same interceptor but a different context: the block runs on this thread under
                // the r1_2 coroutine's context.
                r1_2 undispatched = new r1_2(continuation, newContext);
                f undispatchedContext = undispatched.s;
                // w_2.c installs the context's values and returns what they replaced; the finally
                // block hands that back to w_2.a even if the block throws.
                Object oldValue = w_2.c(undispatchedContext, null);
                try {
                    result = b1.d_2.u(undispatched, undispatched, block);
                } finally {
                    w_2.a(undispatchedContext, oldValue);
                }
            }
            return result;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Appends every element with sep between neighbours but not before the first or after the
     * last: ["a", "b", "c"] with "," gives "a,b,c". An empty iterable appends nothing. A null
     * element throws NullPointerException at toString.
     */
    public static final void appendJoined(StringBuilder out, Iterable list, String sep) {
        Iterator it = list.iterator();
        try {
            if (it.hasNext()) {
                Object next = it.next();
                ((Appendable) out).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (it.hasNext()) {
                    ((Appendable) out).append((CharSequence) sep);
                    Object next2 = it.next();
                    ((Appendable) out).append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
        } catch (IOException e) {
            // StringBuilder never throws IOException, so reaching this branch is treated as an
            // assertion failure rather than declared as a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Removes predicate matches above index end, then removes every element from start up to but
     * not including end; the element at end is kept. For example, [A,B,C,D,E,F] with start 1, end
     * 3 and a predicate matching E gives [A,D,F]. Both passes walk downward so each removal leaves
     * lower indices unchanged. end must be at most the list size, or the second pass goes out of
     * range.
     */
    public static void removeMatchingInRange(List list, en1 predicate, int start, int end) {
        // Only indices strictly above end are tested; if end is the last index or beyond it, this
        // pass does nothing.
        for (int index = list.size() - 1; index > end; index--) {
            if (predicate.zza(list.get(index))) {
                list.remove(index);
            }
        }
        // Every index in [start, end) is removed without testing the predicate.
        for (int index = end - 1; index >= start; index--) {
            list.remove(index);
        }
    }

    /**
     * Grows a value that is either absent, a single element or an ArrayList. null plus a gives a;
     * a plus b gives a new [a, b]; [a, b] plus c appends in place and returns the same list.
     * Callers must keep the returned value, because the first two cases return a different object.
     * An element that is itself an ArrayList counts as a list on the next call.
     */
    public static final Object addToList(Object current, Object element) {
        if (current == null) {
            return element;
        } else if (current instanceof ArrayList) {
            ((ArrayList) current).add(element);
            return current;
        } else {
            // Initial capacity 4 leaves room for two more appends before the list has to grow.
            ArrayList arrayList = new ArrayList(4);
            arrayList.add(current);
            arrayList.add(element);
            return arrayList;
        }
    }

    /**
     * A delegate that is already p5_2 or o5_2 is returned as is, so repeated calls never nest
     * wrappers. Otherwise a Serializable delegate gets the o5_2 wrapper and anything else gets
     * p5_2.
     */
    public static n5_2 memoize(n5_2 delegate) {
        if (!(delegate instanceof p5_2) && !(delegate instanceof o5_2)) {
            return delegate instanceof Serializable ? new o5_2(delegate) : new p5_2(delegate);
        }
        return delegate;
    }

    /**
     * Maps result codes 2 to 8 to fixed names; every other code, including 0, 1 and negatives,
     * falls to the default name.
     */
    public static String resultToString(int code) {
        switch (code) {
            case 2:
                return "CONTEXT_NOT_AN_ACTIVITY";
            case 3:
                return "CONTEXT_NULL";
            case 4:
                return "CCT_NOT_SUPPORTED";
            case 5:
                return "CCT_READY_TO_OPEN";
            case 6:
                return "ACTIVITY_NOT_FOUND";
            case 7:
                return "EMPTY_URL";
            case 8:
                return "UNKNOWN";
            default:
                return "WRONG_EXP_SETUP";
        }
    }

    // Accepts the release certificate always, the debug certificate only on non-user builds
    public static boolean isSignatureValid(File file) throws GeneralSecurityException {
        // Certificates are read from the file's absolute path, grouped as one chain per signer.
        String absolutePath = file.getAbsolutePath();
        X509Certificate[][] certificates;
        try {
            certificates = j7_2.a(absolutePath);
        } catch (h7_2 e) {
            // An unsigned package and a failure while reading are reported with different
            // messages, and both keep the original exception as the cause.
            throw new GeneralSecurityException("Package is not signed", e);
        } catch (IOException | RuntimeException e) {
            throw new GeneralSecurityException("Failed to verify signatures", e);
        }
        int length = certificates.length;
        boolean valid = true;
        // Any signer count other than exactly one is rejected by throwing, not by returning false.
        if (length != 1) {
            throw new GeneralSecurityException("APK has more than one signature.");
        }
        // Only the first certificate of the single signer's chain is hashed.
        Certificate certificate = certificates[0][0];
        // The SHA-256 digest covers the certificate's full encoded form, so any byte difference in
        // the certificate changes the comparison result.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(certificate.getEncoded());
        // A release match returns true at once. Without one, a "user" build returns false, and any
        // other build returns true only if the debug digest matches.
        if (!Arrays.equals(RELEASE_SIGNATURE_HASH, digest)) {
            if (!"user".equals(Build.TYPE)) {
                if (!Arrays.equals(DEBUG_SIGNATURE_HASH, digest)) {
                    return false;
                }
            } else {
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Unsupported: this and the next two overrides throw on every call, so callers must not reach
     * them through this class.
     */
    @Override
    public void m() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void n(l0_2 l0_) {
        throw new UnsupportedOperationException();
    }

    @Override
    public o0_2 o(int i, int i2) {
        throw new UnsupportedOperationException();
    }

    /**
     * Each call returns a new empty ConcurrentHashMap, so objects created from it never share
     * storage.
     */
    @Override
    public Object construct() {
        return new ConcurrentHashMap();
    }

    /**
     * Casts the argument to OnAdMetadataChangedListener and notifies it; any other type throws
     * ClassCastException.
     */
    @Override
    public void zza(Object obj) {
        ((OnAdMetadataChangedListener) obj).onAdMetadataChanged();
    }

    /**
     * Intentionally empty: the reward item is received and ignored.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
    }

    /**
     * Builds parameters from a key template. The type URL must name the AesCtrHmacAead key,
     * otherwise IllegalArgumentException; the template value is then parsed as e02 and must report
     * version 0. Four values from the format's A and B parts fill the builder, e is converted
     * through vu1.b, f comes from the template's B field through vu1.a, and builder.e() produces
     * the result.
     */
    @Override
    public bk e(dy1 dy1) throws GeneralSecurityException {
        rx1 keyParser = vu1.a;
        m12 template = dy1.b;
        // A wrong type URL is an IllegalArgumentException, not a GeneralSecurityException, so
        // callers that catch only the latter will not see it.
        if (template.D().equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            e02 format;
            try {
                // A parse failure is rethrown as GeneralSecurityException with the parse exception
                // kept as the cause.
                format = e02.z(template.C(), z32.c);
            } catch (y42 e) {
                throw new GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", e);
            }
            // The version is read from format.B().y(); any value other than 0 is refused below.
            if (format.B().y() == 0) {
                ru1 builder = new ru1();
                builder.a(format.A().x());
                builder.b(format.B().x());
                builder.c(format.A().C().x());
                builder.d(format.B().D().x());
                builder.e = vu1.b(format.B().D().C());
                builder.f = vu1.a(template.B());
                return builder.e();
            }
            throw new GeneralSecurityException("Only version 0 keys are accepted");
        } else {
            throw new IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseParameters: ".concat(String.valueOf(template.D())));
        }
    }

    /**
     * Turns a serialization for the AesEax key type into a key. It checks the type URL in field a,
     * parses field c as n02 and requires version 0. It then builds parameters from the key's
     * sizes, a fixed 16 and a value converted from field e, and finally builds the key from those
     * parameters, the key bytes and field f.
     */
    @Override
    public AppUtils h(hy1 hy1) throws GeneralSecurityException {
        cy1 serialization = (cy1) hy1;
        rx1 keyParser = hv1.a;
        // As in e, a wrong type URL is an IllegalArgumentException, which the catch below does not
        // convert.
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
        }
        try {
            // Parsing uses z32.c, the same value e passes when parsing its format.
            n02 key = n02.A(serialization.c, z32.c);
            if (key.x() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            kk1 parametersBuilder = new kk1();
            parametersBuilder.h(key.C().l());
            parametersBuilder.d(key.B().x());
            // s is always 16 here, set directly rather than read from the serialized key.
            parametersBuilder.s = 16;
            parametersBuilder.t = hv1.a(serialization.e);
            gv1 parameters = parametersBuilder.m();
            zu1 keyBuilder = new zu1();
            keyBuilder.a = parameters;
            // The parameters must be built before this point because keyBuilder.a holds the
            // finished parameters object, not the builder.
            keyBuilder.b = w3.b_2.G(key.C().b());
            keyBuilder.c = serialization.f;
            return keyBuilder.a();
        } catch (y42 e) {
            // Unlike e, this rethrow drops the parse exception, so no cause is attached.
            throw new GeneralSecurityException("Parsing AesEaxcKey failed");
        }
    }

    /**
     * Returns -1 for any argument without reading it.
     */
    @Override
    public long a(m_2 m_) {
        return -1L;
    }

    /**
     * Intentionally empty, as are c, d and f below: their arguments are accepted and ignored.
     */
    @Override
    public void b(long position) {
    }

    @Override
    public void c(String message, Throwable error) {
    }

    @Override
    public void d(boolean enabled, Context context, ji0 ji) {
    }

    @Override
    public void f(Throwable error, String message, float value) {
    }

    /**
     * Returns ga_2.r.zza().zze() on every call; the s1_2.a_5 value read into flags plays no part
     * in the result.
     */
    @Override
    public Object zza_2() {
        List flags = s1_2.a_5;
        return ga_2.r.zza().zze();
    }

    @Override
    public l0_2 zze() {
        // A new b0 with fixed arguments is built on every call, so callers never share one
        // instance.
        return new b0(-9223372036854775807L, 0L);
    }
}
