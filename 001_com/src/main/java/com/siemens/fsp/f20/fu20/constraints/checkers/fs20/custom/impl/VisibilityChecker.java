/*
 * Reports a visibility conflict on a configuration element when the model's visibility service
 * lists any event categories that are not visible for it. The model manager comes from the model
 * info provider in the parameter map. At most one problem is produced: a warning for legacy
 * elements and an error otherwise. Its scope becomes external when any entry in the element's
 * "visibility" list is judged external. Problems go into the caller's list, and the return value
 * tells whether the element passed.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.problems.data.Relation;
import com.siemens.fsp.f20.fu20.constraints.util.CheckerUtils;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EventCategory;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class VisibilityChecker extends CustomChecker {
    @Override
    public boolean check(final ConfigElement configElement, final List<ConstraintsProblem> problems, final Map<Checker.ParameterTypes, ?> parameters) {
        // The parameter map must hold a ModelInfoProvider under MODEL_INFO_PROVIDER, because the
        // value is cast to that type.
        final ModelManager mm = ((ModelInfoProvider) parameters.get(Checker.ParameterTypes.MODEL_INFO_PROVIDER)).getModelManager();
        final Collection<EventCategory> nonVisibleEvents = mm.getVisibilityService().getNonVisibleEventCategories(configElement);
        final List<ConstraintsProblem> problemList = new LinkedList<>();
        // A null or empty result means no category is hidden, so no problem is added and the
        // method returns true.
        if ((nonVisibleEvents != null) && !nonVisibleEvents.isEmpty()) {
            final List<ConfigElement> visibilityElems = (List<ConfigElement>) configElement.get("visibility");
            // Scope starts as internal and stays that way when the visibility list is null or
            // every entry is judged internal.
            ConstraintsProblem.Scope scope = ConstraintsProblem.Scope.INTERNAL;
            if (visibilityElems != null) {
                for (final ConfigElement visibilityElement : visibilityElems) {
                    final ConstraintsProblem.Scope currentScope = CheckerUtils.getProblemScopeForElements(configElement, visibilityElement);
                    // The first entry judged external settles the scope, so the loop stops there.
                    if (currentScope.equals(ConstraintsProblem.Scope.EXTERNAL)) {
                        scope = ConstraintsProblem.Scope.EXTERNAL;
                        break;
                    }
                }
            }
            // legacy elements only get a warning
            if (configElement.isInstanceOf("LegacyElement")) {
                problemList.add(new ConstraintsProblem(configElement, configElement.getElementType().getFeature("visibility"), Severity.WARNING,
                        null, ConstraintsResourceKeys.VISIBILITY_CONFLICT, null, null, Relation.VISIBILITY_CHECK, scope));
            } else {
                problemList.add(new ConstraintsProblem(configElement, configElement.getElementType().getFeature("visibility"), Severity.ERROR,
                        null, ConstraintsResourceKeys.VISIBILITY_CONFLICT, null, null, Relation.VISIBILITY_CHECK, scope));
            }
        }

        // Problems are collected locally first, so the return value reflects only this element's
        // result and not entries already in the caller's list.
        problems.addAll(problemList);

        return problemList.isEmpty();
    }

}
