package com.siemens.fsp.f20.fu20.ui.findandreplace.executors;

import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.ui.findandreplace.commands.factory.AbstractFaRUseCaseFactory;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRParameters;

import org.eclipse.emf.common.command.Command;

/**
 * Executor for FaR replace operation
 *
 */
public class FaRReplaceExecutor extends CommandExecutor{
	
	/**
	 * Find & replace replace guard id
	 */
	private static final String REPLACE_GUARD_ID = "Replace";
	
	/**
	 * List of elements to be modified 
	 */
	private LinkedConfigElementList _elementList = null;
	/**
	 * Replace parameters
	 * 
	 */
	private FaRParameters _parameters = null;
	
	
	/**
	 * Constructor
	 * @param parameters
	 * @param elementsList
	 */
	public FaRReplaceExecutor(FaRParameters parameters, LinkedConfigElementList elementsList) {
		// Commands run against the model's base item, which is taken when the executor is created.
		super(ModelHolder.getInstance().getBaseItem());
		_parameters = parameters;
		// The list is held, not copied, so later changes to it by the caller still apply when the
		// command is built.
		_elementList = elementsList; 
	}
	
	/**
	 * Creates the command performing the replacement.
	 * 
	 * @return Command for final replacement
	 */
	@Override
	protected Command getBaseCommand() throws CommandException {
		// The command is built only when it is needed, using the executor's command context
		// together with the stored parameters and elements.
		return AbstractFaRUseCaseFactory.getFactory().createBaseCommand(getCommandContext(), _parameters, _elementList);
	}
	
	
	/**
	 * @return the name of replace executor which is used as transaction name.
	 */
	@Override
	protected String getDefaultIdentification() {
		return REPLACE_GUARD_ID;
	}

}
