/*
 * Adapts a gnu.io SerialPort to the serial accessor interface. Line-state and framing getters and
 * setters delegate to the port, and setBaudRate rewrites the port parameters while keeping the
 * current data bits, stop bits and parity. setPortParameters is handed to the owning
 * SerialCommunicatorImpl. acquire and release guard an exclusive-session flag under this object's
 * monitor, granting a session only when none is held and the provider and response handler are
 * idle. close drops every reference, after which any delegating call throws NullPointerException.
 */
package com.siemens.fsp.turia.communication.serial.lowlevel.impl;

import com.siemens.fsp.turia.communication.core.impl.RequestProvider;
import com.siemens.fsp.turia.communication.core.impl.ResponseHandler;
import com.siemens.fsp.turia.communication.core.lowlevel.LowLevelSession;
import com.siemens.fsp.turia.communication.core.lowlevel.internal.LowLevelSessionInternal;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.plugin.CommunicationPlugin;
import com.siemens.fsp.turia.communication.plugin.CommunicationResourceKeys;
import com.siemens.fsp.turia.communication.serial.impl.SerialCommunicatorImpl;
import com.siemens.fsp.turia.communication.serial.lowlevel.LowLevelSerialPortAccessor;

import gnu.io.SerialPort;
import gnu.io.UnsupportedCommOperationException;

import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Container for the low level serial port accessor.
 */
public class LowLevelSerialPortAccessorImpl implements LowLevelSerialPortAccessor {

  /**
   * The maximum baud rate, if one intends to change the speed of the port.
   */
  private static final int MAX_BAUD_RATE = 115200;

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
   * The container, containing the serial port instance.
   */
  private SerialCommunicatorImpl _serialComm;

  /**
   * Constructor.
   *
   * @param serialComm the serial communication extension
   * @param serialPort the original serial port
   * @param provider the request provider
   * @param responseHandler the response handler
   */
  public LowLevelSerialPortAccessorImpl(SerialCommunicatorImpl serialComm, 
      SerialPort serialPort,
      RequestProvider provider,
      ResponseHandler responseHandler) {
    _serialComm = serialComm;
    _port = serialPort;
    _provider = provider;
    _responseHandler = responseHandler;
  }

  @Override
  public void close() {
    // Drops all four references, so every later call that reaches the port, provider, handler or
    // communicator throws NullPointerException.
    _serialComm = null;
    _port = null;
    _provider = null;
    _responseHandler = null;
  }

  @Override
  public void setDTR(boolean active) {
    _port.setDTR(active);
  }

  @Override
  public void setRTS(boolean active) {
    _port.setRTS(active);
  }

  @Override
  public boolean getCTS() {
    // The RXTX port reports line states through is-prefixed queries, which these getters map one
    // to one.
    return _port.isCTS();
  }

  @Override
  public boolean getDSR() {
    return _port.isDSR();
  }

  @Override
  public boolean getRI() {
    return _port.isRI();
  }

  @Override
  public boolean getRTS() {
    return _port.isRTS();
  }

  @Override
  public int getStopBits() {
    return _port.getStopBits();
  }

  @Override
  public int getDataBits() {
    return _port.getDataBits();
  }

  @Override
  public int getParity() {
    return _port.getParity();
  }
  
  @Override
  public void setBaudRate(int newBaudRate) throws TuriaCommException {
    // The rate must divide 115200 exactly, checked with integer division, and Assert.isLegal
    // throws IllegalArgumentException otherwise. For 9600, 115200/9600 = 12 and 12*9600 = 115200,
    // so it passes. For 10000, the quotient is 11 and 11*10000 = 110000, so it fails. Any rate
    // above 115200 gives 0 and fails, and 0 throws ArithmeticException.
    Assert.isLegal((MAX_BAUD_RATE / newBaudRate) * newBaudRate == MAX_BAUD_RATE,
        "Specified an illegal baud rate!");
    
    try {
      // Current data bits, stop bits and parity are read back from the port, so only the speed
      // changes.
      _port.setSerialPortParams(newBaudRate, getDataBits(), getStopBits(), getParity());
    }
    catch (UnsupportedCommOperationException e) {
      // The library's UnsupportedCommOperationException is replaced by a localized
      // TuriaCommException, and the original exception is not passed on.
      throw new TuriaCommException(
          CommunicationPlugin.getDefault().getI18NTextFactory().
            createResolvable(CommunicationResourceKeys.EXC_PORT_SET_FAILED)) {
        
        private static final long serialVersionUID = 1L;
      };
    }    
  }

  @Override
  public void setPortParameters(Map<String, ?> parameters) throws TuriaCommException {
    // Configuration from a parameter map is handled by the communicator that owns the port.
    _serialComm.configurePort(parameters);
  }

  @Override
  public LowLevelSession acquireLowLevelSession() throws TuriaCommException {
    // Check-then-set of the flag runs under the monitor, so only one caller at a time can win the
    // session.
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

      // Reached only when both checks pass, so a refusal never changes the flag.
      _lockAcquired = true;
      
      // The session's id is the port name.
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
        // The flag is cleared before the cast, so a session object of another type gets a
        // ClassCastException with the flag already released.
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
  public void sendBreak(int duration) {
    // The duration is passed unchanged to the port's break call.
    _port.sendBreak(duration);
  }

}
