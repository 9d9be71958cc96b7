package com.ll.llgame.utils.download

import lib.app.game.utils.download.listener.DownloadUrlProvider
import lib.app.game.utils.download.listener.PackageFileUrlProvider
import lib.proto.model.SoftData

/**
 * A game's download: the game and the URL of the file to fetch.
 */
class DownloadData private constructor(val softData: SoftData, val url: String) {

    class Builder(private val softData: SoftData) {
        private var urlProvider: DownloadUrlProvider = PackageFileUrlProvider()

        fun setUrlProvider(provider: DownloadUrlProvider): Builder {
            urlProvider = provider
            return this
        }

        fun build(): DownloadData = DownloadData(softData, urlProvider.getUrl(softData))
    }
}
