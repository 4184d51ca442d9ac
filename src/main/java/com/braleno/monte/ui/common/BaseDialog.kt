/*
 * Base for dialog fragments that use view binding. onCreateView builds the binding through the
 * subclass's createBinding and keeps it in _binding until onDestroyView clears it. onResume
 * stretches the dialog window to the full display width with wrap-content height.
 */
package com.braleno.monte.ui.common

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseView
import moxy.MvpAppCompatDialogFragment

abstract class BaseDialog<T : ViewBinding> : MvpAppCompatDialogFragment(), BaseView {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var _binding: T? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = createBinding(inflater, container)
        _binding = binding
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewReady() {}

    override fun onViewDestroyed() {}

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    final override fun onResume() {
        dialog?.window?.setLayout(resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
        super.onResume()
    }

}
