/*
 * Tells Moxy which MainActivity field receives a presenter and of what class.
 */
package com.braleno.monte.ui.activity.main

import app.presenter.binding.PresenterFieldBinder
import com.braleno.monte.presentation.presenter.main.MainPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Binds MainActivity's presenter field through PresenterFieldBinder, kind 1.
 */
open class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MainActivity>> =
        mutableListOf(PresenterFieldBinder("presenter", null, MainPresenter::class.java, 1))
}
