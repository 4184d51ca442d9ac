/*
 * Shows a fine-tuning preview screen backed by a Moxy presenter. createBinding inflates the layout
 * and resolves its views into a FineTuningBinding. onViewCreated then wires insets, toolbar
 * navigation, a pre-draw animation and the click listeners. setEnabled and setItems are the view
 * callbacks that change the screen later. Each of them reads the nullable binding first and does
 * nothing without it. A fragment result keyed FineTuningSuccess is listened for from onCreate, and
 * every resume launches applyChipMode in the presenter's scope.
 */
package com.braleno.monte.ui.fragment.home.settings.monte_gt.fine_tuning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import adapterdelegates.DelegationAdapter
import app.view.calibration.SpeedView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPreviewPresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import app.finetuning2.applyChipMode
import app.flow.ActionCallback
import app.ui.insets.ApplyInsetsListener
import app.ui.binding.FineTuningBinding
import org.koin.core.context.GlobalContext
import app.finetuning.ClickDispatcher
import moxy.presenter.InjectPresenter
import org.koin.core.component.KoinComponent as FineTuningPreviewView
import app.ui.navigation.NavigationClickListener
import extensions.applyStatusBarInset
import kotlinx.coroutines.launch
import app.ui.FineTuningClickListener
import app.ui.PreDrawAnimator
import app.settings.delegates.SettingsItemDelegate
import androidx.viewbinding.ViewBindings as ViewFinder

class FineTuningPreviewFragment : BaseFragment<FineTuningBinding>(),
    FineTuningPreviewView, SpeedView {

	/**
	 * Filled by Moxy through the generated presenter binder; as a lateinit property, reading it
	 * before injection throws UninitializedPropertyAccessException.
	 */
	@InjectPresenter
    lateinit var presenter: FineTuningPreviewPresenter

    // Inflates the layout and looks up every required view, failing on the first missing one.
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FineTuningBinding {
        val view = inflater.inflate(2131492933, parent, false)
        // id always holds the ID being checked, so when a lookup comes back null the exception at
        // the end names that view.
        var id = 2131296400
        val btnStart = ViewFinder.findChildViewById(view, 2131296400) as MaterialButton?
        if (btnStart != null) {
            // The root is cast rather than looked up, and it is passed twice to the binding: as
            // the root and as clMain.
            val clMain = view as ConstraintLayout
            id = 2131296622
            // Views that are checked but not kept must still exist; a layout without them fails
            // here even though the binding never uses them.
            if (ViewFinder.findChildViewById(view, 2131296622) as AppCompatImageView? != null) {
                id = 2131296628
                if (ViewFinder.findChildViewById(view, 2131296628) as AppCompatImageView? != null) {
                    id = 2131296663
                    val container = ViewFinder.findChildViewById(view, 2131296663) as LinearLayout?
                    if (container != null) {
                        id = 2131296806
                        val rvInfo = ViewFinder.findChildViewById(view, 2131296806) as RecyclerView?
                        if (rvInfo != null) {
                            id = 2131296961
                            val toolbar = ViewFinder.findChildViewById(view, 2131296961) as MaterialToolbar?
                            if (toolbar != null) {
                                id = 2131296997
                                if (ViewFinder.findChildViewById(view, 2131296997) as MaterialTextView? != null) {
                                    id = 2131297011
                                    val tvFineWasApplied =
                                        ViewFinder.findChildViewById(view, 2131297011) as MaterialTextView?
                                    if (tvFineWasApplied != null) {
                                        id = 2131297058
                                        val tvReadMore =
                                            ViewFinder.findChildViewById(view, 2131297058) as MaterialTextView?
                                        if (tvReadMore != null) {
                                            id = 2131297059
                                            val tvReadMoreClose =
                                                ViewFinder.findChildViewById(view, 2131297059) as MaterialTextView?
                                            if (tvReadMoreClose != null) {
                                                id = 2131297081
                                                if (ViewFinder.findChildViewById(view, 2131297081) as MaterialTextView? != null) {
                                                    // Reached only when all eleven lookups succeed.
                                                    return FineTuningBinding(
                                                        clMain, btnStart, clMain, container, rvInfo, toolbar,
                                                        tvFineWasApplied, tvReadMore, tvReadMoreClose
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here. For example, if the toolbar is missing, id
        // still holds the toolbar's ID, and getResourceName turns it into the name shown in the
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Satisfies the KoinComponent contract, imported here as FineTuningPreviewView, with the
     * global Koin instance; GlobalContext.get() throws if Koin has not been started.
     */
    override fun getKoin() = GlobalContext.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate means the listener exists before a result under
        // FineTuningSuccess can be delivered; the key and bundle are forwarded to an
        // ActionCallback built with 5 and this fragment.
        setFragmentResultListener("FineTuningSuccess") { key, bundle -> ActionCallback(5, this)(key, bundle) }
    }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding nothing below runs, so no listeners are attached.
        val binding = binding ?: return
        with(binding) {
            ViewCompat.setOnApplyWindowInsetsListener(clMain, ApplyInsetsListener(clMain, 1))
            applyStatusBarInset(toolbar)
            toolbar.setNavigationOnClickListener(NavigationClickListener(toolbar, 2))
            // PreDrawAnimator gets the binding and 0 here; setItems adds another one with 1 on
            // container.
            clMain.viewTreeObserver.addOnPreDrawListener(PreDrawAnimator(binding, 0))
            tvReadMore.setOnClickListener(FineTuningClickListener(this@FineTuningPreviewFragment, 0))
            // Closing the read-more text goes through ClickDispatcher with the binding, while
            // opening it and pressing start both call back into the fragment through
            // FineTuningClickListener, with 0 and 1.
            tvReadMoreClose.setOnClickListener(
	            ClickDispatcher(14, binding)
            )
            btnStart.setOnClickListener(FineTuningClickListener(this@FineTuningPreviewFragment, 1))
        }
    }

    /**
     * enabled true sets btnStart to GONE and shows tvFineWasApplied; false shows btnStart and sets
     * tvFineWasApplied to GONE, since isVisible false also means GONE.
     */
    override fun setEnabled(enabled: Boolean) {
        val binding = binding ?: return
        with(binding) {
            btnStart.isGone = enabled
            tvFineWasApplied.isVisible = enabled
        }
    }

    /**
     * Each call builds a new DelegationAdapter with one SettingsItemDelegate and replaces the
     * list's adapter, so items from an earlier call are dropped, not merged.
     */
    override fun setItems(listItems: List<*>) {
        val binding = binding ?: return
        with(binding) {
            // Swaps the read-more link for its close link and reveals the list.
            tvReadMore.isGone = true
            tvReadMoreClose.isVisible = true
            rvInfo.isVisible = true

	        val adapter = DelegationAdapter(
		        SettingsItemDelegate(2)
	        )
            adapter.items = listItems
            adapter.notifyDataSetChanged()
            rvInfo.adapter = adapter
            // Each call adds one more pre-draw listener on container.
            container.viewTreeObserver.addOnPreDrawListener(PreDrawAnimator(binding, 1))
        }
    }

    override fun onResume() {
        super.onResume()
        // The local copy is what the coroutine captures; applyChipMode runs in the presenter's
        // scope, so its lifetime follows that scope, not the fragment's view.
        val presenter = presenter
        presenter.scope.launch { presenter.applyChipMode() }
    }
}
