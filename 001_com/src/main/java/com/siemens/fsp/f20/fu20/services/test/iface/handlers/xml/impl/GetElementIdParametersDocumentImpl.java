/*
 * Binds a document whose root is a getElementIdParameters element to typed accessors. The outer
 * class reaches or creates the root, and the nested class reads and writes the root's three string
 * children: baseElementId, elementCategory and address. Each child has a plain-string getter and
 * setter, plus an x-prefixed pair that works on its schema type (ElementId, ElementCategory or
 * ElementAddress). Only baseElementId has a presence test and a removal method, so elementCategory
 * and address can be written here but not removed. Most calls take the document-wide lock, check
 * that the object is still attached and then work directly on the XMLBeans store.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementCategory;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetElementIdParametersDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document holding a single "getElementIdParameters" element.
 */
public class GetElementIdParametersDocumentImpl extends XmlComplexContentImpl implements GetElementIdParametersDocument
{
    private static final long serialVersionUID = 1L;
    
    public GetElementIdParametersDocumentImpl(final SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Root element name; a lookup matches only when both this namespace URI and the local name
     * agree.
     */
    private static final QName GETELEMENTIDPARAMETERS$0 = 
        new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml","getElementIdParameters");
    
    
    /**
     * Gets the "getElementIdParameters" element
     */
    public GetElementIdParameters getGetElementIdParameters()
    {
        // Locks on the monitor shared by the whole document, so the lookup and return see a tree
        // that no other thread is changing.
        synchronized (monitor())
        {
            check_orphaned();
            GetElementIdParameters target = null;
            // Returns the first matching root child as a live node, or null when the document has
            // none yet. A caller filling a new document therefore calls
            // addNewGetElementIdParameters first.
            target = (GetElementIdParameters)get_store().find_element_user(GETELEMENTIDPARAMETERS$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "getElementIdParameters" element
     */
    public void setGetElementIdParameters(final GetElementIdParameters getElementIdParameters)
    {
        // Copies the argument's content into the root element at index 0, creating it if absent;
        // the short 1 chooses this single-element mode. The caller's object stays separate from
        // this document.
        generatedSetterHelperImpl(getElementIdParameters, GETELEMENTIDPARAMETERS$0, 0, (short) 1);
    }
    
    /**
     * Appends and returns a new empty "getElementIdParameters" element
     */
    public GetElementIdParameters addNewGetElementIdParameters()
    {
        synchronized (monitor())
        {
            check_orphaned();
            GetElementIdParameters target = null;
            // Appends unconditionally, so a second call produces a second root child that the
            // getter above never returns.
            target = (GetElementIdParameters)get_store().add_element_user(GETELEMENTIDPARAMETERS$0);
            return target;
        }
    }
    /**
     * The "getElementIdParameters" element, a complex type.
     */
    public static class GetElementIdParametersImpl extends XmlComplexContentImpl implements GetElementIdParameters
    {
        private static final long serialVersionUID = 1L;
        
        public GetElementIdParametersImpl(final SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Names of the three children; each accessor pair below finds its element only through one
         * of these.
         */
        private static final QName BASEELEMENTID$0 = 
            new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml","baseElementId");
        private static final QName ELEMENTCATEGORY$2 = 
            new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml","elementCategory");
        private static final QName ADDRESS$4 = 
            new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml","address");
        
        
        /**
         * Gets the "baseElementId" element
         */
        public String getBaseElementId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Only the first baseElementId child is examined; the cast to SimpleValue lets its
                // text be read without the ElementId type.
                target = (SimpleValue)get_store().find_element_user(BASEELEMENTID$0, 0);
                if (target == null)
                {
                    return null;
                }
                // The missing-child case has already returned null, so null here means absent,
                // while an empty element yields an empty string.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "baseElementId" element
         */
        public ElementId xgetBaseElementId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementId target = null;
                // Returns the typed ElementId node from the tree itself, or null when it is
                // absent; edits made through it change this document.
                target = (ElementId)get_store().find_element_user(BASEELEMENTID$0, 0);
                return target;
            }
        }
        
        /**
         * True if has "baseElementId" element
         */
        public boolean isSetBaseElementId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True as soon as at least one baseElementId child exists, counting all of them.
                return get_store().count_elements(BASEELEMENTID$0) != 0;
            }
        }
        
        /**
         * Sets the "baseElementId" element
         */
        public void setBaseElementId(final String baseElementId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Finds the first existing child; the element is appended only when the lookup
                // fails, which keeps repeated sets from piling up siblings.
                target = (SimpleValue)get_store().find_element_user(BASEELEMENTID$0, 0);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_element_user(BASEELEMENTID$0);
                }
                // For example, setBaseElementId("x") followed by setBaseElementId("y") leaves one
                // child with text y.
                target.setStringValue(baseElementId);
            }
        }
        
        /**
         * Sets (as xml) the "baseElementId" element
         */
        public void xsetBaseElementId(final ElementId baseElementId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementId target = null;
                target = (ElementId)get_store().find_element_user(BASEELEMENTID$0, 0);
                if (target == null)
                {
                    target = (ElementId)get_store().add_element_user(BASEELEMENTID$0);
                }
                // set copies the given ElementId's content into the node already in the tree
                // instead of linking the argument in.
                target.set(baseElementId);
            }
        }
        
        /**
         * Unsets the "baseElementId" element
         */
        public void unsetBaseElementId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes just the first baseElementId child; isSetBaseElementId stays true if
                // another one was present.
                get_store().remove_element(BASEELEMENTID$0, 0);
            }
        }
        
        /**
         * Gets the "elementCategory" element
         */
        public String getElementCategory()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // With no isSet method for this child, a null result from this getter is the only
                // presence check this class offers for elementCategory.
                target = (SimpleValue)get_store().find_element_user(ELEMENTCATEGORY$2, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "elementCategory" element
         */
        public ElementCategory xgetElementCategory()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementCategory target = null;
                // Returns the live ElementCategory node, or null when no such child exists.
                target = (ElementCategory)get_store().find_element_user(ELEMENTCATEGORY$2, 0);
                return target;
            }
        }
        
        /**
         * Sets the "elementCategory" element
         */
        public void setElementCategory(final String elementCategory)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Find-or-append as for baseElementId; once created, this element cannot be
                // removed through this class.
                target = (SimpleValue)get_store().find_element_user(ELEMENTCATEGORY$2, 0);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_element_user(ELEMENTCATEGORY$2);
                }
                target.setStringValue(elementCategory);
            }
        }
        
        /**
         * Sets (as xml) the "elementCategory" element
         */
        public void xsetElementCategory(final ElementCategory elementCategory)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementCategory target = null;
                target = (ElementCategory)get_store().find_element_user(ELEMENTCATEGORY$2, 0);
                if (target == null)
                {
                    target = (ElementCategory)get_store().add_element_user(ELEMENTCATEGORY$2);
                }
                // Copies the content of the given ElementCategory into the existing or newly added
                // node.
                target.set(elementCategory);
            }
        }
        
        /**
         * Gets the "address" element
         */
        public String getAddress()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Looks at the first address child only; as with elementCategory, null is the only
                // sign that it is absent.
                target = (SimpleValue)get_store().find_element_user(ADDRESS$4, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "address" element
         */
        public ElementAddress xgetAddress()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementAddress target = null;
                // Returns the typed ElementAddress node itself, so changes through it go into this
                // document.
                target = (ElementAddress)get_store().find_element_user(ADDRESS$4, 0);
                return target;
            }
        }
        
        /**
         * Sets the "address" element
         */
        public void setAddress(final String address)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Reuses the first address element if one exists and appends a new one only
                // otherwise, so each call rewrites the same element.
                target = (SimpleValue)get_store().find_element_user(ADDRESS$4, 0);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_element_user(ADDRESS$4);
                }
                target.setStringValue(address);
            }
        }
        
        /**
         * Sets (as xml) the "address" element
         */
        public void xsetAddress(final ElementAddress address)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementAddress target = null;
                target = (ElementAddress)get_store().find_element_user(ADDRESS$4, 0);
                if (target == null)
                {
                    target = (ElementAddress)get_store().add_element_user(ADDRESS$4);
                }
                // set copies the given ElementAddress's content rather than attaching the argument
                // object.
                target.set(address);
            }
        }
    }
}
