/*
 * Lists the folders that hold audio files and the songs inside one of them, querying MediaStore on
 * the IO dispatcher. getFolders groups the audio rows of the Files table by their PARENT id and
 * builds one Folder per parent, using that parent id as the Folder id. getSongsFromFolder takes
 * such an id, lists the audio files under it and looks each one up by path in the Audio.Media
 * table to fill a Song. On the normal path every cursor opened here is closed before the method
 * returns.
 */
package com.selrabex.musicplayer.repository

import android.annotation.SuppressLint
import android.app.Application
import android.content.ContentResolver
import android.provider.MediaStore
import android.util.Log
import com.selrabex.musicplayer.customclass.Folder
import com.selrabex.musicplayer.customclass.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileRepository(application: Application) {

    private val resolver: ContentResolver = application.contentResolver

    /**
     * Folders appear in the order their first file shows up in the title-sorted scan. parentIds
     * records only parents that produced a Folder, so a parent whose first file has no path is
     * queried again for each later file it holds. Each new parent costs one extra query.
     */
    @SuppressLint("Range")
    suspend fun getFolders(): ArrayList<Folder> {
        val parentIds: HashSet<Int> = hashSetOf()
        val folderList: ArrayList<Folder> = arrayListOf()
        withContext(Dispatchers.IO) {
            val uri = MediaStore.Files.getContentUri("external")
            val cursor = resolver.query(
                uri,
                arrayOf(MediaStore.Files.FileColumns.PARENT),
                MediaStore.Files.FileColumns.MEDIA_TYPE + " = " + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO,
                null,
                MediaStore.Files.FileColumns.TITLE
            )
            if (cursor != null) {
                Log.d("FileRepository", "getFolders: cursor Count " + cursor.count)
                if (cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        var parent: Folder?
                        val parentId = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.PARENT))
                        // The inner query counts every audio file under this parent, and that
                        // count becomes songNo; its first row by title supplies the folder name.
                        if (!parentIds.contains(parentId)) {
                            val audio = resolver.query(
                                uri,
                                null,
                                MediaStore.Files.FileColumns.MEDIA_TYPE + " = " + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO + " AND " + MediaStore.Files.FileColumns.PARENT + " = " + parentId,
                                null,
                                MediaStore.Files.FileColumns.TITLE
                            )
                            var folderItem: Folder? = null
                            if (audio != null) {
                                if (audio.count > 0) {
                                    audio.moveToFirst()
                                    // The name is the last directory of the first file's path:
                                    // /Music/Rock/a.mp3 loses /a.mp3 to give /Music/Rock, and then
                                    // Rock is kept. A null path leaves folderItem null, so no
                                    // Folder is added and the parent is not recorded.
                                    val allPath: String? = audio.getString(audio.getColumnIndex(MediaStore.Audio.Media.DATA))
                                    val nameWithPath: String? = allPath?.substringBeforeLast("/")
                                    val name: String? = nameWithPath?.substringAfterLast("/")

                                    name?.let {
                                        folderItem = Folder(name = name, songNo = audio.count, id = parentId)
                                    }
                                }
                                audio.close()
                            }
                            parent = folderItem
                            if (parent != null) {
                                folderList.add(parent)
                                parentIds.add(parentId)
                            }
                        }
                    }
                }

                cursor.close()
            }

        }
        return folderList
    }

    /**
     * folderId is a PARENT value as set by getFolders and is written into the selection as a
     * number. Songs come back in the title order of the Files table. Each file costs one extra
     * Audio.Media query, and a file with no matching Audio.Media row is left out.
     */
    @SuppressLint("Range")
    suspend fun getSongsFromFolder(folderId: Int): ArrayList<Song> {
        val songsList = ArrayList<Song>()
        withContext(Dispatchers.IO) {
            // First get the file paths from the folder
            val filesUri = MediaStore.Files.getContentUri("external")
            val selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " = " + 
                          MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO + " AND " + 
                          MediaStore.Files.FileColumns.PARENT + " = " + folderId
            val filesCursor = resolver.query(
                filesUri,
                null,
                selection,
                null,
                MediaStore.Files.FileColumns.TITLE
            )
            // A null cursor or an empty result yields an empty list; the else branch still closes
            // an empty but non-null cursor.
            if (filesCursor != null && filesCursor.count > 0) {
                while (filesCursor.moveToNext()) {
                    val filePath = filesCursor.getString(filesCursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                    
                    // Now query the audio table for this specific file
                    val audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    // Only the first Audio.Media row with the same DATA path is used.
                    val audioCursor = resolver.query(
                        audioUri,
                        null,
                        MediaStore.Audio.Media.DATA + "=?",
                        arrayOf(filePath),
                        null
                    )
                    
                    audioCursor?.let { cursor ->
                        if (cursor.count > 0) {
                            cursor.moveToFirst()
                            // Indexes are looked up by name because the projection is null and
                            // every column comes back.
                            val dataIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)
                            val albumIdIndex = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)
                            val titleIndex = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)
                            val artistIndex = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)
                            val durationIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
                            val idIndex = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
                            val artistIdIndex = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID)
                            val albumIndex = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM)
                            val modifiedIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)
                            val yearIndex = cursor.getColumnIndex(MediaStore.Audio.Media.YEAR)
                            
                            val mData = cursor.getString(dataIndex)
                            val mAlbumId = cursor.getLong(albumIdIndex)
                            // A null title, artist or album becomes an empty string, so Song never
                            // receives null for these three.
                            val mTitle = cursor.getString(titleIndex) ?: ""
                            val mArtist = cursor.getString(artistIndex) ?: ""
                            val mDuration = cursor.getLong(durationIndex)
                            val mId = cursor.getLong(idIndex)
                            val mArtistId = cursor.getLong(artistIdIndex)
                            val mAlbum = cursor.getString(albumIndex) ?: ""
                            val mModified = cursor.getLong(modifiedIndex)
                            val mYear = cursor.getInt(yearIndex)

                            songsList.add(
                                Song(
                                    id = mId,
                                    mAlbumId = mAlbumId,
                                    mTitle = mTitle,
                                    mAlbum = mAlbum,
                                    mArtist = mArtist,
                                    mData = mData, 
                                    mDuration = mDuration,
                                    mDateModified = mModified,
                                    mYear = mYear
                                )
                            )
                        }
                        cursor.close()
                    }
                }
                filesCursor.close()
            } else filesCursor?.close()
        }
        return songsList
    }
}
