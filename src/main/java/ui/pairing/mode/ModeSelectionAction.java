/*
 * A no-argument function bound to a fragment and an index. Index 0 hands the press to the
 * fragment's presenter, and any other index navigates up from the fragment; each path returns
 * Unit.
 */
package ui.pairing.mode;

import kotlin.Unit;

import androidx.navigation.fragment.NavHostFragment;
import com.braleno.monte.presentation.presenter.pairing.mode.SelectYourModePresenter;
import com.braleno.monte.ui.fragment.auth.pairing.mode.SelectYourModeFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ModeSelectionAction extends Lambda<Object> implements Function0<Object> {
    /**
     * Only 0 differs; 1 and every other value take the same navigate-up path.
     */
    public final int modeIndex;
    public final SelectYourModeFragment fragment;

    public ModeSelectionAction(SelectYourModeFragment selectYourModeFragment, int index) {
        // Arity 0, matching Function0.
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
                presenter.onGotItPressed();
                return Unit.INSTANCE;
            case 1:
                // Finds the navigation controller hosting the fragment and moves up one level.
                NavHostFragment.findNavController(selectYourModeFragment).navigateUp();
                return Unit.INSTANCE;
            default:
                NavHostFragment.findNavController(selectYourModeFragment).navigateUp();
                return Unit.INSTANCE;
        }
    }
}
