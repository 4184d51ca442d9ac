package vehicle.view

import base.BaseView

/**
 * The main activity's view: only the progress calls of BaseView.
 */
interface MainView : BaseView
