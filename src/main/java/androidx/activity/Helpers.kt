/*
 * Gathers unrelated helpers behind one class: Material attribute-id arrays, argument and null
 * checks, queue-segment state tests, AVC and HEVC codec-string builders, a rewrite of work records
 * so constrained work runs through ConstraintTrackingWorker, and a builder of key-set info from a
 * primitive set. The class implements several callback interfaces, and each instance method
 * answers one of them: a task continuation, a map constructor, and serialization and parsing of
 * two kinds of key. The static helpers share no mutable state. getSegment and isClosed both test
 * against the private CLOSED marker, and buildHevcCodecString reads HEVC_PROFILE_SPACES. Companion
 * properties and the init block run in the order they are written, so the KeyBase(null) call
 * happens after sharedInstanceA is created and before sharedInstanceB.
 */
package androidx.activity

import android.view.View

import androidx.appcompat.widget.w1_2
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.android.gms.internal.ads.a02
import com.google.android.gms.internal.ads.bk
import com.google.android.gms.internal.ads.bu1
import com.google.android.gms.internal.ads.c02
import com.google.android.gms.internal.ads.cy1
import com.google.android.gms.internal.ads.dy1
import com.google.android.gms.internal.ads.f61
import com.google.android.gms.internal.ads.ga0
import com.google.android.gms.internal.ads.gi0
import com.google.android.gms.internal.ads.ha0
import com.google.android.gms.internal.ads.hy1
import com.google.android.gms.internal.ads.j42
import com.google.android.gms.internal.ads.ja0
import com.google.android.gms.internal.ads.kk0
import com.google.android.gms.internal.ads.l12
import com.google.android.gms.internal.ads.m12
import com.google.android.gms.internal.ads.mu1
import com.google.android.gms.internal.ads.o4_2
import com.google.android.gms.internal.ads.ot1
import com.google.android.gms.internal.ads.qz1
import com.google.android.gms.internal.ads.rf1
import com.google.android.gms.internal.ads.ru1
import com.google.android.gms.internal.ads.rx1
import com.google.android.gms.internal.ads.sx1
import com.google.android.gms.internal.ads.sz1
import com.google.android.gms.internal.ads.tf1
import com.google.android.gms.internal.ads.tz1
import com.google.android.gms.internal.ads.uu1
import com.google.android.gms.internal.ads.uy1
import com.google.android.gms.internal.ads.vu1
import com.google.android.gms.internal.ads.vy1
import com.google.android.gms.internal.ads.wd2
import com.google.android.gms.internal.ads.wj
import com.google.android.gms.internal.ads.wy1
import com.google.android.gms.internal.ads.y42
import com.google.android.gms.internal.ads.yz1
import com.google.android.gms.internal.ads.z32
import com.google.android.gms.internal.ads.zw1
import com.google.android.gms.internal.measurement.c9_2
import com.google.android.gms.internal.measurement.d9_2
import com.google.android.gms.internal.measurement.ga_2

import com.selrabex.musicplayer.R

import completion.FailedState
import core.KeyBase
import coroutines.SuspendFrame
import keydata.KeyBytes
import keyset.KeyPrimitiveSet
import platform.PlatformSupport
import savedstate.SavedStateOwner
import segments.QueueSegment
import workmodel.WorkRecord

import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.ConcurrentMap

import monitoring.KeysetInfoBuilder

import suppliers.SupplierRegistry
import suppliers.ValueSupplier

import tasks.PendingTask
import tasks.TaskContinuation

/**
 * A stateless object whose instance methods each serve a different interface. It holds no fields,
 * so the several instances held by the companion behave alike, but they are distinct objects and
 * are never identical to each other.
 */
class Helpers : kk0, tf1, TaskContinuation, zw1, sx1, f61,
    com.google.gson.internal.ObjectConstructor<Any>, ValueSupplier {
    companion object {
        @JvmField
        val singleDigitFactory = ja0(1)


        @JvmField
        val doubleDigitFactory = ha0(2)


        /**
         * Each sharedInstance field gets its own new Helpers, so comparing any two of them by
         * reference gives false even though they act the same.
         */
        @JvmField
        val sharedInstance = Helpers()


        @JvmField
        val fiveDigitFactory = rf1(7)


        @JvmField
        val sharedInstanceU = Helpers()


        @JvmField
        val NAL_START_CODE = byteArrayOf(0, 0, 0, 1)


        /**
         * buildHevcCodecString indexes this by profile space. Index 0 gives an empty prefix and 1
         * to 3 give a letter. Any other index throws ArrayIndexOutOfBoundsException.
         */
        @JvmField
        val HEVC_PROFILE_SPACES = arrayOf("", "A", "B", "C")


        @JvmField
        val callbackFive = wj(5)


        @JvmField
        val callbackNine = ga0(9)


        @JvmField
        val sharedInstanceZ = Helpers()


        @JvmField
        val sharedInstanceA = Helpers()

        /**
         * This runs in textual order among the companion initializers. It therefore runs after the
         * fields above it are set and before sharedInstanceB and everything below it are created.
         */
        init {
            KeyBase(null)
        }


        @JvmField
        val sharedInstanceB = Helpers()


        @JvmField
        val sharedInstanceC = Helpers()


        @JvmField
        val firstMeasurementSupplier = c9_2()


        @JvmField
        val secondMeasurementSupplier = d9_2()


        @JvmField
        val sharedInstanceF = Helpers()


        /**
         * Each id's position in this array is the index used to read its value from a TypedArray
         * obtained with the array. Inserting, removing or reordering an entry shifts the indices
         * every reader relies on.
         */
        @JvmField
        val APP_BAR_LAYOUT_ATTRS: IntArray = intArrayOf(
            android.R.attr.background,
            android.R.attr.touchscreenBlocksFocus,
            android.R.attr.keyboardNavigationCluster, R.attr.elevation, R.attr.expanded,
            R.attr.liftOnScroll, R.attr.liftOnScrollColor, R.attr.liftOnScrollTargetViewId,
            R.attr.statusBarForeground
        )


        /**
         * Attributes read from the layout params of the app bar's children, not from the app bar
         * itself. Index 0 is the scroll effect, 1 the scroll flags and 2 the interpolator.
         */
        @JvmField
        val APP_BAR_LAYOUT_LAYOUT_ATTRS: IntArray = intArrayOf(
            R.attr.layout_scrollEffect,
            R.attr.layout_scrollFlags,
            R.attr.layout_scrollInterpolator
        )


        /**
         * Twenty-seven badge attributes. Code that reads them by position must use the same order
         * as listed here.
         */
        @JvmField
        val BADGE_ATTRS: IntArray = intArrayOf(
            R.attr.autoAdjustToWithinGrandparentBounds,
            R.attr.backgroundColor,
            R.attr.badgeGravity,
            R.attr.badgeHeight,
            R.attr.badgeRadius,
            R.attr.badgeShapeAppearance,
            R.attr.badgeShapeAppearanceOverlay,
            R.attr.badgeText,
            R.attr.badgeTextAppearance,
            R.attr.badgeTextColor,
            R.attr.badgeVerticalPadding,
            R.attr.badgeWidePadding,
            R.attr.badgeWidth,
            R.attr.badgeWithTextHeight,
            R.attr.badgeWithTextRadius,
            R.attr.badgeWithTextShapeAppearance,
            R.attr.badgeWithTextShapeAppearanceOverlay,
            R.attr.badgeWithTextWidth,
            R.attr.horizontalOffset,
            R.attr.horizontalOffsetWithText,
            R.attr.largeFontVerticalOffsetAdjustment,
            R.attr.maxCharacterCount,
            R.attr.maxNumber,
            R.attr.number,
            R.attr.offsetAlignmentMode,
            R.attr.verticalOffset,
            R.attr.verticalOffsetWithText
        )


        /**
         * The platform maxWidth, maxHeight and elevation come first at indices 0 to 2, followed by
         * the app's behavior and inset attributes.
         */
        @JvmField
        val BOTTOM_SHEET_BEHAVIOR_ATTRS: IntArray = intArrayOf(
            android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
            R.attr.backgroundTint, R.attr.behavior_draggable,
            R.attr.behavior_expandedOffset, R.attr.behavior_fitToContents,
            R.attr.behavior_halfExpandedRatio, R.attr.behavior_hideable, R.attr.behavior_peekHeight,
            R.attr.behavior_saveFlags, R.attr.behavior_significantVelocityThreshold,
            R.attr.behavior_skipCollapsed, R.attr.gestureInsetBottomIgnored,
            R.attr.marginLeftSystemWindowInsets, R.attr.marginRightSystemWindowInsets,
            R.attr.marginTopSystemWindowInsets, R.attr.paddingBottomSystemWindowInsets,
            R.attr.paddingLeftSystemWindowInsets, R.attr.paddingRightSystemWindowInsets,
            R.attr.paddingTopSystemWindowInsets, R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay, R.attr.shouldRemoveExpandedCorners
        )


        /**
         * Seven platform attributes, from textAppearance to checkable, take indices 0 to 6. Every
         * app attribute after them is offset by seven.
         */
        @JvmField
        val CHIP_ATTRS: IntArray = intArrayOf(
            android.R.attr.textAppearance,
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.ellipsize,
            android.R.attr.maxWidth,
            android.R.attr.text,
            android.R.attr.checkable,
            R.attr.checkedIcon,
            R.attr.checkedIconEnabled,
            R.attr.checkedIconTint,
            R.attr.checkedIconVisible,
            R.attr.chipBackgroundColor,
            R.attr.chipCornerRadius,
            R.attr.chipEndPadding,
            R.attr.chipIcon,
            R.attr.chipIconEnabled,
            R.attr.chipIconSize,
            R.attr.chipIconTint,
            R.attr.chipIconVisible,
            R.attr.chipMinHeight,
            R.attr.chipMinTouchTargetSize,
            R.attr.chipStartPadding,
            R.attr.chipStrokeColor,
            R.attr.chipStrokeWidth,
            R.attr.chipSurfaceColor,
            R.attr.closeIcon,
            R.attr.closeIconEnabled,
            R.attr.closeIconEndPadding,
            R.attr.closeIconSize,
            R.attr.closeIconStartPadding,
            R.attr.closeIconTint,
            R.attr.closeIconVisible,
            R.attr.ensureMinTouchTargetSize,
            R.attr.hideMotionSpec,
            R.attr.iconEndPadding,
            R.attr.iconStartPadding,
            R.attr.rippleColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.showMotionSpec,
            R.attr.textEndPadding,
            R.attr.textStartPadding
        )


        @JvmField
        val CLOCK_FACE_VIEW_ATTRS: IntArray = intArrayOf(
            R.attr.clockFaceBackgroundColor,
            R.attr.clockNumberTextColor
        )


        @JvmField
        val CLOCK_HAND_VIEW_ATTRS: IntArray = intArrayOf(
            R.attr.clockHandColor,
            R.attr.materialCircleRadius,
            R.attr.selectorSize
        )


        /**
         * Read from the collapsing layout itself. The per-child collapse mode and parallax
         * multiplier are kept in the separate layout array below.
         */
        @JvmField
        val COLLAPSING_TOOLBAR_LAYOUT_ATTRS: IntArray = intArrayOf(
            R.attr.collapsedTitleGravity,
            R.attr.collapsedTitleTextAppearance,
            R.attr.collapsedTitleTextColor,
            R.attr.contentScrim,
            R.attr.expandedTitleGravity,
            R.attr.expandedTitleMargin,
            R.attr.expandedTitleMarginBottom,
            R.attr.expandedTitleMarginEnd,
            R.attr.expandedTitleMarginStart,
            R.attr.expandedTitleMarginTop,
            R.attr.expandedTitleTextAppearance,
            R.attr.expandedTitleTextColor,
            R.attr.extraMultilineHeightEnabled,
            R.attr.forceApplySystemWindowInsetTop,
            R.attr.maxLines,
            R.attr.scrimAnimationDuration,
            R.attr.scrimVisibleHeightTrigger,
            R.attr.statusBarScrim,
            R.attr.title,
            R.attr.titleCollapseMode,
            R.attr.titleEnabled,
            R.attr.titlePositionInterpolator,
            R.attr.titleTextEllipsize,
            R.attr.toolbarId
        )


        @JvmField
        val COLLAPSING_TOOLBAR_LAYOUT_LAYOUT_ATTRS: IntArray = intArrayOf(
            R.attr.layout_collapseMode,
            R.attr.layout_collapseParallaxMultiplier
        )


        /**
         * Both flags are read together, so index 0 is auto-hide and index 1 is auto-shrink.
         */
        @JvmField
        val EXTENDED_FAB_BEHAVIOR_ATTRS: IntArray = intArrayOf(
            R.attr.behavior_autoHide, R.attr.behavior_autoShrink
        )


        @JvmField
        val FLOATING_ACTION_BUTTON_ATTRS: IntArray = intArrayOf(
            android.R.attr.enabled,
            R.attr.backgroundTint,
            R.attr.backgroundTintMode,
            R.attr.borderWidth,
            R.attr.elevation,
            R.attr.ensureMinTouchTargetSize,
            R.attr.fabCustomSize,
            R.attr.fabSize,
            R.attr.hideMotionSpec,
            R.attr.hoveredFocusedTranslationZ,
            R.attr.maxImageSize,
            R.attr.pressedTranslationZ,
            R.attr.rippleColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.showMotionSpec,
            R.attr.useCompatPadding
        )


        /**
         * Holds just the auto-hide flag, at index 0, for code that needs only that value.
         */
        @JvmField
        val FAB_BEHAVIOR_AUTO_HIDE_ATTRS: IntArray = intArrayOf(
            R.attr.behavior_autoHide
        )

        /**
         * Mixes two platform attributes with one app attribute. The app's foregroundInsidePadding
         * sits at index 2.
         */
        @JvmField
        val FOREGROUND_LAYOUT_ATTRS: IntArray = intArrayOf(
            android.R.attr.foreground,
            android.R.attr.foregroundGravity,
            R.attr.foregroundInsidePadding
        )


        @JvmField
        val AUTO_COMPLETE_TEXT_ATTRS: IntArray = intArrayOf(
            android.R.attr.inputType,
            android.R.attr.popupElevation,
            R.attr.dropDownBackgroundTint,
            R.attr.simpleItemLayout,
            R.attr.simpleItemSelectedColor,
            R.attr.simpleItemSelectedRippleColor,
            R.attr.simpleItems
        )


        /**
         * Contains both the platform background and the app backgroundTint. They are separate
         * entries with separate indices.
         */
        @JvmField
        val MATERIAL_BUTTON_ATTRS: IntArray = intArrayOf(
            android.R.attr.background,
            android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop,
            android.R.attr.insetBottom, android.R.attr.checkable, R.attr.backgroundTint,
            R.attr.backgroundTintMode, R.attr.cornerRadius, R.attr.elevation, R.attr.icon,
            R.attr.iconGravity, R.attr.iconPadding, R.attr.iconSize, R.attr.iconTint,
            R.attr.iconTintMode, R.attr.rippleColor, R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay, R.attr.strokeColor, R.attr.strokeWidth,
            R.attr.toggleCheckedStateOnClick
        )


        @JvmField
        val MATERIAL_BUTTON_GROUP_ATTRS: IntArray = intArrayOf(
            android.R.attr.enabled, R.attr.checkedButton, R.attr.selectionRequired, R.attr.singleSelection
        )


        /**
         * Only windowFullscreen comes from the platform, at index 0. All the day and year style
         * entries follow it.
         */
        @JvmField
        val MATERIAL_CALENDAR_ATTRS: IntArray = intArrayOf(
            android.R.attr.windowFullscreen,
            R.attr.backgroundTint,
            R.attr.dayInvalidStyle,
            R.attr.daySelectedStyle,
            R.attr.dayStyle,
            R.attr.dayTodayStyle,
            R.attr.nestedScrollable,
            R.attr.rangeFillColor,
            R.attr.yearSelectedStyle,
            R.attr.yearStyle,
            R.attr.yearTodayStyle
        )


        /**
         * The four platform insets come first in left, right, top, bottom order. The item fill,
         * shape, stroke and text attributes follow them.
         */
        @JvmField
        val MATERIAL_CALENDAR_ITEM_ATTRS: IntArray = intArrayOf(
            android.R.attr.insetLeft,
            android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom,
            R.attr.itemFillColor, R.attr.itemShapeAppearance,
            R.attr.itemShapeAppearanceOverlay, R.attr.itemStrokeColor, R.attr.itemStrokeWidth,
            R.attr.itemTextColor
        )


        @JvmField
        val MATERIAL_CHECKBOX_ATTRS: IntArray = intArrayOf(
            android.R.attr.button,
            R.attr.buttonCompat,
            R.attr.buttonIcon,
            R.attr.buttonIconTint,
            R.attr.buttonIconTintMode,
            R.attr.buttonTint,
            R.attr.centerIfNoTextEnabled,
            R.attr.checkedState,
            R.attr.errorAccessibilityLabel,
            R.attr.errorShown,
            R.attr.useMaterialThemeColors
        )


        @JvmField
        val MATERIAL_DIVIDER_ATTRS: IntArray = intArrayOf(
            R.attr.dividerColor, R.attr.dividerInsetEnd, R.attr.dividerInsetStart,
            R.attr.dividerThickness, R.attr.lastItemDecorated
        )


        @JvmField
        val MATERIAL_RADIO_BUTTON_ATTRS: IntArray = intArrayOf(
            R.attr.buttonTint, R.attr.useMaterialThemeColors
        )


        @JvmField
        val MATERIAL_SHAPE_ATTRS: IntArray = intArrayOf(
            R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay
        )


        /**
         * Lists both the platform lineHeight and the app lineHeight. They are separate ids, so a
         * reader can check either one by its own index.
         */
        @JvmField
        val MATERIAL_TEXT_APPEARANCE_ATTRS: IntArray = intArrayOf(
            android.R.attr.letterSpacing,
            android.R.attr.lineHeight,
            R.attr.lineHeight
        )


        /**
         * Same shape as the text-appearance array above, except index 0 is the platform
         * textAppearance instead of letterSpacing.
         */
        @JvmField
        val MATERIAL_TEXT_VIEW_ATTRS: IntArray = intArrayOf(
            android.R.attr.textAppearance,
            android.R.attr.lineHeight,
            R.attr.lineHeight
        )


        @JvmField
        val NAVIGATION_RAIL_ATTRS: IntArray = intArrayOf(
            R.attr.logoAdjustViewBounds, R.attr.logoScaleType,
            R.attr.navigationIconTint, R.attr.subtitleCentered, R.attr.titleCentered
        )


        @JvmField
        val NAVIGATION_VIEW_ATTRS: IntArray = intArrayOf(
            android.R.attr.layout_gravity,
            android.R.attr.background,
            android.R.attr.fitsSystemWindows,
            android.R.attr.maxWidth,
            R.attr.bottomInsetScrimEnabled,
            R.attr.dividerInsetEnd,
            R.attr.dividerInsetStart,
            R.attr.drawerLayoutCornerSize,
            R.attr.elevation,
            R.attr.headerLayout,
            R.attr.itemBackground,
            R.attr.itemHorizontalPadding,
            R.attr.itemIconPadding,
            R.attr.itemIconSize,
            R.attr.itemIconTint,
            R.attr.itemMaxLines,
            R.attr.itemRippleColor,
            R.attr.itemShapeAppearance,
            R.attr.itemShapeAppearanceOverlay,
            R.attr.itemShapeFillColor,
            R.attr.itemShapeInsetBottom,
            R.attr.itemShapeInsetEnd,
            R.attr.itemShapeInsetStart,
            R.attr.itemShapeInsetTop,
            R.attr.itemTextAppearance,
            R.attr.itemTextAppearanceActiveBoldEnabled,
            R.attr.itemTextColor,
            R.attr.itemVerticalPadding,
            R.attr.menu,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.subheaderColor,
            R.attr.subheaderInsetEnd,
            R.attr.subheaderInsetStart,
            R.attr.subheaderTextAppearance,
            R.attr.topInsetScrimEnabled
        )


        @JvmField
        val MATERIAL_CIRCLE_RADIUS_ATTRS: IntArray = intArrayOf(
            R.attr.materialCircleRadius
        )


        @JvmField
        val INSET_FOREGROUND_ATTRS: IntArray = intArrayOf(
            R.attr.insetForeground
        )


        @JvmField
        val OVERLAP_TOP_ATTRS: IntArray = intArrayOf(
            R.attr.behavior_overlapTop
        )


        /**
         * The general cornerFamily and cornerSize entries come before their four per-corner
         * variants in each group. A reader can use the general value as a default and override it
         * per corner.
         */
        @JvmField
        val SHAPE_CORNER_ATTRS: IntArray = intArrayOf(
            R.attr.cornerFamily,
            R.attr.cornerFamilyBottomLeft,
            R.attr.cornerFamilyBottomRight,
            R.attr.cornerFamilyTopLeft,
            R.attr.cornerFamilyTopRight,
            R.attr.cornerSize,
            R.attr.cornerSizeBottomLeft,
            R.attr.cornerSizeBottomRight,
            R.attr.cornerSizeTopLeft,
            R.attr.cornerSizeTopRight
        )


        @JvmField
        val SHEET_ATTRS: IntArray = intArrayOf(
            android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
            R.attr.backgroundTint, R.attr.behavior_draggable, R.attr.coplanarSiblingViewId,
            R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay
        )


        @JvmField
        val SNACKBAR_ATTRS: IntArray = intArrayOf(
            android.R.attr.maxWidth, R.attr.actionTextColorAlpha,
            R.attr.animationMode, R.attr.backgroundOverlayColorAlpha,
            R.attr.backgroundTint, R.attr.backgroundTintMode,
            R.attr.elevation, R.attr.maxActionInlineWidth,
            R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay
        )

        /**
         * Holds one attribute at index 0. It is the same id that ends the checkbox and
         * radio-button arrays.
         */
        @JvmField
        val THEME_COLOR_ATTRS = intArrayOf(R.attr.useMaterialThemeColors)

        @JvmField
        val TAB_LAYOUT_ATTRS: IntArray = intArrayOf(
            R.attr.tabBackground,
            R.attr.tabContentStart,
            R.attr.tabGravity,
            R.attr.tabIconTint,
            R.attr.tabIconTintMode,
            R.attr.tabIndicator,
            R.attr.tabIndicatorAnimationDuration,
            R.attr.tabIndicatorAnimationMode,
            R.attr.tabIndicatorColor,
            R.attr.tabIndicatorFullWidth,
            R.attr.tabIndicatorGravity,
            R.attr.tabIndicatorHeight,
            R.attr.tabInlineLabel,
            R.attr.tabMaxWidth,
            R.attr.tabMinWidth,
            R.attr.tabMode,
            R.attr.tabPadding,
            R.attr.tabPaddingBottom,
            R.attr.tabPaddingEnd,
            R.attr.tabPaddingStart,
            R.attr.tabPaddingTop,
            R.attr.tabRippleColor,
            R.attr.tabSelectedTextAppearance,
            R.attr.tabSelectedTextColor,
            R.attr.tabTextAppearance,
            R.attr.tabTextColor,
            R.attr.tabUnboundedRipple
        )

        /**
         * The platform fontFamily and textFontWeight come before the app fontFamily. The two
         * fontFamily entries are different ids at indices 10 and 12.
         */
        @JvmField
        val TEXT_APPEARANCE_ATTRS: IntArray = intArrayOf(
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.textColorLink,
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            android.R.attr.fontFamily,
            android.R.attr.textFontWeight,
            R.attr.fontFamily,
            R.attr.fontVariationSettings,
            R.attr.textAllCaps,
            R.attr.textLocale
        )


        @JvmField
        val FOCUSED_RECT_ATTRS: IntArray = intArrayOf(
            R.attr.textInputLayoutFocusedRectEnabled
        )


        /**
         * The largest array here. Seven platform attributes are followed by the box, counter,
         * icon, error, helper, hint, placeholder, prefix and suffix groups, each in alphabetical
         * order.
         */
        @JvmField
        val TEXT_INPUT_LAYOUT_ATTRS = intArrayOf(
            android.R.attr.enabled,
            android.R.attr.textColorHint,
            android.R.attr.maxWidth,
            android.R.attr.minWidth,
            android.R.attr.hint,
            android.R.attr.maxEms,
            android.R.attr.minEms,
            R.attr.boxBackgroundColor,
            R.attr.boxBackgroundMode,
            R.attr.boxCollapsedPaddingTop,
            R.attr.boxCornerRadiusBottomEnd,
            R.attr.boxCornerRadiusBottomStart,
            R.attr.boxCornerRadiusTopEnd,
            R.attr.boxCornerRadiusTopStart,
            R.attr.boxStrokeColor,
            R.attr.boxStrokeErrorColor,
            R.attr.boxStrokeWidth,
            R.attr.boxStrokeWidthFocused,
            R.attr.counterEnabled,
            R.attr.counterMaxLength,
            R.attr.counterOverflowTextAppearance,
            R.attr.counterOverflowTextColor,
            R.attr.counterTextAppearance,
            R.attr.counterTextColor,
            R.attr.cursorColor,
            R.attr.cursorErrorColor,
            R.attr.endIconCheckable,
            R.attr.endIconContentDescription,
            R.attr.endIconDrawable,
            R.attr.endIconMinSize,
            R.attr.endIconMode,
            R.attr.endIconScaleType,
            R.attr.endIconTint,
            R.attr.endIconTintMode,
            R.attr.errorAccessibilityLiveRegion,
            R.attr.errorContentDescription,
            R.attr.errorEnabled,
            R.attr.errorIconDrawable,
            R.attr.errorIconTint,
            R.attr.errorIconTintMode,
            R.attr.errorTextAppearance,
            R.attr.errorTextColor,
            R.attr.expandedHintEnabled,
            R.attr.helperText,
            R.attr.helperTextEnabled,
            R.attr.helperTextTextAppearance,
            R.attr.helperTextTextColor,
            R.attr.hintAnimationEnabled,
            R.attr.hintEnabled,
            R.attr.hintTextAppearance,
            R.attr.hintTextColor,
            R.attr.passwordToggleContentDescription,
            R.attr.passwordToggleDrawable,
            R.attr.passwordToggleEnabled,
            R.attr.passwordToggleTint,
            R.attr.passwordToggleTintMode,
            R.attr.placeholderText,
            R.attr.placeholderTextAppearance,
            R.attr.placeholderTextColor,
            R.attr.prefixText,
            R.attr.prefixTextAppearance,
            R.attr.prefixTextColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.startIconCheckable,
            R.attr.startIconContentDescription,
            R.attr.startIconDrawable,
            R.attr.startIconMinSize,
            R.attr.startIconScaleType,
            R.attr.startIconTint,
            R.attr.startIconTintMode,
            R.attr.suffixText,
            R.attr.suffixTextAppearance,
            R.attr.suffixTextColor
        )


        @JvmField
        val THEME_ENFORCEMENT_ATTRS: IntArray = intArrayOf(
            android.R.attr.textAppearance, R.attr.enforceMaterialTheme,
            R.attr.enforceTextAppearance
        )

        /**
         * Skips the case where both arguments are the same object, since Throwable.addSuppressed
         * rejects a throwable suppressing itself with IllegalArgumentException. Every other pair
         * goes to the platform implementation.
         */
        @JvmStatic
        fun addSuppressed(e: Throwable, exception: Throwable) {
            if (e !== exception) {
                PlatformSupport.implementations.addSuppressed(e, exception)
            }
        }

        @JvmStatic
        fun arrayOfUninitializedElements(capacity: Int): Array<Any?> {
            // A negative capacity throws IllegalArgumentException with this message. A capacity of
            // 0 gives an empty array. Every slot of a larger array starts as null.
            require(capacity >= 0) { "capacity must be non-negative." }
            return arrayOfNulls(capacity)
        }

        /**
         * The message comes first and the condition second. When the condition is false, the
         * exception carries the message, which may be null.
         */
        @JvmStatic
        fun checkArgument(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            // Zero passes. Only values below zero throw, and the exception has no message.
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun throwIfNull(value: Any?, message: String?) {
            // Only a null value throws. The message may itself be null, in which case the
            // exception has none.
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /** The closed-state marker of a queue segment. */
        private val CLOSED = Any()

        @JvmStatic
        fun getSegment(state: Any?): QueueSegment? {
            // The identity check against CLOSED marks the closed state. Any other value, null
            // included, is cast, and null comes back as null.
            if (state === CLOSED) {
                throw IllegalStateException("Does not contain segment")
            }
            // A null state returns null. A non-null value that is not a QueueSegment throws
            // ClassCastException here.
            return state as QueueSegment?
        }

        @JvmStatic
        fun isClosed(state: Any?): Boolean {
            // Uses reference identity, so only the private CLOSED object counts. Another Any(),
            // even a freshly created one, does not match.
            return state === CLOSED
        }

        @JvmStatic
        fun probeCoroutineSuspended(frame: SuspendFrame) {
        }

        @JvmStatic
        fun recoverResult(state: Any?): Any? {
            // A FailedState is turned into a failure built from its cause. Every other value, null
            // included, is returned unchanged.
            return if (state is FailedState) KeyBase.createFailure(state.cause) else state
        }

        @JvmStatic
        fun resetRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            // The range includes fromIndex and excludes toIndex. When fromIndex is not below
            // toIndex nothing changes, and an index outside the array throws.
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        @JvmStatic
        fun setViewTreeSavedStateRegistryOwner(view: View, owner: SavedStateOwner?) {
            // Stores the owner as a view tag under a fixed id. Passing null replaces any earlier
            // owner with null.
            view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }

        // Routes work that needs battery or storage constraints through ConstraintTrackingWorker,
        // keeping the original worker class name in the input data.
        @JvmStatic
        fun tryDelegateConstrainedWorkSpec(workSpec: WorkRecord): WorkRecord {
            var result = workSpec
            val constraints = workSpec.constraints
            val trackerName = ConstraintTrackingWorker::class.java.name
            val workerClassName = workSpec.workerClassName
            // Work already assigned to the tracker is left alone so it is not wrapped twice. For
            // example, a worker needing only network keeps its record, while one needing
            // battery-not-low gets a new record.
            if (workerClassName != trackerName && (constraints.requiresBatteryNotLow || constraints.requiresStorageNotLow)) {
                val builder = androidx.work.b_2.a_2()
                // Copies the existing input values into the builder first, so the original keys
                // survive alongside the class-name entry added next.
                builder.a(workSpec.input.a)
                val values = builder.a
                // Stores the real worker class name under this key so the tracker can find which
                // worker to run.
                values.put("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", workerClassName)
                val input = androidx.work.b_2(values)
                androidx.work.b_2.b(input)
                // Builds a new record in which only the worker class name and the input differ.
                // Every other field is copied from the original, and the original record is
                // returned untouched when no rewrite is needed.
                result = WorkRecord(
                    workSpec.id,
                    workSpec.state,
                    ConstraintTrackingWorker::class.java.name,
                    workSpec.inputMergerClassName,
                    input,
                    workSpec.output,
                    workSpec.initialDelay,
                    workSpec.intervalDuration,
                    workSpec.flexDuration,
                    workSpec.constraints,
                    workSpec.runAttemptCount,
                    workSpec.backoffPolicy,
                    workSpec.backoffDelayDuration,
                    workSpec.lastEnqueueTime,
                    workSpec.minimumRetentionDuration,
                    workSpec.scheduleRequestedAt,
                    workSpec.expedited,
                    workSpec.outOfQuotaPolicy,
                    workSpec.periodCount,
                    workSpec.generation
                )
            }
            return result
        }

        // Maps a zero-based index to its one-based value, falling back to 1.
        @JvmStatic
        fun valueForIndex(index: Int): Int {
            // Scans the values 1 to 6 for the one whose value minus 1 equals the index. For
            // example, index 3 returns 4.
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (position in 0 until 6) {
                val value = values[position]
                if (value - 1 == index) {
                    return value
                }
            }
            // Reached when no value matches. Index 6 or -1 both give 1, as does index 0 through
            // the loop.
            return 1
        }

        @JvmStatic
        fun getKeysetInfo(primitiveSet: KeyPrimitiveSet): tz1 {
            // A null entries list means the builder has already been built. Each setter checks for
            // that first and refuses with IllegalStateException.
            val builder = KeysetInfoBuilder()
            val annotations = primitiveSet.annotations as qz1
            if (builder.entries as ArrayList<*>? == null) {
                throw IllegalStateException("setAnnotations cannot be called after build()")
            }
            builder.annotations = annotations
            // Visits every list of entries held in the primitive set's map. Entries are added in
            // the map's iteration order, not sorted.
            val iterator = (primitiveSet.primitives as ConcurrentMap<*, *>).values.iterator()
            while (iterator.hasNext()) {
                for (entry in iterator.next() as List<bu1>) {
                    // Maps the entry's h field to a status. h values 3, 4 and 5 give ot1.b, ot1.c
                    // and ot1.d, and any other value throws.
                    val status: ot1 = when (entry.h - 2) {
                        1 -> ot1.b
                        2 -> ot1.c
                        3 -> ot1.d
                        else -> throw IllegalStateException("Unknown key status")
                    }
                    var typeUrl = entry.f
                    // Strips this prefix, which is 34 characters long, so a URL such as
                    // "type.googleapis.com/google.crypto.tink.AesCmacKey" becomes
                    // "tink.AesCmacKey". URLs with any other prefix are kept whole.
                    if (typeUrl.startsWith("type.googleapis.com/google.crypto.")) {
                        typeUrl = typeUrl.substring(34)
                    }
                    val outputPrefix = w1_2.h(entry.d)
                    val entries = builder.entries as ArrayList<Any?>?
                        ?: throw IllegalStateException("addEntry cannot be called after build()")
                    // Each info entry takes the status, the entry's e field, the shortened type
                    // URL and the output prefix.
                    entries.add(sz1(status, entry.e, typeUrl, outputPrefix))
                }
            }
            // The primary may be null. In that case no primary key id is set before the build.
            val primary = primitiveSet.primary as bu1?
            if (primary != null) {
                val keyId = primary.e
                if (builder.entries as ArrayList<*>? == null) {
                    throw IllegalStateException("setPrimaryKeyId cannot be called after build()")
                }
                builder.primaryKeyId = keyId
            }
            try {
                // A GeneralSecurityException from the build is rethrown as an unchecked
                // IllegalStateException, so callers need no checked handling.
                return builder.build()
            } catch (e: GeneralSecurityException) {
                throw IllegalStateException(e)
            }
        }

        @JvmStatic
        fun buildAvcCodecString(profileIdc: Int, constraintFlags: Int, levelIdc: Int): String {
            // Prints each value as at least two uppercase hex digits. For example, 100, 0 and 40
            // give "avc1.640028". A value above 255 prints wider and makes the string longer.
            return String.format("avc1.%02X%02X%02X", profileIdc, constraintFlags, levelIdc)
        }

        @JvmStatic
        fun stringEquals(first: String?, second: Any?): Boolean {
            // The same reference, including two nulls, counts as equal. Otherwise a null first is
            // unequal, and String.equals decides, which is false when the second value is not a
            // String.
            if (first !== second) {
                if (first == null) {
                    return false
                }
                if (!first.equals(second)) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun buildHevcCodecString(
            profileSpace: Int,
            highTier: Boolean,
            profileIdc: Int,
            compatibilityFlags: Int,
            constraintBytes: IntArray,
            levelIdc: Int
        ): String {
            // The profile-space letter, profile number, compatibility flags in hex, tier letter
            // and level make up the fixed head of the string.
            val args = arrayOf<Any>(
                HEVC_PROFILE_SPACES[profileSpace],
                profileIdc,
                compatibilityFlags,
                if (highTier) 'H' else 'L',
                levelIdc
            )
            // Locale.US keeps the decimal digits ASCII whatever the default locale is.
            val builder = StringBuilder(String.format(Locale.US, "hvc1.%s%d.%X.%c%d", *args))
            // Trailing zero constraint bytes are left out.
            var length = 6
            // Reads constraintBytes[5] first, so fewer than six bytes throws. For example, bytes
            // [0x90,0,0,0,0,0] trim to a length of 1. With profileSpace 0, low tier, profile 1,
            // flags 6 and level 93, the result is "hvc1.1.6.L93.90".
            while (length > 0 && constraintBytes[length - 1] == 0) {
                length--
            }
            // Only the first six bytes are ever appended, each as a dot followed by two uppercase
            // hex digits.
            for (index in 0 until length) {
                builder.append(String.format(".%02X", constraintBytes[index]))
            }
            return builder.toString()
        }
    }

    override fun then(task: PendingTask): Any? {
        // The continuation just passes the finished task's result through as its own result.
        return task.getResult()
    }

    override fun construct(): Any {
        // Each call returns a new, empty TreeMap with natural key ordering. Keys that are not
        // mutually Comparable throw ClassCastException when they are inserted.
        return TreeMap<Any, Any?>()
    }

    override fun c(obj: Any?, entry: o4_2?) {
        obj as wd2?
    }

    override fun zza(obj: Any) {
        // The argument must be a gi0, otherwise the cast throws ClassCastException. Its zzb is
        // then called.
        obj as gi0
        obj.zzb()
    }

    override fun zza_2(): Any? {
        val registeredEntries = SupplierRegistry.entries
        return ga_2.r.zza().zzl()
    }

    override fun zza_3(obj: Any?): Any {
        obj as Exception?
        return ""
    }

    @Throws(GeneralSecurityException::class)
    override fun f(proto: bk): dy1 {
        // Serializes AES-CMAC parameters. The type URL is set first, then a nested value is built
        // and stored, then the variant is mapped to a numeric id. Any failure along the way throws
        // GeneralSecurityException.
        val awtThreadLimit = proto as vy1
        val centerAndScaleNumber: rx1 = wy1.a
        val middleDigitFactory: l12 = m12.x()
        middleDigitFactory.k("type.googleapis.com/google.crypto.tink.AesCmacKey")
        val apiVersion: j42 = yz1.y()
        val lineDurationMs: j42 = a02.y()
        val aspectCorrectionB = awtThreadLimit.A
        // i() is called before each static setter writes into a builder's r, and g() then produces
        // the built value. The inner a02 built from A must be finished before it is placed into
        // the yz1 along with z.
        lineDurationMs.i()
        a02.B(lineDurationMs.r as a02, aspectCorrectionB)
        val aspectCorrectionA = lineDurationMs.g() as a02
        apiVersion.i()
        yz1.D(apiVersion.r as yz1, aspectCorrectionA)
        apiVersion.i()
        yz1.C(apiVersion.r as yz1, awtThreadLimit.z)
        // The finished yz1 is converted with d() and stored in the outer builder.
        middleDigitFactory.m((apiVersion.g() as yz1).d())
        val variant = awtThreadLimit.B
        val id: Int
        // Maps the four known variants to ids 2, 5, 4 and 3. Any other variant, including null,
        // stops serialization with GeneralSecurityException.
        id = when {
            uy1.b == variant -> 2
            uy1.c == variant -> 5
            uy1.e == variant -> 4
            uy1.d == variant -> 3
            else -> {
                throw GeneralSecurityException("Unable to serialize variant: $variant")
            }
        }
        middleDigitFactory.j(id)
        return dy1.a(middleDigitFactory.g() as m12)
    }

    @Throws(GeneralSecurityException::class)
    override fun h(proto: hy1): KeyBase {
        // Parses an AES-CTR-HMAC-AEAD key. The type URL is checked, the value bytes are decoded,
        // the outer and both inner versions are required to be 0, and then parameters and a key
        // are built from the inner parts.
        val ctrLengthSuffix = proto as cy1
        val localInitialAttempts: rx1 = vu1.a
        // A wrong type URL throws IllegalArgumentException, not GeneralSecurityException. Callers
        // catching only the latter will not see it.
        if (ctrLengthSuffix.a != "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey") {
            throw IllegalArgumentException("Wrong type URL in call to " + "AesCtrHmacAeadProtoSerialization.parseKey")
        }
        var proxyPassword: c02
        try {
            proxyPassword = c02.A(ctrLengthSuffix.c, z32.c)
        } catch (e: y42) {
            // The y42 decoding error is replaced by a GeneralSecurityException without it as the
            // cause, so the original detail is not carried along.
            throw GeneralSecurityException("Parsing AesCtrHmacAeadKey failed")
        }
        val initialAttempts = proxyPassword
        // The outer version and the versions of B() and C() must all be 0. Per the messages, B()
        // is the inner AES CTR part and C() the inner HMAC part.
        if (initialAttempts.x() != 0) {
            throw GeneralSecurityException("Only version 0 keys are accepted")
        }
        if (initialAttempts.B().x() != 0) {
            throw GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted")
        }
        if (initialAttempts.C().x() != 0) {
            throw GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted")
        }
        val observationEpoch = ru1()
        // The first two values are l() of the same D() values whose bytes become the two key parts
        // below. The next two are taken from the C() of each part.
        observationEpoch.a(initialAttempts.B().D().l())
        observationEpoch.b(initialAttempts.C().D().l())
        observationEpoch.c(initialAttempts.B().C().x())
        observationEpoch.d(initialAttempts.C().C().x())
        observationEpoch.e = vu1.b(initialAttempts.C().C().C())
        // Hash type and variant both come through vu1 lookups. The variant is taken from the outer
        // message's e field, not from the inner parts.
        observationEpoch.f = vu1.a(ctrLengthSuffix.e)
        val aeadParameters: uu1 = observationEpoch.e()
        val keyBuilder = mu1()
        keyBuilder.a = aeadParameters
        // Key material comes from the AES CTR part's bytes for b and the HMAC part's bytes for c.
        // The id requirement d is taken from the outer message's f field.
        keyBuilder.b = KeyBytes.copyOf(initialAttempts.B().D().b())
        keyBuilder.c = KeyBytes.copyOf(initialAttempts.C().D().b())
        keyBuilder.d = ctrLengthSuffix.f
        return keyBuilder.a()
    }
}
