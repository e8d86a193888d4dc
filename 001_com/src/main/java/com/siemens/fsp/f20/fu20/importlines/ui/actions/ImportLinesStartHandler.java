package com.siemens.fsp.f20.fu20.importlines.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.common.ui.sp.ShowLogRunnable;
import com.siemens.fsp.f20.fu20.common.ui.utils.RefreshPresentationRunnable;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.importlines.log.ImportLinesLoggerStrategy;
import com.siemens.fsp.f20.fu20.importlines.ui.adapters.ImportLinesActionLableProvider;
import com.siemens.fsp.f20.fu20.importlines.ui.mapping.impl.ImportLinesMappingProviderImpl;
import com.siemens.fsp.f20.fu20.importlines.ui.mapping.impl.URLProviderImpl;
import com.siemens.fsp.f20.fu20.importlines.ui.plugin.ImportLinesUIResourceKeys;
import com.siemens.fsp.f20.fu20.importlines.workflow.ImportLinesWorkflow;
import com.siemens.fsp.f20.fu20.migration.ui.dialogs.MappingDialog;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.MappingDialogViewComponents;
import com.siemens.fsp.f20.fu20.migration.workflow.BaseErrorHandler;
import com.siemens.fsp.f20.fu20.migration.workflow.MappingProvider;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * Handler for Migration: Start Migration.
 */
public class ImportLinesStartHandler extends BaseAbstractHandler {

    /**
     * The base handler is given a ForceEndOfEditingEffect instance for every execution of this
     * command.
     */
    public ImportLinesStartHandler() {
        super(new ForceEndOfEditingEffect());
    }

    /**
     * The four dialog areas are copied into an ArrayList and wrapped unmodifiable, so callers that
     * read this public constant cannot change it.
     */
    public final static Collection<MappingDialogViewComponents> MAPPING_DIALOG_COMPONENTS =
        Collections.unmodifiableList(new ArrayList<MappingDialogViewComponents>(Arrays.asList(
            MappingDialogViewComponents.DATA_INFO_AREA,
            MappingDialogViewComponents.PROBLEM_INFO_AREA,
            MappingDialogViewComponents.FUNCTION_BAR,
            MappingDialogViewComponents.TREE_SELECTOR)));
    
    /**
     * The title is resolved once, when the class is initialized, and is not looked up again on
     * each execution.
     */
    private final static String DIALOG_TITLE = ImportLinesUIResourceKeys.MIGRATION_DIALOG_TITLE.getResourceString();

    @Override
    protected void doExecute(final ExecutionEvent event) throws ToolBaseException {
        final ImportLinesWorkflow workflow = new ImportLinesWorkflow();

        // The same logger strategy instance goes to the workflow and to the ShowLogRunnable below,
        // so the problems view is built on the strategy this run logs through.
        final ImportLinesLoggerStrategy loggerStrategy = new ImportLinesLoggerStrategy();
        workflow.setLoggerStrategy(loggerStrategy);

        final MappingDialog dialog = new MappingDialog(CoreUIUtils.getWorkbenchWindowShell(), new ImportLinesActionLableProvider());
        // With block-on-open set to false, a JFace window's open returns at once instead of
        // running an event loop until it closes, so the workflow keeps control while the dialog is
        // shown.
        dialog.setBlockOnOpen(false);

        // The provider ties together the workflow, the dialog, the fixed component set and title,
        // a presentation refresh runnable, and the log runnable that shares the strategy above.
        final MappingProvider mappingProvider =
            new ImportLinesMappingProviderImpl(workflow, dialog, MAPPING_DIALOG_COMPONENTS, DIALOG_TITLE, new RefreshPresentationRunnable(true),
                new ShowLogRunnable(ImportLinesUIResourceKeys.SHOW_MIGRATION_PROBLEMS_DIALOG_TITLE_TEXT.
                getResourceString(), loggerStrategy));

        workflow.setURLProvider(new URLProviderImpl());

        // The site is passed as it is, with no null check here, unlike FinishMigrationHandler.
        workflow.setCurrentSite(ModelHolder.getInstance().getSite());
        workflow.setErrorHandler(new BaseErrorHandler());
        // Every collaborator is set before start or startIntermediate is called, so the workflow
        // begins fully configured.
        workflow.setMappingProvider(mappingProvider);

        // Only engineering mode offers the intermediate-site choice; in every other mode the
        // normal start runs.
        if (AuthorizationUtils.isInEngineeringMode()) {
            final boolean useIntermediateSite = UserInteractionDialog.question(
                ImportLinesUIResourceKeys.MIGRATION_INTERMEDIATE_TITLE.getResourceString(),
                ImportLinesUIResourceKeys.MIGRATION_INTERMEDIATE_TEXT.getResourceString());

            if (useIntermediateSite) {
                workflow.startIntermediate();
                // The return keeps start from also running after startIntermediate.
                return;
            }
        }
        workflow.start();
    }
}
