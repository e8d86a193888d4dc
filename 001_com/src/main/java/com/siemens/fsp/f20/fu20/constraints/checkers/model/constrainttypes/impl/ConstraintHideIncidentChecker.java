/*
 * Constraint checker whose check accepts every element and adds no problems; attribute lookups and
 * severity come unchanged from the base class.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl;

import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;

import java.util.List;
import java.util.Map;

public class ConstraintHideIncidentChecker extends ConstraintTypeChecker {

    /**
     * New instance
     *
     * @param constraintType
     */
    public ConstraintHideIncidentChecker(ConstraintType constraintType) {
        // Unlike the other checkers here, the constraint kind is not checked and no fields are
        // read from it.
        super(constraintType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean check(ConfigElement element, List<ConstraintsProblem> problems, Map<ParameterTypes, ?> optionalParameters) {
        // always satisfied; reports no problems
        return true;
    }

}
