package app.viewmodels

suspend fun  memberOfFavorite(    viewModel: PlayShareViewModel,playListId: Int, audioId:Int):Boolean
{
    val audio = viewModel.playlistRepository.playlistDao.getMemberOfPlaylist(playListId,audioId)
    // False when the DAO finds no row, because a null audio never equals audioId.
    return audio?.audioId == audioId
}
