/*
 * Tells Moxy that HomeFragment has one presenter field, named "presenter", to be filled with a
 * HomePresenter.
 */
package com.braleno.monte.ui.fragment.home

import app.presenter.binding.PresenterFieldBinder

import com.braleno.monte.presentation.presenter.home.HomePresenter

import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `HomeFragment$$PresentersBinder` : PresenterBinder<HomeFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in HomeFragment>> {
        // Capacity one fits the single entry added below.
        val presenterFields = ArrayList<PresenterField<in HomeFragment>>(1)

        presenterFields += PresenterFieldBinder("presenter", null, HomePresenter::class.java, 15)

        return presenterFields
    }
}
