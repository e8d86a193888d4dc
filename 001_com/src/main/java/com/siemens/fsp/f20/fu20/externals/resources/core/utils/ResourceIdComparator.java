package com.siemens.fsp.f20.fu20.externals.resources.core.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * <p>{@link Comparator} to order {@link ResourceIdDecoder} objects by the priority of the {@link ResourceIdField}s.<br/>
 * Each field has a {@link SortOrder}.<br/>
 * The compare is done from the first priority to the last until a result other than {@code 0} has been found.<br/>
 * </p>
 * <p>{@link ResourceIdComparatorFactory} is a convenience class
 * to create {@link ResourceIdComparator} instances.</p>
 *
 */
public class ResourceIdComparator implements Comparator<ResourceIdDecoder>, Serializable {
	private static final long serialVersionUID = -4958993341120709786L;


	
	private static final Comparator<ComparatorFieldOrder> FIELD_ORDER_COMPARATOR = new Comparator<ComparatorFieldOrder>() {
		@Override
		public int compare(ComparatorFieldOrder o1, ComparatorFieldOrder o2) {
			final int result;
			
			// Fields that keep DEFAULT_FIELD_ORDER sort after every explicitly ordered field and
			// stay equal among themselves, so they keep their relative set iteration order only as
			// far as the sort is stable.
			if (ComparatorFieldOrder.DEFAULT_FIELD_ORDER == o1.getOrder() && ComparatorFieldOrder.DEFAULT_FIELD_ORDER == o2.getOrder()) {
				result = 0;
			} else if (ComparatorFieldOrder.DEFAULT_FIELD_ORDER == o1.getOrder()) {
				result = 1;	
			} else if (ComparatorFieldOrder.DEFAULT_FIELD_ORDER == o2.getOrder()) {
				result = -1;
			} else {
				// Subtraction cannot overflow because the constructor only admits orders greater
				// than 0 or -1; with orders 1 and 3 the result is -2.
				result = o1.getOrder() - o2.getOrder();
			}
			
			return result;	
		}
	};
	/**
	 * Used when no ResourceIdField.Null entry is given, so a lone null value sorts after a
	 * non-null one.
	 */
	private final static ComparatorFieldOrder DEFAULT_NULL_VALUE_FIELD_ORDER = new ComparatorFieldOrder(ResourceIdField.Null, SortOrder.Ascending);
	
	private final List<ComparatorFieldOrder> _fieldOrders = new ArrayList<ComparatorFieldOrder>();
	private final ComparatorFieldOrder _nullValueFieldOrder;
		
	
	/**
	 * Please avoid using this constructor.<br/>
	 * Use {@link ResourceIdComparatorFactory} instead.
	 * 
	 * @param fieldOrders
	 */
	ResourceIdComparator(final Set<ComparatorFieldOrder> fieldOrders) {
		List<ComparatorFieldOrder> tempFieldOrders = new ArrayList<ComparatorFieldOrder>();
		ComparatorFieldOrder tempNullFieldOrder = null;
		
		// A null set yields an empty field list, so compare always returns 0.
		if (null != fieldOrders) {tempFieldOrders.addAll(fieldOrders);};
		Collections.sort(tempFieldOrders, FIELD_ORDER_COMPARATOR);
		
		// Only the first Null entry after sorting decides null handling; it stays in the field
		// list too, where compare returns 0 for it.
		for(final ComparatorFieldOrder fieldOrder : tempFieldOrders) {
			if (ResourceIdField.Null == fieldOrder.getResourceIdField()) {
				tempNullFieldOrder = fieldOrder;
				break;
			}
		}
		if (null == tempNullFieldOrder) {
			tempNullFieldOrder = DEFAULT_NULL_VALUE_FIELD_ORDER;
		}
	
		_fieldOrders.addAll(tempFieldOrders);
		_nullValueFieldOrder = tempNullFieldOrder;
	}
	
	/**
	 * Implementation of the {@link Comparator} and compares each {@link ComparatorFieldOrder}
	 * in the defined order.
	 */
	@Override
	public int compare(ResourceIdDecoder o1, ResourceIdDecoder o2) {
		int result = 0;
		
		// Stops at the first field that gives a non-zero result, so later fields only break ties.
		for (int i = 0, size = _fieldOrders.size(); 0 == result && i < size; i++) {
			final ComparatorFieldOrder fieldOrder = _fieldOrders.get(i);
			result = compare(fieldOrder.getResourceIdField(), fieldOrder.getSortOrder(), o1, o2);
		}
		
		return result;
	}
	
	/**
	 * Compares the value of the given {@link ResourceIdField} of both decoders
	 * with the given {@link SortOrder}. Fields without a value to compare return {@code 0}.
	 * @param resourceIdField
	 * @param sortOrder
	 * @param o1
	 * @param o2
	 * @return
	 */
	private int compare(final ResourceIdField resourceIdField, final SortOrder sortOrder, final ResourceIdDecoder o1, final ResourceIdDecoder o2) {
		switch (resourceIdField) {
		case Product:
			return compareAndSort(sortOrder, o1.getProduct(), o2.getProduct());
		case CountryCode:
			return compareAndSort(sortOrder, o1.getCountryCode(), o2.getCountryCode());
		case Language:
			return processLanguageField(sortOrder, o1, o2);
		case DistributionChannel:
			return compareAndSort(sortOrder, o1.getDistributionChannel(), o2.getDistributionChannel());
		case Version:
			return compareAndSort(sortOrder, o1.getVersion(), o2.getVersion());
		case Qualifier:
			return compareAndSort(sortOrder, o1.getQualifier(), o2.getQualifier());
		case Variant:
			return compareAndSort(sortOrder, o1.getVariant(), o2.getVariant());
		default:
			return 0;
		}
	}
	
	/**
	 * Compares the number of languages first and then the language codes
	 * one after the other with the given {@link SortOrder}.
	 * @param sortOrder
	 * @param o1
	 * @param o2
	 * @return
	 */
	protected int processLanguageField(final SortOrder sortOrder, final ResourceIdDecoder o1, final ResourceIdDecoder o2) {
		// A decoder with fewer languages sorts first in ascending order, before any language code
		// is looked at; e.g. one language against two gives -1.
		int result = compareAndSort(sortOrder, o1.getLanguages().size(), o2.getLanguages().size());
		
		if (0 == result) {
			final Iterator<Locale> iterator1 = o1.getLanguages().iterator();
			final Iterator<Locale> iterator2 = o2.getLanguages().iterator();
			
			while(0 == result && iterator1.hasNext() && iterator2.hasNext()) {
				result = compareAndSort(sortOrder, iterator1.next().getLanguage(), iterator2.next().getLanguage());
			}
		}
		
		return result;
	}
	
	/**
	 * Compares two values with the given {@link SortOrder}. {@link SortOrder#None}
	 * treats all values as equal. A single null value is ordered by the
	 * {@link SortOrder} of the {@link ResourceIdField#Null} field order.
	 * @param sortOrder
	 * @param o1
	 * @param o2
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private int compareAndSort(final SortOrder sortOrder, final Object o1, final Object o2) {
		// Two nulls are equal even under SortOrder.None; a single null ignores the field's own
		// sort order and uses the Null entry's.
		if (null == o1 && null == o2) {
			return 0;
		} else if (SortOrder.None == sortOrder) {
			return 0;
		} else 	if (null == o1) {
			// With an ascending Null entry a null first value returns 1, so nulls go last; a
			// descending one puts them first.
			return 1 * _nullValueFieldOrder.getSortOrder().getOrder();
		} else if (null == o2) {
			return -1 * _nullValueFieldOrder.getSortOrder().getOrder();
		} else if (o1 instanceof Comparable && o2 instanceof Comparable) {
			// Values that are not both Comparable, such as two distinct non-comparable types, are
			// treated as equal.
			return ((Comparable) o1).compareTo(o2) * sortOrder.getOrder();
		}
		
		return 0;
	}
}
