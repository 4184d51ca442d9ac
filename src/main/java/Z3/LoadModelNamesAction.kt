/*
 * Loads model names for the presenter's brandId from the catalog repository; unlike the loaders
 * that call handleError, it reports a non-success result with presentFailure, so both outcomes run
 * on the main thread.
 */
package Z3

import com.braleno.monte.presentation.presenter.power_calculator.select.details.SelectVehicleDetailPresenter
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.response.catalog.StringListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadModelNamesAction(private val presenter: SelectVehicleDetailPresenter) {

    suspend operator fun invoke() {
        val testType = presenter.catalogRepositories.catalogRepository
        // The brand id goes to the repository as the string the presenter holds, with no parsing.
        val action = testType.models(presenter.brandId)
        if (action is Result.Success) {
            presenter.items = (action.data as StringListResponse).results?.toMutableList() ?: arrayListOf()
            withContext(Dispatchers.Main) { presenter.presentItems() }
        } else {
            withContext(Dispatchers.Main) { presenter.presentFailure() }
        }
    }
}
