/*
 * Builds a screen that shows a message taken from the navigation arguments, with a button that
 * returns to the previous destination. createBinding inflates the layout and wraps it in
 * EngineNotFoundBinding. onViewCreated then fills the text and wires the button. The injected
 * EngineNotFindPresenter reaches the fragment through PowerSelectionView and calls
 * setSelectionMode to make one of two containers visible. Both later methods reach the views
 * through a safe call on binding, so they do nothing while no binding exists.
 */
package com.braleno.monte.ui.fragment.initall.power_calculator.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode
import com.braleno.monte.presentation.presenter.power_calculator.preview.EngineNotFindPresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import databinding.EngineNotFoundBinding
import insets.InsetsListener
import moxy.presenter.InjectPresenter
import app.mvp.view2.PowerSelectionView
import enginenotfound.EngineNotFindArgs
import androidx.viewbinding.ViewBindings

class EngineNotFoundFragment : BaseFragment<EngineNotFoundBinding>(), PowerSelectionView {
    /**
     * moxy fills this in for the field named "presenter" in the binder class; reading it before
     * injection makes lateinit throw.
     */
    @InjectPresenter
    lateinit var presenter: EngineNotFindPresenter
    /**
     * Reads EngineNotFindArgs lazily from the fragment arguments, on the first access to value;
     * onViewCreated is the only reader here.
     */
    @JvmField
    val viewModel = navArgs<EngineNotFindArgs>()

    // Inflates the layout and checks that every required view is present
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): EngineNotFoundBinding {
        // Inflated without attaching to parent. The root is later cast to ConstraintLayout, and
        // that cast throws ClassCastException for any other root type.
        val view = inflater.inflate(2131492930, parent, false)
        // id is reassigned before each lookup, so it always holds the ID of the view searched for
        // last.
        var id = 2131296375
        val button = ViewBindings.findChildViewById(view, id) as MaterialButton?
        if (button != null) {
            id = 2131296377
            if ((ViewBindings.findChildViewById(view, id) as MaterialButton?) != null) {
                id = 2131296378
                if ((ViewBindings.findChildViewById(view, id) as MaterialButton?) != null) {
                    id = 2131296388
                    if ((ViewBindings.findChildViewById(view, id) as MaterialButton?) != null) {
                        id = 2131296434
                        val clChip = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                        if (clChip != null) {
                            val clMainContainer = view as ConstraintLayout
                            id = 2131296452
                            val clQuavaVex = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                            if (clQuavaVex != null) {
                                id = 2131296619
                                if ((ViewBindings.findChildViewById(view, id) as ShapeableImageView?) != null) {
                                    id = 2131296628
                                    if ((ViewBindings.findChildViewById(view, id) as AppCompatImageView?) != null) {
                                        id = 2131296639
                                        if ((ViewBindings.findChildViewById(view, id) as ShapeableImageView?) != null) {
                                            id = 2131296938
                                            if ((ViewBindings.findChildViewById(view, id) as LinearLayout?) != null) {
                                                id = 2131296993
                                                if ((ViewBindings.findChildViewById(view, id) as MaterialTextView?) != null) {
                                                    id = 2131297014
                                                    val text = ViewBindings.findChildViewById(view, id) as MaterialTextView?
                                                    if (text != null) {
                                                        id = 2131297064
                                                        if ((ViewBindings.findChildViewById(view, id) as MaterialTextView?) != null) {
                                                            // The root ConstraintLayout fills two slots: the
                                                            // binding root and clMainContainer.
                                                            return EngineNotFoundBinding(
                                                                clMainContainer,
                                                                button,
                                                                clChip,
                                                                clMainContainer,
                                                                clQuavaVex,
                                                                text
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first lookup that returns null; getResourceName turns the ID of that
        // lookup into the name shown in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            ViewCompat.setOnApplyWindowInsetsListener(clMainContainer, InsetsListener(clMainContainer, 3))
            // This is the first access to the lazy arguments; a null message becomes an empty
            // string.
            text.text = viewModel.value.message ?: ""
            button.setOnClickListener {
                // Pops this destination, so the user lands on whatever sits below it in the back
                // stack.
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Has no effect when binding is null.
     */
    override fun setSelectionMode(selectionMode: SelectionMode) {
        binding?.apply {
            // Only the second selection mode shows the chip container
            when (selectionMode.ordinal) {
                // Branches on the ordinal, so reordering the SelectionMode constants changes which
                // container appears. Any ordinal other than 1 shows clQuavaVex. Nothing here
                // hides either container again.
                0 -> clQuavaVex.visibility = View.VISIBLE
                // For ordinal 1, only clChip changes; clQuavaVex keeps the visibility the layout
                // gave it.
                1 -> clChip.visibility = View.VISIBLE
                else -> clQuavaVex.visibility = View.VISIBLE
            }

        }
    }

}
