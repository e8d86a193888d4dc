package com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.util.CheckerUtils;
import com.siemens.fsp.f20.fu20.constraints.util.PathExpressionBase;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;
import java.util.Map;

/**
 * Base class for "conditionIsElementType" or "conditionIsOfType" constraint
 * condition type. Checks, if the "property" or "feature" which has the configured
 * path expression, is configurator element (derived
 * from <code>EObject</code>) of type as given in {@link EOIType}.
 * If the path expression points to an object of type that is not derived from
 * <code>EObject</code> and the path expression doesn't contain a feature
 * {@link #check(ConfigElement, List, Map)} returns false.
 *
 */
public class AbstractConditionIsOfTypeChecker extends ConditionTypeChecker
{
    /**
     * Log for this class.
     */
    private final static Log LOGGER =
            LogFactory.getLog(ConstraintsPlugin.getDefault(),
                    AbstractConditionIsOfTypeChecker.class);

    /**
     * Path expression including the leading
     * ${PathExpressionUtils.PATH_SEPARATOR} denoting an absolute path
     * within the configuration.
     */
    private String _path = null;

    /**
     * Represents the tye of target a path expression must point to.
     */
    private EOIType _targetType = null;

    /**
     * Constructor.
     *
     * @param conditionType The condition type this checker shall check.
     */
    public AbstractConditionIsOfTypeChecker(final ConditionType conditionType)
    {
        super(conditionType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getAttribute(final Checker.Attribute attribute)
    {
        if (attribute.equals(Attribute.PATH_EXPRESSION_DEFINED)) {
            // Reports whether the configured path is a path expression rather than a plain name.
            return PathExpressionUtils.isPathExpression(getPath());
        } else {
            return super.getAttribute(attribute);
        }
    }

    /**
     * Checks if the addressed configuration element exists and if
     * its type (EMF derived) is compatible with the type that
     * is specified in the constraint condition.
     *
     * @return <code>true</code> if the addressed feature or property
     *          exists and its type is equal to the type declared in
     *          the constraint.
     *          <code>false</code> otherwise.
     */
    @Override
    public boolean check(final ConfigElement configElement,
                         final List<ConstraintsProblem> problems,
                         final Map<ParameterTypes, ?> optionalParameters)
    {
        // For a normal check the element is both the path start and the checked element. The null
        // parent selects non-pre-check path handling.
        return doInternalCheck(configElement, null, configElement);
    }

    /**
     * Checks if the addressed configuration element exists and if its
     * type (EMF derived) is compatible with the type that is specified
     * in the constraint condition.
     *
     * @return <code>true</code> if the addressed feature or property exists and its
     *          type is equal to the type declared in the constraint.
     *          <code>false</code> otherwise.
     */
    @Override
    public boolean preCheck(final ConfigElement startElement,
                            final ConfigElement prospectiveParentElement,
                            final ConfigElement feature,
                            final Map<ParameterTypes, ?> optionalParameters)
    {
        return doInternalCheck(startElement, prospectiveParentElement, feature);
    }

    /**
     * Does the real check.
     *
     * @param startElement path expression starting point - element that's going
     *        be removed
     * @param prospectiveParent path expression starting point - removal of element
     *        <code>startElement</code> from this element is checked
     * @param configElement the configuration element for which the check
     *         shall be performed
     * @return <code>true</code> if the addressed feature or property exists and
     *          its type is equal to the type declared in the constraint.
     *          <code>false</code> otherwise.
     */
    protected boolean doInternalCheck(final ConfigElement startElement,
                                      final ConfigElement prospectiveParent,
                                      final ConfigElement configElement)
    {
        // Without a path the type of the checked element itself is compared. A subclass
        // constructor must have set the target type, or this call fails with NullPointerException.
        if (getPath() == null) {
            return getTargetType().isAssignableFrom(
                    configElement.getElementType());
        } else {
            // The path base decides whether the path starts at the start element or at the
            // prospective parent during a pre-check.
            final PathExpressionBase pathExpressionBase =
                    CheckerUtils.getPathExpressionBase(startElement, prospectiveParent,
                                                          configElement, getPath());
            return checkEOIType(pathExpressionBase.getStartElement(),
                                pathExpressionBase.getPathExpression());
        }
    }

    /**
     * Get the path expression that points to the target object.
     *
     * @return the path expression
     */
    protected String getPath()
    {
        return _path;
    }

    /**
     * Get the type the property or feature targeted by the path expression
     * must have.
     *
     * @return the type
     */
    protected EOIType getTargetType()
    {
        return _targetType;
    }

    /**
     * Used in the check method in order to see if the final property or
     * feature of the path expression exists and has the required
     * type.
     * <p>
     * The path expression may address a list of values.
     * In this case checks if list has at least one feature that
     * is of the required type.
     * </p>
     *
     * @param pathExpression the expression to navigate to the required
     *      property or feature form the starting element for the navigation
     * @param startElement the element on which the path expression must be applied in
     *      order to find the required feature or property
     *
     * @return <code>true</code> if the final property or feature of the path
     *      expression has the required type; <code>false</code> otherwise
     */
    protected boolean checkEOIType(final ConfigElement startElement,
            final String pathExpression)
    {
        final PathExpressionTarget target =
                PathExpressionUtils.getPathExpressionTarget(startElement,
                        pathExpression);
        // A path that cannot be resolved makes the condition false.
        if (target == null) {
            return false;
        }

        boolean result = false;
        final Object targetValue = target.getValue();
        if (targetValue != null) {
            if (targetValue instanceof ConfigElement) {
                // Target is an ConfigElement
                final ConfigElement configurationElement =
                        (ConfigElement) targetValue;
                result = getTargetType().isAssignableFrom(
                        configurationElement.getElementType());
            } else if (targetValue instanceof List<?>) {
                // If the path expression addresses a list of sub-elements,
                // it suffices that at least one sub-element is of the required
                // type.
                @SuppressWarnings("unchecked")
                final List<ConfigElement> children =
                (List<ConfigElement>)targetValue;
                // An empty list yields false. Entries that are not ConfigElement fail the
                // unchecked cast with ClassCastException while iterating.
                for(ConfigElement child : children) {
                    if (getTargetType().isAssignableFrom(child.getElementType())) {
                        result = true;
                        break;
                    }
                }
            } else {
                // Any other value type only logs and leaves the result false.
                if (LOGGER.isErrorEnabled()) {
                    LOGGER.error(".checkElementType: " //$NON-NLS-1$
                            + "Path expression '" + pathExpression //$NON-NLS-1$
                            + "' does not target a config element when applied to element " //$NON-NLS-1$
                            + startElement
                            + "! Instead the target value is an instance of '" //$NON-NLS-1$
                            + targetValue.getClass().getName() + "'.");//$NON-NLS-1$
                }
            }
        } else if (target.getFeature() == null) {
            // Path expression didn't contain a feature. We assume that
            // in this case the check just checks if the path expression
            // ended on instance that is derived from EObject and is of
            // the required type.
            result = getTargetType().isAssignableFrom(
                    target.getElement().getElementType());
        }

        return result;
    }

    /**
     * Set the path.
     *
     * @param path the path
     */
    protected void setPath(final String path)
    {
        _path = path;
    }

    /**
     * Set the type to be checked.
     *
     * @param targetType the target type to be checked
     */
    protected void setTargetType(final EOIType targetType)
    {
        _targetType = targetType;
    }
}
