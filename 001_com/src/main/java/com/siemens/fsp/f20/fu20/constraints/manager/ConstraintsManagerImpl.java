package com.siemens.fsp.f20.fu20.constraints.manager;

import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.constraints.ConstraintsManager;
import com.siemens.fsp.f20.fu20.constraints.ProblemManager;
import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.ConstraintChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl.ConstraintAlternateKeyChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl.ConstraintEqualKeyChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl.ConstraintTypeChecker;
import com.siemens.fsp.f20.fu20.constraints.constraints.impl.AllAllowedConstraints;
import com.siemens.fsp.f20.fu20.constraints.constraints.impl.BDVConstraints;
import com.siemens.fsp.f20.fu20.constraints.constraints.impl.SiteConstraints;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.manager.interfaces.SharedData;
import com.siemens.fsp.f20.fu20.constraints.problemmanager.impl.DummyProblemManager;
import com.siemens.fsp.f20.fu20.constraints.problemmanager.impl.ProblemManagerElementTemplatesImpl;
import com.siemens.fsp.f20.fu20.constraints.problemmanager.impl.ProblemManagerImpl;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.turia.common.localisation.Localizer;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * {@link ConstraintsManagerImpl} is the master auxiliary class for initialize and manage constraints and problem caches.
 */
public class ConstraintsManagerImpl implements ConstraintsManager {

    /**
     * Cache for all already created {@link Constraints}.
     */
    private Map<ConstraintTypes, Constraints> _constraintsFactoryCache = null;

    /**
     * Cache for all already created {@link ProblemManager}s.
     */
    private Map<ProblemManagerTypes, ProblemManager> _problemManagerFactoryCache = null;

    /**
     * Holding class for shared data.
     */
    private SharedData _sharedData = null;

    /**
     * {@link ConstraintsManagerImpl} constructor.
     * 
     * @param configMetadata
     * @param localizer
     */
    public ConstraintsManagerImpl(final ConfigMetadata configMetadata, final Localizer localizer) {
        // Shared data is built eagerly here, so every constraint checker for the metadata is
        // created once, when the manager is constructed.
        _sharedData = new SharedDataHolder(configMetadata, localizer);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void dispose() {
        // Cached objects are disposed before the caches are cleared and nulled. Calling the
        // getters here recreates an empty cache if none existed, which avoids a null map on the
        // clear calls below.
        for(final Constraints constraints : getConstraintsFactoryCache().values()) {
            constraints.dispose();
        }
        _constraintsFactoryCache.clear();
        _constraintsFactoryCache = null;
        for (final ProblemManager manager : getProblemManagerFactoryCache().values()) {
            manager.dispose();
        }
        _problemManagerFactoryCache.clear();
        _problemManagerFactoryCache = null;
        // Shared data is disposed last, because the constraints and problem managers above were
        // created with it. After dispose, any getter call that creates new objects would receive
        // null shared data.
        _sharedData.dispose();
        _sharedData = null;
    }

    /**
     * Holder class for all data that is shared between the created constraints and problem managers.
     */
    public static class SharedDataHolder implements SharedData {

        /**
         * {@link Localizer}.
         */
        private Localizer _localizer = null;

        /**
         * {@link ElementType} descendants cache for {@link ConstraintChecker}s.
         */
        private Map<Class<? extends ConstraintTypeChecker>, Map<ElementType, List<ElementType>>> _processedElementTypesForChecker = null;

        /**
         * {@link ConfigMetadata}.
         */
        private ConfigMetadata _configMetadata = null;

        /**
         * Initialized {@link ConstraintChecker}s for each {@link ElementType}.
         */
        private Map<ElementType, List<ConstraintChecker>> _constraintCheckers = null;

        /**
         * {@link SharedDataHolder} constructor.
         * 
         * @param configMetadata
         * @param localizer
         */
        public SharedDataHolder(final ConfigMetadata configMetadata, final Localizer localizer) {
            // Both arguments are mandatory. Assert throws at once, rather than failing later
            // inside checker initialisation.
            Assert.isNotNull(configMetadata);
            Assert.isNotNull(localizer);
            // This map must exist before initializeConstraintCheckers runs, because
            // processChildGroupCheckers fills it during that call.
            _processedElementTypesForChecker = new HashMap<Class<? extends ConstraintTypeChecker>, Map<ElementType, List<ElementType>>>();
            _configMetadata = configMetadata;
            _localizer = localizer;
            _constraintCheckers = initializeConstraintCheckers(_configMetadata);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void dispose() {
            _configMetadata = null;
            _localizer = null;
            _processedElementTypesForChecker.clear();
            _processedElementTypesForChecker = null;
            _constraintCheckers.clear();
            _constraintCheckers = null;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Map<ElementType, List<ElementType>> getProcessedElementTypes(final Class<? extends ConstraintTypeChecker> typeCheckerClass) {
            // A checker class that was never processed yields an immutable empty map, never null,
            // so callers need no null check.
            final Map<ElementType, List<ElementType>> result = _processedElementTypesForChecker.get(typeCheckerClass);
            return (result != null) ? result : Collections.<ElementType, List<ElementType>> emptyMap();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ConfigMetadata getConfigurationMetadata() {
            return _configMetadata;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public List<ConstraintChecker> getConstraintCheckers(final ElementType elementType) {
            // Element types with no constraints have no entry in the map. They get an immutable
            // empty list rather than null.
            List<ConstraintChecker> noConstraintCheckers = Collections.emptyList();
            return getConstraintCheckersInternal().containsKey(elementType) ? getConstraintCheckersInternal().get(elementType)
                    : noConstraintCheckers;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Localizer getLocalizer() {
            return _localizer;
        }

        /**
         * Getter for internal _constraintCheckers.
         * 
         * @return Map of list of constraint checkers for given element type.
         */
        private Map<ElementType, List<ConstraintChecker>> getConstraintCheckersInternal() {
            return _constraintCheckers;
        }

        /**
         * Initialize all {@link ConstraintChecker}s required to validate the constraints.
         * 
         * @param configMetadata
         * @return Map of initialized {@link ConstraintChecker}s for each {@link ElementType}
         */
        private Map<ElementType, List<ConstraintChecker>> initializeConstraintCheckers(final ConfigMetadata configMetadata) {
            Assert.isNotNull(configMetadata);
            final Map<ElementType, List<ConstraintChecker>> constraintCheckerMapping = new HashMap<ElementType, List<ConstraintChecker>>();
            // One ConstraintChecker is created per constraint. While doing so, the
            // descendant-to-parent type index is filled for the alternate-key and equal-key
            // checker kinds.
            for (final ElementType elementType : configMetadata.getElementTypes()) {
                final List<ConstraintChecker> initializedConstraintCheckers = new LinkedList<ConstraintChecker>();
                for (final Constraint constraint : elementType.getAllConstraints()) {
                    final ConstraintChecker checker = new ConstraintChecker(constraint);
                    initializedConstraintCheckers.add(checker);
                    processChildGroupCheckers(checker, ConstraintAlternateKeyChecker.class, elementType);
                    processChildGroupCheckers(checker, ConstraintEqualKeyChecker.class, elementType);
                }
                // Types without constraints are left out of the map, which keeps it limited to
                // types that actually have checkers.
                if (!initializedConstraintCheckers.isEmpty()) {
                    constraintCheckerMapping.put(elementType, initializedConstraintCheckers);
                }
            }

            return constraintCheckerMapping;
        }

        /**
         * Add an entry to _processedElementTypesForChecker.
         * 
         * @param checker
         *            ConstraintChecker to be processed
         * @param typeCheckerClass
         *            Type of checker to process
         * @param elementType
         *            ElementType to process
         */
        private void processChildGroupCheckers(final ConstraintChecker checker,
                final Class<? extends ConstraintTypeChecker> typeCheckerClass, final ElementType elementType) {
            // The per-class map is created on first use. Because initialisation always calls this
            // for both key checker classes, both keys exist even when no constraint uses them.
            Map<ElementType, List<ElementType>> processedElementTypes = _processedElementTypesForChecker.get(typeCheckerClass);
            if (processedElementTypes == null) {
                processedElementTypes = new HashMap<ElementType, List<ElementType>>();
                _processedElementTypesForChecker.put(typeCheckerClass, processedElementTypes);
            }
            for (final ConstraintTypeChecker typeChecker : checker.getConstraintTypeCheckers(typeCheckerClass)) {
                EOIType constrainedEOIType;

                // Collect the element types that the child group can have as children, using attribute DESCENDANT_TYPE.
                constrainedEOIType = (EOIType) typeChecker.getAttribute(Checker.Attribute.DESCENDANT_TYPE);
                if (constrainedEOIType != null) {
                    // Each type assignable to the constrained descendant EOI type is mapped to all
                    // types assignable to the owning element type. This gives a reverse lookup
                    // from a child type to its possible parents.
                    for (final ElementType assignableElementType : constrainedEOIType.getAllAssignableElementTypes()) {
                        List<ElementType> parentTypes = processedElementTypes.get(assignableElementType);
                        if (parentTypes == null) {
                            parentTypes = new LinkedList<ElementType>();
                            processedElementTypes.put(assignableElementType, parentTypes);
                        }
                        // The list may collect duplicates: the same parent types are added again
                        // for every constraint and type checker that names the same descendant
                        // type.
                        parentTypes.addAll(elementType.getAllAssignableElementTypes());
                    }
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Constraints getBDVConstraints(ModelInfoProvider contextSensitivityProvider) {
        return getConstraints(ConstraintTypes.BDV_CONSTRAINTS, contextSensitivityProvider);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ProblemManager getElementTemplatesProblemManager(ModelInfoProvider contextSensitivityProvider) {
        return getProblemManager(ProblemManagerTypes.EDITING_TEMPLATES_PROBLEM_MANAGER, contextSensitivityProvider);
    }

    @Override
    public ProblemManager getRelaxedProblemManager(ModelInfoProvider contextSensitivityProvider) {
        return getProblemManager(ProblemManagerTypes.RELAXED_PROBLEM_MANAGER, contextSensitivityProvider);
    }

    @Override
    public ProblemManager getProblemManager(ModelInfoProvider contextSensitivityProvider) {
        return getProblemManager(ProblemManagerTypes.CORE_PROBLEM_MANAGER, contextSensitivityProvider);
    }
	
	/**
     * {@inheritDoc}
     */
	@Override
	public Constraints getSiteConstraints(final ModelInfoProvider contextSensitivityProvider) {
        return getConstraints(ConstraintTypes.SITE_COSTRAINTS, contextSensitivityProvider);
	}

	/**
     * Make factory call for given {@link ConstraintTypes} with the given ContextSensitivityProvider.
     * 
     * @param constraintType
     *            {@link ConstraintTypes}
     * @param contextSensitivityProvider
     *            {@link ModelInfoProvider}
     * @return {@link Constraints} created by the factory but retrieved from the cache if possible.
     */
    private Constraints getConstraints(final ConstraintTypes constraintType, final ModelInfoProvider contextSensitivityProvider) {
        // Each kind of Constraints is created once and then cached. A later call returns the
        // cached instance even when a different contextSensitivityProvider is passed.
        Constraints constraints = null;
        if (getConstraintsFactoryCache().containsKey(constraintType)) {
            constraints = getConstraintsFactoryCache().get(constraintType);
        } else {
            if (constraintType.equals(ConstraintTypes.BDV_CONSTRAINTS)) {
                // Engineering mode is checked only the first time. The chosen implementation stays
                // cached, so switching modes later has no effect until dispose.
                if (AuthorizationUtils.isInEngineeringMode()) {
                    constraints = new AllAllowedConstraints(_sharedData, contextSensitivityProvider);
                } else {
                    constraints = new BDVConstraints(getSharedData(), contextSensitivityProvider);
                }
            } else {
                // Any constraint type other than BDV, which is currently only SITE_COSTRAINTS,
                // gets SiteConstraints.
                constraints = new SiteConstraints(getSharedData(), contextSensitivityProvider);
            }
            getConstraintsFactoryCache().put(constraintType, constraints);
        }
        return constraints;
    }

    /**
     * Constraints cache getter. Creates the cache if it does not exist yet.
     * 
     * @return Constraints cache.
     */
    private Map<ConstraintTypes, Constraints> getConstraintsFactoryCache() {
        if (_constraintsFactoryCache == null) {
            _constraintsFactoryCache = new HashMap<ConstraintTypes, Constraints>();
        }
        return _constraintsFactoryCache;
    }

    /**
     * Make factory call for given {@link ProblemManagerTypes} with the given ContextSensitivityProvider.
     * 
     * @param problemManagerType
     *            {@link ProblemManagerTypes}
     * @param contextSensitivityProvider
     *            {@link ModelInfoProvider}
     * @return {@link ProblemManager} created by the factory but retrieved from the cache if possible.
     */
    private ProblemManager getProblemManager(final ProblemManagerTypes problemManagerType,
            final ModelInfoProvider contextSensitivityProvider) {
        ProblemManager problemManager = null;
        if (getProblemManagerFactoryCache().containsKey(problemManagerType)) {
            problemManager = getProblemManagerFactoryCache().get(problemManagerType);
        } else {
            // The relaxed and editing-template managers do not receive the shared data; only the
            // core manager does.
            switch (problemManagerType) {
            case CORE_PROBLEM_MANAGER:
               problemManager = new ProblemManagerImpl(getSharedData(), contextSensitivityProvider);
               break;
            case RELAXED_PROBLEM_MANAGER:
                problemManager = new DummyProblemManager(contextSensitivityProvider);
                break;
            case EDITING_TEMPLATES_PROBLEM_MANAGER:
                problemManager = new ProblemManagerElementTemplatesImpl(contextSensitivityProvider);
                break;
            // An unhandled enum value would leave null, and that null is cached. Because
            // containsKey is used, later calls for that type return the cached null.
            default:
                break;
            }
            // Like the constraints cache, the first contextSensitivityProvider wins for each
            // manager type.
            getProblemManagerFactoryCache().put(problemManagerType, problemManager);
        }
        return problemManager;
    }

    /**
     * {@link ProblemManager}s cache getter. Creates the cache if it does not exist yet.
     * 
     * @return {@link ProblemManager}s cache.
     */
    private Map<ProblemManagerTypes, ProblemManager> getProblemManagerFactoryCache() {
        if (_problemManagerFactoryCache == null) {
            _problemManagerFactoryCache = new HashMap<ProblemManagerTypes, ProblemManager>();
        }
        return _problemManagerFactoryCache;
    }

    /**
     * {@link SharedData} getter.
     * 
     * @return {@link SharedData}.
     */
    private SharedData getSharedData() {
        return _sharedData;
    }

    /**
     * Kinds of {@link Constraints} kept in the cache.
     */
    protected enum ConstraintTypes {
        /**
         * The spelling SITE_COSTRAINTS is referenced as written by getSiteConstraints.
         */
        BDV_CONSTRAINTS, SITE_COSTRAINTS
    }

    /**
     * Kinds of {@link ProblemManager}s kept in the cache.
     */
    protected enum ProblemManagerTypes {
        CORE_PROBLEM_MANAGER, RELAXED_PROBLEM_MANAGER, EDITING_TEMPLATES_PROBLEM_MANAGER
    }

}
