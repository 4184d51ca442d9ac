/*
 * A no-argument callback that, depending on kind, either asks the fragment's presenter to start
 * pairing (kind 0) or moves the fragment's navigation back one level (kind 1 and any other value).
 * It always returns Unit.
 */
package pairing.connecting;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.braleno.monte.ui.fragment.auth.pairing.connecting.PairingChipFragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Lambda;

public final class PairingChipDemoLambda extends Lambda<Object> implements Function0<Object> {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final PairingChipFragment fragment;

    public PairingChipDemoLambda(PairingChipFragment pairingChipFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = pairingChipFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.getPresenter().startPairing();
                return Unit.INSTANCE;
            case 1:
                // Kind 1 and the default branch do the same thing. findNavController throws
                // IllegalStateException if no NavController can be found for the fragment, and the
                // boolean returned by navigateUp is discarded.
                NavHostFragment.findNavController(this.fragment).navigateUp();
                return Unit.INSTANCE;
            default:
                NavHostFragment.findNavController(this.fragment).navigateUp();
                return Unit.INSTANCE;
        }
    }
}
