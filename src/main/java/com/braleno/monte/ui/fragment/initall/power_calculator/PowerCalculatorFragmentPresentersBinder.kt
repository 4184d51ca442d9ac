/*
 * Lists the presenter fields Moxy fills on PowerCalculatorFragment: a single entry for the field
 * named "presenter", of type PowerCalculatorPresenter, with a null tag. The name string must match
 * the fragment's field.
 */
package com.braleno.monte.ui.fragment.initall.power_calculator

import app.presenter.binding.PresenterFieldBinder
import com.braleno.monte.presentation.presenter.power_calculator.PowerCalculatorPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

public open class `PowerCalculatorFragment$$PresentersBinder` : PresenterBinder<PowerCalculatorFragment>() {
  override fun getPresenterFields(): List<PresenterField<in PowerCalculatorFragment>> {
    val list = ArrayList<PresenterField<in PowerCalculatorFragment>>(1)
    list.add(
      PresenterFieldBinder("presenter", null,
          PowerCalculatorPresenter::class.java, 26)
      )
    return list
  }
}
