/*
 * Holds an XML document whose root element is getCompatibleTemplatesResult, plus that root's
 * content: a repeating list of templates children and an optional error string. The document class
 * manages the root, and the nested class offers indexed access to the templates list and
 * find-or-create access to the error. Most methods lock monitor(), call check_orphaned(), and then
 * work on get_store() directly, so every read and write sees the current tree. Indexes count only
 * the children that carry the matching qualified name.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetCompatibleTemplatesResultDocument;

/**
 * A document containing one getCompatibleTemplatesResult element.
 *
 * This is a complex type.
 */
public class GetCompatibleTemplatesResultDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements GetCompatibleTemplatesResultDocument
{
    private static final long serialVersionUID = 1L;
    
    public GetCompatibleTemplatesResultDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Qualified root name used to find or append the root element.
     */
    private static final javax.xml.namespace.QName GETCOMPATIBLETEMPLATESRESULT$0 = 
        new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "getCompatibleTemplatesResult");
    
    
    /**
     * Gets the "getCompatibleTemplatesResult" element
     */
    public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetCompatibleTemplatesResultDocument.GetCompatibleTemplatesResult getGetCompatibleTemplatesResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetCompatibleTemplatesResultDocument.GetCompatibleTemplatesResult target = null;
            // Gives null when the document has no root with this name.
            target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetCompatibleTemplatesResultDocument.GetCompatibleTemplatesResult)get_store().find_element_user(GETCOMPATIBLETEMPLATESRESULT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "getCompatibleTemplatesResult" element
     */
    public void setGetCompatibleTemplatesResult(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetCompatibleTemplatesResultDocument.GetCompatibleTemplatesResult getCompatibleTemplatesResult)
    {
        // Delegates to the XMLBeans helper for the single element at index 0.
        generatedSetterHelperImpl(getCompatibleTemplatesResult, GETCOMPATIBLETEMPLATESRESULT$0, 0, (short)1);
    }
    
    /**
     * Appends and returns a new empty "getCompatibleTemplatesResult" element
     */
    public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetCompatibleTemplatesResultDocument.GetCompatibleTemplatesResult addNewGetCompatibleTemplatesResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetCompatibleTemplatesResultDocument.GetCompatibleTemplatesResult target = null;
            // Appends without checking for an existing root, so a second call gives the document a
            // second root element.
            target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetCompatibleTemplatesResultDocument.GetCompatibleTemplatesResult)get_store().add_element_user(GETCOMPATIBLETEMPLATESRESULT$0);
            return target;
        }
    }
    /**
     * An XML getCompatibleTemplatesResult.
     *
     * This is a complex type.
     */
    public static class GetCompatibleTemplatesResultImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements GetCompatibleTemplatesResultDocument.GetCompatibleTemplatesResult
    {
        private static final long serialVersionUID = 1L;
        
        public GetCompatibleTemplatesResultImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Shared key for all templates accessors; list indexes count only children with this name.
         */
        private static final javax.xml.namespace.QName TEMPLATES$0 = 
            new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "templates");
        /**
         * Key for the optional error child, always addressed at index 0.
         */
        private static final javax.xml.namespace.QName ERROR$2 = 
            new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "error");
        
        
        /**
         * Gets array of all "templates" elements
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates[] getTemplatesArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                // Gathers the matching children in document order; the array is empty, not null,
                // when there are none.
                get_store().find_all_element_users(TEMPLATES$0, targetList);
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates[] result = new com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates[targetList.size()];
                // The array holds the store's own objects, so editing an element of it edits the
                // document.
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "templates" element
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates getTemplatesArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates target = null;
                // Returns null for any i past the last templates child, for example i = 1 when
                // there is only one, and that null is turned into the exception below.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates)get_store().find_element_user(TEMPLATES$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "templates" element
         */
        public int sizeOfTemplatesArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts templates children only; an error child does not add to the count.
                return get_store().count_elements(TEMPLATES$0);
            }
        }
        
        /**
         * Sets array of all "templates" element
         */
        public void setTemplatesArray(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates[] templatesArray)
        {
            check_orphaned();
            // Replaces the whole templates list so its count and contents match the array,
            // removing extras or appending new children as needed.
            arraySetterHelper(templatesArray, TEMPLATES$0);
        }
        
        /**
         * Sets ith "templates" element
         */
        public void setTemplatesArray(int i, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates templates)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates target = null;
                // Only an existing position can be overwritten; growing the list needs
                // insertNewTemplates or addNewTemplates.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates)get_store().find_element_user(TEMPLATES$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                // Copies the given value into the child already in the store.
                target.set(templates);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "templates" element
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates insertNewTemplates(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates target = null;
                // Inserts an empty child before the current i-th one and shifts later ones back;
                // with two templates, insertNewTemplates(0) makes the old first one index 1.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates)get_store().insert_element_user(TEMPLATES$0, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "templates" element
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates addNewTemplates()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates target = null;
                // Appends an empty child after the last one; the caller fills it through the
                // returned object.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates)get_store().add_element_user(TEMPLATES$0);
                return target;
            }
        }
        
        /**
         * Removes the ith "templates" element
         */
        public void removeTemplates(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later templates children move down one index after the removal.
                get_store().remove_element(TEMPLATES$0, i);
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
                // A missing error element gives null, so null and an empty error text can be told
                // apart.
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
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().find_element_user(ERROR$2, 0);
                // Returns the typed child directly, or null when there is no error element.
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
                // True when at least one error child exists, whatever its text.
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
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(ERROR$2, 0);
                if (target == null)
                {
                    // Creates the error child only when none exists, so repeated calls update one
                    // element instead of piling up new ones.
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
                // Copies the argument's value into the first error child, which is created just
                // before this if it was missing.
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
