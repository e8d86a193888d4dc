package com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.ConstraintChecker;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.util.CheckerUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionPropHasValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Assert;

/**
 * Checks, if the property addressed by the path expression of a condition
 * has a given property value.<p>
 * By "property value" we mean the value of the <code>name</code-attribute
 * of a <code>property</code>-XML tag (having txt-tag as a sub-element)
 * for an object of type {@link ConfigElement} or as an instance of type
 * {@link Feature} (in the latter case the check must be done using
 * feature).</p>
 * <p>In the condition the property value may be specified
 * <ul>
 * <li>explicitly by <code>value</code> attribute.</li>
 * <li>implicitly by giving path to an existing <code>property</code>
 *     XML tag (at 'metadata' tag) by <code>valueFromPath</code> attribute.
 *     In this case the property that has to be checked shall be verified
 *     to have the same property value.</li>
 * </ul>
 * If the property value contains a String that starts with prefix
 * <code>regex:</code> it is interpreted as a regular expression. The regular
 * expression is matched against the value of the property which is checked.
 * If the checked property value contains a String that starts with
 * <code>regex:</code> than it is not interpreted as a regular expression.
 * </p>
 *
 */
public class ConditionPropHasValueChecker extends ConditionPropertyChecker
{
    /**
     * Log for this class.
     */
    private final static Log LOGGER =
            LogFactory.getLog(ConstraintsPlugin.getDefault(),
                    ConstraintChecker.class);

    /**
     * Regular expression prefix in the value string to identify regular
     * expressions.
     */
    private final static String REGEX_PREFIX = "regex:"; //$NON-NLS-1$

    /**
     * Value to be compared set directly by property <code>value</code> or
     * from metadata in case of <code>valueFromPath</code>. For valid for all
     * property values.
     */
    private Object _checkedValue = null;

    /**
     * Path expression that points to a property in the metadata (meaning
     * it is a path expression that specifies property via
     * <code>classifier=property:<b>&lt;property_name&gt;</b>.
     */
    private String _valueFromPath = null;

    /**
     * If property value shall be matched against a regular expression
     * (indicated by {@link #REGEX_PREFIX}) this object contains the
     * compiled regular expression. Otherwise it is <code>null</code>.
     */
    private Pattern _pattern = null;

    /**
     * Constructor.
     *
     * @param conditionType the condition (defined in the extension) to be checked.
     *            Must be instance of {@link ConditionPropHasValue}.
     */
    public ConditionPropHasValueChecker(final ConditionType conditionType)
    {
        super(conditionType);
        Assert.isLegal(conditionType instanceof ConditionPropHasValue,
                "<ConditionPropHasValue> is required for argument <conditionType>!"); //$NON-NLS-1$
        final ConditionPropHasValue conditionPropHasValue =
                (ConditionPropHasValue) conditionType;
        _checkedValue = conditionPropHasValue.getValue();
        _valueFromPath = conditionPropHasValue.getValueFromPath();
        // When both are given, the explicit value is used and valueFromPath is never consulted.
        if (_checkedValue != null && _valueFromPath != null) {
            LOGGER.error(".<init>: Both <value> and <valueFromPath> are defined. Later one will be ignored!");//$NON-NLS-1$
        }
    }

    /**
     * Resolves the value to compare with (from <code>value</code> or
     * <code>valueFromPath</code>) and performs the check of the base class.
     * A value resolved from a relative path or from a property without
     * metadata category is discarded again after the check.
     *
     * @return <code>true</code> if no value to compare with can be
     *        determined; otherwise the result of the base class check.
     */
    @Override
    protected boolean checkValue(final ConfigElement startElement,
                                 final String pathExpression)
    {
        boolean deleteValue = false;
        if (_checkedValue == null) {
            if (_valueFromPath != null) {
                final PathExpressionTarget target =
                        PathExpressionUtils.getPathExpressionTarget(startElement,
                                                                  _valueFromPath);
                // An unresolvable valueFromPath makes the condition hold (true) instead of failing
                // it.
                if (target == null || target.getFeature() == null) {
                    LOGGER.error(".checkValue: Target for the path expression was" //$NON-NLS-1$
                                   + " not found!"); //$NON-NLS-1$
                    return true;
                }
                final EnumValue metadataCategory =
                        startElement.getConfigMetadata().getFeatureCategoryMetadata();
                final boolean hasMDCategory =
                        target.getFeature().getCategory().equals(metadataCategory);
                // The resolved value stays cached only for an absolute path to a metadata-category
                // feature. For any other path it depends on the start element and is reset after
                // this check.
                deleteValue = !(PathExpressionUtils.isAbsolutePathExpression(_valueFromPath)
                        && hasMDCategory);
                _checkedValue = target.getValue();
                if (_checkedValue == null) {
                    LOGGER.error(".checkValue: Condition is missing a value"//$NON-NLS-1$
                                   + " specified by <value> or <valueFromPath>!"); //$NON-NLS-1$
                    // A target without a value is likewise treated as a holding condition.
                    return true;
                }
                if (LOGGER.isTraceEnabled()) {
                    if (!hasMDCategory && isRegularExpression(_checkedValue)) {
                        LOGGER.error(".checkValue: If property contains a" //$NON-NLS-1$
                                + " regexp, it shall have category METADATA!");//$NON-NLS-1$
                    }
                }
            } else {
                LOGGER.error(".checkValue: Condition doesn't contain"//$NON-NLS-1$
                               + " neither <value> nor <valueFromPath>!"); //$NON-NLS-1$
                // A condition with neither value nor valueFromPath always holds.
                return true;
            }
        }
        // The pattern is compiled once with the prefix stripped: "regex:a.*" compiles "a.*". An
        // invalid expression throws PatternSyntaxException here.
        if (_pattern == null && isRegularExpression(_checkedValue)) {
            _pattern =
                    Pattern.compile(_checkedValue.toString()
                                                 .substring(REGEX_PREFIX.length()));
        }
        final boolean result = super.checkValue(startElement, pathExpression);
        // The value and the pattern are reset together so the next check re-resolves both.
        if (deleteValue) {
            _checkedValue = null;
            _pattern = null;
        }
        return result;

    }

    /**
     * Pre-check of the condition.
     *
     * @param startElement the element on which path expression shall be computed
     * @param prospectiveParent the prospective parent element on which the path
     *        expression shall be computed
     * @param configElement the element on which the prospective removal check is
     *        to be performed
     *
     * @return <code>true</code> if the value is to be taken from
     *         <code>valueFromPath</code> and not resolved yet, otherwise the
     *         result of the super class pre-check.
     */
    @Override
    public boolean preCheck(final ConfigElement startElement,
                            final ConfigElement prospectiveParent,
                            final ConfigElement configElement,
                            final Map<ParameterTypes, ?> optionalParameters)
    {
        // While the value from valueFromPath is unresolved, a pre-check cannot compare anything
        // and passes.
        if (_checkedValue == null && _valueFromPath != null) {
            return true;
        } else {
            return super.preCheck(startElement, prospectiveParent, configElement, optionalParameters);
        }
    }

    /**
     * Compare the value of target property to the value from the property
     * object containing a node which represents value with the value of
     * target's property.
     * <p>If value in target's property represented in String is a regular
     * expression it is matched against the value in <code>property</code>.
     * The value of the target property is obtained from the declaration
     * property in its meta-data type.
     * </p>
     *
     * @param target property that shall have a specified property value.
     * @return <code>true</code> if the value from <code>property</code> is
     *         equal to the declared value of the <code>target</code> property.
     *         <code>false</code> in all other cases
     */
    @Override
    protected boolean compareValue(final PathExpressionTarget target)
    {
        boolean result = false;
        if (_pattern == null) {
            result = super.compareValue(target);
        } else {
            // The actual value is converted through the metadata String type. matches() requires
            // the whole string to match, not just a substring.
            final DataType stringType =
                    target.getFeature().getConfigMetadata().getDataType("String"); //$NON-NLS-1$
            final String actualValue = (String) CheckerUtils.createValueObject(
                    stringType, target.getValue());
            // A value that cannot be converted never matches.
            if (actualValue != null) {
                result = _pattern.matcher(actualValue).matches();
            }
        }
        return result;
    }

    /**
     * Helper to check, if a Value is a string containing a regular expression.
     * @param value  the value to be checked.
     * @return <code>true</code> if <code>value</code> is of type
     *          <code>String</code> and starts with {@link #REGEX_PREFIX};
     *          <code>false</code> otherwise.
     */
    private boolean isRegularExpression(final Object value)
    {
        // Only String values are treated as regular expressions; other types are compared
        // literally.
        if (value instanceof String && value.toString().startsWith(REGEX_PREFIX)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Get the value (represented as a string) that is compared with the
     * property value of the target property.
     *
     * @param targetProperty the property that contains the property that
     *              property value to be compared with.
     * @return the value to be compared with
     */
    @Override
    protected Object getCheckedValue(final Property targetProperty)
    {
        // targetProperty ignored since value to be compared is independent
        // of the location the condition is to be performed
        return _checkedValue;
    }
}
