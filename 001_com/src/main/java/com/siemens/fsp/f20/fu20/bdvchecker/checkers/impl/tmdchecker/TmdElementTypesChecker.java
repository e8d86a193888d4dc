/*
 * Validates the tool metadata's element types against the configuration metadata (CMD) and the
 * element templates of a BDV, logging each problem through a BDVCheckLogger and tracking the worst
 * severity seen. The entry method fetches the TMD element types once and builds a template-id
 * index from the BDV. It then runs one pass over the non-abstract CMD types, followed by four
 * checks for each TMD element type. All checks share _maxSeverity: ERROR is assigned outright,
 * WARNING only if the value is not already ERROR, and INFO only if it is neither ERROR nor
 * WARNING, so a later milder finding never replaces an earlier harsher one. Nothing resets that
 * field, so calling the entry method again starts from whatever the previous call left.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.tmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.interfaces.BDVCheckerConstants;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.TmdBlElementTypesService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.ChildGroupList;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.ElementTypesFromCMDList;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIChildGroup;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIElementType;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.elementtypes.TmdPresentationElementTypesService;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class TmdElementTypesChecker {
    /**
     * Prefix shared by both log messages of the non-abstract check; the element type name and the
     * closing text are appended to it.
     */
    private static final String LOG_MSG_IN_THE_TOOL_METADATA_FOUND_A_ELEMENT_TYPE_NAME = "In the tool metadata found a ElementType, name = <";
    private final BDVCheckLogger _logger;
    /**
     * Running worst severity: seeded from the constructor argument, raised by the checks and
     * returned by checkTmdElementTypes. It is not final because every check may overwrite it.
     */
    private Severity _maxSeverity;

    private final ConfigMetadata _cmd;
    private final BDV _bdv;
    private TmdBlElementTypesService _blETService = null;
    private final TmdPresentationElementTypesService _presentationETService;

    /**
     * Metadata version threshold for the non-abstract check; a BDV whose metadata version equals
     * this value takes the ERROR branch there.
     */
    private static final Version SUPPORT_BDV_VERSION = new Version (70, 0, 0);

    /**
     * Both TMD services are fetched up front. Element types come through the business-logic
     * service and label expressions through the presentation service.
     */
    public TmdElementTypesChecker(final BDVCheckLogger p_logger, final Severity p_maxSeverity, final BDV p_bdv, final ConfigMetadata p_cmd, final TmdServices p_tmdServices) {
        this._logger = p_logger;
        this._maxSeverity = p_maxSeverity;
        this._bdv = p_bdv;
        this._cmd = p_cmd;

        this._blETService = p_tmdServices.getTmdBlService().getTmdBlElementTypesService();
        this._presentationETService = p_tmdServices.getTmdPresentationServices().getTmdPresentationElementTypesService();
    }

    /**
     * Returns the worst severity after all checks, including the value the checker started with.
     * The per-type checks run in a fixed order for each type, but none of them reads another's
     * result.
     */
    public Severity checkTmdElementTypes() {
        final Set<SIElementType> elementTypesName = this._blETService.getElementTypes();

        // An empty TMD type set is reported as a single ERROR, and no other check runs.
        if (!elementTypesName.isEmpty()) {
            // The template index is built once here and reused for every element type, so the BDV
            // templates are not rescanned per type.
            final Map<String, Set<ConfigElement>> bdvIdElementTemplateMap = this.initializeBdvIdElementTemplateMap();

            // Runs once rather than per TMD type, because it walks the CMD element types and looks
            // each one up in the TMD.
            this.checkTmdNonAbstractElementTypes();
            for (final SIElementType et : elementTypesName) {
                this.checkTmdElementTypeConsistency(et);
                this.checkTmdElementNameExistInCmd(et.getName());
                this.checkTmdElementTemplatesIdExistsInBDV(bdvIdElementTemplateMap, et);
                this.checkTmdElementTemplateTypes(et);
            }
        } else {
            // The problem item names only the tool metadata file because no CMD data is involved
            // in this finding.
            this._logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "meta_tooldata.xml", "tmdRoot.getElementTypeList().getElementTypes() is empty");

            this._maxSeverity = Severity.ERROR;
        }

        return this._maxSeverity;
    }

    /**
     * Checks the tool metadata but only for the non abstract elements from the configuration metadata. <br>
     * Every non abstract element type of the configuration metadata which has no element type in the Tool Metadata is reported.<br>
     * Depending on the metadata version of the BDV, the problem is reported as an info or as an error.
     */
    private void checkTmdNonAbstractElementTypes() {
        // Walks from the CMD side, the reverse of the per-type checks, so CMD types that lack a
        // TMD entry are caught; abstract types are skipped.
        for (final ElementType elemType : this._cmd.getElementTypes()) {
            if (!elemType.isAbstract()) {
                // A null result means the TMD has no entry for this CMD type; only that case is
                // reported.
                final SIElementType siElementType = this._blETService.getSIElementType(elemType);

                final StringBuffer bdvItem = new StringBuffer();

                if (siElementType == null) {
                    final Version version = this._bdv.getBDVInfo().getMetadataVersion();
                    // The INFO branch runs only when SUPPORT_BDV_VERSION is neither greater than
                    // nor equal to the metadata version; every other version goes to ERROR. For
                    // example, a metadata version of 70.0.0 makes equals true, so the condition
                    // fails and the ERROR branch is taken.
                    if (!TmdElementTypesChecker.SUPPORT_BDV_VERSION.isGreaterThan(version) && !TmdElementTypesChecker.SUPPORT_BDV_VERSION.equals(version)) {
                        bdvItem.append("meta_tooldata.xml").append(BDVCheckerConstants.BDV_ITEM_SEPARATOR).append("meta_systemdata.xml");
                        this._logger.log(Severity.INFO.toString(),
                                BDVCheckers.TMD_CHECKER.getID(),
                                bdvItem.toString(),
                                new StringBuilder(TmdElementTypesChecker.LOG_MSG_IN_THE_TOOL_METADATA_FOUND_A_ELEMENT_TYPE_NAME).append(elemType.getTypeName()).append(
                                        "> with a null siElementType and which BDV's version is less then 70.").toString());

                        // INFO must not replace an ERROR or WARNING already recorded by an earlier
                        // finding.
                        if (!Severity.ERROR.equals(this._maxSeverity) && !Severity.WARNING.equals(this._maxSeverity)) {
                            this._maxSeverity = Severity.INFO;
                        }
                    } else {
                        bdvItem.append("meta_tooldata.xml").append(BDVCheckerConstants.BDV_ITEM_SEPARATOR).append("meta_systemdata.xml");
                        this._logger.log(Severity.ERROR.toString(),
                                BDVCheckers.TMD_CHECKER.getID(),
                                bdvItem.toString(),
                                new StringBuilder(TmdElementTypesChecker.LOG_MSG_IN_THE_TOOL_METADATA_FOUND_A_ELEMENT_TYPE_NAME).append(elemType.getTypeName()).append(
                                        "> with a null siElementType and which BDV's version is greater then 70 including.").toString());

                        // ERROR is assigned without a guard, as in every ERROR branch of this
                        // class.
                        this._maxSeverity = Severity.ERROR;
                    }
                }
            }
        }
    }

    /**
     * Checks one TMD type in three steps. First, it checks that the type exists in the CMD and
     * that its label reference resolves there. Second, it checks that its child groups have unique
     * names and valid types. Third, it checks that a type with a preconfigured template is a panel
     * type. Problems are logged and raise _maxSeverity; nothing is returned.
     */
    private void checkTmdElementTypeConsistency(final SIElementType et) {
        final String elementTypeName = et.getName();

        final ElementType eomEt = this._cmd.getElementType(elementTypeName);

        // Check the element type and its label reference:
        if (eomEt == null) {
            final StringBuffer bdvItem = new StringBuffer();
            bdvItem.append("meta_tooldata.xml").append(BDVCheckerConstants.BDV_ITEM_SEPARATOR).append("meta_systemdata.xml");
            this._logger.log(Severity.WARNING.toString(),
                    BDVCheckers.TMD_CHECKER.getID(),
                    bdvItem.toString(),
                    new StringBuilder("In the tool metadata found an invalid tmdElementType, name = <").append(elementTypeName).append(
                            ">. To correct this error you should check both the tool metadata and the configuration metadata and find out where the error is, sorry it isn't possible to log a more accurate solution.")
                            .toString());
            // A WARNING leaves an existing ERROR in place.
            if (!Severity.ERROR.equals(this._maxSeverity)) {
                this._maxSeverity = Severity.WARNING;
            }
        } else {
            // A null label reference means there is nothing to resolve, so no warning is raised.
            final String labelReference = this._presentationETService.getLabelReference(eomEt);
            if (labelReference != null) {
                final List<StringBuffer> availableReferences = new ArrayList<StringBuffer>();
                // findFeature searches eomEt for a Reference feature with the label reference's
                // name. The list passed in is printed as validRefs in the warning below, so
                // whatever candidates that call collects into it appear in the message.
                final Reference ref = (Reference) TmdCheckUtils.findFeature(Reference.class, eomEt, labelReference, availableReferences, this._logger);
                if (ref == null) {
                    final StringBuffer bdvItem = new StringBuffer();
                    bdvItem.append("meta_tooldata.xml").append(BDVCheckerConstants.BDV_ITEM_SEPARATOR).append("meta_systemdata.xml");
                    this._logger.log(Severity.WARNING.toString(),
                            BDVCheckers.TMD_CHECKER.getID(),
                            bdvItem.toString(),
                            new StringBuilder("In the tool metadata found an invalid labelReference, name = <").append(elementTypeName).append(">, labelReference = <").append(labelReference).append(
                                    ">, validRefs = <").append(availableReferences).append(">. That reference is invalid because not found in the configuration metadata.")
                                    .append(" To correct this error you should check both the tool metadata and the configuration metadata and find out where the error is, sorry it isn't possible to log a more accurate solution.")
                                    .toString());
                    if (!Severity.ERROR.equals(this._maxSeverity)) {
                        this._maxSeverity = Severity.WARNING;
                    }
                }
            }
        }
        // These child-group checks sit outside the CMD lookup branch, so they run even when eomEt
        // is null.
        final ChildGroupList childGroupList = et.getChildGroupList();
        if (childGroupList != null) {
            this.checkTmdUniqueChildGroupName(childGroupList);
            this.checkTmdChildGroupIsValid(childGroupList, elementTypeName);

            for (final SIChildGroup tmdChildGroup : childGroupList.getChildGroups()) {
                // Each child group is also checked as a feature through TmdCheckUtils, using the
                // CMD type and the BDV.
                TmdCheckUtils.checkTmdFeature(tmdChildGroup, eomEt, this._logger, this._bdv);
            }
        }

        /* Check correctness of panel types */
        final Collection<String> allowedPanelTypesList = this.getPanelTypes();
        // if the element type that needs to be checked for panel type correctness has not a preconfig template, that's OK.
        if ((et.getPreconfiguredTemplate() != null) && !allowedPanelTypesList.contains(elementTypeName)) {
            // a panel element type has been found with an invalid panel type.
            final StringBuffer bdvItem = new StringBuffer();
            bdvItem.append("meta_tooldata.xml").append(BDVCheckerConstants.BDV_ITEM_SEPARATOR).append("meta_systemdata.xml");
            this._logger.log(Severity.ERROR.toString(),
                    BDVCheckers.TMD_CHECKER.getID(),
                    bdvItem.toString(),
                    new StringBuilder("In the tool metadata found a ElementType, name = <").append(elementTypeName).append("> which is not allowed as element panel type").toString());
            this._maxSeverity = Severity.ERROR;
        }
    }

    /**
     * Check if the TmdChildGroup names are unique.<br>
     * If not, logs an error.<br>
     *
     * @param p_child_group_list List of TmdChildGroups to check for duplicate name
     */
    private void checkTmdUniqueChildGroupName(final ChildGroupList p_child_group_list) {
        // Groups child groups by name. A HashMap accepts a null key, so child groups without a
        // name are grouped together too.
        final Map<String, List<SIChildGroup>> map = new HashMap<String, List<SIChildGroup>>();
        String childGroupName = null;
        List<SIChildGroup> childGroups = null;
        for (final SIChildGroup siChildGroup : p_child_group_list.getChildGroups()) {
            childGroupName = siChildGroup.getName();

            if (map.containsKey(childGroupName)) {
                childGroups = map.get(childGroupName);
            } else {
                childGroups = new ArrayList<SIChildGroup>();
                map.put(childGroupName, childGroups);
            }

            childGroups.add(siChildGroup);
        }

        String key;
        final Set<Entry<String, List<SIChildGroup>>> entryList = map.entrySet();
        final Iterator<Entry<String, List<SIChildGroup>>> it = entryList.iterator();
        Map.Entry<String, List<SIChildGroup>> entry;
        // Only names shared by more than one group are reported, with one ERROR per name. For
        // example, groups (1, A), (2, B) and (3, A) give A -> [1, 3] and B -> [2], so one error
        // lists <1-A> <3-A>. Reports follow HashMap order, not list order.
        while (it.hasNext()) {
            entry = it.next();
            if (entry.getValue().size() > 1) {
                key = entry.getKey();
                final StringBuffer message = new StringBuffer();
                message.append(new StringBuilder("The name for <").append(key).append(">, is not unique in the Tool Metadata. Here follows the concerned TmdChildGroups:").toString());
                for (final SIChildGroup siChildGroup : map.get(key)) {
                    message.append(new StringBuilder("<").append(siChildGroup.getId()).append("-").append(siChildGroup.getName()).append("> ").toString());
                }
                message.append(".To correct this error you should delete all the duplicates.");
                this._logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "meta_tooldata.xml", message.toString());
                this._maxSeverity = Severity.ERROR;
            }
        }
    }

    /**
     * Checks each child group's name against the features of the CMD EOIType that has the same
     * name as the element type.
     */
    private void checkTmdChildGroupIsValid(final ChildGroupList childGroupList, final String tmdElementType) {
        EOIType cmdEOIType;
        for (final SIChildGroup childGroupMD : childGroupList.getChildGroups()) {
            if (tmdElementType != null) {
                // The lookup gives the same result for every child group. When it is null, or the
                // type name is null, no child group is checked here.
                cmdEOIType = this._cmd.getEOIType(tmdElementType);
                if (cmdEOIType != null) {
                    this.checkAndLogChildGroupType(childGroupMD, cmdEOIType);
                }
            }
        }
    }

    private void checkAndLogChildGroupType(final SIChildGroup childGroupMD, final EOIType cmdEOIType) {
        // The TMD child group name must name a feature of the CMD type, and that feature must be a
        // ChildGroup; a missing feature and a feature of another kind log different ERROR
        // messages.
        final Feature feature = cmdEOIType.getFeature(childGroupMD.getName());
        if (feature == null) {
            final StringBuffer bdvItem = new StringBuffer();
            bdvItem.append("meta_tooldata.xml").append(BDVCheckerConstants.BDV_ITEM_SEPARATOR).append("meta_systemdata.xml");
            this._logger.log(Severity.ERROR.toString(),
                    BDVCheckers.TMD_CHECKER.getID(),
                    bdvItem.toString(),
                    new StringBuilder("ChildGroup <").append(childGroupMD.getName()).append("> was not found for the ElementType <").append(cmdEOIType.getTypeName()).append("> in the CMD").toString());
            this._maxSeverity = Severity.ERROR;
        } else if (!(feature instanceof ChildGroup)) {
            final StringBuffer bdvItem = new StringBuffer();
            bdvItem.append("meta_tooldata.xml").append(BDVCheckerConstants.BDV_ITEM_SEPARATOR).append("meta_systemdata.xml");
            this._logger.log(Severity.ERROR.toString(),
                    BDVCheckers.TMD_CHECKER.getID(),
                    bdvItem.toString(),
                    new StringBuilder("Forbidden TmdChildGroup name: <").append(childGroupMD.getName()).append("> detected. Only \"ChildGroup\" Feature is allowed.").toString());
            this._maxSeverity = Severity.ERROR;
        }
    }

    /**
     * For each preferred template type name, existence in the CMD is checked first, and
     * assignability only if the type exists.
     */
    private void checkTmdElementTemplateTypes(final SIElementType et) {
        final ElementTypesFromCMDList preferredTemplatesTypesList = et.getPreferredTemplatesTypesList();
        // The next check happens every time a preferred template type is found.
        if (preferredTemplatesTypesList != null) {
            final String siElementTypeName = et.getName();

            for (final String preferredElementTypeTemplate : preferredTemplatesTypesList.getElementTypes()) {
                // This gating prevents a second error for the same name: for a type missing from
                // the CMD, the assignability check would also fail and log "not assignable" on top
                // of the "not found" error already logged.
                if (this.checkTmdElementTemplateTypesExists(siElementTypeName, preferredElementTypeTemplate)) {
                    this.checkTmdElementTemplateTypesIsAssignable(siElementTypeName, preferredElementTypeTemplate);
                }
            }
        }
    }

    /**
     * Passes when at least one child group of the element type, taken from getAllChildGroups, has
     * a type assignable from the preferred type. For example, for type Room with child groups
     * typed Device and Light and preferred type Lamp, the check passes if either Device or Light
     * is assignable from Lamp.
     */
    private void checkTmdElementTemplateTypesIsAssignable(final String elementTypeName, final String preferredElementTypeTemplate) {
        final ElementType preferredET = this._cmd.getElementType(preferredElementTypeTemplate);
        final ElementType eomET = this._cmd.getElementType(elementTypeName);

        boolean found = false;
        // If either name is missing from the CMD, found stays false and the error below is logged.
        if ((preferredET != null) && (eomET != null)) {
            // The loop does not stop at the first match; the outcome is the same either way.
            for (final ChildGroup childGroup : eomET.getAllChildGroups()) {
                // check preferred template type.
                if (childGroup.getType().isAssignableFrom(preferredET)) {
                    found = true;
                }
            }
        }

        if (!found) {
            final StringBuffer bdvItem = new StringBuffer();
            bdvItem.append("meta_tooldata.xml").append(BDVCheckerConstants.BDV_ITEM_SEPARATOR).append("meta_systemdata.xml");
            this._logger.log(Severity.ERROR.toString(),
                    BDVCheckers.TMD_CHECKER.getID(),
                    bdvItem.toString(),
                    new StringBuilder("The TMD preferred template type <").append(preferredElementTypeTemplate).append("> of the element Type <").append(elementTypeName).append(
                            "> is not assignable in the CMD.")
                            .append(" To correct this error you should check both the tool metadata and the configuration metadata and find out where the error is, sorry it isn't possible to log a more accurate solution.")
                            .toString());
            this._maxSeverity = Severity.ERROR;
        }
    }

    /**
     * It creates a Map with the template IDs of the element templates in the BDV as keys and the set of all the templates that have that id as value.
     */
    private Map<String, Set<ConfigElement>> initializeBdvIdElementTemplateMap() {
        // Keys are the decimal string of the int template id, so TMD template ids match only in
        // that exact form. For example, id 42 becomes "42", and a TMD id "042" would not match.
        final Map<String, Set<ConfigElement>> templateIdToSetOfConfigElementsMap = new HashMap<String, Set<ConfigElement>>();
        String templateId;
        for (final ConfigElement bdvElementTemplate : this._bdv.getElementTemplates().getChildren()) {
            templateId = Integer.toString(bdvElementTemplate.getTemplateId());
            if (templateIdToSetOfConfigElementsMap.get(templateId) == null) {
                // create a new ID content.
                final Set<ConfigElement> setOfConfigElements = new HashSet<ConfigElement>();
                setOfConfigElements.add(bdvElementTemplate);
                templateIdToSetOfConfigElementsMap.put(templateId, setOfConfigElements);
            } else {
                // update an ID content.
                templateIdToSetOfConfigElementsMap.get(templateId).add(bdvElementTemplate);
            }
        }
        return templateIdToSetOfConfigElementsMap;
    }

    /**
     * Logs an error if the preferred element type template of an element type in the TMD does not exist in the CMD.
     *
     * @param elementTypeName the element type in the TMD.
     * @param preferredElementTypeTemplate a preferred element type template.
     * @return a boolean indicating if the preffered element type template exists in the CMD.
     */
    private boolean checkTmdElementTemplateTypesExists(final String elementTypeName, final String preferredElementTypeTemplate) {
        // Returns true unless the preferred type is missing from the CMD. In that case the ERROR
        // is logged here and the caller skips the assignability check.
        boolean result = true;
        if (!this.elementTypeNameIsInCmd(preferredElementTypeTemplate)) {
            final StringBuffer bdvItem = new StringBuffer();
            bdvItem.append("meta_tooldata.xml").append(BDVCheckerConstants.BDV_ITEM_SEPARATOR).append("meta_systemdata.xml");
            this._logger.log(Severity.ERROR.toString(),
                    BDVCheckers.TMD_CHECKER.getID(),
                    bdvItem.toString(),
                    new StringBuilder("Preferred template types: In the TMD the preferred template type <").append(preferredElementTypeTemplate).append("> of the element Type <").append(elementTypeName)
                            .append("> was not found in the CMD.").toString());
            this._maxSeverity = Severity.ERROR;
            result = false;
        }
        return result;
    }

    /**
     * @param elementTypeName the element type name to look up.
     * @return true if the element type exists in the Configuration Metadata, otherwise return false.
     */
    private boolean elementTypeNameIsInCmd(final String elementTypeName) {
        if (this._cmd.getElementType(elementTypeName) != null) {
            return true;
        }
        return false;
    }

    /**
     * For each preferred template id of the TMD type, looks up the BDV templates with that id and
     * passes if any of them is an instance of the element type. Each unmatched id logs its own
     * ERROR.
     */
    private void checkTmdElementTemplatesIdExistsInBDV(final Map<String, Set<ConfigElement>> bdvIdElementTemplateMap, final SIElementType elementType) {
        String tmdTemplateId;

        boolean correctTempalteFound = false;
        // The next check happens every time a preferred template is found.
        if (elementType.getPreferredTemplatesList() != null) {
            for (final String tmdTemplateIds : elementType.getPreferredTemplatesList().getTemplateIds()) {
                tmdTemplateId = tmdTemplateIds;
                // Reset for each id, so a match for one id does not hide a missing match for the
                // next.
                correctTempalteFound = false;
                final Set<ConfigElement> foundTemplates = bdvIdElementTemplateMap.get(tmdTemplateId);

                // An id absent from the map leaves the flag false and is reported. For example, if
                // id "7" maps to two templates and one is an instance of Door, the id passes for
                // Door but fails for Window unless the other template is an instance of Window.
                if (foundTemplates != null) {
                    for (final ConfigElement tempalte : foundTemplates) {
                        if (tempalte.isInstanceOf(elementType.getName())) {
                            correctTempalteFound = true;
                        }
                    }
                }

                if (!correctTempalteFound) {
                    final StringBuffer bdvItem = new StringBuffer();
                    bdvItem.append("meta_tooldata.xml").append(BDVCheckerConstants.BDV_ITEM_SEPARATOR).append("meta_systemdata.xml");
                    this._logger.log(Severity.ERROR.toString(),
                            BDVCheckers.TMD_CHECKER.getID(),
                            bdvItem.toString(),
                            new StringBuilder("Preferred templates: The Template ID <").append(tmdTemplateId).append("> for the element <").append(elementType.getName()).append(
                                    "> defined in the TMD has no match in the BDV.")
                                    .toString());
                    this._maxSeverity = Severity.ERROR;
                }
            }
        }
    }

    /**
     * Logs an error if the element type of the TMD is not found in the CMD.
     *
     * @param elementTypeName the element type name to look up.
     */
    private void checkTmdElementNameExistInCmd(final String elementTypeName) {
        // Uses the same name lookup as checkTmdElementTypeConsistency, so a TMD type missing from
        // the CMD gets both that WARNING and this ERROR, and the final severity is ERROR.
        if (!this.elementTypeNameIsInCmd(elementTypeName)) {
            final StringBuffer bdvItem = new StringBuffer();
            bdvItem.append("meta_tooldata.xml").append(BDVCheckerConstants.BDV_ITEM_SEPARATOR).append("meta_systemdata.xml");
            this._logger.log(Severity.ERROR.toString(),
                    BDVCheckers.TMD_CHECKER.getID(),
                    bdvItem.toString(),
                    new StringBuilder("TMD element <").append(elementTypeName).append(
                            "> not found in the CMD. To correct this error you should check both the tool metadata and the configuration metadata and find out where the error is, sorry it isn't possible to log a more accurate solution.")
                            .toString());
            this._maxSeverity = Severity.ERROR;
        }
    }

    /**
     * Returns PanelElem plus the type names from its EOIType's getSubTypes, collected in a HashSet
     * so repeated names collapse. The CMD must define an EOIType named PanelElem, because the
     * lookup result is used without a null check. The method is protected, so a subclass can
     * supply its own set.
     */
    protected Collection<String> getPanelTypes() {
        final Collection<String> panelTypes = new HashSet<String>();
        final EOIType panelElemType = this._cmd.getEOIType("PanelElem");
        panelTypes.add("PanelElem");
        for (final EOIType eoiType : panelElemType.getSubTypes()) {
            panelTypes.add(eoiType.getTypeName());
        }
        return panelTypes;
    }
}
