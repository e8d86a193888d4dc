/*
 * Bundles the collaborators that commands working on one configuration root need. The constructor
 * rejects null for its six arguments, stores them, and fetches the business clipboard, dirty
 * provider and editing domain from singleton managers keyed by the root element. The tool element
 * ID allocator and the life cycle info provider are built on first request and then reused.
 * clear() nulls most references but keeps the model manager, command information provider and life
 * cycle info provider, so those getters still return objects afterwards.
 */
package com.siemens.fsp.f20.fu20.executor.contexts;

import com.siemens.fsp.f20.fu20.commands.interfaces.LifeCycleInfoProvider;
import com.siemens.fsp.f20.fu20.commands.interfaces.clipboard.BusinessClipboard;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.service.CommandInformationProvider;
import com.siemens.fsp.f20.fu20.configtemplates.ConfigTemplates;
import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.executor.status.clipboard.BusinessClipboardManager;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.modelmanager.adapters.manager.ModelAdapterManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces.DirtyProvider;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.utils.allocation.ToolElementIDAllocator;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.extensions.ExtensionService;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Implementation of the command context
 *
 */
public class CommandContextImpl implements CommandContext
{
	// Extension point providing the life cycle info provider
	private static final String EXTENSION_POINT_LIFE_CYCLE_INFO_PROVIDER = "com.siemens.fsp.f20.fu20.commands.lifeCycleInfoProvider";
	/**
	 * Attribute of each extension element that names the class createExecutableExtension
	 * instantiates.
	 */
	private static final String ATTRIBUTE_CLASS = "class";

	private BDVResourceManager _bdvResourceManager = null; // resource manager for the context
	private BusinessClipboard _businessClipboard = null; // business clipboard for the context
	private ConfigTemplates _configurationTemplates = null; // configuration templates
	private Constraints _constraints = null; // constraints
	/**
	 * Replaced by setDirtyProvider only with non-null values.
	 */
	private DirtyProvider _dirtyProvider = null; // dirty provider for the context
	private EditingDomain _editingDomain = null; // editing domain for the context
	private ModelManager _modelManager = null; // model manager for the context
	private ConfigElement _rootElement = null; // root element
	private ToolElementIDAllocator _toolElementIDAllocator = null; //allocator for toolelementIDs
	/**
	 * Null until getLifeCycleInfoProvider finds a matching extension; the constructor does not set
	 * it.
	 */
	private LifeCycleInfoProvider _lifeCycleInfoProvider = null;

	private CommandInformationProvider _commandInformationProvider;

	/**
	 * Constructor
	 */
	public CommandContextImpl(
			ConfigElement rootElement,
			BDVResourceManager bdvResourceManager,
			ConfigTemplates configurationTemplates,
			Constraints constraints,
			ModelManager modelManager,
			CommandInformationProvider commandInformationProvider
			)
	{
		// Each check throws Eclipse's AssertionFailedException on null, so a context is never
		// built with one of these collaborators missing.
		Assert.isNotNull(rootElement);
		Assert.isNotNull(bdvResourceManager);
		Assert.isNotNull(configurationTemplates);
		Assert.isNotNull(constraints);
		Assert.isNotNull(modelManager);
		Assert.isNotNull(commandInformationProvider);

		// Get root element
		_rootElement = rootElement;

		// Get needed managers
		_bdvResourceManager = bdvResourceManager;
		// Clipboard and editing domain are not passed in but looked up per root element through
		// their managers.
		_businessClipboard = BusinessClipboardManager.getInstance().getBusinessClipboard(rootElement);
		_configurationTemplates = configurationTemplates;
		_constraints = constraints;
		// Comes from the model adapters registered for this root; setDirtyProvider can later
		// override it.
		_dirtyProvider = ModelAdapterManager.getInstance().getModelAdapters(rootElement).getDirtyProvider();
		_editingDomain = EditingDomainManager.getInstance().getEditingDomain(rootElement);
		_modelManager = modelManager;
		_commandInformationProvider = commandInformationProvider;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext#clear()
	 */
	@Override
	public void clear()
	{
		// Model manager, command information provider and life cycle info provider are left
		// untouched here.
		_rootElement = null;
		_bdvResourceManager = null;
		_businessClipboard = null;
		_configurationTemplates = null;
		_constraints = null;
		_dirtyProvider = null;
		_editingDomain = null;
		// After clearing, the next getToolElementIDAllocator call creates a fresh allocator rather
		// than returning null.
		_toolElementIDAllocator = null;
	}

	public BDVResourceManager getBDVResourceManager()
	{
		return _bdvResourceManager;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext#getBusinessClipboard()
	 */
	@Override
	public BusinessClipboard getBusinessClipboard()
	{
		return _businessClipboard;
	}

	public ConfigTemplates getConfigurationTemplates()
	{
		return _configurationTemplates;
	}

	public Constraints getConstraints()
	{
		return _constraints;
	}

	public DirtyProvider getDirtyProvider()
	{
		return _dirtyProvider;
	}

	public EditingDomain getEditingDomain()
	{
		return _editingDomain;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext#getModelManager()
	 */
	@Override
	public ModelManager getModelManager()
	{
		return _modelManager;
	}

	public ConfigElement getRootElement()
	{
		return _rootElement;
	}

	public CommandInformationProvider getCommandInformationProvider()
	{
		return _commandInformationProvider;
	}

	/**
	 * Lazily creates the life cycle info provider from the registered extensions.
	 *
	 * @return the life cycle info provider, or null if none is registered
	 */
	public LifeCycleInfoProvider getLifeCycleInfoProvider()
	{
		// Null means either the first call or that no provider was found earlier, so with no
		// registered provider the extension registry is scanned again on every call.
		if (null == _lifeCycleInfoProvider)
		{
			IConfigurationElement configElems[] = ExtensionService.getInstance().getConfigurationElements(EXTENSION_POINT_LIFE_CYCLE_INFO_PROVIDER);
			// Every element is tried; each one yielding a LifeCycleInfoProvider overwrites the
			// field, so with two matching extensions the later one in the array wins.
			for (IConfigurationElement configElem : configElems)
			{
				try
				{
					Object object = configElem.createExecutableExtension(ATTRIBUTE_CLASS);
					// Objects of other types are ignored and leave the field as it was.
					if (object instanceof LifeCycleInfoProvider)
					{
						_lifeCycleInfoProvider = (LifeCycleInfoProvider) object;
					}
				}
				catch (CoreException ce)
				{
					// The failure is reported and the loop continues with the next extension
					// instead of aborting.
					ExceptionHandlerService.getInstance().handleException(ce);
				}
			}
		}

		return _lifeCycleInfoProvider;
	}

	public ToolElementIDAllocator getToolElementIDAllocator()
	{
		// Created on first use and kept until clear() resets it.
		if(_toolElementIDAllocator == null)
		{
			_toolElementIDAllocator = new ToolElementIDAllocator();
		}

		return _toolElementIDAllocator;
	}

	public void setDirtyProvider(DirtyProvider dirtyProvider)
	{
		// A null argument is ignored, keeping the provider from the constructor or an earlier
		// call.
		if (null != dirtyProvider)
		{
			_dirtyProvider = dirtyProvider;
		}
	}
}
