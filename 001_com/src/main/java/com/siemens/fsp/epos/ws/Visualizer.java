/*
 * Declares the control surface of a visualizer session: permission state, PIN checks, per-partner
 * access and observation, forwarding of key and mouse input, and a synchronization sequence.
 * Methods that take an int address one partner view; the no-argument overloads carry no address.
 */
package com.siemens.fsp.epos.ws;

/**
 * Interface to interact with the Visualizer
 */
public interface Visualizer {
    public void setEnableState(EnPermission state);

    public void setPermanentEnableState(boolean isEnabled);

    /**
     * The pins argument is a mutable StringBuffer, so an implementation may write into it as well
     * as read it.
     */
    public boolean checkObserveAllowed(String pin, StringBuffer pins);

    public boolean checkAccessAllowed(String pin, StringBuffer pins);

    public VisState getVisState();

    public void disconnect() throws IllegalStateException;

    public void disconnect(int partnerViewAddr) throws IllegalStateException;

    public void accessOn(int partnerViewAddr) throws IllegalStateException;

    public void accessOff(int partnerViewAddr) throws IllegalStateException;

    public void sendKeyToBMG(int keyIsDown);

    public void sendMouseToBMG(int button, int x, int y);

    public void observeOn(int partnerViewAddr) throws IllegalStateException;

    public void observeOff() throws IllegalStateException;

    public void observeOff(int partnerViewAddr) throws IllegalStateException;

    /**
     * IllegalStateException is unchecked, so callers of these throwing methods are not forced to
     * catch it.
     */
    public void synch() throws IllegalStateException;

    public void synchStop() throws IllegalStateException;

    public void synchFinished() throws IllegalStateException;

    public void disablePanelBuzzerWhenVisualizerIsActive();
}
