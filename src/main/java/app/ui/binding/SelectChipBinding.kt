/*
 * Holds the found-chips screen's main layout, list and toolbar as read-only properties; rootView
 * stays private and is returned by getRoot. Java reads the properties through getters such as
 * getSelectChipRv().
 */
package app.ui.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar

/** Binding of fragment_select_chip (the list of found chips). */
class SelectChipBinding(
    private val rootView: ConstraintLayout,
    val clMain: ConstraintLayout,
    val selectChipRv: RecyclerView,
    val toolbar: MaterialToolbar,
) : ViewBinding {
    override fun getRoot() = rootView
}
