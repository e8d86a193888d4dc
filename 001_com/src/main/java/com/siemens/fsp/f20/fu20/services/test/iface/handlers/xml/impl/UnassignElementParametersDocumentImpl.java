/*
 * Typed XML bindings for an unassign request: an outer document holds one
 * unassignElementParameters child, and UnassignElementParametersImpl holds one sourceElementId and
 * an ordered, repeatable list of destinationElementIds. Every accessor reads or writes the backing
 * store from get_store(), selecting children by QName and index. Each accessor except the outer
 * setter takes the object's monitor() and calls check_orphaned() before touching the store. Values
 * can be handled as plain strings through SimpleValue or as ElementId objects through the
 * x-prefixed methods; both views act on the same stored elements.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementParametersDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * Document root whose only modelled content is the unassignElementParameters child, always
 * accessed at index 0.
 */
public class UnassignElementParametersDocumentImpl extends XmlComplexContentImpl implements UnassignElementParametersDocument 
{
	private static final long serialVersionUID = 1L;

    public UnassignElementParametersDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Namespace and local name that select the child element; every outer accessor passes this to
     * the store, so changing it changes which element is read and written.
     */
    private static final QName UNASSIGNELEMENTPARAMETERS$0 = 
        new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "unassignElementParameters");

    /**
     * Gets the "unassignElementParameters" element
     */
    public UnassignElementParameters getUnassignElementParameters()
    {
        // The lock serialises access to the shared store, and check_orphaned stops use of an
        // object that has been detached from its document.
        synchronized (monitor())
        {
            check_orphaned();
            UnassignElementParameters target = null;
            // find_element_user yields null when the child is absent, so this getter returns null
            // instead of creating the element.
            target = (UnassignElementParameters)get_store().find_element_user(UNASSIGNELEMENTPARAMETERS$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "unassignElementParameters" element
     */
    public void setUnassignElementParameters(UnassignElementParameters unassignElementParameters)
    {
        // Delegates to the base-class helper for index 0 rather than locking here, writing the
        // given value into the single child.
        generatedSetterHelperImpl(unassignElementParameters, UNASSIGNELEMENTPARAMETERS$0, 0, (short)1);
    }

    /**
     * Appends and returns a new empty "unassignElementParameters" element
     */
    public UnassignElementParameters addNewUnassignElementParameters()
    {
        synchronized (monitor())
        {
            check_orphaned();
            UnassignElementParameters target = null;
            // add_element_user appends a fresh, empty child on each call and never reuses an
            // existing one.
            target = (UnassignElementParameters)get_store().add_element_user(UNASSIGNELEMENTPARAMETERS$0);
            return target;
        }
    }
    /**
	 * An XML unassignElementParameters element.
	 *
	 * This is a complex type.
	 */
	public static class UnassignElementParametersImpl extends XmlComplexContentImpl implements UnassignElementParameters
	{
		private static final long serialVersionUID = 1L;

		public UnassignElementParametersImpl(SchemaType sType)
		{
			super(sType);
		}

		/**
		 * Lookup key for the single source id.
		 */
		private static final QName SOURCEELEMENTID$0 = 
			new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "sourceElementId");
		/**
		 * Lookup key for the repeated destination ids; indexes used below count only elements with
		 * this name.
		 */
		private static final QName DESTINATIONELEMENTIDS$2 = 
			new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "destinationElementIds");

		/**
		 * Gets the "sourceElementId" element
		 */
		public java.lang.String getSourceElementId()
		{
			synchronized (monitor())
			{
				check_orphaned();
				SimpleValue target = null;
				// Returns null when the element is absent; otherwise its text via getStringValue.
				target = (SimpleValue)get_store().find_element_user(SOURCEELEMENTID$0, 0);
				if (target == null)
				{
					return null;
				}
				return target.getStringValue();
			}
		}

		/**
		 * Gets (as xml) the "sourceElementId" element
		 */
		public ElementId xgetSourceElementId()
		{
			synchronized (monitor())
			{
				check_orphaned();
				ElementId target = null;
				// No null check, so an absent element yields null here as well.
				target = (ElementId)get_store().find_element_user(SOURCEELEMENTID$0, 0);
				return target;
			}
		}

		/**
		 * Sets the "sourceElementId" element
		 */
		public void setSourceElementId(java.lang.String sourceElementId)
		{
			synchronized (monitor())
			{
				check_orphaned();
				SimpleValue target = null;
				// Reuses the first existing element and adds one only if none exists, so repeated
				// calls never create a second sourceElementId.
				target = (SimpleValue)get_store().find_element_user(SOURCEELEMENTID$0, 0);
				if (target == null)
				{
					target = (SimpleValue)get_store().add_element_user(SOURCEELEMENTID$0);
				}
				target.setStringValue(sourceElementId);
			}
		}

		/**
		 * Sets (as xml) the "sourceElementId" element
		 */
		public void xsetSourceElementId(ElementId sourceElementId)
		{
			synchronized (monitor())
			{
				check_orphaned();
				ElementId target = null;
				target = (ElementId)get_store().find_element_user(SOURCEELEMENTID$0, 0);
				if (target == null)
				{
					target = (ElementId)get_store().add_element_user(SOURCEELEMENTID$0);
				}
				// The stored element takes the argument's value; the stored element stays the one
				// attached to this object.
				target.set(sourceElementId);
			}
		}

		/**
		 * Gets array of all "destinationElementIds" elements
		 */
		public java.lang.String[] getDestinationElementIdsArray()
		{
			synchronized (monitor())
			{
				check_orphaned();
				java.util.List targetList = new java.util.ArrayList();
				// Gathers every matching child in document order; none found gives a zero-length
				// array.
				get_store().find_all_element_users(DESTINATIONELEMENTIDS$2, targetList);
				java.lang.String[] result = new java.lang.String[targetList.size()];
				for (int i = 0, len = targetList.size() ; i < len ; i++)
					result[i] = ((SimpleValue)targetList.get(i)).getStringValue();
				return result;
			}
		}

		/**
		 * Gets ith "destinationElementIds" element
		 */
		public java.lang.String getDestinationElementIdsArray(int i)
		{
			synchronized (monitor())
			{
				check_orphaned();
				SimpleValue target = null;
				// A null result means i is past the last element, reported as
				// IndexOutOfBoundsException; with two destinations, i = 2 throws.
				target = (SimpleValue)get_store().find_element_user(DESTINATIONELEMENTIDS$2, i);
				if (target == null)
				{
					throw new IndexOutOfBoundsException();
				}
				return target.getStringValue();
			}
		}

		/**
		 * Gets (as xml) array of all "destinationElementIds" elements
		 */
		public ElementId[] xgetDestinationElementIdsArray()
		{
			synchronized (monitor())
			{
				check_orphaned();
				java.util.List targetList = new java.util.ArrayList();
				get_store().find_all_element_users(DESTINATIONELEMENTIDS$2, targetList);
				ElementId[] result = new ElementId[targetList.size()];
				// The array is sized to the list first, so toArray fills it in place.
				targetList.toArray(result);
				return result;
			}
		}

		/**
		 * Gets (as xml) ith "destinationElementIds" element
		 */
		public ElementId xgetDestinationElementIdsArray(int i)
		{
			synchronized (monitor())
			{
				check_orphaned();
				ElementId target = null;
				target = (ElementId)get_store().find_element_user(DESTINATIONELEMENTIDS$2, i);
				if (target == null)
				{
					throw new IndexOutOfBoundsException();
				}
				return target;
			}
		}

		/**
		 * Returns number of "destinationElementIds" element
		 */
		public int sizeOfDestinationElementIdsArray()
		{
			synchronized (monitor())
			{
				check_orphaned();
				return get_store().count_elements(DESTINATIONELEMENTIDS$2);
			}
		}

		/**
		 * Sets array of all "destinationElementIds" element
		 */
		public void setDestinationElementIdsArray(java.lang.String[] destinationElementIdsArray)
		{
			synchronized (monitor())
			{
				check_orphaned();
				// Replaces the whole destination sequence with the array's values in array order.
				arraySetterHelper(destinationElementIdsArray, DESTINATIONELEMENTIDS$2);
			}
		}

		/**
		 * Sets ith "destinationElementIds" element
		 */
		public void setDestinationElementIdsArray(int i, java.lang.String destinationElementIds)
		{
			synchronized (monitor())
			{
				check_orphaned();
				SimpleValue target = null;
				// Only overwrites an existing position; it cannot append, so i must be below
				// sizeOfDestinationElementIdsArray().
				target = (SimpleValue)get_store().find_element_user(DESTINATIONELEMENTIDS$2, i);
				if (target == null)
				{
					throw new IndexOutOfBoundsException();
				}
				target.setStringValue(destinationElementIds);
			}
		}

		/**
		 * Sets (as xml) array of all "destinationElementIds" element
		 */
		public void xsetDestinationElementIdsArray(ElementId[] destinationElementIdsArray)
		{
			synchronized (monitor())
			{
				check_orphaned();
				arraySetterHelper(destinationElementIdsArray, DESTINATIONELEMENTIDS$2);
			}
		}

		/**
		 * Sets (as xml) ith "destinationElementIds" element
		 */
		public void xsetDestinationElementIdsArray(int i, ElementId destinationElementIds)
		{
			synchronized (monitor())
			{
				check_orphaned();
				ElementId target = null;
				target = (ElementId)get_store().find_element_user(DESTINATIONELEMENTIDS$2, i);
				if (target == null)
				{
					throw new IndexOutOfBoundsException();
				}
				target.set(destinationElementIds);
			}
		}

		/**
		 * Inserts the value as the ith "destinationElementIds" element
		 */
		public void insertDestinationElementIds(int i, java.lang.String destinationElementIds)
		{
			synchronized (monitor())
			{
				check_orphaned();
				// Inserts before the current element at i and shifts later ones: with [a, b],
				// inserting x at 1 gives [a, x, b].
				SimpleValue target = 
					(SimpleValue)get_store().insert_element_user(DESTINATIONELEMENTIDS$2, i);
				target.setStringValue(destinationElementIds);
			}
		}

		/**
		 * Appends the value as the last "destinationElementIds" element
		 */
		public void addDestinationElementIds(java.lang.String destinationElementIds)
		{
			synchronized (monitor())
			{
				check_orphaned();
				SimpleValue target = null;
				// Always appends after the last destination id.
				target = (SimpleValue)get_store().add_element_user(DESTINATIONELEMENTIDS$2);
				target.setStringValue(destinationElementIds);
			}
		}

		/**
		 * Inserts and returns a new empty value (as xml) as the ith "destinationElementIds" element
		 */
		public ElementId insertNewDestinationElementIds(int i)
		{
			synchronized (monitor())
			{
				check_orphaned();
				ElementId target = null;
				target = (ElementId)get_store().insert_element_user(DESTINATIONELEMENTIDS$2, i);
				return target;
			}
		}

		/**
		 * Appends and returns a new empty value (as xml) as the last "destinationElementIds" element
		 */
		public ElementId addNewDestinationElementIds()
		{
			synchronized (monitor())
			{
				check_orphaned();
				ElementId target = null;
				target = (ElementId)get_store().add_element_user(DESTINATIONELEMENTIDS$2);
				return target;
			}
		}

		/**
		 * Removes the ith "destinationElementIds" element
		 */
		public void removeDestinationElementIds(int i)
		{
			synchronized (monitor())
			{
				check_orphaned();
				// Removes the element at index i; later elements move down by one position.
				get_store().remove_element(DESTINATIONELEMENTIDS$2, i);
			}
		}
	}
}
