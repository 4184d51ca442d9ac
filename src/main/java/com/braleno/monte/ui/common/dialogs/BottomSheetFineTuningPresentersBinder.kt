/*
 * Lists the presenter fields of BottomSheetFineTuning for Moxy, so the library can inject a
 * FineTuningPresenter into its presenter field.
 */
package com.braleno.monte.ui.common.dialogs

import app.presenter.binding.PresenterFieldBinder
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `BottomSheetFineTuning$$PresentersBinder` : PresenterBinder<BottomSheetFineTuning>() {
	override fun getPresenterFields(): List<PresenterField<in BottomSheetFineTuning>> =
		ArrayList<PresenterField<in BottomSheetFineTuning>>(1).apply {
			// The name string must match the @InjectPresenter field name exactly.
			add(PresenterFieldBinder("presenter", null, FineTuningPresenter::class.java, 3))
		}
}
