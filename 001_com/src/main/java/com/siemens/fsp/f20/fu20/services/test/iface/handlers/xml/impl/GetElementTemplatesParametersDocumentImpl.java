/*
 * Gives typed access to an XML document whose root is one getElementTemplatesParameters element,
 * and to that element's single ownerId child, through the XMLBeans store behind each object. The
 * outer type finds, replaces or appends the root element, and the nested type reads and writes
 * ownerId either as a plain string or as an ElementId XML value. Every accessor except the root
 * setter locks monitor() and calls check_orphaned() before using get_store(), so access to one
 * tree is serialized and a detached object fails instead of reading stale data. Objects handed
 * back are live views into the same store.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetElementTemplatesParametersDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one getElementTemplatesParameters element.
 */
public class GetElementTemplatesParametersDocumentImpl extends XmlComplexContentImpl implements GetElementTemplatesParametersDocument {
    private static final long serialVersionUID = 1L;
    
    public GetElementTemplatesParametersDocumentImpl(SchemaType sType) {
        super(sType);
    }
    
    /**
     * Namespace and local name that every root lookup here matches on; a child in any other
     * namespace is not found, and the getter returns null.
     */
    private static final QName GETELEMENTTEMPLATESPARAMETERS$0 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "getElementTemplatesParameters");
    
    /**
     * Gets the "getElementTemplatesParameters" element
     */
    @Override
    public GetElementTemplatesParameters getGetElementTemplatesParameters() {
        synchronized (monitor()) {
            check_orphaned();
            GetElementTemplatesParameters target = null;
            // Index 0 selects the first matching child; the store yields null when the document
            // has no root element yet.
            target = (GetElementTemplatesParameters) get_store()
                    .find_element_user(GETELEMENTTEMPLATESPARAMETERS$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "getElementTemplatesParameters" element
     */
    @Override
    public void setGetElementTemplatesParameters(GetElementTemplatesParameters getElementTemplatesParameters) {
        // Kind 1 is the XMLBeans singleton mode: it reuses the element at index 0 or creates it,
        // then copies the argument's content into it.
        generatedSetterHelperImpl(getElementTemplatesParameters, GETELEMENTTEMPLATESPARAMETERS$0, 0,
                (short) 1);
    }
    
    /**
     * Appends and returns a new empty "getElementTemplatesParameters" element
     */
    @Override
    public GetElementTemplatesParameters addNewGetElementTemplatesParameters() {
        synchronized (monitor()) {
            check_orphaned();
            GetElementTemplatesParameters target = null;
            // Appends without looking for an existing root, unlike the setter above, which reuses
            // index 0.
            target = (GetElementTemplatesParameters) get_store()
                    .add_element_user(GETELEMENTTEMPLATESPARAMETERS$0);
            return target;
        }
    }
    
    /**
     * An XML getElementTemplatesParameters element.
     *
     * This is a complex type.
     */
    public static class GetElementTemplatesParametersImpl extends XmlComplexContentImpl
            implements GetElementTemplatesParameters {
        private static final long serialVersionUID = 1L;
        
        public GetElementTemplatesParametersImpl(SchemaType sType) {
            super(sType);
        }
        
        /**
         * Same namespace as the root element; ownerId lookups fail silently with null if the child
         * is written under another namespace.
         */
        private static final QName OWNERID$0 =
                new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "ownerId");
        
        /**
         * Gets the "ownerId" element
         */
        @Override
        public java.lang.String getOwnerId() {
            synchronized (monitor()) {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(OWNERID$0, 0);
                if (target == null) {
                    return null;
                }
                // Returns the element's text content, so an empty ownerId element gives an empty
                // string while a missing one gives null.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "ownerId" element
         */
        @Override
        public ElementId xgetOwnerId() {
            synchronized (monitor()) {
                check_orphaned();
                ElementId target = null;
                // Typed view of the same child as getOwnerId, with no string conversion; null when
                // ownerId is absent.
                target = (ElementId) get_store().find_element_user(OWNERID$0, 0);
                return target;
            }
        }
        
        /**
         * Sets the "ownerId" element
         */
        @Override
        public void setOwnerId(java.lang.String ownerId) {
            synchronized (monitor()) {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(OWNERID$0, 0);
                // Find-or-create keeps a single ownerId: calling setOwnerId twice overwrites the
                // same element instead of appending a second one.
                if (target == null) {
                    target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(OWNERID$0);
                }
                target.setStringValue(ownerId);
            }
        }
        
        /**
         * Sets (as xml) the "ownerId" element
         */
        @Override
        public void xsetOwnerId(ElementId ownerId) {
            synchronized (monitor()) {
                check_orphaned();
                ElementId target = null;
                target = (ElementId) get_store().find_element_user(OWNERID$0, 0);
                if (target == null) {
                    target = (ElementId) get_store().add_element_user(OWNERID$0);
                }
                // XmlObject.set copies the given value's content into the stored element, so later
                // changes to the argument do not reach this document.
                target.set(ownerId);
            }
        }
    }
}
