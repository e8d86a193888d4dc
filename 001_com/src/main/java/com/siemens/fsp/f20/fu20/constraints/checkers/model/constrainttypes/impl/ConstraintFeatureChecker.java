/*
 * Enforces a count bound on one named feature of a configuration element by delegating to a bound
 * checker from MetadataCheckerFactory. The constructor reads both bounds from the
 * ConstraintFeature and the feature name from the constraint's container, which must be a Feature.
 * check builds a fresh delegate for each element and reports success exactly when the delegate
 * added nothing to the problem list.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.model.metadata.MetadataCheckerFactory;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintFeature;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;

public abstract class ConstraintFeatureChecker extends ConstraintTypeChecker {

    private String _featureName = null;
    private int _lowerBound = 0;
    private int _upperBound = -1;

    public ConstraintFeatureChecker(ConstraintType constraintType) {
        super(constraintType);
        Assert.isLegal(constraintType instanceof ConstraintFeature, "<ConstraintFeature> or sub type is required for argument <constraintType>!");

        ConstraintFeature constraintFeature = (ConstraintFeature) constraintType;
        _lowerBound = constraintFeature.getLowerBound();
        _upperBound = constraintFeature.getUpperBound();

        // Only the container's name is kept, so each check looks the feature up again by name on
        // the checked element's own type.
        EObject constraintContainer = getConstraintContainer();
        Assert.isLegal(constraintContainer instanceof Feature, "<ConstraintFeature> only supported at feature level!");
        _featureName = ((Feature) constraintContainer).getName();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getAttribute(Attribute attribute) {
        Object attributeValue = super.getAttribute(attribute);
        if (Attribute.UPPER_BOUND.equals(attribute)) {
            attributeValue = getUpperBound();
        } else if (Attribute.FEATURE_NAME.equals(attribute)) {
            attributeValue = getFeatureName();
        }
        return attributeValue;
    }

    @Override
    public boolean check(ConfigElement element, List<ConstraintsProblem> problems, Map<ParameterTypes, ?> optionalParameters) {
        // The result comes from comparing list sizes before and after delegation, so problems must
        // be non-null and only the delegate's additions decide the outcome.
        int initialSize = problems.size();

        // Severity comes from the base class, so reported problems carry this constraint's
        // configured severity.
        MetadataCheckerFactory.getFeatureBoundChecker(
                getFeature(element),
                getLowerBound(),
                getUpperBound(),
                getViolationSeverity())
                .check(element, problems, optionalParameters);

        if (initialSize == problems.size()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return the constrained feature of the element's type
     */
    protected final Feature getFeature(ConfigElement element) {
        // The feature is resolved on the element's type at check time, so the same checker works
        // for any element type that declares a feature with this name.
        return element.getElementType().getFeature(getFeatureName());
    }

    /**
     * @return the _featureName
     */
    private String getFeatureName() {
        return _featureName;
    }

    /**
     * @return the _lowerBound
     */
    private int getLowerBound() {
        return _lowerBound;
    }

    /**
     * @return the _upperBound
     */
    private int getUpperBound() {
        return _upperBound;
    }
}
