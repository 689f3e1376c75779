/*
 * Handles the confirm button of the dialog that makes a new playlist from an album's selected
 * songs. It creates the playlist and waits for its id. It then turns each selected adapter
 * position into a Members entry with a running position and starts an asynchronous insert. Last,
 * it shows a count toast. The keyboard is hidden and the dialog closed in every case.
 */
package app.lifecycle.args;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.selrabex.musicplayer.R;
import com.selrabex.musicplayer.activities.AlbumSongFragment;
import com.selrabex.musicplayer.activities.SongMembersMapper;
import com.selrabex.musicplayer.customclass.Song;
import com.selrabex.musicplayer.playlist.Members;
import com.selrabex.musicplayer.playlist.Playlist;

import app.viewmodels.AddAllToPlaylistCoroutine;
import app.viewmodels.AlbumSongViewModel;
import app.viewmodels.CreateAlbumPlaylistCoroutine;
import ui.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AddToPlaylistClickListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final AlbumSongFragment fragment;
    public final InputMethodManager inputMethodManager;

    public AddToPlaylistClickListener(EditText input, AlbumSongFragment fragment, InputMethodManager inputMethodManager) {
        this.input = input;
        this.fragment = fragment;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(inputMethodManager, "$imm");

        // The typed name is used as it is, with no trimming or empty check here.
        String playlistName = input.getText().toString();

        AlbumSongViewModel albumViewModel = fragment.getAlbumViewModel();
        Playlist playlist = new Playlist(playlistName, 1, 0);

        // -1 means the playlist was not created
        Number playlistId = (Number) utils.CoroutineBuilders.runBlocking(new CreateAlbumPlaylistCoroutine(albumViewModel, playlist, null));
        // The result is cast to Number, so the coroutine must return a numeric id or a
        // ClassCastException follows.
        long id = playlistId.longValue();

        if (id != -1L) {
            ArrayList<Members> memberList = new ArrayList<>();
            BaseListAdapter baseListAdapter = fragment.adapter;
            List indexList = (baseListAdapter != null) ? baseListAdapter.getSelectedPositions() : null;
            // A fragment with no adapter yields a null list, and this check then throws
            // NullPointerException.
            Intrinsics.checkNotNull(indexList);

            ArrayList selectedSongs = new ArrayList<>();
            for (Integer index : (List<Integer>) indexList) {
                // The song list is read again on each pass. A null list throws, and an index past
                // its end throws IndexOutOfBoundsException.
                Object songs = fragment.getAlbumViewModel().getSongsView().getValue();
                Intrinsics.checkNotNull(songs);
                List songList = (List) songs;

                Intrinsics.checkNotNull(index);
                selectedSongs.add(songList.get(index.intValue()));
            }

            // Positions start at 0 and follow selection order: selected indexes [4, 1] give song 4
            // position 0 and song 1 position 1.
            int position = 0;

            for (Object songObj : selectedSongs) {
                int nextPosition = position + 1;

                // The position only turns negative after int overflow, and throwIndexOverflow then
                // throws.
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                memberList.add(SongMembersMapper.toMembers((Song) songObj, (int) id, position));
                position = nextPosition;
            }

            AlbumSongViewModel albumViewModel2 = fragment.getAlbumViewModel();
            int size = memberList.size();

            // The insert runs in the view model's scope, so the toast below can appear before the
            // members are stored.
            utils.CoroutineBuilders.launch(utils.AppHelpers.viewModelScope(albumViewModel2), null, 0, new AddAllToPlaylistCoroutine(albumViewModel2, (int) id, size, memberList, null), 3);

            Context context = fragment.requireContext();
            int songCount = memberList.size();

            // Only a count of exactly 1 gives "song". For example, 3 selected songs give "3 songs
            // " followed by the added_to_playlist string, and 0 gives "0 songs ...".
            String songWord = ((songCount == 1) ?
                    "song" : "songs");
            String addedToPlaylist = context.getString(R.string.added_to_playlist);
            String message = songCount + " " + songWord + " " + addedToPlaylist;

            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        // Runs whether or not the playlist was created, so a failed create still closes the dialog
        // and the keyboard.
        inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
        dialog.dismiss();
    }
}
