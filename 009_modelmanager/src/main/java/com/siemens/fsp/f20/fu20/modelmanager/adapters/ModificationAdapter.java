package com.siemens.fsp.f20.fu20.modelmanager.adapters;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementSet;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.ModelAdapter;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces.ModificationProvider;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;

/**
 * Adapter used to track all new configuration objects in F20 {@link ConfigElement}.<br>
 * It is an add-only adapter that find added configuration elements. 
 * 
 */
public class ModificationAdapter extends ModelAdapter implements ModificationProvider {

    /**
     * Children are ordered by model address so the set has a stable order; the meaning of the true
     * flag is not visible here.
     */
    private static final Comparator<ConfigElement> ADDRESS_COMPARATOR = new ModelAddress.AddressComparator(true);

    /**
     * Internal collection holding all added {@link ConfigElement}'s
     */
    private Set<ConfigElement> _addedElements = null;

    /**
     * Model manager used for the element sets
     */
    private ModelManager _modelManager = null;

    /**
     * Constructor
     * 
     * @param aModelManager model manager used for the element sets
     */
    public ModificationAdapter(ModelManager aModelManager) {
        _modelManager = aModelManager;
        _addedElements = new LinkedConfigElementSet(aModelManager);
    }
    
    // ---------------------------------------------------------------------------------------------
    @Override
    public Collection<ConfigElement> getAddedElements() {
        // Returns a new set, so callers do not change the internal one.
        return new LinkedConfigElementSet(_modelManager, getAddedElementsInternal());
    }
    
    // ---------------------------------------------------------------------------------------------
    /**
     * Method used to recursively collect all elements of a subtree, with the children of each element sorted by the
     * given comparator.
     * 
     * @param aElement element that should be traversed for all elements of it (recursively)
     * @param aCollectedElements holder for all elements of the given element subtree
     * @param aComparator comparator that is used for sorting
     */
    private void collectAllContent(
            final ConfigElement aElement, final Set<ConfigElement> aCollectedElements, Comparator<ConfigElement> aComparator) {
        
        // Copied first so that sorting never reorders the model's own child list.
        List<ConfigElement> children = new LinkedList<ConfigElement>(aElement.getChildren());
        Collections.sort(children, aComparator);
        
        for (ConfigElement child : children) {
            // Pre-order traversal adds each parent before its children; the set ignores elements
            // that are already present.
            aCollectedElements.add(child);
            collectAllContent(child, aCollectedElements, aComparator);
        }
    }

    /**
     * Accesses the raw collection of added configuration elements
     * 
     * @return internal collection of added configuration objects
     */
    private Set<ConfigElement> getAddedElementsInternal() {
        return _addedElements;
    }

    @Override
    protected void doNotifyChanged(final Notification aNotification, final ConfigElement aNotifier, final Feature aFeature) {

        if (aFeature instanceof ChildGroup && isAddedToChildGroup(aNotification)) {
            
            // The added element comes first, followed by its whole subtree in address order.
            for (ConfigElement element : getElementsAddedToChildGroup(aNotification)) {
                getAddedElementsInternal().add(element);
                collectAllContent(element, getAddedElementsInternal(), ADDRESS_COMPARATOR);
            }
            
            return;
        }
    }

    @Override
    protected void doReleaseResources() {
        // Simply clear the internal container for newly added configuration elements
        getAddedElementsInternal().clear();
    }
}
