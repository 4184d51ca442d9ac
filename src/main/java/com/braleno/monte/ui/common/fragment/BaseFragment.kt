/*
 * Gives MVP fragments a shared shell in which the subclass builds its view through createBinding
 * and the result is kept in binding. A lazily created ProgressBar can be centred on the binding
 * root and later detached. showProgressView casts the root to ConstraintLayout, so it only works
 * after onCreateView and with a ConstraintLayout root. showMessage2 toasts only non-null text.
 */
package com.braleno.monte.ui.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import moxy.MvpAppCompatFragment
import androidx.viewbinding.ViewBinding
import base.BaseView

abstract class BaseFragment<T : ViewBinding> : MvpAppCompatFragment(), BaseView {
    /**
     * Filled in onCreateView and null before it.
     */
    var binding: T? = null
    /**
     * Built on first use with requireContext, so first access needs an attached fragment; the
     * fixed id is what showProgressView searches the root for.
     */
    private val progressView: View by lazy {
        ProgressBar(requireContext()).apply { id = 2131296785 }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Final, so every subclass supplies its view only through createBinding.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater, container)
        return binding!!.root
    }

    final override fun showMessage2(message: String?) {
        if (message != null) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Removes the bar from whatever parent holds it; does nothing when it is not attached.
     */
    override fun hideProgressView() {
        (progressView.parent as? ViewGroup)?.removeView(progressView)
    }

    override fun showProgressView() {
        val root = this.binding?.root as ConstraintLayout
        // Attach the progress view only once
        if (root.findViewById<View>(2131296785) == null) {
            val constraintSet = centeredIn(progressView, root)
            (progressView.parent as? ViewGroup)?.removeView(progressView)
            root.addView(progressView)
            // Constraints are applied after addView so the bar is already a child of root when
            // they are set.
            constraintSet.applyTo(root)
            root.setConstraintSet(null)
            root.requestLayout()
        }
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T
}
