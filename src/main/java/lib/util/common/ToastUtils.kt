/*
 * Shows a long toast with the application context, so callers need no activity.
 */
package lib.util.common

import android.widget.Toast
import app.base.util.AppContextHolder

object ToastUtils {
    fun show(text: CharSequence) {
        Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_LONG).show()
    }
}
