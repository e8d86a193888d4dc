/*
 * Lets the user pick a BDV file in an open dialog and loads it into the shared model. The dialog's
 * filter depends on the workbench's active context IDs, and its start folder comes from the
 * BDV_PATH preference. The chosen path goes to a nested runnable, which calls ModelHolder's
 * loadBdv while a busy cursor shows.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.ui.actions.effects.ForceEndOfEditingEffect;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextService;

public class BDVOpenHandler extends BaseAbstractHandler 
{
	public static final String WILDCARD = "*"; //$NON-NLS-1$
	
	public BDVOpenHandler() {
		super(new ForceEndOfEditingEffect());
	}

	@Override
	protected void doExecute(final ExecutionEvent executionEvent) 	{
		final FileDialog fDialog = new FileDialog(CoreUIUtils.getWorkbenchWindowShell(), SWT.OPEN);
		final IContextService contextService = PlatformUI.getWorkbench().getService(IContextService.class);
		final Collection<?> activeContexts = contextService.getActiveContextIds();
		final List<String> extensions = new ArrayList<String>();
		
		// If neither context is active, the extension list stays empty and the dialog gets no
		// filter entries. If one is active, a single entry uses the semicolon form to match both
		// extensions at once.
		if(activeContexts.contains("bdvopenunrestrictedaction.id") || activeContexts.contains("bdvopenaction.id")) //$NON-NLS-1$ //$NON-NLS-2$
		{
			extensions.add("*.BDV;*.eBDV"); //$NON-NLS-1$
		}
		fDialog.setFilterExtensions(extensions.toArray(new String[0]));
		String bdvPath = EmbedixPreferencesPlugin.getDefault().getString("BDV_PATH", null); //$NON-NLS-1$
		
		fDialog.setFilterPath(bdvPath);
		fDialog.setText(UIPlugin.getDefault().getResourceString(UIResourceKeys.DIALOGS_OPENBDV_TITLE));
		// open blocks until the dialog closes and returns null on cancel, and then nothing is
		// loaded.
		String fName = fDialog.open(); 
	    if (fName != null) { 
	    	final BusyLoadBDV loadBusy = new BusyLoadBDV(fName);
	    	// showWhile runs the load on the UI thread and returns only after the load has ended.
	    	BusyIndicator.showWhile( PlatformUI.getWorkbench().getDisplay(), loadBusy);
	    }
	}
	
	private static final class BusyLoadBDV implements Runnable
	{
		private final String _fileName;
		
		private BusyLoadBDV(final String name)
		{
			_fileName = name;
		}
		
		@Override
		public void run()
		{
			try {
				ModelHolder.getInstance().loadBdv(new File(_fileName));
			} catch(ExecutorException e) {
				// run cannot throw checked exceptions, so a load failure is wrapped unchecked and
				// passes out through showWhile.
				throw new RuntimeException(e);
			}
		}
	}
}
