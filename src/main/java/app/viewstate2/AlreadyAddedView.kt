package app.viewstate2

import base.BaseView

/**
 * The screen of a vehicle already added: it only shows progress; its buttons navigate by
 * themselves.
 */
interface AlreadyAddedView : BaseView
