/*
 * Declares the calls a tuning screen accepts, from chip and vehicle info and lists to fine-tuning
 * progress, demo mode and going back to the initial screen; TuningViewState queues and forwards
 * each one.
 */
package app.view.status;

import base.BaseView;

import com.braleno.monte.entity.db.profile.Vehicle;

import java.util.List;

public interface TuningView extends BaseView {
    void setChipInfoOnWidget(String name, String type);

    void showItems(List items);

    void setVehicle(Vehicle vehicle);

    void showTitle(String title);

    void onFineTuningProgress();

    void onFineTuningComplete();

    void showSubtitle(String subtitle);

    void onFineNotProcess();

    void setDemoMode();

    void goToInitial();

    void setProgress(int progress);

    void showList(List list);
}
