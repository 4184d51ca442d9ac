/*
 * Bottom-sheet dialog fragment that inflates its layout and checks that each required child view
 * exists. It builds a TextImageTwoTextBinding from four of those views, and throws with the name
 * of the first missing one. onViewCreated then removes the underline from the first text and
 * attaches ContactClickListener to the second text and to the button view. The dialog gets a
 * DialogSheetListener as its show listener.
 */
package com.braleno.monte.ui.common.dialogs

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.TextImageTwoTextBinding
import app.finetuning.ContactClickListener
import app.finetuning.DialogSheetListener
import androidx.viewbinding.ViewBindings

class BottomSheetChatWithUs : BottomSheetDialogFragment() {

    var binding: TextImageTwoTextBinding? = null

    override fun getTheme(): Int = 2131886384

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The show listener receives both this fragment and the dialog being shown.
            setOnShowListener(DialogSheetListener(this@BottomSheetChatWithUs, this, 0))
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Unlike the calibration sheet, this inflates with the given inflater and container,
        // without attaching to the container.
        val view = inflater.inflate(2131492894, container, false)
        // missingId always holds the ID being looked up, so the exception at the end names the
        // first view that was absent.
        var missingId = 2131296376
        val button = ViewBindings.findChildViewById<View>(view, 2131296376) as MaterialButton?
        if (button != null) {
            val layout = view as ConstraintLayout
            missingId = 2131296990
            // Views that are only checked, like this one, must exist but are not kept in the
            // binding.
            if ((ViewBindings.findChildViewById<View>(view, 2131296990) as MaterialTextView?) != null) {
                missingId = 2131297007
                val firstText = ViewBindings.findChildViewById<View>(view, 2131297007) as MaterialTextView?
                if (firstText != null) {
                    missingId = 2131297023
                    if ((ViewBindings.findChildViewById<View>(view, 2131297023) as MaterialTextView?) != null) {
                        missingId = 2131297036
                        if ((ViewBindings.findChildViewById<View>(view, 2131297036) as MaterialTextView?) != null) {
                            missingId = 2131297048
                            val secondText = ViewBindings.findChildViewById<View>(view, 2131297048) as MaterialTextView?
                            if (secondText != null) {
                                missingId = 2131297081
                                if ((ViewBindings.findChildViewById<View>(view, 2131297081) as MaterialTextView?) != null) {
                                    missingId = 2131297103
                                    if ((ViewBindings.findChildViewById<View>(view, 2131297103) as View?) != null) {
                                        // Only the root, the button and two texts are stored, and
                                        // the last argument is passed as 0.
                                        binding = TextImageTwoTextBinding(layout, button, firstText, secondText, 0)
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Clears just the underline bit: masking with its inverse keeps every other paint
            // flag, so a text with underline plus antialias ends with only antialias.
            it.firstText.apply { paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv() }
            // Both clicks use ContactClickListener with this fragment, differing only in the
            // number passed: 0 for the second text and 1 for the view cast to MaterialButton.
            it.secondText.setOnClickListener(ContactClickListener(this, 0))
            (it.textView as MaterialButton).setOnClickListener(ContactClickListener(this, 1))
        }
    }
}
