/*
 * Tells Moxy which presenter fields TurnOnBluetoothFragment has: one entry that names the field
 * "presenter" and the TurnOnBluetoothPresenter class to create for it.
 */
package com.braleno.monte.ui.fragment.auth.pairing.search

import app.presenter.binding.PresenterFieldBinder

import com.braleno.monte.presentation.presenter.pairing.search.TurnOnBluetoothPresenter

import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `TurnOnBluetoothFragment$$PresentersBinder` : PresenterBinder<TurnOnBluetoothFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in TurnOnBluetoothFragment>> {
        // The capacity of one matches the single entry added below.
        val presenterFields = ArrayList<PresenterField<in TurnOnBluetoothFragment>>(1)

        presenterFields += PresenterFieldBinder("presenter", null, TurnOnBluetoothPresenter::class.java, 13)

        return presenterFields
    }
}
