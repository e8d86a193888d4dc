/*
 * Holds an XML document whose root element is getAllPanelIdsResult, plus that root's content: a
 * repeating list of integer panelId children and an optional error string. Accessors keep no
 * copies of their own; every call reads from or writes to the XMLBeans store behind the object.
 * Nearly every method first locks monitor() and then calls check_orphaned() before touching
 * get_store(), so threads sharing one document are serialized and an object already detached from
 * its tree is rejected. Indexed accessors pick the i-th child carrying a given qualified name, so
 * the QName constants are what tie these methods to the element names in the XML.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetAllPanelIdsResultDocument;

/**
 * A document containing one getAllPanelIdsResult element.
 *
 * This is a complex type.
 */
public class GetAllPanelIdsResultDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements GetAllPanelIdsResultDocument
{
    private static final long serialVersionUID = 1L;
    
    public GetAllPanelIdsResultDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Namespace-qualified name of the root element; the store matches on both namespace and local
     * name, so a root in another namespace is not found.
     */
    private static final javax.xml.namespace.QName GETALLPANELIDSRESULT$0 = 
        new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "getAllPanelIdsResult");
    
    
    /**
     * Gets the "getAllPanelIdsResult" element
     */
    public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetAllPanelIdsResultDocument.GetAllPanelIdsResult getGetAllPanelIdsResult()
    {
        // Taking the store's monitor keeps this lookup from interleaving with edits made through
        // any other object on the same document.
        synchronized (monitor())
        {
            // Fails fast if this object was removed from its document, instead of reading a store
            // it no longer belongs to.
            check_orphaned();
            com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetAllPanelIdsResultDocument.GetAllPanelIdsResult target = null;
            // Index 0 asks for the first root child with this name; the store returns null when
            // there is none, for example in a freshly created empty document.
            target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetAllPanelIdsResultDocument.GetAllPanelIdsResult)get_store().find_element_user(GETALLPANELIDSRESULT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "getAllPanelIdsResult" element
     */
    public void setGetAllPanelIdsResult(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetAllPanelIdsResultDocument.GetAllPanelIdsResult getAllPanelIdsResult)
    {
        // Delegates to the XMLBeans helper for the single element at index 0, so this setter takes
        // no explicit lock here.
        generatedSetterHelperImpl(getAllPanelIdsResult, GETALLPANELIDSRESULT$0, 0, (short)1);
    }
    
    /**
     * Appends and returns a new empty "getAllPanelIdsResult" element
     */
    public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetAllPanelIdsResultDocument.GetAllPanelIdsResult addNewGetAllPanelIdsResult()
    {
        // Appends without looking for an existing root, so calling it on a document that already
        // has one adds a second; use the getter first when unsure.
        synchronized (monitor())
        {
            check_orphaned();
            com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetAllPanelIdsResultDocument.GetAllPanelIdsResult target = null;
            target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetAllPanelIdsResultDocument.GetAllPanelIdsResult)get_store().add_element_user(GETALLPANELIDSRESULT$0);
            return target;
        }
    }
    /**
     * An XML getAllPanelIdsResult.
     *
     * This is a complex type.
     */
    public static class GetAllPanelIdsResultImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements GetAllPanelIdsResultDocument.GetAllPanelIdsResult
    {
        private static final long serialVersionUID = 1L;
        
        public GetAllPanelIdsResultImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Shared key for every panelId accessor below; all indexes count only children with
         * exactly this name.
         */
        private static final javax.xml.namespace.QName PANELID$0 = 
            new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "panelId");
        /**
         * Key for the optional error child; all error accessors use index 0, so at most the first
         * such child is ever read or changed.
         */
        private static final javax.xml.namespace.QName ERROR$2 = 
            new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "error");
        
        
        /**
         * Gets array of all "panelId" elements
         */
        public int[] getPanelIdArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                // Collects the matching children in document order into targetList, which starts
                // empty and is filled in place.
                get_store().find_all_element_users(PANELID$0, targetList);
                // Sized from the live child count, so with three panelId children the result has
                // length 3, and with none it is an empty array rather than null.
                int[] result = new int[targetList.size()];
                for (int i = 0, len = targetList.size() ; i < len ; i++)
                    result[i] = ((org.apache.xmlbeans.SimpleValue)targetList.get(i)).getIntValue();
                return result;
            }
        }
        
        /**
         * Gets ith "panelId" element
         */
        public int getPanelIdArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // The store returns null when i is past the last panelId, which is turned into an
                // exception below; with two children, index 2 throws.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(PANELID$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) array of all "panelId" elements
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId[] xgetPanelIdArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(PANELID$0, targetList);
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId[] result = new com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId[targetList.size()];
                // The store objects go into the array themselves, so editing a returned PanelId
                // edits the document.
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets (as xml) ith "panelId" element
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId xgetPanelIdArray(int i)
        {
            // Same bounds rule as the int getter, but returns the typed XML object so the caller
            // can read or change it in place.
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId target = null;
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId)get_store().find_element_user(PANELID$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "panelId" element
         */
        public int sizeOfPanelIdArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts only panelId children; error children are not included.
                return get_store().count_elements(PANELID$0);
            }
        }
        
        /**
         * Sets array of all "panelId" element
         */
        public void setPanelIdArray(int[] panelIdArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Replaces the whole run of panelId children with the array's values, removing
                // extras or appending new ones until the counts match; an empty array leaves no
                // panelId children.
                arraySetterHelper(panelIdArray, PANELID$0);
            }
        }
        
        /**
         * Sets ith "panelId" element
         */
        public void setPanelIdArray(int i, int panelId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Only an existing child can be overwritten; to grow the list, use addPanelId or
                // insertPanelId instead.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(PANELID$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.setIntValue(panelId);
            }
        }
        
        /**
         * Sets (as xml) array of all "panelId" element
         */
        public void xsetPanelIdArray(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId[] panelIdArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Same whole-list replacement as the int version, but copies the typed XML values.
                arraySetterHelper(panelIdArray, PANELID$0);
            }
        }
        
        /**
         * Sets (as xml) ith "panelId" element
         */
        public void xsetPanelIdArray(int i, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId panelId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId target = null;
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId)get_store().find_element_user(PANELID$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                // set copies the given value into the child that already exists in the store; it
                // does not attach the argument object itself.
                target.set(panelId);
            }
        }
        
        /**
         * Inserts the value as the ith "panelId" element
         */
        public void insertPanelId(int i, int panelId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Creates a new child at position i, pushing later panelId children one place
                // back; with ids 4 and 7, insertPanelId(1, 5) gives 4, 5, 7.
                org.apache.xmlbeans.SimpleValue target = 
                    (org.apache.xmlbeans.SimpleValue)get_store().insert_element_user(PANELID$0, i);
                // The new child is created empty, so its text is set right after it is created
                // while the lock is still held.
                target.setIntValue(panelId);
            }
        }
        
        /**
         * Appends the value as the last "panelId" element
         */
        public void addPanelId(int panelId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Appends after the last panelId, so repeated calls keep call order in the
                // document.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(PANELID$0);
                target.setIntValue(panelId);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "panelId" element
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId insertNewPanelId(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId target = null;
                // Returns the empty child so the caller can fill it; the element exists in the
                // document even if the caller never sets a value.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId)get_store().insert_element_user(PANELID$0, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "panelId" element
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId addNewPanelId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId target = null;
                // The appended element is empty until the caller sets its value through the
                // returned object.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId)get_store().add_element_user(PANELID$0);
                return target;
            }
        }
        
        /**
         * Removes the ith "panelId" element
         */
        public void removePanelId(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later panelId children shift down by one, so removing index 0 twice drops the
                // first two children.
                get_store().remove_element(PANELID$0, i);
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
                // Absent error gives null here, which lets callers tell "no error element" apart
                // from an empty error text.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(ERROR$2, 0);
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
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error xgetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
                // Unlike the plain getter there is nothing to convert, so a missing child is
                // returned directly as null.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().find_element_user(ERROR$2, 0);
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
                // True for one or more error children; it says nothing about their text, which may
                // be empty.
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
                // Find-or-create: the first call on a result without an error appends one, and
                // later calls overwrite that same child instead of adding another.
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
                    target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().add_element_user(ERROR$2);
                }
                // Copies the given value into the existing or newly appended first error child.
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
                // Removes only the first error child, at index 0.
                get_store().remove_element(ERROR$2, 0);
            }
        }
    }
}
