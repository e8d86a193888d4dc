package com.siemens.fsp.f20.fu20.commands.interfaces.context;

import com.siemens.fsp.f20.fu20.commands.interfaces.LifeCycleInfoProvider;
import com.siemens.fsp.f20.fu20.commands.interfaces.clipboard.BusinessClipboard;
import com.siemens.fsp.f20.fu20.commands.service.CommandInformationProvider;
import com.siemens.fsp.f20.fu20.configtemplates.ConfigTemplates;
import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces.DirtyProvider;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.utils.allocation.ToolElementIDAllocator;

import org.eclipse.emf.edit.domain.EditingDomain;

/*
 * Command context which will be passed to a command for execution
 */
public interface CommandContext {
		
	/**
	 * The getters below give a command its collaborators through this one object rather than
	 * through separate parameters.
	 */
	public BDVResourceManager getBDVResourceManager();
	
	public ConfigElement getRootElement();
	
	/**
	 * EMF editing domain; EMF commands are normally executed on its command stack, which provides
	 * undo and redo.
	 */
	public EditingDomain getEditingDomain();
	
	public ToolElementIDAllocator getToolElementIDAllocator();
	
	public DirtyProvider getDirtyProvider();
	
	public BusinessClipboard getBusinessClipboard();
	
	public ConfigTemplates getConfigurationTemplates();
	
	/**
	 * Same ModelManager type that BusinessClipboard copy and move take as adapter context.
	 */
	public ModelManager getModelManager();
	
	public Constraints getConstraints();
	
	/**
	 * Source of per-type rules, such as whether copy and paste as child is allowed for an
	 * ElementType.
	 */
	public LifeCycleInfoProvider getLifeCycleInfoProvider();
	
	public CommandInformationProvider getCommandInformationProvider();
	
	public void clear();
	
}
