/*
 * Binds a template assignment made of one templateId value and an ordered list of template2element
 * child nodes. The single value is read as text or as a typed TemplateId node, and it is created
 * on the first set. The list supports whole-array and indexed get and set, counting, insertion,
 * appending and removal. Indexes count only template2element children, in document order. Each
 * accessor checks that the node is still attached and goes through the XMLBeans store by child
 * name.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML assignTemplate(@).
 *
 * This is a complex type.
 */
public class AssignTemplateImpl extends XmlComplexContentImpl implements AssignTemplate
{
    private static final long serialVersionUID = 1L;

    public AssignTemplateImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Child names used as store keys; each accessor below matches on exactly one of them.
     */
    private static final QName TEMPLATEID$0 =
        new QName("", "templateId");
    private static final QName TEMPLATE2ELEMENT$2 =
        new QName("", "template2element");

    /**
     * Gets the "templateId" element
     */
    public java.lang.String getTemplateId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Returns the first templateId's text, so a null result means the element is absent.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TEMPLATEID$0, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "templateId" element
     */
    public TemplateId xgetTemplateId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            TemplateId target = null;
            // Returns the live TemplateId node or null, so changes made through it land in the
            // document.
            target = (TemplateId)get_store().find_element_user(TEMPLATEID$0, 0);
            return target;
        }
    }

    /**
     * Sets the "templateId" element
     */
    public void setTemplateId(java.lang.String templateId)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TEMPLATEID$0, 0);
            // Get-or-create keeps a single templateId: the first set appends it and later sets
            // overwrite it.
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(TEMPLATEID$0);
            }
            target.setStringValue(templateId);
        }
    }

    /**
     * Sets (as xml) the "templateId" element
     */
    public void xsetTemplateId(TemplateId templateId)
    {
        synchronized (monitor())
        {
            check_orphaned();
            TemplateId target = null;
            target = (TemplateId)get_store().find_element_user(TEMPLATEID$0, 0);
            if (target == null)
            {
                target = (TemplateId)get_store().add_element_user(TEMPLATEID$0);
            }
            // Replaces the found or new node's content with the argument's.
            target.set(templateId);
        }
    }

    /**
     * Gets array of all "template2element" elements
     */
    public Template2Element[] getTemplate2ElementArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            // Gathers the live template2element nodes in document order; with none present the
            // result is a zero-length array.
            get_store().find_all_element_users(TEMPLATE2ELEMENT$2, targetList);
            Template2Element[] result = new Template2Element[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * Gets ith "template2element" element
     */
    public Template2Element getTemplate2ElementArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Template2Element target = null;
            // Example: with two template2element children, i = 2 finds nothing and throws
            // IndexOutOfBoundsException.
            target = (Template2Element)get_store().find_element_user(TEMPLATE2ELEMENT$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * Returns number of "template2element" element
     */
    public int sizeOfTemplate2ElementArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Exclusive upper bound for the indexed accessors and for removeTemplate2Element.
            return get_store().count_elements(TEMPLATE2ELEMENT$2);
        }
    }

    /**
     * Sets array of all "template2element" element
     */
    public void setTemplate2ElementArray(Template2Element[] template2ElementArray)
    {
        check_orphaned();
        // Replaces all template2element children with one per array entry, in array order; this
        // method does not take the monitor itself.
        arraySetterHelper(template2ElementArray, TEMPLATE2ELEMENT$2);
    }

    /**
     * Sets ith "template2element" element
     */
    public void setTemplate2ElementArray(int i, Template2Element template2Element)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Template2Element target = null;
            // An indexed set never creates: i must already exist, otherwise
            // IndexOutOfBoundsException is thrown.
            target = (Template2Element)get_store().find_element_user(TEMPLATE2ELEMENT$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(template2Element);
        }
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "template2element" element
     */
    public Template2Element insertNewTemplate2Element(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Template2Element target = null;
            // Inserts a new empty node at position i and shifts the existing ith and later
            // children up by one.
            target = (Template2Element)get_store().insert_element_user(TEMPLATE2ELEMENT$2, i);
            return target;
        }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "template2element" element
     */
    public Template2Element addNewTemplate2Element()
    {
        synchronized (monitor())
        {
            check_orphaned();
            Template2Element target = null;
            // Appends a new empty node after the last template2element and returns it for the
            // caller to fill in.
            target = (Template2Element)get_store().add_element_user(TEMPLATE2ELEMENT$2);
            return target;
        }
    }

    /**
     * Removes the ith "template2element" element
     */
    public void removeTemplate2Element(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the ith child; later children shift down, so removing from the highest index
            // first keeps the remaining indexes valid.
            get_store().remove_element(TEMPLATE2ELEMENT$2, i);
        }
    }
}
