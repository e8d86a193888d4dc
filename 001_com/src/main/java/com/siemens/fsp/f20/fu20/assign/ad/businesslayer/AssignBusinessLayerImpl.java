/*
 * Drives the assign dialog. Each event method updates the shared state (_source, _typeModel,
 * _selectedEntries, the chosen categories and the _hasCandidates cache) and then calls
 * recalculate, which replaces _model with a new AssignModel whose state reason tells the dialog
 * what it can offer. createTypeModel rebuilds the entry tree from tool metadata and runs the type
 * check; evaluate narrows entries further by hasTargets, which is cached per type name until the
 * source or configuration changes. getKind classifies the selection as single, double or create,
 * and that choice decides whether destination trees or a template list is built. The executor
 * methods recompute usable filters from the source they are given.
 */
package com.siemens.fsp.f20.fu20.assign.ad.businesslayer;

import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModel;
import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModelNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.DestinationEntryNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.DestinationNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.ModelStateReason;
import com.siemens.fsp.f20.fu20.assign.ad.models.TypeEntryNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.TypeNode;
import com.siemens.fsp.f20.fu20.assign.filters.Filter;
import com.siemens.fsp.f20.fu20.assign.filters.FilterUtils;
import com.siemens.fsp.f20.fu20.assign.plugin.AssignResourceKeys;
import com.siemens.fsp.f20.fu20.commands.core.AssignElementCommand;
import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.executor.CompoundExecutor;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractAssignDialogTypeMainSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeGroupEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainGroupSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePropertyFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The business layer of the assign dialog.
 * <p>
 * The types come from the assign dialog definitions of the tool metadata: a root with the main selectors and, if
 * defined, the predefined selectors; a group selector holds its entries. Each entry has filters naming the type of
 * the connecting element. A filter can be used for the source element if the source is of that type (the source is
 * linked itself) or if the source can hold a child of that type (a child is created from a template and linked).
 * The destinations of a filter are the elements of the site a reference of the connecting type can point to; the
 * sub destinations of a double assignment are those of the type of its child. A connecting type without references
 * is only created (from a template chosen by the user).
 * <p>
 * When a source is selected, an entry is active if one of its filters can be used (the type check). Checking a group
 * also requires destinations (or templates) for its entries, which may change their active state.
 */
public class AssignBusinessLayerImpl implements AssignBusinessLayer
{
    /** Name id of the destination tree. */
    public static final String DESTINATION_TREE_ID = "destinationTree"; //$NON-NLS-1$

    /** Name id of the sub destination tree. */
    public static final String SUB_DESTINATION_TREE_ID = "subDestinationTree"; //$NON-NLS-1$

    /** Prefix of a name id shown as it is. */
    public static final String NOT_TRANSLATABLE_PREFIX = "notTranslatable:"; //$NON-NLS-1$

    /** How the selected entries are assigned. */
    private enum Kind
    {
        /**
         * getKind picks CREATE when the connecting type has no reference targets, DOUBLE when the
         * usable filter is a double assignment, and SINGLE otherwise.
         */
        SINGLE, DOUBLE, CREATE
    }

    /**
     * Supplies the site root, model manager, configuration templates and metadata services used by
     * nearly every method.
     */
    private BaseItem _item;

    /**
     * Only task cards present as keys are offered in the destination trees, and the value of the
     * chosen card builds its tree.
     */
    private final Map<Taskcard, ModelProvider> _modelProviders;

    /**
     * Last fallback in getInitialTaskcard, after the user's choice and the selector's default
     * category.
     */
    private final Taskcard _taskcard;

    private final AssignBusinessLayerAddon _addon;

    /**
     * When true, elements already linked by the source stay assignable in the destination trees.
     */
    private final boolean _isReassign;

    /**
     * May be null; configurationChanged sets it to null when the element no longer has a parent.
     */
    private ConfigElement _source;

    /**
     * Empty means every child group of the source is allowed, as getChildGroup reads it.
     */
    private Collection<?> _childGroupNames = Collections.emptySet();

    /**
     * Null before the first source selection and after dispose; it is rebuilt on each source
     * selection and configuration change.
     */
    private TypeNode _typeModel;

    /**
     * Always holds nodes of the current _typeModel, reached through find, because their active
     * state and parents are read from that tree.
     */
    private Set<TypeEntryNode> _selectedEntries = Collections.emptySet();

    /**
     * Category chosen by the user for the main tree, null until chosen; it is reset for each new
     * source.
     */
    private Taskcard _mainTaskcard;

    private Taskcard _subTaskcard;

    /**
     * Replaced rather than changed by recalculate, so a model obtained earlier from getModel keeps
     * its old content.
     */
    private AssignModel _model = new AssignModel();

    /** Whether elements exist that a connecting type can point to, by type name; valid for one source. */
    private final Map<String, Boolean> _hasCandidates = new HashMap<String, Boolean>();

    /**
     * @param item the item holding the site
     * @param modelProviders the model provider of each category (task card) of the destination trees
     * @param taskcard the task card the dialog is opened in
     * @param addon maps types and elements to task cards
     * @param isReassign <code>true</code> if the assignments of the source are replaced
     */
    public AssignBusinessLayerImpl(final BaseItem item, final Map<Taskcard, ModelProvider> modelProviders,
        final Taskcard taskcard, final AssignBusinessLayerAddon addon, final boolean isReassign)
    {
        _item = item;
        _modelProviders = modelProviders;
        _taskcard = taskcard;
        _addon = addon;
        _isReassign = isReassign;
        // Until a source is selected, the dialog sees no assignable source.
        _model.setModelStateReason(ModelStateReason.NO_ASSIGNABLE_SOURCE);
    }

    @Override
    public AssignModel getModel()
    {
        return _model;
    }

    @Override
    public void sourceSelected(final ConfigElement sourceElement, final Collection<?> childGroupNames,
        final CalculationType calculationType)
    {
        _source = sourceElement;
        // Null becomes empty, which getChildGroup treats as all child groups.
        _childGroupNames = childGroupNames == null ? Collections.emptySet() : childGroupNames;
        // Cached answers depend on the source, so they must be dropped before hasTargets runs for
        // the new one.
        _hasCandidates.clear();
        _mainTaskcard = null;
        _subTaskcard = null;
        // createTypeModel reads _source and _childGroupNames through isUsable, so both are set
        // before this call.
        _typeModel = createTypeModel();
        // Any earlier selection belongs to the previous type model.
        _selectedEntries = Collections.emptySet();
        if (CalculationType.FIRST_ACTIVE.equals(calculationType))
        {
            // the first entry, in sort priority order, that stays active when its destinations are checked
            for (final TypeEntryNode entry : getEntriesInOrder(_typeModel))
            {
                if (entry.isActive())
                {
                    // Evaluating a single entry lets find match the entry itself, which then runs
                    // only the destination check. For example, an entry whose usable filter has
                    // reference targets but no matching element in the site turns inactive here,
                    // and the loop moves on. The new state stays in the type model.
                    evaluate(Collections.<TypeNode> singletonList(entry));
                    if (entry.isActive())
                    {
                        _selectedEntries = Collections.singleton(entry);
                        break;
                    }
                }
            }
        }
        // Runs even without a selection, so the model still reports NO_TYPE_INPUT or
        // NO_ASSIGNABLE_SOURCE.
        recalculate();
    }

    @Override
    public ChangeHint typeGroupsSelected(final Collection<TypeNode> typeGroups)
    {
        // evaluate only lowers active states, so a change means that some entries were dropped.
        final ChangeHint hint = evaluate(typeGroups) ? ChangeHint.TYPE_FLAGS_CHANGED : ChangeHint.NO_CHANGE;
        if (ChangeHint.TYPE_FLAGS_CHANGED.equals(hint))
        {
            // Drops selections that have just turned inactive; when nothing changed, the current
            // model is kept without recalculating.
            _selectedEntries = retainActive(_selectedEntries);
            recalculate();
        }
        return hint;
    }

    @Override
    public void typesSelected(final Set<TypeEntryNode> typeEntries)
    {
        // The given entries may be nodes of an older type model; they are matched to current nodes
        // by equals, and those not found are dropped. Inactive entries are kept here.
        _selectedEntries = toModelEntries(typeEntries);
        recalculate();
    }

    @Override
    public void categoryChanged(final Taskcard taskcard, final DestinationType destinationType)
    {
        // Any other value, including null, sets the main tree's category.
        if (DestinationType.SUB.equals(destinationType))
        {
            _subTaskcard = taskcard;
        }
        else
        {
            _mainTaskcard = taskcard;
        }
        recalculate();
    }

    @Override
    public void configurationChanged(final ConfigurationChangedNotification[] notifications,
        final Set<TypeNode> checkedTypeGroups, final boolean isAfterAssign, final Set<TypeEntryNode> selectedTypeEntries)
    {
        // The root element has no parent either, so it is excluded from this check.
        if (_source != null && _source != _item.getRootElement() && _source.getParent() == null)
        {
            // the source element was deleted
            _source = null;
        }
        // A configuration change can alter references, child counts and templates, so both the
        // cache and the type model are rebuilt.
        _hasCandidates.clear();
        _typeModel = createTypeModel();
        final List<TypeNode> groups = new ArrayList<TypeNode>();
        // Checked groups from the dialog are mapped onto the new tree; groups that no longer exist
        // are skipped.
        for (final TypeNode group : checkedTypeGroups)
        {
            final TypeNode modelGroup = find(_typeModel, group);
            if (modelGroup != null)
            {
                groups.add(modelGroup);
            }
        }
        // A new tree carries only type-check states, so the destination check is applied again to
        // the checked groups; its result is not needed because recalculate always follows.
        evaluate(groups);
        // Keeps the user's selection where it still exists and is still active.
        _selectedEntries = retainActive(toModelEntries(selectedTypeEntries));
        recalculate();
    }

    @Override
    public boolean isAssignPossible(final ConfigElement sourceElement, final Set<TypeEntryNode> typeEntries,
        final List<DestinationEntryNode> destinations, final List<DestinationEntryNode> subDestinations)
    {
        // kind is null for an empty set, for an entry without a usable filter, or for mixed kinds,
        // so such selections are never assignable.
        final Kind kind = getKind(sourceElement, typeEntries);
        // CREATE selections are handled by the template overload.
        if (kind == null || Kind.CREATE.equals(kind) || !areAssignable(destinations))
        {
            return false;
        }
        // SINGLE needs only main destinations; DOUBLE also needs a non-empty sub list in which
        // every node is an assignable element.
        return Kind.SINGLE.equals(kind) || areAssignable(subDestinations);
    }

    @Override
    public boolean isAssignPossible(final ConfigElement sourceElement, final Set<TypeEntryNode> typeEntries,
        final AssignModelNode template)
    {
        // The template node must wrap a ConfigElement, which is the same test getAssignExecutor
        // applies before creating from it.
        return Kind.CREATE.equals(getKind(sourceElement, typeEntries)) && template != null
            && template.getElement() instanceof ConfigElement;
    }

    @Override
    public Executor getAssignExecutor(final ConfigElement sourceElement, final Set<TypeEntryNode> typeEntries,
        final List<DestinationEntryNode> destinations, final List<DestinationEntryNode> subDestinations,
        final boolean linkCustomerText)
    {
        final List<AssignElementCommand.AssignElementMember> members =
            new ArrayList<AssignElementCommand.AssignElementMember>();
        // Duplicate and non-element nodes are dropped, so each destination appears once.
        final Collection<ConfigElement> destinationElements = getElements(destinations);
        final Collection<ConfigElement> subDestinationElements = getElements(subDestinations);
        final Set<String> linkedTypes = new HashSet<String>();
        for (final TypeEntryNode entry : typeEntries)
        {
            final Filter filter = getUsableFilter(sourceElement, entry);
            // Entries without a usable filter are skipped, and with no destination elements every
            // entry is skipped, which makes the result null.
            if (filter == null || destinationElements.isEmpty())
            {
                continue;
            }
            final AssignElementCommand.LinkElement link =
                new AssignElementCommand.LinkElement(sourceElement, _item.getModelManager(_item.getRootElement()));
            final AssignElementCommand.AssignElementMember member;
            // The source itself is the connecting element, so it is linked directly to the
            // destinations.
            if (isOfType(sourceElement.getElementType(), filter.getElementTypeName()))
            {
                // When two entries name the source's type, only the first becomes a member, and
                // its customer text flag is the one used.
                if (!linkedTypes.add(filter.getElementTypeName()))
                {
                    // the source itself is linked once for all entries of its type
                    continue;
                }
                member = new AssignElementCommand.AssignElementMember(link, destinationElements);
            }
            else
            {
                // Otherwise a child of the connecting type is created below the source from the
                // first matching template; without one, the entry adds nothing.
                final ConfigElement template = getTemplate(sourceElement, filter.getElementTypeName());
                if (template == null)
                {
                    continue;
                }
                link.setTemplate(template);
                // Insertion order keeps the template first and its child template after it.
                final Map<ConfigElement, Object> destinationMap = new LinkedHashMap<ConfigElement, Object>();
                destinationMap.put(template, destinationElements);
                // For a double assignment, the child of the template with the child type receives
                // the sub destinations. If that child is missing or the sub list is empty, only
                // the main link is made.
                final ConfigElement childTemplate = filter.isDoubleAssign()
                    ? getChildOfType(template, filter.getChildElementTypeName()) : null;
                if (childTemplate != null && !subDestinationElements.isEmpty())
                {
                    destinationMap.put(childTemplate, subDestinationElements);
                }
                // A property name unknown to the template's type gives no property, so no initial
                // value is set.
                final Property property = filter.getPropertyName() == null ? null
                    : template.getElementType().getProperty(filter.getPropertyName());
                if (property != null)
                {
                    link.setInitialValues(Collections.<ConfigElement, Collection<AssignElementCommand.InitialValue>> singletonMap(
                        template, Collections.singletonList(
                            new AssignElementCommand.InitialValue(property, filter.getPropertyValue()))));
                }
                member = new AssignElementCommand.AssignElementMember(link, destinationMap);
            }
            // The flag is set only when the caller asks for it and the entry allows it.
            member.setDerivedPropertyFlag(linkCustomerText && entry.isLinkCustomerTextAllowed());
            members.add(member);
        }
        // Null tells callers such as getReassignExecutor that there is nothing to assign.
        return members.isEmpty() ? null : AbstractCommandsExecutorFactory.getFactory().getAssignElement(_item, members);
    }

    @Override
    public Executor getAssignExecutor(final ConfigElement sourceElement, final AssignModelNode template)
    {
        if (sourceElement == null || template == null || !(template.getElement() instanceof ConfigElement))
        {
            return null;
        }
        return AbstractCommandsExecutorFactory.getFactory().getCreateElement(_item, sourceElement,
            (ConfigElement) template.getElement());
    }

    @Override
    public Executor getReassignExecutor(final ConfigElement sourceElement, final Set<TypeEntryNode> typeEntries,
        final List<DestinationEntryNode> destinations, final List<DestinationEntryNode> subDestinations,
        final boolean linkCustomerText)
    {
        // When nothing can be assigned, null is returned before any unassign is built, so old
        // links are never removed on their own.
        final Executor assignExecutor =
            getAssignExecutor(sourceElement, typeEntries, destinations, subDestinations, linkCustomerText);
        if (assignExecutor == null)
        {
            return null;
        }
        final Map<ConfigElement, Collection<ConfigElement>> unassign =
            new LinkedHashMap<ConfigElement, Collection<ConfigElement>>();
        for (final TypeEntryNode entry : typeEntries)
        {
            final Filter filter = getUsableFilter(sourceElement, entry);
            if (filter != null)
            {
                for (final ConfigElement connector : getConnectors(sourceElement, filter.getElementTypeName()))
                {
                    // The linked keys are copied into a new list, so later changes to the map do
                    // not alter the recorded unassignment. A connector reached from two entries is
                    // simply put again with the same links.
                    final Collection<ConfigElement> linked = connector.getLinkedElementsMap().keySet();
                    if (!linked.isEmpty())
                    {
                        unassign.put(connector, new ArrayList<ConfigElement>(linked));
                    }
                }
            }
        }
        // With no existing links, the plain assign executor is enough.
        if (unassign.isEmpty())
        {
            return assignExecutor;
        }
        final List<Executor> executors = new ArrayList<Executor>(2);
        executors.add(AbstractCommandsExecutorFactory.getFactory().getUnssignElement(_item, unassign));
        executors.add(assignExecutor);
        return new CompoundExecutor(executors);
    }

    @Override
    public void dispose()
    {
        // Returns to the state right after construction; the item, providers and add-on are kept.
        _source = null;
        _typeModel = null;
        _selectedEntries = Collections.emptySet();
        _hasCandidates.clear();
        _model = new AssignModel();
        _model.setModelStateReason(ModelStateReason.NO_ASSIGNABLE_SOURCE);
    }

    /**
     * Computes the model from the source, the type model, the selected entries and the categories.
     */
    protected void recalculate()
    {
        // The title is set before the validity check, so even a model without a source has a
        // title.
        final AssignModel model = new AssignModel();
        model.setTitleId(getTitleId());
        // An inactive type root is also reported as no assignable source.
        if (!isValidSource(_source) || _typeModel == null || !_typeModel.isActive())
        {
            model.setModelStateReason(ModelStateReason.NO_ASSIGNABLE_SOURCE);
            _model = model;
            return;
        }
        model.setTypeModel(_typeModel);
        // getKind returns null for an empty selection as well, so the emptiness test must come
        // first; otherwise an empty selection would be reported as invalid multi-type input.
        final Kind kind = getKind(_source, _selectedEntries);
        if (_selectedEntries.isEmpty())
        {
            model.setModelStateReason(ModelStateReason.NO_TYPE_INPUT);
        }
        else if (kind == null)
        {
            model.setModelStateReason(ModelStateReason.INVALID_MULTI_TYPE_INPUT);
        }
        else if (Kind.CREATE.equals(kind))
        {
            final AssignModelNode templates = createTemplateModel();
            model.setTemplateModel(templates);
            // An empty template list means nothing can be created below the source.
            model.setModelStateReason(templates.getChildren().isEmpty() ? ModelStateReason.NO_ASSIGNABLE_ELEMENTS
                : ModelStateReason.CREATE_ASSIGN);
        }
        else
        {
            final DestinationNode main = createDestinationTree(DestinationType.MAIN);
            final DestinationNode sub = Kind.DOUBLE.equals(kind) ? createDestinationTree(DestinationType.SUB) : null;
            // A tree counts as usable when at least one candidate is shown in a category that has
            // a model provider; DOUBLE also needs this for the sub tree.
            final boolean assignable =
                !main.getTaskCardIds().isEmpty() && (sub == null || !sub.getTaskCardIds().isEmpty());
            if (assignable)
            {
                model.setDestinationTree(main);
                model.setSubDestinationTree(sub);
                model.setModelStateReason(sub == null ? ModelStateReason.SINGLE_ASSIGN : ModelStateReason.DOUBLE_ASSIGN);
            }
            else
            {
                model.setModelStateReason(ModelStateReason.NO_ASSIGNABLE_ELEMENTS);
            }
        }
        _model = model;
    }

    private boolean isValidSource(final ConfigElement source)
    {
        // Proxies and elements without a type can't serve as sources; isUsable and recalculate
        // both rely on this test.
        return source != null && !source.isProxy() && source.getElementType() != null;
    }

    /**
     * @return the title of the selector of the first selected entry, else the standard title
     */
    private String getTitleId()
    {
        // The selection sets keep insertion order, so the first selected entry whose filters carry
        // a title decides.
        for (final TypeEntryNode entry : _selectedEntries)
        {
            for (final Filter filter : entry.getFilters())
            {
                if (filter.getDialogTitle() != null)
                {
                    return filter.getDialogTitle();
                }
            }
        }
        return _item.getBDV().getToolMetadataServices().getTmdBlService().getTmdBlAssignService().getStandardTitle();
    }

    // ---------------------------------------------------------------------------------------------------------------
    // type model
    // ---------------------------------------------------------------------------------------------------------------

    /**
     * @return the assign dialog definitions of the tool metadata, <code>null</code> if none
     */
    protected TmdAssignDialogDefs getAssignDialogDefs()
    {
        final TmdRoot toolMetadata = _item.getBDV().getToolMetadataServices().getTmdBlService().getToolMetadata();
        // Missing metadata gives null, and createTypeModel then builds a root with no parts.
        return toolMetadata == null ? null : toolMetadata.getAssignDialogDefs();
    }

    private TypeNode createTypeModel()
    {
        // The main types part gets id 0 and the predefined part id 1.
        final List<AssignModelNode> parts = new ArrayList<AssignModelNode>(2);
        final TmdAssignDialogDefs defs = getAssignDialogDefs();
        if (defs != null && defs.getMainSelectorList() != null)
        {
            final List<AssignModelNode> selectors = new ArrayList<AssignModelNode>();
            for (final TmdAssignDialogTypeMainSelector selector : defs.getMainSelectorList().getMainSelectors())
            {
                // Ids are positions among siblings (0, 1, 2, …), taken from the list size before
                // each add.
                selectors.add(createSelectorNode(selectors.size(), selector));
            }
            parts.add(new TypeNode(0, AssignResourceKeys.TYPE_MODEL_MAIN_TYPES, null, selectors));
        }
        // A predefined part is added only when it has at least one group.
        if (defs != null && defs.getTmdAssignDialogTypePredefinedSelectorList() != null
            && !defs.getTmdAssignDialogTypePredefinedSelectorList().getTmdAssignDialogTypePredefinedGroup().isEmpty())
        {
            final List<AssignModelNode> groups = new ArrayList<AssignModelNode>();
            for (final TmdAssignDialogTypePredefinedGroup group : defs.getTmdAssignDialogTypePredefinedSelectorList()
                .getTmdAssignDialogTypePredefinedGroup())
            {
                final List<AssignModelNode> entries = new ArrayList<AssignModelNode>();
                for (final TmdAssignDialogTypePredefinedEntrySelector entry : group.getPredefinedSelectors())
                {
                    entries.add(createEntryNode(entries.size(), entry, entry.getTypeFilters(), group));
                }
                groups.add(createGroupNode(groups.size(), group, entries));
            }
            parts.add(new TypeNode(1, AssignResourceKeys.TYPE_MODEL_PREDEFINED_TYPES, null, groups));
        }
        final TypeNode root = new TypeNode(0, AssignResourceKeys.TYPE_MODEL_ROOT, null, parts);
        // This is the type check. Each filter's state is set from isUsable, and the entry is
        // active if any filter is usable. Example: filters [unusable, usable] leave the entry
        // false after the first and true after the second. With a null source, every entry starts
        // inactive.
        for (final TypeEntryNode entry : getEntries(root))
        {
            // Reset first so the OR below starts clean for this source.
            entry.setActive(false);
            for (final Filter filter : entry.getFilters())
            {
                final boolean usable = isUsable(_source, filter);
                filter.setActiveState(usable ? Filter.STATE_ACTIVE : Filter.STATE_INACTIVE);
                entry.setActive(entry.isActive() || usable);
            }
        }
        return root;
    }

    private AssignModelNode createSelectorNode(final int id, final TmdAssignDialogTypeMainSelector selector)
    {
        // A main entry selector becomes a leaf directly under the main part and serves as its own
        // selector for the title.
        if (selector instanceof TmdAssignDialogTypeMainEntrySelector)
        {
            return createEntryNode(id, (TmdAssignDialogTypeMainEntrySelector) selector,
                ((TmdAssignDialogTypeMainEntrySelector) selector).getTypeFilters(), selector);
        }
        final List<AssignModelNode> entries = new ArrayList<AssignModelNode>();
        // Group selectors get their entries; any other selector kind becomes a group without
        // entries.
        if (selector instanceof TmdAssignDialogTypeMainGroupSelector)
        {
            for (final TmdAssignDialogTypeGroupEntrySelector entry : ((TmdAssignDialogTypeMainGroupSelector) selector)
                .getEntries())
            {
                entries.add(createEntryNode(entries.size(), entry, entry.getTypeFilters(), selector));
            }
        }
        return createGroupNode(id, selector, entries);
    }

    private TypeNode createGroupNode(final int id, final TmdAbstractAssignDialogTypeMainSelector selector,
        final List<AssignModelNode> entries)
    {
        final TypeNode node = new TypeNode(id, selector.getName(), selector, entries);
        // Copied so that getEntriesInOrder can order siblings.
        node.setSortPriority(selector.getSortPriority());
        return node;
    }

    private TypeEntryNode createEntryNode(final int id, final TmdAssignDialogTypeEntrySelector entry,
        final List<TmdAssignDialogTypeFilter> typeFilters, final TmdAbstractAssignDialogTypeMainSelector selector)
    {
        // The title comes from the selector, so every entry of a group shares the group's dialog
        // title.
        final String title = selector.getTitle() == null ? null : selector.getTitle().getTitle();
        final List<Filter> filters = new ArrayList<Filter>(typeFilters.size());
        for (final TmdAssignDialogTypeFilter typeFilter : typeFilters)
        {
            String propertyName = null;
            String propertyValue = null;
            // Only property filters carry a property name and value; other filters leave both
            // null, and then getAssignExecutor sets no initial value.
            if (typeFilter instanceof TmdAssignDialogTypePropertyFilter)
            {
                final TmdAssignDialogTypePropertyFilter propertyFilter = (TmdAssignDialogTypePropertyFilter) typeFilter;
                propertyName = propertyFilter.getProperty() == null ? null : propertyFilter.getProperty().getName();
                propertyValue = propertyFilter.getPropertyValue();
            }
            filters.add(new Filter(entry.getName(), title, entry.getSortPriority(), typeFilter.getElementType(),
                typeFilter.getChildElementTypes(), propertyName, propertyValue));
        }
        // an entry with one property filter is named after it, so its label shows the property value
        final String nameId = filters.size() == 1 ? filters.get(0).getKey() : entry.getName();
        // With zero or several filters, the entry's own name is used.
        final TypeEntryNode node =
            new TypeEntryNode(id, nameId, entry, filters, entry.isDerivedPropertyAllowed());
        node.setSortPriority(entry.getSortPriority());
        return node;
    }

    /**
     * Collects the entry leaves depth-first in child order; groups without entries add nothing.
     */
    private static List<TypeEntryNode> getEntries(final TypeNode node)
    {
        final List<TypeEntryNode> entries = new ArrayList<TypeEntryNode>();
        for (final TypeNode child : node.getTypedChildren())
        {
            if (child instanceof TypeEntryNode)
            {
                entries.add((TypeEntryNode) child);
            }
            else
            {
                entries.addAll(getEntries(child));
            }
        }
        return entries;
    }

    /**
     * @return the entries below the node, the nodes of each level taken in sort priority order
     */
    private static List<TypeEntryNode> getEntriesInOrder(final TypeNode node)
    {
        final List<TypeEntryNode> entries = new ArrayList<TypeEntryNode>();
        final List<TypeNode> children = node.getTypedChildren();
        // Collections.sort sorts the list that getTypedChildren returns in place and is stable, so
        // siblings with equal priority keep their order. Example: priorities 3, 1, 2 are visited
        // as 1, 2, 3, and each group is expanded where it falls.
        Collections.sort(children, (first, second) -> Integer.compare(first.getSortPriority(),
            second.getSortPriority()));
        for (final TypeNode child : children)
        {
            if (child instanceof TypeEntryNode)
            {
                entries.add((TypeEntryNode) child);
            }
            else
            {
                entries.addAll(getEntriesInOrder(child));
            }
        }
        return entries;
    }

    private static TypeNode find(final TypeNode node, final TypeNode wanted)
    {
        // Matching uses equals, so a node from an older tree finds its counterpart here. The
        // search is depth-first, the first match wins, and the result is null if there is none.
        if (node.equals(wanted))
        {
            return node;
        }
        for (final TypeNode child : node.getTypedChildren())
        {
            final TypeNode found = find(child, wanted);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    private Set<TypeEntryNode> toModelEntries(final Set<TypeEntryNode> entries)
    {
        // Keeps the caller's order and drops duplicates that map to the same node.
        final Set<TypeEntryNode> result = new LinkedHashSet<TypeEntryNode>();
        if (_typeModel != null && entries != null)
        {
            for (final TypeEntryNode entry : entries)
            {
                final TypeNode found = find(_typeModel, entry);
                // A match that is a group rather than an entry is dropped.
                if (found instanceof TypeEntryNode)
                {
                    result.add((TypeEntryNode) found);
                }
            }
        }
        return result;
    }

    private static Set<TypeEntryNode> retainActive(final Set<TypeEntryNode> entries)
    {
        final Set<TypeEntryNode> result = new LinkedHashSet<TypeEntryNode>();
        for (final TypeEntryNode entry : entries)
        {
            if (entry.isActive())
            {
                result.add(entry);
            }
        }
        return result;
    }

    /**
     * Evaluates the entries of the groups: an active entry stays active only if it has destinations or templates.
     *
     * @return <code>true</code> if the active state of an entry changed
     */
    private boolean evaluate(final Collection<TypeNode> groups)
    {
        boolean changed = false;
        for (final TypeNode group : groups)
        {
            // Groups are mapped into the current tree, and unknown ones are skipped.
            final TypeNode modelGroup = _typeModel == null ? null : find(_typeModel, group);
            if (modelGroup == null)
            {
                continue;
            }
            // A node that is itself an entry, as sourceSelected passes in, is evaluated alone.
            for (final TypeEntryNode entry : modelGroup instanceof TypeEntryNode
                ? Collections.singletonList((TypeEntryNode) modelGroup) : getEntries(modelGroup))
            {
                boolean active = false;
                for (final Filter filter : entry.getFilters())
                {
                    // Only filters already active from the type check can stay active, so evaluate
                    // never reactivates anything. Example: an ACTIVE filter whose type has no
                    // targets becomes INACTIVE, and if it was the entry's last usable filter, the
                    // entry turns inactive and changed becomes true.
                    final boolean usable = Filter.STATE_ACTIVE == filter.getActiveState() && hasTargets(filter);
                    filter.setActiveState(usable ? Filter.STATE_ACTIVE : Filter.STATE_INACTIVE);
                    active |= usable;
                }
                if (active != entry.isActive())
                {
                    entry.setActive(active);
                    changed = true;
                }
            }
        }
        return changed;
    }

    // ---------------------------------------------------------------------------------------------------------------
    // rules
    // ---------------------------------------------------------------------------------------------------------------

    /**
     * @return <code>true</code> if the source is of the connecting type of the filter or can hold a child of it (in
     *         one of the selected child groups)
     */
    protected boolean isUsable(final ConfigElement source, final Filter filter)
    {
        // A null or invalid source, or a filter without a type name, is never usable.
        if (!isValidSource(source) || filter.getElementTypeName() == null)
        {
            return false;
        }
        // A source of the connecting type is usable only if that type has references to follow; in
        // that case no child group is consulted.
        if (isOfType(source.getElementType(), filter.getElementTypeName()))
        {
            return getReferenceTargets(source, filter.getElementTypeName()).size() > 0;
        }
        return getChildGroup(source, filter.getElementTypeName()) != null;
    }

    private ChildGroup getChildGroup(final ConfigElement source, final String typeName)
    {
        // The type is looked up by name in the source's metadata; an unknown name gives null and
        // so no group.
        final ElementType type = source.getConfigMetadata() == null ? null
            : source.getConfigMetadata().getElementType(typeName);
        final ChildGroup group = type == null ? null : source.getElementType().getChildGroupForChildType(type);
        // && binds tighter than ||: the result is null when there is no group, or when groups are
        // restricted and this one is not among them.
        if (group == null || !_childGroupNames.isEmpty() && !_childGroupNames.contains(group.getName()))
        {
            return null;
        }
        final int upperBound = group.getUpperBound();
        // A negative upper bound means unlimited. Example: bound 2 with two children gives null
        // because the group is full; bound -1 is never full.
        return upperBound >= 0 && source.getChildren(group.getName()).size() >= upperBound ? null : group;
    }

    /**
     * @return the filter of the entry used for the source: the first usable one
     */
    private Filter getUsableFilter(final ConfigElement source, final TypeEntryNode entry)
    {
        // Filters are tried in order, and the executors, getKind and the trees all use this same
        // first usable filter, so they agree.
        for (final Filter filter : entry.getFilters())
        {
            if (isUsable(source, filter))
            {
                return filter;
            }
        }
        return null;
    }

    /**
     * @return how the entries are assigned, <code>null</code> if they cannot be assigned together
     */
    private Kind getKind(final ConfigElement source, final Set<TypeEntryNode> entries)
    {
        // Example: entries of kinds SINGLE and DOUBLE give null, as does an empty set, because
        // kind stays null.
        Kind kind = null;
        for (final TypeEntryNode entry : entries)
        {
            final Filter filter = getUsableFilter(source, entry);
            if (filter == null)
            {
                return null;
            }
            // Since isUsable rejects a source of a type without references, CREATE arises only
            // through a child group of the source.
            final Kind entryKind = getReferenceTargets(source, filter.getElementTypeName()).isEmpty() ? Kind.CREATE
                : filter.isDoubleAssign() ? Kind.DOUBLE : Kind.SINGLE;
            if (kind != null && !kind.equals(entryKind))
            {
                return null;
            }
            kind = entryKind;
        }
        return kind;
    }

    /**
     * @return the types the references of the type can point to
     */
    private List<EOIType> getReferenceTargets(final ConfigElement source, final String typeName)
    {
        // Lists each reference type once, in order of first appearance; an unknown type name or
        // missing metadata gives an empty list.
        final List<EOIType> targets = new ArrayList<EOIType>();
        final ElementType type = typeName == null || source.getConfigMetadata() == null ? null
            : source.getConfigMetadata().getElementType(typeName);
        if (type != null)
        {
            for (final Reference reference : type.getAllReferences())
            {
                if (reference.getType() != null && !targets.contains(reference.getType()))
                {
                    targets.add(reference.getType());
                }
            }
        }
        return targets;
    }

    /**
     * @param type the type, may be <code>null</code>
     * @param typeName the name of a type
     * @return <code>true</code> if the type is the named type or extends it
     */
    protected static boolean isOfType(final ElementType type, final String typeName)
    {
        // Walks the extends chain and compares type names. Example: if B extends A, isOfType(B,
        // "A") is true and isOfType(A, "B") is false; a null type gives false.
        for (ElementType current = type; current != null; current = current.getExtends())
        {
            if (current.getTypeName().equals(typeName))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Proxies and untyped elements are never candidates; otherwise any target that accepts the
     * element's type is enough.
     */
    private static boolean isCandidate(final ConfigElement element, final List<EOIType> targets)
    {
        if (element.isProxy() || element.getElementType() == null)
        {
            return false;
        }
        for (final EOIType target : targets)
        {
            if (target.isAssignableFrom(element.getElementType()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * @return <code>true</code> if the filter has destinations in the site, or templates for a created type
     */
    private boolean hasTargets(final Filter filter)
    {
        final String typeName = filter.getElementTypeName();
        // The cache key is only the type name, although the answer also depends on _source; that
        // is why every source or configuration change clears the cache.
        Boolean result = _hasCandidates.get(typeName);
        if (result == null)
        {
            final List<EOIType> targets = getReferenceTargets(_source, typeName);
            // A type without references needs a template to create from; one with references needs
            // at least one matching element in the site.
            if (targets.isEmpty())
            {
                result = Boolean.valueOf(getTemplate(_source, typeName) != null);
            }
            else
            {
                result = Boolean.valueOf(!findCandidates(targets).isEmpty());
            }
            _hasCandidates.put(typeName, result);
        }
        return result.booleanValue();
    }

    private List<ConfigElement> findCandidates(final List<EOIType> targets)
    {
        final List<ConfigElement> candidates = new ArrayList<ConfigElement>();
        final ConfigElement root = _item.getRootElement();
        if (root != null && !targets.isEmpty())
        {
            // The root is tested on its own, then each element from getAllContents.
            if (isCandidate(root, targets))
            {
                candidates.add(root);
            }
            for (final Iterator<ConfigElement> it = root.getAllContents(); it.hasNext();)
            {
                final ConfigElement element = it.next();
                if (isCandidate(element, targets))
                {
                    candidates.add(element);
                }
            }
        }
        return candidates;
    }

    /**
     * @return the elements already connected for the type: the source itself or its children of that type
     */
    private List<ConfigElement> getConnectors(final ConfigElement source, final String typeName)
    {
        // If the source itself is of the type, it is the only connector; otherwise only its direct
        // children are examined.
        if (isOfType(source.getElementType(), typeName))
        {
            return Collections.singletonList(source);
        }
        final List<ConfigElement> connectors = new ArrayList<ConfigElement>();
        for (final ConfigElement child : source.getChildren())
        {
            if (isOfType(child.getElementType(), typeName))
            {
                connectors.add(child);
            }
        }
        return connectors;
    }

    /**
     * @return the first template creatable below the source in the child group of the type, <code>null</code> if none
     */
    private ConfigElement getTemplate(final ConfigElement source, final String typeName)
    {
        final ChildGroup group = getChildGroup(source, typeName);
        // Null when the type's child group is not allowed or is full, or when no template service
        // exists.
        if (group == null || _item.getConfigTemplates() == null)
        {
            return null;
        }
        for (final ConfigElement template : _item.getConfigTemplates().getElementTemplates(source, group))
        {
            // The first template in getElementTemplates order whose type matches wins.
            if (isOfType(template.getElementType(), typeName))
            {
                return template;
            }
        }
        return null;
    }

    private static ConfigElement getChildOfType(final ConfigElement parent, final String typeName)
    {
        // Only direct children are searched, and the first match is returned.
        for (final ConfigElement child : parent.getChildren())
        {
            if (isOfType(child.getElementType(), typeName))
            {
                return child;
            }
        }
        return null;
    }

    private static boolean areAssignable(final List<DestinationEntryNode> nodes)
    {
        // A null or empty list is never assignable, and a single node that is not assignable or
        // not an element rejects the whole list.
        if (nodes == null || nodes.isEmpty())
        {
            return false;
        }
        for (final DestinationEntryNode node : nodes)
        {
            if (!node.isAssignable() || !(node.getElement() instanceof ConfigElement))
            {
                return false;
            }
        }
        return true;
    }

    private static Collection<ConfigElement> getElements(final List<DestinationEntryNode> nodes)
    {
        // Duplicates are dropped and order is kept; nodes that don't wrap an element are ignored.
        final Set<ConfigElement> elements = new LinkedHashSet<ConfigElement>();
        if (nodes != null)
        {
            for (final DestinationEntryNode node : nodes)
            {
                if (node.getElement() instanceof ConfigElement)
                {
                    elements.add((ConfigElement) node.getElement());
                }
            }
        }
        return elements;
    }

    // ---------------------------------------------------------------------------------------------------------------
    // destinations and templates
    // ---------------------------------------------------------------------------------------------------------------

    private AssignModelNode createTemplateModel()
    {
        final List<AssignModelNode> nodes = new ArrayList<AssignModelNode>();
        final Set<ConfigElement> templates = new LinkedHashSet<ConfigElement>();
        // Collects matching templates across all selected entries; the set keeps each template
        // once, in order of first appearance.
        for (final TypeEntryNode entry : _selectedEntries)
        {
            final Filter filter = getUsableFilter(_source, entry);
            final ChildGroup group = filter == null ? null : getChildGroup(_source, filter.getElementTypeName());
            if (group != null && _item.getConfigTemplates() != null)
            {
                for (final ConfigElement template : _item.getConfigTemplates().getElementTemplates(_source, group))
                {
                    if (isOfType(template.getElementType(), filter.getElementTypeName()))
                    {
                        templates.add(template);
                    }
                }
            }
        }
        for (final ConfigElement template : templates)
        {
            final String name = _item.getBDV().getResourceManager()
                .getEOITypeText(template.getElementType().getTypeName(), false);
            // The type text is already resolved, so the prefix marks the label to be shown as it
            // is.
            nodes.add(new AssignModelNode(nodes.size(), NOT_TRANSLATABLE_PREFIX + name, template,
                Collections.<AssignModelNode> emptyList()));
        }
        return new AssignModelNode(0, AssignResourceKeys.TEMPLATE_MODEL_ROOT, null, nodes);
    }

    /**
     * Builds the tree of a destination type for its category: the elements the model provider of the category shows
     * that are possible destinations or lie above one.
     */
    private DestinationNode createDestinationTree(final DestinationType destinationType)
    {
        final List<EOIType> targets = new ArrayList<EOIType>();
        final Set<ConfigElement> assigned = new HashSet<ConfigElement>();
        for (final TypeEntryNode entry : _selectedEntries)
        {
            // recalculate builds trees only when getKind is non-null, so every selected entry has
            // a usable filter here.
            final Filter filter = getUsableFilter(_source, entry);
            final String typeName = DestinationType.SUB.equals(destinationType) ? filter.getChildElementTypeName()
                : filter.getElementTypeName();
            for (final EOIType target : getReferenceTargets(_source, typeName))
            {
                if (!targets.contains(target))
                {
                    targets.add(target);
                }
            }
            // Records what the existing connectors (or, for the sub tree, their children of the
            // child type) already link, so these can be made non-assignable below.
            for (final ConfigElement connector : getConnectors(_source, filter.getElementTypeName()))
            {
                final ConfigElement linking = DestinationType.SUB.equals(destinationType)
                    ? getChildOfType(connector, typeName) : connector;
                if (linking != null)
                {
                    assigned.addAll(linking.getLinkedElementsMap().keySet());
                }
            }
        }
        final List<ConfigElement> candidates = findCandidates(targets);
        final List<Taskcard> taskcards = new ArrayList<Taskcard>();
        boolean serialNumberAvailable = false;
        for (final ConfigElement candidate : candidates)
        {
            // Collects every category of every candidate that has a model provider, each once.
            for (final Taskcard taskcard : _addon.getTaskcardsFor(candidate))
            {
                if (!taskcards.contains(taskcard) && _modelProviders.containsKey(taskcard))
                {
                    taskcards.add(taskcard);
                }
            }
            // Set when at least one candidate has a serial number.
            serialNumberAvailable |= FilterUtils.getSerialNr(candidate) != null;
        }
        // Sorted by Taskcard's natural order, so the list does not depend on the order in which
        // candidates were found.
        Collections.sort(taskcards);
        final Taskcard taskcard = getInitialTaskcard(destinationType, taskcards);
        final Set<ConfigElement> assignable = new HashSet<ConfigElement>(candidates);
        if (!_isReassign)
        {
            // Already-linked elements stay visible in the tree but are marked not assignable.
            assignable.removeAll(assigned);
        }
        final ConfigElement root = _item.getRootElement();
        final List<AssignModelNode> children = new ArrayList<AssignModelNode>();
        final ModelProvider provider = taskcard == null ? null : _modelProviders.get(taskcard);
        if (provider != null && root != null)
        {
            // Only the chosen category's provider builds the tree; with no category or no root,
            // the tree has no children.
            addChildren(provider, root, children, new HashSet<ConfigElement>(candidates), assignable);
        }
        return new DestinationNode(0,
            DestinationType.SUB.equals(destinationType) ? SUB_DESTINATION_TREE_ID : DESTINATION_TREE_ID, root,
            children, taskcards, taskcard, serialNumberAvailable);
    }

    /**
     * @return the chosen category if it holds destinations, else the default category of the selector of the first
     *         selected entry, the category of the dialog or the first one holding destinations
     */
    private Taskcard getInitialTaskcard(final DestinationType destinationType, final List<Taskcard> taskcards)
    {
        final List<Taskcard> wanted = new LinkedList<Taskcard>();
        // The user's choice comes first and may be null, which the loop below skips.
        wanted.add(DestinationType.SUB.equals(destinationType) ? _subTaskcard : _mainTaskcard);
        for (final TypeEntryNode entry : _selectedEntries)
        {
            final AssignModelNode parent = entry.getParent();
            // A group node supplies the selector of its entries; an entry directly under a part,
            // whose parent has no selector element, is its own selector.
            final Object selector = parent != null && parent.getElement() instanceof TmdAbstractAssignDialogTypeMainSelector
                ? parent.getElement() : entry.getElement();
            if (selector instanceof TmdAbstractAssignDialogTypeMainSelector
                && ((TmdAbstractAssignDialogTypeMainSelector) selector).getDefaultCategory() != null)
            {
                // The default category's name must match a Taskcard name. Only the first selector
                // that has a default is used.
                wanted.add(Taskcard.valueOf(
                    ((TmdAbstractAssignDialogTypeMainSelector) selector).getDefaultCategory().name()));
                break;
            }
        }
        wanted.add(_taskcard);
        // Example: the user chose none, the selector's default holds no candidates, and the
        // dialog's card does, so the dialog's card is returned; if none match, the first card in
        // sorted order is used, or null if there are none.
        for (final Taskcard taskcard : wanted)
        {
            if (taskcard != null && taskcards.contains(taskcard))
            {
                return taskcard;
            }
        }
        return taskcards.isEmpty() ? null : taskcards.get(0);
    }

    /**
     * Adds the nodes of the shown children of the object; objects that are not elements (groups) are passed through.
     *
     * @return <code>true</code> if a candidate was added
     */
    private boolean addChildren(final ModelProvider provider, final Object parent, final List<AssignModelNode> nodes,
        final Set<ConfigElement> candidates, final Set<ConfigElement> assignable)
    {
        boolean added = false;
        for (final Object child : provider.getChildren(parent))
        {
            // Children the provider does not accept are hidden, together with everything below
            // them.
            if (!provider.accept(parent, child))
            {
                continue;
            }
            if (child instanceof ConfigElement)
            {
                final ConfigElement element = (ConfigElement) child;
                final List<AssignModelNode> grandChildren = new ArrayList<AssignModelNode>();
                // Recurses first, so an element is kept when it is a candidate or has a candidate
                // somewhere below it.
                final boolean below = addChildren(provider, element, grandChildren, candidates, assignable);
                if (below || candidates.contains(element))
                {
                    nodes.add(new DestinationEntryNode(0, element.getElementType().getTypeName(), element,
                        grandChildren, assignable.contains(element)));
                    added = true;
                }
            }
            else
            {
                // Objects that are not elements are not shown themselves; their children are added
                // to the same list. Example: root to group G to candidate E puts E directly among
                // the root's children.
                added |= addChildren(provider, child, nodes, candidates, assignable);
            }
        }
        return added;
    }
}
