/*
 * Resizes and expands the Material bottom sheet container of a dialog when it is shown, with the
 * layout chosen by kind. Kind 0 sizes the sheet to half the screen height minus a toolbar
 * dimension and kinds 1 and 2 to the full height minus that dimension. Every other kind stretches
 * the sheet to match its parent, below a top margin. Each branch casts the fragment to the type
 * its kind expects, so a mismatched pair throws ClassCastException inside onShow. Register it as
 * the dialog's show listener so the sizing runs after the dialog's content view exists.
 */
package app.finetuning

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.extensions.screenSize
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.braleno.monte.R
import com.braleno.monte.presentation.presenter.home.limit.LimitBottomSheetDialog
import com.braleno.monte.ui.common.dialogs.BottomSheetCalibrationBlock
import com.braleno.monte.ui.common.dialogs.BottomSheetFineTuning
import com.braleno.monte.ui.common.dialogs.BottomSheetTutorial

class BottomSheetSizeListener(
    val fragment: BottomSheetDialogFragment,
    val kind: Int,
) : DialogInterface.OnShowListener {
    /**
     * Runs once per show, after the dialog window appears, and looks up the sheet container by the
     * Material design_bottom_sheet id.
     */
    override fun onShow(di: DialogInterface) {
        when (kind) {
            0 -> {(fragment as BottomSheetCalibrationBlock).let { t ->
                (di as BottomSheetDialog).apply {
                    findViewById<View>(com.google.android.material.R.id.design_bottom_sheet).apply {
                        // The cast throws if the sheet view is not found, unlike the last branch,
                        // which skips a null view.
                        val bottomSheet = this as FrameLayout
                        bottomSheet.let {
                            with(BottomSheetBehavior.from(it)) {
                                it.layoutParams = it.layoutParams?.apply {
                                    // Division binds before subtraction, so a 2000 px screen with
                                    // a 150 px dimension gives 2000 / 2 - 150 = 850 px. The width
                                    // always matches the screen.
                                    height = t.screenSize()
                                        .y / 2 - t.resources.getDimensionPixelOffset(
                                        R.dimen.toolbar_with_bottom_korner_height_uncollapse,
                                    )
                                    width = t.screenSize().x
                                }
                                // Clearing the container background leaves only the fragment's own
                                // layout drawing behind the content.
                                it.background = null
                                // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens
                                // fully instead of at its peek.
                                setState(3)
                                // Peek height equals the sheet height, so the collapsed position
                                // matches the expanded one.
                                setPeekHeight(t.screenSize()
                                    .y / 2 - t.resources.getDimensionPixelOffset(
                                    R.dimen.toolbar_with_bottom_korner_height_uncollapse,
                                ))
                                // Only this branch turns hiding off, so dragging down cannot
                                // dismiss this sheet.
                                setHideable(false)
                            }
                        }
                    }
                }
            }}
            1 -> {(fragment as BottomSheetFineTuning).let { t ->
                (di as BottomSheetDialog).apply {
                    findViewById<View>(com.google.android.material.R.id.design_bottom_sheet).apply {
                        val bottomSheet = this as FrameLayout
                        bottomSheet.let {
                            with(BottomSheetBehavior.from(it)) {
                                it.layoutParams = it.layoutParams?.apply {
                                    // This is the same formula without halving, so with the 2000
                                    // px and 150 px example the sheet is 1850 px tall.
                                    height = t.screenSize()
                                        .y - t.resources.getDimensionPixelOffset(
                                        R.dimen.toolbar_with_bottom_korner_height_uncollapse,
                                    )
                                    width = t.screenSize().x
                                }
                                it.background = null
                                // Hideable is not touched here, so whatever setting the dialog
                                // already has stays in effect.
                                setState(3)
                                setPeekHeight(t.screenSize()
                                    .y - t.resources.getDimensionPixelOffset(
                                    R.dimen.toolbar_with_bottom_korner_height_uncollapse,
                                ))
                            }
                        }
                    }
                }
            }}
            2 -> {(fragment as BottomSheetTutorial).let { t ->
                (di as BottomSheetDialog).apply {
                    findViewById<View>(com.google.android.material.R.id.design_bottom_sheet).apply {
                        val bottomSheet = this as FrameLayout
                        bottomSheet.let {
                            with(BottomSheetBehavior.from(it)) {
                                it.layoutParams = it.layoutParams?.apply {
                                    // Identical to kind 1 except for the fragment type it casts
                                    // to.
                                    height = t.screenSize()
                                        .y - t.resources.getDimensionPixelOffset(
                                        R.dimen.toolbar_with_bottom_korner_height_uncollapse,
                                    )
                                    width = t.screenSize().x
                                }
                                it.background = null
                                setState(3)
                                setPeekHeight(t.screenSize()
                                    .y - t.resources.getDimensionPixelOffset(
                                    R.dimen.toolbar_with_bottom_korner_height_uncollapse,
                                ))
                            }
                        }
                    }
                }
            }}
            else -> {(fragment as LimitBottomSheetDialog).let { t ->
                (di as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet).apply {
                    // Here a missing sheet view is skipped instead of throwing.
                    this?.let {
                        with(BottomSheetBehavior.from(it)) {
                            // The standard sheet sits in a CoordinatorLayout, whose LayoutParams
                            // extend MarginLayoutParams, so the cast and the top margin below rely
                            // on that parent.
                            val params = it.layoutParams as ViewGroup.MarginLayoutParams
                            params.height = ViewGroup.LayoutParams.MATCH_PARENT
                            // Falls back to 0 when the fragment is detached and has no context, so
                            // the sheet then reaches the top edge.
                            params.topMargin = t.context?.resources?.getDimensionPixelSize(R.dimen.top_dialog_limit_margin) ?: 0
                            it.layoutParams = params
                            // With skipCollapsed set, dragging down from expanded goes straight to
                            // hidden instead of stopping at the peek height.
                            setState(3)
                            skipCollapsed = true
                        }
                    }
                }
            }}
        }
    }
}
