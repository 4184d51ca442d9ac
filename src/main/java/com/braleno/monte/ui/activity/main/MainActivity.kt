/*
 * Starts the app's UI: Moxy's activity base binds the injected presenter, then the layout is set.
 */
package com.braleno.monte.ui.activity.main

import android.os.Bundle
import com.braleno.monte.R
import com.braleno.monte.presentation.presenter.main.MainPresenter
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import vehicle.view.MainView

/**
 * The launcher activity: hosts the main navigation graph, which starts at the splash.
 */
class MainActivity : MvpAppCompatActivity(), MainView {

    /**
     * Moxy fills this through MainActivity$$PresentersBinder during super.onCreate, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: MainPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
