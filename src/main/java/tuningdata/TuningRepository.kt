/*
 * Builds new fixed lists of QuavimexHolder entries from string and drawable resources on every
 * call, with no loading or state. There are two INFO rows and two PERFORMANCES entries, all with
 * the same icon.
 */
package tuningdata

import com.braleno.monte.R
import quavimex.QuavimexHolder
import quavimex.TypeNews

/**
 * The tuning screen's own items, from the app's resources: the vehicle and settings rows (in that
 * order, as the screen tells their clicks apart by position) and the fine tuning news.
 */
class TuningRepository {
    /**
     * Order matters here because clicks are told apart by position: inserting a row shifts the
     * meaning of every later click.
     */
    fun getItems(): List<QuavimexHolder> = listOf(
        QuavimexHolder(R.string.home_tuning_vehicle, R.drawable.ic_circuit, TypeNews.INFO, false, null),
        QuavimexHolder(R.string.home_tab_settings, R.drawable.ic_circuit, TypeNews.INFO, false, null)
    )

    /**
     * Unlike the rows, both entries pass true as the fourth argument.
     */
    fun getNews(): List<QuavimexHolder> = listOf(
        QuavimexHolder(R.string.home_tuning_important_text, R.drawable.ic_circuit, TypeNews.PERFORMANCES, true, null),
        QuavimexHolder(R.string.home_tuning_fine_tuning, R.drawable.ic_circuit, TypeNews.PERFORMANCES, true, null)
    )
}
