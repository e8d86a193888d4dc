package com.siemens.fsp.turia.i18n.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * A registry which counts how often an object was registered or obtained
 * under a name.
 * 
 * 
 * @param <O>
 *            the object which is registered
 */
class CountedRegistry <O> {

	/**
	 * Keyed by name. Each entry keeps one object plus a counter that both put and obtain raise.
	 */
	private final Map<String, CountedRegistryItem<O>> registry =
	    new HashMap<String, CountedRegistryItem<O>>();

	/**
	 * Retrieves an object by the given <code>name</code>. If no object is
	 * registered under the given name, <code>null</code> will be returned.
	 * 
	 * @param name
	 *            of the object to look up.
	 * 
	 * @return the associated object.
	 */
	O get(String name) {

		CountedRegistryItem<O> item = getItem(name);

		// Unlike obtain, a lookup here leaves the counter unchanged.
		return (item != null) ? item.getItem() : null;
	}

	/**
	 * Retrieves an object by the given name and increments its counter. If no
	 * object is registered under the given name, <code>null</code> will be
	 * returned. If no object could be found, the counter will not be
	 * incremented.
	 * 
	 * @param name
	 *            of the object to look up.
	 * 
	 * @return the associated object.
	 */
	O obtain(String name) {

		CountedRegistryItem<O> item = getItem(name);

		if (item != null) {
			item.incrementCounter();
		}

		return (item != null) ? item.getItem() : null;
	}

	/**
	 * Ties an object to the given <code>name</code>.
	 * 
	 * @param name
	 *            the internal name for the object.
	 * @param object
	 *            the associated object.
	 * 
	 * @return the associated object.
	 */
	O put(String name, O object) {

		// Null objects are refused, so a null from get, obtain or remove always means the name is
		// absent.
		if (object == null) {
			throw new IllegalArgumentException("object==null");
		}

		CountedRegistryItem<O> item = getItem(name);

		if (item == null) {
			// A new entry starts at counter 1. Example: put gives 1, a second put gives 2, obtain
			// gives 3. Each remove lowers the counter, and the entry is dropped once it reaches 0
			// or less.
			item = new CountedRegistryItem<O>(object);
			registry.put(name, item);
		} else if (!object.equals(item.getItem())) {
			throw new IllegalArgumentException("Key already used! " + name);
		} else
		// Registering the same object again under the same name only raises
		// its counter, so it stays registered until it has been removed as
		// often.
		{
			item.incrementCounter();
		}

		return item.getItem();
	}

	/**
	 * Unregisters an object from the given <code>name</code>.
	 * 
	 * The object will be removed from the list if the registryCounter reaches
	 * the value 0.
	 * 
	 * @param name
	 *            of the object to unregister for.
	 * 
	 * @return the associated object.
	 */
	O remove(String name) {

		CountedRegistryItem<O> item = getItem(name);

		// The object is still returned after its entry is dropped. An unknown or null name returns
		// null and changes nothing.
		if ((item != null) && (item.decrementCounter() <= 0)) {
			registry.remove(name);
		}

		return (item != null) ? item.getItem() : null;
	}

	/**
	 * Removes <b>all</b> items from this registry.
	 */
	void removeAll() {

		registry.clear();
	}

	/**
	 * Obtains an object, which represents an item in the registry by a given
	 * name.
	 * 
	 * @param name
	 *            of the object to look up.
	 * 
	 * @return the registry item, or <code>null</code>.
	 */
	private CountedRegistryItem<O> getItem(String name) {

		// A null name is treated as absent rather than passed to the map.
		CountedRegistryItem<O> item = (name != null)
		    ? registry.get(name)
		    : null;

		return item;
	}

	/**
	 * An inner (non-static) class, so each item holds a reference to its registry. The counter is
	 * a plain int and has no synchronization.
	 */
	class CountedRegistryItem<OI> {

		private int _counter;
		private OI _item;

		CountedRegistryItem(OI item) {

			_item = item;
			_counter = 1;
		}

		OI getItem() {

			return _item;
		}

		int incrementCounter() {

			return ++_counter;
		}

		int decrementCounter() {

			return --_counter;
		}
	}
}
