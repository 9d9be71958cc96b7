/*
 * Stand-in for the client of the ad placement service (投放), which can't be had here: it has no ad,
 * no vouchers and no jump until a test's own call gives it some (setAd, setVouchers, setJump).
 */
package lib.app.game.toufang

class ToufangManager private constructor() {

    class Voucher(private val price: String, private val name: String, private val desc: String, private val tag: String?) {
        fun getPrice(): String = price

        fun getName(): String = name

        fun getDesc(): String = desc

        fun getVoucherTag(): String? = tag
    }

    interface AdCallback {
        fun onSuccess(adPicUrl: String, adH5Url: String)

        fun onFail()
    }

    var voucherList: List<Voucher>? = null
        private set
    private var downloadButtonText = ""
    private var jumpUrl = ""
    private var jumpToWeb = false
    private var adPicUrl: String? = null
    private var adH5Url: String? = null

    fun getDownloadButtonText(): String = downloadButtonText

    fun isJumpEnabled(): Boolean = jumpUrl.isNotEmpty()

    fun isJumpToWeb(): Boolean = jumpToWeb

    fun getJumpUrl(): String = jumpUrl

    fun requestAd(gameId: Long, callback: AdCallback) {
        val pic = adPicUrl
        val h5 = adH5Url
        if (pic != null && h5 != null) callback.onSuccess(pic, h5) else callback.onFail()
    }

    fun setAd(picUrl: String?, h5Url: String?) {
        adPicUrl = picUrl
        adH5Url = h5Url
    }

    fun setVouchers(list: List<Voucher>?, buttonText: String) {
        voucherList = list
        downloadButtonText = buttonText
    }

    fun setJump(url: String, toWeb: Boolean) {
        jumpUrl = url
        jumpToWeb = toWeb
    }

    companion object {
        val instance = ToufangManager()
    }
}
