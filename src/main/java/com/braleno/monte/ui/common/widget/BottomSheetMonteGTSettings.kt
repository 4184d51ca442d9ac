/*
 * Inflates the text_pair layout into this ConstraintLayout and fails at construction if any
 * required child is missing. It keeps two of the texts in TextPairBinding and shows or hides
 * itself through the BottomSheetBehavior of its CoordinatorLayout parent.
 */
package com.braleno.monte.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.R
import app.ui.binding.TextPairBinding

class BottomSheetMonteGTSettings(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0, 0) {
    val binding: TextPairBinding
    /**
     * This is lazy so that the lookup waits until the view has a CoordinatorLayout parent, because
     * BottomSheetBehavior.from throws IllegalArgumentException without one.
     */
    private val lazyBehaviorContact by lazy { BottomSheetBehavior.from<View>(this) }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.text_pair, this, false)
        addView(view)

        // Finds a required child of the inflated layout, failing with its resource name when it is missing.
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val firstText = requireView<MaterialTextView>(2131297037)
        // This view is looked up only to require that it exists, and the result is discarded.
        requireView<MaterialTextView>(2131297081)
        val secondText = requireView<MaterialTextView>(2131297087)
        requireView<View>(2131297103)
        requireView<View>(2131297106)
        requireView<View>(2131297109)
        binding = TextPairBinding(view as ConstraintLayout, firstText, secondText)
    }

    private fun getBehaviorContact(): BottomSheetBehavior<View> {
        return lazyBehaviorContact;
    }
    fun hide() {
        if (getBehaviorContact().state != 5) {
            getBehaviorContact().state = 5
        }
    }

    fun expand() {
        // A peek height of 0 leaves nothing showing when collapsed, and the sheet then moves to
        // state 3, STATE_EXPANDED, unless it is already there.
        getBehaviorContact().peekHeight = 0
        if (getBehaviorContact().state != 3) {
            getBehaviorContact().state = 3
        }
    }
}
