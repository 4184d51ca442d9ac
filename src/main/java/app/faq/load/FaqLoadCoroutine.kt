/*
 * Suspends while passing a FaqLoadAction wrapping the given presenter to e_2.z.
 */
package app.faq.load

import com.bumptech.glide.e_2
import com.braleno.monte.presentation.presenter.home.faq.FaqPresenter

suspend fun loadFaq(presenter: FaqPresenter) {
    e_2.z(FaqLoadAction(presenter))
}
