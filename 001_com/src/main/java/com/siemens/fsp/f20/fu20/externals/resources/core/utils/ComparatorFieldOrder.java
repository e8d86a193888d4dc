package com.siemens.fsp.f20.fu20.externals.resources.core.utils;

import java.io.Serializable;

import org.eclipse.core.runtime.Assert;

/**
 * Class to configure the order of the ResourceIdFields
 * 
 *
 */
public class ComparatorFieldOrder implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * The default order is {@code -1} to be able to reorder the fields as you want.
	 */
	public static final int DEFAULT_FIELD_ORDER = -1;
	/**
	 * The default sort order is {@link SortOrder#Ascending}
	 */
	public final static SortOrder DEFAULT_SORT_ORDER = SortOrder.Ascending;
	
	/**
	 * Identity of this object for equals and hashCode; order and sort order are ignored there.
	 */
	private final ResourceIdField _resourceIdField;
	private int _order = DEFAULT_FIELD_ORDER;
	private SortOrder _sortOrder = DEFAULT_SORT_ORDER;
	
	public ComparatorFieldOrder(final ResourceIdField resourceIdField) {
		this(DEFAULT_FIELD_ORDER, resourceIdField, DEFAULT_SORT_ORDER);
	}

	public ComparatorFieldOrder(final ResourceIdField resourceIdField, final SortOrder sortOrder) {
		this(DEFAULT_FIELD_ORDER, resourceIdField, sortOrder);
	}

	/**
	 * 
	 * @param order greater {@code 0} or equal {@link #DEFAULT_FIELD_ORDER}
	 * @param resourceIdField
	 */
	public ComparatorFieldOrder(final int order, final ResourceIdField resourceIdField) {
		this(order, resourceIdField, DEFAULT_SORT_ORDER);
	}

	/**
	 * 
	 * @param order greater {@code 0} or equal {@link #DEFAULT_FIELD_ORDER}
	 * @param resourceIdField
	 * @param sortOrder
	 */
	public ComparatorFieldOrder(final int order, final ResourceIdField resourceIdField, final SortOrder sortOrder) {
		// Zero and negative values other than -1 are rejected, which keeps order subtraction in
		// the comparator from overflowing.
		Assert.isLegal(order == DEFAULT_FIELD_ORDER || order > 0, "order has to be a number greater than 0 or equal to -1");
		Assert.isNotNull(resourceIdField, "resourceIdField must not be null");
		Assert.isNotNull(sortOrder, "sortOrder must not be null");
		
		setOrder(order);
		_resourceIdField = resourceIdField;
		setSortOrder(sortOrder);
	}

	/**
	 * Hash depends only on the field, matching equals, so a set holds at most one entry per
	 * ResourceIdField.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((getResourceIdField() == null) ? 0 : getResourceIdField().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		final ComparatorFieldOrder other = (ComparatorFieldOrder) obj;
		// Enum constants are singletons, so reference comparison is enough.
		if (getResourceIdField() == other.getResourceIdField()) {
			return true;
		}
		return false;
	}

	ResourceIdField getResourceIdField() {
		return _resourceIdField;
	}
	
	int getOrder() {
		return _order;
	}

	void setOrder(int order) {
		_order = order;
	}

	SortOrder getSortOrder() {
		return _sortOrder;
	}

	void setSortOrder(SortOrder sortOrder) {
		_sortOrder = sortOrder;
	}
}
