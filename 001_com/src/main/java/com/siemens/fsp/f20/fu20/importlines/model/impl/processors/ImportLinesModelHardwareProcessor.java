package com.siemens.fsp.f20.fu20.importlines.model.impl.processors;

import com.siemens.fsp.f20.fu20.constraints.interfaces.CoreConstraints;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.importlines.commands.MissingLegacyInfoElementException;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelChecker;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelUtils;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.hardware.ImportLinesHwAddressPostProcessor;
import com.siemens.fsp.f20.fu20.migration.model.Flag;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.NodeParameter;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.turia.i18n.extensions.keys.SimpleStringKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * Model processor that is used for hardware migration
 *
 */
public class ImportLinesModelHardwareProcessor extends ImportLinesModelProcessor {
	private List<ModelProblem> getAnalogPlusDeviceProblems(final ConfigElement element) {
		final List<ModelProblem> problems = new ArrayList<ModelProblem>();
		final ElementType aPlusDeviceElemType = element.getConfigMetadata().getElementType("DeviceAPlusElem");
		for (final ConfigElement aPlusDevice : element.getElementsOfElementType(aPlusDeviceElemType)) {
			problems.addAll(getSourceSite().getProblemManager().getProblems(aPlusDevice));
		}
		return problems;
	}

	protected void retrieveProblemsForNode(final SourceNode node) {
		super.retrieveProblemsForNode(node);
		if (!node.getElement().isInstanceOf("LineAPlusFcl2005Elem")) {
			return;
		}
		//analog plus lines need additional check for all devices
		final ConfigElement aPlusLine = node.getElement();
		final List<ModelProblem> oldProblems = new ArrayList<ModelProblem>();
		
		// The parameter set by the super call may be absent. Non-problem entries are dropped when
		// it is read.
		Object problemsObj = node.getParameter(NodeParameter.PROBLEMS);
		oldProblems.addAll(getTypedProblemListFromObject(problemsObj));
		oldProblems.addAll(getAnalogPlusDeviceProblems(aPlusLine));

		//Only store non-empty problem lists
		if (!oldProblems.isEmpty()) {
			// The combined list replaces the parameter stored by the super call. The line's own
			// problems then come first, followed by the problems of all its devices.
			node.addParameter(NodeParameter.PROBLEMS, oldProblems);
		}
	}

	@Override
	public void markActiveSourceNodes(final SourceNode rootNode) {
		final Collection<String> legacyIDs = ImportLinesModelUtils.getLegacyIDs(getTargetSite());
		markActiveSourceNodesRecursively(rootNode, legacyIDs);
	}

	@Override
	public void markAssignableTargetNodes(final Collection<SourceNode> sourceNodes, final TargetNode targetNode) {
		// True only when the whole selection is one migrated module. Lines or several nodes give
		// false.
		final boolean moduleSelected =
				(sourceNodes.size() == 1) && isAssignableModule(sourceNodes.iterator().next().getElement());
		final Collection<ConfigElement> sourceElements = ImportLinesModelChecker.preprocessSourceNodes(sourceNodes);
		if (!sourceElements.isEmpty()) {
			markAssignableTargetNodesRecursively(sourceElements, targetNode, moduleSelected);
		}
	}

	@Override
	public SourceNode createSourceTree(final ConfigElement rootElement) {
		final SourceNode rootNode = new SourceNode(rootElement);
		// The root stays inactive until markActiveSourceNodes evaluates its children.
		rootNode.setActive(false);
		final Collection<ConfigElement> modules = findAssignableModules(rootElement);
		for(ConfigElement module : modules) {
			SourceNode moduleNode = createSourceNode(module, rootNode);
			for(ConfigElement line : getLines(module)) {
				createSourceNode(line, moduleNode);
			}
		}
		return rootNode;
	}

	private void markAssignableTargetNodesRecursively(final Collection<ConfigElement> sourceElements,
			final TargetNode targetNode, final boolean moduleSelected) {
		// Children are marked before their parent. Only nodes that have an element get an explicit
		// assignable value; the others keep the value set when the tree was created.
		for (final Node childNode : targetNode.getChildren()) {
			markAssignableTargetNodesRecursively(sourceElements, (TargetNode) childNode, moduleSelected);
		}

		boolean assignable = false;
		final ConfigElement targetElement = targetNode.getElement();
		if (targetElement != null) {
			// Replacing an existing line is tried only when exactly one line, not a module, is
			// dragged. If there are several lines, or the replacement test fails, adding them as
			// new children is tested instead.
			if ((sourceElements.size() == 1) && !moduleSelected) {
				final ConfigElement sourceElement = sourceElements.iterator().next();
				if (isAssignableLine(sourceElement) && isAssignableLine(targetElement)) {
					// Flags are written to the parent node, so a device-count overflow is reported
					// on the module that holds the target line.
					assignable = isReplacable(sourceElement, targetElement, targetNode.getParent().getFlags());
				}
			}
			if (!assignable) {
				assignable = isCreateAllowed(sourceElements, targetElement, targetNode.getFlags());
			}

			targetNode.setAssignable(assignable);
		}
	}

	private Collection<ConfigElement> findAssignableModules(final ConfigElement rootElem) {
		ElementType moduleElementType = rootElem.getConfigMetadata().getElementType("ModuleElem");
		List<ConfigElement> panelElems = SiteElementUtils.getStations(rootElem, false);
		List<ConfigElement> assignableModules = new LinkedList<ConfigElement>();
		for (ConfigElement panelElem : panelElems) {
			final List<ConfigElement> modules = panelElem.getElementsOfElementType(moduleElementType);
			for (ConfigElement module : modules) {
				if(isAssignableModule(module) && getModelProvider().accept(module.getParent(), module)){
					assignableModules.add(module);
				}
			}
		}
		return assignableModules;
	}

	private boolean isCreateAllowed(final Collection<ConfigElement> sourceLines, final ConfigElement targetElement,
			final Set<Flag> flags) {
		if (!(targetElement.isInstanceOf("ModuleElem") || targetElement
				.isInstanceOf("MPDMigrationContainerElem"))) {
			return false;
		}
		ElementType elementType = targetElement.getElementType();
		CoreConstraints constraints = getTargetSite().getConstraints().getCoreConstraints();
		for (ConfigElement sourceLine : sourceLines) {
			// A migration container accepts only these three line types. A single other line in
			// the selection refuses the whole selection.
			if (targetElement.isInstanceOf("MPDMigrationContainerElem")
					&& !(sourceLine.isInstanceOf("LineAPlusFcl2005Elem")
							|| sourceLine.isInstanceOf("LineInteractiveFcl2006Elem") || sourceLine
								.isInstanceOf("LineInteractiveFcl2007Elem"))) {
				return false;
			}
			ChildGroup childGroup = targetElement.getElementType().getChildGroupForChildType(
					sourceLine.getElementType());
			if (childGroup == null
					|| (constraints.isExplicitCreateChildAllowed(sourceLine, targetElement) == 0)) {
				return false;
			}
		}
		//horizontal modules are limited by their device count, other modules by the number of lines
		if(!targetElement.isInstanceOf("ModuleP2BaseElem")) {
			// An upper bound of -1 means unlimited. Example: bound 4, 3 existing lines and 2
			// dragged lines gives 5 > 4, so the drop is refused.
			int upperBound = elementType.getChildGroup("lines").getUpperBound();
			int expectedSize = targetElement.getChildren("lines").size() + sourceLines.size();
			if (upperBound != -1 && expectedSize > upperBound) {
				return false;
			}
			return true;
		} else {
			// Horizontal modules have fixed named slots instead of a line list, so only the device
			// count limits them. Here nothing is being replaced.
			if(!ImportLinesHwAddressPostProcessor.checkDeviceCount(targetElement, sourceLines, Collections.<ConfigElement>emptyList())) {
				flags.add(Flag.DEVICE_COUNT_EXCEEDED);
				return false;
			}
		}
		return true;
	}

	private boolean isReplacable(final ConfigElement sourceLine, final ConfigElement targetLine,
			final Set<Flag> flags) {
		// A target line outside any child group is accepted by type. Either way, the target line
		// must hold no devices to be replaced.
		boolean assignable = (targetLine.getContainingChildGroup() == null) || isAssignableFrom(sourceLine, targetLine);
		assignable = assignable && isEmpty(targetLine);
		// The count is checked even when assignable is already false, so DEVICE_COUNT_EXCEEDED is
		// always flagged when the count is exceeded.
		boolean countOK = ImportLinesHwAddressPostProcessor.checkDeviceCount(targetLine.getParent(),
				Collections.singletonList(sourceLine), Collections.singletonList(targetLine));
		if (!countOK) {
			flags.add(Flag.DEVICE_COUNT_EXCEEDED);
		}
		assignable = assignable && countOK;
		return assignable;
	}

	private boolean isEmpty(final ConfigElement line) {
		return line.getChildren("devices").isEmpty();
	}

	private boolean isAssignableFrom(final ConfigElement sourceLine, final ConfigElement targetLine) {
		boolean assignable = sourceLine.getElementType().isAssignableFrom(targetLine.getElementType());
		if (!assignable) {
			final ChildGroup sourceChildGroup = sourceLine.getContainingChildGroup();
			final ChildGroup targetChildGroup = targetLine.getContainingChildGroup();
			if (targetChildGroup != null) {
				//horizontal modules case
				final String regexp1 = "p2Loop[1-4]";
				final String regexp2 = "p2Stub[1-4][1-2]";
				final String sourceCGName = sourceChildGroup.getName();
				final String targetCGName = targetChildGroup.getName();
				assignable = sourceCGName.matches(regexp1) && targetCGName.matches(regexp1);
				assignable =
						assignable
								|| (sourceCGName.matches(regexp2) && targetCGName.matches(regexp2));
			}
		}
		return assignable;
	}

	/**
	 * Returns true when the node ends up inactive, the reverse of its active flag. A module or the
	 * root therefore stays inactive only if every child is inactive.
	 */
	private boolean markActiveSourceNodesRecursively(final SourceNode sourceNode, final Collection<String> legacyIDs) {
		// Modules and the root node are active if at least one of their children is active
		if (isAssignableModule(sourceNode.getElement()) || (sourceNode.getParent() == null)) {
			boolean inactive = true;
			for (final Node child : sourceNode.getChildren()) {
				// The recursive call comes first in the AND, so every child is visited and marked.
				// With the operands swapped, the call would be skipped once any child came back
				// active, and later siblings would stay unmarked.
				inactive = markActiveSourceNodesRecursively((SourceNode) child, legacyIDs) && inactive;
			}
			sourceNode.setActive(!inactive);
			return inactive;
		}

		//we have a potential leaf node
		String legacyId = null;
		try {
			legacyId = ImportLinesModelUtils.getLegacyID(sourceNode.getElement(), false);
		} catch (MissingLegacyInfoElementException e) {
		}
		// A line without a readable legacy id stays a candidate, and so does one whose id is not
		// yet in the target. A line whose id is already among the target's legacy ids was imported
		// before and is deactivated.
		boolean active = (legacyId == null) || !legacyIDs.contains(legacyId);
		ConfigElement sourceElement = sourceNode.getElement();
		if (active && isAssignableLine(sourceElement)) {
			Collection<ConfigElement> devices = new LinkedList<ConfigElement>();
			collectDevices(sourceElement, devices);
			if (devices.isEmpty()) {
				sourceNode.getFlags().add(Flag.IS_EMPTY);
				active = false;
			}
		}
		// This runs after the empty check, so an empty line still gets IS_EMPTY even when a
		// blocking problem would deactivate it anyway.
		active = !hasBlockingModelProblem(sourceNode) && active; //if a problem exists we can not migrate this line!
		sourceNode.setActive(active);
		return !active;
	}

	private boolean hasBlockingModelProblem(final SourceNode sourceNode) {
		if (sourceNode.getElement().isInstanceOf("LineAPlusFcl2005Elem")) {
			Object problemsObj = sourceNode.getParameter(NodeParameter.PROBLEMS);
			//An address conflict blocks the migration
			for ( ModelProblem problem : getTypedProblemListFromObject(problemsObj) ) {
				Object keyObject = problem.getMessage().getKey(); 
				// Only SimpleStringKey messages can be compared with the resource key; any other
				// key type fails the assertion.
				Assert.isTrue(keyObject instanceof SimpleStringKey, "We can not handle other keys than SimpleStringKey");
				if (((SimpleStringKey)keyObject).toString().equals(ConstraintsResourceKeys.ADDRESS_CONFLICT)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Checks if the given configuration element has a child group 'devices'
	 *
	 * @param element
	 *            the configuration element to check
	 * @return true if there is a child group named 'devices', otherwise false
	 */
	public static boolean isAssignableLine(final ConfigElement element) {
		if (element.getElementType().getChildGroup("devices") != null) {
			return true;
		}
		return false;
	}

	/**
	 * Checks if the given configuration element is an assignable module
	 *
	 * @param element
	 *            the configuration element to check
	 * @return true if the element is a migrated module, otherwise false
	 */
	public static boolean isAssignableModule(final ConfigElement element) {
		ElementType elementType = element.getElementType();
		final boolean isModule =
				(element.isInstanceOf("ModuleP2BaseElem")) || (elementType.getChildGroup("lines") != null);
		
		if (isModule && isMigratedModule(element)) {
			return true;
		}
		return false;
	}
	
	/**
	 * A module counts as migrated if it has a legacy element itself, or if any one of its lines
	 * has one.
	 */
	private static boolean isMigratedModule(final ConfigElement element) {
		boolean result = true;
		if (!ImportLinesModelUtils.hasLegacyElement(element)) {
			result = false;
			for (final ConfigElement lineOrElement : getLines(element)) {
				if (ImportLinesModelUtils.hasLegacyElement(lineOrElement)) {
					//at least one line of the module is already migrated so the module 
					//is in the front end and therefore it is a migrated module
					result = true;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Returns the lines of the given module
	 *
	 * @param element
	 *            the configuration element to check
	 * @return a collection with all child elements (assumed to be lines)
	 */
	public static Collection<ConfigElement> getLines(final ConfigElement element) {

		final List<ConfigElement> children = new LinkedList<ConfigElement>();
		if (element.getElementType().getChildGroup("lines") != null) {
			children.addAll(element.getChildren("lines"));
		} else if (element.isInstanceOf("ModuleP2BaseElem")) {
			for (ChildGroup childGroup : element.getElementType().getAllChildGroups()) {
				// Slots that hold no line are skipped, so the result can have fewer entries than
				// the module has slots.
				if (childGroup.getName().matches("p2Loop[1-4]|p2Stub[1-4][1-2]")) {
					final ConfigElement line = (ConfigElement) element.get(childGroup.getName());
					if (line != null) {
						children.add(line);
					}
				}
			}
			return children;
		}
		return children;
	}

	/**
	 * Collects the devices of the given line or of all lines of the given module
	 *
	 * @param element
	 *            the configuration element to check
	 * @param devices
	 *            the collection the found devices are added to
	 */
	public static void collectDevices(final ConfigElement element, final Collection<ConfigElement> devices) {
		collectDevices(element, devices, true);
	}

	/**
	 * Collects the devices of the given line, optionally descending into the lines of a module
	 *
	 * @param element
	 *            the configuration element to check
	 * @param devices
	 *            the collection the found devices are added to
	 * @param recursively
	 *            whether the lines of the given element are searched as well
	 */
	private static void collectDevices(final ConfigElement element, final Collection<ConfigElement> devices,
			final boolean recursively) {
		// A line contributes its own devices and is not searched further. Any other element is
		// searched through its lines.
		if ((element != null) && (element.getElementType().getChildGroup("devices") != null)) {
			devices.addAll((Collection<ConfigElement>) element.get("devices"));
			return;
		}
		if (recursively) {
			for (final ConfigElement line : getLines(element)) {
				collectDevices(line, devices, recursively);
			}
		} else {
			return;
		}
	}
	
	/**
	 * @return A typed ModelProblem list from selected elements in the given parameter.
	 *         Empty list if given parameter is in not containing selected elements!
	 */
	@SuppressWarnings("unchecked")
	private List<ModelProblem> getTypedProblemListFromObject(Object poteniallyModelProblemCollection) {
		final List<ModelProblem> problems = new ArrayList<ModelProblem>();
		if(poteniallyModelProblemCollection instanceof Collection) {
			for(Object problem: (Collection) poteniallyModelProblemCollection) {
				if (problem instanceof ModelProblem ) {
					final ModelProblem mProblem = (ModelProblem) problem;
					problems.add(mProblem);
				}
			}
		}
		return problems;
	}
}
