package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.viewmodels.EditSongCoroutine
import app.viewmodels.PlayShareViewModel
import kotlinx.coroutines.launch

/**
 * The tag editor's answer from the system's write consent: once the user allows it, the edit kept
 * in the shared view model is run again. The mode is the one the editor passes (5).
 */
class ResultCallback(val mode: Int, val fragment: Fragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A refusal or cancel leaves the kept edit unrun.
        if (result.resultCode != Activity.RESULT_OK) return
        // Activity-scoped, the same PlayShareViewModel that holds the pending edit.
        val viewModel = ViewModelProvider(fragment.requireActivity())[PlayShareViewModel::class.java]
        // With no kept edit or no current song, there is nothing to redo.
        val edit = viewModel.pendingEdit ?: return
        val song = viewModel.currentSong ?: return
        // viewModelScope keeps the edit running if the fragment goes away.
        viewModel.viewModelScope.launch { EditSongCoroutine(edit, song, viewModel)() }
    }
}
