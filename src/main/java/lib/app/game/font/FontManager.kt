/*
 * One shared instance, since the constructor is private, that supplies the typeface used for
 * prices.
 */
package lib.app.game.font

import android.graphics.Typeface

class FontManager private constructor() {
    /** 价格字体 */
    fun getPriceTypeface(): Typeface = Typeface.DEFAULT_BOLD

    companion object {
        val instance = FontManager()
    }
}
