package com.braleno.monte.ui.fragment.home

import binding.ViewBinding

import app.injection.WrappedCallback

import viewutil.ViewBindings

import app.animation2.BackStackSyncListener
import bottomnav.NavItemSelectedListener
import app.animation2.NavVisibilityListener

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.a_2
import androidx.fragment.app.o0_2
import androidx.lifecycle.A_2
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.braleno.monte.R
import com.braleno.monte.presentation.presenter.home.HomePresenter
import com.braleno.monte.ui.common.fragment.BaseFragment

import navigation.NavController

import app.ui.binding.ContentNavBinding

import kotlin.jvm.internal.Ref

import titles.TitleView

import moxy.presenter.InjectPresenter

import navhost.ParseContext

/**
 * Four tabs, each with its own NavHostFragment inside content_frame, are switched by the bottom
 * navigation.
 */
class HomeFragment : BaseFragment<ContentNavBinding>(), TitleView {
    @InjectPresenter
    lateinit var presenter: HomePresenter

    // Inflates the layout and makes sure every required child view is present
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(2131492934, container, false)
        // content_frame must exist for the tab hosts, but only the bottom navigation is kept in
        // the binding.
        var missingId = 2131296366
        val bottomNavigationView = ViewBindings.findChildViewById(view, 2131296366) as BottomNavigationView?
        if (bottomNavigationView != null) {
            missingId = R.id.content_frame
            if ((ViewBindings.findChildViewById(view, R.id.content_frame) as FragmentContainerView?) != null) {
                return ContentNavBinding(view as ConstraintLayout, bottomNavigationView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            val bottomNav = bottomNavigationView
            // This order fixes each tab's index and tag. The fine tuning graph is index 0, the
            // first tab, tagged "bottomNavigation#0". Reordering remaps restored tags to other
            // graphs.
            val navGraphIds = listOf(R.navigation.fine_tuning_graph, R.navigation.readings_graph,
                R.navigation.torque_reduction_graph, R.navigation.settings_graph)

            val activityIntent = requireActivity().intent
            val navGraphTagMap = SparseArray<String>()
            val animationHelper = A_2<NavController>()

            // Graph id of the first tab
            val firstMenuItem = Ref.IntRef()
            navGraphIds.forEachIndexed { i, navGraphId ->
                // Each tab has its own NavHostFragment, found again by this tag
                val navStackTag = "bottomNavigation#$i"

                var navHostFragment =
                    childFragmentManager.C(navStackTag)
                        as NavHostFragment?

                if (navHostFragment == null) {
                    navHostFragment = ParseContext.newNavHostFragment(navGraphId)

                    val addTransaction = a_2(childFragmentManager)
                    addTransaction.d(R.id.content_frame, navHostFragment, navStackTag, 1)
                    addTransaction.g()
                }

                // Map the graph id to the tab's tag
                val menuId = navHostFragment.g1().graph.id
                if (i == 0) {
                    firstMenuItem.element = menuId
                }

                navGraphTagMap.put(menuId, navStackTag)

                // Only the tab whose graph id equals the selected item takes this branch. Every
                // other tab takes the else branch.
                if (bottomNav.selectedItemId == menuId) {
                    animationHelper.f(navHostFragment.g1())
                    val isFirstTab = (i == 0)
                    val attachTransaction = a_2(childFragmentManager)
                    attachTransaction.b(o0_2(navHostFragment, 7))
                    if (isFirstTab) {
                        attachTransaction.l(navHostFragment)
                    }
                    attachTransaction.g()
                } else {
                    val detachTransaction = a_2(childFragmentManager)
                    detachTransaction.h(navHostFragment)
                    detachTransaction.g()
                }

                // Let the bottom navigation follow the destination changes of this tab
                val navController = navHostFragment.g1()
                val visibilityListener = NavVisibilityListener(bottomNav)
                // Every tab's controller gets a visibility listener, not just the selected one.
                navController.onDestinationChangedListeners.add(visibilityListener)
                val backQueue = navController.backQueue
                // The listener is called once by hand with the current top destination, so a
                // restored back stack sets visibility at once. With an empty back queue it waits
                // for the first change.
                if (!backQueue.isEmpty()) {
                    val entry = backQueue.last()
                    val destination = entry.destination
                    entry.arguments
                    visibilityListener.onDestinationChanged(navController, destination)
                }
            }

            val selectedItemTag = Ref.ObjectRef<String?>()
            selectedItemTag.element = navGraphTagMap.get(bottomNav.selectedItemId)
            val firstFragmentTag = navGraphTagMap.get(firstMenuItem.element)
            val isOnFirstFragment = Ref.BooleanRef()
            // Ref holders let the listeners below share and update these values after this method
            // returns.
            isOnFirstFragment.element = (selectedItemTag.element == firstFragmentTag)

            bottomNav.setOnNavigationItemSelectedListener(NavItemSelectedListener(
                childFragmentManager, navGraphTagMap, selectedItemTag, firstFragmentTag,
                isOnFirstFragment, animationHelper))

            // The reselection handler gets the same graph-to-tag map as the selection handler.
            bottomNav.setOnNavigationItemReselectedListener(WrappedCallback(navGraphTagMap, 9, childFragmentManager))

            // Select the tab whose graph handles the activity's deep link
            navGraphIds.forEachIndexed { i, navGraphId ->
                val navStackTag = "bottomNavigation#$i"
                var navHostFragment = childFragmentManager.C(navStackTag) as NavHostFragment?

                if (navHostFragment == null) {
                    navHostFragment = ParseContext.newNavHostFragment(navGraphId)

                    val addTransaction = a_2(childFragmentManager)
                    addTransaction.d(R.id.content_frame, navHostFragment, navStackTag, 1)
                    addTransaction.g()
                }
                // Each graph is offered the activity's deep link. A match changes selectedItemId,
                // which fires the selection listener set above, so that listener must be set
                // before this loop. If several graphs match, the last one wins.
                if (navHostFragment.g1().handleDeepLink(activityIntent) &&
                    bottomNav.selectedItemId !=
                    navHostFragment.g1().graph.id) {
                    bottomNav.selectedItemId =
                        navHostFragment.g1().graph.id
                }
            }

            // Keep the bottom navigation in sync with the back stack
            val onBackStackChangedListener = BackStackSyncListener(
                isOnFirstFragment, childFragmentManager, firstFragmentTag,
                bottomNav, firstMenuItem, animationHelper)
            // The list may still be null here, so it is created before the listener is added.
            if (childFragmentManager.m == null) {
                childFragmentManager.m = ArrayList()
            }
            childFragmentManager.m.add(onBackStackChangedListener)
        }
    }
}
