/*
 * Converts BDV data between protected and unprotected form, with the direction fixed by the
 * constructor flag: true exports as protected, false as unprotected. When the model's base item is
 * a BDV, the model is closed and that item is exported. Otherwise the user picks one or more
 * files, and each is exported into the same folder under the other extension. Every export runs as
 * an asynchronous monitored executor, and a file whose target already exists is exported only
 * after the user agrees.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;

public class BDVProtectionHandler extends BaseAbstractHandler 
{
	public static final String WILDCARD = "*"; //$NON-NLS-1$
	
	/**
	 * The wildcard comes first, so the encrypt dialog opens showing all files, while decrypt
	 * offers only protected files.
	 */
	private static final String[] ENCRYPT_EXTENSIONS = new String[] {WILDCARD, "*.BDV"}; //$NON-NLS-1$ //$NON-NLS-2$
	private static final String[] DECRYPT_EXTENSIONS = new String[] {"*.eBDV"}; //$NON-NLS-1$

	private boolean _shouldEncrypt;

	public BDVProtectionHandler(final boolean shouldEncrypt) 
	{
		super();
		_shouldEncrypt = shouldEncrypt;
	}

	@Override
	protected void doExecute(final ExecutionEvent executionEvent) throws ToolBaseException 
	{
		final ModelHolder modelHolder = ModelHolder.getInstance();
		// The base item is read before closeModel, so the export still gets the loaded BDV after
		// the model has been closed.
		final BaseItem baseItem = modelHolder.getBaseItem();
		final boolean isBDVLoaded = baseItem instanceof BDV;
		final BDVManager.ExportMode exportMode = _shouldEncrypt ?
				BDVManager.ExportMode.AS_PROTECTED : BDVManager.ExportMode.AS_UNPROTECTED;
		Executor executor = null;

		if (isBDVLoaded) 
		{
			modelHolder.closeModel(false, false, false, false, false);
			executor = AbstractCommandsExecutorFactory.getFactory().getExportBDV(exportMode, baseItem);
			// The factory may return no executor, and then nothing runs.
			if(executor != null) {
				UIUtils.asyncPerformMonitoredExecutor(executor, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, false, false);
			}
		}
		else 
		{
			String[] extensions;
			if (_shouldEncrypt) {
				extensions = ENCRYPT_EXTENSIONS;				
			} else {
				extensions = DECRYPT_EXTENSIONS;
			}
			
			final FileDialog fDialog = new FileDialog(CoreUIUtils.getWorkbenchWindowShell(), SWT.OPEN | SWT.MULTI);
			fDialog.setFilterExtensions(extensions);
			String bdvPath = EmbedixPreferencesPlugin.getDefault().getString("BDV_PATH", null); //$NON-NLS-1$
			
			fDialog.setFilterPath(bdvPath);
			fDialog.setText(UIPlugin.getDefault().getResourceString(UIResourceKeys.DIALOGS_OPENBDV_TITLE));
			// The return value is ignored; the chosen names and the folder the user ended in are
			// read back from the dialog instead.
			fDialog.open();
			// With SWT.MULTI these are bare names relative to the filter path, which is why they
			// are joined with the separator below.
			String[] filenames = fDialog.getFileNames();
			bdvPath = fDialog.getFilterPath();
			
			doExecuteBDVFiles(filenames, bdvPath, executor, exportMode);
		}
	}
	
	/**
	 * For each chosen file name, builds the target path with the other extension, asks before
	 * overwriting an existing target, and starts one export per confirmed file. The executor
	 * argument is reassigned on every pass, so the value passed in has no effect.
	 */
	private void doExecuteBDVFiles(String[] filenames, String bdvPath, Executor executor, BDVManager.ExportMode exportMode) throws ExecutorException {
		
		for (final String fileName : filenames) {	
			String pathToBDVFile = bdvPath + File.separator + fileName;			
			File file = null;
			
			file = new File(pathToBDVFile);
			// Only the file name is cut at its last dot, and a name without a dot is kept whole.
			// For example, C:\x\a.BDV becomes C:\x\a.eBDV when encrypting.
			final int dotIndex = fileName.lastIndexOf("."); //$NON-NLS-1$
			String newFileName = dotIndex < 0 ? pathToBDVFile
					: bdvPath + File.separator + fileName.substring(0, dotIndex);
			newFileName += _shouldEncrypt ? ".eBDV" : ".BDV";	 //$NON-NLS-1$ //$NON-NLS-2$
			
			Map<String, String> replaceMap = new HashMap<String, String>();
			// The target path fills the CONFIGURATION_RESOURCE placeholder of the file-exists
			// message.
			replaceMap.put("CONFIGURATION_RESOURCE", newFileName); //$NON-NLS-1$
			final String messageText = UIPlugin.getDefault().getResourceString(UIResourceKeys.DIALOGS_FILEEXISTS_MESSAGE, replaceMap);
			final String dialogLabel = UIPlugin.getDefault().getResourceString(UIResourceKeys.DIALOGS_FILEEXISTS_TITLE);				
			
			if (UserInteractionDialog.canContinueWithExistingFile(newFileName, dialogLabel, messageText)) {				
				executor = AbstractCommandsExecutorFactory.getFactory().getExportBDV(exportMode, file);
			} else {
				// A declined overwrite skips only this file, and the loop goes on with the next
				// one.
				executor = null;
			}
			
			if(executor != null) {
				UIUtils.asyncPerformMonitoredExecutor(executor, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, false, false);
			}
		}
	}

}
