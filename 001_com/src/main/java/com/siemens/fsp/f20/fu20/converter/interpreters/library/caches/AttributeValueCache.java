package com.siemens.fsp.f20.fu20.converter.interpreters.library.caches;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Specific cache for the already evaluated attribute values, which retains the values for 1000 different configuration elements (LRU
 * strategy). The attribute values are stored in a map, which associates for each configuration element ID the secondary key and the
 * corresponding attribute value.
 * 
 * @param <K>
 *          Key attribute type identifying the attribute of a configuration element.
 * @param <V>
 *          Mapped value, which is stored inside the cache.
 */
public class AttributeValueCache<K, V> {
  /** Indicates whether the value of the cache is ordered after usage, used for cache LRU functionality. */
  private static final boolean CACHE_ACCESS_ORDER = true;
  /** Defines the maximum number of entities inside the cache, used for cache LRU functionality. */
  private static final int CACHE_CAPACITY = 1000;
  /** Defines the load factor for the cache (e.g. number of elements where cache size is increased). */
  private static final float CACHE_LOAD_FACTOR = 0.75f;
  /** Defines the number of expected keys for internal map. */
  private static final int KEY_COUNT = 4;

  /**
   * Specific cache compound key class.
   * 
   * @param <T>
   *          Generic type for secondary key.
   */
  public static class CompoundKey<T> {
    private ConfigElement _primaryKey = null;
    private T _secondaryKey = null;

    /**
     * Constructor for empty key pair.
     */
    public CompoundKey() {
      this(null, null);
    }

    /**
     * Constructor for specific key pair.
     * 
     * @param primaryKey
     *          Configuration element serving as primary key for cache lookup.
     * @param secondaryKey
     *          Secondary key, combined with primary key as compound key.
     */
    public CompoundKey(final ConfigElement primaryKey, final T secondaryKey) {
      _primaryKey = primaryKey;
      _secondaryKey = secondaryKey;
    }

    /**
     * Clears all elements of the compound key.
     */
    public void clear() {
      setPrimaryKey(null);
      setSecondaryKey(null);
    }

    /**
     * Returns the primary key.
     * 
     * @return Primary key instance.
     */
    public ConfigElement getPrimaryKey() {
      return _primaryKey;
    }

    /**
     * Returns the secondary key.
     * 
     * @return Secondary key instance.
     */
    public T getSecondaryKey() {
      return _secondaryKey;
    }

    /**
     * Indicates whether compound key is empty.
     * 
     * @return <code>true</code> if key is empty, i.e. primary and secondary key are not set. <code>false</code> if key is not empty.
     */
    public boolean isEmpty() {
      if ((getPrimaryKey() == null) && (getSecondaryKey() == null)) {
        return true;
      }
      return false;
    }

    /**
     * Sets the primary key.
     * 
     * @param primaryKey
     *          Configuration element to set as primary key.
     */
    public void setPrimaryKey(final ConfigElement primaryKey) {
      _primaryKey = primaryKey;
    }

    /**
     * Sets the secondary key.
     * 
     * @param secondaryKey
     *          Secondary key instance to set.
     */
    public void setSecondaryKey(final T secondaryKey) {
      _secondaryKey = secondaryKey;
    }
  }

  /**
   * Outer map is keyed by element ID, not by the element itself, so distinct element instances
   * with equal IDs share one cache entry; created lazily by getCache().
   */
  private Map<ConfigElementID, Map<K, V>> _cache = null;

  /**
   * Clears the complete content of the cache.
   */
  public void clear() {
    if (_cache != null) {
      // Each inner map is removed from the outer map before being cleared; afterwards the field is
      // reset to null so the next access builds a new LRU map.
      final Iterator<Map.Entry<ConfigElementID, Map<K, V>>> cacheIterator = _cache.entrySet().iterator();
      while (cacheIterator.hasNext()) {
        final Map.Entry<ConfigElementID, Map<K, V>> iteratorEntry = cacheIterator.next();
        cacheIterator.remove();
        iteratorEntry.getValue().clear();
      }
      _cache = null;
    }
  }

  /**
   * Indicates whether the cache stores the given key pair.
   * 
   * @param key
   *          Key pair to search for in cache.
   * @return <code>true</code> if cache contains key pair, otherwise <code>false</code>.
   */
  public boolean containsKey(final CompoundKey<K> key) {
    boolean keyInCache = false;
    // The primary key must be set; a null primary key or element leads to a NullPointerException.
    // The secondary key may be null because the inner map is a HashMap.
    if (getCache().containsKey(key.getPrimaryKey().getID())) {
      final Map<K, V> attribute2Value = getCache().get(key.getPrimaryKey().getID());
      keyInCache = attribute2Value.containsKey(key.getSecondaryKey());
    }
    return keyInCache;
  }

  /**
   * Returns the mapped cache value for the key pair.
   * 
   * @param key
   *          Key pair to search for in cache to return mapped cache value.
   * @return Cached value if key is present in cache, otherwise <code>null</code>.
   */
  public V get(final CompoundKey<K> key) {
    V cacheValue = null;
    // A cached null value and a missing key both return null; use containsKey to tell them apart.
    if (getCache().containsKey(key.getPrimaryKey().getID())) {
      final Map<K, V> attribute2Value = getCache().get(key.getPrimaryKey().getID());
      // Checking the inner map first is also what moves the element to the most recently used
      // position in the access-ordered outer map.
      if (attribute2Value.containsKey(key.getSecondaryKey())) {
        cacheValue = attribute2Value.get(key.getSecondaryKey());
      }
    }
    return cacheValue;
  }

  /**
   * Stores the given value in the cache for the key pair.
   * 
   * @param key
   *          Key pair to search for in cache to store value.
   * @param value
   *          Value instance, which shall be stored in cache for given key pair.
   */
  public void put(final CompoundKey<K> key, final V value) {
    Map<K, V> attribute2Value = null;
    // The first value for an element creates its inner map sized for about KEY_COUNT attributes;
    // later values reuse it. Inserting a 1001st element ID evicts the least recently used element
    // with all its attributes.
    if (getCache().containsKey(key.getPrimaryKey().getID())) {
      attribute2Value = getCache().get(key.getPrimaryKey().getID());
    } else {
      attribute2Value = new HashMap<K, V>(KEY_COUNT);
      getCache().put(key.getPrimaryKey().getID(), attribute2Value);
    }
    attribute2Value.put(key.getSecondaryKey(), value);
  }

  /**
   * Returns the internal cache content. If no cache exists so far, a new empty cache map is created with specific sizes.
   * 
   * @return Retrieved internal cache content and might also create cache.
   */
  private Map<ConfigElementID, Map<K, V>> getCache() {
    if (_cache == null) {
      // Access order makes get/containsKey refresh an entry's recency, giving LRU eviction instead
      // of insertion-order eviction.
      _cache = new LinkedHashMap<ConfigElementID, Map<K, V>>(CACHE_CAPACITY, CACHE_LOAD_FACTOR, CACHE_ACCESS_ORDER) {
        private static final long serialVersionUID = 1L;

        @Override
        protected boolean removeEldestEntry(final Map.Entry<ConfigElementID, Map<K, V>> eldest) {
          // Checked after each insertion, so the map holds at most CACHE_CAPACITY element IDs,
          // e.g. 1000; only the single eldest entry is dropped per insertion.
          if (size() > CACHE_CAPACITY) {
            return true;
          }
          return false;
        }
      };
    }
    return _cache;
  }
}
