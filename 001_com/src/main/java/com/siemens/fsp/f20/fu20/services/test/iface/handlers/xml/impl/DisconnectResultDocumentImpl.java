/*
 * Wraps a document whose root element, disconnectResult, carries at most one error string held in
 * the XmlBeans store. The outer class gets, sets or appends that root element, and the nested
 * DisconnectResultImpl gives text and typed access to its error child. All store reads and writes
 * are keyed by fixed qualified names. Each accessor other than the root setter locks the object's
 * monitor and checks that the object is still attached before it uses the store.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DisconnectResultDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML disconnectResult.
 *
 * This is a complex type.
 */
public class DisconnectResultDocumentImpl extends XmlComplexContentImpl implements DisconnectResultDocument
{
	private static final long serialVersionUID = 1L;

	public DisconnectResultDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Namespace and local name of the root element; any mismatch with the schema makes lookups
     * miss and appends create a wrongly named element.
     */
    private static final QName DISCONNECTRESULT$0 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "disconnectResult");

 

    public DisconnectResultDocument.DisconnectResult getDisconnectResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            DisconnectResultDocument.DisconnectResult target = null;
            // Looks up only the first disconnectResult element; an absent root gives null, not an
            // exception.
            target = (DisconnectResultDocument.DisconnectResult)get_store().find_element_user(DISCONNECTRESULT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

   

    public void setDisconnectResult(DisconnectResultDocument.DisconnectResult disconnectResult)
    {
        // Sets or creates the element at index 0 through the shared helper, so the document keeps
        // one root rather than gaining a second.
        generatedSetterHelperImpl(disconnectResult, DISCONNECTRESULT$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

  

    public DisconnectResultDocument.DisconnectResult addNewDisconnectResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            DisconnectResultDocument.DisconnectResult target = null;
            // Each call appends another empty root element, unlike the setter, which reuses the
            // existing one.
            target = (DisconnectResultDocument.DisconnectResult)get_store().add_element_user(DISCONNECTRESULT$0);
            return target;
        }
    }
    /**
     * An XML disconnectResult.
     *
     * This is a complex type.
     */
    public static class DisconnectResultImpl extends XmlComplexContentImpl implements DisconnectResultDocument.DisconnectResult
    {
		private static final long serialVersionUID = 1L;

		public DisconnectResultImpl(SchemaType sType)
        {
            super(sType);
        }

        /**
         * Qualified name of the error child; the get, set, test and remove methods all address it
         * by this name.
         */
        private static final QName ERROR$0 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "error");

        public String getError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Reads the first error child only; null here means the element is absent.
                target = (SimpleValue)get_store().find_element_user(ERROR$0, 0);
                if (target == null)
                {
                    return null;
                }
                // The text content is returned as is, so an element with empty text gives an empty
                // string, unlike a missing one.
                return target.getStringValue();
            }
        }

       

        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error xgetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
                // Returns the typed element or null without creating anything, so it is a pure
                // read.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().find_element_user(ERROR$0, 0);
                return target;
            }
        }

 

        public boolean isSetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True when at least one error child exists, whatever its text.
                return get_store().count_elements(ERROR$0) != 0;
            }
        }

    

        public void setError(String error)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Create-on-demand: a missing error child is appended first, so setError works on
                // a fresh result without a prior add call.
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
                // Same find-or-append step as setError, but the value comes from a typed Error
                // rather than from a String.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().find_element_user(ERROR$0, 0);
                if (target == null)
                {
                    target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().add_element_user(ERROR$0);
                }
                target.set(error);
            }
        }

        
        public void unsetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the error child at index 0, so the result no longer reports an error.
                get_store().remove_element(ERROR$0, 0);
            }
        }
    }
}
