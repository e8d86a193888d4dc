package com.siemens.fsp.f20.fu20.communicator.session;

import com.siemens.fsp.epos.ws.EnPermission;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.request.Request;

/**
 * The PANEL_VERSION codes are not consecutive. For example, MP 3.x is 32 and MP UL is 34, so
 * compare against these constants rather than deriving a code from a version number.
 */
public interface VisualizerSession extends AutoCloseable {

   /**
    * MP version 1.2.
    */
   static final int PANEL_VERSION_MP_1_2 = 12;

   /**
    * MP version 2.x
    */
   static final int PANEL_VERSION_MP_2X = 21;

   /**
    * MP version 3.x
    */
   static final int PANEL_VERSION_MP_3X = 32;

   /**
    * MP version UL
    */
   static final int PANEL_VERSION_MP_UL = 34;

   /**
    * MP version 5.x
    */
   static final int PANEL_VERSION_MP_5X = 50;

   /**
    * close() is narrowed so that it throws no checked exception, which keeps try-with-resources
    * free of a catch for Exception.
    */
   @Override
   void close();

   /**
    * Gets the ConnectEnabledState of the panel. This state is a bit set of several values. 
    * 
    * @return
    * @throws RequestException
    * @throws ProtocolVersionException
    */
   public EnPermission getConnectEnabledState() throws RequestException, ProtocolVersionException;

   /**
    * Gets the name of the BDV the panel is running.
    * 
    * @return the pathname of the default project of the panel. An empty string
    *         if the default has not been set
    * @throws RequestException
    *            the request exception
    */
   public String getBDVName() throws RequestException, ProtocolVersionException;

   /**
    * Gets the resource path, which is provided by the panel
    * 
    * @return the resource path provided by panel as a string array
    * @throws RequestException
    *            the request exception
    * @throws ProtocolVersionException
    *            the protocol version exception
    */
   public String[] getResourcePath() throws RequestException, ProtocolVersionException;

   /**
    * Gets the PMI type of the panel, which in this moment is visualized on the
    * panel's display
    * 
    * @return
    * @throws RequestException
    * @throws ProtocolVersionException
    */
   public String getPMIType() throws RequestException, ProtocolVersionException;

   /**
    * Connects to a PMI.
    * 
    * @param pmi
    *           the pmi object
    * @return
    * @throws RequestException
    * @throws ProtocolVersionException
    */
   public String connectToPMI(String pmi) throws RequestException, ProtocolVersionException;

   /**
    * Gets the LED button text.
    * 
    * @param ledName
    *           the led name
    * @return the LED button text
    * @throws RequestException
    *            the request exception
    * @throws ProtocolVersionException
    *            the protocol version exception
    */
   public String getLEDButtonText(String ledName) throws RequestException, ProtocolVersionException;

   /**
    * Gets the LED button text. The LED button text.
    * 
    * @param ledNo
    *           the led no
    * @return the LED button text
    * @throws RequestException
    *            the request exception
    * @throws ProtocolVersionException
    *            the protocol version exception
    */
   public String getLEDButtonText(int ledNo) throws RequestException, ProtocolVersionException;

   /**
    * Sync PMI. * Request synchronously the display and all related data. You
    * can only use this if you don't perform something like
    * Visualizer.updateAutoSynchronized or Visualizer.updateOnInput.
    * 
    * @return request the request
    * @throws ProtocolVersionException
    */
   public Request synchronizePMI() throws ProtocolVersionException;

   /**
    * Clone pmi. During the clone process the visualizier function on the panel
    * will be interrupted from the remote partner. After the clone process has
    * finished the interruption will be canceled and the connection to the
    * control session will be interrupted.
    * 
    * @return the request
    * @throws ProtocolVersionException
    */
   public Request clonePMI() throws ProtocolVersionException;

   /**
    * Ends the visualisation clone. If the PMI clone is active, this is finished
    * now and a control or synchronisation PMI can be continued. Clients which
    * are connected to the PMI, still have access.
    * 
    * @return true, if successful
    * @throws ProtocolVersionException
    */
   public boolean endClonePMI() throws ProtocolVersionException;

   /**
    * Controls the pmi object which will be visualize on the panel. All pmi
    * objects are created internal.
    * 
    * @param pmi
    *           the pmi object
    * @return
    * @throws RequestException
    * @throws ProtocolVersionException
    */
   public String getControlPMI(String pmi) throws RequestException, ProtocolVersionException;

   /**
    * Ends the control pmi.
    * 
    * @return true, if successful
    * @throws ProtocolVersionException
    */
   public boolean endControlPMI() throws ProtocolVersionException;

   /**
    * Handling for button inputs from a <b><i>previously</i></b> opened control
    * session.<br>
    * You can change the value via keyboard and send it to the panel by pressing the
    * RETURN key.<br>
    * You can cancel the input by pressing the ESC key.<br>
    * Key shortcuts for "emergency stop" and "selection" on the panel are
    * possible while in the control session.<br>
    * Text fields are read from buffer input. If they are inputted, all keys
    * which consists the key code of the "emergency stop" and the "selection"
    * key are ignored. Pressing the backspace deletes a character. The input is
    * also cancelable via ESC key.
    * 
    * @param keyCodeBuffer
    *           input buffer
    * @return true if the input could be handled, otherwise false
    * @throws ProtocolVersionException
    */
   public boolean sendInputForPMI(String keyCodeBuffer) throws ProtocolVersionException;

   /**
    * Sends the mouse input for pmi.
    * 
    * @param xPos
    *           x position as a number.
    * @param yPos
    *           y position as a number.
    * @param mouseBtnEnum
    *           0 - unknown, 1 - no button, 2 - base button, 3 - base button
    *           double click, 4 - auxuiliary button, 5 - secondary button.
    * @return true, if successful
    * @throws ProtocolVersionException
    */
   public boolean sendMouseInputForPMI(int xPos, int yPos, int mouseBtnEnum) throws ProtocolVersionException;

   /**
    * sets the listener for supervision of the session
    * 
    * @param listener
    *           instance of a SessionSupervisionListener
    */
   public void addSessionSupervisionListener(SessionSupervisionListener listener);
}
