package com.siemens.fsp.f20.fu20.item.impl;

import com.siemens.fsp.f20.fu20.item.lazyloading.filter.PanelReferencesFilter;
import com.siemens.fsp.f20.fu20.item.lazyloading.impl.LazyLoadingHelper;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.modelmanager.transactions.TransactionManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelRemover;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyResolver;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ReferenceInformation;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ReferenceReleaser;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Contains methods to merge model subtrees.
 *
 */
public abstract class ModelTreeManipulator {

    /**
     * Logger to use with this class.
     */
    private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(),
            ModelTreeManipulator.class);

    /**
     * Merges the second subtree of the model tree into the first.
     *
     * @param existingElement
     *            The root of the first subtree.
     * @param loadedElement
     *            The second subtree.
     * @param rootElement
     *            the root element, for retrieving the elements by cross refs
     */
    private static void mergeElement(final ConfigElement existingElement,
            final ConfigElement loadedElement, final ConfigElement rootElement) {
        final Map<ElementId, ConfigElement> existingChildren = new HashMap<>();

        // First, put the root into the map as an element to consider as well
        // while merging
        ElementId id = getCheckedElementId(existingElement);
        // Every existing element must carry an id; only loaded children may lack one, and those
        // are always moved across as new.
        Assert.isNotNull(id);
        // The merge destination itself is added to the map, so a loaded child with the same id as
        // its parent merges into that parent.
        existingChildren.put(id, existingElement);

        for (final ConfigElement existingChild : existingElement.getChildren()) {
            id = getCheckedElementId(existingChild);
            Assert.isNotNull(id);
            existingChildren.put(id, existingChild);
        }

        for (final ConfigElement child : loadedElement.getChildren()) {
            id = getCheckedElementId(child);
            final ConfigElement buddy = id == null ? null : existingChildren.get(id);
            if (buddy != null) {
                // buddy exists, continue recursively
                mergeElement(buddy, child, rootElement);
            } else {
                // buddy does not exist. Move the child element into the existing element,
                // but first, gather the containing child group info
                final ChildGroup cg = child.getContainingChildGroup();
                // The child is detached from the loaded tree before it is added, so it ends up in
                // exactly one containment.
                EcoreUtil.remove(child);
                existingElement.addToFeature(cg, child);
                // Cross references of the moved child and all its descendants are resolved against
                // rootElement, the merge destination.
                ConfigDataUtils.resolveCeid(child, rootElement);
                // also update all contents of the moved child
                final Iterator<ConfigElement> childIterator = child.getAllContents();
                while (childIterator.hasNext()) {
                    final ConfigElement grandChild = childIterator.next();
                    ConfigDataUtils.resolveCeid(grandChild, rootElement);
                }
            }
        }
    }

    /**
     * Merges the content of a panel into a complete site.
     *
     * @param site
     *            The site into which the panel elements are going to be merged.
     * @param panelToBeMerged
     *            The panel to be merged into a specific panel of the site.
     * @return the panel of the site into which the content was merged, or the site if no
     *         merge took place
     */
    public static ConfigElement mergePanelContentToSite(final ConfigElement site,
            final ConfigElement panelToBeMerged) {
        if (!ConfigDataUtils.isInstanceOf(site, "SiteElem")) { //$NON-NLS-1$
            LOGGER.error(".mergePanelContentToSite: not a site"); //$NON-NLS-1$
            return site;
        }
        ConfigElement mergeDestination = null;
        for (final ConfigElement existingPanel : SiteElementUtils.getStations(site, true)) {
            if (LazyLoadingHelper.uniqueIdentifier(existingPanel)
                    .equals(LazyLoadingHelper.uniqueIdentifier(panelToBeMerged))) {
                mergeDestination = existingPanel;
                break;
            }
        }

        if (mergeDestination == null) {
            LOGGER.error(".mergePanelContentToSite: no merge destination found"); //$NON-NLS-1$
            return site;
        }

        // The merge runs with the business transaction suspended and resumes it only on normal
        // return; if an exception escapes, the transaction stays suspended.
        TransactionManager.getInstance().suspendBusinessTransaction();
        mergeElement(mergeDestination, panelToBeMerged, mergeDestination);
        // References are released and proxies resolved across the whole site, not just the merged
        // panel, because moved elements may reference other panels.
        releaseReferences(site);
        resolveAllProxies(site);
        TransactionManager.getInstance().resumeBusinessTransaction();

        return mergeDestination;
    }

    /**
     * Resolves all proxies and logs those that could not be resolved.
     *
     * @param rootElem
     *            The root element of a referencable tree (site).
     */
    public static void resolveAllProxies(final ConfigElement rootElem) {
        final Collection<ReferenceInformation> infos = new ProxyResolver(rootElem)
                .resolveAllProxies();
        // Unresolved references are only traced; they do not count as errors.
        for (final ReferenceInformation info : infos) {
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(new StringBuilder(".resolveAllProxies: Not resolved from ") //$NON-NLS-1$
                        .append(info.getElementId(ReferenceInformation.REFERENCE_SIDE.PRIMARY))
                        .append(" to Element ") //$NON-NLS-1$
                        .append(info.getElementId(ReferenceInformation.REFERENCE_SIDE.SECONDARY))
                        .toString());
            }
        }
    }

    /**
     * Removes all elements contained in the given subtree from the model.
     *
     * @param treeRoot
     *            the root of the element sub tree to remove
     */
    public static void unloadContentTree(final ConfigElement treeRoot) {
        // Like the merge, this resumes the transaction only when no exception escapes.
        TransactionManager.getInstance().suspendBusinessTransaction();
        // dispose a model tree directly! not each model is handled and disposed on its own
        final PanelReferencesFilter filter = new PanelReferencesFilter(treeRoot);
        // Elements the filter keeps because they are referenced from other panels survive; the
        // rest of the tree is removed as a whole.
        final ModelRemover remover = new ModelRemover(filter.getFiltered());
        remover.removeNotFiltered(treeRoot);
        TransactionManager.getInstance().resumeBusinessTransaction();
    }

    /**
     * Despite the name, nothing is checked; the result can be null.
     */
    private static ElementId getCheckedElementId(final ConfigElement element) {
        return (ElementId) element.get("elementId"); //$NON-NLS-1$
    }

    /**
     * Releases all references in the given tree.
     *
     * @param subTreeRoot
     *            The root, where the traversal for references is started with.
     */
    private static void releaseReferences(final ConfigElement subTreeRoot) {
        new ReferenceReleaser(subTreeRoot).releaseReferences();
    }
}
