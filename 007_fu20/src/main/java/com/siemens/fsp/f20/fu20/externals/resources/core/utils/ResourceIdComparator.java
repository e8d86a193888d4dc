/*
 * Orders ResourceIdDecoder instances by a ranked list of field keys, like a multi-column sort. The
 * constructor sorts the given ComparatorFieldOrder keys by priority and picks out the NULL key,
 * whose direction later decides where missing field values land. compare walks the ranked keys and
 * stops at the first field that differs. Each field is read from both decoders and compared by
 * compareAndSort, except languages, which go through processLanguageField.
 */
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
 * Compares {@link ResourceIdDecoder}s by their resourceIds.
 *
 */
public class ResourceIdComparator implements Comparator< ResourceIdDecoder >,
                                             Serializable {

   private static final long serialVersionUID = -4958993341120709786L;

   /**
    * Ranks explicit priorities ascending and pushes -1 keys to the end. Two -1 keys tie, so the
    * stable Collections.sort keeps their set iteration order. Example: orders 2, -1, 1 sort to 1,
    * 2, -1. The subtraction only runs when both values are positive.
    */
   private static final Comparator< ComparatorFieldOrder > FIELD_ORDER_COMPARATOR = new Comparator< ComparatorFieldOrder >() {
      @Override
      public int compare( final ComparatorFieldOrder o1, final ComparatorFieldOrder o2 ) {
         if ( ComparatorFieldOrder.DEFAULT_FIELD_ORDER == o1.getOrder() && ComparatorFieldOrder.DEFAULT_FIELD_ORDER == o2.getOrder() ) {
            return 0;
         }
         if ( ComparatorFieldOrder.DEFAULT_FIELD_ORDER == o1.getOrder() ) {
            return 1;
         }
         if ( ComparatorFieldOrder.DEFAULT_FIELD_ORDER == o2.getOrder() ) {
            return -1;
         }
         return o1.getOrder() - o2.getOrder();
      }
   };

   private static final ComparatorFieldOrder DEFAULT_NULL_VALUE_FIELD_ORDER =
      new ComparatorFieldOrder( ResourceIdField.NULL, SortOrder.ASCENDING );

   private final transient List< ComparatorFieldOrder > _fieldOrders = new ArrayList<>();

   private final transient ComparatorFieldOrder _nullValueFieldOrder;

   /**
    * A null set leaves no keys, so every comparison returns 0.
    */
   ResourceIdComparator( final Set< ComparatorFieldOrder > fieldOrders ) {
      final List< ComparatorFieldOrder > tempFieldOrders = new ArrayList<>();
      ComparatorFieldOrder tempNullFieldOrder = null;
      if ( fieldOrders != null ) {
         tempFieldOrders.addAll( fieldOrders );
      }
      Collections.sort( tempFieldOrders, FIELD_ORDER_COMPARATOR );

      for ( final ComparatorFieldOrder fieldOrder : tempFieldOrders ) {
         if ( ResourceIdField.NULL == fieldOrder.getResourceIdField() ) {
            tempNullFieldOrder = fieldOrder;
            break;
         }
      }

      // Without a NULL key, missing values fall back to an ascending NULL key.
      if ( tempNullFieldOrder == null ) {
         tempNullFieldOrder = DEFAULT_NULL_VALUE_FIELD_ORDER;
      }
      // The NULL key also stays in the ranked list, but compare sends it to the default branch, so
      // it never decides an order by itself.
      _fieldOrders.addAll( tempFieldOrders );
      _nullValueFieldOrder = tempNullFieldOrder;
   }

   @Override
   public int compare( final ResourceIdDecoder o1, final ResourceIdDecoder o2 ) {
      int result = 0;
      int i = 0;
      final int size = _fieldOrders.size();
      // Keys are tried in rank order until one gives a non-zero result. If every key ties, the
      // decoders count as equal.
      while ( i < size && result == 0 ) {
         final ComparatorFieldOrder fieldOrder = _fieldOrders.get( i++ );
         result = compare( fieldOrder.getResourceIdField(), fieldOrder.getSortOrder(), o1, o2 );
      }
      return result;
   }

   private int compare( final ResourceIdField resourceIdField, final SortOrder sortOrder,
                        final ResourceIdDecoder firstArchive,
                        final ResourceIdDecoder secondArchive ) {
      switch ( resourceIdField ) {
         case PRODUCT:
            return compareAndSort( sortOrder, firstArchive.getProduct(),
                                   secondArchive.getProduct() );
         case COUNTRY_CODE:
            return compareAndSort( sortOrder, firstArchive.getCountryCode(),
                                   secondArchive.getCountryCode() );
         case LANGUAGE:
            return processLanguageField( sortOrder, firstArchive, secondArchive );
         case DISTRIBUTION_CHANNEL:
            return compareAndSort( sortOrder, firstArchive.getDistributionChannel(),
                                   secondArchive.getDistributionChannel() );
         case VERSION:
            return compareAndSort( sortOrder, firstArchive.getVersion(),
                                   secondArchive.getVersion() );
         case QUALIFIER:
            return compareAndSort( sortOrder, firstArchive.getQualifier(),
                                   secondArchive.getQualifier() );
         case VARIANT:
            return compareAndSort( sortOrder, firstArchive.getVariant(),
                                   secondArchive.getVariant() );
         // NULL and any other non-data field land here and always tie.
         default:
            return 0;
      }
   }

   /**
    * Compares language lists first by size, then pair by pair on the language code alone, so the
    * country part of each locale is ignored. Example: [de] against [en, fr] is decided by size, 1
    * against 2, before any code is read.
    */
   protected int processLanguageField( final SortOrder sortOrder,
                                       final ResourceIdDecoder firstArchive,
                                       final ResourceIdDecoder secondArchive ) {
      int result = compareAndSort( sortOrder, firstArchive.getLanguages().size(), secondArchive.getLanguages().size() );
      if ( result == 0 ) {
         final Iterator< Locale > i1 = firstArchive.getLanguages().iterator();
         final Iterator< Locale > i2 = secondArchive.getLanguages().iterator();
         while ( result == 0 && i1.hasNext() && i2.hasNext() ) {
            result =
               compareAndSort( sortOrder, i1.next().getLanguage(), i2.next().getLanguage() );
         }
      }
      return result;
   }

   @SuppressWarnings ( {
            "rawtypes", "unchecked"
   } )
   private int compareAndSort( final SortOrder sortOrder, final Object o1, final Object o2 ) {
      // Two missing values tie even on a sorted field. Otherwise NONE switches the key off.
      if ( o1 == null && o2 == null ) {
         return 0;
      }
      if ( SortOrder.NONE == sortOrder ) {
         return 0;
      }
      // A missing value is placed by the NULL key's direction, not by this field's. If that
      // getOrder is positive, a null first value sorts after the other.
      if ( o1 == null ) {
         return 1 * _nullValueFieldOrder.getSortOrder().getOrder();
      }
      if ( o2 == null ) {
         return -1 * _nullValueFieldOrder.getSortOrder().getOrder();
      }
      // The field's direction scales the natural order, so a negative getOrder reverses it. Values
      // that do not implement Comparable tie.
      if ( o1 instanceof Comparable && o2 instanceof Comparable ) {
         return ( (Comparable) o1 ).compareTo( o2 ) * sortOrder.getOrder();
      }
      return 0;
   }

}
