/*
 * Wraps a document whose single root element, deleteElementResult, holds an optional error string
 * kept in the XmlBeans store. The outer class reads, replaces or appends the root element by its
 * qualified name. The nested DeleteElementResultImpl reads and writes the error child either as a
 * plain String or as the typed Error value. Every accessor except the root setter takes the
 * object's monitor and checks that the object is still attached before touching the store, so
 * calls sharing that monitor run one at a time.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML deleteElementResult.
 *
 * This is a complex type.
 */
public class DeleteElementResultDocumentImpl extends XmlComplexContentImpl implements DeleteElementResultDocument
{
	private static final long serialVersionUID = 1L;

	public DeleteElementResultDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Qualified name used for every store lookup of the root element; it must match the schema's
     * namespace and local name exactly, or the find and add calls below address a different
     * element.
     */
    private static final QName DELETEELEMENTRESULT$0 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "deleteElementResult");

 

    public DeleteElementResultDocument.DeleteElementResult getDeleteElementResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            DeleteElementResultDocument.DeleteElementResult target = null;
            // Index 0 asks for the first element with this name; when none exists the store yields
            // null, which this method passes straight back.
            target = (DeleteElementResultDocument.DeleteElementResult)get_store().find_element_user(DELETEELEMENTRESULT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

  

    public void setDeleteElementResult(DeleteElementResultDocument.DeleteElementResult deleteElementResult)
    {
        // The singleton setter kind makes the helper set the element at index 0, adding it when
        // absent, instead of inserting another one.
        generatedSetterHelperImpl(deleteElementResult, DELETEELEMENTRESULT$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

 
    public DeleteElementResultDocument.DeleteElementResult addNewDeleteElementResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            DeleteElementResultDocument.DeleteElementResult target = null;
            // Appends a new, empty root element and returns it for the caller to fill; it does not
            // look for an existing one first.
            target = (DeleteElementResultDocument.DeleteElementResult)get_store().add_element_user(DELETEELEMENTRESULT$0);
            return target;
        }
    }
    /**
     * An XML deleteElementResult.
     *
     * This is a complex type.
     */
    public static class DeleteElementResultImpl extends XmlComplexContentImpl implements DeleteElementResultDocument.DeleteElementResult
    {
		private static final long serialVersionUID = 1L;

		public DeleteElementResultImpl(SchemaType sType)
        {
            super(sType);
        }

        /**
         * Qualified name of the error child, shared by all six error accessors of this nested
         * type.
         */
        private static final QName ERROR$0 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml","error");

        public String getError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Only index 0 is ever read, so when several error children exist the later ones
                // are ignored.
                target = (SimpleValue)get_store().find_element_user(ERROR$0, 0);
                if (target == null)
                {
                    return null;
                }
                // Returns the element's text content; a missing element gives null rather than an
                // empty string.
                return target.getStringValue();
            }
        }

   

        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error xgetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
                // Returns the typed Error element itself, or null when absent, so callers can
                // inspect it as an XML value rather than as text.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().find_element_user(ERROR$0, 0);
                return target;
            }
        }

      

        public boolean isSetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence is decided by counting, so an error element that exists with empty text
                // still counts as set.
                return get_store().count_elements(ERROR$0) != 0;
            }
        }

 

        public void setError(String error)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Find-or-create: reuse the first error child if present, otherwise append one, so
                // repeated calls update a single element instead of adding more.
                target = (SimpleValue)get_store().find_element_user(ERROR$0, 0);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_element_user(ERROR$0);
                }
                target.setStringValue(error);
            }
        }

   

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
                // Puts the content of the given Error value into the stored element.
                target.set(error);
            }
        }

     
        public void unsetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first error child; when it was the only one, isSetError returns
                // false afterwards.
                get_store().remove_element(ERROR$0, 0);
            }
        }
    }
}
