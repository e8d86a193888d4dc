/*
 * Modal dialog that asks for one configuration file path. The text field's modify listener enables
 * OK only while isPathValid finds a non-blank path that exists. The browse button fills the field
 * through handleBrowseSelected, whose setText also triggers that listener. close() stores the
 * field text in the result map that MacroGenerateBDVHandler reads once open() has returned OK.
 */
package com.siemens.fsp.f20.fu20.bdvgenerator.ui.dialogs;

import com.siemens.fsp.f20.fu20.bdvgenerator.ui.plugin.BDVGeneratorUIPlugin;
import com.siemens.fsp.f20.fu20.bdvgenerator.ui.plugin.BDVGeneratorUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;

import java.io.File;
import java.util.HashMap;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class MacroGenerateBDVDialog extends BaseDialog
{

    private static final int NUM_OF_DIALOG_COLUMNS = 3;
    private static final String MACRO_GENERATE_BDV_DIALOG_ID = "macroGenerateBDVDialog_id";
    
    /**
     * Computed once, when the class loads, from BDVManager's storage location; it is the first
     * folder the browse dialog shows.
     */
    protected static final String    BDVFILE_STORAGE_LOCATION_ABSOLUTE_PATH = new File(BDVManager.getDefault().getStorageLocation().getPath()).getAbsolutePath();
    
    // dialog configuration
    private static final String[] CONFIGURATION_FILE_EXTENSIONS = new String[] { "*.*" };
    /**
     * Key of the single entry in the result map; the handler looks the path up with this constant.
     */
    public static final String CONFIGURATION_FILE_PATH = "configurationfilepath";
    
    private HashMap<String, String> _resultMap;
    private Text _configFilePathTextField;
    
    /**
     * The modify listener used to handle the contain of input fields.
     */    
    private final ModifyListener _modifyListener = new ModifyListener()
    {
        @Override
        public void modifyText(final ModifyEvent e)
        {
            // Both typed edits and text set by the browse handler pass through here, so the OK
            // state always follows the current field content.
            getButton(IDialogConstants.OK_ID).setEnabled(isPathValid());
        }
    };
    
    public MacroGenerateBDVDialog(final Shell parentShell)
    {
        super(parentShell);
        // SHELL_TRIM adds title, close, minimize, maximize and resize trims; APPLICATION_MODAL
        // blocks the application's other windows while the dialog is open.
        setShellStyle(getShellStyle() | SWT.SHELL_TRIM | SWT.APPLICATION_MODAL);
    }
    
    @Override
    protected Control createDialogArea(final Composite parent) 
    {
        // Set dialog icon
        getShell().setImage(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getImage());
        
        final Composite container = (Composite) super.createDialogArea(parent);
        GridLayoutFactory.swtDefaults().numColumns(NUM_OF_DIALOG_COLUMNS).applyTo(container);
      
        // Add configuration file location label
        final Label bdvNameLabel = new Label(container, SWT.NONE);
        bdvNameLabel.setText(BDVGeneratorUIPlugin.getDefault().getResourceString(BDVGeneratorUIResourceKeys.KEY_DIALOGS_MACROGENERATEBDVDIALOG_CONFFILELABLE));
        bdvNameLabel.setToolTipText(BDVGeneratorUIPlugin.getDefault().getResourceString(BDVGeneratorUIResourceKeys.KEY_DIALOGS_MACROGENERATEBDVDIALOG_CONFFILELABLETOOLTIP));
        
        // Add configuration file location text place
        _configFilePathTextField = new Text(container, SWT.BORDER);
        // FILL with horizontal grab gives the text field the width left over by the label and the
        // button.
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(_configFilePathTextField);
        _configFilePathTextField.addModifyListener(_modifyListener);
       
        // Add configuration file location browse button
        final Button configurationFilePathBrowseButton = new Button(container, SWT.NONE);
        configurationFilePathBrowseButton.setText(BDVGeneratorUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_BROWSE_RESOURCE_KEY));
        configurationFilePathBrowseButton.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(final SelectionEvent selectionEvent)
            {
                handleBrowseSelected(selectionEvent);
            }
        });
        
        return container;
    }
    
    @Override
    protected void createButtonsForButtonBar(final Composite parent)
    {
        createButton(parent,IDialogConstants.OK_ID,BDVGeneratorUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_OK_RESOURCE_KEY),true);
        // Disable the default ok button until a valid configuration file path has been entered
        getButton(IDialogConstants.OK_ID).setEnabled(false);
        createButton(parent, IDialogConstants.CANCEL_ID,BDVGeneratorUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_CANCEL_RESOURCE_KEY),false);
        changeSize();
    }
    
    @Override
    protected void configureShell(final Shell newShell)
    {
        super.configureShell(newShell);
        newShell.setText(BDVGeneratorUIPlugin.getDefault().getResourceString(BDVGeneratorUIResourceKeys.KEY_DIALOGS_MACROGENERATEBDVDIALOG_TITLE));
        newShell.setImage(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getImage());
    }
    
    @Override
    public boolean close()
    {
        // Runs for both OK and Cancel, since JFace closes the dialog either way. The text is read
        // before super.close() disposes the widget, and it is stored as typed, without the trim
        // that isPathValid applies.
        _resultMap = new HashMap<String, String>();
        _resultMap.put(MacroGenerateBDVDialog.CONFIGURATION_FILE_PATH, _configFilePathTextField.getText());
        
        return super.close();
    }
    
    public HashMap<String, String> getResultMap()
    {
        // Null until close() has run.
        return _resultMap;
    }
    
    /**
     * @return true, if the Path of the source configuration is valid
     */
    private boolean isPathValid()
    {
        // Example: "   " trims to empty and fails; a missing file fails; an existing folder
        // passes, because File.exists is also true for directories.
        if ((_configFilePathTextField.getText().trim().length() > 0) && new File( _configFilePathTextField.getText().trim()).exists()) 
        {
            return true;
        }
        return false;
    } 
    @Override
    protected String getExtendedCycleViewHandlerId()
    {
        return null;
    }
    
    @Override
    protected String getDialogSettingsSectionId()
    {
        return MACRO_GENERATE_BDV_DIALOG_ID;
    }
    
    /**
     * Open a FileDialog to select a configuration file for a configuration location
     * @param selectionEvent ... the selection event
     */
    protected void handleBrowseSelected(final SelectionEvent selectionEvent)
    {
        // The "*.*" filter is the only one, so any file can be picked.
        final FileDialog fileDialog = new FileDialog(getShell());
        fileDialog.setFilterExtensions(CONFIGURATION_FILE_EXTENSIONS);
        fileDialog.setFilterPath(BDVFILE_STORAGE_LOCATION_ABSOLUTE_PATH); // set the default
        // Null on cancel leaves the field unchanged; a chosen path goes through setText, so the
        // modify listener re-checks OK.
        final String fileName = fileDialog.open();
        if (fileName != null)
        {
            _configFilePathTextField.setText(fileName);
        }      
        // Focus goes to the text field and then to the button that raised the event, but only when
        // the helper reports that widget available and it is a Button.
        _configFilePathTextField.forceFocus();
        if ((CoreUIUtils.isWidgetAvailable(selectionEvent.widget)) && selectionEvent.widget instanceof Button)
        {
            ((Button)(selectionEvent.widget)).forceFocus();
        }
    }
}
