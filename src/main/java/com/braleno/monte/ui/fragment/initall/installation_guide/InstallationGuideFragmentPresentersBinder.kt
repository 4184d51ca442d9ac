/*
 * Lists the presenter fields Moxy fills on InstallationGuideFragment: a single entry for the field
 * named "presenter", of type InstallationGuidePresenter, with a null tag. The name string must
 * match the fragment's field.
 */
package com.braleno.monte.ui.fragment.initall.installation_guide

import app.presenter.binding.PresenterFieldBinder
import com.braleno.monte.presentation.presenter.installation_guide.InstallationGuidePresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

public open class `InstallationGuideFragment$$PresentersBinder` : PresenterBinder<InstallationGuideFragment>() {
  override fun getPresenterFields(): List<PresenterField<in InstallationGuideFragment>> {
    val list = ArrayList<PresenterField<in InstallationGuideFragment>>(1)
    list.add(
      PresenterFieldBinder("presenter", null,
          InstallationGuidePresenter::class.java, 25)
      )
    return list
  }
}
