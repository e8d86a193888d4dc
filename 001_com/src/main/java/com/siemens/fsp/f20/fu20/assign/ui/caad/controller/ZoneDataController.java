package com.siemens.fsp.f20.fu20.assign.ui.caad.controller;

import com.siemens.fsp.f20.fu20.assign.caad.businesslayer.CaABusinessLayer;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.CaAModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.DeviceTypeModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.HardwareElementModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.LineTypeModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.TemplateModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.ZoneModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.interfaces.ChannelMapper;
import com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.ChannelMappingElement;
import com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.Manageable;
import com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.Selections;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIPlugin;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIResourceKeys;
import com.siemens.fsp.f20.fu20.commands.core.AssignElementCommand;
import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.ui.adapters.ModelModifier;
import com.siemens.fsp.f20.fu20.common.ui.adapters.UIFilter;
import com.siemens.fsp.f20.fu20.common.ui.utils.UITransactionMonitor;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.validators.ContainerValidator;
import com.siemens.fsp.f20.fu20.core.presentation.validators.ProposalValidator;
import com.siemens.fsp.f20.fu20.core.ui.service.ExecutableComponent;
import com.siemens.fsp.f20.fu20.core.ui.service.ExecutableComponentManager;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener2;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.ui.PlatformUI;

/**
 * The Class ZoneDataController.
 */
public class ZoneDataController extends DataController {

  /**
   * The Logger.
   */
  private static final Log LOGGER =
      LogFactory.getLog(AssignUIPlugin.getDefault(), ZoneDataController.class);

  /**
   * The Log-Message constant for the Convert-Exception.
   */
  private static final String LOG_MSG_CONVERT_EXCEPTION = "ConvertException"; //$NON-NLS-1$

  /**
   * Key for the preference store to remember the label of the selected device type.
   */
  private static final String ZDC_SAVE_DEVICE_TYPE_LABEL_KEY = "ZoneDataControllerSaveDeviceLabelKey"; //$NON-NLS-1$

  /**
   * Key for the preference store to remember the label of the selected line type.
   */
  private static final String ZDC_SAVE_LINE_TYPE_LABEL_KEY = "ZoneDataControllerSaveLineLabelKey"; //$NON-NLS-1$

  /**
   * The Constant START_JOB_TICKS.
   */
  private static final int START_JOB_TICKS = 2;

  /** The address value copied from the address widget for processing. */
  private Object _addressValue = null;

  /**
   * The abstract editor listener for a optional edit field change.
   */
  private final AbstractEditorListener2 _changeListener = new AbstractEditorListener2() {

    /**
     * {@inheritDoc}
     */
    public void applyEditorValue(final AbstractEditor aEditor) {
      refreshButtonEnablement();
    }

    /**
     * {@inheritDoc}
     */
    public void cancelEditor(final AbstractEditor aEditor) {
      refreshButtonEnablement();
    }

    /**
     * {@inheritDoc}
     */
    public void editorValueChanged(final AbstractEditor aEditor, final boolean aOldValidState,
        final boolean aNewValidState) {
      refreshButtonEnablement();
    }
  };

  /** customerTextValue for processing dialog. */
  private Object _customerTextValueObject = null;

  /**
   * The Destination Selector Selection Listener.
   */
  private DestinationSelectorSelectionListener _destinationSelectorSelectionListener;

  /** The instance of the address validator for swt widget. */
  private FunctionBarAddressValidator _functionBarAddressValidator = null;

  /**
   * The abstract editor listener for a function bar edit field change
   */
  private FunctionBarEditorListener _functionBarEditorListener;

  /** Validity of the address widget value copied for processing. */
  private boolean _isAddressValid = false;

  /** The line type selection listener. */
  private LineTypeSelectionListener _lineTypeSelectionListener = null;

  /**
   * the pessimistic lock.
   */
  private LockItem _lock = null;

  /**
   * This flag is indicating that the dialog is currently processing the transactions.
   */
  private boolean _processingFlag = false;

  /** Flag if the destination selection model need to be reloaded. */
  private boolean _reloadDestinationModel = true;

  /** Flag if the type selection model need to be reloaded. */
  private boolean _reloadTypeSelectorModel = true;

  /**
   * The type selector selection listener.
   */
  private ISelectionChangedListener _typeSelectorSelectionListener = null;

  /**
   * Instantiates a new zone data controller.
   *
   * @param aUIPart
   *          the ui part
   * @param aCaAModel
   *          the ca-a model
   * @param aElement
   *          the element
   */
  public ZoneDataController(final Manageable aUIPart, final CaAModel aCaAModel,
      final ConfigElement aElement) {
    setUIPart(aUIPart);
    setCaAModel(aCaAModel);
    setCAADomainTransformer(new CaADomainTransformer());
    setSrcElement(aElement);
    // activate the executable components before the model-listener activation
    activateExecutableComponents();
    activateModelHandler();
    // UI settings come last because the listeners they register call back into the transformer,
    // the model and the source element set above.
    setUISettings();
  }

  /**
   * This method activates the executable components.
   */
  private void activateExecutableComponents() {
    // create the createComponent
    setExecutableComponent(new ExecutableComponent() {

      /**
       * {@inheritDoc}
       */
      public void dispose() {
        ZoneDataController.this.close(false);
      }

      /**
       * {@inheritDoc}
       */
      @Override
      public void execute() {
        // Keyboard execution is accepted only in active mode and while the execute button is
        // enabled, the same rule as a button press.
        if (getUIPart() != null && getUIPart().getMode().equals("modetype_active")
            && getUIPart().getExecutable().isExecuteEnabled()) {
          getExecuteHandler().widgetSelected(null);
        }
      }

      /**
       * {@inheritDoc}
       */
      public String getFunctionId() {
        return "AssigningDialogs";
      }

      /**
       * {@inheritDoc}
       */
      @Override
      public void selectNextAssignable() {
        findAndSelectDestinationElement(true, false);
      }

      /**
       * {@inheritDoc}
       */
      @Override
      public void selectPreviousAssignable() {
        findAndSelectDestinationElement(false, false);
      }
    });

    // activate the component
    final ExecutableComponentManager executableComponentManager =
        PlatformUI.getWorkbench().getService(
            ExecutableComponentManager.class);
    executableComponentManager.activate(getExecutableComponent());
  }

  /**
   * This method activates the BDV-ModelHandler as listener for the BDV-Changes.
   */
  private void activateModelHandler() {
    ModelHolder.getInstance().addModelListener(this);
  }

  /**
   * This method deactivates this Dialog and the UI.
   */
  @Override
  public void deactivate() {
    // remove the selection listener
    getUIPart().getSelectionControl("selectioncontrol_typeselector").removeSelectionListener(
        getTypeSelectorSelectionListener());
    getUIPart().getSelectionControl("selectioncontrol_destinationselector").removeSelectionListener(
        getDestinationSelectorSelectionListener());

    // remove swt listeners and widgets
    getUIPart().getOptional().setValidator(new ContainerValidator());
    getUIPart().getOptional().removeEditorListener(getFunctionBarEditorListener());
    getUIPart().getOptional().removeOptionalChangeListener("CUSTOMER_TEXT_KEY", _changeListener);
    getUIPart().getOptional().removeOptionalChangeListener("MULTIPLICATION_KEY", _changeListener);

    getUIPart().getExecutable().removeExecuteHandler(getExecuteHandler());
    // The lock is released and the components deactivated before the models are nulled, because
    // deactivateExecutableComponents still reads the selected models.
    releaseLock();
    deactivateExecutableComponents();
    deactivateModelHandler();
    setSrcElement(null);
    setCAADomainTransformer(null);
    setCaAModel(null);
    setSelectedDestinationSelectorElement(null);
    setSelectedDeviceTypeModel(null);
  }

  /**
   * This method deactivates the executable components.
   */
  private void deactivateExecutableComponents() {
    // remember the auto navigable field
    if (getUIPart().getNavigable() != null) {
      // The autonavigation flag and the selected labels are stored so that the next dialog can
      // restore them in setUISettings and init.
      InstanceScope.INSTANCE.getNode(AssignUIPlugin.getDefault().getPreferenceQualifier()).putBoolean(
          "CAADNavigationBarAutonavigableValueKey", getUIPart().getNavigable().getAutonavigable());
    }

    // remember the selections
    if (getSelectedDeviceTypeModel() != null && getCaAModel() != null && getCaAModel().getSelectedLineType() != null) {
      InstanceScope.INSTANCE.getNode(AssignUIPlugin.getDefault().getPreferenceQualifier()).put(
          ZDC_SAVE_DEVICE_TYPE_LABEL_KEY, getSelectedDeviceTypeModel().getTypeLabel());
      InstanceScope.INSTANCE.getNode(AssignUIPlugin.getDefault().getPreferenceQualifier()).put(
          ZDC_SAVE_LINE_TYPE_LABEL_KEY, getCaAModel().getSelectedLineType().getLineTypeLabel());
    }

    // deactivate the executable component
    final ExecutableComponentManager executableComponentManager =
        PlatformUI.getWorkbench().getService(
            ExecutableComponentManager.class);
    executableComponentManager.deactivate(getExecutableComponent());
  }

  /**
   * This method deactivates the BDV-ModelHandler as listener for the BDV-Changes.
   */
  private void deactivateModelHandler() {
    ModelHolder.getInstance().removeModelListener(this);
  }

  /**
   * This method is responsible to find and select the destination element of the destination selection area. If the
   * current selected elements is null the 1. element of the model will be use. Further the aAcceptCurrentSelection flag
   * will set the handling of the current selection on "accept if this element is assignable". If this is not possible a
   * next element will be found.
   *
   * @param aNextStep
   *          is the boolean if the next element of the current selection will be selcetd or the previous one.
   * @param aAcceptCurrentSelection
   *          if true the only the current element will be return if it is assignable . Is this flag set to false or the
   *          current element is not assignable the next element according to the given direction will be return. This
   *          element will be if possible child element of the current selection or a sibling element.
   */
  protected void findAndSelectDestinationElement(final boolean aNextStep, final boolean aAcceptCurrentSelection) {
    // if one device is selected
    if (getSelectedDeviceTypeModel() != null && getSelectedDeviceTypeModel().isActive()) {
      HardwareElementModel tmpSelection = null;
      HardwareElementModel parent = null;
      HardwareElementModel currentSelection = getSelectedDestinationSelectorElement();
      if (currentSelection == null) {
        // Without a current selection the search starts from the first root child; this assumes
        // the destination model has at least one child.
        currentSelection = (HardwareElementModel) getCaAModel().getDestinationSelectionModel().getChildren()[0];
      }

      // check the current selection
      // check if the current selection is assignable or is the flag aAcceptCurrentSelection set to true
      if (aAcceptCurrentSelection && currentSelection.isAssignable()) {
        tmpSelection = currentSelection;
      }

      // check the child elements
      if (tmpSelection == null) {
        // if the next element will be search and there are assignable children elements
        if (aNextStep) {
          if (currentSelection.isAssignableChildPresent()) {
            tmpSelection = findSelectableElement(true, currentSelection, null);
          }
          else {
            // if there is no next element than search from the parent element
            parent = (HardwareElementModel) currentSelection.getParent();
            if (parent != null) {
              tmpSelection = findSelectableElement(true, parent, currentSelection);
            }
          }
        }
        else // else is previous step
        {
          // findout the parent
          parent = (HardwareElementModel) currentSelection.getParent();
          // A root element has no parent, so it stands as its own parent for the backward sibling
          // search.
          if (parent == null) {
            parent = currentSelection;
          }
          // search from the parent element up to the current element ( that all siblings walked)
          if (parent.isAssignableChildPresent()) {
            tmpSelection = findSelectableElement(false, parent, currentSelection);
          }
          else {
            // else the last visible child will be researuch for the next element
            tmpSelection = findSelectableElement(false, parent, null);
          }
        }

        // if still no element selectable
        // scan all children from the top
        if (tmpSelection == null) {
          if (aNextStep) {
            tmpSelection =
                findSelectableElement(true, (HardwareElementModel) getCaAModel().getDestinationSelectionModel().getChildren()[0],
                    null);
          }
          else {
            tmpSelection =
                findSelectableElement(false, (HardwareElementModel) getCaAModel().getDestinationSelectionModel().getChildren()[0],
                    null);
          }
        }
      }

      if (tmpSelection != null) {
        getUIPart().getSelectionControl("selectioncontrol_destinationselector").setSelection(
            new StructuredSelection(tmpSelection));
        getUIPart().getSelectionControl("selectioncontrol_destinationselector").makeChildrenVisible(tmpSelection);
      }
    }
  }

  /**
   * Find and select element.
   *
   * @param aNextStep
   *          indicate the direction
   * @param aParent
   *          the parent
   * @param aStartElement
   *          the element start indicator (for the first start, set this parameter to null).
   * @return the hardware element model
   */
  private HardwareElementModel findSelectableElement(final boolean aNextStep, final HardwareElementModel aParent,
      final HardwareElementModel aStartElement) {
    HardwareElementModel tmpSelection = null;
    // test the current element is starting enabler than search the children from top to bottom
    if (aParent != null) {
      tmpSelection =
          aNextStep ? findNextSelectableElement(aParent, aStartElement) : findPreviousSelectableElement(aParent,
              aStartElement);
    }
    return tmpSelection;
  }

  /**
   * find the previous selectable element inside the children of the parent.
   *
   * @param aParent
   *          the parent
   * @param aStartElement
   *          the start element
   * @return the hardware element model
   */
  protected HardwareElementModel findPreviousSelectableElement(final HardwareElementModel aParent,
      final HardwareElementModel aStartElement) {
    // counter marks the index from which children are candidates: with no start element, from the
    // last child; otherwise from the child before the start element. Example: children [a, b, c]
    // with start c gives candidates b, then a.
    int counter = -1;
    final Object[] children = aParent.getChildren();

    for (int i = children.length - 1; i >= 0; i--) {
      if (counter == -1 && aStartElement == null) {
        counter = i;
      }
      if (counter == -1 && children[i].equals(aStartElement)) {
        counter = i - 1;
      }
      if (counter > -1 && counter >= i) {
        // The first assignable child wins; a child with assignable descendants is searched from
        // its last child, so the deepest last match is found first.
        if (children[i] instanceof HardwareElementModel && ((HardwareElementModel) children[i]).isAssignable()) {
          return (HardwareElementModel) children[i];
        }
        else if (children[i] instanceof HardwareElementModel
            && ((HardwareElementModel) children[i]).isAssignableChildPresent()) {
          return findSelectableElement(false, (HardwareElementModel) children[i], null);
        }
      }
    }
    // else continue with the parent
    return findSelectableElement(false, (HardwareElementModel) aParent.getParent(), aParent);
  }

  /**
   * Find the next selectable element inside the children of the parent.
   *
   * @param aParent
   *          the parent
   * @param aStartElement
   *          the start element
   * @return the hardware element model
   */
  protected HardwareElementModel findNextSelectableElement(final HardwareElementModel aParent,
      final HardwareElementModel aStartElement) {
    // Mirror image of the backward search: candidates start at the start element's index plus one.
    // Example: children [a, b, c] with start a gives candidates b, then c.
    int counter = -1;
    final Object[] children = aParent.getChildren();

    for (int i = 0; i < children.length; i++) {
      if (counter == -1 && aStartElement == null) {
        counter = i;
      }
      if (counter == -1 && children[i].equals(aStartElement)) {
        // equals is called on each child, so children must not be null when a start element is
        // given.
        counter = i + 1;
      }
      if (counter > -1 && counter <= i) {
        if (children[i] instanceof HardwareElementModel && ((HardwareElementModel) children[i]).isAssignable()) {
          return (HardwareElementModel) children[i];
        }
        else if (children[i] instanceof HardwareElementModel
            && ((HardwareElementModel) children[i]).isAssignableChildPresent()) {
          return findSelectableElement(true, (HardwareElementModel) children[i], null);
        }
      }
    }
    // else continue with the parent
    return findSelectableElement(true, (HardwareElementModel) aParent.getParent(), aParent);
  }

  /**
   * Gets the destination selector selection listener.
   *
   * @return the destination selector selection listener
   */
  private ISelectionChangedListener getDestinationSelectorSelectionListener() {
    if (_destinationSelectorSelectionListener == null) {
      _destinationSelectorSelectionListener = new DestinationSelectorSelectionListener();
    }
    return _destinationSelectorSelectionListener;
  }

  /**
   * Gets the element of the given selection.
   *
   * @param aSelection
   *          the selection
   * @return the element from selection
   */
  private Object getElementFromSelection(final ISelection aSelection) {
    Object tmpObj = null;
    // Only a single selection, made while a BDV is loaded, gives an element; an empty or a
    // multiple selection gives null.
    if (aSelection instanceof IStructuredSelection && ModelHolder.getInstance().getCurrentBDV() != null) {
      final IStructuredSelection selection = (IStructuredSelection) aSelection;
      final List<?> selectedElements = selection.toList();
      if (selectedElements != null && selectedElements.size() == 1) {
        tmpObj = selectedElements.iterator().next();
      }
    }
    return tmpObj;
  }

  /**
   * This method returns the validator for the SWT swt widget.
   *
   * @return validator
   */
  public FunctionBarAddressValidator getFunctionBarAddressValidator() {
    if (_functionBarAddressValidator == null) {
      _functionBarAddressValidator = new FunctionBarAddressValidator();
    }
    return _functionBarAddressValidator;
  }

  /**
   * Gets the function bar swt editor listener.
   *
   * @return the function bar editor listener
   */
  private AbstractEditorListener getFunctionBarEditorListener() {
    if (_functionBarEditorListener == null) {
      _functionBarEditorListener = new FunctionBarEditorListener();
    }
    return _functionBarEditorListener;
  }

  /**
   * Gets the line type selection listener.
   *
   * @return the line type selection listener
   */
  private SelectionListener getLineTypeSelectionListener() {
    if (_lineTypeSelectionListener == null) {
      _lineTypeSelectionListener = new LineTypeSelectionListener();
    }
    return _lineTypeSelectionListener;
  }

  /**
   * Gets the type selector selection listener.
   *
   * @return the type selector selection listener
   */
  private ISelectionChangedListener getTypeSelectorSelectionListener() {
    if (_typeSelectorSelectionListener == null) {
      _typeSelectorSelectionListener = new ISelectionChangedListener() {
        /**
         * {@inheritDoc}
         */
        @Override
        public void selectionChanged(final SelectionChangedEvent aEvent) {
          if (getUIPart().getMode().equals("modetype_active")) {
            final Object tmpElement = getElementFromSelection(aEvent.getSelection());
            handleTypeSelectorSelectionChange(tmpElement);
          }
        }
      };
    }
    return _typeSelectorSelectionListener;
  }

  /**
   * This method handles the selection change of the type selector in relation of the new selected object.
   *
   * @param aSelectedObject
   *          is the new selected object.
   */
  protected void handleTypeSelectorSelectionChange(final Object aSelectedObject) {
    if (aSelectedObject instanceof DeviceTypeModel) {
      if (((DeviceTypeModel) aSelectedObject).isActive()) {
        // if the selection is same as before and no changes at the destination
        // selection model is happen than will be pass it
        if (!aSelectedObject.equals(getSelectedDeviceTypeModel()) || _reloadDestinationModel) {
          setSelectedDeviceTypeModel((DeviceTypeModel) aSelectedObject);

          // save the label
          InstanceScope.INSTANCE.getNode(AssignUIPlugin.getDefault().getPreferenceQualifier()).put(
              ZDC_SAVE_DEVICE_TYPE_LABEL_KEY, getSelectedDeviceTypeModel().getTypeLabel());

          // call the selection area to repaint the selection marker
          getUIPart().getSelectionControl("selectioncontrol_typeselector").refresh(getSelectedDeviceTypeModel(),
              true);

          // hide all children of the zone level because only one selection is
          // allowed.
          for (final TreeNode zone : getCaAModel().getTypeSelectionModel().getChildren()) {
            // if the zone is not the parent of the selected device type
            if (!zone.equals(getSelectedDeviceTypeModel().getParent())) {
              getUIPart().getSelectionControl("selectioncontrol_typeselector").hideChildren(zone);
            }
            // refresh the element ( because of the selection of the listener)

            getUIPart().getSelectionControl("selectioncontrol_typeselector").refresh(zone, true);
          }

          // rebuild the destination device model and reset the base view content
          final HardwareElementModel oldDestinationSelection = getSelectedDestinationSelectorElement();
          // The reload flag is passed in and then cleared, so only the first update after init()
          // or a reload request rebuilds the destination model fully.
          getCAADomainTransformer().updateDestinationSelectorModel(getCaAModel().getDestinationSelectionModel(),
              getCaAModel().getSelectedLineType(), getSelectedDeviceTypeModel(), getSrcElement(),
              _reloadDestinationModel);
          _reloadDestinationModel = false;

          getUIPart().getSelectionControl("selectioncontrol_destinationselector").setInput(
              getCaAModel().getDestinationSelectionModel());
          // With autonavigation on, the current or next assignable element is chosen; without it
          // the previous destination is kept, or else the first root child.
          if (getUIPart().getNavigable().getAutonavigable()) {
            findAndSelectDestinationElement(true, true);
          }
          else if (oldDestinationSelection != null) { //there is already an Destination selected
            getUIPart().getSelectionControl("selectioncontrol_destinationselector").setSelection(
                new StructuredSelection(oldDestinationSelection));
          }
          else {
            getUIPart().getSelectionControl("selectioncontrol_destinationselector").setSelection(
                new StructuredSelection(getCaAModel().getDestinationSelectionModel().getChildren()[0]));
          }
        }
      }
      else {
        // The selected device type is inactive, so the next active type in the direction of the
        // keyboard move is selected in its place: backwards after an up key, otherwise forwards.
        DeviceTypeModel oldSelection = null;
        if (getUIPart().getSelectionControl("selectioncontrol_typeselector").isKeyboardUpKeySelectionFlag()) {
          oldSelection = getCAADomainTransformer().getActiveDeviceType(false, (DeviceTypeModel) aSelectedObject,
              getCaAModel());
          getUIPart().getSelectionControl("selectioncontrol_typeselector").setKeyboardUpKeySelectionFlag(false);
        }
        else {
          // search the next device type model
          oldSelection = getCAADomainTransformer().getActiveDeviceType(true, (DeviceTypeModel) aSelectedObject,
              getCaAModel());
        }

        if (oldSelection != null) {
          // set the next set the selection
          getUIPart().getSelectionControl("selectioncontrol_typeselector").setSelection(
              new StructuredSelection(oldSelection));
          setSelectedDeviceTypeModel(oldSelection);
        }
        else {
          setSelectedDeviceTypeModel(null);
        }
      }
    }
    else {
      // A selection that is not a device type, including null or a multiple selection, falls back
      // to the first active device type.
      final DeviceTypeModel firstType = getCAADomainTransformer().getFirstActiveDeviceType(getCaAModel());
      if (firstType != null) {
        getUIPart().getSelectionControl("selectioncontrol_typeselector").setSelection(new StructuredSelection(
            firstType));
        setSelectedDeviceTypeModel(firstType);
      }
      else {
        setSelectedDeviceTypeModel(null);
      }
    }
    // The up-key flag is always cleared so that it affects only the selection event that directly
    // follows the key press.
    getUIPart().getSelectionControl("selectioncontrol_typeselector").setKeyboardUpKeySelectionFlag(false);
  }

  /**
   * This method initialize the Data-Controller and all UI
   */
  @Override
  public void init() {
    if (getCAADomainTransformer() != null) {
      getCAADomainTransformer().reloadLineTypes(getCaAModel(), CaABusinessLayer.getPanelParent(getSrcElement()));
    }

    if (getCaAModel() != null && getCaAModel().getLineTypes() != null && !getCaAModel().getLineTypes().isEmpty()) {
      getUIPart().getChoosable().setComboContent(getCaAModel().getLineTypes());

      // Both flags are set so that the next line type and device type selections rebuild their
      // models in full.
      _reloadTypeSelectorModel = true;
      _reloadDestinationModel = true;

      // An empty default means no stored label, and then the first line type is selected.
      final String tmpOldLineTypeSelection =
          Platform.getPreferencesService().getString(AssignUIPlugin.getDefault().getPreferenceQualifier(),
              ZDC_SAVE_LINE_TYPE_LABEL_KEY, "", null);

      for (final LineTypeModel tmpLineTypeModel : getCaAModel().getLineTypes()) {
        if (tmpLineTypeModel.getLineTypeLabel().equals(tmpOldLineTypeSelection)) {
          getCaAModel().setSelectedLineType(tmpLineTypeModel);
          break;
        }
      }
      if (getCaAModel().getSelectedLineType() != null) {
        getUIPart().getChoosable().setComboSelection(getCaAModel().getSelectedLineType());
      }
      else {
        getUIPart().getChoosable().setComboSelection(getCaAModel().getLineTypes().get(0));
      }
    }
    else {
      getUIPart().getChoosable().setComboContent(null);
    }
  }

  /**
   * This method reads the auto navigable field from the eclipse persistence file.
   *
   * @return true if no value exists
   */
  private boolean loadAutonavigableValue() {
    // Autonavigation defaults to true when no preference has been stored.
    return Platform.getPreferencesService().getBoolean(AssignUIPlugin.getDefault().getPreferenceQualifier(),
        "CAADNavigationBarAutonavigableValueKey", true, null);
  }

  /**
   * Enables or disables the execute and cancel buttons according to the current selections and values.
   */
  public void refreshButtonEnablement() {
    if (!_processingFlag) {
      getUIPart().getExecutable().setCancelEnabled(true);
      // Execute needs a device type, a destination, valid multiplication and customer text fields,
      // and a selected zone template; the cancel button is always enabled.
      if (getSelectedDeviceTypeModel() != null && getSelectedDestinationSelectorElement() != null
          && getUIPart().getOptional().isOptionalValueValid("MULTIPLICATION_KEY")
          && getUIPart().getOptional().isOptionalValueValid("CUSTOMER_TEXT_KEY")
          && getUIPart().getOptional().getOptionalValue("ZONE_TEMPLATES_KEY") != null) {

        // A multiplication value that cannot be converted keeps 1, so it alone does not disable
        // execute; a value of zero or less does.
        Integer elements = 1;
        try {
          elements =
              (Integer) TypeConverterService.getInstance().convertToType(
                  getUIPart().getOptional().getOptionalValue("MULTIPLICATION_KEY"), elements);
        } catch (final ConvertException e1) {
          LOGGER.warn(LOG_MSG_CONVERT_EXCEPTION, e1);
        }
        // enable the execute button if the destination hierarchy select an
        // assignable element
        getUIPart().getExecutable().setExecuteEnabled(
            getSelectedDestinationSelectorElement().isAssignable() && getUIPart().getOptional().isValueValid()
                && elements.intValue() > 0);
      }
      else {
        getUIPart().getExecutable().setExecuteEnabled(false);
      }
    }
  }

  /**
   * This method release the pessimistic lock.
   */
  private void releaseLock() {
    try {
      // The lock is set to null only after a successful release, so after an ItemException it is
      // kept for a later attempt.
      if (_lock != null) {
        SiteManager.getDefault().getPanelsLoader().releaseLock(_lock);
        _lock = null;
      }
    } catch (final ItemException exception) {
      LOGGER.error("ItemException - problem to release lock", exception); //$NON-NLS-1$
    }
  }

  /**
   * This method defines and set all UI settings, listener, hints.
   */
  private void setUISettings() {
    // set the dialog title
    final String titleId =
        ModelHolder.getInstance().getCurrentBDV().getToolMetadataServices().getTmdBlService().getTmdBlCAAService().getTitle();
    final String titleString = ModelHolder.getInstance().getCurrentBDV().getResourceManager().getToolmetadataText(titleId);
    getUIPart().getControlable().setDialogTitle(titleString);

    //set the listener for the line type swt
    getUIPart().getChoosable().setComboSelectionListener(getLineTypeSelectionListener());
    getUIPart().getChoosable().setLabelTexts(
        AssignUIPlugin.getDefault().getResourceString(
            AssignUIResourceKeys.KEY_DIALOGS_ZONEDATACONTROLLER_LINETYPECOMBO_LABEL),
        AssignUIPlugin.getDefault().getResourceString(
            AssignUIResourceKeys.KEY_DIALOGS_ZONEDATACONTROLLER_LINETYPECOMBO_TOOLTIP));

    // set the listener for the type selector swt and selection click
    getUIPart().getSelectionControl("selectioncontrol_typeselector").setSelections(new Selections() {
      /**
       * {@inheritDoc}
       */
      @Override
      public Object getSelectedElement() {
        return getSelectedDeviceTypeModel();
      }

      /**
       * {@inheritDoc}
       */
      @Override
      public Object getSelectedParentElement() {
        return (getSelectedDeviceTypeModel() != null ? getSelectedDeviceTypeModel().getParent() : null);
      }
    });
    getUIPart().getSelectionControl("selectioncontrol_typeselector").addSelectionListener(
        getTypeSelectorSelectionListener());

    //set the listener for the destination selection control
    getUIPart().getSelectionControl("selectioncontrol_destinationselector").addSelectionListener(
        getDestinationSelectorSelectionListener());

    //set the listener for the optional swt
    getUIPart().getOptional().addEditorListener(getFunctionBarEditorListener());

    // get the validator of the editor
    final ContainerValidator tmpCV = new ContainerValidator();
    // The editor's own validator and the address validator are combined, so a value is valid only
    // if both accept it.
    tmpCV.addValidator(getUIPart().getOptional().getValidator());
    tmpCV.addValidator(getFunctionBarAddressValidator());
    getUIPart().getOptional().setValidator(tmpCV);
    // The address starts at "0", which the address validator always accepts and the work treats as
    // no starting address.
    getUIPart().getOptional().setValue("0"); //$NON-NLS-1$

    // set initial values for optional textfield for customer text and
    // multiplikation
    getUIPart().getOptional().setOptionalValue("CUSTOMER_TEXT_KEY", ""); //$NON-NLS-1$
    getUIPart().getOptional().addOptionalChangeListener("CUSTOMER_TEXT_KEY", _changeListener);
    getUIPart().getOptional().addOptionalChangeListener("MULTIPLICATION_KEY", _changeListener);

    // set the previous, next buttons
    getUIPart().getNavigable().setAutonavigable(loadAutonavigableValue());
    // The handlers are set to null first, so any handler set earlier is dropped before the new
    // ones are added.
    getUIPart().getNavigable().setNextHandler(null);
    getUIPart().getNavigable().setPreviousHandler(null);
    getUIPart().getNavigable().setNextHandler(new NextSelectionListener());
    getUIPart().getNavigable().setPreviousHandler(new PreviousSelectionListener());

    // set the execute button handler
    getUIPart().getExecutable().addExecuteHandler(getExecuteHandler());

    //set the enabled flag of the optional customer text and selected templates swt to false.
    getUIPart().getOptional().setOptionalEnabled("CUSTOMER_TEXT_KEY", false);
    getUIPart().getOptional().setOptionalEnabled("ZONE_TEMPLATES_KEY", false);
  }

  /**
   * This method starts the create and assign logic by know the selected element. Therefore is the current selection
   * from the tree-viewer component used to read the created element of them.
   */
  @Override
  protected void startCreateAndAssignAction() {
    if (getUIPart().getMode().equals("modetype_active")) {
      if (getUIPart().getExecutable().isExecuteEnabled()) {
        // disable execute and exit
        getUIPart().getExecutable().setExecuteEnabled(false);
        getUIPart().getExecutable().setCancelEnabled(false);

        final UITransactionMonitor tUITransactionMonitor = new UITransactionMonitor(true, true);
        tUITransactionMonitor.startTransaction();
        try {
          // While this flag is set, refreshButtonEnablement does nothing, so editor or selection
          // events fired during the work cannot re-enable execute or cancel.
          _processingFlag = true;

          // get the needed values from the swt widgets and copy them to class variables
          // so that they can be used in the work block of the monitored work without the need to be final
          _isAddressValid = getUIPart().getOptional().isValueValid();
          _addressValue = getUIPart().getOptional().getValue();
          _customerTextValueObject = getUIPart().getOptional().getOptionalValue("CUSTOMER_TEXT_KEY");
          if (!(_customerTextValueObject instanceof String)) {
            _customerTextValueObject = ""; //$NON-NLS-1$
          }

          /**
           * Monitored work for the device creation and assignment process.
           */
          final BaseMonitoredWork monitoredWork =
              new BaseMonitoredWork(
                  AssignUIPlugin.getDefault().getResourceString(
                      AssignUIResourceKeys.KEY_DIALOGS_ASSIGNDATAMANAGER_MONITOREDWORKTASKNAME),
                  AssignUIPlugin.getDefault().getResourceString(
                      AssignUIResourceKeys.KEY_DIALOGS_ASSIGNDATAMANAGER_MONITOREDWORKTASKDESCRIPTION)) {

                private Map<ConfigElement, Collection<Object>> _hwChannelsToZones;

                private HashMap<String, List<ConfigElement>> _zoneTemplatesToZoneMap;

                // Takes the first element of the executor result when it is a Map; an empty
                // result, or a first element of any other type, gives an immutable empty map.
                private Map<ConfigElement, Collection<Object>> getHwChannelMappingFromResult(
                    final Collection<?> aResult) {
                  Map<ConfigElement, Collection<Object>> tResult = Collections.emptyMap();
                  if (!aResult.isEmpty()) {
                    final Object tmpResultObject = aResult.iterator().next();
                    if (tmpResultObject instanceof Map) {
                      tResult = (Map<ConfigElement, Collection<Object>>) tmpResultObject;
                    }
                  }
                  return tResult;
                }

                /**
                 * method opens the Channel Mapping Dialog and read its results for later use
                 *
                 * @param aResultMap
                 *          Map which gets filled with the results from the dialog
                 * @param aSelectedZoneTemplate
                 *          selected Zone Template for the new created Zones
                 */
                private void openChannelMappingDialog(
                    final Map<ConfigElement, Map<ConfigElement, Collection<AssignElementCommand.InitialValue>>> aResultMap,
                    final ConfigElement aSelectedZoneTemplate) {
                  // get channels to zones map for the channelmapper
                  _zoneTemplatesToZoneMap = new HashMap<String, List<ConfigElement>>();
                  // For channel mapper purpose only own Zone templates can be handled
                  _zoneTemplatesToZoneMap.put(getSrcElement().getElementType().getTypeName(), // NOPMD
                      Collections.singletonList(ModelHolder.getInstance().getBaseItem().getConfigTemplates().getOwnElementTemplate(
                          aSelectedZoneTemplate)));

                  // Progress reporting is paused around the dialog so the job monitor does not
                  // report progress while the user works in the modal channel mapper; it is
                  // resumed only after the UI-thread runnable returns.
                  JobService.pauseProgressReporting();
                  // The mapper dialog must be created and opened on the UI thread, while work()
                  // runs inside the monitored job.
                  CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                      // create the dialog and open it
                      final ChannelMapper tChannelMapper = getUIPart().getMapper();
                      final ConfigElement tZoneTemplate =
                          (ConfigElement) ((TemplateModel) getUIPart().getOptional().getOptionalValue(
                              "ZONE_TEMPLATES_KEY")).getDomainKey();
                      tChannelMapper.setInput(_hwChannelsToZones, _zoneTemplatesToZoneMap,
                          (String) _customerTextValueObject, // NOPMD
                          tZoneTemplate.getElementType().getTypeName(), tZoneTemplate, false);

                      // open the dialog and process the result
                      final int tDialogOpenState = tChannelMapper.open();
                      // Only an OK result fills the result map; on cancel the map stays empty and
                      // work() then creates nothing.
                      if (tDialogOpenState == Dialog.OK) {
                        for (final ChannelMappingElement tmpChannelMappingElement : tChannelMapper.getResult()) {
                          // Mapping entries without a channel template or zone template are
                          // skipped, so only complete pairs are put into the map.
                          if (tmpChannelMappingElement.getChannelTemplate() != null
                              && tmpChannelMappingElement.getZoneTemplate() != null) {
                            // the zone to be created is the source element
                            final ConfigElement tmpZoneToBeCreated = getSrcElement();
                            final Collection<AssignElementCommand.InitialValue> tZoneInitialValueCustomerText =
                                Collections.singleton(new AssignElementCommand.InitialValue(tmpZoneToBeCreated.getElementType().getProperty(
                                    "customerText"),
                                    tmpChannelMappingElement.getCustomerText()));
                            final Map<ConfigElement, Collection<AssignElementCommand.InitialValue>> tZoneTemplateMap =
                                Collections.singletonMap(tmpZoneToBeCreated, tZoneInitialValueCustomerText);
                            aResultMap.put(tmpChannelMappingElement.getChannelTemplate(), tZoneTemplateMap);
                          }
                        }
                      }
                    }
                  });
                  JobService.resumeProgressReporting();
                }

                /**
                 * {@inheritDoc}
                 */
                protected IStatus work() {
                  try {
                    // Two ticks are requested: one is worked after the child has been evaluated,
                    // and one is used as the sub-work of the executor.
                    JobService.wantTicks(START_JOB_TICKS);
                    // get the multiplication value of the optional swt
                    Integer devices = 0;
                    try {
                      devices =
                          (Integer) TypeConverterService.getInstance().convertToType(
                              getUIPart().getOptional().getOptionalValue("MULTIPLICATION_KEY"),
                              devices);
                    } catch (final ConvertException e1) {
                      devices = 1;
                    }
                    Integer startingDeviceAddress = 0;

                    // get the selected destination selector element
                    ConfigElement tmpParent =
                        getCAADomainTransformer().transformHardwareElementToConfigElement(
                            getSelectedDestinationSelectorElement());

                    // get the selected device element
                    ConfigElement tmpChild =
                        getCAADomainTransformer().transformDeviceTypeToConfigElement(getSelectedDeviceTypeModel());
                    // evaluate the child group
                    ChildGroup childGroup = tmpParent.getElementType().getChildGroupForChildType(tmpChild.getElementType());

                    final ModelHolder modelHolder = ModelHolder.getInstance();
                    // without a child group nothing is created
                    if (childGroup != null) {
                      // check if the assignment is allowed by rule-set
                      if (!modelHolder.getBaseItem().getConstraints().getCoreConstraints().isAssignCreateChildAllowed(
                          tmpChild, tmpParent, childGroup)) {
                        tmpChild = null;
                      }
                      // the starting device address is only evaluated for an allowed child
                      if (tmpChild != null) {
                        // if there is an entry and not the zero as default
                        // value
                        if (_isAddressValid && !_addressValue.equals("0")) { //$NON-NLS-1$
                          try {
                            final Property tAddressProperty =
                                tmpChild.getElementType().getProperty("address");
                            // A failed conversion is only logged, so creation goes on with the
                            // starting address 0.
                            startingDeviceAddress = Integer.valueOf(
                                ModelModifier.convertValue(Collections.singletonList(tmpChild), tAddressProperty, _addressValue).toString());
                          } catch (final ConvertException aEx) {
                            LOGGER.warn(LOG_MSG_CONVERT_EXCEPTION, aEx);
                          }
                        }
                      }
                    }
                    else {
                      tmpChild = null;
                    }
                    JobService.worked(1);

                    final ConfigElement srcElement = getSrcElement();
                    if (tmpChild != null && srcElement != null) {
                      final BaseItem baseItem = modelHolder.getBaseItem();

                      // build the zone type filter
                      final Collection<ElementType> zonesFilter = new ArrayList<ElementType>();
                      final ConfigElement selectedZoneTemplate =
                          (ConfigElement) getCaAModel().getMiscModel().getSelectedTemplate().getDomainKey();

                      zonesFilter.add(srcElement.getConfigMetadata().getElementType(
                          selectedZoneTemplate.getElementType().getTypeName()));
                      final Executor tChannelsForTemplatesExecutor =
                          CaABusinessLayer.getCreateAndAssignPreTestTemplates(srcElement, tmpChild, tmpParent, baseItem,
                              zonesFilter);
                      tChannelsForTemplatesExecutor.perform();
                      _hwChannelsToZones = getHwChannelMappingFromResult(tChannelsForTemplatesExecutor.getResult());

                      // filter not visible channels, use viewerfilters
                      final ViewerFilter tmpFilter =
                          new UIFilter(modelHolder.getPresentationModelUtils().getFilter(SECategory.HARDWARE));
                      // Hidden channels are removed before the size check, so a single visible
                      // channel out of several skips the dialog.
                      filterNotVisibleChannels(tmpFilter);

                      // open channel mapper if necessary
                      final Map<ConfigElement, Map<ConfigElement, Collection<AssignElementCommand.InitialValue>>> tAssigns =
                          new LinkedHashMap<ConfigElement, Map<ConfigElement, Collection<AssignElementCommand.InitialValue>>>();
                      // With no visible channel nothing is assigned; with exactly one, it is
                      // assigned directly without a dialog; with two or more the user chooses in
                      // the channel mapper.
                      if (!_hwChannelsToZones.isEmpty()) {
                        if (_hwChannelsToZones.size() != 1) {
                          // open the dialog only if more than one hw channel was found
                          openChannelMappingDialog(tAssigns, selectedZoneTemplate);
                        }
                        else {
                          final Collection<AssignElementCommand.InitialValue> tZoneInitialValueCustomerText =
                              Collections.singleton(new AssignElementCommand.InitialValue(srcElement.getElementType().getProperty(
                                  "customerText"), _customerTextValueObject));
                          final Map<ConfigElement, Collection<AssignElementCommand.InitialValue>> tZoneTemplateMap =
                              Collections.singletonMap(selectedZoneTemplate, tZoneInitialValueCustomerText);
                          // only one hw channel found, that hw channel can be created and assigned to the zone
                          tAssigns.put((ConfigElement) _hwChannelsToZones.keySet().toArray()[0], tZoneTemplateMap);
                        }
                      }
                      // use Channel Assigner dialog result only if there exists any result
                      if (!tAssigns.isEmpty()) {
                        // create the create-and-assign executor
                        final Executor createAndAssignExecutor =
                            CaABusinessLayer.getCreateAndAssignExecutor(modelHolder.getBaseItem(), srcElement,
                                devices, tmpChild, tAssigns, startingDeviceAddress, tmpParent);

                        // execute the monitored executor
                        JobService.startSubWork(1);
                        try {
                          UIUtils.syncPerformMonitoredExecutor(createAndAssignExecutor);
                        } finally {
                          JobService.finishSubWork();
                        }
                      }
                    }
                  } catch (final ExecutorException exception) {
                    // Executor failures are logged and handed to the exception handler instead of
                    // being thrown, so the job always ends with the user status.
                    LOGGER.error("Exception in the create and assign process", exception); //$NON-NLS-1$
                    ExceptionHandlerService.getInstance().handleException(exception);
                  }
                  return getUserStatus();
                }

                /**
                 * method filters all currently hidden hwChannels from the result map
                 *
                 * @param aTmpFilter
                 *          the filter which filters the hidden / visible elements, should be of category HWChannel
                 */
                protected void filterNotVisibleChannels(final ViewerFilter aTmpFilter) {
                  // Removal goes through the iterator, which is the only way to drop keys while
                  // iterating without a ConcurrentModificationException.
                  final Iterator<ConfigElement> tIter = _hwChannelsToZones.keySet().iterator();
                  while (tIter.hasNext()) {
                    final ConfigElement tConfigElement = tIter.next();
                    if (!aTmpFilter.select(null, tConfigElement, tConfigElement)) {
                      tIter.remove();
                    }
                  }
                }
              };

          // execute the monitored work
          CoreUIUtils.startMonitoredWorkAndBlock(monitoredWork);
          // The processing flag is reset only after the blocking monitored work returns, so
          // refreshButtonEnablement below is the first call that can re-enable the buttons; if the
          // work throws, the flag stays true and the buttons stay disabled.
          _processingFlag = false;
          getUIPart().getSelectionControl("selectioncontrol_destinationselector").makeChildrenVisible(
              getSelectedDestinationSelectorElement());
          if (getUIPart().getNavigable().getAutonavigable()) {
            findAndSelectDestinationElement(true, true);
          }
          refreshButtonEnablement();
        } finally {
          // The UI transaction is always finished, also when the monitored work throws.
          tUITransactionMonitor.finishTransaction();
        }
      }
    }
  }

  /**
   * Updates the misc model and writes its values to the optional part of the UI.
   */
  public void updateOptionalPart() {
    getCAADomainTransformer().updateMiscModel(getCaAModel().getMiscModel(), getCaAModel().getMiscModel().getSelectedTemplate(),
        (String) getSrcElement().get("customerText"), getCaAModel().getMiscModel().getNoOfDevices(),
        getCaAModel().getMiscModel().getFirstDeviceAddress(), getCAADomainTransformer().transformDeviceTypeToConfigElement(
            getSelectedDeviceTypeModel()), getSelectedDestinationSelectorElement(), getSrcElement(),
        getSrcElement().getElementType().getTypeName());
    getUIPart().getOptional().setValue(getCaAModel().getMiscModel().getFirstDeviceAddress().toString());
    getUIPart().getOptional().setOptionalValue("MULTIPLICATION_KEY",
        getCaAModel().getMiscModel().getNoOfDevices().toString());
    getUIPart().getOptional().setOptionalInput("ZONE_TEMPLATES_KEY",
        getCaAModel().getMiscModel().getChildren());
    getUIPart().getOptional().setOptionalValue("ZONE_TEMPLATES_KEY",
        new StructuredSelection(getCaAModel().getMiscModel().getSelectedTemplate()));
    getUIPart().getOptional().setOptionalValue("CUSTOMER_TEXT_KEY",
        getCaAModel().getMiscModel().getZoneCustomerText());

  }

  /**
   * Listener for selection changes in the destination selector.
   */
  private class DestinationSelectorSelectionListener implements ISelectionChangedListener {
    /**
     * {@inheritDoc}
     */
    @Override
    public void selectionChanged(final SelectionChangedEvent aEvent) {
      if (getUIPart().getMode().equals("modetype_active")) {
        final Object selectedElement = getElementFromSelection(aEvent.getSelection());
        if (selectedElement instanceof HardwareElementModel) {
          final HardwareElementModel selectedHardwareElementModel = (HardwareElementModel) selectedElement;
          setSelectedDestinationSelectorElement(selectedHardwareElementModel);
          // check the read/write permission of the element
          if (selectedHardwareElementModel.isReadWritableElement()) {
            // make sure the selected element is loaded
            final ConfigElement configElement =
                getCAADomainTransformer().transformHardwareElementToConfigElement(selectedHardwareElementModel);
            UIUtils.ensureElementsLoaded(Collections.singletonList(configElement), null);
            // update the optional part
            if (getSelectedDestinationSelectorElement() != null
                && getSelectedDestinationSelectorElement().getParent() != null) {
              updateOptionalPart();
            }
            refreshButtonEnablement();
          }
          else {
            // the element is not read/writable, only look it up in the model manager
            ModelHolder.getInstance().getModelManager().getElementForElementId(
                selectedHardwareElementModel.getConfigElementID().getElementId(), true);
          }
        }
      }
    }
  }

  /**
   * Validator and address proposer for the device address field of the function bar.
   */
  private class FunctionBarAddressValidator implements ProposalValidator {

    /**
     * {@inheritDoc}
     */
    public String changeValue(final int aCaretPosition, final boolean aDirection, final int aProposalCount) {
      // Proposes the next free address from the current field value: aDirection true searches
      // downwards, false upwards, and if nothing is found the search starts again upwards from 0;
      // with no proposal at all the result is "0".
      Integer tSwtValues = null;
      // take the current address of the field if set, otherwise "0"
      String tmpOldStartingAddress = String.valueOf(0);
      try {
        if (getUIPart().getOptional().getValue() != null) {
          tmpOldStartingAddress =
              (String) TypeConverterService.getInstance().convertToType(getUIPart().getOptional().getValue(),
                  tmpOldStartingAddress);
        }
      } catch (final ConvertException e1) {
        LOGGER.warn(LOG_MSG_CONVERT_EXCEPTION, e1);
      }

      if (getSelectedDeviceTypeModel() != null && getSelectedDeviceTypeModel().getParent() != null) {
        final ConfigElement tmpElement =
            getCAADomainTransformer().transformDeviceTypeToConfigElement(getSelectedDeviceTypeModel());
        ElementType tmpElementType = tmpElement.getElementType();
        ConfigElement tmpParent =
            getCAADomainTransformer().transformHardwareElementToConfigElement(
                getSelectedDestinationSelectorElement());

				final ModelHolder modelHolder = ModelHolder.getInstance();
        Integer tmpStartingAddress;
        try {
          tmpStartingAddress = Integer.valueOf(tmpOldStartingAddress);
        } catch (final NumberFormatException e) {
          // a non-numeric value starts the proposal from 0
          tmpStartingAddress = Integer.valueOf(0);
        }
        if (aDirection) {
          tSwtValues = CaABusinessLayer.proposeAddress(false, tmpElementType, tmpStartingAddress,
              tmpParent, false, modelHolder.getBaseItem(), modelHolder.getModelManager());
        }
        else {
          tSwtValues = CaABusinessLayer.proposeAddress(true, tmpElementType, tmpStartingAddress,
              tmpParent, false, modelHolder.getBaseItem(), modelHolder.getModelManager());
        }
        if (tSwtValues == null) {
          // no address found, propose one starting from 0
          tSwtValues = CaABusinessLayer.proposeAddress(true, tmpElementType, Integer.valueOf("0"), tmpParent, false, //$NON-NLS-1$
              modelHolder.getBaseItem(),  modelHolder.getModelManager());
        }
      }

      if (tSwtValues == null) {
        tSwtValues = Integer.valueOf("0"); //$NON-NLS-1$
      }
      return tSwtValues.toString();
    }

    /**
     * Gets the element template.
     *
     * @return the element template
     */
    private ConfigElement getElementTemplate() {
      ConfigElement tResult = null;
      if (getSelectedDestinationSelectorElement() != null && getSelectedDeviceTypeModel() != null) {
        ConfigElement tmpParent =
            getCAADomainTransformer().transformHardwareElementToConfigElement(
                getSelectedDestinationSelectorElement());
        // transform the selected device type to a ConfigElement
        ConfigElement tmpChild =
            getCAADomainTransformer().transformDeviceTypeToConfigElement(getSelectedDeviceTypeModel());
        // extract the ElementType from the Child ConfigElement
        final ElementType childElementTyp = tmpChild.getElementType();

        final ChildGroup tmpChildGroup =
            getCAADomainTransformer().transformHardwareElementToConfigElement(
                getSelectedDestinationSelectorElement()).getElementType().getChildGroupForChildType(childElementTyp);

				if (tmpChildGroup != null) {
				final ModelHolder modelHolder = ModelHolder.getInstance();
				final List<ConfigElement> templates =
				modelHolder.getBaseItem().getConfigTemplates().getElementTemplates(
							tmpParent, tmpChildGroup);
					for (final ConfigElement tmp : templates) {
	            if (tmp.isInstanceOf(childElementTyp.getTypeName())) {
	              tResult = tmp;
	              break;
	            }
	          }
	        }
	      }
      return tResult;
    }

    /**
     * This method validates the swt.
     *
     * @param aValue
     *          the a value
     * @return true, if is valid
     */
    public boolean isValid(final Object aValue) {
      // set the start value
      Integer tmpAddressValue = Integer.valueOf(0);
      boolean state = false;
      try {
        // A value that cannot be converted is invalid, and 0 is always valid as it means no
        // starting address.
        tmpAddressValue = (Integer) TypeConverterService.getInstance().convertToType(aValue, tmpAddressValue);
      } catch (final ConvertException e) {
        LOGGER.warn(LOG_MSG_CONVERT_EXCEPTION, e);
        return state;
      }

      if (tmpAddressValue == null) {
        return state;
      }
      else if (tmpAddressValue.equals(0)) { // value of "0" is always valid
        state = true;
      }
      else if (getSelectedDeviceTypeModel() != null && getSelectedDeviceTypeModel().getParent() != null) {
        // fill the child
        final ConfigElement tmpChild = getElementTemplate();
        ConfigElement tmpParent =
            getCAADomainTransformer().transformHardwareElementToConfigElement(
                getSelectedDestinationSelectorElement());
        // check the calculation of the address have a next free number
				final ModelHolder modelHolder = ModelHolder.getInstance();
        if (tmpChild != null) {
          state =
              CaABusinessLayer.isAddressFree(tmpAddressValue, tmpChild.getElementType(), // NOPMD
              tmpParent, modelHolder.getBaseItem(), modelHolder.getModelManager());
        }

        // check the calculation of the address have a next free number another direction
        if (!state && tmpChild != null) {
          final Integer tmpAddress =
              CaABusinessLayer.proposeAddress(false, tmpChild.getElementType(), Integer.valueOf(Integer.MAX_VALUE),
                  tmpParent, false, modelHolder.getBaseItem(), modelHolder.getModelManager());
          state = tmpAddress != null && tmpAddress.intValue() >= tmpAddressValue.intValue();
        }
      }
      return state;
    }
  }

  /**
   * Editor listener for the device address field of the function bar.
   */
  private class FunctionBarEditorListener implements AbstractEditorListener2 {

    /**
     * {@inheritDoc}
     */
    public void applyEditorValue(final AbstractEditor aEditor) {
      if (getUIPart().getMode().equals("modetype_active")) {
        Integer tmpValue;
        // An empty or blank entry counts as 0; text that is not a number is stored as null.
        if (aEditor.getValue() != null && ((String) aEditor.getValue()).trim().length() > 0) {
          try {
            tmpValue = Integer.valueOf(((String) aEditor.getValue()).trim());
          } catch (final NumberFormatException e) {
            tmpValue = null;
          }
        }
        else {
          tmpValue = Integer.valueOf(0);
        }
        //save the device address for usage in the new created element
        getCaAModel().getMiscModel().setFirstDeviceAddress(tmpValue);
        refreshButtonEnablement();
      }
    }

    /**
     * {@inheritDoc}
     */
    public void cancelEditor(final AbstractEditor aEditor) {
      // nothing to do
    }

    /**
     * {@inheritDoc}
     */
    public void editorValueChanged(final AbstractEditor aEditor, final boolean aOldValueValid, final boolean aNewValueValid) {
      if (getUIPart().getMode().equals("modetype_active")) {
        Integer tmpValue;
        if (aEditor.getValue() != null && ((String) aEditor.getValue()).trim().length() > 0) {
          try {
            tmpValue = Integer.valueOf(((String) aEditor.getValue()).trim());
          } catch (final NumberFormatException e) {
            tmpValue = null;
          }
        }
        else {
          tmpValue = Integer.valueOf(0);
        }
        getCaAModel().getMiscModel().setFirstDeviceAddress(tmpValue);
        refreshButtonEnablement();
      }
    }
  }

  /**
   * Selection listener for the line type combo.
   */
  private class LineTypeSelectionListener extends SelectionAdapter {
    /**
     * {@inheritDoc}
     */
    @Override
    public void widgetSelected(final SelectionEvent aEvent) {
      // The type selector model is rebuilt in full only when the combo selection has really
      // changed.
      if (!getUIPart().getChoosable().getComboSelection().equals(getCaAModel().getSelectedLineType())) {
        _reloadTypeSelectorModel = true;
      }
      // set the new selected line-type
      getCaAModel().setSelectedLineType(getUIPart().getChoosable().getComboSelection());

      // save the lineTypeLabel of selected line type
      InstanceScope.INSTANCE.getNode(AssignUIPlugin.getDefault().getPreferenceQualifier()).put(
          ZDC_SAVE_LINE_TYPE_LABEL_KEY, getCaAModel().getSelectedLineType().getLineTypeLabel());

      // update the type selection model
      DeviceTypeModel oldTypeSelectorSelection = getSelectedDeviceTypeModel();
      getCAADomainTransformer().updateTypeSelectorModel(getCaAModel().getTypeSelectionModel(),
          getCaAModel().getSelectedLineType().getElementType(), getSrcElement(), _reloadTypeSelectorModel,
          getSrcElement().getElementType());
      _reloadTypeSelectorModel = false;

      // With no current device type, the device type label saved in the preferences is looked up
      // among the children of the first zone.
      if (oldTypeSelectorSelection == null) {
        // get the saved selection out of the eclipse persistence store. if a device-label exist
        final String tmpOldDeviceTypeSelection =
            Platform.getPreferencesService().getString(AssignUIPlugin.getDefault().getPreferenceQualifier(),
                ZDC_SAVE_DEVICE_TYPE_LABEL_KEY, "", null); //$NON-NLS-1$
        if (tmpOldDeviceTypeSelection != null && !tmpOldDeviceTypeSelection.trim().equals("")) { //$NON-NLS-1$
          if (getCaAModel().getTypeSelectionModel().getChildren() != null
              && getCaAModel().getTypeSelectionModel().getChildren().length > 0) {
            final TreeNode zoneParent = getCaAModel().getTypeSelectionModel().getChildren()[0];
            for (int i = 0; i < zoneParent.getChildren().length; i++) {
              if (((DeviceTypeModel) zoneParent.getChildren()[i]).getTypeLabel().equals(tmpOldDeviceTypeSelection)) {
                oldTypeSelectorSelection = (DeviceTypeModel) zoneParent.getChildren()[i];
                break;
              }
            }
          }
        }
      }

      // get the first zone element with an active child
      if (getCaAModel().getTypeSelectionModel().getChildren() != null
          && getCaAModel().getTypeSelectionModel().getChildren().length > 0) {
        ZoneModel zoneParent = null;
        for (int i = 0; i < getCaAModel().getTypeSelectionModel().getChildren().length; i++) {
          // The first zone with an active child becomes the input; if no zone has one, both
          // selectors are emptied.
          if (((ZoneModel) getCaAModel().getTypeSelectionModel().getChildren()[i]).isActiveChildPresent()) {
            zoneParent = (ZoneModel) getCaAModel().getTypeSelectionModel().getChildren()[i];
            break;
          }
        }
        if (zoneParent != null) {
          // update the type selector model
          getUIPart().getSelectionControl("selectioncontrol_typeselector").setInput(zoneParent);

          // search the previous selection in the model, otherwise take the
          // first child of the zone
          DeviceTypeModel tmpOldSelection = null;
          tmpOldSelection =
              findDeviceTypeModel(getCaAModel().getTypeSelectionModel(), oldTypeSelectorSelection);
          if (tmpOldSelection == null) {
            // When the earlier type is not found, the first child of the zone is taken; this
            // assumes an active zone has at least one child.
            tmpOldSelection = (DeviceTypeModel) zoneParent.getChildren()[0];
          }
          getUIPart().getSelectionControl("selectioncontrol_typeselector").setSelection(
              new StructuredSelection(tmpOldSelection));
          setSelectedDeviceTypeModel(tmpOldSelection);
         }
        else {
          // empty the swt models
          getUIPart().getSelectionControl("selectioncontrol_typeselector").setInput(null);
          getUIPart().getSelectionControl("selectioncontrol_destinationselector").setInput(null);
        }
      }
      else {
        // empty the swt models
        getUIPart().getSelectionControl("selectioncontrol_typeselector").setInput(null);
        getUIPart().getSelectionControl("selectioncontrol_destinationselector").setInput(null);
      }
    }
  }

  /**
   * Selects the next assignable destination element.
   */
  private class NextSelectionListener extends SelectionAdapter {
    /**
     * {@inheritDoc}
     */
    @Override
    public void widgetSelected(final SelectionEvent aEvent) {
      findAndSelectDestinationElement(true, false);
    }
  }

  /**
   * Selects the previous assignable destination element.
   */
  private class PreviousSelectionListener extends SelectionAdapter {
    /**
     * {@inheritDoc}
     */
    @Override
    public void widgetSelected(final SelectionEvent aEvent) {
      findAndSelectDestinationElement(false, false);
    }
  }

}
