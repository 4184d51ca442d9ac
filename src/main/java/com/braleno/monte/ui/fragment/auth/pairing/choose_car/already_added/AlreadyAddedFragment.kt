/*
 * Shows a previously added vehicle from the navigation arguments and lets the user keep it,
 * replace it or delete it. createBinding inflates the layout and checks each required child,
 * naming the first one missing. onViewCreated wires up insets, the toolbar delete item, the two
 * buttons and the back press. With no vehicle argument, the screen navigates straight to the
 * selection screen in PAIR_CHIP mode. Deletion and back press both leave through the same self
 * action of the car selection directions, and only deletion calls the presenter.
 */
package com.braleno.monte.ui.fragment.auth.pairing.choose_car.already_added

import alreadyadded.AlreadyAddedFragmentArgs
import alreadyadded.AlreadyAddedClickListener
import alreadyadded.SelectModeDirections
import app.viewstate2.AlreadyAddedView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import binding.AlreadyAddedBinding
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.R
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode
import com.braleno.monte.presentation.presenter.pairing.choose_car.already_added.AlreadyAddedPresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import moxy.presenter.InjectPresenter
import extensions.navigate
import androidx.viewbinding.ViewBindings

class AlreadyAddedFragment : BaseFragment<AlreadyAddedBinding>(), AlreadyAddedView {

    @InjectPresenter
    lateinit var presenter: AlreadyAddedPresenter

    val args: AlreadyAddedFragmentArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AlreadyAddedBinding {
        val view = inflater.inflate(R.layout.fragment_already_added, container, false)
        // Each required child is looked up in turn; the first one missing is named in the error
        var id = R.id.btnChoose
        // A missing child ends the labeled block early and leaves id naming it for the exception;
        // tvHeader must exist but is not kept.
        run lookup@{
            val chooseButton = ViewBindings.findChildViewById<View>(view, id) as MaterialButton? ?: return@lookup
            id = R.id.btnChange
            val changeButton = ViewBindings.findChildViewById<View>(view, id) as MaterialButton? ?: return@lookup
            // The inflated root must be a ConstraintLayout and fills two argument positions of the
            // binding.
            val clContainer = view as ConstraintLayout
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar? ?: return@lookup
            id = R.id.tvHeader
            ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@lookup
            id = R.id.tvName
            val textName = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@lookup
            id = R.id.tvEngine
            val textEngine = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@lookup
            id = R.id.tvModel
            val textModel = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@lookup
            id = R.id.tvYear
            val textYear = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@lookup
            return AlreadyAddedBinding(
                clContainer, chooseButton, changeButton, clContainer, toolbar,
                textName, textEngine, textModel, textYear
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Asks for insets to be dispatched again so the padding listener below applies to the
            // current window.
            ViewCompat.requestApplyInsets(toolbar)
            toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.delete -> {
                        // A missing vehicle or id skips the delete, but the navigation below still
                        // runs.
                        args.vehicle?.id?.let { presenter.deleteVehicle(it) }
                        navigate(
                            this@AlreadyAddedFragment,
                            com.braleno.monte.ui.fragment.main.select_car.SelectionCarFragmentDirections.actionSelectionCarFragmentSelf2()
                        )

                        // Returning true marks the delete item as handled; any other item returns
                        // false and keeps its default handling.
                        true
                    }
                    else -> false
                }
            }


            // Top and bottom padding track the system bars, and the insets pass on unconsumed to
            // children.
            ViewCompat.setOnApplyWindowInsetsListener(clContainer) { v, insets ->
                v.updatePadding(bottom = insets.systemWindowInsetBottom, top = insets.systemWindowInsetTop)
                insets
            }

            // Fills the four text fields from the modification; a null name, model or engine
            // leaves that field empty, and a null year becomes an empty string, otherwise
            // year.toString().
            args.vehicle?.let { vehicle ->
                textName.text = vehicle.modification?.name
                textModel.text = vehicle.modification?.model
                textEngine.text = vehicle.modification?.engine
                textYear.text = (vehicle.modification?.year ?: "").toString()
            } ?: run {
                // With no vehicle to show, the user is sent to pick one in PAIR_CHIP selection
                // mode, and the text fields stay unset.
                navigate(this@AlreadyAddedFragment, SelectModeDirections(SelectionMode.PAIR_CHIP))
            }

            // Choose keeps this vehicle and goes on to pair a chip; change adds a new vehicle.
            chooseButton.setOnClickListener(AlreadyAddedClickListener(this@AlreadyAddedFragment, 0))
            changeButton.setOnClickListener(AlreadyAddedClickListener(this@AlreadyAddedFragment, 1))
            // Registers the back-press handling on the activity's dispatcher
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // Tied to viewLifecycleOwner, the callback is removed when this view is destroyed;
                // while active, it replaces the default back behavior with the same navigation as
                // deletion.
                navigate(
                    this@AlreadyAddedFragment,
                    com.braleno.monte.ui.fragment.main.select_car.SelectionCarFragmentDirections.actionSelectionCarFragmentSelf2()
                )
            }

        }
    }
}
