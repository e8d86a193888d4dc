package com.ibm.ive.bmg.remote.server;

/**
 * Remote Graphics - A signal keeps a reference on the calling
 * ApplicationProxy, otherwise the server wouldn't know for which
 * connection to notify.
 */
public class Signal {

    public static final int TYPE_START = 0x00;
    public static final int TYPE_STOP = 0x01;
    public static final int TYPE_COMMAND = 0x02;
    
    private int fType;
    private ApplicationProxy fProxy;
    private NativeDevice fDevice;
    
    public Signal(int type, ApplicationProxy proxy, NativeDevice device) {
        fType = type;
        fProxy = proxy;
        fDevice = device;
    }

    /**
     * Forwards itself to the proxy first, then wakes any threads waiting on this signal.
     */
    public synchronized void signal() {
        fProxy.handleSignal(this);
        notifyAll();
    }

    public NativeDevice getDevice() {
        return fDevice;
    }

    public int getType() {
        return fType;
    }

}
