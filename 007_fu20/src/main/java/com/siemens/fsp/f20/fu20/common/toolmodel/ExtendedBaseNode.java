package com.siemens.fsp.f20.fu20.common.toolmodel;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * This class provides further storage capabilities for the <code>BaseNode</code>. It allows storing of arbitrary
 * informations in a simple key-value store.
 *
 */
public class ExtendedBaseNode extends BaseNode implements ModelDetailStore {

  /**
   * Keys must be non-null; values may be null, so get returning null does not tell a missing key
   * from a stored null.
   */
  private Map<String, Object> _dataStore = new HashMap<String, Object>();

  /**
   * Creates a new ExtendedBaseNode for the specified object.
   *
   * @param obj
   *          the object for this node, never <code>null</code>
   *
   */
  public ExtendedBaseNode(final Object obj) {
    super(obj);
  }

  /**
   * Creates a new ExtendedBaseNode for the specified object and with the passed child comparator.
   *
   * @param obj
   *          the object for this node, never <code>null</code>.
   * @param comparator
   *          the child comparator to use.
   */
  public ExtendedBaseNode(final Object obj, final Comparator<BaseNode> comparator) {
    super(obj, comparator);

  }

  @Override
  public void store(final String key, final Object object) {
    Assert.isNotNull(key);
    _dataStore.put(key, object);
  }

  @Override
  public Object get(final String key) {
    return _dataStore.get(key);
  }

  @Override
  public void clear() {
    _dataStore.clear();
  }

  /**
   * exports the internal data store for further processing (e.g. to assign it to another node)
   *
   * @return the extended node information
   */
  public Map<String, Object> exportDataStore() {
    // The live map is returned, so changes by the caller show up in this node's store.
    return _dataStore;
  }

  /**
   * imports extended node information from another node
   *
   * @param dataStore
   *          the entries to add to this node's data store
   */
  public void importDataStore(final Map<String, Object> dataStore) {
    // Entries are merged, not replaced: existing keys not in the passed map stay, and equal keys
    // are overwritten.
    _dataStore.putAll(dataStore);
  }

}
