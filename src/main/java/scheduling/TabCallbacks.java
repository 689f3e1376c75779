/*
 * Implements six callback interfaces around one target that each method casts to its own type: a
 * MainActivity for consent updates, a ClientHealthMetricsStore for the critical section, a
 * CrashlyticsNativeComponentDeferredProxy for deferred handling, a RemoteConfig or
 * TaskCompletionSource for the two task continuations and a TabFragment for popup menu clicks. An
 * instance works only for the callback matching its target's type; the others throw
 * ClassCastException.
 */
package scheduling;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import callbacks.CallbackAdapter;

import com.google.android.gms.internal.ads.mo0;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.selrabex.musicplayer.activities.MainActivity;
import com.selrabex.musicplayer.activities.TabFragment;
import com.selrabex.musicplayer.databinding.TabScreenBinding;

import configs.ConfigContainer;

import consent.ConsentUpdateListener;

import consentflow.ConsentFormDismissListener;

import consentsdk.ThreadCheck;
import consentsdk.ConsentComponents;
import consentsdk.ConsentDependencies;
import consentsdk.ConsentError;
import consentsdk.ConsentFormConfig;
import consentsdk.ConsentFormLoader;
import consentsdk.ConsentFormRequest;
import consentsdk.InstanceProvider;

import handlers.IndexedCallback;

import inject.Deferred;
import inject.Provider;

import persistence.ClientHealthMetricsStore;
import persistence.PairedTaskContinuation;

import remoteconfig.RemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import synchronization.SynchronizationGuard;

import tasks.Continuation;
import tasks.SuccessContinuation;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.Tasks;

import app.ui.AllAlbumFragment;

public final class TabCallbacks implements SynchronizationGuard.CriticalSection, Deferred.DeferredHandler, Continuation, SuccessContinuation, ConsentUpdateListener, PopupMenu.OnMenuItemClickListener {

    public final Object target;

    public TabCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public final void onConsentUpdated() {
        MainActivity activity = (MainActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ConsentFormDismissListener dismissListener = new ConsentFormDismissListener(activity);
        // When ads can already be requested, no form is loaded: the dismiss listener is called at
        // once with null.
        if (ConsentComponents.from(activity).getConsentInformation().canRequestAds()) {
            dismissListener.onDismissed(null);
            return;
        }
        ConsentFormLoader formLoader = ConsentComponents.from(activity).getFormLoader();
        ThreadCheck.check();
        // Both outcome listeners are built around the same dismiss listener.
        CallbackAdapter successListener = new CallbackAdapter(activity, dismissListener, 8);
        IndexedCallback failureListener = new IndexedCallback(21, dismissListener);
        // getClass on a null formLoader throws NullPointerException here, before any form work.
        formLoader.getClass();
        ThreadCheck.check();
        ConsentFormConfig formConfig = (ConsentFormConfig) formLoader.formConfig.get();
        // Without a stored form config nothing is loaded, and the failure listener receives a
        // ConsentError with code 3 turned into a form error.
        if (formConfig == null) {
            failureListener.onFailure(new ConsentError(3, "No available form can be built.").toFormError());
        } else {
            CallbackAdapter builder = (CallbackAdapter) formLoader.builderProvider.provide();
            // The config is stored on the builder before the request is built from the builder's
            // owner and the same config.
            builder.extra = formConfig;
            ((ConsentFormRequest) ((InstanceProvider) new mo0((ConsentDependencies) builder.owner, formConfig).u).provide()).load(successListener, failureListener);
        }
    }

    @Override
    public final Object execute() {
        // Returns the loaded client metrics as the critical section's result.
        return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
    }

    @Override
    public final void handle(Provider provider) {
        // Passes the target proxy and the provider to the static
        // CrashlyticsNativeComponentDeferredProxy.a.
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
    }

    @Override
    public final Task then(Object obj) {
        RemoteConfig remoteConfig = (RemoteConfig) this.target;
        Void it = (Void) obj;
        final Task<ConfigContainer> fetchedTask = remoteConfig.fetchedConfigsCache.get();
        final Task<ConfigContainer> activatedTask = remoteConfig.activatedConfigsCache.get();
        // The fetched and activated cache tasks are combined; once the combined task finishes,
        // PairedTaskContinuation runs on remoteConfig.executor and receives both original tasks.
        return Tasks.whenAllComplete(fetchedTask, activatedTask).continueWithTask(remoteConfig.executor, new PairedTaskContinuation(remoteConfig, fetchedTask, activatedTask, 2));
    }

    @Override
    public final Object then(Task task) {
        // Hands the target completion source and the finished task to Utils.d and returns its
        // result.
        return Utils.d((TaskCompletionSource) this.target, task);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TabFragment fragment = (TabFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        TabScreenBinding binding = fragment.binding;
        // A null binding throws here rather than reaching the pager.
        Intrinsics.checkNotNull(binding);
        ViewPager2 viewPager2 = binding.pager;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.pager");
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        Fragment currentFragment = TabFragment.findCurrentFragment(viewPager2, childFragmentManager);
        // Only an AllAlbumFragment on the current page changes view mode, using the item's menu
        // order as the mode value; other pages ignore the choice.
        if (currentFragment instanceof AllAlbumFragment) {
            ((AllAlbumFragment) currentFragment).setViewMode(menuItem.getOrder());
        }
        // The item is checked and the click consumed whatever page is shown.
        menuItem.setChecked(true);
        return true;
    }
}
