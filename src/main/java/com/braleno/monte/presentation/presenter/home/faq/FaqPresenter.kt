/*
 * Loads the FAQ entries once, when the first view attaches, and passes them to the view state on
 * the main thread.
 */
package com.braleno.monte.presentation.presenter.home.faq

import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import faq.FaqRepository
import app.view.ProgressListView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState

@InjectViewState
class FaqPresenter(val faqInteractor: FaqRepository) : BaseMvpPresenter<ProgressListView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        scope.launch {
            val items = faqInteractor.getFaq()
            // Only the view call is moved to Main, whatever dispatcher scope runs getFaq on.
            withContext(Dispatchers.Main) { viewState.showList(items) }
        }
    }

}
