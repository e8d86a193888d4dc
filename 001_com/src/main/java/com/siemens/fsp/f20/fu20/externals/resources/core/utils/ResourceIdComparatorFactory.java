package com.siemens.fsp.f20.fu20.externals.resources.core.utils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * <p>The ResourceIdComparatorFactory is a helper class to create
 * {@link ResourceIdComparator} for well known use cases.</p>
 */
public final class ResourceIdComparatorFactory {
	private static final int THIRD = 3;
	private static final int SECOND = 2;
	private static final int FIRST = 1;
	
	/**
	 * The holder class defers creating the instance until getInstance is first called.
	 */
	private static final class InstanceHolder {
		private static final ResourceIdComparatorFactory INSTANCE = new ResourceIdComparatorFactory();
	}

	public final static ResourceIdComparatorFactory getInstance() {
		return InstanceHolder.INSTANCE;
	}

	/**
	 * Gives every field, plus the Null position holder, the same sort order and the default field
	 * order.
	 */
	private Set<ComparatorFieldOrder> filledFieldOrderSetForAllFields(final SortOrder filler) {
		Set<ComparatorFieldOrder> fieldOrders = new LinkedHashSet<ComparatorFieldOrder>();
		
		for (ResourceIdField resourceIdField : ResourceIdField.values()) {
			if (resourceIdField.isField()) {
				fieldOrders.add(new ComparatorFieldOrder(resourceIdField, filler));
			}
		}
		fieldOrders.add(new ComparatorFieldOrder(ResourceIdField.Null, filler));
		
		return fieldOrders;
	}
	
	/**
	 * The set already holds an entry equal to the replacement, because equality is by field only;
	 * add alone would keep the old entry, so it must be removed first.
	 */
	private void replace(final Set<ComparatorFieldOrder> fieldOrders, final ComparatorFieldOrder replacement) {
		fieldOrders.remove(replacement);
		fieldOrders.add(replacement);
	}

	/**
	 * Creates a {@link ResourceIdComparator} to compare {@link ResourceIdDecoder} instances for a ascending order.
	 * 
	 * @return
	 */
	public ResourceIdComparator sortAscending() {
		return new ResourceIdComparator(filledFieldOrderSetForAllFields(SortOrder.Ascending));
	}

	/**
	 * <p>Creates a {@link ResourceIdComparator} to compare {@link ResourceIdDecoder} instances for a descending order.<br/>
	 * This means the {@link ResourceIdField#Version}, {@link ResourceIdField#Qualifier} and {@link ResourceIdField#Variant}.
	 * are sorted by descending order.</p>
	 * 
	 * @return
	 */
	public ResourceIdComparator sortByVersionQualifierAndVariantDesc() {
		Set<ComparatorFieldOrder> fieldOrders = filledFieldOrderSetForAllFields(SortOrder.Ascending);
		
		// Version, Qualifier and Variant come first in that order; the remaining fields keep the
		// default order and compare afterwards, ascending.
		replace(fieldOrders, new ComparatorFieldOrder(FIRST, ResourceIdField.Version, SortOrder.Descending));
		replace(fieldOrders, new ComparatorFieldOrder(SECOND, ResourceIdField.Qualifier, SortOrder.Descending));
		replace(fieldOrders, new ComparatorFieldOrder(THIRD, ResourceIdField.Variant, SortOrder.Descending));
		
		return new ResourceIdComparator(fieldOrders);
	}
	
	/**
	 * Creates a {@link ResourceIdComparator} to compare {@link ResourceIdDecoder} instances for a descending order.
	 * 
	 * @return
	 */
	public ResourceIdComparator sortDescending() {
		return new ResourceIdComparator(filledFieldOrderSetForAllFields(SortOrder.Descending));
	}
}
