/*
 * Shows an about screen with a toolbar. createBinding inflates the layout and requires a toolbar
 * and two text views to be present. It keeps only the ConstraintLayout root and the toolbar, and
 * the two text views are checked but not used further. onViewCreated pads the content for window
 * insets, adds the status bar inset to the toolbar and installs the navigation click handler.
 */
package com.braleno.monte.ui.fragment.home.settings.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ToolbarLayoutBinding
import app.ui.insets.ApplyInsetsListener
import app.ui.navigation.NavigationClickListener
import com.braleno.monte.ui.common.fragment.BaseFragment
import androidx.viewbinding.ViewBindings
import extensions.applyStatusBarInset

class AboutFragment : BaseFragment<ToolbarLayoutBinding>() {

    // Binds the inflated layout's views; fails with the name of the first missing one
    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ToolbarLayoutBinding {
        val view = inflater.inflate(2131492922, viewGroup, false)
        // The root is cast before any lookup, so a layout with another root type throws
        // ClassCastException instead of the missing-view error.
        val clMain = view as ConstraintLayout
        var id = 2131296961
        val toolbar = ViewBindings.findChildViewById(view, 2131296961) as MaterialToolbar?
        if (toolbar != null) {
            id = 2131296997
            if ((ViewBindings.findChildViewById(view, 2131296997) as MaterialTextView?) != null) {
                id = 2131297081
                if ((ViewBindings.findChildViewById(view, 2131297081) as MaterialTextView?) != null) {
                    // The root is passed both as the binding root and as content, so the insets
                    // listener in onViewCreated is attached to the root itself.
                    return ToolbarLayoutBinding(clMain, clMain, toolbar)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            ViewCompat.setOnApplyWindowInsetsListener(content, ApplyInsetsListener(content, 1))
            applyStatusBarInset(toolbar)
            toolbar.setNavigationOnClickListener(NavigationClickListener(toolbar, 0))
        }
    }
}
