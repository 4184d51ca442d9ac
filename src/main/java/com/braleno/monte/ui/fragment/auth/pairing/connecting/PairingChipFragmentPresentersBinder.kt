/*
 * Tells Moxy which presenter fields PairingChipFragment declares so that it can create and inject
 * them. The single entry refers to the field "presenter" of type PairingChipPresenter.
 */
package com.braleno.monte.ui.fragment.auth.pairing.connecting

import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.binding.PresenterFieldBinder

class `PairingChipFragment$$PresentersBinder` :
    PresenterBinder<PairingChipFragment>() {
    @Suppress("UNCHECKED_CAST")
    override fun getPresenterFields():
        List<PresenterField<in PairingChipFragment>> {
        // The capacity of one matches the single field added below.
        val list = ArrayList<PresenterField<in PairingChipFragment>>(1)
        list.add(
            PresenterFieldBinder(
                "presenter",
                null,
                PairingChipPresenter::class.java,
                8
            ) as PresenterField<in PairingChipFragment>
        )
        return list
    }
}
