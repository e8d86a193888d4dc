package com.siemens.fsp.f20.fu20.common.sp.model;

import com.siemens.fsp.f20.fu20.common.toolmodel.ModelDetailStore;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Data store for the view model Store additional data to a key value pair inside the view model.
 */
public class ModelDetailStoreImpl implements ModelDetailStore {
  /**
   * Data store
   */
  private Map<String, Object> _dataStore = new HashMap<>();

  /**
   * {@inheritDoc}
   * @see com.siemens.fsp.f20.fu20.common.toolmodel.ModelDetailStore#store(java.lang.String, java.lang.Object)
   */
  @Override
  public void store(String key, Object value) {
    // Null keys are rejected, while null values are stored and then read back the same as a
    // missing key.
    Assert.isNotNull(key);
    _dataStore.put(key, value);
  }

  /**
   * {@inheritDoc}
   * @see com.siemens.fsp.f20.fu20.common.toolmodel.ModelDetailStore#get(java.lang.String)
   */
  @Override
  public Object get(String key) {
    return _dataStore.get(key);
  }

  /**
   * {@inheritDoc}
   * @see com.siemens.fsp.f20.fu20.common.toolmodel.ModelDetailStore#clear()
   */
  @Override
  public void clear() {
    _dataStore.clear();
  }

  /**
   * Getter of the detailStore
   * @return All data inside this store
   */
  public Map<String, Object> exportDataStore() {
    // The internal map itself is returned, so changes through it act on this store.
    return _dataStore;
  }

  /**
   * Set the new data inside the data store
   * @param dataStore Map of all new data inside this store
   */
  public void importDataStore(Map<String, Object> dataStore) {
    // Entries are merged, not replaced: existing keys not in the given map are kept, and equal
    // keys take the new value.
    _dataStore.putAll(dataStore);
  }

}
