/*
 * Runs a merge-lines migration as a background monitored job and manages the session state around
 * it. getStartWork flushes the site's command stack and configures the shared
 * MergeLinesModelManager singleton with this workflow, the current site and the module given to
 * setModule, then starts mapping. migrate builds a MigrationInformation, gets the executor from
 * the factory and runs it as monitored work. When that work finishes, the listener either reports
 * the error or marks the migration as performed, refreshes the model and writes the collected
 * problems to the protocol. getStopWork post-processes, disposes the model manager and marks the
 * command stack dirty only if the migration-performed flag was set, so setModule must come before
 * start work, and migrate between start and stop.
 */
package com.siemens.fsp.f20.fu20.mergelines;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.utils.BaseMonitoredExecutorWork;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.ToolCommandStack;
import com.siemens.fsp.f20.fu20.mergelines.executors.factory.AbstractMergeLinesExecutorFactory;
import com.siemens.fsp.f20.fu20.mergelines.model.impl.MergeLinesModelManager;
import com.siemens.fsp.f20.fu20.mergelines.model.impl.postprocess.MergeLinesPostProcessingManager;
import com.siemens.fsp.f20.fu20.migration.commands.MigrationInformation;
import com.siemens.fsp.f20.fu20.migration.model.MigrationModelUtils;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.f20.fu20.migration.workflow.AbstractMigrationWorkflow;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;

import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;

public class MergeLinesWorkflow extends AbstractMigrationWorkflow {

    /**
     * Source module given to the model manager at start; it stays null until setModule is called,
     * and getStartWork asserts that it is set.
     */
    private ConfigElement _module;

    @Override
    public void migrate(final ModelCategory category, final Collection<SourceNode> sourceNodes,
        final TargetNode targetNode) {
        // Preconditions: the source nodes must be non-null and convert to at least one element,
        // and the target node must carry an element, otherwise Eclipse Assert throws
        // AssertionFailedException before any work is scheduled.
        Assert.isNotNull(sourceNodes);
        final Collection<ConfigElement> sourceElements = MigrationModelUtils.convertNodesToElements(sourceNodes);
        Assert.isTrue(!sourceElements.isEmpty());
        final ConfigElement targetElement = targetNode.getElement();
        Assert.isNotNull(targetElement);

        // Problem list filled during the migration through MigrationInformation; the finish
        // listener hands the same list to the protocol clerk, so it must outlive this method.
        final List<ModelProblem> logMessages = new LinkedList<ModelProblem>();
        final MigrationInformation migrationInformation = new MigrationInformation(getCurrentSite(), category,
            sourceElements, targetElement,
            logMessages, this);
        final Executor mergeLines = AbstractMergeLinesExecutorFactory.getFactory()
            .getMergeLines(migrationInformation);
        final BaseMonitoredExecutorWork migrateWork = new BaseMonitoredExecutorWork("", "", mergeLines, false);
        migrateWork.addFinishListener(new WorkFinishListener() {

            // Runs after the job ends; a status exception goes to the error handler and returns
            // early, so the flag stays unset and the stop work will not mark the stack dirty.
            public void workFinished(final Work w) {
                final Throwable exception = w.getStatus().getException();
                if (exception != null) {
                    getErrorHandler().handleError(exception);
                    return;
                }
                // Set before the refresh, so a ToolBaseException from refresh or serialization is
                // still reported with the stack later marked dirty.
                setMigrationPerformed(true);
                try {
                    final MergeLinesModelManager modelManager = MergeLinesModelManager.getInstance();
                    // Refreshes the parent of the target node, not the target node itself.
                    modelManager.refresh((TargetNode) targetNode.getParent());
                    getInternalProtocolClerk().add(logMessages);
                    getInternalProtocolClerk().serialize(getCurrentSite());
                } catch (final ToolBaseException e) {
                    getErrorHandler().handleError(e);
                }
            }
        });
        migrateWork.setProgressDialogDelay(0);
        JobService.startMonitoredWork(migrateWork);
    }

    @Override
    protected BaseMonitoredWork getStartWork() {
        Assert.isNotNull(_module, "module must be specified");
        return new BaseMonitoredWork() {

            @Override
            protected IStatus work() {
                // The site's command stack is flushed before the model manager is configured, so
                // the session starts with an empty stack.
                final ToolCommandStack toolStack = (ToolCommandStack) EditingDomainManager.getInstance()
                    .getEditingDomain(getCurrentSite().getRootElement()).getCommandStack();
                toolStack.flush();

                try {
                    final MergeLinesModelManager modelManager = MergeLinesModelManager.getInstance();
                    // These setters configure the singleton that migrate and performAndRebuild
                    // later read through getInstance, so they must run before either.
                    modelManager.setModelProviderRegistry(MergeLinesWorkflow.this);
                    modelManager.setSite(getCurrentSite());
                    modelManager.setSourceModule(_module);
                    // Mapping is keyed by the name of the current site's storage location.
                    getMappingProvider().startMapping(
                        getCurrentSite().getInfo().getStorageLocation().getName());
                } catch (final RuntimeException e) {
                    setUserStatus(e);
                    getErrorHandler().handleError(e);
                }

                return getUserStatus();
            }
        };
    }

    @Override
    protected BaseMonitoredWork getStopWork() {
        return new BaseMonitoredWork() {
            @Override
            protected IStatus work() {
                try {
                    // Post-processing must run while the model manager is still alive, before
                    // dispose.
                    MergeLinesPostProcessingManager.getInstance().postprocess(getCurrentSite());
                    final MergeLinesModelManager modelManager = MergeLinesModelManager.getInstance();
                    modelManager.dispose();

                    final ToolCommandStack toolStack = (ToolCommandStack) EditingDomainManager.getInstance()
                        .getEditingDomain(getCurrentSite().getRootElement()).getCommandStack();
                    toolStack.flush();
                    // Only a migration that finished without an exception sets this flag, so an
                    // aborted or failed session leaves the flushed stack clean.
                    if (isMigrationPerformed()) {
                        toolStack.setToDirtyState();
                    }
                    // The workflow is cleared last, after the migration-performed flag has been
                    // read.
                    MergeLinesWorkflow.this.clear();
                } catch (RuntimeException | ToolBaseException e) {
                    getErrorHandler().handleError(e);
                }

                return getUserStatus();
            }
        };
    }

    public void setModule(final ConfigElement module) {
        _module = module;
    }

    @Override
    protected void performAndRebuild(final Executor executor) {
        try {
            executor.perform();
            final MergeLinesModelManager modelManager = MergeLinesModelManager.getInstance();
            modelManager.refresh(modelManager.getModel().getTargetNode());
        } catch (final ToolBaseException e) {
            getErrorHandler().handleError(e);
        }
    }

    @Override
    public Executor getRetrieveModelExecutor(final ModelCategory category, final Collection<SourceNode> sourceNodes,
        final TargetNode targetNode, final Comparator<Node> comparator) {
        return AbstractMergeLinesExecutorFactory.getFactory().getRetrieveMergeLinesModel(category, sourceNodes,
            targetNode, comparator);
    }

    @Override
    public Executor getClearMigrationModelExecutor() {
        return AbstractMergeLinesExecutorFactory.getFactory().getClearMigrationModel();
    }

}
