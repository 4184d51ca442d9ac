/*
 * Shows the splash layout and reacts to its view callbacks. createBinding inflates a single
 * ConstraintLayout root and wraps it in ProgressLayoutBinding, and the Moxy-injected
 * SplashPresenter is paired with the SplashView methods. setLocale hands the locale to the
 * applyLocale helper, and navigateToLogin and navigateToOnboarding each pass a directions object
 * with only an action id to the navigate helper, with no arguments.
 */
package com.braleno.monte.ui.fragment.splash

import views.SplashView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.braleno.monte.R
import com.braleno.monte.presentation.presenter.splash.SplashPresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import extensions.applyLocale
import extensions.navigate
import org.koin.core.Koin
import app.ui.binding.ProgressLayoutBinding
import org.koin.core.component.KoinComponent
import androidx.navigation.ActionOnlyNavDirections as NavigationAction
import org.koin.core.context.GlobalContext
import moxy.presenter.InjectPresenter
import java.util.Locale

class SplashFragment : BaseFragment<ProgressLayoutBinding>(), SplashView, KoinComponent {

    override fun setLocale(locale: Locale) {
        applyLocale(this, locale)
    }

    /**
     * Uses the global Koin context, which throws if Koin has not been started.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    @InjectPresenter
    lateinit var presenter: SplashPresenter

    override fun navigateToLogin() {
        navigate(
            this,
            NavigationAction(
                R.id.action_splash_to_login
            )
        )
    }

    /**
     * The inflated root must be a ConstraintLayout or the cast throws. The explicit null check
     * fails with the message rootView before that cast.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ProgressLayoutBinding {
        val view: View? = inflater.inflate(2131492949, parent, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        return ProgressLayoutBinding(view as ConstraintLayout, 0)
    }

    override fun navigateToOnboarding() {
        navigate(
            this,
            NavigationAction(
                R.id.action_splash_to_onboarding
            )
        )
    }
}
