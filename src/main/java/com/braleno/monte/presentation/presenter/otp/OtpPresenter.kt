package com.braleno.monte.presentation.presenter.otp

import app.coroutines.SessionManager
import com.braleno.monte.R
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import com.peldenia.rschip_network.entity.network.base.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import otp.OtpState
import otpview.OtpView

/**
 * Only holds otpRepository and args. It adds no lifecycle hooks.
 */
@InjectViewState
class OtpPresenter(
    val otpRepository: SessionManager,
    val args: OtpState
) : BaseMvpPresenter<OtpView>() {

    /**
     * Signs in with the mailed code. A code the backend refuses shows the pin error, any other
     * failure the error dialog; once signed in the view goes on.
     */
    suspend fun login(code: String) {
        withContext(Dispatchers.Main) { viewState.showProgressView() }
        val result = otpRepository.login(args.email, code)
        withContext(Dispatchers.Main) {
            viewState.hideProgressView()
            when (result) {
                is Result.Success -> viewState.navigateToPlaceholder()
                is Result.Failure -> viewState.showPinError(R.string.auth_wrong_code)
                else -> viewState.showErrorDialog()
            }
        }
    }

    /**
     * Asks for a new code; the countdown restarts once it is sent.
     */
    suspend fun resendCode() {
        val result = otpRepository.sendOtp(args.email)
        withContext(Dispatchers.Main) {
            if (result is Result.Success) viewState.restartResendCountdown() else viewState.showErrorDialog()
        }
    }
}
