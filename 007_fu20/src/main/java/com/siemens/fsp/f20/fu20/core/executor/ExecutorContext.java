package com.siemens.fsp.f20.fu20.core.executor;

import java.util.Collection;

/**
 * Defines the methods through which a command provides its results, its affected objects, its label and user data.
 */
public interface ExecutorContext {
   /**
    * Returns a collection of the objects that were processed, modified or created by this {@code Executor}.
    * 
    * @return the affected objects; must not be null (an empty {@code Collection} should be provided instead).
    */
   Collection<?> getAffectedObjects();

   /**
    * Retrieves a user-defined data item. If there is no data with the specified key, null is returned.
    * 
    * @param key the key of the data item
    * @return the value of this key; may be null
    */
   Object getData(String key);

   /**
    * A label for referencing the {@code Executor}, e.g. for display by the UI.
    * 
    * @return the label
    */
   String getLabel();

   /**
    * Returns a collection of the objects that make up the result of the {@code Executor}.
    * 
    * @return the results; must not be null (an empty {@code Collection} should be provided instead).
    */
   Collection<?> getResult();

   /**
    * Stores a user-defined data item under the given key.
    * 
    * @param key the key of the data item
    * @param val the value to store
    */
   void setData(String key, Object val);
}
