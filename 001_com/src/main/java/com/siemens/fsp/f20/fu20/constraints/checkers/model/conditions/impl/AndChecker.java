package com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.checkers.CompoundChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.ConditionTypeCheckerFactory;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.And;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Class that checks "and" condition. For developer of this class:
 * The same instance of this class shall be created for any element that has the
 * same constraint condition. Don't store any state here.
 *
 */
public class AndChecker extends ConditionTypeChecker
{

    /**
     * The operands to be checked by this logical operator.
     */
    private List<CompoundChecker> _operands = null;

    /**
     * Constructor.
     *
     * @param conditionType The condition this checker shall check. Not
     *             <code>null</code>.
     */
    public AndChecker(final ConditionType conditionType)
    {
        super(conditionType);
        Assert.isLegal(conditionType instanceof And,
                "<And> is required for argument <conditionType>!"); //$NON-NLS-1$
        And and = (And) conditionType;
        _operands = new ArrayList<CompoundChecker>();
        // Operand checkers are created eagerly. One unknown operand type makes this constructor
        // throw IllegalArgumentException, and an empty operand list makes every check true.
        for (ConditionType operand : and.getOperands()) {
            CompoundChecker conditionChecker =
                    ConditionTypeCheckerFactory.getInstance().createConditionTypeChecker(
                            operand);
            _operands.add(conditionChecker);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getAttribute(final Checker.Attribute attribute)
    {
        // The result is true if any operand reports true; operands that return null are skipped.
        // Values are read via toString, so any text equal to "true" ignoring case counts.
        if (attribute.equals(Attribute.PATH_EXPRESSION_DEFINED)) {
            Boolean pathExpressionDefined = Boolean.FALSE;
            for (CompoundChecker oneOperand : getOperands()) {
                Object attributeValue =
                        oneOperand.getAttribute(Attribute.PATH_EXPRESSION_DEFINED);
                if (attributeValue == null) {
                    continue;
                }
                pathExpressionDefined = Boolean.valueOf(attributeValue.toString());
                if (pathExpressionDefined) {
                    break;
                }
            }
            return pathExpressionDefined;
        } else {
            return super.getAttribute(attribute);
        }
    }

    /**
     * @return <code>true</code> if all sub-conditions return <code>true</code>.
     *          <code>false</code> in all other cases.
     */
    @Override
    public boolean check(final ConfigElement configElement,
                         final List<ConstraintsProblem> problems,
                         final Map<ParameterTypes, ?> optionalParameters)
    {
        return doInternalCheck(configElement, null, configElement, problems, optionalParameters);
    }

    /**
     * @return <code>true</code> if all sub-conditions return <code>true</code>.
     *          <code>false</code> in all other cases.
     */
    @Override
    public boolean preCheck(final ConfigElement startElement,
                            final ConfigElement prospectiveParent,
                            final ConfigElement feature,
                            final Map<ParameterTypes, ?> optionalParameters)
    {
        // Problems found during a pre-check go to a list that is discarded.
        return doInternalCheck(startElement,prospectiveParent, feature,
                               new ArrayList<ConstraintsProblem>(), optionalParameters);

    }

    /**
     * Checks all operands of the logical "and" condition.
     *
     * @param startElement the object for which the constraint check was started
     *      - mandatory for checks, that have path expression
     * @param prospectiveParent the configuration element to which it is checked
     *      if the element on which the constraint check is started will be added;
     *      used for pre-checks in case the check has a path expression
     * @param configElement the configuration element for which the condition
     *      shall be checked. Mandatory.
     * @param problems object where problems (found errors) that need to be reported
     *      to the user are added
     * @param optionalParameters optional parameters for the check (may be
     *     used or ignored by implementations)
     *
     * @return <code>true</code> if all sub-conditions return <code>true</code>.
     *          <code>false</code> in all other cases.
     */
    private boolean doInternalCheck(final ConfigElement startElement,
                                    final ConfigElement prospectiveParent,
                                    final ConfigElement configElement,
                                    final List<ConstraintsProblem> problems,
                                    final Map<ParameterTypes, ?> optionalParameters)
    {
        boolean result = true;
        for (CompoundChecker conditionChecker : getOperands()) {
            // Stops at the first operand that does not hold.
            result = (prospectiveParent != null)
                    ? conditionChecker.preCheck(startElement, prospectiveParent,
                                                configElement, optionalParameters)
                    : conditionChecker.check(configElement, problems, optionalParameters);
            // Evaluation short-circuits, so problems are only collected from operands up to and
            // including the first one that fails.
            if (!result) {
                break;
            }
        }
        return result;
    }

    /**
     * @return the operands of this "and" operator. Not <code>null</code>.
     */
    private List<CompoundChecker> getOperands()
    {
        return _operands;
    }

}
