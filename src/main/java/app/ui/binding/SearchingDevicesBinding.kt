/*
 * Holds the chip search screen's views: chip container, main layout, Bluetooth image, toolbar and
 * status text, with rootView kept private behind getRoot. Its toolbar is the appcompat Toolbar
 * rather than MaterialToolbar.
 */
package app.ui.binding

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

/** Binding of fragment_searching_devices (the chip search screen). */
class SearchingDevicesBinding(
    private val rootView: ConstraintLayout,
    val clChipsContainer: ConstraintLayout,
    val clMain: ConstraintLayout,
    val ivBluetooth: ShapeableImageView,
    val toolbar: Toolbar,
    val tvSearchingDevices: MaterialTextView,
) : ViewBinding {
    override fun getRoot() = rootView
}
