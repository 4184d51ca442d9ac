/*
 * Shows a dialog anchored to the top of the window with one button and a tappable frame.
 * createBinding inflates the content and requires four views, keeping the root, the button and the
 * frame in a ButtonFrameBinding. onViewCreated clears the window background, places the window
 * yOffset pixels below the top, adds a PreDrawAction listener and gives the button and the frame
 * their own MoreInfoAlertClickListener.
 */
package com.braleno.monte.ui.common.widget

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.ui.common.BaseDialog
import app.ui.binding.ButtonFrameBinding
import app.finetuning.PreDrawAction
import app.ui.listeners.MoreInfoAlertClickListener
import androidx.viewbinding.ViewBindings as ViewFinder

class MoreInfoAlert(
    @JvmField val image: Bitmap?,
    @JvmField val yOffset: Int
): BaseDialog<ButtonFrameBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ButtonFrameBinding {
        val view = inflater.inflate(2131492919, container, false)
        // Id of the view that is looked up last, reported when it is missing
        var missingId = 2131296379
        // Nesting makes missingId always name the first view that could not be found.
        val button = ViewFinder.findChildViewById(view, 2131296379) as MaterialButton?
        if (button != null) {
            missingId = 2131296436
            // This inner ConstraintLayout only has to exist; the binding does not keep it.
            if ((ViewFinder.findChildViewById(view, 2131296436) as ConstraintLayout?) != null) {
                val rootLayout = view as ConstraintLayout
                missingId = 2131296551
                val frame = ViewFinder.findChildViewById(view, 2131296551) as FrameLayout?
                if (frame != null) {
                    missingId = 2131296979
                    // The text view is checked for presence only and is not stored.
                    if ((ViewFinder.findChildViewById(view, 2131296979) as MaterialTextView?) != null) {
                        return ButtonFrameBinding(rootLayout, button, frame)
                    }
                }
            }
        }
        // This is reached when any lookup fails, and the message gives the resource name of that
        // view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding from BaseDialog, none of the window or listener setup runs.
        val b = _binding ?: return
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.apply {
            window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                setGravity(Gravity.TOP)
                val layoutParams = this.attributes
                layoutParams.y = yOffset
            }
        }
        // This dialog passes 4 as the PreDrawAction argument.
        view.viewTreeObserver.addOnPreDrawListener(PreDrawAction(view, 4, this))
        // The button gets index 0 and the frame gets index 1, so a tap on either reaches the same
        // listener type.
        b.button.setOnClickListener(MoreInfoAlertClickListener(this, 0))
        b.frame.setOnClickListener(MoreInfoAlertClickListener(this, 1))
    }

    override fun onViewReady() {

    }

    override fun onViewDestroyed() {

    }
}
