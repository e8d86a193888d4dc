/*
 * Pairs one ResourceIdField with a priority and a SortOrder to form one sort key for
 * ResourceIdComparator. Identity rests on the field alone: equals and hashCode ignore priority and
 * direction, so a set holds at most one key per field, and replacing a key needs a remove before
 * the add. A priority of -1 means unranked, and ResourceIdComparator places unranked keys after
 * every ranked one.
 */
package com.siemens.fsp.f20.fu20.externals.resources.core.utils;

import org.eclipse.core.runtime.Assert;

/**
 * If two {@link ComparatorFieldOrder} objects with the same {@link ResourceIdField} are added to a {@link java.util.HashSet}, just the first will be used
 * for sorting!
 *
 */
public class ComparatorFieldOrder {
   /**
    * Marker for no explicit priority. The constructor accepts only this or a positive value, so 0
    * and other negatives are rejected.
    */
   public static final int DEFAULT_FIELD_ORDER = -1;
   public static final SortOrder DEFAULT_SORT_ORDER = SortOrder.ASCENDING;

   private int _order = DEFAULT_FIELD_ORDER;

   private final ResourceIdField _resourceIdField;

   private SortOrder _sortOrder = DEFAULT_SORT_ORDER;

   public ComparatorFieldOrder( final ResourceIdField resourceIdField ) {
      this( DEFAULT_FIELD_ORDER, resourceIdField, DEFAULT_SORT_ORDER );
   }

   public ComparatorFieldOrder( final ResourceIdField resourceIdField, final SortOrder sortOrder ) {
      this( DEFAULT_FIELD_ORDER, resourceIdField, sortOrder );
   }

   public ComparatorFieldOrder( final int order, final ResourceIdField resourceIdField ) {
      this( order, resourceIdField, DEFAULT_SORT_ORDER );
   }

   /**
    * Full constructor that the other three delegate to, filling in -1 and ascending where they are
    * omitted. Assert fails on a null field, a null sort order, or an order such as 0 or -5.
    */
   public ComparatorFieldOrder( final int order, final ResourceIdField resourceIdField, final SortOrder sortOrder ) {
      Assert.isLegal( order == DEFAULT_FIELD_ORDER || order > 0, "order has to be a number greater than 0 or equal to -1" );
      Assert.isNotNull( resourceIdField,
            "resourceIdField must not be null" );
      Assert.isNotNull( sortOrder,
            "sortOrder must not be null" );
      setOrder( order );
      _resourceIdField = resourceIdField;
      setSortOrder( sortOrder );
   }

   @Override
   public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ( getResourceIdField() == null ? 0 : getResourceIdField().hashCode() );
      return result;
   }

   @Override
   public boolean equals( final Object obj ) {
      if ( this == obj ) {
         return true;
      }
      if ( obj == null ) {
         return false;
      }
      if ( getClass() != obj.getClass() ) {
         return false;
      }
      final ComparatorFieldOrder other = (ComparatorFieldOrder) obj;
      // Reference comparison is enough for enum constants. Priority and sort order play no part,
      // which keeps equals consistent with hashCode.
      if ( getResourceIdField() == other.getResourceIdField() ) {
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

   void setOrder( final int order ) {
      _order = order;
   }

   SortOrder getSortOrder() {
      return _sortOrder;
   }

   void setSortOrder( final SortOrder sortOrder ) {
      _sortOrder = sortOrder;
   }
}
