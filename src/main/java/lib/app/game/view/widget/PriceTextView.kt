/*
 * Wraps the first character of text that starts with ¥ in an absolute-size span once a size is
 * set; all other text passes through unchanged.
 */
package lib.app.game.view.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.widget.TextView

/**
 * A price: its leading ¥ is drawn at the size set by setRMBSymbolSize.
 */
class PriceTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    /**
     * A value of 0 turns the span off. It is also still 0 when TextView's constructor first calls
     * setText.
     */
    private var rmbSymbolSize = 0

    fun setRMBSymbolSize(px: Int) {
        rmbSymbolSize = px
        // Setting the plain string again reruns setText with the new size; for example, 24 on
        // "¥10" draws the ¥ at 24px.
        text = text.toString()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (rmbSymbolSize > 0 && text != null && text.startsWith("¥")) {
            val price = SpannableString(text)
            price.setSpan(AbsoluteSizeSpan(rmbSymbolSize), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            super.setText(price, BufferType.SPANNABLE)
        } else {
            super.setText(text, type)
        }
    }
}
