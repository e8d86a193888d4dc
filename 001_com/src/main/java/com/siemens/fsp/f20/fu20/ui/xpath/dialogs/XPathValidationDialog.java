/*
 * Dialog side of XPathValidationView, with an editable multi-line XPath text, a Validate button, a
 * problem label and a read-only result text. It evaluates nothing itself. Callers reach the
 * widgets through three adapters: a Selector over the XPath text, a Presentable over the result
 * text, and an ActionSelector that registers ActionListeners. Every button press is forwarded as
 * its id to those listeners. The adapters and the problem label are created in createDialogArea,
 * so the getters return null or fail until the dialog contents exist.
 */
package com.siemens.fsp.f20.fu20.ui.xpath.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionListener;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;
import com.siemens.fsp.f20.fu20.ui.xpath.XPathValidationView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class XPathValidationDialog extends BaseDialog implements XPathValidationView {
  /**
   * Write-only adapter for the result text: a String input replaces the text, any other input is
   * ignored, and refresh has nothing to update.
   */
  private static class TextPresentable implements Presentable {
    private final Text _textArea;

    public TextPresentable(Text textArea) {
      _textArea = textArea;
    }

    @Override
    public void refresh() {
      // nothing todo
    }

    @Override
    public void setInput(Object input) {
      if (input instanceof String) {
        _textArea.setText((String) input);
      }
    }
  }

  /**
   * Adapter over the XPath text; listener and selection setters are no-ops, and the selection is
   * derived from the current text on each call.
   */
  private static class TextSelector implements Selector {
    private final Text _textArea;

    public TextSelector(Text textArea) {
      _textArea = textArea;
    }

    @Override
    public void refresh() {
      // Lays out the parent with changed and all set to true, so a text whose wrapped content
      // changed gets its size recomputed down the whole subtree.
      _textArea.getParent().layout(true, true);
    }

    @Override
    public void setInput(Object input) {
      if (input instanceof String) {
        _textArea.setText((String) input);
      }
    }

    @Override
    public void addSelectionListener(ISelectionChangedListener selectionListener) {
      // Empty
    }

    @Override
    public void removeSelectionListener(ISelectionChangedListener selectionListener) {
      // Empty
    }

    @Override
    public ISelection getSelection() {
      ISelection selection = StructuredSelection.EMPTY;
      String text = _textArea.getText();
      // Whitespace-only text counts as no selection: "  " gives StructuredSelection.EMPTY, while "
      // /a/b" gives a selection holding the untrimmed string " /a/b".
      if (text != null && !text.trim().isEmpty()) {
        selection = new StructuredSelection(text);
      }
      return selection;
    }

    @Override
    public void setSelection(ISelection selection) {
      // Empty
    }

    @Override
    public void filterValue(String valueId, String value) {
      // Empty
    }
  }

  /**
   * Exposes listener registration to callers; enabling is ignored and getActionSelected always
   * reports false.
   */
  private final ActionSelector _actionSelector = new ActionSelector() {

    @Override
    public void addActionSelectionListener(ActionListener selectionListener) {
      internalAddActionSelectionListener(selectionListener);
    }

    @Override
    public void removeActionSelectionListener(ActionListener selectionListener) {
      internalRemoveActionSelectionListener(selectionListener);
    }

    @Override
    public void setActionEnabled(int actionId, boolean enabled) {
      // Empty
    }

    @Override
    public void selectAction(int actionId) {
      // getButton returns null for an id that was never created as a button here, which is the
      // only case that reaches handleActionSelection. A button that exists but is not available
      // does nothing.
      Button actionButton = getButton(actionId);
      if (CoreUIUtils.isWidgetAvailable(actionButton)) {
        actionButton.setSelection(true);
      }
      else if (actionButton == null) {
        // For example, CLIENT_ID + 2 has no button in this dialog, so selecting it shows the
        // warning image on the problem label.
        handleActionSelection(actionId);
      }
    }

    @Override
    public boolean getActionSelected(int actionId) {
      return false;
    }
  };
  private Composite _dialogArea;
  private static final int NR_OF_COLUMNS_VALIDATION_AREA = 3;
  private CLabel _problemLabel;
  private static final String DIALOG_SETTINGS_SECTION_ID = "XPathValidationDialog";
  private TextSelector _xpathSelector;
  private static final int MINIMAL_DIALOG_HEIGHT = 300;
  private TextPresentable _resultElementSelector;
  /**
   * A copy-on-write list lets a listener add or remove listeners during fireActionSelected without
   * a ConcurrentModificationException; the running loop keeps iterating its earlier snapshot.
   */
  private final List<ActionListener> _actionSelectionListeners = new CopyOnWriteArrayList<ActionListener>();
  private static final int MINIMAL_DIALOG_WIDTH = 500;

  public XPathValidationDialog(Shell parentShell) {
    super(parentShell);

    setShellStyle(getShellStyle());
  }

  @Override
  protected Control createDialogArea(Composite parent) {
    // Set Dialog title
    getShell().setText(UIPlugin.getDefault().getResourceString(UIResourceKeys.XPATH_VALIDATION_DIALOG_TITLE));

    // Builds the label and XPath text first and the validation group second. That order puts the
    // XPath area on top in the single-column grid.
    _dialogArea = new Composite(parent, SWT.NONE);
    GridLayoutFactory.swtDefaults().applyTo(_dialogArea);
    GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_dialogArea);

    //Label for XPath text.
    Label xpathLabel = new Label(_dialogArea, SWT.NONE);
    xpathLabel.setText(UIPlugin.getDefault().getResourceString(UIResourceKeys.XPATH_VALIDATION_DIALOG_XPATH_LABEL_TEXT));
    Text txtArea = createXPathTextArea(_dialogArea);
    // Add Validation Composite
    Composite validationComposite = createValidationComposite(_dialogArea);

    // Tab order goes from the XPath text to the validation group.
    _dialogArea.setTabList(new Control[] { txtArea, validationComposite });

    // Force redrawing
    parent.layout(true);

    return _dialogArea;
  }

  @Override
  protected Point getMinimumSize() {
    return new Point(MINIMAL_DIALOG_WIDTH, MINIMAL_DIALOG_HEIGHT);
  }

  private Composite createValidationComposite(Composite parent) {
    // GroupArea
    Group validationComposite = new Group(parent, SWT.SHADOW_ETCHED_IN);
    validationComposite.setText(UIPlugin.getDefault().getResourceString(UIResourceKeys.XPATH_VALIDATION_DIALOG_VALIDATION_GROUP_TEXT));
    GridLayoutFactory.swtDefaults().numColumns(NR_OF_COLUMNS_VALIDATION_AREA).applyTo(validationComposite);
    GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, false).applyTo(validationComposite);

    //create button
    Button validateButton = createButton(validationComposite, IDialogConstants.CLIENT_ID + 1,
                                         UIPlugin.getDefault().getResourceString(UIResourceKeys.XPATH_VALIDATION_DIALOG_VALIDATE_BUTTON_TEXT),
                                         false);
    validateButton.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        buttonPressed(IDialogConstants.CLIENT_ID + 1);
      }
    });
    // Add problem label
    _problemLabel = new CLabel(validationComposite, SWT.NONE);

    // Add validated title element
    createValidatedElementText(validationComposite);

    // Only the Validate button takes part in tab traversal inside the group; the problem label and
    // read-only result text are skipped.
    validationComposite.setTabList(new Control[] { validateButton });

    return validationComposite;
  }

  private Text createValidatedElementText(Composite parent) {
    // Single-line, read-only text painted with the widget background, so the result reads like a
    // label but can still be selected and copied.
    Text textArea = new Text(parent, SWT.NONE);
    GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(textArea);
    textArea.setEditable(false);
    textArea.setBackground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));

    _resultElementSelector = new TextPresentable(textArea);

    return textArea;
  }

  /**
   * Does not call the superclass, so OK and Cancel skip the standard JFace okPressed/cancelPressed
   * handling. Every id, including OK, Cancel and Validate (CLIENT_ID + 1), is only passed to the
   * registered listeners.
   */
  @Override
  protected void buttonPressed(int buttonId) {
    // Notify the action listeners about the pressed button
      fireActionSelected(buttonId);
  }

  private void fireActionSelected(int buttonId) {
    for (ActionListener selectionListener : _actionSelectionListeners) {
      selectionListener.actionSelected(buttonId);
    }
  }

  /**
   * Editable, wrapping, vertically scrolling text that grabs the remaining space; its content is
   * what the XPath selector reads and writes.
   */
  private Text createXPathTextArea(Composite parent) {
    // setup the styles
    int styles = SWT.MULTI | SWT.WRAP | SWT.BORDER | SWT.V_SCROLL;
    Text textArea = new Text(parent, styles);

    GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(textArea);
    // Set attributes
    textArea.setEditable(true);
    textArea.setBackground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_WHITE));

    _xpathSelector = new TextSelector(textArea);

    return textArea;
  }

  @Override
  protected void createButtonsForButtonBar(Composite parent) {
    createButton(parent, IDialogConstants.OK_ID, UIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_OK_RESOURCE_KEY),
                 true);
    createButton(parent, IDialogConstants.CANCEL_ID,
                 UIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_CANCEL_RESOURCE_KEY), false);
  }

  /**
   * Returning null keeps this dialog out of the global cycle-view handling.
   */
  @Override
  protected String getExtendedCycleViewHandlerId() {
    // never use global cycle view
    return null;
  }

  @Override
  protected String getDialogSettingsSectionId() {
    // Names the dialog settings section this dialog uses.
    return DIALOG_SETTINGS_SECTION_ID;
  }

  protected void internalAddActionSelectionListener(ActionListener selectionListener) {
    _actionSelectionListeners.add(selectionListener);
  }

  protected void internalRemoveActionSelectionListener(ActionListener selectionListener) {
    _actionSelectionListeners.remove(selectionListener);
  }

  @Override
  public ActionSelector getActionSelector() {
    return _actionSelector;
  }

  @Override
  public Selector getXPathSelector() {
    return _xpathSelector;
  }

  /**
   * Fetching the result presenter also clears any warning image. A caller that fetches it before
   * showing a new result therefore resets the problem state, and calling this before
   * createDialogArea fails on the null label.
   */
  @Override
  public Presentable getResultElementSelector() {
    // Reset previously shown problem state
    _problemLabel.setImage(null);
    return _resultElementSelector;
  }

  @Override
  public void refresh() {
    // Lays out only while the dialog area is available, so a refresh after the widgets are gone
    // skips layout but still calls changeSize.
    if (CoreUIUtils.isWidgetAvailable(_dialogArea)) {
      _dialogArea.layout();
    }
    changeSize();
  }

  /**
   * Only CLIENT_ID + 2 is handled; every other id is ignored. The warning image it sets stays
   * until getResultElementSelector is called again.
   */
  protected void handleActionSelection(int actionId) {
    if (actionId == IDialogConstants.CLIENT_ID + 2) {
      _problemLabel.setImage(CoreUIPlugin.getDefault().getResourceImage("global.resources.common.warning"));
    }
  }
}
