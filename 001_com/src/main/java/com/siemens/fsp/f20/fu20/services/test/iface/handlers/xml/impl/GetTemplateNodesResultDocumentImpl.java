/*
 * Gives typed access to an XML result document whose root element, getTemplateNodesResult, carries
 * a repeating list of templateNodes entries and an optional error text. Each accessor takes the
 * object's monitor, checks with check_orphaned that the object still belongs to a document, and
 * then queries or edits the backing store by element name. The list accessors map array positions
 * to the order of the templateNodes elements in the store, so an insert or a removal shifts the
 * index of every later entry. The error is treated as either present or absent: isSetError tests
 * for it and unsetError clears it.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetTemplateNodesResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML getTemplateNodesResult.
 *
 * This is a complex type.
 */
public class GetTemplateNodesResultDocumentImpl extends XmlComplexContentImpl implements GetTemplateNodesResultDocument {
	
	private static final long serialVersionUID = 1L;
	
    /**
     * The schema type goes to the base class, which binds this object to its XML store.
     */
    public GetTemplateNodesResultDocumentImpl(SchemaType sType) {
        super(sType);
    }
    
    /**
     * Qualified name that the three root accessors use to find the result element.
     */
    private static final javax.xml.namespace.QName GET_TEMPLATE_NODES_RESULT = 
       new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "getTemplateNodesResult");
    
    /**
     * Returns the first result root element, or null when none has been added yet.
     */
    public GetTemplateNodesResultDocument.GetTemplateNodesResult getGetTemplateNodesResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            GetTemplateNodesResultDocument.GetTemplateNodesResult target = null;
            target = (GetTemplateNodesResultDocument.GetTemplateNodesResult)get_store().find_element_user(GET_TEMPLATE_NODES_RESULT, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Delegates to the base-class singleton helper, which overwrites the first existing root
     * element or adds one if there is none, so repeated calls do not add more roots.
     */
    public void setGetTemplateNodesResult(GetTemplateNodesResultDocument.GetTemplateNodesResult getTemplateNodesResult)
    {
    	generatedSetterHelperImpl(getTemplateNodesResult, GET_TEMPLATE_NODES_RESULT, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends a new empty root element and returns it even when one already exists.
     */
    public GetTemplateNodesResultDocument.GetTemplateNodesResult addNewGetTemplateNodesResult()
    {
        synchronized (monitor())
        {
            check_orphaned();
            GetTemplateNodesResultDocument.GetTemplateNodesResult target = null;
            target = (GetTemplateNodesResultDocument.GetTemplateNodesResult)get_store().add_element_user(GET_TEMPLATE_NODES_RESULT);
            return target;
        }
    }

    /**
     * An XML getTemplateNodesResult.
     *
     * This is a complex type.
     */
    public static class GetTemplateNodesResultImpl extends XmlComplexContentImpl implements GetTemplateNodesResultDocument.GetTemplateNodesResult {


		private static final long serialVersionUID = 1L;

		public GetTemplateNodesResultImpl(SchemaType sType) {
            super(sType);
        }
        
        /**
         * Name of the repeating list element; the list accessors count and index only elements
         * with this name, so an error element never shifts list positions.
         */
        private static final javax.xml.namespace.QName TEMPLATE_NODES = 
           new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "templateNodes");
        
        /**
         * Gathers every templateNodes element into a new array in document order; an empty list
         * gives a zero-length array, not null.
         */
        public Templates[] getTemplateNodesArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(TEMPLATE_NODES, targetList);
                Templates[] result = new Templates[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * The store returns null for a position past the end, and that null becomes
         * IndexOutOfBoundsException; for example, with two entries, i = 2 throws.
         */
        public Templates getTemplateNodesArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                Templates target = null;
                target = (Templates)get_store().find_element_user(TEMPLATE_NODES, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Counts only templateNodes elements, so the result is the upper bound for the indexed
         * accessors.
         */
        public int sizeOfTemplateNodesArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(TEMPLATE_NODES);
            }
        }
        
        /**
         * Replaces the whole list through the base-class helper, so afterwards the list matches
         * the given array in length and order.
         */
        public void setTemplateNodesArray(Templates[] templateNodesArray)
        {
            check_orphaned();
            arraySetterHelper(templateNodesArray, TEMPLATE_NODES);
        }
        
        /**
         * Copies templateNodes into the existing entry at position i; it never grows the list, so
         * an index equal to the current size throws IndexOutOfBoundsException.
         */
        public void setTemplateNodesArray(int i, Templates templateNodes)
        {
            synchronized (monitor())
            {
                check_orphaned();
                Templates target = null;
                target = (Templates)get_store().find_element_user(TEMPLATE_NODES, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(templateNodes);
            }
        }
        
        /**
         * Inserts a new empty entry before position i and returns it; with entries A and B, i = 0
         * gives new, A, B, so A moves to index 1.
         */
        public Templates insertNewTemplateNodes(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                Templates target = null;
                target = (Templates)get_store().insert_element_user(TEMPLATE_NODES, i);
                return target;
            }
        }
        
        /**
         * Appends a new empty entry at the end of the list, where its index equals the list size
         * before the call.
         */
        public Templates addNewTemplateNodes()
        {
            synchronized (monitor())
            {
                check_orphaned();
                Templates target = null;
                target = (Templates)get_store().add_element_user(TEMPLATE_NODES);
                return target;
            }
        }
        
        /**
         * Removes the entry at position i; every later entry moves down one index.
         */
        public void removeTemplateNodes(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(TEMPLATE_NODES, i);
            }
        }
        
        /**
         * Name of the optional error element that the error accessors below share.
         */
        private static final javax.xml.namespace.QName ERROR = 
           new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "error");
        
        /**
         * Returns the error text, or null when no error element exists, so null means no error was
         * recorded.
         */
        public String getError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(ERROR, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Returns the same error element as a typed Error object, or null when it is absent.
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error xgetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().find_element_user(ERROR, 0);
                return target;
            }
        }
        
        /**
         * Returns true when at least one error element exists, which lets callers tell an absent
         * error from an empty one.
         */
        public boolean isSetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(ERROR) != 0;
            }
        }
        
        /**
         * Creates the error element if it is missing and then sets its text, so after this call
         * isSetError is true even when the text is empty.
         */
        public void setError(String error)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(ERROR, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(ERROR);
                }
                target.setStringValue(error);
            }
        }
        
        /**
         * Copies a typed Error value into the first error element and creates that element first
         * if it is missing.
         */
        public void xsetError(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error error)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().find_element_user(ERROR, 0);
                if (target == null)
                {
                    target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().add_element_user(ERROR);
                }
                target.set(error);
            }
        }
        
        /**
         * Removes the first error element; if it was the only one, isSetError reports false
         * afterwards.
         */
        public void unsetError()
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(ERROR, 0);
            }
        }
        
    }
    
}
