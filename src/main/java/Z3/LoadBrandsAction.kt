/*
 * Fetches brands from the deprecated catalog repository, stores them as the presenter's item list
 * and presents them on the main thread; any non-success result goes to the presenter's error
 * handler instead.
 */
package Z3

import com.braleno.monte.presentation.presenter.power_calculator.select.details.SelectVehicleDetailPresenter
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.response.catalog.deprecated.BrandsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBrandsAction(private val presenter: SelectVehicleDetailPresenter) {

    suspend operator fun invoke() {
        val testType = presenter.catalogRepositories.deprecatedCatalogRepository
        val action = testType.brands()
        if (action is Result.Success) {
            // A null results list becomes an empty one, so items is never null after a success.
            presenter.items = (action.data as BrandsResponse).results?.toMutableList() ?: arrayListOf()
            withContext(Dispatchers.Main) { presenter.presentItems() }
            return
        }
        // Runs on the caller's context, not the main thread.
        presenter.handleError(action)
    }
}
