/*
 * Builds context-menu entries for creating references from exactly one selected config element.
 * Each build first clears the two instance sets and stores all references of the element's type.
 * fillEoiTypesSet then collects the target types of primary references that still have room. For
 * each such type that has cached candidate elements, addReferencesToSet keeps the matching primary
 * references that have room. Each kept reference becomes a submenu listing every cached element of
 * its type. Choosing an entry either shows the destination's XPath in a validation dialog, when
 * the metadata version supports XPath references, or runs a create-reference executor.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.ui.actions.BaseAction;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.BDVIncompatibilities;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.ui.perspectives.MainTreeView;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.templates.ReferencesCache;
import com.siemens.fsp.f20.fu20.ui.xpath.XPathUtils;
import com.siemens.fsp.f20.fu20.ui.xpath.XPathValidationController;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;

public class DynamicCreateReferencesSubMenu extends CompoundContributionItem {
    private static final Log LOGGER = LogFactory.getLog(UIPlugin.getDefault(), DynamicCreateReferencesSubMenu.class);
    /**
     * Holds the target types of primary references that still have room, cleared at the start of
     * every build.
     */
    private final Set<EOIType> _referenceEoiTypeSet = new HashSet<EOIType>();
    /**
     * Holds the references that get a submenu. As a HashSet, its iteration order, and so the menu
     * order, follows hashing rather than declaration order.
     */
    private final Set<Reference> _visibleReferences = new HashSet<Reference>();
    /**
     * Must be assigned before fillEoiTypesSet and addReferencesToSet are called, because both
     * iterate it.
     */
    private List<Reference> _allReferences;

    /**
     * {@inheritDoc}
     */
    @Override
    protected IContributionItem[] getContributionItems() {
        // The item is asked again each time the menu is shown, so without clearing, entries from
        // an earlier selection would carry over.
        _referenceEoiTypeSet.clear();
        _visibleReferences.clear();
        final List<IContributionItem> result = new ArrayList<IContributionItem>();
        final List<?> selectedElements = UIUtils.getSelectedTreeElements(CoreUIUtils.getActivePerspectiveId());
        // Zero or several selected elements produce no entries.
        if (selectedElements.size() == 1) {
        	final Object selectedElement = selectedElements.get(0);
        	// A selected node that is not a config element, such as a group, gives an empty menu.
        	if (selectedElement instanceof ConfigElement) {
        	    final ConfigElement configElement = (ConfigElement) selectedElement;
        	    _allReferences = configElement.getElementType().getAllReferences();
        	    fillEoiTypesSet(configElement);
        	    for (final Iterator<EOIType> iterator = _referenceEoiTypeSet.iterator(); iterator.hasNext();) {
                    final EOIType type = iterator.next();

                    final List<ConfigElement> elements = ReferencesCache.getInstance().get(type);

                    // A type without cached candidates is skipped, so no empty submenu is built
                    // for it.
                    if (elements.isEmpty()) {
                        continue;
                    }
                    // Each call rescans all references, so the work is the number of types times
                    // the number of references.
                    addReferencesToSet(configElement, type);
                }
        	    // Two references of the same type each get their own submenu with the same
        	    // candidates.
        	    for (final Iterator<Reference> iterator = _visibleReferences.iterator(); iterator.hasNext();) {
                    result.add(addCreateActionToContextMenu(configElement, iterator.next()));
                }
        	}
        }
        return result.toArray(new IContributionItem[0]);
    }

    private static IContributionItem addCreateActionToContextMenu(final ConfigElement sourceElement,
            final Reference reference) {
        IContributionItem contextMenu = null;
        // Candidates are read from the cache again while the menu is built. Each becomes one
        // action in the submenu.
        final List<ConfigElement> referenceElements = ReferencesCache.getInstance().get(reference.getType());
        final ModelHolder modelHolder = ModelHolder.getInstance();

        // The label comes only from the referenced type, so references sharing a type show
        // submenus with identical labels.
        contextMenu = new MenuManager(PresentationFilteringUtils.getElementTypeText(reference.getType().getTypeName()));
        for (final ConfigElement  destinationElement : referenceElements) {
            ((MenuManager) contextMenu).add(new BaseAction() {
                @SuppressWarnings("synthetic-access")
                @Override
                protected void doRun() throws ToolBaseException {

                    // The base item and its metadata version are read when the action runs, not
                    // when the menu is built.
                    final BaseItem item = modelHolder.getBaseItem();
                    final Version version = item.getBDV().getBDVInfo().getMetadataVersion();
                    // xpath references are used only if the metadata version supports them
                    if (BDVIncompatibilities.isXPathReferenceSupported(version)) {
                        // The controller gets the item, the reference, the source and the BDV's
                        // panel templates, and it shows the destination's XPath instead of
                        // creating the reference directly.
                        final XPathValidationController controller = new XPathValidationController(item,
                                reference,
                                sourceElement,
                                item
                                    .getBDV()
                                    .getPanelTemplates());
                        controller.showXPathInDialog(XPathUtils.buildXPath(destinationElement));
                    } else {
                        // Without XPath support, the executor creating the reference from source
                        // to destination is started asynchronously with an empty post-work
                        // runnable.
                        final Executor executor = AbstractCommandsExecutorFactory.getFactory()
                                .getCreateReference(item, sourceElement,  destinationElement, null, reference);
                        UIUtils.asyncPerformMonitoredExecutor(executor, CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, true, false);
                    }
                }

                @Override
                public String getText() {
                    // For example, an active perspective id "p" leads to a lookup of the view
                    // "pTreeViewID".
                    final String treeViewId = CoreUIUtils.getActivePerspectiveId() + "TreeViewID";
                    IBaseLabelProvider treeLabelProvider = null;
                    //Find out if tree viewer has been initialized (at this point it is possible we do not have perspective open yet).
                    final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
                    // With no active workbench window, no label provider is found and only the id
                    // part of the label is built.
                    if (window != null) {
                        final IViewPart treeView = window.getActivePage().findView(treeViewId);
                        // The instanceof test also covers a null result from findView.
                        if ((treeView instanceof MainTreeView)) {
                            final StructuredViewer viewer = ((MainTreeView) treeView).getViewer();
                            if (viewer != null) {
                                treeLabelProvider = viewer.getLabelProvider();
                            }
                        }
                    }
                    final StringBuilder buffer = new StringBuilder();
                    try {
                        // With a label "Panel" and an elementId converting to "5", the text is
                        // "Panel(5)". Without a LabelProvider it is just "(5)".
                        if (treeLabelProvider instanceof LabelProvider) {
                            buffer.append(((LabelProvider) treeLabelProvider).getText(destinationElement));
                        }
                        buffer.append('(');
                        buffer.append((String) TypeConverterService.getInstance().convertToType(
                                destinationElement.get("elementId"), ""));
                        buffer.append(')');
                    } catch (final ConvertException e) {
                        // After a ConvertException, the text built so far is returned, for example
                        // "Panel(" without a closing parenthesis.
                        LOGGER.warn("ConvertException:", e);
                    }
                    return buffer.toString();
                }

                @Override
                public boolean isInitiallyEnabled() {
                    // Entries are enabled from the start, with no check of the selection.
                    return true;
                }
            });
        }
        return contextMenu;
    }

    private void addReferencesToSet(final ConfigElement configElement, final EOIType type) {
        // Find references of this element:
        for (final Iterator<Reference> iterator = _allReferences.iterator(); iterator.hasNext();) {
            final Reference singleReference = iterator.next();
            // Non-primary references are never offered.
            if (singleReference.isPrimary()) {
                // Despite the name, this is the upper bound itself, not a count of remaining
                // slots; a negative bound is unlimited.
                final int freeSlots = singleReference.getUpperBound();
                // A bound of 0 allows no references, so such a reference never reaches the menu.
                if (freeSlots != 0) {
                    final Object value = configElement.get(singleReference.getName());
                    // Any non-null single value, or a list already at a bound that is not
                    // unlimited, means the reference is full. For example, a bound of 2 with a
                    // list of 2 is skipped.
                    if (value != null && (!(value instanceof List<?>) || freeSlots > 0 && ((List<?>) value).size() >= freeSlots)) {
                        // No such references are allowed.
                        continue;
                    }
                    final EOIType referenceType = singleReference.getType();
                    // Only references targeting the type passed in are kept. The set absorbs
                    // repeats, since several types are processed in turn.
                    if (referenceType.equals(type)) {
                        _visibleReferences.add(singleReference);
                    }
                }
            }
        }
    }

    /**
     * Collects the candidate target types. The per-reference check in addReferencesToSet decides
     * which references are finally shown.
     */
    private void fillEoiTypesSet(final ConfigElement configElement) {
            // Find references of this element:
            for (final Iterator<Reference> iterator = _allReferences.iterator(); iterator.hasNext();) {
                final Reference singleReference = iterator.next();
                // Non-primary references contribute no type.
                if (!singleReference.isPrimary()) {
                    continue;
                }
                final int freeSlots = singleReference.getUpperBound();
                // A bound of 0 never contributes its type.
                if (freeSlots != 0) {
                    final Object value = configElement.get(singleReference.getName());
                    // The value can be a ConfigElement instead of a List.
                    if (value != null
                            && (value instanceof ConfigElement || (value instanceof List<?> ? freeSlots > 0 && ((List<?>) value).size() >= freeSlots
                                : false))) {

                    } else {
                        final EOIType type = singleReference.getType();
                        // The set removes duplicates when several references share one target
                        // type.
                        _referenceEoiTypeSet.add(type);
                    }
                }
            }
    }
}
