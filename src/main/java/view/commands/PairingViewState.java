/*
 * Moxy view state that stands between a presenter and its PairingView instances. Each method wraps
 * its call in a command, lets viewCommands queue it by that command's strategy, and calls the same
 * method on every attached view. When no view is attached, the method returns after queuing, so
 * afterApply is skipped and the command waits for the next attach. Progress methods come from
 * BaseView and use the same pattern.
 */
package view.commands;

import app.messages.IndexedCommand;
import app.messages.ValueCommand;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import profile.ProfileSettings;
import profile.TitledLanguage;

public final class PairingViewState
        extends MvpViewState
        implements PairingView {

    @Override
    public final void showListsVariants(List list1, List list2, List list3) {
        final ListsVariantsCommand command = new ListsVariantsCommand(list1, list2, list3);
        // beforeApply must run before the view check; otherwise a call made while no view is
        // attached would be lost entirely.
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (Object v : views) {
            ((PairingView) v).showListsVariants(list1, list2, list3);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setSettingsItems(List list, boolean flag) {
        // Reuses SetViewStateCommand in its kind 0 form, whose apply calls setSettingsItems.
        final SetViewStateCommand command = new SetViewStateCommand(list, flag);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (Object v : views) {
            ((PairingView) v).setSettingsItems(list, flag);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showConnection(ProfileSettings settings) {
        final ValueCommand command = new ValueCommand(settings);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (Object v : views) {
            ((PairingView) v).showConnection(settings);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showDeviceInfo(TitledLanguage language) {
        final ValueCommand command = new ValueCommand(language);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (Object v : views) {
            ((PairingView) v).showDeviceInfo(language);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void goToMainFragment() {
        // Under SkipStrategy nothing is kept, so navigating while no view is attached is dropped
        // rather than delivered later.
        final IndexedCommand command = new IndexedCommand(4, SkipStrategy.class, "goToMainFragment");
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (Object v : views) {
            ((PairingView) v).goToMainFragment();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showProgressView() {
        // OneExecutionStateStrategy keeps the command until a view has run it once, after which
        // afterApply removes it.
        final IndexedCommand command = new IndexedCommand(6, OneExecutionStateStrategy.class, "showProgressView");
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (Object v : views) {
            ((PairingView) v).showProgressView();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void hideProgressView() {
        final IndexedCommand command = new IndexedCommand(5, OneExecutionStateStrategy.class, "hideProgressView");
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (Object v : views) {
            ((PairingView) v).hideProgressView();
        }
        viewCommands.afterApply(command);
    }
}
