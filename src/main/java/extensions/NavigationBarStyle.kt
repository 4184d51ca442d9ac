package extensions

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue

/**
 * Gives a full-height sheet dialog a navigation bar in the sheet's colour: the window background
 * stays clear down to the screen's bottom, where a band of the surface colour fills the bar.
 */
fun applyWindowStyle(dialog: Dialog) {
    val window = dialog.window ?: return
    val height = dialog.context.resources.displayMetrics.heightPixels
    val surface = TypedValue().also {
        dialog.context.theme.resolveAttribute(com.google.android.material.R.attr.colorSurface, it, true)
    }.data
    val background = LayerDrawable(arrayOf(GradientDrawable(), ColorDrawable(surface)))
    background.setLayerInsetTop(1, height)
    window.setBackgroundDrawable(background)
}
