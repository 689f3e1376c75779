/*
 * Loads folder counts from the repository into the main view model.
 */
package app.viewmodels

suspend fun loadDetailsCoroutine(viewModel: MainViewModel){
    viewModel.folders.value = viewModel.folderRepository.loadCounts()
}
