/*
 * Maps a document whose root is a getConfigurationResult element onto typed Java accessors. The
 * outer class reaches or creates that root, and the nested class reads and writes the root's two
 * string children, model and error, each of which may be absent. Most accessors lock the
 * document-wide monitor and check that the object is still attached to its document. They then
 * read or edit the underlying XMLBeans store by element name, so changes land in the XML tree
 * itself rather than in Java fields. Callers get the root through getGetConfigurationResult, or
 * create it with addNewGetConfigurationResult, before touching model or error.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetConfigurationResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document holding a single "getConfigurationResult" element.
 */
public class GetConfigurationResultDocumentImpl extends XmlComplexContentImpl implements GetConfigurationResultDocument
{
    private static final long serialVersionUID = 1L;
    
    public GetConfigurationResultDocumentImpl(final SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Name used to find the root child in the store. Matching compares both namespace URI and
     * local name, so a getConfigurationResult element in any other namespace is not found.
     */
    private static final QName GETCONFIGURATIONRESULT$0 = 
        new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml","getConfigurationResult");
    
    
    /**
     * Gets the "getConfigurationResult" element
     */
    public GetConfigurationResult getGetConfigurationResult()
    {
        // The monitor is shared by the whole document, so holding it keeps other threads from
        // changing the tree between the lookup and the return.
        synchronized (monitor())
        {
            // Throws if this object has been detached from its document, for example after its
            // element was removed, instead of reading a store it no longer belongs to.
            check_orphaned();
            GetConfigurationResult target = null;
            // Index 0 picks only the first matching child and ignores any later ones. The result
            // is the live node, so changes made through it go into this document.
            target = (GetConfigurationResult)get_store().find_element_user(GETCONFIGURATIONRESULT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "getConfigurationResult" element
     */
    public void setGetConfigurationResult(final GetConfigurationResult getConfigurationResult)
    {
        // Copies the given object's content into the root element at index 0, creating that
        // element first if it is missing; the short 1 selects this single-element mode. The
        // argument is copied, not attached, so later edits to it do not reach this document.
        generatedSetterHelperImpl(getConfigurationResult, GETCONFIGURATIONRESULT$0, 0, (short) 1);
    }
    
    /**
     * Appends and returns a new empty "getConfigurationResult" element
     */
    public GetConfigurationResult addNewGetConfigurationResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            GetConfigurationResult target = null;
            // Always appends, even when a root already exists. Calling this twice leaves two
            // getConfigurationResult children, and getGetConfigurationResult then returns only the
            // first.
            target = (GetConfigurationResult)get_store().add_element_user(GETCONFIGURATIONRESULT$0);
            return target;
        }
    }
    /**
     * The "getConfigurationResult" element, a complex type.
     */
    public static class GetConfigurationResultImpl extends XmlComplexContentImpl implements GetConfigurationResult
    {
        private static final long serialVersionUID = 1L;
        
        public GetConfigurationResultImpl(final SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Child names for the two fields of the result; each accessor below addresses exactly one
         * of them, and only in this namespace.
         */
        private static final QName MODEL$0 = 
            new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml","model");
        private static final QName ERROR$2 = 
            new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml","error");
        
        
        /**
         * Gets the "model" element
         */
        public String getModel()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Reads the child as a plain simple value so its text can be returned without
                // going through the Model type.
                target = (SimpleValue)get_store().find_element_user(MODEL$0, 0);
                if (target == null)
                {
                    return null;
                }
                // A missing model child has already returned null above; a model element that is
                // present but empty gives an empty string here.
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "model" element
         */
        public Model xgetModel()
        {
            synchronized (monitor())
            {
                check_orphaned();
                Model target = null;
                // Returns the typed Model node itself, or null when no model child exists, so
                // callers can inspect or edit it with its schema type in place.
                target = (Model)get_store().find_element_user(MODEL$0, 0);
                return target;
            }
        }
        
        /**
         * True if has "model" element
         */
        public boolean isSetModel()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts every model child, so this is true even if several exist, although the
                // other model accessors only touch the first.
                return get_store().count_elements(MODEL$0) != 0;
            }
        }
        
        /**
         * Sets the "model" element
         */
        public void setModel(final String model)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Reuses the first existing model element and appends one only when none exists,
                // so repeated calls overwrite the same element instead of adding siblings.
                target = (SimpleValue)get_store().find_element_user(MODEL$0, 0);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_element_user(MODEL$0);
                }
                target.setStringValue(model);
            }
        }
        
        /**
         * Sets (as xml) the "model" element
         */
        public void xsetModel(final Model model)
        {
            synchronized (monitor())
            {
                check_orphaned();
                Model target = null;
                target = (Model)get_store().find_element_user(MODEL$0, 0);
                if (target == null)
                {
                    target = (Model)get_store().add_element_user(MODEL$0);
                }
                // set copies the content of the given Model into the node that is already in the
                // tree, rather than inserting the argument object itself.
                target.set(model);
            }
        }
        
        /**
         * Unsets the "model" element
         */
        public void unsetModel()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the first model child; if a second one was present, isSetModel
                // stays true afterwards.
                get_store().remove_element(MODEL$0, 0);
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
                // Same lookup scheme as for model, keyed on the error name. Nothing in this class
                // ties the two children together, so a result may hold a model, an error, both or
                // neither.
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
                // Mirrors isSetModel: it counts all error children, not just the first.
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
                target = (SimpleValue)get_store().find_element_user(ERROR$2, 0);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_element_user(ERROR$2);
                }
                // Creates the error element on first use and overwrites its text afterwards. For
                // example, setError("a") followed by setError("b") leaves one error element with
                // text b.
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
                // Only the first error child is removed, and nothing happens to the model child.
                get_store().remove_element(ERROR$2, 0);
            }
        }
    }
}
