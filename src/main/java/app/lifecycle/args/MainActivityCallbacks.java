package app.lifecycle.args;

import android.os.Build;

import com.google.android.gms.ads.nativead.NativeAd;
import com.selrabex.musicplayer.activities.MainActivity;
import com.selrabex.musicplayer.customclass.Song;

import app.viewmodels.DeleteSongCoroutine2;
import app.viewmodels.PlayShareViewModel;

/**
 * Handles the activity result for a pending deletion and keeps the loaded native ad.
 */
public final class MainActivityCallbacks implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, NativeAd.OnNativeAdLoadedListener {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        int currentThemeIndex = MainActivity.currentThemeIndex;

        MainActivity mainActivity = this.activity;

        aa.Intrinsics.checkNotNullParameter(mainActivity, "this$0");

        // Result code -1 is RESULT_OK; any other result leaves the pending song in place.
        if ((activityResult.getResultCode() == -1)) {
            PlayShareViewModel playShareViewModel = mainActivity.getMainViewModel();
            Song pendingSong = playShareViewModel.getPendingSong();
            if (pendingSong == null) return;

            // Clear pending song
            playShareViewModel.setPendingSong(null);
            Song song = pendingSong;

            // Above API 29 the view model observers handle removal; older versions delete
            // directly.
            if (Build.VERSION.SDK_INT > 29) {
                playShareViewModel.getSelectedSong().postValue(song);
                playShareViewModel.getDeletedSong().postValue(song);
            } else {
                utils.CoroutineBuilders.launch(utils.AppHelpers.viewModelScope(playShareViewModel),
                        null, 0,
                        new DeleteSongCoroutine2(song, playShareViewModel, null), 3);
            }
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        int currentThemeIndex = MainActivity.currentThemeIndex;
        MainActivity mainActivity = this.activity;
        aa.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        aa.Intrinsics.checkNotNullParameter(nativeAd, "ad");
        mainActivity.nativeAd = nativeAd;

        // An ad that arrives after the activity is destroyed is released at once to avoid a leak.
        if (mainActivity.isDestroyed()) {
            NativeAd nativeAdInstance = mainActivity.nativeAd;
            if (nativeAdInstance != null) {
                nativeAdInstance.destroy();
            }
        }
    }
}
