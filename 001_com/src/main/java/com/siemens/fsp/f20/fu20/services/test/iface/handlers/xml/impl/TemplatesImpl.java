/*
 * Backs the templates complex type with XMLBeans. It carries two text children, templateNodeId and
 * templateNodeName, each readable as a String or as a typed TemplateId or TemplateName object.
 * Every accessor takes the document's shared monitor, fails fast through check_orphaned on a
 * detached object, and then uses get_store() to find, create or update the first matching child.
 * Setters add a child only when none exists, so repeated calls keep a single element and replace
 * its text.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateName;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML templates.
 *
 * This is a complex type.
 */
public class TemplatesImpl extends XmlComplexContentImpl implements Templates {
    private static final long serialVersionUID = 1L;

    /**
     * The XMLBeans type system supplies sType when it builds an object of this type, and it is
     * handed to the base class unchanged.
     */
    public TemplatesImpl(final SchemaType sType) {
        super(sType);
    }

    /**
     * Both children use the empty namespace, unlike the qualified names of the setFeature
     * documents, so they match only unqualified elements in the XML.
     */
    private static final QName TEMPLATENODEID$0 = new QName("", "templateNodeId");
    private static final QName TEMPLATENODENAME$2 = new QName("", "templateNodeName");

    /**
     * Gets the "templateNodeId" element.
     *
     * @return gets the "templateNodeId" element.
     */
    public String getTemplateNodeId() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // This reads the first templateNodeId. It returns null when the child is absent and an
            // empty string when the element is empty.
            target = (SimpleValue) get_store().find_element_user(TEMPLATENODEID$0, 0);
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
            // This returns the live TemplateId element or null and never creates it. Edits through
            // the returned object change this document.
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
            // Searching at index 0 before adding means setTemplateNodeId("t1") followed by
            // setTemplateNodeId("t2") leaves one element whose text is t2.
            target = (SimpleValue) get_store().find_element_user(TEMPLATENODEID$0, 0);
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
            // set copies the argument's contents into the stored element. The argument object
            // itself does not become part of this document.
            target.set(templateNodeId);
        }
    }

    /**
     * Gets the "templateNodeName" element.
     *
     * @return gets the "templateNodeName" element.
     */
    public String getTemplateNodeName() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Any extra templateNodeName siblings are ignored, because only the first child at
            // index 0 is read. Null is returned when none exists.
            target = (SimpleValue) get_store().find_element_user(TEMPLATENODENAME$2, 0);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "templateNodeName" element.
     *
     * @return gets (as xml) the "templateNodeName" element.
     */
    public TemplateName xgetTemplateNodeName() {
        synchronized (monitor()) {
            check_orphaned();
            TemplateName target = null;
            // The typed TemplateName result is null when the child is absent, because this lookup
            // never adds an element.
            target = (TemplateName) get_store().find_element_user(TEMPLATENODENAME$2, 0);
            return target;
        }
    }

    /**
     * Sets the "templateNodeName" element.
     *
     * @param templateNodeName the "templateNodeName" element.
     */
    public void setTemplateNodeName(final String templateNodeName) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // The existing child is reused when present, so this setter replaces the text instead
            // of appending another templateNodeName.
            target = (SimpleValue) get_store().find_element_user(TEMPLATENODENAME$2, 0);
            if (target == null) {
                target = (SimpleValue) get_store().add_element_user(TEMPLATENODENAME$2);
            }
            target.setStringValue(templateNodeName);
        }
    }

    /**
     * Sets (as xml) the "templateNodeName" element.
     *
     * @param templateNodeName the "templateNodeName" element.
     */
    public void xsetTemplateNodeName(final TemplateName templateNodeName) {
        synchronized (monitor()) {
            check_orphaned();
            TemplateName target = null;
            target = (TemplateName) get_store().find_element_user(TEMPLATENODENAME$2, 0);
            // A missing element is created first, so set always has a target to copy the given
            // TemplateName contents into.
            if (target == null) {
                target = (TemplateName) get_store().add_element_user(TEMPLATENODENAME$2);
            }
            target.set(templateNodeName);
        }
    }
}
