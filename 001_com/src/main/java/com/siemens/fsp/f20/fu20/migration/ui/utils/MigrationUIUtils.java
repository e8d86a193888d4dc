package com.siemens.fsp.f20.fu20.migration.ui.utils;

import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.NodeParameter;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Class containing utility methods for this plugin.
 */
public abstract class MigrationUIUtils {

    // Methods -----------------------------------------------------------------------------------

    /**
     * Indicates whether the migration mode is active.
     * <p>
     * This method checks if there is at least one station in the current model of the presentation service which
     * has a legacy ID tracked by the legacy info service.
     * <p>
     * If there is no model present at all or if there is no model manager available, the result is
     * <code>false</code>.
     */
    public static boolean isMigrationModeActive() {

        boolean isMigrationModeActive= false;
        ModelHolder modelHolder= ModelHolder.getInstance();
        ConfigElement rootElement= modelHolder.getModel();
        ModelManager modelManager= modelHolder.getModelManager();
        // Without a model or a model manager there is nothing to check, so the result stays false.
        if (rootElement != null && modelManager != null) {
            for (ConfigElement station : SiteElementUtils.getStations(rootElement, true)) {
                if (!modelManager.getLegacyInfoService().getLegacyIDs(station).isEmpty()) {
                    isMigrationModeActive= true;
                    // One station with any legacy ID is enough to turn migration mode on, so the
                    // remaining stations are not checked.
                    break;
                }
            }
        }

        return isMigrationModeActive;
    }

    /**
     * Returns the problems of given {@link Node}.
     * <p>
     * If the problems parameter is not a collection, an empty List is returned.
     * 
     * @param node the node to check for problems.
     * @return the problems of given {@link Node}.
     */
    public static List<ModelProblem> getNodeProblems(final Node node) {
        Object problemsObj= node.getParameter(NodeParameter.PROBLEMS);
        // The copy is unchecked, so a collection holding other types passes here and fails only
        // when an element is read as a ModelProblem; the returned list is a new list the caller
        // may modify, but the empty list is immutable.
        return (problemsObj instanceof Collection<?>) ? new ArrayList<ModelProblem>((Collection<? extends ModelProblem>)problemsObj) : Collections
                .<ModelProblem> emptyList();
    }

    /**
     * Check the problems parameter of the given <code>node</code>.
     * <p>
     * The given node can have a problem marker.
     * 
     * @return the value of the highest problem severity out of {@link Severity#ERROR} and {@link Severity#WARNING},
     *         or <code>0</code> if neither is present.
     */
    public static int getProblemMark(final Node node) {
        int problemMark= 0;
        Severity highestSeverity= Severity.NONE;
        // Check the problems parameter of the given node
        Object problemsObj= node.getParameter(NodeParameter.PROBLEMS);
        if ((problemsObj instanceof Collection<?>) && (!((Collection<?>)problemsObj).isEmpty())) {
            for (Object singleProblemObj : (Collection<?>)problemsObj) {
                // Entries that are not ModelProblem instances are ignored instead of failing the
                // whole check.
                if (!(singleProblemObj instanceof ModelProblem)) {
                    continue;
                }
                Severity problemSeverity= ((ModelProblem)singleProblemObj).getSeverity();
                // Relies on the declaration order of Severity, where a greater compareTo result
                // means a more severe level than the current highest.
                if (problemSeverity.compareTo(highestSeverity) > 0) {
                    highestSeverity= problemSeverity;
                    // ERROR is treated as the top level, so scanning stops early once it is seen.
                    if (Severity.ERROR.equals(highestSeverity)) {
                        break;
                    }
                }
            }
            // Only ERROR and WARNING produce a mark; any other highest severity, including NONE,
            // leaves the result at 0.
            if (Severity.ERROR.equals(highestSeverity)) {
                problemMark= highestSeverity.getValue();
            } else if (Severity.WARNING.equals(highestSeverity)) {
                problemMark= highestSeverity.getValue();
            }
        }
        return problemMark;
    }
}
