/*
 * Declares the calls a chip profile screen accepts: a page of items by position, one chip, a
 * Bluetooth device list with a chip, and arbitrary data.
 */
package app.views;

import android.bluetooth.BluetoothDevice;

import base.BaseView;

import com.braleno.monte.entity.db.profile.Chip;

import java.util.List;

public interface ChipProfileView extends BaseView {
    void showPage(int position, List items);

    void showChip(Chip chip);

    void showChipList(List<BluetoothDevice> list, Chip chip);

    void showData(Object obj);
}
