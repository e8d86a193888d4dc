package com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common;

import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.core.reports.ui.widgets.LabelAndComboComposite;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener2;
import com.siemens.fsp.f20.fu20.core.ui.widgets.FileEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.validators.FileValidator;
import com.siemens.fsp.turia.common.utils.Pair;

import java.util.List;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 ** Composite to enter data regarding output as PDF file.
 */
public class PDFOutputComposite extends Composite implements ActionUI
  {

  /**
   ** ASTERISK
   */
  private static final String ASTERISK = "*";

  /**
   ** _fileEditor
   */
  private FileEditor _fileEditor;

  /**
   ** _pageOrientationComposite
   */
  private LabelAndComboComposite _pageOrientationComposite;

  /**
   ** _pageSizeComposite
   */
  private LabelAndComboComposite _pageSizeComposite;

  /**
   ** _checkButton
   */
  private Button _checkButton;

  /**
   ** _disableListeners
   */
  private boolean _disableListeners;

  /**
   ** Variable for static data.
   */
  private PdfOutputConfiguration _config;

  /** The pdf composite spacing. */
  private static final Point PDF_COMPOSITE_SPACING = new Point(20, 10);

  /**
   ** Create PDFOutputComposite.
   **
   ** @param parent
   ** @param style
   */
  public PDFOutputComposite(Composite parent, int style, PdfOutputConfiguration staticData)
    {
    super(parent, style);

    _config = staticData;
    createUI();
    }

  /**
   ** Create UI.
   */
  private void createUI()
    {
    // A null button text in the configuration falls back to the plugin's localized "create PDF"
    // label, so callers of the four-argument configuration constructor always get a label.
    String createPdfReportLabel = (_config._createCheckButtonText == null) ? CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.OUTPUT_SETTINGS_CREATE_PDF_TEXT) : _config._createCheckButtonText;

    // Two equal-width columns let the page size and page orientation combos sit side by side; the
    // checkbox and the file row span both columns.
    GridLayoutFactory.swtDefaults().numColumns(2).equalWidth(true).spacing(PDF_COMPOSITE_SPACING).applyTo(this);

    _checkButton = new Button(this, SWT.CHECK);
    _checkButton.setText(createPdfReportLabel);
    GridDataFactory.swtDefaults().span(2, 1).applyTo(_checkButton);
    // The initial checkbox state comes from the master tab's configuration; set() replaces it
    // later with the dynamic value.
    _checkButton.setSelection(_config._checkboxSelectedMaster);

    _pageSizeComposite = new LabelAndComboComposite(this, SWT.NONE, CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.COMBO_OUTPUT_SETTINGS_PAGE_SIZE_LABEL));

    _pageOrientationComposite = new LabelAndComboComposite(this, SWT.NONE, CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.COMBO_OUTPUT_SETTINGS_PAGE_ORIENTATION_LABEL));

    final Composite fileSelectionComp = new Composite(this, SWT.NONE);
    GridLayoutFactory.swtDefaults().margins(0, 0).applyTo(fileSelectionComp);
    GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, false).span(2, 1).applyTo(fileSelectionComp);

    // label
    final CLabel fileLabel = new CLabel(fileSelectionComp, SWT.NONE);
    fileLabel.setText(CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.CLABEL_OUTPUT_SETTINGS_FILENAME_TEXT));

    // file editor
    _fileEditor = new FileEditor(fileSelectionComp, _config._fileEditorDialogType, false,
      CoreReportUiUtils.getDefaultStorageLocation(), _config._fileExtension);
    _fileEditor.setLabel(fileLabel);
    // Continuous mode makes the editor report each keystroke, so the controller hears about every
    // intermediate path and its validity.
    _fileEditor.setContinuous(true);
    _fileEditor.setToolTipText(CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.BUTTON_OUTPUT_SETTINGS_BROWSE_TOOLTIPTEXT));
    GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(_fileEditor.getControl());

    // The validator pattern is "*" followed by the configured extension, e.g. ".pdf" gives
    // "*.pdf"; a null extension would yield "*null".
    final String extensionAll = new StringBuilder(ASTERISK).append(_config._fileExtension).toString();
    // set validator
    FileValidator fileValidator = new FileValidator(_config._fileEditorDialogType, new String[]
      { extensionAll });
    _fileEditor.setValidator(fileValidator);
    }

  /**
   ** Enables or disables controls in dependency of the control "_checkButton".
   */
  private void setEnablements()
    {
    // The whole block is locked only when the master checkbox is unselected and the checkbox
    // itself may not be toggled; if either holds, the local checkbox state decides the rest.
    if (
      !_config._checkboxEnabled &&                       // if checkbox is not enabled and
      !_config._checkboxSelectedMaster)                  // checkbox in master is not selected, all controls will be disabled.
      {
      _checkButton.setEnabled(false);
      _fileEditor.setReadOnly(true);
      _pageOrientationComposite.setEnabled(false);
      _pageSizeComposite.setEnabled(false);
      return;
      }
    boolean selected = _checkButton.getSelection();
    // Page size, orientation and file name follow the checkbox selection even when the checkbox
    // itself stays disabled, so a selected but locked checkbox still leaves the fields editable.
    _checkButton.setEnabled(_config._checkboxEnabled);
    _pageSizeComposite.setEnabled(selected);
    _pageOrientationComposite.setEnabled(selected);
    _fileEditor.setReadOnly(selected ? false : true);
    }

  /**
   ** Set ui with the given data.
   **
   **  @param dynamicValues Data to set
   */
  public void set(PDFOutputDynamicValues dynamicValues)
    {
    // Programmatic updates below fire selection and value events; the flag makes every bound
    // listener return early so the controller is not told about changes it pushed itself.
    _disableListeners = true; // Disable listeners

    _checkButton.setSelection(dynamicValues._checkButtonSelected);
    // The combo content must be set before the index, because the index refers to the new list; an
    // index of -1 from the helper means the default entry was not found.
    _pageSizeComposite.setComboContent(dynamicValues._pageSizeList);
    _pageSizeComposite.setDefaultSelectionIndex(dynamicValues._pageSizeIndex);
    _pageOrientationComposite.setComboContent(dynamicValues._pageOrientationList);
    _pageOrientationComposite.setDefaultSelectionIndex(dynamicValues._pageOrientationIndex);
    _fileEditor.setValue(dynamicValues._pdfFilePath);

    // Enablement depends on the checkbox selection set above, so it must run after the values are
    // applied.
    setEnablements();
    // If any setter above throws, the flag stays true and all listeners stay silent until the next
    // successful set().
    _disableListeners = false; // Enable listeners
    }

  /**
   ** Bind the controller for this ui
   **
   ** @param controller Controller to bind
   */
  public void bindController(final ActionController controller)
    {
    // Add listener to the PDF checkbox
    _checkButton.addSelectionListener(new SelectionListener()
      {
      @Override
      public void widgetSelected(SelectionEvent e)
        {
        if (_disableListeners)
          {
          return;
          }
        // Each action name is the key the controller uses to tell the four PDF inputs apart;
        // renaming one breaks that dispatch.
        controller.action("actionPdfCheckbox", _checkButton.getSelection());
        }

      @Override
      public void widgetDefaultSelected(SelectionEvent e)
        {
        }
      });

    // Add listener to the PageSize Selection Changer
    _pageSizeComposite.addSelectionListener(new SelectionListener()
      {
      @Override
      public void widgetSelected(SelectionEvent e)
        {
        if (_disableListeners)
          {
          return;
          }
        // The controller receives the combo index, not the localized text, so it can map back to
        // the untranslated list in the same order.
        controller.action("actionPdfPagesize", _pageSizeComposite.getComboSelectionIndex());
        }

      @Override
      public void widgetDefaultSelected(SelectionEvent e)
        {
        }
      });

    // Add listener to the PageOrientation Selection Changer
    _pageOrientationComposite.addSelectionListener(new SelectionListener()
      {
      @Override
      public void widgetSelected(SelectionEvent e)
        {
        if (_disableListeners)
          {
          return;
          }
        controller.action("actionPdfPageorientation", _pageOrientationComposite.getComboSelectionIndex());
        }

      @Override
      public void widgetDefaultSelected(SelectionEvent e)
        {
        }
      });

    _fileEditor.addListener(new AbstractEditorListener2()
      {
      @Override
      public void cancelEditor(AbstractEditor editor)
        {
        // NOP
        }

      @Override
      public void applyEditorValue(AbstractEditor editor)
        {
        // NOP
        }

      @Override
      public void editorValueChanged(AbstractEditor editor, boolean oldValidState, boolean newValidState)
        {
        // Is it coming from api call, then ignore.
        if (_disableListeners)
          {
          return;
          }
        // The path is sent with its new validity so the controller can hold an invalid path
        // without rejecting it.
        controller.action("actionPdfFilename", new Pair<String, Boolean>((String) editor.getValue(), newValidState));
        }
      });
    }

  /**
   ** Checks if all values are valid.
   **
   ** @return <code>true</code> or <code>false</code>
   */
  public boolean areValuesValid()
    {
    // Only the file name is validated; the combos are not checked here.
    return _fileEditor.isValueValid();
    }

  /**
   ** Contains the parameter which must be set once per report type (and not changes which each selected proxy)
   */
  public static class PdfOutputConfiguration
    {

    /**
     ** Text of check button.
     */
    private String _createCheckButtonText = null;
    /**
     ** File Editor Dialog type
     */
    private int _fileEditorDialogType;

    /**
     ** File extension
     */
    private String _fileExtension;

    /**
     ** Enabled status of checkbox
     */
    private boolean _checkboxEnabled;

    /**
     ** Selected state of checkbox which is sent from master report tab
     */
    private boolean _checkboxSelectedMaster;

    /**
     ** Creates static data for output settings.
     **
     ** @param checkboxEnabled
     ** @param checkboxSelectedMaster
     ** @param fileEditorDialogType
     ** @param fileExtension
     */
    public PdfOutputConfiguration(boolean checkboxEnabled, boolean checkboxSelectedMaster,
      int fileEditorDialogType, String fileExtension)
      {
      // A null button text selects the localized default label.
      this(checkboxEnabled, checkboxSelectedMaster, fileEditorDialogType, fileExtension, null);
      }

    /**
     ** Creates static data for output settings.
     **
     ** @param checkboxEnabled
     ** @param checkboxSelectedMaster
     ** @param fileEditorDialogType
     ** @param fileExtension
     ** @param createCheckButtonText
     */
    public PdfOutputConfiguration(boolean checkboxEnabled, boolean checkboxSelectedMaster, int fileEditorDialogType,
      String fileExtension, String createCheckButtonText)
      {
      this._fileEditorDialogType = fileEditorDialogType;
      this._fileExtension = fileExtension;
      this._checkboxEnabled = checkboxEnabled;
      this._checkboxSelectedMaster = checkboxSelectedMaster;
      this._createCheckButtonText = createCheckButtonText;
      }
    }

  /**
   ** Contains all dynamic values.
   */
  public static class PDFOutputDynamicValues
    {

    /**
     ** PDF filename.
     */
    private String _pdfFilePath;

    /**
     ** State of checkbox
     */
    private boolean _checkButtonSelected;

    /**
     ** Page size list
     */
    private List<String> _pageSizeList;

    /**
     ** current index of page size
     */
    private int _pageSizeIndex;

    /**
     ** Page orientation list
     */
    private List<String> _pageOrientationList;

    /**
     ** Current index of page orientation
     */
    private int _pageOrientationIndex;

    /**
     ** Creates dynamic data of input settings.
     **
     ** @param pdfFilePath
     ** @param checkButtonSelected
     ** @param pageSizeList
     ** @param pageSizeIndex
     ** @param pageOrientationList
     ** @param pageOrientationIndex
     */
    public PDFOutputDynamicValues(String pdfFilePath, boolean checkButtonSelected, List<String> pageSizeList, int pageSizeIndex, List<String> pageOrientationList, int pageOrientationIndex)
      {
      _pdfFilePath = pdfFilePath;
      _checkButtonSelected = checkButtonSelected;
      _pageSizeList = pageSizeList;
      _pageSizeIndex = pageSizeIndex;
      _pageOrientationList = pageOrientationList;
      _pageOrientationIndex = pageOrientationIndex;
      }

    /**
     ** Get PDF File Path.
     **
     ** @return Returns pdfFilePath
     */
    public String getPdfFilePath()
      {
      return _pdfFilePath;
      }

    /**
     ** Set PDF File Path.
     **
     ** @param pdfFilePath
     */
    public void setPdfFilePath(final String pdfFilePath)
      {
      _pdfFilePath = pdfFilePath;
      }

    /**
     ** PDF Check Button.
     **
     ** @return Returns checkButtonSelected
     */
    public boolean isCheckButtonSelected()
      {
      return _checkButtonSelected;
      }

    /**
     ** Set PDF Check Button State.
     **
     ** @param checkButtonSelected
     */
    public void setCheckButtonSelected(final boolean checkButtonSelected)
      {
      _checkButtonSelected = checkButtonSelected;
      }

    /**
     ** Get Page Size List.
     **
     ** @return Returns pageSizeList
     */
    public List<String> getPageSizeList()
      {
      return _pageSizeList;
      }

    /**
     ** Set Page List.
     **
     ** @param pageSizeList
     */
    public void setPageSizeList(final List<String> pageSizeList)
      {
      _pageSizeList = pageSizeList;
      }

    /**
     ** Get Index of selected page size.
     **
     ** @return Returns pageSizeIndex
     */
    public int getPageSizeIndex()
      {
      return _pageSizeIndex;
      }

    /**
     ** set Index of selected page size.
     **
     ** @param pageSizeIndex
     */
    public void setPageSizeIndex(final int pageSizeIndex)
      {
      _pageSizeIndex = pageSizeIndex;
      }

    /**
     ** Get Page Orientation List.
     **
     ** @return Returns pageOrientationList
     */
    public List<String> getPageOrientationList()
      {
      return _pageOrientationList;
      }

    /**
     ** set Page Orientation List.
     **
     ** @param pageOrientationList
     */
    public void setPageOrientationList(final List<String> pageOrientationList)
      {
      _pageOrientationList = pageOrientationList;
      }

    /**
     **
     ** @return Returns pageOrientationIndex
     */
    public int getPageOrientationIndex()
      {
      return _pageOrientationIndex;
      }

    /**
     ** set PageOrientation Index.
     **
     ** @param pageOrientationIndex
     */
    public void setPageOrientationIndex(final int pageOrientationIndex)
      {
      _pageOrientationIndex = pageOrientationIndex;
      }

    }
  }
