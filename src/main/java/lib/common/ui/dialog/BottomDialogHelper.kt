/*
 * Keeps a reference to the last sheet shown, so the next show or dismiss can close it.
 */
package lib.common.ui.dialog

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.llyxjy.app.R

/**
 * Shows one bottom sheet at a time.
 */
object BottomDialogHelper {
    private var dialog: BottomSheetDialog? = null

    fun show(context: Context, view: View) {
        dismiss()
        dialog = BottomSheetDialog(context, R.style.BottomDialog).apply {
            setContentView(view)
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
        // Set to null so a repeated dismiss does nothing; AppTest also clears this field by
        // reflection.
        dialog = null
    }
}
