/*
 * Verifies that a cause incident's event category is among those the model offers for its incident
 * source element. check either tests a pair handed in through the optional parameters, returning
 * the result without recording problems, or reads the incidentSource reference of the given
 * element. In the second case it records an INCIDENT_CONFLICT error when the categories do not
 * match. Both paths share isEventCategoryCompatible, which resolves the category by name in the
 * source's metadata and asks the model's EventCategoryService for the available set.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.problems.data.Relation;
import com.siemens.fsp.f20.fu20.constraints.util.CheckerUtils;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EventCategory;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EEnumLiteral;

/**
 * Checks that the event category of a cause incident is available for its
 * incident source element.
 */
public class CauseIncidentChecker extends CustomChecker {
    private static final Log LOGGER = LogFactory.getLog(
        ConstraintsPlugin.getDefault(), CauseIncidentChecker.class);

    /**
     * MODEL_INFO_PROVIDER must be present, since it is cast and dereferenced before any other
     * step.
     */
    @Override
    public boolean check(ConfigElement element,
        List<ConstraintsProblem> problems,
        Map<ParameterTypes, ?> optionalParameters) {

        ModelManager modelManager = ((ModelInfoProvider) optionalParameters
            .get(Checker.ParameterTypes.MODEL_INFO_PROVIDER)).getModelManager();

        // Check if additional parameters known already
        if (optionalParameters
            .containsKey(ParameterTypes.CAUSE_INCIDENT_ELEMENT)
            && optionalParameters
            .containsKey(ParameterTypes.INCIDENT_SOURCE_ELEMENT)) {

            // When both pair parameters are supplied, the element argument is ignored and nothing
            // is added to problems, so only the returned boolean reports an incompatibility.
            ConfigElement causeIncident = (ConfigElement) optionalParameters
                .get(ParameterTypes.CAUSE_INCIDENT_ELEMENT);
            ConfigElement incidentSource = (ConfigElement) optionalParameters
                .get(ParameterTypes.INCIDENT_SOURCE_ELEMENT);

            return isEventCategoryCompatible(causeIncident, incidentSource,
                modelManager);
        }

        List<ConstraintsProblem> causeIncidentProblems =
            new LinkedList<ConstraintsProblem>();

        ConfigElement incidentSource =
            (ConfigElement) element
                .get("incidentSource");
        
        // A missing or proxy incidentSource is not examined and counts as valid.
        if (incidentSource != null) {
            if (!incidentSource.isProxy()) {
                if (!isEventCategoryCompatible(element, incidentSource,
                    modelManager)) {
                    // The scope is computed from the element and its source, and the problem is
                    // attached to the incidentSource feature with relation OTHER.
                    ConstraintsProblem.Scope scope = CheckerUtils.getProblemScopeForElements(
                        element, incidentSource);
                    causeIncidentProblems.add(new ConstraintsProblem(element,
                        element.getElementType().getFeature(
                            "incidentSource"),
                        Severity.ERROR, null,
                        ConstraintsResourceKeys.INCIDENT_CONFLICT, null, null,
                        Relation.OTHER, scope));
                }
            }
        }
        
        problems.addAll(causeIncidentProblems);

        return causeIncidentProblems.isEmpty();
    }

    /**
     * Returns true when the cause incident type has no eventCategory property, so such types pass
     * with only a warning.
     */
    private boolean isEventCategoryCompatible(ConfigElement causeIncident,
        ConfigElement incidentSource, ModelManager modelManager) {

        // check if causeIncident has property for eventCategory
        if (causeIncident.getElementType().getProperty(
            "eventCategory") == null) {
            if (LOGGER.isWarnEnabled()) {
                LOGGER
                    .warn(new StringBuilder(
                        ".isEventCategoryCompatible: Missing property for event category in ")
                        .append(causeIncident).append("!").toString());
            }
            return true;
        }

        // check if eventCategory value is set in causeIncident
        EEnumLiteral causeIncidentEventCategoryLiteral =
            (EEnumLiteral) causeIncident
                .get("eventCategory");

        // A property that exists but holds no value counts as incompatible, the opposite of the
        // missing-property case above.
        if (causeIncidentEventCategoryLiteral == null) {
            if (LOGGER.isWarnEnabled()) {
                LOGGER
                    .warn(".isEventCategoryCompatible: Cause incident element without eventCategory!");
            }
            return false;
        }

        // Get EventCategory for causeIncident
        EventCategory causeIncidentEventCategory =
            incidentSource
                .getConfigMetadata()
                .getEventCategory(causeIncidentEventCategoryLiteral.getName());

        // The literal's name is resolved in the incident source's own metadata, and compatibility
        // means membership in the service's available set. A null set is treated as incompatible.
        Collection<EventCategory> availableEventCategories =
            modelManager.getEventCategoryService().getAvailableEventCategories(
                incidentSource);

        // check if causeIncidentEventCategory is contained in availableEventCategories
        if (availableEventCategories != null) {
            if (availableEventCategories.contains(causeIncidentEventCategory)) {
                return true;
            }
        }
        return false;
    }
}
