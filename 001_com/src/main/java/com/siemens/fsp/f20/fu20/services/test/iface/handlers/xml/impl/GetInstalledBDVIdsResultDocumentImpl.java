/*
 * Wraps an XML document whose root is one getInstalledBDVIdsResult element, holding a repeated
 * list of bdvId values and at most one error text child. The outer type gets, replaces or appends
 * the root element. The nested type exposes bdvId in two parallel forms: plain strings, read
 * through SimpleValue, and typed BdvId XML objects, each with whole-array, indexed, count, insert,
 * append and remove operations. The error child gets the optional-value accessors. Every operation
 * except the root setter locks monitor() and calls check_orphaned() before touching get_store(),
 * so readers and writers of one tree do not interleave.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.BdvId;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetInstalledBDVIdsResultDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one getInstalledBDVIdsResult element.
 */
public class GetInstalledBDVIdsResultDocumentImpl extends XmlComplexContentImpl
        implements GetInstalledBDVIdsResultDocument {
    private static final long serialVersionUID = 1L;
    
    public GetInstalledBDVIdsResultDocumentImpl(SchemaType sType) {
        super(sType);
    }
    
    /**
     * Qualified root name; a document whose root uses another namespace yields null from the
     * getter.
     */
    private static final QName GETINSTALLEDBDVIDSRESULT$0 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml",
                                                                      "getInstalledBDVIdsResult");
    
    /**
     * Gets the "getInstalledBDVIdsResult" element
     */
    @Override
    public GetInstalledBDVIdsResult getGetInstalledBDVIdsResult() {
        synchronized (monitor()) {
            check_orphaned();
            GetInstalledBDVIdsResult target = null;
            target = (GetInstalledBDVIdsResult) get_store()
                    .find_element_user(GETINSTALLEDBDVIDSRESULT$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "getInstalledBDVIdsResult" element
     */
    @Override
    public void setGetInstalledBDVIdsResult(GetInstalledBDVIdsResult getInstalledBDVIdsResult) {
        // Singleton helper mode 1: reuses or creates the root at index 0, then copies the
        // argument's content into it.
        generatedSetterHelperImpl(getInstalledBDVIdsResult, GETINSTALLEDBDVIDSRESULT$0, 0,
                                  (short) 1);
    }
    
    /**
     * Appends and returns a new empty "getInstalledBDVIdsResult" element
     */
    @Override
    public GetInstalledBDVIdsResult addNewGetInstalledBDVIdsResult() {
        synchronized (monitor()) {
            check_orphaned();
            GetInstalledBDVIdsResult target = null;
            // Appends a new empty root unconditionally, with no check for an existing one.
            target = (GetInstalledBDVIdsResult) get_store()
                    .add_element_user(GETINSTALLEDBDVIDSRESULT$0);
            return target;
        }
    }
    
    /**
     * An XML getInstalledBDVIdsResult element.
     *
     * This is a complex type.
     */
    public static class GetInstalledBDVIdsResultImpl extends XmlComplexContentImpl
            implements GetInstalledBDVIdsResult {
        private static final long serialVersionUID = 1L;
        
        public GetInstalledBDVIdsResultImpl(SchemaType sType) {
            super(sType);
        }
        
        /**
         * Both bdvId and error live in this namespace; the list accessors below match only
         * children with the bdvId name.
         */
        private static final QName BDVID$0 =
                new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "bdvId");
        private static final QName ERROR$2 =
                new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "error");
        
        /**
         * Gets array of all "bdvId" elements
         */
        @Override
        public java.lang.String[] getBdvIdArray() {
            synchronized (monitor()) {
                check_orphaned();
                // Collected in document order, then converted one by one: with children a and b
                // the loop fills result[0] = "a" and result[1] = "b"; with none it returns an
                // empty array.
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(BDVID$0, targetList);
                java.lang.String[] result = new java.lang.String[targetList.size()];
                int len = targetList.size();
                org.apache.xmlbeans.SimpleValue xgetResult = null;
                for (int i = 0; i < len; i++) {
                    xgetResult = (org.apache.xmlbeans.SimpleValue) targetList.get(i);
                    // getStringValue reads each element's text, so the returned strings are
                    // detached copies and editing them does not change the document.
                    result[i] = xgetResult.getStringValue();
                }
                return result;
            }
        }
        
        /**
         * Gets ith "bdvId" element
         */
        @Override
        public java.lang.String getBdvIdArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(BDVID$0, i);
                // A null lookup means i is out of range, e.g. i = 3 with three bdvIds, and is
                // turned into an IndexOutOfBoundsException.
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) array of all "bdvId" elements
         */
        @Override
        public BdvId[] xgetBdvIdArray() {
            synchronized (monitor()) {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(BDVID$0, targetList);
                BdvId[] result = new BdvId[targetList.size()];
                // Unlike getBdvIdArray, the entries are the live BdvId elements themselves, so
                // changes to them show up in the document.
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets (as xml) ith "bdvId" element
         */
        @Override
        public BdvId xgetBdvIdArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                BdvId target = null;
                target = (BdvId) get_store().find_element_user(BDVID$0, i);
                if (target == null) {
                    // Same out-of-range rule as the string getter, but the result is the typed
                    // element rather than its text.
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "bdvId" element
         */
        @Override
        public int sizeOfBdvIdArray() {
            synchronized (monitor()) {
                check_orphaned();
                // Counts bdvId children only; the error child is not included.
                return get_store().count_elements(BDVID$0);
            }
        }
        
        /**
         * Sets array of all "bdvId" element
         */
        @Override
        public void setBdvIdArray(java.lang.String[] bdvIdArray) {
            synchronized (monitor()) {
                check_orphaned();
                // Makes the stored list match the array: extra existing bdvIds are removed and
                // missing ones added, so a two-item array over four stored entries leaves two.
                arraySetterHelper(bdvIdArray, BDVID$0);
            }
        }
        
        /**
         * Sets ith "bdvId" element
         */
        @Override
        public void setBdvIdArray(int i, java.lang.String bdvId) {
            synchronized (monitor()) {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(BDVID$0, i);
                // Only updates an existing entry; i must be below sizeOfBdvIdArray(), since no
                // element is created here.
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                target.setStringValue(bdvId);
            }
        }
        
        /**
         * Sets (as xml) array of all "bdvId" element
         */
        @Override
        public void xsetBdvIdArray(BdvId[] bdvIdArray) {
            synchronized (monitor()) {
                check_orphaned();
                // Typed counterpart of setBdvIdArray: the list is rebuilt to the array's length
                // and each entry takes the given BdvId's content.
                arraySetterHelper(bdvIdArray, BDVID$0);
            }
        }
        
        /**
         * Sets (as xml) ith "bdvId" element
         */
        @Override
        public void xsetBdvIdArray(int i, BdvId bdvId) {
            synchronized (monitor()) {
                check_orphaned();
                BdvId target = null;
                target = (BdvId) get_store().find_element_user(BDVID$0, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                // Copies the given BdvId's content into the existing element; the argument itself
                // is not attached to the tree.
                target.set(bdvId);
            }
        }
        
        /**
         * Inserts the value as the ith "bdvId" element
         */
        @Override
        public void insertBdvId(int i, java.lang.String bdvId) {
            synchronized (monitor()) {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Creates the element at position i first, then sets its text, so later entries
                // shift up: inserting at 0 into ["a", "b"] gives ["x", "a", "b"].
                target = (org.apache.xmlbeans.SimpleValue) get_store().insert_element_user(BDVID$0, i);
                target.setStringValue(bdvId);
            }
        }
        
        /**
         * Appends the value as the last "bdvId" element
         */
        @Override
        public void addBdvId(java.lang.String bdvId) {
            synchronized (monitor()) {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Always appends at the end of the bdvId list, whatever values already exist, so
                // duplicates are kept.
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(BDVID$0);
                target.setStringValue(bdvId);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "bdvId" element
         */
        @Override
        public BdvId insertNewBdvId(int i) {
            synchronized (monitor()) {
                check_orphaned();
                BdvId target = null;
                // Returns the new empty element so the caller can fill it; until then it holds no
                // text.
                target = (BdvId) get_store().insert_element_user(BDVID$0, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "bdvId" element
         */
        @Override
        public BdvId addNewBdvId() {
            synchronized (monitor()) {
                check_orphaned();
                BdvId target = null;
                // Appended empty element, returned live for the caller to fill in place.
                target = (BdvId) get_store().add_element_user(BDVID$0);
                return target;
            }
        }
        
        /**
         * Removes the ith "bdvId" element
         */
        @Override
        public void removeBdvId(int i) {
            synchronized (monitor()) {
                check_orphaned();
                // Following entries move down one index, so indexes read before this call can
                // become stale.
                get_store().remove_element(BDVID$0, i);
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
                // Null signals a missing error element; an element with no text returns an empty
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
                // Returns null rather than throwing when error is absent.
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
                // True whenever an error element exists, even if its text is empty.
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
                    // Find-or-create keeps a single error element across repeated calls.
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
                    // Creates the element if needed, then copies the given Error's content into
                    // it.
                    target = (Error) get_store().add_element_user(ERROR$2);
                }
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
                // Deletes the first error element, after which isSetError() reports false.
                get_store().remove_element(ERROR$2, 0);
            }
        }
    }
}
