/*
 * Moxy view state for ProgressView that forwards progress and back navigation calls to attached
 * views. The progress calls use OneExecutionStateStrategy commands, so one issued with no view
 * attached is delivered when a view attaches; navigateBack uses SkipStrategy instead. All three
 * calls run beforeApply, then each attached view, then afterApply, stopping after beforeApply when
 * no view is attached.
 */
package app.views;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import vehicle.view.IndexedViewCommand;

public final class ProgressViewState extends MvpViewState implements ProgressView {
   @Override
   public final void hideProgressView() {
      IndexedViewCommand command = new IndexedViewCommand(22, OneExecutionStateStrategy.class, "hideProgressView");
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
      } else {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((ProgressView)iterator.next()).hideProgressView();
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public final void showProgressView() {
      IndexedViewCommand command = new IndexedViewCommand(23, OneExecutionStateStrategy.class, "showProgressView");
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
      } else {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((ProgressView)iterator.next()).showProgressView();
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public final void navigateBack() {
      // SkipStrategy stores nothing, so navigateBack issued with no view attached is dropped and
      // never replayed when a view attaches later.
      ViewCommand<ProgressView> command = new ViewCommand<ProgressView>("navigateBack", SkipStrategy.class) {
         @Override
         public void apply(ProgressView view) {
            view.navigateBack();
         }
      };
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }
      // Each attached view is called through the command's apply, in the order the view state
      // holds the views.
      for (Object view : this.views) {
         command.apply((ProgressView) view);
      }
      this.viewCommands.afterApply(command);
   }
}
