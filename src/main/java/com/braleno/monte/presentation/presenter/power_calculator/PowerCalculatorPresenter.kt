package com.braleno.monte.presentation.presenter.power_calculator

import com.braleno.monte.presentation.presenter.BaseMvpPresenter
import kotlinx.coroutines.launch
import moxy.InjectViewState
import app.dorravan.PowerCalculatorFragmentArgs
import app.quavavex.PowerCalculatorDelayJob
import app.quavavex.PowerCalculatorSequenceJob
import app.mvp.view.ProgressView

@InjectViewState
class PowerCalculatorPresenter(
    val args: PowerCalculatorFragmentArgs
) : BaseMvpPresenter<ProgressView>() {

    /**
     * Zero when no modification is given. For any positive value the initial progress is 100 /
     * 1.11, so 90 (200 hp: 20000 / 222.0 = 90.09). Zero gives NaN, which toInt turns into 0.
     */
    val horsepower = args.modification?.hp ?: 0
    val torque = args.modification?.nm ?: 0

    override fun onFirstViewAttach() {
        viewState.setTextHint(
            args.brand.orEmpty(),
            args.modification?.title.orEmpty()
        )
        // Initial progress: stock value relative to a value raised by 11 %
        viewState.setProgress(
            (horsepower * 100 / (horsepower * 1.11)).toInt(),
            (torque * 100 / (torque * 1.11)).toInt()
        )
        scope.launch { PowerCalculatorDelayJob(this@PowerCalculatorPresenter).execute() }
        scope.launch { PowerCalculatorSequenceJob(this@PowerCalculatorPresenter).execute() }
    }

    /** Power with Monte: the stock value raised by 11 %, as the initial progress assumes. */
    fun updatePower() {
        viewState.startAnimationPowerButtons()
        viewState.setPowerStock(horsepower, horsepower * GAIN)
    }

    fun updateTorque() {
        viewState.startAnimationTorqueButtons()
        viewState.setTorqueStock(torque, torque * GAIN)
    }

    /** The stock and with-Monte hints come last, once both values are shown. */
    fun updateResult() {
        viewState.startAnimTextHint()
    }

    private companion object {
        const val GAIN = 1.11f
    }
}
