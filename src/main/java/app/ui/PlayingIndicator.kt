/*
 * Draws three bars and, while running, redraws about every 50 ms. Each bar's height follows a sine
 * of the time within one [duration] cycle, with the bars offset in phase.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.selrabex.musicplayer.R

/**
 * The queue row's now-playing mark: three bars that rise and fall over [duration] ms while not
 * [stopped], and stand still when stopped.
 */
class PlayingIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    var stopped = true
    var duration = 1000
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.queue_indicator)
    }

    override fun onDraw(canvas: Canvas) {
        val barWidth = width / 5f
        // Phase runs from 0 to 2π each cycle. With duration 1000 at uptime 1250, it is 250·2π/1000
        // = π/2. When running, duration must not be 0, or the modulo throws.
        val phase = if (stopped) 0.0 else (SystemClock.uptimeMillis() % duration) * 2 * Math.PI / duration
        for (i in 0 until 3) {
            // level ranges from 0.10 to 1.0 of the height. A 2.1 rad step is about a third of a
            // cycle.
            val level = 0.55 + 0.45 * Math.sin(phase + i * 2.1)
            // Bars start at 0, 2/5 and 4/5 of the width and are each one fifth wide.
            val left = barWidth * (2 * i)
            canvas.drawRect(left, (height * (1 - level)).toFloat(), left + barWidth, height.toFloat(), paint)
        }
        // Once stopped, no further frame is scheduled.
        if (!stopped) postInvalidateDelayed(50)
    }
}
