/*
 * Makes a download fetch the game's package file, taken from its base data.
 */
package lib.app.game.utils.download.listener

import lib.proto.model.SoftData

class PackageFileUrlProvider : DownloadUrlProvider {
    override fun getUrl(softData: SoftData): String = softData.getBase().getPackageFile().getUrl()
}
