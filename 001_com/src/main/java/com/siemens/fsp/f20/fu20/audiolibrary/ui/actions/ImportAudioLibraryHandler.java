/*
 * Runs a two-stage asynchronous flow for the site held in ModelHolder. A retrieval executor first
 * yields the site version and the candidate libraries. If none come back, an information message
 * shows the version. Otherwise the libraries become rows of a selection dialog; the chosen file
 * goes to a second executor supplied by the subclass. That executor fills a shared problem list,
 * which is shown after it finishes. Subclasses supply only that executor and the dialog texts.
 */
package com.siemens.fsp.f20.fu20.audiolibrary.ui.actions;

import com.siemens.fsp.f20.fu20.audiolibrary.base.AudioLibraryInformation;
import com.siemens.fsp.f20.fu20.audiolibrary.executors.factory.AbstractAudioLibraryExecutorFactory;
import com.siemens.fsp.f20.fu20.audiolibrary.ui.base.AudioLibraryCreationDate;
import com.siemens.fsp.f20.fu20.audiolibrary.ui.base.AudioLibraryDetails;
import com.siemens.fsp.f20.fu20.audiolibrary.ui.base.AudioLibraryDetailsType;
import com.siemens.fsp.f20.fu20.audiolibrary.ui.dialogs.AttachAudioLibraryDialog;
import com.siemens.fsp.f20.fu20.audiolibrary.ui.plugin.AudioLibraryUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.ui.sp.ListBasedController;
import com.siemens.fsp.f20.fu20.common.ui.sp.ShowProblemsController;
import com.siemens.fsp.f20.fu20.common.ui.sp.dialogs.ShowProblemsDialogNG;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.Datastore;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.sp.LabelTextProvider;
import com.siemens.fsp.f20.fu20.services.presentation.sp.usecases.ListBasedModelBuilder;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IStatus;

/**
 * Base handler to import an existing audio library to the selected site. The available audio libraries are retrieved
 * first and listed to the user. After selecting the desired file the import action is executed on the site.
 */
public abstract class ImportAudioLibraryHandler extends BaseAbstractHandler {

    /**
     * Placeholder key filled into the no-compatible-libraries message with the site version.
     */
    private static final String METADATA_VERSION = "METADATA_VERSION";

    @Override
    protected void doExecute(ExecutionEvent executionEvent) throws ToolBaseException {
        // The same item is captured by the callback and later passed to the import executor, so
        // both stages act on the site that was current when the command ran.
        final BaseItem item = ModelHolder.getInstance().getBaseItem();
        final Executor retrievalExecutor =
            AbstractAudioLibraryExecutorFactory.getFactory().getAudioLibraryRetrieval(item);

        // The callback ignores executionStatus and reads the retrieval result directly.
        UIUtils.asyncPerformMonitoredExecutor(retrievalExecutor, new PostWorkRunnable() {

            @Override
            public void runEffects(IStatus postExecuteStatus) {}

            @Override
            public void run(IStatus executionStatus) {
                try {
                    final Iterator<?> resultIterator = retrievalExecutor.getResult().iterator();
                    // The retrieval result must yield the site Version first and the library list
                    // second; both casts depend on that order.
                    Version siteVersion = (Version) resultIterator.next();
                    @SuppressWarnings("unchecked")
                    final List<AudioLibraryInformation> audioLibraryInformation =
                        (List<AudioLibraryInformation>) resultIterator.next();

                    // A null list is treated the same as an empty one; either way no selection
                    // dialog opens.
                    if (audioLibraryInformation == null || audioLibraryInformation.isEmpty()) {
                        Map<String, String> params = new HashMap<>();
                        // String.valueOf turns a null version into the text "null" rather than
                        // failing.
                        params.put(METADATA_VERSION, String.valueOf(siteVersion));

                        UserInteractionDialog
                            .openInformation(AudioLibraryUIResourceKeys.DIALOGS_NO_COMPATIBLE_LIBRARIES_FOUND
                                .getResourceString(params));
                    } else {
                        final File selectedAudioLibrary = getSelectedAudioLibrary(audioLibraryInformation);
                        // A null file means the dialog was cancelled or nothing usable was
                        // selected, so no import starts.
                        if (selectedAudioLibrary != null) {
                            importLibrary(item, selectedAudioLibrary);
                        }
                    }
                } catch (ExecutorException e) {
                    // Covers failures reading the retrieval result and failures thrown while
                    // starting the import.
                    ExceptionHandlerService.getInstance().handleException(e);
                }
            }

        }, true, false);

    }

    private void importLibrary(BaseItem item, File audioLibrary) throws ExecutorException {
        // Shared between the import executor, which adds problems, and the post-work callback,
        // which reads them once the executor has run.
        final List<ModelProblem> logMessages = new LinkedList<>();
        UIUtils.asyncPerformMonitoredExecutor(getImportExecutor(item, audioLibrary, logMessages),
            new PostWorkRunnable() {

                @Override
                public void runEffects(IStatus postExecuteStatus) {}

                @Override
                public void run(IStatus executionStatus) {
                    // The dialog title is taken from the common UI plugin's resources rather than
                    // the audio library keys.
                    showProblemsDialog(
                        logMessages,
                        CommonUIPlugin.getDefault().getResourceString(
                            CommonUIResourceKeys.DIALOGS_SHOWAUDIOLIBRARYPROBLEMSDIALOG_TITLE));
                }
            }, true, false);
    }

    private void showProblemsDialog(List<ModelProblem> logMessages, String title) {
        // Zero or one logged problem shows nothing; for example a list with exactly one entry is
        // suppressed and two entries open the dialog.
        if (logMessages.size() <= 1) {
            return;
        }

        // Labels for problem elements come from the shared element label provider, severities from
        // the localized severity texts.
        final LabelTextProvider textProvider = new LabelTextProvider() {

            @Override
            public String getText(Object object) {
                return EOMElementLabelProvider.getInstance().getText(object);
            }

            @Override
            public String getSeverityText(Severity severity) {
                return CoreUIUtils.getI18NSeverity(severity);
            }
        };

        // The controller builds its list model from the problems and opens it in a dialog parented
        // to the workbench window shell.
        ShowProblemsController controller =
            new ListBasedController(new ListBasedModelBuilder(textProvider, title), new ShowProblemsDialogNG(
                CoreUIUtils.getWorkbenchWindowShell()), logMessages, true);

        controller.open(true);
    }

    private File getSelectedAudioLibrary(List<AudioLibraryInformation> audioLibraryInformation) {
        // Sorts the retrieved list in place by the natural order of AudioLibraryInformation, which
        // fixes the row order in the dialog.
        Collections.sort(audioLibraryInformation);
        File result = null;

        // Becomes true once any library has details of a type other than EMPTY, and then stays
        // true.
        boolean includeDetails = false;

        final List<Datastore> datastores = new ArrayList<Datastore>();
        // Every library gets a row, including ones with a problem or identical to the active
        // library; those are only marked not selectable.
        for (AudioLibraryInformation audioLibraryInfo : audioLibraryInformation) {

            // is file selectable - no problem and not identical to the already active audio library
            boolean isSelectable =
                audioLibraryInfo.getProblem() == null
                    && !AudioLibraryInformation.Comparison.IDENTICAL.equals(audioLibraryInfo.getComparison());

            final AudioLibraryDetails details = AudioLibraryDetails.getAudioLibraryDetails(audioLibraryInfo);
            includeDetails = includeDetails || !AudioLibraryDetailsType.EMPTY.equals(details.getType());

            Datastore datastore = new Datastore();
            // Keys 0 to 4 follow the order of the headers added below: name, creation time,
            // factory message count, custom message count, details.
            datastore.setData("0", audioLibraryInfo.getName());
            datastore.setData("1", new AudioLibraryCreationDate(audioLibraryInfo.getCreationTime()));
            datastore.setData("2", String.valueOf(audioLibraryInfo.getNumberOfFactoryMessages()));
            datastore.setData("3", String.valueOf(audioLibraryInfo.getNumberOfCustomMessages()));
            datastore.setData("4", details);
            // IS_SELECTABLE and FILE are not columns; FILE is read back from the chosen row after
            // the dialog closes.
            datastore.setData("IS_SELECTABLE", isSelectable);
            datastore.setData("FILE", audioLibraryInfo.getFile());
            datastores.add(datastore);
        }

        List<String> dialogTableHeaders = new ArrayList<String>();
        dialogTableHeaders.add(AudioLibraryUIResourceKeys.DIALOGS_ATTACHAUDIOLIBRARY_TABLEHEADER_NAME
            .getResourceString());
        dialogTableHeaders.add(AudioLibraryUIResourceKeys.DIALOGS_ATTACHAUDIOLIBRARY_TABLEHEADER_TIME
            .getResourceString());
        dialogTableHeaders.add(AudioLibraryUIResourceKeys.DIALOGS_ATTACHAUDIOLIBRARY_TABLEHEADER_FACTORYMESSAGE
            .getResourceString());
        dialogTableHeaders.add(AudioLibraryUIResourceKeys.DIALOGS_ATTACHAUDIOLIBRARY_TABLEHEADER_CUSTOMMESSAGE
            .getResourceString());

        // The details header is added only when some row has details, although every row stores
        // its details under key 4.
        if (includeDetails) {
            dialogTableHeaders.add(AudioLibraryUIResourceKeys.DIALOGS_ATTACHAUDIOLIBRARY_TABLEHEADER_DETAILS
                .getResourceString());
        }

        AttachAudioLibraryDialog chooseAudioLibraryDialog =
            new AttachAudioLibraryDialog(CoreUIUtils.getWorkbenchWindowShell(), datastores, dialogTableHeaders,
                getDialogPropertiesMap());

        int code = chooseAudioLibraryDialog.open();
        // A return code of -1 is treated as no choice, leaving the result null.
        if (code != -1) {
            Object selection = chooseAudioLibraryDialog.getSelection();
            // A selection that is not a Datastore also yields null.
            if (selection instanceof Datastore) {
                result = (File) ((Datastore) selection).getData("FILE");
            }
        }
        return result;
    }

    /**
     * Dialog properties are defined for the {@linkplain AttachAudioLibraryDialog}, title, button text, etc regarding
     * the user has selected to import or attach an existing audio library.
     * 
     * @return map of dialog properties defined for the concrete audio library action (attach or exchange)
     */
    protected abstract Map<String, String> getDialogPropertiesMap();

    /**
     * Action to import an audio library to the site depending on the audio library operation. The Executor differs
     * depending on the audio library operation.
     * 
     * @param item
     *            the selected site
     * @param audioLibrary
     *            defined audio library file
     * @param logMessages
     *            will be filled with all problems during execution
     * 
     * @return the executor
     */
    protected abstract Executor getImportExecutor(BaseItem item, File audioLibrary, List<ModelProblem> logMessages);
}
