/*
 * Lets the user pick one of six driving modes, marks the pick on screen and passes the Continue
 * press to the presenter, which calls returnSelectedMode to navigate on to calibration.
 * createBinding inflates the layout and requires every child view, onViewCreated wires each mode
 * card to updateSelectedMode and starts Continue disabled, and updateSelectedMode is where the
 * choice is stored in presenter.selectedMode and shown on the cards. The presenter can also ask
 * for a tutorial sheet through showInfo, or for an error dialog whose two buttons pick RACE or
 * ECONOMY by the same updateSelectedMode path.
 */
package com.braleno.monte.ui.fragment.auth.pairing.mode

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import extensions.navigate
import dialogs.showDialog
import app.ui.binding.FragmentSelectYourModeBinding
import androidx.viewbinding.ViewBindings
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.R
import com.braleno.monte.entity.ui.pairing.mode.SelectModeType
import com.braleno.monte.presentation.presenter.pairing.mode.SelectYourModePresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import androidx.navigation.fragment.navArgs
import com.braleno.monte.ui.common.dialogs.BottomSheetTutorial
import moxy.presenter.InjectPresenter
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import ui.pairing.mode.ToCalibrationAction
import ui.pairing.mode.SelectYourModeFragmentArgs
import views.SelectYourModeView

class SelectYourModeFragment :
    BaseFragment<FragmentSelectYourModeBinding>(),
    SelectYourModeView, KoinComponent {

    /**
     * Moxy fills this before the lifecycle callbacks below use it, finding it by the field name
     * "presenter" listed in the binder class.
     */
    @InjectPresenter
    lateinit var presenter: SelectYourModePresenter

    /**
     * Arguments of this navigation destination, read lazily from the fragment's arguments bundle
     * on first access.
     */
    val viewModel: SelectYourModeFragmentArgs by navArgs()

    /**
     * Koin lookups made through this component go to the globally started Koin instance, and
     * GlobalContext.get() throws if Koin has not been started.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the listener is in place again after the fragment is
        // recreated; the key must match the one passed to setFragmentResult by the sender.
        setFragmentResultListener("GOT_IT_PRESSED") { _, _ ->
            presenter.onGotItPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is nullable; when it is null, no listener is set and Continue is not disabled
        // here.
        binding?.apply {
            ViewCompat.requestApplyInsets(topAppBar)
            topAppBar.setOnMenuItemClickListener(menuItemConnection())

            // A listener on clMain replaces that view's own inset handling; this one passes the
            // insets on unchanged and unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(clMain) { _, insets -> insets }
            clRace.setOnClickListener(modeClickListener(SelectModeType.RACE))
            clRace2.setOnClickListener(modeClickListener(SelectModeType.RACE2))
            clMix.setOnClickListener(modeClickListener(SelectModeType.MIX))
            clStock.setOnClickListener(modeClickListener(SelectModeType.STOCK))
            clEco.setOnClickListener(modeClickListener(SelectModeType.ECONOMY))
            clEco2.setOnClickListener(modeClickListener(SelectModeType.ECONOMY2))
            // Continue stays disabled until the first mode pick, when updateSelectedMode enables
            // it.
            tvContinue.isEnabled = false
            clContinue.isEnabled = false
            // Inside apply, `this` is the binding, so the listener keeps this binding object and
            // not the fragment's later value.
            clContinue.setOnClickListener(buttonClickListener(clContinue, this))
        }
    }

    /**
     * Inflates with attachToRoot false because the fragment adds the returned root itself; every
     * child is then resolved by ID before the binding is built.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSelectYourModeBinding {
        val view = inflater.inflate(2131492945, container, false)

        // Every child is required; a missing one fails with its resource name
        fun <V : View> requireChild(id: Int): V =
            ViewBindings.findChildViewById<V>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val clEco = requireChild<ConstraintLayout>(2131296439)
        val clEco2 = requireChild<ConstraintLayout>(2131296440)
        // The root view is the main container, so this cast throws ClassCastException if the
        // layout root is any other type.
        val clMain = view as ConstraintLayout
        val clMix = requireChild<ConstraintLayout>(2131296449)
        val clRace = requireChild<ConstraintLayout>(2131296454)
        val clRace2 = requireChild<ConstraintLayout>(2131296455)
        val clContinue = requireChild<ConstraintLayout>(2131296458)
        val clStock = requireChild<ConstraintLayout>(2131296459)
        val ivMarkEco = requireChild<AppCompatImageView>(2131296631)
        val ivMarkEco2 = requireChild<AppCompatImageView>(2131296632)
        val ivMarkMix = requireChild<AppCompatImageView>(2131296633)
        val ivMarkRace = requireChild<AppCompatImageView>(2131296634)
        val ivMarkRace2 = requireChild<AppCompatImageView>(2131296635)
        val ivMarkStock = requireChild<AppCompatImageView>(2131296636)
        // Only checks that this view exists; the result is not kept.
        requireChild<LinearLayout>(2131296665)
        val progressBar = requireChild<ProgressBar>(2131296782)
        val topAppBar = requireChild<MaterialToolbar>(2131296961)
        val tvEco2Description = requireChild<MaterialTextView>(2131297003)
        val tvEco2Title = requireChild<MaterialTextView>(2131297004)
        val tvEcoDescription = requireChild<MaterialTextView>(2131297005)
        val tvEcoTitle = requireChild<MaterialTextView>(2131297006)
        val tvMixDescription = requireChild<MaterialTextView>(2131297028)
        val tvMixTitle = requireChild<MaterialTextView>(2131297029)
        val tvRace2Description = requireChild<MaterialTextView>(2131297054)
        val tvRace2Title = requireChild<MaterialTextView>(2131297055)
        val tvRaceDescription = requireChild<MaterialTextView>(2131297056)
        val tvRaceTitle = requireChild<MaterialTextView>(2131297057)
        requireChild<MaterialTextView>(2131297065)
        val tvContinue = requireChild<MaterialTextView>(2131297073)
        val tvStockDescription = requireChild<MaterialTextView>(2131297076)
        val tvStockTitle = requireChild<MaterialTextView>(2131297077)

        // Arguments are positional, so their order must match the binding's constructor parameter
        // list.
        return FragmentSelectYourModeBinding(
            clMain, clEco, clEco2, clMain, clMix, clRace, clRace2, clContinue, clStock,
            ivMarkEco, ivMarkEco2, ivMarkMix, ivMarkRace, ivMarkRace2, ivMarkStock,
            progressBar, topAppBar,
            tvEco2Description, tvEco2Title, tvEcoDescription, tvEcoTitle,
            tvMixDescription, tvMixTitle, tvRace2Description, tvRace2Title,
            tvRaceDescription, tvRaceTitle, tvContinue, tvStockDescription, tvStockTitle
        )
    }

    /**
     * Called by the presenter after Continue; the mode may be null and is passed on as is, with
     * the read-only flag, in the navigation action.
     */
    override fun returnSelectedMode(
        selectedMode: SelectModeType?,
        isReadOnlyAppearance: Boolean
    ) {
        navigate(
            this, ToCalibrationAction(selectedMode, isReadOnlyAppearance)
        )
    }

    /**
     * The tag check stops repeated info taps from opening a second sheet while one is still
     * attached.
     */
    override fun showInfo() {
        if (childFragmentManager.findFragmentByTag("BottomSheetTutorial") == null) {
            BottomSheetTutorial().show(childFragmentManager, "BottomSheetTutorial")
        }
    }

    /**
     * Both buttons go through updateSelectedMode, so picking from the dialog enables Continue and
     * updates the cards like a tap would: positive picks RACE, negative picks ECONOMY, and
     * dismissing changes nothing.
     */
    override fun showErrorDialog(titleId: Int?, messageId: Int?) {
        val dialog =
            showDialog(
                titleId = titleId,
                messageId = messageId,
                affirmativeId = R.string.positive_button_calibration_results,
                negativeId = R.string.negative_button_calibration_results,
                affirmative = { updateSelectedMode(SelectModeType.RACE) },
                negative = { updateSelectedMode(SelectModeType.ECONOMY) },
                dismiss = {}
            )

        // Both dialog buttons get the same text color after the dialog is created.
        val p = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        p.setTextColor(p.resources.getColor(R.color.kanary_yellow, null))

        val n = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        n.setTextColor(n.resources.getColor(R.color.kanary_yellow, null))
    }

    /**
     * Any menu item opens the info path, and returning true marks the click as handled.
     */
    private fun menuItemConnection() = Toolbar.OnMenuItemClickListener {
        presenter.onInfoClicked()
        true
    }

    /**
     * Continue is disabled before the presenter call so a second tap can't send onContinueClicked
     * twice; only a later updateSelectedMode enables it again.
     */
    private fun buttonClickListener(button: ConstraintLayout, binding: FragmentSelectYourModeBinding) = View.OnClickListener {
        button.isEnabled = false
        binding.tvContinue.isEnabled = false
        presenter.onContinueClicked()
    }

    private fun modeClickListener(mode: SelectModeType) =
        View.OnClickListener { updateSelectedMode(mode) }

    /**
     * For each of the six modes a card, title, description and check mark compare against mode.
     * For example, MIX selects clMix, tvMixTitle and tvMixDescription, shows ivMarkMix, and sets
     * the other marks INVISIBLE, which keeps their layout space.
     */
    fun updateSelectedMode(mode: SelectModeType) {
        binding?.apply {
            clContinue.isEnabled = true
            tvContinue.isEnabled = true
        }

        // Set outside apply, so the presenter gets the choice even when binding is null and no
        // view changes.
        presenter.selectedMode = mode

        binding?.apply {
            clRace.isSelected = mode == SelectModeType.RACE
            clRace2.isSelected = mode == SelectModeType.RACE2
            clMix.isSelected = mode == SelectModeType.MIX
            clStock.isSelected = mode == SelectModeType.STOCK
            clEco.isSelected = mode == SelectModeType.ECONOMY
            clEco2.isSelected = mode == SelectModeType.ECONOMY2

            tvRaceTitle.isSelected = mode == SelectModeType.RACE
            tvRace2Title.isSelected = mode == SelectModeType.RACE2
            tvMixTitle.isSelected = mode == SelectModeType.MIX
            tvStockTitle.isSelected = mode == SelectModeType.STOCK
            tvEcoTitle.isSelected = mode == SelectModeType.ECONOMY
            tvEco2Title.isSelected = mode == SelectModeType.ECONOMY2

            tvRaceDescription.isSelected = mode == SelectModeType.RACE
            tvRace2Description.isSelected = mode == SelectModeType.RACE2
            tvMixDescription.isSelected = mode == SelectModeType.MIX
            tvStockDescription.isSelected = mode == SelectModeType.STOCK
            tvEcoDescription.isSelected = mode == SelectModeType.ECONOMY
            tvEco2Description.isSelected = mode == SelectModeType.ECONOMY2

            //visibility
            ivMarkRace.visibility = if (mode == SelectModeType.RACE) View.VISIBLE else View.INVISIBLE
            ivMarkRace.visibility = if (mode == SelectModeType.RACE) View.VISIBLE else View.INVISIBLE
            ivMarkRace2.visibility = if (mode == SelectModeType.RACE2) View.VISIBLE else View.INVISIBLE
            ivMarkMix.visibility = if (mode == SelectModeType.MIX) View.VISIBLE else View.INVISIBLE
            ivMarkStock.visibility = if (mode == SelectModeType.STOCK) View.VISIBLE else View.INVISIBLE

            ivMarkEco.visibility = if (mode == SelectModeType.ECONOMY) View.VISIBLE else View.INVISIBLE
            ivMarkEco2.visibility = if (mode == SelectModeType.ECONOMY2) View.VISIBLE else View.INVISIBLE

            presenter.selectedMode = mode

            // Continue is shown after any pick.
            clContinue.visibility = View.VISIBLE
        }
    }
}
