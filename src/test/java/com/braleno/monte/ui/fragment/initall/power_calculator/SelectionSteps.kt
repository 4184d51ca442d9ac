/*
 * Selects one item in the vehicle selection pager. It first polls until the current page's
 * fragment exists, its presenter has items and its list has laid out children, with a 10 s limit.
 * It then waits for the items to settle, scrolls the named item into place using the page's own
 * offset calculation and draws the list once before pressing next.
 */
package com.braleno.monte.ui.fragment.initall.power_calculator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.braleno.monte.ui.fragment.initall.power_calculator.select.SelectVehicleFragment
import com.braleno.monte.ui.fragment.initall.power_calculator.select.details.SelectVehicleDetailFragment.Companion.getScrollOffset
import selectadapter.VehicleDetailsAdapter
import org.robolectric.Shadows.shadowOf

/**
 * Waits for the selection's current page list, centres the item named [name] as a user would scroll to it
 * and presses next; [beforeNext] runs just before the press.
 */
fun SelectVehicleFragment.choose(name: String, beforeNext: () -> Unit = {}) {
    val idle = { shadowOf(Looper.getMainLooper()).idle() }
    val pager = binding!!.pager
    val page = (pager.adapter as VehicleDetailsAdapter).let { adapter ->
        val until = System.currentTimeMillis() + 10_000
        // != false keeps waiting while the page fragment is still null as well as while its list
        // is empty.
        while (adapter.fragments[pager.currentItem]?.let { it.presenter.items.isEmpty() || it.binding!!.rvSelect.childCount == 0 } != false) {
            check(System.currentTimeMillis() < until) { "timed out waiting for page ${pager.currentItem}'s list" }
            idle()
            Thread.sleep(20)
        }
        adapter.fragments[pager.currentItem]!!
    }
    // A page may load its list again (the same brand chosen twice); pick once the list has stayed the same a while.
    var seen: Any? = null
    var still = 0
    while (still < 5) {
        // Compares by identity: a reload replaces the list object and resets the count, and five
        // unchanged polls, about 200 ms, end the wait.
        if (page.presenter.items === seen) still++ else { seen = page.presenter.items; still = 0 }
        idle()
        Thread.sleep(40)
    }
    val list = page.binding!!.rvSelect
    // The first item whose text contains name is chosen, matched on its string form.
    list.scrollBy(0, page.getScrollOffset(page.presenter.items.indexOfFirst { "$it".contains(name) }))
    idle()
    // Draws the list into a throwaway bitmap of its own size, so draw-time work runs before
    // beforeNext; a list of zero width or height makes createBitmap throw.
    list.draw(Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)))
    beforeNext()
    page.binding!!.nextButton.performClick()
    idle()
}
