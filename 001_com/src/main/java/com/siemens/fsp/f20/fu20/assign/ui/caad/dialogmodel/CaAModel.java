package com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel;

import java.util.List;

/**
 * The CaAModel is the model of the dialog, which provides a transparent consolidation of the view
 * data of the CaAD dialog.
 *
 *
 */
public class CaAModel {

    private static final String DESTINATION_SELECTOR_MODEL_VALUE = "DestinationSelectorModel";
    public static final String DEVICE_TYPE_MODEL_VALUE = "DeviceTypeModel";
    public static final String HARDWARE_ELEMENT_MODEL_VALUE = "HardwareElementModel";
    private static final String MISC_MODEL_VALUE = "MiscModel";
    public static final String TEMPLATE_NODEL_VALUE = "TemplateModel";
    private static final String TYPE_SELECTOR_MODEL_VALUE = "TypeSelectorModel";
    public static final String ZONE_MODEL_VALUE = "ZoneModel";

    private DestinationSelectionModel _destinationSelectionModel = null;
    private List<LineTypeModel> _lineTypes = null;
    private MiscModel _miscModel = null;
    private LineTypeModel _selectedLineType = null;
    private TypeSelectionModel _typeSelectionModel = null;

    /**
     * Clear given caad model
     */
    public void clear() {
        // Unlike initialize, clear leaves the selected line type set.
        setTypeSelectionModel(null);
        setDestinationSelectionModel(null);
        setMiscModel(null);
        setLineTypes(null);
    }

    /**
     * Returns data model of the destination selection.
     *
     * @return Destination selection model
     */
    public DestinationSelectionModel getDestinationSelectionModel() {
        return _destinationSelectionModel;
    }

    /**
     * Returns list of linetypes attached to the device type.
     *
     * @return List of {@link LineTypeModel}
     */
    public List<LineTypeModel> getLineTypes() {
        return _lineTypes;
    }

    /**
     * Returns data model for miscellaneous view entities.
     *
     * @return MiscModel
     */
    public MiscModel getMiscModel() {
        return _miscModel;
    }

    /**
     * Returns selected linetype.
     *
     * @return LineTypeModel which is currently selected
     */
    public LineTypeModel getSelectedLineType() {
        return _selectedLineType;
    }

    /**
     * Returns data model of the type selection.
     *
     * @return Type selection model
     */
    public TypeSelectionModel getTypeSelectionModel() {
        return _typeSelectionModel;
    }

    /**
     * Initializes CAAD immediately after creation of the instance.
     */
    public void initialize() {

        // The three sub-models are always recreated here, so any reference to an old sub-model
        // that is held elsewhere goes stale.
        setTypeSelectionModel(new TypeSelectionModel(TYPE_SELECTOR_MODEL_VALUE));
        setDestinationSelectionModel(new DestinationSelectionModel(DESTINATION_SELECTOR_MODEL_VALUE));
        setMiscModel(new MiscModel(MISC_MODEL_VALUE));
        setLineTypes(null);
        setSelectedLineType(null);
    }

    /**
     * Sets data model of the destination selection.
     *
     * @param model Destination selection model
     */
    public void setDestinationSelectionModel(DestinationSelectionModel model) {
        _destinationSelectionModel = model;
    }

    /**
     * Sets list of {@link LineTypeModel}s.
     *
     * @param element List of LineTypeModel
     */
    public void setLineTypes(List<LineTypeModel> element) {
        _lineTypes = element;
    }

    /**
     * Sets data model for miscellaneous view entities.
     *
     * @param model MiscModel
     */
    public void setMiscModel(MiscModel model) {
        _miscModel = model;
    }

    /**
     * Sets selected linetype model which is currently selected.
     *
     * @param element Selected linetype model
     */
    public void setSelectedLineType(LineTypeModel element) {
        _selectedLineType = element;
    }

    /**
     * Sets data model of the type selection.
     *
     * @param model Type selection model
     */
    public void setTypeSelectionModel(TypeSelectionModel model) {
        _typeSelectionModel = model;
    }

}
