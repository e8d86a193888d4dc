package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.ChangeSitePropertiesUseCaseUtils;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * Changes site info attributes, but only when at least one given value differs from the current
 * one.
 */
public class ChangeSiteProperties extends CommandExecutor
{
	private static final String CHANGE_SITE_PROPERTIES_GUARD_ID = "ChangeSiteProperties";

	private Map<String, Object> _siteProperties;

	/**
	 * Constructor
	 * 
	 * @param item the item associated to the command
	 * @param siteProperties containing site info attributes and their new values
	 */
	public ChangeSiteProperties(BaseItem item, Map<String, Object> siteProperties)
	{
		super(item);

		// Check for invalid situations like to many properties
		ChangeSitePropertiesUseCaseUtils.checkParameters(siteProperties);

		_siteProperties = siteProperties;
	}

	/**
	 * Wraps the base transaction so that unchanged values skip the command entirely.
	 */
	@Override
	public void transactionPerform() throws ExecutorException
	{

		try
		{
			// Get site info
			ConfigElement siteInfoElem = SiteElementUtils.getSiteInfoElement(getItem().getRootElement());

			// The comparison uses only the keys being changed, so other site info attributes do
			// not affect the check.
			Map<String, Object> currentProperties = new HashMap<String, Object>();

			for (String propertyName : _siteProperties.keySet())
			{
				// A missing attribute maps to whatever get returns, so equal null values count as
				// unchanged.
				currentProperties.put(propertyName, siteInfoElem.get(propertyName));
			}

			// Only execute the command if the new properties differ from the current ones
			if (!currentProperties.equals(_siteProperties))
			{
				super.transactionPerform();
			}
		}
		finally
		{
			// The command context is released even when nothing was executed or an exception was
			// thrown.
			releaseCommandContext();
		}
	}

	@Override
	protected Command getBaseCommand() throws CommandException
	{
		// Get site info
		ConfigElement siteInfoElem = SiteElementUtils.getSiteInfoElement(getItem().getRootElement());

		// The site info element is looked up again here, as the base command is built separately
		// from the comparison.
		return AbstractCoreUseCaseFactory.getFactory().getChangeSitePropertiesUseCaseFactory().createBaseCommand(siteInfoElem, _siteProperties, getLogContainer(), getCommandContext());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.f20.fu20.core.executor.Executor#getDefaultIdentification()
	 */
	protected String getDefaultIdentification()
	{
		return CHANGE_SITE_PROPERTIES_GUARD_ID;
	}
}
