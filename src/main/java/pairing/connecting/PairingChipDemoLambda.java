package pairing.connecting;

import core.UnitValue;

import app.functional.Action;

import com.braleno.monte.ui.fragment.auth.pairing.connecting.PairingChipFragment;

import extensions.FragmentNavigation;

import runtime.LambdaBase;

/**
 * kind 0 starts pairing. Every other kind, including 1 and 2, navigates back.
 */
public final class PairingChipDemoLambda extends LambdaBase implements Action {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final PairingChipFragment fragment;

    public PairingChipDemoLambda(PairingChipFragment pairingChipFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = pairingChipFragment;
    }

    @Override // app.functional.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.getPresenter().startPairing();
                return UnitValue.INSTANCE;
            case 1:
                FragmentNavigation.navController(this.fragment).navigateBack();
                return UnitValue.INSTANCE;
            default:
                FragmentNavigation.navController(this.fragment).navigateBack();
                return UnitValue.INSTANCE;
        }
    }
}
