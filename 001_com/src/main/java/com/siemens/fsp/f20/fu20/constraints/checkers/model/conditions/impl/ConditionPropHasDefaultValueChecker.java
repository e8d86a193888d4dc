package com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionPropHasDefaultValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;

import org.eclipse.core.runtime.Assert;

/**
 * Checks, if the property addressed by the path expression of a condition
 * has a default property value. For general condition property check
 * implementation details see base class
 * {@link ConditionPropertyChecker}.
 *
 */
public class ConditionPropHasDefaultValueChecker extends ConditionPropertyChecker
{
    /**
     * Constructor.
     *
     * @param conditionType the condition to be checked. Must be instance of
     *            {@link ConditionPropHasDefaultValue}.
     */
    public ConditionPropHasDefaultValueChecker(final ConditionType conditionType)
    {
        super(conditionType);
        Assert.isLegal(conditionType instanceof ConditionPropHasDefaultValue,
                "<ConditionPropHasDefaultValue> is required for argument <conditionType>!"); //$NON-NLS-1$
    }

    /**
     * Get the default value of the property.
     *
     * @param targetProperty the property for which the default shall be
     *             returned
     * @return the default value (as string).
     */
    @Override
    protected String getCheckedValue(final Property targetProperty)
    {
        // The default may be null. Its handling is left to the base class comparison.
        String defaultValue = targetProperty.getDefault();
        return defaultValue;
    }
}
