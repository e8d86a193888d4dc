/*
 * Maps a document whose root is a getElementIdResult element onto typed accessors. The outer class
 * reaches or creates the root, and the nested class reads and writes the root's two string
 * children, elementId and error, each of which may be absent. Most calls lock the document-wide
 * monitor, make sure the object is still attached to its document, and then read or edit the
 * XMLBeans store by element name. Every child has plain-string and typed (x-prefixed) get and set
 * methods, plus a presence test and removal.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetElementIdResultDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document holding a single "getElementIdResult" element.
 */
public class GetElementIdResultDocumentImpl extends XmlComplexContentImpl implements GetElementIdResultDocument
{
    private static final long serialVersionUID = 1L;
    
    public GetElementIdResultDocumentImpl(final SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Root element name; lookups require both this namespace URI and the local name to match.
     */
    private static final QName GETELEMENTIDRESULT$0 = 
        new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml","getElementIdResult");
    
    
    /**
     * Gets the "getElementIdResult" element
     */
    public GetElementIdResult getGetElementIdResult()
    {
        // The document-wide monitor keeps other threads from altering the tree while the root is
        // looked up.
        synchronized (monitor())
        {
            // Fails when this object has been detached from its document, instead of working on a
            // store it no longer belongs to.
            check_orphaned();
            GetElementIdResult target = null;
            // Index 0 picks the first root child only; the node returned is live, so edits through
            // it reach this document.
            target = (GetElementIdResult)get_store().find_element_user(GETELEMENTIDRESULT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "getElementIdResult" element
     */
    public void setGetElementIdResult(final GetElementIdResult getElementIdResult)
    {
        // The short 1 selects single-element mode: the element at index 0 is created if missing,
        // then filled with a copy of the argument's content.
        generatedSetterHelperImpl(getElementIdResult, GETELEMENTIDRESULT$0, 0, (short) 1);
    }
    
    /**
     * Appends and returns a new empty "getElementIdResult" element
     */
    public GetElementIdResult addNewGetElementIdResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            GetElementIdResult target = null;
            // Appends without checking for an existing root, so two calls leave two children and
            // the getter sees only the first.
            target = (GetElementIdResult)get_store().add_element_user(GETELEMENTIDRESULT$0);
            return target;
        }
    }
    /**
     * The "getElementIdResult" element, a complex type.
     */
    public static class GetElementIdResultImpl extends XmlComplexContentImpl implements GetElementIdResult
    {
        private static final long serialVersionUID = 1L;
        
        public GetElementIdResultImpl(final SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Child names; each accessor addresses exactly one of these two elements in this
         * namespace.
         */
        private static final QName ELEMENTID$0 = 
            new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml","elementId");
        private static final QName ERROR$2 = 
            new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml","error");
        
        
        /**
         * Gets the "elementId" element
         */
        public String getElementId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Reads the first elementId child as a simple value so its text can be returned
                // without the ElementId type.
                target = (SimpleValue)get_store().find_element_user(ELEMENTID$0, 0);
                if (target == null)
                {
                    return null;
                }
                // Absent gives null above; a present but empty element gives an empty string here.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "elementId" element
         */
        public ElementId xgetElementId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementId target = null;
                // Returns the typed ElementId node or null, without creating anything.
                target = (ElementId)get_store().find_element_user(ELEMENTID$0, 0);
                return target;
            }
        }
        
        /**
         * True if has "elementId" element
         */
        public boolean isSetElementId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts all elementId children, so extra duplicates still make this true.
                return get_store().count_elements(ELEMENTID$0) != 0;
            }
        }
        
        /**
         * Sets the "elementId" element
         */
        public void setElementId(final String elementId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Find-or-append keeps exactly one elementId element across repeated calls. For
                // example, setElementId("1") then setElementId("2") leaves one child with text 2.
                target = (SimpleValue)get_store().find_element_user(ELEMENTID$0, 0);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_element_user(ELEMENTID$0);
                }
                target.setStringValue(elementId);
            }
        }
        
        /**
         * Sets (as xml) the "elementId" element
         */
        public void xsetElementId(final ElementId elementId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementId target = null;
                target = (ElementId)get_store().find_element_user(ELEMENTID$0, 0);
                if (target == null)
                {
                    target = (ElementId)get_store().add_element_user(ELEMENTID$0);
                }
                // set copies the argument's content into the node already in the tree.
                target.set(elementId);
            }
        }
        
        /**
         * Unsets the "elementId" element
         */
        public void unsetElementId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the first elementId child and leaves any error child untouched.
                get_store().remove_element(ELEMENTID$0, 0);
            }
        }
        
        /**
         * Gets the "error" element
         */
        public String getError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Same lookup on the error name; nothing here stops a result from holding both an
                // elementId and an error.
                target = (SimpleValue)get_store().find_element_user(ERROR$2, 0);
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
        public Error xgetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                Error target = null;
                target = (Error)get_store().find_element_user(ERROR$2, 0);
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
                // True when at least one error child exists.
                return get_store().count_elements(ERROR$2) != 0;
            }
        }
        
        /**
         * Sets the "error" element
         */
        public void setError(final String error)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Reuses the existing error element when there is one, so the text is overwritten
                // rather than a second error being added.
                target = (SimpleValue)get_store().find_element_user(ERROR$2, 0);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_element_user(ERROR$2);
                }
                target.setStringValue(error);
            }
        }
        
        /**
         * Sets (as xml) the "error" element
         */
        public void xsetError(final Error error)
        {
            synchronized (monitor())
            {
                check_orphaned();
                Error target = null;
                target = (Error)get_store().find_element_user(ERROR$2, 0);
                if (target == null)
                {
                    target = (Error)get_store().add_element_user(ERROR$2);
                }
                // Copies the given Error's content into the node in the tree instead of attaching
                // the argument object.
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
                // Only the first error child is removed; isSetError stays true if another one
                // remains.
                get_store().remove_element(ERROR$2, 0);
            }
        }
    }
}
