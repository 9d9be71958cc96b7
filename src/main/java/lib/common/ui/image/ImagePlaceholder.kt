/*
 * Gives the drawable resource used as the default image placeholder.
 */
package lib.common.ui.image

import com.llyxjy.app.R

object ImagePlaceholder {
    fun getDefault(): Int = R.drawable.image_placeholder
}
