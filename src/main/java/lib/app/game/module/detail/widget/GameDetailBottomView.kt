/*
 * Contract between the detail page and its bar: the page adds getView with getViewLayoutParams and
 * hands over the host, an ad callback and the game's data, where SoftDataEx may be null.
 */
package lib.app.game.module.detail.widget

import android.view.View
import android.view.ViewGroup
import lib.proto.model.SoftData
import lib.proto.model.SoftDataEx

/**
 * 游戏详情页底部栏
 */
interface GameDetailBottomView {
    fun getView(): View

    fun getViewLayoutParams(): ViewGroup.LayoutParams

    fun startDownload()

    fun triggerDownload()

    fun setHost(host: GameDetailHost?)

    fun setShowAdCallback(callback: DetailShowAdCallback?)

    fun setSoftData(softData: SoftData)

    fun setSoftDataEx(res: SoftDataEx?)
}
