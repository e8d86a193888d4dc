package com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.util.CheckerUtils;
import com.siemens.fsp.f20.fu20.constraints.util.PathExpressionBase;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionFeatureIsSet;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Checks the following constraint:
 *  There has to be a configuration unit with the
 *  specified name. That is the object which the constraint is attached
 *  to must be defined: <code>(ConfigElement#isSet(Feature) == true)</code>
 *
 */
public class ConditionFeatureIsSetChecker extends ConditionTypeChecker
{
    /**
     * The logger.
     */
    private final static Log LOGGER =
            LogFactory.getLog(ConstraintsPlugin.getDefault(),
                    ConditionFeatureIsSetChecker.class);

    /**
     * Path expression information about the feature to be checked: if
     * it is a path expression or not. Null, if not evaluated yet.
     */
    private Boolean _featureAsPathExpression = null;

    /**
     * The name of the feature.
     */
    private String _featureName = null;

    /**
     * Constructor.
     *
     * @param conditionType The condition this checker shall check. Not
     *             <code>null</code>.
     */
    public ConditionFeatureIsSetChecker(final ConditionType conditionType)
    {
        super(conditionType);
        Assert.isLegal(conditionType instanceof ConditionFeatureIsSet,
                "<ConditionFeatureIsSet> is required for argument <conditionType>!"); //$NON-NLS-1$
        // Get from condition the name of feature we need to check
        ConditionFeatureIsSet conditionFeatureIsSet = (ConditionFeatureIsSet) conditionType;
        // The feature text may be a plain feature name or a path expression. isPathExpression
        // decides which.
        _featureName = conditionFeatureIsSet.getFeature();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getAttribute(final Checker.Attribute attribute)
    {
        if (attribute.equals(Attribute.PATH_EXPRESSION_DEFINED)) {
            return Boolean.valueOf(isPathExpression());
        } else {
            return super.getAttribute(attribute);
        }
    }

    /**
     * Checks if the feature is set on <code>configElement</code> see class
     * description for more info.
     *
     * @return <code>true</code> and <code>false</code> in accordance with
     *          the constraint check result.
     */
    @Override
    public boolean check(final ConfigElement configElement,
                         final List<ConstraintsProblem> problems,
                         final Map<ParameterTypes, ?> optionalParameters)
    {
        if (isPathExpression()) {
            return checkFeatureValueUsingPathExpression(configElement, getFeatureName());
        }
        // A name unknown to the element type yields a null feature, which checkFeatureValue turns
        // into false.
        Feature feature = configElement.
                getElementType().getFeature(getFeatureName());
        return checkFeatureValue(configElement, feature);
    }

    /**
     * Checks the conditions <code>feature</code> on the result the
     * removal may have if performed. The removal means that the
     * element referenced by the start element of the path expression
     * is removed only.
     *
     * @param startElement path expression starting point - element that's going
     *        be removed
     * @param prospectiveParent path expression starting point - removal of
     *        element <code>startElement</code> from this element is checked
     * @param feature the configuration element for which the check
     *         shall be performed
     *
     * @return true if the conditions feature is set on the configuration element
     */
    @Override
    public boolean preCheck(final ConfigElement startElement,
                            final ConfigElement prospectiveParent,
                            final ConfigElement feature,
                            final Map<ParameterTypes, ?> optionalParameters)
    {
        // In a pre-check the path is re-based via CheckerUtils onto the start element or the
        // prospective parent.
        if (isPathExpression()) {
            PathExpressionBase pathExpressionBase =
                    CheckerUtils.getPathExpressionBase(startElement, prospectiveParent,
                                                     feature, getFeatureName());
            return checkFeatureValueUsingPathExpression(
                    pathExpressionBase.getStartElement(),
                    pathExpressionBase.getPathExpression());
        } else {
            Feature featureObj = feature.
                    getElementType().getFeature(getFeatureName());
            return checkFeatureValue(feature, featureObj);
        }
    }
    /**
     * @return name of the feature.
     */
    private String getFeatureName()
    {
        return _featureName;
    }

    /**
     * Check feature value in feature on configuration element
     * configElement.
     *
     * @param configElement The configuration element.
     * @param feature the feature to be checked
     *
     * @return <code>false</code> function parameter feature is <code>null</code>.
     *          In all other cases return result of <code>isSet</code> method on
     *          <code>configElement</code>
     */
    private boolean checkFeatureValue(final ConfigElement configElement,
                                      final Feature feature)
    {
        // An unknown feature counts as not set rather than as an error.
        if (feature == null) {
            return false;
        }
        return configElement.isSet(feature);
    }

    /**
     * Check feature value in the leaf feature of the path expression.
     * Navigation through the hierarchy is based on the first configuration
     * element which the path expression is applied to.
     *
     * @param startElement the first configuration element in the navigation hierarchy
     * @param pathExpression the path expression
     *
     * @return <code>true</code> if the leaf feature exists and is set on
     *          the corresponding data element; <code>false</code> otherwise.
     */
    private boolean checkFeatureValueUsingPathExpression(final ConfigElement startElement,
            final String pathExpression)
    {
        PathExpressionTarget target =
                PathExpressionUtils.getPathExpressionTarget(startElement, pathExpression);
        if (target == null) {
            return false;
        }
        Feature feature = target.getFeature();
        // A path that ends on an element instead of a feature logs an error and fails the
        // condition.
        if (feature == null) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(".checkFeatureValueUsingPathExpression: " //$NON-NLS-1$
                        + "Feature addressed by path expression '" //$NON-NLS-1$
                        + getFeatureName() + "' for " + startElement //$NON-NLS-1$
                        + " not found!"); //$NON-NLS-1$
            }
            return false;
        }
        // isSet is evaluated on the element the path ended on, not on the start element.
        return checkFeatureValue(target.getElement(), feature);
    }

    /**
     * Checks if feature specification is a path expression
     * (go trough object trees to access the target element).
     *
     * @return flag whether feature specification is a path expression or not
     */
    private boolean isPathExpression()
    {
        // The result is cached lazily. This stays valid only because the feature name is assigned
        // once in the constructor.
        if (_featureAsPathExpression == null) {
            _featureAsPathExpression =
                    PathExpressionUtils.isPathExpression(getFeatureName());
        }
        return _featureAsPathExpression;
    }
}
