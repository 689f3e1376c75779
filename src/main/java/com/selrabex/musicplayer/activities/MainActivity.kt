/*
 * Hosts the main screen of the music player. It ties navigation, the drawer and the mini-player
 * footer to a media session reached through PlaybackConnection and the MediaControllerCompat
 * registered for this activity. Library and queue changes flow in as LiveData from shared view
 * models and go out to the player service as custom transport actions carrying Bundles of songs,
 * positions and queue names. Playback state and metadata flow back through
 * mediaControllerCallback, which redraws the footer and republishes them to the view models.
 * onCreate also requests ad consent, counts launches for a rating prompt, applies the saved theme,
 * and turns an ACTION_VIEW audio intent into a Song that is played once the session connects.
 */
package com.selrabex.musicplayer.activities

import android.Manifest
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.ResultReceiver
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.findNavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.preference.PreferenceManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.navigation.NavigationView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.selrabex.musicplayer.FirstFragment
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.customclass.Song
import com.selrabex.musicplayer.databinding.ActivityMusicBinding
import com.selrabex.musicplayer.databinding.SleepTimeDialogBinding
import com.selrabex.musicplayer.playlist.Playlist

import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import scheduling.ActivityCallbacks as ActivityResultHandler
import callbacks.ConsentUpdateListener
import menu.MenuItemListener as DrawerItemListener
import app.ui.SongActions as MediaUtils
import app.ui.RateAppClickListener as RateNowClickListener
import app.ui.ResetLaunchClickListener as RemindLaterClickListener
import app.ui.SleepTimerSeekListener as SleepTimerSeekBarListener
import app.ui.SleepTimerClickListener as SleepTimerStatusClickListener
import app.lifecycle.args.AdInitializationListener
import listeners.CreatePlaylistClickListener
import app.lifecycle.args.DialogDismissListener
import app.lifecycle.args.InputDialogClickListener as HideKeyboardClickListener
import app.lifecycle.args.MainActivityCallbacks as IntentSenderResultCallback
import app.lifecycle.args.MainDialogClickListener
import app.lifecycle.args.MainExitDialogListener
import app.lifecycle.args.OpenAppSettingsClickListener
import listeners.PlaylistMenuClickListener
import app.lifecycle.args.SongActionDialogListener as QueueAllSongsAction
import listeners.QueueLoadedObserver
import playback.PlaybackConnectionBase
import utils.AppHelpers
import support.ConsentFailureListener
import app.viewmodels.LibraryViewModel
import app.viewmodels.PlayShareViewModel
import app.viewmodels.PlaylistSongViewModel as PlaylistViewModel

/**
 * The activity is its own click listener, for the footer and its play button, and its own
 * destination listener, for footer visibility and screen-view analytics.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener,
  NavController.OnDestinationChangedListener {

  lateinit var binding: ActivityMusicBinding
  var actionMode: ActionMode? = null
  var isPlaying = false
  @JvmField var nativeAd: NativeAd? = null
  lateinit var appBarConfiguration: AppBarConfiguration
  lateinit var navController: NavHostController
  /**
   * Created in onCreate and tied to visibility: started in onStart (or after a permission grant)
   * and stopped in onStop.
   */
  @JvmField var playbackConnection: PlaybackConnection? = null
  /**
   * A Song resolved from an opened file or content URI, kept until PlaybackConnection.onConnected
   * can hand it to the service.
   */
  var pendingFileSong: Song? = null
  /**
   * Set whenever an ACTION_VIEW intent is processed, even if no song was resolved; onConnected
   * needs both this flag and a non-null song, and clears the flag after sending so the file is not
   * played again on reconnect.
   */
  var hasPendingFileSong = false

  private lateinit var navigationView: NavigationView
  @JvmField var consentInfo: ConsentInformation? = null
  /**
   * Marks MobileAds as initialized; getAndSet tests and sets the flag in one step, so this
   * activity initializes the SDK once however many paths reach it.
   */
  @JvmField val mobileAdsInitialized = AtomicBoolean(false)
  var interstitialAd: InterstitialAd? = null
  val mainViewModel: PlayShareViewModel by viewModels()
  /**
   * viewModels() keys a view model by its class by default, so this property and libraryViewModel
   * resolve to the same LibraryViewModel instance in this activity.
   */
  val queueViewModel: LibraryViewModel by viewModels()
  val playlistViewModel: PlaylistViewModel by viewModels()
  val libraryViewModel: LibraryViewModel by viewModels()

  /**
   * Both launchers are registered while the activity is being constructed, before it is started,
   * as the activity-result API requires.
   */
  val intentSenderLauncher = registerForActivityResult(
    ActivityResultContracts.StartIntentSenderForResult(), IntentSenderResultCallback(this)
  )
  val activityResultLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(5, this)
  )

  /**
   * Builds the screen in a fixed order: consent request, navigation, rating prompt, theme, footer
   * listeners and playback connection, then intent handling, drawer setup, LiveData observers, and
   * finally a possible ads start.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityMusicBinding.inflate(layoutInflater).apply { setContentView(root) }
    val params = ConsentRequestParameters.Builder().build()
    val consentInformation = UserMessagingPlatform.getConsentInformation(this)
    this.consentInfo = consentInformation
    // Consent is refreshed asynchronously; the ads check at the end of onCreate only reads
    // whatever consent state is already known at that point.
    consentInformation?.requestConsentInfoUpdate(
      this, params, ConsentUpdateListener(this), ConsentFailureListener()
    )

    val navHostFragment =
      supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_music) as NavHostFragment
    navController = navHostFragment.navController as NavHostController
    navController.addOnDestinationChangedListener(this)
    // Passing the root view as the drawer layout lets the navigation-up button open the drawer on
    // top-level destinations.
    appBarConfiguration = AppBarConfiguration(navController.graph, binding.root)

    // Rating prompt bookkeeping, skipped entirely once dontshowagain is set.
    val prefs = getSharedPreferences("apprater", MODE_PRIVATE)
    if (!prefs.getBoolean("dontshowagain", false)) {
      val editor = prefs.edit()
      // Each onCreate counts as a launch, so recreating the activity, for example on rotation,
      // also raises the count.
      val launchCount = prefs.getLong("launch_count", 0) + 1
      editor.putLong("launch_count", launchCount)
      // A stored 0 means no first-launch time has been recorded yet, so the current time is saved
      // on this run.
      var dateFirstLaunch = prefs.getLong("date_firstlaunch", 0)
      if (dateFirstLaunch == 0L) {
        dateFirstLaunch = System.currentTimeMillis()
        editor.putLong("date_firstlaunch", dateFirstLaunch)
      }
      // Both conditions must hold: at least 14 launches and at least 86,400,000 ms (24 h) since
      // the first launch. For example, a 14th launch made 20 hours after the first does not show
      // the dialog.
      if (launchCount >= 14 && System.currentTimeMillis() >= dateFirstLaunch + 1000 * 60 * 60 * 24) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Your 5 star rating on play store helps us to continue to work on the app and make things even better! :)")
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle("Show some love, Rate 5 star")
        // Both button listeners receive the same editor, so whatever they write goes through it.
        builder.setPositiveButton("Rate now", RateNowClickListener(this, editor))
        builder.setNeutralButton("Remind later", RemindLaterClickListener(editor))
        builder.setCancelable(false)
        builder.create().show()
      }
      // Commits the launch count and first-launch time whether or not the dialog was shown.
      editor.apply()
    }
    val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this)
    // The saved theme is also kept in the static currentThemeIndex, so onResume can tell when the
    // theme preference has changed.
    val themeIndex = defaultPrefs.getInt("theme_index", 38)
    currentThemeIndex = themeIndex
    AppHelpers.applyThemeBackground(this, themeIndex)
    binding.footer.root.setOnClickListener(this)
    binding.footer.imageButtonPlay.setOnClickListener(this)
    // Controller callbacks are registered at connect time; onDestroy unregisters the same callback
    // object.
    playbackConnection = PlaybackConnection(this)
    playbackConnection!!.connect(mediaControllerCallback)

    // An opened audio file is handled only when storage permission is already held; otherwise the
    // permission request starts and this intent is not processed on this launch.
    if (Intent.ACTION_VIEW == intent.action && intent.data != null) {
      val uri = intent.data!!
      if (requestAudioPermission()) {
        var fileSong: Song? = null
        // The first attempt works with content URIs from the media documents provider or the media
        // store, whose media store id can be read straight from the URI.
        if (uri.scheme != null && uri.authority != null && uri.scheme == ContentResolver.SCHEME_CONTENT) {
          var id: String? = null
          if (uri.authority == "com.android.providers.media.documents") {
            // A document id has the form type:id, so "audio:123" yields "123". An id with no colon
            // would throw here.
            id = DocumentsContract.getDocumentId(uri).split(":").toTypedArray()[1]
          } else if (uri.authority == "media") {
            // For media store URIs the last path segment is the numeric id, for example
            // ".../audio/media/57" gives "57".
            id = uri.lastPathSegment
          }
          if (id != null) {
            fileSong = MediaUtils.getSongById(this, id)
          }
        }
        // Fallback: find a file path for the URI, then look that path up in the media store to
        // build the Song.
        if (fileSong == null) {
          var file: File? = null
          // External storage document paths carry volume:relative, so
          // "/document/primary:Music/a.mp3" becomes File(external storage dir, "Music/a.mp3").
          if (uri.authority != null && uri.authority == "com.android.externalstorage.documents") {
            val sdCardLocation = Environment.getExternalStorageDirectory()
            file = File(sdCardLocation, uri.path!!.split(":".toRegex(), 2).toTypedArray()[1])
          }
          if (file == null) {
            var filePath: String? = null
            var cursor: Cursor? = null
            try {
              val projection = arrayOf(MediaStore.Audio.Media.DATA)
              // Asks the providing app for the DATA column; providers that reject it end up in the
              // catch block, and filePath stays null.
              cursor = contentResolver.query(uri, projection, null, null, null)
              if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                filePath = cursor.getString(columnIndex)
              }
            } catch (ex: Exception) {
              Log.e("", ex.toString())
            } finally {
              cursor?.close()
            }
            if (filePath != null) {
              file = File(filePath)
            }
          }
          // Last resort: treat the raw URI path as a file-system path.
          if (file == null && uri.path != null) {
            file = File(uri.path!!)
          }
          if (file != null) {
            val data = MediaStore.Audio.Media.DATA
            val filePath: String = file.absolutePath
            // Looks up the media store row whose DATA column equals the absolute path; when no row
            // matches, fileSong stays null.
            filePath.let { path ->
              val cursor = contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "$data=?",
                arrayOf(path),
                null
              )
              // Only the first matching row is used. Null artist and album become empty strings,
              // but a null title is kept as is.
              if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                val songPath =
                  cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                val albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
                val title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                val artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                val mediaArtist = artist ?: ""
                val duration =
                  cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID))
                val albumName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM))
                val album = albumName ?: ""
                val dateModified =
                  cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED))
                val year = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.YEAR))
                fileSong = Song(
                  id, albumId, title, album, mediaArtist, songPath, duration,
                  dateModified, year
                )
                cursor.close()
              } else cursor?.close()
            }
          }
        }
        // Stored rather than played now, because the media controller may not be connected yet.
        pendingFileSong = fileSong
        hasPendingFileSong = true
      }
    }

    NavigationUI.setupWithNavController(binding.navigationView, navController)
    navigationView = binding.navigationView

    // The drawer background follows the theme index: indices below the free drawer array's length
    // use that array directly, and higher ones map into the pro array.
    val drawerArray = resources.obtainTypedArray(R.array.theme_drawer_back)
    val freeLength = drawerArray.length()
    // The typed array is recycled on both branches; the pro array is recycled in its own branch.
    if (themeIndex < drawerArray.length()) {
      getNavigationView().setBackgroundResource(drawerArray.getResourceId(themeIndex, 0))
      drawerArray.recycle()
    } else {
      drawerArray.recycle()
      val drawerArrayPro = resources.obtainTypedArray(R.array.theme_pro_drawer)
      // Pro index is themeIndex minus the free length minus one; with 40 free drawers, theme index
      // 42 reads pro entry 1.
      getNavigationView().setBackgroundResource(drawerArrayPro.getResourceId(themeIndex - freeLength - 1, 0))
      drawerArrayPro.recycle()
    }
    // Null tint keeps the drawer icons in their own colours.
    getNavigationView().itemIconTintList = null
    // The drawer's ad group is removed from the menu.
    getNavigationView().menu.removeGroup(R.id.grop_ad)
    getNavigationView().setNavigationItemSelectedListener(DrawerItemListener(3, this))
    val navigationText: TextView? =
      getNavigationView().getHeaderView(0)?.findViewById(R.id.navigation_text)
    // Loads a custom header font from the app's assets.
    try {
      val typeface = Typeface.createFromAsset(assets, "gani.ttf")
      navigationText?.typeface = typeface
    } catch (e: RuntimeException) {
      // The header keeps its default font when the asset cannot be loaded
    }

    // A non-null IntentSender from the shared view model is launched for a result, which
    // IntentSenderResultCallback then receives.
    mainViewModel.intentSender.observe(this) { sender ->
      if (sender != null) {
        intentSenderLauncher.launch(IntentSenderRequest.Builder(sender).build())
      }
    }
    // A removed song is cleared from the LiveData first, so the observer does not act on it again,
    // and is then sent to the session as a removal command.
    mainViewModel.removedSong.observe(this) { song ->
      if (song != null) {
        mainViewModel.mutableRemovedSong.value = null
        val controller = MediaControllerCompat.getMediaController(this)
        val bundle = Bundle()
        // The removal command always carries position 0 along with the song itself.
        bundle.putInt("selected.position.removed", 0)
        bundle.putParcelable("com.selrabex.musicplayer.REMOVED_SONG", song)
        controller?.sendCommand("action.item.removed.queue", bundle, null)
      }
    }
    // A pending list of songs opens the create-playlist dialog; the value is cleared first so the
    // dialog opens once per request.
    mainViewModel.newPlaylistSongs.observe(this) { songs ->
      if (songs != null) {
        mainViewModel.mutableNewPlaylistSongs.value = null
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Create playlist")
        builder.setCancelable(true)
        val view = layoutInflater.inflate(R.layout.playlist_dialog, null)
        builder.setView(view)
        val editText = view.findViewById<EditText>(R.id.editText)
        editText.setText(getString(R.string.et_new_playlist))
        editText.hint = "Enter playlist name"
        // Focuses the name field and forces the soft keyboard open; both dialog buttons take the
        // InputMethodManager, so they can hide the keyboard again.
        editText.requestFocus()
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(
          InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY
        )
        builder.setPositiveButton(
          getString(android.R.string.ok),
          CreatePlaylistClickListener(editText, this, songs, inputMethodManager)
        )
        builder.setNegativeButton(
          getString(android.R.string.cancel),
          HideKeyboardClickListener(inputMethodManager, editText)
        )
        builder.show()
      }
    }
    // Replaces an edited song in each cached list, matching songs by file path.
    mainViewModel.refreshedSong.observe(this) { song ->
      Log.d("TAGTRACK", "onViewCreated: $song")
      if (song != null) {
        // Each list is copied before the change, and the copy is assigned back, so the LiveData
        // emits a new list object to its observers.
        val queueSongs = queueViewModel.mutableSongs.value?.let { ArrayList(it) }
        if (queueSongs != null) {
          // Only the first entry with the same path is replaced; a song not found (-1) leaves that
          // list untouched.
          val index = queueSongs.indexOfFirst { it.path == song.path }
          Log.d("TAG", "onViewCreated refreshTrack: $index")
          if (index != -1) {
            queueSongs[index] = song
            queueViewModel.mutableSongs.value = queueSongs
          }
        }
        val playlistSongs = playlistViewModel.mutableSongs.value?.let { ArrayList(it) }
        if (playlistSongs != null) {
          val index = playlistSongs.indexOfFirst { it.path == song.path }
          Log.d("TAG", "onViewCreated refreshTrack: $index")
          if (index != -1) {
            playlistSongs[index] = song
            playlistViewModel.mutableSongs.value = playlistSongs
          }
        }
        val librarySongs = libraryViewModel.mutableSongs.value?.let { ArrayList(it) }
        if (librarySongs != null) {
          val index = librarySongs.indexOfFirst { it.path == song.path }
          if (index != -1) {
            librarySongs[index] = song
            libraryViewModel.mutableSongs.value = librarySongs
          }
        }
        // Cleared after all three lists are updated so the same refresh is not applied twice.
        // Posted: set now, it would restart this dispatch with null before the tag editor sees the song.
        mainViewModel.mutableRefreshedSong.postValue(null)
      }
    }

    // Starts the ads SDK here only if consent already allows ads and no other path has started it.
    if (consentInfo?.canRequestAds() == true && !mobileAdsInitialized.getAndSet(true)) {
      MobileAds.initialize(this, AdInitializationListener(this))
    }
  }

  /**
   * Resets the static interstitial flag so a later instance may show an interstitial again, and
   * releases the controller callback, native ad and destination listener.
   */
  override fun onDestroy() {
    super.onDestroy()
    interstitialShown = false
    MediaControllerCompat.getMediaController(this)?.unregisterCallback(mediaControllerCallback)
    nativeAd?.destroy()
    navController.removeOnDestinationChangedListener(this)
  }

  /**
   * Handles the result of requestAudioPermission; only request code 12, the code that method uses,
   * is handled.
   */
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Only the first grant result is checked, which is the first permission in the requested array
    // for this SDK level.
    if (requestCode == 12) {
      if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        playbackConnection?.start()
        // On a grant, the service connection starts and the library screen, if it is the current
        // primary fragment, begins observing its data.
        val fragmentList =
          supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_music)
            ?.childFragmentManager?.primaryNavigationFragment
        if (fragmentList is FirstFragment) {
          fragmentList.observeData()
        }
      } else {
        // On a denial, a non-cancelable dialog offers the app settings or exit.
        val builder = AlertDialog.Builder(this)
        builder.setMessage(this.getText(R.string.dialog_permission_title))
        builder.setCancelable(false)
        builder.setPositiveButton(
          this.getText(R.string.go_to_settings), OpenAppSettingsClickListener(
            this
          )
        )
        builder.setNegativeButton(this.getText(R.string.exit), MainDialogClickListener(this, 0))
        builder.create().show()
      }
    }
  }

  /**
   * Reapplies the window and drawer backgrounds when the theme preference has changed since they
   * were last applied, for example after returning from the theme chooser.
   */
  override fun onResume() {
    super.onResume()
    val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this)
    val themeIndex = defaultPrefs.getInt("theme_index", 38)
    if (themeIndex != currentThemeIndex) {
      // Free and pro arrays are both obtained, and both are recycled on each branch.
      val themeArray = resources.obtainTypedArray(R.array.theme_array)
      val drawerArray = resources.obtainTypedArray(R.array.theme_drawer_back)
      val freeLength = themeArray.length()
      // Here the split uses the length of the free theme array, and the same index is read from
      // the free drawer array.
      if (themeIndex < freeLength) {
        window.decorView.setBackgroundResource(themeArray.getResourceId(themeIndex, 0))
        themeArray.recycle()

        getNavigationView().setBackgroundResource(drawerArray.getResourceId(themeIndex, 0))
        drawerArray.recycle()
      } else {
        themeArray.recycle()
        drawerArray.recycle()
        val themeArrayPro = resources.obtainTypedArray(R.array.theme_pro_array)
        val drawerArrayPro = resources.obtainTypedArray(R.array.theme_pro_drawer)
        // With 40 free themes, index 45 reads pro entry 4 from both pro arrays.
        window.decorView
          .setBackgroundResource(themeArrayPro.getResourceId(themeIndex - freeLength - 1, 0))
        getNavigationView().setBackgroundResource(drawerArrayPro.getResourceId(themeIndex - freeLength
           - 1, 0))
        themeArrayPro.recycle()
        drawerArrayPro.recycle()
      }
      // Recorded so the same theme is not reapplied on the next resume.
      currentThemeIndex = themeIndex
    }
  }

  /**
   * Connects to the playback service whenever the activity becomes visible and permission is held;
   * without permission, the request starts and onRequestPermissionsResult starts the connection on
   * grant.
   */
  override fun onStart() {
    super.onStart()
    if (requestAudioPermission()) {
      playbackConnection?.start()
    }
  }

  /**
   * Disconnects while the activity is not visible.
   */
  override fun onStop() {
    super.onStop()
    playbackConnection?.stop()
  }

  /**
   * Up navigation goes through the AppBarConfiguration, so on top-level destinations it opens the
   * drawer; otherwise it falls back to the default handling.
   */
  override fun onSupportNavigateUp(): Boolean {
    val controller = findNavController(R.id.nav_host_fragment_content_music)
    return controller.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
  }

  /**
   * On the library start screen, Back asks for exit confirmation instead of leaving; on other
   * screens it navigates back normally.
   */
  override fun onBackPressed() {
    val currentView = navController.currentDestination
    if (currentView != null && currentView.id == R.id.FirstFragment) {
      val dialog = AlertDialog.Builder(this).apply {
        setView(R.layout.exit_dialog)
        setPositiveButton("No", DialogDismissListener(0))
        setNegativeButton("Yes", MainExitDialogListener(this@MainActivity))
      }.show()
      // If a native ad has loaded, it is shown inside the exit dialog's template view.
      if (nativeAd != null) {
        val adView = dialog.findViewById<TemplateView>(R.id.adView)
        val styles = NativeTemplateStyle.Builder().build()
        adView?.setStyles(styles)
        adView?.setNativeAd(nativeAd)
        adView?.visibility = View.VISIBLE
      }
    } else {
      super.onBackPressed()
    }
  }

  /**
   * The footer opens the player screen, and the footer button toggles play and pause based on the
   * last reported playback state.
   */
  override fun onClick(v: View) {
    val controller = MediaControllerCompat.getMediaController(this)
    when (v.id) {
      R.id.footer -> {
        val ad = interstitialAd
        // The interstitial is shown at most once until onDestroy resets the static flag;
        // navigation happens either way.
        if (ad != null && !interstitialShown) {
          interstitialShown = true
          ad.show(this)
        }
        navController.navigate(R.id.playScreenFragment, null, null)
      }

      R.id.imageButton_play -> if (isPlaying) {
        controller?.transportControls?.pause()
      } else {
        controller?.transportControls?.play()
      }
    }
  }

  /**
   * Keeps the footer visible only where a mini-player belongs, and logs a Firebase screen_view for
   * each destination.
   */
  override fun onDestinationChanged(
    controller: NavController,
    destination: NavDestination,
    arguments: Bundle?
  ) {
    // The footer is hidden on the player, search, settings, theme chooser and about screens.
    binding.footer.root.visibility = if (navController.currentDestination?.id == R.id.playScreenFragment
      || navController.currentDestination?.id == R.id.searchFragment || navController.currentDestination?.id == R.id
        .settingsFragment || navController.currentDestination?.id == R.id.themeChooserFragment ||
      navController.currentDestination?.id == R.id.aboutFragment
    ) View.GONE else View.VISIBLE
    // Assumes every destination is either a fragment or a dialog-fragment destination; any other
    // type fails the cast.
    val screenClass = if (controller.currentDestination is FragmentNavigator.Destination) {
      (controller.currentDestination as FragmentNavigator.Destination).className
    } else {
      (controller.currentDestination as DialogFragmentNavigator.Destination).className
    }
    val bundle = Bundle()
    // The destination label becomes the screen name, so an unlabeled destination logs "null".
    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, destination.label.toString())
    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
    val firebaseAnalytics = FirebaseAnalytics.getInstance(this@MainActivity)
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
  }

  /**
   * Asks before deleting one song; the OK listener receives the song and carries out the action.
   */
  fun confirmDeleteSong(song: Song) {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(resources.getString(R.string.dialog_title_delete))
    builder.setMessage(resources.getString(R.string.dialog_msg_delete))
    builder.setCancelable(true)
    builder.setPositiveButton(resources.getString(android.R.string.ok), QueueAllSongsAction(this, song))
    builder.setNegativeButton(resources.getString(android.R.string.cancel), null)
    builder.show()
  }

  /**
   * Sends the songs to be inserted after the current track, in the same song-list extra used for
   * queue additions.
   */
  fun addToPlayNext(songs: ArrayList<Song>?) {
    val bundle = Bundle()
    bundle.putParcelableArrayList("song.queue.name", songs)
    sendMediaAction(bundle, "action.play.next")
  }

  fun addToQueue(songs: ArrayList<Song>?) {
    val bundle = Bundle()
    bundle.putParcelableArrayList("song.queue.name", songs)
    sendMediaAction(bundle, "action.add.queue")
  }

  /**
   * Read access means READ_MEDIA_AUDIO from API 33 up, READ_EXTERNAL_STORAGE on API 23–32, and is
   * granted at install time below API 23.
   */
  fun hasAudioPermission(): Boolean {
    return if (Build.VERSION.SDK_INT >= 33) {
      ContextCompat.checkSelfPermission(
        this, Manifest.permission.READ_MEDIA_AUDIO
      ) == PackageManager.PERMISSION_GRANTED
    } else if (Build.VERSION.SDK_INT < 23) {
      true
    } else {
      this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }
  }

  /**
   * Returns true when audio access is already held; otherwise it starts a request with code 12 and
   * returns false, and the outcome arrives in onRequestPermissionsResult.
   */
  fun requestAudioPermission(): Boolean {
    // Requests only when neither READ_EXTERNAL_STORAGE nor READ_MEDIA_AUDIO is granted; holding
    // either one counts as access.
    if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
      && checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
      val permsToRequest: Array<String>
      // The permissions requested depend on the API level: write and read on 24–28, read and media
      // location on 29–32, audio and media location from 33 up, and write and read on API 23, the
      // remaining case.
      if (24 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 29) {
        permsToRequest =
          arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
      } else if (29 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 33) {
        permsToRequest = arrayOf(
          Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION)
      } else if (Build.VERSION.SDK_INT >= 33) {
        permsToRequest = arrayOf(
          Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.ACCESS_MEDIA_LOCATION)
      } else {
        permsToRequest =
          arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
      }
      // Code 12 is the code onRequestPermissionsResult checks for.
      ActivityCompat.requestPermissions(this, permsToRequest, 12)
      return false
    }
    return true
  }

  /**
   * Replaces the session queue with songs, starts at position, tags the queue with currentQueue,
   * then asks the session to play.
   */
  fun playSongs(songs: ArrayList<Song>, position: Int, currentQueue: String) {
    val bundle = Bundle()
    bundle.putInt("selected.position", position)
    bundle.putString("current.queue.name", currentQueue)
    bundle.putParcelableArrayList("song.queue.name", songs)
    sendMediaAction(bundle, "action.all.songs")
    val controller = MediaControllerCompat.getMediaController(this)
    controller?.transportControls?.play()
  }

  /**
   * Same as playSongs starting at position 0, but an empty list only shows a toast, so an empty
   * queue is never sent.
   */
  fun playAllSongs(songs: ArrayList<Song>, currentQueue: String) {
    if (songs.isEmpty()) {
      Toast.makeText(this, getString(R.string.no_songs), Toast.LENGTH_SHORT).show()
      return
    }
    val bundle = Bundle()
    bundle.putInt("selected.position", 0)
    bundle.putString("current.queue.name", currentQueue)
    bundle.putParcelableArrayList("song.queue.name", songs)
    sendMediaAction(bundle, "action.all.songs")
    val controller = MediaControllerCompat.getMediaController(this)
    controller?.transportControls?.play()
  }

  /**
   * Every queue command in this activity goes to the service as a custom transport action; when no
   * controller is attached yet, the action is dropped.
   */
  fun sendMediaAction(extras: Bundle, action: String) {
    val controller = MediaControllerCompat.getMediaController(this)
    controller?.transportControls?.sendCustomAction(action, extras)
  }

  /**
   * Lets fragments bind their own toolbar to the shared navigation controller and the drawer.
   */
  fun setupToolbar(toolbar: Toolbar) {
    NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration)
  }

  /**
   * Keeps the started mode so other code can finish it; onDestroyActionMode clears it again.
   */
  fun startActionMode() {
    actionMode = startSupportActionMode(actionModeCallback)
  }

  fun getNavigationView(): NavigationView {
    return navigationView
  }

  /**
   * One shared callback instance serves every multi-select action mode.
   */
  val actionModeCallback = ActionModeCallback()

  /**
   * Acts on the songs selected in mainViewModel while multi-select is active.
   */
  inner class ActionModeCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
      val menuInflater = mode.menuInflater
      menuInflater.inflate(R.menu.selected_menu, menu)
      return true
    }

    // Edit tag, set as ringtone and delete are hidden in multi-select, so their click branches
    // below are reached only if the items are shown again.
    override fun onPrepareActionMode(
      actionMode: ActionMode,
      menu: Menu
    ): Boolean {
      val editTagItem = menu.findItem(R.id.menu_edit_tag)
      editTagItem.isVisible = false
      val ringToneItem = menu.findItem(R.id.action_set_as_ringtone)
      ringToneItem.isVisible = false
      val deleteItem = menu.findItem(R.id.menu_mode_delete)
      deleteItem.isVisible = false
      return false
    }

    // Each action reads mainViewModel.selectedSongs at click time and hands it to the session or a
    // helper.
    override fun onActionItemClicked(actionMode: ActionMode, menuItem: MenuItem): Boolean {
      val controller = MediaControllerCompat.getMediaController(
        this@MainActivity
      )
      when (menuItem.itemId) {
        R.id.menu_mode_play_next -> {
          val bundle = Bundle()
          bundle.putParcelableArrayList("song.queue.name", mainViewModel.selectedSongs)
          controller?.transportControls?.sendCustomAction("action.play.next", bundle)
          return true
        }
        R.id.menu_mode_add_to_queue -> {
          val bundle = Bundle()
          bundle.putParcelableArrayList("song.queue.name", mainViewModel.selectedSongs)
          controller?.transportControls?.sendCustomAction("action.add.queue", bundle)
          return false
        }
        R.id.menu_mode_share_song -> {
          MediaUtils.shareSongs(this@MainActivity, mainViewModel.selectedSongs)
          return true
        }
        // Builds a popup listing a "new" entry and then every existing playlist, anchored on the
        // search action when present, or on the root view otherwise.
        R.id.menu_mode_add_to_playlist -> {
          val context = ContextThemeWrapper(this@MainActivity, R.style.PopupMenu)
          val anchor: View? = findViewById<View?>(R.id.action_search)
          val popupMenu = PopupMenu(context, anchor ?: binding.root)
          val playlists = mainViewModel.getAllPlaylists()
          val playlistName = getString(R.string.new_)
          // A placeholder playlist at index 0 stands for creating a new playlist, so the menu item
          // id equals the index in playlists, and existing playlists start at id 1.
          playlists.add(0, Playlist(playlistName, 0))
          for (i in playlists.indices) {
            popupMenu.menu.add(Menu.NONE, i, Menu.NONE, playlists[i].name)
          }
          popupMenu.setOnMenuItemClickListener(PlaylistMenuClickListener(controller, this@MainActivity, playlists))
          popupMenu.show()
          return true
        }
        // Asks for confirmation before the listener carries out the delete.
        R.id.menu_mode_delete -> {
          val builderDelete = AlertDialog.Builder(this@MainActivity)
          builderDelete.setTitle(resources.getString(R.string.dialog_title_delete))
          builderDelete.setMessage(resources.getString(R.string.dialog_msg_delete))
          builderDelete.setCancelable(true)
          builderDelete.setPositiveButton(
            resources.getString(
              android.R.string.ok
            ), MainDialogClickListener(this@MainActivity, 1))
          builderDelete.setNegativeButton(resources.getString(android.R.string.cancel), null)
          builderDelete.show()
          return true
        }
        // Uses only the first selected song, and only after the write-settings check passes.
        R.id.action_set_as_ringtone -> {
          if (MediaUtils.checkWriteSettings(this@MainActivity)) {
            MediaUtils.setAsRingtone(this@MainActivity, mainViewModel.selectedSongs[0])
          }
          return true
        }
      }
      return false
    }

    // Ending the mode, by an action or by dismissal, clears all three selection collections and
    // signals selectionCleared so list screens can reset their checked state.
    override fun onDestroyActionMode(mode: ActionMode) {
      mainViewModel.run {
        selectedSongs.clear()
        selectedPositions.clear()
        selectedIds.clear()
        selectionCleared.value = true
      }
      actionMode = null
    }
  }

  /**
   * Receives the session's playback state and metadata, mirrors them into mainViewModel, and
   * redraws the footer.
   */
  val mediaControllerCallback = object : MediaControllerCompat.Callback() {
    override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
      mainViewModel.playbackState.value = state
      // Only STATE_PLAYING counts as playing; buffering, paused and any other state show the play
      // icon.
      isPlaying = state.state == PlaybackStateCompat.STATE_PLAYING
      if (isPlaying) {
        binding.footer.imageButtonPlay.setImageResource(R.drawable.ic_pause_white_36dp)
      } else {
        binding.footer.imageButtonPlay.setImageResource(R.drawable.ic_play_arrow_white_36dp)
      }

      // When the session reports an empty queue, pendingQueueRestore alternates on each report,
      // and an observer that loads the saved queue through QueueLoadedObserver is attached on
      // every second report, starting with the first.
      val controller = MediaControllerCompat.getMediaController(this@MainActivity)
      val isQueueEmpty = controller?.queue?.isEmpty() == true

      if (controller != null && controller.queue != null && isQueueEmpty) {
        // An empty queue is reported twice in a row; only the first report loads the saved queue
        if (pendingQueueRestore) {
          pendingQueueRestore = false
        } else {
          pendingQueueRestore = true
          queueViewModel.songs.observe(this@MainActivity, QueueLoadedObserver(this@MainActivity))
        }
      }
    }

    // Updates the footer title, artist and circular album art for the current track.
    override fun onMetadataChanged(metadata: MediaMetadataCompat) {
      mainViewModel.metadata.value = metadata
      val mediaUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
      // The footer stores the current media URI in the title's tag, so repeated metadata for the
      // same track skips the redraw and the image reload.
      if (mediaUri != null && mediaUri == binding.footer.songName.tag) return
      binding.footer.apply {
        songName.text = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
        songName.tag = mediaUri
        artistName.text = metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
        val sArtworkUri = "content://media/external/audio/albumart".toUri()
        val mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        val albumArtUri = ContentUris.withAppendedId(sArtworkUri, mediaId!!.toLong())
        // Glide must not be started for a destroyed activity.
        if (!isDestroyed) {
          // While the art loads, the note drawable, sized square to the image height, is shown as
          // a thumbnail.
          val height = albumImage.height
          Glide.with(this@MainActivity).load(albumArtUri)
            .thumbnail(Glide.with(this@MainActivity)
              .load(R.drawable.ic_audiotrack_white_48dp)
              .apply(RequestOptions.overrideOf(height, height)))
            .apply(RequestOptions.circleCropTransform()
              .signature(ObjectKey(java.lang.Long.valueOf(
                metadata.getString(MediaMetadataCompat.METADATA_KEY_AUTHOR))))
              .override(albumImage.width, albumImage.height))
            .into(albumImage)
        }
      }
    }

    // Queue changes are not handled by the footer.
    override fun onQueueChanged(queue: MutableList<MediaSessionCompat.QueueItem>) {
    }
  }

  /**
   * Toggled by onPlaybackStateChanged on each empty-queue report, and decides which of those
   * reports attaches the queue-loading observer.
   */
  var pendingQueueRestore = false

  /**
   * Connection to the playback service that plays a pending opened file as soon as a controller is
   * available.
   */
  inner class PlaybackConnection(context: Context) :
    PlaybackConnectionBase(context) {
    /**
     * Sends the file's Song under the from-file action once, and clears the flag so reconnecting
     * after onStop and onStart does not replay it.
     */
    override fun onConnected(mediaController: MediaControllerCompat) {
      if (!this@MainActivity.hasPendingFileSong || this@MainActivity.pendingFileSong == null) return
      val bundle = Bundle()
      bundle.putParcelable("player.song.metadata.from.file", this@MainActivity.pendingFileSong)
      mediaController.transportControls.sendCustomAction("action.play.from.file", bundle)
      this@MainActivity.hasPendingFileSong = false
    }

    /**
     * Browse results are not used here.
     */
    override fun onChildrenLoaded(parentId: String, children: ArrayList<MediaBrowserCompat.MediaItem>) {
    }
  }

  /**
   * Static state that outlives any one activity instance.
   */
  companion object {
    /**
     * Theme index last applied to the window; compared in onResume against the preference.
     */
    @JvmField
    var currentThemeIndex: Int = 0
    /**
     * Allows one interstitial per activity lifetime; set when the footer shows an ad and reset in
     * onDestroy.
     */
    @JvmField
    var interstitialShown = false
  }

  /**
   * Receives a reply to a sleep-timer status request and opens the sleep-timer dialog for the
   * current state.
   */
  class SleepTimerReceiver(activity: MainActivity, handler: Handler) : ResultReceiver(handler) {
    /**
     * A weak reference means a late reply does not keep a finished activity in memory; if the
     * activity is gone, the reply is ignored.
     */
    val activityRef: WeakReference<MainActivity> = WeakReference(activity)
    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
      super.onReceiveResult(resultCode, resultData)
      val activity = activityRef.get()
      // Only result code 33 opens the dialog; any other code is ignored.
      if (resultCode == 33) {
        val isTimeActive = resultData.getBoolean("is.timer.running")
        if (activity != null) {
          val controller = MediaControllerCompat.getMediaController(activity)
          val dialog = AppCompatDialog(activity, 0)
          val dialogBinding = SleepTimeDialogBinding.inflate(activity.layoutInflater)
          val cancel = dialogBinding.timeButtonCancel
          val status = dialogBinding.timeButtonStatus
          val timeLeft = dialogBinding.timeLeft
          val seekbar = dialogBinding.timeSeekBar
          val timeSetup = dialogBinding.timeTitle
          dialog.setContentView(dialogBinding.root)
          val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
          // The saved sleep time in minutes fills the counter, the title text and the seek bar; it
          // defaults to 0 when nothing is saved.
          val timeToSleep = prefs.getInt("SLEEP_TIME", 0)
          timeLeft.text = timeToSleep.toString()
          timeSetup.text = activity.getString(R.string.dialog_sleep_after) + " " + timeToSleep + " " +
            activity.getString(R.string.dialog_sleep_minute)
          seekbar.progress = timeToSleep
          // While the timer is running, the duration controls are disabled and the status button
          // offers to disable it; otherwise they are enabled and the button offers to enable it.
          if (isTimeActive) {
            dialog.setTitle(activity.getString(R.string.sleep_timer_enable))
            seekbar.isEnabled = false
            timeSetup.isEnabled = false
            status.text = activity.getString(R.string.disable)
          } else {
            dialog.setTitle(activity.getString(R.string.sleep_timer_disable))
            timeSetup.isEnabled = true
            seekbar.isEnabled = true
            status.text = activity.getString(R.string.enable)
          }
          cancel.setTextColor(Color.BLACK)
          // Cancel only hides the dialog, without dismissing it.
          cancel.setOnClickListener { dialog.hide() }
          // The status listener toggles the timer through the controller using the seek bar's
          // value, and the seek listener keeps the counter and title in step while dragging.
          status.setOnClickListener(
            SleepTimerStatusClickListener(status, activity, controller, seekbar, timeSetup, dialog))
          seekbar.setOnSeekBarChangeListener(
            SleepTimerSeekBarListener(activity, timeLeft, timeSetup))
          dialog.show()
        }
      }
    }
  }
}
