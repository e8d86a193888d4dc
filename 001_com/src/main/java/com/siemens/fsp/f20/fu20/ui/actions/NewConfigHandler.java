package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.common.ui.dialogs.CreateDialog;
import com.siemens.fsp.f20.fu20.common.ui.dialogs.TabDialog;
import com.siemens.fsp.f20.fu20.common.ui.utils.UITransactionMonitor;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.ToolCommandStack;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteProvider;
import com.siemens.fsp.f20.fu20.security.services.LRCServerAuthentification;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TransactionMonitor;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;

/**
 * Handler for creating a new calculation model. A click on this handler opens the dialog {@link CreateDialog} and
 * creates a new {@link Site} with given configuration data.
 */
public class NewConfigHandler extends BaseAbstractHandler
{

	/**
	 * Default constructor
	 * 
	 * Defines that pending editings have to be closed before executing the command.
	 */
	public NewConfigHandler()
	{
		super(new ForceEndOfEditingEffect());
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	protected void doExecute(ExecutionEvent event_) throws ExecutorException
	{
		Shell shell = CoreUIUtils.getWorkbenchWindowShell();
		CreateDialog dialog = new CreateDialog(shell);
		boolean execute = true;
		ModelHolder mModelHolder = ModelHolder.getInstance();
		// The dialog's return code picks the creation path: 2 delegates to a site provider
		// extension, 3 creates a temporary site from the chosen BDV info, and 4 copies an existing
		// site file; any other code, such as a cancel, does nothing.
		switch (dialog.open())
		{
			case 2:
				// The provider is looked up again on every use, because the finally block below
				// disposes it and sets the field back to null.
				if (_siteProvider == null)
				{
					_siteProvider = getSiteProvider();
				}
				if (_siteProvider != null)
				{
					// The provider's execution and the loading of its site run inside one
					// transaction, which the finally block always finishes, even on failure.
					TransactionMonitor tm = new UITransactionMonitor(false, false);
					try
					{
						tm.startTransaction();
						// The provider receives an empty event with no command, trigger or
						// context; it is expected to build the site on its own.
						_siteProvider.execute(new ExecutionEvent(null, Collections.emptyMap(), null, null));

						//put freshly loaded site into the holder
						Site site = _siteProvider.getSite();
						if (site != null)
						{
							mModelHolder.loadSite(site, false, false);
						}
					} catch (ExecutionException e)
					{
						// The checked failure is rethrown unchecked, so it leaves doExecute after
						// the finally block has finished the transaction and disposed the
						// provider.
						throw new RuntimeException(e);
					} finally
					{
						tm.finishTransaction();
						_siteProvider.dispose();
						_siteProvider = null;
					}
				} else
				{
					UserInteractionDialog.openError(UIPlugin.getDefault().getResourceString(
							UIResourceKeys.ACTIONS_MISSING_COMMISSIONING_PLUGIN_MESSAGE));
				}
				break;
			case 3:
				String bcId = dialog.getSelectedFS20LicenseID();
				final BDVInfo bdvxml = dialog.getSelectedBDVInfo();
				// An open model must close first; if the user declines to close it, execute is
				// false and nothing is created.
				execute = (mModelHolder.getModel() == null ? true : mModelHolder.closeModel(true, true, false, true, true));
				// Without selected BDV info there is nothing to build the temporary site from, so
				// the step is skipped.
				if (execute && bdvxml != null)
				{
					Map<String, Object> sitePropertiesMap = new HashMap<>(1);
					// The temporary site starts with an empty name; the user gives it its real
					// name later in the properties dialog.
					sitePropertiesMap.put("siteName", "");
					final Executor createTemporaryEx = AbstractCommandsExecutorFactory.getFactory()
							.getCreateTemporarySite(sitePropertiesMap, bdvxml, bcId);

					UIUtils.asyncPerformMonitoredExecutor(createTemporaryEx, new PostWorkRunnable()
					{
						@Override
						public void run(final IStatus status_)
						{
							// Only an exact OK status leads to postprocessing; warnings and errors
							// leave the temporary site as it is.
							if (Status.OK_STATUS.equals(status_))
							{
								Site createdSite = ExecutorUtils.getSiteFromResult(createTemporaryEx);
								if (createdSite != null)
								{
									// This runs after the executor finishes, so the dialog's shell
									// is reused as the parent of the properties dialog.
									postprocessCreatedSite(shell, createdSite);
								}
							}
						}
					}, false, false);
				}
				break;
			case 4:
				execute = (mModelHolder.getModel() == null ? true : mModelHolder.closeModel(true, true, false, true, true));
				if (execute)
				{
					closeOldBDV(dialog, mModelHolder);
				}
				break;
		}
	}

	/**
	 * Closes the current model and creates a new site as a copy of the site file selected in the dialog.
	 * 
	 * @param dialog_
	 *            the dialog holding the path of the site to copy
	 * @param modelHolder_
	 *            the model holder to load the new site into
	 */
	private void closeOldBDV(final CreateDialog dialog_, final ModelHolder modelHolder_)
	{
		// The model is closed again with different flags even though doExecute may already have
		// closed it; a copy is made only when the path below names an existing file.
		modelHolder_.closeModel(true, false, false, true, true);
		String fileName = dialog_.getBasedOnSitePath();
		if (fileName != null && fileName.trim().length() > 0 && new File(fileName).exists())
		{
			try
			{
				final Executor createSiteByCopyExecutor = AbstractCommandsExecutorFactory.getFactory()
						.getCreateSiteByCopy(new File(fileName), modelHolder_.getBaseItem(), new LRCServerAuthentification(UIPlugin.getDefault()
								.getWorkbench().getActiveWorkbenchWindow()));

				UIUtils.asyncPerformMonitoredExecutor(createSiteByCopyExecutor, new PostWorkRunnable()
				{
					@Override
					public void run(final IStatus status_)
					{
						// A failed copy is not reported here; only a successful result with a site
						// gets loaded.
						if (status_.isOK())
						{
							Site newSite = ExecutorUtils.getSiteFromResult(createSiteByCopyExecutor);
							if (newSite != null)
							{
								modelHolder_.loadSite(newSite, false, false);
							}
						}
					}
				}, false, false);
			} catch (ExecutorException e)
			{
				ExceptionHandlerService.getInstance().handleException(
						e,
						UIPlugin.getDefault().getResourceString(UIResourceKeys.ACTIONS_CREATE_SITE_BY_COPY_FAILED_MESSAGE));
			}
		}
	}

	/**
	 * Lets the user edit the properties of the newly created site, then saves and reloads it.
	 * 
	 * @param shell_
	 *            the parent shell of the properties dialog
	 * @param createdSite_
	 *            the newly created site
	 */
	private void postprocessCreatedSite(final Shell shell_, final Site createdSite_)
	{
		// first load the model
		ModelHolder.getInstance().loadSite(createdSite_, true, true);

		// open the TabDialog in order to enter manually site properties or change them
		final TabDialog propertiesDialog = new TabDialog(shell_, createdSite_, false, true);
		// OK saves, reloads and flushes the site; cancel discards the temporary model; any other
		// return code leaves it loaded.
		int retCode = propertiesDialog.open();
		if (Window.OK == retCode)
		{
			try
			{
				// TODO: No Transaction used ?
				createdSite_.saveAsWithoutBackup(new File(propertiesDialog.getFileName()));
			} catch (ItemException e)
			{
				ExceptionHandlerService.getInstance().handleException(e,
						UIPlugin.getDefault().getResourceString(UIResourceKeys.ACTIONS_DESCRIPTION_CREATEELEMENTACTION));
			}
			// write the site properties entered in the dialog
			try
			{
				Executor changeSiteProperties = AbstractCommandsExecutorFactory.getFactory().getChangeSiteProperties(createdSite_,
						propertiesDialog.getSitePropertiesMap());
				UIUtils.syncPerformMonitoredExecutor(changeSiteProperties, false, false);
				ModelHolder.getInstance().saveModel();
			} catch (ExecutorException e)
			{
				ExceptionHandlerService.getInstance().handleException(e,
						UIPlugin.getDefault().getResourceString(UIResourceKeys.ACTIONS_DESCRIPTION_CREATEELEMENTACTION));
			}

			// unload model
			ModelHolder.getInstance().closeModel(false, false, true, true, false);

			// load model again
			ModelHolder.getInstance().loadSite(createdSite_, false, false);

			// clear (flush) the command stack of the reloaded site
			ToolCommandStack savedCommandStack = (ToolCommandStack) EditingDomainManager.getInstance()
					.getEditingDomain(ModelHolder.getInstance().getSite().getRootElement()).getCommandStack();
			// Flushing stops undo from reaching back past the creation and setup steps.
			savedCommandStack.flush();

		} else if (IDialogConstants.CANCEL_ID == retCode)
		{
			if (!ModelHolder.getInstance().closeModel(true, false, true, true, false))
			{
				LOGGER.error(".doExecute: closing of temporary model was not successfull.");
			}
		}
	}

	// static Logger for this class
	private static final Log LOGGER = LogFactory.getLog(UIPlugin.getDefault(), NewConfigHandler.class);

	// variable for the site provider
	private SiteProvider _siteProvider = null;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose()
	{
		// The provider is normally disposed at the end of doExecute, so this only covers one left
		// set when that code did not finish.
		if (_siteProvider != null)
		{
			_siteProvider.dispose();
		}
		super.dispose();
	}

	/**
	 * Returns a SiteProvider which can create a site by an other extension, e.g. by the commissioning plugin
	 * 
	 * @return A SiteProvider for Site creation or <code>null</code>, if there is no such provider
	 */
	private static final SiteProvider getSiteProvider()
	{
		SiteProvider result = null;

		// get Configuration elements for the extension point
		// com.siemens.fsp.f20.fu20.ui.siteExtensions
		IConfigurationElement[] elements = ExtensionService.getInstance().getConfigurationElements(
				"com.siemens.fsp.f20.fu20.ui.siteExtensions");

		// get proposals to load extensions
		for (IConfigurationElement element : elements)
		{

			try
			{
				// Elements whose class cannot be created are logged and skipped; the first one
				// that yields a SiteProvider wins.
				Object object = element.createExecutableExtension("class");
				if (object instanceof SiteProvider)
				{
					result = (SiteProvider) object;
					break;
				}
			} catch (CoreException e)
			{
				LOGGER.error(e);
			}
		}
		// Returns null when no extension is registered or none of them gives a SiteProvider.
		return result;
	}

}
