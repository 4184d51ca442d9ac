/*
 * View calls go to the main thread, while sendOtp runs in whichever context invokes the job; the
 * presenter supplies both the view state and the interactor.
 */
package emailauth

import com.braleno.monte.presentation.presenter.auth.email_auth.EmailAuthPresenter
import com.peldenia.rschip_network.entity.network.base.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the backend to mail a sign-in code to email, with the progress view shown meanwhile. On
 * success the view goes on to the code step; otherwise it shows why the request failed.
 */
class SubmitEmailJob(val presenter: EmailAuthPresenter, val email: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { presenter.viewState.showProgressView() }
        // Runs on the caller's dispatcher, between the two main-thread blocks.
        val result = presenter.authInteractor.sendOtp(email)
        withContext(Dispatchers.Main) {
            // The progress view is hidden before the outcome is handled, so all four branches
            // start with it gone. Each error branch passes on only the message text.
            presenter.viewState.hideProgressView()
            when (result) {
                is Result.Success -> presenter.viewState.otpSent()
                is Result.Failure -> presenter.viewState.showMessage2(result.error.message)
                is Result.InternetConnectionError -> presenter.viewState.showMessage2(result.exception.message)
                is Result.Exclusion -> presenter.viewState.showMessage2(result.exception.message)
            }
        }
    }
}
