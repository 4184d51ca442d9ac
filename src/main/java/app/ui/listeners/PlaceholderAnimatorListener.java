/*
 * Animation listener with two uses chosen by kind, which also fixes what target and payload hold.
 * With kind 0, target is a view to re-enable and payload an Action: cancel re-enables the view,
 * end re-enables it and runs the action, and since Animator.cancel reports end after cancel, the
 * action runs for a cancelled animation too. With any other kind, target is the auth placeholder
 * binding and payload its fragment: on end the status text shows the connected message and the
 * presenter launches AuthPlaceholderLaunchLambda in its scope. Start and repeat are ignored.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.AuthPlaceholderBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.braleno.monte.R;
import com.braleno.monte.presentation.presenter.auth.placeholder.AuthPlaceholderPresenter;
import com.braleno.monte.ui.fragment.auth.placeholder.AuthPlaceholderFragment;

import presenter.auth.AuthPlaceholderLaunchLambda;

public final class PlaceholderAnimatorListener implements Animator.AnimatorListener {

    public final Object target;
    public final int kind;
    public final Object payload;

    public PlaceholderAnimatorListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 0:
                ((View) target).setEnabled(true);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                ((View) target).setEnabled(true);
                ((app.functional.Action) payload).run();
                return;
            default:
                TextView textView = ((AuthPlaceholderBinding) target).tvStatus;
                AuthPlaceholderFragment authPlaceholderFragment = (AuthPlaceholderFragment) payload;
                textView.setText(authPlaceholderFragment.getString(R.string.device_ble_connected));
                AuthPlaceholderPresenter authPlaceholderPresenter = authPlaceholderFragment.presenter;
                // Adds no context to the presenter's scope and schedules the coroutine
                // immediately.
                BuildersKt.launch(authPlaceholderPresenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthPlaceholderLaunchLambda(authPlaceholderPresenter));
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
