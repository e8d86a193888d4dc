/*
 * Gives typed access to an XML document whose root is one getLinkedElementsParameters element,
 * which holds one elementId value. The outer class reaches that root through the backing XMLBeans
 * store, and the nested GetLinkedElementsParametersImpl reads and writes elementId either as a
 * plain String or as the schema type ElementId. Every accessor takes the object's monitor() and
 * calls check_orphaned() first, so calls on one document are serialized and fail at once on an
 * object cut loose from its tree. The store owns the XML data; these classes hold no state of
 * their own beyond the static element names.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetLinkedElementsParametersDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;

/**
 * A document containing one getLinkedElementsParameters element.
 *
 * This is a complex type.
 */
public class GetLinkedElementsParametersDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl
    implements GetLinkedElementsParametersDocument {
		private static final long serialVersionUID = 1L;

                /**
                 * Receives the schema type this instance stands for and hands it to the
                 * superclass, which binds the instance to that type.
                 */
                public GetLinkedElementsParametersDocumentImpl(SchemaType sType)
                {
                    super(sType);
                }

    /**
     * Qualified name of the root element. Namespace and local name must match the schema exactly,
     * or every lookup below finds nothing.
     */
    private static final javax.xml.namespace.QName GETLINKEDELEMENTSPARAMETERS$0 =
        new javax.xml.namespace.QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "getLinkedElementsParameters");

    /**
     * Gets the "getLinkedElementsParameters" element
     */
    public GetLinkedElementsParametersDocument.GetLinkedElementsParameters getGetLinkedElementsParameters() {
        // Holding the monitor keeps a concurrent setter from replacing the root between the lookup
        // and the return.
        synchronized (monitor()) {
            check_orphaned();
            GetLinkedElementsParametersDocument.GetLinkedElementsParameters target = null;
            // Index 0 selects the first child with this name. The store returns null when the
            // document has no root yet, and the caller then gets null.
            target = (GetLinkedElementsParametersDocument.GetLinkedElementsParameters)get_store().find_element_user(GETLINKEDELEMENTSPARAMETERS$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "getLinkedElementsParameters" element
     */
    public void setGetLinkedElementsParameters(GetLinkedElementsParametersDocument.GetLinkedElementsParameters getLinkedElementsParameters) {
              // The singleton setter helper finds the first root element or creates it, then
              // copies the given value into it. The caller's object is therefore not attached to
              // this document itself.
              generatedSetterHelperImpl(getLinkedElementsParameters, GETLINKEDELEMENTSPARAMETERS$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);

    }

    /**
     * Appends and returns a new empty "getLinkedElementsParameters" element
     */
    public GetLinkedElementsParametersDocument.GetLinkedElementsParameters addNewGetLinkedElementsParameters() {
        synchronized (monitor()) {
            check_orphaned();
            GetLinkedElementsParametersDocument.GetLinkedElementsParameters target = null;
            // add_element_user always appends a new child. Calling this on a document that already
            // has a root yields a second root rather than replacing the first.
            target = (GetLinkedElementsParametersDocument.GetLinkedElementsParameters)get_store().add_element_user(GETLINKEDELEMENTSPARAMETERS$0);
            return target;
        }
    }
    /**
     * An XML getLinkedElementsParameters element.
     *
     * This is a complex type.
     */
    public static class GetLinkedElementsParametersImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl
        implements GetLinkedElementsParametersDocument.GetLinkedElementsParameters {
      private static final long serialVersionUID = 1L;

                        /**
                         * Receives the schema type of the nested element and binds this instance
                         * to it through the superclass.
                         */
                        public GetLinkedElementsParametersImpl(SchemaType sType)
                        {
                            super(sType);
                        }

        /**
         * Qualified name of the single elementId child, in the same namespace as the root.
         */
        private static final QName ELEMENTID$0 = new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "elementId");

        /**
         * Gets the "elementId" element
         */
        public String getElementId() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Null means elementId is absent. Otherwise the element's text content is returned
                // as a String.
                target = (SimpleValue)get_store().find_element_user(ELEMENTID$0, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "elementId" element
         */
        public ElementId xgetElementId() {
            synchronized (monitor()) {
                check_orphaned();
                ElementId target = null;
                // Returns the typed child itself, not a copy, so changes made through it write
                // straight into the document. Returns null when the element is absent.
                target = (ElementId)get_store().find_element_user(ELEMENTID$0, 0);
                return target;
            }
        }

        /**
         * Sets the "elementId" element
         */
        public void setElementId(String elementId) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // The existing elementId is reused if there is one and created otherwise, so
                // repeated calls keep a single child.
                target = (SimpleValue)get_store().find_element_user(ELEMENTID$0, 0);
                if (target == null) {
                    target = (SimpleValue)get_store().add_element_user(ELEMENTID$0);
                }
                target.setStringValue(elementId);
            }
        }

        /**
         * Sets (as xml) the "elementId" element
         */
        public void xsetElementId(ElementId elementId) {
            synchronized (monitor()) {
                check_orphaned();
                ElementId target = null;
                // Same find-or-create order as setElementId, so the document never ends up with
                // two elementId children.
                target = (ElementId)get_store().find_element_user(ELEMENTID$0, 0);
                if (target == null) {
                    target = (ElementId)get_store().add_element_user(ELEMENTID$0);
                }
                // set copies the content of the given ElementId into the child this document owns.
                // Later changes to the argument do not reach the document.
                target.set(elementId);
            }
        }

    }
}
