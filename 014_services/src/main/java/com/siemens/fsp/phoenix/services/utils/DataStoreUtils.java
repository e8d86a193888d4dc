/*
 * Maps device properties to data-store keys and reads or writes data-store entries under them. A
 * property's key comes from the value of its key attribute, in the lookup element of its datastore
 * meta-info extension. A property without that key is skipped on write and reads as null.
 */
package com.siemens.fsp.phoenix.services.utils;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.datastore.DataEntry;
import com.siemens.fsp.turia.datastore.DataStoreManager;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoElement;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoExtension;

public class DataStoreUtils
{
   final private static String EXTENSION_NAME = "datastore";

   final private static String ELEMENT_NAME = "lookup";

   final private static String KEY_NAME = "key";

   /**
    * Writes nothing when the property has no data-store key, because createDataEntry then returns
    * null.
    */
   public static void putEntry(String deviceId, Property property, String value) throws BaseException
   {
      DataEntry dataEntry = createDataEntry(deviceId, property, value);
      
      if(dataEntry != null)
      {
         DataStoreManager.getInstance().getDataStore().setData(dataEntry);
      }
   }

   /**
    * Returns null either when the property has no key or when the store holds no entry for that
    * device and key.
    */
   public static String getValue(String deviceId, Property property)
   {
      String value = null;
      String key = getDataStoreKey(property);

      if (key != null)
      {
         DataEntry dataEntry = DataStoreManager.getInstance().getDataStore().getData(deviceId, key);

         if (dataEntry != null)
         {
            value = dataEntry.getValue();
         }
      }

      return value;
   }

   /**
    * Returns null if either the extension or the lookup element is absent, or if the key attribute
    * is missing.
    */
   public static String getDataStoreKey(Property property)
   {
      String key = null;
      MetaInfoExtension metaInfoExtension = property.getMetaInfoExtension(EXTENSION_NAME);

      if (metaInfoExtension != null)
      {
         MetaInfoElement metaInfoElement = metaInfoExtension.getMetaInfoElement(ELEMENT_NAME);

         if (metaInfoElement != null)
         {
            key = metaInfoElement.getValue(KEY_NAME);
         }
      }

      return key;
   }

   /**
    * Returns null rather than an entry without a key; callers must check for this.
    */
   public static DataEntry createDataEntry( String deviceId, Property property, String value)
   {
      String key = getDataStoreKey(property);
      DataEntry dataEntry = null;

      if (key != null)
      {
         dataEntry = new DataEntry(deviceId, key, value);
      }

      return dataEntry;
   }
}
