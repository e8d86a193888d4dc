/*
 * Gives typed access to an XML document whose root getLinkedElementsResult element holds a
 * repeated list of linkedElements strings and an optional error string. The outer class manages
 * the single root element. The nested GetLinkedElementsResultImpl offers, for the list,
 * whole-array and indexed reads and writes both as Strings and as ElementId objects, plus insert,
 * append, remove and count; for error it offers get, set, isSet and unset. Every operation goes
 * through the backing XMLBeans store under the object's monitor() after check_orphaned(). Child
 * order in the store is the list order, so indexes shift after inserts and removals.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetLinkedElementsResultDocument;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;

/**
 * A document containing one getLinkedElementsResult element.
 *
 * This is a complex type.
 */
public class GetLinkedElementsResultDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl
    implements GetLinkedElementsResultDocument {
		private static final long serialVersionUID = 1L;

                /**
                 * Binds this document instance to its schema type through the superclass.
                 */
                public GetLinkedElementsResultDocumentImpl(SchemaType sType)
                {
                    super(sType);
                }

    /**
     * Qualified name of the root element; lookups in the store match on both namespace and local
     * name.
     */
    private static final javax.xml.namespace.QName GETLINKEDELEMENTSRESULT$0 =
        new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "getLinkedElementsResult");

    /**
     * Gets the "getLinkedElementsResult" element
     */
    public GetLinkedElementsResultDocument.GetLinkedElementsResult getGetLinkedElementsResult() {
        synchronized (monitor()) {
            check_orphaned();
            GetLinkedElementsResultDocument.GetLinkedElementsResult target = null;
            // Returns the first root child, or null when the document is still empty.
            target = (GetLinkedElementsResultDocument.GetLinkedElementsResult)get_store().find_element_user(GETLINKEDELEMENTSRESULT$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "getLinkedElementsResult" element
     */
    public void setGetLinkedElementsResult(GetLinkedElementsResultDocument.GetLinkedElementsResult getLinkedElementsResult) {
              // Finds or creates the root, then copies the argument's content into it, so the
              // caller keeps its own separate object.
              generatedSetterHelperImpl(getLinkedElementsResult, GETLINKEDELEMENTSRESULT$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);

    }

    /**
     * Appends and returns a new empty "getLinkedElementsResult" element
     */
    public GetLinkedElementsResultDocument.GetLinkedElementsResult addNewGetLinkedElementsResult() {
        synchronized (monitor()) {
            check_orphaned();
            GetLinkedElementsResultDocument.GetLinkedElementsResult target = null;
            // Appends unconditionally; on a document that already has a root this produces a
            // second one.
            target = (GetLinkedElementsResultDocument.GetLinkedElementsResult)get_store().add_element_user(GETLINKEDELEMENTSRESULT$0);
            return target;
        }
    }
    /**
     * An XML getLinkedElementsResult element.
     *
     * This is a complex type.
     */
    public static class GetLinkedElementsResultImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl
        implements GetLinkedElementsResultDocument.GetLinkedElementsResult {
      private static final long serialVersionUID = 1L;

                        /**
                         * Binds the nested result element to its schema type through the
                         * superclass.
                         */
                        public GetLinkedElementsResultImpl(SchemaType sType)
                        {
                            super(sType);
                        }

        /**
         * Names of the two child kinds. linkedElements is handled as a list with indexes, while
         * error is handled as a single optional child at index 0.
         */
        private static final QName LINKEDELEMENTS$0 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "linkedElements");
        private static final QName ERROR$2 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "error");

        /**
         * Gets array of all "linkedElements" elements
         */
        public String[] getLinkedElementsArray() {
            synchronized (monitor()) {
                check_orphaned();
                // Gathers every linkedElements child in document order, then copies the text of
                // each one. The result is a snapshot: with three children it has length 3,
                // result[0] is the first child's text, and editing the array does not change the
                // XML.
                List targetList = new ArrayList();
                get_store().find_all_element_users(LINKEDELEMENTS$0, targetList);
                String[] result = new String[targetList.size()];
                for (int i = 0, len = targetList.size() ; i < len ; i++)
                    result[i] = ((SimpleValue)targetList.get(i)).getStringValue();
                return result;
            }
        }

        /**
         * Gets ith "linkedElements" element
         */
        public String getLinkedElementsArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // The store returns null for an index past the last child, and that is reported as
                // IndexOutOfBoundsException. With 2 children, i = 2 throws.
                target = (SimpleValue)get_store().find_element_user(LINKEDELEMENTS$0, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) array of all "linkedElements" elements
         */
        public ElementId[] xgetLinkedElementsArray() {
            synchronized (monitor()) {
                check_orphaned();
                List targetList = new ArrayList();
                // Unlike the String version, this array holds the live ElementId children, so
                // calling set on an entry changes the document; reordering the array does not.
                get_store().find_all_element_users(LINKEDELEMENTS$0, targetList);
                ElementId[] result = new ElementId[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }

        /**
         * Gets (as xml) ith "linkedElements" element
         */
        public ElementId xgetLinkedElementsArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                ElementId target = null;
                // Same bounds rule as the String getter, but the live typed child is returned
                // instead of its text.
                target = (ElementId)get_store().find_element_user(LINKEDELEMENTS$0, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                return (target);
            }
        }

        /**
         * Returns number of "linkedElements" element
         */
        public int sizeOfLinkedElementsArray() {
            synchronized (monitor()) {
                check_orphaned();
                // Counts children with this name straight from the store; this count is the valid
                // index range for the indexed methods, 0 to count minus 1.
                return get_store().count_elements(LINKEDELEMENTS$0);
            }
        }

        /**
         * Sets array of all "linkedElements" element
         */
        public void setLinkedElementsArray(String[] linkedElementsArray) {
            synchronized (monitor()) {
                check_orphaned();
                // arraySetterHelper replaces the whole list with the array's values in order,
                // adding or removing children so that the count equals the array length.
                arraySetterHelper(linkedElementsArray, LINKEDELEMENTS$0);
            }
        }

        /**
         * Sets ith "linkedElements" element
         */
        public void setLinkedElementsArray(int i, String linkedElements) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // The indexed setter only overwrites an existing position and never grows the
                // list. Use insertLinkedElements or addLinkedElements to add entries.
                target = (SimpleValue)get_store().find_element_user(LINKEDELEMENTS$0, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                target.setStringValue(linkedElements);
            }
        }

        /**
         * Sets (as xml) array of all "linkedElements" element
         */
        public void xsetLinkedElementsArray(ElementId[] linkedElementsArray) {
            synchronized (monitor()) {
                check_orphaned();
                // Same whole-list replacement as the String version, with each ElementId's content
                // copied into the matching child.
                arraySetterHelper(linkedElementsArray, LINKEDELEMENTS$0);
            }
        }

        /**
         * Sets (as xml) ith "linkedElements" element
         */
        public void xsetLinkedElementsArray(int i, ElementId linkedElements) {
            synchronized (monitor()) {
                check_orphaned();
                ElementId target = null;
                target = (ElementId)get_store().find_element_user(LINKEDELEMENTS$0, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                // Copies the given ElementId's content into the existing child at i; the argument
                // itself is not attached.
                target.set(linkedElements);
            }
        }

        /**
         * Inserts the value as the ith "linkedElements" element
         */
        public void insertLinkedElements(int i, String linkedElements) {
            synchronized (monitor()) {
                check_orphaned();
                // Creates a new child at position i and shifts the former i-th and later children
                // up by one. For the list [a, b], inserting x at 1 gives [a, x, b].
                SimpleValue target = 
                    (SimpleValue)get_store().insert_element_user(LINKEDELEMENTS$0, i);
                target.setStringValue(linkedElements);
            }
        }

        /**
         * Appends the value as the last "linkedElements" element
         */
        public void addLinkedElements(String linkedElements) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Appends after the current last child, so for [a, b] the new value becomes index
                // 2.
                target = (SimpleValue)get_store().add_element_user(LINKEDELEMENTS$0);
                target.setStringValue(linkedElements);
            }
        }

        /**
         * Inserts and returns a new empty value (as xml) as the ith "linkedElements" element
         */
        public ElementId insertNewLinkedElements(int i) {
            synchronized (monitor()) {
                check_orphaned();
                ElementId target = null;
                // The returned element is empty and already placed in the document; the caller
                // fills it afterwards.
                target = (ElementId)get_store().insert_element_user(LINKEDELEMENTS$0, i);
                return target;
            }
        }

        /**
         * Appends and returns a new empty value (as xml) as the last "linkedElements" element
         */
        public ElementId addNewLinkedElements() {
            synchronized (monitor()) {
                check_orphaned();
                ElementId target = null;
                // Appends an empty ElementId at the end and returns it for the caller to fill in
                // place.
                target = (ElementId)get_store().add_element_user(LINKEDELEMENTS$0);
                return target;
            }
        }

        /**
         * Removes the ith "linkedElements" element
         */
        public void removeLinkedElements(int i) {
            synchronized (monitor()) {
                check_orphaned();
                // Later children shift down by one, so [a, b, c] with i = 0 becomes [b, c]. When
                // removing several entries by index, go from the highest index down.
                get_store().remove_element(LINKEDELEMENTS$0, i);
            }
        }

        /**
         * Gets the "error" element
         */
        public String getError() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Null means no error element; isSetError answers the same question without
                // reading the text.
                target = (SimpleValue)get_store().find_element_user(ERROR$2, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "error" element
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error xgetError() {
            synchronized (monitor()) {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
                // Returns the live Error child, or null when none is present.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().find_element_user(ERROR$2, 0);
                return target;
            }
        }

        /**
         * True if has "error" element
         */
        public boolean isSetError() {
            synchronized (monitor()) {
                check_orphaned();
                // Presence test based on the element count. An error element with empty text still
                // counts as set.
                return get_store().count_elements(ERROR$2) != 0;
            }
        }

        /**
         * Sets the "error" element
         */
        public void setError(String error) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Find-or-create keeps at most one error child however often this is called.
                target = (SimpleValue)get_store().find_element_user(ERROR$2, 0);
                if (target == null) {
                    target = (SimpleValue)get_store().add_element_user(ERROR$2);
                }
                target.setStringValue(error);
            }
        }

        /**
         * Sets (as xml) the "error" element
         */
        public void xsetError(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error error) {
            synchronized (monitor()) {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
                // Same find-or-create order as setError; the given Error's content is then copied
                // into the owned child.
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().find_element_user(ERROR$2, 0);
                if (target == null) {
                    target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error)get_store().add_element_user(ERROR$2);
                }
                target.set(error);
            }
        }

        /**
         * Unsets the "error" element
         */
        public void unsetError() {
            synchronized (monitor()) {
                check_orphaned();
                // Removes the first error child; after this isSetError returns false and getError
                // returns null.
                get_store().remove_element(ERROR$2, 0);
            }
        }

    }
}
