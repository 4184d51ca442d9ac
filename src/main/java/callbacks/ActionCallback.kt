/*
 * One class implements both callback shapes. The back press overload ignores its callback and
 * navigates up; the two-argument overload toggles a row.
 */
package callbacks

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.faq.Faq
import com.braleno.monte.R

/**
 * The FAQ screen's callbacks: kind 23 is its back press, which goes up; kind 24 is a row click,
 * which opens or closes that row.
 */
class ActionCallback(val kind: Int, val target: Fragment) : (OnBackPressedCallback) -> Unit, (Any, Int) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        target.findNavController().navigateUp()
    }

    override fun invoke(item: Any, position: Int) {
        // item must be a Faq, or the cast throws.
        val faq = item as Faq
        faq.isItemExpand = !faq.isItemExpand
        // With no view, list or adapter, the flag still flips, but the row is not redrawn until it
        // is bound again.
        target.view?.findViewById<RecyclerView>(R.id.rv_faq)?.adapter?.notifyItemChanged(position)
    }
}
