/*
 * Represents an XML document whose root is a single createPanelResult element and maps that
 * element's children onto Java accessors backed by the XMLBeans store. The outer class reads,
 * replaces or appends the root element. The nested class reads and edits the repeated createdIds
 * strings and the optional error string inside it. Every accessor that reaches the store directly
 * takes the object's monitor lock, checks that the object is still attached to its document, and
 * then finds children by qualified element name. Index-based getters and setters throw
 * IndexOutOfBoundsException when no child exists at the requested position.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one "createPanelResult" element.
 *
 * This is a complex type.
 */
@SuppressWarnings("all")
public class CreatePanelResultDocumentImpl extends XmlComplexContentImpl implements CreatePanelResultDocument
{
    private static final long	serialVersionUID	= 1L;
    
    /**
     * The schema type is passed unchanged to the XMLBeans base class, which uses it to type the
     * store behind this object.
     */
    public CreatePanelResultDocumentImpl(SchemaType sty)
    {
        super(sty);
    }
    
    /**
     * Namespace plus local name identify the root element; every lookup, append and replace in the
     * outer class matches children by this exact qualified name, so changing either part stops the
     * accessors from finding elements in existing documents.
     */
    private static final QName	CREATEPANELRESULT$0	= new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "createPanelResult");
    
    
    /**
     * Gets the "createPanelResult" element
     */
    @Override
	public CreatePanelResultDocument.CreatePanelResult getCreatePanelResult()
    {
        // Store access runs under the shared monitor so another thread cannot change the tree
        // between the lookup and the cast.
        synchronized (monitor())
        {
            // Throws if this object has been disconnected from its document, for example after its
            // element was removed or replaced, instead of reading a stale store.
            check_orphaned();
            CreatePanelResultDocument.CreatePanelResult target = null;
            // Index 0 selects the first matching child; a null result means the document has no
            // root element yet, and the caller receives null.
            target = (CreatePanelResultDocument.CreatePanelResult) get_store().find_element_user(CREATEPANELRESULT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    
    /**
     * Sets the "createPanelResult" element
     */
    @Override
	public void setCreatePanelResult(CreatePanelResultDocument.CreatePanelResult createPanelResult)
    {
        // The singleton setter helper looks up the element at index 0, creates it if it is absent,
        // and then replaces its content with the given value, so there is still one root element
        // afterwards.
        generatedSetterHelperImpl(createPanelResult, CREATEPANELRESULT$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    
    /**
     * Appends and returns a new empty "createPanelResult" element
     */
    @Override
	public CreatePanelResultDocument.CreatePanelResult addNewCreatePanelResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            CreatePanelResultDocument.CreatePanelResult target = null;
            // add_element_user appends a new empty child after any existing ones; to overwrite an
            // existing root, use setCreatePanelResult instead.
            target = (CreatePanelResultDocument.CreatePanelResult) get_store().add_element_user(CREATEPANELRESULT$0);
            return target;
        }
    }
    
    
    /**
     * An XML "createPanelResult" element.
     *
     * This is a complex type.
     */
    public static class CreatePanelResultImpl extends XmlComplexContentImpl implements CreatePanelResultDocument.CreatePanelResult
    {
        private static final long	serialVersionUID	= 1L;
        
        public CreatePanelResultImpl(SchemaType sty)
        {
            super(sty);
        }
        
        /**
         * createdIds is a repeated element and error is a single optional one; every method of
         * this nested class keys its lookups on one of these two names.
         */
        private static final QName	CREATEDIDS$0	= new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "createdIds");
        private static final QName	ERROR$2			= new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "error");
        
        
        /**
         * Gets array of all "createdIds" elements
         */
        @Override
		public String[] getCreatedIdsArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // find_all_element_users fills the list with every createdIds child in document
                // order, and each one is then read as a simple value so its text becomes one
                // string; for example, children "a" and "b" give {"a", "b"}, and no children give
                // an empty array rather than null.
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(CREATEDIDS$0, targetList);
                String[] result = new String[targetList.size()];
                int len = targetList.size();
                for (int i = 0; i < len; i++)
                    result[i] = ((org.apache.xmlbeans.SimpleValue) targetList.get(i)).getStringValue();
                return result;
            }
        }
        
        
        /**
         * Gets ith "createdIds" element
         */
        @Override
		public String getCreatedIdsArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Looks up the i-th createdIds child only; error children are not counted in the
                // index.
                target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(CREATEDIDS$0, i);
                if (target == null)
                {
                    // No child exists at position i; with two createdIds children, i = 2 ends up
                    // here.
                    throw new IndexOutOfBoundsException();
                }
                return target.getStringValue();
            }
        }
        
        
        /**
         * Gets (as xml) array of all "createdIds" elements
         */
        @Override
		public ElementId[] xgetCreatedIdsArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(CREATEDIDS$0, targetList);
                ElementId[] result = new ElementId[targetList.size()];
                // The typed array holds the element objects found in the tree, so changing one of
                // them through its own setters changes the document.
                targetList.toArray(result);
                return result;
            }
        }
        
        
        /**
         * Gets (as xml) ith "createdIds" element
         */
        @Override
		public ElementId xgetCreatedIdsArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementId target = null;
                // Same lookup as the string getter, but the element object itself is returned so
                // callers can work with it as XML.
                target = (ElementId) get_store().find_element_user(CREATEDIDS$0, i);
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
        @Override
		public int sizeOfCreatedIdsArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // count_elements counts only children with this name, so an error element does not
                // add to the size.
                return get_store().count_elements(CREATEDIDS$0);
            }
        }
        
        
        /**
         * Sets array of all "createdIds" element
         */
        @Override
		public void setCreatedIdsArray(String[] createdIdsArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // arraySetterHelper makes the number of createdIds children equal to the array
                // length, adding or removing elements as needed and writing the values in order;
                // for example, three existing ids and a one-element array leave a single
                // createdIds.
                arraySetterHelper(createdIdsArray, CREATEDIDS$0);
            }
        }
        
        
        /**
         * Sets ith "createdIds" element
         */
        @Override
		public void setCreatedIdsArray(int i, String createdIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // The indexed setter only overwrites an existing child and never grows the list,
                // so i equal to the current size throws; use addCreatedIds or insertCreatedIds to
                // extend the list.
                target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(CREATEDIDS$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.setStringValue(createdIds);
            }
        }
        
        
        /**
         * Sets (as xml) array of all "createdIds" element
         */
        @Override
		public void xsetCreatedIdsArray(ElementId[] createdIdsArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Same replacement as the string version, but each element takes the XML content
                // of the matching ElementId.
                arraySetterHelper(createdIdsArray, CREATEDIDS$0);
            }
        }
        
        
        /**
         * Sets (as xml) ith "createdIds" element
         */
        @Override
		public void xsetCreatedIdsArray(int i, ElementId createdIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementId target = null;
                target = (ElementId) get_store().find_element_user(CREATEDIDS$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                // set replaces the content of the existing element, which keeps its position among
                // its siblings.
                target.set(createdIds);
            }
        }
        
        
        /**
         * Inserts the value as the ith "createdIds" element
         */
        @Override
		public void insertCreatedIds(int i, String createdIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // insert_element_user places a new element at position i and shifts the later ones
                // up by one; for example, ids ["a", "c"] with insertCreatedIds(1, "b") become
                // ["a", "b", "c"].
                org.apache.xmlbeans.SimpleValue target = (org.apache.xmlbeans.SimpleValue) get_store().insert_element_user(CREATEDIDS$0, i);
                target.setStringValue(createdIds);
            }
        }
        
        
        /**
         * Appends the value as the last "createdIds" element
         */
        @Override
		public void addCreatedIds(String createdIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(CREATEDIDS$0);
                // The text is written while the lock is still held, so no other synchronized
                // reader sees the new element empty.
                target.setStringValue(createdIds);
            }
        }
        
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "createdIds" element
         */
        @Override
		public ElementId insertNewCreatedIds(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementId target = null;
                // The new element is already part of the tree; if the caller never fills it, an
                // empty createdIds stays in the document.
                target = (ElementId) get_store().insert_element_user(CREATEDIDS$0, i);
                return target;
            }
        }
        
        
        /**
         * Appends and returns a new empty value (as xml) as the last "createdIds" element
         */
        @Override
		public ElementId addNewCreatedIds()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementId target = null;
                // Appended as the last createdIds; as with insertNewCreatedIds, the returned
                // element is empty until the caller sets it.
                target = (ElementId) get_store().add_element_user(CREATEDIDS$0);
                return target;
            }
        }
        
        
        /**
         * Removes the ith "createdIds" element
         */
        @Override
		public void removeCreatedIds(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removal shifts later elements down by one; removing index 0 from ["a", "b"]
                // leaves "b" at index 0.
                get_store().remove_element(CREATEDIDS$0, i);
            }
        }
        
        
        /**
         * Gets the "error" element
         */
        @Override
		public String getError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // The error element is optional; when it is absent the getter returns null, and
                // isSetError tells presence apart without reading the text.
                target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(ERROR$2, 0);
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
        @Override
		public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error xgetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
                // There is no null check here: an absent error element also yields null.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error) get_store().find_element_user(ERROR$2, 0);
                return target;
            }
        }
        
        
        /**
         * True if has "error" element
         */
        @Override
		public boolean isSetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence is decided by count alone, so an error element with empty text still
                // counts as set.
                return get_store().count_elements(ERROR$2) != 0;
            }
        }
        
        
        /**
         * Sets the "error" element
         */
        @Override
		public void setError(String error)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // The element is created on first use and overwritten on later calls, so repeated
                // setError calls keep a single error element.
                target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(ERROR$2, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(ERROR$2);
                }
                target.setStringValue(error);
            }
        }
        
        
        /**
         * Sets (as xml) the "error" element
         */
        @Override
		public void xsetError(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error error)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error) get_store().find_element_user(ERROR$2, 0);
                if (target == null)
                {
                    target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error) get_store().add_element_user(ERROR$2);
                }
                target.set(error);
            }
        }
        
        
        /**
         * Unsets the "error" element
         */
        @Override
		public void unsetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first error element, which is position 0.
                get_store().remove_element(ERROR$2, 0);
            }
        }
    }
}
