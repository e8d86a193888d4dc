/*
 * Gives typed access to an XML document whose root getPanelTemplatesResult element holds a
 * repeated list of Templates elements and an optional error string. The outer class manages the
 * single root. The nested GetPanelTemplatesResultImpl reads, replaces, inserts, appends, counts
 * and removes Templates children by position, and gets, sets, tests and clears the error.
 * Templates entries are complex elements, so the list is exposed only as XMLBeans objects, with no
 * String view. Accessors call check_orphaned() before using the backing store, whose child order
 * defines the indexes.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetPanelTemplatesResultDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;

/**
 * A document containing one getPanelTemplatesResult element.
 *
 * This is a complex type.
 */
public class GetPanelTemplatesResultDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl
    implements GetPanelTemplatesResultDocument {
		private static final long serialVersionUID = 1L;

                /**
                 * Binds this document instance to its schema type through the superclass.
                 */
                public GetPanelTemplatesResultDocumentImpl(SchemaType sType)
                {
                    super(sType);
                }

    /**
     * Qualified name of the root element, matched on both namespace and local name.
     */
    private static final javax.xml.namespace.QName GETPANELTEMPLATESRESULT$0 =
        new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "getPanelTemplatesResult");

    /**
     * Gets the "getPanelTemplatesResult" element
     */
    public GetPanelTemplatesResultDocument.GetPanelTemplatesResult getGetPanelTemplatesResult() {
        synchronized (monitor()) {
            check_orphaned();
            GetPanelTemplatesResultDocument.GetPanelTemplatesResult target = null;
            // Returns the first root child, or null when the document has none yet.
            target = (GetPanelTemplatesResultDocument.GetPanelTemplatesResult)get_store().find_element_user(GETPANELTEMPLATESRESULT$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "getPanelTemplatesResult" element
     */
    public void setGetPanelTemplatesResult(GetPanelTemplatesResultDocument.GetPanelTemplatesResult getPanelTemplatesResult) {
              // Finds or creates the root, then copies the argument's content into it rather than
              // attaching the argument.
              generatedSetterHelperImpl(getPanelTemplatesResult, GETPANELTEMPLATESRESULT$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);

    }

    /**
     * Appends and returns a new empty "getPanelTemplatesResult" element
     */
    public GetPanelTemplatesResultDocument.GetPanelTemplatesResult addNewGetPanelTemplatesResult() {
        synchronized (monitor()) {
            check_orphaned();
            GetPanelTemplatesResultDocument.GetPanelTemplatesResult target = null;
            // Appends unconditionally, so a document that already has a root gains a second one.
            target = (GetPanelTemplatesResultDocument.GetPanelTemplatesResult)get_store().add_element_user(GETPANELTEMPLATESRESULT$0);
            return target;
        }
    }
    /**
     * An XML getPanelTemplatesResult element.
     *
     * This is a complex type.
     */
    public static class GetPanelTemplatesResultImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl
        implements GetPanelTemplatesResultDocument.GetPanelTemplatesResult {
      private static final long serialVersionUID = 1L;

                        /**
                         * Binds the nested result element to its schema type through the
                         * superclass.
                         */
                        public GetPanelTemplatesResultImpl(SchemaType sType)
                        {
                            super(sType);
                        }

        /**
         * templates is a repeated complex child handled by index; error is a single optional
         * string child at index 0.
         */
        private static final QName TEMPLATES$0 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "templates");
        private static final QName ERROR$2 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "error");

        /**
         * Gets array of all "templates" elements
         */
        public Templates[] getTemplatesArray() {
            synchronized (monitor()) {
                check_orphaned();
                List targetList = new ArrayList();
                // The returned array holds the live Templates children in document order. Changing
                // an entry changes the document; reordering or replacing array slots does not.
                get_store().find_all_element_users(TEMPLATES$0, targetList);
                Templates[] result = new Templates[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }

        /**
         * Gets ith "templates" element
         */
        public Templates getTemplatesArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                Templates target = null;
                // The store returns null past the last child, which becomes
                // IndexOutOfBoundsException. With 3 templates, index 3 throws and index 2 returns
                // the last one.
                target = (Templates)get_store().find_element_user(TEMPLATES$0, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                return (target);
            }
        }

        /**
         * Returns number of "templates" element
         */
        public int sizeOfTemplatesArray() {
            synchronized (monitor()) {
                check_orphaned();
                // Live count from the store; valid indexes for the indexed methods run from 0 to
                // this value minus 1.
                return get_store().count_elements(TEMPLATES$0);
            }
        }

        /**
         * Sets array of all "templates" element
         */
        public void setTemplatesArray(Templates[] templatesArray) {
            check_orphaned();
            // arraySetterHelper makes the child count equal to the array length and copies each
            // given Templates into the matching position in order.
            arraySetterHelper(templatesArray, TEMPLATES$0);
        }

        /**
         * Sets ith "templates" element
         */
        public void setTemplatesArray(int i, Templates templates) {
            synchronized (monitor()) {
                check_orphaned();
                Templates target = null;
                // Only an existing position can be overwritten. set then copies the given
                // Templates content into that child, leaving the argument detached.
                target = (Templates)get_store().find_element_user(TEMPLATES$0, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                target.set(templates);
            }
        }

        /**
         * Inserts and returns a new empty value (as xml) as the ith "templates" element
         */
        public Templates insertNewTemplates(int i) {
            synchronized (monitor()) {
                check_orphaned();
                Templates target = null;
                // Inserts an empty Templates at i and shifts later ones up. For [t0, t1],
                // inserting at 0 gives [new, t0, t1]; the caller fills the returned element.
                target = (Templates)get_store().insert_element_user(TEMPLATES$0, i);
                return target;
            }
        }

        /**
         * Appends and returns a new empty value (as xml) as the last "templates" element
         */
        public Templates addNewTemplates() {
            synchronized (monitor()) {
                check_orphaned();
                Templates target = null;
                // Appends an empty Templates after the current last one and returns it for
                // in-place filling.
                target = (Templates)get_store().add_element_user(TEMPLATES$0);
                return target;
            }
        }

        /**
         * Removes the ith "templates" element
         */
        public void removeTemplates(int i) {
            synchronized (monitor()) {
                check_orphaned();
                // Later templates shift down by one index, so any index saved before the call may
                // point to a different element afterwards.
                get_store().remove_element(TEMPLATES$0, i);
            }
        }

        /**
         * Gets the "error" element
         */
        public String getError() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Null when no error child exists; otherwise returns its text.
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
                // Returns the live Error child or null; changes made through it write into the
                // document.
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
                // Element-count presence test; an empty error element still counts as set.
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
                // Reuses the existing error child or creates one, so the document keeps at most
                // one.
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
                // Same find-or-create order as setError, then copies the given Error's content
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
                // Removes the first error child; afterwards isSetError returns false.
                get_store().remove_element(ERROR$2, 0);
            }
        }

    }
}
