/*
 * Singleton that builds preset ResourceIdComparator instances from sets of ComparatorFieldOrder
 * keys. Each builder starts from a set holding one unranked key per data field plus the NULL key,
 * all in one direction. It then optionally replaces some keys with ranked ones.
 */
package com.siemens.fsp.f20.fu20.externals.resources.core.utils;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ResourceIdComparatorFactory {

   private static final int THIRD = 3;
   private static final int SECOND = 2;
   private static final int FIRST = 1;

   /**
    * The holder class delays creating the instance until getInstance first runs, and relies on
    * class initialization for thread safety.
    */
   private static final class InstanceHolder {
      private static final ResourceIdComparatorFactory INSTANCE = new ResourceIdComparatorFactory();
   }

   public static final ResourceIdComparatorFactory getInstance() {
      return InstanceHolder.INSTANCE;
   }

   private Set< ComparatorFieldOrder> filledFieldOrderSetForAllFields( final SortOrder filler ) {
      // LinkedHashSet keeps enum declaration order, which the stable sort in ResourceIdComparator
      // preserves for unranked keys.
      final Set< ComparatorFieldOrder> fieldOrders = new LinkedHashSet<>();
      for ( final ResourceIdField resourceIdField : ResourceIdField.values() ) {
         if ( resourceIdField.isField() ) {
            fieldOrders.add( new ComparatorFieldOrder( resourceIdField, filler) );
         }
      }
      // Added last. If NULL also passes isField, this add does nothing because equals matches by
      // field.
      fieldOrders.add( new ComparatorFieldOrder( ResourceIdField.NULL, filler) );
      return fieldOrders;
   }

   /**
    * Remove comes first because equals ignores priority and direction, so a plain add would keep
    * the old key.
    */
   private void replace( final Set< ComparatorFieldOrder> fieldOrders, final ComparatorFieldOrder replacement ) {
      // remove field that corresponds to replacement
      fieldOrders.remove( replacement );
      // add replacement field
      fieldOrders.add( replacement );
   }

   public ResourceIdComparator sortAscending() {
      return new ResourceIdComparator( filledFieldOrderSetForAllFields( SortOrder.ASCENDING ));
   }

   public ResourceIdComparator sortDescending() {
      return new ResourceIdComparator( filledFieldOrderSetForAllFields( SortOrder.DESCENDING ));
   }

   /**
    * Sorts by version, then qualifier, then variant, all descending, followed by the remaining
    * fields ascending in enum order.
    */
   public ResourceIdComparator sortByVersionQualifierAndVariantDesc() {
      final Set< ComparatorFieldOrder> fieldOrders = filledFieldOrderSetForAllFields( SortOrder.ASCENDING);
      // overwrite default-field orders for version, qualifier and variant
      replace( fieldOrders, new ComparatorFieldOrder( FIRST, ResourceIdField.VERSION, SortOrder.DESCENDING ) );
      replace( fieldOrders, new ComparatorFieldOrder( SECOND, ResourceIdField.QUALIFIER, SortOrder.DESCENDING ) );
      replace( fieldOrders, new ComparatorFieldOrder( THIRD, ResourceIdField.VARIANT, SortOrder.DESCENDING ) );
      return new ResourceIdComparator( fieldOrders );
   }



}
