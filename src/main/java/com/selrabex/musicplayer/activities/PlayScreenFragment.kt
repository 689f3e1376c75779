/*
 * Runs the now-playing screen. It sends play, pause, skip, seek, repeat and shuffle commands
 * through the activity's MediaControllerCompat, and redraws itself from three LiveData streams of
 * the shared PlayShareViewModel. The metadata stream fills in titles, duration and the sharp and
 * blurred album art. The playback-state stream sets the play icon and restarts a linear
 * ValueAnimator that moves the seek bar between state updates. The favourite stream sets the
 * toolbar heart icon, and isSeeking stops the animator from fighting a user's drag.
 */
package com.selrabex.musicplayer.activities

import android.animation.ValueAnimator
import android.content.ContentUris
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.REPEAT_MODE_ALL
import android.support.v4.media.session.PlaybackStateCompat.REPEAT_MODE_NONE
import android.support.v4.media.session.PlaybackStateCompat.REPEAT_MODE_ONE
import android.support.v4.media.session.PlaybackStateCompat.SHUFFLE_MODE_ALL
import android.support.v4.media.session.PlaybackStateCompat.SHUFFLE_MODE_NONE
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.selrabex.musicplayer.R

import ui.binding.PlayScreenBinding
import menu.MenuItemListener as ActionDispatcher
import app.lifecycle.args.PlayScreenBackgroundTarget
import jp.wasabeef.glide.transformations.BlurTransformation
import utils.durationStr
import app.viewmodels.PlayShareViewModel

/**
 * Acts as its own click, seek bar and animator listener, so one instance receives every button
 * tap, drag and animation frame. The host activity must be MainActivity, because each handler
 * casts activity to it.
 */
class PlayScreenFragment : Fragment(),
                            View.OnClickListener,
                            SeekBar.OnSeekBarChangeListener,
                            ValueAnimator.AnimatorUpdateListener{
    /**
     * Scoped to the activity, so this fragment and anything else using activityViewModels() on the
     * same activity share one PlayShareViewModel.
     */
    private val viewModel: PlayShareViewModel by activityViewModels()
    /**
     * Non-null only between onCreateView and onDestroyView. Every callback dereferences it with
     * !!, so they must run inside that window.
     */
    var binding: PlayScreenBinding? = null

    /** The menu handler's name for the shared view model (the delegate's own getter takes the JVM name). */
    @JvmName("playShareViewModel")
    fun getViewModel() = viewModel

    companion object {
        /**
         * Position in milliseconds used before the playback state supplies one.
         */
        private const val initialPosition = 0
    }

    /**
     * True while the user's finger is on the seek bar. onAnimationUpdate checks it and cancels the
     * animator, so the thumb stays where the user drags it.
     */
    private var isSeeking = false
    /**
     * Animates seek bar progress between playback-state updates. It is replaced on every state
     * change and stays null unless the state is playing.
     */
    private var progressAnimator: ValueAnimator? = null

    /**
     * Maps a repeat mode to an icon and tint. ONE gives the repeat-one icon in cyan, ALL the plain
     * icon in cyan, and any other value, including the -1 fallback, the plain icon in white.
     */
    private fun updateRepeatButton(repeatMode: Int) {
        when (repeatMode) {
            REPEAT_MODE_ONE -> {
                binding!!.buttonRepeat.setImageResource(R.drawable.ic_repeat_one_white_36dp)
                binding!!.buttonRepeat.setColorFilter(Color.CYAN)
            }
            REPEAT_MODE_ALL -> {
                binding!!.buttonRepeat.setImageResource(R.drawable.ic_repeat_white_36dp)
                binding!!.buttonRepeat.setColorFilter(Color.CYAN)
            }
            else -> {
                binding!!.buttonRepeat.setImageResource(R.drawable.ic_repeat_white_36dp)
                binding!!.buttonRepeat.setColorFilter(Color.WHITE)
            }
        }
    }

    /**
     * Only NONE (white) and ALL (cyan) change the tint. Any other value, such as -1, leaves the
     * button as it was.
     */
    private fun updateShuffleButton(shuffleMode: Int) {
        when (shuffleMode) {
            SHUFFLE_MODE_NONE -> binding!!.buttonShuffle.setColorFilter(Color.WHITE)
            SHUFFLE_MODE_ALL -> binding!!.buttonShuffle.setColorFilter(Color.CYAN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only logs the album name and id extras for request code 95. The result code is not
        // checked and the UI does not change.
        if (requestCode == 95 && data != null) {
            Log.d("PlayScreenActivity", "onActivityResult: " + data.getStringExtra("_album_name"))
            Log.d("PlayScreenActivity", "onActivityResult: " + data.getLongExtra("_album_id", 0))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned view is the one later passed to onViewCreated, where listeners and
        // observers are attached.
        val view = inflater.inflate(R.layout.play_screen, container, false)
        binding = PlayScreenBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches this fragment from the animator so a still-running animation stops calling
        // onAnimationUpdate. That call would otherwise dereference the binding cleared on the next
        // line.
        progressAnimator?.removeAllUpdateListeners()
        binding = null
    }

    /**
     * Called each frame with the interpolated position in milliseconds, which it writes to the
     * seek bar and the elapsed-time label. If a drag has begun, it cancels the animation instead,
     * and the next playback-state update starts a new one.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        if (isSeeking) {
            valueAnimator.cancel()
            return
        }
        // The animator comes from ValueAnimator.ofInt, so the value is an Int.
        val animatedValue = valueAnimator.animatedValue as Int
        binding!!.seekBar.progress = animatedValue

        val currentDuration = durationStr(animatedValue.toLong())
        binding!!.timeStartText.text = currentDuration
    }

    override fun onClick(v: View) {
        val id = v.id
        // Each branch looks up the controller registered on MainActivity. If none is registered,
        // the ?. calls turn the tap into a no-op. The !! calls in the ALL branches are reached
        // only when a controller reported that mode.
        when (id) {
            R.id.button_play -> {
                val mainActivity = activity as MainActivity
                val mediaController = MediaControllerCompat.getMediaController(mainActivity)
                // Chooses pause or play from MainActivity.isPlaying, not from the view model's
                // playback state.
                if (mainActivity.isPlaying) mediaController?.transportControls?.pause() else mediaController?.transportControls?.play()
            }
            R.id.button_next -> {
                val mainActivity = activity as MainActivity
                val mediaController = MediaControllerCompat.getMediaController(mainActivity)
                mediaController?.transportControls?.skipToNext()
            }
            R.id.button_previous -> {
                val mainActivity = activity as MainActivity
                val mediaController = MediaControllerCompat.getMediaController(mainActivity)
                mediaController?.transportControls?.skipToPrevious()
            }
            R.id.button_repeat -> {
                val mainActivity = activity as MainActivity
                val repeatMediaController = MediaControllerCompat.getMediaController(
                    mainActivity
                )
                // -1 means no controller and falls into the else branch.
                val repeatMode = repeatMediaController?.repeatMode ?: -1
                val newRepeatMode: Int
                // Cycles NONE → ALL → ONE → NONE and shows a toast for the new mode. For example,
                // from ALL the next mode is ONE and the button gets the cyan repeat-one icon. Any
                // other value, including -1, resets to NONE.
                when (repeatMode) {
                    REPEAT_MODE_NONE -> {
                        newRepeatMode = REPEAT_MODE_ALL
                        repeatMediaController?.transportControls?.setRepeatMode(newRepeatMode)
                        Toast.makeText(
                            mainActivity.applicationContext,
                            mainActivity.getString(R.string.repeat_all),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    REPEAT_MODE_ALL -> {
                        newRepeatMode = REPEAT_MODE_ONE
                        repeatMediaController!!.transportControls.setRepeatMode(newRepeatMode)
                        Toast.makeText(
                            mainActivity.applicationContext,
                            mainActivity.getString(R.string.repeat_one),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    else -> {
                        newRepeatMode = REPEAT_MODE_NONE
                        repeatMediaController?.transportControls?.setRepeatMode(newRepeatMode)
                        Toast.makeText(
                            mainActivity.applicationContext,
                            mainActivity.getString(R.string.repeat_off),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Redraws from the requested mode at once, without waiting for the controller to
                // confirm the change.
                updateRepeatButton(newRepeatMode)
            }
            R.id.button_shuffle -> {
                val mainActivity =
                    activity as MainActivity
                val shuffleMediaController = MediaControllerCompat.getMediaController(
                    mainActivity
                )
                val shuffleMode = shuffleMediaController?.shuffleMode ?: -1
                val newShuffleMode: Int
                // Toggles between NONE and ALL. For any other mode no command is sent, and -1
                // leaves the button unchanged.
                when (shuffleMode) {
                    SHUFFLE_MODE_NONE -> {
                        newShuffleMode = SHUFFLE_MODE_ALL
                        shuffleMediaController?.transportControls?.setShuffleMode(newShuffleMode)
                        Toast.makeText(
                            mainActivity.applicationContext,
                            mainActivity.getString(R.string.shuffle),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    SHUFFLE_MODE_ALL -> {
                        newShuffleMode = SHUFFLE_MODE_NONE
                        shuffleMediaController!!.transportControls.setShuffleMode(newShuffleMode)
                        Toast.makeText(
                            mainActivity.applicationContext,
                            mainActivity.getString(R.string.unshuffle),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    else -> newShuffleMode = -1
                }
                updateShuffleButton(newShuffleMode)
            }

        }
    }

    /**
     * No per-change work is done here, because the seek command is sent once, on release.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // The running animator sees this flag on its next frame and cancels itself.
        isSeeking = true
    }
    /**
     * The seek bar's max is the track duration, so progress is a position in milliseconds.
     * Releasing at 90000 seeks 90 seconds into the track. The next playback-state update restarts
     * the animator from there.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isSeeking = false
        if (seekBar != null) {
            val seekPos = seekBar.progress.toLong()
            val mainActivity = activity as MainActivity
            val mediaController = MediaControllerCompat.getMediaController(mainActivity)
            mediaController?.transportControls?.seekTo(seekPos)
        }

    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed, matching the
     * binding's lifetime.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.seekBar.setOnSeekBarChangeListener(this)
        binding!!.buttonPlay.setOnClickListener(this)
        binding!!.buttonNext.setOnClickListener(this)
        binding!!.buttonPrevious.setOnClickListener(this)
        binding!!.buttonRepeat.setOnClickListener(this)
        binding!!.buttonShuffle.setOnClickListener(this)

        val mainActivity = activity as MainActivity
        val toolbar = binding!!.mainToolbar
        mainActivity.setupToolbar(toolbar)

        // The play_screen menu goes onto the toolbar, and its item clicks go to the menu handler,
        // which receives this fragment.
        binding!!.mainToolbar.inflateMenu(R.menu.play_screen)
        binding!!.mainToolbar.setOnMenuItemClickListener(
            ActionDispatcher(
                4,
                this
            )
        )

        //metadata observer
        viewModel.metadataView
            .observe(viewLifecycleOwner) { metadata ->
                val mediaUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
                // Compares the media URI with playSongName's tag. When they match, only the seek
                // bar max below is updated. A null URI always takes the full refresh.
                if (mediaUri == null || mediaUri != binding!!.playSongName.tag) {
                    Log.d("PlayScreenActivity", "updatePlayUI: AudioService")
                    binding!!.timeEndText.text = durationStr(metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION))
                    binding!!.playSongName.text =
                        metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
                    binding!!.mainToolbar.title =
                        metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
                    binding!!.playArtistName.text =
                        metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
                    binding!!.seekBar.max =
                        metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).toInt()

                    // The favourite check is keyed by the NUM_TRACKS field cast to Int. Its result
                    // comes back through isFavoriteView.
                    viewModel.checkFavorite(metadata.getLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS).toInt())

                    val gArtUri = Uri.parse("content://media/external/audio/albumart")
                    val gAlbumUri = ContentUris.withAppendedId(
                        gArtUri, metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)!!
                            .toLong()
                    )
                    Log.d("PlayScreenActivity", "updatePlayUI: $gAlbumUri")
                    // Loads the art into imageView3 at the view's size, with the placeholder
                    // drawable as a thumbnail. The AUTHOR field, parsed as a Long, is the cache
                    // signature, so a new value forces a reload from the same URI.
                    val gRequest = Glide.with(this)
                        .load(gAlbumUri)
                        .thumbnail(
                            Glide.with(this)
                                .load(R.drawable.music_album).apply(
                                    RequestOptions
                                        .overrideOf(
                                            binding!!.imageView3.width, binding!!.imageView3.width
                                        )
                                )
                        )
                        .apply(RequestOptions().signature(
                            ObjectKey(java.lang.Long.valueOf(metadata.getString(MediaMetadataCompat.METADATA_KEY_AUTHOR)))
                        ).override(
                            binding!!.imageView3.width, binding!!.imageView3.height
                        ))
                    gRequest.into(binding!!.imageView3)
                    // Blurred copy of the album art as the screen background
                    Glide.with(this)
                        .load(gAlbumUri)
                        .thumbnail(
                            Glide.with(this)
                                .load(R.drawable.music_album).apply(
                                    RequestOptions.bitmapTransform(
                                        BlurTransformation(5)
                                    )
                                )
                        )
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(5))
                        .signature(ObjectKey(metadata.getString(MediaMetadataCompat.METADATA_KEY_AUTHOR)!!.toLong())))
                        .into(PlayScreenBackgroundTarget(this))
                }
                // Runs outside the check, so the max follows the duration even when the track is
                // unchanged.
                binding!!.seekBar.max =
                    metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).toInt()
        }

        //playbackstate observer
        viewModel.playbackStateView
            .observe(viewLifecycleOwner) { state ->
                if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                    binding!!.buttonPlay.setImageResource(R.drawable.ic_pause_white_36dp)
                } else {
                    binding!!.buttonPlay.setImageResource(R.drawable.ic_play_arrow_white_36dp)
                }
                // The state records where playback was at lastPositionUpdateTime. While playing,
                // the real time elapsed since then, times the speed, is added. For example,
                // position 10000 updated 2000 ms ago at speed 1.0 gives 12000.
                var currentPosition = initialPosition.toLong()
                if (state != null) {
                    currentPosition = state.position
                    val lastUpdateTime = state.lastPositionUpdateTime
                    val playbackRate = state.playbackSpeed
                    if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                        val timeElapsed =
                            SystemClock.elapsedRealtime() - lastUpdateTime
                        currentPosition += (timeElapsed * playbackRate).toInt()
                    }
                }
                // Cancel the running progress animation.
                if (progressAnimator != null) {
                    // Cancelling before replacing keeps the old animator from writing stale
                    // positions alongside the new one.
                    progressAnimator!!.cancel()
                    progressAnimator = null
                }
                binding!!.seekBar.progress = currentPosition.toInt()
                binding!!.timeStartText.text = durationStr(currentPosition)

                if (state != null) {
                    if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                        // This is the remaining real time in milliseconds, (max − position) /
                        // speed. For example, (180000 − 12000) / 1.0 = 168000. A negative result
                        // means the position is past the end, so no animator is started.
                        val timeToEnd =
                            ((binding!!.seekBar.max - currentPosition) / state.playbackSpeed).toInt()
                        if (timeToEnd < 0) return@observe
                        // Runs linearly from the current position to max over that time, so one
                        // animated unit tracks one millisecond of playback at the reported speed.
                        progressAnimator = ValueAnimator.ofInt(
                            currentPosition.toInt(),
                            binding!!.seekBar.max
                        )
                            .setDuration(timeToEnd.toLong())
                        progressAnimator?.interpolator = LinearInterpolator()
                        progressAnimator?.addUpdateListener(this)
                        progressAnimator?.start()
                    }
                }
        }

        //favorite observer
        viewModel.isFavoriteView
            .observe(viewLifecycleOwner){ isFavorite ->
                if (isFavorite != null){
                    // findItem returns null if the menu lacks the item, hence the safe call. A
                    // null isFavorite leaves the icon unchanged.
                    val item = binding!!.mainToolbar.menu.findItem(R.id.action_favorite)
                    item?.setIcon(if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_border)
                }
            }
        // The repeat and shuffle buttons are otherwise redrawn only by taps, so their first look
        // is read from the controller here. With no controller yet, they keep the layout's
        // defaults.
        val controller = MediaControllerCompat.getMediaController(requireActivity())
        if (controller != null){
            updateRepeatButton(controller.repeatMode)
            updateShuffleButton(controller.shuffleMode)
        }
    }

}
