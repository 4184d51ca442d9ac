/*
 * Forwards each BLE event object, unchanged, to the shared EventBus singleton for subscribers
 * elsewhere in the app.
 */
package com.peldenia.rschip_ble;

import com.peldenia.rschip_ble.bluetooth.BleEvent;
import com.peldenia.rschip_ble.event_bus.EventBus;

public final class BleEventForwarder implements BleEvent {
    public BleEventForwarder() {
    }

    @Override // com.peldenia.rschip_ble.bluetooth.BleEvent
    public final void onEvent(Object obj) {
        EventBus.INSTANCE.post(obj);
    }
}
