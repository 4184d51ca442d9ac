/*
 * Tells Moxy which presenter to create for FineTuningPreviewFragment and which field to fill: one
 * entry for the field named presenter, of type FineTuningPreviewPresenter.
 */
package com.braleno.monte.ui.fragment.home.settings.monte_gt.fine_tuning

import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPreviewPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.binding.PresenterFieldBinder

class `FineTuningPreviewFragment$$PresentersBinder` : PresenterBinder<FineTuningPreviewFragment>() {
    override fun getPresenterFields(): List<PresenterField<in FineTuningPreviewFragment>> {
        val list = ArrayList<PresenterField<in FineTuningPreviewFragment>>(1)
        // The name must match the fragment's lateinit property.
        list.add(PresenterFieldBinder("presenter", null, FineTuningPreviewPresenter::class.java, 20))
        return list
    }
}
