/*
 * Walks every constraint of every EOI type in the ConfigMetadata and looks up a localized name for
 * each EOI type that a constraint refers to, whether in its condition or in its reference,
 * alternate-key or child-group parts. A type without a localization produces one WARNING, filed
 * under elementtypes.tmx for an ElementType and under interfaces.tmx for any other EOI type.
 * checkEOITypesLocalization drives the walk, checkConditionIsType recurses through compound
 * conditions, and checkConstraintEOIType performs the lookup. The list of reported type names is
 * created per run and passed down, so each name is reported at most once. The starting severity
 * comes from the caller and rises to WARNING unless it is already ERROR.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.localizationchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.CompoundCondition;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionIsElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionIsOfType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintAlternateKey;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains a method to check the availability of the elementtypes.tmx for the localization of the used elements from the constraints.
 * Also is checked if the interface types used in the constraints of the ConfigMetadata are localized in the interfaces.tmx file.
 * 
 */
public class LocalizationEOITypesCheck {

    private final ConfigMetadata _cmd;
    /**
     * Seeded by the caller; set to WARNING on a finding unless it is already ERROR.
     */
    private Severity _maxSeverity;
    private final BDV _bdv;
    private final BDVCheckLogger _logger;

    /**
     * The Constructor.
     * 
     * @param logger -
     *        the logger to write the problems.
     * @param maxSeverity -
     *        the maxSeverity occurred until a specific point of time.
     * @param bdv -
     *        the family which is to be checked.
     * @param cmd -
     *        the ConfigMetadata of which is to be checked.
     */
    public LocalizationEOITypesCheck(BDVCheckLogger logger, Severity maxSeverity, BDV bdv, ConfigMetadata cmd) {
        this._cmd = cmd;
        this._maxSeverity = maxSeverity;
        this._bdv = bdv;
        this._logger = logger;
    }

    /**
     * Checks the localization for the used ElementTypes in the constraints of the ConfigMetadata as well as for the InterfaceTypes.
     * 
     * @return the Maximum Severity occurred while running the check.
     */
    public Severity checkEOITypesLocalization() {
        // Names already reported in this run. The list spans all EOI types, so a type used in many
        // constraints gives a single warning.
        List<String> checkedElementTypes = new ArrayList<String>();
        for (EOIType eoi : this._cmd.getEOITypes()) {
            // Check if constraints of a element type are localized
            for (Constraint constraint : eoi.getAllConstraints()) {
                Severity severity = constraint.getViolationSeverity();
                // If severity IGNORE the constraint is not checked
                if (severity.equals(Severity.IGNORE)){
                    continue;
                }
                // Both the condition holder and its inner condition may be null. A constraint
                // without a condition still has its constraint parts checked below.
                if (constraint.getCondition() != null && constraint.getCondition().getCondition() != null) {
                    ConditionType conditionType = constraint.getCondition().getCondition();
                    checkConditionIsType(conditionType, checkedElementTypes);
                }
                // A constraint may carry only a condition; when its parts are null, its handling
                // ends here.
                if (constraint.getConstraints() == null) {
                    continue;
                }
                // Only reference, alternate-key and child-group parts are inspected; other
                // ConstraintType kinds pass through unchecked.
                for (ConstraintType constraintType : constraint.getConstraints()) {
                    if (constraintType instanceof ConstraintReference) {
                        ConstraintReference cRef = (ConstraintReference) constraintType;
                        for (EOIType ref : cRef.getType()) {
                            checkConstraintEOIType(ref, checkedElementTypes);
                        }
                        // The scope is optional and, when present, is checked like the referenced
                        // types.
                        if (cRef.getScope() != null) {
                            checkConstraintEOIType(cRef.getScope(), checkedElementTypes);
                        }
                    }
                    else if (constraintType instanceof ConstraintAlternateKey) {
                        ConstraintAlternateKey cak = (ConstraintAlternateKey) constraintType;
                        checkConstraintEOIType(cak.getType(), checkedElementTypes);
                    }
                    else if (constraintType instanceof ConstraintChildGroup) {
                        ConstraintChildGroup cgt = (ConstraintChildGroup) constraintType;
                        for (EOIType type : cgt.getType()) {
                            checkConstraintEOIType(type, checkedElementTypes);
                        }
                    }
                }
            }
        }

        return _maxSeverity;
    }

    /**
     * Handles the two type-testing conditions directly and recurses into every operand of a
     * CompoundCondition. A type nested at any depth is therefore still reached, e.g. an is-of-type
     * test inside a compound inside another compound. Other condition kinds are ignored.
     */
    private void checkConditionIsType(ConditionType conditionType, List<String> checkedElementTypes) {
        if (conditionType instanceof ConditionIsElementType) {
            ConditionIsElementType elementType = (ConditionIsElementType) conditionType;
            checkConstraintEOIType(elementType.getType(), checkedElementTypes);
        }
        else if (conditionType instanceof ConditionIsOfType) {
            ConditionIsOfType elementType = (ConditionIsOfType) conditionType;
            checkConstraintEOIType(elementType.getType(), checkedElementTypes);
        }
        else if (conditionType instanceof CompoundCondition) {
            CompoundCondition compoundCondition = (CompoundCondition) conditionType;
            for (ConditionType operand : compoundCondition.getOperands()) {
                checkConditionIsType(operand, checkedElementTypes);
            }
        }
    }

    private void checkConstraintEOIType(EOIType constraintEOIType, List<String> checkedElementTypes) {
        // A sentinel default: if this exact string comes back, the type is treated as having no
        // localized name.
        String defaultValue = "defaultValue";
        String localizedValue = this._bdv.getResourceManager().getEOITypeText(constraintEOIType.getTypeName(), defaultValue, false);
        // The duplicate test uses the type name, so different EOIType objects with the same name
        // are reported once. A name that has a localization is never added and is simply looked up
        // again on later uses.
        if (localizedValue.equals(defaultValue) && !checkedElementTypes.contains(constraintEOIType.getTypeName())) {
            checkedElementTypes.add(constraintEOIType.getTypeName());
            // Add problem to logger
            if (constraintEOIType instanceof ElementType) {
                _logger.log(Severity.WARNING.toString(), BDVCheckers.LOCALIZATION_CHECKER.getID(), "elementtypes.tmx",
                        "The ElementType <" + constraintEOIType.getTypeName()
                                + "> in the ConfigMetadata used in the constraints has no localized name in "
                                + "the elementtypes.tmx file. " + "Please localize this constraint in the"
                                + " BDV's elementtypes.tmx file.");
                // Keeps an earlier ERROR from being lowered to WARNING.
                if (!Severity.ERROR.equals(this._maxSeverity)) {
                    this._maxSeverity = Severity.WARNING;
                }
            }
            else {
                _logger.log(Severity.WARNING.toString(), BDVCheckers.LOCALIZATION_CHECKER.getID(), "interfaces.tmx",
                        "The InterfaceType <" + constraintEOIType.getTypeName()
                                + "> in the ConfigMetadata used in the constraints has no localized name in "
                                + "the interfaces.tmx file. " + "Please localize this constraint in the"
                                + " BDV's interfaces.tmx file.");
                if (!Severity.ERROR.equals(this._maxSeverity)) {
                    this._maxSeverity = Severity.WARNING;
                }

            }
        }
    }

}
