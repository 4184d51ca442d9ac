/*
 * Gives each Moxy presenter a coroutine scope on the IO dispatcher under one parent job, so every
 * coroutine launched from it stops when the presenter is destroyed.
 */
package com.braleno.monte.presentation.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

import kotlin.coroutines.CoroutineContext

import base.BaseView

import moxy.MvpPresenter

abstract class BaseMvpPresenter<View : BaseView> : MvpPresenter<View>() {

    // Dispatcher combined with a new parent job; cancelled in onDestroy
    val context: CoroutineContext = Job(null).let { parent ->
        Dispatchers.IO + parent
    }
    val scope: CoroutineScope = CoroutineScope(context)

    /**
     * Marked final so subclasses cannot skip the cancellation that runs before Moxy's own
     * teardown.
     */
    final override fun onDestroy() {
        context.cancel(null)
        super.onDestroy()
    }
}
