/*
 * Click handler for two mode-selection screens, with kind deciding how layout, binding and target
 * are cast. With kind 0, layout is the selected-mode widget, binding its view binding and target
 * an Action: the clicked view is disabled, the mode icon spins, and PlaceholderAnimatorListener
 * re-enables that view and runs the action when the spin ends. Any other kind treats binding and
 * target as the select-your-mode fragment's binding and the fragment itself, locks the layout and
 * action button, shows progress and tells the presenter that Continue was pressed.
 */
package app.ui.listeners;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.functional.Action;

import app.ui.binding.FragmentSelectYourModeBinding;
import app.ui.binding.SelectedModeBinding;

import com.braleno.monte.presentation.presenter.pairing.mode.SelectYourModePresenter;
import com.braleno.monte.ui.common.widget.MonteSelectedModeWidget;
import com.braleno.monte.ui.fragment.auth.pairing.mode.SelectYourModeFragment;

public final class SelectModeClickListener implements View.OnClickListener {

     public final int kind;
     public final ViewBinding binding;
     public final Object target;
     public final ConstraintLayout layout;

    public SelectModeClickListener(ConstraintLayout view, ViewBinding binding, Object obj, int i) {
        this.kind = i;
        this.layout = view;
        this.binding = binding;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        View view2 = layout;
        Object target = this.target;
        ViewBinding binding = this.binding;
        switch (kind) {
            case 0:
                MonteSelectedModeWidget widget = (MonteSelectedModeWidget) view2;
                SelectedModeBinding selectedModeBinding = (SelectedModeBinding) binding;
                Action action = (Action) target;
                // Keeping the clicked view disabled blocks repeat clicks until the animation ends
                // and the listener re-enables it.
                view.setEnabled(false);
                if (widget.modeAnimator != null) {
                    widget.modeAnimator = null;
                }
                // One full turn, 0 to 360 degrees, over 500 ms; repeatCount 1 plays it once more,
                // so the icon turns twice and the action runs after about 1000 ms.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(selectedModeBinding.modeIcon, View.ROTATION, 0.0f, 360.0f);
                ofFloat.setDuration(500L);
                ofFloat.setInterpolator(new LinearInterpolator());
                ofFloat.setRepeatCount(1);
                ofFloat.addListener(new PlaceholderAnimatorListener(view, 0, action));
                widget.modeAnimator = ofFloat;
                ofFloat.start();
                return;
            default:
                FragmentSelectYourModeBinding fragmentSelectYourModeBinding = (FragmentSelectYourModeBinding) binding;
                SelectYourModeFragment selectYourModeFragment = (SelectYourModeFragment) target;
                view2.setEnabled(false);
                ProgressBar progressBar = fragmentSelectYourModeBinding.progressBar;
                progressBar.setVisibility(View.VISIBLE);
                fragmentSelectYourModeBinding.actionButton.setEnabled(false);
                SelectYourModePresenter presenter = selectYourModeFragment.getPresenter();
                presenter.onContinueClicked();
                return;
        }
    }
}
