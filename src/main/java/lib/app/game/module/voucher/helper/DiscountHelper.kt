package lib.app.game.module.voucher.helper

import lib.proto.model.SoftData
import java.text.DecimalFormat

object DiscountHelper {
    /** The game's discount, 0 when it has none. */
    fun getDiscount(softData: SoftData): Float = softData.getDiscount()

    /** 0.8 gives "8", 0.85 gives "8.5". */
    fun formatDiscount(discount: Float): String = DecimalFormat("0.#").format(discount * 10.0)
}
