/*
 * Wraps a subclass's playback in audio focus handling: start requests focus, registers a receiver
 * for the becoming-noisy broadcast and plays, while release gives focus back, unregisters the
 * receiver and pauses. The focus listener reacts to focus changes by pausing through release,
 * resuming through start, or changing volume through the abstract setVolume. The resumeOnFocus
 * flag is shared by release and the listener: while it is true, release keeps focus so that a
 * later gain can resume playback. Subclasses supply play, pause, isPlaying and setVolume.
 */
package app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public abstract class FocusAwarePlayer {
    public static final IntentFilter becomingNoisyFilter;
    public final FocusChangeListener focusListener;
    public final BroadcastReceiver noisyReceiver;
    public final AudioManager audioManager;
    public final Context context;
    /**
     * Lets start register noisyReceiver only once and release unregister it only when it is
     * registered, since unregistering a receiver that is not registered throws.
     */
    public boolean registered;
    /**
     * True after a transient loss paused playback; release then keeps focus, and the next gain
     * restarts playback through start.
     */
    public boolean resumeOnFocus;

    public abstract void setVolume(final float volume);

    public abstract void play();

    public abstract void pause();

    public abstract boolean isPlaying();

    public FocusAwarePlayer(final Context context) {
        this.registered = false;
        this.noisyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // The broadcast arrives when output is about to move to the speaker, for example
                // when headphones are unplugged; playback is released only if something is
                // actually playing.
                if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()) && FocusAwarePlayer.this.isPlaying()) {
                    FocusAwarePlayer.this.release();
                }
            }
        };
        this.resumeOnFocus = false;
        this.context = context.getApplicationContext();
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        this.focusListener = new FocusChangeListener();
    }

    public final void start() {
        // Requests the music stream with a lasting gain. Playback starts only if the request is
        // granted.
        if (this.audioManager.requestAudioFocus(this.focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (!this.registered) {
                this.context.registerReceiver(this.noisyReceiver, FocusAwarePlayer.becomingNoisyFilter);
                this.registered = true;
            }
            this.play();
        }
    }

    public final void release() {
        // During a transient loss focus stays held, so the system can still deliver the matching
        // gain to focusListener.
        if (!this.resumeOnFocus) {
            this.audioManager.abandonAudioFocus(this.focusListener);
        }
        if (this.registered) {
            this.context.unregisterReceiver(this.noisyReceiver);
            this.registered = false;
        }
        this.pause();
    }

    static {
        becomingNoisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    }

    public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
        @Override
        public final void onAudioFocusChange(final int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN: {
                    // A gain after a transient loss restarts playback; a gain after ducking, with
                    // playback still running, restores full volume from 0.2.
                    if (FocusAwarePlayer.this.resumeOnFocus && !FocusAwarePlayer.this.isPlaying()) {
                        FocusAwarePlayer.this.start();
                    } else if (FocusAwarePlayer.this.isPlaying()) {
                        FocusAwarePlayer.this.setVolume(1.0f);
                    }
                    // Cleared after either branch, so a later gain with no preceding transient
                    // loss only adjusts volume.
                    FocusAwarePlayer.this.resumeOnFocus = false;
                    break;
                }
                // On permanent loss, focus is abandoned here. resumeOnFocus is set before release
                // so release does not abandon focus a second time, and cleared after it, since no
                // gain follows.
                case AudioManager.AUDIOFOCUS_LOSS: {
                    FocusAwarePlayer.this.audioManager.abandonAudioFocus(this);
                    FocusAwarePlayer.this.resumeOnFocus = false;
                    if (FocusAwarePlayer.this.isPlaying()) {
                        FocusAwarePlayer.this.resumeOnFocus = true;
                        FocusAwarePlayer.this.release();
                        FocusAwarePlayer.this.resumeOnFocus = false;
                    }
                    break;
                }
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                    if (FocusAwarePlayer.this.isPlaying()) {
                        // Set before release so that release keeps focus and the gain case can
                        // resume.
                        FocusAwarePlayer.this.resumeOnFocus = true;
                        FocusAwarePlayer.this.release();
                    }
                    break;
                }
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                    // Ducking lowers both channels to 20% without pausing; the gain case brings
                    // them back to 1.0.
                    FocusAwarePlayer.this.setVolume(0.2f);
                    break;
                }
                default:
                    break;
            }
        }
    }
}
