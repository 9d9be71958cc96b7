package lib.app.game.core.manager

/**
 * The app's settings.
 */
object AppConfig {
    /** 隐藏下载按钮 */
    var hideDownloadButton = false

    /** 审核版本 */
    var isReviewVersion = false

    /** 买量渠道打开游戏时自动下载 */
    var autoDownloadEnabled = true

    fun isAutoDownloadEnabled(): Boolean = autoDownloadEnabled
}
