/*
 * Modal dialog that collects three paths: the new file to create, an existing base file and a
 * generator metadata file. All three text fields share one modify listener, which re-evaluates
 * canContinue to enable or disable OK; each browse button fills its field from a file dialog.
 * okPressed may pass the target through UserInteractionDialog.canContinueWithExistingFile before
 * closing, and close() copies the trimmed field texts into the result map that GenerateBDVHandler
 * reads after OK. A static flag records whether the target name came from the save-as browse
 * dialog; when it did, that question is skipped.
 */
package com.siemens.fsp.f20.fu20.bdvgenerator.ui.dialogs;

import com.siemens.fsp.f20.fu20.bdvgenerator.ui.plugin.BDVGeneratorUIPlugin;
import com.siemens.fsp.f20.fu20.bdvgenerator.ui.plugin.BDVGeneratorUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.SaveAsDialog;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class GenerateBDVDialog extends BaseDialog
{

    /**
     * Three grid columns hold the label, text field and browse button of each row.
     */
    private static final int NUM_OF_COLUMNS = 3;
    private static final String GENERATE_BDV_DIALOG_ID = "generateBDVDialog_id";
    /**
     * Computed once, when the class loads, from BDVManager's storage location; used as the
     * starting folder of every browse dialog.
     */
    private static final String BDVFILE_STORAGE_LOCATION_ABSOLUTE_PATH = new File(BDVManager.getDefault()
            .getStorageLocation().getPath()).getAbsolutePath();
    /**
     * Keys under which close() stores the trimmed field texts; the handler reads the map with the
     * same constants.
     */
    public static final String NEW_BDV_NAME_KEY = "newbdvname";
    public static final String BASED_BDV_KEY = "basedbdv";
    public static final String GENERATOR_MD_KEY = "generatormd";

    private static final String[] BDV_EXTENSIONS = new String[] { "*.*", ".BDV" }; //$NON-NLS-1$ //$NON-NLS-2$
    private static final String[] GMD_EXTENSIONS = new String[] { "*.gmd" }; //$NON-NLS-1$

    /**
     * Static, so one value is shared by every instance of this dialog; true means the current
     * target name was chosen through the save-as dialog, and okPressed then asks no existing-file
     * question.
     */
    private static boolean _isTheCheckForExistDone = false;

    private Text _basedBDVText;
    private HashMap<String, String> _resultMap;
    private Text _bdvNameText;
    private Text _generatorMDText;

    /**
     * Any edit re-evaluates canContinue for the OK button, but only a change in the target name
     * field clears the existence-check flag, since a typed name did not pass through the save-as
     * dialog.
     */
    private final ModifyListener _modifyListener = new ModifyListener()
    {
        @Override
        public void modifyText(final ModifyEvent e)
        {
            getButton(IDialogConstants.OK_ID).setEnabled(canContinue());
            if (e.getSource().equals(_bdvNameText))
            {
                setIsExistenceCheckDone(false);
            }
        }
    };

    public GenerateBDVDialog(final Shell parentShell)
    {
        super(parentShell);
        // Reset here because the static flag may still hold true from an earlier instance of the
        // dialog.
        setIsExistenceCheckDone(false);
        // SHELL_TRIM adds title, close, minimize, maximize and resize trims; APPLICATION_MODAL
        // blocks input to the application's other windows while the dialog is open.
        setShellStyle(getShellStyle() | SWT.SHELL_TRIM | SWT.APPLICATION_MODAL);
    }

    @Override
    protected Control createDialogArea(final Composite parent)
    {
        final String browseButtonText = BDVGeneratorUIPlugin.getDefault().getResourceString(
                GlobalResourceKeys.BUTTON_BROWSE_RESOURCE_KEY);

        // Uses the icon of the active workbench window's shell.
        getShell().setImage(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getImage());

        final Composite container = (Composite) super.createDialogArea(parent);

        GridLayoutFactory.swtDefaults().numColumns(NUM_OF_COLUMNS).applyTo(container);

        // Add name of new BDV label
        final Label bdvNameLabel = new Label(container, SWT.NONE);
        bdvNameLabel.setText(BDVGeneratorUIPlugin.getDefault().getResourceString(
                BDVGeneratorUIResourceKeys.KEY_DIALOGS_GENERATEBDVDIALOG_BDVNAMELABEL));
        bdvNameLabel.setToolTipText(BDVGeneratorUIPlugin.getDefault().getResourceString(
                BDVGeneratorUIResourceKeys.KEY_DIALOGS_GENERATEBDVDIALOG_BDVNAMELABELTOOLTIP));

        // Add name of new BDV text place
        _bdvNameText = new Text(container, SWT.BORDER);
        // FILL with horizontal grab lets the text field take the width left over by the label and
        // the button.
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(_bdvNameText);
        _bdvNameText.addModifyListener(_modifyListener);

        // Add name of new BDV browse button
        final Button bdvNameBrowseButton = new Button(container, SWT.NONE);
        bdvNameBrowseButton.setText(browseButtonText);
        bdvNameBrowseButton.addSelectionListener(new SelectionAdapter()
        {

            @Override
            public void widgetSelected(final SelectionEvent e)
            {
                final SaveAsDialog saveAsDialog = new SaveAsDialog(getShell());
                saveAsDialog.setFilterExtensions(BDV_EXTENSIONS);
                saveAsDialog.setFilterPath(BDVFILE_STORAGE_LOCATION_ABSOLUTE_PATH);
                final String fileResult = saveAsDialog.open();
                // A cancelled save-as dialog returns null and leaves both the field and the flag
                // as they were.
                if (fileResult != null)
                {
                    // The listener is detached around setText so that this programmatic change
                    // does not clear the flag set just below; because the listener therefore does
                    // not run, OK is re-evaluated by hand afterwards.
                    _bdvNameText.removeModifyListener(_modifyListener);
                    _bdvNameText.setText(fileResult);
                    _bdvNameText.addModifyListener(_modifyListener);
                    setIsExistenceCheckDone(true);
                    getButton(IDialogConstants.OK_ID).setEnabled(canContinue());
                }
                _bdvNameText.forceFocus();
                bdvNameBrowseButton.forceFocus();
            }
        });

        // Add BasedBDV label
        final Label basedBdvLabel = new Label(container, SWT.NONE);
        GridDataFactory.swtDefaults().applyTo(basedBdvLabel);
        basedBdvLabel.setText(BDVGeneratorUIPlugin.getDefault().getResourceString(
                BDVGeneratorUIResourceKeys.KEY_DIALOGS_GENERATEBDVDIALOG_BASEDBDVLEBEL));
        basedBdvLabel.setToolTipText(BDVGeneratorUIPlugin.getDefault().getResourceString(
                BDVGeneratorUIResourceKeys.KEY_DIALOGS_GENERATEBDVDIALOG_BASEDBDVLABELTOOLTIP));

        // Add BasedBDV text place
        _basedBDVText = new Text(container, SWT.BORDER);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(_basedBDVText);
        _basedBDVText.addModifyListener(_modifyListener);

        // Add Based BDV browse button
        final Button browseButtonBasedBDV = new Button(container, SWT.NONE);
        browseButtonBasedBDV.setText(browseButtonText);
        browseButtonBasedBDV.addSelectionListener(new SelectionListener()
        {

            @Override
            public void widgetSelected(final SelectionEvent e)
            {
                final String fileResult = openFileDialog(BDV_EXTENSIONS, BDVFILE_STORAGE_LOCATION_ABSOLUTE_PATH,
                        getShell());
                // A blank or cancelled selection leaves the field unchanged; OK is re-evaluated in
                // either case.
                if ((fileResult != null) && (fileResult.trim().length() > 0))
                {
                    _basedBDVText.setText(fileResult);
                }
                getButton(IDialogConstants.OK_ID).setEnabled(canContinue());
            }

            @Override
            public void widgetDefaultSelected(final SelectionEvent e)
            {
                // not used
            }
        });

        // Add generator metadata label
        final Label generatorMdLabel = new Label(container, SWT.NONE);
        generatorMdLabel.setText(BDVGeneratorUIPlugin.getDefault().getResourceString(
                BDVGeneratorUIResourceKeys.KEY_DIALOGS_GENERATEBDVDIALOG_GMDLABEL));
        generatorMdLabel.setToolTipText(BDVGeneratorUIPlugin.getDefault().getResourceString(
                BDVGeneratorUIResourceKeys.KEY_DIALOGS_GENERATEBDVDIALOG_GMDLABELTOOLTIP));

        _generatorMDText = new Text(container, SWT.BORDER);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(_generatorMDText);
        _generatorMDText.addModifyListener(_modifyListener);

        // Add Generator metadata browse button
        final Button browseButtonGeneratorMD = new Button(container, SWT.NONE);
        browseButtonGeneratorMD.setText(browseButtonText);
        browseButtonGeneratorMD.addSelectionListener(new SelectionListener()
        {
            @Override
            public void widgetSelected(final SelectionEvent e)
            {
                final String fileResult = openFileDialog(GMD_EXTENSIONS, BDVFILE_STORAGE_LOCATION_ABSOLUTE_PATH,
                        getShell());
                // Unlike the base field, only null is filtered here, so a blank result would be
                // written into the field.
                if (fileResult != null)
                {
                    _generatorMDText.setText(fileResult);
                }
                getButton(IDialogConstants.OK_ID).setEnabled(canContinue());
            }

            @Override
            public void widgetDefaultSelected(final SelectionEvent e)
            {
                // not used
            }
        });

        return container;
    }

    @Override
    protected void createButtonsForButtonBar(final Composite parent)
    {
        createButton(parent, IDialogConstants.OK_ID, BDVGeneratorUIPlugin.getDefault().getResourceString(
                GlobalResourceKeys.BUTTON_OK_RESOURCE_KEY), true);
        // OK starts disabled and is enabled only through canContinue, called from the modify
        // listener or a browse handler.
        getButton(IDialogConstants.OK_ID).setEnabled(false);
        createButton(parent, IDialogConstants.CANCEL_ID, BDVGeneratorUIPlugin.getDefault().getResourceString(
                GlobalResourceKeys.BUTTON_CANCEL_RESOURCE_KEY), false);

        changeSize();

    }

    @Override
    protected void okPressed()
    {
        // Maps the placeholder name CONFIGURATION_RESOURCE to the trimmed target name for the
        // message lookup.
        final Map<String, String> replaceMap = new HashMap<String, String>();
        String newFileName = _bdvNameText.getText().trim();
        replaceMap.put("CONFIGURATION_RESOURCE", newFileName); //$NON-NLS-1$

        String messageText = BDVGeneratorUIPlugin.getDefault().getResourceString(
                BDVGeneratorUIResourceKeys.KEY_DIALOGS_GENERATEBDVDIALOG_FILEEXISTSDIALOG_MESSAGE, replaceMap);
        String dialogLabel = BDVGeneratorUIPlugin.getDefault().getResourceString(
                BDVGeneratorUIResourceKeys.KEY_DIALOGS_GENERATEBDVDIALOG_FILEEXISTSDIALOG_TITLE);

        // Short-circuit: when the target came from the save-as dialog, no question is asked;
        // otherwise canContinueWithExistingFile decides, and a false answer keeps the dialog open
        // with its inputs intact.
        if (isExistenceCheckDone()
                || UserInteractionDialog.canContinueWithExistingFile(newFileName, dialogLabel, messageText))
        {
            super.okPressed();
        }
    }

    @Override
    protected void configureShell(final Shell newShell)
    {
        super.configureShell(newShell);
        newShell.setText(BDVGeneratorUIPlugin.getDefault().getResourceString(
                BDVGeneratorUIResourceKeys.KEY_DIALOGS_GENERATEBDVDIALOG_TITLE));

        newShell.setImage(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getImage());

    }

    /**
     * Opens a plain file dialog on the given folder with the given filters; returns the chosen
     * path, or null on cancel.
     */
    private String openFileDialog(final String[] filterExtensions, final String absolutePath, final Shell parent)
    {
        final FileDialog fileDialog = new FileDialog(parent);
        fileDialog.setFilterExtensions(filterExtensions);
        fileDialog.setFilterPath(absolutePath);
        return fileDialog.open();
    }

    /**
     * Runs for both OK and Cancel, since JFace closes the dialog either way, so callers must check
     * the return code of open() before using the map. The texts are read before super.close()
     * disposes the widgets.
     */
    @Override
    public boolean close()
    {
        _resultMap = new HashMap<String, String>();
        _resultMap.put(NEW_BDV_NAME_KEY, _bdvNameText.getText().trim());
        _resultMap.put(BASED_BDV_KEY, _basedBDVText.getText().trim());
        _resultMap.put(GENERATOR_MD_KEY, _generatorMDText.getText().trim());

        return super.close();
    }

    /**
     * Null until close() has run.
     */
    public HashMap<String, String> getResultMap()
    {
        return _resultMap;
    }

    /**
     * True only when the target name is non-blank, the base and generator metadata paths exist,
     * the target differs from the base path ignoring case, and the target is absolute with an
     * existing parent folder. Example: target "/data/out/new.bdv" with "/data/out" present and
     * both inputs present gives true; "new.bdv" fails isAbsolute; the same path typed as target
     * and base fails the comparison.
     */
    private boolean canContinue()
    {
        boolean result = false;
        // Check text fields content
        if ((_bdvNameText.getText().trim().length() > 0) && new File(_basedBDVText.getText().trim()).exists()
                && new File(_generatorMDText.getText().trim()).exists()
                && !_bdvNameText.getText().trim().equalsIgnoreCase(_basedBDVText.getText().trim()))
        {
            final File newBDVFile = new File(_bdvNameText.getText().trim());
            // getParent is tested first so that a root path such as "/" yields false instead of
            // calling exists() on a null parent.
            result = newBDVFile.isAbsolute() && newBDVFile.getParent() != null
                    && newBDVFile.getParentFile().exists();
        }

        return result;
    }

    @Override
    protected String getExtendedCycleViewHandlerId()
    {
        return null;
    }

    @Override
    protected String getDialogSettingsSectionId()
    {
        return GENERATE_BDV_DIALOG_ID;
    }

    /**
     * Static accessors for the shared flag, so a change made through one instance is seen by all.
     */
    protected static boolean isExistenceCheckDone()
    {
        return _isTheCheckForExistDone;
    }

    protected static void setIsExistenceCheckDone(final boolean isCheckDone)
    {
        _isTheCheckForExistDone = isCheckDone;
    }

}
