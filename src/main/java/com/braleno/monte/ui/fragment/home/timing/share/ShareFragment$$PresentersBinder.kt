/*
 * Supplies Moxy with ShareFragment's one presenter field, named presenter and typed
 * SharePresenter, so the library can create the presenter and inject it into the @InjectPresenter
 * property; the null and 23 go to PresenterFieldBinder unchanged.
 */
package com.braleno.monte.ui.fragment.home.timing.share

import app.presenter.binding.PresenterFieldBinder
import com.braleno.monte.presentation.presenter.timing.share.SharePresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `ShareFragment$$PresentersBinder` : PresenterBinder<ShareFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ShareFragment>> {
        val list = ArrayList<PresenterField<in ShareFragment>>(1)
        list.add(
            PresenterFieldBinder(
                "presenter",
                null,
                SharePresenter::class.java,
                23
            )
        )
        return list
    }

}
