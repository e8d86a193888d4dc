/*
 * Serves one client connection: run keeps asking the Protocol to handle the next request while the
 * active flag is set, and the Protocol calls back connected, start, stop and cmd. Devices get ids
 * in the order they register, so an id is also the list index used by get and by the device list
 * sent on connect. start runs each device on its own thread, and signals, events and thread-end
 * notices from those threads go out through the same Protocol. setActive(true) must be called
 * before run, because the flag starts false and the loop would otherwise end at once.
 */
package com.ibm.ive.bmg.remote.server;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Remote Graphics - This class is just used for abstraction of the
 * server, thus it forms one class as a proxy for the application's
 * request.
 */
public class ApplicationProxy implements Runnable {

    private class DeviceRunner extends Thread {
        private Signal sig;
        private ApplicationProxy proxy;
        
        DeviceRunner(NativeDevice device, ApplicationProxy proxy, int prio) {
            this.proxy = proxy;
            // Out-of-range priorities are skipped because Thread.setPriority would throw
            // IllegalArgumentException for them; the thread then keeps its inherited priority.
            if (prio >= MIN_PRIORITY && prio <= MAX_PRIORITY)
                setPriority(prio);
            sig = new Signal(Signal.TYPE_START, proxy, device);
            setName(sig.getDevice().getName());
        }
        
        public void run() {
            sig.getDevice().run(sig);
            // notify the proxy that the thread has ended
            proxy.threadEnded(sig.getDevice());
        }
    }
    
    private ArrayList fNativeDevices;
    private boolean fActive;
    private Protocol fProtocol;
    
    public ApplicationProxy(Protocol protocol) {
        fNativeDevices = new ArrayList();
        fActive = false;
        fProtocol = protocol;
    }

    public void registerDevice(NativeDevice device) {
        // A device that is already registered keeps its id. A new id equals the list size, so
        // adding at that index appends and ids stay 0..n-1 with no gaps.
        if (device.fId == -1) {
            device.fId = fNativeDevices.size();
            device.fProxy = this;
            fNativeDevices.add(device.fId, device);
        }
    }
    
    public NativeDevice get(int index) {
        // unknown ids yield null so callers can report an unknown device
        if (index < 0 || index >= fNativeDevices.size())
            return null;
        return (NativeDevice) fNativeDevices.get(index);
    }
    
    public int getDeviceCount() {
        return fNativeDevices.size();
    }
    
    public void log(String msg) {
        System.out.println(msg);
    }
    
    protected void connected(String application) {
        log("Application \"" + application + "\" is connected");
    }
    
    protected int start(int id, int prio) {
        NativeDevice d = get(id);
        if (d != null) {
            DeviceRunner runner = new DeviceRunner(d, this, prio);
            // Success is reported as soon as the thread starts, not when the device finishes; the
            // end is announced separately through threadEnded.
            runner.start();
            return Protocol.ERROR_SUCCESS;
        } else
            // unknown device
            return Protocol.ERROR_UNKNOWN_ID;
    }
    
    protected int stop(int id) {
        NativeDevice dev = get(id);
        if (dev != null)
            return dev.stop(new Signal(Signal.TYPE_STOP, this, dev));
        else
            // unknown device
            return Protocol.ERROR_UNKNOWN_ID;
    }
    
    protected String cmd(int id, String cmd) {
        NativeDevice dev = get(id);
        if (dev != null)
            return dev.control(new Signal(Signal.TYPE_COMMAND, this, dev), cmd);
        else
            return null;
    }
    
    public void run() {
        // An IOException, such as the out-of-sync or protocol-version error from doNext, is logged
        // and ends the loop.
        try {
            while (isActive())
                    fProtocol.doNext(this);
        } catch (IOException e) {
            log(e.getMessage());
        }
    }
    
    public void handleSignal(Signal signal) {
        fProtocol.send(signal);
    }
    
    public void handleEvent(Event event) {
        fProtocol.send(event);
    }
    
    public boolean isActive() {
        return fActive;
    }

    public void setActive(boolean active) {
        fActive = active;
    }
    
    protected void threadEnded(NativeDevice dev) {
        fProtocol.sendThreadEnd(dev.getId());
    }

}
