/*
 * Shows a swipeable installation guide inside a fragment. createBinding inflates the layout and
 * resolves each required child view. onViewCreated pads the toolbar and tab indicator for system
 * insets, then hands the first menu item, the skip button and back presses to handler objects that
 * receive this fragment. showItems fills the ViewPager2 and links it to the TabLayout indicator.
 * All view work goes through the nullable binding, so calls made while no view exists do nothing.
 * animateViewWithSpring slides a given text view using startVelocity as its initial speed.
 */
package com.braleno.monte.ui.fragment.initall.installation_guide

import actions.OnBackPressedAction
import adapterdelegates.DelegationAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.core.view.updatePadding
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.presentation.presenter.installation_guide.InstallationGuidePresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import databinding.InstallationGuideBinding
import app.settings.delegates.SettingsItemDelegate
import app.finetuning.ClickDispatcher
import guide.GuideMenuClickListener
import app.guide.GuidePageChangeListener
import guideview.InstallationGuideView
import insets.applyInsets
import moxy.presenter.InjectPresenter
import androidx.viewbinding.ViewBindings

class InstallationGuideFragment : BaseFragment<InstallationGuideBinding>(), InstallationGuideView {

    /**
     * Initial speed for the spring in animateViewWithSpring, in pixels per second along X; a
     * positive value throws the view to the right before the spring pulls it back to its resting
     * position.
     */
    private val startVelocity = 5000f

    /**
     * Moxy fills this field through the generated PresentersBinder, which refers to it by the
     * string "presenter", so a rename must be matched there.
     */
    @InjectPresenter
    lateinit var presenter: InstallationGuidePresenter

    /**
     * Inflates the layout without attaching it to container, then looks up the required children
     * one after another; the first lookup that returns null ends the chain with an exception, so a
     * returned binding always holds every view it needs.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): InstallationGuideBinding {
        val view = inflater.inflate(2131492935, container, false)
        // id is reassigned before each lookup, so when the chain falls through it holds the ID of
        // the first missing view; for example, if the toolbar is found but the first text view is
        // not, id still holds that text view's ID.
        var id = 2131296381
        val btnSkip = ViewBindings.findChildViewById<View>(view, 2131296381) as MaterialButton?
        if (btnSkip != null) {
            // The root is cast without a check, so a layout whose root is not a ConstraintLayout
            // fails here with a ClassCastException instead of the missing-view message.
            val root = view as ConstraintLayout
            id = 2131296939
            val tlIndicator = ViewBindings.findChildViewById<View>(view, 2131296939) as TabLayout?
            if (tlIndicator != null) {
                id = 2131296961
                val toolbar = ViewBindings.findChildViewById<View>(view, 2131296961) as MaterialToolbar?
                if (toolbar != null) {
                    id = 2131296997
                    val firstTextView = ViewBindings.findChildViewById<View>(view, 2131296997) as MaterialTextView?
                    if (firstTextView != null) {
                        id = 2131297081
                        val secondTextView = ViewBindings.findChildViewById<View>(view, 2131297081) as MaterialTextView?
                        if (secondTextView != null) {
                            id = 2131297121
                            val pager = ViewBindings.findChildViewById<View>(view, 2131297121) as ViewPager2?
                            if (pager != null) {
                                return InstallationGuideBinding(
                                    root,
                                    btnSkip,
                                    tlIndicator,
                                    toolbar,
                                    firstTextView,
                                    secondTextView,
                                    pager
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is nullable; when it is null the whole block is skipped and no insets, listeners
        // or back callback are installed.
        binding?.run {
            // The toolbar takes only the top inset and the tab indicator only the bottom one, so
            // the toolbar clears the status bar and the indicator clears the bottom system bar.
            toolbar.applyInsets { _, top, _, _ ->
                toolbar.updatePadding(top = top)
            }
            tlIndicator.applyInsets { _, _, _, bottom ->
                tlIndicator.updatePadding(bottom = bottom)
            }
            // Only the first menu item gets a listener; the safe call covers a null menu, and the
            // listener receives both the binding and the fragment.
            toolbar.menu?.get(0)
                ?.setOnMenuItemClickListener(GuideMenuClickListener(this, this@InstallationGuideFragment))

            btnSkip.setOnClickListener(
                ClickDispatcher(17, this@InstallationGuideFragment)
            )

            // Registering with viewLifecycleOwner ties the callback to the view's lifecycle, so it
            // is removed when the view is destroyed and each onViewCreated adds a fresh one.
            requireActivity().onBackPressedDispatcher
                .addCallback(viewLifecycleOwner, onBackPressed = OnBackPressedAction(9, this@InstallationGuideFragment))
        }
    }

    /**
     * Replaces the pager's adapter with a new one holding itemsPager, then connects the tab
     * indicator; an empty list yields a pager with no pages and no tabs.
     */
    override fun showItems(itemsPager: List<Any>) {
        binding?.run {
            pager.adapter = DelegationAdapter(
                SettingsItemDelegate(6),
            ).also {
                // Items are assigned before notifyDataSetChanged so the pager rebuilds from the
                // new list.
                it.items = itemsPager
            }.also {
                it.notifyDataSetChanged()
            }
            pager.registerOnPageChangeCallback(
                GuidePageChangeListener(this, this@InstallationGuideFragment)
            )
            // The mediator has to attach after the adapter is set, because attach throws when the
            // pager has no adapter; the empty configure lambda creates one tab per page with no
            // text or icon.
            TabLayoutMediator(
                tlIndicator,
                pager
            ) { _, _ -> }.attach()
        }
    }

    override fun onEnterScreen() {}

    override fun onExitScreen() {}


    /**
     * Animates the view's X translation toward 0 with a low stiffness of 50 and a damping ratio of
     * 1, which is critical damping: the view is flung right at startVelocity, slows down and
     * settles at its layout position without bouncing past it.
     */
    fun animateViewWithSpring(view: MaterialTextView) {
        val fragment = this
            SpringAnimation(view, DynamicAnimation.TRANSLATION_X).apply {
                setSpring(
                    SpringForce(0.0f).setStiffness(50.0f)
                        .setDampingRatio(1.0f)
                )
                setStartVelocity(fragment.startVelocity)
            }.start()
    }

}
