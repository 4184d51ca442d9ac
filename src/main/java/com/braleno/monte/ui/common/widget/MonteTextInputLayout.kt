/*
 * Extends TextInputLayout so that its floating hint uses two colour lists read from the
 * MonteTextInputLayout styleable, one for the expanded state and one for the collapsed state. The
 * constructor reaches the parent's private collapsingTextHelper by reflection and then reads both
 * lists. Every invalidate call pushes them back into that helper, after the parent's own work.
 */
package com.braleno.monte.ui.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import java.lang.reflect.Field
import com.braleno.monte.R
import com.google.android.material.internal.CollapsingTextHelper

@SuppressLint(value = *["RestrictedApi"])
open class MonteTextInputLayout : TextInputLayout {
    /**
     * This stays null if the reflection fails, and invalidate then does only the parent's work.
     */
    private var collapsingHelper: CollapsingTextHelper? = null
    private val focusColors: ColorStateList?
    private val hintColors: ColorStateList?

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        2130904044
    ) {
        // The collapsing text helper is a private field of TextInputLayout
        try {
            val declaredField: Field = TextInputLayout::class.java.getDeclaredField("collapsingTextHelper")
            // setAccessible is needed because the field is private to TextInputLayout.
            declaredField.setAccessible(true)
            val obj: Any? = declaredField.get(this)
            this.collapsingHelper = obj as CollapsingTextHelper
        } catch (e: Exception) {
            // The failure is only printed, not rethrown, so the view is still built with the
            // parent's usual hint colours.
            e.printStackTrace()
        }
        // The default style attribute and style resource are passed so that theme values fill in
        // colours not set in XML. getColorStateList returns null when neither supplies one.
        val obtainStyledAttributes: TypedArray = context.getTheme()
            .obtainStyledAttributes(attrs, R.styleable.MonteTextInputLayout, 2130904044, 2131886426)
        // Indices 0 and 1 follow the order of the entries in R.styleable.MonteTextInputLayout.
        this.hintColors = obtainStyledAttributes.getColorStateList(0)
        this.focusColors = obtainStyledAttributes.getColorStateList(1)
        obtainStyledAttributes.recycle()
    }

    /**
     * If the parent constructor calls invalidate, collapsingHelper is still null at that point, so
     * the null checks skip the colour update.
     */
    final override fun invalidate() {
        super.invalidate()
        val collapsingTextHelper = this.collapsingHelper
        // The expanded-state colour is applied first, from index 0 of the styleable.
        collapsingTextHelper?.setExpandedTextColor(this.hintColors)
        if (collapsingTextHelper != null) {
            val colors = this.focusColors
            // The helper recalculates only when the focus colours object actually changed.
            collapsingTextHelper.setCollapsedTextColor(colors)
        }
    }
}
