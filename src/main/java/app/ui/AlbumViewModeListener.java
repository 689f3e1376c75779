package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.selrabex.musicplayer.R;

/**
 * Stores the chosen album view mode and refreshes the preference summary.
 */
public final class AlbumViewModeListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;
    public final Preference preference;

    public AlbumViewModeListener(SettingsFragment fragment, Preference preference) {
        super();
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int unset = SettingsFragment.UNSET_VALUE;
        Fragment settingsFragment = this.fragment;
        Context context = settingsFragment.u0();

        // Opens the same file and mode that PreferenceManager uses for the default preferences, so
        // other readers see this value.
        SharedPreferences preferences = context.getSharedPreferences(PreferenceManager.b(context), 0);

        // The dialog's "which" index is stored directly, so the order of album_view_option must
        // match the meaning of each mode.
        preferences.edit()
                .putInt("ALBUM_VIEW_MODE", which)
                .apply();

        Preference preference = this.preference;
        if (preference != null) {
            String[] options = com.selrabex.musicplayer.R().getStringArray(R.array.album_view_option);
            Context prefContext = settingsFragment.u0();
            SharedPreferences viewModePreferences = prefContext
                    .getSharedPreferences(PreferenceManager.b(prefContext), 0);
            // Re-reads the stored mode, defaulting to 1, and uses it as an index into the option
            // labels. The mode must stay within the array bounds.
            preference.A(options[viewModePreferences.getInt("ALBUM_VIEW_MODE", 1)]);
        }
    }
}
