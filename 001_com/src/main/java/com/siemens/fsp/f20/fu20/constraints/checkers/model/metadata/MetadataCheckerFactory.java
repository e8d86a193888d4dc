package com.siemens.fsp.f20.fu20.constraints.checkers.model.metadata;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.checkers.impl.NoChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.metadata.impl.FeatureConstraintsChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.metadata.impl.PropertyBoundConstraintsChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.metadata.impl.PropertyConstraintsChecker;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.common.problem.Severity;

import org.eclipse.core.runtime.Assert;

/**
 * This factory provides methods to return the appropriate checker instance to check
 * a feature constraint or a property value bound constraint.
 */
public final class MetadataCheckerFactory
{
    /** This enumeration is used to specify checker types */
    private static enum CheckerType { DEFAULT_CHECKER, FEATURE_CHECKER, PROPERTY_CHECKER };

    /** Instance of a checker which does not check anything */
    private static final Checker DEFAULT_CHECKER_INSTANCE = new NoChecker();
    /** Instance of a checker for checking configuration feature data */
    private static final FeatureConstraintsChecker FEATURE_CHECKER_INSTANCE =
        new FeatureConstraintsChecker();
    /** Instance of a checker for checking configuration property data */
    private static final FeatureConstraintsChecker PROPERTY_CHECKER_INSTANCE =
        new PropertyConstraintsChecker();

    /**
     * This method returns a checker instance to check a feature bounds constraint 
     * of the using constraint condition or value constraint.
     * 
     * @param feature feature to check
     * @param constraintLowerBound lower bound defined with the constraint
     * @param constraintUpperBound upper bound defined with the constraint
     * @param severity severity of the checker violation (customized severity)
     * 
     * @return an appropriate checker for checking the given feature with given 
     * constraint bounds
     * 
     */
    public static final Checker getFeatureBoundChecker(Feature feature,
        Integer constraintLowerBound, Integer constraintUpperBound, Severity severity)
    {
        // Features that may not be checked get the shared NoChecker, so callers never receive
        // null.
        Checker checker = DEFAULT_CHECKER_INSTANCE;

        CheckerType checkerType = getFeatureCheckerType(feature);
        if (!checkerType.equals(CheckerType.DEFAULT_CHECKER))
        {
            // Bound checks get a fresh checker per call because bounds and severity are stored on
            // the instance; sharing one would let concurrent or nested callers overwrite each
            // other's settings.
            FeatureConstraintsChecker featureChecker = null;

            if (checkerType.equals(CheckerType.PROPERTY_CHECKER))
            {
                // Safe cast: PROPERTY_CHECKER is only chosen when the feature is a Property.
                featureChecker = new PropertyConstraintsChecker((Property) feature);
            }
            else
            {
                featureChecker = new FeatureConstraintsChecker(feature);
            }
            featureChecker.setConstraintLowerBound(constraintLowerBound);
            featureChecker.setConstraintUpperBound(constraintUpperBound);
            featureChecker.setSeverity(severity);
            // Restricts the checker to bound checks for this use.
            featureChecker.setOnlyBoundChecks(true);
            checker = featureChecker;
        }

        return checker;
    }

    /**
     * This method returns a checker instance to check a feature constraint 
     * of the using constraint condition or value constraint
     * 
     * @param feature feature to check
     * 
     * @return an appropriate checker for checking the given feature
     */
    public static final Checker getFeatureChecker(Feature feature)
    {
        // Unlike the bound variant, this returns shared instances and only swaps their feature, so
        // the returned checker is valid only until the next call and must not be used from several
        // threads at once.
        Checker checker = DEFAULT_CHECKER_INSTANCE;

        CheckerType checkerType = getFeatureCheckerType(feature);
        if (!checkerType.equals(CheckerType.DEFAULT_CHECKER))
        {
            FeatureConstraintsChecker featureChecker = FEATURE_CHECKER_INSTANCE;
            if (checkerType.equals(CheckerType.PROPERTY_CHECKER))
            {
                // PROPERTY_CHECKER_INSTANCE is declared as FeatureConstraintsChecker but holds a
                // PropertyConstraintsChecker, so property specific checks still run.
                featureChecker = PROPERTY_CHECKER_INSTANCE;
            }
            featureChecker.setFeature(feature);
            checker = featureChecker;
        }

        return checker;
    }
    
    /**
     * This method returns a checker instance to check a 'property value bound constraint' 
     * of the using constraint condition or value constraint
     * 
     * @param property property to check
     * @param maxValue maximum value of the property bound constraint
     * @param minValue minimum value of the property bound constraint
     * @param severity severity of the checker violation (customized severity)
     * 
     * @return an appropriate checker for checking a 'property value bound constraint' 
     * of the using constraint condition or value constraint
     */
    public static final Checker getPropertyValueBoundChecker(Property property, 
        Object maxValue, Object minValue, Severity severity)
    {
        // Always a new instance since every call carries its own min, max and severity; no
        // category check is done for property bound constraints.
        PropertyBoundConstraintsChecker checker =
            new PropertyBoundConstraintsChecker(property, maxValue, minValue);
        checker.setSeverity(severity);

        return checker;
    }

    /**
     * This method decides which type of checker to use to check the given feature
     * 
     * @param feature feature to check
     * 
     * @return a value of {@link CheckerType} to describe which type of checker to use
     */
    private static CheckerType getFeatureCheckerType(Feature feature)
    {
        // A null feature fails here with an assertion error rather than a NullPointerException in
        // the category comparison below.
        Assert.isNotNull(feature);

        CheckerType checkerType = CheckerType.DEFAULT_CHECKER;
        
        // Only config and tool features can be checked
        if (feature.getCategory().equals(feature.getConfigMetadata().getFeatureCategoryConfig()) //
            || feature.getCategory().equals(feature.getConfigMetadata().getFeatureCategoryTool()))
        {
            checkerType = CheckerType.FEATURE_CHECKER;
            // If the feature is a property, we need to check property specific stuff too
            if (feature instanceof Property)
            {
                checkerType = CheckerType.PROPERTY_CHECKER;
            }
        }

        return checkerType;
    }

    /**
     * Constructor for preventing the instantiation of this utility class
     */
    private MetadataCheckerFactory()
    {
    }
}
