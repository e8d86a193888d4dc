/*
 * Base class for a migration workflow. It holds the current site, a mapping provider, an error
 * handler, per-category model providers and a protocol clerk, and starts and stops work built by
 * subclasses as monitored jobs. Before start, set the site, error handler and mapping provider;
 * before undo or redo, set the logger strategy. Undo and redo run the site's command executors,
 * then update the protocol clerk and the migration counter.
 */
package com.siemens.fsp.f20.fu20.migration.workflow;

import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.LoggerStrategy;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.migration.log.MigrationProtocolClerk;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.SWT;

public abstract class AbstractMigrationWorkflow implements MigrationController, ModelProviderRegistry {
	private final Map<ModelCategory,ModelProvider> _modelProviders = new HashMap<ModelCategory, ModelProvider>();
	private MappingProvider _mappingProvider;
	private ErrorHandler _errorHandler;
	private Site _currentSite;
	/**
	 * This is a count rather than a flag. Redo adds one and undo subtracts one, so two performed
	 * migrations followed by one undo leave 1, and isMigrationPerformed still returns true.
	 */
	private int _performedMigrations = 0;
	private WorkFinishListener _workflowFinishListener;
	private MigrationProtocolClerk _protocolClerk;

	public AbstractMigrationWorkflow() {
	}
	
	public void start() {
		Assert.isNotNull(_currentSite);
		Assert.isNotNull(_errorHandler);
		Assert.isNotNull(_mappingProvider);
		// Start stops quietly when the use case may not run or when the user declines to save.
		if (!ExecutorUtils.checkUseCaseExecution()) {
			return;
		}
		if (!handleSave()) {
			return;
		}
		BaseMonitoredWork work = getStartWork();
		if (work != null) {
			JobService.startMonitoredWork(work);
		}
	}

	protected boolean handleSave() {
		if (_currentSite.isSaveNeeded()) {
			CallbackHandler callback = CallbackHandlerProvider.getInstance()
					.getCallbackHandler();
			// The unsaved site is saved only if the user answers yes. Any other answer aborts
			// start by returning false.
			if (callback.saveConfirmation(128) == SWT.YES) {
				try {
					AbstractCommandsExecutorFactory.getFactory().getSaveConfiguration(_currentSite).perform();
				} catch (ExecutorException e) {
					// A failed save is reported, but the method still returns true, so start goes
					// on with the unsaved site.
					_errorHandler.handleError(e);
				}
				return true;
			}
			return false;
		}
		return true;
	}

	public void stop() {
		BaseMonitoredWork work = getStopWork();
		if (work != null) {
			// The finish listener is attached only to the stop work, never to the start work.
			if (_workflowFinishListener != null) {
				work.addFinishListener(_workflowFinishListener);
			}
			work.setProgressDialogDelay(0);
			JobService.startMonitoredWork(work);
		}
	}

	protected abstract BaseMonitoredWork getStartWork();

	protected abstract BaseMonitoredWork getStopWork();

	public abstract Executor getRetrieveModelExecutor(ModelCategory modelCategory, Collection<SourceNode> models,
			TargetNode target, Comparator<Node> compare);

	public abstract Executor getClearMigrationModelExecutor();

	@Override
	public void addModelProvider(ModelCategory category, ModelProvider provider) {
		// A second provider for the same category replaces the first. A lookup for an unregistered
		// category returns null.
		_modelProviders.put(category, provider);
	}

	@Override
	public ModelProvider getModelProvider(ModelCategory category) {
		return _modelProviders.get(category);
	}

	@Override
	public boolean canUndo() {
		// If the executor throws, the error goes to the error handler and the method reports
		// false, so the caller sees "cannot undo" instead of an exception.
		Executor executor = AbstractCommandsExecutorFactory.getFactory().getUndo(_currentSite);
		try {
			return executor.canPerform();
		} catch (ExecutorException e) {
			_errorHandler.handleError(e);
		}
		return false;
	}

	@Override
	public boolean canRedo() {
		Executor executor = AbstractCommandsExecutorFactory.getFactory().getRedo(_currentSite);
		try {
			return executor.canPerform();
		} catch (ExecutorException e) {
			_errorHandler.handleError(e);
		}
		return false;
	}

	@Override
	public void undo() {
		// The clerk and counter are updated only after performAndRebuild returns. More undos than
		// migrations drive the counter below zero, for example 1 migration and 2 undos give -1,
		// and isMigrationPerformed stays false.
		performAndRebuild(AbstractCommandsExecutorFactory.getFactory().getUndo(_currentSite));
		//migration is undone, so in every case mark it as undone
		getInternalProtocolClerk().undo();
		setMigrationPerformed(false);
	}

	@Override
	public void redo() {
		performAndRebuild(AbstractCommandsExecutorFactory.getFactory().getRedo(_currentSite));
		//migration is redone, so in every case mark it as redone
		getInternalProtocolClerk().redo();
		setMigrationPerformed(true);
	}

	protected abstract void performAndRebuild(Executor executor);
	
	public MappingProvider getMappingProvider() {
		return _mappingProvider;
	}
	
	public void setMappingProvider(MappingProvider mappingProvider) {
		_mappingProvider = mappingProvider;
		// The provider gets a back-reference to this controller. A null argument throws here.
		_mappingProvider.setMigrationController(this);
	}
	
	public void setLoggerStrategy(final LoggerStrategy loggerStrategy) {
		// Each call replaces the clerk. The anonymous subclass always hands back the strategy
		// captured from this call.
		_protocolClerk = new MigrationProtocolClerk() {
			@Override
			protected LoggerStrategy getLoggerStrategy() {
				return loggerStrategy;
			}
		};
	}
	
	protected ErrorHandler getErrorHandler() {
		return _errorHandler;
	}
	
	public void setErrorHandler(ErrorHandler errorHandler) {
		_errorHandler = errorHandler;
	}
	
	protected Site getCurrentSite() {
		return _currentSite;
	}
	
	public void setCurrentSite(Site currentSite) {
		_currentSite = currentSite;
	}
	
	public WorkFinishListener getWorkflowFinishListener() {
		return _workflowFinishListener;
	}
	
	public void setWorkflowFinishListener(WorkFinishListener workflowFinishListener) {
		_workflowFinishListener = workflowFinishListener;
	}
	
	/**
	 * The error handler, protocol clerk and migration counter survive clear. Start fails its
	 * assertions until a site and a mapping provider are set again.
	 */
	protected void clear() {
		_currentSite = null;
		_mappingProvider = null;
		_workflowFinishListener = null;
		_modelProviders.clear();
	}
	
	public boolean isMigrationPerformed() {
		if(_performedMigrations > 0)
			return true;
		else
			return false;
	}

	public void setMigrationPerformed(boolean migrationPerformed) {
		//Increase or decrease the performed migration on true or false
		_performedMigrations += migrationPerformed ? 1 : -1;
	}
	
	/**
	 * The clerk is created only by setLoggerStrategy, so undo and redo fail this assertion if that
	 * setter was never called.
	 */
	protected MigrationProtocolClerk getInternalProtocolClerk() {
		Assert.isNotNull(_protocolClerk);
		return _protocolClerk;
	}
}
