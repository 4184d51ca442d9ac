/*
 * A single object with one static helper that bottom sheet dialogs call on their own dialog.
 */
package app.util

import android.app.Dialog
import android.graphics.Color
import android.view.View

/** Window styling shared by the full-height bottom sheets. */
object AppComponentHolder {
    /** White navigation bar with dark buttons under the sheet (API 27+, as the callers check). */
    @JvmStatic
    fun applyWindowStyle(dialog: Dialog) {
        // A dialog without a window is left unchanged.
        val window = dialog.window ?: return
        window.navigationBarColor = Color.WHITE
        // The flag is ORed in so the decor view's other visibility flags stay set.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }
}
