package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML template2Element.
 *
 * This is a complex type.
 */
public class Template2ElementImpl extends XmlComplexContentImpl implements Template2Element {
    private static final long serialVersionUID = 1L;

    public Template2ElementImpl(final SchemaType sType) {
        super(sType);
    }

    /**
     * Both children use the empty namespace, so they must appear unqualified in the XML, unlike
     * the setFeature elements.
     */
    private static final QName TEMPLATENODEID$0 = new QName("", "templateNodeId");
    /**
     * elementNodeId repeats. All index arguments below are zero-based positions among
     * elementNodeId elements only.
     */
    private static final QName ELEMENTNODEID$2 = new QName("", "elementNodeId");

    /**
     * Gets the "templateNodeId" element.
     *
     * @return gets the "templateNodeId" element.
     */
    public String getTemplateNodeId() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(TEMPLATENODEID$0, 0);
            // Null only when templateNodeId is absent. An empty element gives an empty string.
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "templateNodeId" element.
     *
     * @return gets (as xml) the "templateNodeId" element.
     */
    public TemplateId xgetTemplateNodeId() {
        synchronized (monitor()) {
            check_orphaned();
            TemplateId target = null;
            // Returns the typed node from this document, so edits through it change the document.
            // Null when absent.
            target = (TemplateId) get_store().find_element_user(TEMPLATENODEID$0, 0);
            return target;
        }
    }

    /**
     * Sets the "templateNodeId" element.
     *
     * @param templateNodeId the "templateNodeId" element.
     */
    public void setTemplateNodeId(final String templateNodeId) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(TEMPLATENODEID$0, 0);
            // Created on first use and overwritten afterwards, so this path keeps a single
            // templateNodeId.
            if (target == null) {
                target = (SimpleValue) get_store().add_element_user(TEMPLATENODEID$0);
            }
            target.setStringValue(templateNodeId);
        }
    }

    /**
     * Sets (as xml) the "templateNodeId" element.
     *
     * @param templateNodeId the "templateNodeId" element.
     */
    public void xsetTemplateNodeId(final TemplateId templateNodeId) {
        synchronized (monitor()) {
            check_orphaned();
            TemplateId target = null;
            target = (TemplateId) get_store().find_element_user(TEMPLATENODEID$0, 0);
            if (target == null) {
                target = (TemplateId) get_store().add_element_user(TEMPLATENODEID$0);
            }
            target.set(templateNodeId);
        }
    }

    /**
     * Gets array of all "elementNodeId" elements.
     *
     * @return array of all "elementNodeId" elements.
     */
    public String[] getElementNodeIdArray() {
        synchronized (monitor()) {
            check_orphaned();
            // Collected and copied under the lock, so the array length and contents reflect one
            // state of the document.
            List targetList = new ArrayList();
            get_store().find_all_element_users(ELEMENTNODEID$2, targetList);
            final String[] result = new String[targetList.size()];
            final int len = targetList.size();
            for (int i = 0; i < len; i++) {
                // Each entry is the string value at this moment. The returned array is a snapshot,
                // and later edits to the document leave it unchanged.
                result[i] = ((SimpleValue) targetList.get(i)).getStringValue();
            }
            return result;
        }
    }

    /**
     * Gets ith "elementNodeId" element.
     *
     * @param i the ith "elementNodeId" element.
     * @return ith "elementNodeId" element.
     */
    public String getElementNodeIdArray(final int i) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(ELEMENTNODEID$2, i);
            // An index past the end throws instead of returning null. For example, index 3 with
            // three elements throws, unlike the single-element getters.
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) array of all "elementNodeId" elements.
     *
     * @return array of (as xml) all "elementNodeId" elements.
     */
    public ElementId[] xgetElementNodeIdArray() {
        synchronized (monitor()) {
            check_orphaned();
            List targetList = new ArrayList();
            get_store().find_all_element_users(ELEMENTNODEID$2, targetList);
            final ElementId[] result = new ElementId[targetList.size()];
            // Unlike the String variant, these entries are live nodes of this document.
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * Gets (as xml) ith "elementNodeId" element.
     *
     * @param i the ith "elementNodeId" element.
     * @return ith (as xml) "elementNodeId" element.
     */
    public ElementId xgetElementNodeIdArray(final int i) {
        synchronized (monitor()) {
            check_orphaned();
            ElementId target = null;
            target = (ElementId) get_store().find_element_user(ELEMENTNODEID$2, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * Returns number of "elementNodeId" element.
     *
     * @return number of "elementNodeId" element.
     */
    public int sizeOfElementNodeIdArray() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(ELEMENTNODEID$2);
        }
    }

    /**
     * Sets array of all "elementNodeId" element.
     *
     * @param elementNodeIdArray the array of all "elementNodeId" element.
     */
    public void setElementNodeIdArray(final String[] elementNodeIdArray) {
        synchronized (monitor()) {
            check_orphaned();
            // Replaces the whole sequence. Afterwards the element count equals the array length,
            // with extra old elements dropped and missing ones created.
            arraySetterHelper(elementNodeIdArray, ELEMENTNODEID$2);
        }
    }

    /**
     * Sets ith "elementNodeId" element.
     *
     * @param elementNodeId the ith "elementNodeId" element, throws IndexOutOfBoundsException if not found.
     */
    public void setElementNodeIdArray(final int i, final String elementNodeId) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(ELEMENTNODEID$2, i);
            // Does not grow the list. An element must already exist at i, so use add or insert to
            // create one.
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            target.setStringValue(elementNodeId);
        }
    }

    /**
     * Sets (as xml) array of all "elementNodeId" element.
     *
     * @param elementNodeIdArray the array of (as xml) all "elementNodeId" element.
     */
    public void xsetElementNodeIdArray(final ElementId[] elementNodeIdArray) {
        synchronized (monitor()) {
            check_orphaned();
            // Same replacement rule as the String variant: the count afterwards equals the array
            // length.
            arraySetterHelper(elementNodeIdArray, ELEMENTNODEID$2);
        }
    }

    /**
     * Sets (as xml) ith "elementNodeId" element.
     *
     * @param elementNodeId the ith (as xml) "elementNodeId" element, throws IndexOutOfBoundsException if not found.
     */
    public void xsetElementNodeIdArray(final int i, final ElementId elementNodeId) {
        synchronized (monitor()) {
            check_orphaned();
            ElementId target = null;
            target = (ElementId) get_store().find_element_user(ELEMENTNODEID$2, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            target.set(elementNodeId);
        }
    }

    /**
     * Inserts the value as the ith "elementNodeId" element.
     *
     * @param elementNodeId the ith "elementNodeId" element.
     */
    public void insertElementNodeId(final int i, final String elementNodeId) {
        synchronized (monitor()) {
            check_orphaned();
            // Shifts later elements up. With three ids, inserting at 1 moves the old ids at 1 and
            // 2 to 2 and 3.
            SimpleValue target = (SimpleValue) get_store().insert_element_user(ELEMENTNODEID$2, i);
            target.setStringValue(elementNodeId);
        }
    }

    /**
     * Appends the value as the last "elementNodeId" element.
     *
     * @param elementNodeId the last "elementNodeId" element.
     */
    public void addElementNodeId(final String elementNodeId) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Always appends. The new element's index equals the count before the call.
            target = (SimpleValue) get_store().add_element_user(ELEMENTNODEID$2);
            target.setStringValue(elementNodeId);
        }
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "elementNodeId" element.
     *
     * @param i the index in which to insert.
     * @return inserted new empty value (as xml) as the ith "elementNodeId" element.
     */
    public ElementId insertNewElementNodeId(final int i) {
        synchronized (monitor()) {
            check_orphaned();
            ElementId target = null;
            // Same shifting as insertElementNodeId, but returns the empty node for the caller to
            // fill.
            target = (ElementId) get_store().insert_element_user(ELEMENTNODEID$2, i);
            return target;
        }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "elementNodeId" element.
     *
     * @return appended new empty value (as xml) as the last "elementNodeId" element.
     */
    public ElementId addNewElementNodeId() {
        synchronized (monitor()) {
            check_orphaned();
            ElementId target = null;
            target = (ElementId) get_store().add_element_user(ELEMENTNODEID$2);
            return target;
        }
    }

    /**
     * Removes the ith "elementNodeId" element.
     *
     * @param i the index of the "elementNodeId" element to remove.
     */
    public void removeElementNodeId(final int i) {
        synchronized (monitor()) {
            check_orphaned();
            // Later elements shift down by one. With three ids, removing 0 moves ids 1 and 2 to 0
            // and 1.
            get_store().remove_element(ELEMENTNODEID$2, i);
        }
    }
}
