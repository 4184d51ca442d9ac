/*
 * Drives the tuning home screen as the view side of TuningPresenter. The presenter pushes lists,
 * titles, chip info and fine-tuning state into it, and the fragment turns these into visibility
 * and constraint changes on its binding. The `stage` value that `setProgress` stores is shared
 * state: `onFineTuningComplete` and `onFineNotProcess` only rearrange the layout while it is 0.
 * Loading starts from three places: `onViewCreated` launches two loading coroutines in the
 * presenter's scope, every `onResume` calls `startLoading`, and a "FineTuningSuccess" fragment
 * result calls it again. Moves to other screens go through navigation actions, some resolved
 * through the activity's nav host.
 */
package com.braleno.monte.ui.fragment.home.tuning

import androidx.viewbinding.ViewBindings
import app.adapters.ItemAdapterDelegate
import app.ui.binding.FragmentTuningBinding
import adapterdelegates.DelegationAdapter
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.R
import com.braleno.monte.entity.db.profile.Vehicle
import com.braleno.monte.presentation.presenter.home.tuning.TuningPresenter
import com.braleno.monte.ui.common.dialogs.BottomSheetFineTuning
import com.braleno.monte.ui.common.fragment.BaseFragment
import com.braleno.monte.ui.common.widget.MonteSelectedModeWidget
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import quavimex.QuavimexHolder
import app.view.status.TuningView
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.finetuning.ActionClickListener
import app.finetuning.PreDrawAction
import com.braleno.monte.ui.common.dialogs.BottomSheetChatWithUs
import tuning.tuningVehicleReset
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

public class TuningFragment : BaseFragment<FragmentTuningBinding>(), TuningView {

    /**
     * Filled by Moxy; the presenters binder registers it under the field name "presenter" with
     * TuningPresenter as its type.
     */
    @InjectPresenter lateinit var presenter: TuningPresenter

    /**
     * A single instance lives as long as the fragment and is shown again on every status tap, not
     * rebuilt.
     */
    val fineTuningSheet: BottomSheetFineTuning = BottomSheetFineTuning()


    /**
     * Holds the last value passed to setProgress and starts at 0, so before any setProgress call
     * the complete and not-process callbacks rearrange the layout.
     */
    var stage = 0

    // Looks up every view of the layout; a missing one ends in an exception naming its id
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentTuningBinding {
        // Inflated with attachToRoot false, so the parent only supplies layout params and the
        // caller attaches the view.
        val view = inflater.inflate(2131492952, parent, false)
        // Always holds the id of the current lookup, so the exception below names the first view
        // that was not found.
        var id = 2131296383
        // Any null lookup leaves this block through return@run and falls through to the throw; the
        // function returns normally only when every lookup succeeds.
        run {
            val tvPrimary = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131296385
            val tvSecondary = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131296394
            val btnDemo = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = 2131296437
            // Looked up only to require that it exists; the result is not kept.
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131296441
            val clFineTuning = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131296443
            val clImportant = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            // A root of any other type throws ClassCastException here instead of the missing-view
            // error.
            val coordinator = view as CoordinatorLayout
            id = 2131296508
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296509
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296557
            val fabAction = ViewBindings.findChildViewById<FloatingActionButton>(view, id) ?: return@run
            id = 2131296623
            val ivFineTuningSuccess = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131296645
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = 2131296662
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = 2131296751
            val nsNews = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = 2131296771
            val pbFineTuning = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = 2131296805
            val rvFirst = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = 2131296809
            val rvSecond = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = 2131296961
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id) ?: return@run
            id = 2131296982
            val tvStatus = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131296997
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131297010
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131297033
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131297037
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131297081
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131297093
            val tvCarInfo = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131297126
            val widgetSelectedMode = ViewBindings.findChildViewById<MonteSelectedModeWidget>(view, id) ?: return@run
            return FragmentTuningBinding(
                coordinator, tvPrimary, tvSecondary, btnDemo,
                clFineTuning, clImportant, coordinator, fabAction,
                ivFineTuningSuccess, nsNews, pbFineTuning, rvFirst, rvSecond,
                toolbar, tvStatus, tvCarInfo, widgetSelectedMode
            )
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    public override fun setVehicle(vehicle: Vehicle?) {
        // The nav host is taken from the activity's fragment manager, and the cast throws if
        // nothing there is a NavHostFragment.
        var navController = (requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // A null vehicle is still put under the "vehicle" key, so the destination has to handle a
        // missing value.
        val bundle = Bundle().apply { putParcelable("vehicle", vehicle) }
        navController.navigate(R.id.action_tuningFragment_to_boot, bundle)
    }

    override fun showList(list: List<*>) {
        binding?.apply {
            // Every element must be a QuavimexHolder or the cast throws; text is resolved against
            // the current resources.
            val items = list.map { (it as QuavimexHolder).resolve(resources) }

            // Every call installs a new adapter in place of the old one; tapping position 1 calls
            // presenter.begin and every other position does nothing.
            rvSecond.adapter = DelegationAdapter(
                ItemAdapterDelegate(
                    { _, position ->
                        if (position == 1) {
                            presenter.begin()
                        }
                    },
                    5
                )

            ).apply {
                this.items = items
                notifyDataSetChanged()
            }
        }

    }

    /**
     * Shows the fine-tuning card in its running state whatever the current stage is, unlike the
     * complete and not-process callbacks.
     */
    override fun onFineTuningProgress() {
        Log.d("fine_stage", "progress")
        binding?.apply {
            clImportant.visibility = View.GONE
            nsNews.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToBottom = clFineTuning.id
            }
            widgetSelectedMode.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = 0
            }

            clFineTuning.isVisible = true
            // INVISIBLE keeps the success icon's space in the card, so the card does not change
            // size when onFineTuningComplete later shows the icon.
            ivFineTuningSuccess.visibility = View.INVISIBLE

            pbFineTuning.isVisible = true
            tvStatus.text = getString(R.string.not_done)
        }

    }

    /**
     * Fills the first list; position 0 opens car selection, position 1 opens settings, and any
     * other position is ignored.
     */
    public override fun showItems(list: List<*>) {
        binding?.apply {
            rvFirst.adapter = DelegationAdapter(
                ItemAdapterDelegate(
                    { _, position ->
                        when (position) {
                            0 -> {
                                findNavController().navigate(R.id.action_home_to_select_car)
                            }
                            1 -> {
                                findNavController().navigate(R.id.action_home_to_settings)
                            }
                        }
                    },
                    6
                )

            ).apply {
                // Same cast rule as showList: a non-QuavimexHolder element throws.
                this.items = list.map { (it as QuavimexHolder).resolve(resources) }
                notifyDataSetChanged()
            }
        }
    }

    public override fun showTitle(selectModeType: String) {
        binding?.apply {
            widgetSelectedMode.setMode(selectModeType)
            widgetSelectedMode.isVisible = true
        }
    }

    public override fun showSubtitle(carinfo: String) {
        binding?.tvCarInfo?.text = carinfo
    }

    /**
     * Writes straight into the widget's own binding, so this does nothing to the widget's
     * visibility.
     */
    public override fun setChipInfoOnWidget(nameChip: String, serialNumberChip: String) {
        binding?.apply {
            val chipBinding = widgetSelectedMode.binding
            chipBinding.tvChipName.text = nameChip
            chipBinding.tvChipSerial.text = serialNumberChip
        }
    }

    /**
     * The value is stored before the switch, so values other than 0 or 1 change no views but still
     * count: setProgress(2) leaves the layout as it is and makes later complete and not-process
     * calls skip their layout changes.
     */
    override fun setProgress(progress: Int) {
        binding?.apply {
            stage = progress
            when (progress) {
                0 -> {
                    clImportant.isVisible = true
                }
                1 -> {
                    clImportant.visibility = View.GONE
                    widgetSelectedMode.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = 0
                    }
                }
            }
        }
    }

    /**
     * Because this runs inside binding?.apply, the receipt navigation is skipped when the view has
     * already been destroyed; an empty bundle is passed.
     */
    override fun goToInitial() {
        binding?.apply {

            var navController = (requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            val bundle = Bundle().apply {  }
            navController.navigate(R.id.action_tuning_fragment_to_receipt, bundle)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate on the parent fragment manager, the same manager the fine-tuning
        // sheet is shown on. Any result under this key starts loading again, and the result bundle
        // is ignored.
        setFragmentResultListener("FineTuningSuccess"){ _, _ ->
            presenter.startLoading()
        }
    }

    override fun onFineTuningComplete() {
        Log.d("fine_stage", "complete")
        binding?.apply {

            clFineTuning.isVisible = true

            // At stage 1, setProgress has already hidden the important block and cleared the
            // widget margin, so only stage 0 needs the rearrangement.
            if (stage == 0)
            {
                clImportant.visibility = View.GONE
                nsNews.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToBottom = clFineTuning.id
                }
                widgetSelectedMode.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = 0
                }
            }

            ivFineTuningSuccess.isVisible = true

            // The spinner is removed with GONE while the success icon takes its place, which marks
            // the card as done.
            pbFineTuning.visibility = View.GONE
            tvStatus.text = getString(R.string.done)
        }
    }

    /**
     * Hides the fine-tuning card; at stage 0 it also brings the important block back and restores
     * the widget's top margin.
     */
    override fun onFineNotProcess() {
        Log.d("fine_stage", "not process")
        binding?.apply {
            clFineTuning.isVisible = false
            if (stage == 0) {
                clImportant.isVisible = true
                nsNews.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToBottom = clFineTuning.id
                }
                widgetSelectedMode.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // Layout margins are in pixels, so this value is not scaled by screen density;
                    // it undoes the 0 set by the progress and complete callbacks.
                    topMargin = 56
                }
            }

        }
    }

    /** The mode-change alert's confirm: 1 resets the chip so that pairing starts again. */
    val consumer: (Int) -> Unit = {
        if (it == 1) presenter.scope.launch { tuningVehicleReset(presenter) }
    }

    /**
     * The mode animator may be null; it is cancelled so it does not keep running while the
     * fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        binding?.let {
            it.widgetSelectedMode.modeAnimator?.cancel()
        }
    }

    /**
     * Reveals the demo button, and each call replaces its click listener with one that forwards to
     * presenter.setDemoMode.
     */
    override fun setDemoMode() {
        binding?.btnDemo?.apply {

            this.isVisible = true

            setOnClickListener {
                presenter.setDemoMode()
            }
        }
    }


    /**
     * Runs on every resume, including returning from screens reached through the navigation
     * actions, so the data is reloaded each time.
     */
    override fun onResume() {
        super.onResume()
        presenter.startLoading()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {

            ViewCompat.requestApplyInsets(toolbar)

            // The listener is never removed and returns true, so startPostponedEnterTransition is
            // called before every draw and the draw always goes ahead.
            coordinator.viewTreeObserver.addOnPreDrawListener {
                startPostponedEnterTransition()
                true
            }

            // Launched as two separate jobs, so neither load waits for the other to finish.
            presenter.scope.launch { presenter.tuningLoading() }
            presenter.scope.launch { presenter.countLoading() }

            tvStatus.setOnClickListener {

                // The shared sheet instance goes to the parent fragment manager, where the
                // FineTuningSuccess listener is registered.
                fineTuningSheet.show(parentFragmentManager, "FINE_TUNING")
            }

            tvSecondary.setOnClickListener {
                // ACTION_VIEW on a URL from string resources throws ActivityNotFoundException if
                // no app can open it.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.home_web_url))))
            }

            tvPrimary.setOnClickListener {
                // A fresh chat sheet is shown on the child fragment manager on each tap.
                BottomSheetChatWithUs().show(childFragmentManager, "BottomSheetChatWithUs")
            }

            fabAction.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.home_promo_url))))
            }

            // The important block opens the final adjustment alert; the mode button is wired
            // after the first layout pass.
            clImportant.setOnClickListener(ActionClickListener(this, 7, this@TuningFragment))
            coordinator.viewTreeObserver.addOnPreDrawListener(PreDrawAction(this, 7, this@TuningFragment))

            // Back finishes the whole activity instead of popping the back stack; the callback is
            // tied to the view lifecycle and goes away with the view.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { requireActivity().finish() }

        }
    }
}
