/*
 * Each run of the command creates a new BDVCheckerSelectorService and asks it to open its selector
 * dialog, so no state is carried from one run to the next.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.ui.actions;

import com.siemens.fsp.f20.fu20.bdvchecker.ui.services.BDVCheckerSelectorService;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * 
 * This class is a handler to do BDV Check.
 *
 */
public class CheckBDVHandler extends BaseAbstractHandler {

	@Override
	protected void doExecute(ExecutionEvent executionEvent) throws BaseException {
		BDVCheckerSelectorService selectorService = new BDVCheckerSelectorService();
		selectorService.openSelectorDialog();
	}

}
