/*
 * Shows the bottom action bar of a game detail page: a download progress bar or a mini-game or H5
 * button chosen by game type, plus comment and share buttons. The host calls setSoftData, which
 * picks the visible button. For some channel builds whose tail game matches the shown game, it may
 * also open a bottom-sheet offer dialog, request an ad, start a download or jump to an H5 page.
 * setSoftDataEx then binds both data objects into the progress bar, and most click handlers read
 * softData with !!, so setSoftData must run before any of them fire. A stored flag under
 * KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG is set by the guide paths and by either dialog
 * button, and blocks the dialog, auto download and guides from running again.
 */
package com.ll.llgame.module.game_detail.widget.bottom_download

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import com.flamingo.share.model.ShareParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ll.llgame.databinding.GameDetailDialogAddCommentBinding
import com.ll.llgame.databinding.GameDetailPurchaseAmountBinding
import com.ll.llgame.databinding.ViewGameDetailBottomBinding
import com.ll.llgame.module.qq_mini_game.QQMiniGameManager
import com.ll.llgame.utils.download.DownloadData
import com.ll.llgame.view.widget.download.DownloadProgressBar
import com.llyxjy.app.R
import lib.app.game.config.ChannelConfig
import lib.app.game.core.account.LoginManager
import lib.app.game.core.manager.ActivityStack
import lib.app.game.core.manager.AppConfig
import lib.app.game.core.manager.JumpUtils
import lib.app.game.core.manager.UserInfoManager
import lib.app.game.font.FontManager
import lib.app.game.module.detail.widget.DetailShowAdCallback
import lib.app.game.module.detail.widget.GameDetailBottomView
import lib.app.game.module.detail.widget.GameDetailHost
import lib.app.game.module.voucher.event.ToufangAdEvent
import lib.app.game.module.voucher.helper.DiscountHelper
import lib.app.game.toufang.ToufangManager
import lib.app.game.utils.LinkUtils
import lib.app.game.utils.TimeUtils
import lib.app.game.utils.download.DownloadUtils
import lib.app.game.utils.download.listener.ExtraFileUrlProvider
import lib.app.game.utils.download.listener.PackageFileUrlProvider
import lib.app.game.view.widget.share.ShareDialogFactory
import lib.common.share.ShareUtils
import lib.common.share.result.ShareResult
import lib.common.stat.core.StatReport
import lib.common.ui.dialog.BottomDialogHelper
import lib.common.ui.image.ImagePlaceholder
import lib.proto.model.BoardInfo
import lib.proto.model.ProductId
import lib.proto.model.SoftData
import lib.proto.model.SoftDataEx
import lib.util.common.DensityUtil
import lib.util.common.ToastUtils
import lib.util.common.log.LogUtils
import lib.util.common.prefs.SpUtils
import org.greenrobot.eventbus.EventBus

/**
 * 游戏详情页安装操作栏
 */
abstract class BaseGameDetailBottomDownloadView(context: Context) : LinearLayout(context),
    GameDetailBottomView {

    /**
     * 应用信息
     */
    private var softData: SoftData? = null

    /**
     * 应用信息EX
     */
    private var softDataEx: SoftDataEx? = null

    private var host: GameDetailHost? = null

    var mBoardInfo: BoardInfo? = null
    /**
     * Holds the offer dialog from showPurchaseDialog. Each call replaces it, and it is dismissed
     * when the view detaches so it does not outlive the page's window.
     */
    private var bottomDialog: BottomSheetDialog? = null

    /**
     * Inflated with attachToRoot true, so the bar's children are added straight into this
     * LinearLayout. It is a property initializer declared above init, so it exists before init
     * calls initListeners.
     */
    val binding: ViewGameDetailBottomBinding =
        ViewGameDetailBottomBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 展示广告回调
     */
    var mShowAdCallback: DetailShowAdCallback? = null

    /**
     * Invoked with the current softData whenever this class starts a download from the
     * auto-download path or from the dialog's download button.
     */
    interface PurchaseAmountFloatAdListener {
        fun onFloatAdRequested(softData: SoftData?)
    }

    /**
     * Each concrete subclass must supply this text.
     */
    protected abstract fun getDownloadConfirmContent(): CharSequence

    companion object {
        /**
         * Lives in the companion, so one listener is shared by every instance of every subclass. A
         * later setFloatAdListener call replaces it, and while it is null the download paths skip
         * the callback.
         */
        private var floatAdListener: PurchaseAmountFloatAdListener? = null
        /**
         * bindPurchaseAmount picks one of these three at random for the "playing" line of the
         * dialog.
         */
        private val scoreOptions = listOf("4", "4.5", "5")

        fun setFloatAdListener(listener: PurchaseAmountFloatAdListener) {
            floatAdListener = listener
        }
    }

    init {
        // Set once at construction, before any state is bound.
        binding.downloadProgressBarGameDetail.setButtonTextSize(16)
        initListeners()
    }

    fun getSoftData(): SoftData? {
        return softData
    }

    fun getSoftDataEx(): SoftDataEx? {
        return softDataEx
    }

    override fun getView(): View {
        return this
    }

    /**
     * The host adds the bar at full width and lets its height follow its content.
     */
    override fun getViewLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without this a dialog still open when the page goes away would stay attached to a window
        // that no longer has its view.
        bottomDialog?.dismiss()
    }

    /**
     * 开始下载
     */
    override fun startDownload() {
        // Default speed is set before the tap. The tap is skipped while downloading or once
        // downloaded; triggerDownload below taps whatever the state.
        binding.downloadProgressBarGameDetail.setDefaultSpeed(true)
        if (binding.downloadProgressBarGameDetail.getState() != DownloadProgressBar.STATE_DOWNLOADING &&
            binding.downloadProgressBarGameDetail.getState() != DownloadProgressBar.STATE_DOWNLOADED
        ) {
            binding.downloadProgressBarGameDetail.onClick(binding.downloadProgressBarGameDetail)
        }
    }

    /**
     * 触发下载
     */
    override fun triggerDownload() {
        // Unlike startDownload, this taps the progress bar in any state, so its effect depends on
        // what the bar does for that state.
        binding.downloadProgressBarGameDetail.onClick(binding.downloadProgressBarGameDetail)
    }

    private fun initListeners() {
        binding.commentButton.setOnClickListener { onCommentButtonClick(it) }
        binding.qqMiniGameButton.setOnClickListener { onQqMiniGameClick(it) }
        binding.h5GameButton.setOnClickListener { onH5GameClick(it) }
        // Maps each click type the progress bar reports to a click stat. Every branch reads
        // softData with !!, so a click before setSoftData throws.
        binding.downloadProgressBarGameDetail.setDownloadClickCallback(object :
            DownloadProgressBar.DownloadClickCallback {
            override fun onDownloadClick(type: Int) {
                // Reserve and cancel-reserve clicks each report a single event id and only change the
                // type label, depending on whether softDataEx has beta test info.
                when (type) {
                    // A download tap reports app name, package name and game id together.
                    DownloadProgressBar.CLICK_DOWNLOAD -> {
                        val reporter =
                            StatReport.getInstance().newClick()
                        reporter.put("appName", softData!!.getBase().getAppName())
                        reporter.put("pkgName", softData!!.getBase().getPackageName())
                        reporter.put("gameID", softData!!.getId().toString())
                        reporter.report(1718)
                    }

                    // An install tap sends the same three fields as a download tap, under its own
                    // event id.
                    DownloadProgressBar.CLICK_INSTALL -> {
                        val reporter =
                            StatReport.getInstance().newClick()
                        reporter.put("appName", softData!!.getBase().getAppName())
                        reporter.put("pkgName", softData!!.getBase().getPackageName())
                        reporter.put("gameID", softData!!.getId().toString())
                        reporter.report(1717)
                    }

                    DownloadProgressBar.CLICK_RESERVE -> {
                        if (softDataEx != null && softDataEx!!.hasBetaTest()) {
                            val reporter =
                                StatReport.getInstance().newClick()
                            reporter.put("appName", softData!!.getBase().getAppName())
                            reporter.put("type", "删档内测")
                            reporter.report(1756)
                        } else {
                            val reporter =
                                StatReport.getInstance().newClick()
                            reporter.put("appName", softData!!.getBase().getAppName())
                            reporter.put("type", "普通预约")
                            reporter.report(1756)
                        }
                    }

                    DownloadProgressBar.CLICK_CANCEL_RESERVE -> {
                        if (softDataEx != null && softDataEx!!.hasBetaTest()) {
                            val reporter =
                                StatReport.getInstance().newClick()
                            reporter.put("appName", softData!!.getBase().getAppName())
                            reporter.put("type", "删档内测")
                            reporter.report(1834)
                        } else {
                            val reporter =
                                StatReport.getInstance().newClick()
                            reporter.put("appName", softData!!.getBase().getAppName())
                            reporter.put("type", "普通预约")
                            reporter.report(1834)
                        }
                    }
                }
            }
        })
        // Share opens a dialog built from softData's share info. The button is hidden in
        // setSoftData when that info is missing.
        binding.shareButton.setOnClickListener { onShareButtonClick(it) }
    }

    /**
     * 设置host
     */
    override fun setHost(host: GameDetailHost?) {
        this.host = host
    }

    /**
     * 设置回调
     */
    override fun setShowAdCallback(callback: DetailShowAdCallback?) {
        // The wrapper reads mShowAdCallback when the ad is due, not when it is set. Assigning the
        // public field later changes the target, and a null field makes the call do nothing.
        mShowAdCallback = callback
        binding.downloadProgressBarGameDetail.setShowAdCallback(object :
            DownloadProgressBar.ShowAdCallback {
            override fun onShowAd() {
                mShowAdCallback?.onShowAd()
            }
        })
    }

    /**
     * 设置应用信息
     */
    override fun setSoftData(softData: SoftData) {
        this.softData = softData
        // Exactly one of the three controls is left visible. Type 104 shows only the mini-game
        // button, type 106 only the H5 button, and any other type, for example 1, only the
        // progress bar.
        when (softData.getBase().getType()) {
            104 -> {
                binding.qqMiniGameButton.setVisibility(View.VISIBLE)
                binding.downloadProgressBarGameDetail.setVisibility(View.GONE)
                binding.h5GameButton.setVisibility(View.GONE)
            }

            106 -> {
                binding.qqMiniGameButton.setVisibility(View.GONE)
                binding.downloadProgressBarGameDetail.setVisibility(View.GONE)
                binding.h5GameButton.setVisibility(View.VISIBLE)
            }

            else -> {
                binding.qqMiniGameButton.setVisibility(View.GONE)
                binding.downloadProgressBarGameDetail.setVisibility(View.VISIBLE)
                binding.h5GameButton.setVisibility(View.GONE)
            }
        }
        // When either AppConfig flag is set, the progress bar is hidden and none of the guide
        // branches run. Otherwise at most one of auto download, LiuLiu guide or apk-tail guide
        // runs, tried in that order. shouldAutoDownload rejects type 106 and shouldShowLiuLiuGuide
        // needs type 106, so the first two never both qualify.
        if (AppConfig.hideDownloadButton || AppConfig.isReviewVersion) {
            binding.downloadProgressBarGameDetail.setVisibility(View.GONE)
        } else if (shouldAutoDownload()) {
            // The dialog and the ad request run on every qualifying setSoftData, even when the
            // direct download below is skipped.
            showPurchaseDialog()
            requestAd()
            // AD_AUTO_DOWNLOAD defaults to true. It is cleared before the URLs are checked, so
            // once auto download is enabled a second attempt never happens, even if both URLs were
            // empty the first time.
            val autoDownload = SpUtils.getBoolean("AD_AUTO_DOWNLOAD", true)
            if (autoDownload) {
                if (AppConfig.isAutoDownloadEnabled()) {
                    SpUtils.putBoolean("AD_AUTO_DOWNLOAD", false)
                    // The extra file URL wins over the package file URL. If both are empty no
                    // download starts and the listener is not told.
                    if (!TextUtils.isEmpty(softData.getBase().getExtraFile().getUrl())) {
                        val downloadData = DownloadData.Builder(softData)
                        downloadData.setUrlProvider(ExtraFileUrlProvider())
                        DownloadUtils.startDownload(downloadData.build())
                        floatAdListener?.onFloatAdRequested(softData)
                    } else if (!TextUtils.isEmpty(
                            softData.getBase().getPackageFile().getUrl()
                        )
                    ) {
                        val downloadData = DownloadData.Builder(softData)
                        downloadData.setUrlProvider(PackageFileUrlProvider())
                        DownloadUtils.startDownload(downloadData.build())
                        floatAdListener?.onFloatAdRequested(softData)
                    }
                }
            }
        } else if (shouldShowLiuLiuGuide()) {
            // The flag is set before the jump, so coming back to this page does not jump again.
            // The channel's package name and game id are recorded alongside it.
            SpUtils.putBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", true)
            JumpUtils.jumpToH5Game(
                context, softData.getBase().getAppId().toString(),
                "", softData.getBase().getPackageFile().getUrl(),
                softData.getBase().getAppName(), "买量", false
            )
            SpUtils.putString("KEY_APK_TAIL_LAST_TIME_PKG_NAME", ChannelConfig.apkTailPkgName)
            SpUtils.putLong("KEY_APK_TAIL_LAST_TIME_GAME_ID", ChannelConfig.apkTailGameId)
        } else if (shouldShowApkTailGuide()) {
            // This branch only records the flag and the last-time values and shows nothing. It
            // still blocks the dialog and guides on later pages, because all of them check the
            // same flag.
            SpUtils.putBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", true)
            SpUtils.putString("KEY_APK_TAIL_LAST_TIME_PKG_NAME", ChannelConfig.apkTailPkgName)
            SpUtils.putLong("KEY_APK_TAIL_LAST_TIME_GAME_ID", ChannelConfig.apkTailGameId)
        }
        if (binding.downloadProgressBarGameDetail.getState() == 2004) {
            binding.downloadProgressBarGameDetail.updateState()
        }
        // The share button is only ever hidden here. Binding a later softData that has share info
        // does not bring it back.
        if (!softData.hasShareInfo()) {
            binding.shareButton.setVisibility(View.GONE)
        }
    }

    /**
     * 设置应用信息Ex
     */
    override fun setSoftDataEx(res: SoftDataEx?) {
        // bindSoftData uses the softData stored by setSoftData, so calling this first passes a
        // null softData to the progress bar.
        this.softDataEx = res
        binding.downloadProgressBarGameDetail.bindSoftData(softData, res, true)
    }

    /**
     * Forces the dialog root to 223dp tall on its first pre-draw, then unregisters itself, so it
     * runs once per dialog. Returning true lets that first frame draw with the new height.
     */
    class PurchaseAmountPreDrawListener(
        private val binding: GameDetailPurchaseAmountBinding,
        private val view: View
    ) :
        ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val layoutParams = binding.getRoot().layoutParams
            layoutParams.height =
                DensityUtil.dip2px(view.context, 223f)
            binding.getRoot().layoutParams = layoutParams
            binding.getRoot().viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    }

    /**
     * 渠道包对应当前游戏（按游戏id或包名匹配）且未展示过引导
     */
    private fun shouldShowApkTailGuide(): Boolean {
        // Needs the PI_XXAppStore build, a match on the channel's tail game id or, failing that,
        // on a non-empty package name, and the shared flag still unset. For example, a tail id of
        // 10 and an app id of 12 with both package names equal to "x" still matches.
        if (ChannelConfig.productId != ProductId.PI_XXAppStore
        ) {
            return false
        }
        // With softData null the id compares unequal, the package name is then null and counts as
        // empty, so the result is false.
        if (ChannelConfig.apkTailGameId != softData?.getBase()?.getAppId()) {
            val pkgName = softData?.getBase()?.getPackageName()
            if (TextUtils.isEmpty(pkgName)) {
                return false
            }
            if (ChannelConfig.apkTailPkgName != softData?.getBase()?.getPackageName()) {
                return false
            }
        }
        return !SpUtils.getBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false)
    }

    /**
     * Uses the same id-or-package match as the apk-tail check. It also requires the LiuLiu build,
     * game type 106, a non-empty package file URL and the flag still unset.
     */
    private fun shouldShowLiuLiuGuide(): Boolean {
        if (ChannelConfig.productId != ProductId.PI_LiuLiu_APP
        ) {
            return false
        }
        if (ChannelConfig.apkTailGameId != softData?.getBase()?.getAppId()) {
            val pkgName = softData?.getBase()?.getPackageName()
            if (TextUtils.isEmpty(pkgName)) {
                return false
            }
            if (ChannelConfig.apkTailPkgName != softData?.getBase()?.getPackageName()) {
                return false
            }
        }
        if (softData?.getBase()?.getType() != 106) {
            return false
        }
        val url = softData?.getBase()?.getPackageFile()?.getUrl()
        if (TextUtils.isEmpty(url)) {
            return false
        }
        return !SpUtils.getBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false)
    }

    /**
     * Only the LiuLiu build qualifies, and type 106 never does. A package-name match with the flag
     * unset and a package URL returns true even when the game ids differ. Without that match, the
     * game id must equal the channel's tail id and the flag must be unset.
     */
    private fun shouldAutoDownload(): Boolean {
        if (ChannelConfig.productId != ProductId.PI_LiuLiu_APP
        ) {
            return false
        }
        if (softData?.getBase()?.getType() == 106) {
            return false
        }
        if (softData == null) return false
        if (!TextUtils.isEmpty(softData!!.getBase().getPackageName()) &&
            ChannelConfig.apkTailPkgName == softData!!.getBase().getPackageName() &&
            !SpUtils.getBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false) &&
            softData!!.getBase().getPackageFile().getUrl().isNotEmpty()
        ) {
            return true
        }
        if (ChannelConfig.apkTailGameId != softData!!.getBase().getAppId()) {
            return false
        }
        if (SpUtils.getBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false)) {
            return false
        }
        // Type 104 qualifies without a package URL. In setSoftData that still shows the dialog and
        // requests the ad, but starts no download when both URLs are empty.
        if (softData!!.getBase().getType() == 104) {
            return true
        }
        val url = softData!!.getBase().getPackageFile().getUrl()
        return url.isNotEmpty()
    }

    /**
     * Fills the offer dialog from softData and ToufangManager. It reads the icon with !!, so
     * softData must already be set.
     */
    private fun bindPurchaseAmount(
        binding: GameDetailPurchaseAmountBinding,
        dialog: BottomSheetDialog
    ) {
        binding.purchaseAmountIcon.setImage(
            softData!!.getBase().getIcon().getUrl(),
            ImagePlaceholder.getDefault()
        )

        // Only a value strictly between 0 and 1 counts as a discount. For example, 0.3 is
        // formatted into the discount text. A value of 0, a missing softData, or anything at or
        // above 1 shows the no-discount text and tip.
        val discount = softData?.let { DiscountHelper.getDiscount(it) } ?: 0f
        if (!(discount > 0f && discount < 1f)) {
            binding.purchaseAmountDiscount.setText(
                context.getString(R.string.purchase_amount_no_discount)
            )
            binding.purchaseAmountNoDiscountTip.setVisibility(View.VISIBLE)
        } else {
            binding.purchaseAmountDiscount.setText(
                context.getString(
                    R.string.purchase_amount_discount, DiscountHelper.formatDiscount(discount)
                )
            )
            binding.purchaseAmountNoDiscountTip.setVisibility(View.INVISIBLE)
        }
        // The open time is cleared first and filled in below only when an open time is computed.
        binding.purchaseAmountOpenTime.setText("")

        binding.purchaseAmountGameName.setText(
            softData?.getBase()?.getAppName() ?: ""
        )
        binding.purchaseAmountPlaying.setText(
            context.getString(
                R.string.purchase_amount_playing, scoreOptions[(0..2).random()]
            )
        )

        // Times are multiplied by 1000 before formatting, for example 1000 becomes 1000000. Type 1
        // gives a date-time when timeType is 1 and the dynamic_open_time string otherwise. Any
        // other type gives a date-time when timeType is 1 and a date only otherwise.
        var openTime: String? = ""
        if (softData?.hasOpenInfo() == true) {
            val openInfo = softData!!.getOpenInfo()
            openTime = when (openInfo.getType()) {
                1 -> {
                    if (openInfo.getTimeType() == 1) TimeUtils.formatDateTime(
                        openInfo.getTime() * 1000L
                    ) else resources.getString(R.string.dynamic_open_time)
                }

                else -> {
                    if (openInfo.getTimeType() == 1) TimeUtils.formatDateTime(
                        openInfo.getTime() * 1000L
                    ) else
                        TimeUtils.formatDate(openInfo.getTime() * 1000L)
                }
            }
        }
        binding.run {
            // An empty open time hides both the label and the value. The dynamic_open_time string
            // is shown as it is, and every other value is wrapped in the purchase_amount_open_time
            // format.
            if (TextUtils.isEmpty(openTime)) {
                purchaseAmountOpenTimeLabel.setVisibility(View.GONE)
                purchaseAmountOpenTime.setVisibility(View.GONE)
            } else {
                purchaseAmountOpenTime.setText(
                    if (!openTime.equals(resources.getString(R.string.dynamic_open_time))) context.getString(
                        R.string.purchase_amount_open_time, openTime
                    ) else openTime
                )
            }
        }

        // Both handlers receive the dialog so that each can dismiss it before acting.
        binding.purchaseAmountWelfareButton.setOnClickListener { onNewUserWelfareClick(dialog, it) }
        binding.purchaseAmountDownloadButton.setOnClickListener { onPurchaseButtonClick(dialog, it) }

        val adController =
            ToufangManager.instance
        // With a null or empty list the voucher slots and the button text stay as the layout
        // defines them. One voucher fills slot 1. Two or more fill slots 1 and 2 from the first
        // two, and the rest are not shown.
        adController.voucherList?.let { vouchers ->
            if (vouchers.isNotEmpty()) {
                if (vouchers.size == 1) {
                    binding.run {
                        purchaseAmountVoucherLayout1.setVisibility(View.VISIBLE)
                        purchaseAmountVoucherPrice1.setTypeface(
                            FontManager.instance
                                .getPriceTypeface()
                        )
                        purchaseAmountVoucherPrice1.setRMBSymbolSize(
                            DensityUtil.dip2px(
                                purchaseAmountVoucherPrice1.context,
                                12f
                            )
                        )
                        purchaseAmountVoucherPrice1.text = "¥" + vouchers[0].getPrice()
                        purchaseAmountVoucherName1.text = vouchers[0].getName()
                        purchaseAmountVoucherDesc1.text = vouchers[0].getDesc()

                        // A tag is shown only when it is both non-null and non-empty. Otherwise
                        // the tag view keeps its layout visibility.
                        if (vouchers[0].getVoucherTag() != null) {
                            val voucherTag = vouchers[0].getVoucherTag()
                            if (!voucherTag!!.isEmpty()) {
                                purchaseAmountVoucherTag1.setVisibility(View.VISIBLE)
                                purchaseAmountVoucherTag1.text = vouchers[0].getVoucherTag()
                            }
                        }
                    }
                } else {
                    binding.run {
                        purchaseAmountVoucherLayout1.setVisibility(View.VISIBLE)
                        purchaseAmountVoucherPrice1.setTypeface(
                            FontManager.instance
                                .getPriceTypeface()
                        )
                        purchaseAmountVoucherPrice1.setRMBSymbolSize(
                            DensityUtil.dip2px(
                                purchaseAmountVoucherPrice1.context,
                                12f
                            )
                        )
                        purchaseAmountVoucherPrice1.text = "¥" + vouchers[0].getPrice()
                        purchaseAmountVoucherName1.text = vouchers[0].getName()
                        purchaseAmountVoucherDesc1.text = vouchers[0].getDesc()

                        if (vouchers[0].getVoucherTag() != null) {
                            val voucherTag = vouchers[0].getVoucherTag()
                            if (!voucherTag!!.isEmpty()) {
                                purchaseAmountVoucherTag1.setVisibility(View.VISIBLE)
                                purchaseAmountVoucherTag1.text = vouchers[0].getVoucherTag()
                            }
                        }
                        purchaseAmountVoucherLayout2.setVisibility(View.VISIBLE)
                        purchaseAmountVoucherPrice2.setTypeface(
                            FontManager.instance
                                .getPriceTypeface()
                        )
                        purchaseAmountVoucherPrice2.setRMBSymbolSize(
                            DensityUtil.dip2px(
                                purchaseAmountVoucherPrice2.context,
                                12f
                            )
                        )
                        purchaseAmountVoucherPrice2.text = "¥" + vouchers[1].getPrice()
                        purchaseAmountVoucherName2.text = vouchers[1].getName()
                        purchaseAmountVoucherDesc2.text = vouchers[1].getDesc()
                        if (vouchers[1].getVoucherTag() != null) {
                            val voucherTag = vouchers[1].getVoucherTag()
                            if (voucherTag!!.isNotEmpty()) {
                                purchaseAmountVoucherTag2.setVisibility(View.VISIBLE)
                                purchaseAmountVoucherTag2.text = vouchers[1].getVoucherTag()
                            }
                        }
                    }
                }
                // The button text comes from ToufangManager only when there is at least one
                // voucher.
                binding.purchaseAmountDownloadButton.setText(adController.getDownloadButtonText())
            }
        }
    }

    private fun showPurchaseDialog() {
        // Any earlier dialog is dismissed first, so this view holds at most one offer dialog.
        bottomDialog?.dismiss()
        bottomDialog = BottomSheetDialog(context, R.style.BottomDialog)
        val purchaseDialogBinding = GameDetailPurchaseAmountBinding.inflate(LayoutInflater.from(context))
        // The picture starts shaking before the dialog is shown. shakeView reschedules itself
        // after every run.
        shakeView(purchaseDialogBinding.purchaseAmountAnimationPic)
        bottomDialog?.setContentView(purchaseDialogBinding.getRoot())
        bottomDialog?.getBehavior()
            ?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A drag is forced back to collapsed, so the sheet cannot be swiped away. With
                    // setCancelable(false) the dialog closes only through its two buttons or when
                    // the view detaches.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        bottomDialog?.getBehavior()
                            ?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        purchaseDialogBinding.getRoot().viewTreeObserver.addOnPreDrawListener(
            PurchaseAmountPreDrawListener(
                purchaseDialogBinding,
                this
            )
        )
        bottomDialog?.setCancelable(false)
        bottomDialog?.getWindow()?.setGravity(Gravity.BOTTOM)
        bottomDialog?.getWindow()?.setWindowAnimations(R.style.BottomDialog_Animation)
        // Content is bound before the dialog is shown, so it never appears empty.
        bindPurchaseAmount(purchaseDialogBinding, bottomDialog!!)
        // A view that is not attached still builds and binds the dialog but does not show it. The
        // last-time values below are written either way.
        if (!bottomDialog!!.isShowing && isAttachedToWindow()) {
            bottomDialog!!.show()
        }
        SpUtils.putString("KEY_APK_TAIL_LAST_TIME_PKG_NAME", ChannelConfig.apkTailPkgName)
        SpUtils.putLong("KEY_APK_TAIL_LAST_TIME_GAME_ID", ChannelConfig.apkTailGameId)
    }

    /**
     * on purchase amount or download button click
     */
    private fun onPurchaseButtonClick(dialog: BottomSheetDialog, view: View) {
        // The dialog closes first, then the action follows the game type. Type 104 starts the mini
        // game on the top activity, which must exist because of the !!, and type 106 opens the H5
        // game.
        dialog.dismiss()
        if (softData!!.getBase()
                .getType() == 104
        ) {
            QQMiniGameManager.instance.startMiniGame(
                ActivityStack.instance.getTopActivity()!!,
                softData!!.getQqMiniGameInfo().getAppid(),
                softData!!.getBase().getAppId(), "买量弹窗"
            )
        } else if (softData!!.getBase()
                .getType() == 106
        ) {
            JumpUtils.jumpToH5Game(
                view.context, softData!!.getBase().getAppId().toString(), "",
                softData!!.getBase().getPackageFile().getUrl(), softData!!.getBase().getAppName(), "买量弹窗", false
            )
        } else {
            // The progress bar is tapped only when auto download is disabled. When it is enabled,
            // the download is left to the auto-download path in setSoftData.
            if (!AppConfig.isAutoDownloadEnabled()) {
                floatAdListener?.onFloatAdRequested(softData)
                // When vouchers are present, the mobile-network check dialog is turned off before
                // the tap.
                if (ToufangManager.instance.voucherList != null) {
                    binding.downloadProgressBarGameDetail.setNeedMobileCheckDialog(false)
                }
                binding.downloadProgressBarGameDetail.setDefaultSpeed(true)
                binding.downloadProgressBarGameDetail.onClick(binding.downloadProgressBarGameDetail)
            }
            val adController = ToufangManager.instance
            // A web link opens only when ToufangManager reports both jump enabled and jump-to-web.
            if (adController.isJumpEnabled() && adController.isJumpToWeb()) {
                LinkUtils.openLink(context, adController.getJumpUrl())
            }
        }
        // Set on every branch, so after this click the dialog, auto download and guides do not
        // repeat.
        SpUtils.putBoolean(
            "KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", true
        )
        val reporter =
            StatReport.getInstance().newClick()
        reporter.put("appName", softData!!.getBase().getAppName())
        reporter.put("pkgName", softData!!.getBase().getPackageName())
        reporter.report(1815)
        // The toast appears only when vouchers exist and no web jump is configured.
        if (ToufangManager.instance.voucherList != null && !ToufangManager.instance
                .isJumpToWeb()
        ) {
            ToastUtils.show("领取成功！用券需登录游戏，已为您预下载，请登录游戏后在”我的代金券”内查看使用")
        }
    }

    /**
     * on welfare button click
     */
    private fun onNewUserWelfareClick(dialog: BottomSheetDialog, view: View) {
        // Closes the dialog and records the same flag as the download button, but starts no
        // download or jump. It reports its own click event and uses the same toast condition.
        dialog.dismiss()
        SpUtils.putBoolean(
            "KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", true
        )
        val reporter =
            StatReport.getInstance().newClick()
        reporter.put("appName", softData!!.getBase().getAppName())
        reporter.put("pkgName", softData!!.getBase().getPackageName())
        reporter.report(1816)
        if (ToufangManager.instance.voucherList != null && !ToufangManager.instance
                .isJumpToWeb()
        ) {
            ToastUtils.show("新人福利已自动发放到账户，请下载并登录游戏后，在“我的代金券”内查看使用”")
        }
    }

    /**
     * 分享回调
     */
    private fun onShareResult(result: ShareResult) {
        // Every share result reports a start. Only results with state 2 also report a share
        // result.
        reportGameShareStart(result.getChannel())
        if (result.getState() == 2) {
            reportGameShareResult(result.getChannel())
        }
    }

    private fun requestAd() {
        val adController = ToufangManager.instance
        // Needs softData to be set. The ad event is posted to the default EventBus only when both
        // the picture URL and the H5 URL are non-empty. Anything less is dropped silently, and a
        // failure is only logged.
        adController.requestAd(softData!!.getId(), object : ToufangManager.AdCallback {
            override fun onSuccess(adPicUrl: String, adH5Url: String) {
                if (adPicUrl.isNotEmpty() && adH5Url.isNotEmpty()) {
                    val event = ToufangAdEvent()
                    event.setAdPicUrl(adPicUrl)
                    event.setAdH5Url(adH5Url)
                    EventBus.getDefault().post(event)
                }
            }

            override fun onFail() {
                LogUtils.e("BaseGameDetailBottomDownloadView", "toufang request fail.")
            }
        })
    }

    /**
     * This and reportGameShareResult send the same fields and differ only in event id.
     */
    private fun reportGameShareStart(channel: Int) {
        val channelName = ShareUtils.getChannelName(channel)
        val reporter =
            StatReport.getInstance().newClick()
        reporter.put("page", "游戏")
        reporter.put("sourceName", softData!!.getBase().getAppName())
        reporter.put("channelName", channelName)
        reporter.put("shareType", "文字链接")
        reporter.report(1723)
    }

    private fun reportGameShareResult(channel: Int) {
        val channelName = ShareUtils.getChannelName(channel)
        val reporter =
            StatReport.getInstance().newClick()
        reporter.put("page", "游戏")
        reporter.put("sourceName", softData!!.getBase().getAppName())
        reporter.put("channelName", channelName)
        reporter.put("shareType", "文字链接")
        reporter.report(1701)
    }

    /**
     * 评论底部弹框点击
     */
    private fun onCommentButtonClick(view: View) {
        // A user who is not logged in is sent to login and the tap ends there. The comment flow
        // does not resume after login.
        if (!UserInfoManager.getUserInfo().isLoggedIn) {
            // 没有登录
            LoginManager.instance.login(context, null)
            return
        }
        softData?.apply {
            // The agreement dialog is shown only when there is agreement info, showAgreement is
            // true and a package URL exists. Otherwise the tap goes straight to the terms page.
            if (this.hasAgreementInfo() && this.getBase()
                    .getShowAgreement() && !TextUtils.isEmpty(softData!!.getBase().getPackageFile().getUrl())
            ) {
                val addCommentBinding =
                    GameDetailDialogAddCommentBinding.inflate(LayoutInflater.from(context))
                // License status 0, or no extended data, hides the license entry.
                if ((softDataEx?.getAgreementInfo()?.getLicense()?.getStatus() ?: 0) == 0) {
                    addCommentBinding.licenseLayout.setVisibility(View.GONE)
                }
                addCommentBinding.termsButton.setOnClickListener { onTermsClick(it) }
                addCommentBinding.licenseButton.setOnClickListener { onLicenseClick(it) }
                addCommentBinding.privacyButton.setOnClickListener { onPrivacyClick(it) }
                addCommentBinding.closeButton.setOnClickListener { onCommentDismissClick(it) }
                // The dialog is closed only through BottomDialogHelper.dismiss, which the close
                // button and each open*Page method call.
                BottomDialogHelper.show(context, addCommentBinding.getRoot())
                val reporter =
                    StatReport.getInstance().newClick()
                reporter.put("appName", softData!!.getBase().getAppName())
                reporter.put("pkgName", softData!!.getBase().getPackageName())
                reporter.report(1802)
                return
            }
        }
        openTermsPage()
    }

    private fun onCommentDismissClick(view: View) {
        BottomDialogHelper.dismiss()
    }

    private fun onQqMiniGameClick(view: View) {
        // Needs the view's context to be an Activity, since the cast throws otherwise, and needs
        // softData to be set.
        QQMiniGameManager.instance.startMiniGame(
            context as Activity, softData!!.getQqMiniGameInfo().getAppid(),
            softData!!.getBase().getAppId(), "游戏详情页"
        )
    }

    private fun onH5GameClick(view: View) {
        JumpUtils.jumpToH5Game(
            view.context, softData!!.getBase().getAppId().toString(),
            "",
            softData!!.getBase().getPackageFile().getUrl(), softData!!.getBase().getAppName(), "游戏详情页", false
        )
    }

    /**
     * 分享按钮点击事件
     */
    private fun onShareButtonClick(view: View) {
        showShareDialog()
    }

    /**
     * 展示分享对话框
     */
    private fun showShareDialog() {
        // The share fields are read with !!. This runs only from the share button, which
        // setSoftData hides when there is no share info.
        val shareTitle = softData!!.getShareInfo().getTitle()
        val shareUrl = softData!!.getShareInfo().getUrl()
        val shareContent = softData!!.getShareInfo().getContent()
        val shareIcon = softData!!.getShareInfo().getIcon()
        LogUtils.e(
            "BaseGameDetailBottomDownloadView",
            "shareTitle : $shareTitle"
        )
        LogUtils.e(
            "BaseGameDetailBottomDownloadView",
            "shareUrl : $shareUrl"
        )
        LogUtils.e(
            "BaseGameDetailBottomDownloadView",
            "shareContent : $shareContent"
        )
        LogUtils.e("BaseGameDetailBottomDownloadView", "shareIcon : $shareIcon")
        // Each result from the share flow is sent back to onShareResult for reporting.
        val shareParams =
            ShareParams.create(
                shareUrl, shareTitle,
                shareIcon, shareContent
            ) { result -> this.onShareResult(result) }
        // The dialog is hosted on the top activity from ActivityStack, not on this view's context.
        ShareDialogFactory.create(ActivityStack.instance.getTopActivity(), shareParams).show()
    }

    /**
     * on terms click
     */
    private fun onTermsClick(view: View) {
        openTermsPage()
    }

    /**
     * on privacy click
     */
    private fun onPrivacyClick(view: View) {
        openPrivacyPage()
    }

    /**
     * on license content click
     */
    private fun onLicenseClick(view: View) {
        openLicensePage()
    }

    private fun openTermsPage() {
        BottomDialogHelper.dismiss()
        // Without agreement info an empty URL is passed to the web view.
        JumpUtils.jumpToWebView(context, "", softDataEx?.getAgreementInfo()?.getTermsUrl() ?: "")
        val reporter =
            StatReport.getInstance().newClick()
        reporter.put("appName", softData!!.getBase().getAppName())
        reporter.put("pkgName", softData!!.getBase().getPackageName())
        reporter.report(1857)
    }

    private fun openPrivacyPage() {
        BottomDialogHelper.dismiss()
        // Without privacy info an empty URL is passed to the web view.
        JumpUtils.jumpToWebView(
            context, "",
            softDataEx?.getAgreementInfo()?.getPrivacy()?.getUrl() ?: ""
        )
        val reporter =
            StatReport.getInstance().newClick()
        reporter.put("appName", softData!!.getBase().getAppName())
        reporter.put("pkgName", softData!!.getBase().getPackageName())
        reporter.report(1858)
    }

    private fun openLicensePage() {
        BottomDialogHelper.dismiss()
        // Without license info an empty URL is passed to the web view.
        JumpUtils.jumpToWebView(
            context, "",
            softDataEx?.getAgreementInfo()?.getLicense()?.getUrl() ?: ""
        )
        val reporter =
            StatReport.getInstance().newClick()
        reporter.put("appName", softData!!.getBase().getAppName())
        reporter.put("pkgName", softData!!.getBase().getPackageName())
        reporter.report(1859)
    }


    private fun isNoDiscount(discount: Float): Boolean {
        return discount >= 1L
    }

    /**
     * Loops for as long as the posted callbacks run. It waits 1000ms, then swings between -3 and
     * 3 degrees about the centre, reversing each run, 100ms per run. With repeatCount 3 that is
     * four runs, about 400ms. It then posts another shakeView after 3000ms, so a full cycle takes
     * about 4.4s.
     */
    private fun shakeView(view: View) {
        val rotateAnimation = RotateAnimation(
            -3f, 3f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 100
            repeatMode = Animation.REVERSE
            repeatCount = 3
        }

        val animationSet = AnimationSet(false).apply {
            addAnimation(rotateAnimation)
        }

        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // 间隔后再次晃动
                this@BaseGameDetailBottomDownloadView.postDelayed({ shakeView(view) }, 3000)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        view.postDelayed({ playAnimation(view, animationSet) }, 1000)
    }

    private fun playAnimation(view: View, animationSet: AnimationSet) {
        view.startAnimation(animationSet)
    }
}
