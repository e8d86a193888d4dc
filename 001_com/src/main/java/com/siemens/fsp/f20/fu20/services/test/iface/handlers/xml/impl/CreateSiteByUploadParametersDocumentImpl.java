/*
 * Represents an XML document whose root is a single createSiteByUploadParameters element and
 * exposes its children as Java accessors over the XMLBeans store. The outer class reads, replaces
 * or appends that root. The nested class reads and writes one url string and a repeated list of
 * integer panelIds. Every accessor that reaches the store directly locks the object's monitor,
 * verifies that the object is still attached to its document, and then finds children by qualified
 * name. Positional getters and setters throw IndexOutOfBoundsException for positions with no
 * element, while the append and insert methods are the ones that grow the list.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateSiteByUploadParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Url;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one "createSiteByUploadParameters" element.
 *
 * This is a complex type.
 */
@SuppressWarnings("all")
public class CreateSiteByUploadParametersDocumentImpl extends XmlComplexContentImpl implements CreateSiteByUploadParametersDocument
{
    private static final long	serialVersionUID	= 1L;
    
    /**
     * The schema type is passed unchanged to the XMLBeans base class, which types the store behind
     * this object.
     */
    public CreateSiteByUploadParametersDocumentImpl(SchemaType sty)
    {
        super(sty);
    }
    
    /**
     * Each lookup, replace and append in the outer class matches the root by this namespace and
     * local name together.
     */
    private static final QName	CREATESITEBYUPLOADPARAMETERS$0	= new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "createSiteByUploadParameters");
    
    
    /**
     * Gets the "createSiteByUploadParameters" element
     */
    @Override
	public CreateSiteByUploadParametersDocument.CreateSiteByUploadParameters getCreateSiteByUploadParameters()
    {
        synchronized (monitor())
        {
            check_orphaned();
            CreateSiteByUploadParametersDocument.CreateSiteByUploadParameters target = null;
            // The first child with the root name is returned, or null when the document has no
            // root yet.
            target = (CreateSiteByUploadParametersDocument.CreateSiteByUploadParameters) get_store().find_element_user(CREATESITEBYUPLOADPARAMETERS$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    
    /**
     * Sets the "createSiteByUploadParameters" element
     */
    @Override
	public void setCreateSiteByUploadParameters(CreateSiteByUploadParametersDocument.CreateSiteByUploadParameters createSiteByUploadParameters)
    {
        // The singleton helper looks up the root at index 0, creates it if it is missing, and
        // replaces its content with the argument, so the document keeps one root.
        generatedSetterHelperImpl(createSiteByUploadParameters, CREATESITEBYUPLOADPARAMETERS$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    
    /**
     * Appends and returns a new empty "createSiteByUploadParameters" element
     */
    @Override
	public CreateSiteByUploadParametersDocument.CreateSiteByUploadParameters addNewCreateSiteByUploadParameters()
    {
        synchronized (monitor())
        {
            check_orphaned();
            CreateSiteByUploadParametersDocument.CreateSiteByUploadParameters target = null;
            // This appends after any existing root; to overwrite the current one, use
            // setCreateSiteByUploadParameters.
            target = (CreateSiteByUploadParametersDocument.CreateSiteByUploadParameters) get_store().add_element_user(CREATESITEBYUPLOADPARAMETERS$0);
            return target;
        }
    }
    
    
    /**
     * An XML "createSiteByUploadParameters" element.
     *
     * This is a complex type.
     */
    public static class CreateSiteByUploadParametersImpl extends XmlComplexContentImpl implements CreateSiteByUploadParametersDocument.CreateSiteByUploadParameters
    {
        private static final long	serialVersionUID	= 1L;
        
        public CreateSiteByUploadParametersImpl(SchemaType sty)
        {
            super(sty);
        }
        
        /**
         * url is read and written as a single element at index 0, and panelIds as a repeated
         * element; the methods below key on these two names.
         */
        private static final QName	URL$0			= new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "url");
        private static final QName	PANELIDS$2		= new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "panelIds");
        
        
        /**
         * Gets the "url" element
         */
        @Override
		public String getUrl()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Without a url element the getter returns null; this class offers no presence
                // test or removal for url.
                target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(URL$0, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        
        /**
         * Gets (as xml) the "url" element
         */
        @Override
		public Url xgetUrl()
        {
            synchronized (monitor())
            {
                check_orphaned();
                Url target = null;
                // Returns the url element itself, or null when it is absent, so the caller can
                // work with it as XML.
                target = (Url) get_store().find_element_user(URL$0, 0);
                return target;
            }
        }
        
        
        /**
         * Sets the "url" element
         */
        @Override
		public void setUrl(String url)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // The url element is created on first set and overwritten afterwards, so repeated
                // calls keep one url.
                target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(URL$0, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(URL$0);
                }
                target.setStringValue(url);
            }
        }
        
        
        /**
         * Sets (as xml) the "url" element
         */
        @Override
		public void xsetUrl(Url url)
        {
            synchronized (monitor())
            {
                check_orphaned();
                Url target = null;
                target = (Url) get_store().find_element_user(URL$0, 0);
                if (target == null)
                {
                    // This creates the element before copying, so xsetUrl also works on a
                    // parameters element that has no url yet.
                    target = (Url) get_store().add_element_user(URL$0);
                }
                target.set(url);
            }
        }
        
        
        /**
         * Gets array of all "panelIds" elements
         */
        @Override
		public int[] getPanelIdsArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                // Every panelIds child is collected in document order, and each child's text is
                // converted to an int; children "4", "7" and "9" give {4, 7, 9}, and no children
                // give an empty array.
                get_store().find_all_element_users(PANELIDS$2, targetList);
                int[] result = new int[targetList.size()];
                int len = targetList.size();
                for (int i = 0; i < len; i++)
                    result[i] = ((org.apache.xmlbeans.SimpleValue) targetList.get(i)).getIntValue();
                return result;
            }
        }
        
        
        /**
         * Gets ith "panelIds" element
         */
        @Override
		public int getPanelIdsArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // The index counts only panelIds children, so the url element does not shift
                // positions.
                target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(PANELIDS$2, i);
                if (target == null)
                {
                    // With three panelIds children, any i of 3 or more ends up here.
                    throw new IndexOutOfBoundsException();
                }
                return target.getIntValue();
            }
        }
        
        
        /**
         * Gets (as xml) array of all "panelIds" elements
         */
        @Override
		public PanelId[] xgetPanelIdsArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(PANELIDS$2, targetList);
                PanelId[] result = new PanelId[targetList.size()];
                // The array holds the element objects from the tree, so changes made through them
                // change the document.
                targetList.toArray(result);
                return result;
            }
        }
        
        
        /**
         * Gets (as xml) ith "panelIds" element
         */
        @Override
		public PanelId xgetPanelIdsArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                PanelId target = null;
                target = (PanelId) get_store().find_element_user(PANELIDS$2, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        
        /**
         * Returns number of "panelIds" element
         */
        @Override
		public int sizeOfPanelIdsArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts only panelIds children; the url element does not add to the size.
                return get_store().count_elements(PANELIDS$2);
            }
        }
        
        
        /**
         * Sets array of all "panelIds" element
         */
        @Override
		public void setPanelIdsArray(int[] panelIdsArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // arraySetterHelper adds or removes panelIds children until their number equals
                // the array length and then writes the values in order; an empty array leaves no
                // panelIds.
                arraySetterHelper(panelIdsArray, PANELIDS$2);
            }
        }
        
        
        /**
         * Sets ith "panelIds" element
         */
        @Override
		public void setPanelIdsArray(int i, int panelIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // The indexed setter only overwrites an existing child; to grow the list, call
                // addPanelIds or insertPanelIds.
                target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(PANELIDS$2, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.setIntValue(panelIds);
            }
        }
        
        
        /**
         * Sets (as xml) array of all "panelIds" element
         */
        @Override
		public void xsetPanelIdsArray(PanelId[] panelIdsArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Same replacement as the int version, but each element takes the XML content of
                // the matching PanelId.
                arraySetterHelper(panelIdsArray, PANELIDS$2);
            }
        }
        
        
        /**
         * Sets (as xml) ith "panelIds" element
         */
        @Override
		public void xsetPanelIdsArray(int i, PanelId panelIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                PanelId target = null;
                target = (PanelId) get_store().find_element_user(PANELIDS$2, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                // set replaces the content of the element in place, which keeps its position in
                // the list.
                target.set(panelIds);
            }
        }
        
        
        /**
         * Inserts the value as the ith "panelIds" element
         */
        @Override
		public void insertPanelIds(int i, int panelIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // The new element goes in at position i and the later ones move up; for example,
                // [4, 7, 9] with insertPanelIds(1, 5) becomes [4, 5, 7, 9].
                org.apache.xmlbeans.SimpleValue target = (org.apache.xmlbeans.SimpleValue) get_store().insert_element_user(PANELIDS$2, i);
                target.setIntValue(panelIds);
            }
        }
        
        
        /**
         * Appends the value as the last "panelIds" element
         */
        @Override
		public void addPanelIds(int panelIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(PANELIDS$2);
                // The value is written under the same lock that created the element, so no other
                // synchronized reader sees an empty panelIds.
                target.setIntValue(panelIds);
            }
        }
        
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "panelIds" element
         */
        @Override
		public PanelId insertNewPanelIds(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                PanelId target = null;
                // The returned element is already in the tree; until the caller sets it, it has no
                // int value to read.
                target = (PanelId) get_store().insert_element_user(PANELIDS$2, i);
                return target;
            }
        }
        
        
        /**
         * Appends and returns a new empty value (as xml) as the last "panelIds" element
         */
        @Override
		public PanelId addNewPanelIds()
        {
            synchronized (monitor())
            {
                check_orphaned();
                PanelId target = null;
                // Appended as the last panelIds and left empty for the caller to fill.
                target = (PanelId) get_store().add_element_user(PANELIDS$2);
                return target;
            }
        }
        
        
        /**
         * Removes the ith "panelIds" element
         */
        @Override
		public void removePanelIds(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later elements shift down by one; removing index 1 from [4, 5, 7] leaves [4, 7].
                get_store().remove_element(PANELIDS$2, i);
            }
        }
    }
}
