package com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionIsOfType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;

import org.eclipse.core.runtime.Assert;

/**
 * Checks, if the addressed property or feature is of of type specified in
 * the condition. See {@link AbstractConditionIsOfTypeChecker} for
 * implementation details.
 *
 */
public class ConditionIsOfTypeChecker extends AbstractConditionIsOfTypeChecker
{
    /**
     * Constructor.
     *
     * @param conditionType the condition to be checked. Must be instance of
     *            {@link ConditionIsOfType}.
     */
    public ConditionIsOfTypeChecker(final ConditionType conditionType)
    {
        super(conditionType);
        Assert.isLegal(conditionType instanceof ConditionIsOfType,
                "<ConditionIsOfType> is required for argument <conditionType>!"); //$NON-NLS-1$
        ConditionIsOfType conditionIsOfType =
                (ConditionIsOfType) conditionType;
        // A null path makes the base class check the element's own type instead of navigating.
        setTargetType(conditionIsOfType.getType());
        setPath(conditionIsOfType.getPath());
    }
}
