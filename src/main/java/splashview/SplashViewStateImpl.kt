/*
 * Each SplashView call is wrapped in a ViewCommand and handed to the command queue before any view
 * sees it, so views that attach later get the recorded commands replayed. setLocale uses
 * AddToEndSingleStrategy, which keeps only the latest locale. The two navigations use
 * OneExecutionStateStrategy, so each one reaches a view once.
 */
package splashview

import java.util.Locale
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import views.SplashView

/**
 * Moxy's view state of the splash: records each call as a command, so a view that attaches later
 * gets the locale again and a navigation it has not yet run.
 */
class SplashViewStateImpl : MvpViewState<SplashView>(), SplashView {

    /**
     * beforeApply records the command under its strategy. With no view attached, the command stays
     * queued for replay. Otherwise every attached view runs it at once, and afterApply lets the
     * strategy drop it, which keeps a one-execution navigation from being replayed.
     */
    private fun command(tag: String, strategy: Class<out moxy.viewstate.strategy.StateStrategy>, call: (SplashView) -> Unit) {
        val command = object : ViewCommand<SplashView>(tag, strategy) {
            override fun apply(view: SplashView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun setLocale(locale: Locale) =
        command("setLocale", AddToEndSingleStrategy::class.java) { it.setLocale(locale) }

    override fun navigateToLogin() =
        command("navigateToLogin", OneExecutionStateStrategy::class.java) { it.navigateToLogin() }

    override fun navigateToOnboarding() =
        command("navigateToOnboarding", OneExecutionStateStrategy::class.java) { it.navigateToOnboarding() }
}
