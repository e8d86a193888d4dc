/*
 * Wraps an XML document whose root is one getElementTemplatesResult element, which holds a
 * repeated list of Templates children and at most one error text child. The outer type gets,
 * replaces or appends the root element. The nested type offers list-style access to templates
 * (whole array, by index, count, insert, append, remove) and optional-value access to error (get
 * as string or as Error, test presence, set, unset). Every operation except the two array setters
 * locks monitor() and calls check_orphaned() before using get_store(), and returned elements are
 * live views into that store.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetElementTemplatesResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one getElementTemplatesResult element.
 */
public class GetElementTemplatesResultDocumentImpl extends XmlComplexContentImpl
        implements GetElementTemplatesResultDocument {
    private static final long serialVersionUID = 1L;
    
    public GetElementTemplatesResultDocumentImpl(SchemaType sType) {
        super(sType);
    }
    
    /**
     * Qualified name of the root element; lookups under a different namespace or local name find
     * nothing.
     */
    private static final QName GETELEMENTTEMPLATESRESULT$0 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml",
                                                                       "getElementTemplatesResult");
    
    /**
     * Gets the "getElementTemplatesResult" element
     */
    @Override
    public GetElementTemplatesResult getGetElementTemplatesResult() {
        synchronized (monitor()) {
            check_orphaned();
            GetElementTemplatesResult target = null;
            // First child with the root name, or null for an empty document.
            target = (GetElementTemplatesResult) get_store()
                    .find_element_user(GETELEMENTTEMPLATESRESULT$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "getElementTemplatesResult" element
     */
    @Override
    public void setGetElementTemplatesResult(GetElementTemplatesResult getElementTemplatesResult) {
        // Singleton mode (kind 1): the helper reuses or creates the root at index 0, then copies
        // the argument into it.
        generatedSetterHelperImpl(getElementTemplatesResult, GETELEMENTTEMPLATESRESULT$0, 0,
                                  (short) 1);
    }
    
    /**
     * Appends and returns a new empty "getElementTemplatesResult" element
     */
    @Override
    public GetElementTemplatesResult addNewGetElementTemplatesResult() {
        synchronized (monitor()) {
            check_orphaned();
            GetElementTemplatesResult target = null;
            // Appends a fresh root without checking for one already present.
            target = (GetElementTemplatesResult) get_store()
                    .add_element_user(GETELEMENTTEMPLATESRESULT$0);
            return target;
        }
    }
    
    /**
     * An XML getElementTemplatesResult element.
     *
     * This is a complex type.
     */
    public static class GetElementTemplatesResultImpl extends XmlComplexContentImpl
            implements GetElementTemplatesResult {
        private static final long serialVersionUID = 1L;
        
        public GetElementTemplatesResultImpl(SchemaType sType) {
            super(sType);
        }
        
        /**
         * Templates and error share this namespace; each list or optional accessor below keys on
         * one of these two names only.
         */
        private static final QName TEMPLATES$0 =
                new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "templates");
        private static final QName ERROR$2 =
                new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "error");
        
        /**
         * Gets array of all "templates" elements
         */
        @Override
        public Templates[] getTemplatesArray() {
            synchronized (monitor()) {
                check_orphaned();
                // The store fills this list in document order; the typed array is then sized to
                // match, so with no templates the result is an empty array, not null.
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(TEMPLATES$0, targetList);
                Templates[] result = new Templates[targetList.size()];
                // Copies the stored references into the typed array; entries are live elements, so
                // editing one changes the document.
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "templates" element
         */
        @Override
        public Templates getTemplatesArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                Templates target = null;
                target = (Templates) get_store().find_element_user(TEMPLATES$0, i);
                // A null lookup means index i is past the end, e.g. i = 2 when two templates
                // exist, and is reported as an out-of-range index instead of returning null.
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "templates" element
         */
        @Override
        public int sizeOfTemplatesArray() {
            synchronized (monitor()) {
                check_orphaned();
                // Counts only children named templates; an error child does not change this
                // number.
                return get_store().count_elements(TEMPLATES$0);
            }
        }
        
        /**
         * Sets array of all "templates" element
         */
        @Override
        public void setTemplatesArray(Templates[] templatesArray) {
            check_orphaned();
            // Replaces the whole templates list with the array's contents, so passing two items
            // where four exist leaves two.
            arraySetterHelper(templatesArray, TEMPLATES$0);
        }
        
        /**
         * Sets ith "templates" element
         */
        @Override
        public void setTemplatesArray(int i, Templates templates) {
            synchronized (monitor()) {
                check_orphaned();
                Templates target = null;
                // Only overwrites an existing entry; unlike the error setter it never creates one,
                // so i must be below sizeOfTemplatesArray().
                target = (Templates) get_store().find_element_user(TEMPLATES$0, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                target.set(templates);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "templates" element
         */
        @Override
        public Templates insertNewTemplates(int i) {
            synchronized (monitor()) {
                check_orphaned();
                Templates target = null;
                // The new empty element lands at position i among the templates children, shifting
                // later ones up by one: with three entries, inserting at 1 moves the old second
                // entry to index 2.
                target = (Templates) get_store().insert_element_user(TEMPLATES$0, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "templates" element
         */
        @Override
        public Templates addNewTemplates() {
            synchronized (monitor()) {
                check_orphaned();
                Templates target = null;
                target = (Templates) get_store().add_element_user(TEMPLATES$0);
                return target;
            }
        }
        
        /**
         * Removes the ith "templates" element
         */
        @Override
        public void removeTemplates(int i) {
            synchronized (monitor()) {
                check_orphaned();
                // Later templates shift down by one, so removing in a forward loop skips every
                // other entry.
                get_store().remove_element(TEMPLATES$0, i);
            }
        }
        
        /**
         * Gets the "error" element
         */
        @Override
        public java.lang.String getError() {
            synchronized (monitor()) {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Null when there is no error element; an empty error element yields an empty
                // string instead.
                target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(ERROR$2, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "error" element
         */
        @Override
        public Error xgetError() {
            synchronized (monitor()) {
                check_orphaned();
                Error target = null;
                // Unlike getTemplatesArray(int), no exception on absence: the result is simply
                // null.
                target = (Error) get_store().find_element_user(ERROR$2, 0);
                return target;
            }
        }
        
        /**
         * True if has "error" element
         */
        @Override
        public boolean isSetError() {
            synchronized (monitor()) {
                check_orphaned();
                // Presence test by count, so an error element with empty text still counts as set.
                return get_store().count_elements(ERROR$2) != 0;
            }
        }
        
        /**
         * Sets the "error" element
         */
        @Override
        public void setError(java.lang.String error) {
            synchronized (monitor()) {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(ERROR$2, 0);
                if (target == null) {
                    // Creates the error element only when missing, so repeated calls update one
                    // element rather than adding more.
                    target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(ERROR$2);
                }
                target.setStringValue(error);
            }
        }
        
        /**
         * Sets (as xml) the "error" element
         */
        @Override
        public void xsetError(Error error) {
            synchronized (monitor()) {
                check_orphaned();
                Error target = null;
                target = (Error) get_store().find_element_user(ERROR$2, 0);
                if (target == null) {
                    target = (Error) get_store().add_element_user(ERROR$2);
                }
                // Copies the content of the passed Error into the stored element instead of
                // attaching the argument itself.
                target.set(error);
            }
        }
        
        /**
         * Unsets the "error" element
         */
        @Override
        public void unsetError() {
            synchronized (monitor()) {
                check_orphaned();
                // Removes the first error element; afterwards isSetError() is false and getError()
                // returns null.
                get_store().remove_element(ERROR$2, 0);
            }
        }
    }
}
