/*
 * Builds a fresh list of four question and answer pairs on every call, with no loading or caching.
 */
package faq

import com.braleno.monte.R
import com.braleno.monte.entity.ui.home.faq.FaqHolder

/** The FAQ is part of the app: its questions and answers are string resources. */
class FaqRepository {
    /**
     * Each pair holds the string id of a question and the string id of its answer.
     */
    fun getFaq(): List<FaqHolder> = listOf(
        FaqHolder(R.string.home_faq_pairing, R.string.home_faq_pairing_answer),
        FaqHolder(R.string.home_faq_modes, R.string.home_faq_modes_answer),
        FaqHolder(R.string.home_faq_fine_tuning, R.string.home_faq_fine_tuning_answer),
        FaqHolder(R.string.home_faq_location, R.string.home_faq_location_answer)
    )
}
