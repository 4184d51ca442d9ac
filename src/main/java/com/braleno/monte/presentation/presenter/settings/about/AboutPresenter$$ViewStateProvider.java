/*
 * Supplies Moxy with the about screen's view state, returning a new AboutViewState on every call.
 */
package com.braleno.monte.presentation.presenter.settings.about;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import viewstate.AboutViewState;

public class AboutPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new AboutViewState();
  }
}
