package com.siemens.fsp.f20.fu20.assign.ui.caad.controller;

import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.CaAModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.DeviceTypeModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.HardwareElementModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.TypeSelectionModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.ZoneModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.Manageable;
import com.siemens.fsp.f20.fu20.core.ui.service.ExecutableComponent;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListenerAdapter2;

import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

/**
 * Base class for the controllers of the CaAD dialog. Serves as counterpart for the UI classes and as listener to
 * domain model changes.
 */
public abstract class DataController extends ModelListenerAdapter2 implements Controller {

    protected static final String ASSIGNING_DIALOGS_KEY = "AssigningDialogs";
    protected static final String DEFAULT_ADDRESS = "0";
    protected static final boolean DEFAULT_AUTONAVIGABLE_ENABLEMENT = true;
    protected static final String EMPTY_STRING = "";
    public static final String NAVIGATIONBAR_AUTONAVIGABLE_VALUE_KEY = "CAADNavigationBarAutonavigableValueKey";

    private CaADomainTransformer _cAADomainTransformer = null;

    /**
     * CaAD dialog's own internal model, which consolidates the view information of the dialog.
     */
    private CaAModel _caAModel = null;
    private ExecutableComponent _executableComponent = null;

    private SelectionListener _executeHandler = null;

    private HardwareElementModel _selectedDestinationSelectorElement = null;
    private DeviceTypeModel _selectedDeviceTypeModel = null;

    private ConfigElement _srcElement = null;

    private Manageable _uiPart = null;


    /**
     * Deactivates the controller and closes the dialog.
     */
    public void clearCaches() {

        // Deactivation comes before closing the dialog so that the model listener stops before the
        // UI is torn down.
        deactivate();
        getUIPart().getControlable().closeDialog();
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.assign.ui.caad.controller.Controller#close(boolean)
     */
    @Override
    public void close(boolean isFromDialog) {
        deactivate();
        // When the dialog itself triggered the close, closing it again from here is skipped.
        if (!isFromDialog) {
            getUIPart().getControlable().closeDialog();
        }
    }


    /**
     * This method tries to find the equivalent {@link DeviceTypeModel} within the requested
     * {@link TypeSelectionModel}. This is necessary e.g. for reloading the view, whenever the
     * build has changed.
     *
     * @param typeSelectionModel A {@link TypeSelectionModel}, which shall be searched for the
     *                           corresponding {@link DeviceTypeModel}.
     * @param startElement       A {@link DeviceTypeModel} (in most cases the previously
     *                           selected {@link DeviceTypeModel}).
     * @return First matching {@link DeviceTypeModel} within the {@link TypeSelectionModel}.
     * If no matching {@link DeviceTypeModel} can be found, the return value depends on the
     * contents of the {@link TypeSelectionModel}. If the first child of the {@link TypeSelectionModel}
     * has at least one child, that one is returned. Otherwise {@code null} is returned.
     */
    protected DeviceTypeModel findDeviceTypeModel(TypeSelectionModel typeSelectionModel,
                                                  DeviceTypeModel startElement) {

        DeviceTypeModel result = null;
        ZoneModel startParent = null;
        if (startElement != null) {
            // The previous selection is matched by equals, not identity, so a model rebuilt after
            // a build change can still find its equivalent: first the zone, compared by zone
            // label, then the type, compared by domain id and parent.
            for (int i = 0; i < typeSelectionModel.getChildren().length; i++) {
                if (typeSelectionModel.getChildren()[i].equals(startElement.getParent())) {
                    startParent = (ZoneModel)typeSelectionModel.getChildren()[i];
                    break;
                }
            }
            if (startParent != null) {
                for (int i = 0; i < startParent.getChildren().length; i++) {
                    if (startParent.getChildren()[i].equals(startElement)) {
                        result = (DeviceTypeModel)startParent.getChildren()[i];
                        break;
                    }
                }
            }
        }

        // Especially in the case of first start of the assignment dialog, try to
        // find at least the first available Devicetype and return it.

        if (result == null && typeSelectionModel.getChildren() != null
                && typeSelectionModel.getChildren().length > 0) {
            TreeNode node = typeSelectionModel.getChildren()[0];
            if (node.getChildren() != null && node.getChildren().length > 0) {
                result = (DeviceTypeModel)node.getChildren()[0];
            }
        }
        return result;
    }

    /**
     * Returns domain transformer specific for this dialog. It enables the possibility to share a single
     * transformer for all UI objects within the dialog.
     *
     * @return Domain transformer for the CaAD dialog, or null, if there is none set.
     */
    protected CaADomainTransformer getCAADomainTransformer() {
        return _cAADomainTransformer;
    }

    /**
     * Returns caAD internal model of the dialog.
     *
     * @return CaAModel
     */
    protected CaAModel getCaAModel() {
        return _caAModel;
    }

    /**
     * Returns the lazily created, cached selection listener which starts the create and assign action
     * when a widget is selected.
     * @return the listener that starts the create and assign action
     */
    protected SelectionListener getExecuteHandler() {
        // One listener instance is kept so the same object can be added to and removed from
        // widgets.
        if (_executeHandler == null) {
            _executeHandler = new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    startCreateAndAssignAction();
                }
            };
        }
        return _executeHandler;
    }

    /**
     * Returns selected destination selector element.
     *
     * @return HardwareElementModel reference of the selected UI tree element <code>null</code> if an unknown class was
     * selected or none
     */
    protected HardwareElementModel getSelectedDestinationSelectorElement() {
        return _selectedDestinationSelectorElement;
    }

    /**
     * Returns selected device type model.
     *
     * @return Device type model which is currently selected
     */
    protected DeviceTypeModel getSelectedDeviceTypeModel() {
        return _selectedDeviceTypeModel;
    }

    /**
     * Returns {@link ConfigElement} using as source of the CaAD.
     *
     * @return {@link ConfigElement}
     */
    protected ConfigElement getSrcElement() {
        return _srcElement;
    }

    /**
     * Returns UI used by the CaAD.
     *
     * @return {@link Manageable} using as UI
     */
    protected Manageable getUIPart() {
        return _uiPart;
    }

    /**
     * Listener implementation, which receives the {@link ConfigurationChangedNotification}s and
     * reinitializes the controller on the UI thread.
     */
    public void modelDetailChanged(ConfigurationChangedNotification[] msgs) {

        // Notifications may arrive off the UI thread; init runs asynchronously on the UI thread
        // because it touches widgets.
        CoreUIUtils.ensureAsyncExecOnUIThread(new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
    }

    /**
     * Sets domain transformer specific for this dialog. It enables the possibility to share a single
     * transformer for all UI objects within the dialog.
     *
     * @param transformer
     */
    protected void setCAADomainTransformer(CaADomainTransformer transformer) {
        _cAADomainTransformer = transformer;
    }

    /**
     * Sets caAD internal model of the dialog.
     *
     * @param model CaADModel
     */
    protected void setCaAModel(CaAModel model) {
        _caAModel = model;
    }

    /**
     * Sets selected destination selector element.
     *
     * @param element Selected {@link HardwareElementModel}
     */
    public void setSelectedDestinationSelectorElement(HardwareElementModel element) {
        _selectedDestinationSelectorElement = element;
    }

    /**
     * Sets the selected device type.
     *
     * @param deviceTypeModel Selected {@link DeviceTypeModel}.
     */
    public void setSelectedDeviceTypeModel(DeviceTypeModel deviceTypeModel) {
        _selectedDeviceTypeModel = deviceTypeModel;
    }

    /**
     * Sets {@link ConfigElement} using as source of the CaAD.
     *
     * @param element {@link ConfigElement}
     */
    protected void setSrcElement(ConfigElement element) {
        _srcElement = element;
    }

    /**
     * Sets UI used by the CaAD.
     *
     * @param manageable {@link Manageable} using as UI
     */
    protected void setUIPart(Manageable manageable) {
        _uiPart = manageable;
    }

    /**
     * Creates and assigns device.
     */
    protected abstract void startCreateAndAssignAction();

    /**
     * Returns the associated executable component or null.
     * @return the executable component or null
     */
    protected ExecutableComponent getExecutableComponent() {
        return _executableComponent;
    }

    /**
     * Sets the executable component.
     * @param component
     */
    protected void setExecutableComponent(ExecutableComponent component) {
        _executableComponent = component;

    }
}
