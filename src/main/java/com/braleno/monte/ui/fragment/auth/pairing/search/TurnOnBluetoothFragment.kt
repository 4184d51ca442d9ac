/*
 * Builds the view binding for a screen that asks the user to turn on Bluetooth, and wires its
 * controls once the view exists. createBinding checks a fixed list of child views in order and
 * fails with the resource name of the first one missing; only the root, button, content frame and
 * toolbar go into the binding. onViewCreated then attaches the insets listener, toolbar menu
 * handler, click handlers and back-press callback, each built with this fragment.
 */
package com.braleno.monte.ui.fragment.auth.pairing.search

import callbacks.BackPressedAction

import databinding.TurnOnBluetoothBinding

import app.views.ProgressOnlyView

import androidx.viewbinding.ViewBindings

import insets.InsetsListener

import androidx.core.view.ViewCompat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import androidx.activity.addCallback
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.presentation.presenter.pairing.search.TurnOnBluetoothPresenter
import com.braleno.monte.ui.common.fragment.BaseFragment

import app.ui.pairing.TurnOnBluetoothClickListener

import menus.MenuItemClickAction

import moxy.presenter.InjectPresenter

class TurnOnBluetoothFragment : BaseFragment<TurnOnBluetoothBinding>(), ProgressOnlyView {
    /**
     * Filled in by Moxy through the matching presenter binder; being lateinit, reading it before
     * then throws.
     */
    @InjectPresenter
    lateinit var presenter: TurnOnBluetoothPresenter

    // Inflates the layout and makes sure every required child view is present
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TurnOnBluetoothBinding {
        // attachToRoot is false, so the fragment, not the inflater, adds the returned root to the
        // container.
        val view = inflater.inflate(2131492953, container, false)
        // missingId is moved to the next ID before each lookup, so when a check fails it still
        // holds the ID of the first view not found and no later view is checked.
        var missingId = 2131296380
        val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131296380)
        if (button != null) {
            val clMain = view as ConstraintLayout
            missingId = 2131296552
            val contentFrame = ViewBindings.findChildViewById<FrameLayout>(view, 2131296552)
            if (contentFrame != null) {
                missingId = 2131296624
                // Some views are only checked for presence and are not kept in the binding.
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131296624) != null) {
                    missingId = 2131296665
                    if ((ViewBindings.findChildViewById<LinearLayout>(view, 2131296665)) != null) {
                        missingId = 2131296961
                        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131296961)
                        if (toolbar != null) {
                            missingId = 2131296997
                            if ((ViewBindings.findChildViewById<MaterialTextView>(view, 2131296997)) != null) {
                                missingId = 2131297035
                                if ((ViewBindings.findChildViewById<MaterialTextView>(view, 2131297035)) != null) {
                                    missingId = 2131297081
                                    if ((ViewBindings.findChildViewById<MaterialTextView>(view, 2131297081)) != null) {
                                        missingId = 2131297102
                                        if (ViewBindings.findChildViewById<View>(view, 2131297102) != null) {
                                            // clMain is passed twice, once as the binding root and
                                            // once as the named root layout.
                                            return TurnOnBluetoothBinding(clMain, button, clMain, contentFrame, toolbar)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its readable resource name for the error
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            ViewCompat.setOnApplyWindowInsetsListener(clMain, InsetsListener(clMain, 1))
            // Asks for a new insets pass so the listener set on clMain runs even if insets were
            // already dispatched.
            ViewCompat.requestApplyInsets(toolbar)
            toolbar.setOnMenuItemClickListener(MenuItemClickAction(13, this@TurnOnBluetoothFragment))
            // The button and the content frame use the same listener class, told apart only by the
            // second argument.
            button.setOnClickListener(TurnOnBluetoothClickListener(this@TurnOnBluetoothFragment, 0))
            contentFrame.setOnClickListener(TurnOnBluetoothClickListener(this@TurnOnBluetoothFragment, 1))

            // Tied to viewLifecycleOwner, the callback is removed when the view is destroyed, so
            // recreating the view does not leave extra callbacks on the activity's dispatcher.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = BackPressedAction(21, this@TurnOnBluetoothFragment))
        }
    }
}
