/*
 * Builds the game detail screen in code: a vertical layout whose ad image takes the space left
 * above the bottom bar. An ad can be requested by the bar's show-ad callback for this game, or by
 * the float-ad listener with its own SoftData. An ad can also arrive as a ToufangAdEvent while the
 * activity is started. Each path ends in showAd.
 */
package com.ll.llgame.module.game_detail

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.ll.llgame.module.game_detail.widget.bottom_download.BaseGameDetailBottomDownloadView
import com.ll.llgame.module.game_detail.widget.bottom_download.GameDetailBottomDownloadView
import lib.app.game.module.detail.widget.DetailShowAdCallback
import lib.app.game.module.detail.widget.GameDetailBottomView
import lib.app.game.module.detail.widget.GameDetailHost
import lib.app.game.module.voucher.event.ToufangAdEvent
import lib.app.game.toufang.ToufangManager
import lib.app.game.utils.LinkUtils
import lib.proto.model.SoftData
import lib.proto.model.SoftDataEx
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 游戏详情页: the game of its Intent (SoftData and SoftDataEx as protobuf bytes), its ad and its
 * bottom bar.
 */
class GameDetailActivity : Activity(), GameDetailHost, DetailShowAdCallback,
    BaseGameDetailBottomDownloadView.PurchaseAmountFloatAdListener {

    lateinit var bottomView: GameDetailBottomView
    lateinit var adView: ImageView
    private lateinit var softData: SoftData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra parses from zero bytes, giving a message with every field at its default
        // instead of failing.
        softData = SoftData.parseFrom(intent.getByteArrayExtra(EXTRA_SOFT_DATA) ?: ByteArray(0))
        val softDataEx = SoftDataEx.parseFrom(intent.getByteArrayExtra(EXTRA_SOFT_DATA_EX) ?: ByteArray(0))
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        adView = ImageView(this)
        // INVISIBLE rather than GONE, so the ad keeps its weighted space and the bar stays at the
        // bottom before any ad is shown.
        adView.visibility = View.INVISIBLE
        // Height 0 with weight 1 gives the ad all the height the bottom bar leaves.
        root.addView(adView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        bottomView = GameDetailBottomDownloadView(this)
        bottomView.setHost(this)
        bottomView.setShowAdCallback(this)
        BaseGameDetailBottomDownloadView.setFloatAdListener(this)
        root.addView(bottomView.getView(), bottomView.getViewLayoutParams())
        setContentView(root)
        // The purchase sheet only shows on an attached bar, so the game is handed over once it is.
        bottomView.getView().addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                // Removing the listener first stops a later re-attach from handing the data over
                // again.
                view.removeOnAttachStateChangeListener(this)
                bottomView.setSoftData(softData)
                bottomView.setSoftDataEx(softDataEx)
            }

            override fun onViewDetachedFromWindow(view: View) {}
        })
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so a ToufangAdEvent posted while the
        // activity is stopped never reaches onToufangAdEvent.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onShowAd() {
        requestAd(softData)
    }

    override fun onFloatAdRequested(softData: SoftData?) {
        // A null SoftData from the float-ad listener requests nothing.
        requestAd(softData ?: return)
    }

    private fun requestAd(softData: SoftData) {
        ToufangManager.instance.requestAd(softData.getId(), object : ToufangManager.AdCallback {
            override fun onSuccess(adPicUrl: String, adH5Url: String) {
                showAd(adPicUrl, adH5Url)
            }

            // On failure the ad view is left as it was, which is invisible if no ad has been
            // shown.
            override fun onFail() {}
        })
    }

    /**
     * Delivered on the main thread, so showAd can touch the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToufangAdEvent(event: ToufangAdEvent) {
        showAd(event.getAdPicUrl(), event.getAdH5Url())
    }

    /** Shows the ad's picture; a tap opens its H5 page. */
    private fun showAd(adPicUrl: String, adH5Url: String) {
        // Each call replaces the picture and the click target, so the last ad shown wins.
        Glide.with(adView).load(adPicUrl).into(adView)
        adView.visibility = View.VISIBLE
        adView.setOnClickListener { LinkUtils.openLink(this, adH5Url) }
    }

    companion object {
        const val EXTRA_SOFT_DATA = "softData"
        const val EXTRA_SOFT_DATA_EX = "softDataEx"
    }
}
