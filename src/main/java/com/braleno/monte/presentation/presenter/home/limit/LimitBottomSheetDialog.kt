/*
 * Shows a bottom sheet where a speed limit is edited next to its unit name. onCreate sets the
 * sheet style, onCreateDialog adds a size listener for when the sheet appears, onCreateView
 * inflates the layout and builds the binding, and onViewCreated fills the binding's views and
 * wires them. It attaches a touch listener, a focus listener, a click listener and an
 * editor-action listener. The focus, click and editor listeners receive the binding, and the focus
 * listener also receives this dialog. The limit and metric given to the constructor only seed the
 * text shown.
 */
package com.braleno.monte.presentation.presenter.home.limit

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation2.HideKeyboardTouchListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.braleno.monte.R
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TextImageTwoTextBinding
import app.finetuning.BottomSheetSizeListener
import app.finetuning.ClickDispatcher
import limit.LimitEditorActionListener
import limit.LimitFocusListener

class LimitBottomSheetDialog(
	val limit: Int,
	val metric: String,
	val callback: (Int) -> Unit
) : BottomSheetDialogFragment() {

	/** For the fragment manager, which recreates a shown sheet without its limit and callback. */
	constructor() : this(0, "", {})

	/**
	 * Set in onCreateView and null before that, so the run block in onViewCreated is skipped if
	 * the view was never built.
	 */
	var binding: TextImageTwoTextBinding? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// A recreated sheet has lost its limit and callback, so it closes; the limit screen opens it anew.
		if (savedInstanceState != null) dismiss()
		setStyle(STYLE_NO_FRAME, R.style.BottomSheetLimit)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		// The listener is attached on show, so it acts only once the dialog's views exist.
		dialog.setOnShowListener(BottomSheetSizeListener(this, 3))
		return dialog
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val root = inflater.inflate(R.layout.bottom_sheet_limit, container, false) as ConstraintLayout
		// Wraps the inflated root and its three child views; binding keeps the result for
		// onViewCreated.
		val view = TextImageTwoTextBinding(root, root.findViewById(R.id.text_view), root.findViewById(R.id.first_text), root.findViewById(R.id.second_text), 1)
		binding = view
		return view.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Inside run, root, textView, firstText and secondText are the binding's members.
		binding?.run {
			val listener = HideKeyboardTouchListener(root, root.parent)
			root.setOnTouchListener(listener)
			// The limit is shown as plain decimal text, for example 60 as "60"; the no-argument
			// constructor gives 0.
			val text = limit.toString()
			textView.setText(text)
			firstText.text = metric
			val focusChangeListener = LimitFocusListener(this, this@LimitBottomSheetDialog)
			textView.onFocusChangeListener = focusChangeListener
			// expandTemplate puts metric in place of ^1 in the pattern string.
			val format = TextUtils.expandTemplate(getString(R.string.pattern), metric);
			secondText.text = format
			firstText.setOnClickListener(ClickDispatcher(5, this))
			textView.setOnEditorActionListener(LimitEditorActionListener(this))
		}
	}

}
