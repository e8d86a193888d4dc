/*
 * Gives typed Apache XmlBeans access to a document whose root element holds a list of replaced
 * element ids and one template id. The outer class reads, replaces or appends that root element.
 * The nested class reads and edits the root's children in the backing XmlBeans store: the plain
 * accessors work on text values, and the x-prefixed ones work on the schema-typed ElementId and
 * TemplateId objects. Every accessor except the root setter takes the object's monitor lock and
 * calls check_orphaned before touching the store, so a call on a detached object fails instead of
 * editing a stale tree.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

/**
 * An XML document type.
 * Localname: replaceElementParameters
 * Java type: com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument
 */
public class ReplaceElementParametersDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument
{
	 private static final long serialVersionUID = 1L;
    /**
     * XmlBeans creates instances with the schema type of this document, and sType decides which
     * schema rules the stored content follows.
     */
    public ReplaceElementParametersDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Qualified name used to look up the root element in the store; a lookup matches only when
     * both the namespace and the local name agree.
     */
    private static final javax.xml.namespace.QName REPLACEELEMENTPARAMETERS$0 = 
        new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "replaceElementParameters");
    
    
    /**
     * Gets the "replaceElementParameters" element
     */
    public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument.ReplaceElementParameters getReplaceElementParameters()
    {
        // The lock is the store's shared monitor, so this read cannot interleave with another
        // thread editing the same document.
        synchronized (monitor())
        {
            check_orphaned();
            com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument.ReplaceElementParameters target = null;
            // Index 0 asks for the first root element with this name, and the store gives null
            // when there is none, so an empty document yields null rather than an exception.
            target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument.ReplaceElementParameters)get_store().find_element_user(REPLACEELEMENTPARAMETERS$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "replaceElementParameters" element
     */
    public void setReplaceElementParameters(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument.ReplaceElementParameters replaceElementParameters)
    {
        // Singleton mode makes the inherited helper overwrite the root element found at index 0,
        // or create it when absent, so repeated calls never leave a second root; this method has
        // no lock block of its own.
        generatedSetterHelperImpl(replaceElementParameters, REPLACEELEMENTPARAMETERS$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "replaceElementParameters" element
     */
    public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument.ReplaceElementParameters addNewReplaceElementParameters()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument.ReplaceElementParameters target = null;
            // Appends without first looking for an existing root, unlike the setter above; the
            // returned object stays bound to the store, so values set on it land in this document.
            target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument.ReplaceElementParameters)get_store().add_element_user(REPLACEELEMENTPARAMETERS$0);
            return target;
        }
    }
    /**
     * An XML replaceElementParameters element.
     *
     * This is a complex type.
     */
    public static class ReplaceElementParametersImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument.ReplaceElementParameters
    {
    	private static final long serialVersionUID = 1L;
		/**
		 * Built by XmlBeans for each replaceElementParameters element, with sType fixing the
		 * schema rules for its children.
		 */
		public ReplaceElementParametersImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * replacedElementId may occur any number of times and templateId is handled as a single
         * child; both names share the document's namespace, and a mismatch in either makes the
         * lookups below find nothing.
         */
        private static final javax.xml.namespace.QName REPLACEDELEMENTID$0 = 
            new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "replacedElementId");
        private static final javax.xml.namespace.QName TEMPLATEID$2 = 
            new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "templateId");
        
        
        /**
         * Gets array of all "replacedElementId" elements
         */
        public java.lang.String[] getReplacedElementIdArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                // Collects every replacedElementId child in document order; with no such child the
                // list stays empty and the method returns a zero-length array, never null.
                get_store().find_all_element_users(REPLACEDELEMENTID$0, targetList);
                java.lang.String[] result = new java.lang.String[targetList.size()];
                int i = 0;
                int len = targetList.size();
                for (i = 0; i < len; i++)
                    result[i] = ((org.apache.xmlbeans.SimpleValue)targetList.get(i)).getStringValue();
                return result;
            }
        }
        
        /**
         * Gets ith "replacedElementId" element
         */
        public java.lang.String getReplacedElementIdArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // i counts only replacedElementId children, starting at 0; past the last one the
                // store gives null, e.g. i = 2 with two children, which becomes the exception
                // below.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(REPLACEDELEMENTID$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) array of all "replacedElementId" elements
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId[] xgetReplacedElementIdArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(REPLACEDELEMENTID$0, targetList);
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId[] result = new com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId[targetList.size()];
                // result is sized to the list, so toArray fills and returns that same array; its
                // entries are the store's typed objects, so changes made to them show in the
                // document.
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets (as xml) ith "replacedElementId" element
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId xgetReplacedElementIdArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId target = null;
                // Same lookup as the string form, but it returns the typed ElementId itself, which
                // lets a caller work with schema validation or the XML cursor instead of plain
                // text.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId)get_store().find_element_user(REPLACEDELEMENTID$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "replacedElementId" element
         */
        public int sizeOfReplacedElementIdArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counted from the store on each call, so the value reflects inserts and removals
                // made through any of the other accessors.
                return get_store().count_elements(REPLACEDELEMENTID$0);
            }
        }
        
        /**
         * Sets array of all "replacedElementId" element
         */
        public void setReplacedElementIdArray(java.lang.String[] replacedElementIdArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // The inherited helper makes the children match the array in number and order,
                // e.g. passing {"x"} while three children exist leaves one child holding "x".
                arraySetterHelper(replacedElementIdArray, REPLACEDELEMENTID$0);
            }
        }
        
        /**
         * Sets ith "replacedElementId" element
         */
        public void setReplacedElementIdArray(int i, java.lang.String replacedElementId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Setting by index never creates a child, so i must point at an existing element;
                // to grow the list use add or insert instead.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(REPLACEDELEMENTID$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.setStringValue(replacedElementId);
            }
        }
        
        /**
         * Sets (as xml) array of all "replacedElementId" element
         */
        public void xsetReplacedElementIdArray(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId[]replacedElementIdArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Same whole-list replacement as the string form, but the new values come from
                // typed ElementId objects rather than plain strings.
                arraySetterHelper(replacedElementIdArray, REPLACEDELEMENTID$0);
            }
        }
        
        /**
         * Sets (as xml) ith "replacedElementId" element
         */
        public void xsetReplacedElementIdArray(int i, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId replacedElementId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId target = null;
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId)get_store().find_element_user(REPLACEDELEMENTID$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                // set copies the given ElementId's value onto the element already found, so the
                // element keeps its position in the list.
                target.set(replacedElementId);
            }
        }
        
        /**
         * Inserts the value as the ith "replacedElementId" element
         */
        public void insertReplacedElementId(int i, java.lang.String replacedElementId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = 
                    (org.apache.xmlbeans.SimpleValue)get_store().insert_element_user(REPLACEDELEMENTID$0, i);
                // The text is written into the new child inside the same lock, so no reader sees
                // it without its value.
                target.setStringValue(replacedElementId);
            }
        }
        
        /**
         * Appends the value as the last "replacedElementId" element
         */
        public void addReplacedElementId(java.lang.String replacedElementId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Always adds after the last replacedElementId child, e.g. {"a"} then add "b"
                // gives {"a", "b"}; duplicates are accepted.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(REPLACEDELEMENTID$0);
                target.setStringValue(replacedElementId);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "replacedElementId" element
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId insertNewReplacedElementId(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId target = null;
                // Returns the new typed element with no value yet, so the caller must fill it,
                // otherwise the document keeps an empty id at position i.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId)get_store().insert_element_user(REPLACEDELEMENTID$0, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "replacedElementId" element
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId addNewReplacedElementId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId target = null;
                // Like the insert above, but the new empty ElementId goes after the last existing
                // child.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId)get_store().add_element_user(REPLACEDELEMENTID$0);
                return target;
            }
        }
        
        /**
         * Removes the ith "replacedElementId" element
         */
        public void removeReplacedElementId(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later children shift down one place, e.g. removing index 0 from {"a", "b"}
                // leaves "b" at index 0.
                get_store().remove_element(REPLACEDELEMENTID$0, i);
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
                // templateId is read from index 0 only, and null is returned when the element is
                // absent.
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
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId xgetTemplateId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId target = null;
                // Returns the store's result directly, so an absent templateId gives null here
                // too.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId)get_store().find_element_user(TEMPLATEID$2, 0);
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
                // Find-or-create keeps at most one templateId: the first call adds it and later
                // calls overwrite its text; no method here removes it.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TEMPLATEID$2, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(TEMPLATEID$2);
                }
                target.setStringValue(templateId);
            }
        }
        
        /**
         * Sets (as xml) the "templateId" element
         */
        public void xsetTemplateId(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId templateId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId target = null;
                // Same find-or-create as setTemplateId, but the value is copied from a typed
                // TemplateId rather than taken from a string.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId)get_store().find_element_user(TEMPLATEID$2, 0);
                if (target == null)
                {
                    target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId)get_store().add_element_user(TEMPLATEID$2);
                }
                target.set(templateId);
            }
        }
    }
}
