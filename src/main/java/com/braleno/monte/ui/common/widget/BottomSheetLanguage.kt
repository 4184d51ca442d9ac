/*
 * Hosts an inflated settings sheet with three expandable option lists (language, speed distance
 * and limitation distance) and drives its own BottomSheetBehavior. init inflates the language
 * layout, requires every listed child to exist and wraps the found views in LanguageBinding.
 * setSettings fills the three title and value rows, attaches a DelegationAdapter to each
 * RecyclerView and wires section click listeners carrying the indices 0, 1 and 2.
 * updateListVisibility opens the list for one SettingsSection ordinal and collapses the other two,
 * while hide and expand switch the sheet state. The option lists are not filled in this class.
 */
package com.braleno.monte.ui.common.widget

import adapterdelegates.DelegationAdapter
import app.adapters.ItemAdapterDelegate
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.R
import databinding.LanguageBinding
import app.language.SettingsSection
import app.ui.listeners.LanguageSheetClickListener
import app.ui.listeners.LanguageSheetSelectionFunction
import profile.ProfileSettings
import viewutil.ArrayUtils

class BottomSheetLanguage(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0, 0) {
    @JvmField var dirty: Boolean = false
    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clickSubItem: (Any?, Any?) -> Any
    @JvmField var expanded: Boolean = false
    @JvmField var initialized: Boolean = false
    /**
     * Besides feeding the adapters, each list's size sets that list's height when
     * updateListVisibility runs with isUirtual false.
     */
    val languageOptions = ArrayList<Any>()
    val speedOptions = ArrayList<Any>()
    val limitationOptions = ArrayList<Any>()
    val binding: LanguageBinding
    /**
     * This is lazy because BottomSheetBehavior.from throws IllegalArgumentException unless this
     * view is a CoordinatorLayout child with a BottomSheetBehavior. The check therefore happens at
     * the first hide or expand, not during construction.
     */
    private val lazyBehaviorContact by lazy { BottomSheetBehavior.from<View>(this) }

    init {
        // The layout is inflated without attaching and then added, so its root becomes a child of
        // this ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.language, this, false)
        addView(view)

        // Finds a required child of the inflated layout, failing with its resource name when it is missing.
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val languageSection = requireView<LinearLayout>(2131296444)
        val limitationSection = requireView<LinearLayout>(2131296445)
        val speedSection = requireView<LinearLayout>(2131296456)
        val rvLanguage = requireView<RecyclerView>(2131296807)
        val rvLimitationDistance = requireView<RecyclerView>(2131296808)
        val rvSpeedDistance = requireView<RecyclerView>(2131296812)
        val titleOne = requireView<MaterialTextView>(2131297018)
        val valueOne = requireView<MaterialTextView>(2131297019)
        val titleTwo = requireView<MaterialTextView>(2131297021)
        val valueTwo = requireView<MaterialTextView>(2131297022)
        val titleThree = requireView<MaterialTextView>(2131297067)
        val valueThree = requireView<MaterialTextView>(2131297068)
        val sheetTitle = requireView<MaterialTextView>(2131297081)
        // These four views are not kept, but the lookups still make init fail if any of them is
        // missing.
        requireView<View>(2131297103)
        requireView<View>(2131297104)
        requireView<View>(2131297105)
        requireView<View>(2131297108)
        // The arguments are positional and must follow LanguageBinding's constructor order, and
        // the cast fails if the layout root is not a ConstraintLayout.
        binding = LanguageBinding(
            view as ConstraintLayout, languageSection, limitationSection, speedSection,
            rvLanguage, rvLimitationDistance, rvSpeedDistance, titleOne, valueOne, titleTwo,
            valueTwo, titleThree, valueThree, sheetTitle
        )
    }

    private fun getBehaviorContact(): BottomSheetBehavior<View> {
        return lazyBehaviorContact
    }

    fun updateListVisibility(settingsSection: SettingsSection, isUirtual: Boolean) {
        // Ordinals 0, 1 and 2 pick the language, speed and limitation lists, and any other ordinal
        // changes nothing. In each branch the chosen list gets animateTo with 100 or a fixed
        // height, while the other two get animateTo with 0.
        when (settingsSection.ordinal) {
            0 -> {
                if (isUirtual) {
                    ArrayUtils.animateTo(binding.rvLanguage, 100L)
                } else {
                    // The height is the item height times the option count, so an item height of
                    // 120 px and four languages give 480 px.
                    ArrayUtils.setHeight(
                        context.resources.getDimension(R.dimen.language_section_item_height)
                            .toInt() * languageOptions.size, binding.rvLanguage
                    )
                }
                ArrayUtils.animateTo(binding.rvSpeedDistance, 0L)
                ArrayUtils.animateTo(binding.rvLimitationDistance, 0L)
            }
            1 -> {
                ArrayUtils.animateTo(binding.rvLanguage, 0L)
                if (isUirtual) {
                    ArrayUtils.animateTo(binding.rvSpeedDistance, 100L)
                } else {
                    ArrayUtils.setHeight(
                        context.resources.getDimension(R.dimen.language_section_item_height)
                            .toInt() * speedOptions.size, binding.rvSpeedDistance
                    )
                }
                ArrayUtils.animateTo(binding.rvLimitationDistance, 0L)
            }
            2 -> {
                ArrayUtils.animateTo(binding.rvLanguage, 0L)
                ArrayUtils.animateTo(binding.rvSpeedDistance, 0L)
                if (isUirtual) {
                    ArrayUtils.animateTo(binding.rvLimitationDistance, 100L)
                } else {
                    ArrayUtils.setHeight(
                        context.resources.getDimension(R.dimen.language_section_item_height)
                            .toInt() * limitationOptions.size, binding.rvLimitationDistance
                    )
                }
            }
        }
    }

    fun hide() {
        // 5 is BottomSheetBehavior.STATE_HIDDEN, and the state is set only when the sheet is not
        // already hidden.
        if (getBehaviorContact().state != 5) {
            getBehaviorContact().state = 5
        }
    }

    fun expand() {
        // initialState is 0, so no peek height remains before the sheet moves to 3, which is
        // STATE_EXPANDED.
        getBehaviorContact().peekHeight = initialState
        if (getBehaviorContact().state != 3) {
            getBehaviorContact().state = 3
        }
    }

    fun setSettings(settings: ProfileSettings) {
        binding.titleOne.text = context.getText(R.string.lang_selected_section_title)
        binding.titleThree.text = context.getText(R.string.speed_distance)
        binding.titleTwo.text = context.getText(R.string.limitation_distance)
        binding.valueOne.text = settings.language?.title ?: "English"
        binding.valueThree.text = settings.speedUnit
        binding.valueTwo.text = settings.dpi

        // Each call builds new adapters that replace any attached before. The index 0, 1 or 2
        // given to LanguageSheetSelectionFunction matches the list that adapter serves.
        DelegationAdapter(ItemAdapterDelegate(
            LanguageSheetSelectionFunction(this, 0), 2)
        ).also {
            it.items = languageOptions
            it.notifyDataSetChanged()
            binding.rvLanguage.adapter = it;
        }

        DelegationAdapter(ItemAdapterDelegate(
            LanguageSheetSelectionFunction(this, 1), 2)
        ).also {
            it.items = speedOptions
            it.notifyDataSetChanged()
            binding.rvSpeedDistance.adapter = it; }

        DelegationAdapter(ItemAdapterDelegate(
            LanguageSheetSelectionFunction(this, 2), 2)
        ).also {
            it.items = limitationOptions
            it.notifyDataSetChanged()
            binding.rvLimitationDistance.adapter = it
        }

        binding.languageSection.setOnClickListener(LanguageSheetClickListener(this, 0))
        binding.speedSection.setOnClickListener(LanguageSheetClickListener(this, 1))
        binding.limitationSection.setOnClickListener(LanguageSheetClickListener(this, 2))
    }

    companion object {
        const val initialState: Int = 0;
    }
}
