/*
 * Holds the mode selection screen's views: six mode cards (eco, eco2, mix, race, race2, stock), a
 * continue control, a toolbar and a progress bar. All are read-only properties set by the primary
 * constructor; the only derived one, actionButton, is filled from tvContinue as the object is
 * built. Kotlin callers can pass the thirteen trailing MaterialTextView parameters by name, since
 * positional mix-ups among them still compile.
 */
package app.ui.binding

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView

/** Binding of fragment_select_your_mode: one card (layout, title, description, mark) per mode. */
class FragmentSelectYourModeBinding(
    private val rootView: ConstraintLayout,
    val clEco: ConstraintLayout,
    val clEco2: ConstraintLayout,
    val clMain: ConstraintLayout,
    val clMix: ConstraintLayout,
    val clRace: ConstraintLayout,
    val clRace2: ConstraintLayout,
    val clContinue: ConstraintLayout,
    val clStock: ConstraintLayout,
    val ivMarkEco: AppCompatImageView,
    val ivMarkEco2: AppCompatImageView,
    val ivMarkMix: AppCompatImageView,
    val ivMarkRace: AppCompatImageView,
    val ivMarkRace2: AppCompatImageView,
    val ivMarkStock: AppCompatImageView,
    @JvmField val progressBar: ProgressBar,
    val topAppBar: MaterialToolbar,
    val tvEco2Description: MaterialTextView,
    val tvEco2Title: MaterialTextView,
    val tvEcoDescription: MaterialTextView,
    val tvEcoTitle: MaterialTextView,
    val tvMixDescription: MaterialTextView,
    val tvMixTitle: MaterialTextView,
    val tvRace2Description: MaterialTextView,
    val tvRace2Title: MaterialTextView,
    val tvRaceDescription: MaterialTextView,
    val tvRaceTitle: MaterialTextView,
    val tvContinue: MaterialTextView,
    val tvStockDescription: MaterialTextView,
    val tvStockTitle: MaterialTextView,
) : ViewBinding {
    /** tvContinue under the name SelectModeClickListener uses. */
    @JvmField val actionButton: MaterialTextView = tvContinue

    /**
     * Returns the private rootView. Of the other properties only progressBar and actionButton are
     * plain Java fields; Java reads the rest through getters such as getClEco().
     */
    override fun getRoot() = rootView
}
