/*
 * Tells Moxy which presenter field of TuningFragment to fill: one entry named "presenter" with
 * TuningPresenter as its type, in a list built fresh on each call.
 */
package com.braleno.monte.ui.fragment.home.tuning

import app.presenter.binding.PresenterFieldBinder
import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

public class `TuningFragment$$PresentersBinder`() : PresenterBinder<TuningFragment>() {
  override fun getPresenterFields(): List<PresenterField<in TuningFragment>> {
    val result = ArrayList<PresenterField<in TuningFragment>>(1)
    result.add(PresenterFieldBinder("presenter", null, TuningPresenter::class.java, 24))
    return result
  }
}
