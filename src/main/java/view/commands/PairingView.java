/*
 * Screen operations a pairing presenter can request; PairingViewState implements them by recording
 * each call and passing it on to the attached views.
 */
package view.commands;

import java.util.List;

import base.BaseView;
import profile.ProfileSettings;
import profile.TitledLanguage;

public interface PairingView extends BaseView {
    void showConnection(ProfileSettings settings);
    void goToMainFragment();

    void showDeviceInfo(TitledLanguage language);
    void setSettingsItems(List settings, boolean lastItem);

    void showListsVariants(List firstList, List secondList, List thirdList);
}
