/*
 * Typed XML bindings for an unassign result: an outer document holds one unassignElementResult
 * child, and UnassignElementResultImpl holds an optional error element. Each accessor works on the
 * backing store from get_store() by QName and index 0. Each accessor except the outer setter first
 * takes monitor() and calls check_orphaned(). The error can be read or written as a string or as
 * an Error object. isSetError, setError and unsetError let callers test for, add and remove the
 * error, so its presence can signal a failed unassign.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * Document root whose only modelled content is the unassignElementResult child at index 0.
 */
public class UnassignElementResultDocumentImpl extends XmlComplexContentImpl implements UnassignElementResultDocument 
{
	private static final long serialVersionUID = 1L;

    public UnassignElementResultDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Selects the result child within its namespace.
     */
    private static final QName UNASSIGNELEMENTRESULT$0 = 
        new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "unassignElementResult");

    /**
     * Gets the "unassignElementResult" element
     */
    public UnassignElementResult getUnassignElementResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            UnassignElementResult target = null;
            // Returns null when the result child has not been added.
            target = (UnassignElementResult)get_store().find_element_user(UNASSIGNELEMENTRESULT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "unassignElementResult" element
     */
    public void setUnassignElementResult(UnassignElementResult unassignElementResult)
    {
        // Base-class helper writes the given value into the child at index 0 without a lock taken
        // here.
        generatedSetterHelperImpl(unassignElementResult, UNASSIGNELEMENTRESULT$0, 0, (short)1);
    }

    /**
     * Appends and returns a new empty "unassignElementResult" element
     */
    public UnassignElementResult addNewUnassignElementResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            UnassignElementResult target = null;
            // Appends a new empty result on each call, even if one already exists.
            target = (UnassignElementResult)get_store().add_element_user(UNASSIGNELEMENTRESULT$0);
            return target;
        }
    }
	
    /**
	 * An XML unassignElementResult element.
	 *
	 * This is a complex type.
	 */
	public static class UnassignElementResultImpl extends XmlComplexContentImpl implements UnassignElementResult
	{
		private static final long serialVersionUID = 1L;
		
		public UnassignElementResultImpl(SchemaType sType)
		{
			super(sType);
		}

		/**
		 * Lookup key for the optional error element.
		 */
		private static final QName ERROR$0 = 
			new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "error");

		/**
		 * Gets the "error" element
		 */
		public java.lang.String getError()
		{
			synchronized (monitor())
			{
				check_orphaned();
				SimpleValue target = null;
				// Null here means no error element is present.
				target = (SimpleValue)get_store().find_element_user(ERROR$0, 0);
				if (target == null)
				{
					return null;
				}
				return target.getStringValue();
			}
		}

		/**
		 * Gets (as xml) the "error" element
		 */
		public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error xgetError()
		{
			synchronized (monitor())
			{
				check_orphaned();
				com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
				// Returns the error as an Error object, or null when absent.
				target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().find_element_user(ERROR$0, 0);
				return target;
			}
		}

		/**
		 * True if has "error" element
		 */
		public boolean isSetError()
		{
			synchronized (monitor())
			{
				check_orphaned();
				// Presence test by count, so an error element with empty text still counts as set.
				return get_store().count_elements(ERROR$0) != 0;
			}
		}

		/**
		 * Sets the "error" element
		 */
		public void setError(java.lang.String error)
		{
			synchronized (monitor())
			{
				check_orphaned();
				SimpleValue target = null;
				target = (SimpleValue)get_store().find_element_user(ERROR$0, 0);
				if (target == null)
				{
					// Creates the element only when missing, keeping at most one error written by
					// this setter.
					target = (SimpleValue)get_store().add_element_user(ERROR$0);
				}
				target.setStringValue(error);
			}
		}

		/**
		 * Sets (as xml) the "error" element
		 */
		public void xsetError(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error error)
		{
			synchronized (monitor())
			{
				check_orphaned();
				com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
				target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().find_element_user(ERROR$0, 0);
				if (target == null)
				{
					target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().add_element_user(ERROR$0);
				}
				// The stored element takes the argument's value.
				target.set(error);
			}
		}

		/**
		 * Unsets the "error" element
		 */
		public void unsetError()
		{
			synchronized (monitor())
			{
				check_orphaned();
				// Removes the error at index 0, after which isSetError returns false.
				get_store().remove_element(ERROR$0, 0);
			}
		}
	}
}
