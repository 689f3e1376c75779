/*
 * Receives two callbacks for the main activity: an activity result that finishes the removal of a
 * pending song, and the arrival of a loaded native ad. Both read or write state held on the
 * activity and its view model.
 */
package app.lifecycle.args;

import android.app.Activity;
import android.os.Build;

import com.google.android.gms.ads.nativead.NativeAd;
import com.selrabex.musicplayer.activities.MainActivity;
import com.selrabex.musicplayer.customclass.Song;

import app.viewmodels.PerformSongDeleteCoroutine;
import app.viewmodels.PlayShareViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityCallbacks implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, NativeAd.OnNativeAdLoadedListener {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Any result other than RESULT_OK leaves the pending song in place.
        if ((result.getResultCode() == Activity.RESULT_OK)) {
            PlayShareViewModel playShareViewModel = activity.getMainViewModel();
            Song pendingSong = playShareViewModel.getPendingSong();
            // With no pending song, an OK result does nothing.
            if (pendingSong == null) return;

            // Clear pending song
            playShareViewModel.setPendingSong(null);

            // On API levels above 29 the song is only posted to the selected and deleted LiveData
            // values. On 29 and below, PerformSongDeleteCoroutine is launched instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                playShareViewModel.getSelectedSong().postValue(pendingSong);
                playShareViewModel.getDeletedSong().postValue(pendingSong);
            } else {
                utils.CoroutineBuilders.launch(utils.AppHelpers.viewModelScope(playShareViewModel),
                        null, 0,
                        new PerformSongDeleteCoroutine(pendingSong, playShareViewModel, null), 3);
            }
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(nativeAd, "ad");
        // The ad is stored before the lifecycle check, so the field keeps it even if it is
        // destroyed below.
        activity.nativeAd = nativeAd;

        // An ad that arrives after the activity is destroyed is destroyed at once and never shown.
        if (activity.isDestroyed()) {
            NativeAd nativeAdInstance = activity.nativeAd;
            if (nativeAdInstance != null) {
                nativeAdInstance.destroy();
            }
        }
    }
}
