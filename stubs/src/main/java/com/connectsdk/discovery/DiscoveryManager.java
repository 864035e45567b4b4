// Stand-in for the Connect SDK (connect-sdk-android, not served by any registry here; only two of its files are
// bundled in src/main/java); not the real library. Keeps the devices found and the listeners. No discovery protocol runs on this machine,
// so devices come only through addDevice/removeDevice, which tell the listeners.
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.device.ConnectableDevice;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager {
    private static DiscoveryManager instance;

    private final Context context;
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private boolean started;

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DiscoveryManager(context.getApplicationContext());
        }
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call DiscoveryManager.init(Context) first");
        }
        return instance;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        for (ConnectableDevice device : getAllDevices().values()) {
            listener.onDeviceAdded(this, device);
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public synchronized Map<String, ConnectableDevice> getAllDevices() {
        return new LinkedHashMap<>(devices);
    }

    /**
     * Returns every known device without filtering, unlike the Connect SDK, whose compatible
     * devices are only those that match the capability filters that have been set.
     */
    public Map<String, ConnectableDevice> getCompatibleDevices() {
        return getAllDevices();
    }

    public void addDevice(ConnectableDevice device) {
        synchronized (this) {
            devices.put(device.getId(), device);
        }
        for (DiscoveryManagerListener l : listeners) {
            l.onDeviceAdded(this, device);
        }
    }

    public void removeDevice(ConnectableDevice device) {
        synchronized (this) {
            devices.remove(device.getId());
        }
        for (DiscoveryManagerListener l : listeners) {
            l.onDeviceRemoved(this, device);
        }
    }
}
