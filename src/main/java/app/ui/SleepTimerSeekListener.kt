/*
 * Mirrors a sleep-timer SeekBar into two labels as it moves: one gets a sentence with the minutes
 * between two strings, the other the bare number.
 */
package app.ui

import android.widget.SeekBar
import android.widget.TextView
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.MainActivity

class SleepTimerSeekListener(private val mainActivity: MainActivity, private val valueText: TextView, private val sleepTimerText: TextView) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
        // This runs on every change, whether from the user or from code; for example, value 15
        // shows "<after> 15 <minute>".
        sleepTimerText.text = "${mainActivity.getString(R.string.dialog_sleep_after)} $value ${mainActivity.getString(R.string.dialog_sleep_minute)}"
        valueText.text = value.toString()
    }
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
