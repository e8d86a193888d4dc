/*
 * Backs a setFeatureParameters XML document with XMLBeans. The outer class manages the single root
 * element, and the nested class manages its three text children: elementId, featureName and value.
 * Every accessor takes the document-wide monitor and calls check_orphaned before it reads or
 * writes through get_store(). Plain getters return the element text, or null when the child is
 * absent. The x-prefixed accessors work on the typed XmlObject instead. Setters create a missing
 * child before writing, so calling them again overwrites the text and never adds a second child.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.FeatureName;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one setFeatureParameters element.
 */
public class SetFeatureParametersDocumentImpl extends XmlComplexContentImpl
    implements SetFeatureParametersDocument {
    private static final long serialVersionUID = 1L;

    /**
     * The XMLBeans type system calls this when it creates an object of this document type, and
     * sType goes straight to the base class.
     */
    public SetFeatureParametersDocumentImpl(final SchemaType sType) {
        super(sType);
    }

    /**
     * This is the qualified name of the root element. A parsed element is found only if both its
     * namespace and its local name match this exactly.
     */
    private static final QName SETFEATUREPARAMETERS$0 = new QName(
            "http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml",
            "setFeatureParameters");

    /**
     * Gets the "setFeatureParameters" element.
     *
     * @return gets the "setFeatureParameters" element.
     */
    public SetFeatureParameters getSetFeatureParameters() {
        // Locking on the monitor shared by all objects of one document keeps another thread from
        // seeing a half-applied change.
        synchronized (monitor()) {
            // This fails at once if the object has been removed from its document, so the method
            // never works on a detached store.
            check_orphaned();
            SetFeatureParameters target = null;
            // Index 0 selects the first matching child. If addNewSetFeatureParameters was called
            // twice, this still returns the first element.
            target = (SetFeatureParameters) get_store().find_element_user(SETFEATUREPARAMETERS$0, 0);
            // An empty document yields null here, and the getter does not create the element;
            // addNewSetFeatureParameters or the setter does that.
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "setFeatureParameters" element.
     *
     * @param setFeatureParameters the "setFeatureParameters" element.
     */
    public void setSetFeatureParameters(final SetFeatureParameters setFeatureParameters) {
        // Mode (short) 1 handles the element as a single item. The child at index 0 is overwritten
        // with a copy of the argument's contents, or it is created first when missing.
        generatedSetterHelperImpl(setFeatureParameters, SETFEATUREPARAMETERS$0, 0, (short) 1);
    }

    /**
     * Appends and returns a new empty "setFeatureParameters" element.
     *
     * @return appends and returns a new empty "setFeatureParameters" element.
     */
    public SetFeatureParameters addNewSetFeatureParameters() {
        synchronized (monitor()) {
            check_orphaned();
            SetFeatureParameters target = null;
            // add_element_user always appends, so a document that already has the root ends up
            // with two. The returned object is live, and edits to it change the document.
            target = (SetFeatureParameters) get_store().add_element_user(SETFEATUREPARAMETERS$0);
            return target;
        }
    }

    /**
     * An XML setFeatureParameters element.
     *
     * This is a complex type.
     */
    public static class SetFeatureParametersImpl extends XmlComplexContentImpl
        implements SetFeatureParametersDocument.SetFeatureParameters {
        private static final long serialVersionUID = 1L;

        /**
         * The XMLBeans type system builds this object for the root element's content type, and
         * sType is passed on unchanged.
         */
        public SetFeatureParametersImpl(final SchemaType sType) {
            super(sType);
        }

        /**
         * The three child names share the root's namespace, so these children match only
         * namespace-qualified elements in the XML.
         */
        private static final QName ELEMENTID$0 =
            new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml",
                "elementId");
        private static final QName FEATURENAME$2 =
            new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml",
                "featureName");
        private static final QName VALUE$4 =
            new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "value");

        /**
         * Gets the "elementId" element.
         *
         * @return gets the "elementId" element.
         */
        public String getElementId() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // The cast to SimpleValue reads the text without relying on the ElementId subtype.
                target = (SimpleValue) get_store().find_element_user(ELEMENTID$0, 0);
                if (target == null) {
                    // Null means no elementId child exists. A present but empty element returns an
                    // empty string instead.
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "elementId" element.
         *
         * @return gets (as xml) the "elementId" element.
         */
        public ElementId xgetElementId() {
            synchronized (monitor()) {
                check_orphaned();
                ElementId target = null;
                // This returns the live typed element, or null when it is absent. Unlike
                // setElementId, it never creates the element.
                target = (ElementId) get_store().find_element_user(ELEMENTID$0, 0);
                return target;
            }
        }

        /**
         * Sets the "elementId" element.
         *
         * @param elementId the "elementId" element.
         */
        public void setElementId(final String elementId) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Searching before adding keeps this setter from piling up siblings. A second call
                // to setElementId("a") and then setElementId("b") leaves one element whose text is
                // b.
                target = (SimpleValue) get_store().find_element_user(ELEMENTID$0, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(ELEMENTID$0);
                }
                target.setStringValue(elementId);
            }
        }

        /**
         * Sets (as xml) the "elementId" element.
         *
         * @param elementId the "elementId" element.
         */
        public void xsetElementId(final ElementId elementId) {
            synchronized (monitor()) {
                check_orphaned();
                ElementId target = null;
                target = (ElementId) get_store().find_element_user(ELEMENTID$0, 0);
                if (target == null) {
                    target = (ElementId) get_store().add_element_user(ELEMENTID$0);
                }
                // set copies the argument's contents into the stored element. The argument is not
                // attached to this document, so later edits to it do not show up here.
                target.set(elementId);
            }
        }

        /**
         * Gets the "featureName" element.
         *
         * @return gets the "featureName" element.
         */
        public String getFeatureName() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // This uses the same first-child lookup as getElementId, so extra featureName
                // siblings, if any exist, are ignored.
                target = (SimpleValue) get_store().find_element_user(FEATURENAME$2, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "featureName" element.
         *
         * @return gets (as xml) the "featureName" element.
         */
        public FeatureName xgetFeatureName() {
            synchronized (monitor()) {
                check_orphaned();
                FeatureName target = null;
                // The result is the typed FeatureName element or null. Changes made through it
                // write straight into the document.
                target = (FeatureName) get_store().find_element_user(FEATURENAME$2, 0);
                return target;
            }
        }

        /**
         * Sets the "featureName" element.
         *
         * @param featureName the "featureName" element.
         */
        public void setFeatureName(final String featureName) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Find-or-create order again: an existing featureName at index 0 is reused and
                // only its text changes.
                target = (SimpleValue) get_store().find_element_user(FEATURENAME$2, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(FEATURENAME$2);
                }
                target.setStringValue(featureName);
            }
        }

        /**
         * Sets (as xml) the "featureName" element.
         *
         * @param featureName the "featureName" element.
         */
        public void xsetFeatureName(final FeatureName featureName) {
            synchronized (monitor()) {
                check_orphaned();
                FeatureName target = null;
                // A missing element is added first, so set below always has a target to copy into.
                target = (FeatureName) get_store().find_element_user(FEATURENAME$2, 0);
                if (target == null) {
                    target = (FeatureName) get_store().add_element_user(FEATURENAME$2);
                }
                target.set(featureName);
            }
        }

        /**
         * Gets the "value" element.
         *
         * @return gets the "value" element.
         */
        public String getValue() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // The value child is read as plain text. An element whose text is 42 yields the
                // String "42", not a number.
                target = (SimpleValue) get_store().find_element_user(VALUE$4, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "value" element.
         *
         * @return gets (as xml) the "value" element.
         */
        public Value xgetValue() {
            synchronized (monitor()) {
                check_orphaned();
                Value target = null;
                // The returned Value object is live and becomes detached if the element is later
                // removed from the document.
                target = (Value) get_store().find_element_user(VALUE$4, 0);
                return target;
            }
        }

        /**
         * Sets the "value" element.
         *
         * @param value the "value" element.
         */
        public void setValue(final String value) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // The existing child at index 0 is reused when present, so at most one value
                // element results from this setter.
                target = (SimpleValue) get_store().find_element_user(VALUE$4, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(VALUE$4);
                }
                target.setStringValue(value);
            }
        }

        /**
         * Sets (as xml) the "value" element.
         *
         * @param value the "value" element.
         */
        public void xsetValue(final Value value) {
            synchronized (monitor()) {
                check_orphaned();
                Value target = null;
                // This creates the element when absent, then copies the given Value's contents
                // rather than attaching that object.
                target = (Value) get_store().find_element_user(VALUE$4, 0);
                if (target == null) {
                    target = (Value) get_store().add_element_user(VALUE$4);
                }
                target.set(value);
            }
        }
    }
}
