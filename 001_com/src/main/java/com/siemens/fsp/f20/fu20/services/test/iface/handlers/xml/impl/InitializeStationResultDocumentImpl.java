/*
 * Gives typed access to an XML result document whose root element, initializeStationResult,
 * carries only an optional error text. Each accessor takes the object's monitor, checks with
 * check_orphaned that the object still belongs to a document, and then reads or edits the backing
 * store by element name. The outer class reaches the root element, and the nested class reaches
 * the error as a string or as a typed Error value. Both views use the same element, isSetError
 * tests whether it is present, and unsetError removes it.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML initializeStationResult.
 *
 * This is a complex type.
 */
public class InitializeStationResultDocumentImpl extends XmlComplexContentImpl implements InitializeStationResultDocument {
	
	private static final long serialVersionUID = 1L;
	
    /**
     * The schema type goes to the base class, which binds this object to its XML store.
     */
    public InitializeStationResultDocumentImpl(SchemaType sType) {
        super(sType);
    }
    
    /**
     * Qualified name that the three root accessors use to find the result element.
     */
    private static final javax.xml.namespace.QName INITIALIZE_STATION_RESULT = 
       new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "initializeStationResult");
    
    /**
     * Returns the first result root element, or null when none has been added yet.
     */
    public InitializeStationResultDocument.InitializeStationResult getInitializeStationResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            InitializeStationResultDocument.InitializeStationResult target = null;
            target = (InitializeStationResultDocument.InitializeStationResult)get_store().find_element_user(INITIALIZE_STATION_RESULT, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Delegates to the base-class singleton helper, which overwrites the first existing root or
     * adds one if there is none, so repeated calls do not add more roots.
     */
    public void setInitializeStationResult(InitializeStationResultDocument.InitializeStationResult initializeStationResult)
    {
    	generatedSetterHelperImpl(initializeStationResult, INITIALIZE_STATION_RESULT, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends a new empty root element and returns it even when one is already present.
     */
    public InitializeStationResultDocument.InitializeStationResult addNewInitializeStationResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            InitializeStationResultDocument.InitializeStationResult target = null;
            target = (InitializeStationResultDocument.InitializeStationResult)get_store().add_element_user(INITIALIZE_STATION_RESULT);
            return target;
        }
    }

    /**
     * An XML initializeStationResult.
     *
     * This is a complex type.
     */
    public static class InitializeStationResultImpl extends XmlComplexContentImpl implements InitializeStationResultDocument.InitializeStationResult {


		private static final long serialVersionUID = 1L;

		public InitializeStationResultImpl(SchemaType sType) {
            super(sType);
        }
        
        /**
         * Name of the optional error element that every error accessor below reads or writes.
         */
        private static final javax.xml.namespace.QName ERROR = 
           new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "error");
        
        /**
         * Returns the error text, or null when no error element exists, so a null result means no
         * error was recorded.
         */
        public String getError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(ERROR, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Returns the same error element as a typed Error object, or null when it is absent.
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error xgetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().find_element_user(ERROR, 0);
                return target;
            }
        }
        
        /**
         * Returns true when at least one error element exists, which lets callers tell a missing
         * error from an empty one.
         */
        public boolean isSetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(ERROR) != 0;
            }
        }
        
        /**
         * Creates the error element if it is missing and then sets its text, so after this call
         * isSetError is true even for an empty string.
         */
        public void setError(String error)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(ERROR, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(ERROR);
                }
                target.setStringValue(error);
            }
        }
        
        /**
         * Copies a typed Error value into the first error element and creates that element first
         * if it is missing.
         */
        public void xsetError(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error error)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().find_element_user(ERROR, 0);
                if (target == null)
                {
                    target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().add_element_user(ERROR);
                }
                target.set(error);
            }
        }
        
        /**
         * Removes the first error element; if it was the only one, isSetError returns false
         * afterwards.
         */
        public void unsetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(ERROR, 0);
            }
        }
        
    }
    
}
