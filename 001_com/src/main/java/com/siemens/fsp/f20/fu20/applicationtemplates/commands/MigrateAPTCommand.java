package com.siemens.fsp.f20.fu20.applicationtemplates.commands;

import com.siemens.fsp.f20.fu20.applicationtemplates.commands.factory.AbstractAPTUseCaseFactory;
import com.siemens.fsp.f20.fu20.applicationtemplates.plugin.ApplicationTemplatesResourceKeys;
import com.siemens.fsp.f20.fu20.applicationtemplates.utils.APTUtils;
import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.migration.commands.MigrationInformation;
import com.siemens.fsp.f20.fu20.migration.model.MigrationModelUtils;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * This class implements the migration command.
 *
 */

public class MigrateAPTCommand extends CommandDelegationDataImpl {
    /**
     * The address comparator used to sort the migrated elements.
     */
    private class AddressComparator implements Comparator<ConfigElement> {
        /*
         * Documentation can be found in {@link Comparator#compare(Object,
         * Object)}.<br> This comparator is used to readdress the migrated elements.
         */
        @Override
        public int compare(ConfigElement elem1, ConfigElement elem2) {
            if ((elem1 == null) || (elem2 == null)) {
                return fallbackCompareTo(elem1, elem2);
            }
            Object address1 = elem1.get("address");
            Object address2 = elem2.get("address");
            if (!(address1 != null && address2 != null)) {
                // When both addresses are null this returns -1 in both directions, so the ordering
                // between two address-less elements depends on insertion order in the TreeSet.
                return (address1 == null) ? -1 : 1;
            }
            // Assumes both addresses are Integer values; any other type fails here with a
            // ClassCastException.
            int result = ((Integer) address1).compareTo((Integer) address2);
            return (result == 0) ? fallbackCompareTo(elem1, elem2) : result;
        }

        /*
         * Internal utility method to make sure fallback compareTo is as
         * deterministic as possible.
         */
        private int fallbackCompareTo(ConfigElement elem1, ConfigElement elem2) {
            if (elem1 == null) {
                return -1;
            }
            if (elem2 == null) {
                return 1;
            }
            // Hash codes give a stable but arbitrary order within one run; it can differ between
            // runs, so the final addresses of equally addressed elements are only as deterministic
            // as the hash codes.
            return Integer.valueOf(elem1.hashCode()).compareTo(Integer.valueOf(elem2.hashCode()));
        }
    }

    /**
     * The properties that are kept on the target element during a merge.
     */
    private static final Set<String> PRESERVED_PROPERTIES = initializeProperties();
    private final CommandHolder _commandHolder;
    private final MigrationInformation _migrationInformation;
    private CommandContext _commandContext = null;

    private LockItem _targetLock;

    private static Set<String> initializeProperties() {
        Set<String> set = new HashSet<String>();
        set.add("address"); // $NON-NLS-1$
        set.add("addressLabel"); // $NON-NLS-1$
        set.add("creationTime"); // $NON-NLS-1$
        set.add("derivationLevel"); // $NON-NLS-1$
        set.add("detectorBaseInteractive"); // $NON-NLS-1$
        set.add("elementId"); // $NON-NLS-1$
        set.add("exchangeDate"); // $NON-NLS-1$
        set.add("fwRevision"); // $NON-NLS-1$
        set.add("hwAddress"); // $NON-NLS-1$
        set.add("hwCategory"); // $NON-NLS-1$
        set.add("hwSalesChannel"); // $NON-NLS-1$
        set.add("hwSubType"); // $NON-NLS-1$
        set.add("hwType"); // $NON-NLS-1$
        set.add("order"); // $NON-NLS-1$
        set.add("p2Address"); // $NON-NLS-1$
        set.add("productVersion"); // $NON-NLS-1$
        set.add("serialNumber"); // $NON-NLS-1$
        set.add("stubId"); // $NON-NLS-1$
        set.add("templateType"); // $NON-NLS-1$
        set.add("templateId"); // $NON-NLS-1$
        return set;
    }

    /**
     * Creates a new migration command.
     *
     * @param migrationInformation the information object used for the migration process.
     * @param commandContext the current command context.
     */
    public MigrateAPTCommand(MigrationInformation migrationInformation, CommandContext commandContext) {
        this._migrationInformation = migrationInformation;
        this._commandHolder = new CommandHolder();
        this._commandContext = commandContext;
    }

    public Command getCommand() throws ToolBaseException {
        BaseItem item = _migrationInformation.getItem();
        try {
            ConfigElement targetPanel = _migrationInformation.getTargetElement().getAncestor("PanelElem");
            Assert.isNotNull(targetPanel, "Target element must belong to a panel!");
            // The lock on the target panel is held for the whole migration and released in finally
            // even if migration fails.
            _targetLock = item.getManager().getPanelsLoader().acquireLock(targetPanel);
            migrate(_migrationInformation.getSourceElements(), _migrationInformation.getTargetElement());
        } catch (ToolBaseException e) {
            // undo action
            _commandHolder.undo();
            throw e;
        } finally {
            if (_targetLock != null) {
                item.getManager().getPanelsLoader().releaseLock(_targetLock);
            }
        }

        // The executed commands are wrapped into one compound command so the whole migration can
        // be undone as a single step.
        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(_commandHolder.getCommandList(), _commandContext);

    }

    /**
     * Migrate the elements from the source collection to the target element.
     *
     * @param source the collection of elements to be migrated.
     * @param target the element destination for migration.
     * @throws ToolBaseException
     */
    private void migrate(Collection<ConfigElement> source, ConfigElement target) throws ToolBaseException {
        // Callers must pass at least one source element.
        Assert.isTrue(!source.isEmpty());
        // special use cases first
        if (source.size() == 1) {
            ConfigElement element = source.iterator().next();
            if (element.isInstanceOf("ApplicationTemplateElem")) {
                // migrate from container
                Command command = getCopyFromContainerCommand(element, target);
                _commandHolder.appendAndExecute(command);
                // The container copy returns a source-to-copy map; only the copies are
                // readdressed, ordered by their current address.
                readdressElements(getTrackedResult(command).values());
                return;
            }
            // otherwise, check if we have the same number of children
            Node sourceNode = createNode(null, element);
            Node targetNode = createNode(null, target);
            // Merging in place is tried only for a single element whose direct child count matches
            // the target; otherwise the default copy/paste path is used.
            boolean sameCount = element.getChildren().size() == target.getChildren().size();
            if (sameCount && isMergeAllowed(sourceNode, targetNode)) {
                // if so, try to map the source elements onto the target elements
                Map<ConfigElement, ConfigElement> elements = buildElementsMap(sourceNode, targetNode);
                mergeElements(sourceNode, targetNode, elements);
                // finally, re-address
                readdressElements(elements.values());
                return;
            }

        }
        // default strategy: copy/paste
        Command command = getSimpleCopyCommand(source, target);
        _commandHolder.appendAndExecute(command);
        readdressSubtree(command.getResult());
    }

    /**
     * Check whether the migration can be performed between the two nodes.
     *
     * @param source the source node
     * @param target the target node
     * @return true if it is allowed, false otherwise
     */
    protected boolean isMergeAllowed(Node source, Node target) {
        return APTUtils.isElementMergeAllowed(source, target);
    }

    /**
     * Merges the elements recursively, parents before their children.
     *
     * @param source the source element to be merged
     * @param target the target merge destination
     * @param elements the element map from source to target
     * @throws ToolBaseException thrown in commands' execution
     */
    protected void mergeElements(Node source, Node target, Map<ConfigElement, ConfigElement> elements) throws ToolBaseException {
        ConfigElement sourceElement = source.getElement();
        ConfigElement targetElement = target.getElement();
        // copy properties
        for (Property property : sourceElement.getElementType().getAllProperties()) {
            // Identity, address and hardware properties stay as the target has them; all other
            // properties are overwritten from the source.
            if (!PRESERVED_PROPERTIES.contains(property.getName())) {
                copyProperty(sourceElement, targetElement, property);
            }
        }
        // reference migration
        migrateReferences(sourceElement, elements);
        // recurse
        Iterator<Node> sourceNodes = source.getChildren().iterator();
        Iterator<Node> targetNodes = target.getChildren().iterator();
        // Walks the two child lists in step; the target must have at least as many children at
        // every level, otherwise targetNodes.next() throws. Only the top-level child count is
        // checked before merging, so deeper shape agreement relies on isMergeAllowed.
        while (sourceNodes.hasNext()) {
            mergeElements(sourceNodes.next(), targetNodes.next(), elements);
        }
    }

    /*
     * Internal utility to migrate the current reference for the given element
     */
    private void migrateReferences(ConfigElement sourceElement, Map<ConfigElement, ConfigElement> elements) throws ToolBaseException {
        for (Map.Entry<ConfigElement, Reference> entry : sourceElement.getLinkedElementsMap().entrySet()) {
            ConfigElement linkedElement = entry.getKey();
            // Looked up per entry but depends only on sourceElement; it must already be mapped,
            // either by buildElementsMap or by a previous tracked copy, or the ancestor lookup
            // below fails on null.
            ConfigElement targetElement = elements.get(sourceElement);
            Reference reference = entry.getValue();
            // if the linked element has not been mapped yet, copy its subtree
            // into the target panel
            if (!elements.containsKey(linkedElement)) {
                ConfigElement panel = targetElement.getAncestor("PanelElem");
                copySubtree(linkedElement, panel, elements);
            }
            Assert.isTrue(elements.containsKey(linkedElement));
            // only forward references can be processed
            if (reference.isPrimary()) {
                connectReference(targetElement, elements.get(linkedElement), reference);
            }
        }
    }

    /**
     * Maps the elements from the source tree node onto the elements of the target tree node priorly to the merges.
     *
     * @param source the source node;
     * @param target the target node.
     * @return a map from source elements to target elements
     */
    protected Map<ConfigElement, ConfigElement> buildElementsMap(Node source, Node target) {
        Map<ConfigElement, ConfigElement> result = new HashMap<ConfigElement, ConfigElement>();
        Iterator<Node> sourceNodes = source.getAllChildren().iterator();
        Iterator<Node> targetNodes = target.getAllChildren().iterator();
        result.put(source.getElement(), target.getElement());
        // Pairs elements purely by position in the flattened child order, so source and target
        // trees must have the same shape; the root pair is inserted first so migrateReferences can
        // look up the target of the top source element.
        while (sourceNodes.hasNext()) {
            result.put(sourceNodes.next().getElement(), targetNodes.next().getElement());
        }
        return result;
    }

    /**
     * Pastes the linked element's subtree to its corresponding position at the target panel.
     *
     * @param element the linked element
     * @param panel the panel where to copy the element to
     * @param elements the elements map
     * @throws ToolBaseException if copy not allowed or the paste command fails
     */
    protected void copySubtree(ConfigElement element, ConfigElement panel, Map<ConfigElement, ConfigElement> elements)
            throws ToolBaseException {
        ConfigElement linkedParent = element;
        // Climbs to the topmost ancestor below the template container, so the whole top-level
        // subtree is copied rather than just the linked element. If no such ancestor exists,
        // getParent() eventually returns null and this throws.
        while (!linkedParent.getParent().isInstanceOf("ApplicationTemplateElem")) {
            linkedParent = linkedParent.getParent();
        }
        Constraints constraints = _migrationInformation.getItem().getConstraints();
        ChildGroup group = panel.getElementType().getChildGroupForChildType(linkedParent.getElementType());
        if (APTUtils.isPasteAllowed(constraints, linkedParent, panel, group)) {
            copyTrackedElement(linkedParent, panel, elements);
        } else {
            throw new CommandException(ApplicationTemplatesResourceKeys.ERROR_CANNOT_PASTE_LINKED_TREE.getLocalizationKey());
        }
        // The top of the copied subtree is not included by getAllContents() below, so its own
        // references are migrated separately.
        migrateReferences(linkedParent, elements);
        // References inside the copied subtree may point to further unmapped elements, which
        // copies them recursively through migrateReferences.
        Iterator<ConfigElement> iterator = linkedParent.getAllContents();
        while (iterator.hasNext()) {
            migrateReferences(iterator.next(), elements);
        }
    }

    /*
     * Internal utility to copy an element as a single use case without later
     * references and readdressing
     */
    protected void copyTrackedElement(ConfigElement element, ConfigElement panel, Map<ConfigElement, ConfigElement> elements) throws CommandException {
        Command command = getTrackedCopyCommand(Collections.singletonList(element), panel);
        _commandHolder.appendAndExecute(command);
        elements.putAll(getTrackedResult(command));
    }

    private Map<ConfigElement, ConfigElement> getTrackedResult(Command command) {
        // A tracked copy is expected to return a single Map of source to copied elements as its
        // first result; anything else yields an empty map, which leaves the caller's mapping
        // unchanged.
        if (!command.getResult().isEmpty()) {
            Object obj = command.getResult().iterator().next();
            if (obj instanceof Map<?, ?>) {
                @SuppressWarnings("unchecked")
                Map<ConfigElement, ConfigElement> map = (Map<ConfigElement, ConfigElement>) obj;
                return map;
            }
        }
        // no tracking information available!
        return Collections.emptyMap();
    }

    /*
     * Internal utility to connect a reference on the specified element to the
     * specified linked element.
     */
    protected void connectReference(ConfigElement source, ConfigElement linked, Reference reference) throws ToolBaseException {
        Command command = DomainService.getAddOrSetCommand(source, reference, linked, _commandContext);
        _commandHolder.appendAndExecute(command);
    }

    /**
     * Copy a property from the source element to the target. Nothing is done if the target structural feature does not exist.
     *
     * @param source the element holding the source property.
     * @param target the element holding the target property.
     * @param property the desired property.
     * @throws CommandException if the set is not allowed or fails
     */
    protected void copyProperty(ConfigElement source, ConfigElement target, Property property) throws CommandException {
        Object value = source.get(property.getName());
        // Properties the target type lacks are skipped silently instead of failing.
        if (BaseUtils.getEStructuralFeature(target, property) != null) {
            Command command = DomainService.getSetCommand(target, property, value, _commandContext);
            _commandHolder.appendAndExecute(command);
        }
    }

    /*
     * Internal utility to (re)compute addresses for the given collection of
     * elements. The subtrees are flattened for this operation.
     */
    protected void readdressSubtree(Collection<?> subtrees) throws ToolBaseException {
        // Each subtree root is listed before its contents, in that traversal order, and the
        // addresses are fixed in that order.
        List<ConfigElement> elements = new ArrayList<ConfigElement>();
        for (Object obj : subtrees) {
            if (obj instanceof ConfigElement) {
                ConfigElement element = (ConfigElement) obj;
                elements.add(element);
                Iterator<ConfigElement> iter = element.getAllContents();
                while (iter.hasNext()) {
                    ConfigElement elem = iter.next();
                    elements.add(elem);
                }
            }
        }
        MigrationModelUtils.fixAddresses(elements, _commandHolder, _commandContext);
    }

    /*
     * Internal utility to readdress all the elements in the specified
     * collection. Only {@link ConfigElement} objects of the collection are
     * readdressed, sorted by their current address.
     */
    protected void readdressElements(Collection<?> elements) throws ToolBaseException {
        // A TreeSet drops any element the comparator ranks equal to one already added; equal
        // addresses fall back to hash codes, so two distinct elements with equal address and equal
        // hash code would keep only one. Null addresses sort first, so elements without an address
        // are readdressed before all others.
        Set<ConfigElement> readdressElements = new TreeSet<ConfigElement>(new AddressComparator());
        for (Object obj : elements) {
            if (obj instanceof ConfigElement) {
                readdressElements.add((ConfigElement) obj);
            }
        }
        MigrationModelUtils.fixAddresses(readdressElements, _commandHolder, _commandContext);
    }

    /*
     * Internal utility to create a tree node, recursively creating its children
     * as well.
     */
    private Node createNode(Node parent, ConfigElement element) {
        Node node = new Node(element);
        // The root is created with a null parent; each child attaches itself to its parent, so the
        // returned root holds the whole tree.
        if (parent != null) {
            parent.addChild(node);
        }
        for (ConfigElement child : element.getChildren()) {
            createNode(node, child);
        }
        return node;
    }

    protected Command getTrackedCopyCommand(Collection<ConfigElement> elements, ConfigElement target) {
        return AbstractAPTUseCaseFactory.getFactory().createTrackedCopyCommand(target, elements, _commandContext);
    }

    protected Command getSimpleCopyCommand(Collection<ConfigElement> elements, ConfigElement target) {
        return AbstractAPTUseCaseFactory.getFactory().createSimpleCopyCommand(target, elements, _commandContext);
    }

    protected Command getCopyFromContainerCommand(ConfigElement container, ConfigElement target) {
        return AbstractAPTUseCaseFactory.getFactory().createCopyFromContainerCommand(container, target, _commandContext);
    }

    public void setCommandContext(CommandContext newCommandContext) {
        this._commandContext = newCommandContext;
    }

}
