/*
 * Tells Moxy which presenter fields AuthPlaceholderFragment has: one entry that names the field
 * "presenter" and the AuthPlaceholderPresenter class to create for it.
 */
package com.braleno.monte.ui.fragment.auth.placeholder

import app.presenter.binding.PresenterFieldBinder

import com.braleno.monte.presentation.presenter.auth.placeholder.AuthPlaceholderPresenter

import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `AuthPlaceholderFragment$$PresentersBinder` : PresenterBinder<AuthPlaceholderFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AuthPlaceholderFragment>> {
        // The capacity of one matches the single entry added below.
        val presenterFields = ArrayList<PresenterField<in AuthPlaceholderFragment>>(1)

        presenterFields += PresenterFieldBinder("presenter", null, AuthPlaceholderPresenter::class.java, 14)

        return presenterFields
    }
}
