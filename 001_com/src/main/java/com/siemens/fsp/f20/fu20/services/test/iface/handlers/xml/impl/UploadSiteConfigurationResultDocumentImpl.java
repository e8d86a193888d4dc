/*
 * Maps the document element "uploadSiteConfigurationResult" and its optional child "error" onto
 * Java accessors backed by the XmlBeans store. The outer class reads, replaces or appends the
 * result element, and the nested class exposes the error child both as plain text and as a typed
 * Error value. Every accessor except the generic setter locks monitor() and calls check_orphaned
 * before using get_store(), so accesses to the same tree are serialized. Elements are located by
 * the namespace-qualified QName constants, and lookups and removal work on index 0.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationResultDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document.
 * This is a document type.
 *
 * This is a complex type.
 */
public class UploadSiteConfigurationResultDocumentImpl extends XmlComplexContentImpl implements UploadSiteConfigurationResultDocument
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Hands the schema type to the base class, which uses it to describe this document's content
     * model.
     */
    public UploadSiteConfigurationResultDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Qualified name of the root element; namespace and local name must match the schema exactly
     * or the lookups below find nothing.
     */
    private static final QName UPLOADSITECONFIGURATIONRESULT$0 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "uploadSiteConfigurationResult");
    
    
    /**
     * Gets the "uploadSiteConfigurationResult" element
     */
    public UploadSiteConfigurationResult getUploadSiteConfigurationResult()
    {
        // Holding the store's monitor keeps the lookup and the cast together with respect to other
        // accessors on the same tree.
        synchronized (monitor())
        {
            // Fails fast when this object has been detached from its document, instead of reading
            // a store it no longer belongs to.
            check_orphaned();
            UploadSiteConfigurationResult target = null;
            // Index 0 takes the first matching child; an XML document has at most one root
            // element, so there is no other to pick.
            target = (UploadSiteConfigurationResult)get_store().find_element_user(UPLOADSITECONFIGURATIONRESULT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "uploadSiteConfigurationResult" element
     */
    public void setUploadSiteConfigurationResult(UploadSiteConfigurationResult uploadSiteConfigurationResult)
    {
        // The singleton kind tells the base helper to treat the element as the single occurrence
        // at index 0, leaving it to find or create that element.
        generatedSetterHelperImpl(uploadSiteConfigurationResult, UPLOADSITECONFIGURATIONRESULT$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "uploadSiteConfigurationResult" element
     */
    public UploadSiteConfigurationResult addNewUploadSiteConfigurationResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            UploadSiteConfigurationResult target = null;
            // Appends unconditionally, so calling this when a result element already exists adds a
            // second one rather than reusing the first.
            target = (UploadSiteConfigurationResult)get_store().add_element_user(UPLOADSITECONFIGURATIONRESULT$0);
            return target;
        }
    }
    /**
     * An XML uploadSiteConfigurationResult.
     *
     * This is a complex type.
     */
    public static class UploadSiteConfigurationResultImpl extends XmlComplexContentImpl implements UploadSiteConfigurationResult
    {
        private static final long serialVersionUID = 1L;
        
        public UploadSiteConfigurationResultImpl(SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Qualified name of the error child, in the same namespace as the document element.
         */
        private static final QName ERROR$0 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "error");
        
        
        /**
         * Gets the "error" element
         */
        public String getError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Read as a SimpleValue so the text can be returned without going through the
                // typed Error wrapper.
                target = (SimpleValue)get_store().find_element_user(ERROR$0, 0);
                if (target == null)
                {
                    return null;
                }
                // Returns the element's text content; an error element whose body is timeout
                // yields the string "timeout".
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
                // Unlike getError, this returns the typed node itself, or null when no error child
                // exists, so callers can inspect it as an Error.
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
                // Counting instead of fetching tests presence without converting anything; zero
                // means the element is absent.
                return get_store().count_elements(ERROR$0) != 0;
            }
        }
        
        /**
         * Sets the "error" element
         */
        public void setError(String error)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(ERROR$0, 0);
                // Creating the child on demand makes setError work whether or not an error element
                // exists, and it never produces a duplicate.
                if (target == null)
                {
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
                // Copies the given Error's content into the existing or new child rather than
                // inserting the argument object itself.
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
                // Removes only the first error child, matching the single-occurrence lookups
                // above.
                get_store().remove_element(ERROR$0, 0);
            }
        }
    }
}
