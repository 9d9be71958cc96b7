/*
 * Loads a URL into the view with Glide, showing the given placeholder while loading and again if
 * the load fails.
 */
package lib.common.ui.image

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.Glide

class CommonImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    fun setImage(url: String?, placeholder: Int) {
        Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
    }
}
