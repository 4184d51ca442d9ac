/*
 * Moxy command that replays a text and two ints on a view, where the kind picks both the queue
 * strategy and which view method receives the values.
 */
package app.mvp;

import limitview.ItemView;
import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;

public final class UpdateDataCommand extends ViewCommand {

    public final int kind;
    public final int first;
    public final int second;
    public final String text;

    public UpdateDataCommand(final String text, final int first, final int second, final int kind) {
        // Kind 1 appends every update, while any other kind keeps only the newest.
        super("updateDataView", kind == 1 ? AddToEndStrategy.class : AddToEndSingleStrategy.class);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.text = text;
    }

    @Override
    public final void apply(final MvpView viewListener) {
        switch (kind) {
            case 0:
                ((DataView) viewListener).updateDataView(text, first, second);
                break;
            // Any kind other than 0 casts the view to ItemView instead.
            default:
                ((ItemView) viewListener).setDriveStats(text, first, second);
        }
    }
}
