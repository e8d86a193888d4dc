/*
 * Wraps an XML document whose root element, createElementResult, holds any number of createdIds
 * strings and an optional error string, all kept in the Apache XMLBeans backing store. Each
 * accessor locks the store's monitor and checks that the object is still attached. It then reads
 * or edits child elements, looked up by qualified name and position. Plain getters and setters
 * convert between Java strings and simple values, while the x-prefixed forms return or accept the
 * typed ElementId and Error objects. Indexed createdIds accessors throw IndexOutOfBoundsException
 * for missing positions, whereas single-element getters return null.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document.
 * This is a document type.
 */
public class CreateElementResultDocumentImpl extends XmlComplexContentImpl implements CreateElementResultDocument {
	/**
	 * Fixed serialization version for the document wrapper; changing it makes instances serialized
	 * under the old value unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
    /**
     * The base class keeps this schema type, and the casts in the accessors below rely on the
     * store producing children of the types it declares.
     */
    public CreateElementResultDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    
	/**
	 * Namespace plus local name under which the root element is stored; every accessor passes it
	 * to the store to find, add or replace that child, so it must match the schema exactly.
	 */
	private static final javax.xml.namespace.QName CREATEELEMENTRESULT$0 
        = new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "createElementResult");
    
    
    /**
     * Gets the "createElementResult" element
     */
    public CreateElementResult getCreateElementResult()
    {
        // Holding the store's monitor keeps the lookup consistent with edits made at the same time
        // through other objects of the same document.
        synchronized (monitor())
        {
            // Throws if this object has been detached from its document, so a stale reference
            // fails at once instead of reading a store it no longer belongs to.
            check_orphaned();
            CreateElementResult target = null;
            // Index 0 asks for the first child with this name; the store answers null when there
            // is none, so an empty document yields null rather than an exception.
            target = (CreateElementResult)get_store().find_element_user(CREATEELEMENTRESULT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "createElementResult" element
     */
    public void setCreateElementResult(CreateElementResult createElementResult)
    {
        // Delegates to the base class helper in singleton mode, which writes into the first
        // createElementResult child or creates it when absent, so repeated calls leave one
        // element.
        generatedSetterHelperImpl(createElementResult, CREATEELEMENTRESULT$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "createElementResult" element
     */
    public CreateElementResult addNewCreateElementResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            CreateElementResult target = null;
            // Appends a fresh child even when one exists; calling this twice gives two
            // createElementResult elements, and getCreateElementResult then sees only the first.
            target = (CreateElementResult)get_store().add_element_user(CREATEELEMENTRESULT$0);
            return target;
        }
    }
    /**
     * An XML createElementResult.
     *
     * This is a complex type.
     */
    public static class CreateElementResultImpl extends XmlComplexContentImpl implements CreateElementResult
    {
		/**
		 * Serialization version of the nested result type, kept apart from the outer document's.
		 */
		private static final long serialVersionUID = 1L;
		
        public CreateElementResultImpl(SchemaType sType)
        {
            super(sType);
        }
        
        
		/**
		 * Name of the repeating id children; list, count, insert and remove calls key on it, and
		 * positions refer only to children with this name.
		 */
		private static final javax.xml.namespace.QName CREATEDIDS$0 
            = new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "createdIds");
        /**
         * Name of the optional error child, which these accessors always read and write at index
         * 0.
         */
        private static final javax.xml.namespace.QName ERROR$2 
            = new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "error");
        
        
        /**
         * Gets array of all "createdIds" elements
         */
        public java.lang.String[] getCreatedIdsArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                // The store fills the list with every createdIds child in document order; with
                // none present the result is a zero-length array, not null.
                get_store().find_all_element_users(CREATEDIDS$0, targetList);
                java.lang.String[] result = new java.lang.String[targetList.size()];
                for (int i = 0, len = targetList.size() ; i < len ; i++)
                    result[i] = ((org.apache.xmlbeans.SimpleValue)targetList.get(i)).getStringValue();
                return result;
            }
        }
        
        /**
         * Gets ith "createdIds" element
         */
        public java.lang.String getCreatedIdsArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(CREATEDIDS$0, i);
                // A missing position is reported as an exception instead of null; with three ids
                // present, i = 3 throws.
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) array of all "createdIds" elements
         */
        public ElementId[] xgetCreatedIdsArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(CREATEDIDS$0, targetList);
                ElementId[] result = new ElementId[targetList.size()];
                // Copies the typed children into the presized array, so callers get ElementId
                // objects rather than their string values.
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets (as xml) ith "createdIds" element
         */
        public ElementId xgetCreatedIdsArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementId target = null;
                target = (ElementId)get_store().find_element_user(CREATEDIDS$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "createdIds" element
         */
        public int sizeOfCreatedIdsArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts only children named createdIds; valid indexes for the indexed getters and
                // setters run from 0 to this value minus one.
                return get_store().count_elements(CREATEDIDS$0);
            }
        }
        
        /**
         * Sets array of all "createdIds" element
         */
        public void setCreatedIdsArray(java.lang.String[] createdIdsArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // The base class helper replaces the whole sequence so that afterwards there is
                // one createdIds child per array entry.
                arraySetterHelper(createdIdsArray, CREATEDIDS$0);
            }
        }
        
        /**
         * Sets ith "createdIds" element
         */
        public void setCreatedIdsArray(int i, java.lang.String createdIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(CREATEDIDS$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                // Overwrites the text of an existing child only and never creates one, so i must
                // be below sizeOfCreatedIdsArray.
                target.setStringValue(createdIds);
            }
        }
        
        /**
         * Sets (as xml) array of all "createdIds" element
         */
        public void xsetCreatedIdsArray(ElementId[]createdIdsArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(createdIdsArray, CREATEDIDS$0);
            }
        }
        
        /**
         * Sets (as xml) ith "createdIds" element
         */
        public void xsetCreatedIdsArray(int i, ElementId createdIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementId target = null;
                target = (ElementId)get_store().find_element_user(CREATEDIDS$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                // Replaces the content of the existing child with that of the argument; like
                // setCreatedIdsArray(int, String) it never grows the list.
                target.set(createdIds);
            }
        }
        
        /**
         * Inserts the value as the ith "createdIds" element
         */
        public void insertCreatedIds(int i, java.lang.String createdIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = 
                    (org.apache.xmlbeans.SimpleValue)get_store().insert_element_user(CREATEDIDS$0, i);
                target.setStringValue(createdIds);
            }
        }
        
        /**
         * Appends the value as the last "createdIds" element
         */
        public void addCreatedIds(java.lang.String createdIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // The new child goes after all existing createdIds children, so the value ends up
                // at index sizeOfCreatedIdsArray() - 1.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(CREATEDIDS$0);
                target.setStringValue(createdIds);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "createdIds" element
         */
        public ElementId insertNewCreatedIds(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementId target = null;
                // Returns the new empty element so the caller can fill it through its typed
                // setters.
                target = (ElementId)get_store().insert_element_user(CREATEDIDS$0, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "createdIds" element
         */
        public ElementId addNewCreatedIds()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementId target = null;
                target = (ElementId)get_store().add_element_user(CREATEDIDS$0);
                return target;
            }
        }
        
        /**
         * Removes the ith "createdIds" element
         */
        public void removeCreatedIds(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later children move down one position, so removing index 0 from a, b, c leaves
                // b, c at indexes 0 and 1.
                get_store().remove_element(CREATEDIDS$0, i);
            }
        }
        
        /**
         * Gets the "error" element
         */
        public java.lang.String getError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(ERROR$2, 0);
                if (target == null)
                {
                    // An absent error child reads as null, letting callers tell "no error" from an
                    // empty message.
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "error" element
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error xgetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().find_element_user(ERROR$2, 0);
                // Returns the typed child itself, or null when absent, rather than its text.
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
                // Reports presence only; an error child holding an empty string still counts as
                // set.
                return get_store().count_elements(ERROR$2) != 0;
            }
        }
        
        /**
         * Sets the "error" element
         */
        public void setError(java.lang.String error)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Find-or-create keeps a single error child: the first call adds it and later
                // calls overwrite its text.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(ERROR$2, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(ERROR$2);
                }
                target.setStringValue(error);
            }
        }
        
        /**
         * Sets (as xml) the "error" element
         */
        public void xsetError(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error error)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().find_element_user(ERROR$2, 0);
                if (target == null)
                {
                    // Same find-or-create step as setError, so xsetError and setError share one
                    // error child.
                    target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().add_element_user(ERROR$2);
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
                // Removes the error child at index 0, after which getError and xgetError return
                // null if it was the only one.
                get_store().remove_element(ERROR$2, 0);
            }
        }
    }
}
