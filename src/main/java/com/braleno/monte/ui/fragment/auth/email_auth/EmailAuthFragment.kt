/*
 * Runs the email step of sign-in. It inflates its layout and checks it into an EmailAuthBinding,
 * then wires listeners onto the email field, the submit button, the edit text and the back press.
 * It also fills the terms line and the hint with linked or styled spans. The Moxy-injected
 * presenter answers through the AuthView callbacks: progress changes toggle the submit button,
 * errors go to the email input layout, and otpSent navigates on with the entered email. All view
 * access goes through the nullable binding, so a callback that arrives while binding is null
 * changes nothing.
 */
package com.braleno.monte.ui.fragment.auth.email_auth

import androidx.viewbinding.ViewBindings
import app.viewstate.AuthView
import back.BackPressedHandler
import app.ui.binding.EmailAuthBinding
import app.ui.email.EmailFieldWatcher
import app.ui.email.ToOtpAction
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import insets.InsetsListener
import app.finetuning.ActionClickListener
import app.finetuning.ClickDispatcher
import extensions.navigate
import spans.SpanUtils
import androidx.activity.addCallback
import androidx.core.view.ViewCompat

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.R
import com.braleno.monte.presentation.presenter.auth.email_auth.EmailAuthPresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import com.braleno.monte.ui.common.widget.MonteTextInputLayout

import moxy.presenter.InjectPresenter

/**
 * A Moxy view for the email step that also resolves Koin dependencies, taken from the global
 * context through getKoin.
 */
class EmailAuthFragment :
    BaseFragment<EmailAuthBinding>(),
    AuthView,
    KoinComponent {
    /**
     * Every Koin lookup from this component goes to the app-wide instance in GlobalContext, so
     * Koin must already be started before anything is resolved here.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * Moxy creates and assigns this field through EmailAuthFragment$$PresentersBinder under the
     * name "presenter"; because it is lateinit, reading it before injection throws.
     */
    @InjectPresenter
    lateinit var presenter: EmailAuthPresenter

    /**
     * Returns a binding only when every required child is present; otherwise it throws and names
     * the first missing view's resource.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EmailAuthBinding {
        // The view is inflated against container for layout params but not attached to it, because
        // the fragment framework attaches the returned view itself.
        val view = inflater.inflate(2131492929, container, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        var id = 2131296380
        val submitButton = ViewBindings.findChildViewById(view, 2131296380) as MaterialButton?
        if (submitButton != null) {
            id = 2131296531
            // The guidelines and the image view are only checked for presence here, so they are
            // never stored in the binding.
            if ((ViewBindings.findChildViewById(view, 2131296531) as Guideline?) != null) {
                id = 2131296534
                val etEmail = ViewBindings.findChildViewById(view, 2131296534) as TextInputEditText?
                if (etEmail != null) {
                    id = 2131296596
                    val emailLayout = ViewBindings.findChildViewById(view, 2131296596) as MonteTextInputLayout?
                    if (emailLayout != null) {
                        id = 2131296669
                        if ((ViewBindings.findChildViewById(view, 2131296669) as AppCompatImageView?) != null) {
                            id = 2131296887
                            if ((ViewBindings.findChildViewById(view, 2131296887) as Guideline?) != null) {
                                id = 2131296961
                                val toolbar = ViewBindings.findChildViewById(view, 2131296961) as MaterialToolbar?
                                if (toolbar != null) {
                                    id = 2131296986
                                    val editEmailView = ViewBindings.findChildViewById(view, 2131296986) as MaterialTextView?
                                    if (editEmailView != null) {
                                        id = 2131297012
                                        val emailHintView = ViewBindings.findChildViewById(view, 2131297012) as MaterialTextView?
                                        if (emailHintView != null) {
                                            id = 2131297081
                                            if ((ViewBindings.findChildViewById(view, 2131297081) as MaterialTextView?) != null) {
                                                id = 2131297083
                                                val tvTncAndPolicy = ViewBindings.findChildViewById(view, 2131297083) as MaterialTextView?
                                                if (tvTncAndPolicy != null) {
                                                    // The root is cast to ConstraintLayout, so the
                                                    // layout's root must be one; the binding keeps the
                                                    // root plus seven child views.
                                                    return EmailAuthBinding(
                                                        view as ConstraintLayout,
                                                        submitButton,
                                                        etEmail,
                                                        emailLayout,
                                                        toolbar,
                                                        editEmailView,
                                                        emailHintView,
                                                        tvTncAndPolicy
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
        // Reached only after a lookup fails, when id still holds that view's id; for example, if
        // etEmail is missing, id is 2131296534 and that resource's name appears in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // All wiring is skipped when binding is null.
        binding?.let {
            // Asks the framework to dispatch window insets again, so the inset listeners set up
            // for this view tree receive current values.
            ViewCompat.requestApplyInsets(it.toolbar)
            // tvTncAndPolicy gets an InsetsListener built around the same view, so inset changes
            // are handled on that label.
            ViewCompat.setOnApplyWindowInsetsListener(it.tvTncAndPolicy, InsetsListener(it.tvTncAndPolicy, 1))
            it.editEmailView.setOnClickListener(ClickDispatcher(6, this))

            // Each edit of the email text is reported to EmailFieldWatcher, which holds this
            // fragment.
            it.etEmail.addTextChangedListener(EmailFieldWatcher(0, this))
            // The submit listener holds both the binding and the fragment.
            it.submitButton.setOnClickListener(ActionClickListener(it, 1, this))
            // Registers the fragment's back press handler with the default callback options.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressed = BackPressedHandler(13, this)
            )
            // expandTemplate replaces the ^1 and ^2 placeholders in the template with the two link
            // spans and keeps their spans in the result.
            binding?.let { current ->
                val tncView = current.tvTncAndPolicy
                // Without LinkMovementMethod the clickable spans would draw but would not respond
                // to taps.
                tncView.movementMethod = LinkMovementMethod.getInstance()
                val template = getString(2131820683)
                val tncText = SpanUtils.linkSpan(
                    requireContext(),
                    getString(R.string.email_auth_tnc),
                    getString(R.string.tnc_link)
                )
                val policyText = SpanUtils.linkSpan(
                    requireContext(),
                    getString(R.string.email_auth_policy),
                    getString(R.string.privacy_policy_link)
                )
                tncView.text = TextUtils.expandTemplate(template, tncText, policyText)
            }
            // Builds the hint the same way, with two styled spans in place of the links.
            binding?.let { current ->
                val hintView = current.emailHintView
                hintView.movementMethod = LinkMovementMethod.getInstance()
                val template = getString(2131820678)
                val emailText = SpanUtils.styledSpan(
                    requireContext(),
                    getString(R.string.email_auth_email)
                )
                val spamText = SpanUtils.styledSpan(
                    requireContext(),
                    getString(R.string.email_auth_email_spam)
                )
                hintView.text = TextUtils.expandTemplate(template, emailText, spamText)
            }
        }
    }

    override fun hideProgressView() {
        // Re-enables submit once loading ends; it stays disabled while progress is shown, so no
        // second submit starts during a request.
        binding?.submitButton?.isEnabled = true
        // The super<BaseFragment> qualifier runs BaseFragment's implementation of this method.
        super<BaseFragment>.hideProgressView()
    }

    override fun showProgressView() {
        binding?.submitButton?.isEnabled = false
        super<BaseFragment>.showProgressView()
    }

    /**
     * A null or empty message turns the error off, and any other text turns it on and shows it;
     * for example, "" sets isErrorEnabled to false and the error to "".
     */
    fun showEmailError(message: String?) {
        binding?.let {
            val showError = !message.isNullOrEmpty()
            it.emailLayout.isErrorEnabled = showError
            it.emailLayout.error = message
        }
    }

    override fun otpSent() {
        navigate(this, ToOtpAction((binding?.etEmail?.text ?: "").toString().lowercase()))
    }
}
