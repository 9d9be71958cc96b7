/*
 * Makes a download fetch the game's extra file, taken from its base data.
 */
package lib.app.game.utils.download.listener

import lib.proto.model.SoftData

class ExtraFileUrlProvider : DownloadUrlProvider {
    override fun getUrl(softData: SoftData): String = softData.getBase().getExtraFile().getUrl()
}
