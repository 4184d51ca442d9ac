/*
 * Feeds the installation guide screen a fixed list of guide pages, each built from a picture
 * resource with header and text resources. When a view first attaches, the whole list is handed to
 * it in one call.
 */
package com.braleno.monte.presentation.presenter.installation_guide

import com.braleno.monte.R
import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import moxy.InjectViewState
import guideview.InstallationGuideView
import com.braleno.monte.entity.ui.installation_guide.ItemGuidePager as GuideStep

@InjectViewState
class InstallationGuidePresenter : BaseMvpPresenter<InstallationGuideView>() {

	/**
	 * Ten pages in the order they are listed. The tenth has only its picture, with null header and
	 * text. The list is typed as Any, so showItems receives it as a general list.
	 */
	val pages = arrayListOf<Any>(
		GuideStep(R.drawable.step_1_turbo_egr, R.string.step_1_header_turbo_egr, R.string.step_1_text_turbo_egr),
		GuideStep(R.drawable.step_2_turbo_egr, R.string.step_2_header_turbo_egr, R.string.step_2_text_turbo_egr),
		GuideStep(R.drawable.step_3_turbo_egr, R.string.step_3_header_turbo_egr, R.string.step_3_text_turbo_egr),
		GuideStep(R.drawable.step_4_turbo_egr, R.string.step_4_header_turbo_egr, R.string.step_4_text_turbo_egr),
		GuideStep(R.drawable.step_5_turbo_egr, R.string.step_5_header_turbo_egr, R.string.step_5_text_turbo_egr),
		GuideStep(R.drawable.step_6_turbo_egr, R.string.step_6_header_turbo_egr, R.string.step_6_text_turbo_egr),
		GuideStep(R.drawable.step_7_turbo_egr, R.string.step_7_header_turbo_egr, R.string.step_7_text_turbo_egr),
		GuideStep(R.drawable.step_8_turbo_egr, R.string.step_8_header_turbo_egr, R.string.step_8_text_turbo_egr),
		GuideStep(R.drawable.step_9_turbo_egr, R.string.step_9_header_turbo_egr, R.string.step_9_text_turbo_egr),
		GuideStep(R.drawable.step_10_turbo_egr, null, null)
	)

	override fun onFirstViewAttach() {
		// This runs only on the first attach, so the same list object is handed over once per
		// presenter.
		viewState.showItems(pages)
	}
}
