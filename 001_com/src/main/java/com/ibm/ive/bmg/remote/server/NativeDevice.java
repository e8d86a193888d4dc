package com.ibm.ive.bmg.remote.server;

/**
 * Remote Graphics - Remember that a NativeDevice is a "physical"
 * device - so it does not refer to a "screen" but to general IO.
 */
public abstract class NativeDevice {

    protected int fId;
    protected ApplicationProxy fProxy;
	
    /**
     * An id of -1 marks the device as not yet registered with a proxy.
     */
    public NativeDevice() {
        fId = -1;
    }

    /**
     * The default run, control and stop only signal the proxy and return at once: 0 for run and
     * stop, null for control.
     */
    public int run(Signal signal) {
        signal.signal();
        return 0;
    }
	
    public String control(Signal signal, String cmd) {
        signal.signal();
        return null;
    }

    public int stop(Signal signal) {
        signal.signal();
        return Protocol.ERROR_SUCCESS;
    }

    public abstract String getName();
	
    public int getId() {
        return fId;
    }
}
