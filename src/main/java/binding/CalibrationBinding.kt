/*
 * Holds the calibration screen's views. CalibrationAction reads tvStatus, ivCheck and button from
 * it to show how a calibration ended. rootView stays private behind getRoot, while rootLayout is a
 * separate public property.
 */
package binding

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/** Binding of fragment_calibration: the car that fills up with the calibration progress. */
class CalibrationBinding(
    private val rootView: ConstraintLayout,
    val button: MaterialButton,
    val rootLayout: ConstraintLayout,
    val clCalibration: ConstraintLayout,
    val clWaitCalibration: ConstraintLayout,
    val ivCar: AppCompatImageView,
    val ivCarSuccess: AppCompatImageView,
    val ivCheck: AppCompatImageView,
    val toolbar: MaterialToolbar,
    val tvProgress: MaterialTextView,
    val tvStatus: MaterialTextView,
) : ViewBinding {
    /**
     * The ConstraintLayout return type still satisfies ViewBinding's View.
     */
    override fun getRoot() = rootView
}
