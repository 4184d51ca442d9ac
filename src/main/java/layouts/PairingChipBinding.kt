/*
 * Holds the chip pairing screen's views: a shop button, three texts for retrying or trying the
 * demo, circles and the toolbar. The root is private and reached only through getRoot.
 */
package layouts

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/** Binding of fragment_pairing_chip. */
class PairingChipBinding(
    private val rootView: ConstraintLayout,
    @JvmField
    val btnShopNow: MaterialButton,
    val clMain: ConstraintLayout,
    val ivBigCircle: AppCompatImageView,
    @JvmField
    val ivPairingChip: AppCompatImageView,
    val ivSmallCircle: AppCompatImageView,
    val toolbar: MaterialToolbar,
    @JvmField
    val tvPairingChipDescription: MaterialTextView,
    @JvmField
    val tvTitle: MaterialTextView,
    @JvmField
    val tvTryAgain: MaterialTextView,
    @JvmField
    val tvTryDemo: MaterialTextView,
) : ViewBinding {
    override fun getRoot() = rootView
}
