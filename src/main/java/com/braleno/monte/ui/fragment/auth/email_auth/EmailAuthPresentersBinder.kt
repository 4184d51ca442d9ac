/*
 * Gives Moxy the one presenter field of EmailAuthFragment to inject, pairing the name "presenter"
 * with the EmailAuthPresenter class.
 */
package com.braleno.monte.ui.fragment.auth.email_auth

import app.presenter.binding.PresenterFieldBinder

import com.braleno.monte.presentation.presenter.auth.email_auth.EmailAuthPresenter

import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `EmailAuthFragment$$PresentersBinder` : PresenterBinder<EmailAuthFragment>() {
    override fun getPresenterFields(): List<PresenterField<in EmailAuthFragment>> {
        val list = ArrayList<PresenterField<in EmailAuthFragment>>(1)
        // The null and 4 arguments are passed to PresenterFieldBinder as given.
        list.add(PresenterFieldBinder("presenter", null, EmailAuthPresenter::class.java, 4))
        return list
    }
}
