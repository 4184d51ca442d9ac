/*
 * Moxy view state standing in for VehicleView: each method builds a command, hands it to
 * viewCommands.beforeApply, forwards the call to every attached view and then calls afterApply.
 * The command kinds differ: IndexedViewCommand for no-argument calls, with indices matching its
 * switch; ViewActionCommand for hiding progress; StringCommand for messages; and
 * VehicleNavigationCommand for the vehicle. The strategy classes decide what stays queued for
 * views that attach later.
 */
package vehicle.view;

import java.util.Iterator;

import com.braleno.monte.entity.db.profile.Vehicle;

import app.commands.ViewActionCommand;
import app.messages.StringCommand;
import app.presentation.vehicle.VehicleNavigationCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class VehicleViewState extends MvpViewState implements VehicleView {
    @Override // vehicle.view.VehicleView
    public final void setVehicle(final Vehicle vehicle) {
        VehicleNavigationCommand command = new VehicleNavigationCommand(vehicle, 2);
        viewCommands.beforeApply(command);
        // With no view attached the method stops after beforeApply, leaving the command in
        // viewCommands and skipping afterApply, so an attaching view can still get it.
        if (hasNotView()) {
            return;
        }
        // Each attached view gets the same call directly; the command object itself is not applied
        // here.
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            VehicleView view = (VehicleView) iterator.next();
            view.setVehicle(vehicle);
        }
        viewCommands.afterApply(command);
    }

    @Override // vehicle.view.VehicleView
    public final void navigateToMain() {
        // AddToEndSingleStrategy keeps only the latest command with this tag in the queue, so a
        // view attaching later receives navigateToMain once.
        IndexedViewCommand command = new IndexedViewCommand(0, AddToEndSingleStrategy.class, "navigateToMain");
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            VehicleView view = (VehicleView) iterator.next();
            view.navigateToMain();
        }
        viewCommands.afterApply(command);
    }

    @Override // vehicle.view.VehicleView
    public final void showDefaultState() {
        // Index 1 must stay in step with case 1 of IndexedViewCommand, which calls
        // showDefaultState.
        IndexedViewCommand command = new IndexedViewCommand(1, AddToEndSingleStrategy.class, "showDefaultState");
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            VehicleView view = (VehicleView) iterator.next();
            view.showDefaultState();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void hideProgressView() {
        // Hiding uses ViewActionCommand with the one-execution strategy while showing below uses
        // IndexedViewCommand; both still call the view directly in the loop.
        ViewActionCommand command = new ViewActionCommand(29, OneExecutionStateStrategy.class, "hideProgressView");
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            VehicleView view = (VehicleView) iterator.next();
            view.hideProgressView();
        }
        viewCommands.afterApply(command);
    }

    @Override // vehicle.view.VehicleView
    public final void showMessage(String str) {
        // The message is stored in the command and passed unchecked to each view, null included.
        StringCommand command = new StringCommand(str, 11);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            VehicleView view = (VehicleView) iterator.next();
            view.showMessage(str);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showProgressView() {
        // Index 2 maps to VehicleView.showProgressView in IndexedViewCommand's switch; the
        // one-execution strategy is used here, unlike the navigation and state calls.
        IndexedViewCommand command = new IndexedViewCommand(2, OneExecutionStateStrategy.class, "showProgressView");
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            VehicleView view = (VehicleView) iterator.next();
            view.showProgressView();
        }
        viewCommands.afterApply(command);
    }

    @Override // vehicle.view.VehicleView
    public final void animateChipIn() {
        // Index 3 selects animateChipIn in IndexedViewCommand; changing either side alone makes a
        // replayed command call the wrong method.
        IndexedViewCommand command = new IndexedViewCommand(3, AddToEndSingleStrategy.class, "animateChipIn");
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            VehicleView view = (VehicleView) iterator.next();
            view.animateChipIn();
        }
        viewCommands.afterApply(command);
    }
}
