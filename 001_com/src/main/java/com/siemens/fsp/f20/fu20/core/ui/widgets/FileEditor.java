package com.siemens.fsp.f20.fu20.core.ui.widgets;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.SaveAsDialog;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.effects.SetFocusAndSelectContentEffect;
import com.siemens.fsp.f20.fu20.core.ui.widgets.validators.FileValidator;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Text;

/**
 * The custom editor for file paths.
 *
 */
public class FileEditor extends AbstractEditor
{

    /**
     * The {@link Log} instance for this class.
     */
    private static final Log LOGGER = LogFactory.getLog(CoreUIPlugin.getDefault(), FileEditor.class);

    /**
     * Convenience constant for no margin.
     */
    private static final int NO_MARGIN = 0;

    /**
     * Convenience constant for no spacing.
     */
    private static final int NO_SPACING = 0;

    /**
     * Convenience constant for the default spacing of the main composite columns.
     */
    private static final int DEFAULT_SPACING = 5;

    /**
     * Convenience constant for the number of columnss of the main composite.
     */
    private static final int MAIN_COMPOSITE_COL_NUM = 2;

    /**
     * The modify listener that is used for noticing and observing changes of the text field.
     */
    private ModifyListener _modifyListener;

    /**
     * A flag that indicates if changes of the text field will be ignored.
     */
    private boolean _isIgnoringChanges = false;

    /**
     * The selection listener that is used as action listener for the choose button.
     */
    private SelectionListener _selectionListener = null;

    /**
     * The text field to display or to enter the file path.
     */
    private Text _inputArea;

    /**
     * The button that will open up a file dialog to choose the file path from.
     */
    private Button _browseButton;

    /**
     * The default background color of the text field.
     */
    private Color _defaultBackground;

    /**
     * The default font of the text field.
     */
    private Font _defaultFont;

    /**
     * A fallback path that can be used when non absolut path is entered.
     */
    private String _defaultLocationPath;

    /**
     * The complete absolute file path represented by this file editor.
     */
    private String _innerAbsoluteValue;

    /**
     * The default extension appended to file paths that have no valid extension.
     */
    private String _defaultFileExtension;

    /**
     * Indicates if choosing a file will be done by using an overwrite check.
     */
    private final boolean _checkOverwrite;

    /**
     * Constructor. It is needed by external clients to create a file editor instance. It constructs the editor using
     * the super class AbstractEditor and then validates and sets the values.
     *
     * @param parent
     *            - the parent composite
     * @param style
     *            - a bit mask controlling initialization of the component
     * @param checkOverwrite
     *            - indicates if choosing a file will be done by using an overwrite check.
     * @param defaultLocationPath
     *            - a fallback path that can be used when non absolut path is entered. For this file editor instance.
     * @param defaultExtension
     *            - the default extension used to complete/extend file paths.
     */
    public FileEditor(final Composite parent, final int style, final boolean checkOverwrite, final String defaultLocationPath,
            final String defaultExtension)
    {
        super(parent, style);

        _checkOverwrite = checkOverwrite;
        // A relative or null path yields null, so getAbsoluteFilePath then leaves relative input
        // unprefixed.
        _defaultLocationPath = processDefaultLocationPath(defaultLocationPath);
        // Stored already normalised to a leading dot, so getAbsoluteFilePath can append it without
        // further checks.
        _defaultFileExtension = processDefaultExtension(defaultExtension);
    }

    /**
     * Constructor. It is needed by external clients to create a file editor instance. The default location and file
     * extension are left unset.
     *
     * @param parent
     *            - the parent composite.
     * @param style
     *            - a bit mask controlling initialization of the component.
     * @param checkOverwrite
     *            - indicates if choosing a file will be done by using an overwrite check.
     */
    public FileEditor(final Composite parent, final int style, final boolean checkOverwrite)
    {
        // The default location and extension stay null here, so paths are neither prefixed nor
        // extended.
        super(parent, style);

        _checkOverwrite = checkOverwrite;
    }

    /**
     * Constructor. It is needed by external clients to create a file editor instance. The default location and file
     * extension are left unset. No overwrite check is done.
     *
     * @param parent
     *            - the parent composite.
     * @param style
     *            - a bit mask controlling initialization of the component.
     */
    public FileEditor(final Composite parent, final int style)
    {
        this(parent, style, false);
    }

    /**
     * Processes the default location path of this file editor. A path that is not absolute is ignored.
     *
     * @param defaultLocationPath
     *            - the new default location path.
     * @return the processed default location, or null if it is not absolute.
     */
    protected static String processDefaultLocationPath(final String defaultLocationPath)
    {
        String path = null;
        // Null also takes the error branch, so even the short constructors' callers of this method
        // get a log line for a missing path.
        if (defaultLocationPath != null && new File(defaultLocationPath).isAbsolute())
        {
            path = defaultLocationPath;
        }
        else
        {
            LOGGER.error(".setDefaultLocationPath: the default set path is not absolute, it will be ignored. Path: "
                    + defaultLocationPath);
        }
        return path;
    }

    /**
     * Processes the given file extension, so it can be appended to file paths: a leading '*' is removed and a leading
     * '.' is ensured.
     *
     * @param defaultFileExtension
     *            - the default extension used for completing file paths.
     * @return the processed default extension, or null if there is none.
     */
    protected static String processDefaultExtension(final String defaultFileExtension)
    {
        String extension = null;
        // Null and empty both yield null, meaning no extension is appended later.
        if (defaultFileExtension != null && !"".equals(defaultFileExtension))
        {

            final StringBuilder fileExtensionBuilder = new StringBuilder(defaultFileExtension);
            // The dot check tests the builder after the '*' removal: "*.txt" gives ".txt", "*txt"
            // gives ".txt" and "txt" gives ".txt".
            if (defaultFileExtension.startsWith("*"))
            {
                fileExtensionBuilder.delete(0, 1);
            }
            if (fileExtensionBuilder.indexOf(".") != 0)
            {
                fileExtensionBuilder.insert(0, ".");
            }
            // A lone "*" or "." ends as just ".", which is rejected so that a bare dot is never
            // appended.
            if (fileExtensionBuilder.length() > 1)
            {
                extension = fileExtensionBuilder.toString();
            }
        }
        return extension;
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor#createControl(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createControl(final Composite parent)
    {
        final Composite mainComposite = new Composite(parent, SWT.NONE);
        GridLayoutFactory.swtDefaults().numColumns(MAIN_COMPOSITE_COL_NUM).equalWidth(false)
                .spacing(DEFAULT_SPACING, NO_SPACING).margins(NO_MARGIN, NO_MARGIN).applyTo(mainComposite);

        _inputArea = new Text(mainComposite, SWT.BORDER | SWT.SINGLE);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(_inputArea);
        _inputArea.addModifyListener(getModifyListener());
        _browseButton = new Button(mainComposite, SWT.PUSH);
        _browseButton.setText(CoreUIPlugin.getDefault().getResourceString(
                CoreUIResourceKeys.WIDGETS_FILE_EDITOR_BUTTON_LABEL));
        _browseButton.setFont(parent.getFont());
        // The button's height hint is the text field's preferred height, so both controls line up
        // in the single row.
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.BEGINNING).hint(SWT.DEFAULT, _inputArea.computeSize(SWT.DEFAULT, SWT.DEFAULT).y).applyTo(_browseButton);
        _browseButton.addSelectionListener(getSelectionListener());
        // The initial background and font are captured here so doSetDefaultLook can restore them
        // after the gray mixed or ignored look.
        _defaultBackground = _inputArea.getBackground();
        _defaultFont = _inputArea.getFont();

        // set the tab order for the main composite: text field first, then the browse button
        mainComposite.setTabList(new Control[] { _inputArea, _browseButton });

        return mainComposite;
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor#doCleanIgnoredValue()
     */
    @Override
    protected void doCleanIgnoredValue()
    {
        doSetDefaultLook();

        doSetValue("");
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor#doCleanMixedValue()
     */
    @Override
    protected void doCleanMixedValue()
    {
        if (LOGGER.isTraceEnabled())
        {
            LOGGER.trace(".doCleanMixedValue");
        }

        doSetDefaultLook();

        doSetValue("");

        // Validity is recomputed for the empty value because the mixed state it replaces had no
        // meaningful validity of its own.
        final boolean newValidState = isCorrect("");
        setValueValid(newValidState);
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor#doGetValue()
     */
    @Override
    protected Object doGetValue()
    {
        return _innerAbsoluteValue;
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor#doMouseUpOccured()
     */
    @Override
    protected void doMouseUpOccured()
    {
        // nothing here
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor#doReleaseFocus()
     */
    @Override
    protected void doReleaseFocus()
    {
        if (CoreUIUtils.isWidgetAvailable(_inputArea))
        {
            _inputArea.clearSelection();
        }
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor#doSetDefaultLook()
     */
    @Override
    protected void doSetDefaultLook()
    {
        // set the default font and background
        if (CoreUIUtils.isWidgetAvailable(_inputArea))
        {
            _inputArea.setFont(_defaultFont);
            _inputArea.setBackground(_defaultBackground);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor#doSetFocus()
     */
    @Override
    protected void doSetFocus()
    {
        if (LOGGER.isTraceEnabled())
        {
            LOGGER.trace(".doSetFocus att: <" + getAttName() + ">");
        }

        if (CoreUIUtils.isWidgetAvailable(_inputArea))
        {
            // focus the input area and select all its text asynchronously
            getControl().getDisplay().asyncExec(new Runnable()
            {
                @Override
                public void run() 
                {
                    new SetFocusAndSelectContentEffect(_inputArea).run();
                    setSetFocusTriggered(false);
                }
            });
        }
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor#doSetIgnoredValue()
     */
    @Override
    protected void doSetIgnoredValue()
    {
        if (CoreUIUtils.isWidgetAvailable(_inputArea))
        {
            final Font oldFont = _inputArea.getFont();
            try
            {
                final FontData[] oldFonts = oldFont.getFontData();
                // Only the first font data entry is read; its height keeps the ignored look the
                // same size as the current font.
                final int height = oldFonts[0].getHeight();

                // A new Font is created on every call; the previous one is disposed once replaced.
                setIgnoredFont(_inputArea, height);
            }
            catch (final IllegalArgumentException | SWTException exception)
            {
                ExceptionHandlerService.getInstance().handleException(exception);
            }

            _inputArea.setBackground(_inputArea.getDisplay().getSystemColor(SWT.COLOR_GRAY));
            doSetValue(getIgnoredValueFill());
        }
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor#doSetMixedValue()
     */
    @Override
    protected void doSetMixedValue()
    {
        if (CoreUIUtils.isWidgetAvailable(_inputArea))
        {
            _inputArea.setFont(JFaceResources.getFontRegistry().get("Arial"));
            _inputArea.setBackground(_inputArea.getDisplay().getSystemColor(SWT.COLOR_GRAY));
            doSetValue(getMixedValueFill());
        }
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor#doSetValue(java.lang.Object)
     */
    @Override
    protected void doSetValue(final Object value)
    {
        if (LOGGER.isTraceEnabled())
        {
            if (value != null)
            {
                LOGGER.trace(".doSetValue: <" + value + ">");
            }
            else
            {
                LOGGER.trace(".doSetValue: <null>");
            }
        }

        if (CoreUIUtils.isWidgetAvailable(_inputArea))
        {
            // Compute value to set
            String valueToSet;
            // Anything other than a String or File, including null, is shown as an empty field.
            if (value instanceof String)
            {
                valueToSet = (String) value;
            }
            else if (value instanceof File)
            {
                valueToSet = ((File) value).getPath();
            }
            else
            {
                valueToSet = "";
            }

            // Apply the label provider where needed
            Assert.isNotNull(valueToSet);
            if (!"".equals(valueToSet) && getLabelProvider() != null)
            {
                // Only change text in normal state (no mixed/ignored/null values)
                if (!valueToSet.equals(getMixedValueFill()) && !valueToSet.equals(getIgnoredValueFill())
                        && !valueToSet.equals(getNullValueFill()))
                {
                    valueToSet = getLabelProvider().getText(valueToSet);
                }
            }

            // The stored value is derived from the possibly label-provided text; an empty field
            // stores null rather than an empty path.
            _innerAbsoluteValue = !"".equals(valueToSet) ? getAbsoluteFilePath(valueToSet) : null;

            // Set value to GUI
            setIsIgnoringChanges(true);
            _inputArea.setText(valueToSet);
            setWidth(SWT.DEFAULT);

            // Set proper selection to GUI
            final GC gc = new GC(_inputArea);
            final Rectangle clientArea = _inputArea.getClientArea();
            final Point textExtent = gc.textExtent(valueToSet);
            // When the text is wider than the field, the selection starts at the last separator so
            // the file name at the end is scrolled into view. A path with no separator, or one
            // only at index 0, keeps the default view.
            if (clientArea.width <= textExtent.x)
            {
                final int lastIndex = valueToSet.lastIndexOf(File.separator);

                final int selectionStart = lastIndex != -1 ? lastIndex : 0;
                if (selectionStart != 0)
                {
                    _inputArea.setSelection(selectionStart, valueToSet.length());
                    _inputArea.showSelection();
                }
            }
            // The GC holds a native resource and must be disposed on every run through this block.
            gc.dispose();
            setIsIgnoringChanges(false);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor#setDefaultValue()
     */
    @Override
    public void setDefaultValue()
    {
        setValue("");
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor#setReadOnly(boolean)
     */
    @Override
    public void setReadOnly(final boolean readOnly)
    {
        super.setReadOnly(readOnly);

        // disable the open browse button and the text field
        _inputArea.setEnabled(!readOnly);
        _browseButton.setEnabled(!readOnly);
    }

    /**
     * Returns the selection listener. If it has not been created so far a new selection adapter is created.
     *
     * @return the selection listener.
     */
    private SelectionListener getSelectionListener()
    {
        if (_selectionListener == null)
        {
            // create a selection adapter
            _selectionListener = new SelectionAdapter()
            {
                @Override
                public void widgetSelected(final SelectionEvent event)
                {
                    final String currentFilePath = _inputArea.getText();
                    String dialogResult;

                    String[] filterExtensions = null;
                    if (getFileValidator() != null)
                    {
                        filterExtensions = getFileValidator().getFilterExtensions();
                    }
                    // Only an exact style of SWT.OPEN or SWT.SAVE picks a file dialog; any other
                    // style value, including combined bits, opens a directory dialog.
                    if (SWT.OPEN == getStyle())
                    {
                        dialogResult = openFileDialog(currentFilePath, _defaultLocationPath, filterExtensions);
                    }
                    else if (SWT.SAVE == getStyle())
                    {
                        dialogResult = saveFileDialog(currentFilePath, _defaultLocationPath, filterExtensions);
                    }
                    else
                    {
                        dialogResult = directoryDialog(currentFilePath, _defaultLocationPath);
                    }

                    // Null means the user cancelled, so the current value is kept.
                    if (dialogResult != null)
                    {
                        // update the edit value of the attribute widget
                        setValue(dialogResult, true);
                    }
                }
            };

        }

        return _selectionListener;
    }

    /**
     * Creates a new Save as dialog. It depends wheter the checkOverwrite (declared in the constructor) it Opens a
     * {@link SaveAsDialog} dialog that checks if the file is already exists, and it allows to overwrite it, or it
     * returns with a {@link FileDialog}, that represents the native save File Dialog.
     *
     * @param currentFilePath
     *            the current file path of the attribute
     * @param defaultLocationPath
     *            the default location of the file path.
     * @param filterExtensions
     *            the array of the file extensions that has to be filtered.
     * @return the new value of the attribute.
     */
    private String saveFileDialog(final String currentFilePath, final String defaultLocationPath,
            final String[] filterExtensions)
    {
        String saveFileName = null;

        if (_checkOverwrite)
        {
            final org.eclipse.swt.widgets.Shell shell = _inputArea.getShell();
            final SaveAsDialog saveAsDialog = new SaveAsDialog(shell);
            // The current text is preselected only when it is valid, so invalid input is never
            // passed into the dialog.
            if (isValueValid())
            {
                saveAsDialog.setFileName(currentFilePath);
            }
            saveAsDialog.setFilterPath(defaultLocationPath);
            saveAsDialog.setFilterExtensions(filterExtensions);
            saveFileName = saveAsDialog.open();
        }
        else
        {
            final FileDialog saveAsDialog = new FileDialog(_inputArea.getShell(), SWT.SAVE);
            if (isValueValid())
            {
                saveAsDialog.setFileName(currentFilePath);
            }
            saveAsDialog.setFilterPath(defaultLocationPath);
            saveAsDialog.setFilterExtensions(filterExtensions);
            saveFileName = saveAsDialog.open();
        }

        return saveFileName;
    }

    /**
     * Opens a file dialog to choose the a file for opening it.
     *
     * @param currentFilePath
     *            the current file path of the attribute
     * @param defaultLocationPath
     *            the default location of the file path.
     * @param filterExtensions
     *            the array of the file extensions that has to be filtered.
     * @return the new value of the attribute.
     */
    private String openFileDialog(final String currentFilePath, final String defaultLocationPath,
            final String[] filterExtensions)
    {
        final FileDialog openDialog = new FileDialog(_inputArea.getShell(), SWT.OPEN);
        if (isValueValid())
        {
            openDialog.setFileName(currentFilePath);
        }
        openDialog.setFilterPath(defaultLocationPath);
        openDialog.setFilterExtensions(filterExtensions);
        return openDialog.open();
    }

    /**
     * Opens a directory dialog to choose the a directory.
     *
     * @param currentFilePath
     *            the current file path of the attribute
     * @param defaultLocationPath
     *            the default location of the file path.
     * @return the new value of the attribute.
     */
    private String directoryDialog(final String currentFilePath, final String defaultLocationPath)
    {
        // SWT.OPEN is passed here as the directory dialog style.
        final DirectoryDialog openDialog = new DirectoryDialog(_inputArea.getShell(), SWT.OPEN);
        if (isValueValid())
        {
            // A valid current path is used as the start directory; otherwise the default location
            // is used, which may be null.
            openDialog.setFilterPath(currentFilePath);
        }
        else
        {
            openDialog.setFilterPath(defaultLocationPath);
        }
        return openDialog.open();
    }

    /**
     * Returns the {@link ModifyListener}, that is used for getting notified for changes of the text field.
     *
     * @return the modify listener
     */
    private ModifyListener getModifyListener()
    {
        if (_modifyListener == null)
        {

            _modifyListener = new ModifyListener()
            {

                @Override
                public void modifyText(final ModifyEvent event)
                {
                    if (LOGGER.isTraceEnabled())
                    {
                        LOGGER.trace(".modifyText: Widget: <" + event.widget + ">, att: <" + getAttName() + ">");
                    }

                    // Edits made by doSetValue are skipped so only user typing reaches
                    // editOccured.
                    if (!isIgnoringChanges())
                    {
                        editOccured(event);
                    }
                }
            };
        }

        return _modifyListener;
    }

    /**
     * This method should be called to notify the this editor about a client edit action.
     *
     * @param event
     *            - the {@link ModifyEvent} instance indicating the edit
     */
    protected void editOccured(final ModifyEvent event)
    {
        if (CoreUIUtils.isWidgetAvailable(_inputArea))
        {
            boolean isValid = true;
            String value = _inputArea.getText();
            if (value == null)
            {
                value = "";
            }
            final StringBuilder completeFilePath = new StringBuilder(getAbsoluteFilePath(value));
            // Runs on every keystroke in an overwrite-checked save editor, so the existing-file
            // question can come up while typing.
            if (_checkOverwrite && getStyle() == SWT.SAVE)
            {
                // save the caret position before the overwrite dialog is opened
                final int position = _inputArea.getCaretPosition();

                // ask the user if he wants to overwrite the file
                final Map<String, String> replaceMap = new HashMap<String, String>();
                replaceMap.put("FILENAME", completeFilePath.toString());

                final String messageText = CoreUIPlugin.getDefault().getResourceString(
                        CoreUIResourceKeys.KEY_MESSAGEBOX_SAVEASDIALOG, replaceMap);
                final String dialogLabel = CoreUIPlugin.getDefault().getResourceString(
                        CoreUIResourceKeys.KEY_SAVEASDIALOG_WINDOWTITLE);
                isValid = UserInteractionDialog.canContinueWithExistingFile(completeFilePath.toString(), dialogLabel,
                        messageText);

                // Declining restores focus and the saved caret, because the dialog took focus and
                // moved the caret.
                if (!isValid)
                {
                    _inputArea.setFocus();
                    _inputArea.setSelection(position);
                }
            }

            final boolean oldValidState = isValueValid();
            // Validity is checked on the raw text while the stored value is the completed absolute
            // path; an invalid state stores null.
            final boolean newValidState = isValid && isCorrect(value);

            if (newValidState)
            {
                _innerAbsoluteValue = completeFilePath.toString();
            }
            else
            {
                _innerAbsoluteValue = null;
            }

            // Both old and new validity are passed so listeners can react to a change of validity.
            editorValueChanged(oldValidState, newValidState);
        }

    }

    /**
     * Returns the getValidator typed to a {@link FileValidator}.
     *
     * @return the getValidator typed to {@link FileValidator} or null.
     */
    protected FileValidator getFileValidator()
    {
        FileValidator fileValidator = null;
        if (getValidator() instanceof FileValidator)
        {
            fileValidator = (FileValidator) getValidator();
        }
        return fileValidator;
    }

    /**
     * Returns the given file path modified in a way that the returned path is absolute where possible. The given string
     * is used as it is if it is an absolute path. A non-absolute path is prefixed with the default location, if one is
     * set. If the file has no extension valid for the file validator, the default extension is appended, if one is set.
     *
     * @param path
     *            the given file path to modify.
     * @return the modified file path.
     */
    protected String getAbsoluteFilePath(final String path)
    {
        final StringBuilder absolutFilePath = new StringBuilder(path);

        // Only a relative path gets the default location, and exactly one separator joins them:
        // "dir" + "a.txt" gives "dir/a.txt" and "dir/" + "/a.txt" gives "dir/a.txt" on a '/'
        // system.
        if (!new File(path).isAbsolute() && _defaultLocationPath != null)
        {
            if (!path.startsWith(File.separator) && !_defaultLocationPath.endsWith(File.separator))
            {
                absolutFilePath.insert(0, File.separator);
            }
            else if (path.startsWith(File.separator) && _defaultLocationPath.endsWith(File.separator))
            {
                absolutFilePath.deleteCharAt(0);
            }
            absolutFilePath.insert(0, _defaultLocationPath);
        }

        // add the default extension
        if (getFileValidator() != null
                && !FileValidator.hasFileNameValidExtension(absolutFilePath.toString(), getFileValidator()
                        .getFilterExtensions()) && _defaultFileExtension != null)
        {
            absolutFilePath.append(_defaultFileExtension);
        }

        return absolutFilePath.toString();
    }

    /**
     * Returns a flag that indicates if the text field's changes will be ignored. It can be changed by calling
     * {@link #setIsIgnoringChanges(boolean)}.
     *
     * @return the flag that indicates if changes will be ignored.
     */
    protected boolean isIgnoringChanges()
    {
        return _isIgnoringChanges;
    }

    /**
     * Sets a flag that indicates if changes of the text field will be ignored.
     *
     * @param isIgnoringChanges
     *            indicates if the changes of the text field will be ignored.
     */
    protected void setIsIgnoringChanges(final boolean isIgnoringChanges)
    {
        _isIgnoringChanges = isIgnoringChanges;
    }
}
