/*
 * Hosts four tabs behind a bottom navigation bar, each tab a NavHostFragment with its own
 * navigation graph, kept in the child fragment manager under the tag "bottomNavigation#<index>".
 * onViewCreated creates or reuses the hosts, attaches the selected one and detaches the rest, then
 * wires tab selection, reselection, deep links and back-stack syncing. State shared with the
 * helper listeners (selected tag, first-tab flag, first graph id, current controller) is passed as
 * mutable holders, so a change made by one listener is seen by the others. onDestroyView removes
 * the destination and back-stack listeners added here.
 */
package com.braleno.monte.ui.fragment.home

import androidx.viewbinding.ViewBindings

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
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.braleno.monte.R
import com.braleno.monte.presentation.presenter.home.HomePresenter
import com.braleno.monte.ui.common.fragment.BaseFragment

import app.ui.binding.ContentNavBinding

import kotlin.jvm.internal.Ref

import home.TitleView

import moxy.presenter.InjectPresenter


class HomeFragment : BaseFragment<ContentNavBinding>(), TitleView {
    @InjectPresenter
    lateinit var presenter: HomePresenter

    /**
     * Kept as pairs so onDestroyView can remove each listener from the controller it was added to.
     */
    private val visibilityListeners = mutableListOf<Pair<NavController, NavVisibilityListener>>()
    private var backStackListener: BackStackSyncListener? = null

    // Inflates the layout and makes sure every required child view is present
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ContentNavBinding {
        val view = inflater.inflate(2131492934, container, false)
        // missingId tracks the view about to be looked up, so the exception names the first one
        // absent.
        var missingId = 2131296366
        val bottomNavigationView = ViewBindings.findChildViewById(view, 2131296366) as BottomNavigationView?
        if (bottomNavigationView != null) {
            // content_frame is the container the tab hosts are added to; it is only checked here,
            // not kept in the binding.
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
            val bottomNav = bottomNavigation
            // Back on this screen, the tab selected before is the primary host; the bottom
            // navigation restores its own selection only after this method.
            (childFragmentManager.primaryNavigationFragment as NavHostFragment?)?.let { bottomNav.selectedItemId = it.navController.graph.id }
            // List order fixes each tab's index and tag, and the first graph is the first tab.
            // Menu item ids must equal the graph ids, since selectedItemId is compared with
            // graph.id below.
            val navGraphIds = listOf(R.navigation.fine_tuning_graph, R.navigation.readings_graph,
                R.navigation.torque_reduction_graph, R.navigation.settings_graph)

            val activityIntent = requireActivity().intent
            // Maps a graph id to its tab's tag, for example the first graph's id to
            // "bottomNavigation#0".
            val navGraphTagMap = SparseArray<String>()
            // Holds the NavController of the selected tab and is shared with the selection and
            // back-stack listeners.
            val animationHelper = MutableLiveData<NavController>()

            // Graph id of the first tab
            val firstMenuItem = Ref.IntRef()
            navGraphIds.forEachIndexed { i, navGraphId ->
                // Each tab has its own NavHostFragment, found again by this tag
                val navStackTag = "bottomNavigation#$i"

                // After a configuration change the hosts still exist in the child fragment manager
                // and are found by tag instead of being added again.
                var navHostFragment =
                    childFragmentManager.findFragmentByTag(navStackTag)
                        as NavHostFragment?

                if (navHostFragment == null) {
                    navHostFragment = NavHostFragment.create(navGraphId)

                    val addTransaction = childFragmentManager.beginTransaction()
                    addTransaction.add(R.id.content_frame, navHostFragment, navStackTag)
                    // commitNow runs the add at once, so the host's navController and graph can be
                    // read on the next lines.
                    addTransaction.commitNow()
                }

                // Map the graph id to the tab's tag
                val menuId = navHostFragment.navController.graph.id
                if (i == 0) {
                    firstMenuItem.element = menuId
                }

                navGraphTagMap.put(menuId, navStackTag)

                // Only the selected tab stays attached; detaching the others removes their views
                // but keeps them and their state in the fragment manager.
                if (bottomNav.selectedItemId == menuId) {
                    animationHelper.value = navHostFragment.navController
                    val isFirstTab = (i == 0)
                    val attachTransaction = childFragmentManager.beginTransaction()
                    attachTransaction.attach(navHostFragment)
                    // Here the host becomes the primary navigation fragment only when the selected
                    // tab is the first one.
                    if (isFirstTab) {
                        attachTransaction.setPrimaryNavigationFragment(navHostFragment)
                    }
                    attachTransaction.commitNow()
                } else {
                    val detachTransaction = childFragmentManager.beginTransaction()
                    detachTransaction.detach(navHostFragment)
                    detachTransaction.commitNow()
                }

                // Let the bottom navigation follow the destination changes of this tab
                val navController = navHostFragment.navController
                val visibilityListener = NavVisibilityListener(bottomNav)
                navController.addOnDestinationChangedListener(visibilityListener)
                visibilityListeners.add(navController to visibilityListener)
                val backQueue = navController.currentBackStack.value
                // The listener is also called with the top entry of the current back stack so it
                // starts from the tab's present destination; an empty back stack skips this.
                if (!backQueue.isEmpty()) {
                    val entry = backQueue.last()
                    val destination = entry.destination
                    visibilityListener.onDestinationChanged(navController, destination, entry.arguments)
                }
            }

            val selectedItemTag = Ref.ObjectRef<String?>()
            selectedItemTag.element = navGraphTagMap.get(bottomNav.selectedItemId)
            val firstFragmentTag = navGraphTagMap.get(firstMenuItem.element)
            val isOnFirstFragment = Ref.BooleanRef()
            // Example: with the second tab selected, "bottomNavigation#1" is compared with
            // "bottomNavigation#0", so the flag starts false.
            isOnFirstFragment.element = (selectedItemTag.element == firstFragmentTag)

            // The selection listener is set before the deep-link loop, because assigning
            // selectedItemId there fires it.
            bottomNav.setOnItemSelectedListener(NavItemSelectedListener(
                childFragmentManager, navGraphTagMap, selectedItemTag, firstFragmentTag,
                isOnFirstFragment, animationHelper))

            // Reselecting a tab pops its stack back to the graph's start destination, keeping that
            // destination; this relies on the item id being one of the mapped graph ids.
            bottomNav.setOnItemReselectedListener { item ->
                val navController = (childFragmentManager.findFragmentByTag(navGraphTagMap[item.itemId]) as NavHostFragment).navController
                navController.popBackStack(navController.graph.startDestinationId, false)
            }

            // Select the tab whose graph handles the activity's deep link
            navGraphIds.forEachIndexed { i, navGraphId ->
                val navStackTag = "bottomNavigation#$i"
                var navHostFragment = childFragmentManager.findFragmentByTag(navStackTag) as NavHostFragment?

                if (navHostFragment == null) {
                    navHostFragment = NavHostFragment.create(navGraphId)

                    val addTransaction = childFragmentManager.beginTransaction()
                    addTransaction.add(R.id.content_frame, navHostFragment, navStackTag)
                    addTransaction.commitNow()
                }
                // handleDeepLink returns true when the intent matched this graph; the tab is
                // switched only if it is not already selected.
                if (navHostFragment.navController.handleDeepLink(activityIntent) &&
                    bottomNav.selectedItemId !=
                    navHostFragment.navController.graph.id) {
                    bottomNav.selectedItemId =
                        navHostFragment.navController.graph.id
                }
            }

            // Keep the bottom navigation in sync with the back stack
            val onBackStackChangedListener = BackStackSyncListener(
                isOnFirstFragment, childFragmentManager, firstFragmentTag,
                bottomNav, firstMenuItem, animationHelper)
            // Stored so onDestroyView can remove it; otherwise each view recreation would add
            // another listener to the same child fragment manager.
            childFragmentManager.addOnBackStackChangedListener(onBackStackChangedListener)
            backStackListener = onBackStackChangedListener
        }
    }

    override fun onDestroyView() {
        visibilityListeners.forEach { (navController, listener) ->
            navController.removeOnDestinationChangedListener(listener)
        }
        // Clearing the list drops the references to the old controllers so they are not removed
        // twice.
        visibilityListeners.clear()
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }
}
