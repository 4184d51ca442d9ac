package com.braleno.monte.presentation.presenter

import C7.B_2
import C7.H_2
import C7.a0_2

import H7.e_2

import J2.e0_2

import app.coroutines.context.i_2

import view.BaseView

import moxy.MvpPresenter

abstract class BaseMvpPresenter<View : BaseView> : MvpPresenter<View>() {

    // Dispatcher combined with a new parent job; cancelled in onDestroy
    val context: i_2 = a0_2(null).let { parent ->
        e0_2.M(H_2.b, parent)
    }
    val scope: e_2 = B_2.a(context)

    /**
     * This is final so no subclass can skip cancelling context before super.onDestroy().
     */
    final override fun onDestroy() {
        B_2.b(context, null)
        super.onDestroy()
    }
}
