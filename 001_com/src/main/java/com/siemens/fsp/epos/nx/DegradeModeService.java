package com.siemens.fsp.epos.nx;

import com.siemens.fsp.quickstep.kernel.Task;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Degrade mode indications are exchanged over SafeDLink or Ethernet; receiving requires a
 * registered task first.
 */
public interface DegradeModeService {

  /**
   * Registers for the DegradeModeIndication and start up the receiver and its task.
   * 
   * @param aTask the task to notify on DegradeModeIndications (must be of type Single).
   * @throws FileNotFoundException thrown, if the required files for the outgoing sockets are 
   *         not accessible.
   */
  public abstract void registerDegradeModeIndication(Task aTask) throws FileNotFoundException;
     
  /**
   * Stops the DegradeModeIndication task receiver and unregisters the listener.
   */  
  public abstract void unregisterDegradeModeIndication();

  /**
   * Gets the received DegradeModeIndications from the saved list of indications.
   * This list is automatically updated, if new DegradeModeIndications are received
   * and the corresponding Task to notify on DegradeModeIndications has been called.
   * Please note: a) To use the DegradeMode handling for this Service user MUST register for the 
   * DegradeModeIndication. So there is no other possibility by itself 
   * to receive such indication that can be passed to getDegradeModeIndication().
   * b) If call this Method shortly after being notified for a DegradeModeIndication
   * it is possible to receive an empty array because of receiver buffers.
   * If always inidcation entries shall be received you should use getDegradeModeIndication()
   * within your notification Task only.
   * But make sure that this behaviour does not slow down the notification thread.
   * c) The saved list of indications is very limited. It is not guaranteed
   * that old indication entries were found here. Please get the list by the
   * Service when needed or once get the indication and process it at once (see b) as well).
   * @return DegradeModeIndication the saved array of received indications or null.
   */
  public abstract DegradeModeIndication[] getDegradeModeIndication();   

  /**
   * Sends a DegradeModeIndication via SafeDLink
   * @param indication Use of this method is restricted to certain indication types
   * @throws IOException
   * @throws IllegalDegradeModeIndicationException
   */
  public void sendDegradeModeIndicationToSafeDLink( 
         DegradeModeIndication indication) 
         throws IOException, IllegalDegradeModeIndicationException;

  /**
   * Sends a DegradeModeIndication via Ethernet
   * @param indication Use of this method is restricted to certain indication types
   * @param xmlPayload Used directly as payload
   * @throws IOException
   * @throws IllegalDegradeModeIndicationException
   */
  public void sendDegradeModeIndicationToEthernet(
                DegradeModeIndication indication,
                byte[] clientIP,
                int clientPort,
                byte[] xmlPayload)
  throws IOException, IllegalDegradeModeIndicationException;

}
