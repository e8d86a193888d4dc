/*
 * Gives typed Apache XmlBeans access to a result document whose root element may carry a single
 * error text. The outer class gets, replaces or appends the root; the nested class reads, tests,
 * sets and removes the optional error child in the backing XmlBeans store. Except for the root
 * setter, each method locks the store's monitor and calls check_orphaned before touching the
 * store.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

/**
 * An XML document type.
 * Localname: saveSiteResult
 * Java type: com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SaveSiteResultDocument
 */
public class SaveSiteResultDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SaveSiteResultDocument
{
	 private static final long serialVersionUID = 1L;
    public SaveSiteResultDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Lookup key for the root element, matched on both namespace and local name.
     */
    private static final javax.xml.namespace.QName SAVESITERESULT$0 = 
        new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "saveSiteResult");
    
    
    /**
     * Gets the "saveSiteResult" element
     */
    public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SaveSiteResultDocument.SaveSiteResult getSaveSiteResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SaveSiteResultDocument.SaveSiteResult target = null;
            // Asks for the first root element and gives null while the document has none.
            target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SaveSiteResultDocument.SaveSiteResult)get_store().find_element_user(SAVESITERESULT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "saveSiteResult" element
     */
    public void setSaveSiteResult(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SaveSiteResultDocument.SaveSiteResult saveSiteResult)
    {
        // In singleton mode the inherited helper overwrites the existing root or creates one, so a
        // second root is never added by this call.
        generatedSetterHelperImpl(saveSiteResult, SAVESITERESULT$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "saveSiteResult" element
     */
    public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SaveSiteResultDocument.SaveSiteResult addNewSaveSiteResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SaveSiteResultDocument.SaveSiteResult target = null;
            // Appends without looking for an existing root; edits to the returned object go
            // straight into this document.
            target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SaveSiteResultDocument.SaveSiteResult)get_store().add_element_user(SAVESITERESULT$0);
            return target;
        }
    }
    /**
     * An XML saveSiteResult element.
     *
     * This is a complex type.
     */
    public static class SaveSiteResultImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SaveSiteResultDocument.SaveSiteResult
    {
    	private static final long serialVersionUID = 1L;
		public SaveSiteResultImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * The only child this element handles, so an empty result element means no error.
         */
        private static final javax.xml.namespace.QName ERROR$0 = 
            new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "error");
        
        
        /**
         * Gets the "error" element
         */
        public java.lang.String getError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Reads the first error element as text, or gives null when it is absent.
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
                // True whenever an error element exists, even one with empty text.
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
                // Find-or-create keeps at most one error element; later calls replace its text.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(ERROR$0, 0);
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
                // Same as setError, but the value comes from a typed Error object.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().find_element_user(ERROR$0, 0);
                if (target == null)
                {
                    target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().add_element_user(ERROR$0);
                }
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
                // Removes the first error element, so afterwards isSetError returns false and
                // getError returns null.
                get_store().remove_element(ERROR$0, 0);
            }
        }
    }
}
