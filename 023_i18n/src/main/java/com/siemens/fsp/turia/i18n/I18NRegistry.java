package com.siemens.fsp.turia.i18n;

import com.siemens.fsp.turia.i18n.core.Context;
import com.siemens.fsp.turia.i18n.core.media.MediaContext;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceManager;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.MediaManager;

/**
 * Registry interface.
 */
public interface I18NRegistry
{

   /**
    * Find and return the {@link Context} instance whose name is given.
    * 
    * @param name The name of {@link Context} instance to return.
    * @return The {@link Context} instance,or {@code null} if there is no such instance.
    */
   Context getContext(String name);

   /**
    * Tries to get the {@link Context} instance from the Registry. If it is not available, creates a fallback instance.
    * 
    * @param name The name of {@link Context} instance to return.
    * @return The {@link Context} instance or a fallback instance if there are no "real" ones.
    */
   Context obtainContext(String name);

   /**
    * Register a {@link Context} instance with the same name as it has been set in the context instance. If the given
    * context is {@code null} the return value is not defined.
    * 
    * @param context The context instance to be registered.
    * @return The current registered {@link Context}.
    * @see Context#getName()
    */
   Context registerContext(Context context);

   /**
    * Replaces the actually registered {@link Context} instance with given name by another one.
    * 
    * @param name The name of the {@link Context} to be registered.
    * @param context The {@link Context} that will be registered.
    * @return The current registered {@link Context}
    */
   Context registerContext(String name, Context context);

   /**
    * Unregister the {@link Context} instance with the given name.
    * 
    * @param name The name of the {@link Context} to be unregistered.
    * @return The instance that has been unregistered.
    */
   Context unregisterContext(String name);

   /**
    * Find and return the {@link MediaContext} instance whose name is given.
    * 
    * @param name The name of {@link MediaContext} instance to return.
    * @return The {@link MediaContext} instance, or {@code null} if there is no such instance.
    */
   MediaContext getMediaContext(String name);

   /**
    * Tries to get the {@link MediaContext} instance from the Registry. If it is not available, creates a fallback
    * instance.
    * 
    * @param name The name of {@link MediaContext} instance to return.
    * @return The {@link MediaContext} instance or a fallback instance if there are no "real" ones.
    */
   MediaContext obtainMediaContext(String name);

   /**
    * Register a {@link MediaContext} instance with the same name as it has been set in the context instance. If the
    * given context is {@code null} the return value is not defined.
    * 
    * @param mediaContext The context instance to be registered.
    * @return The current registered {@link MediaContext}.
    * @see Context#getName()
    */
   MediaContext registerMediaContext(MediaContext mediaContext);

   /**
    * Replaces the actually registered {@link MediaContext} instance with given name by another one.
    * 
    * @param name The name of the {@link MediaContext} to be registered.
    * @param mediaContext The {@link MediaContext} that will be registered.
    * @return The current registered {@link MediaContext}
    */
   MediaContext registerMediaContext(String name, MediaContext mediaContext);

   /**
    * Unregister the {@link MediaContext} instance with the given name.
    * 
    * @param name The name of the {@link MediaContext} to be unregistered.
    * @return The instance that has been unregistered.
    */
   MediaContext unregisterMediaContext(String name);

   /**
    * Find and return the {@link ResourceManager} instance whose name is given.
    * 
    * @param name The name of {@link ResourceManager} instance to return.
    * @return The {@link ResourceManager} instance, or {@code null} if there is no such instance.
    */
   ResourceManager getResourceManager(String name);

   /**
    * Tries to get the {@link ResourceManager} instance from the Registry. If it is not available, creates a fallback
    * instance.
    * 
    * @param name The name of {@link ResourceManager} instance to return.
    * @return The {@link ResourceManager} instance or a fallback instance if there are no "real" ones.
    */
   ResourceManager obtainResourceManager(String name);

   /**
    * Register a {@link ResourceManager} instance.
    * 
    * @param resourceManager The resource manager instance to be registered.
    * @return The current registered {@link ResourceManager}.
    */
   ResourceManager registerResourceManager(ResourceManager resourceManager);

   /**
    * Replaces the actually registered {@link ResourceManager} instance with given name by another one.
    * 
    * @param name The name of the {@link ResourceManager} to be registered.
    * @param resourceManager The {@link ResourceManager} that will be registered.
    * @return The current registered {@link ResourceManager}
    */
   ResourceManager registerResourceManager(String name, ResourceManager resourceManager);

   /**
    * Unregister the {@link ResourceManager} instance with the given name.
    * 
    * @param name The name of the {@link ResourceManager} to be unregistered.
    * @return The instance that has been unregistered.
    */
   ResourceManager unregisterResourceManager(String name);

   /**
    * Find and return the {@link MediaManager} instance whose name is given.
    * 
    * @param name The name of {@link MediaManager} instance to return.
    * @return The {@link MediaManager} instance, or {@code null} if there is no such instance.
    */
   MediaManager getMediaManager(String name);

   /**
    * Tries to get the {@link MediaManager} instance from the Registry. If it is not available, creates a fallback
    * instance.
    * 
    * @param name The name of {@link MediaManager} instance to return.
    * @return The {@link MediaManager} instance or a fallback instance if there are no "real" ones.
    */
   MediaManager obtainMediaManager(String name);

   /**
    * Register a {@link MediaManager} instance with the same name as it has been set in the mediaManager instance. If
    * the given mediaManager is {@code null} the return value is not defined.
    * 
    * @param mediaManager The MediaManager instance to be registered.
    * @return The current registered {@link MediaManager}.
    */
   MediaManager registerMediaManager(MediaManager mediaManager);

   /**
    * Replaces the actually registered {@link MediaManager} instance with given name by another one.
    * 
    * @param name The name of the {@link MediaManager} to be registered.
    * @param mediaManager The {@link MediaManager} that will be registered.
    * @return The current registered {@link MediaManager}
    */
   MediaManager registerMediaManager(String name, MediaManager mediaManager);

   /**
    * Unregister the {@link MediaManager} instance with the given name.
    * 
    * @param name The name of the {@link MediaManager} to be unregistered.
    * @return The instance that has been unregistered.
    */
   MediaManager unregisterMediaManager(String name);

}
