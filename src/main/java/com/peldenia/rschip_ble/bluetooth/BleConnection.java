/*
 * Keeps one BLE GATT link to a device, and the most recently constructed connection is held as the
 * static instance. The constructor closes the previous connection, opens the new link and posts a
 * ConnectionOpRunnable with argument 0 after 30 s. Once connected, service discovery runs after 1
 * s. Discovery enables notifications on the ffe1 characteristic, and 4 s after that descriptor
 * write succeeds the status queries are queued. Commands wait in cmds, and each one becomes
 * currCmd when it is written. NUL-terminated replies from onCharacteristicChanged are matched
 * against currCmd, which then either resends it or writes the next command. Replies containing
 * "Cal" bypass the queue and become calibration events for the listener.
 */
package com.peldenia.rschip_ble.bluetooth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.peldenia.rschip_ble.bluetooth.commands.BluetoothCommand;
import com.peldenia.rschip_ble.bluetooth.commands.BluetoothCommandAuth;
import com.peldenia.rschip_ble.bluetooth.commands.BluetoothCommandConfigure;
import com.peldenia.rschip_ble.bluetooth.commands.BluetoothCommandGetDevId;
import com.peldenia.rschip_ble.bluetooth.commands.BluetoothCommandGetFWMode;
import com.peldenia.rschip_ble.bluetooth.commands.BluetoothCommandGetStatus;
import com.peldenia.rschip_ble.bluetooth.commands.BluetoothCommandPing;
import com.peldenia.rschip_ble.bluetooth.commands.BluetoothCommandPrepareConfig;
import com.peldenia.rschip_ble.bluetooth.commands.BluetoothCommandReset;
import com.peldenia.rschip_ble.bluetooth.commands.BluetoothCommandSetFWMode;
import com.peldenia.rschip_ble.bluetooth.commands.BluetoothCommandSetFineTune;
import com.peldenia.rschip_ble.bluetooth.commands.BluetoothCommandSetMode;
import com.peldenia.rschip_ble.bluetooth.events.EventBluetoothStatusReceived;
import com.peldenia.rschip_ble.bluetooth.events.calibrating.EventBluetoothCalibratingCompleted;
import com.peldenia.rschip_ble.bluetooth.events.calibrating.EventBluetoothCalibratingInterrupted;
import com.peldenia.rschip_ble.bluetooth.events.calibrating.EventBluetoothCalibratingProgress;
import com.peldenia.rschip_ble.bluetooth.events.errors.EventBluetoothErrorConnectionLost;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

public class BleConnection {
    /**
     * Values held in status. The constructor sets CONNECTED while the link opens, and every
     * connection-state callback resets it to WAITING. Enabling notifications or finishing
     * calibration moves it to NO_AUTH, and disconnect() moves NO_AUTH or CONNECTED to
     * DISCONNECTED.
     */
    public static final int STATUS_NO_AUTH = 2;
    public static final int STATUS_CONNECTED = 1;
    public static final int STATUS_WAITING = 0;
    public static final int STATUS_DISCONNECTED = 3;

    private final boolean calibrating = false;
    /**
     * Set while calibration progress replies arrive. It is cleared on interruption, and on
     * completion only when status was not already NO_AUTH.
     */
    public boolean isCalibration = false;
    private BleEvent listener;
    private BleSerialNumber bleSerialNumber;
    private String name;
    /**
     * Stays empty until a reply to a command with code 6 arrives.
     */
    private String deviceId = "";
    /**
     * Volatile because it is read and written from GATT callback threads, the delayed thread in
     * onDescriptorWrite, handler tasks and callers.
     */
    private volatile int status = STATUS_WAITING;
    /**
     * Queue of commands still to send, taken from the head after each accepted reply. It is
     * cleared by calibration replies, by exhausted retries and by close.
     */
    private final ArrayList<BluetoothCommand> cmds = new ArrayList<>();
    /**
     * The command whose reply is awaited. Resend timers compare against it, and while it is null,
     * replies that are not calibration replies are dropped.
     */
    private BluetoothCommand currCmd = null;
    /**
     * Set by onCharacteristicWrite, and writeCommandToBle waits on it between 20-character chunks.
     */
    private boolean isReady = true;
    private final BluetoothDevice bluetoothDevice;
    private String tag = "BleConnection";
    private BluetoothConnectionInterface bclInterface;
    private final DeviceStatus deviceStatus = new DeviceStatus();

    /**
     * Returns the last constructed connection, or null after close() has run on it.
     */
    public static BleConnection getInstance() {
        return instance;
    }

    private Runnable discoverServicesRunnable = null;

    private static BleConnection instance;
    private BluetoothGattCharacteristic gattCharacteristic;
    /**
     * Created with the no-argument Handler, so it binds to the constructing thread's Looper, and
     * that thread must have one. It runs the 30 s task and the 2 s resend timers.
     */
    private final Handler timeoutHandler;
    private BluetoothGatt bleGatt;
    private final Context context;
    @SuppressLint("MissingPermission")
    public BleConnection(Context context, BluetoothDevice device, BluetoothConnectionInterface bclInterface)
    {
        // An older connection still in WAITING has its GATT disconnected and closed here.
        // cancelConnection then does nothing for WAITING or DISCONNECTED, and tears down CONNECTED
        // or NO_AUTH.
        BleConnection previous = getInstance();
        if (previous != null) {
            if (previous.getCurrStatus() == STATUS_WAITING && previous.bleGatt != null && previous.checkPermission()) {
                previous.bleGatt.disconnect();
                previous.bleGatt.close();
            }
            previous.cancelConnection();
        }

        this.bclInterface = bclInterface;
        // name stays null when the device reports no name, and an empty name gets the fixed
        // default.
        if (device.getName() != null) {
            if (!device.getName().isEmpty())
                name = device.getName();
            else
                name = "Monte GT";
        }
        tag = tag + " " + device.getName();
        bluetoothDevice = device;
        instance = this;
        this.context = context;

        status = STATUS_CONNECTED;
        Log.e(BleConnection.class.getName(), "BleConnection: connect");

        // autoConnect is true, so the stack waits for the device to become available instead of
        // failing fast. gattCallback and mainHandler are field initializers and already exist at
        // this point.
        bleGatt = device.connectGatt(context, true, gattCallback, BluetoothDevice.TRANSPORT_LE);
        timeoutHandler = new Handler();
        timeoutHandler.postDelayed(new ConnectionOpRunnable(this, 0), 30000L);
    }

    /**
     * Acts only when status is still DISCONNECTED. It disconnects the GATT but does not close it.
     */
    private void forceDisconnect() {
        if (status == STATUS_DISCONNECTED && bleGatt != null)
            if (checkPermission()) {
                bleGatt.disconnect();
                log("force disconnect " + getName() + ", " + getDeviceId());
            }
    }

    /**
     * Closes and tells the listener, unless a newer connection has replaced this one or status has
     * reached NO_AUTH.
     */
    private void closeIfIdle() {
        if (getInstance() == this && getCurrStatus() != BleConnection.STATUS_NO_AUTH)
            close(true);
    }

    /**
     * Runs the first of the connection's delayed tasks: the 30-second idle close.
     */
    static void runPrimaryTask(BleConnection connection) {
        connection.closeIfIdle();
    }

    /**
     * Runs the second delayed task: the forced disconnect after disconnect().
     */
    static void runSecondaryTask(BleConnection connection) {
        connection.forceDisconnect();
    }

    private final GattCallback gattCallback = new GattCallback();

    public class GattCallback extends BluetoothGattCallback {
        /**
         * Collects notification chunks until one contains a NUL character. The next chunk after a
         * complete reply clears it first, so "abc" followed by "def\0" is parsed as "abcdef\0".
         */
        String response = "";

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            log("onCharacteristicChanged " + characteristic.getStringValue(0));
            if (response.contains("\0"))
                response = "";
            String value = characteristic.getStringValue(0);
            response = response + value;

            if (!response.contains("\0"))
                return;

            // parse answer
            log("received: " + response);
            // Any reply containing "Cal" skips command matching and clears the queue, so commands
            // queued before it are never sent.
            if (response.contains("Cal")) {
                Object event = null;
                cmds.clear();
                isCalibration = true;
                // A reply with a percent sign other than 100% is progress. "Cal 100%" falls
                // through to completion.
                if (response.contains("%") && !response.contains("100%")) {
                    int progress = parseCalibrationProgress(response);
                    // A progress reply that does not parse produces no event.
                    if (progress < 0)
                        return;
                    event = new EventBluetoothCalibratingProgress(progress);
                    isCalibration = true;
                } else if (response.toLowerCase().contains("interrupted")) {
                    event = new EventBluetoothCalibratingInterrupted();
                    isCalibration = false;
                    // close(true) sends the connection-lost event before the interrupted event is
                    // sent below.
                    close(true);
                } else {
                    event = new EventBluetoothCalibratingCompleted();
                    // On completion, status goes to NO_AUTH once and the three status queries are
                    // queued again.
                    if (status != STATUS_NO_AUTH) {
                        status = STATUS_NO_AUTH;
                        isCalibration = false;
                        BleConnection.this.getStatus(null);
                    }
                }

                if (listener != null)
                    listener.onEvent(event);
                return;
            }

            if (currCmd == null)
                return;

            // Only the latest chunk is checked, not the whole buffered reply.
            if (value.contains("unknown command")) {
                writeCommandToBle(currCmd);
                return;
            }

            // a command whose answer does not match is sent again
            switch (currCmd.getCode()) {
                case 1:
                    if (!response.contains("OEM authorized")) {
                        writeCommandToBle(currCmd);
                        return;
                    }
                    break;
                case 0:
                    if (!response.contains("OK")) {
                        writeCommandToBle(currCmd);
                        return;
                    }
                    break;
                case 5:
                    deviceStatus.parseStatus(response);
                    break;
                // Code 2 ends the exchange: no callback runs and no further command is written
                // from here, and the pending resend timer no longer matches currCmd.
                case 2:
                    currCmd = null;
                    return;
                case 10:
                    // The third space-separated token gives the FW mode. A token "A\0" has length
                    // 2 and is cut to "A", while a one-character token is kept as it is.
                    String[] mode = response.split(" ");
                    if (mode.length < 3) {
                        writeCommandToBle(currCmd);
                        return;
                    }
                    String fw = mode[2];
                    if (fw.length() >= 2)
                        fw = fw.substring(0, 1);
                    deviceStatus.setFWMode(String.valueOf(fw).toUpperCase());
                    if (bclInterface != null) {    // здесь завершается подключение/аутентификация
                        // bclInterface is cleared after success, so later FW-mode replies do not
                        // report again and close() no longer reports failure.
                        bclInterface.connectionSuccess();
                        bclInterface = null;
                    }
                    // This local shadows the status field: mode A gives 0, mode B gives 1, and any
                    // other mode gives 2.
                    int status = 2;
                    if (deviceStatus.getFWMode().contains("A"))
                        status = 0;
                    else if (deviceStatus.getFWMode().contains("B"))
                        status = 1;
                    if (listener != null)
                        listener.onEvent(new EventBluetoothStatusReceived(status));
                    break;
                case 6:
                    // trim also removes the NUL terminator, because it strips all characters up to
                    // a space.
                    deviceId = response.trim();
                    if (bleSerialNumber != null) {
                        bleSerialNumber.onSerialNumber(deviceId);
                    }
                    break;
                default:
                    break;
            }

            // The callback receives the whole reply, including its NUL terminator.
            if (currCmd.callback != null)
                currCmd.callback.success(response);

            // With the queue empty, a BluetoothCommandReset is written and becomes currCmd like
            // any other command.
            if (cmds.isEmpty()) {
                writeCommandToBle(new BluetoothCommandReset());
            } else
                writeCommandToBle(cmds.remove(0));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            log("onCharacteristicRead " + status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            log("onCharacteristicWrite " + status + " " + characteristic.getStringValue(0));
            // Releases the wait loop in writeCommandToBle for the next chunk.
            isReady = true;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            log("onConnectionStateChange  " + status + " " + newState);

            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    if (!checkPermission()) {
                        return;
                    }

                    int bondstate = bluetoothDevice.getBondState();

                    // Take action depending on the bond state
                    if (bondstate == BluetoothDevice.BOND_BONDED || bondstate == BluetoothDevice.BOND_NONE) {
                        // Start service discovery
                        discoverServicesRunnable = new GattCallbackRunnable(this, gatt);
                        // Discovery runs 1 s later on the main looper.
                        mainHandler.postDelayed(discoverServicesRunnable, 1000L);
                    }else if(bondstate == BluetoothDevice.BOND_BONDING) {
                        // Bonding process in progress, let it complete
                        log("waiting for bonding to complete");
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    gatt.close();
                }
            } else {
                // Connection error, close the GATT client
                gatt.close();
            }
            // Runs after every state change, successful connects included. This leaves WAITING
            // until the descriptor thread sets NO_AUTH.
            BleConnection.this.status = STATUS_WAITING;
        }

        private void discoverServices(BluetoothGatt gatt) {
            log(String.format(Locale.ENGLISH, "discovering services of '%s' with delay of %d ms", getName(), 1000));
            if (!gatt.discoverServices()) {
                log("discoverServices failed to start");
            }
            // Clears the pending task whether or not discovery started.
            discoverServicesRunnable = null;
        }

        /**
         * Starts the delayed service discovery that onConnectionStateChange scheduled.
         */
        static void handleGattUpdate(GattCallback callback, BluetoothGatt gatt) {
            callback.discoverServices(gatt);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            log("onDescriptorWrite " + status);

            // After 4 s, and only if this connection is still the instance, status becomes NO_AUTH
            // and the status queries are queued. That first add writes the ping from this
            // background thread.
            if (status == BluetoothGatt.GATT_SUCCESS)
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            log("onDescriptorWrite");
                            Thread.sleep(4000);

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (BleConnection.this == getInstance()) {
                            BleConnection.this.status = STATUS_NO_AUTH;
                            getStatus(null);
                        }

                    }
                }).start();
        }


        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            log("onServicesDiscovered " + status);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                log("Service discovery failed");

                // Failed discovery goes through disconnect(), which needs status NO_AUTH or
                // CONNECTED, or a listener if it is in another state.
                disconnect();
                return;
            }
            log("getService runing");

            // get service
            try {
                // These are 16-bit UUIDs expanded with the Bluetooth base UUID. 0x2902 is the
                // standard Client Characteristic Configuration descriptor, and writing
                // ENABLE_NOTIFICATION_VALUE to it turns notifications on.
                BluetoothGattService gattService = gatt.getService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"));
                gattCharacteristic = gattService.getCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"));
                if (!checkPermission()) {
                    return;
                }
                gatt.setCharacteristicNotification(gattCharacteristic, true);
                UUID clientConfigUUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
                BluetoothGattDescriptor descriptor = gattCharacteristic.getDescriptor(clientConfigUUID);
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);

            } catch (Exception e) {
                Log.e("onServicesDiscoverd", e.getMessage(), e);
            }

        }
    }

    /**
     * Appends the command with its callback. When the queue was empty, an auth command goes in
     * front and a ping is written at once. For getStatus on an empty queue the result is [Auth,
     * GetDevId] plus the ping, then [Auth, GetDevId, GetStatus, GetFWMode]. The check looks only
     * at cmds, not at currCmd.
     */
    private void addCommandToQueue(BluetoothCommand command, BleCallback callback) {
        cmds.add(command);
        command.callback = callback;
        if (cmds.size() == 1)
        {
            cmds.add(0, new BluetoothCommandAuth("<AUTH_PASSWORD>"));
            writeCommandToBle(new BluetoothCommandPing());
        }
    }


    /**
     * Queues the mode change, then the three status queries.
     */
    public void commandSetFWMode(String fwMode) {
        addCommandToQueue(new BluetoothCommandSetFWMode(fwMode), null);
        getStatus(null);
    }
    /**
     * Each call is one attempt, and retryCount is checked before it is incremented. Calls with
     * counts 0 to 4 write, so five writes are allowed and the sixth call clears the queue and
     * closes.
     */
    private void writeCommandToBle(BluetoothCommand cmd) {
        if (cmd == null)
            return;
        currCmd = cmd;
        int retryCount = cmd.retryCount;
        if (retryCount >= 5) {
            currCmd = null;
            cmds.clear();
            close(true);
            return;
        }
        cmd.retryCount++;
        // After 2 s the command is resent if it is still the awaited one. Each write posts its own
        // timer.
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currCmd == cmd)
                    writeCommandToBle(cmd);

            }
        }, 2000);
        cmd.writeSuccessful = 0;
        String msg = cmd.getCommand();
        // Lets the first chunk go without waiting.
        isReady = true;
        // the command is written in chunks of at most 20 characters
        while (true) {
            if (!msg.isEmpty()) {
                int counter = 300;
                while (!isReady && counter > 0) {
                    try {
                        Thread.sleep(1);
                        counter--;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                isReady = false;
                if (msg.length() > 20) {
                    gattCharacteristic.setValue(msg.substring(0, 20));
                    msg = msg.substring(20);
                    bleGatt.writeCharacteristic(gattCharacteristic);
                } else {
                    // For the last chunk, a missing GATT leads to cancelConnection instead of a
                    // write.
                    if (bleGatt != null) {
                        gattCharacteristic.setValue(msg);
                        if (checkPermission()) {
                            bleGatt.writeCharacteristic(gattCharacteristic);
                        }
                    } else
                        cancelConnection();
                    return;
                }
            } else
                return;
        }
    }

    /**
     * Reads the number between the first space and the percent sign: "Cal 42%" gives start 4, end
     * 6 and so 42.
     */
    private static int parseCalibrationProgress(String text) {
        int start = text.indexOf(" ") + 1;
        int end = text.indexOf("%");
        // Returns -1 for no space (start 0), a missing or earlier %, and non-numeric text.
        if (start <= 0 || end < start)
            return -1;
        try {
            return Integer.parseInt(text.substring(start, end));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Reports whether BLUETOOTH_CONNECT is granted. Callers return early or skip the GATT call
     * when it is false.
     */
    private Boolean checkPermission(){
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)
            return true;
        else
            return false;
    }

    /**
     * Does nothing in WAITING or DISCONNECTED, and only calls disconnect() in NO_AUTH. In
     * CONNECTED it also sends a state change with status 2 after 50 ms. Since that status is not
     * GATT_SUCCESS, the callback closes the GATT and sets WAITING.
     */
    public void cancelConnection() {
        if (bleGatt == null) {
            log("cannot cancel connection because no connection attempt is made yet");
            return;
        }

        if (status == STATUS_WAITING || status == STATUS_DISCONNECTED) {
            return;
        }
        else if (status == STATUS_CONNECTED) // simulate a disconnected state change
        {
            disconnect();
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BleConnection.this.gattCallback.onConnectionStateChange(BleConnection.this.bleGatt, 2, BluetoothProfile.STATE_DISCONNECTED);
                }
            }, 50);
        } else {
            disconnect();
        }
    }

    /**
     * Without the permission it returns before clearing the instance, the queue or currCmd, and
     * without any notification.
     */
    public void close(boolean informListener) {
        if (bleGatt != null) {
            try {
                if (!checkPermission()) {
                    return;
                }
                bleGatt.close();
                bleGatt = null;
            } catch (Exception e) {
                log(e.getMessage());
            }
        }
        // Only a connection that is still the instance reports connectionFailed, and only when no
        // success has been reported yet.
        if (instance == this) {
            instance = null;
            if (bclInterface != null)
                bclInterface.connectionFailed();
            bclInterface = null;
        }
        cmds.clear();
        // The closed link resends nothing: the pending resend timer finds no current command.
        currCmd = null;

        if (informListener && listener != null) {
            listener.onEvent(new EventBluetoothErrorConnectionLost());
        }
    }

    /**
     * Queues fine-tune indices 0, 1 and 2 with the same value, then the status queries. bcl runs
     * on the FW-mode reply that comes last.
     */
    public void commandSetFineTune(int param, BleCallback bcl) {
        addCommandToQueue(new BluetoothCommandSetFineTune(0, param), null);
        addCommandToQueue(new BluetoothCommandSetFineTune(1, param), null);
        addCommandToQueue(new BluetoothCommandSetFineTune(2, param), null);
        getStatus(bcl);
    }

    private void log(String msg) {
        // logging is disabled
    }

    /**
     * Queues prepare, a configure step with fixed arguments and the mode change, then the status
     * queries, with bcl on the final FW-mode reply.
     */
    public void commandSetMode(String mode, String profile, BleCallback bcl) {
        addCommandToQueue(new BluetoothCommandPrepareConfig(), null);
        addCommandToQueue(new BluetoothCommandConfigure(profile, "0001056", "+00", "+00", "+00", ""), null);
        addCommandToQueue(new BluetoothCommandSetMode(mode), null);
        getStatus(bcl);
    }

    /**
     * From NO_AUTH or CONNECTED it marks DISCONNECTED and posts ConnectionOpRunnable(this, 1) on
     * the main looper. In other states it reports loss directly, and listener must be set, since
     * it is used unchecked.
     */
    public void disconnect() {
        log("disconnect running");
        if (status == STATUS_NO_AUTH || status == STATUS_CONNECTED) {
            status = STATUS_DISCONNECTED;
            mainHandler.post(new ConnectionOpRunnable(this, 1));
        } else {
            listener.onEvent(new EventBluetoothErrorConnectionLost());
        }
    }

    /**
     * Queues three queries, and only the last one carries bcl.
     */
    public void getStatus(BleCallback bcl) {
        addCommandToQueue(new BluetoothCommandGetDevId(), null);
        addCommandToQueue(new BluetoothCommandGetStatus(), null);
        addCommandToQueue(new BluetoothCommandGetFWMode(), bcl);
    }


    /**
     * Main-looper handler for the discovery delay, the simulated disconnect and the disconnect
     * task.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public String getName() {
        return name;
    }

    public int getCurrStatus() {
        return status;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public void setBleEventListener(BleEvent listener) {
        this.listener = listener;
    }
    public void setBleSerialNumber(BleSerialNumber bleSerialNumber) {
        this.bleSerialNumber = bleSerialNumber;
    }
}
