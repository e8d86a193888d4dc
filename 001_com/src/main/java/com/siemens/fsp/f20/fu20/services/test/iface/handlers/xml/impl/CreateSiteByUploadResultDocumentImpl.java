/*
 * Represents an XML document whose root is a single createSiteByUploadResult element, whose only
 * child is an optional error string. The outer class reads, replaces or appends the root, and the
 * nested class reads, tests, sets and removes the error element. Every accessor that reaches the
 * store directly locks the object's monitor and checks that the object is still attached to its
 * document before finding children by qualified name.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateSiteByUploadResultDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one "createSiteByUploadResult" element.
 *
 * This is a complex type.
 */
@SuppressWarnings("all")
public class CreateSiteByUploadResultDocumentImpl extends XmlComplexContentImpl implements CreateSiteByUploadResultDocument
{
    private static final long	serialVersionUID	= 1L;
    
    public CreateSiteByUploadResultDocumentImpl(SchemaType sty)
    {
        super(sty);
    }
    
    /**
     * The outer accessors match the root only by this namespace and local name together.
     */
    private static final QName	CREATESITEBYUPLOADRESULT$0	= new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "createSiteByUploadResult");
    
    
    /**
     * Gets the "createSiteByUploadResult" element
     */
    @Override
	public CreateSiteByUploadResultDocument.CreateSiteByUploadResult getCreateSiteByUploadResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            CreateSiteByUploadResultDocument.CreateSiteByUploadResult target = null;
            // The first root child is returned, or null when the document has none yet.
            target = (CreateSiteByUploadResultDocument.CreateSiteByUploadResult) get_store().find_element_user(CREATESITEBYUPLOADRESULT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    
    /**
     * Sets the "createSiteByUploadResult" element
     */
    @Override
	public void setCreateSiteByUploadResult(CreateSiteByUploadResultDocument.CreateSiteByUploadResult createSiteByUploadResult)
    {
        // The helper looks up the root at index 0, creates it if it is missing, and replaces its
        // content with the argument.
        generatedSetterHelperImpl(createSiteByUploadResult, CREATESITEBYUPLOADRESULT$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    
    /**
     * Appends and returns a new empty "createSiteByUploadResult" element
     */
    @Override
	public CreateSiteByUploadResultDocument.CreateSiteByUploadResult addNewCreateSiteByUploadResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            CreateSiteByUploadResultDocument.CreateSiteByUploadResult target = null;
            // This appends a new empty root after any existing one instead of replacing it.
            target = (CreateSiteByUploadResultDocument.CreateSiteByUploadResult) get_store().add_element_user(CREATESITEBYUPLOADRESULT$0);
            return target;
        }
    }
    
    
    /**
     * An XML "createSiteByUploadResult" element.
     *
     * This is a complex type.
     */
    public static class CreateSiteByUploadResultImpl extends XmlComplexContentImpl implements CreateSiteByUploadResultDocument.CreateSiteByUploadResult
    {
        private static final long	serialVersionUID	= 1L;
        
        public CreateSiteByUploadResultImpl(SchemaType sty)
        {
            super(sty);
        }
        
        /**
         * Every method of the result class looks up this single error element at index 0.
         */
        private static final QName	ERROR$0	= new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "error");
        
        
        /**
         * Gets the "error" element
         */
        @Override
		public String getError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // A result with no error element gives null here, and isSetError tells that case
                // apart without reading the text.
                target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(ERROR$0, 0);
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
        @Override
		public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error xgetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
                // This returns the element itself, or null when no error is present.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error) get_store().find_element_user(ERROR$0, 0);
                return target;
            }
        }
        
        
        /**
         * True if has "error" element
         */
        @Override
		public boolean isSetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence depends only on the count, so an error element with empty text still
                // counts as set.
                return get_store().count_elements(ERROR$0) != 0;
            }
        }
        
        
        /**
         * Sets the "error" element
         */
        @Override
		public void setError(String error)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // The element is created on the first call and overwritten on later ones, so a
                // result carries one error at most through these setters.
                target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(ERROR$0, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(ERROR$0);
                }
                target.setStringValue(error);
            }
        }
        
        
        /**
         * Sets (as xml) the "error" element
         */
        @Override
		public void xsetError(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error error)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error) get_store().find_element_user(ERROR$0, 0);
                if (target == null)
                {
                    target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error) get_store().add_element_user(ERROR$0);
                }
                target.set(error);
            }
        }
        
        
        /**
         * Unsets the "error" element
         */
        @Override
		public void unsetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the error element at position 0, the same one the getters and setters
                // use.
                get_store().remove_element(ERROR$0, 0);
            }
        }
    }
}
