package lib.app.game.module.voucher.event

/**
 * 投放广告: its picture and the H5 page that the picture opens.
 */
class ToufangAdEvent {
    private var adPicUrl = ""
    private var adH5Url = ""

    fun setAdPicUrl(url: String) {
        adPicUrl = url
    }

    fun getAdPicUrl(): String = adPicUrl

    fun setAdH5Url(url: String) {
        adH5Url = url
    }

    fun getAdH5Url(): String = adH5Url
}
