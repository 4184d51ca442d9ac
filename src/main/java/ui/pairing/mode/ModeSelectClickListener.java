/*
 * A click handler bound to a fragment and a fixed index. Each click maps the index to one
 * SelectModeType and passes it to the fragment's updateSelectedMode.
 */
package ui.pairing.mode;

import android.view.View;

import com.braleno.monte.entity.ui.pairing.mode.SelectModeType;
import com.braleno.monte.ui.fragment.auth.pairing.mode.SelectYourModeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ModeSelectClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 select RACE, RACE2, MIX, STOCK and ECONOMY; every other value, negative ones
     * included, selects ECONOMY2.
     */
    public final int modeIndex;
    public final SelectYourModeFragment fragment;

    /**
     * The index is stored unchecked; an out-of-range value is not an error but falls to the
     * default branch.
     */
    public ModeSelectClickListener(SelectYourModeFragment selectYourModeFragment, int index) {
        this.modeIndex = index;
        this.fragment = selectYourModeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The index picks the mode handed to the fragment.
        switch (this.modeIndex) {
            case 0:
                // Throws if no fragment was supplied, before any mode is passed on; each branch
                // repeats this check.
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.updateSelectedMode(SelectModeType.RACE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.updateSelectedMode(SelectModeType.RACE2);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.updateSelectedMode(SelectModeType.MIX);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.updateSelectedMode(SelectModeType.STOCK);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.updateSelectedMode(SelectModeType.ECONOMY);
                return;
            // Reached for index 5 and for anything outside 0 to 4, for example 9 or -1.
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.updateSelectedMode(SelectModeType.ECONOMY2);
                return;
        }
    }
}
