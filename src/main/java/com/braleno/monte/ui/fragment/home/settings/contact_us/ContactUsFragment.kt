/*
 * Shows a contact screen with a toolbar, an email link and a button. createBinding requires five
 * views under the root but keeps only the toolbar, the link text and the button; the other two are
 * checked for presence only. onViewCreated adds the status bar inset and wires the toolbar
 * navigation. It then turns the text into a tappable mailto link whose visible label comes from
 * R.string.support_email, and hands button clicks to ClickDispatcher.
 */
package com.braleno.monte.ui.fragment.home.settings.contact_us

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ContactUsBinding
import app.finetuning.ClickDispatcher
import app.ui.navigation.NavigationClickListener
import com.braleno.monte.R
import com.braleno.monte.ui.common.fragment.BaseFragment
import androidx.viewbinding.ViewBindings
import extensions.applyStatusBarInset

class ContactUsFragment : BaseFragment<ContactUsBinding>() {

    // Binds the inflated layout's views; fails with the name of the first missing one
    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ContactUsBinding {
        val view = inflater.inflate(2131492927, viewGroup, false)
        var id = 2131296961
        val toolbar = ViewBindings.findChildViewById(view, 2131296961) as MaterialToolbar?
        if (toolbar != null) {
            id = 2131296978
            if ((ViewBindings.findChildViewById(view, 2131296978) as MaterialTextView?) != null) {
                id = 2131297007
                val text = ViewBindings.findChildViewById(view, 2131297007) as MaterialTextView?
                if (text != null) {
                    id = 2131297047
                    val button = ViewBindings.findChildViewById(view, 2131297047) as MaterialTextView?
                    if (button != null) {
                        id = 2131297062
                        if ((ViewBindings.findChildViewById(view, 2131297062) as MaterialTextView?) != null) {
                            // The root is cast to ConstraintLayout only here, after every lookup
                            // has succeeded.
                            return ContactUsBinding(view as ConstraintLayout, toolbar, text, button)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            applyStatusBarInset(it.toolbar)
            it.toolbar.setNavigationOnClickListener(NavigationClickListener(it.toolbar, 1))
            // Only the link's label is localized; the target address in the href is fixed in the
            // string.
            val htmlString = "<a href=\"mailto:support@vendor.example\">${getString(R.string.support_email)}</a>"
            it.text.text = Html.fromHtml(htmlString)
            // Html.fromHtml turns the anchor into a link span, but a tap reaches that span only
            // when LinkMovementMethod is set. Without it the text shows but does nothing when
            // tapped.
            it.text.movementMethod = LinkMovementMethod.getInstance()
            it.button.setOnClickListener(ClickDispatcher(12, this))
        }
    }
}
