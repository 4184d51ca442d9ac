/*
 * Shows a dialog anchored to the top of the window with three buttons, using BaseDialog to create
 * and hold the binding. createBinding inflates the content, checks for three buttons and a text
 * view, and throws with the missing view's name if any is absent. After that, onViewCreated uses
 * the stored binding to clear the window background, apply the vertical offset, add a
 * PreDrawAction listener and attach one FinalAdjustmentAlertClickListener per button.
 */
package com.braleno.monte.ui.common.widget

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.ui.common.BaseDialog
import app.ui.binding.FinalAdjustmentAlertBinding
import app.finetuning.PreDrawAction
import app.functional.Action
import app.ui.listeners.FinalAdjustmentAlertClickListener
import androidx.viewbinding.ViewBindings as ViewFinder

class FinalAdjustmentAlert(
    @JvmField val image: Bitmap? = null,
    @JvmField val yOffset: Int? = null,
    @JvmField val callback: Action? = null
): BaseDialog<FinalAdjustmentAlertBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FinalAdjustmentAlertBinding {
        val view = inflater.inflate(2131492918, container, false)
        // Id of the view that is looked up last, reported when it is missing
        var missingId = 2131296379
        // Each nested lookup first sets missingId to its own id, so the exception reports the
        // first view that was missing, and later ids are never searched.
        val firstButton = ViewFinder.findChildViewById(view, 2131296379) as MaterialButton?
        if (firstButton != null) {
            missingId = 2131296389
            val secondButton = ViewFinder.findChildViewById(view, 2131296389) as MaterialButton?
            if (secondButton != null) {
                missingId = 2131296406
                val thirdButton = ViewFinder.findChildViewById(view, 2131296406) as MaterialButton?
                if (thirdButton != null) {
                    missingId = 2131297081
                    // The text view only has to exist; the binding keeps just the root and the
                    // three buttons.
                    if ((ViewFinder.findChildViewById(view, 2131297081) as MaterialTextView?) != null) {
                        // The root must be a ConstraintLayout or the cast throws
                        // ClassCastException.
                        return FinalAdjustmentAlertBinding(view as ConstraintLayout, firstButton, secondButton, thirdButton)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The rest of the setup runs only if BaseDialog holds a binding.
        val b = _binding ?: return
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.apply {
            window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                setGravity(Gravity.TOP)
                val layoutParams = this.attributes
                // When yOffset is null the window stays at the top edge with an offset of 0.
                val offset = yOffset ?: 0
                layoutParams.y = offset
            }
        }
        // This dialog passes 3 as the PreDrawAction argument, where the change-mode dialog passes
        // 2.
        view.viewTreeObserver.addOnPreDrawListener(PreDrawAction(view, 3, this))
        // The buttons are wired in reverse order: thirdButton gets index 0 and firstButton gets
        // index 2.
        b.thirdButton.setOnClickListener(FinalAdjustmentAlertClickListener(this, 0))
        b.secondButton.setOnClickListener(FinalAdjustmentAlertClickListener(this, 1))
        b.firstButton.setOnClickListener(FinalAdjustmentAlertClickListener(this, 2))
    }
}
