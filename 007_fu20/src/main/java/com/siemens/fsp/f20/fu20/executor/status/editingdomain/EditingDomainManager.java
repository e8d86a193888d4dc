package com.siemens.fsp.f20.fu20.executor.status.editingdomain;

import com.siemens.fsp.f20.fu20.executor.status.ExecutorStatusService;
import com.siemens.fsp.f20.fu20.modelmanager.adapters.manager.ModelAdapterManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces.AdapterControl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

/**
 * Class for managing the editing domains related to loaded items.
 *
 */
public final class EditingDomainManager {
	
	/** Instance of the singleton itself */
	private static EditingDomainManager _instance = null;
	
	/** Returns the instance of the singleton */
	public static EditingDomainManager getInstance() {
		// Created lazily on first call; the check and assignment are not synchronized, so first
		// use is expected from a single thread.
		if (_instance == null) {
			_instance = new EditingDomainManager();
		}
		return _instance;
	}
	
	/** Map storing current editing domains by root entity */
	private Map<ConfigElement, EditingDomain> _editingDomainCache = new HashMap<ConfigElement, EditingDomain>();
	
	/** Map mapping command stacks with their root elements */
	private Map<CommandStack, ConfigElement> _rootElementCache = new HashMap<CommandStack, ConfigElement>();
	
	/**
	 * Default private constructor.
	 *
	 */
	private EditingDomainManager() {
		//Singleton
	}
	
	/**
	 * This method iterates through this domain editing cache and checks if contains the given root element
	 * @param rootElement the given root element to check
	 * @return the value indicates if is cached with this manager class
	 */
	public boolean containsEditingDomain(ConfigElement rootElement){
		// Lookup only; unlike getEditingDomain this never creates a domain, so it can test for one
		// without side effects.
		return this.getEditingDomainCache().containsKey(rootElement);
	}

	/** dispose the managed resources */
	public void dispose() {
		// Iterates over a copy because dispose(rootElement) removes entries from the cache, which
		// would break iteration over the live key set.
		final Set<ConfigElement> keys = new HashSet<ConfigElement>(getEditingDomainCache().keySet());
		
		for (ConfigElement rootElement : keys) {
			this.dispose(rootElement);
		}
		
		keys.clear();
	}

	/** dispose resources related to the provided root element */
	public void dispose(ConfigElement rootElement) {
		// A root element with no cached domain is ignored, so disposing twice or disposing an
		// unknown element does nothing.
		EditingDomain editingDomain = getEditingDomainCache().get(rootElement);
		
		if (editingDomain != null) {
			CommandStack commandStack = editingDomain.getCommandStack();
			// The listener is removed before the maps are cleared so the stack no longer reports
			// to the status service once it is forgotten here.
			commandStack.removeCommandStackListener(ExecutorStatusService.getInstance());
			
			getEditingDomainCache().remove(rootElement);
			// Both maps are kept in step: every domain in the first map has its command stack as a
			// key in the second, pointing back to the same root element.
			getRootElementCache().remove(commandStack);
		}
	}
	
	/**
	 * Returns an <code>EditingDomain instance assigned to given root element</code>.
	 *
	 * If the editing domain do not exists, needed objects will be created.
	 *
	 * <b>Note</b>: an object of type <code>AdapterFactoryEditingDomain</code> is returned,
	 * whose <code>ToolCommandStack</code> notifies command executions to the
	 * current <code>ExecutorStatusService</code>.
	 *
	 * @param rootElement the given root element
	 *
	 * @return an <code>EditingDomain instance</code>
	 */
	public EditingDomain getEditingDomain(ConfigElement rootElement) {
		EditingDomain editingDomain = getEditingDomainCache().get(rootElement);
		
		if (editingDomain == null) {
			// The command stack is built around the adapters of this root element, so dirty
			// tracking stays per root element.
			AdapterControl adapters = ModelAdapterManager.getInstance().getModelAdapters(rootElement);
			CommandStack commandStack = new ToolCommandStack(adapters);
			// Registered here and removed in dispose, so each managed stack carries exactly one
			// listener registration.
			commandStack.addCommandStackListener(ExecutorStatusService.getInstance());
			
			editingDomain = new AdapterFactoryEditingDomain(
					new ReflectiveItemProviderAdapterFactory(), commandStack);
			
			getEditingDomainCache().put(rootElement, editingDomain);
			getRootElementCache().put(commandStack, rootElement);
		}
		
		return editingDomain;
	}
	
	/**
	 * Return the correspondent root element of an command stack or <code>null</code> if
	 * the provided command stack is not managed.
	 *
	 * @param commandStack the given command stack
	 *
	 * @return the correspondent root element or <code>null</code>
	 */
	public ConfigElement getRootElement(CommandStack commandStack) {
		// Reverse lookup through the second map; yields null for a stack that was never created
		// here or was already disposed.
		return getRootElementCache().get(commandStack);
	}
	
	/** Returns the editing domain cache object */
	private Map<ConfigElement, EditingDomain> getEditingDomainCache() {
		return _editingDomainCache;
	}
	
	/** Returns the root element cache object */
	private Map<CommandStack, ConfigElement> getRootElementCache() {
		return _rootElementCache;
	}
}
