/*
 * Shows the selected mode as a title on a background that changes with the mode. The constructor
 * inflates the layout into this ConstraintLayout and looks up eight required children one after
 * another. It builds a SelectedModeBinding from the root, the container, an image view and three
 * text views, and throws with the name of the first missing view. setMode matches a mode string
 * against SelectModeType values and sets the title text and background through the binding.
 */
package com.braleno.monte.ui.common.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.entity.ui.pairing.mode.SelectModeType
import app.ui.binding.SelectedModeBinding
import androidx.viewbinding.ViewBindings as ViewFinder

class MonteSelectedModeWidget : androidx.constraintlayout.widget.ConstraintLayout {

    @JvmField
    var modeAnimator: ObjectAnimator? = null
    @JvmField val binding: SelectedModeBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0) {
        val view = LayoutInflater.from(context).inflate(2131493062, this, false)
        addView(view)
        // Id of the view that is looked up last, reported when it is missing
        var missingId = 2131296433
        // Each lookup sets missingId before it searches, so the exception names the first absent
        // view; later ids are never searched.
        val container = ViewFinder.findChildViewById(view, 2131296433) as LinearLayout?
        if (container != null) {
            // The inflated root has to be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val rootLayout = view as ConstraintLayout
            missingId = 2131296618
            // This image view is only checked for presence and is not kept in the binding.
            if ((ViewFinder.findChildViewById(view, 2131296618) as ShapeableImageView?) != null) {
                missingId = 2131296644
                val imageView = ViewFinder.findChildViewById(view, 2131296644) as AppCompatImageView?
                if (imageView != null) {
                    missingId = 2131296989
                    // This text view must exist, but it is not passed to the binding.
                    if ((ViewFinder.findChildViewById(view, 2131296989) as MaterialTextView?) != null) {
                        missingId = 2131297030
                        val modeTitle = ViewFinder.findChildViewById(view, 2131297030) as MaterialTextView?
                        if (modeTitle != null) {
                            missingId = 2131297081
                            val titleText = ViewFinder.findChildViewById(view, 2131297081) as MaterialTextView?
                            if (titleText != null) {
                                missingId = 2131297082
                                val subtitleText = ViewFinder.findChildViewById(view, 2131297082) as MaterialTextView?
                                if (subtitleText != null) {
                                    missingId = 2131297101
                                    // The last lookup is also a presence check only, and it
                                    // accepts any View type.
                                    if ((ViewFinder.findChildViewById(view, 2131297101) as View?) != null) {
                                        // rootLayout fills two of the constructor slots of
                                        // SelectedModeBinding.
                                        binding = SelectedModeBinding(
                                            rootLayout,
                                            container,
                                            rootLayout,
                                            imageView,
                                            modeTitle,
                                            titleText,
                                            subtitleText
                                        )
                                        // Returning once binding is assigned means the throw below
                                        // runs only when a view is missing, which keeps the val
                                        // assigned on every normal path.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A string that matches no branch leaves the title and background as they were. The literal
     * "sptp" gets the same title and background as MIX.
     */
    fun setMode(selectModeType: String) {
        // Each branch compares the input with an enum's value by exact string equality, top to
        // bottom, and the first match wins.
        if (selectModeType == SelectModeType.RACE_MAX.value) {
            binding.modeTitle.text = resources.getString(2131820938)
            binding.modeLayout.setBackgroundResource(2131165523)
        } else if (selectModeType == SelectModeType.RACE.value) {
            binding.modeTitle.text = resources.getString(2131820936)
            binding.modeLayout.setBackgroundResource(2131165522)
        } else if (selectModeType == SelectModeType.RACE2.value) {
            binding.modeTitle.text = resources.getString(2131820937)
            binding.modeLayout.setBackgroundResource(2131165521)
        } else if (selectModeType == SelectModeType.MIX.value || selectModeType == "sptp") {
            binding.modeTitle.text = resources.getString(2131820934)
            binding.modeLayout.setBackgroundResource(2131165520)
        } else if (selectModeType == SelectModeType.STOCK.value) {
            binding.modeTitle.text = resources.getString(2131820941)
            binding.modeLayout.setBackgroundResource(2131165525)
        } else if (selectModeType == SelectModeType.ECONOMY_MAX.value) {
            binding.modeTitle.text = resources.getString(2131820926)
            binding.modeLayout.setBackgroundResource(2131165519)
        } else if (selectModeType == SelectModeType.ECONOMY2.value) {
            binding.modeTitle.text = resources.getString(2131820925)
            binding.modeLayout.setBackgroundResource(2131165518)
        } else if (selectModeType == SelectModeType.ECONOMY.value) {
            binding.modeTitle.text = resources.getString(2131820924)
            binding.modeLayout.setBackgroundResource(2131165517)
        }
    }
}
