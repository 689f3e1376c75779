/*
 * Shows the media session's play queue in a draggable list and turns taps, drags and removals into
 * custom actions sent to the playback side. onViewCreated builds the layout manager, adapter and
 * drag helper, then fills the list from the activity's MediaControllerCompat. Observers on the
 * shared PlayShareViewModel move the highlighted row when metadata or playback state changes, and
 * reload the list when it is empty or a song is selected. The adapter calls back into this
 * fragment through QueueActionListener and DragStartListener, so the fragment both owns the
 * adapter and serves it.
 */
package com.selrabex.musicplayer.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ToolbarListBinding
import com.selrabex.musicplayer.R
import app.lifecycle.args.ActionQueueFragmentToQueueBottomSheet
import dragdrop.ItemDragCallback
import app.touch.DragStartListener
import app.ui.QueueAdapter
import app.ui.SongActions
import app.viewmodels.PlayShareViewModel

class QueueFragment  : Fragment(),DragStartListener,QueueAdapter.QueueActionListener {

    /**
     * Scoped to the activity, so the metadata, playback-state and selected-song streams are the
     * ones other screens share.
     */
    private  val viewModel:PlayShareViewModel by activityViewModels()
    // view binding: q = root layout, s = main toolbar, t = recycler view
    private var binding:ToolbarListBinding?=null
    private  var queueAdapter:QueueAdapter?=null
    private var layoutManager: LinearLayoutManager?=null
    private var itemTouchHelper: ItemTouchHelper?=null

    /**
     * Sends the adapter position under "selected.position" so the playback side can play that
     * queue entry.
     */
    override fun onItemClicked(position: Int) {

        val bundle= Bundle().apply {
            putInt("selected.position", position)
        }

        (activity as MainActivity).sendMediaAction(bundle,"action.item.play.queue")
    }

    private fun updateQueue(controller:MediaControllerCompat?){
        // The list is replaced only when the controller has a non-empty queue; a null controller
        // or an empty queue leaves the current rows as they are.
        if (!(controller?.queue.isNullOrEmpty())) {
            queueAdapter?.submitList(controller?.queue)
           queueAdapter?.update(controller?.queue!!)
            // The current track is found by title, so the first item with a matching title wins;
            // for titles [A, B, C] and metadata B, currentPos is 1.
            val currentPos=controller?.queue?.indexOfFirst {
                it.description.title == controller.metadata?.description?.title
            }
            if(currentPos!=-1) {
                currentPos?.let {
                    layoutManager?.scrollToPositionWithOffset(
                        currentPos,
                        INITIAL_POSITION
                    )
                }
                // Only a playing session highlights a row; when paused or stopped, -1 is passed
                // instead.
                queueAdapter?.setCurrentPosition(
                    if (controller?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING) {
                        currentPos!!
                    } else
                        -1
                )
            }
        }
    }

    /**
     * Recomputes only the highlight with the same title match and playing check, leaving the list
     * contents and scroll position alone.
     */
    private fun updateCurrentPosition(controller:MediaControllerCompat?) {
        val currentPos=controller?.queue?.indexOfFirst {
            it.description.title==controller.metadata?.description?.title
        }

        if(currentPos!=-1){
            (if(controller?.playbackState?.state== PlaybackStateCompat.STATE_PLAYING){
                currentPos}
            else
                -1
            )?.let {
                queueAdapter?.setCurrentPosition(it)
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onItemSelected(item:MediaSessionCompat.QueueItem) {

       // Returns without opening anything when no song matches the item's media id.
       val songItem=SongActions.getSongById(requireActivity(),item.description.mediaId)?:return
        Log.d(TAG, "onOverflowClick:songItem $songItem")
        // Navigation throws when the current destination lacks the action, so a repeated tap after
        // the sheet is open must not reach navigate.
        if (findNavController().currentDestination?.id==R.id.queueFragment){
            findNavController().navigate(ActionQueueFragmentToQueueBottomSheet(songItem))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        binding=ToolbarListBinding.a(inflater,container)
        return binding!!.q as RelativeLayout
    }


    companion object{
        const val TAG="QueueActivity"
        const val INITIAL_POSITION=0
    }

    /**
     * Sends an empty bundle, so the action name alone carries the request.
     */
    override fun resetIds() {
        (activity as MainActivity).sendMediaAction(Bundle(),"action.reset.ids")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter, drag helper, layout manager and binding are dropped with the view, because
        // they hold views that must not outlive it.
        queueAdapter=null
        itemTouchHelper=null
        layoutManager=null
        binding=null
    }

    /**
     * Sends the removal to the session as a custom action with the adapter position, then
     * recomputes the highlight from the controller.
     */
    override fun removeItem(position:Int){
        Log.d(TAG, "onRemoveItem: ")
        val controller=MediaControllerCompat.getMediaController(activity as MainActivity)
       val bundle=Bundle().apply {
           putInt("selected.position.removed",position )
       }
        controller?.transportControls?.sendCustomAction("action.item.removed.queue",bundle)
        updateCurrentPosition(controller)
    }

    /**
     * The adapter may edit only while the fragment has a MainActivity with a media controller set.
     */
    override fun isEditable()=(activity as MainActivity?)!=null &&
        MediaControllerCompat.getMediaController(activity as MainActivity)!=null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (activity as MainActivity).setupToolbar(binding!!.s as Toolbar)
        (binding!!.s as Toolbar).title=getString((R.string.now_playing))
        layoutManager=LinearLayoutManager(requireActivity())
        (binding!!.t as RecyclerView).let {
            it.layoutManager=layoutManager
            // Without an item animator, rows change in place during drags and highlight updates.
            it.itemAnimator=null
        }
        queueAdapter=QueueAdapter(this,this)
        (binding!!.t as RecyclerView).adapter=queueAdapter
        itemTouchHelper=ItemTouchHelper(ItemDragCallback(queueAdapter!!,true))
        itemTouchHelper?.attachToRecyclerView(binding!!.t as RecyclerView)

        // Read once and captured by all three observers, so they use this controller instance for
        // the life of the view.
        val mediaController=MediaControllerCompat.getMediaController(requireActivity())
        updateQueue(mediaController)

        viewModel.metadataView.observe(viewLifecycleOwner) {metadata->
            val isAdapterEmpty=queueAdapter?.itemCount==0
            // A full reload happens only while the list is still empty, covering a queue that was
            // not ready at first fill; otherwise a metadata change just moves the highlight.
            if(isAdapterEmpty){
                updateQueue(mediaController)
            }
          updateCurrentPosition(mediaController)
        }

        viewModel.playbackStateView.observe(viewLifecycleOwner){
            Log.d(TAG, "onViewCreated: playbackSate ")
            updateCurrentPosition(mediaController)
        }

        viewModel.selectedSongView.observe(viewLifecycleOwner){
            Log.d("TAG", "removeSongFromAdapter: albumSongFragment $it")
          // Any non-null selected song reloads the queue.
          it?.let {
              updateQueue(mediaController)
          }

        }

    }

    /**
     * Sends both positions with "queue.play.next" set to false; the parameters arrive as to, then
     * from.
     */
    override fun moveItem(toPosition:Int, fromPosition:Int) {
        val bundle=Bundle().apply {
            putInt("selected.position.to", toPosition)
            putInt("selected.position.from", fromPosition)
            putBoolean("queue.play.next",false)

        }
        (activity as MainActivity).sendMediaAction(bundle,"action.change.queue")

    }

    /**
     * Forwards to the helper attached in onViewCreated; after onDestroyView the helper is null and
     * the call does nothing.
     */
    override fun startDrag(viewHolder:RecyclerView.ViewHolder) {
    itemTouchHelper?.startDrag(viewHolder)
    }
}
