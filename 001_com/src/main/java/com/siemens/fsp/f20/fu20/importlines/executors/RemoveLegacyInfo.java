package com.siemens.fsp.f20.fu20.importlines.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.LoggerStrategy;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.ToolCommandStack;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.importlines.log.ImportLinesLoggerStrategy;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesResourceKeys;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.migration.log.MigrationProtocolClerk;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.command.CommandStack;

/**
 * Executor for removing the legacy information contained in the given site.
 */
public class RemoveLegacyInfo extends TransactionExecutor {
	/** Executor guard ID */
	private static final String REMOVE_LEGACY_INFO_GUARD_ID = "RemoveLegacyInfo"; //$NON-NLS-1$

	/**
	 * Internal processor used for removing the legacy info.
	 */
	private static class LegacyInfoRemoverProcessor extends MonitoredSiteProcessor {
		/**
		 * Constructor.
		 * 
		 * @param modelManager
		 *            The model manager to be used
		 */
		public LegacyInfoRemoverProcessor(final ModelManager modelManager) {
			super(modelManager);
		}

		/**
		 * Constructor.
		 * 
		 * @param taskName
		 *            The task name of the corresponding monitored task
		 * @param taskDescription
		 *            The task description of the corresponding monitored task
		 * @param modelManager
		 *            The model manager to be used
		 */
		public LegacyInfoRemoverProcessor(final String taskName, final String taskDescription,
				final ModelManager modelManager) {
			super(taskName, taskDescription, modelManager);
		}

		/**
		 * Constructor.
		 *
		 * @param taskName
		 *            The task name of the corresponding monitored task
		 * @param taskDescription
		 *            The task description of the corresponding monitored task
		 * @param modelManager
		 *            The model manager to be used
		 * @param taskComparator
		 *            The comparator for the task queue
		 */
		public LegacyInfoRemoverProcessor(final String taskName, final String taskDescription,
				final ModelManager modelManager, final Comparator<Object> taskComparator) {
			super(taskName, taskDescription, modelManager, taskComparator);
		}

		/**
		 * Constructor.
		 *
		 * @param taskName
		 *            The task name of the corresponding monitored task
		 * @param taskDescription
		 *            The task description of the corresponding monitored task
		 * @param modelManager
		 *            The model manager to be used
		 * @param taskComparator
		 *            The comparator for the task queue
		 * @param unknownProgress
		 *            The unknown progress flag passed to the base processor
		 */
		public LegacyInfoRemoverProcessor(final String taskName, final String taskDescription,
				final ModelManager modelManager, final Comparator<Object> taskComparator,
				final boolean unknownProgress) {
			super(taskName, taskDescription, modelManager, taskComparator, unknownProgress);
		}

		/**
		 * {@inheritDoc}
		 */
		protected void postProcess(final ConfigElement site) throws ToolBaseException {
			return;
		}

		/**
		 * {@inheritDoc}
		 */
		protected void preProcess(final ConfigElement site) throws ToolBaseException {
			// At site level, legacy data consists of direct children of the "legacyInfo" group.
			// Panels and the global configuration are searched by element type instead.
			final List<ConfigElement> legacyInformation = site.getChildren("legacyInfo"); //$NON-NLS-1$
			removeLegacyInformation(legacyInformation);
		}

		/**
		 * {@inheritDoc}
		 */
		protected void processElementTemplate(final ConfigElement elementTemplate) throws ToolBaseException {
			return;
		}

		/**
		 * {@inheritDoc}
		 */
		protected void processGlobalConfiguration(final ConfigElement globalConfig) throws ToolBaseException {
			// This assumes the metadata defines "LegacyInfoElem"; a missing type is passed
			// straight on to getElementsOfElementType.
			final List<ConfigElement> legacyInformation = globalConfig
					.getElementsOfElementType(globalConfig.getConfigMetadata().getElementType("LegacyInfoElem")); //$NON-NLS-1$
			removeLegacyInformation(legacyInformation);
		}

		/**
		 * {@inheritDoc}
		 */
		protected void processPanel(final ConfigElement panel) throws ToolBaseException {
			final List<ConfigElement> legacyInformation = panel
					.getElementsOfElementType(panel.getConfigMetadata().getElementType("LegacyInfoElem")); //$NON-NLS-1$
			removeLegacyInformation(legacyInformation);
		}

		/**
		 * Removes the legacy information contained in the given collection.
		 *
		 * @param legacyInformation
		 *            The legacy information
		 */
		private void removeLegacyInformation(final Collection<ConfigElement> legacyInformation) {
			for (ConfigElement legacyElement : legacyInformation) {
				// Each element is detached from its own parent through the child group that
				// contains it, so it works no matter how deep the element is nested. The lists
				// come from getChildren and getElementsOfElementType; removing while looping is
				// only safe if those lists are not live views of the model.
				legacyElement.getParent().removeFromFeature(legacyElement.getContainingChildGroup(), legacyElement);
			}
		}
	}

	/** The site */
	private Site _site = null;

	/**
	 * Constructor.
	 * 
	 * @param site
	 *            The site
	 */
	public RemoveLegacyInfo(final Site site) {
		Assert.isNotNull(site);
		_site = site;
	}

	@Override
	public void transactionPerform() throws ExecutorException {
		// When the use case check fails, nothing is logged or removed and the command stack is
		// left unchanged.
		if (!ExecutorUtils.checkUseCaseExecution()) {
			return;
		}

		// serialize the import lines protocol of the site
		MigrationProtocolClerk clerk = new MigrationProtocolClerk() {
			/**
			 * {@inheritDoc}
			 */
			@Override
			protected LoggerStrategy getLoggerStrategy() {
				return new ImportLinesLoggerStrategy();
			}
		};
		// The protocol is serialized before the removal, so the import lines log still sees the
		// legacy elements.
		clerk.serialize(_site);

		// remove the legacy info elements
		final String removeLegacyInfoTaskName = ImportLinesPlugin.getDefault()
				.getResourceString(ImportLinesResourceKeys.REMOVE_LEGACY_INFO_TASK_NAME.getLocalizationKeyPostfix());
		final String removeLegacyInfoTaskDescription = ImportLinesPlugin.getDefault()
				.getResourceString(ImportLinesResourceKeys.REMOVE_LEGACY_INFO_TASK_DESCRIPTION.getLocalizationKeyPostfix());

		// The model manager is resolved from the site's root element, the same root whose editing
		// domain is flushed below.
		final LegacyInfoRemoverProcessor legacyInfoRemoverProcessor = new LegacyInfoRemoverProcessor(removeLegacyInfoTaskName,
				removeLegacyInfoTaskDescription, _site.getModelManager(_site.getRootElement()));
		legacyInfoRemoverProcessor.startProcessing();

		// if the task was canceled, then return
		final IStatus processingStatus = legacyInfoRemoverProcessor.getStatus();

		// Cancellation returns quietly, without flushing or marking the model dirty. Any other
		// non-OK status is rethrown.
		if (!processingStatus.isOK()) {
			if (IStatus.CANCEL != processingStatus.getSeverity()) {
				processException(processingStatus.getException());
			}
			return;
		}

		// flush the editing domain
		final CommandStack commandStack = EditingDomainManager.getInstance().getEditingDomain(_site.getRootElement()).getCommandStack();
		// Flushing drops the undo history, so these removals cannot be undone piece by piece. The
		// assertion requires the tool's own command stack before it is marked dirty.
		commandStack.flush();
		// The model is marked dirty explicitly after the flush so that the removal still counts as
		// an unsaved change.
		Assert.isLegal(commandStack instanceof ToolCommandStack);
		((ToolCommandStack) commandStack).setToDirtyState();
	}

	/**
	 * Helper method for handling of the exception thrown during the processing.
	 *
	 * @param throwable
	 *            The exception
	 * @throws ExecutorException
	 *             if the exception is of a different type than {@link RuntimeException} or
	 *             {@link ExecutorException} it is wrapped into an {@link ExecutorException} and thrown
	 */
	private void processException(final Throwable throwable) throws ExecutorException {
		// Runtime exceptions and ExecutorExceptions are rethrown unchanged, and anything else is
		// wrapped. A null status exception also ends up wrapped.
		if (throwable instanceof RuntimeException) {
			throw (RuntimeException) throwable;
		} else if (throwable instanceof ExecutorException) {
			throw (ExecutorException) throwable;
		} else {
			throw new ExecutorException(throwable);
		}
	}

	@Override
	protected void collectAuthorizationData(
			final Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> authorizationData) throws ToolBaseException {
		super.collectAuthorizationData(authorizationData);
		// Authorization is scoped to the organization unit derived from the site's business
		// channel.
		authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.ORGANIZATION_UNIT, BaseUtils.getOrganizationUnit(_site
				.getSiteInfo().getBusinessChannelID()));
	}

	@Override
	protected String getDefaultIdentification() {
		return REMOVE_LEGACY_INFO_GUARD_ID;
	}
}
