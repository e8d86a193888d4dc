package com.siemens.fsp.turia.communication.serial.lowlevel;

import com.siemens.fsp.turia.communication.core.lowlevel.LowLevelPortAccessor;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

/**
 * Additional accessor interface for serial ports.
 */
public interface LowLevelSerialPortAccessor extends LowLevelPortAccessor {

  /**
   * Sets the state of the data terminal ready line.
   *
   * @param active true for active (on), false for inactive (off).
   */
  void setDTR(boolean active);

  /**
   * Sets the state of the request to send line.
   *
   * @param active true for active (on), false for inactive (off).
   */
  void setRTS(boolean active);

  /**
   * Returns the current state of the Clear to Send line.
   *
   * @return true for active (on), false for inactive (off).
   */
  boolean getCTS();

  /**
   * Returns the current state of the Data Set Ready line.
   *
   * @return true for active (on), false for inactive (off).
   */
  boolean getDSR();

  /**
   * Returns the current state of the Ring Indicator line.
   *
   * @return true for active (on), false for inactive (off).
   */
  boolean getRI();

  /**
   * Returns the current state of the Request to Send line.
   *
   * @return true for active (on), false for inactive (off).
   */
  boolean getRTS();

  /**
   * Returns the number of stop bits of the port.
   *
   * @return the number of stop bits
   */
  int getStopBits();

  /**
   * Returns the number of data bits of the port.
   *
   * @return the number of data bits (5, 6, 7, 8).
   */
  int getDataBits();

  /**
   * Returns the used parity of the port.
   *
   * @return the used parity (between 0 and 4).
   */
  int getParity();

  /**
   * Sets the baud rate of the serial port.
   *
   * @param newBaudRate the desired baud rate
   * @throws TuriaCommException if port config cannot be modified
   */
  void setBaudRate(int newBaudRate) throws TuriaCommException;
  
}
