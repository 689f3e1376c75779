/*
 * Posts the repository's loadCounts result to MainViewModel.folders; postValue accepts this from
 * any thread.
 */
package app.viewmodels

class RefreshLibraryTask(private val viewModel: MainViewModel) {
    suspend fun run() {
        viewModel.folders.postValue(viewModel.folderRepository.loadCounts())
    }
}
