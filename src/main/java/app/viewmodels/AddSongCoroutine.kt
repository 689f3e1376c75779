/*
 * Reloads one song by its id and appends it to the album's collected song list.
 */
package app.viewmodels

import com.selrabex.musicplayer.customclass.Song

suspend fun AlbumEditViewModel.addSong(song: Song) {

            val reloaded = songRepository.getSingleSongById(song.id)
            reloaded?.let {
                songList.add(it)
                // The list is published once it holds pendingCount songs, for example when the
                // third of three arrives.
                if (pendingCount == songList.size) {
                    songsLiveData.value = songList
                }
            }
        }
