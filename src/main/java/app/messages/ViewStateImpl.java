/*
 * Moxy view state for the profile screen. Each ProfileView call is wrapped in a command, recorded
 * in viewCommands, forwarded to every attached view and then closed with afterApply. The command
 * kind and index are picked per method, and the index must match the ProfileView case in that
 * command's apply. Only hideProgressView and showProgressView use OneExecutionStateStrategy; every
 * other method here uses SkipStrategy, so its effect reaches only views attached when it is
 * called.
 */
package app.messages;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.vehicle.VehicleField;

public final class ViewStateImpl extends MvpViewState<ProfileView> implements ProfileView {
    @Override
    public final void popUpBack(VehicleField vehicleField) {
        // The VehicleField constructor sets index 0, which apply sends to ProfileView.popUpBack.
        ValueCommand command = new ValueCommand(vehicleField);
        // Recording comes first so the strategy sees the command even when no view is attached.
        viewCommands.beforeApply(command);
        // With no view attached the method stops before afterApply, which leaves any stored
        // command waiting for a view that attaches later.
        if (hasNotView()) {
            return;
        }
        Iterator<ProfileView> it = views.iterator();
        while (it.hasNext()) {
            it.next().popUpBack(vehicleField);
        }
        // afterApply lets the strategy update the queue once every view has run the call; Moxy's
        // OneExecutionStateStrategy drops the command at this point.
        viewCommands.afterApply(command);
    }

    @Override
    public final void showNotFoundState() {
        // Index 1 with tag notFoundState and SkipStrategy; the tag and strategy are chosen here,
        // not by IndexedCommand.
        IndexedCommand command = new IndexedCommand(1, SkipStrategy.class, "notFoundState");
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfileView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showNotFoundState();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void cancelEnableChange(boolean value) {
        // Index 0 yields tag cancelEnableChange with SkipStrategy and routes apply to
        // ProfileView.cancelEnableChange.
        BooleanStateCommand command = new BooleanStateCommand(0, value);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ProfileView view : views) {
            view.cancelEnableChange(value);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void hideProgressView() {
        // Index 0 with OneExecutionStateStrategy: if no view is attached, the hide call is kept
        // and delivered once to the next view.
        IndexedCommand indexedCommand = new IndexedCommand(0, OneExecutionStateStrategy.class, "hideProgressView");
        viewCommands.beforeApply(indexedCommand);

        if (hasNotView()) return;
        for (ProfileView profileView : views) {
            profileView.hideProgressView();
        }

        viewCommands.afterApply(indexedCommand);
    }

    @Override
    public final void showProgressView() {
        // Index 3 also runs once; a show followed by a hide while detached leaves both queued, in
        // that order.
        IndexedCommand indexedCommand = new IndexedCommand(3, OneExecutionStateStrategy.class, "showProgressView");
        viewCommands.beforeApply(indexedCommand);
        if (hasNotView()) {
            return;
        }
        for (ProfileView profileView : views) {
            profileView.showProgressView();
        }
        viewCommands.afterApply(indexedCommand);
    }

    @Override
    public final void changeTitle(int titleRes, boolean flag) {
        // Type 0 is tagged "changeTitle" and skipped, so no title is replayed.
        IntBooleanCommand intBooleanCommand = new IntBooleanCommand(titleRes, flag, 0);
        viewCommands.beforeApply(intBooleanCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfileView> it = views.iterator();
        while (it.hasNext()) {
            it.next().changeTitle(titleRes, flag);
        }

        viewCommands.afterApply(intBooleanCommand);
    }

    @Override
    public final void showData(List list) {
        // Index 0 is tagged showData with SkipStrategy; the list is forwarded by reference.
        ListCommand listCommand = new ListCommand(0, list);
        viewCommands.beforeApply(listCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfileView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showData(list);
        }
        viewCommands.afterApply(listCommand);
    }

    @Override
    public final void resetViewsState() {
        IndexedCommand indexedCommand = new IndexedCommand(2, SkipStrategy.class, "resetViewsState");
        viewCommands.beforeApply(indexedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfileView> it = views.iterator();
        while (it.hasNext()) {
            it.next().resetViewsState();
        }
        viewCommands.afterApply(indexedCommand);
    }

    @Override
    public final void showSkeletonState(boolean value) {
        // Index 1 gives tag skeletonState with SkipStrategy and routes apply to showSkeletonState.
        BooleanStateCommand booleanStateCommand = new BooleanStateCommand(1, value);
        viewCommands.beforeApply(booleanStateCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfileView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showSkeletonState(value);
        }
        viewCommands.afterApply(booleanStateCommand);

    }

    @Override
    public final void showDescriptionVehicle(String str) {
        // StringCommand takes the text first and the index second; index 0 gives the tag
        // showDescriptionVehicle.
        StringCommand stringCommand = new StringCommand(str, 0);
        viewCommands.beforeApply(stringCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfileView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showDescriptionVehicle(str);
        }
        viewCommands.afterApply(stringCommand);
    }

    @Override
    public final void setProfileData(VehicleField vehicleField, Object obj) {
        // The VehicleField and Object constructor gives index 0, tagged selectValue, which apply
        // sends back to ProfileView.setProfileData.
        PairCommand pairCommand = new PairCommand(vehicleField, obj);
        viewCommands.beforeApply(pairCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ProfileView> it = views.iterator();
        while (it.hasNext()) {
            it.next().setProfileData(vehicleField, obj);
        }
        viewCommands.afterApply(pairCommand);
    }
}
