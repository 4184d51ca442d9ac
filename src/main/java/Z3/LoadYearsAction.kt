/*
 * Fetches the years available for the presenter's brand and model; success replaces the
 * presenter's items and presents them on the main thread, and any other result is passed to
 * handleError without switching threads.
 */
package Z3

import com.braleno.monte.presentation.presenter.power_calculator.select.details.SelectVehicleDetailPresenter
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.response.catalog.StringListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadYearsAction(private val presenter: SelectVehicleDetailPresenter) {

    suspend operator fun invoke() {
        val testType = presenter.catalogRepositories.catalogRepository
        val action = testType.years(
            presenter.brandId,
            presenter.modelId
        )
        if (action is Result.Success) {
            // On success the previous items are discarded; a null results list leaves an empty
            // mutable list.
            presenter.items = (action.data as StringListResponse).results?.toMutableList() ?: arrayListOf()
            withContext(Dispatchers.Main) { presenter.presentItems() }
            return
        }
        presenter.handleError(action)
    }
}
