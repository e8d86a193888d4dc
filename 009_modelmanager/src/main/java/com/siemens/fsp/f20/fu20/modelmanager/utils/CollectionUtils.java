/*
 * Builds collections of config elements tied to a model manager, and provides shared comparators
 * for element IDs. wrapCollection picks the result from the input: a LinkedConfigElementList, a
 * one-ID ConfigElemSingletonSet, the shared empty list, or a plain LinkedList copy. It chooses by
 * the input's type, the type of its first element and its size. The comparators hold no state and
 * are exposed as public constants, so callers share one instance of each. The priorizer comparator
 * places panel 255 ahead of every other panel.
 */
package com.siemens.fsp.f20.fu20.modelmanager.utils;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.Set;

public final class CollectionUtils
{
	private static class ConfigElemSingletonSet extends ConfigElemCollection
	{
		/**
		 * Starts as the immutable empty set, so a null ID leaves the collection empty instead of
		 * holding a null entry.
		 */
		private Set<ConfigElementID> _innerCollection = Collections.emptySet();

		public ConfigElemSingletonSet( final ModelManager aModelManager, final ConfigElementID elementID )
		{
			super( aModelManager );
			if( elementID != null )
			{
				_innerCollection = Collections.singleton( elementID );
			}
		}

		@Override
		protected Collection<ConfigElementID> getInnerCollection()
		{
			return _innerCollection;
		}

		/**
		 * Already sorted by definition
		 */
		@Override
		protected void sort()
		{
			// A singleton set is already sorted by definition
		}

	}

	private static class DefaultConfigElementIdComparator implements Comparator<ConfigElementID>, Serializable
	{
		private static final long serialVersionUID = 1035566451058672600L;

		DefaultConfigElementIdComparator()
		{
		}

		@Override
		public int compare( final ConfigElementID o1, final ConfigElementID o2 )
		{
			// Uses the IDs' natural order; a null first argument throws NullPointerException.
			return o1.compareTo( o2 );
		}
	}

	private static class DefaultElementIdComparator implements Comparator<ElementId>, Serializable
	{
		private static final long serialVersionUID = 205046881726974635L;

		DefaultElementIdComparator()
		{
		}

		@Override
		public int compare( final ElementId o1, final ElementId o2 )
		{
			return o1.compareTo( o2 );
		}
	}

	private static class GlobalConfigurationPriorizerComparator implements Comparator<Object>, Serializable
	{
		private static final int GLOBAL_CONFIGURATION_PANEL_ID = 255;
		private static final long serialVersionUID = 3996108561361505770L;

		GlobalConfigurationPriorizerComparator()
		{
		}

		@Override
		public int compare( final Object o1, final Object o2 )
		{
			// Stays 0 when the two arguments are of different kinds, so an ElementId compared with
			// a ConfigElement counts as equal.
			int result = 0;

			ElementId elementId1 = null;
			ElementId elementId2 = null;

			if( ( o1 instanceof ElementId ) && ( o2 instanceof ElementId ) )
			{
				elementId1 = (ElementId)o1;
				elementId2 = (ElementId)o2;
			}
			else if( ( o1 instanceof ConfigElement ) && ( o2 instanceof ConfigElement ) )
			{
				// We are comparing two config elements, we gotta find the element identified by their abstract parent
				final ConfigElement elem1 = getIdentifiedElement( (ConfigElement) o1 );
				final ConfigElement elem2 = getIdentifiedElement( (ConfigElement) o2 );

				// If either element has no ancestor that declares elementId, the pair counts as
				// equal.
				if( ( elem1 == null ) || ( elem2 == null ) )
				{
					// Any of them is null...we can't compare
					return result;
				}

				// Reads the ID by property name; the cast assumes that property holds an
				// ElementId.
				elementId1 = (ElementId) elem1.get( "elementId" );
				elementId2 = (ElementId) elem2.get( "elementId" );
			}

			if( ( elementId1 != null ) && ( elementId2 != null ) )
			{
				// Example: panels 255 and 3 give -1, and panels 3 and 255 give 1. Two IDs on panel
				// 255, or two IDs on other panels, fall back to natural ordering.
				if( ( elementId1.getPanelId() == GLOBAL_CONFIGURATION_PANEL_ID )
						&& ( elementId2.getPanelId() != GLOBAL_CONFIGURATION_PANEL_ID ) )
				{
					result = -1;
				}
				else if( ( elementId2.getPanelId() == GLOBAL_CONFIGURATION_PANEL_ID )
						&& ( elementId1.getPanelId() != GLOBAL_CONFIGURATION_PANEL_ID ) )
				{
					result = 1;
				}
				else
				{
					result = elementId1.compareTo( elementId2 );
				}
			}

			return result;
		}

		private ConfigElement getIdentifiedElement( final ConfigElement element )
		{
			ConfigElement identifiedElement = null;
			// Walks upward from the element itself through getParent until null. The nearest
			// element whose type declares an elementId property wins.
			for( ConfigElement iterationElement = element; iterationElement != null; iterationElement = iterationElement.getParent() )
			{
				// Loop through the element's hierarchy to see who is defined as the "keeper of the ID"
				if( iterationElement.getElementType().getProperty( "elementId" ) != null )
				{
					identifiedElement = iterationElement;
					break;
				}
			}
			return identifiedElement;
		}
	}

	/**
	 * This is a utility implementation of an insertion order comparator for config element IDs
	 * that always returns 0, so that a stable sort using it keeps the insertion order.
	 */
	private static class InsertionOrderConfigElementIDComparator implements Comparator<ConfigElementID>, Serializable
	{

		private static final long serialVersionUID = 5017168234727752099L;

		/**
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		@Override
		public int compare( final ConfigElementID o1, final ConfigElementID o2 )
		{
			return 0; // This is an insertion order implementation
		}

	}

	/**
	 * Each comparator holds no state, so one shared instance per ordering is enough.
	 */
	public static final Comparator<ConfigElementID> DEFAULT_CONFIG_ELEMENT_ID_COMPARATOR = new DefaultConfigElementIdComparator();
	public static final Comparator<ElementId> DEFAULT_ELEMENT_ID_COMPARATOR = new DefaultElementIdComparator();
	public static final Comparator<Object> GLOBAL_CONFIGURATION_PRIORIZER_COMPARATOR = new GlobalConfigurationPriorizerComparator();
	public static final Comparator<ConfigElementID> INSERTION_ORDER_CONFIG_ELEMENT_ID_COMPARATOR = new InsertionOrderConfigElementIDComparator();

	public static Collection<ConfigElement> singleton( final ModelManager modelManager,
			final ConfigElement element )
	{
		// Takes the ID from the element, so a null element throws here.
		return singleton( modelManager, element.getID() );
	}

	public static Collection<ConfigElement> singleton( final ModelManager modelManager,
			final ConfigElementID elementID )
	{
		return new ConfigElemSingletonSet( modelManager, elementID );
	}

	public static Collection<?> wrapCollection( final ModelManager modelManager, final Collection<?> collection )
	{
		return wrapCollection( modelManager, collection, true );
	}

	@SuppressWarnings( "unchecked" )
	public static Collection<?> wrapCollection( final ModelManager modelManager, final Collection<?> collection,
			final boolean singletonEnabled )
	{
		Collection<?> elements = Collections.emptyList();
		// This check runs before the empty test, so even an empty ConfigElemCollection is wrapped
		// in a new LinkedConfigElementList. A null collection throws at isEmpty.
		if( collection instanceof ConfigElemCollection )
		{
			return new LinkedConfigElementList( modelManager, (ConfigElemCollection) collection );
		}
		else if( collection.isEmpty() )
		{
			// Returns the shared immutable empty list, so callers cannot add to it.
			return elements;
		}

		// Only the first element's type is checked; the remaining elements are cast on the
		// assumption that they share that type.
		final Object element = collection.iterator().next();
		if( element instanceof ConfigElementID )
		{
			// With singletonEnabled false, even a one-element input becomes a
			// LinkedConfigElementList. For example, size 1 with the flag false takes the else
			// branch.
			if( ( collection.size() == 1 ) && singletonEnabled )
			{
				elements = singleton( modelManager, (ConfigElementID) element );
			}
			else
			{
				final LinkedConfigElementList linkedConfigElementList = new LinkedConfigElementList( modelManager );
				linkedConfigElementList.addAllIDs( (Collection<ConfigElementID>) collection );
				elements = linkedConfigElementList;
			}
		}
		else if( element instanceof ConfigElement )
		{

			if( ( collection.size() == 1 ) && singletonEnabled )
			{
				elements = singleton( modelManager, (ConfigElement) element );
			}
			else
			{
				final LinkedConfigElementList linkedConfigElementList = new LinkedConfigElementList( modelManager );
				linkedConfigElementList.addAll( (Collection<ConfigElement>) collection );
				elements = linkedConfigElementList;
			}
		}
		else
		{
			// Elements that are neither IDs nor config elements are copied as they are, without
			// being bound to the model manager.
			elements = new LinkedList<Object>( collection );
		}
		return elements;
	}

	@SuppressWarnings( "unchecked" )
	public static Collection<ConfigElement> wrapConfigElementCollection( final ModelManager modelManager,
			final Collection<ConfigElement> collection )
	{
		// Delegates with singletons enabled. The unchecked cast relies on ConfigElement input
		// taking one of the config-element branches or the empty branch.
		return (Collection<ConfigElement>) wrapCollection( modelManager, collection );
	}

	/**
	 * The private constructor keeps this static helper from being instantiated.
	 */
	private CollectionUtils()
	{

	}
}
