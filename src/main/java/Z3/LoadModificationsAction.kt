/*
 * Loads modifications for the id given at construction from the deprecated catalog repository;
 * success replaces the presenter's items and presents them on the main thread, while any other
 * result goes to handleError on the caller's context.
 */
package Z3

import com.braleno.monte.presentation.presenter.power_calculator.select.details.SelectVehicleDetailPresenter
import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.response.catalog.deprecated.ModificationsDeprecatedResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadModificationsAction(
    private val presenter: SelectVehicleDetailPresenter,
    private val modificationId: String
) {

    suspend operator fun invoke() {
        val testType = presenter.catalogRepositories.deprecatedCatalogRepository
        // toIntOrNull turns a non-numeric id such as "x1" into null instead of throwing, and that
        // null is still sent to the repository.
        val id = modificationId.toIntOrNull()
        val action = testType.modification(id)
        if (action is Result.Success) {
            presenter.items = (action.data as ModificationsDeprecatedResponse).results?.toMutableList() ?: arrayListOf()
            withContext(Dispatchers.Main) { presenter.presentItems() }
            return
        }
        presenter.handleError(action)
    }
}
