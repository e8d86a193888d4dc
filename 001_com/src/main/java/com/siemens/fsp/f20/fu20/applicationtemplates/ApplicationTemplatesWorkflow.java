/*
 * Runs a migration session for application templates around the shared APTModelManager singleton.
 * Start work flushes the site's command stack, then gives the manager this workflow as its model
 * provider registry, the optional source root and the current site, and starts mapping for the
 * site's storage location. migrate builds an executor from the selected nodes and runs it as
 * monitored work. When that work finishes, a listener refreshes the target and writes the
 * collected problems to the protocol. Stop work disposes the manager, flushes the stack and marks
 * it dirty if a migration succeeded. setSourceRoot only takes effect if it is called before start
 * work runs.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates;

import com.siemens.fsp.f20.fu20.applicationtemplates.executors.factory.AbstractAPTExecutorFactory;
import com.siemens.fsp.f20.fu20.applicationtemplates.model.impl.APTModelManager;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.utils.BaseMonitoredExecutorWork;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.ToolCommandStack;
import com.siemens.fsp.f20.fu20.item.site.Site;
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

import java.io.File;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;

public class ApplicationTemplatesWorkflow extends AbstractMigrationWorkflow {

  /**
   * Optional: when null, start work skips the manager's setSourceRoot call entirely.
   */
  private ConfigElement _sourceRoot;

  @Override
  public void migrate(ModelCategory modelCategory, Collection<SourceNode> sourceNodes,
      final TargetNode targetNode) {
    // Preconditions: sourceNodes is non-null, the nodes convert to at least one element, and the
    // target node carries an element; targetNode itself is dereferenced without a check.
    Assert.isNotNull(sourceNodes);

    Collection<ConfigElement> selectedSourceElements = MigrationModelUtils.convertNodesToElements(sourceNodes);
    Assert.isTrue(!selectedSourceElements.isEmpty());
    ConfigElement targetElement = targetNode.getElement();
    Assert.isNotNull(targetElement);

    // Final so the finish listener can capture it; it is shared through MigrationInformation with
    // the executor, and the listener later hands it to the protocol clerk.
    final List<ModelProblem> logMessages = new LinkedList<ModelProblem>();
    final MigrationInformation migrationInformation = new MigrationInformation(getCurrentSite(), modelCategory,
        selectedSourceElements, targetElement, logMessages, this);
    Executor migrateAPT = AbstractAPTExecutorFactory.getFactory().getMigrateAPT(migrationInformation);
    final BaseMonitoredExecutorWork migrateWork = new BaseMonitoredExecutorWork("", "", migrateAPT, false);//$NON-NLS-1$ //$NON-NLS-2$

    migrateWork.addFinishListener(new WorkFinishListener() {

      @Override
      public void workFinished(Work work) {
        // A failed run is reported and returns early, before setMigrationPerformed, so stop work
        // will not mark the command stack dirty for it.
        Throwable exception = work.getStatus().getException();
        if (exception != null) {
          getErrorHandler().handleError(exception);
          return;
        }
        // Set before the refresh, so the stack is still marked dirty at stop even if the refresh
        // or serialization below throws.
        setMigrationPerformed(true);
        try {
          APTModelManager.getInstance().refresh(targetNode);
          // handle collected log entries
          getInternalProtocolClerk().add(logMessages);
          getInternalProtocolClerk().serialize(getCurrentSite());
        }
        catch (ToolBaseException e) {
          getErrorHandler().handleError(e);
        }
      }
    });
    // A delay of zero for the progress dialog of this work.
    migrateWork.setProgressDialogDelay(0);
    JobService.startMonitoredWork(migrateWork);

  }

  @Override
  protected BaseMonitoredWork getStartWork() {

    return new BaseMonitoredWork() {

      @Override
      protected IStatus work() {

        // The cast requires the editing domain's stack to be a ToolCommandStack; it sits outside
        // the try, so a ClassCastException here is not routed to the error handler.
        ToolCommandStack tcs = (ToolCommandStack) EditingDomainManager.getInstance()
            .getEditingDomain(getCurrentSite().getRootElement()).getCommandStack();
        tcs.flush();

        try {
          APTModelManager tm = APTModelManager.getInstance();
          tm.setModelProviderRegistry(ApplicationTemplatesWorkflow.this);
          // Any earlier source root stays on the manager when none was given.
          if (_sourceRoot != null) {
            tm.setSourceRoot(_sourceRoot);
          }
          tm.setTargetSite(getCurrentSite());

          getMappingProvider().startMapping(getCurrentSite().getInfo().getStorageLocation().getName());
        }
        catch (RuntimeException e) {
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
          // The manager is disposed first; the flush then clears the stack, and the dirty flag is
          // set afterwards so the flush cannot undo it.
          APTModelManager.getInstance().dispose();
          ToolCommandStack tcs = (ToolCommandStack) EditingDomainManager.getInstance()
              .getEditingDomain(getCurrentSite().getRootElement()).getCommandStack();
          tcs.flush();

          if (isMigrationPerformed()) {
            tcs.setToDirtyState();
          }
          // Any RuntimeException or ToolBaseException from these steps is reported but does not
          // stop the returned status from being the current user status.
          clear();
        }
        catch (RuntimeException | ToolBaseException e) {
          getErrorHandler().handleError(e);
        }

        return getUserStatus();
      }
    };
  }

  public void setSourceRoot(ConfigElement sourceRoot) {
    _sourceRoot = sourceRoot;
  }

  @Override
  protected void performAndRebuild(Executor executor) {
    // The refresh uses the target node held by the manager's own model, not one passed in; a
    // ToolBaseException from either step is reported, not rethrown.
    try {
      executor.perform();
      APTModelManager itm = APTModelManager.getInstance();
      itm.refresh(itm.getModel().getTargetNode());
    }

    catch (ToolBaseException e) {
      getErrorHandler().handleError(e);
    }
  }

  @Override
  public Executor getRetrieveModelExecutor(ModelCategory modelCategory, Collection<SourceNode> sourceNodes,
      TargetNode targetNode, Comparator<Node> sourceNodeComparator) {
    return AbstractAPTExecutorFactory.getFactory().getRetrieveAPTModel(modelCategory, sourceNodes, targetNode,
        sourceNodeComparator);
  }

  @Override
  public Executor getClearMigrationModelExecutor() {
    return AbstractAPTExecutorFactory.getFactory().getClearAPTModel();
  }

  /**
   * Not an override; the caller supplies the site instead of the current one.
   */
  public Executor getLoadAPTExecutor(File selectedFile, Site currentSite) {
    return AbstractAPTExecutorFactory.getFactory().getLoadAPTFile(selectedFile, currentSite);
  }
}
