package Z3

import com.peldenia.rschip_network.entity.network.base.Result
import com.peldenia.rschip_network.entity.network.response.catalog.StringListResponse
import kotlinx.coroutines.withContext

class LoadMakesAction(private val presenter: SelectVehicleDetailPresenter) {

    suspend operator fun invoke() {
        val testType = presenter.catalogRepositories.catalogRepository
        val action = testType.makes()
        if (action is Result.Success) {
            // A null results list becomes an empty list, so items is never null after a successful
            // load.
            presenter.items = (action.data as StringListResponse).results?.toMutableList() ?: arrayListOf()
            // Presenting switches to presenter.context; the return keeps handleError from also
            // running.
            withContext(presenter.context) { presenter.presentMakes() }
            return
        }
        presenter.handleError(action)
    }
}
