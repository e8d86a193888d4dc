package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * Base class for sliding windows. <br>
 * The class contains some members and methods for buffer handling which are required in all sliding windows.
 */
public class SlidingWindow {

  /** first valid sequence id */
  private int firstValidSequenceID;

  /** current window size */
  private int currentSize;

  /** Logger */
  protected Logger myLogger = Logging.getLogger(NX.class.getName());

  /** the reset sequence ID */
  protected static final int RESET_SEQUENCEID = 0;

  /** the initial SequenceID */
  public static final int INITIAL_SEQUENCEID = 1;

  /**
   * Constructor.
   */
  SlidingWindow() {
  }

  /**
   * Gets the current size.
   * @return Returns the current size.
   */
  protected int getCurrentSize() {
    return currentSize;
  }

  /**
   * Gets the first valid sequenceID.
   * @return Returns the first valid sequenceID.
   */
  protected int getFirstValidSequenceID() {
    return firstValidSequenceID;
  }

  /**
   * Sets the current size.
   * @param currentSize The current size to set.
   */
  protected void setCurrentSize(int currentSize) {
    this.currentSize = currentSize;
  }

  /**
   * Sets the first valid sequence id.
   * @param sequenceID The sequence id to set.
   */
  protected void setFirstValidSequenceID(int sequenceID) {
    this.firstValidSequenceID = sequenceID;
  }

  /**
   * Opens a closed window to a size of one.
   */
  void openWindowForProbe() {
    // Only a closed window (size zero or negative) is changed; an open window keeps its size.
    if (this.currentSize <= 0) {
      this.currentSize = 1;
    }
  }
  /**
   * check if sequenceID is INITIAL_SEQUENCEID
   */
  protected static boolean isInitialSequenceID(int sequenceID) {
    return (sequenceID == INITIAL_SEQUENCEID);
  }
  /**
   * check if it is a reset
   */
  protected static boolean isResetSequenceID(int sequenceID) {
    // Sequence id 0 marks a reset, distinct from the first real id 1.
    return (sequenceID == RESET_SEQUENCEID);
  }
}
