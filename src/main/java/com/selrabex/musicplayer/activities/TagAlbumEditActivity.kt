/*
 * An activity that lets the user rename an album and choose a new cover image, writing both
 * through MediaStore. onCreate reads the theme, the album name and id from the intent, shows the
 * current art and observes two view-model streams. A gallery pick comes back through
 * onActivityResult, which stores the picked file's path in imagePath and previews it. The done
 * item either rewrites each song's album name through updateDb, or stores the new art through the
 * view model. On API 30 and above, the art is stored only after urisFlow emits, a write request is
 * shown and writeRequestLauncher receives RESULT_OK, so imagePath, albumId and albumName carry
 * state across these steps.
 */
package com.selrabex.musicplayer.activities

import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import android.preference.PreferenceManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.selrabex.musicplayer.R
import databinding.TagAlbumBinding
import app.ui.SongActions
import app.viewmodels.AlbumEditViewModel
import com.selrabex.musicplayer.sessions.ArtTarget

@Suppress("DEPRECATION")
class TagAlbumEditActivity : AppCompatActivity() {

    /**
     * File path of the picked image, set only after a successful gallery pick; null means no new
     * art was chosen, which the done handler checks.
     */
    internal var imagePath: String? = null
    /**
     * Stays 0 when the intent carries no album_id extra.
     */
    internal var albumId: Long = 0
    internal var albumName: String? = null
    private lateinit var binding: TagAlbumBinding
    private val viewModel: AlbumEditViewModel by viewModels()

    // Once write access to the album's songs is granted, store the picked artwork
    private val writeRequestLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            val path = imagePath
            // Copied into locals because the mutable properties cannot be smart-cast after the
            // null checks.
            val name = albumName
            if (result.resultCode == RESULT_OK && path != null && name != null) {
                viewModel.addAlbumToPlaylist(albumId, path, name)
            }
        }

    private lateinit var albumImage: ImageView
    private lateinit var albumEdit: AppCompatEditText
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.tag_album, null, false)
        binding = TagAlbumBinding.bind(view)
        setContentView(binding.root)
        // Falls back to index 38 when no theme has been saved yet.
        val prevIndex =
            getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(
                    this
                ), MODE_PRIVATE
            )
                .getInt("theme_index", 38)
        // Stored in MainActivity's shared field, so other screens see the same index.
        MainActivity.currentThemeIndex = prevIndex
        utils.AppHelpers.applyThemeBackground(this, prevIndex)
        albumName = intent.getStringExtra("album_name")
        albumId = intent.getLongExtra("album_id", 0)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.edit_album)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        albumEdit = binding.albumEdit
        albumImage = binding.albumImage
        binding.cancelTag.setOnClickListener { finish() }
        val colorRes = utils.AppHelpers.accentColorRes(this, prevIndex)
        val colorState = ContextCompat.getColorStateList(this, colorRes)
        binding.photoFab.backgroundTintList = colorState
        albumEdit.setText(albumName)
        val artworkUri =
            "content://media/external/audio/albumart".toUri()
        val uri = ContentUris.withAppendedId(artworkUri, albumId)
        fun loadAlbumArt() {

            // Skips the load once the activity is destroyed, since Glide rejects a destroyed
            // activity.
            if (isDestroyed) {
                return
            }
            val requestBuilder = Glide
                .with(this)
                .load(uri)
                .thumbnail(
                    Glide
                        .with(this)
                        .load(R.drawable.ic_audiotrack_white_48dp)
                )
            // Keying the cache on the album's date modified means that once updateDb bumps
            // DATE_MODIFIED, the art is fetched again instead of being served from Glide's cache.
            val dateModified = SongActions.getAlbumDateModified(this, albumId)
            val requestOptions = RequestOptions()
                .signature(ObjectKey(dateModified.toString()))
                .centerCrop()
            requestBuilder
                .apply(requestOptions)
                .into(object : ArtTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable) {
                        albumImage.setImageDrawable(resource)
                    }

                    override fun onLoadCleared(drawable: Drawable?) {
                    }
                })
        }
        loadAlbumArt()
        // Let the user pick a new cover image from the gallery
        val fABClickListener = View.OnClickListener {
            val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            // Request code 93 is the one onActivityResult hands to imgHandler.
            startActivityForResult(pickIntent, 93)
        }
        binding.photoFab.setOnClickListener(fABClickListener)
        viewModel
            .songsFlow
            .observe(this) {
                // songsFlow is observed only to log how many items it carries.
                Log.i(
                    "TagAlbumEditActivity",
                    "onCreate: size " + it.size
                )
            }

        fun requestWriteAccess(uris: List<Uri>) {
            // Below API 30 nothing is launched; the done handler stores the art directly there
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val intentSender =
                    MediaStore.createWriteRequest(contentResolver, uris).intentSender
                val intentSenderRequest =
                    IntentSenderRequest.Builder(intentSender).build()
                writeRequestLauncher.launch(intentSenderRequest)
            }
        }
        viewModel
            .urisFlow
            .observe(this) {
                // Every list the view model emits opens one system write request for those URIs.
                requestWriteAccess(it)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fun imgHandler(data: Intent) {
            val resultUri = data.data
            // The DATA column yields a file path, so imagePath holds that path rather than the
            // content URI.
            val filePath = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = contentResolver.query(resultUri!!, filePath, null, null, null)
            // A null or empty cursor leaves imagePath unchanged and shows a toast instead of a
            // preview.
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                imagePath =
                    cursor.getString(cursor.getColumnIndex(filePath[0]))
                cursor.close()
                if (isDestroyed) return
                val requestBuilder = Glide.with(this)
                    .load(resultUri)
                    .thumbnail(
                        Glide.with(this)
                            .load(R.drawable.ic_audiotrack_white_48dp)
                    )

                val requestOption =
                    requestBuilder.apply(RequestOptions().centerCrop())
                requestOption.into(object : ArtTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable) {
                        albumImage.setImageDrawable(resource)
                    }

                    // On failure, the image shows whatever drawable Glide hands back, possibly
                    // null.
                    override fun onLoadFailed(drawable: Drawable?) {
                        albumImage.setImageDrawable(drawable)
                    }

                    override fun onLoadCleared(drawable: Drawable?) {

                    }
                })

            } else {
                cursor?.close()
                Toast.makeText(this, getString(R.string.toast_image_failed), Toast.LENGTH_SHORT)
                    .show()
                return
            }

        }
        // A cancelled pick returns here, so super.onActivityResult is not reached for it.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // Only code 93 is handled; other request codes fall through to super.
            93 -> imgHandler(data!!)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.tag_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        fun updateDb() {
            val list: MutableList<Long> = ArrayList()
            // Collects the ids of every song in the album, ordered by track number, which sets the
            // order the updates run in.
            val cursor = contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                MediaStore.Audio.Media.ALBUM_ID + "=?",
                arrayOf(albumId.toString()),
                MediaStore.Audio.Media.TRACK
            )
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(
                        cursor.getLong(
                            cursor.getColumnIndex(MediaStore.Audio.Media._ID)
                        )
                    )
                }
                cursor.close()
            }

            // Each song gets the new album name and a fresh DATE_MODIFIED, which also changes the
            // art cache key used in onCreate.
            for (i in list) {
                // DATE_MODIFIED holds seconds
                val modifiedTime = System.currentTimeMillis() / 1000
                val dateUpdate = ContentValues()
                dateUpdate.put(MediaStore.Audio.Media.DATE_MODIFIED, modifiedTime)
                dateUpdate.put(MediaStore.Audio.Media.ALBUM, albumEdit.text.toString())
                val where = MediaStore.Audio.Media._ID + " =? "
                val idStr = i.toString()
                try {
                    contentResolver.update(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        dateUpdate,
                        where,
                        arrayOf(idStr)
                    )
                } catch (_: SecurityException) {
                    // Songs the app does not own can be written only once the user allows it: the
                    // request is shown, and done renames the album after that.
                    viewModel.requestUrisPermission(albumId)
                    // Leaves without notifying or finishing; songs updated before the exception
                    // keep the new name.
                    return
                }
            }
            // Notifies on the media root so observers of any MediaStore URI under it reload.
            contentResolver.notifyChange("content://media".toUri(), null)
            val resultIntent = Intent()
            resultIntent.putExtra("_album_name", albumEdit.text.toString())
            resultIntent.putExtra("_album_id", albumId)
            // The caller receives result code 95 with the new name under _album_name and the id
            // under _album_id.
            setResult(95, resultIntent)
            finish()
        }
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        if (item.itemId == R.id.action_done) {

            // With no picked image and an unchanged name there is nothing to save, so the item is
            // not consumed.
            if (imagePath == null) {
                if (albumEdit.text.toString() == albumName) return false
            }
            // When the name changed, only updateDb runs; the picked image is not passed on in this
            // branch.
            if (albumEdit.text.toString() != albumName) updateDb() else {
                // On API 30 and above the album's song URIs are fetched first so a write request
                // can be shown; the artwork is stored only from writeRequestLauncher after the
                // user grants it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    // Reaching this else means the name is unchanged, so the check above
                    // guarantees imagePath is set; the name text is never null, so matching it
                    // also means albumName is non-null, which is why both are asserted non-null
                    // here.
                    viewModel.requestUrisPermission(albumId)
                else viewModel.addAlbumToPlaylist(albumId, imagePath!!, albumName!!)
            }
            return true

        }
        return super.onOptionsItemSelected(item)
    }

}
