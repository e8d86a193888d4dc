/*
 * Validates the condition part of every constraint attached to a feature in the config metadata,
 * logging each problem and carrying a running maximum severity. checkConstraintConditions walks
 * EOI types, then their features, then each feature's constraints, and hands every non-null
 * condition to checkCondition. checkCondition dispatches on the concrete condition class and
 * recurses into the operands of compound conditions. Path-based checks first resolve their path
 * with a new PathExpressionChecker, passing in the current severity and storing its result back.
 * They then inspect the first resolved feature, so _maxSeverity is threaded through all checks in
 * call order and is set to ERROR whenever a rule fails.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.constraintschecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.BDVCheckerUtils;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.constraints.util.CheckerUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupOrReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.CompoundCondition;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionFeatureIsSet;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionIsElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionIsOfType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionPropHasDefaultValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionPropHasValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.LinkedList;
import java.util.List;

/**
 * Checker for condition parts of constraints.
 */
public class ConstraintConditionChecker
{
    /**
     * Message fragments reused by several error texts; the others are built inline, and no
     * separator is added between fragments.
     */
    private static final String LOG_ERROR_MSG_OF_THE_ELEMENT_TYPE = ") of the element type <";
    private static final String LOG_ERROR_MSG_PREFIX = "Feature <";
    private static final String LOG_ERROR_MSG_VALUE_OF_THE_TYPE_ATTRIBUTE =
        "Value of the \"type\" attribute (";
    private static final String LOG_ERROR_MSG_CLOSING_SIGN = ">";
    
    /** Prefix marking a value in ConditionPropHasValue as a regex statement.*/
    private static final String REGEX_PREFIX = "regex:";
    
    private final BDVCheckLogger _logger;
    /**
     * Not final: it starts at the caller's severity, is replaced by each path check's return value
     * and is set to ERROR on each failed rule; checkConstraintConditions returns whatever it holds
     * at the end.
     */
    private Severity _maxSeverity;
    private final ConfigMetadata _cmd;
    
    
    /**
     * 
     * @param logger logger to be used
     * @param maxSeverity current maximum severity
     * @param cmd config metadata to be checked
     */
    public ConstraintConditionChecker(
        BDVCheckLogger logger,
        Severity maxSeverity,
        ConfigMetadata cmd)
    {
        _logger = logger;
        _maxSeverity = maxSeverity;
        _cmd = cmd;
    }

    /**
     * Checks the condition definitions of all constraints defined in the configuration metadata.
     * 
     * @return highest severity of the check
     */
    public Severity checkConstraintConditions()
    {
        // Only constraints held by features are visited here; constraints attached directly to an
        // EOI type are not inspected by this class.
        for (EOIType eoiType : _cmd.getEOITypes())
        {
            for (Feature feature : eoiType.getFeatures())
            {
                for (Constraint constraint : feature.getConstraints())
                {
                    // Both the condition wrapper and the condition inside it may be null; such a
                    // constraint is skipped without any log entry.
                    if (constraint.getCondition() != null
                        && constraint.getCondition().getCondition() != null)
                    {
                        ConditionType conditionType =
                            constraint.getCondition().getCondition();
                        checkCondition(conditionType, eoiType);
                    }
                }
            }
        }
        return _maxSeverity;
    }
    
    /**
     * Checks specified conditiontype.
     * 
     * @param conditionType the ConditionType to be checked
     * @param eoiType EOIType containing the condition
     */
    private void checkCondition(ConditionType conditionType, EOIType eoiType)
    {
        // A condition whose class matches none of these branches is skipped without a check or a
        // log entry.
        if (conditionType instanceof ConditionPropHasDefaultValue)
        {
            ConditionPropHasDefaultValue condition =
                (ConditionPropHasDefaultValue) conditionType;
            checkConditionPropHasDefaultValue(condition, eoiType);
        }
        else if (conditionType instanceof ConditionIsOfType)
        {
            ConditionIsOfType condition =
                (ConditionIsOfType) conditionType;
            checkConditionIsOfType(condition, eoiType);
        }
        else if (conditionType instanceof ConditionFeatureIsSet)
        {
            ConditionFeatureIsSet condition =
                (ConditionFeatureIsSet) conditionType;
            checkConditionFeatureIsSet(condition, eoiType);
        }
        else if (conditionType instanceof ConditionPropHasValue)
        {
            ConditionPropHasValue condition =
                (ConditionPropHasValue) conditionType;
            checkConditionPropHasValue(condition, eoiType);
        }
        else if (conditionType instanceof ConditionIsElementType)
        {
            ConditionIsElementType condition =
                (ConditionIsElementType) conditionType;
            checkConditionIsElementType(condition, eoiType);
        }
        else if (conditionType instanceof CompoundCondition)
        {
            CompoundCondition compoundCondition =
                (CompoundCondition) conditionType;
            // Each operand is checked against the same EOI type, so compound conditions nested at
            // any depth are walked recursively; an empty operand list logs nothing.
            for (ConditionType operand : compoundCondition.getOperands())
            {
                checkCondition(operand, eoiType);
            }
            return;
        }
        
    }

    /**
     * Checks the the assignability of the type of the given {@link ConditionIsOfType} by the {@link EOIType} of the
     * feature defined in the condition (via path) or by the type of the {@link EOIType} containing the condition.
     * 
     * @param conditionIsOfType condition of type {@link ConditionIsOfType}
     * @param eoiType {@link EOIType} containing the condition
     */
    private void checkConditionIsOfType(ConditionIsOfType conditionIsOfType, EOIType eoiType)
    {
        String elementTypePath = conditionIsOfType.getPath();
        // With a path, the condition's type is compared with the target type of the feature the
        // path leads to; without a path, it is compared with the EOI type that holds the
        // condition.
        if (elementTypePath != null)
        {
            // The checker receives the current severity and returns a severity that replaces
            // _maxSeverity, so every later check in the walk starts from this result.
            PathExpressionChecker pathExpressionChecker = new PathExpressionChecker(_logger, _maxSeverity, elementTypePath, eoiType, _cmd);
            // checkPath fills this list; only its first element is used below. If checkPath adds
            // nothing, the type comparison is skipped and only what checkPath itself logged
            // remains.
            List<Feature> features = new LinkedList<Feature>();
            _maxSeverity = pathExpressionChecker.checkPath(eoiType, conditionIsOfType.getPath(), features);
            if (!(features.isEmpty()))
            {
                // Only a ChildGroupOrReference has a target type to compare; any other feature
                // kind at the end of the path is reported as an error.
                if (features.get(0) instanceof ChildGroupOrReference)
                {
                    ChildGroupOrReference childOrReference = (ChildGroupOrReference) features.get(0);
                    // An error is raised only when hasMutualSubtype returns false for the
                    // feature's target type and the type named in the condition.
                    if (!BDVCheckerUtils.hasMutualSubtype(
                        childOrReference.getType(), 
                        conditionIsOfType.getType(), 
                        _cmd))
                    {
                        logError(new StringBuilder(LOG_ERROR_MSG_VALUE_OF_THE_TYPE_ATTRIBUTE)
                            .append(conditionIsOfType.getType().getTypeName())
                            .append(") of ConditionIsOfType on element type <")
                            .append(eoiType.getTypeName())
                            .append("> is not assignable from its containing feature EOIType: <")
                            .append(childOrReference.getType().getTypeName())
                            .append(">")
                            .toString());
                        _maxSeverity = Severity.ERROR;
                    }
                }
                else
                {
                    logError(new StringBuilder(LOG_ERROR_MSG_PREFIX)
                        .append(features.get(0).getName())
                        .append("> defined in ConditionIsOfType's \"path\" attribute (")
                        .append(conditionIsOfType.getPath())
                        .append(LOG_ERROR_MSG_OF_THE_ELEMENT_TYPE)
                        .append(eoiType.getTypeName())
                        .append("> is not a ChildGroup nor Reference.")
                        .toString());
                    _maxSeverity = Severity.ERROR;
                }
            }
        }
        else if (!BDVCheckerUtils.hasMutualSubtype(eoiType, conditionIsOfType.getType(), _cmd))
        {
            logError(new StringBuilder(LOG_ERROR_MSG_VALUE_OF_THE_TYPE_ATTRIBUTE)
                .append(conditionIsOfType.getType().getTypeName())
                .append(") of ConditionIsOfType is not assignable from its containing EOIType: <")
                .append(eoiType.getTypeName())
                .append(">")
                .toString());
            _maxSeverity = Severity.ERROR;           
        }
    }

    /**
     * Checks the path expression of the conditionFeatureIsSet.
     * 
     * @param conditionType the condition of type ConditionFeatureIsSet
     * @param eoiType the EOITYPE of the feature
     */
    private void checkConditionFeatureIsSet(
        ConditionFeatureIsSet conditionType,
        EOIType eoiType)
    {
        // Only the path itself is validated: null is passed for the feature list, so the kind of
        // the feature it resolves to is never inspected.
        String path = conditionType.getFeature();
        PathExpressionChecker pathExpressionChecker = new PathExpressionChecker(_logger, _maxSeverity, path, eoiType, _cmd);
        _maxSeverity = pathExpressionChecker.checkPath(eoiType, path, null);
    }

    /**
     * Checks that the property path of the condition refers to a Property and that the given value can be a value of
     * that property, unless the value is a regex statement.
     * 
     * @param conditionType the condition of type ConditionPropHasValue to be checked
     * @param eoiType the EOITYPE of the feature
     */
    private void checkConditionPropHasValue(
        ConditionPropHasValue conditionType,
        EOIType eoiType)
    {
        // The property path is resolved first. The first resolved feature must be a Property
        // before its value can be checked against that property's data type.
        PathExpressionChecker pathExpressionChecker = new PathExpressionChecker(_logger, _maxSeverity, conditionType.getProperty(), eoiType, _cmd);
        List<Feature> features = new LinkedList<Feature>();
        _maxSeverity = pathExpressionChecker.checkPath(eoiType, conditionType.getProperty(), features);
        if (!(features.isEmpty()))
        {
            // A path that resolves to a child group or reference is an error here, and the value
            // check is then skipped.
            if (!(features.get(0) instanceof Property))
            {
                logError(
                    new StringBuilder(LOG_ERROR_MSG_PREFIX)
                        .append(features.get(0).getName())
                        .append("> defined in ConditionPropHasValue's \"property\" attribute (")
                        .append(conditionType.getProperty())
                        .append(LOG_ERROR_MSG_OF_THE_ELEMENT_TYPE)
                        .append(eoiType.getTypeName())
                        .append("> is not of a Property.")
                        .toString());
                _maxSeverity = Severity.ERROR;
            }
            else
            {
                String value = conditionType.getValue();
                // A null value skips value validation entirely; only the property kind has been
                // checked at this point.
                if (value != null)
                {
                    // Values starting with the regex prefix are only logged at INFO and are never
                    // parsed. For example, "regex:[0-9]+" on a numeric property raises no error,
                    // while a plain value is parsed in the other branch.
                    if (value.startsWith(REGEX_PREFIX))
                    {
                        logInfo(new StringBuilder(
                            "Value of the \"value\" attribute of the ConditionPropHasValue constraint on element <")
                            .append(eoiType.getTypeName())
                            .append("> for property <")
                            .append(((Property) features.get(0)).getName())
                            .append(">")
                            .append(". Is a regex statement Value = \"")
                            .append(value)
                            .append("\"")
                            .toString());
                    }
                    else
                    {
                        // A null result from createValueObject for the property's data type is
                        // taken to mean the value cannot be a value of that property. That is
                        // logged as an error and the severity is raised to ERROR.
                        if (CheckerUtils.createValueObject(((Property) features.get(0)).getDataType(), value) == null)
                        {
                            logError(new StringBuilder(
                                "Value of the \"value\" attribute of the ConditionPropHasValue constraint on element <")
                                .append(eoiType.getTypeName())
                                .append("> cannot be a value of its containing property <")
                                .append(((Property) features.get(0)).getName())
                                .append(">")
                                .append(". Value = \"")
                                .append(value)
                                .append("\"")
                                .toString());
                            _maxSeverity = Severity.ERROR;
                        }
                    }
                }
            }
        }
    }
    
    /** Checks the path and the type for the ConditionIsElementType.
     * 
     * @param conditionType ConditionIsElementType defined in the constraint
     * @param eoiType EOIType containing the condition
     */
    private void checkConditionIsElementType(
        ConditionIsElementType conditionType,
        EOIType eoiType)
    {
        // Follows the same steps as checkConditionIsOfType: with a path, the resolved feature must
        // be a child group or reference whose type shares a subtype with the condition's type;
        // without a path, the enclosing EOI type is compared directly.
        String elementTypePath = conditionType.getPath();
        if (elementTypePath != null)
        {
            // The resolved feature list and the returned severity are handled exactly as in
            // checkConditionIsOfType, so an empty list leaves only the path checker's own log
            // entries.
            PathExpressionChecker pathExpressionChecker = new PathExpressionChecker(_logger, _maxSeverity, elementTypePath, eoiType, _cmd);
            List<Feature> features = new LinkedList<Feature>();
            _maxSeverity = pathExpressionChecker.checkPath(eoiType, conditionType.getPath(), features);
            if (!(features.isEmpty()))
            {
                if (features.get(0) instanceof ChildGroupOrReference)
                {
                    ChildGroupOrReference childOrReference = (ChildGroupOrReference) features.get(0);
                    if (!BDVCheckerUtils.hasMutualSubtype(
                        childOrReference.getType(),
                        conditionType.getType(),
                        _cmd))
                    {
                        logError(new StringBuilder(LOG_ERROR_MSG_VALUE_OF_THE_TYPE_ATTRIBUTE)
                            .append(conditionType.getType().getTypeName())
                            .append(") of ConditionIsElementType on element type <")
                            .append(eoiType.getTypeName())
                            .append("> is not assignable from its containing feature EOIType: <")
                            .append(childOrReference.getType().getTypeName())
                            .append(LOG_ERROR_MSG_CLOSING_SIGN)
                            .toString());
                        _maxSeverity = Severity.ERROR;
                    }
                }
                else
                {
                    logError(new StringBuilder(LOG_ERROR_MSG_PREFIX)
                        .append(features.get(0).getName())
                        .append("> defined in ConditionIsElementType's \"path\" attribute (")
                        .append(conditionType.getPath())
                        .append(LOG_ERROR_MSG_OF_THE_ELEMENT_TYPE)
                        .append(eoiType.getTypeName())
                        .append("> is not of a ChildGroup nor Reference.")
                        .toString());
                    _maxSeverity = Severity.ERROR;
                }
            }
        }
        else
        {
            // With no path, the condition's type must share a subtype with the EOI type that holds
            // the constraint, or an error is raised.
            if (!BDVCheckerUtils.hasMutualSubtype(eoiType, conditionType.getType(), _cmd))
            {
                logError(new StringBuilder(LOG_ERROR_MSG_VALUE_OF_THE_TYPE_ATTRIBUTE)
                    .append(conditionType.getType().getTypeName())
                    .append(") of ConditionIsElementType is not assignable from its containing EOIType: <")
                    .append(eoiType.getTypeName())
                    .append(">")
                    .toString());
                _maxSeverity = Severity.ERROR;           
            }
        }
    }
   
    /**
     * Checks if the feature in the path is a Property.
     * 
     * @param conditionType the condition of type ConditionPropHasDefaultValue to be checked
     * @param eoiType the EOITYPE of the feature
     */
    private void checkConditionPropHasDefaultValue(
        ConditionPropHasDefaultValue conditionType,
        EOIType eoiType)
    {
        // Only the kind of the resolved feature is checked; unlike checkConditionPropHasValue,
        // there is no value here to compare with the property's data type.
        PathExpressionChecker pathExpressionChecker = new PathExpressionChecker(_logger, _maxSeverity, conditionType.getProperty(), eoiType, _cmd);
        List<Feature> features = new LinkedList<Feature>();
        _maxSeverity = pathExpressionChecker.checkPath(eoiType, conditionType.getProperty(), features);
        // If checkPath adds no feature, nothing further is checked or logged by this method.
        if (!(features.isEmpty()))
        {
            if (!(features.get(0) instanceof Property))
            {
                logError(new StringBuilder(LOG_ERROR_MSG_PREFIX)
                    .append(features.get(0).getName())
                    .append("> defined in ConditionPropHasDefaultValue's \"property\" attribute (")
                    .append(conditionType.getProperty())
                    .append(LOG_ERROR_MSG_OF_THE_ELEMENT_TYPE)
                    .append(eoiType.getTypeName())
                    .append("> is not of a Property.")
                    .toString());
                _maxSeverity = Severity.ERROR;
            }            
        }
    }
             
    /**
     * Logs an error.
     * 
     * @param error The error to be logged
     */
    private void logError(String error)
    {
        // Every entry is attributed to the constraints checker and a fixed file name. Logging does
        // not touch _maxSeverity, so each caller sets ERROR itself right after calling this.
        _logger.log(
            Severity.ERROR.toString(),
            BDVCheckers.CONSTRAINTS_CHECKER.getID(),
            "meta_systemdata.xml",
            error);
    }
    
    /**
     * Logs an info.
     * 
     * @param info The info to be logged
     */
    private void logInfo(String info)
    {
        // INFO entries use the same checker ID and file name as errors but leave _maxSeverity
        // unchanged, so a regex value never affects the returned severity.
        _logger.log(
            Severity.INFO.toString(),
            BDVCheckers.CONSTRAINTS_CHECKER.getID(),
            "meta_systemdata.xml",
            info);
    }
}
