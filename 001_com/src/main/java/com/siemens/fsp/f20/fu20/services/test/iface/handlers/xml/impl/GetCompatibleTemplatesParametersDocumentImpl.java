/*
 * Holds an XML document whose root element is getCompatibleTemplatesParameters, plus that root's
 * only content, a single replacedElementId string child. The document class finds or appends the
 * root, and the nested class reads and writes replacedElementId within that root. Each accessor
 * works directly on the XMLBeans store under monitor(), after check_orphaned() has confirmed the
 * object still belongs to a document. Both setters create the child when it is missing, so callers
 * need not add it first.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetCompatibleTemplatesParametersDocument;

/**
 * A document containing one getCompatibleTemplatesParameters element.
 *
 * This is a complex type.
 */
public class GetCompatibleTemplatesParametersDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements GetCompatibleTemplatesParametersDocument
{
    private static final long serialVersionUID = 1L;
    
    public GetCompatibleTemplatesParametersDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Qualified root name; lookups match on namespace and local name together.
     */
    private static final javax.xml.namespace.QName GETCOMPATIBLETEMPLATESPARAMETERS$0 = 
        new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "getCompatibleTemplatesParameters");
    
    
    /**
     * Gets the "getCompatibleTemplatesParameters" element
     */
    public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetCompatibleTemplatesParametersDocument.GetCompatibleTemplatesParameters getGetCompatibleTemplatesParameters()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetCompatibleTemplatesParametersDocument.GetCompatibleTemplatesParameters target = null;
            // Returns the first root child with this name, or null when the document does not have
            // one yet.
            target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetCompatibleTemplatesParametersDocument.GetCompatibleTemplatesParameters)get_store().find_element_user(GETCOMPATIBLETEMPLATESPARAMETERS$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "getCompatibleTemplatesParameters" element
     */
    public void setGetCompatibleTemplatesParameters(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetCompatibleTemplatesParametersDocument.GetCompatibleTemplatesParameters getCompatibleTemplatesParameters)
    {
        // Delegates to the XMLBeans helper for the single element at index 0 and takes no explicit
        // lock here.
        generatedSetterHelperImpl(getCompatibleTemplatesParameters, GETCOMPATIBLETEMPLATESPARAMETERS$0, 0, (short)1);
    }
    
    /**
     * Appends and returns a new empty "getCompatibleTemplatesParameters" element
     */
    public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetCompatibleTemplatesParametersDocument.GetCompatibleTemplatesParameters addNewGetCompatibleTemplatesParameters()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetCompatibleTemplatesParametersDocument.GetCompatibleTemplatesParameters target = null;
            // Appends a new root every time it is called, so check the getter first to avoid a
            // duplicate root.
            target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetCompatibleTemplatesParametersDocument.GetCompatibleTemplatesParameters)get_store().add_element_user(GETCOMPATIBLETEMPLATESPARAMETERS$0);
            return target;
        }
    }
    /**
     * An XML getCompatibleTemplatesParameters.
     *
     * This is a complex type.
     */
    public static class GetCompatibleTemplatesParametersImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements GetCompatibleTemplatesParametersDocument.GetCompatibleTemplatesParameters
    {
        private static final long serialVersionUID = 1L;
        
        public GetCompatibleTemplatesParametersImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Key for the replacedElementId child; every accessor addresses index 0, the first child
         * with this name.
         */
        private static final javax.xml.namespace.QName REPLACEDELEMENTID$0 = 
            new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "replacedElementId");
        
        
        /**
         * Gets the "replacedElementId" element
         */
        public java.lang.String getReplacedElementId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // A missing child gives null, not an empty string, so callers can tell the two
                // cases apart.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(REPLACEDELEMENTID$0, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "replacedElementId" element
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId xgetReplacedElementId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId target = null;
                // Returns the live typed child, so changes made through it show up in the
                // document.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId)get_store().find_element_user(REPLACEDELEMENTID$0, 0);
                return target;
            }
        }
        
        /**
         * Sets the "replacedElementId" element
         */
        public void setReplacedElementId(java.lang.String replacedElementId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Find-or-create: with no child present, one is appended and then given the text;
                // later calls overwrite that same child.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(REPLACEDELEMENTID$0, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(REPLACEDELEMENTID$0);
                }
                target.setStringValue(replacedElementId);
            }
        }
        
        /**
         * Sets (as xml) the "replacedElementId" element
         */
        public void xsetReplacedElementId(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId replacedElementId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId target = null;
                // Same find-or-create step as the string setter, keyed by the same name.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId)get_store().find_element_user(REPLACEDELEMENTID$0, 0);
                if (target == null)
                {
                    target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId)get_store().add_element_user(REPLACEDELEMENTID$0);
                }
                // Copies the argument's value into the store's child instead of attaching the
                // argument object itself.
                target.set(replacedElementId);
            }
        }
    }
}
