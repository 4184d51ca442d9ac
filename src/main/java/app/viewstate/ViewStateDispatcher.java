/*
 * Moxy view state for AuthView that wraps each call in a command and forwards it to every attached
 * view. Each method builds a command and passes it to viewCommands.beforeApply. It then returns
 * early when no view is attached; otherwise it calls the same method on all views and then calls
 * afterApply.
 */
package app.viewstate;

import app.commands.ViewActionCommand;
import app.messages.StringCommand;

import java.util.Iterator;
import java.util.Set;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public final class ViewStateDispatcher extends MvpViewState implements AuthView {
    @Override
    public final void showMessage2(String message) {
        StringCommand viewCommand = new StringCommand(message, 6);

        this.viewCommands.beforeApply(viewCommand);

        // beforeApply has already run, so the command reaches viewCommands even with no view
        // attached; only afterApply is skipped in that case.
        if (this.hasNotView()) {
            return;
        }

        Set<AuthView> set = views;
        for (AuthView viewInterface : set) {
            viewInterface.showMessage2(message);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void hideProgressView() {
        // OneExecutionStateStrategy keeps the command until it has been applied once, so a view
        // attaching later still receives it a single time.
        ViewActionCommand viewCommand = new ViewActionCommand(4, OneExecutionStateStrategy.class, "hideProgressView");
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Set<AuthView> set = views;
        for (AuthView viewInterface : set) {
            viewInterface.hideProgressView();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void showProgressView() {
        ViewActionCommand viewCommand = new ViewActionCommand(6, OneExecutionStateStrategy.class, "showProgressView");

        this.viewCommands.beforeApply(viewCommand);

        if (!this.hasNotView()) {
            Set set = this.views;

            Iterator iterator = set.iterator();

            while (iterator.hasNext()) {
                AuthView viewInterface = (AuthView) iterator.next();
                viewInterface.showProgressView();
            }

            viewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public final void otpSent() {
        // SkipStrategy keeps nothing, so a view attached after this call never learns the OTP was
        // sent.
        ViewActionCommand viewCommand = new ViewActionCommand(5, SkipStrategy.class, "otpSent");
        this.viewCommands.beforeApply(viewCommand);

        if (this.hasNotView()) {
            return;
        }

        Set set = this.views;

        Iterator iterator = set.iterator();

        while (iterator.hasNext()) {
            AuthView viewInterface = (AuthView) iterator.next();
            viewInterface.otpSent();
        }

        this.viewCommands.afterApply(viewCommand);
    }
}
