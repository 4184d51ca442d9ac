/*
 * Expands a chat or news bottom sheet to nearly full screen height when its dialog is shown, then
 * applies a window style to the dialog. Kind 0 expects the fragment to be BottomSheetChatWithUs,
 * and any other kind expects BottomSheetNews; both branches run the same sizing. The style call
 * receives the dialog passed to the constructor, not the DialogInterface handed to onShow. It runs
 * only on API 27 (O_MR1) and later.
 */
package app.finetuning

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import app.extensions.screenSize
import app.util.AppComponentHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.braleno.monte.R
import com.braleno.monte.ui.common.dialogs.BottomSheetChatWithUs
import com.braleno.monte.ui.common.dialogs.BottomSheetNews

class DialogSheetListener(
    val fragment: BottomSheetDialogFragment,
    val dialog: Dialog,
    val kind: Int,
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        when (kind) {
            0 -> {(fragment as BottomSheetChatWithUs).let { t ->
                val dialog = dialog
                (di as BottomSheetDialog).apply {
                    findViewById<View>(com.google.android.material.R.id.design_bottom_sheet).apply {
                        // Throws if the dialog has no view with the Material design_bottom_sheet
                        // id.
                        val bottomSheet = this as FrameLayout
                        bottomSheet.let {
                            with(BottomSheetBehavior.from(it)) {
                                it.layoutParams = it.layoutParams?.apply {
                                    // The height is the screen height minus the toolbar dimension,
                                    // so 2000 - 150 = 1850 px, and the width is the full screen
                                    // width.
                                    height = t.screenSize()
                                        .y - t.resources.getDimensionPixelOffset(
                                        R.dimen.toolbar_with_bottom_korner_height_uncollapse,
                                    )
                                    width = t.screenSize().x
                                }
                                // Clearing the container background leaves only the fragment's own
                                // layout drawing behind the content.
                                it.background = null
                                // 3 is STATE_EXPANDED, and with the peek height equal to the sheet
                                // height, collapsed and expanded rest at the same position.
                                setState(3)
                                setPeekHeight(t.screenSize()
                                    .y - t.resources.getDimensionPixelOffset(
                                    R.dimen.toolbar_with_bottom_korner_height_uncollapse,
                                ))
                            }
                        }
                        // The call runs after the sizing and inside the sheet view's block, so it
                        // is reached only when the sheet view was found and cast.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                            AppComponentHolder.applyWindowStyle(dialog)
                        }
                    }
                }
            }}
            else -> {(fragment as BottomSheetNews).let { t ->
                val dialog = dialog
                (di as BottomSheetDialog).apply {
                    // Same sizing and window style as kind 0; only the fragment cast differs.
                    findViewById<View>(com.google.android.material.R.id.design_bottom_sheet).apply {
                        val bottomSheet = this as FrameLayout
                        bottomSheet.let {
                            with(BottomSheetBehavior.from(it)) {
                                it.layoutParams = it.layoutParams?.apply {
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
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                            AppComponentHolder.applyWindowStyle(dialog)
                        }
                    }
                }
            }}
        }
    }
}
