package lib.app.game.utils.download.listener

import lib.proto.model.SoftData

/**
 * Which of the game's files a download fetches.
 */
interface DownloadUrlProvider {
    fun getUrl(softData: SoftData): String
}
