/*
 * Wraps a document whose root element, downloadSiteConfigurationParameters, holds a repeating list
 * of integer panelIds children kept in the XmlBeans store. The outer class gets, sets or appends
 * that root. The nested DownloadSiteConfigurationParametersImpl exposes the list two ways, as
 * plain ints and as typed PanelId values, with whole-array, by-index, insert, append and remove
 * operations. Indexed reads and writes throw IndexOutOfBoundsException when no element sits at the
 * index, while insert and append create new elements. Each list operation holds the object's
 * monitor and checks the object is still attached before using the store.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationParametersDocument;
import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML downloadSiteConfigurationParameters.
 *
 * This is a complex type.
 */
public class DownloadSiteConfigurationParametersDocumentImpl extends XmlComplexContentImpl
								implements DownloadSiteConfigurationParametersDocument
{
	private static final long serialVersionUID = 1L;

	public DownloadSiteConfigurationParametersDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Qualified name of the root element; every root lookup and append uses it.
     */
    private static final QName DOWNLOADSITECONFIGURATIONPARAMETERS$0 = 
        new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "downloadSiteConfigurationParameters");

    

    public DownloadSiteConfigurationParametersDocument.
    			DownloadSiteConfigurationParameters getDownloadSiteConfigurationParameters()
    {
        synchronized (monitor())
        {
            check_orphaned();
            DownloadSiteConfigurationParametersDocument.DownloadSiteConfigurationParameters target = null;
            // Returns the first root element, or null when none exists yet.
            target = (DownloadSiteConfigurationParametersDocument.DownloadSiteConfigurationParameters)get_store().find_element_user(DOWNLOADSITECONFIGURATIONPARAMETERS$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

 

    public void setDownloadSiteConfigurationParameters(
    		DownloadSiteConfigurationParametersDocument.DownloadSiteConfigurationParameters downloadSiteConfigurationParameters)
    {
        // The singleton setter kind sets the element at index 0 and creates it when missing, so
        // this never adds a second root.
        generatedSetterHelperImpl(downloadSiteConfigurationParameters, DOWNLOADSITECONFIGURATIONPARAMETERS$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

  

    public DownloadSiteConfigurationParametersDocument.
    				DownloadSiteConfigurationParameters addNewDownloadSiteConfigurationParameters()
    {
        synchronized (monitor())
        {
            check_orphaned();
            DownloadSiteConfigurationParametersDocument.DownloadSiteConfigurationParameters target = null;
            // Appends a fresh, empty root element and hands it back to be filled; it does not
            // check for an existing one.
            target = (DownloadSiteConfigurationParametersDocument.DownloadSiteConfigurationParameters)get_store().add_element_user(DOWNLOADSITECONFIGURATIONPARAMETERS$0);
            return target;
        }
    }

    /**
     * An XML downloadSiteConfigurationParameters.
     *
     * This is a complex type.
     */
    public static class DownloadSiteConfigurationParametersImpl extends XmlComplexContentImpl
    							implements DownloadSiteConfigurationParametersDocument.DownloadSiteConfigurationParameters
    {
		private static final long serialVersionUID = 1L;

		public DownloadSiteConfigurationParametersImpl(SchemaType sType)
        {
            super(sType);
        }

        /**
         * Qualified name of the repeating panelIds child; every list method finds, counts, inserts
         * or removes elements by this name.
         */
        private static final QName PANELIDS$0 = 
            new QName("http://siemens.com/fsp/f20/fu20/services/test/iface/handlers/xml", "panelIds");

        @Override
        public int[] getPanelIdsArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                List targetList = new ArrayList();
                // Collects all panelIds children in document order into targetList, whose size
                // fixes the length of the returned array.
                get_store().find_all_element_users(PANELIDS$0, targetList);
                int[] result = new int[targetList.size()];
                // Converts each stored value to int: children holding 3 and 7 give {3, 7}, and no
                // children give an empty array, never null.
                for (int i = 0, len = targetList.size() ; i < len ; i++)
                    result[i] = ((SimpleValue)targetList.get(i)).getIntValue();
                return result;
            }
        }

   

        @Override
        public int getPanelIdsArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // A missing element at index i means i is past the end (for example i = 2 with two
                // children), reported by exception rather than by returning a value.
                target = (SimpleValue)get_store().find_element_user(PANELIDS$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target.getIntValue();
            }
        }

     
        @Override
        public PanelId[] xgetPanelIdsArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                List targetList = new ArrayList();
                get_store().find_all_element_users(PANELIDS$0, targetList);
                PanelId[] result = new PanelId[targetList.size()];
                // The store's element objects fill the typed array, so changing a returned PanelId
                // changes the document, while the int array above holds plain values.
                targetList.toArray(result);
                return result;
            }
        }

      

        @Override
        public PanelId xgetPanelIdsArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                PanelId target = null;
                // Typed counterpart of the indexed int read, with the same out-of-range rule.
                target = (PanelId)get_store().find_element_user(PANELIDS$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }

      

        @Override
        public int sizeOfPanelIdsArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts children in the store; valid indexes for the indexed get and set methods
                // run from 0 to this count minus one.
                return get_store().count_elements(PANELIDS$0);
            }
        }

   

        @Override
        public void setPanelIdsArray(int[] panelIdsArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Replaces the whole list with the given values, so afterwards the child count
                // equals the array length.
                arraySetterHelper(panelIdsArray, PANELIDS$0);
            }
        }

   
        @Override
        public void setPanelIdsArray(int i, int panelIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Overwrites an existing element only; unlike insert or add it never grows the
                // list, so i must be below sizeOfPanelIdsArray.
                target = (SimpleValue)get_store().find_element_user(PANELIDS$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.setIntValue(panelIds);
            }
        }

      
        @Override
        public void xsetPanelIdsArray(PanelId[] panelIdsArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Typed form of the whole-list replacement.
                arraySetterHelper(panelIdsArray, PANELIDS$0);
            }
        }

       
        @Override
        public void xsetPanelIdsArray(int i, PanelId panelIds)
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
                // Gives the element at index i the content of panelIds.
                target.set(panelIds);
            }
        }

     
        @Override
        public void insertPanelIds(int i, int panelIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Inserts a new element before position i and shifts later ones up: with children
                // 3, 7, insertPanelIds(1, 5) gives 3, 5, 7.
                SimpleValue target = (SimpleValue)get_store().insert_element_user(PANELIDS$0, i);
                target.setIntValue(panelIds);
            }
        }

  
        @Override
        public void addPanelIds(int panelIds)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Appends at the end: with children 3, 7, addPanelIds(9) gives 3, 7, 9.
                target = (SimpleValue)get_store().add_element_user(PANELIDS$0);
                target.setIntValue(panelIds);
            }
        }

 
        @Override
        public PanelId insertNewPanelIds(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                PanelId target = null;
                // Inserts an empty typed element at i and returns it, leaving its value for the
                // caller to set.
                target = (PanelId)get_store().insert_element_user(PANELIDS$0, i);
                return target;
            }
        }

  
        @Override
        public PanelId addNewPanelIds()
        {
            synchronized (monitor())
            {
                check_orphaned();
                PanelId target = null;
                // Appends an empty typed element after the last one and returns it unset.
                target = (PanelId)get_store().add_element_user(PANELIDS$0);
                return target;
            }
        }

    
        @Override
        public void removePanelIds(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the element at i and shifts later elements down by one, so removing
                // index 0 from 3, 5, 7 leaves 5, 7.
                get_store().remove_element(PANELIDS$0, i);
            }
        }
    }
}
