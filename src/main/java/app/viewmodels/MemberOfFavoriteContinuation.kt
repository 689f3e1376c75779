package app.viewmodels

suspend fun  memberOfFavorite(    viewModel: PlayShareViewModel,playListId: Int, audioId:Int):Boolean
{
    val audio = viewModel.playlistRepository.playlistDao.getMemberOfPlaylist(playListId,audioId)
    // False when the DAO finds no row, because a null audio never equals audioId.
    return audio?.audioId == audioId
}

/** The membership check as a suspend block, as the play screen's menu runs it. */
class MemberOfFavoriteContinuation(
    private val viewModel: PlayShareViewModel,
    private val playListId: Int,
    private val audioId: Int,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Boolean {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = memberOfFavorite(viewModel, playListId, audioId)
}
