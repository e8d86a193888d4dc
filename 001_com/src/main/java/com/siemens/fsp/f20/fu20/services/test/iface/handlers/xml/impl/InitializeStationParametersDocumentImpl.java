/*
 * Gives typed access to an XML document whose root element, initializeStationParameters, holds a
 * panelId child that is read and written as an int. Each accessor locks the object's monitor,
 * checks with check_orphaned that the object is still attached to a document, and then works on
 * the backing store by element name. The outer class manages the root element, and the nested
 * class manages panelId as a Java int or as the schema-typed PanelId value.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML initializeStationParameters.
 *
 * This is a complex type.
 */
public class InitializeStationParametersDocumentImpl extends XmlComplexContentImpl implements InitializeStationParametersDocument {
	
	private static final long serialVersionUID = 1L;
	
    /**
     * The schema type goes to the base class, which binds this object to its XML store.
     */
    public InitializeStationParametersDocumentImpl(SchemaType sType) {
        super(sType);
    }
    
    /**
     * Qualified name that the three root accessors use to look up the parameters element.
     */
    private static final javax.xml.namespace.QName INITIALIZE_STATION_PARAMETERS = 
       new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "initializeStationParameters");
    
    /**
     * Returns the first root element with this name, or null when the document does not have one
     * yet.
     */
    public InitializeStationParametersDocument.InitializeStationParameters getInitializeStationParameters()
    {
        synchronized (monitor())
        {
            check_orphaned();
            InitializeStationParametersDocument.InitializeStationParameters target = null;
            target = (InitializeStationParametersDocument.InitializeStationParameters)get_store().find_element_user(INITIALIZE_STATION_PARAMETERS, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Delegates to the base-class singleton helper, which overwrites the first root element or
     * adds one if it is missing, so repeated calls do not add more roots.
     */
    public void setInitializeStationParameters(InitializeStationParametersDocument.InitializeStationParameters initializeStationParameters)
    {
    	generatedSetterHelperImpl(initializeStationParameters, INITIALIZE_STATION_PARAMETERS, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends a new empty root element and returns it even when one already exists.
     */
    public InitializeStationParametersDocument.InitializeStationParameters addNewInitializeStationParameters()
    {
        synchronized (monitor())
        {
            check_orphaned();
            InitializeStationParametersDocument.InitializeStationParameters target = null;
            target = (InitializeStationParametersDocument.InitializeStationParameters)get_store().add_element_user(INITIALIZE_STATION_PARAMETERS);
            return target;
        }
    }

    /**
     * An XML initializeStationParameters.
     *
     * This is a complex type.
     */
    public static class InitializeStationParametersImpl extends XmlComplexContentImpl implements InitializeStationParametersDocument.InitializeStationParameters {


		private static final long serialVersionUID = 1L;

		public InitializeStationParametersImpl(SchemaType sType) {
            super(sType);
        }
        
        /**
         * Name of the panelId child that the int and typed accessors share.
         */
        private static final javax.xml.namespace.QName PANEL_ID = 
           new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "panelId");
        
        /**
         * Returns 0 when panelId is missing, so this method cannot tell an absent element from an
         * explicit 0; xgetPanelId returns null when absent and can make that distinction.
         * Otherwise the element text is converted to an int, so text "7" gives 7.
         */
        public int getPanelId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(PANEL_ID, 0);
                if (target == null)
                {
                    return 0;
                }
                return target.getIntValue();
            }
        }
        
        /**
         * Returns the panelId element as a typed PanelId object, or null when it does not exist.
         */
        public PanelId xgetPanelId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                PanelId target = null;
                target = (PanelId)get_store().find_element_user(PANEL_ID, 0);
                return target;
            }
        }
        
        /**
         * Creates the panelId element on first use and then writes the int; later calls overwrite
         * the first element instead of adding another.
         */
        public void setPanelId(int panelId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(PANEL_ID, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(PANEL_ID);
                }
                target.setIntValue(panelId);
            }
        }
        
        /**
         * Copies a typed PanelId value into the first panelId element and creates that element
         * first if it is missing.
         */
        public void xsetPanelId(PanelId panelId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                PanelId target = null;
                target = (PanelId)get_store().find_element_user(PANEL_ID, 0);
                if (target == null)
                {
                    target = (PanelId)get_store().add_element_user(PANEL_ID);
                }
                target.set(panelId);
            }
        }
        
    }
    
}
