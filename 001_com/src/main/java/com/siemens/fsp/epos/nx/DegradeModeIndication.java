package com.siemens.fsp.epos.nx;

/**
 * One received degrade mode message: what it signals, who sent it and over which reader it came
 * in.
 */
public interface DegradeModeIndication {

  /**
   * @return the type of the degrade mode indication.
   */
  public abstract DegradeModeIndicationType getIndicationType();

  /**
   * @return the originator's (/sender's) host identifier.
   */
  public abstract int getOriginatorsHostId();
  
  /**
   * @return The reader type that has received the DegradeModeIndication
   */
  public abstract DegradeModeReaderType getReceivingReaderType();
}
