/*
 * Screens override only the calls they need. Every other call keeps its empty default body, so a
 * caller never has to check which ones a screen supports.
 */
package base

import moxy.MvpView

/**
 * The view every screen and dialog implements: a short message, the progress view, and the calls
 * made when its view is ready or destroyed. Each does nothing unless a screen overrides it.
 */
interface BaseView : MvpView {
    fun showMessage2(message: String?) {}
    fun showProgressView() {}
    fun hideProgressView() {}
    fun onViewReady() {}
    fun onViewDestroyed() {}
    fun onViewShown() {}
    fun onViewHidden() {}
}
