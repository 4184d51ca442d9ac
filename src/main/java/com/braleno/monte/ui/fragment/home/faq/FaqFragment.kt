/*
 * Shows a list of FAQ entries in a RecyclerView under a toolbar, with FaqPresenter injected into
 * the presenter field by Moxy. createBinding inflates the layout, checks each required child in a
 * fixed order and keeps only the root, the recycler view and the toolbar. onViewCreated sends back
 * presses and toolbar navigation clicks to callback objects that receive this fragment and an
 * action code. showList, from ProgressListView, turns each FaqHolder into a Faq with resolved
 * strings and installs a new adapter holding them.
 */
package com.braleno.monte.ui.fragment.home.faq

import androidx.viewbinding.ViewBindings
import adapterdelegates.DelegationAdapter
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.SimpleItemAnimator
import app.faq.Faq
import app.adapters.ItemAdapterDelegate
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import callbacks.ActionCallback
import app.finetuning.ClickDispatcher
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.entity.ui.home.faq.FaqHolder
import com.braleno.monte.presentation.presenter.home.faq.FaqPresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import app.ui.binding.ToolbarContentBinding
import app.view.ProgressListView
import moxy.presenter.InjectPresenter

class FaqFragment : BaseFragment<ToolbarContentBinding>(), ProgressListView {

    @InjectPresenter
    lateinit var presenter: FaqPresenter

    /**
     * The views are checked in this order: constraint layout, image view, scroll view, recycler,
     * toolbar, text view. Each step that passes moves id to the next view. For example, if the
     * toolbar is missing, id holds the toolbar id and the exception names it. Three of the checked
     * views are only tested for presence and are not stored.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ToolbarContentBinding {
        val view = inflater.inflate(2131492932, container, false)
        // id of the view checked last, reported when it is missing
        var id = 2131296437
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296437) != null) {
            // The cast happens only after the first lookup succeeds. A root of another type throws
            // ClassCastException instead of the missing-view error.
            val root = view as CoordinatorLayout
            id = 2131296645
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131296645) != null) {
                id = 2131296751
                if (ViewBindings.findChildViewById<NestedScrollView>(view, 2131296751) != null) {
                    id = 2131296804
                    val rvFaq = ViewBindings.findChildViewById<RecyclerView>(view, 2131296804)
                    if (rvFaq != null) {
                        id = 2131296961
                        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131296961)
                        if (toolbar != null) {
                            id = 2131297009
                            if (ViewBindings.findChildViewById<MaterialTextView>(view, 2131297009) != null) {
                                return ToolbarContentBinding(root, rvFaq, toolbar)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // While binding is null, no callbacks or insets are set up.
        binding?.apply {
            // Registering with viewLifecycleOwner removes the callback when the view is destroyed,
            // so recreated views do not stack callbacks.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressed = ActionCallback(23, this@FaqFragment)
            )

            // These calls request a fresh dispatch of window insets, so both views receive insets
            // after they are attached.
            ViewCompat.requestApplyInsets(toolbar)
            ViewCompat.requestApplyInsets(recyclerView)
            toolbar.setNavigationOnClickListener(ClickDispatcher(10, this@FaqFragment))
        }
    }

    /**
     * Every element must be a FaqHolder; any other type fails the cast with ClassCastException. An
     * empty list gives an empty adapter.
     */
    override fun showList(list: List<Any?>) {
        binding?.apply {
            val items = list.map {
                val holder = it as FaqHolder
                // Text is resolved here from the holder's string resource ids, and the expanded
                // flag is copied as is.
                Faq(
                    subtitle = resources.getString(holder.titleRes),
                    description = resources.getString(holder.descriptionRes),
                    isItemExpand = holder.expanded
                )
            }
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
                // With change animations off, a changed item is rebound in place without the
                // default cross-fade.
                supportsChangeAnimations = false
            }

            // Each call creates a new adapter and replaces the previous one and its items. Item
            // actions go to an ActionCallback with code 24.
            recyclerView.adapter = DelegationAdapter(
                ItemAdapterDelegate(ActionCallback(24, this@FaqFragment), 1)
            ).apply {
                this.items = items
                notifyDataSetChanged()
            }
        }
    }
}
