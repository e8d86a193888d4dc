/*
 * Checks that element types which share a configuration path keep the same display settings. The
 * path is the types' supertypes and the interfaces they implement, even indirectly.
 * preprocessTmdElementTypes first maps each TMD element type to its config-metadata type. For
 * every concrete element type, findTmdElementTypes and collectTmdInterfaceTypes then gather the
 * nearest TMD definitions along that path. When more than one is found, each property is compared
 * against the first value set. Every mismatch is logged once per type and property, and the shared
 * _maxSeverity is raised to ERROR.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.tmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.f20.fu20.services.tmd.bl.bdvchecker.TmdBlCheckerService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.TmdBlElementTypesService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SEElementTypeAutomaticMode;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SEElementTypeDisplayMode;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIChildGroup;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIElementType;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.elementtypes.LabelStrategyID;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.elementtypes.TmdPresentationElementTypesService;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <b>BDV Checker Name:</b> TmdElementTypePathsWithInterfacesChecker<br>
 * <b>BDV Checker Group:</b> TMD Checker<br>
 * <b>BDV Checker Discription:</b> Check that all element types path which implements (even indirectly) the same
 * interface have all defined elements with the same values of the properties "labelReference", "labelPropertyexpression"
 * ,"labelMiddlePropertyexpression", "labelStrategy", "isAutomatic". <br>
 */
@Deprecated
public class TmdElementTypePathsWithInterfacesChecker {

    // Constants
    private static final String PROBLEMATIC_ELEMENTS_MSG_CHILD_GROUP_LIST = "childGroupList";
    /**
     * Property names used both in the log message and as the suffix of the de-duplication keys
     * kept in problematicElements.
     */
    private static final String PROBLEMATIC_ELEMENTS_MSG_PREFERRED_TEMPLATE_TYPES = "preferredTemplateTypes";
    private static final String PROBLEMATIC_ELEMENTS_MSG_TABLE_COLUMNS = "tableColumns";
    /**
     * Closes every mismatch message, giving text like "The value of the property <sortPriority>
     * for the following elements <A;B> must be the same!".
     */
    private static final String BDV_CHECKER_CONSTANTS_POSTFIX = "> must be the same!";

    // Services and Logger
    private final BDVCheckLogger _logger;
    /**
     * Starts as the severity passed in, is overwritten with ERROR by any reported mismatch, and is
     * returned by checkTmdElementTypePathsWithInterfaces; it is not reset between runs.
     */
    private Severity _maxSeverity;
    /**
     * Config metadata supplies the element types being checked and resolves TMD type names to
     * metadata types.
     */
    private final ConfigMetadata _cmd;
    /**
     * The presentation service resolves the label settings (reference, expressions, strategy) of a
     * config-metadata element type.
     */
    private final TmdPresentationElementTypesService _etPresentationService;
    private final TmdBlElementTypesService _etBlService;
    private final TmdBlCheckerService _checkerService;

    // Constructor
    public TmdElementTypePathsWithInterfacesChecker(BDVCheckLogger logger, Severity maxSeverity,
            ConfigMetadata cmd, TmdServices services) {
        _logger = logger;
        _maxSeverity = maxSeverity;
        _cmd = cmd;
        // All three services are fetched once from the TmdServices container here, so later checks
        // don't need the container.
        _etPresentationService = services.getTmdPresentationServices().getTmdPresentationElementTypesService();
        _etBlService = services.getTmdBlService().getTmdBlElementTypesService();
        _checkerService = services.getTmdBlService().getTmdBlCheckerService();
    }

    // Public Check Methods
    public Severity checkTmdElementTypePathsWithInterfaces() {
        // Built once per run so that each element type's path lookup is a map lookup and not a
        // search over all TMD types.
        Map<EOIType, SIElementType> preprocessedTmdElementTypes = preprocessTmdElementTypes();

        // Holds keys of the form type name plus property name, such as "AisAutomatic". It is
        // shared across all element types of the run, so a given TMD type and property is reported
        // at most once even if it sits on several paths.
        List<String> problematicElements = new ArrayList<String>();

        for (ElementType elementType : _cmd.getElementTypes()) {
            // Abstract element types are skipped; their TMD definitions are still compared when
            // they appear on the path of a concrete subtype.
            if (elementType.isAbstract()) {
                continue;
            }
            // Holds the nearest TMD definitions found on this type's supertype and interface path,
            // in the order findTmdElementTypes discovers them.
            List<SIElementType> tmdElementTypesList = findTmdElementTypes(elementType, preprocessedTmdElementTypes);

            // With zero or one definition there is nothing to compare against, so the type is
            // skipped.
            if (tmdElementTypesList.size() > 1) {
                // Reference values for this path only: null, false or 0 means no reference yet.
                // Each check method returns the first value it sees set, and later elements are
                // compared against it.
                String labelReference = null;
                String labelPropertyexpression = null;
                String labelMiddlePropertyexpression = null;
                LabelStrategyID labelStrategy = null;

                // The booleans cannot express "not yet set", so the wasFirst flags mark whether
                // the first element has already supplied the reference value.
                boolean isHiddenInTree = false;
                boolean wasFirstHiddenInTree = false;

                boolean isAutomatic = false;
                boolean wasFirstAutomatic = false;

                SEElementTypeDisplayMode displayInSpecialTab = null;
                int sortPriority = 0;

                List<SIProperty> tableColumnsList = null;
                List<SIChildGroup> childgroupList = null;
                List<String> preferredTemplatesTypesList = null;

                for (SIElementType tmdElemType : tmdElementTypesList) {
                    // The label checks look up the config-metadata element type that has the same
                    // name as the TMD element type, because label settings are read through the
                    // presentation service.
                    ElementType cmdElementType = _cmd.getElementType(tmdElemType.getName());

                    // Each label check returns the reference to carry into the next iteration, so
                    // these assignments are what keep the reference across the loop.
                    labelReference = checkLabelReference(problematicElements, tmdElementTypesList, labelReference,
                            tmdElemType, cmdElementType);

                    labelPropertyexpression = checkLabelPropertyExpression(problematicElements, tmdElementTypesList,
                            labelPropertyexpression, tmdElemType, cmdElementType);

                    labelMiddlePropertyexpression = checkLabelMiddlePropertyExpression(problematicElements,
                            tmdElementTypesList, labelMiddlePropertyexpression, tmdElemType, cmdElementType);

                    labelStrategy = checkLabelStrategy(problematicElements, tmdElementTypesList, labelStrategy,
                            tmdElemType, cmdElementType);

                    // The first element always supplies the reference. Only its value counts as
                    // TRUE or not TRUE; any other automatic mode counts as false.
                    if (wasFirstAutomatic) {
                        if (SEElementTypeAutomaticMode.TRUE.equals(tmdElemType.getAutomatic()) != isAutomatic) {
                            if (!problematicElements
                                    .contains(tmdElemType.getName() + "isAutomatic")) {
                                problematicElements.add(tmdElemType.getName() + "isAutomatic");
                                _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "",
                                        "The value of the property <"
                                                + "isAutomatic"
                                                + "> for the following elements <"
                                                + toStringTMDElementTypeParentsList(tmdElementTypesList)
                                                + BDV_CHECKER_CONSTANTS_POSTFIX);
                                _maxSeverity = Severity.ERROR;
                            }
                        }
                    } else {
                        wasFirstAutomatic = true;
                        isAutomatic = SEElementTypeAutomaticMode.TRUE.equals(tmdElemType.getAutomatic());
                    }

                    // As with isAutomatic, the first element's hidden flag becomes the reference
                    // and later elements are compared with it.
                    if (wasFirstHiddenInTree) {
                        checkHiddenInTree(problematicElements, tmdElementTypesList, isHiddenInTree, tmdElemType);
                    } else {
                        wasFirstHiddenInTree = true;
                        isHiddenInTree = tmdElemType.isHiddenInTree();
                    }

                    // A display mode of FALSE is treated as unset: it neither becomes the
                    // reference nor counts as a mismatch. The values are compared by their
                    // literals.
                    if (SEElementTypeDisplayMode.FALSE != tmdElemType.getDisplayInSpecialTab()) {
                        // While no reference is stored (null), the else branch stores the current
                        // mode. An element whose mode matches the reference also takes that branch
                        // and re-stores the same literal.
                        if (displayInSpecialTab != null && displayInSpecialTab != SEElementTypeDisplayMode.FALSE
                                && !tmdElemType.getDisplayInSpecialTab().getLiteral()
                                        .equals(displayInSpecialTab.getLiteral())) {
                            if (!problematicElements
                                    .contains(tmdElemType.getName() + "displayInSpecialTab")) {
                                problematicElements.add(tmdElemType.getName() + "displayInSpecialTab");
                                _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "",
                                        "The value of the property <" + "displayInSpecialTab"
                                                + "> for the following elements <"
                                                + toStringTMDElementTypeParentsList(tmdElementTypesList)
                                                + BDV_CHECKER_CONSTANTS_POSTFIX);
                                _maxSeverity = Severity.ERROR;
                            }
                        } else {
                            displayInSpecialTab = tmdElemType.getDisplayInSpecialTab();
                        }
                    }

                    // Zero is treated as unset. For example, priorities 0, 5, 7 along a path leave
                    // 0 skipped, store 5 as the reference and report 7.
                    sortPriority = checkSortPriority(problematicElements, tmdElementTypesList, sortPriority,
                            tmdElemType);

                    // Table columns are fetched by type name from the checker service, not read
                    // from the element type itself. Null and empty lists are ignored, so they
                    // never cause a mismatch.
                    List<SIProperty> tableColumns = _checkerService.getTableColumns(tmdElemType.getName());

                    if (tableColumns != null && !tableColumns.isEmpty()) {
                        checkTableColumns(problematicElements, tmdElementTypesList, tableColumnsList, tmdElemType,
                                tableColumns);
                        // remember the first non-empty table columns as reference for the following types
                        if (tableColumnsList == null || tableColumnsList.isEmpty()) {
                            tableColumnsList = tableColumns;
                        }
                    }

                    // Child groups and preferred template types follow the same pattern: the first
                    // non-empty list becomes the reference and later non-empty lists must match
                    // it.
                    childgroupList = checkChildGroupList(problematicElements, tmdElementTypesList, childgroupList,
                            tmdElemType);

                    preferredTemplatesTypesList = checkPreferredTemplatesList(problematicElements,
                            tmdElementTypesList, preferredTemplatesTypesList, tmdElemType);
                }
            }
        }
        // Returns ERROR if any mismatch was logged during this or an earlier run on this instance,
        // otherwise the severity given to the constructor.
        return _maxSeverity;
    }

    /**
     * Compares one type's table columns against the reference list by size and by column ids. A
     * different size, or any column whose id is not in the reference, logs one error for the type.
     * If the reference is still null or empty, nothing is compared.
     */
    protected void checkTableColumns(List<String> problematicElements, List<SIElementType> tmdElementTypesList,
            List<SIProperty> tableColumnsList, SIElementType tmdElemType, List<SIProperty> tableColumns) {
        if (tableColumnsList == null || tableColumnsList.isEmpty()) {
            tableColumnsList = tableColumns;
            return;
        }

        // With equal sizes, order does not matter: reference columns with ids 1,2 and current
        // columns with ids 2,1 pass.
        if (tableColumnsList.size() == tableColumns.size()) {
            for (SIProperty parentTableColumn : tableColumns) {
                boolean foundTableColumn = false;
                for (SIProperty tableColumn : tableColumnsList) {
                    // The ids are compared with ==, matching each current column against any
                    // reference column.
                    if (parentTableColumn.getId() == tableColumn.getId()) {
                        foundTableColumn = true;
                        break;
                    }
                }
                // Each missing id reaches this branch, but the problematicElements key lets only
                // the first one log.
                if (!foundTableColumn) {
                    if (!problematicElements.contains(tmdElemType.getName() + PROBLEMATIC_ELEMENTS_MSG_TABLE_COLUMNS)) {
                        problematicElements.add(tmdElemType.getName() + PROBLEMATIC_ELEMENTS_MSG_TABLE_COLUMNS);
                        _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "",
                                "The value of the property <" + PROBLEMATIC_ELEMENTS_MSG_TABLE_COLUMNS
                                        + "> for the following elements <"
                                        + toStringTMDElementTypeParentsList(tmdElementTypesList)
                                        + BDV_CHECKER_CONSTANTS_POSTFIX);
                        _maxSeverity = Severity.ERROR;
                    }
                }
            }
        } else {
            // Different column counts are always a mismatch, without comparing ids.
            if (!problematicElements.contains(tmdElemType.getName() + PROBLEMATIC_ELEMENTS_MSG_TABLE_COLUMNS)) {
                problematicElements.add(tmdElemType.getName() + PROBLEMATIC_ELEMENTS_MSG_TABLE_COLUMNS);
                _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "",
                        "The value of the property <" + PROBLEMATIC_ELEMENTS_MSG_TABLE_COLUMNS
                                + "> for the following elements <"
                                + toStringTMDElementTypeParentsList(tmdElementTypesList)
                                + BDV_CHECKER_CONSTANTS_POSTFIX);
                _maxSeverity = Severity.ERROR;
            }
        }
    }

    /**
     * Returns the reference list to carry forward: the current type's list when no non-empty
     * reference exists yet, otherwise the unchanged reference. It logs an error when a non-empty
     * list differs from the reference in size or holds a name not found in it.
     */
    private List<String> checkPreferredTemplatesList(List<String> problematicElements,
            List<SIElementType> tmdElementTypesList, List<String> preferredTemplatesTypesList,
            SIElementType tmdElemType) {
        List<String> resultList = preferredTemplatesTypesList;
        // A missing or empty preferred-templates list is treated as unset and is neither compared
        // nor stored.
        if (tmdElemType.getPreferredTemplatesTypesList() != null
                && !tmdElemType.getPreferredTemplatesTypesList().getElementTypes().isEmpty()) {
            if (preferredTemplatesTypesList == null || preferredTemplatesTypesList.isEmpty()) {
                resultList = tmdElemType.getPreferredTemplatesTypesList().getElementTypes();
            } else {
                // Names are matched by equals and order is ignored: a reference of [A, B] accepts
                // [B, A], while [A] against [A, B] fails on size.
                if (preferredTemplatesTypesList.size() == tmdElemType.getPreferredTemplatesTypesList()
                        .getElementTypes().size()) {
                    for (String parentElementType : tmdElemType.getPreferredTemplatesTypesList().getElementTypes()) {
                        boolean elementTypeFound = false;
                        for (String preferredTemplateTypeName : preferredTemplatesTypesList) {
                            if (parentElementType.equals(preferredTemplateTypeName)) {
                                elementTypeFound = true;
                                break;
                            }
                        }
                        if (!elementTypeFound) {
                            if (!problematicElements
                                    .contains(tmdElemType.getName() + PROBLEMATIC_ELEMENTS_MSG_PREFERRED_TEMPLATE_TYPES)) {

                                problematicElements
                                        .add(tmdElemType.getName() + PROBLEMATIC_ELEMENTS_MSG_PREFERRED_TEMPLATE_TYPES);
                                _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "",
                                        "The value of the property <" + PROBLEMATIC_ELEMENTS_MSG_PREFERRED_TEMPLATE_TYPES
                                                + "> for the following elements <"
                                                + toStringTMDElementTypeParentsList(tmdElementTypesList)
                                                + BDV_CHECKER_CONSTANTS_POSTFIX);
                                _maxSeverity = Severity.ERROR;
                            }
                        }
                    }
                } else {
                    if (!problematicElements
                            .contains(tmdElemType.getName() + PROBLEMATIC_ELEMENTS_MSG_PREFERRED_TEMPLATE_TYPES)) {

                        problematicElements
                                .add(tmdElemType.getName() + PROBLEMATIC_ELEMENTS_MSG_PREFERRED_TEMPLATE_TYPES);
                        _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "",
                                "The value of the property <" + PROBLEMATIC_ELEMENTS_MSG_PREFERRED_TEMPLATE_TYPES
                                        + "> for the following elements <"
                                        + toStringTMDElementTypeParentsList(tmdElementTypesList)
                                        + BDV_CHECKER_CONSTANTS_POSTFIX);
                        _maxSeverity = Severity.ERROR;
                    }
                }
            }
        }
        return resultList;
    }

    /**
     * Child groups follow the same rules as preferred templates. Two groups match only when the
     * name, the mode literal, the display-mode literal and the sort priority are all equal. The
     * method returns the first non-empty list seen as the reference.
     */
    private List<SIChildGroup> checkChildGroupList(List<String> problematicElements,
            List<SIElementType> tmdElementTypesList, List<SIChildGroup> childgroupList, SIElementType tmdElemType) {
        List<SIChildGroup> resultList = childgroupList;
        if (tmdElemType.getChildGroupList() != null && !tmdElemType.getChildGroupList().getChildGroups().isEmpty()) {
            if (childgroupList == null || childgroupList.isEmpty()) {
                resultList = tmdElemType.getChildGroupList().getChildGroups();
            } else {
                // Each child group of the current type must have a matching group in the reference
                // list of the same size; the order of the groups is not compared.
                if (childgroupList.size() == tmdElemType.getChildGroupList().getChildGroups().size()) {
                    for (SIChildGroup parentChildgroup : tmdElemType.getChildGroupList().getChildGroups()) {
                        boolean childgroupFound = false;
                        for (SIChildGroup childgroup : childgroupList) {
                            // Mode and display mode are compared through their literals, so the
                            // two sides must return non-null values for those, and the name must
                            // be non-null, or this line throws.
                            if (parentChildgroup.getName().equals(childgroup.getName())
                                    && parentChildgroup.getMode().getLiteral().equals(childgroup.getMode().getLiteral())
                                    && parentChildgroup.getDisplayMode().getLiteral()
                                            .equals(childgroup.getDisplayMode().getLiteral())
                                    && parentChildgroup.getSortPriority() == childgroup.getSortPriority()) {
                                childgroupFound = true;
                                break;
                            }
                        }
                        if (!childgroupFound) {
                            if (!problematicElements
                                    .contains(tmdElemType.getName() + PROBLEMATIC_ELEMENTS_MSG_CHILD_GROUP_LIST)) {

                                problematicElements.add(tmdElemType.getName() + PROBLEMATIC_ELEMENTS_MSG_CHILD_GROUP_LIST);
                                _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "",
                                        "The value of the property <" + PROBLEMATIC_ELEMENTS_MSG_CHILD_GROUP_LIST
                                                + "> for the following elements <"
                                                + toStringTMDElementTypeParentsList(tmdElementTypesList)
                                                + BDV_CHECKER_CONSTANTS_POSTFIX);
                                _maxSeverity = Severity.ERROR;
                            }
                        }
                    }
                } else {
                    if (!problematicElements.contains(tmdElemType.getName() + PROBLEMATIC_ELEMENTS_MSG_CHILD_GROUP_LIST)) {

                        problematicElements.add(tmdElemType.getName() + PROBLEMATIC_ELEMENTS_MSG_CHILD_GROUP_LIST);
                        _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "",
                                "The value of the property <" + PROBLEMATIC_ELEMENTS_MSG_CHILD_GROUP_LIST
                                        + "> for the following elements <"
                                        + toStringTMDElementTypeParentsList(tmdElementTypesList)
                                        + BDV_CHECKER_CONSTANTS_POSTFIX);
                        _maxSeverity = Severity.ERROR;
                    }
                }
            }
        }
        return resultList;
    }

    /**
     * Returns the reference priority for the rest of the path: zero while no element has a
     * non-zero priority, then the first non-zero one. A current priority of zero never causes a
     * report.
     */
    private int checkSortPriority(List<String> problematicElements, List<SIElementType> tmdElementTypesList,
            int sortPriority, SIElementType tmdElemType) {
        int resultPriority = sortPriority;
        if (tmdElemType.getSortPriority() != 0) {
            // When the reference is still 0, or the value equals it, the else branch stores the
            // current value. Only a second, differing non-zero value is reported.
            if (sortPriority != 0 && tmdElemType.getSortPriority() != sortPriority) {
                if (!problematicElements.contains(tmdElemType.getName() + "sortPriority")) {
                    problematicElements.add(tmdElemType.getName() + "sortPriority");
                    _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "",
                            "The value of the property <" + "sortPriority"
                                    + "> for the following elements <"
                                    + toStringTMDElementTypeParentsList(tmdElementTypesList)
                                    + BDV_CHECKER_CONSTANTS_POSTFIX);
                    _maxSeverity = Severity.ERROR;
                }
            } else {
                resultPriority = tmdElemType.getSortPriority();
            }
        }
        return resultPriority;
    }

    /**
     * Only compares; the caller has already stored the first element's flag as the reference, so
     * every later element is checked against it.
     */
    private void checkHiddenInTree(List<String> problematicElements, List<SIElementType> tmdElementTypesList,
            boolean isHiddenInTree, SIElementType tmdElemType) {
        if (tmdElemType.isHiddenInTree() != isHiddenInTree) {
            if (!problematicElements.contains(tmdElemType.getName() + "isHiddenInTree")) {
                problematicElements.add(tmdElemType.getName() + "isHiddenInTree");
                _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "",
                        "The value of the property <" + "isHiddenInTree"
                                + "> for the following elements <"
                                + toStringTMDElementTypeParentsList(tmdElementTypesList)
                                + BDV_CHECKER_CONSTANTS_POSTFIX);
                _maxSeverity = Severity.ERROR;
            }
        }
    }

    /**
     * Treats OWN like an unset value: an element whose strategy is OWN is neither compared nor
     * stored. The first non-OWN strategy becomes the reference, and later non-OWN strategies must
     * equal it. The strategy is looked up again through the presentation service for each use.
     */
    private LabelStrategyID checkLabelStrategy(List<String> problematicElements,
            List<SIElementType> tmdElementTypesList, LabelStrategyID labelStrategy, SIElementType tmdElemType,
            ElementType cmdElementType) {
        LabelStrategyID resultStrategy = labelStrategy;
        if (LabelStrategyID.OWN != _etPresentationService.getLabelStrategyId(cmdElementType)) {
            if (labelStrategy != null && labelStrategy != LabelStrategyID.OWN
                    && !_etPresentationService.getLabelStrategyId(cmdElementType).equals(labelStrategy)) {
                if (!problematicElements.contains(tmdElemType.getName() + "labelStrategy")) {
                    problematicElements.add(tmdElemType.getName() + "labelStrategy");
                    _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "",
                            "The value of the property <" + "labelStrategy"
                                    + "> for the following elements <"
                                    + toStringTMDElementTypeParentsList(tmdElementTypesList)
                                    + BDV_CHECKER_CONSTANTS_POSTFIX);
                    _maxSeverity = Severity.ERROR;
                }
            } else {
                resultStrategy = _etPresentationService.getLabelStrategyId(cmdElementType);
            }
        }
        return resultStrategy;
    }

    /**
     * A null middle expression from the presentation service counts as unset. The first non-null
     * expression becomes the reference, and later non-null expressions must be equal by equals.
     */
    private String checkLabelMiddlePropertyExpression(List<String> problematicElements,
            List<SIElementType> tmdElementTypesList, String labelMiddlePropertyexpression, SIElementType tmdElemType,
            ElementType cmdElementType) {
        String resultExpression = labelMiddlePropertyexpression;
        if (_etPresentationService.getLabelMiddlePropertyExpression(cmdElementType) != null) {
            if (labelMiddlePropertyexpression != null && !_etPresentationService
                    .getLabelMiddlePropertyExpression(cmdElementType).equals(labelMiddlePropertyexpression)) {
                if (!problematicElements.contains(
                        tmdElemType.getName() + "labelMiddlePropertyexpression")) {
                    problematicElements.add(tmdElemType.getName() + "labelMiddlePropertyexpression");
                    _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "",
                            "The value of the property <" + "labelMiddlePropertyexpression"
                                    + "> for the following elements <"
                                    + toStringTMDElementTypeParentsList(tmdElementTypesList)
                                    + BDV_CHECKER_CONSTANTS_POSTFIX);
                    _maxSeverity = Severity.ERROR;
                }
            } else {
                resultExpression = _etPresentationService.getLabelMiddlePropertyExpression(cmdElementType);
            }
        }
        return resultExpression;
    }

    /**
     * Same scheme as the middle expression: null is skipped, the first non-null expression is the
     * reference, and later ones must equal it.
     */
    private String checkLabelPropertyExpression(List<String> problematicElements,
            List<SIElementType> tmdElementTypesList, String labelPropertyexpression, SIElementType tmdElemType,
            ElementType cmdElementType) {
        String resultExpression = labelPropertyexpression;
        if (_etPresentationService.getLabelPropertyExpression(cmdElementType) != null) {
            if (labelPropertyexpression != null && !_etPresentationService.getLabelPropertyExpression(cmdElementType)
                    .equals(labelPropertyexpression)) {
                if (!problematicElements.contains(tmdElemType.getName() + "labelPropertyexpression")) {
                    problematicElements.add(tmdElemType.getName() + "labelPropertyexpression");
                    _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "",
                            "The value of the property <" + "labelPropertyexpression"
                                    + "> for the following elements <"
                                    + toStringTMDElementTypeParentsList(tmdElementTypesList)
                                    + BDV_CHECKER_CONSTANTS_POSTFIX);
                    _maxSeverity = Severity.ERROR;
                }
            } else {
                resultExpression = _etPresentationService.getLabelPropertyExpression(cmdElementType);
            }
        }
        return resultExpression;
    }

    /**
     * The label reference is compared the same way: null from the presentation service is skipped,
     * and the first non-null value is carried forward as the reference for later elements.
     */
    private String checkLabelReference(List<String> problematicElements, List<SIElementType> tmdElementTypesList,
            String labelReference, SIElementType tmdElemType, ElementType cmdElementType) {
        String resultReference = labelReference;
        if (_etPresentationService.getLabelReference(cmdElementType) != null) {
            if (labelReference != null
                    && !_etPresentationService.getLabelReference(cmdElementType).equals(labelReference)) {
                if (!problematicElements.contains(tmdElemType.getName() + "labelReference")) {
                    problematicElements.add(tmdElemType.getName() + "labelReference");
                    _logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "",
                            "The value of the property <" + "labelReference"
                                    + "> for the following elements <"
                                    + toStringTMDElementTypeParentsList(tmdElementTypesList)
                                    + BDV_CHECKER_CONSTANTS_POSTFIX);
                    _maxSeverity = Severity.ERROR;
                }
            } else {
                resultReference = _etPresentationService.getLabelReference(cmdElementType);
            }
        }
        return resultReference;
    }

    /**
     * Keeps only TMD element types whose name resolves to an EOIType in the config metadata;
     * others never appear on any path. The LinkedHashMap keeps the service's order, and a second
     * TMD type resolving to the same EOIType replaces the first.
     */
    private Map<EOIType, SIElementType> preprocessTmdElementTypes() {
        Map<EOIType, SIElementType> preprocessedResult = new LinkedHashMap<EOIType, SIElementType>();
        for (SIElementType tmdElementType : _etBlService.getElementTypes()) {
            EOIType eoiType = _cmd.getConfigMetadata().getEOIType(tmdElementType.getName());
            if (eoiType != null) {
                preprocessedResult.put(eoiType, tmdElementType);
            }
        }
        return preprocessedResult;
    }

    /**
     * Walks the extends chain upward from the given type. The walk stops at the first type that
     * has its own TMD definition and adds that definition. Every type passed before it contributes
     * the nearest TMD-defined interfaces it implements. For example, C extends B, B has a
     * definition, and C implements I, which extends J with a definition: the result is [J, B].
     */
    private List<SIElementType> findTmdElementTypes(ElementType elementType,
            Map<EOIType, SIElementType> preprocessedTmdElementTypes) {
        List<SIElementType> tmdEoiTypes = new ArrayList<SIElementType>();

        ElementType iterator = elementType;
        while (iterator != null) {
            // Stopping here means definitions of types further up the chain, and the interfaces
            // those types implement, are not collected.
            if (preprocessedTmdElementTypes.containsKey(iterator)) {
                tmdEoiTypes.add(preprocessedTmdElementTypes.get(iterator));
                break;
            } else {
                // collect Interfaces
                for (InterfaceType interfaceIterator : iterator.getImplements()) {
                    collectTmdInterfaceTypes(interfaceIterator, tmdEoiTypes, preprocessedTmdElementTypes);
                }
            }
            // Reaching a type with no supertype (null) ends the loop, so a path without any TMD
            // definition yields an empty list.
            iterator = iterator.getExtends();
        }
        return tmdEoiTypes;
    }

    /**
     * Depth-first search through an interface and its super-interfaces. Each branch stops at the
     * first interface that has a TMD definition, so only the nearest definition on each branch is
     * added. An interface reached through several branches is added once for each branch.
     */
    private void collectTmdInterfaceTypes(InterfaceType interfaceType, List<SIElementType> tmdEoiTypes,
            Map<EOIType, SIElementType> preprocessedTmdElementTypes) {
        // Guards against null entries returned from the implements or extends lists.
        if (interfaceType == null) {
            return;
        }

        if (!preprocessedTmdElementTypes.containsKey(interfaceType)) {
            for (InterfaceType parentInterfaceType : interfaceType.getExtends()) {
                collectTmdInterfaceTypes(parentInterfaceType, tmdEoiTypes, preprocessedTmdElementTypes);
            }
        } else {
            tmdEoiTypes.add(preprocessedTmdElementTypes.get(interfaceType));
        }
    }

    /**
     * Joins the names with ";" and cuts the trailing separator, so [A, B] becomes "A;B". An empty
     * list would make substring(0, -1) throw. Within this class, the only callers run inside the
     * branch for paths with more than one element.
     */
    private String toStringTMDElementTypeParentsList(List<SIElementType> tmdElementTypeParentsList) {
        StringBuffer result = new StringBuffer();

        for (SIElementType element : tmdElementTypeParentsList) {
            result.append(element.getName());
            result.append(";");
        }
        return result.substring(0, result.length() - 1);
    }
}
