/*
 * Gives typed read and write access to an XML document whose root element,
 * getTemplateNodesParameters, holds one templateId child. Each accessor locks the object's monitor
 * and calls check_orphaned to confirm the object still belongs to a document. It then reads or
 * changes the backing store by qualified element name. The outer class reaches the root element,
 * and the nested class reaches templateId as a plain string or as the schema-typed TemplateId
 * object.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetTemplateNodesParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML getTemplateNodesParameters.
 *
 * This is a complex type.
 */
public class GetTemplateNodesParametersDocumentImpl extends XmlComplexContentImpl implements GetTemplateNodesParametersDocument {
	
	private static final long serialVersionUID = 1L;
	
    /**
     * The schema type goes to the base class, which binds this object to its place in the XML
     * store.
     */
    public GetTemplateNodesParametersDocumentImpl(SchemaType sType) {
        super(sType);
    }
    
    /**
     * Qualified name that the three root accessors below use to find the element in the store;
     * changing it changes which element they all read and write.
     */
    private static final javax.xml.namespace.QName GET_TEMPLATE_NODES_PARAMETERS = 
       new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "getTemplateNodesParameters");
    
    /**
     * Returns the first root element with this name, or null when the document has none yet, so
     * callers must check for null before reading parameters.
     */
    public GetTemplateNodesParametersDocument.GetTemplateNodesParameters getGetTemplateNodesParameters()
    {
        synchronized (monitor())
        {
            check_orphaned();
            GetTemplateNodesParametersDocument.GetTemplateNodesParameters target = null;
            target = (GetTemplateNodesParametersDocument.GetTemplateNodesParameters)get_store().find_element_user(GET_TEMPLATE_NODES_PARAMETERS, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Delegates to the base-class helper in singleton mode, which overwrites the first existing
     * root element with the given value or adds one when none exists, so repeated calls do not add
     * more root elements.
     */
    public void setGetTemplateNodesParameters(GetTemplateNodesParametersDocument.GetTemplateNodesParameters getTemplateNodesParameters)
    {
    	generatedSetterHelperImpl(getTemplateNodesParameters, GET_TEMPLATE_NODES_PARAMETERS, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends a new empty root element and returns it even when one already exists; use the setter
     * to fill an existing root instead.
     */
    public GetTemplateNodesParametersDocument.GetTemplateNodesParameters addNewGetTemplateNodesParameters()
    {
        synchronized (monitor())
        {
            check_orphaned();
            GetTemplateNodesParametersDocument.GetTemplateNodesParameters target = null;
            target = (GetTemplateNodesParametersDocument.GetTemplateNodesParameters)get_store().add_element_user(GET_TEMPLATE_NODES_PARAMETERS);
            return target;
        }
    }

    /**
     * An XML getTemplateNodesParameters.
     *
     * This is a complex type.
     */
    public static class GetTemplateNodesParametersImpl extends XmlComplexContentImpl implements GetTemplateNodesParametersDocument.GetTemplateNodesParameters {


		private static final long serialVersionUID = 1L;

		public GetTemplateNodesParametersImpl(SchemaType sType) {
            super(sType);
        }
        
        /**
         * Name of the templateId child; the string and typed accessors share it, so both views see
         * the same element.
         */
        private static final javax.xml.namespace.QName TEMPLATE_ID = 
           new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "templateId");
        
        /**
         * Reads the text of the first templateId element and returns null, not an empty string,
         * when the element is missing.
         */
        public String getTemplateId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TEMPLATE_ID, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Returns the same element as getTemplateId but as the schema-typed object, or null when
         * it is absent, so callers can work with the typed value without converting it to a
         * string.
         */
        public TemplateId xgetTemplateId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                TemplateId target = null;
                target = (TemplateId)get_store().find_element_user(TEMPLATE_ID, 0);
                return target;
            }
        }
        
        /**
         * Creates the templateId element on first use and then stores the string; later calls
         * overwrite the first element's text instead of adding another element.
         */
        public void setTemplateId(String templateId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TEMPLATE_ID, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(TEMPLATE_ID);
                }
                target.setStringValue(templateId);
            }
        }
        
        /**
         * Works like setTemplateId but copies the content of a typed value into the first
         * templateId element, creating that element if it is missing.
         */
        public void xsetTemplateId(TemplateId templateId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                TemplateId target = null;
                target = (TemplateId)get_store().find_element_user(TEMPLATE_ID, 0);
                if (target == null)
                {
                    target = (TemplateId)get_store().add_element_user(TEMPLATE_ID);
                }
                target.set(templateId);
            }
        }
        
    }
    
}
