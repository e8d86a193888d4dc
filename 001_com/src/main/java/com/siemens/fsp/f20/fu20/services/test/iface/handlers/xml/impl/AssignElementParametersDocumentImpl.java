/*
 * Maps an XML document whose root assignElementParameters element holds one sourceElementId, an
 * ordered list of destinationElementIds and an assignTemplate that can be tested for and removed.
 * The outer class reads, replaces or appends that root element. The nested class reads and writes
 * each child either as plain text or as its typed XML node. Every accessor locks the monitor
 * shared by the XML tree and checks that the node is still attached. It then reaches the children
 * through the XMLBeans store, keyed by qualified name and position.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document.
 * This is a document type holding a single "assignElementParameters" element.
 */
public class AssignElementParametersDocumentImpl extends XmlComplexContentImpl implements AssignElementParametersDocument
{
    private static final long serialVersionUID = 1L;

    /**
     * Passes the schema type to XmlComplexContentImpl, which uses it to type the children this
     * node binds; the XMLBeans runtime supplies it when it materialises a node of this type.
     */
    public AssignElementParametersDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Qualified name used as the store key for the root element; a child whose namespace or local
     * name differs is not seen by any accessor in this class.
     */
    private static final QName ASSIGNELEMENTPARAMETERS$0 =
        new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "assignElementParameters");

    /**
     * Gets the "assignElementParameters" element
     */
    public AssignElementParametersDocument.AssignElementParameters getAssignElementParameters()
    {
        // Locks the monitor shared by the whole XML tree, so the lookup cannot interleave with
        // another thread editing the same document.
        synchronized (monitor())
        {
            // Throws if this object has been detached from its store, for example after its
            // element was removed, so a stale node is never read.
            check_orphaned();
            AssignElementParametersDocument.AssignElementParameters target = null;
            // Index 0 selects the first matching child. When the document has no such element the
            // store returns null and so does this method, so callers must null-check or call
            // addNewAssignElementParameters first.
            target = (AssignElementParametersDocument.AssignElementParameters)get_store().find_element_user(ASSIGNELEMENTPARAMETERS$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "assignElementParameters" element
     */
    public void setAssignElementParameters(AssignElementParametersDocument.AssignElementParameters assignElementParameters)
    {
        // Delegates to the XMLBeans singleton setter helper, which takes the lock itself, finds
        // the first element (creating it when absent) and replaces that element's content with the
        // argument's.
        generatedSetterHelperImpl(assignElementParameters, ASSIGNELEMENTPARAMETERS$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * Appends and returns a new empty "assignElementParameters" element
     */
    public AssignElementParametersDocument.AssignElementParameters addNewAssignElementParameters()
    {
        synchronized (monitor())
        {
            check_orphaned();
            AssignElementParametersDocument.AssignElementParameters target = null;
            // Appends unconditionally. Calling this twice leaves two root children, and
            // getAssignElementParameters then returns only the first.
            target = (AssignElementParametersDocument.AssignElementParameters)get_store().add_element_user(ASSIGNELEMENTPARAMETERS$0);
            return target;
        }
    }
    /**
     * An XML assignElementParameters element.
     *
     * This is a complex type.
     */
    public static class AssignElementParametersImpl extends XmlComplexContentImpl implements AssignElementParametersDocument.AssignElementParameters
    {
        private static final long serialVersionUID = 1L;

        public AssignElementParametersImpl(SchemaType sType)
        {
            super(sType);
        }

        /**
         * The three child names of the parameters element. Each accessor below filters the store
         * by one of them, so an index i counts only the children with that name, in document
         * order.
         */
        private static final QName SOURCEELEMENTID$0 =
            new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "sourceElementId");
        private static final QName DESTINATIONELEMENTIDS$2 =
            new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "destinationElementIds");
        private static final QName ASSIGNTEMPLATE$4 =
            new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "assignTemplate");

        /**
         * Gets the "sourceElementId" element
         */
        public java.lang.String getSourceElementId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Returns the text of the first sourceElementId, so a null result means the
                // element is missing.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SOURCEELEMENTID$0, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "sourceElementId" element
         */
        public ElementId xgetSourceElementId()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementId target = null;
                // Returns the typed ElementId node itself, or null when absent; edits made through
                // it change the document directly.
                target = (ElementId)get_store().find_element_user(SOURCEELEMENTID$0, 0);
                return target;
            }
        }

        /**
         * Sets the "sourceElementId" element
         */
        public void setSourceElementId(java.lang.String sourceElementId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SOURCEELEMENTID$0, 0);
                // Get-or-create: a sourceElementId is appended only when none exists, so repeated
                // calls overwrite the one value instead of adding duplicates.
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(SOURCEELEMENTID$0);
                }
                target.setStringValue(sourceElementId);
            }
        }

        /**
         * Sets (as xml) the "sourceElementId" element
         */
        public void xsetSourceElementId(ElementId sourceElementId)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementId target = null;
                target = (ElementId)get_store().find_element_user(SOURCEELEMENTID$0, 0);
                if (target == null)
                {
                    target = (ElementId)get_store().add_element_user(SOURCEELEMENTID$0);
                }
                // Replaces the found node's content with that of the argument, after the same
                // get-or-create step as the text setter.
                target.set(sourceElementId);
            }
        }

        /**
         * Gets array of all "destinationElementIds" elements
         */
        public java.lang.String[] getDestinationElementIdsArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                // Collects every destinationElementIds child in document order; with none present
                // the result is a zero-length array, not null.
                get_store().find_all_element_users(DESTINATIONELEMENTIDS$2, targetList);
                java.lang.String[] result = new java.lang.String[targetList.size()];
                for (int i = 0, len = targetList.size() ; i < len ; i++)
                {
                    // Each node is read as SimpleValue text into a new array, so changing the
                    // returned array does not change the document.
                    result[i] = ((org.apache.xmlbeans.SimpleValue)targetList.get(i)).getStringValue();
                }
                return result;
            }
        }

        /**
         * Gets ith "destinationElementIds" element
         */
        public java.lang.String getDestinationElementIdsArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Example: with three destinationElementIds children, i = 0, 1 or 2 returns that
                // child's text, while i = 3 makes the store return null, which becomes
                // IndexOutOfBoundsException.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DESTINATIONELEMENTIDS$2, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) array of all "destinationElementIds" elements
         */
        public ElementId[] xgetDestinationElementIdsArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(DESTINATIONELEMENTIDS$2, targetList);
                ElementId[] result = new ElementId[targetList.size()];
                // Fills the presized array with the live ElementId nodes, unlike the String
                // variant, so edits to them reach the document.
                targetList.toArray(result);
                return result;
            }
        }

        /**
         * Gets (as xml) ith "destinationElementIds" element
         */
        public ElementId xgetDestinationElementIdsArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementId target = null;
                target = (ElementId)get_store().find_element_user(DESTINATIONELEMENTIDS$2, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }

        /**
         * Returns number of "destinationElementIds" element
         */
        public int sizeOfDestinationElementIdsArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts only destinationElementIds children; the result is the exclusive upper
                // bound for the indexed getters and setters and for removeDestinationElementIds.
                return get_store().count_elements(DESTINATIONELEMENTIDS$2);
            }
        }

        /**
         * Sets array of all "destinationElementIds" element
         */
        public void setDestinationElementIdsArray(java.lang.String[] destinationElementIdsArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Replaces all destinationElementIds children with one per array entry, in array
                // order; for example a two-entry array over three existing children leaves two.
                arraySetterHelper(destinationElementIdsArray, DESTINATIONELEMENTIDS$2);
            }
        }

        /**
         * Sets ith "destinationElementIds" element
         */
        public void setDestinationElementIdsArray(int i, java.lang.String destinationElementIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Unlike setSourceElementId, an indexed set never creates: i must be below
                // sizeOfDestinationElementIdsArray, otherwise IndexOutOfBoundsException is thrown;
                // use add or insert to grow the list.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DESTINATIONELEMENTIDS$2, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.setStringValue(destinationElementIds);
            }
        }

        /**
         * Sets (as xml) array of all "destinationElementIds" element
         */
        public void xsetDestinationElementIdsArray(ElementId[] destinationElementIdsArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(destinationElementIdsArray, DESTINATIONELEMENTIDS$2);
            }
        }

        /**
         * Sets (as xml) ith "destinationElementIds" element
         */
        public void xsetDestinationElementIdsArray(int i, ElementId destinationElementIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementId target = null;
                target = (ElementId)get_store().find_element_user(DESTINATIONELEMENTIDS$2, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                // Overwrites the ith node's content with the argument's; the argument node is not
                // placed into the list itself.
                target.set(destinationElementIds);
            }
        }

        /**
         * Inserts the value as the ith "destinationElementIds" element
         */
        public void insertDestinationElementIds(int i, java.lang.String destinationElementIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // The store places the new element at position i, so the child previously at i and
                // all later ones shift up by one; inserting x at 1 into [a, b, c] gives [a, x, b,
                // c].
                target = (org.apache.xmlbeans.SimpleValue)get_store().insert_element_user(DESTINATIONELEMENTIDS$2, i);
                target.setStringValue(destinationElementIds);
            }
        }

        /**
         * Appends the value as the last "destinationElementIds" element
         */
        public void addDestinationElementIds(java.lang.String destinationElementIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Appends after the last destinationElementIds child, then sets its text, so the
                // list grows by one.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(DESTINATIONELEMENTIDS$2);
                target.setStringValue(destinationElementIds);
            }
        }

        /**
         * Inserts and returns a new empty value (as xml) as the ith "destinationElementIds" element
         */
        public ElementId insertNewDestinationElementIds(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementId target = null;
                // Returns the new empty ElementId node, already part of the document, for the
                // caller to fill in as XML.
                target = (ElementId)get_store().insert_element_user(DESTINATIONELEMENTIDS$2, i);
                return target;
            }
        }

        /**
         * Appends and returns a new empty value (as xml) as the last "destinationElementIds" element
         */
        public ElementId addNewDestinationElementIds()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ElementId target = null;
                target = (ElementId)get_store().add_element_user(DESTINATIONELEMENTIDS$2);
                return target;
            }
        }

        /**
         * Removes the ith "destinationElementIds" element
         */
        public void removeDestinationElementIds(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes by position, and later children shift down by one; to remove several, go
                // from the highest index down, or the indexes shift under you.
                get_store().remove_element(DESTINATIONELEMENTIDS$2, i);
            }
        }

        /**
         * Gets the "assignTemplate" element
         */
        public AssignTemplate getAssignTemplate()
        {
            synchronized (monitor())
            {
                check_orphaned();
                AssignTemplate target = null;
                // Null when no assignTemplate child exists; check isSetAssignTemplate first or
                // handle null.
                target = (AssignTemplate)get_store().find_element_user(ASSIGNTEMPLATE$4, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }

        /**
         * True if has "assignTemplate" element
         */
        public boolean isSetAssignTemplate()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence test only: true for one or more assignTemplate children, false for
                // zero.
                return get_store().count_elements(ASSIGNTEMPLATE$4) != 0;
            }
        }

        /**
         * Sets the "assignTemplate" element
         */
        public void setAssignTemplate(AssignTemplate assignTemplate)
        {
            // Same singleton helper as the root setter: it updates the first assignTemplate, or
            // creates it when none exists.
            generatedSetterHelperImpl(assignTemplate, ASSIGNTEMPLATE$4, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
        }

        /**
         * Appends and returns a new empty "assignTemplate" element
         */
        public AssignTemplate addNewAssignTemplate()
        {
            synchronized (monitor())
            {
                check_orphaned();
                AssignTemplate target = null;
                // Appends even when an assignTemplate already exists; the getter and
                // unsetAssignTemplate then address only the first.
                target = (AssignTemplate)get_store().add_element_user(ASSIGNTEMPLATE$4);
                return target;
            }
        }

        /**
         * Unsets the "assignTemplate" element
         */
        public void unsetAssignTemplate()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the first assignTemplate child; isSetAssignTemplate turns false
                // afterwards only if that was the only one.
                get_store().remove_element(ASSIGNTEMPLATE$4, 0);
            }
        }
    }
}
