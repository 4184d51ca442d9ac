/*
 * Loads the list of makes, which needs no prior selection, from the catalog repository; a success
 * replaces the presenter's items and presents them on the main thread, and anything else is passed
 * to handleError on the caller's context.
 */
package Z3

import com.braleno.monte.presentation.presenter.power_calculator.select.details.SelectVehicleDetailPresenter
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.response.catalog.StringListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadMakesAction(private val presenter: SelectVehicleDetailPresenter) {

    suspend operator fun invoke() {
        val testType = presenter.catalogRepositories.catalogRepository
        val action = testType.makes()
        if (action is Result.Success) {
            // The cast assumes the success payload is a StringListResponse; a null results list
            // yields an empty list.
            presenter.items = (action.data as StringListResponse).results?.toMutableList() ?: arrayListOf()
            // Presenting switches to the main thread; the return keeps handleError from also
            // running.
            withContext(Dispatchers.Main) { presenter.presentItems() }
            return
        }
        presenter.handleError(action)
    }
}
