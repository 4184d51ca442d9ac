/*
 * Builds the view binding for an auth placeholder screen and passes any vehicle the presenter
 * reports on to navigation instead of showing it. createBinding checks its child views in a fixed
 * order and throws with the resource name of the first one missing. onViewCreated adds an insets
 * listener to the toolbar and a pre-draw listener on the content layout that receives the binding
 * and this fragment. Koin lookups made through this fragment use the global Koin context.
 */
package com.braleno.monte.ui.fragment.auth.placeholder

import results.VehicleResult
import extensions.navigate

import app.ui.binding.AuthPlaceholderBinding

import androidx.viewbinding.ViewBindings

import insets.InsetsListener

import androidx.core.view.ViewCompat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.entity.db.profile.Vehicle
import com.braleno.monte.presentation.presenter.auth.placeholder.AuthPlaceholderPresenter
import com.braleno.monte.ui.common.fragment.BaseFragment

import app.presentation.vehicle.VehicleView

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

import app.finetuning.PreDrawAction

import moxy.presenter.InjectPresenter

class AuthPlaceholderFragment : BaseFragment<AuthPlaceholderBinding>(), VehicleView, KoinComponent {
    @InjectPresenter
    lateinit var presenter: AuthPlaceholderPresenter

    /**
     * GlobalContext.get() throws if Koin has not been started, so any Koin lookup through this
     * fragment needs Koin started first.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    // Inflates the layout and makes sure every required child view is present
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AuthPlaceholderBinding {
        val view = inflater.inflate(2131492924, container, false)
        val root = view as ConstraintLayout
        // missingId always names the view about to be looked up, so the exception reports the
        // first absent view.
        var missingId = 2131296446
        val contentLayout = ViewBindings.findChildViewById(view, 2131296446) as ConstraintLayout?
        if (contentLayout != null) {
            missingId = 2131296614
            // These two image views are checked for presence only and are not part of the binding.
            if ((ViewBindings.findChildViewById(view, 2131296614) as AppCompatImageView?) != null) {
                missingId = 2131296669
                if ((ViewBindings.findChildViewById(view, 2131296669) as AppCompatImageView?) != null) {
                    missingId = 2131296961
                    val toolbar = ViewBindings.findChildViewById(view, 2131296961) as MaterialToolbar?
                    if (toolbar != null) {
                        missingId = 2131297075
                        val textView = ViewBindings.findChildViewById(view, 2131297075) as MaterialTextView?
                        if (textView != null) {
                            missingId = 2131297100
                            val bottomView = ViewBindings.findChildViewById<View>(view, 2131297100)
                            if (bottomView != null) {
                                // root is passed twice, once as the binding root and once as the
                                // named root layout.
                                return AuthPlaceholderBinding(root, root, contentLayout, toolbar, textView, bottomView)
                            }
                        }
                    }
                }
            }
        }
        // The numeric ID is turned into its resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The vehicle is not shown here. It is wrapped in a VehicleResult and passed on to the next
     * screen.
     */
    override fun showVehicle(vehicle: Vehicle?) = navigate(this, VehicleResult(vehicle))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            ViewCompat.setOnApplyWindowInsetsListener(toolbar, InsetsListener(toolbar, 2))
            // A pre-draw listener runs before each draw of contentLayout for as long as it stays
            // registered; it gets the binding (this inside apply) and the fragment.
            contentLayout.viewTreeObserver.addOnPreDrawListener(PreDrawAction(this, 6, this@AuthPlaceholderFragment))
        }
    }
}
