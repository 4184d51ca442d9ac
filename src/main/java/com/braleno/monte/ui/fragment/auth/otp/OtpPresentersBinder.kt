/*
 * Gives Moxy the one OtpFragment field to inject, binding otpPresenter to the OtpPresenter class
 * and passing null and 5 to PresenterFieldBinder as given.
 */
package com.braleno.monte.ui.fragment.auth.otp

import app.presenter.binding.PresenterFieldBinder

import com.braleno.monte.presentation.presenter.otp.OtpPresenter

import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OtpFragment$$PresentersBinder` : PresenterBinder<OtpFragment>() {
    override fun getPresenterFields(): List<PresenterField<in OtpFragment>> {
        val list = ArrayList<PresenterField<in OtpFragment>>(1)
        list.add(PresenterFieldBinder("otpPresenter", null, OtpPresenter::class.java, 5))
        return list
    }
}
