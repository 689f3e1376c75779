/*
 * Drives a MediaPlayer with optional equalizer, bass boost and virtualizer effects bound to its
 * audio session, and reports each state change to a session callback as a PlaybackStateCompat.
 * play, pause, stop and the completion listener all go through updateState, which builds the state
 * from one reused builder that carries the close custom action added in the constructor. Effects
 * are created from default shared preferences in initPlayer and enableEffects, and releaseAll
 * frees the player and every effect. After releaseAll, initPlayer must run again before play does
 * anything, because play and pause do nothing while the player is null. Focus handling comes from
 * FocusAwarePlayer through the overridden methods.
 */
package app.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import playback.PlaybackReportListener;

import com.selrabex.musicplayer.R;
import com.selrabex.musicplayer.customclass.Song;
import com.selrabex.musicplayer.sessions.AudioService.ServiceManager;

public final class PlaybackController extends FocusAwarePlayer {
    public MediaPlayer mediaPlayer;
    public Equalizer equalizer;
    public BassBoost bassBoost;
    public Virtualizer virtualizer;
    public SleepTimer sleepTimer;
    public boolean sleepTimerSet;
    /**
     * Set on each tick of the SleepTimer and cleared when it finishes.
     */
    public boolean timerRunning;
    public final Context appContext;
    public final PlaybackReportListener mediaSessionCallback;
    /**
     * Passed to onStateReported with the next report only; updateState resets it to false
     * afterwards.
     */
    public boolean forceNotify;
    public int playbackState;
    public String sourcePath;
    public Song currentSong;
    /**
     * Position reported in place of the player's own while it is zero or more; -1 means none. It
     * is cleared only when a PLAYING state is reported.
     */
    public int pendingPosition;
    /**
     * Reused across updates, so the custom action added once in the constructor stays in every
     * state it builds.
     */
    public final PlaybackStateCompat.Builder stateBuilder;
    /**
     * Set whenever STOPPED is reported; nothing in this class clears it.
     */
    public boolean stopRequested;

    public static final short[] presetWarm   = {500, 300, -200, 400, 400};
    public static final short[] presetSoft   = {300, 0, 0, 0, 300};
    public static final short[] presetFlat   = {0, 0, 0, 0, 0};
    public static final short[] presetBass   = {300, 0, 0, 200, -100};
    public static final short[] presetDeep   = {600, 0, 200, 400, 100};
    public static final short[] presetMid    = {500, 300, 0, 100, 300};
    public static final short[] presetTreble = {400, 100, 900, 300, 0};
    public static final short[] presetVocal  = {400, 200, -200, 200, 500};
    public static final short[] presetBright = {500, 300, -100, 300, 500};
    public static final short[] presetScoop  = {-100, 200, 500, 100, -200};

    public PlaybackController(Context context, final ServiceManager mediaSessionCallback) {
        super(context);
        this.stateBuilder = new PlaybackStateCompat.Builder();
        this.pendingPosition = -1;
        this.forceNotify = false;
        this.timerRunning = false;
        this.appContext = context.getApplicationContext();
        this.mediaSessionCallback = mediaSessionCallback;
        this.initPlayer();
        if (TextUtils.isEmpty("com.selrabex.musicplayer.PlaybackStateCompat.ACTION_STOP")) {
            throw new IllegalArgumentException("You must specify an action to build a CustomAction");
        }
        if (TextUtils.isEmpty("Close")) {
            throw new IllegalArgumentException("You must specify a name to build a CustomAction");
        }
        // Added once to the shared builder, so every state reported by updateState carries the
        // close action.
        final PlaybackStateCompat.CustomAction closeAction = new PlaybackStateCompat.CustomAction.Builder("com.selrabex.musicplayer.PlaybackStateCompat.ACTION_STOP", "Close", R.drawable.ic_close).build();
        this.stateBuilder.addCustomAction(closeAction);
    }

    @Override
    public final boolean isPlaying() {
        return this.mediaPlayer != null && this.mediaPlayer.isPlaying();
    }

    @Override
    public final void pause() {
        // play and pause act, and report a state, only when the player exists and its state really
        // changes, so repeated calls send no duplicate reports.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
            this.updateState(PlaybackStateCompat.STATE_PAUSED);
        }
    }

    @Override
    public final void play() {
        if (this.mediaPlayer != null && !this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.start();
            this.updateState(PlaybackStateCompat.STATE_PLAYING);
        }
    }

    @Override
    public final void setVolume(final float volume) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setVolume(volume, volume);
        }
    }

    public final void initPlayer() {
        // An existing player is reused; the effect checks below still run on every call.
        if (this.mediaPlayer == null) {
            (this.mediaPlayer = new MediaPlayer()).setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(final MediaPlayer mediaPlayer) {
                    // Completion goes to the callback before the paused state is reported, so the
                    // callback learns of the finished track first.
                    PlaybackController.this.mediaSessionCallback.onTrackCompleted();
                    PlaybackController.this.updateState(PlaybackStateCompat.STATE_PAUSED);
                }
            });
        }
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.appContext);
        // Each effect is created only when its preference switch is on and it does not exist yet,
        // on the player's audio session with priority 0. Failures while creating or configuring
        // are logged or ignored, so playback still works without the effect.
        if (defaultSharedPreferences.getBoolean("EQUALIZER_SWITCH", false) && this.equalizer == null) {
            Log.d("c", "onCreate: init Equalizer");
            try {
                (this.equalizer = new Equalizer(0, this.mediaPlayer.getAudioSessionId())).setEnabled(true);
                // Frequencies are in milliHertz: 60000 selects the band holding 60 Hz, and
                // 14000000 the band holding 14 kHz.
                this.setEqualizerBand(defaultSharedPreferences.getInt("SEEKBAR_60HZ", 0), 60000);
                this.setEqualizerBand(defaultSharedPreferences.getInt("SEEKBAR_230HZ", 0), 230000);
                this.setEqualizerBand(defaultSharedPreferences.getInt("SEEKBAR_910HZ", 0), 910000);
                this.setEqualizerBand(defaultSharedPreferences.getInt("SEEKBAR_3_6KHZ", 0), 3600000);
                this.setEqualizerBand(defaultSharedPreferences.getInt("SEEKBAR_14KHZ", 0), 14000000);
            }
            catch (RuntimeException ex) {
                Log.d("c", "onCreate: " + ex);
            }
        }
        if (defaultSharedPreferences.getBoolean("BASS_BOOST_SWITCH", false) && this.bassBoost == null) {
            try {
                (this.bassBoost = new BassBoost(0, this.mediaPlayer.getAudioSessionId())).setEnabled(true);
                // The stored seek position is cast to short and used directly as the strength.
                this.bassBoost.setStrength((short) defaultSharedPreferences.getInt("BASS_SEEK_POSITION", 0));
            }
            catch (IllegalArgumentException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
            catch (RuntimeException ex) {}
        }
        if (defaultSharedPreferences.getBoolean("VIRTUALIZER_SWITCH", false) && this.virtualizer == null) {
            try {
                (this.virtualizer = new Virtualizer(0, this.mediaPlayer.getAudioSessionId())).setEnabled(true);
                this.virtualizer.setStrength((short) defaultSharedPreferences.getInt("VIRTUALIZER_SEEK_POSITION", 0));
            }
            catch (IllegalArgumentException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
            catch (RuntimeException ex) {}
        }
    }

    /**
     * The flags are checked in order and only the first true one is acted on: (true, true, false)
     * releases only the equalizer. Releasing nulls the field, so enableEffects or initPlayer
     * creates the effect anew.
     */
    public final void releaseEffects(final boolean forEqualizer, final boolean forBassBoost, final boolean forVirtualizer) {
        if (forEqualizer) {
            if (this.equalizer != null) {
                this.equalizer.release();
                this.equalizer = null;
            }
        }
        else if (forBassBoost) {
            if (this.bassBoost != null) {
                this.bassBoost.release();
                this.bassBoost = null;
            }
        }
        else if (forVirtualizer && this.virtualizer != null) {
            this.virtualizer.release();
            this.virtualizer = null;
        }
    }

    /**
     * Follows the same first-true-flag rule as releaseEffects. An existing effect is only
     * re-enabled with its current settings; a missing one is created and configured from the
     * stored preferences, as in initPlayer.
     */
    public final void enableEffects(final boolean forEqualizer, final boolean forBassBoost, final boolean forVirtualizer) {
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.appContext);
        if (forEqualizer) {
            if (this.equalizer == null) {
                try {
                    (this.equalizer = new Equalizer(0, this.mediaPlayer.getAudioSessionId())).setEnabled(true);
                    this.setEqualizerBand(defaultSharedPreferences.getInt("SEEKBAR_60HZ", 0), 60000);
                    this.setEqualizerBand(defaultSharedPreferences.getInt("SEEKBAR_230HZ", 0), 230000);
                    this.setEqualizerBand(defaultSharedPreferences.getInt("SEEKBAR_910HZ", 0), 910000);
                    this.setEqualizerBand(defaultSharedPreferences.getInt("SEEKBAR_3_6KHZ", 0), 3600000);
                    this.setEqualizerBand(defaultSharedPreferences.getInt("SEEKBAR_14KHZ", 0), 14000000);
                }
                catch (RuntimeException ex) {
                    Log.d("c", "onCommand: " + ex);
                }
            }
            else {
                this.equalizer.setEnabled(true);
            }
        }
        else if (forBassBoost) {
            if (this.bassBoost == null) {
                try {
                    (this.bassBoost = new BassBoost(0, this.mediaPlayer.getAudioSessionId())).setEnabled(true);
                    this.bassBoost.setStrength((short) defaultSharedPreferences.getInt("BASS_SEEK_POSITION", 0));
                }
                catch (IllegalArgumentException | UnsupportedOperationException ex) {
                    ex.printStackTrace();
                }
                catch (RuntimeException ex) {}
            }
            else {
                this.bassBoost.setEnabled(true);
            }
        }
        else if (forVirtualizer) {
            if (this.virtualizer == null) {
                try {
                    (this.virtualizer = new Virtualizer(0, this.mediaPlayer.getAudioSessionId())).setEnabled(true);
                    this.virtualizer.setStrength((short) defaultSharedPreferences.getInt("VIRTUALIZER_SEEK_POSITION", 0));
                }
                catch (IllegalArgumentException | UnsupportedOperationException ex) {
                    ex.printStackTrace();
                }
                catch (RuntimeException ex) {}
            }
            else {
                this.virtualizer.setEnabled(true);
            }
        }
    }

    public final void stop() {
        // State is reported before releaseAll so the position comes from the live player; once the
        // player is null, the position would read 0.
        this.updateState(PlaybackStateCompat.STATE_STOPPED);
        this.releaseAll();
    }

    public final void releaseAll() {
        if (this.mediaPlayer != null) {
            // The field is nulled after release so isPlaying, play, pause and setVolume all treat
            // the player as gone.
            this.mediaPlayer.reset();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        if (this.equalizer != null) {
            this.equalizer.release();
            this.equalizer = null;
        }
        if (this.bassBoost != null) {
            this.bassBoost.release();
            this.bassBoost = null;
        }
        if (this.virtualizer != null) {
            this.virtualizer.release();
            this.virtualizer = null;
        }
    }

    // Maps a seek position 0..31 to a band level in millibels; 16 is flat.
    public final void setEqualizerBand(final int level, final int frequency) {
        try {
            // With no equalizer this call throws, and the catch below logs it, so callers never
            // see the failure.
            final short band = this.equalizer.getBand(frequency);
            // Out-of-range levels leave the band unchanged.
            if (level < 0 || level > 31) {
                return;
            }
            if (level == 16) {
                this.equalizer.setBandLevel(band, (short) 0);
            }
            else if (level < 16) {
                // Level 0 is pinned to -1500 mB, the same as level 1 gives, -(16 - 1) * 100; level
                // 8 gives -800 mB.
                if (level == 0) {
                    this.equalizer.setBandLevel(band, (short) (-1500));
                }
                else {
                    this.equalizer.setBandLevel(band, (short) (-((16 - level) * 100)));
                }
            }
            else {
                // Levels above 16 boost by 100 mB per step: level 20 gives +400 mB and level 31
                // gives +1500 mB.
                this.equalizer.setBandLevel(band, (short) ((level - 16) * 100));
            }
        }
        catch (Exception ex) {
            Log.d("c", "setEqualizerBand: " + ex);
        }
    }

    public final void updateState(final int playbackState) {
        this.playbackState = playbackState;
        if (playbackState == PlaybackStateCompat.STATE_STOPPED) {
            this.stopRequested = true;
        }
        final long position;
        // A pending position is reported as it is and kept through PAUSED, STOPPED or other states
        // until a PLAYING report uses it.
        if (this.pendingPosition >= 0) {
            position = this.pendingPosition;
            if (playbackState == PlaybackStateCompat.STATE_PLAYING) {
                this.pendingPosition = -1;
            }
        }
        else {
            // With the player released, the position is 0.
            position = (this.mediaPlayer == null) ? 0L : this.mediaPlayer.getCurrentPosition();
        }
        final int state = this.playbackState;
        long actions;
        // STOPPED, PAUSED and PLAYING each get their own fixed actions mask, and every other state
        // shares a fourth one.
        if (state != PlaybackStateCompat.STATE_STOPPED) {
            if (state != PlaybackStateCompat.STATE_PAUSED) {
                if (state != PlaybackStateCompat.STATE_PLAYING) {
                    actions = 2100279L;
                }
                else {
                    actions = 2100531L;
                }
            }
            else {
                actions = 2100277L;
            }
        }
        else {
            actions = 2100278L;
        }
        this.stateBuilder.setActions(actions);
        // Speed 1.0 with an elapsedRealtime timestamp lets session clients extrapolate the
        // position while the state is playing.
        this.stateBuilder.setState(state, position, 1.0f, SystemClock.elapsedRealtime());
        this.mediaSessionCallback.onStateReported(this.stateBuilder.build(), this.forceNotify);
        this.forceNotify = false;
    }
}
