package home

import base.BaseView

/** The home screen's view: it only hosts the tabs, so it adds nothing to BaseView. */
interface TitleView : BaseView
