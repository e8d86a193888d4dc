/*
 * Saves the GMD tree view that is currently active by calling its doSave with a no-op progress
 * monitor; when no such view is found, the command does nothing.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.actions;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GmdModelUtils;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.perspectives.GMDTreeView;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Save GMD handler.
 */
public class SaveGMDHandler extends BaseAbstractHandler {

    @Override
    protected void doExecute(ExecutionEvent executionEvent) throws ToolBaseException {
        GMDTreeView view = GmdModelUtils.getActiveGMDTreeView();

        if (view != null) {
            view.doSave(new NullProgressMonitor());
        }
    }

}
