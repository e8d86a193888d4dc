package com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common;

import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener2;
import com.siemens.fsp.f20.fu20.core.ui.widgets.FileEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.validators.FileValidator;
import com.siemens.fsp.turia.common.utils.Pair;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Common file dialog for different xml reports which needs a file path for creation or usage of a standard xml file.<br>
 *
 */
public class StandardXMLOutputComposite extends Composite implements ActionUI {
  // Helper constants
  private static final int GRID_VERTICAL_SPACING = 10;
  /**
   * Horizontal gap between the checkbox, the path label and the file editor; the vertical gap
   * comes from GRID_VERTICAL_SPACING.
   */
  private static final int GRID_HORRIZONTAL_SPACING = 5;
  /**
   * Prefix of the validator's filter pattern; with an extension of ".xml" it gives "*.xml".
   */
  private static final String ALL_FILES = "*";

  // Ui elements
  private FileEditor _fileEditor;
  private Button _createXMLCheckbox;
  /**
   * Checked by both listeners, but no code here ever sets it, so it stays false and events are
   * always forwarded.
   */
  private boolean _disableListener;

  /**
   * The config must not be null; the whole UI is built from it once, during construction.
   */
  public StandardXMLOutputComposite(final Composite parent, final int style, final StandardXMLOutputConfiguration config) {
    super(parent, style);
    Assert.isNotNull(config);
    createUI(config);
  }

  /**
   * Creates the user interface.
   *
   * @param configuration
   *              Configuration used for the gui creation.
   */
  private void createUI(final StandardXMLOutputConfiguration configuration) {
    // No column count is given, so the grid starts with one column, while the path label spans
    // two.
    GridLayoutFactory.swtDefaults().extendedMargins(1, 1, 1, 1).spacing(GRID_HORRIZONTAL_SPACING, GRID_VERTICAL_SPACING).applyTo(this);

    // Checkbox for xml creation
    _createXMLCheckbox = new Button(this, SWT.CHECK);
    // Label for the checkbox
    _createXMLCheckbox.setText(configuration._checkboxLabel);
    // Enables/disables the checkbox
    _createXMLCheckbox.setEnabled(configuration._checkBoxEnabled);

    CLabel cLabel = new CLabel(this, SWT.NONE);
    GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).span(2, 1).applyTo(cLabel);
    // Label for file path
    cLabel.setText(configuration._filePathLabel);
    // Editor for the file path. Returns the path of the selected file
    _fileEditor = new FileEditor(this, configuration._fileEditorDialogType, false, CoreReportUiUtils.getDefaultStorageLocation(),
        configuration._fileExtension);
    // Ties the label to the editor so the editor can show its message next to that label.
    _fileEditor.setLabel(cLabel);
    _fileEditor.setContinuous(true);
    // The validator always uses SWT.SAVE, whatever dialog type the configuration passes to the
    // editor.
    _fileEditor.setValidator(new FileValidator(SWT.SAVE, new String[] { ALL_FILES + configuration._fileExtension }));
    GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(_fileEditor.getControl());
    _fileEditor.setReadOnly(configuration._fileEditorReadOnly);

    // Add a listener for the visualization of the error message
    _fileEditor.getControl().addControlListener(new ControlListener() {
      // Writing back the unchanged value makes the editor validate again, so the error text is
      // redrawn to fit the new size.
      @Override
      public void controlResized(final ControlEvent e) {
        // Set the value and update the error message
        _fileEditor.setValue(_fileEditor.getValue());
      }

      @Override
      public void controlMoved(final ControlEvent e) {
        // Nothing to do
      }
    });
  }

  /**
   * @return The file editor valid flag, true if editor is valid, false if not
   */
  public boolean isPathValid() {
    // Reflects the validator's result for the current value, not whether the checkbox is selected.
    return _fileEditor.isValueValid();
  }

  /**
   * Pushes the stored state into the widgets; the path can be edited only while the checkbox is
   * selected.
   */
  public void set(final StandardXMLDynamicValues dynamicValues) {
    _createXMLCheckbox.setSelection(dynamicValues._checkboxSelected);
    _fileEditor.setValue(dynamicValues._xmlFilePath);
    // This replaces the read-only flag that came from the configuration at construction.
    _fileEditor.setReadOnly(!dynamicValues._checkboxSelected);
  }

  /**
   * Register once only; each call adds another pair of listeners, and every action is then sent
   * once per registration.
   */
  @Override
  public void bindController(final ActionController controller) {
    // Update in selection process
    _createXMLCheckbox.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(final SelectionEvent e) {
        if (_disableListener) {
          return;
        }
        // The controller gets the new selection state under this action key; the key must match
        // what the controller expects.
        controller.action("actionXmlStandardCheckbox", _createXMLCheckbox.getSelection());
      }

      @Override
      public void widgetDefaultSelected(final SelectionEvent e) {
        // Currently no implementation needed
      }
    });

    _fileEditor.addListener(new AbstractEditorListener2() {

      @Override
      public void cancelEditor(final AbstractEditor editor) {
        // Currently no implementation needed
      }

      @Override
      public void applyEditorValue(final AbstractEditor editor) {
        // Currently no implementation needed
      }

      @Override
      public void editorValueChanged(final AbstractEditor editor, final boolean oldValidState, final boolean newValidState) {
        if (_disableListener) {
          return;
        }
        // Sends the raw path together with its validity, so the controller also hears about
        // invalid input.
        controller.action("actionXmlStandardFilename", new Pair<>((String) editor.getValue(), newValidState));

      }
    });
  }

  // Dynamic dataobject for additional dynamic data for this group
  public static class StandardXMLDynamicValues {
    /**
     * Fields are read directly by the outer class, so the accessors are not the only way in.
     */
    private boolean _checkboxSelected;
    private String _xmlFilePath;

    public StandardXMLDynamicValues(final boolean checkboxSelected, final String xmlFilePath) {
      _checkboxSelected = checkboxSelected;
      _xmlFilePath = xmlFilePath;
    }

    public boolean isCheckboxSelected() {
      return _checkboxSelected;
    }

    public void setCheckboxSelected(final boolean checkboxSelected) {
      _checkboxSelected = checkboxSelected;
    }

    public String getXmlFilePath() {
      return _xmlFilePath;
    }

    public void setXmlFilePath(final String xmlFilePath) {
      _xmlFilePath = xmlFilePath;
    }
  }

  // Configuration object
  public static class StandardXMLOutputConfiguration {
    private final String _checkboxLabel;
    private final boolean _checkBoxEnabled;
    private final String _filePathLabel;
    private final String _fileExtension;
    private final boolean _fileEditorReadOnly;
    /**
     * Passed unchanged to FileEditor as its dialog type.
     */
    private final int _fileEditorDialogType;

    public StandardXMLOutputConfiguration(final String checkboxLabel, final boolean checkBoxEnabled, final String filePathLabel, final String fileExtension,
        final boolean fileEditorReadOnly, final int fileEditorDialogType) {
      _checkboxLabel = checkboxLabel;
      _checkBoxEnabled = checkBoxEnabled;
      _filePathLabel = filePathLabel;
      _fileExtension = fileExtension;
      _fileEditorReadOnly = fileEditorReadOnly;
      _fileEditorDialogType = fileEditorDialogType;
    }
  }

}
