package com.siemens.fsp.f20.fu20.modelmanager.utils;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.core.runtime.Assert;

/**
 * Provider of ConfigElements from the local ModelManager, cached through weak references.
 * <br><br>
 * Gets the {@link ConfigElement} from the local {@link ModelManager} each time
 * the {@link #getElement()} method is invoked.
 * 
 */
public final class ConfigElementStore implements Comparable<ConfigElementStore> {
	
	/**
	 * Cache for ConfigElementStore weak references.
	 */
	private static final Map<ConfigElementID, WeakReference<ConfigElementStore>> CACHE = new WeakHashMap<ConfigElementID, WeakReference<ConfigElementStore>>();
	
	/**
	 * Returns a ConfigElementStore instance for the passed ConfigElement. A new instance will only
	 * be created, if there is no corresponding instance of ConfigElementStore in the cache.
	 * 
	 * @param element The ConfigElement for which to retrieve the corresponding ConfigElementStore instance.
	 * @param modelManager ModelManager for loading configuration elements.
	 * 
	 * @return The ConfigElementStore instance corresponding to the passed ConfigElement.
	 */
	public static final ConfigElementStore getConfigElementStore(final ConfigElement element, final ModelManager modelManager) {
		
		// Elements that share an ID share one store instance for as long as that instance is still
		// strongly reachable somewhere.
		ConfigElementID key = element.getID();
		// Keys are held weakly and values through WeakReference, so an entry may be present with a
		// value that has already been collected; that is handled below.
		WeakReference<ConfigElementStore> weakReference = CACHE.get(key);
		
		ConfigElementStore elementStore = null;
		
		if (null != weakReference) {
			elementStore = weakReference.get();
		}
		
		if (null == elementStore) {
			elementStore = new ConfigElementStore(element, modelManager);
			// Static cache with no synchronisation; calls from several threads at once can create
			// duplicate stores for the same ID.
			CACHE.put(key, new WeakReference<ConfigElementStore>(elementStore));
		}
		
		return elementStore;
	}
	
	/**
	 * Identifier of the stored configuration element.
	 */
	private ConfigElementID _identifier = null;
	
	/**
	 * ModelManager for loading configuration elements.
	 */
	private ModelManager _modelManager = null;
	
	/**
	 * Creates an empty storage without any references.
	 */
	private ConfigElementStore() {
	}
	
	/**
	 * Creates a storage for the identifier of the passed element.
	 * 
	 * @param element The identified element for which to store the identifier.
	 * @param aModelManager ModelManager for loading configuration elements.
	 */
	private ConfigElementStore(
			final ConfigElement element, final ModelManager aModelManager) {
		
		// Checked here because the factory method above has already called element.getID(), so a
		// null element fails there first.
		Assert.isNotNull(element);
		Assert.isNotNull(aModelManager);
		
		_identifier = element.getID();
		_modelManager = aModelManager;
	}
	
	/**
	 * Compares this ConfigElementStore to another ConfigElementStore and returns
	 * the result of the comparison. The different ConfigElementStore are compared by
	 * the stored ConfigElement Identifiers.
	 * 
	 * @param other The other ConfigElementStore to which this ConfigElementStore is
	 * to compare.
	 * 
	 * @return Compare result (see {@link Comparable#compareTo(Object)}).
	 */
	public int compareTo(ConfigElementStore other) {

		int compareToValue = 0;
		
		if (other != null) {
			
			// Ordering is by identifier only; a null other counts as equal, giving 0.
			compareToValue = this._identifier
					.compareTo(other._identifier);
		}
		return compareToValue;
	}

	/**
	 * Compares this ConfigElementStore to another ConfigElementStore and returns
	 * true, if both ConfigElementStore are equal.
	 * 
	 * @param other The other ConfigElementStore to which this ConfigElementStore is
	 * to compare.
	 * 
	 * @return Compare result (see {@link Object#equals(Object
	 *         obj)}).
	 */
	public boolean equals(Object other) {
		
		// Equality and hashCode both use only the identifier, so stores built with different
		// ModelManagers but the same ID are equal.
		if ((other instanceof ConfigElementStore)
				&& (_identifier.equals(((ConfigElementStore) other)._identifier))) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Returns a collection instance wrapping around the stored 
	 * ConfigElement.
	 * 
	 * @return The wrapping collection instance.
	 */
	public Collection<ConfigElement> getConfigElementCollection() {
	    return CollectionUtils.singleton(this._modelManager, this._identifier);
	}
	
	/**
	 * Returns the loaded configuration element without forcing loading.
	 * 
	 * @return The stored configuration element or 'null' if the identifier could
	 * not be loaded.
	 */
	public ConfigElement getElement() {
		// Unlike ConfigElemCollection, which forces loading by default, this getter does not force
		// loading.
		return getElement(false);
	}

	/**
	 * Returns the loaded configuration element.
	 * 
	 * @param forceLoading Indicates whether loading should be forced.
	 * 
	 * @return The stored configuration element or 'null' if the identifier could
	 *         not be loaded.
	 */
	public ConfigElement getElement(final boolean forceLoading) {
		
		return ConfigElementUtils.getElement(_identifier, _modelManager, forceLoading);
	}
	
	/**
	 * Creates the hash code for the configuration element store based on the
	 * element identifier of this store.
	 * 
	 * @return The hash code resulting from the hash code of this store.
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		
		final int prime = 31;
		int result = 1;
		
		// With the usual prime 31 and a start of 1, the hash is 31 + the identifier hash, or 31
		// when the identifier is null.
		result = prime * result + ((_identifier == null) ? 0 : _identifier.hashCode()); 
		
		return result;
	}
	
	/**
	 * Returns the string representation of this object appending its identifier. 
	 * 
	 * @return The appended string representation.
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		
		StringBuilder stringResult = new StringBuilder(super.toString()).append(" (identifier:").append(_identifier).append(")");
		
		return stringResult.toString();
	}
}
