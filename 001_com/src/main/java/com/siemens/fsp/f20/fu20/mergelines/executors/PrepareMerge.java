package com.siemens.fsp.f20.fu20.mergelines.executors;

import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.mergelines.commands.factory.AbstractPrepareMergeUseCaseFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

/**
 * An executor to prepare the merge of lines.  
 */
public class PrepareMerge extends CommandExecutor
{
	/**
	 * Guard ID identifying the prepare merge operation.
	 */
	private static final String PREPARE_MERGE_GUARD_ID = "PrepareMerge"; //$NON-NLS-1$

	/** 
	 * A collection of affected configuration lines.
	 */
	private final Collection<ConfigElement> _lines;

	/** 
	 * 
	 * Creates a PrepareMerge based on a BaseItem.
	 * 
	 * @param baseItem
	 *            Item where the command shall be executed. 
	 * @param lines
	 *            A collection of affected configuration lines.
	 */
	public PrepareMerge(BaseItem baseItem, Collection<ConfigElement> lines)
	{
		// The line collection is kept by reference, not copied. Changes the caller makes before
		// the command is built are seen by the command.
		super(baseItem);
		_lines = lines;
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected Command getBaseCommand() throws CommandException
	{
		// The factory builds the command from the lines and the current command context.
		return AbstractPrepareMergeUseCaseFactory.getFactory().createBaseCommand(_lines,
				getCommandContext());
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected String getDefaultIdentification() 
	{
		return PREPARE_MERGE_GUARD_ID;
	}

}
