/*
 * Loads models for the selected brand from the deprecated catalog repository, which takes a
 * numeric id; success replaces and presents the presenter's items, and failure calls
 * presentFailure, both on the main thread.
 */
package Z3

import com.braleno.monte.presentation.presenter.power_calculator.select.details.SelectVehicleDetailPresenter
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.response.catalog.deprecated.ModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadModelsAction(private val presenter: SelectVehicleDetailPresenter) {

    suspend operator fun invoke() {
        val testType = presenter.catalogRepositories.deprecatedCatalogRepository
        // A null or non-numeric brandId, such as "abc", becomes null here rather than throwing;
        // "42" becomes 42.
        val action = testType.models(presenter.brandId?.toIntOrNull())
        if (action is Result.Success) {
            presenter.items = (action.data as ModelsResponse).results?.toMutableList() ?: arrayListOf()
            withContext(Dispatchers.Main) { presenter.presentItems() }
        } else {
            withContext(Dispatchers.Main) { presenter.presentFailure() }
        }
    }
}
