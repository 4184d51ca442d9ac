/*
 * Declares the calls a list screen accepts: show a list, open a chip for a Bluetooth device, and
 * handle next and back presses.
 */
package app.views;

import android.bluetooth.BluetoothDevice;

import base.BaseView;

import com.braleno.monte.entity.db.profile.Chip;

import java.util.List;

public interface ListView extends BaseView {
    void showList(List list);

    void openChip(BluetoothDevice device, Chip chip);

    void onNextPressed();

    void onBackPressed();
}
