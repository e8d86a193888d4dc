package com.siemens.fsp.f20.fu20.modelmanager.utils;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.plugin.ModelManagerPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * A design similar to {@link LinkedHashMap}; but keys and values that are {@link ConfigElement}s are stored as their
 * {@link ConfigElementID}s and resolved again through the attached model managers when read.
 * <p>
 * Attention:<br/>
 * 1. Problem in multi-thread environment is not taken into consideration currently<br/>
 */
public class LinkedConfigElemMap<K, V> implements Map<K, V> {

  /**
   * An entrySet class.
   * This class makes a surrogate for the entries in the inner map.
   */
  private final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
    /**
     * Backed directly by the inner map's entry set, so changes through this view write straight
     * into the map and all entries stay in identifier form.
     */
    private Set<Map.Entry<Object, Object>> _innerEntrySet;

    public EntrySet(Set<Map.Entry<Object, Object>> aElementIDEntrySet) {
      _innerEntrySet = aElementIDEntrySet;
    }

    @Override
    public void clear() {
      _innerEntrySet.clear();
    }

    @Override
    public boolean contains(Object o) {
      // Only the key of the given entry is compared; an entry whose value differs from the stored
      // one still counts as contained.
      if (getInnerEntryByEntry(o) != null) {
        return true;
      } else {
        return false;
      }
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {

      // make an iterator as the surrogate of the one in the inner list
      final Iterator<Map.Entry<Object, Object>> _innerIterator = _innerEntrySet.iterator();
      return new Iterator<Map.Entry<K, V>>() {
        @Override
        public boolean hasNext() {
          return _innerIterator.hasNext();
        }

        @Override
        public Map.Entry<K, V> next() {
          Map.Entry<Object, Object> innerEntry = _innerIterator.next();
          if (innerEntry != null) {
            // Each entry is resolved again on every call, so with a model manager attached a
            // stored identifier comes back as its loaded ConfigElement.
            K key = getConfigElementOrKey(innerEntry.getKey());
            V value = getConfigElementOrValue(innerEntry.getValue());
            // A detached copy is returned: setValue on it never reaches the inner map.
            return new AbstractMap.SimpleEntry<K, V>(key, value);
          }
          else return null;
        }

        @Override
        public void remove() {
          _innerIterator.remove();
        }
      };
    }

    @Override
    public boolean remove(Object o) {
      Map.Entry<Object, Object> innerEntry = getInnerEntryByEntry(o);
      // Removal goes by key only, so a given entry with a different value still removes the stored
      // one.
      if (innerEntry != null) return _innerEntrySet.remove(innerEntry);
      else return false;
    }

    @Override
    public int size() {
      return _innerEntrySet.size();
    }

    /**
     * Get an inner entry by the key of the given entry
     */
    @SuppressWarnings("unchecked")
    private Map.Entry<Object, Object> getInnerEntryByEntry(Object aEntry) {
      if (aEntry instanceof Map.Entry) {
        Map.Entry<Object, Object> entry = (Map.Entry<Object, Object>)aEntry;
        // The key is turned into an identifier the same way put does it, otherwise a ConfigElement
        // key would never match its stored ID.
        Object key = getConfigElementIDOrObject(entry.getKey(), _convertKey);
        return getInnerEntryByKey(key);
      }else {
        return null;
      }
    }

    /**
     * Get an entry by a key
     */
    private Map.Entry<Object, Object> getInnerEntryByKey(Object aKey) {
      // get stored element by id
      Map.Entry<Object, Object> foundEntry = null;
      // Linear scan over all entries, so contains and remove on the entry set cost O(n) rather
      // than a hash lookup.
      for (Map.Entry<Object, Object> entry : _innerMap.entrySet()) {
        // A null key never matches, so an entry stored under a null key cannot be found or removed
        // through this view.
        if (aKey != null && aKey.equals(entry.getKey())) {
          foundEntry = entry;
          break;
        }
      }

      return foundEntry;
    }
  }

  /**
   * A CEIDProvider extension of {@link Set } interface
   */
  private final class KeySet extends AbstractSet<K> implements CEIDProvider {
    /**
     * Holds the live key set of the inner map; removing from it removes the whole mapping.
     */
    private Set<Object> _innerKeySet = null;

    public KeySet(Set<Object> aElementIDSet) {
      _innerKeySet = aElementIDSet;
    }

    @Override
    public void clear() {
      _innerKeySet.clear();
    }

    @Override
    public boolean contains(Object o) {
      // A ConfigElement argument is turned into its identifier before lookup, so elements and IDs
      // both match the same stored key.
      return _innerKeySet.contains(getConfigElementIDOrObject(o, _convertKey));
    }

    @Override
    public final Collection<ConfigElementID> getAllIDs() {
      // Fails the assertion if any key is neither an identifier nor a ConfigElement, e.g. when key
      // conversion is off and plain objects are stored.
      return wrapCollection(_innerKeySet);
    }

    @Override
    public Iterator<K> iterator() {
      // make an iterator as the surrogate of the one in the inner list
      final Iterator<Object> _innerIterator = _innerKeySet.iterator();
      return new Iterator<K>() {
        @Override
        public boolean hasNext() {
          return _innerIterator.hasNext();
        }

        @Override
        public K next() {
          return getConfigElementOrKey(_innerIterator.next());
        }

        @Override
        public void remove() {
          _innerIterator.remove();
        }
      };
    }

    @Override
    public boolean remove(Object o) {
      return _innerKeySet.remove(getConfigElementIDOrObject(o, _convertKey));
    }

    @Override
    public int size() {
      return _innerKeySet.size();
    }
  }

  /**
   * A CEIDProvider extension of {@link Collection } interface
   */
  private final class Values extends AbstractCollection<V> implements CEIDProvider {
    /**
     * Holds the live values view of the inner map; removing a value drops its whole mapping.
     */
    private Collection<Object> _innerValues = null;

    public Values(Collection<Object> aInnerValueSet) {
      _innerValues = aInnerValueSet;
    }

    @Override
    public void clear() {
      _innerValues.clear();
    }

    @Override
    public boolean contains(Object o) {
      return _innerValues.contains(getConfigElementIDOrObject(o, _convertValue));
    }

    @Override
    public final Collection<ConfigElementID> getAllIDs() {
      return wrapCollection(_innerValues);
    }

    @Override
    public Iterator<V> iterator() {
      // make an iterator as the surrogate of the one in the inner list
      final Iterator<Object> _innerIterator = _innerValues.iterator();
      return new Iterator<V>() {
        @Override
        public boolean hasNext() {
          return _innerIterator.hasNext();
        }

        @Override
        public V next() {
          return getConfigElementOrValue(_innerIterator.next());
        }

        @Override
        public void remove() {
          _innerIterator.remove();
        }
      };
    }

    @Override
    public boolean remove(Object o) {
      // Removes only the first mapping, in insertion order, whose value equals the identifier.
      return _innerValues.remove(getConfigElementIDOrObject(o, _convertValue));
    }

    @Override
    public int size() {
      return _innerValues.size();
    }
  }


  /**
   * transform the objects to a flat list containing only {@link ConfigElementID } for use by the CEIDProvider methods
   */
  private static final Collection<ConfigElementID> wrapCollection(Collection<?> collection) {
    // Copies into a fresh list, so the returned IDs do not follow later changes to the map.
    Collection<ConfigElementID> identifiers = new LinkedList<ConfigElementID>();

    for (Object entry : collection) {
      if (entry instanceof ConfigElementID) {
        identifiers.add((ConfigElementID) entry);
      } else if (entry instanceof ConfigElement) {
        identifiers.add(((ConfigElement) entry).getID());
      } else {
        // Assert.isTrue(false) throws, so a single foreign entry aborts the whole conversion.
        Assert.isTrue(false, "wrapCollection(): " +
                      "the collection contains an element that can not be converted to ConfigElementID");
      }
    }
    // Read-only so callers cannot mistake it for a view that writes back into the map.
    return Collections.unmodifiableCollection(identifiers);
  }

  /**
   * The logger static object for this class
   */
  protected static final Log LOGGER = LogFactory.getLog(ModelManagerPlugin.getDefault(),
                                                        LinkedConfigElemMap.class);

  /**
   * Fixed once the constructor has run; changing it later would leave keys stored in a form
   * lookups no longer convert to.
   */
  private boolean _convertKey = true; // key stored as IDs
  private boolean _convertValue = true; // value stored as IDs
  /**
   * Passed on to ConfigElementUtils.getElement when a stored key identifier is resolved.
   */
  private boolean _forceLoadingKey = true; // inner key loading option
  private boolean _forceLoadingValue = true; // inner value loading option
  /**
   * Insertion order is kept, as in LinkedHashMap; stores identifiers, never ConfigElements, while
   * the matching convert flag is set.
   */
  private Map<Object, Object> _innerMap = new LinkedHashMap<Object, Object>();
  private ModelManager _modelManagerKey = null; // the model manager which is attached for key resolution
  private ModelManager _modelManagerValue = null; // the model manager which is attached for value resolution

  /**
   * Constructor function for current class<br/>
   * Constructs an empty linked hash map with the same model manager attached for key and value resolution, and both
   * key and value will be loaded am forced way, by default.
   *
   * @param aModelManager
   *          {@code [in]} The model manager instance which will be used for key and value resolution if their loading options
   *          are set as true
   */
  public LinkedConfigElemMap(ModelManager aModelManager) {
    // Both convert flags are true, so keys and values that are ConfigElements get stored as
    // identifiers.
    this(aModelManager, null, true, true);
  }

  /**
   * Constructor function for current class<br/>
   * Constructs a linked hash map with the same model manager attached for key and value resolution, and both
   * key and value will be loaded am forced way, by default.
   *
   * @param aModelManager
   *          {@code [in]} The model manager instance which will be used for key and value resolution if their loading options
   *          are set as true
   * @param aMap
   *          {@code [in]} the elements will be put into current map
   */
  public LinkedConfigElemMap(ModelManager aModelManager, Map<? extends K, ? extends V> aMap) {
    this(aModelManager, aMap, true, true);
  }

  /**
   * Constructor function for current class<br/>
   * Constructs a linked hash map from the provided elements, with the same model manager attached for
   * key and value resolution, and specifies whether key and value are stored as identifiers.
   *
   * @param aModelManager
   *          {@code [in]} The model manager instance
   * @param aMap
   *          {@code [in]} The source elements stored in this collection as ConfigElementIDs
   * @param aConvertKey
   *          {@code [in]} The map key type matches {@link ConfigElement}
   * @param aConvertValue
   *          {@code [in]} The map value type matches {@link ConfigElement}
   */
  public LinkedConfigElemMap(ModelManager aModelManager, Map<? extends K, ? extends V> aMap,
                             boolean aConvertKey, boolean aConvertValue) {
    // One manager serves both key and value resolution.
    this(aModelManager, aModelManager, aMap, aConvertKey, aConvertValue);
  }

  /**
   * Constructor function for current class<br/>
   * Constructs a linked hash map from the provided elements, with separate model managers attached for
   * key and value resolution, and specifies whether key and value are stored as identifiers.
   *
   * @param aModelManagerKey
   *          {@code [in]} The model manager instance for key look up if possibly
   * @param aModelManagerValue
   *          {@code [in]} The model manager instance for value look up if possibly
   * @param aMap
   *          {@code [in]} The source elements stored in this collection as ConfigElementIDs
   * @param aConvertKey
   *          {@code [in]} The map key type matches {@link ConfigElement}
   * @param aConvertValue
   *          {@code [in]} The map value type matches {@link ConfigElement}
   */
  public LinkedConfigElemMap(ModelManager aModelManagerKey, ModelManager aModelManagerValue,
                             Map<? extends K, ? extends V> aMap,
                             boolean aConvertKey, boolean aConvertValue) {
    // The options must be set before putAll, because put reads the convert flags while storing.
    super();
    // assign the model managers
    _modelManagerKey = aModelManagerKey;
    _modelManagerValue = aModelManagerValue;
    // assign the configured options for key and value resolution
    _convertKey = aConvertKey;
    _convertValue = aConvertValue;
    // populate the inner map with the passed elements
    if (aMap != null && !aMap.isEmpty()) {
      // A null or empty source map leaves this map empty.
      putAll(aMap);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void clear() {
    _innerMap.clear();

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean containsKey(Object key) {
    // Tries the raw key first, so a caller holding the identifier already gets a hit without
    // conversion.
    if (_innerMap.containsKey(key) || _innerMap.containsKey(getConfigElementIDOrObject(key, _convertKey))) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean containsValue(Object value) {
    // Uses the value's own lookup, so this is a linear scan over all values.
    if (_innerMap.containsValue(value) || _innerMap.containsValue(getConfigElementIDOrObject(value, _convertValue))) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    // A new view is built on every call, each backed by the same inner map.
    return new EntrySet(_innerMap.entrySet());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public V get(Object key) {
    // loading/casting process will be done by getConfigElementOrValue
    return getConfigElementOrValue(_innerMap.get(getConfigElementIDOrObject(key, _convertKey)));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isEmpty() {
    return _innerMap.isEmpty();
  }

  /**
   * current getter for property _forceLoadingKey
   */
  public boolean isForceLoadingKey() {
    return _forceLoadingKey;
  }

  /**
   * current getter for property _forceLoadingValue
   */
  public boolean isForceLoadingValue() {
    return _forceLoadingValue;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Set<K> keySet() {
    return new KeySet(_innerMap.keySet());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public V put(K key, V value) {
    // Returns the previous value resolved to a ConfigElement, or null if the key was unmapped.
    return getConfigElementOrValue(_innerMap.put(getConfigElementIDOrObject(key, _convertKey), getConfigElementIDOrObject(value, _convertValue)));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void putAll(Map<? extends K, ? extends V> m) {
    // Goes through put one entry at a time so each key and value is converted the same way.
    Iterator<? extends Map.Entry<? extends K, ? extends V>> iterator = m.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<? extends K, ? extends V> e = iterator.next();
      put(e.getKey(), e.getValue());
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public V remove(Object key) {
    // A ConfigElement key is turned into its ID first, so the element and its identifier remove
    // the same mapping.
    return getConfigElementOrValue(_innerMap.remove(getConfigElementIDOrObject(key, _convertKey)));
  }

  /**
   * The setter of property <b>_forceLoadingKey</b><br/>
   *
   * @param aForceLoadingKey
   *          {@code [in]} The boolean value which indicates how the key ConfigElement will be loaded from Model Manager
   */
  public void setForceLoadingKey(boolean aForceLoadingKey) {
    _forceLoadingKey = aForceLoadingKey;
  }

  /**
   * The setter of property <b>_forceLoadingValue</b><br/>
   *
   * @param aForceLoadingValue
   *          {@code [in]} The boolean value which indicates how the value ConfigElement will be loaded from Model Manager
   */
  public void setForceLoadingValue(boolean aForceLoadingValue) {
    _forceLoadingValue = aForceLoadingValue;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int size() {
    return _innerMap.size();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Collection<V> values() {
    return new Values(_innerMap.values());
  }


  /**
   * Get the ConfigElementID if the given object is {@link ConfigElement }; otherwise simply the given object is returned
   */
  protected Object getConfigElementIDOrObject(Object ceOrO, boolean aConvert) {
    // With conversion off the object is stored as given even when it is a ConfigElement.
    return aConvert ?
        (ceOrO instanceof ConfigElement ? ((ConfigElement) ceOrO).getID() : ceOrO) : ceOrO;
  }

  /**
   * Get the loaded ConfigElement if the given key is {@link ConfigElementID }; otherwise simply the given object is
   * returned
   */
  @SuppressWarnings("unchecked")
  protected K getConfigElementOrKey(Object ceidOrO) {
    // Only identifiers are resolved; anything else, including null, is passed through unchanged.
    if (_convertKey && ceidOrO instanceof ConfigElementID) {
      ConfigElementID id = (ConfigElementID) ceidOrO;
      // get ConfigElement object efficiently
      ConfigElement ce = ConfigElementUtils.getElement(id, _modelManagerKey, _forceLoadingKey);
      // cast to proper type
      return (K) ce;
    } else {
      return (K) ceidOrO;
    }
  }

  /**
   * Get the loaded ConfigElement if the given value is {@link ConfigElementID }; otherwise simply the given object is
   * returned
   */
  @SuppressWarnings("unchecked")
  protected V getConfigElementOrValue(Object ceidOrO) {
    // Also used on the result of put and remove, so returned old values come back resolved as
    // well.
    if (_convertValue && ceidOrO instanceof ConfigElementID) {
      ConfigElementID id = (ConfigElementID) ceidOrO;
      // get ConfigElement object efficiently
      ConfigElement ce = ConfigElementUtils.getElement(id, _modelManagerValue, _forceLoadingValue);

      return (V) ce;
    } else {
      return (V) ceidOrO;
    }
  }
  
  protected boolean getConvertKey(){
	  return _convertKey;
  }
  
  protected boolean getConvertValue(){
	  return _convertValue;
  }
  
  /**
   * Exposes the live inner map holding identifiers; writes to it bypass conversion.
   */
  protected Map<Object, Object> getInnerMap(){
	  return _innerMap;
  }
}
