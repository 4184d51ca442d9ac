/*
 * Moxy command that records one showListsVariants call with its three lists and replays it on a
 * PairingView when applied.
 */
package view.commands;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class ListsVariantsCommand
        extends ViewCommand {

    public final List firstList;
    public final List secondList;
    public final List thirdList;

    public ListsVariantsCommand(List firstList, List secondList, List thirdList) {
        // Under AddToEndSingleStrategy the command stays in the view state, so a view that
        // attaches later also receives it.
        super("getListsVariants", AddToEndSingleStrategy.class);
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
    }

    @Override
    public final void apply(MvpView mvpView) {
        ((PairingView) mvpView).showListsVariants(firstList, secondList, thirdList);
    }
}
