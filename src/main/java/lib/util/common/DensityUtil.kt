/*
 * Converts dp to pixels by delegating to the base library's DensityUtil.
 */
package lib.util.common

import android.content.Context

object DensityUtil {
    fun dip2px(context: Context, dp: Float): Int = base.util.view.DensityUtil.dp2px(context, dp)
}
