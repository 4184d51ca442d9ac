/*
 * Three view calls, one locale change and two navigations, which SplashViewStateImpl records for
 * views that attach later.
 */
package views

import base.BaseView
import java.util.Locale

/**
 * The splash screen: applies the stored language, then leaves for sign-in or for the app.
 */
interface SplashView : BaseView {
    fun setLocale(locale: Locale)
    fun navigateToLogin()
    fun navigateToOnboarding()
}
