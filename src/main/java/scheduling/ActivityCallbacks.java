/*
 * Lets one class serve six callback interfaces by holding a single target object that each method
 * casts to the type it needs, such as a MainActivity for activity results or an Uploader for a
 * critical section. Only execute reads kind, to choose between its two behaviours. An instance
 * registered for one callback must carry a target of that callback's type, or the cast throws
 * ClassCastException.
 */
package scheduling;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.selrabex.musicplayer.FirstFragment;
import com.selrabex.musicplayer.R;
import com.selrabex.musicplayer.activities.ArtistSongFragment;
import com.selrabex.musicplayer.activities.MainActivity;
import com.selrabex.musicplayer.activities.TabFragment;

import androidx.navigation.NavDestination;

import com.selrabex.musicplayer.activities.MainActivity.PlaybackConnection;

import kotlin.jvm.internal.Intrinsics;

import support.Callback;

import synchronization.SynchronizationGuard;

import transport.TransportContext;

import java.util.Iterator;
import androidx.navigation.fragment.NavHostFragment;

public final class ActivityCallbacks implements SynchronizationGuard.CriticalSection, Callback, AnalyticsEventLogger, Toolbar.OnMenuItemClickListener, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {

    /**
     * 0 selects the Uploader metrics reset in execute; any other value selects the WorkInitializer
     * rescheduling.
     */
    public final int kind;

    public final Object target;

    public ActivityCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        MainActivity activity = (MainActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Work happens only when the permission is now held; otherwise the result leads to no
        // action.
        if (activity.hasAudioPermission()) {
            PlaybackConnection connection = activity.playbackConnection;
            if (connection != null) {
                connection.connect();
            }
            // Null-safe walk from the nav host to its primary navigation fragment: if the host or
            // child manager is missing, currentFragment stays null and the instanceof test fails.
            Fragment currentFragment = null;
            FragmentManager childManager = null;
            Fragment hostFragment = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_music);
            if (hostFragment != null) {
                childManager = hostFragment.getChildFragmentManager();
            }
            if (childManager != null) {
                currentFragment = childManager.getPrimaryNavigationFragment();
            }
            // Only a FirstFragment that is the current navigation screen re-observes its data; any
            // other screen is left alone.
            if (currentFragment instanceof FirstFragment) {
                ((FirstFragment) currentFragment).observeData();
            }
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        TabFragment fragment = (TabFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Positions 0 to 3 get tab titles from string resources, and any other position keeps this
        // single space; for example, position 2 gives tab_artists.
        String string = " ";
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                    } else {
                        string = fragment.getString(R.string.tab_recently_added);
                    }
                } else {
                    string = fragment.getString(R.string.tab_artists);
                }
            } else {
                string = fragment.getString(R.string.tab_albums);
            }
        } else {
            string = fragment.getString(R.string.tab_all_songs);
        }
        // A content description already on the tab is kept, otherwise the title is copied; the
        // single space counts as non-empty, so an unknown position gets a one-space description.
        if (TextUtils.isEmpty(tab.getContentDescription()) && !TextUtils.isEmpty(string)) {
            tab.view.setContentDescription(string);
        }
        // setText also refreshes the tab's view.
        tab.setText(string);
    }

    @Override
    public final Object execute() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((Uploader) obj).clientHealthMetricsStore.resetClientMetrics();
                return null;
            // Every kind other than 0 lands here; the target must then be a WorkInitializer, and
            // each context is scheduled with attempt number 1.
            default:
                // Reschedule every context that still has pending events.
                WorkInitializer initializer = (WorkInitializer) obj;
                Iterator it = initializer.eventStore.loadActiveContexts().iterator();
                while (it.hasNext()) {
                    initializer.workScheduler.schedule((TransportContext) it.next(), 1);
                }
                return null;
        }
    }

    @Override
    public final void logEvent(String str, Bundle bundle) {
        // Forwards the target proxy, event name and bundle to the static AnalyticsDeferredProxy.b.
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) this.target, str, bundle);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ArtistSongFragment fragment = (ArtistSongFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (menuItem.getItemId() == R.id.action_search) {
            NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
            // Navigates to search only while the artist song screen is the current destination; a
            // null destination or any other screen leaves navigation untouched.
            if (destination != null && destination.getId() == R.id.artistSongFragment) {
                NavHostFragment.findNavController(fragment).navigate(R.id.searchFragment, null, null);
            }
        }
        // Returns true for every item, so the click counts as handled even when nothing happened.
        return true;
    }
}
