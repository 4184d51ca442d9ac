package com.braleno.monte.presentation.presenter.otp

import app.coroutines.SessionManager
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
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
) : BaseMvpPresenter<OtpView>()
