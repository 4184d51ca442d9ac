/*
 * Shows a list of speed bounds and lets the user share them. Navigation arguments arrive through
 * shareState and the header image through headerBitmap, and both are resolved only on first
 * access. showSpeeds puts the given speed bounds into the recycler view from createBinding.
 * onViewCreated wires the share button and the actions row to ActionClickListener, and sends both
 * toolbar navigation and back presses up the navigation stack.
 */
package com.braleno.monte.ui.fragment.home.timing.share

import adapterdelegates.DelegationAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.settings.delegates.SettingsItemDelegate
import app.ui.binding.ShareBinding
import android.graphics.Bitmap
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.finetuning.ActionClickListener
import com.braleno.monte.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.entity.ui.home.timing.SpeedBound
import com.braleno.monte.presentation.presenter.timing.share.SharePresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import moxy.presenter.InjectPresenter
import shareargs.ShareState
import shareview.ShareView
import androidx.viewbinding.ViewBindings

class ShareFragment : BaseFragment<ShareBinding>(), ShareView {

    @InjectPresenter
    lateinit var presenter: SharePresenter

    /**
     * Parsed from the fragment's arguments on first access; reading it before arguments are set
     * makes requireArguments throw.
     */
    @JvmField val shareState: Lazy<ShareState> = NavArgsLazy(ShareState::class) { requireArguments() }

    /** The image drawn at the top of the shared picture. */
    @JvmField val headerBitmap: Lazy<Bitmap> = lazy { ContextCompat.getDrawable(requireContext(), R.drawable.ic_circuit)!!.toBitmap() }

    override fun showSpeeds(boundsSpeed: List<SpeedBound>) {
        // Builds a new adapter on each call and swaps it into the recycler view, which replaces
        // any earlier list; nothing happens while the binding is null.
        binding?.apply {
            val speedsAdapter = DelegationAdapter(SettingsItemDelegate(3))
            speedsAdapter.items = boundsSpeed
            speedsAdapter.notifyDataSetChanged()
            recyclerView.adapter = speedsAdapter
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ShareBinding {
        val view = inflater.inflate(2131492947, group, false)
        // The root is cast before any lookup, and missingId then follows each lookup so the
        // exception names the first absent view.
        val root = view as ConstraintLayout
        var missingId = 2131296628
        // Both image views must be present, but neither is kept in the binding.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131296628) != null) {
            missingId = 2131296641
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131296641) != null) {
                missingId = 2131296667
                val actionsLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131296667)
                if (actionsLayout != null) {
                    missingId = 2131296802
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131296802)
                    if (recyclerView != null) {
                        missingId = 2131296961
                        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131296961)
                        if (toolbar != null) {
                            missingId = 2131297074
                            val shareButton = ViewBindings.findChildViewById<MaterialTextView>(view, 2131297074)
                            if (shareButton != null) {
                                // The root layout fills both the first and the second constructor
                                // arguments.
                                return ShareBinding(root, root, actionsLayout, recyclerView, toolbar, shareButton)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Asks the system to dispatch window insets to the toolbar again.
            ViewCompat.requestApplyInsets(toolbar)
            // The toolbar's navigation icon and the back press both navigate up.
            toolbar.setNavigationOnClickListener {
                Navigation.findNavController(toolbar).navigateUp()
            }
            // The button and the row around it both share the results as an image.
            shareButton.setOnClickListener(ActionClickListener(this@ShareFragment, 6, this))
            actionsLayout.setOnClickListener(ActionClickListener(this@ShareFragment, 6, this))
            // Tied to the view lifecycle, so the callback is removed when the view is destroyed;
            // backPressedCallback is a property initializer and already exists when this runs,
            // even though it is declared below.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        }
    }

    /**
     * Back goes up to the timing screen.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // Enabled from construction, so while registered it takes every back press away from the
        // activity's default handling.
        override fun handleOnBackPressed() {
            findNavController().navigateUp()
        }
    }
}
