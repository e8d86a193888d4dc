/*
 * Typed XML bindings for a site configuration upload request: an outer document holds one
 * uploadSiteConfigurationParameters child, and UploadSiteConfigurationParametersImpl holds an
 * ordered, repeatable list of panelIds. Every accessor selects elements by QName and index in the
 * backing store from get_store(). Each accessor except the outer setter first takes monitor() and
 * calls check_orphaned(). Panel ids are exposed as int values converted through SimpleValue, or as
 * PanelId objects through the x-prefixed methods, both acting on the same elements. Bulk setters
 * replace the whole list, while index-based methods read, overwrite, insert or remove single
 * entries.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * Document root whose only modelled content is the uploadSiteConfigurationParameters child at
 * index 0.
 */
public class UploadSiteConfigurationParametersDocumentImpl extends XmlComplexContentImpl implements UploadSiteConfigurationParametersDocument 
{
	private static final long serialVersionUID = 1L;

    public UploadSiteConfigurationParametersDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Selects the parameters child within its namespace.
     */
    private static final QName UPLOADSITECONFIGURATIONPARAMETERS$0 = 
        new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "uploadSiteConfigurationParameters");

    /**
     * Gets the "uploadSiteConfigurationParameters" element
     */
    public UploadSiteConfigurationParameters getUploadSiteConfigurationParameters()
    {
        synchronized (monitor())
        {
            check_orphaned();
            UploadSiteConfigurationParameters target = null;
            // Returns null when the parameters child is absent rather than creating it.
            target = (UploadSiteConfigurationParameters)get_store().find_element_user(UPLOADSITECONFIGURATIONPARAMETERS$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "uploadSiteConfigurationParameters" element
     */
    public void setUploadSiteConfigurationParameters(UploadSiteConfigurationParameters uploadSiteConfigurationParameters)
    {
        // Base-class helper writes the given value into the child at index 0; no lock is taken
        // here.
        generatedSetterHelperImpl(uploadSiteConfigurationParameters, UPLOADSITECONFIGURATIONPARAMETERS$0, 0, (short)1);
    }

    /**
     * Appends and returns a new empty "uploadSiteConfigurationParameters" element
     */
    public UploadSiteConfigurationParameters addNewUploadSiteConfigurationParameters()
    {
        synchronized (monitor())
        {
            check_orphaned();
            UploadSiteConfigurationParameters target = null;
            // Appends a new empty parameters element on each call.
            target = (UploadSiteConfigurationParameters)get_store().add_element_user(UPLOADSITECONFIGURATIONPARAMETERS$0);
            return target;
        }
    }
    
    /**
	 * An XML uploadSiteConfigurationParameters element.
	 *
	 * This is a complex type.
	 */
	public static class UploadSiteConfigurationParametersImpl extends XmlComplexContentImpl implements UploadSiteConfigurationParameters {
		
		private static final long serialVersionUID = 1L;
		
		public UploadSiteConfigurationParametersImpl(SchemaType sType)
		{
			super(sType);
		}

		/**
		 * Lookup key for the panel ids; all indexes below count only elements with this name.
		 */
		private static final QName PANELIDS$0 = 
			new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "panelIds");

		/**
		 * Gets array of all "panelIds" elements
		 */
		
		public int[] getPanelIdsArray()
		{
			synchronized (monitor())
			{
				check_orphaned();
				java.util.List targetList = new java.util.ArrayList();
				// Collects all panel id elements in order, and each is converted to int; no
				// elements gives an empty array.
				get_store().find_all_element_users(PANELIDS$0, targetList);
				int[] result = new int[targetList.size()];
				for (int i = 0, len = targetList.size() ; i < len ; i++)
					result[i] = ((SimpleValue)targetList.get(i)).getIntValue();
				return result;
			}
		}

		/**
		 * Gets ith "panelIds" element
		 */
		
		public int getPanelIdsArray(int i)
		{
			synchronized (monitor())
			{
				check_orphaned();
				SimpleValue target = null;
				// Null means i is past the end, turned into IndexOutOfBoundsException; with three
				// ids, i = 3 throws.
				target = (SimpleValue)get_store().find_element_user(PANELIDS$0, i);
				if (target == null)
				{
					throw new IndexOutOfBoundsException();
				}
				return target.getIntValue();
			}
		}

		/**
		 * Gets (as xml) array of all "panelIds" elements
		 */
		
		public PanelId[] xgetPanelIdsArray()
		{
			synchronized (monitor())
			{
				check_orphaned();
				java.util.List targetList = new java.util.ArrayList();
				get_store().find_all_element_users(PANELIDS$0, targetList);
				// Pre-sized array is filled in place by toArray.
				PanelId[] result = new PanelId[targetList.size()];
				targetList.toArray(result);
				return result;
			}
		}

		/**
		 * Gets (as xml) ith "panelIds" element
		 */
		
		public PanelId xgetPanelIdsArray(int i)
		{
			synchronized (monitor())
			{
				check_orphaned();
				PanelId target = null;
				target = (PanelId)get_store().find_element_user(PANELIDS$0, i);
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
		public int sizeOfPanelIdsArray()
		{
			synchronized (monitor())
			{
				check_orphaned();
				// Counts the panel id elements; this is the exclusive upper bound for the
				// index-based getters and setters.
				return get_store().count_elements(PANELIDS$0);
			}
		}

		/**
		 * Sets array of all "panelIds" element
		 */
		
		public void setPanelIdsArray(int[] panelIdsArray)
		{
			synchronized (monitor())
			{
				check_orphaned();
				// Replaces the entire panel id list with the array's values, in array order.
				arraySetterHelper(panelIdsArray, PANELIDS$0);
			}
		}

		/**
		 * Sets ith "panelIds" element
		 */
		
		public void setPanelIdsArray(int i, int panelIds)
		{
			synchronized (monitor())
			{
				check_orphaned();
				SimpleValue target = null;
				// Overwrites only an existing entry and never appends, so i must be below
				// sizeOfPanelIdsArray().
				target = (SimpleValue)get_store().find_element_user(PANELIDS$0, i);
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
		public void xsetPanelIdsArray(PanelId[] panelIdsArray)
		{
			synchronized (monitor())
			{
				check_orphaned();
				// Same full replacement as the int version, taking PanelId objects.
				arraySetterHelper(panelIdsArray, PANELIDS$0);
			}
		}

		/**
		 * Sets (as xml) ith "panelIds" element
		 */
		public void xsetPanelIdsArray(int i, PanelId panelIds)
		{
			synchronized (monitor())
			{
				check_orphaned();
				PanelId target = null;
				// The stored element at i takes the argument's value; an out-of-range i throws
				// instead of adding.
				target = (PanelId)get_store().find_element_user(PANELIDS$0, i);
				if (target == null)
				{
					throw new IndexOutOfBoundsException();
				}
				target.set(panelIds);
			}
		}

		/**
		 * Inserts the value as the ith "panelIds" element
		 */
		public void insertPanelIds(int i, int panelIds)
		{
			synchronized (monitor())
			{
				check_orphaned();
				// Inserts at i and shifts later entries: with [4, 7], inserting 5 at 1 gives [4,
				// 5, 7].
				SimpleValue target = 
					(SimpleValue)get_store().insert_element_user(PANELIDS$0, i);
				target.setIntValue(panelIds);
			}
		}

		/**
		 * Appends the value as the last "panelIds" element
		 */
		public void addPanelIds(int panelIds)
		{
			synchronized (monitor())
			{
				check_orphaned();
				SimpleValue target = null;
				// Always appends after the last panel id.
				target = (SimpleValue)get_store().add_element_user(PANELIDS$0);
				target.setIntValue(panelIds);
			}
		}

		/**
		 * Inserts and returns a new empty value (as xml) as the ith "panelIds" element
		 */
		public PanelId insertNewPanelIds(int i)
		{
			synchronized (monitor())
			{
				check_orphaned();
				PanelId target = null;
				// Inserts an empty PanelId at i for the caller to fill in.
				target = (PanelId)get_store().insert_element_user(PANELIDS$0, i);
				return target;
			}
		}

		/**
		 * Appends and returns a new empty value (as xml) as the last "panelIds" element
		 */
		public PanelId addNewPanelIds()
		{
			synchronized (monitor())
			{
				check_orphaned();
				PanelId target = null;
				target = (PanelId)get_store().add_element_user(PANELIDS$0);
				return target;
			}
		}

		/**
		 * Removes the ith "panelIds" element
		 */
		public void removePanelIds(int i)
		{
			synchronized (monitor())
			{
				check_orphaned();
				// Removes the entry at i; later entries move down by one position.
				get_store().remove_element(PANELIDS$0, i);
			}
		}
	}
}
