/*
 * Builds a row of single-digit PIN boxes and reads or fills them as one string. The constructor
 * inflates a frame holding a container and then calls setLength(4). setLength clears the container
 * and inflates one box per position, tagging each edit text with its index and attaching a
 * TextChangeWatcher, the shared PinKeyListener and a ClickDispatcher. getResult sorts the boxes
 * with MultiComparator(4) and joins their trimmed text, while setText writes one character into
 * each box in container order.
 */
package com.braleno.monte.ui.common.widget

import android.content.Context
import android.os.Handler
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat as ContextColors
import androidx.core.view.descendants
import com.google.android.material.textfield.TextInputEditText
import com.braleno.monte.R
import app.ui.binding.LinearContainerBinding
import app.ui.binding.TextInputBinding
import app.finetuning.ClickDispatcher
import app.ui.listeners.PinKeyListener
import app.ui.listeners.TextChangeWatcher
import app.ui.listeners.TrimmedTextFunction
import app.comparators.MultiComparator
import app.views.editTexts
import androidx.viewbinding.ViewBindings as ViewFinder

class MontePinView : FrameLayout {

    val binding: LinearContainerBinding
    @JvmField var length : Int = 4
    /**
     * A single PinKeyListener instance is shared by every box that setLength creates.
     */
    private val keyListener = PinKeyListener(this)
    private val inputType: Int
    var onTextChanged: ((Any?) -> Any?)? = null
    var onFilled: ((Any?) -> Any?)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // attachToRoot is false so that the root can be added with addView here and then kept as
        // the binding root.
        val view = LayoutInflater.from(context).inflate(2131493059, this, false)
        addView(view)
        val mContainer = ViewFinder.findChildViewById(view, R.id.ll_container) as LinearLayout?
        if (mContainer == null) {
            val resourceName = view.resources.getResourceName(R.id.ll_container)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = LinearContainerBinding(view as ConstraintLayout, mContainer)
        inputType = InputType.TYPE_CLASS_NUMBER
        // This call comes after inputType is assigned because setLength copies inputType into each
        // new box.
        setLength(length = 4)
    }

    fun tintDots(color: Int) {
        val container: ViewGroup = binding.container
        val views = ArrayList<ImageView>()
        val childCount = container.childCount
        for (index in 0 until childCount) {
            // Only ViewGroup children are searched, and descendants walks every level below each
            // one, so ImageViews placed directly in the container are never tinted.
            if (container.getChildAt(index) is ViewGroup) {
                val childAt = container.getChildAt(index)
                views.addAll((childAt as ViewGroup).descendants.filterIsInstance(ImageView::class.java))
            }
        }
        for (imageView in views) {
            // color is resolved as a colour resource id and set as the view background, not as an
            // image tint.
            imageView.setBackgroundColor(ContextColors.getColor(context, color))
        }
    }

    fun setLength(length: Int) {
        this.length = length
        val container = binding.container
        // Clearing the container first means a repeat call rebuilds the whole row and drops any
        // digits already typed.
        container.removeAllViews()
        for (index in 0 until length) {
            // Each box is inflated against this view only for its layout params; it is added to
            // the container once all of its required children are found.
            val view = LayoutInflater.from(context).inflate(2131493058, this, false)
            // Id of the view that is looked up last, reported when it is missing
            var missingId = 2131296523
            val textInputEditText = ViewFinder.findChildViewById(view, 2131296523) as TextInputEditText?
            if (textInputEditText != null) {
                missingId = 2131296550
                val layout = ViewFinder.findChildViewById(view, 2131296550) as FrameLayout?
                if (layout != null) {
                    missingId = 2131297095
                    if ((ViewFinder.findChildViewById(view, 2131297095) as AppCompatImageView?) != null) {
                        val root = view as ConstraintLayout
                        val input = TextInputBinding(root, textInputEditText, layout)
                        // The focus request is posted, so it runs after the current pass, when the
                        // first box is already in the hierarchy.
                        if (index == 0) Handler().post { input.input.requestFocus() }
                        textInputEditText.inputType = inputType

                        // Only the last box, once filled, offers the "done" action
                        val lastIndex = length - 1
                        // This is evaluated once, at creation. Unless the layout pre-fills the
                        // last box, its text length is 0 here, so IME_ACTION_NONE is chosen.
                        textInputEditText.imeOptions = if (index ==  lastIndex &&  (textInputEditText.text?.length?:0) > 0)
                            EditorInfo.IME_ACTION_DONE else {
                            EditorInfo.IME_ACTION_NONE
                        }

                        textInputEditText.tag = Integer.valueOf(index)
                        val textInputView = TextChangeWatcher(this, textInputEditText)
                        textInputEditText.addTextChangedListener(textInputView)
                        layout.setOnClickListener(ClickDispatcher(4, this))
                        textInputEditText.setOnKeyListener(keyListener)
                        container.addView(root)
                        continue
                    }
                }
            }
            // This is reached only when a lookup fails. The throw ends the loop, and boxes built
            // on earlier passes stay in the container.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    fun getResult(): String {
        val container = binding.container
        // MultiComparator(4) sets the box order, and the texts are joined with no separator, so
        // boxes holding 1, 2, 3 and 4 give "1234".
        return container.editTexts()
            .sortedWith(MultiComparator(4))
            .joinToString("") { TrimmedTextFunction.DEFAULT.invoke(it) as CharSequence }
    }

    /**
     * text needs at least as many characters as there are boxes, otherwise text[i] throws
     * StringIndexOutOfBoundsException; extra characters are ignored.
     */
    fun setText(text: String) {
        val container = binding.container
        container.editTexts().forEachIndexed { i, view ->
            (view as EditText).setText(text[i].toString())
        }
    }
}
