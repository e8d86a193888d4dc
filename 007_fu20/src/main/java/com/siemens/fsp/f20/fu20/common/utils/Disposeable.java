package com.siemens.fsp.f20.fu20.common.utils;

/**
 * This interface is implemented by classes that can explicitly free their internal data.
 *
 */
public interface Disposeable {

  /**
   * Called when an object is no more needed and its internal data should be freed.
   */
  void dispose();

}
