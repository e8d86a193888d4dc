/*
 * Gives typed Apache XmlBeans access to a result document whose root element lists replaced ids
 * and may carry one error text. The outer class reads, replaces or appends the root element. The
 * nested class edits the repeating replacedIds children and the optional error child in the
 * backing XmlBeans store: the plain accessors work on text, and the x-prefixed ones work on the
 * schema-typed ElementId and Error objects. Except for the root setter, each accessor locks the
 * store's monitor and calls check_orphaned before any store call, so a detached object fails
 * instead of being edited.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

/**
 * An XML document type.
 * Localname: replaceElementResult
 * Java type: com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementResultDocument
 */
public class ReplaceElementResultDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementResultDocument
{
	 private static final long serialVersionUID = 1L;
    /**
     * XmlBeans creates instances with this document's schema type, which fixes what the root
     * element may contain.
     */
    public ReplaceElementResultDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Lookup key for the root element; both the namespace and the local name must match stored
     * elements.
     */
    private static final javax.xml.namespace.QName REPLACEELEMENTRESULT$0 = 
        new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "replaceElementResult");
    
    
    /**
     * Gets the "replaceElementResult" element
     */
    public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementResultDocument.ReplaceElementResult getReplaceElementResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementResultDocument.ReplaceElementResult target = null;
            // Index 0 picks the first root element with this name, and null comes back from the
            // store when the document is still empty.
            target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementResultDocument.ReplaceElementResult)get_store().find_element_user(REPLACEELEMENTRESULT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "replaceElementResult" element
     */
    public void setReplaceElementResult(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementResultDocument.ReplaceElementResult replaceElementResult)
    {
        // With the singleton kind, the inherited helper reuses the root at index 0 or creates it
        // when missing, so the document never gains a second root through this call.
        generatedSetterHelperImpl(replaceElementResult, REPLACEELEMENTRESULT$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "replaceElementResult" element
     */
    public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementResultDocument.ReplaceElementResult addNewReplaceElementResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementResultDocument.ReplaceElementResult target = null;
            // Adds a root element without checking for an existing one; the returned object is
            // tied to the store, so filling it fills this document.
            target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementResultDocument.ReplaceElementResult)get_store().add_element_user(REPLACEELEMENTRESULT$0);
            return target;
        }
    }
    /**
     * An XML replaceElementResult element.
     *
     * This is a complex type.
     */
    public static class ReplaceElementResultImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementResultDocument.ReplaceElementResult
    {
    	private static final long serialVersionUID = 1L;
		/**
		 * Built by XmlBeans for each replaceElementResult element, with sType giving the schema
		 * rules for its children.
		 */
		public ReplaceElementResultImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * replacedIds repeats while error is optional and single, which is why only error has
         * isSet and unset accessors below.
         */
        private static final javax.xml.namespace.QName REPLACEDIDS$0 = 
            new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "replacedIds");
        private static final javax.xml.namespace.QName ERROR$2 = 
            new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "error");
        
        
        /**
         * Gets array of all "replacedIds" elements
         */
        public java.lang.String[] getReplacedIdsArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                // Gathers all replacedIds children in document order; when none exist the result
                // is an empty array rather than null.
                get_store().find_all_element_users(REPLACEDIDS$0, targetList);
                java.lang.String[] result = new java.lang.String[targetList.size()];
                int i = 0;
                int len = targetList.size();
                for (i = 0; i < len; i++)
                    result[i] = ((org.apache.xmlbeans.SimpleValue)targetList.get(i)).getStringValue();
                return result;
            }
        }
        
        /**
         * Gets ith "replacedIds" element
         */
        public java.lang.String getReplacedIdsArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // i is a 0-based position among replacedIds children only; past the end the store
                // returns null, e.g. i = 1 with one child, and this turns into the exception
                // below.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(REPLACEDIDS$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) array of all "replacedIds" elements
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId[] xgetReplacedIdsArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(REPLACEDIDS$0, targetList);
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId[] result = new com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId[targetList.size()];
                // The array is pre-sized to the list, so toArray fills it in place; its entries
                // are the store's objects, so edits to them change the document.
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets (as xml) ith "replacedIds" element
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId xgetReplacedIdsArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId target = null;
                // Returns the typed ElementId at position i, for callers that need schema
                // validation or cursor access instead of text.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId)get_store().find_element_user(REPLACEDIDS$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "replacedIds" element
         */
        public int sizeOfReplacedIdsArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts the stored children on each call, so it stays in step with inserts and
                // removals.
                return get_store().count_elements(REPLACEDIDS$0);
            }
        }
        
        /**
         * Sets array of all "replacedIds" element
         */
        public void setReplacedIdsArray(java.lang.String[] replacedIdsArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // The inherited helper adds, removes and overwrites children until they match the
                // array, e.g. {"1", "2"} over three children leaves two.
                arraySetterHelper(replacedIdsArray, REPLACEDIDS$0);
            }
        }
        
        /**
         * Sets ith "replacedIds" element
         */
        public void setReplacedIdsArray(int i, java.lang.String replacedIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // An index setter only overwrites; an index beyond the existing children throws
                // instead of growing the list.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(REPLACEDIDS$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.setStringValue(replacedIds);
            }
        }
        
        /**
         * Sets (as xml) array of all "replacedIds" element
         */
        public void xsetReplacedIdsArray(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId[]replacedIdsArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Same full replacement as the string form, with the new values taken from typed
                // ElementId objects.
                arraySetterHelper(replacedIdsArray, REPLACEDIDS$0);
            }
        }
        
        /**
         * Sets (as xml) ith "replacedIds" element
         */
        public void xsetReplacedIdsArray(int i, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId replacedIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId target = null;
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId)get_store().find_element_user(REPLACEDIDS$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                // The typed value is copied onto the existing element, so its position is kept.
                target.set(replacedIds);
            }
        }
        
        /**
         * Inserts the value as the ith "replacedIds" element
         */
        public void insertReplacedIds(int i, java.lang.String replacedIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = 
                    (org.apache.xmlbeans.SimpleValue)get_store().insert_element_user(REPLACEDIDS$0, i);
                target.setStringValue(replacedIds);
            }
        }
        
        /**
         * Appends the value as the last "replacedIds" element
         */
        public void addReplacedIds(java.lang.String replacedIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Appends after the last replacedIds child; repeated values are kept as separate
                // elements.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(REPLACEDIDS$0);
                target.setStringValue(replacedIds);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "replacedIds" element
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId insertNewReplacedIds(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId target = null;
                // The inserted typed element has no value until the caller sets one.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId)get_store().insert_element_user(REPLACEDIDS$0, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "replacedIds" element
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId addNewReplacedIds()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId target = null;
                // Appends an empty typed element at the end and returns it for the caller to fill.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId)get_store().add_element_user(REPLACEDIDS$0);
                return target;
            }
        }
        
        /**
         * Removes the ith "replacedIds" element
         */
        public void removeReplacedIds(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removing shifts later children down, e.g. removing 1 from {"1", "2", "3"} leaves
                // {"1", "3"}.
                get_store().remove_element(REPLACEDIDS$0, i);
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
                // Only the first error element is read, and a result without one gives null.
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
                // Gives null when no error element exists, with no exception.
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
                // Tests presence, not content: an error element with empty text still counts as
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
                // Find-or-create keeps a single error element, adding it on first use and
                // overwriting its text afterwards.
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
                // Same find-or-create as setError, with the value copied from a typed Error.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().find_element_user(ERROR$2, 0);
                if (target == null)
                {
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
                // Removes the first error element, after which getError returns null and
                // isSetError returns false.
                get_store().remove_element(ERROR$2, 0);
            }
        }
    }
}
