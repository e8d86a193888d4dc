package com.siemens.fsp.epos.ws_impl.uial_impl;

import com.ibm.ive.bmg.BmgKeyboardEvent;
import com.ibm.ive.bmg.BmgMouseEvent;
import com.ibm.ive.bmg.BmgSystem;
import com.ibm.ive.bmg.IBmgEventListener;
import com.siemens.fsp.epos.ws.uial.HardwareService;

/**
 * This class is the implementation of the interface {@link HardwareService}.
 */
public class HardwareServiceImpl implements HardwareService {
    
    /** The host id of the most recent slave handler activation. */
    private int hostId;
    
    /**
     * Sends a control message to the given device.
     * @param deviceName name of the device to send to
     * @param message the message to send.
     */
    public void sendMessage(String deviceName, String message){
        BmgSystem.sendDeviceControlMessage(deviceName, message);
    }
    
    /**
     * Registers the slave event listener at the event queue, if there is one.
     * 
     * @param listener the listener to be called for received slave events.
     */
    public void setSlaveHandler(IBmgEventListener listener) {
        if (BmgSystem.getEventQueue() != null){
            BmgSystem.getEventQueue().setSlaveEventListener(listener);
        }
    }
    
    /**
     * Activates forwarding of received events to the corresponding listener.
     * <p> Slave events received from underlying layers are forwarded
     * to the event queue and consumed there by the corresponding listener
     * instead of triggering it directly.
     * @param hostId unique id associated with the slave events to catch.
     */
    public void activateSlaveHandler(int hostId){
        // Only the last id passed here is remembered. A later activation replaces it, so only that
        // id, or -1, can deactivate slave mode.
        this.hostId = hostId;
        BmgSystem.setSlave(true);
    }
        
    /**
     * Deactivates forwarding of received events to the corresponding listener.
     * <p> Slave events received from underlying layers are NOT forwarded
     * to the event queue anymore and consumed there by the
     * corresponding listener.
     * @param hostId unique id associated with the slave events to catch.
     *               -1 deactivates even if activating hostId was different.
     */
    public void deactivateSlaveHandler(int hostId){
        // A mismatched id is ignored silently, so slave mode stays on for whoever activated it
        // last.
        if (this.hostId == hostId || -1 == hostId){ 
            BmgSystem.setSlave(false);
        }
    }
    
    /**
     * Injects a mouse event that is to be posted via the event queue
     * to its subscribed listeners.
     * @param eventType type of the event injected.
     * @param x x coordinate of the injected event
     * @param y y coordinate of the injected event
     */
    public void sendMouseEvent(int eventType, int x, int y){
        // The event is built with a null source and posted as a remote event. When there is no
        // event queue it is dropped without notice, and the same holds for key events.
        BmgMouseEvent mouseEvent = 
                            new BmgMouseEvent(null, eventType, x, y);
        
        if (BmgSystem.getEventQueue() != null){ 
            BmgSystem.getEventQueue().postRemoteEvent(mouseEvent);
        }
    }
    
    /**
     * Injects a key event that is to be posted via the event queue.
     * @param eventType type of the event injected (e.g. KeyEvent.DOWN)
     * @param keyCode keyCode of the injected event (e.g. value of VK_F3)
     */
    public void sendKeyEvent(int eventType, int keyCode){
        BmgKeyboardEvent keyEvent = 
                           new BmgKeyboardEvent(null, eventType, keyCode);
        
        if (BmgSystem.getEventQueue() != null){ 
            BmgSystem.getEventQueue().postRemoteEvent(keyEvent);
        }
    }

}
