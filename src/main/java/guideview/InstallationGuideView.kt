/*
 * Commands sent to the guide's view: show the pages, and enter or leave the screen.
 */
package guideview

import base.BaseView

/**
 * The installation guide: the pages to swipe through.
 */
interface InstallationGuideView : BaseView {
    fun showItems(itemsPager: List<Any>)
    fun onEnterScreen()
    fun onExitScreen()
}
