package limit

import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.limitSendValueCoroutine(presenter: LimitPresenter, value: Int) {
    // The value is sent as its decimal text, so 42 becomes "42".
    presenter.repository.sendValue(value.toString())
}
