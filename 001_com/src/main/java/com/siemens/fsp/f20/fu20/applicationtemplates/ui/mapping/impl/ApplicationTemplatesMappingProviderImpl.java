package com.siemens.fsp.f20.fu20.applicationtemplates.ui.mapping.impl;

import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.MappingDialogViewComponents;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.MappingView;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.impl.MappingProviderAdapter;
import com.siemens.fsp.f20.fu20.migration.ui.mapping.impl.MappingProviderImpl;
import com.siemens.fsp.f20.fu20.migration.workflow.AbstractMigrationWorkflow;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;

/**
 * This class extends the normal mapping provider by an APT specific finisher
 * (which loads the APTs).
 */
public class ApplicationTemplatesMappingProviderImpl extends MappingProviderImpl {

  /**
   * Constructor.
   * 
   * @param workflow
   *          the workflow
   * @param mappingView
   *          the mapping view
   * @param mappingDialogComponents
   *          the used dialog components
   * @param useCaseName
   *          the name of the use case
   * @param finisher
   *          the finisher
   * @param logPresenter
   *          the log presenter
   */
  public ApplicationTemplatesMappingProviderImpl(AbstractMigrationWorkflow workflow, MappingView mappingView, Collection<MappingDialogViewComponents> mappingDialogComponents, String useCaseName, Runnable finisher, Runnable logPresenter) {

    super(workflow, mappingView, mappingDialogComponents, useCaseName, finisher, logPresenter);
  }

  @Override
  public void startMapping(final String sourceName) {

    // The controller must be set before mapping starts; otherwise this assertion fails.
    Assert.isNotNull(_migrationController, "Set the MigrationController instance using the setMigrationController() method first");

    // pause the progress reporting while the mapping is started
    JobService.pauseProgressReporting();
    try {
      // Run on the UI thread because the executor and its finisher drive dialog widgets.
      CoreUIUtils.ensureExecOnUIThread(new Runnable() {
        @Override
        public void run() {

          // initial sources retriever executor using the first ModelCategory
          ModelCategory initialModelCategory = (ModelCategory.values().length > 0 ? ModelCategory.values()[0] : null);
          Executor executor = getWorkflow().getRetrieveModelExecutor(initialModelCategory, null, null, getNodeComparator());
          try {
            // The finisher receives the same executor so it can read that executor's result into
            // the migration model.
            UIUtils.asyncPerformMonitoredExecutor(executor, new APTModelFinisher(sourceName, executor, getUseCaseName(), new MappingProviderAdapter(ApplicationTemplatesMappingProviderImpl.this)), false, false);
          } catch (ExecutorException ee) {
            ExceptionHandlerService.getInstance().handleException(ee);
          }
        }
      });
    } finally {
      // resume the progress reporting
      JobService.resumeProgressReporting();
    }
  }
}
