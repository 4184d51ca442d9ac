/*
 * Relays each CalibrationView call to every attached view through Moxy's command queue. Each
 * method first builds a command object carrying its tag, strategy and arguments and passes it to
 * viewCommands.beforeApply so the strategy can record it. It then returns early if no view is
 * attached; otherwise it calls the same method on each view in views and then calls afterApply so
 * the strategy can drop commands that need only one delivery. The order matters: recording before
 * the hasNotView check lets a view that attaches later receive commands its strategy keeps, while
 * SkipStrategy commands sent with no view attached are lost.
 */
package app.view.calibration;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.messages.BooleanStateCommand;
import app.messages.IndexedCommand;

public final class CalibrationViewState extends MvpViewState implements CalibrationView {
    @Override // app.view.BaseView
    public void showProgressView() {
        // OneExecutionStateStrategy keeps the command until it has been delivered once, so a view
        // attaching after an early return still gets showProgressView.
        IndexedCommand indexedCommand = new IndexedCommand(20, OneExecutionStateStrategy.class, "showProgressView");
        this.viewCommands.beforeApply(indexedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((CalibrationView) it.next()).showProgressView();
        }
        this.viewCommands.afterApply(indexedCommand);
    }

    @Override // app.view.calibration.CalibrationView
    public void onCalibrationProgress(int speed) {
        // Type 0 selects the tag "onCalibrationProgress" and SkipStrategy inside IntCommand, and
        // its apply calls onCalibrationProgress with speed.
        IntCommand intCommand = new IntCommand(speed, 0);
        this.viewCommands.beforeApply(intCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((CalibrationView) it.next()).onCalibrationProgress(speed);
        }
        this.viewCommands.afterApply(intCommand);
    }

    @Override // app.view.BaseView
    public void hideProgressView() {
        // Mirrors showProgressView under its own tag, so a pending show and a pending hide are
        // queued as separate commands.
        IndexedCommand indexedCommand = new IndexedCommand(15, OneExecutionStateStrategy.class, "hideProgressView");
        this.viewCommands.beforeApply(indexedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((CalibrationView) it.next()).hideProgressView();
        }
        this.viewCommands.afterApply(indexedCommand);
    }

    @Override // app.view.calibration.CalibrationView
    public void onFineTuneFailed() {
        // SkipStrategy is used here and in the next four methods, so an outcome reported while no
        // view is attached is not shown when one attaches later.
        IndexedCommand indexedCommand = new IndexedCommand(18, SkipStrategy.class, "onFineTuneFailed");
        this.viewCommands.beforeApply(indexedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((CalibrationView) it.next()).onFineTuneFailed();
        }
        // afterApply runs only after every view has been called; an exception thrown by a view
        // ends the loop before it.
        this.viewCommands.afterApply(indexedCommand);
    }

    @Override // app.view.calibration.CalibrationView
    public void onAnimationComplete() {
        IndexedCommand indexedCommand = new IndexedCommand(16, SkipStrategy.class, "onAnimationComplete");
        this.viewCommands.beforeApply(indexedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((CalibrationView) it.next()).onAnimationComplete();
        }
        this.viewCommands.afterApply(indexedCommand);
    }

    @Override // app.view.calibration.CalibrationView
    public void onConnectError() {
        IndexedCommand indexedCommand = new IndexedCommand(17, SkipStrategy.class, "onConnectError");
        this.viewCommands.beforeApply(indexedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((CalibrationView) it.next()).onConnectError();
        }
        this.viewCommands.afterApply(indexedCommand);
    }

    @Override // app.view.calibration.CalibrationView
    public void dismissDialog() {
        IndexedCommand indexedCommand = new IndexedCommand(14, SkipStrategy.class, "dismissDialog");
        this.viewCommands.beforeApply(indexedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((CalibrationView) it.next()).dismissDialog();
        }
        this.viewCommands.afterApply(indexedCommand);
    }

    @Override // app.view.calibration.CalibrationView
    public void onFineTuneSuccess() {
        IndexedCommand indexedCommand = new IndexedCommand(19, SkipStrategy.class, "onFineTuneSuccess");
        this.viewCommands.beforeApply(indexedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((CalibrationView) it.next()).onFineTuneSuccess();
        }
        this.viewCommands.afterApply(indexedCommand);
    }

    @Override // app.view.calibration.CalibrationView
    public void startAnimation(int index, long startTime, long endTime) {
        // The three arguments are stored in AnimationCommand so its apply can repeat the identical
        // call, but its SkipStrategy means no later-attached view is given the animation.
        AnimationCommand animationCommand = new AnimationCommand(index, startTime, endTime);
        this.viewCommands.beforeApply(animationCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((CalibrationView) it.next()).startAnimation(index, startTime, endTime);
        }
        this.viewCommands.afterApply(animationCommand);
    }

    @Override // app.view.calibration.CalibrationView
    public void setSpeedChanged(boolean changed) {
        // BooleanStateCommand receives index 3 and the flag; how it is tagged and stored is
        // decided inside that class, not here.
        BooleanStateCommand booleanStateCommand = new BooleanStateCommand(3, changed);
        this.viewCommands.beforeApply(booleanStateCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((CalibrationView) it.next()).setSpeedChanged(changed);
        }
        this.viewCommands.afterApply(booleanStateCommand);
    }
}
