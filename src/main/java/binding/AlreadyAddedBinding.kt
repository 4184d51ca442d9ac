/*
 * Holds the already-added screen's views, passed in by name. rootView is private and reachable
 * only through getRoot; the buttons, container, toolbar and four texts are public read-only
 * properties.
 */
package binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/** Binding of fragment_already_added: the vehicle already linked and its choose/change buttons. */
class AlreadyAddedBinding(
    private val rootView: ConstraintLayout,
    val chooseButton: MaterialButton,
    val changeButton: MaterialButton,
    val clContainer: ConstraintLayout,
    val toolbar: MaterialToolbar,
    val textName: MaterialTextView,
    val textEngine: MaterialTextView,
    val textModel: MaterialTextView,
    val textYear: MaterialTextView,
) : ViewBinding {
    /**
     * Returns rootView, not clContainer.
     */
    override fun getRoot() = rootView
}
