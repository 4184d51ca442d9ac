/*
 * Fetches engines for the presenter's current brand, model and year from the catalog repository
 * and, on success, replaces the presenter's items and presents them on the main thread; otherwise
 * the result is handed to handleError.
 */
package Z3

import com.braleno.monte.presentation.presenter.power_calculator.select.details.SelectVehicleDetailPresenter
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.response.catalog.StringListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadEnginesAction(private val presenter: SelectVehicleDetailPresenter) {

    suspend operator fun invoke() {
        val testType = presenter.catalogRepositories.catalogRepository
        // The three selections are read from the presenter when this runs, so whatever they hold
        // at that moment is what gets sent.
        val action = testType.engines(
            presenter.brandId,
            presenter.modelId,
            presenter.year
        )
        if (action is Result.Success) {
            presenter.items = (action.data as StringListResponse).results?.toMutableList() ?: arrayListOf()
            withContext(Dispatchers.Main) { presenter.presentItems() }
            return
        }
        // Failure is handled on the caller's context; only success switches to the main thread.
        presenter.handleError(action)
    }
}
