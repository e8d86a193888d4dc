package com.siemens.fsp.f20.fu20.constraints.problems;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.checkers.CheckerConstants;
import com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.CustomCheckerFactory;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.ConstraintChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl.ConstraintAlternateKeyChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl.ConstraintEqualKeyChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl.ConstraintHideIncidentChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl.ConstraintTypeChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.metadata.MetadataCheckerFactory;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ElementCheckersProvider;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.interfaces.internal.ProblemChecker;
import com.siemens.fsp.f20.fu20.constraints.interfaces.internal.SpecialCheckProvider;
import com.siemens.fsp.f20.fu20.constraints.manager.interfaces.SharedData;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.util.CheckerUtils;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.services.utils.base.ElementFilter;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * ConstraintsProblem checker engine which performs the constraint checking of configuration elements. It already handle
 * all property element types constraints (custom constraints, element feature constraints and model constraints).
 * Additional special checkers may be added via an extension (all registered instances of <code>ElementCheckersProvider</code>
 * are used by this class).
 */
public class ProblemCheckerImpl implements ProblemChecker, SpecialCheckProvider {

    /** attribute for the extensions */
    private static final String ATTRIBUTE_CLASS = "class";
    /** extension point identifiers */
    private static final String EXTENSION_POINT_ELEMENT_CHECKERS_PROVIDER = "com.siemens.fsp.f20.fu20.constraints.elementCheckersProvider";
    private static final String EXTENSION_POINT_ELEMENT_FILTER = "com.siemens.fsp.f20.fu20.constraints.elementFilter";

    private static final Log LOGGER = LogFactory.getLog(ConstraintsPlugin.getDefault(), ProblemCheckerImpl.class);

    /** address checker */
    private Checker _addressChecker = null;
    /** cause incident checker */
    private Checker _causeIncidentChecker = null;
    /** command checker */
    private Checker _commandChecker = null;
    /** common element state checker */
    private Checker _commonElementStateChecker = null;
    /** continuous address checker */
    private Checker _continousAddressChecker = null;
    /** element checkers providers */
    private Collection<ElementCheckersProvider> _elementCheckersProviders = null;
    /** element filters */
    private Collection<ElementFilter> _elementFilters = null;
    /** ip address checker */
    private Checker _ipAddressChecker;
    /** lineP2Topology checker */
    private Checker _lineP2TopologyChecker;
    /** model info provider */
    private ModelInfoProvider _modelInfoProvider = null;
    /** network structure checker */
    private Checker _networkStructureChecker;
    /** shared data service */
    private SharedData _sharedData = null;
    /** visibility checker */
    private Checker _visibilityChecker = null;
    /** customer text checker **/
    private Checker _customerTextChecker = null;
	/** module P2 hardware address checker **/
    private Checker _moduleP2HWAddressChecker = null;

    /**
     * Construct a <code>ProblemCheckerImpl</code> object.
     *
     * @param sharedData        shared data service
     * @param modelInfoProvider checkers model information provider
     */
    public ProblemCheckerImpl(SharedData sharedData, ModelInfoProvider modelInfoProvider) {
        _sharedData = sharedData;
        _modelInfoProvider = modelInfoProvider;

        _addressChecker = CustomCheckerFactory.getInstance().getAddressChecker();
        _causeIncidentChecker = CustomCheckerFactory.getInstance().getCauseIncidentChecker();
        _commandChecker = CustomCheckerFactory.getInstance().getCommandChecker();
        _commonElementStateChecker = CustomCheckerFactory.getInstance().getCommonElementStateChecker();
        _continousAddressChecker = CustomCheckerFactory.getInstance().getContinousAddressChecker();
        _visibilityChecker = CustomCheckerFactory.getInstance().getVisibilityChecker();
        _customerTextChecker = CustomCheckerFactory.getInstance().getCustomerText();
        _ipAddressChecker = CustomCheckerFactory.getInstance().getIPAddressChecker();
        _lineP2TopologyChecker = CustomCheckerFactory.getInstance().getLineP2TolopologyChecker();
        _networkStructureChecker = CustomCheckerFactory.getInstance().getNetworkStructureChecker();

        _moduleP2HWAddressChecker = CustomCheckerFactory.getInstance().getModuleP2HWAddressChecker();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPanelCauseIncidentProblem(ConfigElement panel) {
        // Stops at the first cause incident element that fails its check, so only the presence of
        // a problem is reported, not its details.
        boolean hasPanelCauseIncidentProblem = false;

        Map<Checker.ParameterTypes, Object> optionalParameters = getBaseParameters();

        Iterator<ConfigElement> contentIterator = panel.getAllContents();
        while (contentIterator.hasNext()) {
            ConfigElement element = contentIterator.next();

            if (applyCauseIncidentChecker(element)) {
                // A throwaway list is passed because only the boolean result matters here.
                if (!getCauseIncidentChecker().check(element, new LinkedList<ConstraintsProblem>(), optionalParameters)) {
                    hasPanelCauseIncidentProblem = true;
                    break;
                }
            }
        }

        return hasPanelCauseIncidentProblem;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<ConfigElement, List<ConstraintsProblem>> check(ConfigElement element) {
        // An element rejected by any registered filter yields an empty map, so no checker runs on
        // it at all; every filter must accept.
        for (ElementFilter filter : getElementFilters()) {
            if (!filter.accept(element)) {
                return Collections.emptyMap();
            }
        }
        List<ConstraintsProblem> foundProblems = checkElementConstraints(element);
        return processProblems(foundProblems);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<ConfigElement, List<ConstraintsProblem>> checkModelConstraints(ConfigElement element) {
        for (ElementFilter filter : getElementFilters()) {
            if (!filter.accept(element)) {
                return Collections.emptyMap();
            }
        }
        List<ConstraintsProblem> foundProblems = checkModelConstraintsInternal(element);
        return processProblems(foundProblems);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isIncidentHidden(ConfigElement element) {
        boolean isHidden = false;
        ConfigElement parent = element.getParent();

        // An incident with no parent has no constraints that could hide it, so it is logged and
        // treated as visible.
        if (parent == null) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(new StringBuilder(".isIncidentHidden: Incident without parent element! incident=").append(element).toString());
            }
            return false;
        }

        // Only the localizer is passed here, unlike the base parameters used by the other checks.
        Map<Checker.ParameterTypes, Object> optionalParameters = new HashMap<Checker.ParameterTypes, Object>();
        optionalParameters.put(Checker.ParameterTypes.LOCALIZER, getSharedData().getLocalizer());

        for (ConstraintChecker constraintChecker : getSharedData().getConstraintCheckers(parent.getElementType())) {
            // Only error severity checkers that carry a hide incident type checker can hide an
            // incident; the first one whose condition holds on the parent decides.
            if (Severity.ERROR.equals(constraintChecker.getAttribute(Checker.Attribute.VIOLATION_SEVERITY))) {
                if (!constraintChecker.getConstraintTypeCheckers(ConstraintHideIncidentChecker.class).isEmpty()) {
                    if (constraintChecker.checkConstraintCondition(parent, optionalParameters)) {
                        isHidden = true;
                        break;
                    }
                }
            }
        }

        return isHidden;
    }

    /**
     * Checks whether a given element is an instance of <code>CauseIncidentElem</code> and thus the cause incident
     * checker shall be applied.
     *
     * @param element the given element
     * @return {@code true} when a cause incident checker shall be applied, otherwise {@code false}
     */
    private boolean applyCauseIncidentChecker(ConfigElement element) {
        return element.isInstanceOf("CauseIncidentElem");
    }

    /**
     * Gets the address checker.
     *
     * @return the address checker
     */
    private Checker getAddressChecker() {
        return _addressChecker;
    }

    /**
     * Create optional parameters map containing base parameter for being passed to the checkers.
     *
     * @return optional parameters map
     */
    private Map<Checker.ParameterTypes, Object> getBaseParameters() {
        // Built fresh on every call, so a checker that changes the map cannot affect later checks.
        Map<Checker.ParameterTypes, Object> optionalParameters = new HashMap<Checker.ParameterTypes, Object>();
        optionalParameters.put(Checker.ParameterTypes.LOCALIZER, getSharedData().getLocalizer());
        optionalParameters.put(Checker.ParameterTypes.MODEL_INFO_PROVIDER, getModelInfoProvider());
        optionalParameters.put(Checker.ParameterTypes.ELEMENT_FILTERS, getElementFilters());
        return optionalParameters;
    }

    /**
     * Gets the cause incident checker.
     *
     * @return the cause incident checker
     */
    private Checker getCauseIncidentChecker() {
        return _causeIncidentChecker;
    }

    /**
     * Gets the command checker.
     *
     * @return the command checker
     */
    private Checker getCommandChecker() {
        return _commandChecker;
    }

    /**
     * Gets the common element state checker.
     *
     * @return common element state checker
     */
    private Checker getCommonElementStateChecker() {
        return _commonElementStateChecker;
    }

    /**
     * Gets the continuos address checker.
     *
     * @return the continuos address checker
     */
    private Checker getContinousAddressChecker() {
        return _continousAddressChecker;
    }

    /**
     * Gets the module P2 hardware address checker
     *
     * @return the module P2hardware address checker
     */
    private Checker getModuleP2HWAddressChecker() {
        return _moduleP2HWAddressChecker;
    }

    /**
     * Gets the element checkers providers, loading them from the registered extensions on first use.
     *
     * @return the element checkers providers
     */
    private Collection<ElementCheckersProvider> getElementCheckersProviders() {
        if (_elementCheckersProviders == null) {
            // Assigning the immutable empty list first marks the lookup as done, so a missing
            // extension is not searched again on later calls. It is swapped for a mutable list
            // before the first add, because adding to the empty list would throw.
            _elementCheckersProviders = Collections.emptyList();

            IConfigurationElement[] extensions = ExtensionService.getInstance().getConfigurationElements(EXTENSION_POINT_ELEMENT_CHECKERS_PROVIDER);
            for (IConfigurationElement extension : extensions) {
                try {
                    Object provider = extension.createExecutableExtension(ProblemCheckerImpl.ATTRIBUTE_CLASS);
                    if (provider instanceof ElementCheckersProvider) {
                        if (_elementCheckersProviders.isEmpty()) {
                            _elementCheckersProviders = new LinkedList<ElementCheckersProvider>();
                        }
                        _elementCheckersProviders.add((ElementCheckersProvider) provider);
                    }
                } catch (CoreException coreException) {
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug(".getElementCheckersProviders: Cannot retrieve element checkers provider.", coreException);
                    }
                }
            }
        }

        return _elementCheckersProviders;
    }

    /**
     * Gets element filters.
     *
     * @return element filters collection
     */
    private Collection<ElementFilter> getElementFilters() {
        if (_elementFilters == null) {
            // Loaded once on first use and cached; later registrations are not picked up by this
            // instance.
            _elementFilters = new LinkedList<ElementFilter>();

            IConfigurationElement[] extensions = ExtensionService.getInstance().getConfigurationElements(EXTENSION_POINT_ELEMENT_FILTER);
            for (IConfigurationElement extension : extensions) {
                try {
                    Object filter = extension.createExecutableExtension(ProblemCheckerImpl.ATTRIBUTE_CLASS);
                    if (filter instanceof ElementFilter) {
                        _elementFilters.add((ElementFilter) filter);
                    }
                } catch (CoreException coreException) {
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug(".getElementFilters: Cannot retrieve element filter.", coreException);
                    }
                }
            }
        }

        return _elementFilters;
    }
    
    /**
    * Gets the IP Address checker.
    *
    * @return the IP Address checker
    */
   private Checker getIPAddressChecker()
   {
      return _ipAddressChecker;
   }
   
   
   /**
    * Gets the lineP2Topology checker.
    *
    * @return the lineP2Topology checker
    */
   private Checker getLineP2TopologyChecker()
   {
      return _lineP2TopologyChecker;
   }
   

    /**
     * Gets the model info provider.
     *
     * @return the model info provider
     */
    private ModelInfoProvider getModelInfoProvider() {
        return _modelInfoProvider;
    }

    /**
     * Gets the network structure checker.
     *
     * @return the network structure checker
     */
    private Checker getNetworkStructureChecker() {
        return _networkStructureChecker;
    }

    /**
     * Gets the visibility checker.
     *
     * @return the visibility checker
     */
    private Checker getVisibilityChecker() {
        return _visibilityChecker;
    }

    /**
     * Gets the customerText checker.
     *
     * @return the customerText checker
     */
    private Checker getCustomerTextChecker() {
        return _customerTextChecker;
    }

    /**
     * Gets the shared data service.
     *
     * @return the shared data service
     */
    private SharedData getSharedData() {
        return _sharedData;
    }

    /**
     * Checks constraints regarding the specified ConstraintTypeChecker class (alternate key or equal key).
     *
     * @param typeCheckerClass alternate key or equal key checker class
     * @param element          element for which the relevant problems are collected
     * @return list of problems found
     */
    private List<ConstraintsProblem> checkChildGroupConstraints(Class<? extends ConstraintTypeChecker> typeCheckerClass, ConfigElement element) {
        // Starts as the shared immutable empty list; it is only replaced by a mutable list once a
        // defining parent is found, so the removal loop below never touches the immutable one
        // because it has no entries.
        List<ConstraintsProblem> problems = Collections.emptyList();
        List<ElementType> definingElementTypes = getSharedData().getProcessedElementTypes(typeCheckerClass).get(element.getElementType());
        if (definingElementTypes != null) {
            // Alternate and equal key constraints are declared on an ancestor type, so the
            // checkers run on that ancestor and report problems for all its matching descendants.
            ConfigElement parentElement = CheckerUtils.getParentElement(element, definingElementTypes);
            if (parentElement != null) {
                problems = new LinkedList<ConstraintsProblem>();
                for (ConstraintChecker checker : getSharedData().getConstraintCheckers(parentElement.getElementType())) {
                    getConstraintCheckers(typeCheckerClass, checker, problems, element, parentElement);
                }
            }
        }
        // keep only the problems reported for the given element
        for (Iterator<ConstraintsProblem> it = problems.iterator(); it.hasNext(); ) {
            if (!it.next().getElement().equals(element)) {
                it.remove();
            }
        }
        return problems;
    }

    /**
     * Runs the type checkers of the given class on the parent element when the constraint condition holds and the
     * checker's descendant type matches the element type.
     *
     * @param typeCheckerClass type checker class
     * @param checker          constraint checker
     * @param problems         list collecting the found problems
     * @param element          the checked element
     * @param parentElement    the defining parent element
     */
    private void getConstraintCheckers(Class<? extends ConstraintTypeChecker> typeCheckerClass, ConstraintChecker checker, List<ConstraintsProblem> problems,
                                       ConfigElement element, ConfigElement parentElement) {
        if (checker.checkConstraintCondition(parentElement, getBaseParameters())) {
            for (ConstraintTypeChecker typeChecker : checker.getConstraintTypeCheckers(typeCheckerClass)) {
                // A type checker belongs to one descendant type; it runs only when the checked
                // element's type is that type or a subtype of it.
                if (((EOIType) typeChecker.getAttribute(Checker.Attribute.DESCENDANT_TYPE)).isAssignableFrom(element.getElementType())) {
                    // Problems are reported against the parent, so they are collected into the
                    // shared list and filtered by element afterwards.
                    typeChecker.check(parentElement, problems, getBaseParameters());
                }
            }
        }
    }

    /**
     * Checks the element constraints.
     *
     * @param element the element
     * @return the list
     */
    private List<ConstraintsProblem> checkElementConstraints(ConfigElement element) {
        List<ConstraintsProblem> foundProblems = new LinkedList<ConstraintsProblem>();
        final Map<Checker.ParameterTypes, Object> optionalParameters = getBaseParameters();

        // Feature checks run first, then model, child group, and custom checks. All of them append
        // to one list; duplicates are removed later in processProblems.
        checkElementFeatureConstraints(element, foundProblems, optionalParameters);

        foundProblems.addAll(checkModelConstraintsInternal(element));

        foundProblems.addAll(checkChildGroupConstraints(ConstraintAlternateKeyChecker.class, element));
        foundProblems.addAll(checkChildGroupConstraints(ConstraintEqualKeyChecker.class, element));

        if (element.isInstanceOf("FC20Element")) {
            Version version = element.getConfigMetadata().getMetadataVersion();
            // The common element state check applies only to metadata older than the maximum
            // version; equal or newer versions skip it.
            if (version.compareTo(CheckerConstants.ELEMENT_STATE_ENABLED_MAX_VERSION) < 0) {
                getCommonElementStateChecker().check(element, foundProblems, optionalParameters);
            }
        }

        if (element.getElementType().getProperty("address") != null) {
            getAddressChecker().check(element, foundProblems, optionalParameters);
        }

        if (isAllowedToCheckContinousAddress(element)) {
            getContinousAddressChecker().check(element, foundProblems, optionalParameters);
        }

        if (isAllowedToCheckLineP2Topology(element)) {
            getLineP2TopologyChecker().check(element, foundProblems, optionalParameters);
        }

        if (isAllowedToCheckVisibility(element)) {
            getVisibilityChecker().check(element, foundProblems, optionalParameters);
        }

        /** Start ConfigElem specific checkers **/
        // Cause-Incident checker
        if (applyCauseIncidentChecker(element)) {
            getCauseIncidentChecker().check(element, foundProblems, optionalParameters);
        } else {
            if (element.isInstanceOf("EffectRequestElem")) {
                getCommandChecker().check(element, foundProblems, optionalParameters);
            }
        }
        // IP Address checker
        if (isAllowedToCheckIPAddress(element)) {
            getIPAddressChecker().check(element, foundProblems, optionalParameters);
        }
        // Network Structure checker
        if (isAllowedToCheckNetworkStructure(element)) {
            getNetworkStructureChecker().check(element, foundProblems, optionalParameters);
        }

        /** Start CustomerTextDerivable specific checkers **/
        // CustomerText checker
        if (element.isInstanceOf("CustomerTextDerivableInterface")) {
            getCustomerTextChecker().check(element, foundProblems, optionalParameters);
        }

        // Runs only for metadata versions strictly between the minimum and maximum; both limits
        // themselves are excluded.
        if (isAllowedToCheckModuleP2HWAddress(element, element.getConfigMetadata().getMetadataVersion())) {
            getModuleP2HWAddressChecker().check(element, foundProblems, optionalParameters);
        }

        // Checkers from extension providers run last, after all the built-in checks.
        for (ElementCheckersProvider checkersProvider : getElementCheckersProviders()) {
            for (Checker checker : checkersProvider.getElementCheckers(element)) {
                checker.check(element, foundProblems, optionalParameters);
            }
        }
        return foundProblems;
    }

    /**
     * Check if the element is a PanelInterface or AreaInterface.
     *
     * @param element ConfigElement
     * @return true/false the condition
     */
    protected boolean isAllowedToCheckVisibility(ConfigElement element) {
        if (!element.isInstanceOf("PanelInterface")
                && !element.isInstanceOf("AreaInterface")) {
            return false;
        }
        return true;
    }

    /**
     * Checks if the element is Element with P2
     *
     * @param element
     * @return true/false the condition
     */
    protected boolean isAllowedToCheckLineP2Topology(ConfigElement element) {
        if (!element.isInstanceOf("LineP2BaseElem")
                && !element.isInstanceOf("LineP2Elem")) {
            return false;
        }
        return true;
    }

    /**
     * Check if the element is DeviceMs9i or DeviceAPlus elements
     *
     * @param element
     * @return true/false the condition
     */
    protected boolean isAllowedToCheckContinousAddress(ConfigElement element) {
        if (!element.isInstanceOf("DeviceMs9iElem")
                && !element.isInstanceOf("DeviceAPlusElem")) {
            return false;
        }
        return true;
    }

    /**
     * Checks the element feature constraints.
     *
     * @param element            the element
     * @param foundProblems      the found problems
     * @param optionalParameters the optional parameters
     */
    protected void checkElementFeatureConstraints(ConfigElement element, List<ConstraintsProblem> foundProblems,
                                                  Map<Checker.ParameterTypes, Object> optionalParameters) {
        for (Feature feature : element.getElementType().getAllFeatures()) {
            Checker featureChecker = MetadataCheckerFactory.getFeatureChecker(feature);
            featureChecker.check(element, foundProblems, optionalParameters);
        }
    }

    /**
     * Check if the element is a ModuleP2BaseElem but no ModuleP2UlElem and the metadata version lies strictly between
     * the hardware address vulnerability minimum and maximum versions.
     *
     * @param element         ConfigElement
     * @param metadataVersion
     * @return true/false the condition
     */
    protected boolean isAllowedToCheckModuleP2HWAddress(ConfigElement element, Version metadataVersion) {
        if (element.isInstanceOf("ModuleP2BaseElem") && !element.isInstanceOf("ModuleP2UlElem")) {
            // Both comparisons are strict, so a version equal to either limit returns false.
            if (metadataVersion.compareTo(CheckerConstants.HW_ADDRESS_VULNERABILITY_MIN_VERSION) > 0) {
                if (metadataVersion.compareTo(CheckerConstants.HW_ADDRESS_VULNERABILITY_MAX_VERSION) < 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Check the element is NetworkFunctionGroupSafeDLinkElem or NetworkConnectionGroupEthernetElem or
     * SubnetHierarchicalEthernetElem
     *
     * @param element
     * @return true/false the condition
     */
    protected boolean isAllowedToCheckNetworkStructure(ConfigElement element) {
        if (!element.isInstanceOf("NetworkFunctionGroupSafeDLinkElem")
                && !element.isInstanceOf("NetworkConnectionGroupEthernetElem")
                && !element.isInstanceOf("SubnetHierarchicalEthernetElem")) {
            return false;
        }
        return true;
    }

    /**
     * Check the element is NetworkConnectionElem/NetworkConnectionGroupElem/NetworkFunctionRouterBaseElem/
     * SubnetHierarchicalElem and is under GlobalNetworkHierarchicalElem
     *
     * @param element
     * @return true/false the condition
     */
    protected boolean isAllowedToCheckIPAddress(ConfigElement element) {
        boolean isCorrectInstance = element.isInstanceOf("NetworkConnectionElem")
                || element.isInstanceOf("NetworkConnectionGroupElem")
                || element.isInstanceOf("NetworkFunctionRouterBaseElem")
                || element.isInstanceOf("SubnetHierarchicalElem");
        if (isCorrectInstance) {
            // Matching types outside a global network hierarchy are not checked for IP addresses.
            if (element.getAncestor("GlobalNetworkHierarchicalElem") != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the model constraints.
     *
     * @param element the element
     * @return the list
     */
    private List<ConstraintsProblem> checkModelConstraintsInternal(ConfigElement element) {
        List<ConstraintsProblem> foundProblems = new LinkedList<ConstraintsProblem>();

        Map<Checker.ParameterTypes, Object> optionalParameters = getBaseParameters();
        for (ConstraintChecker checker : getSharedData().getConstraintCheckers(element.getElementType())) {
            checker.check(element, foundProblems, optionalParameters);
        }

        return foundProblems;
    }

    /**
     * Process problems.
     *
     * @param collectedProblems the problems
     * @return the map
     */
    private Map<ConfigElement, List<ConstraintsProblem>> processProblems(List<ConstraintsProblem> collectedProblems) {
        Map<ConfigElement, List<ConstraintsProblem>> problems = new HashMap<ConfigElement, List<ConstraintsProblem>>();

        // Problems are grouped by the element they report on, which may be an element other than
        // the checked one. A problem already in that element's list by equals is not added twice,
        // and first-seen order is kept.
        for (ConstraintsProblem currentProblem : collectedProblems) {
            ConfigElement element = currentProblem.getElement();
            List<ConstraintsProblem> elementProblems = problems.get(element);
            if (elementProblems == null) {
                elementProblems = new LinkedList<ConstraintsProblem>();
                problems.put(element, elementProblems);
            }
            if (!elementProblems.contains(currentProblem)) {
                elementProblems.add(currentProblem);
            }
        }

        return problems;
    }

}
