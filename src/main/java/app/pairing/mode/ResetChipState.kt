/*
 * Delegates to the clear call of the preferences store and does nothing else.
 */
package app.pairing.mode

import com.braleno.monte.presentation.presenter.pairing.mode.SelectYourModePresenter

/**
 * Clears the saved preferences.
 */
suspend fun SelectYourModePresenter.ResetChipState() {
    preferences.clear()
}
