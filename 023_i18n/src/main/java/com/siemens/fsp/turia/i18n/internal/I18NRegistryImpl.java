package com.siemens.fsp.turia.i18n.internal;

import com.siemens.fsp.turia.i18n.I18NRegistry;
import com.siemens.fsp.turia.i18n.core.Context;
import com.siemens.fsp.turia.i18n.core.media.MediaContext;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceManager;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.MediaManager;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Provides a central registry for I18N components.
 * 
 * 
 */
public class I18NRegistryImpl implements I18NRegistry {

	private static final String MANAGER_NULL = "manager==null";
	private static final String NAME_NULL = "name==null";
	private static Log logger =  LogFactory.getLog(I18NRegistryImpl.class);
	
	/**
	 * Created eagerly. Instances made by subclasses have their own registries separate from this
	 * one.
	 */
	protected static final I18NRegistryImpl INSTANCE = new I18NRegistryImpl();
	
	private CountedRegistry<Context> _contextsRegistry =
	    new CountedRegistry<Context>();
	
	protected CountedRegistry<Context> getContextsRegistry()
	{
		return _contextsRegistry;
	}
	
	protected void setContextsRegistry(CountedRegistry<Context> contextsRegistry)
	{
		_contextsRegistry = contextsRegistry;
	}
	
	private CountedRegistry<MediaContext> _mediaContextsRegistry =
	    new CountedRegistry<MediaContext>();
	
	protected CountedRegistry<MediaContext> getMediaContextsRegistry()
	{
		return _mediaContextsRegistry;
	}
	
	protected void setMediaContextsRegistry(CountedRegistry<MediaContext> mediaContextsRegistry)
	{
		_mediaContextsRegistry = mediaContextsRegistry;
	}
	
	private CountedRegistry<ResourceManager> _resourceManagersRegistry =
	    new CountedRegistry<ResourceManager>();
	
	protected CountedRegistry<ResourceManager> getResourceManagersRegistry()
	{
		return _resourceManagersRegistry;
	}
	
	protected void setResourceManagersRegistry(CountedRegistry<ResourceManager> resourceManagersRegistry)
	{
		_resourceManagersRegistry = resourceManagersRegistry;
	}
	
	private CountedRegistry<MediaManager> _mediaManagersRegistry =
	    new CountedRegistry<MediaManager>();

	
	protected CountedRegistry<MediaManager> getMediaManagersRegistry() {

		return _mediaManagersRegistry;
	}

	protected void setMediaManagersRegistry(
                                            CountedRegistry<MediaManager> mediaManagersRegistry) {

		_mediaManagersRegistry = mediaManagersRegistry;
	}

	protected I18NRegistryImpl() {
		// Only the singleton and subclasses create instances
	}
	
	/**
	 * Returns the same object as getInstance, typed as the interface.
	 */
	public static I18NRegistry getRegistry() {
		return INSTANCE;
	}

	/**
	 * Gives access to the singleton registry instance. 
	 * 
	 * @return the singleton instance of I18NRegistryImpl
	 */
	public static I18NRegistryImpl getInstance() 
	{
		return INSTANCE;
	}
	

	/**
	 * Clears the registry instance.
	 */
	public void clearRegistry() {
		// Drops every entry regardless of its counter, so later unregister calls for those names
		// return null.
		getContextsRegistry().removeAll();
		getMediaContextsRegistry().removeAll();
		getResourceManagersRegistry().removeAll();
		getMediaManagersRegistry().removeAll();
	}

	/**
	 * Ties an object to the given contextName.
	 * 
	 * @param name
	 *            the internal name for the <code>Context</code>.
	 * @param context
	 *            the associated object.
	 * 
	 * @return the associated object.
	 */
	public Context registerContext(String name, Context context) {

		// The name is checked here because CountedRegistry.put would otherwise store an entry
		// under a null key that getItem could never find.
		if (name == null) {
			throw new IllegalArgumentException(NAME_NULL);
		}

		if (context == null) {
			throw new IllegalArgumentException("Context==null");
		}
		
		// Logged before put runs, so the message also appears when put throws because the name is
		// already taken by a different object.
		if (logger.isDebugEnabled())
        	logger.debug(String.format(".registerContext: Context named \"%s\" was registered.", name)); 
		else if (logger.isInfoEnabled())
			logger.info(String.format(" Context named \"%s\" was registered.", name));

		// Re-registering an equal context under the same name raises its counter instead of
		// failing.
		return getContextsRegistry().put(name, context);
	}

	public Context registerContext(Context context){

		if (context == null) {
			throw new IllegalArgumentException("Context==null");
		}
	
		// Uses the context's own name; if getName returns null, the two-argument overload throws.
		return registerContext(context.getName(), context);
	}
	
	/**
	 * Retrieves an object by the given contextName. If no object is registered
	 * under the given name, <code>null</code> will be returned.
	 * 
	 * @param name
	 *            contextName of the object to look up.
	 * 
	 * @return the associated object.
	 */
	public Context getContext(String name) {

		// Does not change the counter; use obtainContext when the caller will later unregister.
		return getContextsRegistry().get(name);
	}

	/**
	 * Retrieves an object by the given contextName. If no object is registered
	 * under the given name, <code>null</code> will be returned. If no object
	 * could be found, the counter will not be incremented.
	 * 
	 * @param name
	 *            contextName of the object to look up.
	 * 
	 * @return the associated object.
	 */
	public Context obtainContext(String name) {

		// Each successful obtain raises the counter, so it keeps the entry alive until a matching
		// unregister.
		return getContextsRegistry().obtain(name);
	}

	/**
	 * Unregisters an object from the given contextName.
	 * 
	 * The object will be removed from the list if the registryCounter reaches
	 * the value 0.
	 * 
	 * @param name
	 *            contextName of the object to unregister for.
	 * 
	 * @return the associated object.
	 */
	public Context unregisterContext(String name) {

		// Removes the entry only when its counter drops to 0 or below. The object is returned
		// either way.
		return getContextsRegistry().remove(name);
	}

	/**
	 * Ties an object to the given <code>name</code>.
	 * 
	 * @param name
	 *             the internal name for the <code>MediaContext</code>.
	 * @param context
	 *             the associated object.
	 * 
	 * @return the associated object.
	 */
	public MediaContext registerMediaContext(String name, MediaContext context) {

		// Same rules as registerContext: the name and the object must both be non-null.
		if (name == null) {
			throw new IllegalArgumentException(NAME_NULL);
		}

		if (context == null) {
			throw new IllegalArgumentException("MediaContext==null");
		}	
		
		if (logger.isDebugEnabled())
        	logger.debug(String.format(".registerMediaContext: Media context named \"%s\" was registered.", name)); 
		else if (logger.isInfoEnabled())
			logger.info(String.format(" Media context named \"%s\" was registered.", name));

		// Throws IllegalArgumentException if the name is already bound to an object that is not
		// equal to this one.
		return getMediaContextsRegistry().put(name, context);
	}

	public MediaContext registerMediaContext(MediaContext context){

		if (context == null) {
			throw new IllegalArgumentException("MediaContext==null");
		}
	
		// Registers under the media context's own name; a null name throws.
		return registerMediaContext(context.getName(), context);
	}
	
	/**
	 * Retrieves an object by the given <code>name</code>. If no object is
	 * registered under the given name, <code>null</code> will be returned.
	 * 
	 * @param name
	 *             of the object to look up.
	 * 
	 * @return the associated object.
	 */
	public MediaContext getMediaContext(String name) {

		return getMediaContextsRegistry().get(name);
	}

	/**
	 * Retrieves an object by the given contextName. If no object is registered
	 * under the given name, <code>null</code> will be returned. If no object
	 * could be found, the counter will not be incremented.
	 * 
	 * @param name
	 *             contextName of the object to look up.
	 * 
	 * @return the associated object.
	 */
	public MediaContext obtainMediaContext(String name) {

		return getMediaContextsRegistry().obtain(name);
	}

	/**
	 * Unregisters an object from the given contextName.
	 * 
	 * The object will be removed from the list if the registryCounter reaches
	 * the value 0.
	 * 
	 * @param name
	 *             contextName of the object to unregister for.
	 * 
	 * @return the associated object.
	 */
	public MediaContext unregisterMediaContext(String name) {

		return getMediaContextsRegistry().remove(name);
	}

	/**
	 * Ties an object to the given <code>name</code>.
	 * 
	 * @param name
	 *             the internal name for the object.
	 * @param manager
	 *             the associated object.
	 * 
	 * @return the associated object.
	 */
	public ResourceManager registerResourceManager(
                                                               String name, ResourceManager manager) {

		// Same checks and counting rules as the context registrations, applied to resource
		// managers.
		if (name == null) {
			throw new IllegalArgumentException(NAME_NULL);
		}

		if (manager == null) {
			throw new IllegalArgumentException(MANAGER_NULL);
		}
		
		if (logger.isDebugEnabled())
        	logger.debug(String.format(".registerResourceManager: Resource manager named \"%s\" was registered.", name)); 
		else if (logger.isInfoEnabled())
			logger.info(String.format(" Resource manager named \"%s\" was registered.", name));

		return getResourceManagersRegistry().put(name, manager);
	}
		
	public ResourceManager registerResourceManager(ResourceManager manager){
		if (manager == null) {
			throw new IllegalArgumentException(MANAGER_NULL);
		}
		
		// Registers under the manager's own name; a null name throws.
		return registerResourceManager(manager.getName(), manager);
	}
	
	/**
	 * Retrieves an object by the given <code>name</code>. If no object is
	 * registered under the given name, <code>null</code> will be returned.
	 * 
	 * @param name
	 *             of the object to look up.
	 * 
	 * @return the associated object.
	 */
	public ResourceManager getResourceManager(String name) {

		return getResourceManagersRegistry().get(name);
	}

	/**
	 * Retrieves an object by the given name. If no object is registered
	 * under the given name, <code>null</code> will be returned. If no object
	 * could be found, the counter will not be incremented.
	 * 
	 * @param name
	 *             of the object to look up.
	 * 
	 * @return the associated object.
	 */
	public ResourceManager obtainResourceManager(String name) {

		return getResourceManagersRegistry().obtain(name);
	}

	/**
	 * Unregisters an object from the given name.
	 * 
	 * The object will be removed from the list if the registryCounter reaches
	 * the value 0.
	 * 
	 * @param name
	 *             of the object to unregister for.
	 * 
	 * @return the associated object.
	 */
	public ResourceManager unregisterResourceManager(String name) {

		return getResourceManagersRegistry().remove(name);
	}

	/**
	 * Ties an object to the given <code>name</code>.
	 * 
	 * @param name
	 *             the internal name for the object.
	 * @param manager
	 *             the associated object.
	 * 
	 * @return the associated object.
	 */
	public MediaManager registerMediaManager(String name,
                                                     MediaManager manager) {

		// Media managers follow the same null checks and counted registration as the other three
		// kinds.
		if (name == null) {
			throw new IllegalArgumentException(NAME_NULL);
		}

		if (manager == null) {
			throw new IllegalArgumentException(MANAGER_NULL);
		}
		
		if (logger.isDebugEnabled())
        	logger.debug(new StringBuilder(".registerMediaManager: Media manager named \"").append(name).append("\" was registered.").toString()); 
		else if (logger.isInfoEnabled())
			logger.info(new StringBuilder(" Media manager named \"").append(name).append("\" was registered.").toString());

		return getMediaManagersRegistry().put(name, manager);
	}

	public MediaManager registerMediaManager(MediaManager manager){
	
		if (manager == null) {
			throw new IllegalArgumentException(MANAGER_NULL);
		}
		
		// Registers under the manager's own name; a null name throws.
		return registerMediaManager(manager.getName(), manager);
	}

	/**
	 * Retrieves an object by the given <code>name</code>. If no object is
	 * registered under the given name, <code>null</code> will be returned.
	 * 
	 * @param name
	 *             of the object to look up.
	 * 
	 * @return the associated object.
	 */
	public MediaManager getMediaManager(String name) {

		return getMediaManagersRegistry().get(name);
	}

	/**
	 * Retrieves an object by the given name. If no object is registered
	 * under the given name, <code>null</code> will be returned. If no object
	 * could be found, the counter will not be incremented.
	 * 
	 * @param name
	 *             of the object to look up.
	 * 
	 * @return the associated object.
	 */
	public MediaManager obtainMediaManager(String name) {

		// Raises the counter only when the name is found.
		return getMediaManagersRegistry().obtain(name);
	}

	/**
	 * Unregisters an object from the given name.
	 * 
	 * The object will be removed from the list if the registryCounter reaches
	 * the value 0.
	 * 
	 * @param name
	 *             of the object to unregister for.
	 * 
	 * @return the associated object.
	 */
	public MediaManager unregisterMediaManager(String name) {

		return getMediaManagersRegistry().remove(name);
	}
}
