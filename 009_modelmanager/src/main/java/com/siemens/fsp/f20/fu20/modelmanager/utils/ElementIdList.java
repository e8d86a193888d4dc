package com.siemens.fsp.f20.fu20.modelmanager.utils;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.plugin.ModelManagerPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Wrapping list for ElementIds that loads the corresponding ConfigElements when accessing.
 * 
 */
public class ElementIdList implements Collection<ConfigElement> {

	/**
	 * Wrapping Iterator that will return ConfigElements instead of ElementIds.
	 */
	private class IteratorImpl implements Iterator<ConfigElement> {

		/**
		 * The inner iterator for the ElementIds.
		 */
		private Iterator<ElementId> _elementIdIterator;

		/**
		 * Constructor based on the inner iterator, which iterates over the ElementIds.
		 * 
		 * @param innerIterator The inner iterator.
		 */
		public IteratorImpl(Iterator<ElementId> innerIterator) {

			_elementIdIterator = innerIterator;
		}

		/**
		 * Checks whether there are more ConfigElements in the underlying Collection. But it's possible that the
		 * underlying ElementId can't be translated into a ConfigElement - in this case a call of next() will return
		 * null.
		 */
		public boolean hasNext() {

			return _elementIdIterator.hasNext();
		}

		/**
		 * Retrieves the next element from the underlying Collection. This is guaranteed to be a ConfigElement and not an
		 * ElementId. The method may return null, if an ElementId couldn't be resolved to a ConfigElement.
		 */
		public ConfigElement next() {

			ConfigElement elem = null;

			do {
				// Resolves through the ElementId rather than the ConfigElementID; skips
				// unresolvable IDs unless the last one fails, in which case null is returned.
				elem = _modelManager.getElementForElementId(_elementIdIterator.next(), _forceLoading);
			}
			while ((elem == null)
					&& (hasNext()));

			return elem;
		}

		/**
		 * Removes the current element by delegating to the inner iterator.
		 */
		public void remove() {

			_elementIdIterator.remove();
		}
	}

	/**
	 * Logger instance for this class.
	 */
	protected static final Log LOGGER = LogFactory.getLog(ModelManagerPlugin.getDefault(), ElementIdList.class);

	/**
	 * The inner list.
	 */
	private List<ElementId> _innerList = null;

	/**
	 * The ModelManager instance used for element resolution.
	 */
	private ModelManager _modelManager;

	/**
	 * Indicates whether loading should be forced when accessing the ConfigElement collection.
	 */
	private boolean _forceLoading = true;

	/**
	 * Element comparator for sorting.
	 */
	private Comparator<ElementId> _comparator = null;

	/**
	 * Constructor based on the ModelManager from which to retrieve the ConfigElement instances.
	 * 
	 * @param aModelManager The ModelManager instance to use.
	 */
	public ElementIdList(ModelManager aModelManager) {

		super();

		_modelManager = aModelManager;
	}

	/**
	 * Constructor based on a ModelManager and an initial collection of ConfigElements.
	 * 
	 * @param aModelManager The ModelManager instance to use.
	 * @param elements The initial collection of elements.
	 */
	public ElementIdList(ModelManager aModelManager, Collection<? extends ConfigElement> elements) {

		this(aModelManager);

		addAll(elements);
	}

	/**
	 * Constructor based on a ModelManager and an initial ConfigElement.
	 * 
	 * @param aModelManager The ModelManager instance to use.
	 * @param element The initial ConfigElement.
	 */
	public ElementIdList(ModelManager aModelManager, ConfigElement element) {

		this(aModelManager);

		add(element);
	}

	/**
	 * Adds the ElementId of the passed ConfigElementID to the list.
	 * 
	 * @param configElementId The ConfigElementID to add.
	 * 
	 * @return True, if the list has changed; false if the identifier is null or wasn't added.
	 */
	public boolean add(ConfigElementID configElementId) {

		boolean result = false;

		if (null == configElementId) {
			LOGGER.error(".add: null configElementId");
		}
		else {
			// Only the ElementId part of the ConfigElementID is kept.
			result = getInnerList().add(configElementId.getElementId());
		}

		return result;
	}

	/**
	 * Adds the passed ElementId to the list.
	 * 
	 * @param elementId The ElementId to add.
	 * 
	 * @return True, if the list has changed; false if the identifier is null or wasn't added.
	 */
	public boolean add(ElementId elementId) {

		boolean result = false;

		if (null == elementId) {
			LOGGER.error(".add: null elementId");
		}
		else {
			result = getInnerList().add(elementId);
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean add(ConfigElement element) {

		boolean result = false;

		if (null == element) {
			LOGGER.error(".add: null element");
		}
		else {

			// Elements that are not IdentifiedElement instances are silently ignored, and false is
			// returned without logging.
			if (element.isInstanceOf("IdentifiedElement")) {

				// The ID comes from the element's "elementId" attribute; if that value is null,
				// the null-ID error is logged.
				ElementId elementIdentifier = (ElementId) element.get("elementId");

				result = add(elementIdentifier);
			}
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean addAll(Collection<? extends ConfigElement> elements) {

		boolean result = false;

		if (elements instanceof ElementIdList) {

			// Copies the raw ElementIds directly, which avoids loading the other list's elements.
			Collection<ElementId> elementIDs = ((ElementIdList) elements).getInnerList();
			result = getInnerList().addAll(elementIDs);

		}
		else {

			for (ConfigElement element : elements) {
				// Goes through the ConfigElementID, unlike add(ConfigElement), which reads the
				// elementId attribute.
				result |= add(element.getID());
			}
		}

		return result;
	}

	/**
	 * Adds all IDs of the passed collection to the ElementIds list.
	 * 
	 * @param elementIDs The IDs to add.
	 * 
	 * @return True, if the collection has changed.
	 */
	public boolean addAllElementIds(Collection<ElementId> elementIDs) {

		return getInnerList().addAll(elementIDs);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void clear() {

		getInnerList().clear();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean contains(Object obj) {

		// Elements, ConfigElementIDs and ElementIds are all matched by ElementId; any other type
		// gives false.
		ElementId elementId = getElementId(obj);

		if ((null != elementId)
				&& (getInnerList().contains(elementId))) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean containsAll(Collection<?> c) {

		for (Object obj : c) {

			if (!contains(obj)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isEmpty() {

		return getInnerList().isEmpty();
	}

	/**
	 * Returns an Iterator which will internally iterate over the inner list of ElementIds, but will retrieve the
	 * corresponding ConfigElement based on the passed ModelManager.
	 * 
	 * CAUTION: Because the inner collection will be sorted when an iterator is requested, any iterator previously
	 * returned from this collection must not be used after a new iterator is spawned from this collection, as this can
	 * have side-effects in the newly spawned iterator.
	 * 
	 * @return The ConfigElement iterator.
	 */
	@Override
	public Iterator<ConfigElement> iterator() {

		sort();

		return new IteratorImpl(getInnerList().iterator());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean remove(Object obj) {

		ElementId elementId = getElementId(obj);

		if ((null != elementId)
				&& (getInnerList().remove(elementId))) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean removeAll(Collection<?> elements) {

		boolean result = false;

		for (Object element : elements) {
			result |= remove(element);
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean retainAll(Collection<?> elements) {

		// Entries that cannot be mapped to an ElementId are dropped, so inner IDs matching only
		// those entries are removed.
		List<ElementId> elementIds = new ArrayList<ElementId>(elements.size());

		for (Object element : elements) {

			ElementId elementId = getElementId(element);

			if (null != elementId) {

				elementIds.add(elementId);
			}
		}

		return getInnerList().retainAll(elementIds);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int size() {

		return getInnerList().size();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object[] toArray() {

		// Array conversion is not supported by this list and always throws.
		throw new UnsupportedOperationException();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T> T[] toArray(T[] array) {

		throw new UnsupportedOperationException();
	}

	/**
	 * Lazy initialization method for the inner list used in this class.
	 * 
	 * @return The inner list being lazy initialized.
	 */
	protected List<ElementId> getInnerList() {

		if (null == _innerList) {
			// The list is created lazily, so it exists before the first add when the constructors
			// call addAll.
			_innerList = new LinkedList<ElementId>();
		}

		return _innerList;
	}

	/**
	 * Messaged from iterator() method in order to sort the list of ElementIds.
	 */
	protected void sort() {

		// Sorting is stable, so IDs that compare equal keep their insertion order.
		Collections.sort(getInnerList(), getComparator());
	}

	/**
	 * Returns the element comparator to sort the configuration elements of this list.
	 * 
	 * @return The comparator to sort by.
	 */
	protected Comparator<ElementId> getComparator() {

		if (null == _comparator) {
			// The comparator is only read at sort time, so setting it to null falls back to the
			// default.
			_comparator = CollectionUtils.DEFAULT_ELEMENT_ID_COMPARATOR;
		}
		return _comparator;
	}

	/**
	 * Sets the element comparator to sort the configuration elements of this list.
	 * 
	 * @param aComparator the comparator to set.
	 */
	public void setComparator(Comparator<ElementId> aComparator) {

		this._comparator = aComparator;
	}

	/**
	 * Returns the ElementId of the passed object. The passed object may be either a ConfigElement, a ConfigElementID, or
	 * an ElementId object. If the passed object is a ConfigElement its ElementId will be determined and returned and in
	 * case of the ConfigElementID its ElementID will be returned. If the passed object is an ElementId, the object
	 * itself will be returned; otherwise the method will return null.
	 * 
	 * @param obj The object for which to retrieve the ElementId instance.
	 * 
	 * @return The ElementId for the passed object parameter.
	 */
	private ElementId getElementId(Object obj) {

		ElementId elementId = null;

		if (obj instanceof ConfigElement) {

			ConfigElement element = (ConfigElement) obj;

			if (element.isInstanceOf("IdentifiedElement")) {
				elementId = (ElementId) element.get("elementId");
			}
		}
		else if (obj instanceof ConfigElementID) {

			elementId = ((ConfigElementID) obj).getElementId();

		}
		else if (obj instanceof ElementId) {

			elementId = (ElementId) obj;
		}

		return elementId;
	}

	/**
	 * Sets if loading should be forced when accessing the elements.
	 * 
	 * @param bForceLoading Indicates whether loading should be forced.
	 */
	public void setForceLoading(boolean bForceLoading) {

		_forceLoading = bForceLoading;
	}
}
