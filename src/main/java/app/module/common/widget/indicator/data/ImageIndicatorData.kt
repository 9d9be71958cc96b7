package app.module.common.widget.indicator.data

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment

/**
 * A tab shown as an image, loaded from imageUrl and sized from baseWidth and baseHeight.
 */
class ImageIndicatorData(
    title: String, fragment: Fragment, val imageUrl: String, val baseWidth: Int, val baseHeight: Int
) : IndicatorData(title, fragment) {
    var drawable: Drawable? = null
    var itemWidth = baseWidth
    var itemHeight = baseHeight
    var leftMargin = 0
    var rightMargin = 0

    override fun getType(): Int = 1001
}
