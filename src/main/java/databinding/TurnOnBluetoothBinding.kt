/*
 * Holds the Bluetooth prompt screen's views and keeps the root private.
 */
package databinding

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

/** Binding of fragment_turn_on_bluetooth. */
class TurnOnBluetoothBinding(
    private val rootView: ConstraintLayout,
    val button: MaterialButton,
    val clMain: ConstraintLayout,
    val contentFrame: FrameLayout,
    val toolbar: MaterialToolbar,
) : ViewBinding {
    /**
     * Other code reaches the root only through getRoot, whose type is inferred here as
     * ConstraintLayout.
     */
    override fun getRoot() = rootView
}
