/*
 * Shows a tutorial bottom sheet with two buttons whose root spans the screen width and the screen
 * height less a dimension offset. Each button gets a TutorialButtonListener with this fragment and
 * its own index, 0 or 1, and the dialog gets a BottomSheetSizeListener when it is shown.
 */
package com.braleno.monte.ui.common.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.TwoButtonBinding
import app.finetuning.BottomSheetSizeListener
import app.finetuning.TutorialButtonListener
import app.extensions.screenSize

class BottomSheetTutorial : BottomSheetDialogFragment() {
    private var binding: TwoButtonBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetSizeListener(this, 2))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TwoButtonBinding.inflate(LayoutInflater.from(requireContext()))
        // The layout is inflated without a parent, so its root may have no layout params, and then
        // the sizing is skipped.
        binding?.root?.layoutParams?.let { params ->
            params.height = this.screenSize().y.minus(resources.getDimensionPixelOffset(2131100087))
            params.width = this.screenSize().x
        }

        binding?.let {
            it.firstButton.setOnClickListener(TutorialButtonListener(this, 0))
            it.secondButton.setOnClickListener(TutorialButtonListener(this, 1))
        }
        return binding?.root
    }

    override fun getTheme(): Int = 2131886384
}
