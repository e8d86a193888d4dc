/*
 * Wraps an XML document whose root element, createPanelParameters, carries four single-valued
 * children: ownerId and templateId strings, an integer count and a panelCreationMode enumeration
 * value, all held in the Apache XMLBeans store. Every accessor locks the store monitor, checks
 * that the object is still attached, and looks up its child by qualified name at index 0. Plain
 * and x-prefixed setters both find or create that child, so setting through them never yields
 * duplicates. Plain getters convert to Java values and x-getters return the typed schema objects.
 * Absent children read as null, except count, which reads as 0.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document.
 * This is a document type.
 */
public class CreatePanelParametersDocumentImpl extends XmlComplexContentImpl implements CreatePanelParametersDocument {
	/**
	 * Fixed serialization version for the document wrapper; altering it breaks reading instances
	 * serialized before.
	 */
	private static final long serialVersionUID = 1L;
	
    /**
     * Passes the schema type to the base class, which ties the store's child creation to the types
     * declared for this document.
     */
    public CreatePanelParametersDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    
	/**
	 * Qualified name of the single root element; it is the only key used by the three
	 * document-level accessors.
	 */
	private static final javax.xml.namespace.QName CREATEPANELPARAMETERS$0 
        = new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "createPanelParameters");
    
    
    /**
     * Gets the "createPanelParameters" element
     */
    public CreatePanelParameters getCreatePanelParameters()
    {
        synchronized (monitor())
        {
            // Fails fast when this wrapper no longer belongs to a document, before the store is
            // touched.
            check_orphaned();
            CreatePanelParameters target = null;
            // Looks only at the first root child; a document without one yields null, so callers
            // must check before reading parameters.
            target = (CreatePanelParameters)get_store().find_element_user(CREATEPANELPARAMETERS$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "createPanelParameters" element
     */
    public void setCreatePanelParameters(CreatePanelParameters createPanelParameters)
    {
        // The base helper in singleton mode writes into the existing first root child or creates
        // one, so no second createPanelParameters element appears.
        generatedSetterHelperImpl(createPanelParameters, CREATEPANELPARAMETERS$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "createPanelParameters" element
     */
    public CreatePanelParameters addNewCreatePanelParameters()
    {
        synchronized (monitor())
        {
            check_orphaned();
            CreatePanelParameters target = null;
            // Appends regardless of what exists; a second call leaves two roots and
            // getCreatePanelParameters keeps returning the first.
            target = (CreatePanelParameters)get_store().add_element_user(CREATEPANELPARAMETERS$0);
            return target;
        }
    }
    /**
     * An XML createPanelParameters.
     *
     * This is a complex type.
     */
    public static class CreatePanelParametersImpl extends XmlComplexContentImpl implements CreatePanelParameters
    {
		/**
		 * Serialization version of the nested parameters type.
		 */
		private static final long serialVersionUID = 1L;
		
        /**
         * The schema type given here decides which typed objects the store returns for ownerId,
         * templateId, count and panelCreationMode.
         */
        public CreatePanelParametersImpl(SchemaType sType)
        {
            super(sType);
        }
        
        
		/**
		 * Each of these four names keys one single-valued child; all reads and writes use index 0
		 * with them.
		 */
		private static final javax.xml.namespace.QName OWNERID$0 
            = new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "ownerId");
        private static final javax.xml.namespace.QName TEMPLATEID$2 
            = new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "templateId");
        private static final javax.xml.namespace.QName COUNT$4 
            = new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "count");
        private static final javax.xml.namespace.QName PANELCREATIONMODE$6 
            = new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "panelCreationMode");
        
        
        /**
         * Gets the "ownerId" element
         */
        public java.lang.String getOwnerId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Takes the first ownerId child as a simple value so its text can be returned as a
                // Java string.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(OWNERID$0, 0);
                if (target == null)
                {
                    // Missing ownerId reads as null, not as an empty string.
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "ownerId" element
         */
        public ElementId xgetOwnerId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementId target = null;
                // Returns the typed ElementId child, or null when absent, without converting it to
                // text.
                target = (ElementId)get_store().find_element_user(OWNERID$0, 0);
                return target;
            }
        }
        
        /**
         * Sets the "ownerId" element
         */
        public void setOwnerId(java.lang.String ownerId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(OWNERID$0, 0);
                if (target == null)
                {
                    // Creates the child only when absent, so repeated calls rewrite one ownerId
                    // element instead of appending more.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(OWNERID$0);
                }
                // Stores the string as the element's text content.
                target.setStringValue(ownerId);
            }
        }
        
        /**
         * Sets (as xml) the "ownerId" element
         */
        public void xsetOwnerId(ElementId ownerId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementId target = null;
                target = (ElementId)get_store().find_element_user(OWNERID$0, 0);
                if (target == null)
                {
                    target = (ElementId)get_store().add_element_user(OWNERID$0);
                }
                // Copies the argument's content into the found or newly added child.
                target.set(ownerId);
            }
        }
        
        /**
         * Gets the "templateId" element
         */
        public java.lang.String getTemplateId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Same lookup as ownerId, keyed on templateId; absence gives null below.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TEMPLATEID$2, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "templateId" element
         */
        public TemplateId xgetTemplateId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                TemplateId target = null;
                // Yields the typed TemplateId child, or null when it is not present.
                target = (TemplateId)get_store().find_element_user(TEMPLATEID$2, 0);
                return target;
            }
        }
        
        /**
         * Sets the "templateId" element
         */
        public void setTemplateId(java.lang.String templateId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TEMPLATEID$2, 0);
                if (target == null)
                {
                    // Adds the templateId child on first use; later calls reuse it.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(TEMPLATEID$2);
                }
                target.setStringValue(templateId);
            }
        }
        
        /**
         * Sets (as xml) the "templateId" element
         */
        public void xsetTemplateId(TemplateId templateId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                TemplateId target = null;
                target = (TemplateId)get_store().find_element_user(TEMPLATEID$2, 0);
                if (target == null)
                {
                    target = (TemplateId)get_store().add_element_user(TEMPLATEID$2);
                }
                // Replaces the content of the single templateId child with that of the argument.
                target.set(templateId);
            }
        }
        
        /**
         * Gets the "count" element
         */
        public int getCount()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(COUNT$4, 0);
                if (target == null)
                {
                    // An absent count reads as 0, which cannot be told apart from an explicit 0;
                    // use xgetCount, which returns null when absent, to check presence.
                    return 0;
                }
                // Converts the element text to an int through the simple value, e.g. text "5"
                // yields 5.
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "count" element
         */
        public Count xgetCount()
        {
            synchronized (monitor())
            {
                check_orphaned();
                Count target = null;
                // Returns the typed Count child so callers can tell a missing element from a
                // stored value.
                target = (Count)get_store().find_element_user(COUNT$4, 0);
                return target;
            }
        }
        
        /**
         * Sets the "count" element
         */
        public void setCount(int count)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(COUNT$4, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(COUNT$4);
                }
                // Writes the int as element text after the find-or-create step, e.g. setCount(3)
                // leaves one count element holding 3.
                target.setIntValue(count);
            }
        }
        
        /**
         * Sets (as xml) the "count" element
         */
        public void xsetCount(Count count)
        {
            synchronized (monitor())
            {
                check_orphaned();
                Count target = null;
                target = (Count)get_store().find_element_user(COUNT$4, 0);
                if (target == null)
                {
                    target = (Count)get_store().add_element_user(COUNT$4);
                }
                // Copies the given Count into the single count child, adding it first if needed.
                target.set(count);
            }
        }
        
        /**
         * Gets the "panelCreationMode" element
         */
        public PanelCreationMode.Enum getPanelCreationMode()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(PANELCREATIONMODE$6, 0);
                if (target == null)
                {
                    return null;
                }
                // The simple value returns the enumeration constant for the stored text, cast to
                // PanelCreationMode.Enum; absence returned null above.
                return (PanelCreationMode.Enum)target.getEnumValue();
            }
        }
        
        /**
         * Gets (as xml) the "panelCreationMode" element
         */
        public PanelCreationMode xgetPanelCreationMode()
        {
            synchronized (monitor())
            {
                check_orphaned();
                PanelCreationMode target = null;
                // Returns the typed enumeration element itself, or null when no panelCreationMode
                // child exists.
                target = (PanelCreationMode)get_store().find_element_user(PANELCREATIONMODE$6, 0);
                return target;
            }
        }
        
        /**
         * Sets the "panelCreationMode" element
         */
        public void setPanelCreationMode(PanelCreationMode.Enum panelCreationMode)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(PANELCREATIONMODE$6, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(PANELCREATIONMODE$6);
                }
                // Stores the enum constant as the element value of the one panelCreationMode
                // child.
                target.setEnumValue(panelCreationMode);
            }
        }
        
        /**
         * Sets (as xml) the "panelCreationMode" element
         */
        public void xsetPanelCreationMode(PanelCreationMode panelCreationMode)
        {
            synchronized (monitor())
            {
                check_orphaned();
                PanelCreationMode target = null;
                target = (PanelCreationMode)get_store().find_element_user(PANELCREATIONMODE$6, 0);
                if (target == null)
                {
                    target = (PanelCreationMode)get_store().add_element_user(PANELCREATIONMODE$6);
                }
                // Copies the typed value into the found or newly created panelCreationMode child.
                target.set(panelCreationMode);
            }
        }
    }
}
