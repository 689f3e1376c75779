package app.ui;

import callback.Callback;
import callback.Result;

/**
 * Ignores the result.
 */
public final class SilentCallback implements Callback.Listener {

    @Override
    public final void onResult(Result result) {
        int unset = SettingsFragment.UNSET_VALUE;
    }
}
