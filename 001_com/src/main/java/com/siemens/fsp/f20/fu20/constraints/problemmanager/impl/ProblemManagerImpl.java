/*
 * Answers problem, severity and feature queries for a configuration model by combining a problem
 * provider, a special-check provider, a feature manager and the model manager's services. Both
 * providers are backed by one ProblemCheckerImpl created in the constructor, and the problem
 * provider is fixed to the root element known at construction. getMaxSeverity reads a panel's
 * cached status and then runs further checks, returning ERROR at the first one that fires.
 * unloadPanelProblems computes and stores that cached status for dirty or uncached panels, then
 * announces each unload through PanelUnloadMediator.
 */
package com.siemens.fsp.f20.fu20.constraints.problemmanager.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.ConstraintChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl.ConstraintPropertyChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl.ConstraintTypeChecker;
import com.siemens.fsp.f20.fu20.constraints.features.FeatureManager;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.interfaces.internal.ProblemProvider;
import com.siemens.fsp.f20.fu20.constraints.interfaces.internal.SpecialCheckProvider;
import com.siemens.fsp.f20.fu20.constraints.manager.interfaces.SharedData;
import com.siemens.fsp.f20.fu20.constraints.problemmanager.AbstractProblemManager;
import com.siemens.fsp.f20.fu20.constraints.problemmanager.PanelUnloadMediator;
import com.siemens.fsp.f20.fu20.constraints.problems.ProblemCheckerImpl;
import com.siemens.fsp.f20.fu20.constraints.problems.ProblemProviderImpl;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.util.FilterUtils;
import com.siemens.fsp.f20.fu20.modelmanager.core.ProblemStatusService;
import com.siemens.fsp.f20.fu20.modelmanager.core.UniqueValueService;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ProxyType;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class ProblemManagerImpl extends AbstractProblemManager {
    private SpecialCheckProvider _specialCheckProvider = null;
    private ProblemProvider _problemProvider = null;
    private FeatureManager _featureManager = null;
    /**
     * Supplies the constraint checkers per element type that are used when grading unique-value
     * conflicts.
     */
    private SharedData _sharedData = null;

    public ProblemManagerImpl(SharedData sharedData, ModelInfoProvider modelInfoProvider) {
        super(modelInfoProvider);

        // One checker instance serves as the special-check provider and as the source for the
        // problem provider, so both answer from the same checker.
        ProblemCheckerImpl problemChecker = new ProblemCheckerImpl(sharedData, modelInfoProvider);
        _sharedData = sharedData;
        _specialCheckProvider = problemChecker;
        _featureManager = new FeatureManager();
        _problemProvider = new ProblemProviderImpl(problemChecker, modelInfoProvider.getRootElement());
    }

    //----------------------------------------------------------------------
    // ProblemManager
    //----------------------------------------------------------------------

    @Override
    public Collection<Feature> getIgnoredFeatures(ConfigElement element) {
        // Problems are fetched for this element alone, not for its children.
        List<ConstraintsProblem> problems = getProblemProvider().getModelProblems(element);

        List<Feature> ignoredFeatures = new LinkedList<Feature>();
        ignoredFeatures.addAll(FilterUtils.getFeaturesForSeverity(problems, Severity.IGNORE));
        // Features from IGNORE-severity problems and from the feature manager are appended without
        // removing duplicates, so a feature reported by both appears twice.
        ignoredFeatures.addAll(_featureManager.getIgnoredFeatures(element));
        return ignoredFeatures;
    }

    @Override
    public Collection<Feature> getDerivedFeatures(ConfigElement element) {
        List<ConstraintsProblem> problems = getProblemProvider().getModelProblems(element);

        List<Feature> derivedFeatures = new LinkedList<Feature>();
        derivedFeatures.addAll(FilterUtils.getFeaturesForSeverity(problems, Severity.DERIVED));
        derivedFeatures.addAll(_featureManager.getDerivedFeatures(element));
        return derivedFeatures;
    }

    @Override
    public Severity getMaxSeverity(ConfigElement panel) {
        // A writable panel yields null rather than NONE, and none of the later checks run for it.
        if (panel.getStatus().equals(ConfigElement.Status.READ_WRITABLE)) {
            // no cached problem status for a writable panel
            return null;
        }

        Severity internalSeverity = getModelInfoProvider().getModelManager().getStatusService().getProblemStatus(panel);
        // A missing cached status counts as NONE; a cached ERROR ends the search at once, since no
        // later check can raise it further.
        if (internalSeverity == null) {
            internalSeverity = Severity.NONE;
        } else if (Severity.ERROR.equals(internalSeverity)) {
            return Severity.ERROR;
        }

        // performance cost: Only if nothing else at higher severity had been found
        if (getModelInfoProvider().getModelManager().getAddressService().hasConflictingElements(panel)) {
            return Severity.ERROR;
        }

        // before calculating problem severity - check if panel has elements with visibility problems
        if (getModelInfoProvider().getModelManager().getVisibilityService().hasVisibilityProblems(panel) &&
            !panel.isInstanceOf("LegacyElement")) {
            // Visibility problems count only for panels that are not instances of LegacyElement; a
            // legacy panel falls through to the remaining checks.
            return Severity.ERROR;
        }

        if (getSpecialCheckProvider().hasPanelCauseIncidentProblem(panel)) {
            return Severity.ERROR;
        }

        // a cross reference to an element of another panel is an error
        Set<EObject> proxySet = EcoreUtil.ProxyCrossReferencer.find(panel).keySet();
        // EcoreUtil.ProxyCrossReferencer.find collects the unresolved proxy references held by the
        // panel's contents. Any proxy whose panel id differs from this panel's makes the result
        // ERROR, while proxies into the same panel are tolerated.
        if (!proxySet.isEmpty()) {
            ElementId panelId = (ElementId)panel.get("elementId");

            for (EObject proxy : proxySet) {
                ReferenceDescriptor rd = ProxyUtils.getReferenceDescriptor((ConfigElement) proxy);
                // Every proxy must describe an ElementId reference; otherwise the Eclipse Assert
                // throws an AssertionFailedException whose message names the descriptor.
                Assert.isTrue(rd.getProxyType().equals(ProxyType.ELEMENT_ID), String.format("Received unexpected proxy type <%s>, can deal only with ElementID", rd));  // should not happen
                // The descriptor itself is the ElementId, so its panel id can be compared with the
                // one read from the panel's elementId attribute.
                ElementId proxyId = (ElementId)rd;

                if (proxyId.getPanelId() != panelId.getPanelId()) {
                    return Severity.ERROR;
                }
            }
        }

        // Only when every earlier check passed is the cached severity merged with the unique-value
        // severity through getHighestSeverity.
        internalSeverity = getHighestSeverity(internalSeverity, getUniqueValueSeverity(panel));

        return internalSeverity;
    }

    /**
     * For each unique-value conflict on the panel, looks up the constraint checkers registered for
     * the conflicting element's type and grades the conflict by their violation severity; with no
     * conflicts it returns NONE.
     */
    private Severity getUniqueValueSeverity(ConfigElement panel) {
        Severity maxSeverity = Severity.NONE;
        UniqueValueService uniqueValueService = getModelInfoProvider().getModelManager().getUniqueValueService();
        Map<ElementId, UniqueValueService.ConflictDescriptor> conflictingElementsMap = uniqueValueService.getConflictingElements(panel);
        if (!conflictingElementsMap.isEmpty()) {
            for (Map.Entry<ElementId, UniqueValueService.ConflictDescriptor> entry : conflictingElementsMap.entrySet()) {
                UniqueValueService.ConflictDescriptor descriptor = entry.getValue();
                List<ConstraintChecker> constraintCheckers = _sharedData.getConstraintCheckers(descriptor.getElementType());
                for (ConstraintChecker constraintChecker : constraintCheckers) {
                    List<? extends ConstraintTypeChecker> propertyCheckers = constraintChecker.getConstraintTypeCheckers(ConstraintPropertyChecker.class);
                    maxSeverity = checkProperty(maxSeverity, descriptor, constraintChecker, propertyCheckers);
                }
            }
            return maxSeverity;
        } else {
            return maxSeverity;
        }
    }

    /**
     * Looks among the property checkers for one flagged IS_UNIQUE_VALUE whose FEATURE_NAME equals
     * the conflicting property's name. On a match it combines the incoming maxSeverity with the
     * constraint checker's VIOLATION_SEVERITY and returns early once that is ERROR. A null or
     * false IS_UNIQUE_VALUE skips the checker.
     */
    private Severity checkProperty(Severity maxSeverity, UniqueValueService.ConflictDescriptor descriptor, ConstraintChecker constraintChecker,
            List<? extends ConstraintTypeChecker> propertyCheckers) {
        Severity newMaxSeverity = maxSeverity;
        for (ConstraintTypeChecker propertyChecker : propertyCheckers) {
            Boolean isUniqueValue = (Boolean)propertyChecker.getAttribute(Checker.Attribute.IS_UNIQUE_VALUE);
            Object propertyName = propertyChecker.getAttribute(Checker.Attribute.FEATURE_NAME);
            if (isUniqueValue != null && isUniqueValue && descriptor.getProperty().getName().equals(propertyName)) {
                Severity severity = (Severity)constraintChecker.getAttribute(Checker.Attribute.VIOLATION_SEVERITY);
                newMaxSeverity = getHighestSeverity(maxSeverity, severity);
                if (newMaxSeverity.equals(Severity.ERROR)) {
                    return newMaxSeverity;
                }
            }
        }
        return newMaxSeverity;
    }

    @Override
    public List<ConstraintsProblem> getProblems(ConfigElement element) {
        // TODO: cache problems
        return getProblemProvider().getAllProblems(element);
    }

    @Override
    public List<ConstraintsProblem> getProblems(ConfigElement element, Severity severity) {
        List<ConstraintsProblem> problems = getProblems(element);
        // The full list is fetched first and filtered afterwards, so narrowing by severity does
        // not reduce the provider's work.
        return FilterUtils.filterProblemsBySeverity(problems, severity);
    }

    @Override
    public boolean hasProblems(ConfigElement element, Severity severity) {
        Collection<Severity> severities = getProblemProvider().getAllSeverities(element);
        // A null severity asks whether the element has any problem at all; otherwise the given
        // severity must be among those reported, an exact match rather than "at least this
        // severe".
        return severity != null ? severities.contains(severity) : !severities.isEmpty();
    }

    @Override
    public boolean hasProblems(ConfigElement element, Severity severity, boolean includingSubtree) {
        boolean hasProblems = hasProblems(element, severity);
        // The subtree is searched depth-first only when the element itself has no match, and the
        // loop stops at the first child subtree that has one.
        if (!hasProblems && includingSubtree) {
            for (ConfigElement child : element.getChildren()) {
                hasProblems = hasProblems(child, severity, includingSubtree);

                if (hasProblems) {
                    // problem found
                    break;
                }
            }
        }
        return hasProblems;
    }

    @Override
    public boolean isIncidentHidden(ConfigElement element) {
        return getSpecialCheckProvider().isIncidentHidden(element);
    }

    @Override
    public void unloadPanelProblems(Collection<ConfigElement> panels) {
        ProblemStatusService problemStatusService = getModelInfoProvider().getModelManager().getStatusService();

        for (ConfigElement panel : panels) {
            // Status is recomputed only for panels whose dirty attribute is true or that have no
            // cached status yet; a clean panel keeps its stored value. The dirty attribute is
            // unboxed, so it must be a non-null Boolean.
            boolean calculatePanelProblems = (Boolean) panel.get("dirty") ||
                                             problemStatusService.getProblemStatus(panel) == null;

            if (calculatePanelProblems) {
                List<ConstraintsProblem> problems = new LinkedList<ConstraintsProblem>();
                // Problems of the panel and all its descendants are gathered into one list before
                // grading.
                collectAllPanelProblems(panel, problems);

                Severity maxSeverity = getHighestInternalSeverity(problems);
                problemStatusService.setProblemStatus(panel, maxSeverity);
            }

            // Listeners hear about every panel passed in, whether or not its status was
            // recomputed.
            PanelUnloadMediator.getInstance().unloadPanel(panel);
        }
    }

    /**
     * Recursive depth-first walk that appends each element's problems before those of its
     * children.
     */
    private void collectAllPanelProblems(ConfigElement element, List<ConstraintsProblem> problems) {
        // add all problems for panel (only contained elements)
        problems.addAll(getProblems(element));

        for (ConfigElement child : element.getChildren()) {
            collectAllPanelProblems(child, problems);
        }
    }

    /**
     * Grades problems by their numeric severity value, where a lower value ranks higher, and skips
     * problems with EXTERNAL scope. Integer.MAX_VALUE marks "nothing seen", so an empty list, or
     * one holding only external problems, yields NONE. Example: internal values 3 then 2 leave 2,
     * which maps back through Severity.getSeverity. Reaching ERROR's value returns at once.
     */
    private Severity getHighestInternalSeverity(List<ConstraintsProblem> problems) {
        int maxSeverity = Integer.MAX_VALUE;
        for (ConstraintsProblem problem : problems) {
            if (problem.getScope().equals(ConstraintsProblem.Scope.EXTERNAL)) {
                continue;
            }

            int severity = problem.getSeverity().getValue();
            if (severity < maxSeverity) {
                maxSeverity = severity;
                if (maxSeverity == Severity.ERROR.getValue()) {
                    return Severity.ERROR;
                }
            }
        }

        return maxSeverity == Integer.MAX_VALUE ? Severity.NONE : Severity.getSeverity(maxSeverity);
    }

    /**
     * Returns whichever argument compares greater; on a tie it returns severity2. severity1 must
     * be non-null, since compareTo is called on it.
     */
    public static Severity getHighestSeverity(Severity severity1, Severity severity2) {
        return severity1.compareTo(severity2) > 0 ? severity1 : severity2;
    }

    //----------------------------------------------------------------------

    private ProblemProvider getProblemProvider() {
        return _problemProvider;
    }

    private SpecialCheckProvider getSpecialCheckProvider() {
        return _specialCheckProvider;
    }
}
