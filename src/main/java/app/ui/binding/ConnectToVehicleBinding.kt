/*
 * Keeps the connect-to-vehicle views as read-only properties, with rootView private and reachable
 * only through getRoot. Java code reads tvFlashlight as a plain field and the rest through
 * getters.
 */
package app.ui.binding

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/** Binding of fragment_connect_to_vehicle. */
class ConnectToVehicleBinding(
    private val rootView: ConstraintLayout,
    val connectToVehicleStartButton: MaterialButton,
    val clContainer: ConstraintLayout,
    val frameLayout: FrameLayout,
    val toolbar: MaterialToolbar,
    @JvmField val tvFlashlight: MaterialTextView,
) : ViewBinding {
    override fun getRoot() = rootView
}
