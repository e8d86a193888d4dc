/*
 * Validates the element and interface type hierarchy of a configuration metadata model and
 * cross-checks it against the name constants in ElementTypeName and InterfaceTypeName.
 * checkEOITypes runs three passes in order: element type rules, then duplicate interfaces in
 * inheritance, then a reflective lookup of the constants. Each finding goes to the BDV check
 * logger, mostly against meta_systemdata.xml. _maxSeverity is seeded by the caller and raised to
 * ERROR for structural findings and to WARNING for missing constants. Reflection failures are also
 * written to the technical log.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.cmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.bdvchecker.plugin.BDVCheckerPlugin;
import com.siemens.fsp.f20.fu20.bdvchecker.utils.BDVCheckUtils;
import com.siemens.fsp.f20.fu20.models.configdata.constants.ElementTypeName;
import com.siemens.fsp.f20.fu20.models.configdata.constants.InterfaceTypeName;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EOITypesCheck {

    /**
     * Fragments of the redundant-interface message built in checkElementTypes; the message ends
     * with BDV_CHECKER_MSG_CLOSING_SIGN.
     */
    private static final String LOGGER_MSG_TYPES_SUFIX = "> that are implementing same interface <";
    private static final String LOGGER_MSG_TYPES_INFO_PREFIX = "There are two interface types or interface type and element type in the inheritance/implementation structure of <";
    /**
     * Technical log for reflection failures, kept apart from _logger, which collects the check
     * findings.
     */
    private static final Log TECH_LOGGER = LogFactory.getLog(BDVCheckerPlugin.getDefault(), EOITypesCheck.class);
    private static final String BDV_CHECKER_MSG_CLOSING_SIGN = ">.";
    private final BDVCheckLogger _logger;
    /**
     * Starts with the severity the caller has gathered so far. The passes only raise it, and a
     * WARNING is never written over an ERROR.
     */
    private Severity _maxSeverity;
    private final ConfigMetadata _cmd;

    public EOITypesCheck(BDVCheckLogger logger, Severity maxSeverity, ConfigMetadata cmd) {
        _logger = logger;
        _maxSeverity = maxSeverity;
        _cmd = cmd;
    }

    public Severity checkEOITypes() {
        checkElementTypes();
        checkInterfaceTypeHierarchy();
        checkEOITypeNamesExistInCmd();
        return _maxSeverity;
    }

    /**
     * Applies three rules to each element type. An abstract type needs subtypes unless it is a
     * tool base type. A concrete type may not have subtypes unless it is assignable to
     * IncidentElem. A type may not declare an interface its parent already implements.
     */
    private void checkElementTypes() {
        ElementType incidentElementType = _cmd.getElementType("IncidentElem");
        for (ElementType elementType : _cmd.getElementTypes()) {
            if (elementType.isAbstract() && elementType.getAllSubTypes().isEmpty()
                    && !BDVCheckUtils.getInstance().isToolBaseElementType(elementType)) {
                _logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(), "meta_systemdata.xml",
                        "Abstract leaf ElementType <" + elementType.getTypeName() + ">. (it's impossible to instantiate this type)");
                _maxSeverity = Severity.ERROR;
            }
            // Types assignable to IncidentElem are exempt from the rule that concrete types have
            // no subtypes.
            boolean isIncidentElementType = incidentElementType.isAssignableFrom(elementType);
            if (!isIncidentElementType && !elementType.isAbstract() && !elementType.getAllSubTypes().isEmpty()) {
                _logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(), "meta_systemdata.xml",
                        "Non-abstract ElementType <" + elementType.getTypeName() + "> with subtypes");
                _maxSeverity = Severity.ERROR;
            }
            ElementType parent = elementType.getExtends();
            if (parent != null) {
                // The parent's full implemented set, inherited interfaces included, is copied into
                // a hash set for the lookups below. Example: the parent implements A and A extends
                // B; a child declaring A, B or any interface extending B is reported.
                Set<EOIType> parentInterfaceTypes = new HashSet<EOIType>(parent.getAllImplements());
                for (InterfaceType interfaceType : elementType.getImplements()) {
                    if (parentInterfaceTypes.contains(interfaceType)) {
                        _logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(), "meta_systemdata.xml",
                                LOGGER_MSG_TYPES_INFO_PREFIX + elementType.getTypeName() + LOGGER_MSG_TYPES_SUFIX + interfaceType.getTypeName()
                                        + BDV_CHECKER_MSG_CLOSING_SIGN);
                        _maxSeverity = Severity.ERROR;
                    }
                    // Also reports a declared interface when one of its supertypes is already
                    // implemented by the parent. The message names the declared interface, so one
                    // interface can be reported several times.
                    for (EOIType parentSuperType : interfaceType.getAllSuperTypes()) {
                        if (parentInterfaceTypes.contains(parentSuperType)) {
                            _logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(), "meta_systemdata.xml",
                                    LOGGER_MSG_TYPES_INFO_PREFIX + elementType.getTypeName() + LOGGER_MSG_TYPES_SUFIX + interfaceType.getTypeName()
                                            + BDV_CHECKER_MSG_CLOSING_SIGN);
                            _maxSeverity = Severity.ERROR;
                        }
                    }
                }
            }
        }
    }

    /**
     * For each interface type, collects its direct parents and all their supertypes in one set; a
     * type met twice means two inheritance paths reach the same interface. An element type sharing
     * the interface type's name is also reported.
     */
    private void checkInterfaceTypeHierarchy() {
        for (InterfaceType interfaceType : _cmd.getInterfaceTypes()) {
            List<InterfaceType> parents = interfaceType.getExtends();
            // A fresh set for each interface type, so duplicates are only found within that
            // interface's own hierarchy.
            Set<EOIType> uniqueInterfaceTypes = new HashSet<EOIType>();
            for (InterfaceType parent : parents) {
                checkInterfaceTypeOfParent(parent, interfaceType, uniqueInterfaceTypes);
            }
            ElementType elementType = _cmd.getElementType(interfaceType.getTypeName());
            if (elementType != null) {
                _logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(), "meta_systemdata.xml",
                        "There is an element type with the same name as interface type <" + interfaceType.getTypeName() + ">.");
                _maxSeverity = Severity.ERROR;
            }
        }
    }

    private void checkInterfaceTypeOfParent(InterfaceType parent, InterfaceType interfaceType, Set<EOIType> uniqueInterfaceTypes) {
        if (uniqueInterfaceTypes.contains(parent)) {
            _logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(), "meta_systemdata.xml",
                    "There are two interface types in the inheritance structure of <" + interfaceType.getTypeName()
                            + "> that are implementing the same interface <" + parent.getTypeName() + ">.");
            _maxSeverity = Severity.ERROR;
        }
        else {
            uniqueInterfaceTypes.add(parent);
        }
        for (EOIType parentSuperType : parent.getAllSuperTypes()) {
            if (uniqueInterfaceTypes.contains(parentSuperType)) {
                _logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(), "meta_systemdata.xml",
                        "There are two interface types in the inheritance structure of <" + interfaceType.getTypeName()
                                + "> that are implementing the same interface <" + parentSuperType.getTypeName() + ">.");
                _maxSeverity = Severity.ERROR;
            }
            else {
                uniqueInterfaceTypes.add(parentSuperType);
            }
        }
    }

    private void checkEOITypeNamesExistInCmd() {
        checkElementTypeNamesExistInCmd();
        checkInterfaceTypeNamesExistInCmd();
    }

    /**
     * Looks up the value of each public ElementTypeName constant among the element type names; a
     * constant with no match is reported as a WARNING.
     */
    private void checkElementTypeNamesExistInCmd() {
        boolean wasElementType = false;
        try {
            // getFields returns public fields, inherited ones included. For a static field the
            // object passed to field.get is ignored, so the call reads the constant's value.
            for (Field field : ElementTypeName.class.getFields()) {
                // Reset for each constant so a match for one does not carry over to the next.
                wasElementType = false;
                for (ElementType elementType : _cmd.getElementTypes()) {
                    if (elementType.getTypeName().equals(field.get(field.getName()))) {
                        wasElementType = true;
                        break;
                    }
                }
                if (wasElementType == false) {
                    _logger.log(Severity.WARNING.toString(), BDVCheckers.CMD_CHECKER.getID(), "meta_systemdata.xml", "The defined constant in the ElementTypeName interface <"
                            + field.getName() + "> with value <" + field.get(field.getName()) + "> is not defined in the ConfigMetadata as ElementTypeName. If the constant is not used in the code, it should be removed. If it is used in the code, whether there should be a BDV version check before the usage of the constant or call to the constant should handle a null value.");
                    // Keeps an ERROR from an earlier finding; otherwise the result becomes
                    // WARNING.
                    if (!Severity.ERROR.equals(_maxSeverity)) {
                        _maxSeverity = Severity.WARNING;
                    }
                }
            }
        }
        catch (IllegalArgumentException e) {
            // The try wraps the whole loop, so an exception stops the scan and later constants go
            // unchecked. The failure is logged to both logs and counts as ERROR.
            TECH_LOGGER.error(".checkElementTypeNamesExistInCmd: Illegal argument for element type name field", e);
            _logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(), "meta_systemdata.xml", "Illegal argument for element type name field");
            _maxSeverity = Severity.ERROR;
        }
        catch (IllegalAccessException e) {
            TECH_LOGGER.error(".checkElementTypeNamesExistInCmd: Illegal access on element type name field", e);
            _logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(), "meta_systemdata.xml", "Illegal access on element type name field");
            _maxSeverity = Severity.ERROR;
        }
    }

    /**
     * Same lookup as for element types, applied to the InterfaceTypeName constants and the
     * interface types of the metadata.
     */
    private void checkInterfaceTypeNamesExistInCmd() {
        boolean wasInterfaceType = false;
        try {
            for (Field field : InterfaceTypeName.class.getFields()) {
                wasInterfaceType = false;
                for (InterfaceType interfaceType : _cmd.getInterfaceTypes()) {
                    if (interfaceType.getTypeName().equals(field.get(field.getName()))) {
                        wasInterfaceType = true;
                        break;
                    }
                }
                if (wasInterfaceType == false) {
                    _logger.log(Severity.WARNING.toString(), BDVCheckers.CMD_CHECKER.getID(), "meta_systemdata.xml", "The defined constant in the InterfaceTypeName interface <"
                            + field.getName() + "> with value <" + field.get(field.getName()) + "> is not defined in the ConfigMetadata as "
                            + "InterfaceTypeName. If the constant is not used in the code, it should be removed. If it is used in the code, whether there should be a BDV version check before the usage of the constant or call to the constant should handle a null value.");
                    if (!Severity.ERROR.equals(_maxSeverity)) {
                        _maxSeverity = Severity.WARNING;
                    }
                }
            }
        }
        catch (IllegalArgumentException e) {
            // As above, a reflection failure ends the scan and sets ERROR; these entries carry an
            // empty file name.
            TECH_LOGGER.error(".checkInterfaceTypeNamesExistInCmd: Illegal argument for interface type name field", e);
            _logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(), "", "Illegal argument for interface type name field");
            _maxSeverity = Severity.ERROR;
        }
        catch (IllegalAccessException e) {
            TECH_LOGGER.error(".checkInterfaceTypeNamesExistInCmd: Illegal access on interface type name field", e);
            _logger.log(Severity.ERROR.toString(), BDVCheckers.CMD_CHECKER.getID(), "", "Illegal access on interface type name field");
            _maxSeverity = Severity.ERROR;
        }
    }
}
