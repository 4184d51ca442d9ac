package spans

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan

/**
 * Spans for the sign-in texts that TextUtils.expandTemplate puts into their templates.
 */
object SpanUtils {
    /** The text as a link that opens url when tapped (the view needs LinkMovementMethod). */
    @JvmStatic
    fun linkSpan(context: Context, text: String, url: String): CharSequence =
        SpannableString(text).apply { setSpan(URLSpan(url), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    /** The text in bold. */
    @JvmStatic
    fun styledSpan(context: Context, text: String): CharSequence =
        SpannableString(text).apply { setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
