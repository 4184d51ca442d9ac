/*
 * Updates the installation guide's title and description each time the pager settles on a page,
 * reading string resources from the fragment presenter's page list. Both texts fade in from
 * transparent and then get the fragment's spring animation. On the last page both texts are hidden
 * and the skip button is shown instead.
 */
package app.guide

import androidx.viewpager2.widget.ViewPager2
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import databinding.InstallationGuideBinding
import com.braleno.monte.entity.ui.installation_guide.ItemGuidePager
import com.braleno.monte.ui.fragment.initall.installation_guide.InstallationGuideFragment

class GuidePageChangeListener(val binding: InstallationGuideBinding, val fragment: InstallationGuideFragment) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        binding.run {
            fragment.run {
                ObjectAnimator.ofFloat(titleText, View.ALPHA, 0f, 1f).apply {
                    repeatMode = ValueAnimator.REVERSE
                }.start()
                // Every page entry is cast to ItemGuidePager, and a null titleRes leaves the title
                // with no text.
                titleText.text =
                    (presenter.pages[position] as ItemGuidePager).titleRes?.let { getString(it) }
                // With 4 pages only position 3 equals size - 1, so only there the title becomes
                // GONE.
                titleText.visibility = if (position != presenter.pages.size - 1) View.VISIBLE else View.GONE
                animateViewWithSpring(titleText)
                ObjectAnimator.ofFloat(descriptionText, View.ALPHA, 0f, 1f).apply {
                    repeatMode = ValueAnimator.REVERSE
                }.start()
                descriptionText.visibility = if (position != presenter.pages.size - 1) View.VISIBLE else View.GONE
                descriptionText.text =
                    (presenter.pages[position] as ItemGuidePager).descRes.let {
                        if (it != null) {
                            getString(it)
                        } else null
                    }
                animateViewWithSpring(descriptionText)
                // The condition is the reverse of the texts' condition, so the skip button shows
                // only on the last page.
                btnSkip.visibility = if (position != presenter.pages.size - 1) View.GONE else View.VISIBLE
            }
        }
    }
}
