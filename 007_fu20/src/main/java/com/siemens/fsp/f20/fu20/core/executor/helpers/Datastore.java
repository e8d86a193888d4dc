package com.siemens.fsp.f20.fu20.core.executor.helpers;

import java.util.HashMap;
import java.util.Map;

/**
 * The datastore for setting and retrieving data used for data exchange between
 * client and executor class. It is a key=value object where only strings are used
 * as keys.
 *  
 */
public class Datastore
{
   /**
    * Created lazily on the first access, so a new datastore holds no map until it is used.
    */
   private Map<String, Object> _datastore = null;

   
   /**
    * Retrieves a data map.
    * 
    * @return a data map
    */
   public Map<String, Object> getData()
   {
      // A copy is returned, so changing it does not change the stored entries.
      Map<String, Object> data = new HashMap<String, Object>();
      data.putAll(getDatastore());
      return data;
   }
   
   
   /**
    * Retrieves an object with the given key.
    * 
    * @param key a key string
    * @return the object stored in the datastore
    */
   public Object getData(String key)
   {
      return getDatastore().get(key);
   }

   
   /**
    * Stores the object with the given key.
    * 
    * @param key a key string
    * @param data an object to be stored
    */
   public void setData(String key, Object data)
   {
      // A repeated key overwrites the earlier value; HashMap also accepts null keys and values.
      getDatastore().put(key, data);
   }
   
   
   private Map<String, Object> getDatastore()
   {
      if (_datastore == null)
      {
         _datastore = new HashMap<String, Object>();
      }
      return _datastore;
   }
}
