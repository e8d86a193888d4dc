/*
 * Starts the template workflow. It creates a workflow with its own logger strategy and a template
 * mapping dialog that does not block on open. A mapping provider then ties together the workflow,
 * the dialog, the fixed component list, the dialog title and a presentation refresh runnable. The
 * current site, an error handler and the provider are set on the workflow before it starts.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.ui.handlers;

import com.siemens.fsp.f20.fu20.applicationtemplates.ApplicationTemplatesWorkflow;
import com.siemens.fsp.f20.fu20.applicationtemplates.log.ApplicationTemplatesLoggerStrategy;
import com.siemens.fsp.f20.fu20.applicationtemplates.ui.adapters.APTActionLableProvider;
import com.siemens.fsp.f20.fu20.applicationtemplates.ui.dialog.ApplicationTemplatesMappingDialog;
import com.siemens.fsp.f20.fu20.applicationtemplates.ui.mapping.impl.ApplicationTemplatesMappingProviderImpl;
import com.siemens.fsp.f20.fu20.applicationtemplates.ui.plugin.ApplicationTemplatesUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.ui.utils.RefreshPresentationRunnable;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.migration.ui.dialogs.MappingDialog;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.MappingDialogViewComponents;
import com.siemens.fsp.f20.fu20.migration.workflow.BaseErrorHandler;
import com.siemens.fsp.f20.fu20.migration.workflow.MappingProvider;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * 
 *         Application Templates start handler.
 * 
 */
public class ApplicationTemplatesStartHandler extends BaseAbstractHandler {
    
    /**
     * These are the {@code MappingDialogViewComponents} that should be shown in the dialog.
     */
    public static final Collection<MappingDialogViewComponents> APT_DIALOG_COMPONENTS = Collections
            .unmodifiableList(new ArrayList<MappingDialogViewComponents>(Arrays.asList(
                    MappingDialogViewComponents.TEXT_INFO_AREA, MappingDialogViewComponents.PROBLEM_INFO_AREA,
                    MappingDialogViewComponents.FUNCTION_BAR, MappingDialogViewComponents.TREE_SELECTOR,
                    MappingDialogViewComponents.APT_SELECTOR)));
    /**
     * The title string is resolved once, when the class is loaded, and is shared by every
     * execution.
     */
    private static final String DIALOG_TITLE = ApplicationTemplatesUIResourceKeys.APPLICATION_TEMPLATES_DIALOG_TITLE
            .getResourceString();
    
    @Override
    protected void doExecute(ExecutionEvent executionEvent) throws BaseException {
        
        // A new workflow, dialog and provider are built on each execution, so no state carries
        // over between runs.
        ApplicationTemplatesWorkflow workflow = new ApplicationTemplatesWorkflow();
        workflow.setLoggerStrategy(new ApplicationTemplatesLoggerStrategy());
        
        MappingDialog d =
                new ApplicationTemplatesMappingDialog(CoreUIUtils.getWorkbenchWindowShell(),
                        new APTActionLableProvider());
        // Turning off blocking on open means the dialog's open call returns at once instead of
        // waiting for the dialog to close.
        d.setBlockOnOpen(false);
        
        // The provider receives APT_DIALOG_COMPONENTS, which include APT_SELECTOR and
        // TREE_SELECTOR, the two components that ApplicationTemplatesMappingDialog checks before
        // creating its selectors.
        MappingProvider mappingProvider =
                new ApplicationTemplatesMappingProviderImpl(workflow, d, APT_DIALOG_COMPONENTS, DIALOG_TITLE,
                        new RefreshPresentationRunnable(false), null);
        
        workflow.setCurrentSite(ModelHolder.getInstance().getSite());
        workflow.setErrorHandler(new BaseErrorHandler());
        workflow.setMappingProvider(mappingProvider);
        
        // The site, error handler and mapping provider are all set before start is called.
        workflow.start();
    }
    
}
