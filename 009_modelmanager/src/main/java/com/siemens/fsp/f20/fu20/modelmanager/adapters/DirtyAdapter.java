package com.siemens.fsp.f20.fu20.modelmanager.adapters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.ModelAdapter;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces.DirtyProvider;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;

/**
 * Adapter used to set proper dirty flags on F20 {@link ConfigElement}.
 * 
 */
public class DirtyAdapter extends ModelAdapter implements DirtyProvider {

    /**
     * Map of configuration elements that are dirty, with flag indicating whether they were removed
     */
    private Map<ConfigElement, Boolean> _dirtyElements = new HashMap<ConfigElement, Boolean>();

    // ---------------------------------------------------------------------------------------------
    @Override
    public Collection<ConfigElement> getDirtyElements() {

        // A LinkedHashSet keeps the map's iteration order and drops duplicates; the map itself is
        // a HashMap, so that order is not insertion order.
        Set<ConfigElement> dirtyElements = new LinkedHashSet<ConfigElement>();

        // Collect all configuration elements that have not been deleted
        for (Map.Entry<ConfigElement, Boolean> element : getDirtyElementsInternal().entrySet()) {
            // Entries marked true were removed from the top-level child groups and are excluded
            // from the result, though they stay in the map.
            boolean removed = element.getValue().booleanValue();

            if (!removed) {
                dirtyElements.add(element.getKey());
            }
        }

        return dirtyElements;
    }

    // ---------------------------------------------------------------------------------------------
    /**
     * Accesses the raw collection of dirty configuration elements
     * <p>
     * The map contains all dirty configuration elements as key, and a boolean indicating whether it should be removed
     * from the collection (true) or not (false).
     * 
     * @return internal collection of dirty configuration objects
     */
    private Map<ConfigElement, Boolean> getDirtyElementsInternal() {
        return _dirtyElements;
    }

    // ---------------------------------------------------------------------------------------------
    @Override
    protected void doNotifyChanged(Notification aNotification, ConfigElement aNotifier, Feature aFeature) {

        // Changes to non-primary references never mark anything dirty.
        if (aFeature instanceof Reference && !((Reference) aFeature).isPrimary()) {
            return;
        }

        // The notifier is the root site element of the configuration
        boolean isRootSiteElement = aNotifier.isInstanceOf("SiteElem") && aNotifier.getParent() == null;

        // Elements removed from the top-level child groups are recorded as removed
        if (isRootSiteElement
                && (aFeature.getName().equals("panels")
                        || aFeature.getName().equals("hostedPanels") || aFeature.getName().equals(
                                "globalConfig")) && isRemovedFromChildGroup(aNotification)) {
            // Removed elements are stored with true, overwriting any earlier false entry for the
            // same element.
            addDirtyElements(aNotification);
        }

        if (isRootSiteElement) {

            ConfigElement dirtyElement = aNotifier;

            // Template changes on the root are charged to the global configuration element rather
            // than to the root.
            if (aFeature.getName().equals("toolElementTemplates")
                    || aFeature.getName().equals("embeddedElementTemplates")) {
                dirtyElement = SiteElementUtils.getGlobalConfigElement(aNotifier);
            }

            // An existing entry is kept, so an element already recorded as removed is not reset to
            // false.
            if (!getDirtyElementsInternal().containsKey(dirtyElement)) {
                getDirtyElementsInternal().put(dirtyElement, Boolean.FALSE);
            }
        }

        else {
            prepareBaseElements(aNotifier);
        }

    }

    // ---------------------------------------------------------------------------------------------
    /**
     * Method used to add dirty elements which should be discarded
     * 
     * @param aNotification {@link Notification} holding deleted {@link ConfigElement}'s
     */
    private void addDirtyElements(Notification aNotification) {
        Collection<ConfigElement> discardedElements = getElementsRemovedFromChildGroup(aNotification);

        for (ConfigElement deletedElement : discardedElements) {
            getDirtyElementsInternal().put(deletedElement, Boolean.TRUE);
        }
    }

    /**
     * Marks the nearest base element (root, global configuration or station) above the notifier as dirty
     * 
     * @param aNotifier changed configuration element
     */
    private void prepareBaseElements(ConfigElement aNotifier) {
        // The candidates are the root, its global configuration and every station; the walk below
        // stops at the first of these ancestors.
        Collection<ConfigElement> baseElements = new LinkedList<ConfigElement>();
        ConfigElement rootElement = ConfigDataUtils.getRootElement(aNotifier);
        baseElements.add(rootElement);
        baseElements.add(SiteElementUtils.getGlobalConfigElement(rootElement));
        for (ConfigElement stationElement : SiteElementUtils.getStations(rootElement)) {
            baseElements.add(stationElement);
        }
        ConfigElement iterator = aNotifier;

        while (iterator != null) {
            // Only elements whose class defines a "dirty" feature can be marked; others are
            // skipped and the walk moves to the parent.
            if (iterator.eClass().getEStructuralFeature("dirty") != null && baseElements.contains(iterator)) {
                ConfigElement dirtyElement = iterator;

                // A site element found on the walk is recorded through its global configuration
                // element instead.
                if (iterator.isInstanceOf("SiteElem")) {
                    dirtyElement = SiteElementUtils.getGlobalConfigElement(iterator);
                }

                if (!getDirtyElementsInternal().containsKey(dirtyElement)) {
                    getDirtyElementsInternal().put(dirtyElement, Boolean.FALSE);
                }

                break;
            }

            else {
                // If no candidate lies above the notifier, the loop ends at the top of the tree
                // without recording anything.
                iterator = iterator.getParent();
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    @Override
    protected void doReleaseResources() {
        // Simply clear the internal container for dirty configuration elements
        getDirtyElementsInternal().clear();

    }

}
