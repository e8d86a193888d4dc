package com.siemens.fsp.f20.fu20.convertelement.ui.perspectives;

import com.siemens.fsp.f20.fu20.common.ui.actions.effects.EffectContainer;
import com.siemens.fsp.f20.fu20.common.ui.actions.effects.SelectAffectedElementEffect;
import com.siemens.fsp.f20.fu20.common.ui.adapters.ElementIdAdapter;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.BaseCloseableView;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.PanelSettingComposite;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.convertelement.executors.factory.AbstractConvertElementExecutorFactory;
import com.siemens.fsp.f20.fu20.convertelement.ui.plugin.ConvertElementUIPlugin;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TemplateHelperElement;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationElementLifecycleUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationTemplatesUtils;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;

/**
 * ConvertElementView is an spb closeable view to replace elements.<br>
 */
public class ConvertElementView extends BaseCloseableView {

  /**
   * Value returned by Combo.getSelectionIndex when nothing is selected.
   */
  private static final int NO_SELECTION = -1;
  private static final int FIRST_ELEMENT = 0;
  private static final int SINGLE_ELEMENT = 1;
  private static final int NO_ELEMENT = 0;

  private static final int DEFAULT_COMBO_WIDTH = 120;
  private static final int SMALL_INDENT = 10;
  private static final int DOUBLE_SMALL_INDENT = 20;
  private static final int NO_INDENT = 0;
  private static final int NUM_LAYOUT_COLUMNS = 8;
  private static final int NO_MARGIN = 0;
  private static final int SMALL_MARGIN = 5;
  private static final int STANDARD_SPACING = 5;
  private static final int NO_SPACING = 0;
  private static final String TYPE_LABEL_TEXT = "perspectives.replaceelementview.label.type"; //$NON-NLS-1$
  private static final String TEMPLATE_LABEL_TEXT = "perspectives.replaceelementview.label.template"; //$NON-NLS-1$
  private static final int DEFAULT_COMBO_STYLE = (SWT.DROP_DOWN | SWT.READ_ONLY);

  private ScrolledComposite _scrolledComposite = null;
  private Composite _mainViewArea = null;
  private List<ConfigElement> _selectedElements = null;
  private Label _templateLabel = null;
  private Combo _templateCombo = null;
  private Label _typeLabel = null;
  private Combo _typeCombo = null;
  private List<String> _typeList = null;
  /**
   * Starts as an empty map rather than null, so lookups before the first refresh return null
   * instead of throwing.
   */
  private Map<String, TemplateHelperElement> _templatesMap = Collections.emptyMap();
  private Button _executeButton = null;
  private Control _savedFocus = null;
  /**
   * True when conversion templates exist for the source element; false means the replace executor
   * with compatible templates is used instead.
   */
  private boolean _useConvertExecutor = true;
  /*
   * These variables store the last selection in the type combo and the
   * template combo, so it can be preselected again when the combos are
   * refilled.
   */
  private String _storedTypeSelection = ""; //$NON-NLS-1$
  /**
   * Stored values are kept only when the combo text was non-empty, so clearing a combo does not
   * erase the last real choice.
   */
  private String _storedTemplateSelection = ""; //$NON-NLS-1$

  /**
   * a listener to store the focus owner
   */
  private FocusListener _focusListener = new FocusAdapter() {
    // Remembers whichever input control last had focus, so it can be given focus again after a
    // conversion runs.
    public void focusGained(FocusEvent e) {
      Object source = e.getSource();
      if (source instanceof Control) {
        storeFocus((Control) source);
      }
    }
  };

  /*
   * (non-Javadoc)
   * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
   */
  @Override
  public void createPartControl(Composite parent) {

    super.createPartControl(parent);
    // Must run after the parent has built the widgets, because refreshing dereferences the combos
    // and the layout areas.
    refreshTypeCombo();
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.ui.part.ViewPart#init(org.eclipse.ui.IViewSite)
   */
  @Override
  public void init(IViewSite site) throws PartInitException {
    super.init(site);

    // The initial selection is taken here, before the controls exist; createPartControl then fills
    // the combos from it.
    _selectedElements = filterSelectedElements(UIUtils.getSelectedTreeElements(this.getPerspectiveID()));

  }

  /**
   * This method convert the selected elements to the requested element and
   * template.
   */
  protected void convert() {
    final ModelHolder modelHolder = ModelHolder.getInstance();

    // The selection is null when the filter left nothing, or right after a model change.
    if (_selectedElements == null || modelHolder.getSite() == null) {
      return;
    }

    final int typeSelectionIndex = _typeCombo.getSelectionIndex();
    final int templateSelectionIndex = _templateCombo.getSelectionIndex();
    // Assumes a type is selected; an index of -1 here would make the list lookup throw. The combo
    // lists types in the same order as _typeList, so the same index fits both.
    final TemplateHelperElement templateHelperElement = _templatesMap.get(_typeList.get(typeSelectionIndex));
    final ConfigElement template =
        PanelSettingComposite.findTemplateByName(_templateCombo.getItem(templateSelectionIndex),
            templateHelperElement);
    // The ids are collected now, before the executor runs, so the effect can later select the
    // affected elements.
    final Collection<ElementId> selectedElementIDs = getSelectedElementIds();
    final Executor executor;
    // The two factories take different first arguments, the site or the base item, matching how
    // the templates were looked up in refreshTypeCombo.
    if (_useConvertExecutor) {
      executor =
          AbstractConvertElementExecutorFactory.getFactory().getConvertElement(modelHolder.getSite(),
              _selectedElements, template);
    } else {
      executor =
          AbstractCommandsExecutorFactory.getFactory().getReplaceElement(modelHolder.getBaseItem(),
              _selectedElements, template);
    }
    try {
      UIUtils.asyncPerformMonitoredExecutor(executor, new PostWorkRunnable() {
        @Override
        public void run(IStatus status) {
        // do nothing here
        }

        @Override
        public void runEffects(IStatus status) {
          if (status.isOK()) {
            final List<SelectAffectedElementEffect> effects = new ArrayList<SelectAffectedElementEffect>();
            for (ElementId eid : selectedElementIDs) {
              final ElementIdAdapter collectionProvider = new ElementIdAdapter(eid);
              final SelectAffectedElementEffect sae =
                  new SelectAffectedElementEffect(collectionProvider, collectionProvider);
              effects.add(sae);
            }

            // The effect container is attached to the executor only on success, so a failed run
            // selects nothing.
            executor.setData("UIEffects", new EffectContainer(effects, true));

          }
        }
      }, true, false);
    } catch (ExecutorException executorException) {
      ExceptionHandlerService.getInstance().handleException(executorException);
    }
  }

  private Collection<ElementId> getSelectedElementIds() {
    if (_selectedElements == null) {
      return Collections.emptyList();
    }
    final ArrayList<ElementId> res = new ArrayList<ElementId>(_selectedElements.size());
    for (ConfigElement element : _selectedElements) {
      // Every selected element is assumed to carry an ElementId under the "elementId" key; another
      // type would cause a ClassCastException.
      res.add((ElementId) element.get("elementId")); //$NON-NLS-1$
    }
    return res;
  }

  /**
   * This method set the view enabled or not depending in a boolean value.
   * @param enable The boolean value
   */
  private void setEnabled(boolean enable) {

    _templateCombo.setEnabled(enable);
    _templateLabel.setEnabled(enable);

    _typeCombo.setEnabled(enable);
    _typeLabel.setEnabled(enable);

    // Goes through the getter, so the button must already exist; createLayout calls this only
    // after createFirstRow.
    getExecuteButton().setEnabled(enable);

  }

  /**
   * This method will set the elements passed as argument as the elements in the sequence.
   * @param elements The list of element to set in the sequence.
   */
  private void setSelectedElements(List<ConfigElement> elements) {
    // use an empty model if the selection is not supported
    if (elements == null || PresentationFilteringUtils.isNotModifiable(elements)) {
      // An empty list, unlike null, still lets isConversionNotSupported disable the view, and it
      // keeps the size check below from failing.
      _selectedElements = Collections.emptyList();
    } else {
      // Same size plus containsAll counts as the same selection regardless of order, which skips a
      // costly refill. With duplicates, [a,a] and [a,b] of equal size can still count as equal.
      if (_selectedElements != null && _selectedElements.size() == elements.size()
          && _selectedElements.containsAll(elements)) {
        // don't change if selection is the same as source
        return;
      }
      // The caller's list is kept as is, not copied.
      _selectedElements = elements;
    }
    refreshTypeCombo();
  }

  protected void refreshTemplateCombo() {

    // Saved before removeAll, which clears the text.
    final String currentTemplateText = _templateCombo.getText();
    if (!currentTemplateText.isEmpty()) {
      _storedTemplateSelection = currentTemplateText;
    }

    int comboSelection = 0;
    _templateCombo.removeAll();
    final int selectionIndex = _typeCombo.getSelectionIndex();
    if (selectionIndex != NO_SELECTION) {
      final String elementTypeName = _typeList.get(selectionIndex);
      // Assumes every entry in _typeList is a key of _templatesMap; both are filled together in
      // refreshTypeCombo.
      final Collection<ConfigElement> templates = _templatesMap.get(elementTypeName).getTemplates();
      comboSelection =
          PanelSettingComposite.refreshTemplateCombo(_templateCombo, elementTypeName, templates,
              _storedTemplateSelection);
    }

    if (_templateCombo.getItemCount() > NO_ELEMENT) {
      _templateCombo.setEnabled(true);
      _templateCombo.select(comboSelection);

      // A single template leaves nothing to choose, so the combo shows it but is locked.
      if (_templateCombo.getItemCount() == SINGLE_ELEMENT) {
        _templateCombo.setEnabled(false);
      }

      // The width hint is reset to the combo's preferred width so long template names are not cut
      // off at the default 120 pixels.
      final Point size = _templateCombo.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
      GridDataFactory.createFrom((GridData) _templateCombo.getLayoutData()).hint(size.x, SWT.DEFAULT).applyTo(
          _templateCombo);
      _templateCombo.getParent().layout(true);

      // After resizing, the scrolled content must be resized and its minimum size updated, or the
      // scroll bars keep the old extent.
      _mainViewArea.setSize(_mainViewArea.computeSize(SWT.DEFAULT, SWT.DEFAULT));
      _scrolledComposite.setMinSize(_mainViewArea.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    } else {
      _templateCombo.setEnabled(false);
    }

    // Runs after the combo has been re-enabled above, so a missing selection still ends with the
    // whole view disabled.
    if (_selectedElements == null) {
      setEnabled(false);
    }
  }

  /**
   * Fill Change type combo data.
   */
  private void refreshTypeCombo() {

    // determine use of Execute Command or simple model change
    _useConvertExecutor = true;
    // A fresh list each time; the old one must not mix with new keys because indexes are shared
    // with the combo.
    _typeList = new ArrayList<String>();

    final String currentTypeText = _typeCombo.getText();
    if (!currentTypeText.isEmpty()) {
      _storedTypeSelection = currentTypeText;
    }

    // clear previously Pick list data
    _typeCombo.removeAll();

    // add types, produced templates
    if (!isConversionNotSupported(_selectedElements)) {
      final ConfigElement sourceElement = _selectedElements.get(FIRST_ELEMENT);
      // A stored user choice takes precedence; otherwise the source element's own translated type
      // is preferred. Both are display names, compared against combo items.
      final String preferredTypeName =
          _storedTypeSelection.isEmpty() ? translateTypeName(sourceElement.getElementType().getTypeName())
              : _storedTypeSelection;
      _templatesMap = PresentationTemplatesUtils.getElementConversionTemplates(sourceElement);
      // When no conversion templates exist, compatible templates are used and the view switches to
      // the replace executor.
      if (_templatesMap.isEmpty()) {
        _useConvertExecutor = false;
        _templatesMap = PresentationTemplatesUtils.getCompatibleElementTemplates(sourceElement);
      }

      // The display name goes into the combo and the raw type name into _typeList, at the same
      // index.
      for (String typeName : _templatesMap.keySet()) {
        this._typeCombo.add(translateTypeName(typeName));
        _typeList.add(typeName);
      }

      final int indexOfPreferredType =
          getPreferredTypeIndex(_typeCombo.getItems(), sourceElement, preferredTypeName, _storedTypeSelection);

      if (_typeCombo.getItemCount() > 0) {
        setEnabled(true);
        _typeCombo.select(indexOfPreferredType);

        // As with templates, a single type is shown but locked.
        if (_typeCombo.getItemCount() == SINGLE_ELEMENT) {
          this._typeCombo.setEnabled(false);
        }

        final Point size = _typeCombo.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
        GridDataFactory.createFrom((GridData) _typeCombo.getLayoutData()).hint(size.x, SWT.DEFAULT).applyTo(
            _typeCombo);
        _typeCombo.getParent().layout(true);
        _mainViewArea.setSize(_mainViewArea.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        _scrolledComposite.setMinSize(_mainViewArea.computeSize(SWT.DEFAULT, SWT.DEFAULT));
      } else {
        setEnabled(false);
      }
    } else {
      setEnabled(false);
    }

    // call templates update
    refreshTemplateCombo();
  }

  /**
   * Creates the panel containing fields for element type parameter.<br>
   * @param parent the parent container
   */
  @Override
  protected void createLayout(Composite parent) {

    this._scrolledComposite = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
    // The scrolled composite requires its content to be a direct child of it.
    this._mainViewArea = new Composite(_scrolledComposite, SWT.SINGLE);
    _scrolledComposite.setContent(_mainViewArea);

    _scrolledComposite.setExpandHorizontal(true);
    _scrolledComposite.setExpandVertical(true);

    GridLayoutFactory.swtDefaults().spacing(NO_SPACING, STANDARD_SPACING).margins(NO_MARGIN, NO_MARGIN).applyTo(
        _mainViewArea);

    createFirstRow(_mainViewArea);

    _mainViewArea.setSize(_mainViewArea.computeSize(SWT.DEFAULT, SWT.DEFAULT));

    _scrolledComposite.setMinSize(_mainViewArea.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    // Starts disabled; refreshTypeCombo enables the view once a supported selection exists.
    setEnabled(false);
  }

  /**
   * This method is responsible to build the first row of the dialog.
   * @param parent parent control
   */
  private void createFirstRow(Composite parent) {
    // create the first row composite of the dialog
    final Composite firstRow = new Composite(parent, SWT.SINGLE);
    // Eight columns are set up for the five controls added below, so the row uses a single line.
    GridLayoutFactory.swtDefaults().numColumns(NUM_LAYOUT_COLUMNS).extendedMargins(NO_MARGIN, NO_MARGIN, SMALL_MARGIN,
        NO_MARGIN).applyTo(firstRow);
    GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(firstRow);

    // label for type combo
    this._typeLabel = new Label(firstRow, SWT.NONE);
    _typeLabel.setText(ConvertElementUIPlugin.getDefault().getResourceString(TYPE_LABEL_TEXT));
    GridDataFactory.swtDefaults().align(SWT.RIGHT, SWT.CENTER).indent(SMALL_INDENT, NO_INDENT).applyTo(
        this._typeLabel);

    // combo for types list
    _typeCombo = new Combo(firstRow, DEFAULT_COMBO_STYLE);
    _typeCombo.traverse(SWT.TRAVERSE_ARROW_NEXT);
    _typeCombo.addFocusListener(_focusListener);
    _typeCombo.addSelectionListener(new SelectionListener() {
      public void widgetDefaultSelected(SelectionEvent e) {
        // updated comboTemplate, based on actually elected type
        refreshTemplateCombo();
      }

      public void widgetSelected(SelectionEvent e) {
        // updated comboTemplate, based on actually elected type
        refreshTemplateCombo();
      }
    });
    GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).hint(DEFAULT_COMBO_WIDTH, SWT.DEFAULT).applyTo(
        this._typeCombo);

    // label for template combo
    this._templateLabel = new Label(firstRow, SWT.NONE);
    _templateLabel.setText(ConvertElementUIPlugin.getDefault().getResourceString(TEMPLATE_LABEL_TEXT));
    GridDataFactory.swtDefaults().align(SWT.RIGHT, SWT.CENTER).indent(DOUBLE_SMALL_INDENT, NO_INDENT).applyTo(
        this._templateLabel);

    // combo for templates list
    _templateCombo = new Combo(firstRow, DEFAULT_COMBO_STYLE);
    _templateCombo.traverse(SWT.TRAVERSE_ARROW_NEXT);
    _templateCombo.addFocusListener(_focusListener);
    GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).hint(DEFAULT_COMBO_WIDTH, SWT.DEFAULT).applyTo(
        this._templateCombo);

    // execute button
    _executeButton = new Button(firstRow, SWT.PUSH);
    _executeButton.setText(ConvertElementUIPlugin.getDefault().getResourceString(
        GlobalResourceKeys.BUTTON_REPLACE_RESOURCE_KEY));
    _executeButton.addSelectionListener(new SelectionListener() {
      public void widgetDefaultSelected(SelectionEvent e) {
        executeConversion();
      }

      public void widgetSelected(SelectionEvent e) {
        executeConversion();
      }
    });
    GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).indent(SMALL_INDENT, NO_INDENT).applyTo(
        _executeButton);
  }

  /**
   * Takes the filtered structured selection as the new source elements.
   * @param selection the new selection
   */
  @Override
  protected void handleSelectionChanged(ISelection selection) {
    if (selection instanceof IStructuredSelection) {
      // Non-structured selections are ignored, keeping the previous source elements.
      List<ConfigElement> filteredElements = filterSelectedElements(((IStructuredSelection) selection).toList());
      setSelectedElements(filteredElements);
    }
  }

  /**
   * this method filters out all elements which can't be replaced
   * @param selectedElements List of all selected elements
   * @return List of filtered elements, or <code>null</code> if none remain
   */
  protected List<ConfigElement> filterSelectedElements(List<?> selectedElements) {
    final List<ConfigElement> filteredElements = new ArrayList<ConfigElement>();
    if (selectedElements != null) {
      ConfigElement parent = null;
      ElementType elementType = null;

      for (Object selectedElement : selectedElements) {
        // Site elements and non-ConfigElement objects are skipped without affecting the rest.
        if (selectedElement instanceof ConfigElement && !isSiteElement(selectedElement)) {
          final ConfigElement configElement = (ConfigElement) selectedElement;
          if (elementType != null && parent != null) {
            // if the given element has the same parent and type as the
            // previous ones, it is added to the list of filtered elements
            if (parent.equals(configElement.getParent()) && elementType.equals(configElement.getElementType())
                && isReplaceAllowed(elementType)) {
              filteredElements.add(configElement);
            } else {
              // Mixing parents or types makes the whole selection unusable, so nothing is kept.
              // For example, two siblings of the same type followed by an element of another type
              // yield null.
              filteredElements.clear();
              break;
            }
          } else {
            if (configElement.getParent() != null && configElement.getElementType() != null
                && isReplaceAllowed(configElement.getElementType())) {
              parent = configElement.getParent();
              elementType = configElement.getElementType();
              filteredElements.add(configElement);
            } else {
              // If the first usable element has no parent or type, or cannot be replaced, the
              // filter stops here and the result is null.
              break;
            }
          }
        }
      }
    }

    // Returns null rather than an empty list, and callers treat null as "no usable selection".
    return filteredElements.isEmpty() ? null : filteredElements;
  }

  /**
   * This method verifies if the element type can be replaced(converted)
   * @param elementType the element type to check
   * @return <code>true</code> if replace, delete or create is allowed for the type
   */
  protected boolean isReplaceAllowed(ElementType elementType) {
    // A type counts as replaceable if any of replace, delete or create is allowed.
    return PresentationElementLifecycleUtils.isReplaceAllowed(elementType)
        || PresentationElementLifecycleUtils.isDeleteAllowed(elementType)
        || PresentationElementLifecycleUtils.isCreateAllowed(elementType);
  }

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.common.ui.perspectives.BaseCloseableView#handleModelChanged(com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent)
   */
  @Override
  protected void handleModelChanged(ModelEvent event) {
    super.handleModelChanged(event);
    // The old elements may no longer belong to the new model, so the selection is dropped; the
    // view stays disabled until a new selection arrives.
    _selectedElements = null;
    if (isModelAvailable()) {
      refreshTypeCombo();
    }
  }

  /**
   * When this view is activated, the execute button becomes the default button of the shell.
   */
  @Override
  public void partActivated(IWorkbenchPart part) {
    // These workbench callbacks fire for every part, so they react only when this view is the part
    // in question.
    if (this.equals(part)) {
      super.partActivated(part);
      // Pressing Enter anywhere in the shell then triggers the conversion.
      getSite().getShell().setDefaultButton(this.getExecuteButton());
    }
  }

  /**
   * Forwards the close notification only for this view.
   */
  @Override
  public void partClosed(IWorkbenchPart part) {
    if (this.equals(part)) {
      super.partClosed(part);
    }
  }

  /**
   * When this view is deactivated, the default button of the shell is reset.
   */
  @Override
  public void partDeactivated(IWorkbenchPart part) {
    if (this.equals(part)) {
      super.partDeactivated(part);
      getSite().getShell().setDefaultButton(null);
      getSite().getShell().setDefaultButton(null);
    }
  }

  protected void executeConversion() {
    convert();
    // The Replace button takes focus when clicked, so the combo focused before is given it back.
    restoreFocus();
  }

  /**
   * this method decides if convert feature can be supported
   * @param sourceElements filtered elements list
   * @return <code>true</code> if the feature can not be supported, otherwise <code>false</code>
   */
  protected boolean isConversionNotSupported(List<ConfigElement> sourceElements) {
    return sourceElements == null || sourceElements.isEmpty()
        || PresentationElementLifecycleUtils.isConvertNotAllowed(sourceElements.get(FIRST_ELEMENT).getElementType());
  }

  /**
   * this method decides what type would be elected for the convert operation
   * @param items items from combo
   * @param sourceElement source element type
   * @param preferredTypeName preferred type name
   * @param storedTypeSelection last selected type name
   * @return index of the preselected type
   */
  protected int getPreferredTypeIndex(String[] items, ConfigElement sourceElement, String preferredTypeName,
      String storedTypeSelection) {
    int indexOfPreferredType = NO_SELECTION;
    for (int position = 0; position < items.length; position++) {
      if (preferredTypeName.equals(items[position])) {
        indexOfPreferredType = position;
        break;
      }
    }
    // Fallback used only when a stored choice is not among the current types: the source element's
    // own type is tried next.
    if (indexOfPreferredType == NO_SELECTION && !storedTypeSelection.isEmpty()) {
      String translatedSelectedTypeName = translateTypeName(sourceElement.getElementType().getTypeName());
      for (int position = 0; position < items.length; position++) {
        if (translatedSelectedTypeName.equals(items[position])) {
          indexOfPreferredType = position;
          break;
        }
      }
    }
    if (indexOfPreferredType == NO_SELECTION) {
      // Falls back to the first item. If items is empty, 0 is returned, which the caller uses only
      // when the combo has items.
      indexOfPreferredType = FIRST_ELEMENT;
    }
    return indexOfPreferredType;
  }

  /**
   * this method convert type name to the language of the current selected bdv
   * @param typeName type name in EOI language
   * @return type name in GUI language
   */
  protected String translateTypeName(String typeName) {
    // Requires a current BDV in the ModelHolder; otherwise this call fails.
    return ModelHolder.getInstance().getCurrentBDV().getResourceManager().getEOITypeText(typeName, false);
  }

  /**
   * Return whether the given element is a SiteElem or not.
   * @param element an element
   * @return <code>true</code> if the element is a SiteElem, <code>false</code> otherwise
   */
  private boolean isSiteElement(Object element) {
    return ConfigDataUtils.isInstanceOf(element, "SiteElem"); //$NON-NLS-1$
  }

  /**
   * Stores the given control as the focus owner.
   * @param focusControl the control that gained the focus
   */
  protected void storeFocus(Control focusControl) {
    _savedFocus = focusControl;
  }

  /**
   * Method restores stored focus owner.
   */
  protected void restoreFocus() {
    if (_savedFocus != null) {
      _savedFocus.setFocus();
    }
  }

  /**
   * @return the _executeButton
   */
  public Button getExecuteButton() {
    return _executeButton;
  }

  /**
   * @param focusControl the control to check
   * @return <code>true</code> if the control is <code>null</code> or one of this view's input controls
   */
  protected boolean isFocusSet(Control focusControl) {
    return focusControl == null || focusControl.equals(getExecuteButton()) || focusControl.equals(_typeCombo)
        || focusControl.equals(_templateCombo);
  }

}
