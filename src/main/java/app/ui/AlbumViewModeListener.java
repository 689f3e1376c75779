/*
 * Dialog click handler for the album view mode setting. It saves the clicked item index under
 * ALBUM_VIEW_MODE in the default shared preferences, then reads it back to show the matching label
 * from album_view_option as the preference's summary.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.selrabex.musicplayer.R;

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
        Context context = fragment.requireContext();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        preferences.edit()
                .putInt("ALBUM_VIEW_MODE", which)
                .apply();

        if (preference != null) {
            String[] options = fragment.getResources().getStringArray(R.array.album_view_option);
            Context prefContext = fragment.requireContext();
            SharedPreferences viewModePreferences = PreferenceManager
                    .getDefaultSharedPreferences(prefContext);
            // The index is read back instead of reusing which. apply() updates the in-memory
            // preferences at once, so this shows the new choice. It falls back to index 1 if the
            // key is absent.
            preference.setSummary(options[viewModePreferences.getInt("ALBUM_VIEW_MODE", 1)]);
        }
    }
}
