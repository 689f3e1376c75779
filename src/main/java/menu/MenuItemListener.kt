/*
 * Handles drawer clicks, toolbar clicks, component creation and task continuation through one
 * object. Each branch casts target to the type it needs: a MainActivity for the drawer, an
 * AlbumSongFragment (kind 2) or a PlayScreenFragment (any other kind) for the toolbar, a Qualified
 * value or a plain value for the factory, and a CountDownLatch for the continuation. Most toolbar
 * and drawer handlers first fetch the activity's MediaControllerCompat and read the current
 * track's metadata. They then start an activity, send a session command, navigate, or run playlist
 * work in the view model. If an instance is called through an interface whose branch expects a
 * different target type, the cast throws ClassCastException.
 */
package menu

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ui.NavigationUI
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.crashlytics.internal.common.Utils
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.AlbumSongFragment
import com.selrabex.musicplayer.activities.EqualizerActivity
import com.selrabex.musicplayer.activities.MainActivity
import com.selrabex.musicplayer.activities.PlayScreenFragment
import com.selrabex.musicplayer.activities.TagAlbumEditActivity
import com.selrabex.musicplayer.activities.SongMembersMapper
import com.selrabex.musicplayer.playlist.Playlist
import app.lifecycle.args.ActionPlayScreenFragmentToTagEditFragment
import java.text.DecimalFormat
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import app.ui.DialogButtonClickListener
import app.ui.SongActions
import app.viewmodels.AddToPlaylistTask
import app.viewmodels.RemoveFromPlaylistTask
import app.viewmodels.FavoritePlaylistContinuation
import app.viewmodels.MemberOfFavoriteContinuation
import androidx.navigation.fragment.findNavController

/**
 * Shared listener and factory implementation; [kind] selects which handler body runs
 * and [target] is the object that body works on.
 */
class MenuItemListener(val kind: Int, val target: Any) :
    NavigationView.OnNavigationItemSelectedListener, Continuation<Any?, Any?>, p4.b_2.a_2,
    ComponentFactory<Any>, Toolbar.OnMenuItemClickListener {

    /**
     * Ignores kind and always casts target to MainActivity, so only instances built around that
     * activity can serve the drawer. Known ids run their own action first. Every item, known or
     * not, is then offered to NavigationUI, and the drawer is closed.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        return run {
                val mainActivity = target as MainActivity
                when (menuItem.itemId) {
                    R.id.drawer_sleep_timer -> {
                        // A null controller means the activity has no media session connection, so
                        // the timer click is dropped without feedback.
                        val mediaController: MediaControllerCompat? =
                            MediaControllerCompat.getMediaController(mainActivity)
                        if (mediaController != null) {
                            // Asks the session for the current timer. The receiver's Handler is
                            // bound to the main looper, so the result is delivered on the UI
                            // thread.
                            mediaController.sendCommand(
                                "command.get.timer",
                                Bundle(),
                                MainActivity.SleepTimerReceiver(mainActivity, Handler(Looper.getMainLooper()))
                            )
                        }
                    }

                    R.id.drawer_equalizer -> {
                        // The equalizer screen opens only when hasAudioPermission returns true;
                        // otherwise the click does nothing here.
                        if (mainActivity.hasAudioPermission()) {
                            mainActivity.startActivity(Intent(mainActivity, EqualizerActivity::class.java))
                        }
                    }

                    R.id.drawer_share_app -> {
                        // A plain-text ACTION_SEND with a fixed message. The system resolves which
                        // app receives it.
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra(
                            Intent.EXTRA_TEXT,
                            "Music player with premium colorful themes for FREE https://play.google.com/store/apps/details?id=com.example.musicplayer"
                        )
                        mainActivity.startActivity(intent)
                    }

                    R.id.drawer_ad -> {
                        // The package to promote comes from this activity's private preferences
                        // (mode 0) under the key "Ads", with a built-in fallback when the key was
                        // never written.
                        val string: String? =
                            mainActivity.getPreferences(0).getString("Ads", "com.example.twok48")
                        // The market: scheme needs an installed store app. When no app handles it,
                        // the ActivityNotFoundException is caught and the same listing opens over
                        // http instead.
                        try {
                            mainActivity.startActivity(
                                Intent(
                                    "android.intent.action.VIEW", Uri.parse(
                                        "market://details?id=$string"
                                    )
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            mainActivity.startActivity(
                                Intent(
                                    "android.intent.action.VIEW", Uri.parse(
                                        "http://play.google.com/store/apps/details?id=$string"
                                    )
                                )
                            )
                        }
                        val bundle = Bundle()
                        bundle.putString("app_name", string)
                    }

                    // Uses the same two-step open as the ad entry, this time for this app's own
                    // listing.
                    R.id.drawer_rate_app -> {
                        try {
                            mainActivity.startActivity(
                                Intent(
                                    "android.intent.action.VIEW", Uri.parse(
                                        "market://details?id=com.example.musicplayer"
                                    )
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            mainActivity.startActivity(
                                Intent(
                                    "android.intent.action.VIEW", Uri.parse(
                                        "http://play.google.com/store/apps/details?id=com.example.musicplayer"
                                    )
                                )
                            )
                        }
                    }

                    R.id.drawer_feedback -> {
                        SongActions.showFeedbackDialog(mainActivity)
                    }
                }
                // Runs after the switch for every item. An id that also names a navigation
                // destination therefore performs its action and then navigates as well.
                NavigationUI.onNavDestinationSelected(menuItem, mainActivity.navController)
                mainActivity.binding.drawerLayout.closeDrawers()
                // Returning false tells NavigationView not to show the clicked item as selected.
                false
            }
    }

    /**
     * kind is not consulted. The target must be an o4.d_2 or the cast throws, and the result of
     * its e() is returned unchanged.
     */
    override fun c(): Any? {
        return (target as o4.d_2).e()
    }

    /**
     * Kind 0 returns the same target object on every call, so all components created through it
     * share one instance. Any other kind expects a Qualified target.
     */
    override fun create(container: ComponentContainer): Any {
        return when (kind) {
            0 -> {
                target
            }

            else -> {
                val qualified = target as Qualified<*>
                // Builds a v7.e_2 from five values taken from container. The last value is looked
                // up with the Qualified key and must be an Executor, otherwise the cast throws
                // ClassCastException.
                v7.e_2(
                    container.a(Context::class.java),
                    container.a(e7.e_2::class.java).c(),
                    container.h(v7.f::class.java),
                    container.c(q8.g_2::class.java),
                    (container.b(qualified) as Executor)
                )
            }
        }
    }

    /**
     * Kind 2 serves the album-song toolbar and reacts only to search. Every other kind treats
     * target as a PlayScreenFragment.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        return when (kind) {
            2 -> {
                if (menuItem.itemId == R.id.action_search) {
                    val currentDestination = (target as AlbumSongFragment).findNavController().currentDestination
                    // Navigating only while the album-song screen is current keeps a repeated tap,
                    // or a click after the screen was left, from pushing search a second time.
                    if (currentDestination != null && currentDestination.id == R.id.albumSongFragment) {
                        (target as AlbumSongFragment).findNavController().navigate(R.id.searchFragment, null, null)
                    }
                }
                // Every click is reported as consumed, including ids other than search.
                true
            }

            else -> {
                if (menuItem.itemId == R.id.action_share) {
                    val mediaController: MediaControllerCompat? =
                        MediaControllerCompat.getMediaController(((target) as PlayScreenFragment).requireActivity())
                    // Sharing needs both a controller and track metadata. Without them the tap
                    // does nothing.
                    if (mediaController != null && mediaController.metadata != null) {
                        // If no installed app accepts the share intent, the exception is swallowed
                        // and the user sees nothing.
                        try {
                            ((target) as PlayScreenFragment).startActivity(
                                SongActions.createShareIntent(
                                    ((target) as PlayScreenFragment).requireActivity(),
                                    mediaController.metadata
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            // no app available to receive the share intent
                        }
                    }
                } else if (menuItem.itemId == R.id.action_equalizer) {
                    val activity: FragmentActivity = ((target) as PlayScreenFragment).requireActivity()
                    ((target) as PlayScreenFragment).startActivity(
                        Intent(
                            activity,
                            EqualizerActivity::class.java
                        )
                    )
                } else if (menuItem.itemId == R.id.action_favorite) {
                    val mediaController: MediaControllerCompat? =
                        MediaControllerCompat.getMediaController(((target) as PlayScreenFragment).requireActivity())
                    // The favourites playlist is fetched before metadata is checked at all. A null
                    // playlist ends handling with false, the only path in this method that reports
                    // a click as not handled.
                    val playlist =
                        utils.CoroutineBuilders.runBlocking(
                            FavoritePlaylistContinuation(
                                ((target) as PlayScreenFragment).getViewModel(),
                                null
                            )
                        ) as Playlist? ?: return false
                    if (mediaController != null && mediaController.metadata != null) {
                        // The song id is read as a long from the metadata's NUM_TRACKS key and
                        // looked up as a string. If no song matches, handling ends with true and
                        // the icon stays unchanged.
                        val songId = mediaController.metadata.getLong("android.media.metadata.NUM_TRACKS")
                        val song = SongActions.getSongById(
                            ((target) as PlayScreenFragment).requireActivity(),
                            songId.toString()
                        ) ?: return true
                        // Membership sets the direction of the toggle: a song already in
                        // favourites is removed, and any other song is added.
                        val isMember =
                            utils.CoroutineBuilders.runBlocking(
                                MemberOfFavoriteContinuation(
                                    ((target) as PlayScreenFragment).getViewModel(),
                                    playlist.id,
                                    song.id.toInt(),
                                    null
                                )
                            ) as Boolean
                        if (isMember) {
                            // The removal is launched in the view model's scope and is not
                            // awaited, so the icon below changes before the write completes.
                            utils.CoroutineBuilders.launch(
                                utils.AppHelpers.viewModelScope(((target) as PlayScreenFragment).getViewModel()),
                                null,
                                0,
                                RemoveFromPlaylistTask(
                                    ((target) as PlayScreenFragment).getViewModel(),
                                    SongMembersMapper.toMembers(song, playlist.id, 0),
                                    null
                                ),
                                3
                            )
                        } else {
                            // The current member count is passed to the mapper for the added row,
                            // where the removal path passes 0. For example, with 4 members the
                            // mapper receives 4.
                            val memberCount =
                                ((target) as PlayScreenFragment).getViewModel().playlistMemberCount(playlist.id)
                            utils.CoroutineBuilders.launch(
                                utils.AppHelpers.viewModelScope(((target) as PlayScreenFragment).getViewModel()),
                                null,
                                0,
                                AddToPlaylistTask(
                                    ((target) as PlayScreenFragment).getViewModel(),
                                    SongMembersMapper.toMembers(
                                        song,
                                        playlist.id,
                                        memberCount
                                    ),
                                    null
                                ),
                                3
                            )
                        }
                        // The icon shows the state after the toggle: a song that was a member gets
                        // the border icon, and one that was not gets the filled icon. binding is
                        // dereferenced with !!, so the fragment's view must exist.
                        val favoriteItem =
                            ((target) as PlayScreenFragment).binding!!.mainToolbar.menu.findItem(R.id.action_favorite)
                        favoriteItem?.setIcon(if (isMember) R.drawable.ic_favorite_border else R.drawable.ic_favorite)
                    }
                } else if (menuItem.itemId == R.id.action_queue) {
                    // Uses the same guard as search: the queue opens only while the play screen is
                    // the current destination.
                    val currentDestination = (target as PlayScreenFragment).findNavController().currentDestination
                    if (currentDestination != null && currentDestination.id == R.id.playScreenFragment) {
                        (target as PlayScreenFragment).findNavController().navigate(R.id.queueFragment, null, null)
                    }
                } else if (menuItem.itemId == R.id.action_sleep_timer) {
                    val mediaController: MediaControllerCompat? =
                        MediaControllerCompat.getMediaController(((target) as PlayScreenFragment).requireActivity())
                    if (mediaController != null) {
                        // The fragment's activity is cast to MainActivity, so this fragment must
                        // be hosted by MainActivity for the timer command to be sent.
                        mediaController.sendCommand(
                            "command.get.timer",
                            Bundle(),
                            MainActivity.SleepTimerReceiver(
                                ((target) as PlayScreenFragment).activity as MainActivity,
                                Handler(
                                    Looper.getMainLooper()
                                )
                            )
                        )
                    }
                } else if (menuItem.itemId == R.id.action_song_info) {
                    val mediaController: MediaControllerCompat? =
                        MediaControllerCompat.getMediaController(((target) as PlayScreenFragment).requireActivity())
                    // Without metadata no dialog appears, and the click still counts as handled.
                    val metadata: MediaMetadataCompat = mediaController?.metadata ?: return true
                    val contentResolver: ContentResolver =
                        ((target) as PlayScreenFragment).requireActivity().contentResolver
                    // title, artist, album, duration, size, year, genre
                    val info = arrayOfNulls<String>(7)
                    // Finds the MediaStore row whose _data column equals the metadata's MEDIA_URI
                    // string. The projection order fixes the column indexes read below, with _id
                    // at index 6 feeding the genre lookup.
                    val cursor: Cursor? =
                        contentResolver.query(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            arrayOf(
                                "title", "artist", "album", "duration", "_size",
                                "year", "_id"
                            ),
                            "_data =? ",
                            arrayOf<String?>(metadata.getString("android.media.metadata.MEDIA_URI")),
                            null
                        )
                    // With no matching row, every entry of info stays null and the dialog opens
                    // with blank fields.
                    if (cursor != null && cursor.moveToFirst()) {
                        info[0] = cursor.getString(0)
                        info[1] = cursor.getString(1)
                        info[2] = cursor.getString(2)
                        info[3] = SongActions.formatDuration(cursor.getLong(3))
                        val length = cursor.getLong(4)
                        val decimalFormat = DecimalFormat("0.00")
                        // The size is scaled by powers of 1024 and printed with two decimals. For
                        // example, 512000 bytes gives "500.00 KB" and 2621440 bytes gives "2.50
                        // MB". Sizes of 1024 GB or more are left blank.
                        if (length < 1048576.0f) {
                            info[4] = decimalFormat.format(length / 1024.0f) + " KB"
                        } else if (length < 1.0737418E9f) {
                            info[4] = decimalFormat.format(length / 1048576.0f) + " MB"
                        } else if (length < 1.0995116E12f) {
                            info[4] = decimalFormat.format(length / 1.0737418E9f) + " GB"
                        } else {
                            info[4] = ""
                        }
                        info[5] = cursor.getString(5)
                        val audioId = cursor.getInt(6)
                        // Genres are queried per audio id on the external volume. When a track has
                        // several genres, only the first row's name is shown.
                        val genreCursor: Cursor? =
                            ((target) as PlayScreenFragment).requireActivity().contentResolver.query(
                                MediaStore.Audio.Genres.getContentUriForAudioId(
                                    "external",
                                    audioId
                                ), arrayOf<String?>("name"),
                                null as String?,
                                null as Array<String?>?,
                                null as String?
                            )
                        // A single space is the default, so a track with no genre still gets a
                        // non-null value.
                        info[6] = " "
                        if (genreCursor != null) {
                            if (genreCursor.count > 0) {
                                genreCursor.moveToFirst()
                                info[6] = genreCursor.getString(0)
                            }
                            genreCursor.close()
                        }
                        // The genre cursor is closed inside its own branch and the main cursor
                        // here. The else branch closes a cursor that returned no rows.
                        cursor.close()
                    } else cursor?.close()
                    val dialog =
                        androidx.appcompat.app.AppCompatDialog(
                            ((target) as PlayScreenFragment).requireActivity(),
                            R.style.SleepTimerDialogTheme
                        )
                    dialog.setContentView(R.layout.song_info)
                    dialog.setTitle(
                        ((target) as PlayScreenFragment).requireActivity().getString(R.string.song_info)
                    )
                    dialog.findViewById<TextView>(R.id.info_dialog_trackname)?.text = info[0]
                    dialog.findViewById<TextView>(R.id.info_dialog_artist_name)?.text = info[1]
                    dialog.findViewById<TextView>(R.id.info_dialog_albumname)?.text = info[2]
                    // These four lookups use !!, so the song_info layout must contain these ids or
                    // the code throws before the dialog is shown.
                    dialog.findViewById<TextView>(R.id.info_dialog_duration)!!.text = info[3]
                    dialog.findViewById<TextView>(R.id.info_dialog_size)!!.text = info[4]
                    dialog.findViewById<TextView>(R.id.info_dialog_year)!!.text = info[5]
                    dialog.findViewById<TextView>(R.id.info_dialog_genrename)!!.text = info[6]
                    val button: Button = dialog.findViewById<Button>(R.id.song_info_button_ok)!!
                    button.setOnClickListener(DialogButtonClickListener(0, dialog))
                    dialog.show()
                } else if (menuItem.itemId == R.id.action_edit_song) {
                    val mediaController: MediaControllerCompat? =
                        MediaControllerCompat.getMediaController(((target) as PlayScreenFragment).requireActivity())
                    // Editing needs track metadata. Without it the click is consumed and nothing
                    // happens.
                    val metadata: MediaMetadataCompat = mediaController?.metadata ?: return true
                    val currentDestination = (target as PlayScreenFragment).findNavController().currentDestination
                    // Guards against navigating to the tag editor when the play screen is no
                    // longer the current destination.
                    if (currentDestination != null && currentDestination.id == R.id.playScreenFragment) {
                        // Looks up the song by the same NUM_TRACKS-derived id that the favourite
                        // toggle uses.
                        val song = SongActions.getSongById(
                            ((target) as PlayScreenFragment).requireActivity(),
                            metadata.getLong("android.media.metadata.NUM_TRACKS")
                                .toString()
                        )
                        // When the id matches no song in the library, the user stays on the play
                        // screen.
                        if (song != null) {
                            // The generated directions carry the whole song object as the
                            // navigation argument.
                            val tagEditDirections = ActionPlayScreenFragmentToTagEditFragment(song)
                            (target as PlayScreenFragment).findNavController().navigate(tagEditDirections)
                        }
                    }
                } else if (menuItem.itemId == R.id.action_edit_album) {
                    val mediaController: MediaControllerCompat? =
                        MediaControllerCompat.getMediaController(((target) as PlayScreenFragment).requireActivity())
                    // The album id is parsed from the metadata's media id string, so that string
                    // must be numeric or toLong throws NumberFormatException.
                    val metadata: MediaMetadataCompat = mediaController?.metadata ?: return true
                    // PlayScreenFragment.onActivityResult waits for request code 95.
                    ((target) as PlayScreenFragment).startActivityForResult(
                        Intent(((target) as PlayScreenFragment).requireActivity(), TagAlbumEditActivity::class.java)
                            .putExtra("album_name", metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM))
                            .putExtra("album_id", metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).toLong()),
                        95
                    )
                } else if (menuItem.itemId == R.id.action_set_as_ringtone) {
                    val mediaController: MediaControllerCompat? =
                        MediaControllerCompat.getMediaController(((target) as PlayScreenFragment).requireActivity())
                    val metadata: MediaMetadataCompat = mediaController?.metadata ?: return true
                    // An unknown song id ends handling before any settings check is made.
                    val currentSong =
                        SongActions.getSongById(
                            ((target) as PlayScreenFragment).requireActivity(),
                            metadata.getLong("android.media.metadata.NUM_TRACKS")
                                .toString()
                        ) ?: return true
                    // The ringtone is set only after checkWriteSettings returns true. When it
                    // returns false, nothing is changed here.
                    if (!SongActions.checkWriteSettings(((target) as PlayScreenFragment).requireActivity())) return true
                    SongActions.setAsRingtone(((target) as PlayScreenFragment).requireActivity(), currentSong)
                }
                // Every PlayScreenFragment item, including unrecognised ids, reports the click as
                // handled.
                true
            }
        }
    }

    /**
     * Ignores kind. target must be a CountDownLatch, which is passed with the finished task to
     * Utils.c, and that call's result becomes this continuation's result.
     */
    override fun then(task: Task<Any?>): Any? {
        return Utils.c(target as CountDownLatch, task)
    }
}
