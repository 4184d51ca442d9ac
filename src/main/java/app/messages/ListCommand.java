/*
 * Moxy view command that hands one list to a view method chosen by index. The constructor derives
 * the tag and replay strategy from the same index, and apply casts the view to the type that index
 * expects.
 */
package app.messages;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.commands.ViewActions;
import app.mvp.DataView;
import guideview.InstallationGuideView;
import app.view.ProgressListView;
import shareview.ShareView;
import app.view.calibration.SpeedView;
import app.view.status.TuningView;
import app.views.ListView;

public final class ListCommand extends ViewCommand {
    /**
     * Stored as given, without a copy.
     */
    public final List items;
    public final int type;

    public ListCommand(int index, List list) {
        // Indexes 1, 5, 6 and 7 use OneExecutionStateStrategy, 2 and 8 AddToEndSingleStrategy, 9
        // AddToEndStrategy, and the rest are skipped. Index 0 or any index above 9 is tagged
        // showData; for example, index 4 becomes showSpeeds with SkipStrategy.
        super(index == 1 ? "setItemsReadMore" : index == 2 ? "setItems" : index == 3 ? "navigateToShare" : index == 4 ? "showSpeeds" : index == 5 ? "setFaqList" : index == 6 ? "setFeaturedList" : index == 7 ? "setNewsList" : index == 8 ? "initViewPager" : index == 9 ? "setListChips" : "showData", index == 1 || index == 5 || index == 6 || index == 7 ? OneExecutionStateStrategy.class : index == 2 || index == 8 ? AddToEndSingleStrategy.class : index == 9 ? AddToEndStrategy.class : SkipStrategy.class);
        this.type = index;
        this.items = list;
    }

    @Override
    public final void apply(MvpView view) {
        switch(type) {
            // Index 0 is the form ViewStateImpl.showData uses.
            case 0: {
                ((ProfileView) view).showData(items);
                break;
            }
            case 1: {
                ((SpeedView) view).setItems(items);
                break;
            }
            case 2: {
                ((DataView) view).showItems(items);
                break;
            }
            case 3: {
                ((ViewActions) view).showItems(items);
                break;
            }
            case 4: {
                ((ShareView) view).showSpeeds(items);
                break;
            }
            case 5: {
                ((ProgressListView) view).showList(items);
                break;
            }
            case 6: {
                ((TuningView) view).showItems(items);
                break;
            }
            case 7: {
                ((TuningView) view).showList(items);
                break;
            }
            case 8: {
                ((InstallationGuideView) view).showItems(items);
                break;
            }
            // Index 9 and any unmatched index end up on ListView.showList.
            default: {
                ((ListView) view).showList(items);
            }
        }
    }
}
