package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.tmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.f20.fu20.services.tmd.bl.bdvchecker.TmdBlCheckerService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SEEditorMode;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.TmdBlPropertiesService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.properties.EditorTypeID;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.properties.TmdPresentationPropertiesService;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Checks TMD property attributes against property inheritance from interface.
 *
 */
public class TmdPropertiesWithInterfacesChecker {
    private static final String LOG_MSG_POSTFIX = "> must be the same!";
    private static final String ALLOWED_VALUES = "allowedValues";

    private final BDVCheckLogger _logger;
    private Severity _maxSeverity;

    private final ConfigMetadata _cmd;

    private final TmdBlPropertiesService _blPropertiesService;
    private final TmdPresentationPropertiesService _presentationPropertiesService;
    private final TmdBlCheckerService _blCheckerService;

    public TmdPropertiesWithInterfacesChecker(BDVCheckLogger logger, Severity maxSeverity, ConfigMetadata p_cmd, TmdServices p_services) {
        _logger = logger;
        _maxSeverity = maxSeverity;

        _cmd = p_cmd;

        _blPropertiesService = p_services.getTmdBlService().getTmdBlPropertiesService();
        _presentationPropertiesService = p_services.getTmdPresentationServices().getTmdPresentationPropertiesService();
        _blCheckerService = p_services.getTmdBlService().getTmdBlCheckerService();
    }

    /**
     * Checks if properties with the same name that are from interfaces has the same attributes.
     *
     * @return maximum severity of the occurred errors, or the initial severity if no errors have occurred
     */
    public Severity checkTmdPropertiesWithInterfaces() {
        // Properties are grouped by element type name once up front, so each element type's
        // hierarchy walk below is a map lookup and not a scan of all properties.
        Map<String, List<SIProperty>> preprocessedTmdProperties = preprocessTmdProperties();
        List<String> problematicElements = new ArrayList<String>();

        // go through element types
        for (ElementType elementType : _cmd.getElementTypes()) {
            // Abstract element types are skipped; only concrete types are checked, each with the
            // properties it collects from its hierarchy and interfaces.
            if (elementType.isAbstract()) {
                continue;
            }

            // find elementtype tmd properties and sort them according to names
            Map<String, List<SIProperty>> sortedTmdProperties = sortTmdProperties(findTmdProperties(elementType,
                    preprocessedTmdProperties));

            // check for the same property attributes
            for (List<SIProperty> tmdPropertiesToCheck : sortedTmdProperties.values()) {
                // check only properties that occur more than once
                if (tmdPropertiesToCheck.size() > 1) {

                    // These hold the first non-default value seen for each attribute within one
                    // name group, and are reset per group. Zero, null or the default marker means
                    // nothing has been seen yet, so a property using the default never conflicts
                    // and never sets the reference.
                    int alignment = 0;
                    int columnWidth = 0;
                    int editorWidth = 0;
                    SEEditorMode mode = null;
                    EditorTypeID editorWidget = null;
                    EditorTypeID tableWidget = null;
                    final String textTypeDefault = "common_property";
                    String textType = null;
                    List<String> allowedValuesList = null;
                    // Mandatory and resizeable are plain booleans with no unset value, so a
                    // separate flag marks whether the first property's value has been taken as the
                    // reference.
                    boolean wasFirstMandatory = false;
                    boolean mandatory = false;
                    boolean wasFirstResizeable = false;
                    boolean resizeable = false;

                    // perform the check
                    for (SIProperty tmdProperty : tmdPropertiesToCheck) {
                        // retrieve property UI attributes
                        Map<String, Object> propertyUIAttributes = _blCheckerService
                                .getPropertyUIAttributes(tmdProperty.getName());

                        // check alignment
                        alignment = checkAlignment(tmdProperty, tmdPropertiesToCheck, propertyUIAttributes, problematicElements,
                                alignment);

                        // check column width
                        columnWidth = checkColumnWidth(tmdProperty, tmdPropertiesToCheck, propertyUIAttributes,
                                problematicElements, columnWidth);

                        // check editor width
                        editorWidth = checkEditorWidth(tmdProperty, tmdPropertiesToCheck, propertyUIAttributes,
                                problematicElements, editorWidth);

                        // check editor mode
                        mode = checkEditorMode(tmdProperty, tmdPropertiesToCheck, problematicElements, mode);

                        // check editor widget
                        editorWidget = checkEditorWidget(tmdProperty, tmdPropertiesToCheck, problematicElements, editorWidget);

                        // check table widget
                        tableWidget = checkTableWidget(tmdProperty, tmdPropertiesToCheck, problematicElements, tableWidget);

                        // check text type
                        textType = checkTextType(tmdProperty, problematicElements, tmdPropertiesToCheck, textTypeDefault,
                                textType);

                        // check allowed value list
                        allowedValuesList = checkAllowedValueList(tmdProperty, tmdPropertiesToCheck, problematicElements,
                                allowedValuesList);

                        // check mandatory field
                        boolean isPropertyMandatory = (Boolean) propertyUIAttributes
                                .get("Mandatory");
                        // The first property in the group only sets the reference; every later one
                        // is compared against that first value, not against the one before it.
                        if (wasFirstMandatory) {
                            checkFirstMandatory(tmdProperty, tmdPropertiesToCheck, problematicElements, isPropertyMandatory,
                                    mandatory);
                        } else {
                            wasFirstMandatory = true;
                            mandatory = isPropertyMandatory;
                        }

                        // check resizable field
                        boolean isPropertyResizable = (Boolean) propertyUIAttributes
                                .get("Resizable");

                        if (wasFirstResizeable) {
                            checkFirstResizeable(tmdProperty, tmdPropertiesToCheck, problematicElements, isPropertyResizable,
                                    resizeable);
                        } else {
                            wasFirstResizeable = true;
                            resizeable = isPropertyResizable;
                        }
                    }
                }
            }
        }

        return _maxSeverity;
    }

    /**
     * Check the <resizeable> attribute of the TMD properties having the same name.
     *
     * @param p_tmdProperty a TMD property part of the ones having the same name
     * @param p_tmdPropertiesToCheck a list containing the TMD properties having the same name
     * @param p_problematicElements a list containing the TMD properties having the same name for which problems were detected
     * @param p_isPropertyResizable the value of the <resizeable> attribute
     * @param p_resizeable the value of the <resizeable> attribute
     */
    protected void checkFirstResizeable(final SIProperty p_tmdProperty, final List<SIProperty> p_tmdPropertiesToCheck,
            final List<String> p_problematicElements, final boolean p_isPropertyResizable, final boolean p_resizeable) {
        // Problem keys are the property id plus the attribute name, so each property reports a
        // given attribute at most once even if it shows up in several groups or element types.
        if (p_isPropertyResizable != p_resizeable) {
            if (!p_problematicElements.contains(p_tmdProperty.getId() + "resizeable")) {
                p_problematicElements.add(p_tmdProperty.getId() + "resizeable");
                // the value of the attribute is different for the other
                // properties -> log error
                StringBuilder message = new StringBuilder();
                message.append("The value of the <");
                message.append("resizeable");
                message.append("> for the following properties with id-name pairs <");
                message.append(toStringTMDPropertiesList(p_tmdPropertiesToCheck));
                message.append(LOG_MSG_POSTFIX);
                // These attribute errors pass an empty file name to the logger, unlike the id
                // check, which names its file.
                _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "", message.toString());

                _maxSeverity = Severity.ERROR;
            }
        }
    }

    /**
     * Check the <mandatory> attribute of the TMD properties having the same name.
     *
     * @param p_tmdProperty a TMD property part of the ones having the same name
     * @param p_tmdPropertiesToCheck a list containing the TMD properties having the same name
     * @param p_problematicElements a list containing the TMD properties having the same name for which problems were detected
     * @param p_isPropertyMandatory the value of the <mandatory> attribute
     * @param p_mandatory the value of the <mandatory> attribute
     */
    protected void checkFirstMandatory(final SIProperty p_tmdProperty, final List<SIProperty> p_tmdPropertiesToCheck,
            final List<String> p_problematicElements, final boolean p_isPropertyMandatory, final boolean p_mandatory) {
        if (p_isPropertyMandatory != p_mandatory) {

            if (!p_problematicElements.contains(p_tmdProperty.getId() + "mandatory")) {
                p_problematicElements.add(p_tmdProperty.getId() + "mandatory");
                // the value of the attribute is different for the other
                // properties -> log error
                StringBuilder message = new StringBuilder();
                message.append("The value of the <");
                message.append("mandatory");
                message.append("> for the following properties with id-name pairs <");
                message.append(toStringTMDPropertiesList(p_tmdPropertiesToCheck));
                message.append(LOG_MSG_POSTFIX);
                _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "", message.toString());

                _maxSeverity = Severity.ERROR;
            }
        }
    }

    /**
     * Check the <allowedValues> attribute of the TMD properties having the same name.
     *
     * @param p_tmdProperty a TMD property part of the ones having the same name
     * @param p_tmdPropertiesToCheck a list containing the TMD properties having the same name
     * @param p_problematicElements a list containing the TMD properties having the same name for which problems were detected
     * @param p_allowedValuesList the allowed values of the TMD properties having the same name
     * @return the allowed values of the TMD properties having the same name
     */
    protected List<String> checkAllowedValueList(final SIProperty p_tmdProperty, final List<SIProperty> p_tmdPropertiesToCheck,
            final List<String> p_problematicElements, List<String> p_allowedValuesList) {
        List<String> allowedValuesList = p_allowedValuesList;

        // check allowed values
        if ((p_tmdProperty.getAllowedValues() != null) && !p_tmdProperty.getAllowedValues().isEmpty()) {
            // The first non-empty list becomes the reference. Properties with a null or empty list
            // are skipped and cause no error.
            if ((allowedValuesList != null) && !allowedValuesList.isEmpty()) {
                // check if all allowedValues are the same
                boolean foundAllowedValue;
                // Lists of equal size are compared by membership only, so order does not matter.
                // Duplicates can hide a difference: [a, a] against [a, b] passes, because every
                // value of the current list is found in the reference.
                if (allowedValuesList.size() == p_tmdProperty.getAllowedValues().size()) {
                    for (String parentAllowedValue : p_tmdProperty.getAllowedValues()) {
                        foundAllowedValue = false;
                        for (String allowedValue : allowedValuesList) {
                            if (parentAllowedValue.equals(allowedValue)) {
                                foundAllowedValue = true;
                                break;
                            }
                        }

                        // value is different, log error
                        if ((!foundAllowedValue)
                                && (!p_problematicElements
                                        .contains(p_tmdProperty.getId() + ALLOWED_VALUES))) {
                            p_problematicElements.add(p_tmdProperty.getId() + ALLOWED_VALUES);

                            StringBuilder message = new StringBuilder();
                            message.append("The value of the <");
                            message.append(ALLOWED_VALUES);
                            message.append("> for the following properties with id-name pairs <");
                            message.append(toStringTMDPropertiesList(p_tmdPropertiesToCheck));
                            message.append(LOG_MSG_POSTFIX);
                            _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "",
                                    message.toString());

                            _maxSeverity = Severity.ERROR;
                        }
                    }
                    // value is different, log error
                } else if (!p_problematicElements.contains(p_tmdProperty.getId() + ALLOWED_VALUES)) {
                    p_problematicElements.add(p_tmdProperty.getId() + ALLOWED_VALUES);

                    StringBuilder message = new StringBuilder();
                    message.append("The value of the <");
                    message.append(ALLOWED_VALUES);
                    message.append("> for the following properties with id-name pairs <");
                    message.append(toStringTMDPropertiesList(p_tmdPropertiesToCheck));
                    message.append(LOG_MSG_POSTFIX);
                    _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "", message.toString());

                    _maxSeverity = Severity.ERROR;
                }

            } else {
                // remember allowedValues
                allowedValuesList = p_tmdProperty.getAllowedValues();
            }
        }
        return allowedValuesList;
    }

    /**
     * Check the <textType> attribute of the TMD properties having the same name.
     *
     * @param p_tmdProperty a TMD property part of the ones having the same name
     * @param p_problematicElements a list containing the TMD properties having the same name for which problems were detected
     * @param p_tmdPropertiesToCheck a list containing the TMD properties having the same name
     * @param p_textTypeDefault the default value of the <textType> attribute
     * @param p_textType the value of the <textType> attribute
     * @return the value of the <textType> attribute
     */
    protected String checkTextType(final SIProperty p_tmdProperty, final List<String> p_problematicElements,
            final List<SIProperty> p_tmdPropertiesToCheck, final String p_textTypeDefault, final String p_textType) {
        String textType = p_textType;
        // The text type "common_property" is treated as the default and is left out of the
        // comparison. A non-default value becomes the reference when none is set yet.
        if (!p_textTypeDefault.equals(p_tmdProperty.getTextType())) {
            if ((textType != null) && (!p_tmdProperty.getTextType().equals(textType))) {
                // the textType attribute value changed for the other
                // properties -> display an error
                if (!p_problematicElements.contains(p_tmdProperty.getId() + "textType")) {
                    p_problematicElements.add(p_tmdProperty.getId() + "textType");

                    StringBuilder message = new StringBuilder();
                    message.append("The value of the <");
                    message.append("textType");
                    message.append("> for the following properties with id-name pairs <");
                    message.append(toStringTMDPropertiesList(p_tmdPropertiesToCheck));
                    message.append(LOG_MSG_POSTFIX);
                    _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "", message.toString());

                    _maxSeverity = Severity.ERROR;
                }

            } else {
                textType = p_tmdProperty.getTextType();
            }
        }
        return textType;
    }

    /**
     * Check the <tableWidget> attribute of the TMD properties having the same name.
     *
     * @param p_tmdProperty a TMD property part of the ones having the same name
     * @param p_problematicElements a list containing the TMD properties having the same name for which problems were detected
     * @param p_tmdPropertiesToCheck a list containing the TMD properties having the same name
     * @param p_tableWidget the value of the <tableWidget> attribute
     * @return the value of the <tableWidget> attribute
     */
    protected EditorTypeID checkTableWidget(final SIProperty p_tmdProperty, final List<SIProperty> p_tmdPropertiesToCheck,
            final List<String> p_problematicElements, EditorTypeID p_tableWidget) {
        EditorTypeID tableWidget = p_tableWidget;
        EditorTypeID propertyTableWidget = _presentationPropertiesService.getTableWidget(p_tmdProperty.getName(),
                p_tmdProperty.getElementType());

        // The data type default editor counts as unset: it is neither compared nor kept as the
        // reference.
        if (!EditorTypeID.DATA_TYPE_DEFAULT_EDITOR.equals(propertyTableWidget)) {
            if ((tableWidget != null) && (!propertyTableWidget.equals(tableWidget))) {
                if (!p_problematicElements.contains(p_tmdProperty.getId() + "tableWidget")) {
                    p_problematicElements.add(p_tmdProperty.getId() + "tableWidget");

                    StringBuilder message = new StringBuilder();
                    message.append("The value of the <");
                    message.append("tableWidget");
                    message.append("> for the following properties with id-name pairs <");
                    message.append(toStringTMDPropertiesList(p_tmdPropertiesToCheck));
                    message.append(LOG_MSG_POSTFIX);
                    _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "", message.toString());

                    _maxSeverity = Severity.ERROR;
                }
            } else {
                // This looks up the same widget as propertyTableWidget a second time, and the
                // result is stored as the new reference.
                tableWidget = _presentationPropertiesService.getTableWidget(p_tmdProperty.getName(), p_tmdProperty.getElementType());
            }
        }

        return tableWidget;
    }

    /**
     * Check the <editorWidget> attribute of the TMD properties having the same name.
     *
     * @param p_tmdProperty a TMD property part of the ones having the same name
     * @param p_problematicElements a list containing the TMD properties having the same name for which problems were detected
     * @param p_tmdPropertiesToCheck a list containing the TMD properties having the same name
     * @param p_editorWidget the value of the <editorWidget> attribute
     * @return the value of the <editorWidget> attribute
     */
    protected EditorTypeID checkEditorWidget(final SIProperty p_tmdProperty, final List<SIProperty> p_tmdPropertiesToCheck,
            final List<String> p_problematicElements, EditorTypeID p_editorWidget) {
        EditorTypeID editorWidget = p_editorWidget;
        EditorTypeID propertyEditorWidget = _presentationPropertiesService.getEditorWidget(p_tmdProperty.getName(),
                p_tmdProperty.getElementType());

        if (!EditorTypeID.DATA_TYPE_DEFAULT_EDITOR.equals(propertyEditorWidget)) {
            if ((editorWidget != null) && (!propertyEditorWidget.equals(editorWidget))) {
                if (!p_problematicElements.contains(p_tmdProperty.getId() + "editorWidget")) {
                    p_problematicElements.add(p_tmdProperty.getId() + "editorWidget");

                    StringBuilder message = new StringBuilder();
                    message.append("The value of the <");
                    message.append("editorWidget");
                    message.append("> for the following properties with id-name pairs <");
                    message.append(toStringTMDPropertiesList(p_tmdPropertiesToCheck));
                    message.append(LOG_MSG_POSTFIX);
                    _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "", message.toString());
                    _maxSeverity = Severity.ERROR;
                }
            } else {
                editorWidget = _presentationPropertiesService.getEditorWidget(p_tmdProperty.getName(), p_tmdProperty.getElementType());
            }
        }

        return editorWidget;
    }

    /**
     * Check the <mode> attribute of the TMD properties having the same name.
     *
     * @param p_tmdProperty a TMD property part of the ones having the same name
     * @param p_problematicElements a list containing the TMD properties having the same name for which problems were detected
     * @param p_tmdPropertiesToCheck a list containing the TMD properties having the same name
     * @param p_mode the value of the <mode> attribute
     * @return the value of the <mode> attribute
     */
    protected SEEditorMode checkEditorMode(final SIProperty p_tmdProperty, final List<SIProperty> p_tmdPropertiesToCheck,
            final List<String> p_problematicElements, final SEEditorMode p_mode) {
        // check the mode. the default SEEditorMode is READ_WRITE
        SEEditorMode mode = p_mode;
        // READ_WRITE is the default mode, so it is neither compared nor kept as the reference.
        if (!SEEditorMode.READ_WRITE.equals(p_tmdProperty.getMode())) {
            if ((mode != null) && (!p_tmdProperty.getMode().equals(mode))) {
                if (!p_problematicElements.contains(p_tmdProperty.getId() + "mode")) {
                    p_problematicElements.add(p_tmdProperty.getId() + "mode");

                    StringBuilder message = new StringBuilder();
                    message.append("The value of the <");
                    message.append("mode");
                    message.append("> for the following properties with id-name pairs <");
                    message.append(toStringTMDPropertiesList(p_tmdPropertiesToCheck));
                    message.append(LOG_MSG_POSTFIX);
                    _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "", message.toString());
                    _maxSeverity = Severity.ERROR;
                }
            } else {
                mode = p_tmdProperty.getMode();
            }
        }

        return mode;
    }

    /**
     * Check the <editorWidth> attribute of the TMD properties having the same name.
     *
     * @param p_tmdProperty a TMD property part of the ones having the same name
     * @param p_problematicElements a list containing the TMD properties having the same name for which problems were detected
     * @param p_tmdPropertiesToCheck a list containing the TMD properties having the same name
     * @param p_propertyUIAttributes a {@link Map} containing the UI attrubutes of the TMD properties
     * @param p_editorWidth the value of the <editorWidth> attribute
     * @return the value of the <editorWidth> attribute
     */
    protected int checkEditorWidth(final SIProperty p_tmdProperty, final List<SIProperty> p_tmdPropertiesToCheck,
            final Map<String, Object> p_propertyUIAttributes, final List<String> p_problematicElements, final int p_editorWidth) {
        int editorWidth = p_editorWidth;
        // Unboxing throws NullPointerException if the attribute map has no "EditorWidth" entry. A
        // width of 0 means unset.
        int propertyEditorWidth = (Integer) p_propertyUIAttributes.get("EditorWidth");
        if (propertyEditorWidth != 0) {
            if ((editorWidth != 0) && (propertyEditorWidth != editorWidth)) {
                if (!p_problematicElements.contains(p_tmdProperty.getId() + "editorWidth")) {
                    p_problematicElements.add(p_tmdProperty.getId() + "editorWidth");
                    // the editorWidth field changed for the other properties ->
                    // display an error
                    StringBuilder message = new StringBuilder();
                    message.append("The value of the <");
                    message.append("editorWidth");
                    message.append("> for the following properties with id-name pairs <");
                    message.append(toStringTMDPropertiesList(p_tmdPropertiesToCheck));
                    message.append(LOG_MSG_POSTFIX);
                    _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "", message.toString());
                    _maxSeverity = Severity.ERROR;
                }

            } else {
                editorWidth = propertyEditorWidth;
            }
        }

        return editorWidth;
    }

    /**
     * Check the <ColumnWidth> attribute of the TMD properties having the same name.
     *
     * @param p_tmdProperty a TMD property part of the ones having the same name
     * @param p_problematicElements a list containing the TMD properties having the same name for which problems were detected
     * @param p_tmdPropertiesToCheck a list containing the TMD properties having the same name
     * @param p_propertyUIAttributes a {@link Map} containing the UI attrubutes of the TMD properties
     * @param p_columnWidth the value of the <ColumnWidth> attribute
     * @return the value of the <ColumnWidth> attribute
     */
    protected int checkColumnWidth(final SIProperty p_tmdProperty, final List<SIProperty> p_tmdPropertiesToCheck,
            final Map<String, Object> p_propertyUIAttributes, final List<String> p_problematicElements, final int p_columnWidth) {
        int columnWidth = p_columnWidth;
        // Unboxing throws NullPointerException if the map has no "ColumnWidth" entry. A width of 0
        // means unset.
        int propertyColumnWidth = (Integer) p_propertyUIAttributes.get("ColumnWidth");
        if (propertyColumnWidth != 0) {
            if ((columnWidth != 0) && (propertyColumnWidth != columnWidth)) {
                if (!p_problematicElements.contains(p_tmdProperty.getId() + "columnWidth")) {
                    p_problematicElements.add(p_tmdProperty.getId() + "columnWidth");
                    // the columnWidth field changed for the other properties ->
                    // display an error
                    StringBuilder message = new StringBuilder();
                    message.append("The value of the <");
                    message.append("columnWidth");
                    message.append("> for the following properties with id-name pairs <");
                    message.append(toStringTMDPropertiesList(p_tmdPropertiesToCheck));
                    message.append(LOG_MSG_POSTFIX);
                    _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "", message.toString());
                    _maxSeverity = Severity.ERROR;
                }
            } else {
                columnWidth = propertyColumnWidth;
            }
        }

        return columnWidth;
    }

    /**
     * Check the <alignment> attribute of the TMD properties having the same name.
     *
     * @param p_tmdProperty a TMD property part of the ones having the same name
     * @param p_problematicElements a list containing the TMD properties having the same name for which problems were detected
     * @param p_tmdPropertiesToCheck a list containing the TMD properties having the same name
     * @param p_propertyUIAttributes a {@link Map} containing the UI attrubutes of the TMD properties
     * @param p_alignment the value of the <alignment> attribute
     * @return the value of the <alignment> attribute
     */
    protected int checkAlignment(final SIProperty p_tmdProperty, final List<SIProperty> p_tmdPropertiesToCheck,
            final Map<String, Object> p_propertyUIAttributes, final List<String> p_problematicElements, final int p_alignment) {
        int alignment = p_alignment;
        // The key is read as "Allignment", spelled as the map provides it; a different spelling
        // would return null and throw while unboxing.
        int propertyAllignment = (Integer) p_propertyUIAttributes.get("Allignment");
        if (propertyAllignment != 0) {
            if ((alignment != 0) && (alignment != propertyAllignment)) {
                if (!p_problematicElements.contains(p_tmdProperty.getId() + "alignment")) {
                    p_problematicElements.add(p_tmdProperty.getId() + "alignment");

                    // the alignment field changed for the other properties
                    // -> display an error
                    StringBuilder message = new StringBuilder();
                    message.append("The value of the <");
                    message.append("alignment");
                    message.append("> for the following properties with id-name pairs <");
                    message.append(toStringTMDPropertiesList(p_tmdPropertiesToCheck));
                    message.append(LOG_MSG_POSTFIX);
                    _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "", message.toString());
                    _maxSeverity = Severity.ERROR;
                }
            } else {
                alignment = propertyAllignment;
            }
        }

        return alignment;
    }

    /**
     * Sorts the TMD properties according to their names.
     *
     * @param p_tmdPropertiesToSort A {@link List} containing the TMD properties to be sorted
     * @return A {@link Map} containing the TMD properties having the same name
     */
    private Map<String, List<SIProperty>> sortTmdProperties(final List<SIProperty> p_tmdPropertiesToSort) {
        // Groups the list by property name. Only groups with more than one entry are compared
        // later. HashMap iteration order decides the order the groups are checked and logged in.
        Map<String, List<SIProperty>> sortedTmdProperties = new HashMap<String, List<SIProperty>>();

        for (SIProperty tmdProperty : p_tmdPropertiesToSort) {
            // add TMD properties having the same name
            if (sortedTmdProperties.containsKey(tmdProperty.getName())) {
                sortedTmdProperties.get(tmdProperty.getName()).add(tmdProperty);
            } else {
                List<SIProperty> tmdPropertyList = new ArrayList<SIProperty>();
                tmdPropertyList.add(tmdProperty);
                sortedTmdProperties.put(tmdProperty.getName(), tmdPropertyList);
            }
        }

        return sortedTmdProperties;
    }

    /**
     * Preprocess the TMD properties for easy access when checking the property attributes
     *
     * @return A {@link Map} containing a list with the TMD properties foe each element type.
    */
    private Map<String, List<SIProperty>> preprocessTmdProperties() {
        // LinkedHashMap keeps element types in first-seen order. Properties with no element type
        // are dropped and never take part in any check.
        Map<String, List<SIProperty>> preprocessedResult = new LinkedHashMap<String, List<SIProperty>>();

        for (SIProperty tmdProperty : _blPropertiesService.getProperties()) {
            if (tmdProperty.getElementType() != null) {
                String propertyElementTypeName = tmdProperty.getElementType().getTypeName();

                // group TMD properties by their element type name
                if (preprocessedResult.containsKey(propertyElementTypeName)) {
                    preprocessedResult.get(propertyElementTypeName).add(tmdProperty);
                } else {
                    List<SIProperty> tmdPropertyList = new ArrayList<SIProperty>();
                    tmdPropertyList.add(tmdProperty);
                    preprocessedResult.put(propertyElementTypeName, tmdPropertyList);
                }
            }
        }

        return preprocessedResult;
    }

    /**
     * Finds from ElementType TMD properties inherited from parent ElementType and Interface.
     *
     * @param p_elementType the element type
     * @param p_preprocessedTmdProperties a {@link Map} containing a list with the TMD properties foe each element type
     * @return the list with properties named there are defined in element and interface as well
     */
    private List<SIProperty> findTmdProperties(final ElementType p_elementType, final Map<String, List<SIProperty>> p_preprocessedTmdProperties) {
        // Walks the extends chain. At the first type that has its own properties, those are added
        // and the walk stops, so that type's interfaces and its ancestors are not visited.
        // Interfaces are collected only for types that have no properties of their own.
        List<SIProperty> tmdPropertiesList = new ArrayList<SIProperty>();
        ElementType iterator = p_elementType;

        // walk up the element type hierarchy
        while (iterator != null) {
            // collect element properties
            if (p_preprocessedTmdProperties.containsKey(iterator.getTypeName())) {
                tmdPropertiesList.addAll(p_preprocessedTmdProperties.get(iterator.getTypeName()));
                break;
            } for (InterfaceType interfaceIterator : iterator.getImplements()) {
                // collect tmd properties from interfaces
                collectTmdPropertyInterfaceTypes(interfaceIterator, tmdPropertiesList, p_preprocessedTmdProperties);
            }

            iterator = iterator.getExtends();
        }

        return tmdPropertiesList;
    }

    /**
     * Finds inherited TMD properties from interface.
     *
     * @param p_interfaceType the interface type
     * @param p_tmdPropertiesList the list with properties named there are defined in element and interface as well
     * @param p_preprocessedTmdProperties a {@link Map} containing a list with the TMD properties foe each element type
     */
    private void collectTmdPropertyInterfaceTypes(final InterfaceType p_interfaceType, final List<SIProperty> p_tmdPropertiesList,
            final Map<String, List<SIProperty>> p_preprocessedTmdProperties) {
        // Interface recursion stops at the first interface that has properties. Only interfaces
        // without properties of their own are searched through their parents. A cycle in interface
        // extends would recurse without end.
        if (p_interfaceType == null) {
            return;
        }

        // go through parent interfaces and find their properties
        if (!p_preprocessedTmdProperties.containsKey(p_interfaceType.getTypeName())) {
            for (InterfaceType parentInterfaceType : p_interfaceType.getExtends()) {
                collectTmdPropertyInterfaceTypes(parentInterfaceType, p_tmdPropertiesList, p_preprocessedTmdProperties);
            }
        } else {
            p_tmdPropertiesList.addAll(p_preprocessedTmdProperties.get(p_interfaceType.getTypeName()));
        }
    }

    /**
     * Make string from the <id-name> information of TMD properties.
     *
     * @param p_tmdPropertiesList the list TMD properties for which the <id-name> pair will be returned
     * @return a string with the <id-name> pair of TMD properties
     */
    private String toStringTMDPropertiesList(final List<SIProperty> p_tmdPropertiesList) {
        StringBuffer result = new StringBuffer();
        for (SIProperty element : p_tmdPropertiesList) {
            result.append(element.getId());
            result.append("-");
            result.append(element.getName());
            result.append("; ");
        }

        // Removes the trailing "; " separator. For ids 1 and 2 named "x", "1-x; 2-x; " becomes
        // "1-x; 2-x". An empty list would make substring(0, -2) throw, but callers pass only
        // groups of two or more.
        return result.substring(0, result.length() - 2);
    }

}
