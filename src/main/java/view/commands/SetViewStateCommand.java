/*
 * Moxy command that serves three different view calls from one class. The constructor chosen fixes
 * kind, the tag and the strategy, and stores a list, string or SelectModeType in value. apply then
 * casts both value and the view to match that kind. PairingViewState creates only the kind 0 form.
 */
package view.commands;

import com.braleno.monte.entity.ui.pairing.mode.SelectModeType;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import view.PairingChipView;
import views.SelectYourModeView;

public final class SetViewStateCommand
        extends ViewCommand {

    public final int kind;
    public final boolean flag;
    public final Object value;

    /**
     * Kind 0 uses AddToEndSingleStrategy, so the settings list is kept for views that attach
     * later.
     */
    public SetViewStateCommand(List list, boolean flag) {
        super("setSettingsItems", AddToEndSingleStrategy.class);
        kind = 0;
        this.value = list;
        this.flag = flag;
    }

    /**
     * Kinds 1 and 2 use OneExecutionStateStrategy, so each runs once.
     */
    public SetViewStateCommand(String selector, boolean flag) {
        super("setConnectedView", OneExecutionStateStrategy.class);
        kind = 1;
        this.flag = flag;
        this.value = selector;
    }

    public SetViewStateCommand(SelectModeType command, boolean val) {
        super("toCalibration", OneExecutionStateStrategy.class);
        this.kind = 2;
        this.flag = val;
        this.value = command;
    }

    @Override
    public final void apply(MvpView mvpView) {
        // The cast depends on kind: 0 needs a PairingView, 1 a PairingChipView and any other value
        // a SelectYourModeView; applying a command to a view of the wrong type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ((PairingView) mvpView).setSettingsItems((List) value, flag);
                return;

            case 1:
                final String fragTag = (String) value;
                final PairingChipView view = ((PairingChipView) mvpView);
                view.showChipConnecting(fragTag, flag);
                return;

            default:
                final SelectModeType command = (SelectModeType) value;
                ((SelectYourModeView) mvpView).returnSelectedMode(command, flag);
        }
    }
}
