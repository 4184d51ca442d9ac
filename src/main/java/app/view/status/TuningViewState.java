/*
 * Implements TuningView as a Moxy view state between the caller and the attached screens. Every
 * method wraps its arguments in a command and hands it to the command queue through beforeApply.
 * Then, only if at least one view is attached, it calls the same method on each view and finishes
 * with afterApply. The queue decides from each command's strategy what is kept and replayed to
 * views that attach later, so calls made while no view is attached are not lost.
 */
package app.view.status;

import app.commands.ViewActionCommand;
import app.messages.ListCommand;
import app.messages.StringCommand;
import app.presentation.vehicle.VehicleNavigationCommand;
import app.view.calibration.IntCommand;

import com.braleno.monte.entity.db.profile.Vehicle;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class TuningViewState extends MvpViewState<TuningView> implements TuningView {
    @Override
    public final void setChipInfoOnWidget(String version, String model) {
        // Type 0 yields the setChipInfoOnWidget tag with an append strategy, so every chip-info
        // call stays queued and is replayed in order on reattach.
        ModelCommand command = new ModelCommand(0, version, model);
        // Queuing happens before the view check; moving it below the early return would drop calls
        // made while the screen is detached.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TuningView view : views) {
            view.setChipInfoOnWidget(version, model);
        }
        // afterApply runs only when views were present; for one-execution commands this is the
        // step that removes them, so with no view they wait in the queue until one attaches.
        viewCommands.afterApply(command);
    }

    @Override
    public final void showItems(List items) {
        // ListCommand also backs showList, built there with 7 instead of 6.
        ListCommand command = new ListCommand(6, items);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TuningView view : views) {
            view.showItems(items);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setVehicle(Vehicle vehicle) {
        VehicleNavigationCommand command = new VehicleNavigationCommand(vehicle, 1);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TuningView view : views) {
            view.setVehicle(vehicle);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showTitle(String title) {
        // StringCommand backs both title and subtitle, with 10 here and 9 in showSubtitle.
        StringCommand command = new StringCommand(title, 10);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TuningView view : views) {
            view.showTitle(title);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void onFineTuningProgress() {
        // One-execution strategy: the progress notice reaches a view once and is not replayed on a
        // later reattach.
        ViewActionCommand command = new ViewActionCommand(22, OneExecutionStateStrategy.class, "onFineTuningProgress");
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TuningView view : views) {
            view.onFineTuningProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void onFineTuningComplete() {
        ViewActionCommand command = new ViewActionCommand(21, OneExecutionStateStrategy.class, "onFineTuningComplete");
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TuningView element : views) {
            element.onFineTuningComplete();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void hideProgressView() {
        ViewActionCommand command = new ViewActionCommand(19, OneExecutionStateStrategy.class, "hideProgressView");
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TuningView view : views) {
            view.hideProgressView();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showProgressView() {
        // Show and hide progress both use one-execution commands, so a view attaching later gets
        // no progress state restored once either was delivered.
        ViewActionCommand command = new ViewActionCommand(24, OneExecutionStateStrategy.class, "showProgressView");
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TuningView view : views) {
            view.showProgressView();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showSubtitle(String subtitle) {
        StringCommand command = new StringCommand(subtitle, 9);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TuningView view : views) {
            view.showSubtitle(subtitle);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void onFineNotProcess() {
        ViewActionCommand command = new ViewActionCommand(20, OneExecutionStateStrategy.class, "onFineNotProcess");
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TuningView view : views) {
            view.onFineNotProcess();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setDemoMode() {
        // AddToEndSingle keeps only the latest setDemoMode in the queue, so demo mode is reapplied
        // to each newly attached view however often it was set.
        ViewActionCommand command = new ViewActionCommand(23, AddToEndSingleStrategy.class, "setDemoMode");
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TuningView view : views) {
            view.setDemoMode();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void goToInitial() {
        // Navigation is one-shot: with no view attached it waits in the queue and runs on the next
        // attach, then is removed.
        ViewActionCommand command = new ViewActionCommand(18, OneExecutionStateStrategy.class, "goToInitial");
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TuningView view : views) {
            view.goToInitial();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setProgress(int progress) {
        // 5 selects setProgress in IntCommand, so it must match the call below.
        IntCommand command = new IntCommand(progress, 5);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TuningView view : views) {
            view.setProgress(progress);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showList(List list) {
        ListCommand command = new ListCommand(7, list);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TuningView view : views) {
            view.showList(list);
        }
        viewCommands.afterApply(command);
    }
}
