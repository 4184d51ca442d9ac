package com.braleno.monte.ui.fragment.home.faq

import J2.e0_2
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
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.entity.ui.home.faq.FaqHolder
import com.braleno.monte.entity.ui.home.faq.FaqItem
import com.braleno.monte.presentation.presenter.home.faq.FaqPresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import app.ui.binding.ToolbarContentBinding
import app.view.ProgressListView
import moxy.presenter.InjectPresenter
import o0.h_2
import viewsupport.ViewSupport
import viewtasks.ViewTask

/**
 * Screen with a FAQ list. It receives its rows through ProgressListView.showList and binds only
 * the root, rvFaq and toolbar.
 */
class FaqFragment : BaseFragment<ToolbarContentBinding>(), ProgressListView {

    @InjectPresenter
    lateinit var presenter: FaqPresenter

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): C0.a_2 {
        // Views are looked up in a fixed order and the first one missing aborts binding. The views
        // that are checked but not kept only prove that the layout contains them.
        val view = inflater.inflate(2131492932, container, false)
        // id of the view checked last, reported when it is missing
        var id = 2131296437
        if (e0_2.m<ConstraintLayout>(view, 2131296437) != null) {
            // The root is cast only after the first lookup succeeds, so a root of another type
            // fails with ClassCastException instead of the missing-view error.
            val root = view as CoordinatorLayout
            id = 2131296645
            if (e0_2.m<AppCompatImageView>(view, 2131296645) != null) {
                id = 2131296751
                if (e0_2.m<NestedScrollView>(view, 2131296751) != null) {
                    id = 2131296804
                    val rvFaq = e0_2.m<RecyclerView>(view, 2131296804)
                    if (rvFaq != null) {
                        id = 2131296961
                        val toolbar = e0_2.m<MaterialToolbar>(view, 2131296961)
                        if (toolbar != null) {
                            id = 2131297009
                            if (e0_2.m<MaterialTextView>(view, 2131297009) != null) {
                                return ToolbarContentBinding(root, rvFaq, toolbar)
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, so the message names the view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When binding is null nothing is wired, including the back-press callback and the toolbar
        // navigation.
        binding?.apply {
            e_2.a(
                requireActivity().onBackPressedDispatcher,
                viewLifecycleOwner,
                ActionCallback(23, this@FaqFragment),
                2
            )

            c_2.b(toolbar)
            ViewSupport.attach(rvFaq, ViewTask(rvFaq, 1))
            toolbar.setNavigationOnClickListener(ClickDispatcher(10, this@FaqFragment))
        }
    }

    override fun showList(list: List<Any?>) {
        binding?.apply {
            // Every element must be a FaqHolder, or this throws ClassCastException. Titles and
            // descriptions are resolved from resource ids at this point, so they follow the
            // current configuration.
            val items = list.map {
                val holder = it as FaqHolder
                FaqItem(
                    title = resources.getString(holder.titleRes),
                    description = resources.getString(holder.descriptionRes),
                    expanded = holder.expanded
                )
            }
            (rvFaq.itemAnimator as? h_2)?.apply {
                g = false
            }

            // Each call builds a new adapter and replaces the previous one. An empty list gives an
            // empty adapter.
            rvFaq.adapter = f3.c_2(
                arrayOf(ItemAdapterDelegate(ActionCallback(24, this), 1))
            ).apply {
                e = items
                d()
            }
        }
    }
}
