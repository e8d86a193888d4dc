package com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionIsElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;

import org.eclipse.core.runtime.Assert;

/**
 * Checks, if the addressed property or feature is of of type "element".
 * See {@link AbstractConditionIsOfTypeChecker} for implementation details.
 *
 */
public class ConditionIsElementTypeChecker extends AbstractConditionIsOfTypeChecker
{

    /**
     * Constructor.
     *
     * @param conditionType the condition to be checked. Must be instance of
     *            {@link ConditionIsElementType}.
     */
    public ConditionIsElementTypeChecker(final ConditionType conditionType)
    {
        super(conditionType);
        Assert.isLegal(conditionType instanceof ConditionIsElementType,
                "<ConditionIsElementType> is required for argument <conditionType>!"); //$NON-NLS-1$
        ConditionIsElementType conditionIsElementType =
                (ConditionIsElementType) conditionType;
        // A null path makes the base class check the element's own type instead of navigating.
        setTargetType(conditionIsElementType.getType());
        setPath(conditionIsElementType.getPath());
    }
}
