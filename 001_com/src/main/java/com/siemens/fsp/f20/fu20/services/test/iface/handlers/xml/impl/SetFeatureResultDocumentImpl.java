/*
 * Backs a setFeatureResult XML document with XMLBeans. The outer class manages the single root
 * element, and the nested class manages one optional error child that holds text. All accessors
 * lock the document's shared monitor and reject a detached object through check_orphaned before
 * they touch the store. isSetError tests for the error child, setError and xsetError create or
 * overwrite it, and unsetError removes it. While it is absent, getError returns null.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document.
 */
public class SetFeatureResultDocumentImpl extends XmlComplexContentImpl
    implements SetFeatureResultDocument {
    private static final long serialVersionUID = 1L;

    public SetFeatureResultDocumentImpl(final SchemaType sType) {
        super(sType);
    }

    /**
     * A root element parsed from XML is found only when its namespace and local name both match
     * this name.
     */
    private static final QName SETFEATURERESULT$0 = new QName(
            "http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml",
            "setFeatureResult");

    /**
     * Gets the "setFeatureResult" element.
     *
     * @return gets the "setFeatureResult" element.
     */
    public SetFeatureResult getSetFeatureResult() {
        synchronized (monitor()) {
            check_orphaned();
            SetFeatureResult target = null;
            // This returns the first root child, or null in a fresh empty document.
            target = (SetFeatureResult) get_store().find_element_user(SETFEATURERESULT$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "setFeatureResult" element.
     *
     * @param setFeatureResult the "setFeatureResult" element.
     */
    public void setSetFeatureResult(final SetFeatureResult setFeatureResult) {
        // Single-item mode (short) 1 overwrites the child at index 0 with a copy of the argument,
        // or creates that child when it is absent.
        generatedSetterHelperImpl(setFeatureResult, SETFEATURERESULT$0, 0, (short) 1);
    }

    /**
     * Appends and returns a new empty "setFeatureResult" element.
     *
     * @return appends and returns a new empty "setFeatureResult" element.
     */
    public SetFeatureResult addNewSetFeatureResult() {
        synchronized (monitor()) {
            check_orphaned();
            SetFeatureResult target = null;
            // The root is appended unconditionally, so a second call leaves two setFeatureResult
            // elements while the getter keeps returning the first.
            target = (SetFeatureResult) get_store().add_element_user(SETFEATURERESULT$0);
            return target;
        }
    }

    public static class SetFeatureResultImpl extends XmlComplexContentImpl
        implements SetFeatureResultDocument.SetFeatureResult {
        private static final long serialVersionUID = 1L;

        public SetFeatureResultImpl(final SchemaType sType) {
            super(sType);
        }

        /**
         * This names the optional error child, which uses the same namespace as the root.
         */
        private static final QName ERROR$0 =
            new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "error");

        public String getError() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(ERROR$0, 0);
                if (target == null) {
                    return null;
                }
                // This returns the text of the first error child, and null only when no error
                // child exists.
                return target.getStringValue();
            }
        }

        /**
         * The type is written fully qualified because a bare Error would resolve to
         * java.lang.Error.
         */
        public com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error xgetError() {
            synchronized (monitor()) {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error) get_store()
                        .find_element_user(ERROR$0, 0);
                return target;
            }
        }

        public boolean isSetError() {
            synchronized (monitor()) {
                check_orphaned();
                // Counting avoids fetching an object. The result is true after setError("failed")
                // and false again after unsetError.
                return get_store().count_elements(ERROR$0) != 0;
            }
        }

        public void setError(final String error) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Reusing the existing child means repeated calls change the text of one error
                // element and never add another.
                target = (SimpleValue) get_store().find_element_user(ERROR$0, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(ERROR$0);
                }
                target.setStringValue(error);
            }
        }

        public void xsetError(final com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error error) {
            synchronized (monitor()) {
                check_orphaned();
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error target = null;
                target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error) get_store()
                        .find_element_user(ERROR$0, 0);
                if (target == null) {
                    // The element is created only when missing, so set below always has a target
                    // to copy the argument into.
                    target = (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error) get_store()
                            .add_element_user(ERROR$0);
                }
                target.set(error);
            }
        }

        public void unsetError() {
            synchronized (monitor()) {
                check_orphaned();
                // This removes the first error child. An Error object obtained earlier from
                // xgetError is then detached from this document.
                get_store().remove_element(ERROR$0, 0);
            }
        }
    }
}
