/*
 * createBinding inflates the layout into SelectVehiclePreviewBinding. onViewCreated then wires the
 * toolbar, the button and system back, and starts two size animations. The four size fields stay 0
 * until onViewCreated fills them from dimension resources, which happens just before the
 * animations read them. Button clicks go to ClickDispatcher together with this fragment. The
 * injected SelectVehiclePreviewPresenter talks to the fragment through ProgressView.
 */
package com.braleno.monte.ui.fragment.initall.power_calculator.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import extensions.makeBackNavigation
import extensions.setAnimation
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.presentation.presenter.power_calculator.preview.SelectVehiclePreviewPresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import databinding.SelectVehiclePreviewBinding
import insets.InsetsListener
import moxy.presenter.InjectPresenter
import app.finetuning.ClickDispatcher
import app.mvp.view2.ProgressView
import previewui.ToolbarMenuClickListener
import androidx.viewbinding.ViewBindings

/**
 * Intro screen with two animated circles. The button leads on to the vehicle selection, while
 * system back finishes the whole activity.
 */
class SelectVehiclePreviewFragment : BaseFragment<SelectVehiclePreviewBinding>(), ProgressView {
    @InjectPresenter
    lateinit var presenter: SelectVehiclePreviewPresenter
    /**
     * Sizes in pixels: getDimension returns a float and toInt() truncates it, so 24.7 becomes 24.
     */
    var lowCircleStartSize: Int = 0
    var bigCircleStartSize: Int = 0
    var lowCircleEndSize: Int = 0
    var bigCircleEndSize: Int = 0

    // Inflates the layout and checks that every required view is present
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): SelectVehiclePreviewBinding {
        // Inflated detached from parent; the root is cast to ConstraintLayout and serves as
        // clMainContainer too.
        val view = inflater.inflate(2131492944, parent, false)
        // id moves ahead of every lookup, so when one fails it still names that view.
        var id = 2131296395
        val button = ViewBindings.findChildViewById(view, id) as MaterialButton?
        if (button != null) {
            val clMainContainer = view as ConstraintLayout
            id = 2131296612
            val ivBigCircle = ViewBindings.findChildViewById(view, id) as ShapeableImageView?
            if (ivBigCircle != null) {
                id = 2131296618
                if ((ViewBindings.findChildViewById(view, id) as ShapeableImageView?) != null) {
                    id = 2131296629
                    val ivLowCircle = ViewBindings.findChildViewById(view, id) as ShapeableImageView?
                    if (ivLowCircle != null) {
                        id = 2131296961
                        val toolbar = ViewBindings.findChildViewById(view, id) as MaterialToolbar?
                        if (toolbar != null) {
                            id = 2131297013
                            if ((ViewBindings.findChildViewById(view, id) as MaterialTextView?) != null) {
                                id = 2131297050
                                if ((ViewBindings.findChildViewById(view, id) as MaterialTextView?) != null) {
                                    return SelectVehiclePreviewBinding(
                                        clMainContainer,
                                        button,
                                        clMainContainer,
                                        ivBigCircle,
                                        ivLowCircle,
                                        toolbar
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first missing view; the resource name of the failed ID goes into the
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            ViewCompat.setOnApplyWindowInsetsListener(clMainContainer, InsetsListener(clMainContainer, 3))
            toolbar.apply {
                makeBackNavigation()
                // Only the first menu item gets a listener, and ToolbarMenuClickListener receives
                // the toolbar itself.
                menu.getItem(0).setOnMenuItemClickListener(ToolbarMenuClickListener(this))
            }
            button.setOnClickListener(ClickDispatcher(19, this@SelectVehiclePreviewFragment))
            // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed.
            // While the view lives, back finishes the activity instead of popping the back stack.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                requireActivity().finish()
            }
            lowCircleStartSize =
                requireContext().resources.getDimension(2131100131).toInt()
            bigCircleStartSize =
                requireContext().resources.getDimension(2131100130).toInt()

            lowCircleEndSize =
                requireContext().resources.getDimension(2131100133).toInt()
            bigCircleEndSize =
                requireContext().resources.getDimension(2131100132).toInt()
            ViewCompat.setOnApplyWindowInsetsListener(clMainContainer, InsetsListener(clMainContainer, 1))
            // Each circle grows or shrinks from its start size to its end size. Both animations
            // start in the same pass, so they run side by side.
            ivLowCircle.setAnimation(lowCircleStartSize, lowCircleEndSize).start()
            ivBigCircle.setAnimation(bigCircleStartSize, bigCircleEndSize).start()
        }

    }
}
