/*
 * Screen where the user shapes playback sound with five band sliders, a preset list, bass boost
 * and virtualizer strength sliders with their own on/off switches, and a master toggle in the
 * toolbar. It processes no audio itself: each user change becomes a custom command sent through
 * the MediaControllerCompat that BrowserConnection hands over between onStart and onStop, and
 * while that controller is null the commands are skipped. Slider positions, switch states and the
 * preset index live in the default shared preferences. onCreate restores the bass and virtualizer
 * state, onCreateOptionsMenu restores the bands and preset, and onPause plus every finished drag
 * write them back. Picking a preset moves the band bars from code, while touching a band bar
 * resets the spinner to its first entry.
 */
package com.selrabex.musicplayer.activities

import utils.AppHelpers
import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import android.preference.PreferenceManager
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.VerticalSeekBar
import app.lifecycle.args.EqualizerSwitchListener
import media.MediaBrowserConnection
import ui.binding.PlayerControlsBinding as EqScreenBinding

/**
 * The activity is its own listener for both effect switches, every seek bar and the preset
 * spinner, so each callback below branches on the id of the view that fired it.
 */
class EqualizerActivity : AppCompatActivity(), CompoundButton.OnCheckedChangeListener,
	SeekBar.OnSeekBarChangeListener, AdapterView.OnItemSelectedListener {
    /**
     * Each band bar gets range 0..31 and starting progress 16 in onCreate. Their order, 60 Hz
     * through 14 kHz, is the band index 0 to 4 that onProgressChanged sends.
     */
    lateinit var seekbar60hz: VerticalSeekBar
    lateinit var seekbar230hz: VerticalSeekBar
    lateinit var seekbar910hz: VerticalSeekBar
    lateinit var seekbar36khz: VerticalSeekBar
    lateinit var seekbar14khz: VerticalSeekBar
    /**
     * Strength bars with range 0..1000. The percent labels show progress divided by 10 with
     * integer division, so a progress of 537 reads as "53 %".
     */
    lateinit var bassBoostSeekBar: AppCompatSeekBar
    lateinit var virtualizerSeekBar: AppCompatSeekBar
    lateinit var presetSpinner: Spinner
    /**
     * Nullable because the switch exists only after onCreateOptionsMenu inflates the menu and
     * takes the action view of the toggle item. onPause reads it with !! inside a catch for
     * NullPointerException.
     */
    var toggleSwitch: SwitchMaterial? = null
    lateinit var switchBassBoost: SwitchMaterial
    lateinit var switchVirtualizer: SwitchMaterial
    lateinit var bassBoostPercent: TextView
    lateinit var virtualizerPercent: TextView
    @JvmField
    var savedBand60Hz: Int = 0
    @JvmField
    var savedBand230Hz: Int = 0
    @JvmField
    var savedBand910Hz: Int = 0
    @JvmField
    var savedBand36kHz: Int = 0
    @JvmField
    var savedBand14kHz: Int = 0

    /**
     * Created in onCreate, connected in onStart and disconnected in onStop. The !! calls in those
     * two lifecycle methods depend on onCreate having run first.
     */
    var browserConnection: BrowserConnection? = null
    /**
     * Stays null until BrowserConnection reports the controller ready. Every command on this
     * screen goes through it, and the ?. calls and null checks skip sending until then.
     */
    @JvmField
    var mediaController: MediaControllerCompat? = null

    /**
     * Created only inside the block posted in onCreate, so the lifecycle calls use ?. to skip it
     * before that point.
     */
    var adView: AdView? = null
    lateinit var binding: EqScreenBinding

    /**
     * Turns a pixel width into density-independent pixels for the anchored adaptive banner. For
     * example, a 1080 px container at density 2.75 gives 392 dp, because toInt truncates 392.7.
     */
    val adSize: AdSize
        get() {
            // Determine the container width (or the screen width) to use for the ad width.
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            // Read fresh on each access. The call in onCreate, made before layout, sees 0 and
            // falls back to the screen width, while the call inside the posted block can see the
            // container's laid-out width.
            var adWidthPixels = binding.adViewContainer.width.toFloat()

            // If the ad hasn't been laid out, default to the full screen width.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            val adWidth = (adWidthPixels / density).toInt()

            return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    /**
     * Writes the current positions of all five band bars and both strength bars, using the same
     * keys that onCreate and onCreateOptionsMenu read back. It is called after each finished drag
     * and from onPause, and apply() writes to disk asynchronously.
     */
    fun saveEqualizerSettings() {
        val preferences: SharedPreferences = PreferenceManager
            .getDefaultSharedPreferences(applicationContext)
        val editor: SharedPreferences.Editor = preferences.edit()

        editor.putInt("SEEKBAR_60HZ", seekbar60hz.progress)
        editor.putInt("SEEKBAR_230HZ", seekbar230hz.progress)
        editor.putInt("SEEKBAR_910HZ", seekbar910hz.progress)
        editor.putInt("SEEKBAR_3_6KHZ", seekbar36khz.progress)
        editor.putInt("SEEKBAR_14KHZ", seekbar14khz.progress)

        editor.putInt("BASS_SEEK_POSITION", bassBoostSeekBar.progress)
        editor.putInt("VIRTUALIZER_SEEK_POSITION", virtualizerSeekBar.progress)

        editor.apply()
    }

    /**
     * Each apply* method sets all five band bars to fixed positions inside 0..31. These are
     * code-driven changes, so onProgressChanged gets fromUser false and sends no per-band command;
     * the session learns of the preset only through the position sent in onItemSelected.
     */
    fun applyClassical() {
        seekbar60hz.progress = 21
        seekbar230hz.progress = 19
        seekbar910hz.progress = 14
        seekbar36khz.progress = 20
        seekbar14khz.progress = 20
    }

    fun applyDance() {
        seekbar60hz.progress = 22
        seekbar230hz.progress = 16
        seekbar910hz.progress = 18
        seekbar36khz.progress = 20
        seekbar14khz.progress = 17
    }

    /**
     * Sets every band to 16, the same value onCreate gives the bars at start and the default used
     * when a band key is missing.
     */
    fun applyFlat() {
        seekbar60hz.progress = 16
        seekbar230hz.progress = 16
        seekbar910hz.progress = 16
        seekbar36khz.progress = 16
        seekbar14khz.progress = 16
    }

    fun applyFolk() {
        seekbar60hz.progress = 19
        seekbar230hz.progress = 16
        seekbar910hz.progress = 16
        seekbar36khz.progress = 18
        seekbar14khz.progress = 15
    }

    fun applyHeavyMetal() {
        seekbar60hz.progress = 20
        seekbar230hz.progress = 17
        seekbar910hz.progress = 25
        seekbar36khz.progress = 19
        seekbar14khz.progress = 16
    }

    fun applyHipHop() {
        seekbar60hz.progress = 21
        seekbar230hz.progress = 19
        seekbar910hz.progress = 16
        seekbar36khz.progress = 17
        seekbar14khz.progress = 19
    }

    fun applyJazz() {
        seekbar60hz.progress = 20
        seekbar230hz.progress = 18
        seekbar910hz.progress = 14
        seekbar36khz.progress = 18
        seekbar14khz.progress = 21
    }

    fun applyNormal() {
        seekbar60hz.progress = 19
        seekbar230hz.progress = 16
        seekbar910hz.progress = 16
        seekbar36khz.progress = 16
        seekbar14khz.progress = 20
    }

    fun applyPop() {
        seekbar60hz.progress = 15
        seekbar230hz.progress = 18
        seekbar910hz.progress = 21
        seekbar36khz.progress = 17
        seekbar14khz.progress = 14
    }

    fun applyRock() {
        seekbar60hz.progress = 21
        seekbar230hz.progress = 19
        seekbar910hz.progress = 15
        seekbar36khz.progress = 19
        seekbar14khz.progress = 21
    }

    // region MediaBrowser callbacks
    inner class ControllerCallback : MediaControllerCompat.Callback() {
        /**
         * All three handlers are empty, so the instance registered in onCreate makes this screen
         * react to none of the queue, playback or metadata changes.
         */
        override fun onQueueChanged(queue: MutableList<MediaSessionCompat.QueueItem>) {
        }

        override fun onPlaybackStateChanged(playbackState: PlaybackStateCompat) {
        }

        override fun onMetadataChanged(mediaMetadata: MediaMetadataCompat) {
        }
    }

    /**
     * Connects the media browser to this activity. When the controller is ready, it is stored in
     * the outer activity's field, which every sendCommand call reads.
     */
    inner class BrowserConnection internal constructor(context: Context) :
        MediaBrowserConnection(context) {
        override fun onMediaControllerReady(mediaController: MediaControllerCompat) {
            this@EqualizerActivity.mediaController = mediaController
        }

        /**
         * Loaded children are ignored; this screen does not list media.
         */
        override fun onChildrenLoaded(parentId: String, children: ArrayList<*>) {
        }
    }
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the view, then restores the theme, ad container, slider setup and effect
        // switches, then creates the browser connection. Band positions and the preset are
        // restored later, in onCreateOptionsMenu, because their enabled state depends on the menu
        // toggle.
        super.onCreate(savedInstanceState)

        binding = EqScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Load the current theme
        MainActivity.currentThemeIndex = getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE
        ).getInt("theme_index", 38)

        // The index read from the default preferences file is stored in the shared
        // MainActivity.currentThemeIndex before the background is applied; 38 is used when the key
        // is absent.
        AppHelpers.applyThemeBackground(this, MainActivity.currentThemeIndex)
        setSupportActionBar(binding.toolbarEq)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = resources.getString(R.string.equalizer)

        // Size the ad container to the adaptive banner size.
        val size = adSize
        // The container gets the banner's exact pixel size up front. That size comes from the
        // screen width, because the container has no width yet at this point.
        val layoutParams = binding.adViewContainer.layoutParams
        layoutParams?.width = size.getWidthInPixels(this)
        layoutParams?.height = size.getHeightInPixels(this)
        binding.adViewContainer.layoutParams = layoutParams

        // Here, we are placing the ad as a child of the view group once the container has been laid out.
        binding.adViewContainer.post {
            // Runs once the container has been laid out. adSize is evaluated again here, so the
            // banner can take the container's real width rather than the screen fallback.
            adView = AdView(this)
            adView!!.adUnitId = resources.getString(R.string.ad_BANNER)
            adView!!.setAdSize(adSize)
            binding.adViewContainer.addView(adView)
        }

        switchBassBoost = binding.SwitchBassBoost
        switchVirtualizer = binding.SwitchVirtualizer
        bassBoostPercent = binding.textBassBoostPercent
        virtualizerPercent = binding.textVirtualizerPercent

        seekbar60hz = binding.seekBar60Hz
        // SRC_IN tints the progress drawable solid white.
        seekbar60hz.progressDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        // The listener is attached before max and progress are set, so those calls reach
        // onProgressChanged. There fromUser is false, so they only log.
        seekbar60hz.setOnSeekBarChangeListener(this)
        // Thirty-two steps from 0 to 31. 16 is both the start position and the default for a
        // missing saved value.
        seekbar60hz.max = 31
        seekbar60hz.progress = 16

        seekbar230hz = binding.seekBar230Hz
        seekbar230hz.progressDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        seekbar230hz.setOnSeekBarChangeListener(this)
        seekbar230hz.max = 31
        seekbar230hz.progress = 16

        seekbar910hz = binding.seekBar910Hz
        seekbar910hz.setOnSeekBarChangeListener(this)
        seekbar910hz.max = 31
        seekbar910hz.progress = 16

        seekbar36khz = binding.seekBar36kHz
        seekbar36khz.progressDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        seekbar36khz.setOnSeekBarChangeListener(this)
        seekbar36khz.max = 31
        seekbar36khz.progress = 16

        seekbar14khz = binding.seekBar14kHz
        seekbar14khz.progressDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        seekbar14khz.setOnSeekBarChangeListener(this)
        seekbar14khz.max = 31
        seekbar14khz.progress = 16

        // region BassBoost & Virtualizer
        bassBoostSeekBar = binding.seekBarBassBoost
        // The progress in 0..1000 is sent unchanged as the strength value, and it is restored from
        // preferences further down.
        bassBoostSeekBar.max = 1000
        bassBoostSeekBar.setOnSeekBarChangeListener(this)

        virtualizerSeekBar = binding.seekBarVirtualizer
        virtualizerSeekBar.max = 1000
        virtualizerSeekBar.setOnSeekBarChangeListener(this)
        // endregion

        presetSpinner = binding.presetSpinner
        // The order of this list fixes the positions that onItemSelected maps to presets: 0 is
        // Custom, 1 Classical, 2 Normal, 3 Flat, and so on up to 10 Pop. Reordering it requires
        // changing that when block and changes what a saved SPINNER_INDEX means.
        val presetArray = ArrayList<String>()
        presetArray.add(resources.getString(R.string.preset_custom))
        presetArray.add(resources.getString(R.string.preset_classical))
        presetArray.add(resources.getString(R.string.preset_normal))
        presetArray.add(resources.getString(R.string.preset_flat))
        presetArray.add(resources.getString(R.string.preset_folk))
        presetArray.add(resources.getString(R.string.preset_dance))
        presetArray.add(resources.getString(R.string.preset_hip_hop))
        presetArray.add(resources.getString(R.string.preset_heavy_metal))
        presetArray.add(resources.getString(R.string.preset_jazz))
        presetArray.add(resources.getString(R.string.preset_rock))
        presetArray.add(resources.getString(R.string.preset_pop))
        val dataAdapter: ArrayAdapter<String> =
            ArrayAdapter<String>(this, R.layout.spinner_row, presetArray)
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice)
        presetSpinner.setAdapter(dataAdapter)
        presetSpinner.onItemSelectedListener = this

        // This is the same default preferences file that
        // PreferenceManager.getDefaultSharedPreferences returns elsewhere, so the keys written in
        // onPause and onCheckedChanged are read here.
        val prefs: SharedPreferences = getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(this),
            MODE_PRIVATE
        )
        val bassBoostOn: Boolean = prefs.getBoolean("BASS_BOOST_SWITCH", false)
        val virtualizerOn: Boolean = prefs.getBoolean("VIRTUALIZER_SWITCH", false)
        val bassBoostSeekPosition: Int = prefs.getInt("BASS_SEEK_POSITION", 0)
        val virtualizerSeekPosition: Int = prefs.getInt("VIRTUALIZER_SEEK_POSITION", 0)

        // Both branches restore the saved position and the label. They differ only in the switch
        // state and whether the bar accepts input, so a disabled bar still shows its last
        // strength.
        if (bassBoostOn) {
            switchBassBoost.isChecked = true
            bassBoostSeekBar.isEnabled = true
            bassBoostSeekBar.progress = bassBoostSeekPosition
            bassBoostPercent.text = ((bassBoostSeekPosition / 10).toString() + " %")
        } else {
            switchBassBoost.isChecked = false
            bassBoostSeekBar.isEnabled = false
            bassBoostSeekBar.progress = bassBoostSeekPosition
            bassBoostPercent.text = ((bassBoostSeekPosition / 10).toString() + " %")
        }

        if (virtualizerOn) {
            switchVirtualizer.isChecked = true
            virtualizerSeekBar.isEnabled = true
            virtualizerSeekBar.progress = virtualizerSeekPosition
            virtualizerPercent.text = ((virtualizerSeekPosition / 10).toString() + " %")
        } else {
            switchVirtualizer.isChecked = false
            virtualizerSeekBar.isEnabled = false
            virtualizerSeekBar.progress = virtualizerSeekPosition
            virtualizerPercent.text = ((virtualizerSeekPosition / 10).toString() + " %")
        }

        // The listeners are attached after the restored isChecked values are set. Restoring
        // therefore does not fire onCheckedChanged or send on or off commands.
        switchBassBoost.setOnCheckedChangeListener(this)
        switchVirtualizer.setOnCheckedChangeListener(this)

        // The callback is registered before onStart calls connect.
        browserConnection = BrowserConnection(this)
        browserConnection!!.registerCallback(ControllerCallback())
    }

    /**
     * Besides inflating the menu, this restores the band bars and the preset selection, because
     * whether they accept input follows the toolbar toggle, which exists only once the menu is
     * inflated.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.eq_menu, menu)

        toggleSwitch = menu.findItem(R.id.toggle_switch).actionView as SwitchMaterial

        val preferences = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE)
        // EQUALIZER_SWITCH decides whether the band bars and the preset spinner accept input. With
        // it off, the bars still show the saved values but are disabled.
        if (PreferenceManager.getDefaultSharedPreferences(applicationContext)
                .getBoolean("EQUALIZER_SWITCH", false)
        ) {
            toggleSwitch?.setChecked(true)
            seekbar60hz.isEnabled = true
            seekbar230hz.isEnabled = true
            seekbar910hz.isEnabled = true
            seekbar36khz.isEnabled = true
            seekbar14khz.isEnabled = true
            presetSpinner.isEnabled = true

            savedBand60Hz = preferences
                .getInt("SEEKBAR_60HZ", 16)
            savedBand230Hz = preferences
                .getInt("SEEKBAR_230HZ", 16)
            savedBand910Hz = preferences
                .getInt("SEEKBAR_910HZ", 16)
            savedBand36kHz = preferences
                .getInt("SEEKBAR_3_6KHZ", 16)
            savedBand14kHz = preferences
                .getInt("SEEKBAR_14KHZ", 16)

            // A default of 3 selects Flat when no index is saved.
            presetSpinner.setSelection(
                preferences.getInt("SPINNER_INDEX", 3)
            )
            seekbar60hz.progress = savedBand60Hz
            seekbar230hz.progress = savedBand230Hz
            seekbar910hz.progress = savedBand910Hz
            seekbar36khz.progress = savedBand36kHz
            seekbar14khz.progress = savedBand14kHz
        } else {
            toggleSwitch?.setChecked(false)
            seekbar60hz.isEnabled = false
            seekbar230hz.isEnabled = false
            seekbar910hz.isEnabled = false
            seekbar36khz.isEnabled = false
            seekbar14khz.isEnabled = false
            presetSpinner.isEnabled = false

            // Loads the same saved values as the enabled branch, but leaves the spinner selection
            // as it is.
            savedBand60Hz = preferences
                .getInt("SEEKBAR_60HZ", 16)
            savedBand230Hz = preferences
                .getInt("SEEKBAR_230HZ", 16)
            savedBand910Hz = preferences
                .getInt("SEEKBAR_910HZ", 16)
            savedBand36kHz = preferences
                .getInt("SEEKBAR_3_6KHZ", 16)
            savedBand14kHz = preferences
                .getInt("SEEKBAR_14KHZ", 16)

            seekbar60hz.progress = savedBand60Hz
            seekbar230hz.progress = savedBand230Hz
            seekbar910hz.progress = savedBand910Hz
            seekbar36khz.progress = savedBand36kHz
            seekbar14khz.progress = savedBand14kHz
        }

        // Changes to the master toggle go to EqualizerSwitchListener, built with this activity. It
        // is attached after setChecked above, so restoring the checked state does not trigger it.
        if (toggleSwitch != null) toggleSwitch!!.setOnCheckedChangeListener(
            EqualizerSwitchListener(
                this
            )
        )

        return true
    }

    /**
     * The toolbar's up arrow behaves like the back button. Other items fall through to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    override fun onStart() {
        super.onStart()
        // This starts the connection, but mediaController is set only later, when the connection
        // reports ready.
        browserConnection!!.connect()
    }

    /**
     * Turning a switch on enables its bar and sends the matching on command. Turning it off first
     * stores the bar's position, then disables the bar and sends the off command. The strength
     * value is not resent here, only when its bar moves.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.Switch_bass_boost -> {
                if (buttonView.isChecked) {
                    bassBoostSeekBar.isEnabled = true
                    mediaController?.sendCommand("command.bass.boost.on", Bundle(), null)
                } else {
                    val preferences: SharedPreferences = PreferenceManager
                        .getDefaultSharedPreferences(applicationContext)
                    val editor: SharedPreferences.Editor = preferences.edit()

                    editor.putInt("BASS_SEEK_POSITION", bassBoostSeekBar.progress)
                    editor.apply()

                    bassBoostSeekBar.isEnabled = false
                    mediaController?.sendCommand("command.bass.boost.off", Bundle(), null)
                }
            }

            R.id.Switch_virtualizer -> {
                if (buttonView.isChecked) {
                    virtualizerSeekBar.isEnabled = true
                    mediaController?.sendCommand("command.virtualizer.on", Bundle(), null)
                } else {
                    val preferences: SharedPreferences = PreferenceManager
                        .getDefaultSharedPreferences(applicationContext)
                    val editor: SharedPreferences.Editor = preferences.edit()

                    editor.putInt("VIRTUALIZER_SEEK_POSITION", virtualizerSeekBar.progress)
                    editor.apply()

                    virtualizerSeekBar.isEnabled = false
                    mediaController?.sendCommand("command.virtualizer.off", Bundle(), null)
                }
            }
        }
    }

    /**
     * The position is sent to the session before the preset is applied locally, so position 0
     * (Custom) is still reported even though it leaves the bars alone. A position outside 0..10
     * matches no branch and changes nothing. Exceptions of the two caught types are printed rather
     * than closing the screen.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        try {
            val extra = Bundle()
            extra.putInt("equalizer.preset.position", position)
            mediaController?.sendCommand("command.equalizer.preset", extra, null)
            when (position) {
                0 -> return
                1 -> applyClassical()
                2 -> applyNormal()
                3 -> applyFlat()
                4 -> applyFolk()
                5 -> applyDance()
                6 -> applyHipHop()
                7 -> applyHeavyMetal()
                8 -> applyJazz()
                9 -> applyRock()
                10 -> applyPop()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Saves the master toggle, the preset index and both effect switches, then all slider
     * positions. If the menu was never created, toggleSwitch is null and the !! throws, so the
     * catch skips these four writes while saveEqualizerSettings still runs.
     */
    override fun onPause() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        try {
            val editor = preferences.edit()
            editor.putBoolean("EQUALIZER_SWITCH", toggleSwitch!!.isChecked)
            editor.putInt("SPINNER_INDEX", presetSpinner.selectedItemPosition)
            editor.putBoolean("BASS_BOOST_SWITCH", switchBassBoost.isChecked)
            editor.putBoolean("VIRTUALIZER_SWITCH", switchVirtualizer.isChecked)
            editor.apply()
        } catch (_: NullPointerException) {
            // Do nothing
        }

        saveEqualizerSettings()

        super.onPause()
        adView?.pause()
    }

    /**
     * Only user drags with a connected controller are forwarded, so bars moved by presets or
     * restore code send nothing. For a band bar the Bundle holds the progress under
     * command.process and the band index as a Short; dragging the 910 Hz bar to 20 sends band 2
     * with value 20. The strength bars send raw progress in 0..1000 and refresh their percent
     * labels.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        Log.d("EqualizerActivity", "onProgressChanged: $fromUser${seekBar.id}")

        if (mediaController != null && fromUser) {
            val extra = Bundle()
            when (seekBar.id) {
                R.id.seekBar_60Hz -> {
                    extra.putInt("command.process", progress)
                    extra.putShort("command.band", 0.toShort())
                    mediaController?.sendCommand("command.equalizer.set.band", extra, null)
                }

                R.id.seekBar_230Hz -> {
                    extra.putInt("command.process", progress)
                    extra.putShort("command.band", 1.toShort())
                    mediaController!!.sendCommand("command.equalizer.set.band", extra, null)
                }

                R.id.seekBar_910Hz -> {
                    extra.putInt("command.process", progress)
                    extra.putShort("command.band", 2.toShort())
                    mediaController!!.sendCommand("command.equalizer.set.band", extra, null)
                }

                R.id.seekBar_3_6kHz -> {
                    extra.putInt("command.process", progress)
                    extra.putShort("command.band", 3.toShort())
                    mediaController!!.sendCommand("command.equalizer.set.band", extra, null)
                }

                R.id.seekBar_14kHz -> {
                    extra.putInt("command.process", progress)
                    extra.putShort("command.band", 4.toShort())
                    mediaController!!.sendCommand("command.equalizer.set.band", extra, null)
                }

                R.id.seekBar_bass_boost -> {
                    if (mediaController != null) {
                        val bassBundle = Bundle()
                        bassBundle.putInt("command.bass.boost.strength", progress)

                        mediaController!!.sendCommand(
                            "command.bass.boost.strength",
                            bassBundle,
                            null
                        )
                        bassBoostPercent.text = ((progress / 10).toString() + " %")
                    }
                }

                R.id.seekBar_virtualizer -> {
                    if (mediaController != null) {
                        val virtualizerBundle = Bundle()
                        virtualizerBundle.putInt(
                            "command.virtualizer.strength",
                            progress
                        )

                        mediaController!!.sendCommand(
                            "command.virtualizer.strength",
                            virtualizerBundle,
                            null
                        )
                        virtualizerPercent.text = ((progress / 10).toString() + " %")
                    }
                }
            }
        }
    }

    /**
     * Touching any band bar moves the spinner to Custom, so the selection stops naming a preset;
     * the strength bars leave it alone. Selecting position 0 reaches onItemSelected, which reports
     * it and leaves the bars untouched.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        when (seekBar.id) {
            R.id.seekBar_bass_boost, R.id.seekBar_virtualizer -> return
            else -> presetSpinner.setSelection(0)
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        Log.d("EqualizerActivity", "onStopTrackingTouch: ")
        // Stores positions after each completed drag rather than waiting for onPause.
        saveEqualizerSettings()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with connect in onStart.
        browserConnection!!.disconnect()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner view if the posted block created one.
        adView?.destroy()
    }
}
