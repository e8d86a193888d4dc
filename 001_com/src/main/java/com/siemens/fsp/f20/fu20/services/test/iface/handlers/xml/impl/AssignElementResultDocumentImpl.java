/*
 * Maps an XML document whose root assignElementResult element can carry an error string. The outer
 * class reads, replaces or appends the root. The nested class reads, writes, tests and removes
 * error, either as text or as its typed Error node. Each accessor locks the tree's monitor, checks
 * that the node is still attached, and then reaches children through the XMLBeans store by
 * qualified name.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document.
 * This is a document type holding a single "assignElementResult" element.
 */
public class AssignElementResultDocumentImpl extends XmlComplexContentImpl implements AssignElementResultDocument
{
    private static final long serialVersionUID = 1L;

    public AssignElementResultDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Store key for the root result element; only a child with exactly this namespace and local
     * name is found.
     */
    private static final QName ASSIGNELEMENTRESULT$0 =
        new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "assignElementResult");

    /**
     * Gets the "assignElementResult" element
     */
    public AssignElementResultDocument.AssignElementResult getAssignElementResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            AssignElementResultDocument.AssignElementResult target = null;
            // Null when the document has no result element yet; addNewAssignElementResult creates
            // one.
            target = (AssignElementResultDocument.AssignElementResult)get_store().find_element_user(ASSIGNELEMENTRESULT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "assignElementResult" element
     */
    public void setAssignElementResult(AssignElementResultDocument.AssignElementResult assignElementResult)
    {
        // The singleton setter helper takes the lock itself, updates the first result element (or
        // creates one) and copies the argument's content into it.
        generatedSetterHelperImpl(assignElementResult, ASSIGNELEMENTRESULT$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * Appends and returns a new empty "assignElementResult" element
     */
    public AssignElementResultDocument.AssignElementResult addNewAssignElementResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            AssignElementResultDocument.AssignElementResult target = null;
            // Appends even when a result element already exists; the getter then still returns the
            // first one.
            target = (AssignElementResultDocument.AssignElementResult)get_store().add_element_user(ASSIGNELEMENTRESULT$0);
            return target;
        }
    }
    /**
     * An XML assignElementResult element.
     *
     * This is a complex type.
     */
    public static class AssignElementResultImpl extends XmlComplexContentImpl implements AssignElementResultDocument.AssignElementResult
    {
        private static final long serialVersionUID = 1L;

        public AssignElementResultImpl(SchemaType sType)
        {
            super(sType);
        }

        /**
         * The only child name this result type reads or writes.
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
                org.apache.xmlbeans.SimpleValue target = null;
                // A missing error yields null here; isSetError tests for the element without
                // reading its text.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(ERROR$0, 0);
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
                // True when at least one error child exists, false for zero.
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
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(ERROR$0, 0);
                // Creates the element on the first set, so after setError, isSetError returns
                // true.
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(ERROR$0);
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
                // Overwrites the found or newly created node with the argument's content.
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
                // Removes the first error child; afterwards getError returns null if that was the
                // only one.
                get_store().remove_element(ERROR$0, 0);
            }
        }
    }
}
