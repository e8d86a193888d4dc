/*
 * Drives a dialog that creates devices and assigns them to hardware. A line-type combo fills a
 * tree of zones and device types. Picking a device type fills a tree of destination hardware
 * elements, and picking a destination fills an optional bar that holds the start address, device
 * count, zone template and customer text. Listeners on these controls keep the selected device
 * type and destination up to date through inherited accessors, and refreshButtonEnablement
 * recomputes whether execute is allowed after each change. The constructor registers listeners and
 * the executable component, init must run after it to load line types, and deactivate saves the
 * choices to preferences and then removes everything. Executing runs a blocking monitored job
 * inside a UI transaction that maps hardware channels to zone templates and then runs the
 * business-layer create-and-assign executor.
 */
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
import com.siemens.fsp.f20.fu20.commands.core.AssignElementCommand.InitialValue;
import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.ui.adapters.ModelModifier;
import com.siemens.fsp.f20.fu20.common.ui.adapters.UIFilter;
import com.siemens.fsp.f20.fu20.common.ui.utils.UITransactionMonitor;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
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
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.ui.PlatformUI;

/**
 * This class manages the content of the Assign Element dialog
 **/
public class SectionDataController extends DataController {
    /**
     * The logger.
     */
    private static final Log LOGGER = LogFactory.getLog(AssignUIPlugin.getDefault(),
            SectionDataController.class);
    /**
     * Key for saving data in preferences.
     */
    private static final String SDC_SAVE_DEVICE_TYPE_LABEL_KEY =
            "SectionDataControllerSaveDeviceLabelKey";
    /**
     * Preference key for the label of the chosen line type. init reads it to restore the combo
     * selection; the line-type listener and deactivation write it.
     */
    private static final String SDC_SAVE_LINE_TYPE_LABEL_KEY =
            "SectionDataControllerSaveLineLabelKey";
    /**
     * Preference key for the zone label of the chosen device type. loadOldTypeSelection uses it to
     * find the zone first and only then looks up the saved device-type label inside that zone.
     */
    private static final String SDC_SAVE_ZONE_LABEL_KEY =
            "SectionDataControllerSaveZoneLabelKey";
    /**
     * Message logged with every ConvertException caught in this class.
     */
    private static final String LOG_MSG_CONVERT_EXCEPTION = "ConvertException";
    /** These fields are necessary for the work which is done in the transaction monitor */
    private Object _addressValue = null;
    /**
     * The listener for the optional part. This is used to know when the optional data is changed
     * from outside. It will then update the button enablement.
     */
    private final AbstractEditorListener2 _changeListener = new AbstractEditorListener2() {

        // All three callbacks only recompute enablement, so any change to the customer text or
        // multiplication field re-evaluates the execute button at once, including a cancelled
        // edit.
        @Override
        public void applyEditorValue(AbstractEditor editor) {
            refreshButtonEnablement();
        }


        @Override
        public void cancelEditor(AbstractEditor editor) {
            refreshButtonEnablement();
        }


        @Override
        public void editorValueChanged(AbstractEditor editor, boolean oldValidState,
                boolean newValidState) {
            refreshButtonEnablement();
        }
    };

    /**
     * The listener for selections in the destination selector.
     */
    private final class DestinationSelectorSelectionListener
            implements ISelectionChangedListener {

        /**
         * Events are ignored unless the dialog is in active mode. getElementFromSelection returns
         * null for empty or multiple selections, so only a single HardwareElementModel is handled;
         * it is stored as the selected destination first so that updateOptionalPart and
         * refreshButtonEnablement work on it.
         */
        public void selectionChanged(SelectionChangedEvent event) {
            if (getUIPart().getMode().equals("modetype_active")) {
                Object selectedElement = getElementFromSelection(event.getSelection());
                if (selectedElement instanceof HardwareElementModel) {
                    HardwareElementModel selectedHardwareElementModel =
                            (HardwareElementModel) selectedElement;
                    setSelectedDestinationSelectorElement(selectedHardwareElementModel);

                    // For a read-writable element the config element is loaded and the optional
                    // bar and buttons are refreshed. For any other element the element is only
                    // fetched by id through the model manager, and enablement is not recomputed
                    // here.
                    if (selectedHardwareElementModel.isReadWritableElement()) {
                        ConfigElement selectedConfigElement = getCAADomainTransformer()
                                .transformHardwareElementToConfigElement(
                                        selectedHardwareElementModel);
                        // Loads the element's data before updateOptionalPart reads from it through
                        // the misc model.
                        UIUtils.ensureElementsLoaded(Collections.singletonList(selectedConfigElement), null);

                        // A destination with no parent does not refresh the optional bar, so the
                        // bar keeps the values it showed before.
                        if (getSelectedDestinationSelectorElement() != null && getSelectedDestinationSelectorElement().getParent() != null) {
                            updateOptionalPart();
                        }

                        refreshButtonEnablement();
                    } else {
                        // The true flag is passed to getElementForElementId as given; the returned
                        // element is not used here.
                        ModelHolder.getInstance().getModelManager().getElementForElementId(
                                selectedHardwareElementModel.getConfigElementID()
                                        .getElementId(), true);
                    }
                }
            }
        }

    }

    /** the class which validates the parameters of the Assign element dialog */
    private class FunctionBarAddressValidator implements ProposalValidator {

        /**
         * Proposes the address shown after the user steps the address field up or down. It reads
         * the current field value as a string, asks the business layer for the next proposable
         * address from there in the requested direction, and if nothing is found searches upward
         * from 0. If that also finds nothing, or no device type with a zone is selected, "0" is
         * returned. Example: field "5", decrement gives proposeAddress(false, ..., 5, ...); a null
         * result then gives proposeAddress(true, ..., 0, ...).
         */
        public String changeValue(final int position, final boolean decrementValue,
                final int resolution) {
            Integer result = null;
            // The "0" literal is both the fallback when the field is empty and the target-type
            // hint passed to convertToType.
            String stringValue = "0";
            try {
                // A conversion failure is only logged, so stringValue keeps "0" and the proposal
                // starts from 0.
                if (getUIPart().getOptional().getValue() != null) {
                    stringValue = (String) TypeConverterService.getInstance()
                            .convertToType(getUIPart().getOptional().getValue(), stringValue);
                }
            } catch (ConvertException e) {
                LOGGER.warn(LOG_MSG_CONVERT_EXCEPTION, e);
            }
            // Without a selected device type that sits under a zone, no proposal is made and
            // result stays null, so "0" is returned below.
            if (getSelectedDeviceTypeModel() != null && getSelectedDeviceTypeModel().getParent() != null) {
                ElementType deviceElementTypeTemplate = getCAADomainTransformer()
                        .transformDeviceTypeToConfigElement(getSelectedDeviceTypeModel())
                        .getElementType();
                ConfigElement destinationElement = getCAADomainTransformer()
                        .transformHardwareElementToConfigElement(getSelectedDestinationSelectorElement());

                ModelHolder modelHolder = ModelHolder.getInstance();
                Integer startValue;
                try {
                    // Text such as "12a" cannot be parsed, so it is replaced by 0 in the catch
                    // below.
                    startValue = Integer.valueOf(stringValue);
                } catch (NumberFormatException e) {
                    // a non-numeric value starts the proposal from 0
                    startValue = Integer.valueOf(0);
                }
                // The first argument of proposeAddress sets the direction: false searches downward
                // from startValue and true searches upward. The fifth argument is false in every
                // call in this class.
                if (decrementValue) {
                    result = CaABusinessLayer.proposeAddress(false, deviceElementTypeTemplate,
                            startValue, destinationElement, false,
                            modelHolder.getBaseItem(), modelHolder.getModelManager());
                } else {
                    result = CaABusinessLayer.proposeAddress(true, deviceElementTypeTemplate,
                            startValue, destinationElement, false,
                            modelHolder.getBaseItem(), modelHolder.getModelManager());
                }

                /* Nothing was proposed, so start again upwards from 0 */
                if (result == null) {
                    // Runs only when the directed search returned null, for example when stepping
                    // down from the lowest address.
                    result = CaABusinessLayer.proposeAddress(true,
                            deviceElementTypeTemplate, Integer.valueOf("0"),
                            destinationElement, false, modelHolder.getBaseItem(),
                            modelHolder.getModelManager());
                }
            }
            // This fallback also covers the case where no device type is selected.
            if (result == null) {
                result = Integer.valueOf("0");
            }
            return result.toString();
        }

        /**
         * Finds element template for the selected destination selector element.
         */
        private ConfigElement getElementTemplate() {
            // Returns the first config template for the destination that is an instance of the
            // selected device type. It returns null when either selection is missing, when the
            // destination's type has no child group for the device type, or when no template in
            // that group matches.
            ConfigElement result = null;
            if (getSelectedDestinationSelectorElement() != null && getSelectedDeviceTypeModel() != null) {
                ConfigElement destinationElement = getCAADomainTransformer()
                        .transformHardwareElementToConfigElement(getSelectedDestinationSelectorElement());
                ElementType deviceType = getCAADomainTransformer()
                        .transformDeviceTypeToConfigElement(getSelectedDeviceTypeModel())
                        .getElementType();
                // This is the child group of the destination's element type that accepts the
                // device type; null means the device type cannot be placed under this destination.
                ChildGroup childGroup = getCAADomainTransformer()
                        .transformHardwareElementToConfigElement(getSelectedDestinationSelectorElement())
                        .getElementType().getChildGroupForChildType(deviceType);

                if (childGroup != null) {
                    List<ConfigElement> destinationTemplates = ModelHolder
                            .getInstance().getBaseItem().getConfigTemplates()
                            .getElementTemplates(destinationElement, childGroup);
                    for (ConfigElement template : destinationTemplates) {
                        // Templates are checked in list order and the first instance of the device
                        // type's type name wins.
                        if (template.isInstanceOf(deviceType.getTypeName())) {
                            result = template;
                            break;
                        }
                    }
                }
            }
            return result;
        }

        /**
         * Decides whether an address entered in the optional bar is acceptable. The value must
         * convert to an Integer and a template for the current selections must exist. After that,
         * 0 is always accepted; any other number is accepted if the business layer reports it
         * free, or if the highest proposable address is at least that number. Example: 7 is not
         * free and a downward search from Integer.MAX_VALUE proposes 12, so 12 >= 7 is valid; if
         * it proposes 5, 7 is rejected.
         */
        public boolean isValid(Object value) {
            Integer number = 0;
            boolean result = false;
            try {
                // The 0 passed in is the target-type hint for the conversion; a failure is logged
                // and the value is rejected.
                number = (Integer) TypeConverterService.getInstance().convertToType(value, number);
            } catch (ConvertException e) {
                LOGGER.warn(LOG_MSG_CONVERT_EXCEPTION, e);
                return result;
            }
            // A conversion that yields null is rejected.
            if (number == null) {
                result = false;
            } else if (getElementTemplate() == null) {
                /* no assignable template */
                result = false;
            } else if (number.equals(0)) {
                result = true;
            } else if (getSelectedDeviceTypeModel().getParent() != null && getSelectedDeviceTypeModel() != null) {
                ConfigElement elementTemplate = getElementTemplate();
                ConfigElement destinationElement = getCAADomainTransformer()
                        .transformHardwareElementToConfigElement(getSelectedDestinationSelectorElement());
                ModelHolder modelHolder = ModelHolder.getInstance();

                /*
                 * Checks via the business layer whether the address is free
                 */
                result = CaABusinessLayer.isAddressFree(number,
                        elementTemplate.getElementType(), destinationElement,
                        modelHolder.getBaseItem(), modelHolder.getModelManager());
                /*
                 * An address that is not free is still accepted when the highest
                 * proposable address is not below it.
                 */
                if (!result) {
                    // A downward search from Integer.MAX_VALUE gives the highest proposable
                    // address for this template and destination. A null result means none exists,
                    // and the address is rejected.
                    Integer previousAddress = CaABusinessLayer.proposeAddress(false,
                            elementTemplate.getElementType(), Integer.MAX_VALUE,
                            destinationElement, false, modelHolder.getBaseItem(),
                            modelHolder.getModelManager());
                    // The value is accepted when the number lies at or below that highest address.
                    result = previousAddress != null ? previousAddress >= number : false;
                }
            } else {
                result = false;
            }
            return result;
        }
    }

    /**
     * The listener for the address editor of the optional part. It stores the entered first
     * device address and updates the button enablement.
     */
    private class FunctionBarEditorListener implements AbstractEditorListener2 {

        /**
         * Stores the typed address as the first device address in the misc model, but only in
         * active mode. A null or blank value becomes 0 and a non-numeric value stores null.
         * Because trim is used only for the blank test, " 12" goes to Integer.valueOf with its
         * spaces, throws, and stores null, while "12" stores 12.
         */
        public void applyEditorValue(final AbstractEditor editor) {
            if (getUIPart().getMode().equals("modetype_active")) {
                Integer deviceAddress = null;
                try {
                    deviceAddress = Integer.valueOf((editor.getValue() != null
                            && ((String) editor.getValue()).trim().length() > 0) ? (String) editor
                            .getValue() : "0");
                } catch (NumberFormatException e) {
                    // a non-numeric address leaves the first device address unset
                }
                // updateOptionalPart later writes this stored value back into the address field.
                getCaAModel().getMiscModel().setFirstDeviceAddress(deviceAddress);
                refreshButtonEnablement();
            }
        }

        /**
         * A cancelled edit leaves the address stored by the last apply or change event.
         */
        public void cancelEditor(final AbstractEditor editor) {
            // do nothing
        }

        /**
         * Applies the same conversion as applyEditorValue on each value change the editor reports,
         * so the misc model follows the field while it is being edited.
         */
        public void editorValueChanged(final AbstractEditor editor, final boolean oldValidState,
                final boolean newValidState) {
            if (getUIPart().getMode().equals("modetype_active")) {
                Integer deviceAddress = null;
                try {
                    deviceAddress = Integer.valueOf((editor.getValue() != null
                            && ((String) editor.getValue()).trim().length() > 0) ? (String) editor
                            .getValue() : "0");
                } catch (NumberFormatException e) {
                    // a non-numeric address leaves the first device address unset
                }
                getCaAModel().getMiscModel().setFirstDeviceAddress(deviceAddress);
                refreshButtonEnablement();
            }
        }
    }

    /**
     * The Selection Listener for the Home Link or Line type Selection.
     */
    private class LineTypeSelectionListener extends SelectionAdapter {
        /**
         * Loads old DeviceTypeModel.
         * 
         * @return Old DeviceTypeModel. Can be null.
         */
        private DeviceTypeModel loadOldTypeSelection() {
            // Restores the device type saved in preferences in two steps. First it finds a zone in
            // the type tree whose label equals the saved zone label. Then it finds a device type
            // in that zone whose label equals the saved device-type label. It returns null when no
            // zone label was saved, when the tree has no zones, or when either label matches
            // nothing. The tree's children are cast to ZoneModel and DeviceTypeModel.
            DeviceTypeModel result = null;
            ZoneModel selectionParent = null;

            // A key that was never stored returns the "" default, and the blank check below then
            // skips the zone search.
            String oldZoneTypeLabel = Platform.getPreferencesService().getString(
                    AssignUIPlugin.getDefault().getPreferenceQualifier(),
                    SectionDataController.SDC_SAVE_ZONE_LABEL_KEY, "", null);
            if (oldZoneTypeLabel != null
                    && !oldZoneTypeLabel.trim().equals("")
                    && getCaAModel().getTypeSelectionModel().getChildren() != null
                    && getCaAModel().getTypeSelectionModel().getChildren().length > 0) {
                for (int i = 0; i < getCaAModel().getTypeSelectionModel().getChildren().length; i++) {
                    if (((ZoneModel) getCaAModel().getTypeSelectionModel().getChildren()[i])
                            .getZoneLabel().equals(oldZoneTypeLabel)) {
                        selectionParent = (ZoneModel) getCaAModel()
                                .getTypeSelectionModel().getChildren()[i];
                        break;
                    }
                }
            }

            if (selectionParent != null) {
                // The device-type label is read only when a zone was found, because device-type
                // labels are matched within that zone alone.
                String oldDeviceTypeLabel = Platform.getPreferencesService().getString(
                        AssignUIPlugin.getDefault().getPreferenceQualifier(),
                        SectionDataController.SDC_SAVE_DEVICE_TYPE_LABEL_KEY, "", null);

                if (selectionParent.getChildren() != null && selectionParent.getChildren().length > 0) {
                    for (int i = 0; i < selectionParent.getChildren().length; i++) {
                        if (((DeviceTypeModel) selectionParent.getChildren()[i]).getTypeLabel()
                                .equals(oldDeviceTypeLabel)) {
                            result = (DeviceTypeModel) selectionParent.getChildren()[i];
                            break;
                        }
                    }
                }
            }

            return result;
        }

        @Override
        public void widgetSelected(SelectionEvent e) {
            // A combo value different from the current line type forces a full rebuild of the type
            // tree below; reselecting the same line type reuses the existing model.
            if (!getUIPart().getChoosable().getComboSelection()
                    .equals(getCaAModel().getSelectedLineType())) {
                _reloadTypeSelectorModel = true;
            }
            // The selected line type must be set before updateTypeSelectorModel, which reads its
            // element type.
            getCaAModel()
                    .setSelectedLineType(getUIPart().getChoosable().getComboSelection());

            if (getCaAModel().getSelectedLineType() != null) {
                // Saves the line-type label at once, so init can restore it even if deactivate
                // never saves a device type.
                InstanceScope.INSTANCE.getNode(AssignUIPlugin.getDefault().getPreferenceQualifier())
                .put(SectionDataController.SDC_SAVE_LINE_TYPE_LABEL_KEY, getCaAModel()
                                .getSelectedLineType().getLineTypeLabel());
            }

            // The current device type is captured before the tree is rebuilt, so the same type can
            // be reselected in the new tree.
            DeviceTypeModel oldTypeSelectorSelection = getSelectedDeviceTypeModel();

            // Rebuilds the zones and device types for the new line type's element type and the
            // source element; the reload flag decides between a full rebuild and an update.
            getCAADomainTransformer().updateTypeSelectorModel(
                    getCaAModel().getTypeSelectionModel(),
                    getCaAModel().getSelectedLineType().getElementType(), getSrcElement(),
                    _reloadTypeSelectorModel);

            // Cleared so that later selections of an unchanged line type do not rebuild the tree
            // again.
            _reloadTypeSelectorModel = false;

            // When no device type was selected, for example on the first selection after opening,
            // the choice saved in preferences is used instead.
            if (oldTypeSelectorSelection == null) {
                oldTypeSelectorSelection = loadOldTypeSelection();
            }

            if (getCaAModel().getTypeSelectionModel().getChildren() != null
                    && getCaAModel().getTypeSelectionModel().getChildren().length > 0) {
                // The type tree gets the model as input only when there is at least one zone;
                // otherwise both trees are cleared in the else branch below.
                getUIPart().getSelectionControl("selectioncontrol_typeselector")
                    .setInput(getCaAModel().getTypeSelectionModel());

                // With auto-selection on, the previous device type is looked up in the new tree
                // and selected when found. With auto-selection off, the first zone is selected and
                // the destination tree is emptied until the user picks a device type.
                if (isAutoSelectInTSEnabled()){
                    DeviceTypeModel foundElement = null;

                    foundElement = findDeviceTypeModel(getCaAModel().getTypeSelectionModel(),
                            oldTypeSelectorSelection);

                    // When no matching device type is found, neither the tree selection nor the
                    // stored device type is changed here.
                    if (foundElement != null) {
                        getUIPart().getSelectionControl("selectioncontrol_typeselector")
                            .setSelection(new StructuredSelection(foundElement));
                        setSelectedDeviceTypeModel(foundElement);
                    }
                } else {
                    getUIPart().getSelectionControl("selectioncontrol_typeselector")
                        .setSelection(new StructuredSelection(
                            getCaAModel().getTypeSelectionModel().getChildren()[0]));
                    getUIPart().getSelectionControl("selectioncontrol_destinationselector")
                        .setInput(null);  
                }
            } else {
                // With no zones for this line type, both trees are emptied.
                getUIPart().getSelectionControl("selectioncontrol_typeselector").setInput(null);
                getUIPart().getSelectionControl("selectioncontrol_destinationselector").setInput(null);
            }
        }
    }

    /** the listener which gets called when the next button is pressed */
    private class NextSelectionListener extends SelectionAdapter {

        @Override
        public void widgetSelected(SelectionEvent e) {
            // Searches forward and does not keep the current destination even if it is assignable,
            // so pressing next always moves.
            findAndSelectDestinationElement(true, false);
        }
    }

    /** the listener which gets called when the previous button is pressed */
    private class PreviousSelectionListener extends SelectionAdapter {

        @Override
        public void widgetSelected(SelectionEvent e) {
            // Searches backward and likewise never keeps the current destination.
            findAndSelectDestinationElement(false, false);
        }
    }

    /**
     * Copy of the address field's validity, taken by startCreateAndAssignAction before the job
     * starts; the job uses it to decide whether to convert _addressValue.
     */
    private boolean _isAddressValid = false;
    /**
     * Lock that releaseLock releases and then clears when the controller is deactivated.
     */
    private LockItem _lock = null;
    /**
     * Set to true while the create-and-assign job runs. refreshButtonEnablement does nothing while
     * it is set, so the execute and cancel buttons that were disabled at the start stay disabled.
     */
    private boolean _processingFlag = false;
    /**
     * When true, handleTypeSelectorSelectionOnActiveDevice runs even for the device type that is
     * already selected, and it makes updateDestinationSelectorModel do a full rebuild. The flag
     * starts true, init sets it again, and it is cleared after the first rebuild.
     */
    private boolean _reloadDestinationModel = true;
    /**
     * When true, the next updateTypeSelectorModel does a full rebuild. The flag is set by init and
     * whenever the combo moves to a different line type, and cleared right after that rebuild.
     */
    private boolean _reloadTypeSelectorModel = true;
    /**
     * The listeners below are created lazily by their getters and kept, so deactivate removes the
     * same instances that setUISettings registered.
     */
    private LineTypeSelectionListener _lineTypeSelectionListener = null;
    private ISelectionChangedListener _typeSelectorSelectionListener = null;
    private FunctionBarEditorListener _functionBarEditorListener;
    private FunctionBarAddressValidator _functionBarAddressValidator = null;
    private DestinationSelectorSelectionListener _destinationSelectorSelectionListener;
    /**
     * Customer text copied from the optional bar when execution starts; it is replaced by an empty
     * string when it is not a String, because the job passes it on as the default customer text.
     */
    private Object _customerTextValueObject = null;

    /**
     * Ticks requested when the job starts: one is reported after the template and address checks,
     * and one is used as sub-work for the create-and-assign executor.
     */
    private static final int START_JOB_TICKS = 2;
    
    /**
     * Set when a type-tree node collapses. It turns off auto-selection in isAutoSelectInTSEnabled
     * until the type-selector listener resets it at the end of the next selection event.
     */
    private boolean _dontExpand = false;

    /**
     * Constructor.
     * 
     * @param panel
     *            the Assign elements Dialog
     * @param caAModel
     *            the data model of the Assign elements Dialog
     * @param srcElement
     *            the source panel
     */
    public SectionDataController(final Manageable panel, final CaAModel caAModel,
            final ConfigElement srcElement) {
        // The UI part, model, transformer and source element are set first, because the listeners
        // and settings registered below call back into them.
        setUIPart(panel);
        setCaAModel(caAModel);
        setCAADomainTransformer(new CaADomainTransformer());
        setSrcElement(srcElement);

        // setUISettings, called after this, reads the dialog title through ModelHolder's current
        // BDV, so one must exist when the controller is constructed.
        activateExecutableComponents();
        activateModelHandler();
        setUISettings();
    }

    private void activateExecutableComponents() {
        // Lets commands raised outside the dialog run execute and next/previous navigation here.
        // execute acts only in active mode with the execute button enabled, and it calls the
        // execute handler with a null event.
        setExecutableComponent(new ExecutableComponent() {

            public void dispose() {
                close(false);
            }

            public void execute() {
                if (getUIPart() != null
                        && getUIPart().getMode().equals("modetype_active")
                        && getUIPart().getExecutable().isExecuteEnabled()) {
                    getExecuteHandler().widgetSelected(null);
                }
            }

            /**
             * {@inheritDoc}
             */
            public String getFunctionId() {
                // Function id under which the executable component manager knows this component.
                return "AssigningDialogs";
            }

            @Override
            public void selectNextAssignable() {
                findAndSelectDestinationElement(true, false);
            }

            @Override
            public void selectPreviousAssignable() {
                findAndSelectDestinationElement(false, false);
            }
        });

        // The component is activated through the workbench service; deactivateExecutableComponents
        // deactivates the same instance.
        final ExecutableComponentManager executableComponentManager = PlatformUI
                .getWorkbench().getService(ExecutableComponentManager.class);
        executableComponentManager.activate(getExecutableComponent());
    }

    private void activateModelHandler() {
        // Registers the controller as a model listener; deactivateModelHandler removes it again.
        ModelHolder.getInstance().addModelListener(this);
    }

    /**
     * This method deactivates the Assign data Controller. It removes all listeners which are
     * created within the SectionDataController.
     */
    public void deactivate() {
        // Must run before the controller is dropped. Listeners are removed first, then the lock is
        // released and preferences are saved, and only after that are the model and selections set
        // to null, because saving reads them.
        getUIPart().getSelectionControl("selectioncontrol_typeselector")
                .removeSelectionListener(getTypeSelectorSelectionListener());
        getUIPart().getSelectionControl("selectioncontrol_destinationselector")
                .removeSelectionListener(getDestinationSelectorSelectionListener());
        // Replaces the combined validator from setUISettings with an empty container, so the
        // address validator is no longer consulted.
        getUIPart().getOptional().setValidator(new ContainerValidator());
        getUIPart().getOptional().removeEditorListener(getFunctionBarEditorListener());

        // disconnect the change listener
        getUIPart().getOptional().removeOptionalChangeListener("CUSTOMER_TEXT_KEY",
                _changeListener);
        getUIPart().getOptional().removeOptionalChangeListener("MULTIPLICATION_KEY",
                _changeListener);

        getUIPart().getExecutable().removeExecuteHandler(getExecuteHandler());

        releaseLock();
        // Saves preferences from the current selections, so it must run before the setters below
        // clear them.
        deactivateExecutableComponents();
        deactivateModelHandler();

        setSrcElement(null);
        setCAADomainTransformer(null);
        setCaAModel(null);
        setSelectedDestinationSelectorElement(null);
        setSelectedDeviceTypeModel(null);
    }

    private void deactivateExecutableComponents() {
        // The auto-navigation checkbox state is saved so that loadAutonavigableValue restores it
        // the next time the dialog opens.
        if (getUIPart().getNavigable() != null) {
            /*
             * Save auto navigable key in the eclipse settings.
             */
            InstanceScope.INSTANCE.getNode(AssignUIPlugin.getDefault().getPreferenceQualifier())
                    .putBoolean("CAADNavigationBarAutonavigableValueKey",
                            getUIPart()
                                    .getNavigable().getAutonavigable());
        }

        /*
         * Save Line type and device type keys in eclipse settings.
         */
        if (getSelectedDeviceTypeModel() != null && getCaAModel() != null
                && getCaAModel().getSelectedLineType() != null) {
            // Zone, device-type and line-type labels are saved together, only when a device type
            // and a line type are both selected; the device type's parent is cast to ZoneModel for
            // its label.
            InstanceScope.INSTANCE.getNode(AssignUIPlugin.getDefault().getPreferenceQualifier())
                    .put(SectionDataController.SDC_SAVE_ZONE_LABEL_KEY,
                            ((ZoneModel) getSelectedDeviceTypeModel()
                                    .getParent()).getZoneLabel());
            InstanceScope.INSTANCE.getNode(AssignUIPlugin.getDefault().getPreferenceQualifier())
                    .put(SectionDataController.SDC_SAVE_DEVICE_TYPE_LABEL_KEY,
                            getSelectedDeviceTypeModel().getTypeLabel());
            InstanceScope.INSTANCE.getNode(AssignUIPlugin.getDefault().getPreferenceQualifier())
                    .put(SectionDataController.SDC_SAVE_LINE_TYPE_LABEL_KEY, getCaAModel()
                            .getSelectedLineType().getLineTypeLabel());
        }

        (PlatformUI.getWorkbench().getService(
                ExecutableComponentManager.class)).deactivate(getExecutableComponent());
    }

    private void deactivateModelHandler() {
        ModelHolder.getInstance().removeModelListener(this);
    }

    /**
     * Finds and selects the next or previous assignable destination element.
     * 
     * @param nextStep
     *            Direction flag
     * @param akceptCurrentSelectionIfIsPossible
     *            keeps the current selection if it is assignable
     */
    protected void findAndSelectDestinationElement(final boolean nextStep,
            final boolean akceptCurrentSelectionIfIsPossible) {
        // Moves the destination selection to the next or previous assignable hardware element, but
        // only while an active device type is selected. The search starts at the current
        // destination or at the first top-level node. If nothing is found in the local subtree and
        // its ancestors, it starts over from the first top-level node. Example: a parent P has
        // children A (assignable), B (current, no assignable children) and C (assignable); next
        // calls findNextSelectableElement(P, B), which returns C.
        if (getSelectedDeviceTypeModel() != null && getSelectedDeviceTypeModel().isActive()) {
            HardwareElementModel currentDestinationSelection =
                    getSelectedDestinationSelectorElement();
            // With no current destination the first top-level node is used, so the destination
            // model must have at least one child here.
            if (currentDestinationSelection == null) {
                currentDestinationSelection = (HardwareElementModel) getCaAModel()
                        .getDestinationSelectionModel().getChildren()[0];
            }
            // The current element is kept only when the caller allows it and it is assignable.
            // This is used after a device-type change and after execution with auto-navigation on.
            HardwareElementModel elementToSelect =
                    akceptCurrentSelectionIfIsPossible
                            && currentDestinationSelection.isAssignable() ? currentDestinationSelection
                            : null;
            if (elementToSelect == null) {
                if (nextStep) {
                    // Forward: an element with assignable descendants is searched from its first
                    // child; otherwise the search continues among the siblings after it.
                    if (currentDestinationSelection.isAssignableChildPresent()) {
                        elementToSelect = findSelectableElement(nextStep,
                                currentDestinationSelection, null);
                    } else {
                        HardwareElementModel parent = (HardwareElementModel) currentDestinationSelection
                                .getParent();
                        if (parent != null) {
                            elementToSelect = findSelectableElement(nextStep, parent,
                                    currentDestinationSelection);
                        }
                    }
                } else {
                    // Backward: the search runs among the siblings before the current element. A
                    // top-level element without a parent is used as its own parent, so its own
                    // children are searched.
                    HardwareElementModel parent = (HardwareElementModel) currentDestinationSelection
                            .getParent();
                    if (parent == null) {
                        parent = currentDestinationSelection;
                    }
                    if (parent.isAssignableChildPresent()) {
                        elementToSelect = findSelectableElement(nextStep, parent,
                                currentDestinationSelection);
                    } else {
                        elementToSelect = findSelectableElement(nextStep, parent, null);
                    }
                }
                // When nothing is found, both directions restart from the first top-level node
                // with no start element. The forward search scans its children from the first and
                // the backward search from the last.
                if (elementToSelect == null) {
                    if (nextStep) {
                        elementToSelect = findSelectableElement(nextStep,
                                (HardwareElementModel) getCaAModel().getDestinationSelectionModel()
                                        .getChildren()[0], null);
                    } else {
                        elementToSelect = findSelectableElement(nextStep,
                                (HardwareElementModel) getCaAModel().getDestinationSelectionModel()
                                        .getChildren()[0], null);
                    }
                }
            }

            if (elementToSelect != null) {
                // The found element is selected, which fires the destination listener, and then
                // revealed in the tree.
                getUIPart().getSelectionControl("selectioncontrol_destinationselector")
                        .setSelection(new StructuredSelection(elementToSelect));
                getUIPart().getSelectionControl("selectioncontrol_destinationselector")
                        .makeChildrenVisible(elementToSelect);
            }
        }
    }

    /**
     * Finds the next or previous selectable destination element.
     * 
     * @param nextStep
     *            Direction flag
     * @param parent
     *            parent destination element
     * @param startElement
     *            current destination element
     * @return Destination element which can be selected
     */
    private HardwareElementModel findSelectableElement(final boolean nextStep,
            final HardwareElementModel parent, final HardwareElementModel startElement) {

        // A null parent returns null, which is how the upward climb in the two find methods ends
        // above the top level.
        HardwareElementModel result = null;
        if (parent != null) {
            if (nextStep) {
                result = findNextSelectableElement(parent, startElement);
            } else {
                result = findPreviousSelectableElement(parent, startElement);
            }
        }
        return result;
    }

    /**
     * Finds the previous selectable destination element.
     * 
     * @param parent
     *            parent destination element
     * @param startElement
     *            current destination element
     * @return Destination element which can be selected
     */
    protected HardwareElementModel findPreviousSelectableElement(final HardwareElementModel parent,
            final HardwareElementModel startElement) {
        // Scans parent's children from last to first. counter holds the index from which children
        // are candidates: with no start element every child counts, otherwise counting starts one
        // below the index of startElement. The first assignable candidate is returned, and the
        // first candidate that only has assignable descendants is searched recursively. Example:
        // children [X, S, Y] with start S: Y is skipped, S sets counter to 0 and is itself
        // skipped, and X is checked.
        int counter = -1;

        Object[] children = parent.getChildren();
        for (int i = children.length - 1; i >= 0; i--) {
            if (counter == -1) {
                if (startElement == null) {
                    counter = i;
                }
            }
            if (counter == -1) {
                if (children[i].equals(startElement)) {
                    counter = i - 1;
                }
            }
            if (counter > -1) {
                if (counter >= i) {
                    if (children[i] instanceof HardwareElementModel
                            && ((HardwareElementModel) children[i]).isAssignable()) {
                        return (HardwareElementModel) children[i];
                    } else if (children[i] instanceof HardwareElementModel
                            && ((HardwareElementModel) children[i]).isAssignableChildPresent()) {
                        // If the child's subtree yields nothing, the recursive call climbs back to
                        // this parent with the child as start element, so the scan goes on before
                        // that child.
                        return findSelectableElement(false, (HardwareElementModel) children[i],
                                null);
                    }
                }
            }
        }

        // Nothing on this level: the search moves one level up and continues before this parent;
        // above a top-level node the parent is null and null is returned.
        return findSelectableElement(false, (HardwareElementModel) parent.getParent(), parent);
    }

    /**
     * Finds the next selectable destination element.
     * 
     * @param parent
     *            parent destination element
     * @param startElement
     *            current destination element
     * @return Destination element which can be selected
     */
    protected HardwareElementModel findNextSelectableElement(final HardwareElementModel parent,
            final HardwareElementModel startElement) {
        // Mirror of findPreviousSelectableElement that scans from first to last, with candidates
        // starting one after startElement. Example: children [X, S, Y] with start S: X is skipped,
        // S sets counter to 2, and Y is checked.
        int counter = -1;

        Object[] children = parent.getChildren();
        for (int i = 0; i < children.length; i++) {
            if (counter == -1) {
                if (startElement == null) {
                    counter = i;
                }
            }
            if (counter == -1) {
                if (children[i].equals(startElement)) {
                    counter = i + 1;
                }
            }
            if (counter > -1) {
                if (counter <= i) {
                    if (children[i] instanceof HardwareElementModel
                            && ((HardwareElementModel) children[i]).isAssignable()) {
                        return (HardwareElementModel) children[i];
                    } else if (children[i] instanceof HardwareElementModel
                            && ((HardwareElementModel) children[i]).isAssignableChildPresent()) {
                        // An empty subtree climbs back here through the recursive call with the
                        // child as start element, so the scan continues after that child.
                        return findSelectableElement(true, (HardwareElementModel) children[i], null);
                    }
                }
            }
        }

        // Moves one level up and continues after this parent; at the top the null parent ends the
        // search with null.
        return findSelectableElement(true, (HardwareElementModel) parent.getParent(), parent);
    }

    /**
     * Lazily created once, so add and remove in setUISettings and deactivate use the same
     * instance.
     */
    private ISelectionChangedListener getDestinationSelectorSelectionListener() {
        if (_destinationSelectorSelectionListener == null) {
            _destinationSelectorSelectionListener = new DestinationSelectorSelectionListener();
        }
        return _destinationSelectorSelectionListener;
    }

    /**
     * Returns an object which should be selected on viewer
     * 
     * @param selection
     *            Selection to validate and retrieve from.
     * @return Valid object or null
     */
    private Object getElementFromSelection(ISelection selection) {
        // Returns the only element of a structured selection that holds exactly one element. It
        // returns null for a non-structured, empty or multiple selection, and also when
        // ModelHolder has no current BDV.
        Object selectedElement = null;

        if (selection instanceof IStructuredSelection
                && ModelHolder.getInstance().getCurrentBDV() != null) {
            List<?> selectedElements = ((IStructuredSelection) selection).toList();

            if (selectedElements != null && selectedElements.size() == 1) {
                selectedElement = (Object) selectedElements.iterator().next();
            }
        }
        return selectedElement;
    }

    /**
     * @return the _functionBarAddressValidator
     */
    public FunctionBarAddressValidator getFunctionBarAddressValidator() {
        // Created on first use; setUISettings adds this single instance to the optional bar's
        // ContainerValidator.
        if (_functionBarAddressValidator == null) {
            _functionBarAddressValidator = new FunctionBarAddressValidator();
        }
        return _functionBarAddressValidator;
    }

    /**
     * Returns the functionBarEditorListener.
     * 
     * @return the functionBarEditorListener
     */
    private AbstractEditorListener getFunctionBarEditorListener() {
        // Lazily created, so the instance added in setUISettings is the one deactivate removes.
        if (_functionBarEditorListener == null) {
            _functionBarEditorListener = new FunctionBarEditorListener();
        }
        return _functionBarEditorListener;
    }

    /**
     * Returns the lineTypeSelectionListener.
     * 
     * @return the lineTypeSelectionListener
     */
    private SelectionListener getLineTypeSelectionListener() {
        // Lazily created; setUISettings installs it as the combo's selection listener.
        if (_lineTypeSelectionListener == null) {
            _lineTypeSelectionListener = new LineTypeSelectionListener();
        }
        return _lineTypeSelectionListener;
    }

    /**
     * Returns the typeSelectorSelectionListener.
     * 
     * @return the typeSelectorSelectionListener
     */
    private ISelectionChangedListener getTypeSelectorSelectionListener() {
        // Lazily created, so the listener deactivate removes is the one setUISettings added.
        if (_typeSelectorSelectionListener == null) {
            _typeSelectorSelectionListener = new ISelectionChangedListener() {

                public void selectionChanged(SelectionChangedEvent event) {
                    if (getUIPart().getMode().equals("modetype_active")) {
                        Object selectionElement = getElementFromSelection(event.getSelection());

                        handleTypeSelectorSelectionChange(selectionElement);
                    }
                    // Reset after every event, in any mode, so a tree collapse turns off
                    // auto-selection only while the event it triggers is handled.
                    _dontExpand = false;
                }
            };
        }
        return _typeSelectorSelectionListener;
    }

    /**
     * Handles a new type-tree selection in three cases. An active device type loads its
     * destinations, and an inactive one is replaced by the nearest active one. A zone selects an
     * active device type inside it, but only with auto-selection on. Anything else, such as an
     * empty selection, selects the first active device type of the whole tree with auto-selection
     * on; with it off, it clears the device type, the destination tree and the optional bar. The
     * keyboard-up flag is cleared at the end in every case.
     */
    protected void handleTypeSelectorSelectionChange(Object selection) {
        if (selection instanceof DeviceTypeModel) {
            if (((DeviceTypeModel) selection).isActive()) {
                handleTypeSelectorSelectionOnActiveDevice(selection);
            } else {
                handleTypeSelectorSelectionOnInactiveDevice(selection);
            }
        } else if (selection instanceof ZoneModel) {
            if (isAutoSelectInTSEnabled()) {
                DeviceTypeModel deviceTypeToSelect = null;

                // When the user moved up with the keyboard, the search runs with direction false
                // from the zone's first device type; the flag is then cleared so the next event
                // searches forward again.
                if (getUIPart().getSelectionControl("selectioncontrol_typeselector")
                        .isKeyboardUpKeySelectionFlag()) {
                    deviceTypeToSelect = getCAADomainTransformer().getActiveDeviceType(false,
                            (DeviceTypeModel) ((ZoneModel) selection).getChildren()[0],
                            getCaAModel());

                    getUIPart().getSelectionControl("selectioncontrol_typeselector")
                            .setKeyboardUpKeySelectionFlag(false);
                } else {
                    // Otherwise the zone's first device type is used when active; if not, the
                    // search runs forward from it.
                    DeviceTypeModel startDeviceType =
                            (DeviceTypeModel) ((ZoneModel) selection).getChildren()[0];

                    if (startDeviceType.isActive()) {
                        deviceTypeToSelect = startDeviceType;
                    } else {
                        deviceTypeToSelect = getCAADomainTransformer().getActiveDeviceType(true,
                                startDeviceType, getCaAModel());
                    }
                }

                if (deviceTypeToSelect != null) {
                    getUIPart().getSelectionControl("selectioncontrol_typeselector")
                        .setSelection(new StructuredSelection(deviceTypeToSelect));
                    setSelectedDeviceTypeModel(deviceTypeToSelect);
                } else {
                    // No active device type was found, so the stored device type is cleared, while
                    // the tree selection stays on the zone.
                    setSelectedDeviceTypeModel(null);
                }
            }
        } else {
            if (isAutoSelectInTSEnabled()) {
                DeviceTypeModel deviceToSelect = getCAADomainTransformer()
                        .getFirstActiveDeviceType(getCaAModel());
                if (deviceToSelect != null) {
                    getUIPart().getSelectionControl("selectioncontrol_typeselector")
                        .setSelection(new StructuredSelection(deviceToSelect));
                    setSelectedDeviceTypeModel(deviceToSelect);
                } else {
                    setSelectedDeviceTypeModel(null);
                }
            } else {
                // With auto-selection off, selecting anything other than a device type or zone
                // resets the dialog to an empty state and disables execute.
                getUIPart().getSelectionControl("selectioncontrol_typeselector").refresh(true);
                setSelectedDeviceTypeModel(null);
                getUIPart().getSelectionControl("selectioncontrol_destinationselector").setInput(null);
                getUIPart().getOptional().setEnabled(false);
                refreshButtonEnablement();
            }
        }
        getUIPart().getSelectionControl("selectioncontrol_typeselector")
                .setKeyboardUpKeySelectionFlag(false);
    }

    /**
     * Replaces an inactive device type with an active one. It searches backward when the
     * keyboard-up flag is set and forward otherwise, then selects the result; if there is none,
     * the stored device type is cleared.
     */
    protected void handleTypeSelectorSelectionOnInactiveDevice(Object selection) {
        DeviceTypeModel deviceTypeToSelect = null;

        if (getUIPart().getSelectionControl("selectioncontrol_typeselector")
                .isKeyboardUpKeySelectionFlag()) {
            deviceTypeToSelect = getCAADomainTransformer().getActiveDeviceType(false,
                    (DeviceTypeModel) selection, getCaAModel());

            getUIPart().getSelectionControl("selectioncontrol_typeselector")
                    .setKeyboardUpKeySelectionFlag(false);
        } else {
            deviceTypeToSelect = getCAADomainTransformer().getActiveDeviceType(true,
                    (DeviceTypeModel) selection, getCaAModel());
        }

        if (deviceTypeToSelect != null) {
            getUIPart().getSelectionControl("selectioncontrol_typeselector")
                    .setSelection(new StructuredSelection(deviceTypeToSelect));
            setSelectedDeviceTypeModel(deviceTypeToSelect);
        } else {
            setSelectedDeviceTypeModel(null);
        }
    }

    /**
     * Runs the work below only for a device type that differs from the current one or while a
     * destination reload is pending. It saves the zone and device labels, refreshes the type tree
     * so that only the chosen zone stays expanded, rebuilds the destination tree, and then picks a
     * destination. With auto-navigation on it picks the first assignable element and keeps the
     * current one when allowed; with it off it restores the previous destination or selects the
     * first top-level node.
     */
    protected void handleTypeSelectorSelectionOnActiveDevice(Object selection) {
        if (!selection.equals(getSelectedDeviceTypeModel()) || _reloadDestinationModel) {
            setSelectedDeviceTypeModel((DeviceTypeModel) selection);

            if (getSelectedDeviceTypeModel() != null) {
                // Labels are saved at once, so loadOldTypeSelection can find this choice even if
                // the dialog is closed without deactivation saving it.
                InstanceScope
                        .INSTANCE
                        .getNode(AssignUIPlugin.getDefault().getPreferenceQualifier())
                        .put(SectionDataController.SDC_SAVE_ZONE_LABEL_KEY,
                                ((ZoneModel) getSelectedDeviceTypeModel().getParent())
                                        .getZoneLabel());
                InstanceScope.INSTANCE.getNode(AssignUIPlugin.getDefault().getPreferenceQualifier())
                        .put(SectionDataController.SDC_SAVE_DEVICE_TYPE_LABEL_KEY,
                                getSelectedDeviceTypeModel().getTypeLabel());
            }

            if (getSelectedDeviceTypeModel() != null) {
                getUIPart().getSelectionControl("selectioncontrol_typeselector")
                        .refresh(getSelectedDeviceTypeModel(), true);
            }

            // Hides the children of every zone except the one that holds the selected device type,
            // and refreshes each zone node.
            for (TreeNode treeNode : getCaAModel().getTypeSelectionModel().getChildren()) {
                if (!treeNode.equals(getSelectedDeviceTypeModel().getParent())) {
                    getUIPart().getSelectionControl("selectioncontrol_typeselector")
                            .hideChildren(treeNode);
                }
                getUIPart().getSelectionControl("selectioncontrol_typeselector").refresh(
                        treeNode, true);
            }

            // Captured before the rebuild so the same destination can be reselected when
            // auto-navigation is off.
            HardwareElementModel oldDestinationSelection = getSelectedDestinationSelectorElement();

            // A full rebuild happens only while _reloadDestinationModel is true, which is the
            // first time after init.
            getCAADomainTransformer().updateDestinationSelectorModel(
                    getCaAModel().getDestinationSelectionModel(), getCaAModel().getSelectedLineType(),
                    getSelectedDeviceTypeModel(), getSrcElement(),
                    _reloadDestinationModel);

            _reloadDestinationModel = false;

            getUIPart().getSelectionControl("selectioncontrol_destinationselector")
                    .setInput(getCaAModel().getDestinationSelectionModel());

            // Auto-navigation keeps an assignable current destination and otherwise moves forward
            // to the next assignable one.
            if (getUIPart().getNavigable().getAutonavigable()) {
                findAndSelectDestinationElement(true, true);
            } else {
                if (oldDestinationSelection != null) {
                    getUIPart().getSelectionControl("selectioncontrol_destinationselector")
                        .setSelection(new StructuredSelection(oldDestinationSelection));
                } else {
                    getUIPart().getSelectionControl("selectioncontrol_destinationselector")
                        .setSelection(new StructuredSelection(
                            getCaAModel().getDestinationSelectionModel().getChildren()[0]));
                }
            }
        }
    }

    /**
     * Init the Data, used to avoid creation of gui elements inside the constructor (because viewer
     * needs the objects to validate the input
     */
    public void init() {
        // inits the line types
        if (getCAADomainTransformer() != null) {
            // Must be called after the constructor, once the dialog's viewers exist. Line types
            // are reloaded for the panel parent of the source element.
            getCAADomainTransformer().reloadLineTypes(getCaAModel(),
                    CaABusinessLayer.getPanelParent(getSrcElement()));
        }

        // With no line types the combo is emptied and no tree is filled.
        if (getCaAModel() != null && getCaAModel().getLineTypes() != null
                && !getCaAModel().getLineTypes().isEmpty()) {
            // inits the gui and the data for home link or type selection
            getUIPart().getChoosable().setComboContent(getCaAModel().getLineTypes());

            // Both reload flags are set so that the first line-type and device-type selections
            // after init rebuild their trees completely.
            _reloadTypeSelectorModel = true;
            _reloadDestinationModel = true;

            String oldLineTypeLabel = Platform.getPreferencesService().getString(
                    AssignUIPlugin.getDefault().getPreferenceQualifier(),
                    SectionDataController.SDC_SAVE_LINE_TYPE_LABEL_KEY, "", null);
            // The first line type whose label equals the saved label is selected; if none matches,
            // the model's selected line type is left unchanged.
            for (LineTypeModel lineTypeModel : getCaAModel().getLineTypes()) {
                if (lineTypeModel.getLineTypeLabel().equals(oldLineTypeLabel)) {
                    getCaAModel().setSelectedLineType(lineTypeModel);
                    break;
                }
            }

            if (getCaAModel().getSelectedLineType() != null) {
                getUIPart().getChoosable().setComboSelection(getCaAModel().getSelectedLineType());
            } else {
                // Without a restored line type the first one is shown; the list was checked to be
                // non-empty above.
                getUIPart().getChoosable().setComboSelection(
                        getCaAModel().getLineTypes().get(0));
            }
        } else {
            getUIPart().getChoosable().setComboContent(null);
        }
    }

    /**
     * This method loads the value of the autonavigable checkbox
     * 
     * @return value of the autonavigable checkbox
     */
    private boolean loadAutonavigableValue() {
        // With nothing saved, auto-navigation defaults to on.
        return Platform.getPreferencesService().getBoolean(
                AssignUIPlugin.getDefault().getPreferenceQualifier(),
                "CAADNavigationBarAutonavigableValueKey", true, null);
    }

    /**
     * Checks whether the execute button should be enabled: a device type and an assignable
     * destination must be selected, the optional values must be valid and the multiplication
     * count must be greater than 0.
     */
    public void refreshButtonEnablement() {

        // Does nothing while a create-and-assign job runs. Otherwise cancel is re-enabled, and
        // execute needs a device type, a destination, valid multiplication and customer-text
        // values and a chosen zone template. It also needs an assignable destination, a valid
        // address and a device count above zero. Example: multiplication "0" converts to 0, so
        // execute is disabled; a failed conversion keeps the count at 1.
        if (!this._processingFlag) {
            getUIPart().getExecutable().setCancelEnabled(true);

            if ((getSelectedDeviceTypeModel() != null)
                    && (getSelectedDestinationSelectorElement() != null)
                    && (getUIPart().getOptional().isOptionalValueValid(
                            "MULTIPLICATION_KEY"))
                    && (getUIPart().getOptional().isOptionalValueValid(
                            "CUSTOMER_TEXT_KEY"))
                    && (getUIPart().getOptional().getOptionalValue(
                            "ZONE_TEMPLATES_KEY") != null)) {

                // The 1 is the type hint for the conversion and stays as the count when the
                // conversion throws.
                Integer count = 1;
                try {
                    count =
                            (Integer) TypeConverterService.getInstance().convertToType(
                                    getUIPart().getOptional().getOptionalValue(
                                            "MULTIPLICATION_KEY"),
                                    count);
                } catch (ConvertException e) {
                    LOGGER.warn(LOG_MSG_CONVERT_EXCEPTION, e);
                }

                getUIPart()
                        .getExecutable()
                        .setExecuteEnabled(
                                getSelectedDestinationSelectorElement().isAssignable()
                                        && getUIPart().getOptional().isValueValid()
                                        && count.intValue() > 0);

            } else {
                getUIPart().getExecutable().setExecuteEnabled(false);
            }
        }

    }

    /**
     * Releases the lock through the panels loader and clears the field. If an ItemException is
     * thrown it is logged and the field keeps its value, because the throw happens before the
     * field is cleared.
     */
    private void releaseLock() {
        try {
            if (this._lock != null) {

                SiteManager.getDefault().getPanelsLoader().releaseLock(this._lock);

                this._lock = null;
            }
        } catch (ItemException itemException) {
            SectionDataController.LOGGER.error("ItemException - problem to release lock",
                    itemException);
        }
    }

    /**
     * Sets the UI Settings according to the panel.
     */
    private void setUISettings() {
        // The dialog title id comes from the tool metadata of ModelHolder's current BDV and is
        // resolved to display text through that BDV's resource manager.
        String titleId =
                ModelHolder.getInstance().getCurrentBDV().getToolMetadataServices()
                        .getTmdBlService().getTmdBlCAAService().getTitle();
        String titleString =
                ModelHolder.getInstance().getCurrentBDV().getResourceManager()
                        .getToolmetadataText(titleId);
        getUIPart().getControlable().setDialogTitle(titleString);

        // RegisterListener
        getUIPart().getChoosable().setComboSelectionListener(getLineTypeSelectionListener());

        // Set texts for choosable
        getUIPart().getChoosable().setLabelTexts(
                AssignUIPlugin.getDefault().getResourceString(
                        AssignUIResourceKeys.KEY_DIALOGS_SECTIONDATACONTROLLER_LINETYPECOMBO_LABEL),
                AssignUIPlugin
                        .getDefault()
                        .getResourceString(
                                AssignUIResourceKeys.KEY_DIALOGS_SECTIONDATACONTROLLER_LINETYPECOMBO_TOOLTIP));

        // Set Listener and Selection provider for typeSelector and
        // destinationSelector
        getUIPart().getOptional().setOptionalEnabled("CUSTOMER_TEXT_KEY", true);
        // Customer text and zone template are enabled up front; the address part of the bar stays
        // under updateOptionalPart and the type-selector handling.
        getUIPart().getOptional().setOptionalEnabled("ZONE_TEMPLATES_KEY", true);

        // Lets the type-tree control ask for the current device type and its zone; both answers
        // are read live through the inherited selection accessors.
        getUIPart().getSelectionControl("selectioncontrol_typeselector")
                .setSelections(new Selections() {

                    public Object getSelectedElement() {
                        return getSelectedDeviceTypeModel();
                    }

                    public Object getSelectedParentElement() {
                        return getSelectedDeviceTypeModel() != null ? getSelectedDeviceTypeModel()
                                .getParent() : null;
                    }
                });

        getUIPart().getSelectionControl("selectioncontrol_typeselector")
        .addTreeViewerListener(new ITreeViewerListener() {
            // A collapse only sets _dontExpand, so the next selection event does not auto-select a
            // device type.
            public void treeCollapsed(TreeExpansionEvent event) {
                _dontExpand = true;
            }

            // When a node is expanded and the current selection is empty or does not sit under
            // that node, the expanded node's first child is selected for a zone, or the node
            // itself otherwise. Expanding a zone thus moves the selection into it.
            public void treeExpanded(TreeExpansionEvent event) {
                if (getUIPart().getSelectionControl(
                        "selectioncontrol_typeselector").getSelection()
                        .isEmpty()
                        || !((TreeNode) ((StructuredSelection) getUIPart()
                                .getSelectionControl(
                                        "selectioncontrol_typeselector")
                                .getSelection()).getFirstElement())
                                .getParent()
                                .equals(event.getElement())) {

                    getUIPart().getSelectionControl(
                            "selectioncontrol_typeselector").setSelection(
                                    new StructuredSelection(
                                            event.getElement() instanceof ZoneModel ? ((ZoneModel) event
                                                    .getElement()).getChildren()[0]
                                                    : event.getElement()));
                }
            }
        });

        // Type-tree selections go through getTypeSelectorSelectionListener to
        // handleTypeSelectorSelectionChange.
        getUIPart().getSelectionControl("selectioncontrol_typeselector")
                .addSelectionListener(getTypeSelectorSelectionListener());

        // Destination-tree selections update the optional bar and button enablement through
        // DestinationSelectorSelectionListener.
        getUIPart().getSelectionControl("selectioncontrol_destinationselector")
                .addSelectionListener(getDestinationSelectorSelectionListener());

        // Set the Editor and Listener for the fields inside the optional
        // (Function bar)
        getUIPart().getOptional().addEditorListener(getFunctionBarEditorListener());

        // Set the Validator for the editor inside the optional (Function bar)
        ContainerValidator containerValidator = new ContainerValidator();

        // The optional bar's existing validator is combined with the address validator in one
        // container; deactivate replaces the container with an empty one.
        containerValidator.addValidator(getUIPart().getOptional().getValidator());
        containerValidator.addValidator(getFunctionBarAddressValidator());

        // From here on, the optional bar checks addresses through
        // FunctionBarAddressValidator.isValid and steps them through its changeValue.
        getUIPart().getOptional().setValidator(containerValidator);

        // Sets the default value for the optional (Function bar)
        getUIPart().getOptional().setValue("0");
        // Defaults: address "0" and an empty customer text until updateOptionalPart fills the bar
        // for a destination.
        getUIPart().getOptional().setOptionalValue("CUSTOMER_TEXT_KEY", "");

        // connect the optional change listener
        getUIPart().getOptional().addOptionalChangeListener("CUSTOMER_TEXT_KEY",
                _changeListener);
        // Multiplication changes reach refreshButtonEnablement through _changeListener, as
        // customer-text changes do.
        getUIPart().getOptional().addOptionalChangeListener("MULTIPLICATION_KEY",
                _changeListener);

        // Set the Navigable part
        getUIPart().getNavigable().setAutonavigable(loadAutonavigableValue());
        // Existing next and previous handlers are cleared before this controller's handlers are
        // set.
        getUIPart().getNavigable().setNextHandler(null);
        getUIPart().getNavigable().setPreviousHandler(null);

        // Sets the navigable listeners
        getUIPart().getNavigable().setNextHandler(new NextSelectionListener());
        // The previous button walks the destination tree backward through
        // findAndSelectDestinationElement.
        getUIPart().getNavigable().setPreviousHandler(new PreviousSelectionListener());

        // Add execute listener
        getUIPart().getExecutable().addExecuteHandler(getExecuteHandler());
    }

    /**
     * Starts the 'Create and Assign' Action.
     */
    @Override
    protected void startCreateAndAssignAction() {
        // Only when the dialog is active and execution is enabled
        if (getUIPart().getMode().equals("modetype_active")
                && getUIPart().getExecutable().isExecuteEnabled()) {
            // Both buttons are disabled before any work, so execute cannot start a second job
            // while this one runs.
            getUIPart().getExecutable().setExecuteEnabled(false);
            getUIPart().getExecutable().setCancelEnabled(false);

            // Everything from here to the end of the method runs inside this UI transaction, which
            // is finished in the finally block below.
            final UITransactionMonitor transactionMonitor = new UITransactionMonitor(true, true);
            transactionMonitor.startTransaction();
            try {
                // Keeps refreshButtonEnablement from re-enabling the buttons that were disabled
                // above while the job runs.
                this._processingFlag = true;

                /* These fields are necessary for the work done in transaction monitor */
                this._isAddressValid = getUIPart().getOptional().isValueValid();
                // The address value is copied here so the job compares and converts the value
                // present when execute was pressed.
                this._addressValue = getUIPart().getOptional().getValue();
                // The customer text copied here is the default that the job passes to the channel
                // mapper or to the single-channel mapping.
                this._customerTextValueObject = getUIPart().getOptional()
                        .getOptionalValue("CUSTOMER_TEXT_KEY");
                // The chosen zone template is stored in the misc model, and the job reads it there
                // as the default zone template.
                getCaAModel().getMiscModel().setSelectedTemplate(
                        (TemplateModel) getUIPart().getOptional().getOptionalValue(
                                "ZONE_TEMPLATES_KEY"));
                if (!(this._customerTextValueObject instanceof String)) {
                    this._customerTextValueObject = "";
                }

                // The job's work runs in the order shown in work(): it checks the device against
                // the destination and works out the start address, runs the pre-test executor to
                // get hardware channels, and filters them. It then maps channels to zone
                // templates, directly for one channel or through the channel-mapping dialog for
                // several, and finally runs the create-and-assign executor.
                BaseMonitoredWork monitoredWork = new BaseMonitoredWork(
                        AssignUIPlugin
                                .getDefault()
                                .getResourceString(
                                        AssignUIResourceKeys.KEY_DIALOGS_ASSIGNDATAMANAGER_MONITOREDWORKTASKNAME),
                        AssignUIPlugin
                                .getDefault()
                                .getResourceString(
                                        AssignUIResourceKeys.KEY_DIALOGS_ASSIGNDATAMANAGER_MONITOREDWORKTASKDESCRIPTION)) {

                    /* Transient map from the pre-test templates executor */
                    private Map<ConfigElement, Collection<Object>> _hwChannelsToZones;
                    // Zone type name to the zone templates the source element can hold; filled
                    // only when the channel-mapping dialog is opened.
                    private HashMap<String, List<ConfigElement>> _zoneTemplatesToZoneMap;

                    /**
                     * Extracts the hardware channel mapping from the result of the pre-test
                     * templates executor
                     * 
                     * @param result
                     *            Unaltered executor result
                     * 
                     * @return Unaltered hardware channels mapping
                     */
                    @SuppressWarnings("unchecked")
                    private Map<ConfigElement, Collection<Object>> getHwChannelMappingFromResult(
                            Collection<?> result) {
                        // Only the first element of the executor result is used, and only when it
                        // is a Map; otherwise an empty immutable map is returned, so no channels
                        // are processed.
                        Map<ConfigElement, Collection<Object>> mapping = Collections.emptyMap();
                        if (!result.isEmpty()) {
                            final Object singleResult = result.iterator().next();
                            if (singleResult instanceof Map) {
                                mapping = (Map<ConfigElement, Collection<Object>>) singleResult;
                            }
                        }
                        return mapping;
                    }

                    /**
                     * Constructs a map from channel templates to selected zone templates and
                     * customer texts (according to the user's selections in the channel mapping
                     * dialog).
                     * 
                     * @param templatesMapping
                     *            Out-parameter which will be filled with the chosen templates
                     */
                    private void openChannelMappingDialog(
                            final Map<ConfigElement, Map<ConfigElement, Collection<InitialValue>>> templatesMapping) {
                        // NB: in this case, the _zoneTemplatesToZoneMap contains all the
                        // templates from all zones
                        _zoneTemplatesToZoneMap = new HashMap<String, List<ConfigElement>>();
                        // Collects, for each zone in the type tree, the templates the source
                        // element can create for that zone type, keeping the first entry per type
                        // name and skipping empty lists. It then opens the channel mapper on the
                        // UI thread with progress reporting paused. With dialog status 0 it fills
                        // templatesMapping; any other status leaves it empty, and work then skips
                        // the create-and-assign executor.
                        String zoneTypeName = null;
                        List<ConfigElement> zoneTemplates = null;

                        //for every Zone in the tree selection model, get all the zone templates that can be created in it
                        for (int i = 0; i < getCaAModel().getTypeSelectionModel().getChildren().length; i++) {
                            zoneTemplates = null;
                            ZoneModel model = (ZoneModel) getCaAModel()
                                    .getTypeSelectionModel().getChildren()[i];
                            zoneTypeName = ((ElementType) model.getDomainId()).getTypeName();
                            // Zones with the same type name are looked up only once.
                            if (zoneTypeName != null && !_zoneTemplatesToZoneMap.containsKey(zoneTypeName)) {
                                // Templates come from the source element's child group for this
                                // zone type, resolved by name through the source's metadata.
                                zoneTemplates = ModelHolder.getInstance().getBaseItem().getConfigTemplates()
                                        .getElementTemplates(getSrcElement(), 
                                                getSrcElement().getElementType().getChildGroupForChildType(
                                                        getSrcElement().getConfigMetadata().getElementType(zoneTypeName)));
                                
                                if (zoneTemplates != null && !zoneTemplates.isEmpty()) {
                                    _zoneTemplatesToZoneMap.put(zoneTypeName, zoneTemplates);
                                }
                            }
                        }
                        
                        // Open the dialog for selection of the zone templates and customer texts for every HW channel
                        JobService.pauseProgressReporting();

                        // Run GUI operations on the UI thread
                        CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                // The dialog receives the filtered channels, the template map, the
                                // copied customer text and the default zone template with its type
                                // name as its starting values.
                                final ChannelMapper channelMapper = getUIPart().getMapper();

                                // The default zone template is the single selection in the ZONE_TEMPLATES_KEY
                                ConfigElement zoneTemplate = (ConfigElement) ((TemplateModel) getUIPart().getOptional()
                                        .getOptionalValue("ZONE_TEMPLATES_KEY")).getDomainKey();
                                channelMapper.setInput(_hwChannelsToZones, _zoneTemplatesToZoneMap,
                                        (String) _customerTextValueObject, zoneTemplate.getElementType()
                                                .getTypeName(), zoneTemplate, true);
                                // Status 0 is treated as confirmation; the mapper's result rows
                                // are read only in that case.
                                final int channelMappingDialogStatus = channelMapper.open();

                                // Changes the default zone template to the ones selected by the
                                // user and find distinct combination of zone templates with
                                // customer texts
                                Collection<InitialValue> zoneInitialValueCustomerText;
                                Map<ConfigElement, Collection<InitialValue>> zoneTemplateMap;
                                if (channelMappingDialogStatus == 0) {
                                    for (ChannelMappingElement channelMappingElement : channelMapper
                                            .getResult()) {
                                        // Rows that lack a channel template or a zone template are
                                        // skipped, so they create nothing.
                                        if (channelMappingElement.getChannelTemplate() != null
                                                && channelMappingElement.getZoneTemplate() != null) {

                                            // Each row gets its own customer text as the initial
                                            // value of the source type's customerText property.
                                            zoneInitialValueCustomerText = Collections
                                                    .singleton(new InitialValue(
                                                            getSrcElement()
                                                                    .getElementType()
                                                                    .getProperty("customerText"),
                                                            channelMappingElement
                                                                    .getCustomerText()));

                                            // Each channel maps to exactly one zone template; a
                                            // second row with the same channel template replaces
                                            // the first.
                                            zoneTemplateMap = Collections.singletonMap(
                                                    channelMappingElement.getZoneTemplate(),
                                                    zoneInitialValueCustomerText);
                                            templatesMapping.put(channelMappingElement
                                                    .getChannelTemplate(), zoneTemplateMap);
                                        }
                                    }
                                }
                            }
                        });

                        // Progress reporting resumes after ensureExecOnUIThread returns.
                        JobService.resumeProgressReporting();
                    }

                    @Override
                    protected IStatus work() {
                        try {
                            // Ticks are requested before any work, and finishWantTicks in the
                            // finally block releases them on every path.
                            JobService.wantTicks(SectionDataController.START_JOB_TICKS);

                            // The 0 serves only as the conversion's type hint; a ConvertException
                            // falls back to a count of 1.
                            Integer number = 0;
                            Integer count;
                            try {
                                count = (Integer) TypeConverterService.getInstance()
                                .convertToType(
                                    getUIPart().getOptional().getOptionalValue(
                                        "MULTIPLICATION_KEY"),
                                        number);
                            } catch (ConvertException e) {
                                count = 1;
                            }

                            ConfigElement foundDeviceTemplate = null;
                            // LinkedHashMap keeps channels in the order they were added, which is
                            // the order the executor receives them.
                            final Map<ConfigElement, Map<ConfigElement, Collection<InitialValue>>> templateMapping
                                = new LinkedHashMap<ConfigElement,
                                    Map<ConfigElement, Collection<InitialValue>>>();

                            // Stays 0 unless the address copy was valid, not "0", and converted
                            // through the device type's address property.
                            Integer startingDeviceAddress = 0;

                            final ConfigElement destinationElement = getCAADomainTransformer()
                                    .transformHardwareElementToConfigElement(
                                            getSelectedDestinationSelectorElement());
                            final ConfigElement deviceType =
                                    getCAADomainTransformer().transformDeviceTypeToConfigElement(
                                            getSelectedDeviceTypeModel());

                            // A null child group means the destination's type cannot hold this
                            // device type, so foundDeviceTemplate stays null and nothing is
                            // created.
                            ChildGroup childGroup = destinationElement.getElementType()
                                    .getChildGroupForChildType(deviceType.getElementType());

                            final ModelHolder modelHolder = ModelHolder.getInstance();
                            // Checks if the device can be assigned to
                            // destination
                            if (childGroup != null) {
                                // Even with a child group, the core constraints must allow
                                // creating the device under this destination.
                                if (modelHolder.getBaseItem().getConstraints()
                                        .getCoreConstraints().isAssignCreateChildAllowed(
                                                deviceType, destinationElement, childGroup)) {
                                    foundDeviceTemplate = deviceType;
                                }
                                // Get initial start address
                                if (foundDeviceTemplate != null && _isAddressValid
                                        && !_addressValue.equals("0")) {
                                    // The address copy goes through ModelModifier.convertValue for
                                    // the device template's address property, and the result's
                                    // string form is parsed. Example: copy "17" converts to "17"
                                    // and gives 17. A ConvertException is logged and the start
                                    // stays 0.
                                    try {
                                        Property property = foundDeviceTemplate.getElementType()
                                                .getProperty("address");
                                        startingDeviceAddress = Integer.valueOf(ModelModifier
                                                .convertValue(
                                                        Collections
                                                                .singletonList(foundDeviceTemplate),
                                                        property, _addressValue).toString());
                                    } catch (ConvertException e) {
                                        SectionDataController.LOGGER.warn(
                                                LOG_MSG_CONVERT_EXCEPTION, e);
                                    }
                                }
                            }
                            // One tick is reported after the checks, whether or not a template was
                            // found.
                            JobService.worked(1);
                            // Without a permitted device template or a source element, the job
                            // ends here with nothing created.
                            if (foundDeviceTemplate != null && getSrcElement() != null) {

                                // Create and Assign Operation
                                final BaseItem item = modelHolder.getBaseItem();
                                // Zone types passed to the pre-test executor; the default
                                // template's type is added first and setZoneTemplate adds the
                                // others.
                                final Collection<ElementType> zonesFilter = new ArrayList<ElementType>();
                                // The default zone template is the one copied into the misc model
                                // when execution started.
                                final ConfigElement defaultZoneTemplate = (ConfigElement) getCaAModel()
                                        .getMiscModel().getSelectedTemplate().getDomainKey();
                                
                                // Add default template to selection.
                                zonesFilter.add(getSrcElement().getConfigMetadata()
                                        .getElementType(
                                                defaultZoneTemplate
                                                        .getElementType().getTypeName()));

                                // Add the other zone types to the filter.
                                setZoneTemplate(defaultZoneTemplate, zonesFilter);

                                // The pre-test executor works out which hardware channels of the
                                // destination the device would use and which zones fit them; its
                                // result is read through getHwChannelMappingFromResult.
                                final Executor templatesForHwChannelExecutor = CaABusinessLayer
                                        .getCreateAndAssignPreTestTemplates(getSrcElement(),
                                                foundDeviceTemplate, destinationElement, item,
                                                zonesFilter);

                                templatesForHwChannelExecutor.perform();

                                // Retrieve the hw channel mapping from the executor result
                                _hwChannelsToZones = getHwChannelMappingFromResult(templatesForHwChannelExecutor
                                        .getResult());

                                // Filter the map from the void selections
                                final ViewerFilter viewerFilter = new com.siemens.fsp.f20.fu20.common.ui.adapters.UIFilter(
                                        modelHolder.getPresentationModelUtils().getFilter(
                                                SECategory.HARDWARE));
                                // Channels that the hardware filter would hide are removed before
                                // the mapping is built.
                                filterNotVisibleChannels(viewerFilter);
                                
                                // Show the zone template dialog in the case when there is more than one channel
                                if (!_hwChannelsToZones.isEmpty()) {
                                    // Several channels open the mapping dialog. A single channel
                                    // is mapped directly to the default zone template with the
                                    // copied customer text, without a dialog.
                                    if (_hwChannelsToZones.size() != 1) {
                                        openChannelMappingDialog(templateMapping);
                                    } else {
                                        Collection<InitialValue> zoneInitialValueCustomerText = Collections.singleton(
                                                new InitialValue(
                                                    getSrcElement().getElementType().getProperty(
                                                            "customerText"),
                                                    _customerTextValueObject));
                                        Map<ConfigElement, Collection<InitialValue>> zoneTemplateMap;
                                        zoneTemplateMap = Collections.singletonMap(defaultZoneTemplate,
                                                zoneInitialValueCustomerText);
                                        // With one channel the map's only key is that channel.
                                        templateMapping.put(
                                                (ConfigElement) _hwChannelsToZones.keySet().toArray()[0],
                                                zoneTemplateMap);
                                    }
                                }

                                // Perform create and assign
                                // don't do anything when the
                                // channel dialog has been
                                // cancelled
                                if (!templateMapping.isEmpty()) {
                                    // The executor receives the count, device template,
                                    // channel-to-zone mapping, start address and destination
                                    // element.
                                    final Executor createAndAssign = CaABusinessLayer
                                            .getCreateAndAssignExecutor(modelHolder.getBaseItem(), 
                                                    getSrcElement(), count, foundDeviceTemplate,
                                                    templateMapping, startingDeviceAddress,
                                                    destinationElement);
                                    // The executor runs as one tick of sub-work, and finishSubWork
                                    // in the finally block closes it even when the executor fails.
                                    JobService.startSubWork(1);
                                    try {
                                        UIUtils.syncPerformMonitoredExecutor(createAndAssign);
                                    } finally {
                                        JobService.finishSubWork();
                                    }
                                }
                            }

                        } catch (ExecutorException exception) {
                            // Only ExecutorException is caught; it is logged and handed to the
                            // exception handler service, and the job still returns its user
                            // status.
                            SectionDataController.LOGGER.error(
                                    "Exception in the create and assign process", exception);
                            ExceptionHandlerService.getInstance().handleException(exception);
                        } finally {
                            JobService.finishWantTicks();
                        }
                        return getUserStatus();
                    }
                    
                    /**
                     * Adds the element types of all zones except the default zone template's
                     * type to the filter.
                     * @param defaultZoneTemplate
                     * @param zonesFilter
                     */
                    protected void setZoneTemplate(ConfigElement defaultZoneTemplate,
                            Collection<ElementType> zonesFilter) {
                        // Adds each zone type in the type tree that differs from the default
                        // template's element type, resolved by name through the source's metadata.
                        ElementType zoneTemplate = null;
                        for (int i = 0; i < getCaAModel().getTypeSelectionModel()
                                .getChildren().length; i++) {
                            zoneTemplate = (ElementType) ((ZoneModel) getCaAModel()
                                    .getTypeSelectionModel().getChildren()[i]).getDomainId();
                            if (zoneTemplate != defaultZoneTemplate.getElementType()) {
                                zonesFilter.add(getSrcElement().getConfigMetadata()
                                        .getElementType(zoneTemplate.getTypeName()));
                            }
                        }
                    }

                    /**
                     * Removes from {@code _hwChannelsToZones} all the channels that cannot be
                     * selected as targets for the assign operation.
                     * 
                     * @param viewerFilter
                     *            Used to validated channels
                     */
                    protected void filterNotVisibleChannels(final ViewerFilter viewerFilter) {
                        // Removes channels through the iterator so the map can change during the
                        // scan; select is called with a null viewer and the channel as both parent
                        // and element.
                        ConfigElement configElement;
                        for (Iterator<ConfigElement> iterator = _hwChannelsToZones.keySet()
                                .iterator(); iterator.hasNext();) {
                            configElement = iterator.next();
                            if (!viewerFilter.select(null, configElement, configElement)) {
                                iterator.remove();
                            }
                        }
                    }
                };
                // Blocks until the job finishes, so the steps below see the finished result.
                CoreUIUtils.startMonitoredWorkAndBlock(monitoredWork);

                // The flag is cleared before the refreshButtonEnablement call below, so that call
                // can enable the buttons again.
                this._processingFlag = false;

                // The destination tree is revealed at the selected destination after the job has
                // changed the model.
                getUIPart().getSelectionControl("selectioncontrol_destinationselector")
                        .makeChildrenVisible(getSelectedDestinationSelectorElement());

                // With auto-navigation on, the selection stays on the destination while it is
                // still assignable and otherwise moves to the next assignable one.
                if (getUIPart().getNavigable().getAutonavigable()) {
                    findAndSelectDestinationElement(true, true);
                }

                refreshButtonEnablement();
            } finally {
                transactionMonitor.finishTransaction();
            }
        }
    }

    /**
     * This Method updates the Optional (function bar) part.
     */
    public void updateOptionalPart() {
        // Needs a selected device type with a ZoneModel parent and a selected destination. The
        // misc model is rebuilt from its current template, customer text, device count and first
        // address, together with the device type, destination, source and zone type name. Then
        // each value is pushed into the optional bar.
        getUIPart().getOptional().setEnabled(true);

        getCAADomainTransformer().updateMiscModel(getCaAModel().getMiscModel(),
                getCaAModel().getMiscModel().getSelectedTemplate(),
                getCaAModel().getMiscModel().getZoneCustomerText(),
                getCaAModel().getMiscModel().getNoOfDevices(),
                getCaAModel().getMiscModel().getFirstDeviceAddress(),
                getCAADomainTransformer().transformDeviceTypeToConfigElement(
                        getSelectedDeviceTypeModel()),
                getSelectedDestinationSelectorElement(), getSrcElement(),
                ((ElementType) ((ZoneModel) getSelectedDeviceTypeModel().getParent())
                        .getDomainId()).getTypeName());

        // The first device address computed by updateMiscModel replaces whatever the address field
        // held.
        getUIPart().getOptional().setValue(
                getCaAModel().getMiscModel().getFirstDeviceAddress().toString());
        getUIPart().getOptional().setOptionalValue("MULTIPLICATION_KEY",
                getCaAModel().getMiscModel().getNoOfDevices().toString());
        getUIPart().getOptional().setOptionalInput("ZONE_TEMPLATES_KEY",
                getCaAModel().getMiscModel().getChildren());
        // The selected template is set as the selection inside the new zone-template input.
        getUIPart().getOptional().setOptionalValue(
                "ZONE_TEMPLATES_KEY",
                new StructuredSelection(getCaAModel().getMiscModel().getSelectedTemplate()));
        getUIPart().getOptional().setOptionalInput("CUSTOMER_TEXT_KEY",
                getCaAModel().getMiscModel().getZoneCustomerText());
    }
    
    /**
     * Auto-selection needs the preference flag, which defaults to true, and must not be inside the
     * selection event that follows a type-tree collapse.
     */
    private boolean isAutoSelectInTSEnabled(){
        if (ConfigurixPreferencesPlugin
                .getDefault()
                .getBoolean(
                        "preferences.autoSelectionTypeSelectorAD.flag",
                    true)
                && !_dontExpand) {
            return true;
        }
        return false;
    }
}
