package limit

import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.braleno.monte.ui.fragment.home.limit.LimitFragment

suspend fun CoroutineScope.limitSendValueCoroutine(presenter: LimitPresenter, value: Int) {
    // The value is sent as its decimal text, so 42 becomes "42".
    presenter.repository.sendValue(value.toString())
}

/**
 * The limit bottom sheet's result: the chosen limit is stored and becomes the one the speed is
 * compared against, and the screen shows it.
 */
class DialogActionCallback(val fragment: LimitFragment, val kind: Int, val metricName: String) : (Int) -> Unit {
    override fun invoke(limit: Int) {
        val presenter = fragment.requirePresenter()
        presenter.scope.launch {
            limitSendValueCoroutine(presenter, limit)
            presenter.speedLimit = limit
            withContext(Dispatchers.Main) { presenter.viewState.showLimitDialog(limit, metricName) }
        }
    }
}
