package com.siemens.fsp.f20.fu20.modelmanager.utils;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.plugin.ModelManagerPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import org.eclipse.core.runtime.Assert;

/**
 * Base class for wrapping a collection of ConfigElementIDs and loading out of it the corresponding ConfigElements.
 * 
 * Some of the methods within this class use the term "ID" and mean a ConfigElementID.
 * 
 */
public abstract class ConfigElemCollection implements Collection<ConfigElement>, CEIDProvider {

	/**
	 * Wrapping Iterator that will return ConfigElements instead of ConfigElementIDs.
	 */
	public class IteratorImpl implements Iterator<ConfigElement> {

		/**
		 * The inner iterator for the ConfigElementIDs.
		 */
		private Iterator<ConfigElementID> _iterator;

		/**
		 * Constructor based on the inner iterator, which iterates over the ConfigElementIDs.
		 * 
		 * @param innerIterator The inner iterator.
		 */
		public IteratorImpl(Iterator<ConfigElementID> innerIterator) {

			_iterator = innerIterator;
		}

		/**
		 * Checks whether there are more ConfigElements in the underlying Collection. But it's possible that the
		 * underlying ConfigElementID can't be translated into a ConfigElement - in this case a call of next() will
		 * return null.
		 */
		public boolean hasNext() {

			return _iterator.hasNext();
		}

		/**
		 * Retrieves the next element from the underlying Collection. This is guaranteed to be a ConfigElement and not a
		 * ConfigElementID. The method may return null, if a ConfigElementID couldn't be resolved to a ConfigElement.
		 */
		public ConfigElement next() {

			ConfigElement element = null;

			do {
				// Skips IDs that resolve to null, but only while more IDs remain; if the last
				// remaining ID does not resolve, null is returned, so callers must still check for
				// null. Callers must check hasNext() first, because the inner iterator throws once
				// it runs out.
				element = getElementForId(_iterator.next());
			}
			// Because hasNext() only asks the ID iterator, it can report true even when every
			// remaining ID is unresolvable.
			while ((element == null)
					&& (hasNext()));

			return element;
		}

		/**
		 * Removes the current element by delegating to the inner iterator.
		 */
		public void remove() {

			// Removes the last ID consumed by next(), which may not match the element returned if
			// unresolvable IDs were skipped on the way.
			_iterator.remove();
		}
	}

	/**
	 * Logger instance for this class.
	 */
	protected static final Log LOGGER = LogFactory.getLog(ModelManagerPlugin.getDefault(), ConfigElemCollection.class);

	/**
	 * Indicates whether loading should be forced when accessing the ConfigElement collection.
	 */
	private boolean _forceLoading = true;

	/**
	 * The ModelManager instance used for element resolution.
	 */
	private ModelManager _modelManager;

	/**
	 * Constructor based on the ModelManager from which to retrieve the ConfigElement instances.
	 * 
	 * @param aModelManager The ModelManager instance to use.
	 */
	protected ConfigElemCollection(ModelManager aModelManager) {

		super();

		_modelManager = aModelManager;
	}

	/**
	 * Constructor based on a ModelManager and an initial collection of ConfigElements.
	 * 
	 * @param aModelManager The ModelManager instance to use.
	 * @param elements The initial collection of elements.
	 */
	protected ConfigElemCollection(ModelManager aModelManager, Collection<? extends ConfigElement> elements) {

		this(aModelManager);

		addAll(elements);
	}

	/**
	 * Constructor based on a ModelManager and an initial ConfigElement.
	 * 
	 * @param aModelManager The ModelManager instance to use.
	 * @param element The initial ConfigElement.
	 */
	protected ConfigElemCollection(ModelManager aModelManager, ConfigElement element) {

		this(aModelManager);

		add(element);
	}

	/**
	 * Adds the ConfigElementID of the passed ConfigElement to the collection.
	 * 
	 * @param configElement The ConfigElement to add.
	 * 
	 * @return True, if the collection has changed; false if the element is null or wasn't added.
	 */
	public boolean add(ConfigElement configElement) {

		boolean result = false;

		if (null == configElement) {
			LOGGER.error(".add: null configElement");
		}
		else {
			// Only the ID is stored; the element is loaded again from the ModelManager each time
			// it is iterated.
			result = add(configElement.getID());
		}

		return result;
	}

	/**
	 * Adds the passed ConfigElementID to the collection.
	 * 
	 * @param elementId The ConfigElementID to add.
	 * 
	 * @return True, if the collection has changed; false if the identifier is null or wasn't added.
	 */
	public boolean add(ConfigElementID elementId) {

		boolean result = false;

		if (null == elementId) {
			LOGGER.error(".add: null elementId");
		}
		else {
			result = getInnerCollection().add(elementId);
		}

		return result;
	}

	/**
	 * Adds the IDs of all ConfigElements of the passed collection to the inner collection. In case 'elements'
	 * implements the interface CEIDProvider, its IDs are added directly. This avoids redundant loading and conversion
	 * of ConfigElements.
	 * 
	 * @param elements The ConfigElements to add.
	 * 
	 * @return True, if the collection has changed.
	 */
	public boolean addAll(Collection<? extends ConfigElement> elements) {

		boolean result = false;

		if (elements instanceof CEIDProvider) {

			// Adding the provider's IDs directly avoids loading each element just to read its ID.
			Collection<ConfigElementID> elementIDs = ((CEIDProvider) elements).getAllIDs();
			result = getInnerCollection().addAll(elementIDs);

		}
		else {

			for (ConfigElement element : elements) {
				// Any single successful add is enough to report a change; a null element in the
				// collection throws here, since getID() is called on it.
				result |= add(element.getID());
			}
		}

		return result;
	}

	/**
	 * Adds all IDs of the passed collection to the inner collection.
	 * 
	 * @param elementIDs The IDs to add.
	 * 
	 * @return True, if the collection has changed.
	 */
	public boolean addAllIDs(Collection<ConfigElementID> elementIDs) {

		return getInnerCollection().addAll(elementIDs);
	}

	/**
	 * Removes all ConfigElementIDs from the collection.
	 */
	public void clear() {

		getInnerCollection().clear();
	}

	/**
	 * Checks whether the inner ConfigElementID collection contains the passed object ID. If the passed object is a
	 * ConfigElement its ID will be checked. If the passed object is a ConfigElementID the ConfigElementID itself will be
	 * checked and otherwise the method will return 'false';
	 * 
	 * @param obj The object to check.
	 * 
	 * @return True, if the underlying ConfigElementID collection contains the passed object ID.
	 * 
	 * @see java.util.Collection#contains(java.lang.Object)
	 */
	public boolean contains(Object obj) {

		ConfigElementID ceID = null;

		// Both elements and raw IDs are matched by ID; any other type, including null, gives
		// false.
		if (obj instanceof ConfigElement) {
			ceID = ((ConfigElement) obj).getID();
		}
		else if (obj instanceof ConfigElementID) {
			ceID = ((ConfigElementID) obj);
		}

		if ((null != ceID)
				&& (getInnerCollection().contains(ceID))) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Checks whether the IDs of the passed list are contained within this collection. In this, only IDs are taken into
	 * account and not the ConfigElement itself.
	 * 
	 * @param elements The ConfigElements to check.
	 * 
	 * @return True, if all IDs of the passed ConfigElements are contained in the inner collection.
	 */
	public boolean containsAll(Collection<?> elements) {

		if (elements instanceof CEIDProvider) {

			Collection<ConfigElementID> elementIDs = ((CEIDProvider) elements).getAllIDs();
			// The provider path compares IDs only, so no elements are loaded.
			return getInnerCollection().containsAll(elementIDs);

		}
		else {

			for (Object obj : elements) {

				// Stops at the first missing entry; an empty argument gives true.
				if (!contains(obj)) {
					return false;
				}
			}

			return true;
		}
	}

	/**
	 * Returns an unmodifiable view of all ConfigElementIDs within the collection.
	 * 
	 * @return the set of all configElementIDs within the collection.
	 */
	public final Collection<ConfigElementID> getAllIDs() {
		// Read-only view, but it follows later changes to the inner collection.
		return Collections.unmodifiableCollection(getInnerCollection());
	}

	/**
	 * Checks whether the ConfigElementID collection is empty or not.
	 * 
	 * @return True, if no ConfigElementIDs are contained. False, otherwise.
	 */
	public boolean isEmpty() {

		return getInnerCollection().isEmpty();
	}

	/**
	 * Returns an Iterator which will internally iterate over the inner collection of ConfigElementIDs, but will
	 * retrieve the corresponding ConfigElement based on the passed ModelManager.
	 * 
	 * CAUTION: Because the inner collection will be sorted when an iterator is requested, any Iterator previously
	 * returned from this collection must not be used after a new Iterator is spawned from this collection, as this can
	 * have side-effects in the newly spawned iterator.
	 * 
	 * @return The ConfigElement iterator.
	 */
	public Iterator<ConfigElement> iterator() {

		// Sorting reorders the inner collection in place, so any iterator handed out earlier may
		// see a changed order or fail.
		sort();

		return new IteratorImpl(getInnerCollection().iterator());
	}

	/**
	 * Removes the given ConfigElement from the inner ConfigElementID collection.
	 * 
	 * @param element A ConfigElement to remove (based on its identifier).
	 * 
	 * @return True, if the passed ConfigElement was removed from the collection. False, otherwise.
	 */
	public boolean remove(Object element) {

		boolean result = false;

		if (element instanceof ConfigElement) {

			// Unlike contains(), a bare ConfigElementID passed here is ignored and false is
			// returned.
			result = getInnerCollection().remove(((ConfigElement) element).getID());
		}

		return result;
	}

	/**
	 * Removes all ConfigElements of the given collection from this ConfigElementCollection instance. The collection may
	 * either be a ConfigElementIDs collection (implementing CEIDProvider) or a collection of ConfigElements and/or
	 * ConfigElementIDs.
	 * 
	 * @param elements Either a collection of ConfigElements or ConfigElementIDs (based on their identifiers).
	 * 
	 * @return True, if the inner collection of ConfigElementIDs has been modified.
	 */
	public boolean removeAll(Collection<?> elements) {

		boolean result = false;

		if (elements instanceof CEIDProvider) {

			Collection<ConfigElementID> elementIDs = ((CEIDProvider) elements).getAllIDs();
			result = getInnerCollection().removeAll(elementIDs);

		}
		else {

			for (Object element : elements) {

				if (element instanceof ConfigElement) {

					result |= getInnerCollection().remove(((ConfigElement) element).getID());

				}
				else if (element instanceof ConfigElementID) {

					// A raw ID is removed directly; elements of any other type are skipped.
					result |= getInnerCollection().remove(element);
				}
			}
		}

		return result;
	}

	/**
	 * Retains only those IDs of this instance that are also contained within the passed collection. Any element of the
	 * passed elements that is not contained within instance identifiers will be ignored.
	 * 
	 * @param elements The collection of elements/identifiers to retain.
	 * 
	 * @return True, if the instances ID collection has been modified.
	 */
	public boolean retainAll(Collection<?> elements) {

		Collection<ConfigElementID> identifiers = null;

		if (!(elements instanceof CEIDProvider)) {

			// Entries that are neither elements nor IDs are dropped here, so anything the inner
			// collection holds that matches only those entries is removed.
			identifiers = new ArrayList<ConfigElementID>(elements.size());

			for (Object element : elements) {

				if (element instanceof ConfigElement) {

					identifiers.add(((ConfigElement) element).getID());

				}
				else if (element instanceof ConfigElementID) {

					identifiers.add((ConfigElementID) element);
				}
			}

		}
		else {

			identifiers = ((CEIDProvider) elements).getAllIDs();
		}

		return getInnerCollection().retainAll(identifiers);
	}

	/**
	 * Sets if loading should be forced when accessing the elements.
	 * 
	 * @param bForceLoading Indicates whether loading should be forced.
	 */
	public void setForceLoading(boolean bForceLoading) {

		_forceLoading = bForceLoading;
	}

	/**
	 * Returns the size of the internal ConfigElementID collection.
	 * 
	 * @return The number of ConfigElementIDs in the collection.
	 */
	public int size() {

		return getInnerCollection().size();
	}

	/**
	 * Returns an array of ConfigElement instances corresponding to this collection.
	 * 
	 * @return The array with all elements among the collection.
	 */
	public Object[] toArray() {
		// Sized from the ID count. When some IDs do not resolve, next() skips ahead, so the
		// trailing slots stay null instead of holding elements.
		Object[] arrayResult = new Object[size()];

		Iterator<ConfigElement> collectionIterator = iterator();

		int index = 0;

		while (collectionIterator.hasNext()) {
			arrayResult[index] = collectionIterator.next();
			index++;
		}

		// Fails with an assertion if any loaded element has status INVALID; null slots are
		// skipped.
		checkAllElementsLoaded(arrayResult);

		return arrayResult;
	}

	/**
	 * Returns an array of ConfigElement instances corresponding to this collection correctly typed as the type of the
	 * passed array. If the passed array length is less then the size of this collection a new array with the correct
	 * size will be created and the elements of this collection will be copied into the new array.
	 * 
	 * @param array The array to store the elements into.
	 * 
	 * @return An array with ConfigElement instances, containing all elements of this collection.
	 */
	public <T> T[] toArray(T[] array) {
		// When the caller's array is large enough it is reused; otherwise a new array is made with
		// the same component type. The component type must accept ConfigElement, or the store
		// below throws ArrayStoreException.
		Object[] arrayResult = array.length >= size() ? array : (Object[]) Array.newInstance(array.getClass()
				.getComponentType(),
				size());

		Iterator<ConfigElement> collectionIterator = iterator();

		for (int index = 0; index < arrayResult.length; index++) {

			// Clears every slot first, so extra slots past the element count, and slots left after
			// skipped IDs, end up null.
			arrayResult[index] = null;

			if (collectionIterator.hasNext()) {
				arrayResult[index] = collectionIterator.next();
			}
		}

		checkAllElementsLoaded(arrayResult);

		return (T[]) arrayResult;
	}

	protected final ModelManager getModelManager() {
		return _modelManager;
	}

	/**
	 * Checks whether all ConfigElements in the passed array are loaded. If the ConfigElement instance has state
	 * INVALID, an exception will be thrown.
	 * 
	 * <p>Note: This method can only be applied to arrays actually containing ConfigElement instances!
	 * 
	 * @param arrayToCheck An array to check.
	 * 
	 * @exception org.eclipse.core.runtime.AssertionFailedException Is thrown, if any element of 'arrayToCheck' is in
	 *            invalid state.
	 */
	private <T> void checkAllElementsLoaded(T[] arrayToCheck) {

		for (int index = 0; index < arrayToCheck.length; index++) {

			ConfigElement checkedElement = (ConfigElement) arrayToCheck[index];

			if (null != checkedElement) {
				Assert.isTrue(!ConfigElement.Status.INVALID.equals(checkedElement.getStatus()),
						"Element in invalid state.");
			}
		}
	}

	/**
	 * Returns the ConfigElement instance corresponding to the passed ConfigElementID out of the stored ModelManager.
	 * 
	 * @param identifier The identifier for which to retrieve the corresponding ConfigElement instance.
	 * 
	 * @return the ConfigElement instance or null, if no ConfigElement for the given id could be found
	 */
	protected final ConfigElement getElementForId(ConfigElementID identifier) {

		// Uses the current force-loading flag, so calling setForceLoading affects iterators that
		// already exist.
		return ConfigElementUtils.getElement(identifier, _modelManager, _forceLoading);
	}

	/**
	 * Returns the inner collection of ConfigElementIDs for implementing class instances.
	 * 
	 * @return The collection with the element IDs.
	 */
	protected abstract Collection<ConfigElementID> getInnerCollection();

	/**
	 * Messaged from iterator() method in order to require that implementing class instances should be sorted.
	 */
	protected abstract void sort();
}
