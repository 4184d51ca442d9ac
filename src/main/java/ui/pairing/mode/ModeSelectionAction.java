package ui.pairing.mode;

import C7.BuildersKt;

import X5.Unit;

import app.pairing.mode.CheckChipExists;

import com.bumptech.glide.e_2;
import com.braleno.monte.presentation.presenter.pairing.mode.SelectYourModePresenter;
import com.braleno.monte.ui.fragment.auth.pairing.mode.SelectYourModeFragment;

import app.functional.Function0;

import k6.Lambda;

/**
 * Passes arity 0 to super, so this runs with no arguments. Every branch returns Unit, and the
 * index picks the work.
 */
public final class ModeSelectionAction extends Lambda implements Function0 {
    public final int modeIndex;
    public final SelectYourModeFragment fragment;

    public ModeSelectionAction(SelectYourModeFragment selectYourModeFragment, int index) {
        super(0);
        this.modeIndex = index;
        this.fragment = selectYourModeFragment;
    }

    @Override
    public final Object invoke() {
        SelectYourModeFragment selectYourModeFragment = this.fragment;
        switch (this.modeIndex) {
            case 0:
                // Starts the presenter's coroutine in its own scope.
                SelectYourModePresenter presenter = selectYourModeFragment.getPresenter();
                CheckChipExists checkChipExists = new CheckChipExists(presenter, null);
                BuildersKt.k(presenter.scope, null, checkChipExists, 3);
                return Unit.INSTANCE;
            case 1:
                e_2.k(selectYourModeFragment).o();
                return Unit.INSTANCE;
            // Index 1 and every other index except 0 run this same call.
            default:
                e_2.k(selectYourModeFragment).o();
                return Unit.INSTANCE;
        }
    }
}
