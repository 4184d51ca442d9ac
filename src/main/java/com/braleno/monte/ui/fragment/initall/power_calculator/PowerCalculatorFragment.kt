/*
 * Shows stock and with-Monte power and torque figures for one car model. createBinding inflates
 * the layout and checks every required child. onViewCreated applies insets and wires the back
 * button, torque switch and info text. The remaining methods are ProgressView callbacks that fill
 * the two progress bars, set the model line, show the hint labels, resize the stock and with-Monte
 * buttons and write their numbers. Every callback works through the nullable binding and does
 * nothing when no view exists. Both button-sizing methods read btnTorqueSwitch's current width, so
 * they need to run after layout.
 */
package com.braleno.monte.ui.fragment.initall.power_calculator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import app.mvp.view.ProgressView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.R
import com.braleno.monte.presentation.presenter.power_calculator.PowerCalculatorPresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import com.braleno.monte.ui.common.widget.CustomProgressBar
import app.ui.binding.PowerCalculatorBinding
import app.finetuning.ActionClickListener
import insets.applyInsets
import moxy.presenter.InjectPresenter
import app.dorravan.PowerCalculatorClickListener
import app.dorravan.PowerCalculatorFragmentArgs
import androidx.viewbinding.ViewBindings as ViewFinder
import viewutil.ViewSizer

class PowerCalculatorFragment : BaseFragment<PowerCalculatorBinding>(),
    ProgressView {

    /**
     * Holds the navArgs lazy delegate itself, not the parsed arguments; the bundle is read only
     * when .value is first accessed, and that access throws if the fragment has no arguments.
     */
    @JvmField
    val args = navArgs<PowerCalculatorFragmentArgs>()

    /**
     * Moxy fills this field through the generated PresentersBinder, which names it by the string
     * "presenter".
     */
    @InjectPresenter
    lateinit var presenter: PowerCalculatorPresenter


    /**
     * Inflates the layout detached from container and checks each required child in a fixed order,
     * throwing with the name of the first one missing; a returned binding therefore has every view
     * it refers to present.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PowerCalculatorBinding {
        val view = inflater.inflate(2131492939, container, false)
        // id is updated before each lookup, so the final exception reports the first missing
        // child; for example, if progressStock is missing, id is left at that bar's ID and every
        // later lookup is skipped.
        var id = 2131296387
        val btnBack = ViewFinder.findChildViewById(view, 2131296387) as AppCompatImageButton?
        if (btnBack != null) {
            id = 2131296391
            if ((ViewFinder.findChildViewById(view, 2131296391) as MaterialButton?) != null) {
                id = 2131296392
                val btnPowerStock = ViewFinder.findChildViewById(view, 2131296392) as MaterialButton?
                if (btnPowerStock != null) {
                    id = 2131296393
                    val btnPowerWithMonte = ViewFinder.findChildViewById(view, 2131296393) as MaterialButton?
                    if (btnPowerWithMonte != null) {
                        id = 2131296398
                        val btnTorqueSwitch = ViewFinder.findChildViewById(view, 2131296398) as MaterialButton?
                        if (btnTorqueSwitch != null) {
                            id = 2131296403
                            if ((ViewFinder.findChildViewById(view, 2131296403) as MaterialButton?) != null) {
                                id = 2131296404
                                val btnTorqueStock =
                                    ViewFinder.findChildViewById(view, 2131296404) as MaterialButton?
                                if (btnTorqueStock != null) {
                                    id = 2131296405
                                    val btnTorqueWithMonte =
                                        ViewFinder.findChildViewById(view, 2131296405) as MaterialButton?
                                    if (btnTorqueWithMonte != null) {
                                        id = 2131296432
                                        val clCarImgContainer =
                                            ViewFinder.findChildViewById(view, 2131296432) as ConstraintLayout?
                                        if (clCarImgContainer != null) {
                                            // The unchecked cast of the root comes after the
                                            // clCarImgContainer check, so any missing child up to
                                            // that point is still reported by name before the root
                                            // type matters.
                                            val clContainer = view as ConstraintLayout
                                            id = 2131296624
                                            val imageView =
                                                ViewFinder.findChildViewById(view, 2131296624) as AppCompatImageView?
                                            if (imageView != null) {
                                                id = 2131296772
                                                val progressStock =
                                                    ViewFinder.findChildViewById(view, 2131296772) as CustomProgressBar?
                                                if (progressStock != null) {
                                                    id = 2131296773
                                                    val progressWithMonte =
                                                        ViewFinder.findChildViewById(view, 2131296773) as CustomProgressBar?
                                                    if (progressWithMonte != null) {
                                                        id = 2131296986
                                                        val tvInfo =
                                                            ViewFinder.findChildViewById(view, 2131296986) as MaterialTextView?
                                                        if (tvInfo != null) {
                                                            id = 2131297015
                                                            val tvHintStock =
                                                                ViewFinder.findChildViewById(view, 2131297015) as MaterialTextView?
                                                            if (tvHintStock != null) {
                                                                id = 2131297016
                                                                val tvHintWithMonte =
                                                                    ViewFinder.findChildViewById(view, 2131297016) as MaterialTextView?
                                                                if (tvHintWithMonte != null) {
                                                                    id = 2131297031
                                                                    val tvModel =
                                                                        ViewFinder.findChildViewById(view, 2131297031) as MaterialTextView?
                                                                    if (tvModel != null) {
                                                                        id = 2131297081
                                                                        if ((ViewFinder.findChildViewById(view, 2131297081) as MaterialTextView?) != null) {
                                                                            return PowerCalculatorBinding(
                                                                                clContainer,
                                                                                btnBack,
                                                                                btnPowerStock,
                                                                                btnPowerWithMonte,
                                                                                btnTorqueSwitch,
                                                                                btnTorqueStock,
                                                                                btnTorqueWithMonte,
                                                                                clCarImgContainer,
                                                                                clContainer,
                                                                                imageView,
                                                                                progressStock,
                                                                                progressWithMonte,
                                                                                tvInfo,
                                                                                tvHintStock,
                                                                                tvHintWithMonte,
                                                                                tvModel
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a null binding nothing below runs, so no insets, sizing reset or listeners are
        // installed.
        binding?.run {
            // Each updatePadding call changes only the side it names, so the top and bottom inset
            // handlers on the same container do not overwrite each other's padding.
            clContainer.applyInsets { _, top, _, _ ->
                clContainer.updatePadding(top = top)
            }
            clContainer.applyInsets { _, _, _, bottom ->
                clContainer.updatePadding(bottom = bottom)
            }
            ViewSizer.reset(clCarImgContainer)
            // The back button's listener gets the binding, the fragment and a fixed code; the
            // torque switch and the info text both use PowerCalculatorClickListener and differ
            // only in the integer passed.
            btnBack.setOnClickListener(ActionClickListener(this, 10, this@PowerCalculatorFragment))
            btnTorqueSwitch.setOnClickListener(
                PowerCalculatorClickListener(this@PowerCalculatorFragment, 0)
            )
            tvInfo.setOnClickListener(
                PowerCalculatorClickListener(this@PowerCalculatorFragment, 1)
            )
        }
    }


    /**
     * Styles both bars and then sets their values. The stock bar is white and the with-Monte bar
     * red, and both get round caps and a stroke width from margin_8. getDimension returns pixels
     * as a float, which toInt truncates; if margin_8 were 8dp at a density of 2.625, that gives
     * 21.0 and so 21.
     */
    override fun setProgress(stockProgress: Int, withMonteProgress: Int) {
        binding?.run {
            requireContext().getColor(R.color.white).let {
                progressStock.progressColor = it
                progressStock.isRoundCaps = true
                progressStock.invalidate()
                progressStock.progressWidth = (
                    requireContext().resources.getDimension(R.dimen.margin_8).toInt()
                )
                progressStock.setProgress(stockProgress)
            }
            requireContext().getColor(R.color.red).let {
                progressWithMonte.progressColor = it
                progressWithMonte.isRoundCaps = true
                progressWithMonte.invalidate()
                // The 1250 duration is applied before setProgress, so it is already in place when
                // the new value arrives; the stock bar gets no duration here.
                progressWithMonte.setAnimDuration(1_250)
                progressWithMonte.progressWidth = (
                    requireContext().resources.getDimension(R.dimen.margin_8).toInt()
                )
                progressWithMonte.setProgress(withMonteProgress)
            }
        }
    }

    /**
     * Formats the car_model_and_chip resource with the model as the first argument and the chip as
     * the second, replacing the whole model line.
     */
    override fun setTextHint(modelString:String, chipString: String) {
        binding?.run {
            tvModel.text = getString(R.string.car_model_and_chip, modelString, chipString)
        }
    }

    /**
     * The body only sets both hint labels visible; nothing in this method animates them.
     */
    override fun startAnimTextHint(){
        binding?.run {
            tvHintStock.isVisible = true
            tvHintWithMonte.isVisible = true
        }
    }

    /**
     * Sizes the torque buttons from the switch button's current width: the stock button gets two
     * thirds of it minus one margin_6, and the with-Monte button gets the full width minus two
     * margin_6.
     */
    override fun startAnimationTorqueButtons() {
        binding?.run {
            // width reads 0 before the view is laid out, which makes both targets negative, so
            // this method is only meaningful once the switch has been measured.
            val maxWidth = btnTorqueSwitch.width
            // maxWidth / 3 is integer division, so the remainder is dropped before doubling; with
            // maxWidth 301 and margin_6 at 12px, 301 / 3 = 100, times 2 is 200, minus 12f gives
            // 188f, while widthFull is 301 - 24 = 277f.
            val width3of2 = maxWidth / 3 * 2 - requireContext()
                .resources.getDimension(R.dimen.margin_6)
            val widthFull =
                maxWidth - (requireContext().resources.getDimension(R.dimen.margin_6) * 2)
            // toInt truncates the float widths toward zero before ViewSizer applies them, so
            // 188.6f becomes 188.
            ViewSizer.setWidth(btnTorqueStock, width3of2.toInt())
            ViewSizer.setWidth(btnTorqueWithMonte, widthFull.toInt())
        }
    }

    /**
     * The stock value is written unchanged, while directionProgress is truncated toward zero by
     * toInt, so 245.9f shows as 245 and -0.5f as 0.
     */
    override fun setTorqueStock(stock: Int, directionProgress: Float) {
        binding?.run {
            btnTorqueStock.text = getString(R.string.torque_car_stock_text, "$stock")
            btnTorqueWithMonte.text =
                getString(R.string.torque_car_with_monte_text, "${directionProgress.toInt()}")
        }
    }

    /**
     * Uses the same arithmetic as startAnimationTorqueButtons, also measured from btnTorqueSwitch,
     * and applies the results to the two power buttons.
     */
    override fun startAnimationPowerButtons() {
        binding?.run {
            val maxWidth = btnTorqueSwitch.width
            val width3of2 = maxWidth / 3 * 2 - requireContext()
                .resources.getDimension(R.dimen.margin_6)
            val widthFull =
                maxWidth - (requireContext().resources.getDimension(R.dimen.margin_6) * 2)
            ViewSizer.setWidth(btnPowerStock, width3of2.toInt())
            ViewSizer.setWidth(btnPowerWithMonte, widthFull.toInt())
        }
    }

    /**
     * directionProgress is truncated toward zero by toInt, as in setTorqueStock, before it is
     * formatted into the with-Monte button's text.
     */
    override fun setPowerStock(stock: Int, directionProgress: Float) {
        binding?.run {
            btnPowerStock.text = getString(R.string.torque_car_stock_text, "$stock")
            btnPowerWithMonte.text =
                getString(R.string.torque_car_with_monte_text, "${directionProgress.toInt()}")
        }
    }

}
