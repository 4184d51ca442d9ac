/*
 * Runnable that stops the fragment's two circle animators and then navigates to the select-mode
 * destination, passing along the chip name and demo flag.
 */
package pairing.connecting;

import com.braleno.monte.ui.fragment.auth.pairing.connecting.PairingChipFragment;

import extensions.NavigationKt;

import kotlin.jvm.internal.Intrinsics;

public final class ChipSelectionRunnable implements Runnable {
    public final PairingChipFragment fragment;
    public final String chipName;
    public final boolean isDemoChip;

    public ChipSelectionRunnable(PairingChipFragment fragment, String chipName, boolean isDemoChip) {
        this.fragment = fragment;
        this.chipName = chipName;
        this.isDemoChip = isDemoChip;
    }

    @Override
    public final void run() {
        PairingChipFragment fragment = this.fragment;
        // Throws a Kotlin null-pointer exception before either animator is touched if the fragment
        // reference is null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String chipName = this.chipName;
        Intrinsics.checkNotNullParameter(chipName, "$chipName");
        // Both animators are cancelled before navigation is requested, so neither keeps running
        // once the action has been handed to the navigator.
        fragment.smallCircleAnimator.cancel();
        fragment.bigCircleAnimator.cancel();
        NavigationKt.navigate(fragment, new ToSelectModeAction(chipName, this.isDemoChip));
    }
}
