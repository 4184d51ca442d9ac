/*
 * Holds the installation guide's views, passed in already inflated: the step pager with its tab
 * indicator, title and text, the skip button and the toolbar. The root stays private and is
 * reached only through getRoot.
 */
package databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView

/** Binding of fragment_installation_guide: the pager of steps with its title and text. */
class InstallationGuideBinding(
    private val rootView: ConstraintLayout,
    val btnSkip: MaterialButton,
    val tlIndicator: TabLayout,
    val toolbar: MaterialToolbar,
    val titleText: MaterialTextView,
    val descriptionText: MaterialTextView,
    val pager: ViewPager2,
) : ViewBinding {
    override fun getRoot() = rootView
}
