/*
 * Supplies the bottom bar's download confirmation text from resources; everything else comes from
 * BaseGameDetailBottomDownloadView.
 */
package com.ll.llgame.module.game_detail.widget.bottom_download

import android.content.Context
import com.llyxjy.app.R

/**
 * 游戏详情页底部栏
 */
class GameDetailBottomDownloadView(context: Context) : BaseGameDetailBottomDownloadView(context) {
    override fun getDownloadConfirmContent(): CharSequence = context.getString(R.string.download_mobile_confirm)
}
