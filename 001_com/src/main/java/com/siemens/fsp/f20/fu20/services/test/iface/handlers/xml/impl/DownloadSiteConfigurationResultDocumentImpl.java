/*
 * Wraps a document whose root element, downloadSiteConfigurationResult, carries an optional error
 * string held in the XmlBeans store. The outer class reads, replaces or appends the root by
 * qualified name. The nested DownloadSiteConfigurationResultImpl reads and writes the error child
 * as text or as a typed Error element, and can test for it and remove it. Apart from the root
 * setter, every method locks the object's monitor and confirms the object is still attached before
 * it uses the store.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML downloadSiteConfigurationResult.
 *
 * This is a complex type.
 */
public class DownloadSiteConfigurationResultDocumentImpl extends XmlComplexContentImpl implements DownloadSiteConfigurationResultDocument
{
	private static final long serialVersionUID = 1L;

	public DownloadSiteConfigurationResultDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Qualified name keying all root lookups and appends; it must agree with the schema's
     * namespace and local name.
     */
    private static final QName DOWNLOADSITECONFIGURATIONRESULT$0 =  new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "downloadSiteConfigurationResult");

  

    public DownloadSiteConfigurationResultDocument.DownloadSiteConfigurationResult getDownloadSiteConfigurationResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            DownloadSiteConfigurationResultDocument.DownloadSiteConfigurationResult target = null;
            // Fetches the first root element by name; when the document has none yet the result is
            // null.
            target = (DownloadSiteConfigurationResultDocument.DownloadSiteConfigurationResult)get_store().find_element_user(DOWNLOADSITECONFIGURATIONRESULT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

    public void setDownloadSiteConfigurationResult(DownloadSiteConfigurationResultDocument.DownloadSiteConfigurationResult downloadSiteConfigurationResult)
    {
        // Singleton kind: the helper updates index 0 and creates that element if needed, so the
        // root is never duplicated by this setter.
        generatedSetterHelperImpl(downloadSiteConfigurationResult, DOWNLOADSITECONFIGURATIONRESULT$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

   
    public DownloadSiteConfigurationResultDocument.DownloadSiteConfigurationResult addNewDownloadSiteConfigurationResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            DownloadSiteConfigurationResultDocument.DownloadSiteConfigurationResult target = null;
            // Appends another empty root regardless of existing content and returns it for the
            // caller to populate.
            target = (DownloadSiteConfigurationResultDocument.DownloadSiteConfigurationResult)get_store().add_element_user(DOWNLOADSITECONFIGURATIONRESULT$0);
            return target;
        }
    }
    /**
     * An XML downloadSiteConfigurationResult.
     *
     * This is a complex type.
     */
    public static class DownloadSiteConfigurationResultImpl extends XmlComplexContentImpl implements DownloadSiteConfigurationResultDocument.DownloadSiteConfigurationResult
    {
		private static final long serialVersionUID = 1L;

		public DownloadSiteConfigurationResultImpl(SchemaType sType)
        {
            super(sType);
        }

        /**
         * Name of the error child used by every error accessor in this nested class.
         */
        private static final QName ERROR$0 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "error");

        public String getError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Looks only at the first error child; further ones are never read.
                target = (SimpleValue)get_store().find_element_user(ERROR$0, 0);
                if (target == null)
                {
                    return null;
                }
                // Null from this method means no error element, while an empty string means one is
                // present with no text.
                return target.getStringValue();
            }
        }

        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error xgetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
                // Returns the typed element or null and never creates one, unlike the setters.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().find_element_user(ERROR$0, 0);
                return target;
            }
        }

        public boolean isSetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts error children, so the answer does not depend on their text.
                return get_store().count_elements(ERROR$0) != 0;
            }
        }

      
        public void setError(String error)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Reuses the first error child or appends one when missing, so a single element
                // holds the latest message after repeated calls.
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
                // Find-or-append as in setError, but the value comes from a typed Error.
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
                // Deletes the error child at index 0, after which getError returns null when it
                // was the only one.
                get_store().remove_element(ERROR$0, 0);
            }
        }
    }
}
