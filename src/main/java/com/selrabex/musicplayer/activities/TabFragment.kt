/*
 * Hosts a four-page swipeable tab screen with a tab strip, a toolbar and a floating action button,
 * where the visible page decides which toolbar items show and whether the button appears.
 * onViewCreated wires the pager adapter, tab mediator, page callback and menu, then restores the
 * last page index from the activity-scoped view model. onDestroyView stores that index back and
 * releases the binding. The button and the result handler both find the visible child fragment by
 * its pager tag and read from its adapter or view model, and the shuffle action hands that page's
 * songs to the hosting activity in a bundle.
 */
package com.selrabex.musicplayer.activities

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.customclass.Album
import com.selrabex.musicplayer.customclass.Song
import com.selrabex.musicplayer.databinding.TabScreenBinding
import com.selrabex.musicplayer.ui.AppThemeUtils
import com.selrabex.musicplayer.ui.TabConfigurator
import com.selrabex.musicplayer.ui.MenuClickListener
import app.ui.songs.SongsFragment
import app.ui.AllAlbumFragment
import app.ui.AllArtistFragment
import app.ui.SongListFragment
import app.viewmodels.PlayShareViewModel
import app.ui.SongActions as AlbumUtils
import androidx.fragment.app.activityViewModels

class TabFragment : Fragment(), View.OnClickListener {
    /**
     * Created in onViewCreated with the view lifecycle and cleared in onDestroyView, so it exists
     * only while the view does.
     */
    private var pagerAdapter: FragmentAdapter? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every !! access in this class assumes
     * it is called within that window.
     */
    @JvmField var binding : TabScreenBinding? = null
    /**
     * Scoped to the activity, so the page index kept in playlistCount survives this fragment's
     * view being destroyed and recreated.
     */
    private val viewModel: PlayShareViewModel by activityViewModels()



    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult: $requestCode $resultCode")
        if (requestCode == 95 && data != null) {
            val fragment = findCurrentFragment(binding!!.pager, childFragmentManager)
            if (fragment is AllAlbumFragment) {
                val albumName = data.getStringExtra("_album_name")!!
                val albumId = data.getLongExtra("_album_id", 0)
                val context = requireContext()
                var album: Album? = null
                val contentResolver = context.contentResolver
                // Matches albums by exact name against the returned name; when several rows match,
                // only the first row is read.
                val cursor = contentResolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null,
                    MediaStore.Audio.Albums.ALBUM + "=?", arrayOf(albumName), null)
                if (cursor != null) {
                    if (cursor.count > 0) {
                        cursor.moveToFirst()
                        val foundAlbumName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM))
                        val foundAlbumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Albums._ID))
                        val artist = cursor.getString(cursor.getColumnIndex("artist"))
                        val count = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS))
                        val year = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Albums.LAST_YEAR))
                        val dateModified = AlbumUtils.getAlbumDateModified(context,foundAlbumId)
                        album = Album(foundAlbumName, artist, foundAlbumId, count, dateModified, year)
                    }
                    cursor.close()
                }
                // When the query finds no row and the albums adapter has a selection (position not
                // -1), that selected album is updated in place with the returned name and id and
                // the current time.
                if (album == null) {
                    if (fragment.adapter?.selectedPosition != -1) {
                        album = fragment.adapter!!.getItem(fragment.adapter!!.selectedPosition)
                    }
                    if (album != null) {
                        album.name = albumName
                        album.id = albumId
                        album.lastModified = System.currentTimeMillis()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.tab_screen, container, false)
       binding = TabScreenBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saved before the binding is cleared so the next onViewCreated reopens the same tab.
        viewModel.playlistCount = binding!!.pager.currentItem
        // The callback reads binding, so it is removed here before binding becomes null.
        binding!!.pager.unregisterOnPageChangeCallback(pageChangeListener)
        pagerAdapter = null
        binding = null

    }

    override fun onClick(v: View) {
        if (v.id == R.id.fab) {
            val fragment = findCurrentFragment(binding!!.pager, childFragmentManager)
            if (fragment is SongListFragment) {

                // Copied into an ArrayList because putParcelableArrayList needs one; an empty list
                // returns without sending anything.
                val songs = fragment.songAdapter!!.currentList
                val songArrayList : ArrayList<Song> = ArrayList(songs)
                if (songArrayList.isEmpty()) return
                val bundle = Bundle().apply {
                    putInt("selected.position", 0)
                    // Only this branch names the queue; the SongsFragment branch below leaves the
                    // key out of the bundle.
                    putString("current.queue.name", "scn.QUEUE_ALL_SONG")
                    putParcelableArrayList("song.queue.name",
                        songArrayList)
                }
                (activity as MainActivity).sendMediaAction(
                    bundle, "action.play.shuffle"
                )
            } else if (fragment is SongsFragment) {
                // Reads the songs held by that page's view model instead of an adapter list; an
                // empty list returns without sending anything.
                val songs = fragment.viewModel.songsView.value as ArrayList<Song>
                if (songs.isEmpty()) return
                val bundle = Bundle().apply {
                    putInt("selected.position", 0)
                    putParcelableArrayList(
                        "song.queue.name",
                        songs
                    )
                }
                (activity as MainActivity).sendMediaAction(
                    bundle, "action.play.shuffle"
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.fab.setOnClickListener(this)
        val context = requireContext()
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // 38 is the fallback index used when no theme has been stored yet.
        val themeIndex = prefs.getInt("theme_index", 38)
        binding!!.fab.backgroundTintList = ContextCompat.getColorStateList(requireContext(), AppThemeUtils.themeColor(requireContext(), themeIndex))
        (activity as MainActivity).setupToolbar(binding!!.toolBar)
        pagerAdapter = FragmentAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding!!.pager.adapter = pagerAdapter
        // The mediator builds one tab per adapter page and keeps tab selection and pager position
        // in step; TabConfigurator supplies each tab's setup.
        TabLayoutMediator(binding!!.tabLayout, binding!!.pager, TabConfigurator(this)).attach()
        binding!!.pager.registerOnPageChangeCallback(pageChangeListener)
        // Passing false jumps straight to the saved page without animating through the pages in
        // between.
        binding!!.pager.setCurrentItem(viewModel.playlistCount, false)
        // State is restored only once the adapter has items; with a fixed count of 4 it is never
        // empty.
        pagerAdapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding!!.toolBar.inflateMenu(R.menu.tab_menu)
        // Read after setCurrentItem, so the first menu state matches the restored page rather than
        // always page 0.
        val position = binding!!.tabLayout.selectedTabPosition
        updateMenuItems(position, binding!!.toolBar.menu)
        binding!!.toolBar.setOnMenuItemClickListener(MenuClickListener(this))
    }

    class FragmentAdapter(fragmentManager: FragmentManager,
                          lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * This count must match the branches in createFragment; any position outside 0 to 3
         * throws.
         */
        override fun getItemCount(): Int {
            return 4
        }
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // The page order here is what onClick, the page callback and updateMenuItems rely
                // on: 0 and 3 are song lists and 1 is albums.
                0 -> SongListFragment()
                1 -> AllAlbumFragment()
                2 -> AllArtistFragment()
                3 -> SongsFragment()
                else -> throw Throwable("Invalid position $position")
            }
        }
    }


    /**
     * Runs on every page change: it refreshes the toolbar, ends any open action mode in the
     * activity and shows or hides the button.
     */
    private val pageChangeListener: ViewPager2.OnPageChangeCallback = object: ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            Log.d(TAG,"onPageSelected: $position")
            updateMenuItems(position, binding!!.toolBar.menu)
            if ((activity as MainActivity).actionMode != null) {
                (activity as MainActivity).actionMode?.finish()
            }
            // The button shows only on the two song pages, the only pages onClick handles.
            if (position == 0 || position == 3){
                binding!!.fab.show()
            } else binding!!.fab.hide()

        }
    }

    companion object {
        private const val TAG = "TabFragment"

        @JvmStatic fun findCurrentFragment(viewPager: ViewPager2, fragmentManager: FragmentManager): Fragment?  {
            // Relies on FragmentStateAdapter tagging each page fragment "f" plus its item id,
            // which equals the position because getItemId is not overridden; returns null if that
            // page has not been created.
            return fragmentManager.findFragmentByTag("f" + viewPager.currentItem)
        }

        /**
         * For example, position 1 shows both sorting and view mode, position 0 shows sorting only,
         * and positions 2 and 3 hide both; findItem returning null is tolerated.
         */
        fun updateMenuItems(position: Int, menu: Menu) {
            when (position) {
                0 -> { with(menu) {
                    findItem(R.id.action_sorting)?.isVisible = true
                    findItem(R.id.action_view_mode)?.isVisible = false
                }
                }
                1 -> { with(menu) {
                    findItem(R.id.action_sorting)?.isVisible = true
                    findItem(R.id.action_view_mode)?.isVisible = true
                }
                }
                else -> with(menu) {
                    findItem(R.id.action_sorting)?.isVisible = false
                    findItem(R.id.action_view_mode)?.isVisible = false
                }
            }
        }

    }
}
