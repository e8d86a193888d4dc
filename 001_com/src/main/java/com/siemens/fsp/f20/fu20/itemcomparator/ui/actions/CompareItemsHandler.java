/*
 * Runs the item comparison command. It first takes the storage path of the open site or BDV, then
 * asks the user through CompareItemDialog what to compare against. After that it either compares
 * on screen or generates a report. For an on-screen comparison, PerformComparatorHandler runs
 * under a busy indicator and its difference map is shown in ComparisonResultDialog. For a report,
 * the dialog's result map is queued on the display thread for PerformGenerateReportHandler. The
 * dialog result sits in a static map, so every instance of the handler shares it and each
 * confirmed dialog replaces it.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.ui.actions;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.parameters.ItemCompReportParameters;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.adapters.PerformComparatorHandler;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.adapters.PerformGenerateReportHandler;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.dialogs.CompareItemDialog;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.dialogs.ComparisonResultDialog;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.providers.DifferenceProcessorImpl;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.providers.ElementViewerProviderImpl;
import com.siemens.fsp.f20.fu20.security.services.LRCServerAuthentification;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("all")
public class CompareItemsHandler extends BaseAbstractHandler
{
    
    private static final String EMPTY_STRING = "";
    
    private Object _sourceConfiguration = null;
    
    /**
     * Holds the result map of the last confirmed dialog. Because it is static, it outlives any
     * handler instance. It is read by the keys "showcomparisondialog", "comparetoconfiguration"
     * and "reportparameters".
     */
    private static HashMap<String, Object> _hashMap;
    
    private String _sourceAbsolutePath = EMPTY_STRING;
    

    private static void setHashMap(HashMap<String, Object> hashMap)
    {
        _hashMap = hashMap;
    }
    

    
    @Override
    protected void doExecute(ExecutionEvent executionEvent)
    {
        // Reset at the start of each run, so a path from an earlier run never reaches the dialog
        // when the new path turns out null.
        _sourceAbsolutePath = EMPTY_STRING;
        
        String path = null;
        
        LRCServerAuthentification authentification = null;
        
        ModelHolder modelHolder = ModelHolder.getInstance();
        // A site needs server authentication, built from the active workbench window. For a BDV
        // the authentication stays null and is passed on to the comparator and result dialog as
        // null.
        if (modelHolder.getBaseItem() instanceof Site)
        {
            _sourceConfiguration = modelHolder.getSite();
            path = ((Site)_sourceConfiguration).getInfo().getStorageLocation().getAbsolutePath();
            IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            Assert.isNotNull(window);
            authentification = new LRCServerAuthentification(window);
        }
        else
        {
            _sourceConfiguration = modelHolder.getCurrentBDV();
            path = ((BDV)_sourceConfiguration).getBDVInfo().getStorageLocation().getAbsolutePath();
        }
        
        if (path != null)
        {
            // Normalised through File, so the dialog and the result dialog both receive an
            // absolute path string.
            _sourceAbsolutePath = new File(path).getAbsolutePath();
        }
        
        CompareItemDialog configurationDialog =
                new CompareItemDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                        _sourceAbsolutePath);
        if (configurationDialog.open() == Dialog.OK)
        {
            setHashMap(configurationDialog.getResult());
            
            File file = null;
            Map<Object, List<Difference>> result = null;
            
            // The dialog's flag chooses the mode: true means an interactive comparison, false
            // means report generation. The cast requires the key to hold a Boolean.
            if ((Boolean)_hashMap.get("showcomparisondialog"))
            {
                
                file = new File((String)_hashMap.get("comparetoconfiguration"));
                
                IStatus status = Status.OK_STATUS;
                
                // When the chosen file does not exist, no comparison runs. The result then stays
                // null, so no result dialog opens even though the status is still OK.
                if (file.exists())
                {
                    PerformComparatorHandler performHandler =
                            new PerformComparatorHandler(file, authentification, new DifferenceProcessorImpl(),
                                    new ElementViewerProviderImpl());
                    
                    // showWhile runs the handler on the calling thread with a busy cursor and
                    // returns only afterwards, so the result and status are ready on the next
                    // lines.
                    BusyIndicator.showWhile(PlatformUI.getWorkbench().getDisplay(), performHandler);
                    
                    result = performHandler.getResult();
                    status = performHandler.getStatus();
                }
                
                if (status.isOK() && result != null)
                {
                    
                    ComparisonResultDialog comparisonResult =
                            new ComparisonResultDialog(CoreUIUtils.getWorkbenchWindowShell(), _sourceAbsolutePath,
                                    (String)_hashMap.get("comparetoconfiguration"), authentification, result);
                    
                    comparisonResult.open();
                }
            }
            else
            {
                final ItemCompReportParameters parameters =
                        (ItemCompReportParameters)_hashMap.get("reportparameters");
                _hashMap.put("reportparameters", parameters);
                // asyncExec queues the report run on the display thread and returns at once. The
                // whole shared map is passed, and the report handler reads "reportparameters" from
                // it.
                PlatformUI
                        .getWorkbench()
                        .getDisplay()
                        .asyncExec(new PerformGenerateReportHandler(_hashMap));
            }
        }
        
    }
    
}
