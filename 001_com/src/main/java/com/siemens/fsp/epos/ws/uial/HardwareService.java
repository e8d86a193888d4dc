package com.siemens.fsp.epos.ws.uial;

import com.ibm.ive.bmg.IBmgEventListener;

/**
 * An interface to provide hardware access to the WidgetServer.
 */
public interface HardwareService {

    /**
     * Send a message to a script client.
     * @param scriptClientId Id of the script client to send to
     * @param message The message.
     */
    void sendMessage(String scriptClientId, String message);

    /**
     * Enable a script client.
     * @param scriptClientHandlerId The handler id of the server to activate
     */
    void activateSlaveHandler(int scriptClientHandlerId);

    /**
     * Disable a script client.
     * @param scriptClientHandlerId The handler id of the server to deactivate
     */
    void deactivateSlaveHandler(int scriptClientHandlerId);

    /**
     * A special script client id to mean "any".
     */
    int ANY_HOST_ID = -1;

    /**
     * Sets the listener for messages to script clients that have not yet registered a listener.
     * @param listener The listener
     */
    void setSlaveHandler(IBmgEventListener listener);

    /**
     * Simulates a mouse click.
     * @param x The x coordinate
     * @param y The y coordinate
     * @param button The mouse button
     */
    void sendMouseEvent(int x, int y, int button);

    /**
     * Simulates a keyboard key.
     * @param key Keycode of the pressed key
     * @param modifiers Modifier mask (Shift, Alt, Ctrl)
     */
    void sendKeyEvent(int key, int modifiers);

}
