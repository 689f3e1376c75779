package com.selrabex.musicplayer

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import kotlin.math.roundToInt

/**
 * A seek bar standing upright, 0 at the bottom and max at the top: a horizontal seek bar measured
 * and drawn a quarter turn round. A drag tells the listener of its start, of each new position as
 * coming from the user, and of its end.
 */
class VerticalSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {
    /**
     * Kept here so trackTouch can detach and reattach the listener around its own progress change.
     */
    private var listener: OnSeekBarChangeListener? = null

    override fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener?) {
        listener = l
        super.setOnSeekBarChangeListener(l)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Width and height are swapped so the superclass lays the track out along this view's
        // height.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring with swapped specs and then swapping the results makes the horizontal bar
        // measure tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // Turning a quarter counterclockwise points the bar's start-to-end direction upward.
        canvas.rotate(-90f)
        // This shifts the turned drawing back into view, so progress 0 sits at the bottom edge.
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    // The thumb is placed along the turned length.
    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // Passes this view's own size; the override swaps it before the superclass sees it.
        onSizeChanged(width, height, 0, 0)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar consumes nothing, so its touches pass on to the views behind it.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // This keeps a scrolling parent from taking the drag over midway.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                trackTouch(event)
            }
            MotionEvent.ACTION_MOVE -> trackTouch(event)
            MotionEvent.ACTION_UP -> {
                trackTouch(event)
                listener?.onStopTrackingTouch(this)
            }
            // A cancelled drag ends tracking without moving the progress.
            MotionEvent.ACTION_CANCEL -> listener?.onStopTrackingTouch(this)
        }
        // While enabled, every event is consumed, including kinds the when does not handle.
        return true
    }

    // The turned bar's left padding lies at the bottom and its right padding at the top.
    private fun trackTouch(event: MotionEvent) {
        // When turned, the left and right paddings lie along the height, so they come off the
        // usable length.
        val length = height - paddingLeft - paddingRight
        // An unlaid or all-padding bar ignores touches instead of dividing by zero.
        if (length <= 0) return
        // For example, max 100, height 520, paddings 10 and y 260 give 100 × 250 / 500 = 50;
        // touches past either end are clamped.
        val position = (max * (height - event.y - paddingLeft) / length).roundToInt().coerceIn(0, max)
        // An unchanged position sends no callback.
        if (position == progress) return
        // Detaching the listener keeps setProgress from reporting this change as not from the
        // user; it is reported once below, as from the user.
        super.setOnSeekBarChangeListener(null)
        progress = position
        super.setOnSeekBarChangeListener(listener)
        listener?.onProgressChanged(this, position, true)
    }
}
