package app.module.common.widget.indicator.data

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A tab of SimpleIndicator: its title and its page's Fragment.
 */
open class IndicatorData(val title: String, val fragment: Fragment) {

    /** 1 normal, 2 selected */
    var state = 1

    var onIndicatorItemClickListener: OnIndicatorItemClickListener? = null

    open fun getType(): Int = 1000

    interface OnIndicatorItemClickListener {
        fun onItemClick(itemView: View)
    }
}
