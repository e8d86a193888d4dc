package com.siemens.fsp.f20.fu20.common.toolmodel;

/**
 * This interface defines methods for additional key-value data storage in tool model elements.
 *
 */
public interface ModelDetailStore {

  /**
   * stores an object in the data store under the specified key
   *
   * @param key
   *          the key specifying the stored object
   * @param object
   *          the object to save
   */
  void store(String key, Object object);

  /**
   * gets the stored object from the storage
   *
   * @param key
   *          the key specifying the stored object
   * @return the stored object
   */
  Object get(String key);

  /**
   * clears the internal data storage
   */
  void clear();
}
