/*
 * Wraps a gnu.io SerialPort to hand out one exclusive low-level session at a time, and passes DTR,
 * RTS and break control straight to the port. acquireLowLevelSession and releaseLowLevelSession
 * share the _lockAcquired flag and both lock this object's monitor. A session is granted only when
 * none is held and the request provider and response handler report no traffic. After close, calls
 * that use the port or provider throw NullPointerException.
 */
package com.siemens.fsp.turia.communication.serial.lowlevel;

import com.siemens.fsp.turia.communication.core.impl.RequestProvider;
import com.siemens.fsp.turia.communication.core.impl.ResponseHandler;
import com.siemens.fsp.turia.communication.core.lowlevel.LowLevelPortAccessor;
import com.siemens.fsp.turia.communication.core.lowlevel.LowLevelSession;
import com.siemens.fsp.turia.communication.core.lowlevel.internal.LowLevelSessionInternal;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.plugin.CommunicationPlugin;
import com.siemens.fsp.turia.communication.plugin.CommunicationResourceKeys;

import gnu.io.SerialPort;

import java.util.Map;

public class LowLevelSerialPortAccessor2 implements LowLevelPortAccessor {

    /**
   * Instance of the low level serial port.
   */
  private SerialPort _port;

  /**
   * The request provider.
   */
  private RequestProvider _provider;

  /**
   * The response handler.
   */
  private ResponseHandler _responseHandler;

  /**
   * Flag to indicate whether the lock is acquired.
   */
  private boolean _lockAcquired = false;

  /**
   * Constructor.
   *
   * @param serialPort the original serial port
   * @param provider the request provider
   * @param responseHandler the response handler
   */
  public LowLevelSerialPortAccessor2(SerialPort serialPort, 
      RequestProvider provider,
      ResponseHandler responseHandler) {
    _port = serialPort;
    _provider = provider;
    _responseHandler = responseHandler;
  }
  
  @Override
  public void close() {
    // Only the port and provider are dropped. A later acquire with no session held fails with
    // NullPointerException at the provider check.
    _port = null;
    _provider = null;
  }

  public void setDTR(boolean dtr) {
    _port.setDTR(dtr);
  }

  public void setRTS(boolean rts) {
    _port.setRTS(rts);
  }

  @Override
  public LowLevelSession acquireLowLevelSession() throws TuriaCommException {
    // Holding the monitor makes the flag check and the flag set one atomic step, so two threads
    // cannot both get a session.
    synchronized (this) {
      if (_lockAcquired) {
        throw new TuriaCommException(
            CommunicationPlugin.getDefault().getI18NTextFactory().
              createResolvable(CommunicationResourceKeys.EXC_SESSION_ALREADY_UNDERWAY)) {

          private static final long serialVersionUID = 1L;
        };
      } else if (_provider.isProcessingActive() || _responseHandler.isResponsesAwaited()) {
        throw new TuriaCommException(
            CommunicationPlugin.getDefault().getI18NTextFactory().
              createResolvable(CommunicationResourceKeys.EXC_REQUESTS_ACTIVE)) {

          private static final long serialVersionUID = 1L;
        };
      }

      // Set only after both checks pass, so a thrown refusal leaves the flag unchanged.
      _lockAcquired = true;
      
      // The port name serves as the session's id.
      return new LowLevelSessionInternal(_port.getName());
    }
  }

  @Override
  public void releaseLowLevelSession(LowLevelSession lock) throws TuriaCommException {
    synchronized (this) {
      if (!_lockAcquired) {
        throw new TuriaCommException(
            CommunicationPlugin.getDefault().getI18NTextFactory().
              createResolvable(CommunicationResourceKeys.EXC_NO_SESSION_UNDERWAY)) {

          private static final long serialVersionUID = 1L;
        };
      } else {
        // The passed session is not compared with the one handed out. It must be a
        // LowLevelSessionInternal, or a ClassCastException follows after the flag is already
        // cleared.
        _lockAcquired = false;
        ((LowLevelSessionInternal) lock).setId(null);
      }
    }
  }
  
  @Override
  public boolean isSessionActive() {
    return _lockAcquired;
  }

  @Override
  public void setPortParameters(Map<String, ?> parameters) throws TuriaCommException {
  }

  @Override
  public void sendBreak(int duration) {
    _port.sendBreak(duration);
  }

}
