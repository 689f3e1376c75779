/*
 * Drives EqualizerActivity against a running AudioService and checks each screen action against
 * the audio effects held by the service's playback helper. open() registers the service on a
 * sample library only once per test and waits for its player. It then builds a new screen and
 * waits for the screen's media controller and switch, so a second open() in the same test reaches
 * the same service. drag() turns a fraction into one down/up touch on a bar, and levels() reads
 * the equalizer's band levels back so they can be compared with the sliders. Steps end with the
 * main looper idled, so posted work runs before the next assertion.
 */
package com.selrabex.musicplayer.activities

import org.junit.After
import app.repository.await
import app.repository.endTestWork
import app.repository.tracked
import app.repository.freshDatabase
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.test.core.app.ApplicationProvider
import com.selrabex.musicplayer.VerticalSeekBar
import com.selrabex.musicplayer.sessions.AudioService
import host.ServiceBinding
import host.TaggedAudio
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class EqualizerActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var sc: ServiceController<AudioService>
    /**
     * Read from the live service on each access, so a test sees the helper drop an effect to null
     * as soon as it is switched off.
     */
    private val ph get() = sc.get().playbackHelper!!
    /**
     * Band centre frequencies in milliHertz, the unit Equalizer.getBand takes. They follow the
     * order of the five sliders, from 60 Hz to 14 kHz.
     */
    private val frequencies = intArrayOf(60000, 230000, 910000, 3600000, 14000000)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    /** The service with the device's library queued and its player ready, then the screen connected to it. */
    private fun open(): ActivityController<EqualizerActivity> {
        // The service and library are set up only on the first call and reused after that, which
        // lets a reopened screen find the settings made on the first one.
        if (!::sc.isInitialized) {
            freshDatabase()
            val dir = TaggedAudio.sampleFolder(Files.createTempDirectory("music").toFile())
            installLibrary(dir)
            sc = ServiceBinding.register(app, AudioService::class.java)
            await { sc.get().playbackHelper?.mediaPlayer != null }
        }
        val screen = Robolectric.buildActivity(EqualizerActivity::class.java).setup().tracked()
        await { screen.get().mediaController != null && screen.get().toggleSwitch != null }
        return screen
    }

    /** A user's touch on a bar at a fraction of its length (from the bottom for the band bars). */
    private fun drag(bar: SeekBar, fraction: Float) {
        // For a vertical bar the travel runs along its height, yet the horizontal paddings are
        // still subtracted. With width 200 and both paddings 10, fraction 0.5 gives along = 10 +
        // 0.5 × 180 = 100, so x = 100 and y sits at mid-height.
        val length = (if (bar is VerticalSeekBar) bar.height else bar.width) - bar.paddingLeft - bar.paddingRight
        val along = bar.paddingLeft + fraction * length
        val x = if (bar is VerticalSeekBar) bar.width / 2f else along
        // Vertical bars measure from the bottom: with height 300, no padding and fraction 0.6,
        // along is 180 and the touch lands at y = 120.
        val y = if (bar is VerticalSeekBar) bar.height - along else bar.height / 2f
        val t = SystemClock.uptimeMillis()
        // Down and up share the same time and point, so the bar sees a tap at that spot with no
        // drag in between.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
        idle()
    }

    /**
     * Maps each frequency to its band index, then reads that band's level in millibels, so the
     * list follows slider order.
     */
    private fun levels() = ph.equalizer!!.let { eq -> frequencies.map { eq.getBandLevel(eq.getBand(it)).toInt() } }

    @After
    fun tearDown() = endTestWork()

    @Test
    fun switchTurnsTheEqualizerOnAndOff() {
        val screen = open().get()
        assertFalse(screen.seekbar60hz.isEnabled)
        // The switch starts off, with its bars disabled. Turning it off again must also release
        // the helper's equalizer, not just disable the bars.
        screen.toggleSwitch!!.performClick(); idle()
        assertTrue(ph.equalizer!!.enabled)
        assertTrue(screen.seekbar60hz.isEnabled && screen.presetSpinner.isEnabled)
        screen.toggleSwitch!!.performClick(); idle()
        assertNull(ph.equalizer)
        assertFalse(screen.seekbar14khz.isEnabled)
    }

    @Test
    fun movingABandSetsItsLevelAndMakesThePresetCustom() {
        val screen = open().get()
        screen.toggleSwitch!!.performClick(); idle()
        // Right after the switch turns on, the spinner is at position 3. A band moved by hand must
        // move it to position 0.
        assertEquals(3, screen.presetSpinner.selectedItemPosition)
        drag(screen.seekbar60hz, 20 / 31f)
        assertEquals(20, screen.seekbar60hz.progress)
        // Progress 20 on the 60 Hz slider is expected to give band 0 a level of 400.
        assertEquals(400, levels()[0])
        assertEquals(0, screen.presetSpinner.selectedItemPosition)
    }

    @Test
    fun aPresetSetsTheBandsAndTheSliders() {
        val screen = open().get()
        screen.toggleSwitch!!.performClick(); idle()
        // Classical
        screen.presetSpinner.setSelection(1); idle()
        assertEquals(listOf(500, 300, -200, 400, 400), levels())
        assertEquals(listOf(21, 19, 14, 20, 20), with(screen) {
            listOf(seekbar60hz, seekbar230hz, seekbar910hz, seekbar36khz, seekbar14khz).map { it.progress }
        })
    }

    @Test
    fun bassBoostAndVirtualizerOnStrengthAndOff() {
        val screen = open().get()
        screen.switchBassBoost.performClick(); idle()
        // The touch lands on a whole pixel, so the strength is near 600
        drag(screen.bassBoostSeekBar, 0.6f)
        val bass = screen.bassBoostSeekBar.progress
        // The range allows for the touch being rounded to a whole pixel. The effect's strength
        // must then equal the bar's progress exactly.
        assertTrue(bass in 580..620)
        assertEquals(bass.toShort(), ph.bassBoost!!.roundedStrength)
        // The label is progress / 10 in integer division, so a progress of 605 shows as "60 %".
        assertEquals("${bass / 10} %", screen.bassBoostPercent.text.toString())
        screen.switchVirtualizer.performClick(); idle()
        drag(screen.virtualizerSeekBar, 0.3f)
        assertEquals(screen.virtualizerSeekBar.progress.toShort(), ph.virtualizer!!.roundedStrength)
        screen.switchBassBoost.performClick(); idle()
        assertNull(ph.bassBoost)
        assertFalse(screen.bassBoostSeekBar.isEnabled)
    }

    @Test
    fun theSettingsAreKeptWhenTheScreenOpensAgain() {
        val first = open()
        first.get().toggleSwitch!!.performClick(); idle()
        // Settings made on the first screen must survive its full teardown, because open() below
        // reuses the same service.
        drag(first.get().seekbar230hz, 25 / 31f)
        first.get().switchVirtualizer.performClick(); idle()
        drag(first.get().virtualizerSeekBar, 0.5f)
        val strength = first.get().virtualizerSeekBar.progress
        first.pause().stop().destroy()
        val again = open().get()
        assertTrue(again.toggleSwitch!!.isChecked)
        assertEquals(0, again.presetSpinner.selectedItemPosition)
        assertEquals(25, again.seekbar230hz.progress)
        assertTrue(again.switchVirtualizer.isChecked && !again.switchBassBoost.isChecked)
        assertEquals(strength, again.virtualizerSeekBar.progress)
        assertEquals("${strength / 10} %", again.virtualizerPercent.text.toString())
    }
}
