package com.siemens.fsp.f20.fu20.modelmanager.adapters;

import com.siemens.fsp.f20.fu20.modelmanager.adapters.utils.AdapterUtils;
import com.siemens.fsp.f20.fu20.modelmanager.transactions.BusinessFilterAdapter;
import com.siemens.fsp.f20.fu20.modelmanager.transactions.BusinessNotificationFilter;
import com.siemens.fsp.f20.fu20.modelmanager.transactions.interfaces.NotificationFilter;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces.HierarchicalAdapter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

/**
 * Service implementation for {@link HierarchicalAdapter} that can be attached to an {@link ConfigElement}.
 * 
 */
public class HierarchicalAdaptersService  extends AdapterImpl implements HierarchicalAdapter {

    /**
     * Common filter instance for all business adapters
     */
    private static final NotificationFilter BUSINESS_NOTIFICATION_FILTER = new BusinessNotificationFilter();

    /**
     * Business adapters mapped to the filtering adapters registered for them
     */
    private Map<Adapter, Adapter> _businessAdapters = null;

    /**
     * Internal collection of all attached {@link Adapter}'s<br>
     * See {@link #addHierarchicalAdapter(Adapter, boolean)} for details on usage
     */
    private Collection<Adapter> _hierarchicalAdapters = null;

    /**
     * Dedicated handler instance for hierarchical adapter management
     */
    private NotificationAdapterHandler _notificationAdapterHandler = null;

    /**
     * Root element used to set adapters on
     */
    private ConfigElement _rootElement = null;

    /**
     * Constructor
     * 
     * @param aRootElement root element used to set adapters on
     */
    public HierarchicalAdaptersService(ConfigElement aRootElement) {
        // The root element must not be null, because the propagators are registered on its
        // subtree.
        Assert.isNotNull(aRootElement);

        _rootElement = aRootElement;
    }

    @Override
    public void addHierarchicalAdapter(Adapter aAdapter) {
        // Adapters added through the interface are always wrapped in a business filter.
        addHierarchicalAdapter(aAdapter, false);
    }

    /**
     * Method used to add {@link Adapter}'s on this node.<br>
     * {@link Adapter}'s are added according to the given flag:<br>
     * <ul>
     * <li>If false then use a {@link BusinessFilterAdapter} instance is added</li>
     * <li>If true the given {@link Adapter} is added as is</li>
     * </ul>
     * 
     * @param aAdapter adapter that should be attached downwards
     * @param aRegisterForProtectedFeatures flag indicating whether given {@link Adapter} should be registered as is or
     *        if it should be securized for business
     */
    public void addHierarchicalAdapter(Adapter aAdapter, boolean aRegisterForProtectedFeatures) {

        // Only register adapters with valid value
        if (aAdapter != null && !getHierarchicalAdapters().contains(aAdapter)) {

            // The first registration attaches this service to the whole tree and adds the handler;
            // it runs before the new adapter is added, so the list is no longer empty afterwards.
            if (getHierarchicalAdapters().isEmpty()) {
                initializeHierarchicalAdapters();
            }

            // Register the incoming adapter by default
            Adapter adapterToRegister = aAdapter;

            // Check need to have business adapter
            if (!aRegisterForProtectedFeatures) {
                // Stays null when the wrapped adapter is already mapped, so the same adapter is
                // never wrapped twice.
                adapterToRegister = null;
                
                // Check if adapter is already existing
                if (!getBusinessAdapters().containsKey(aAdapter)) {
                    // Every wrapper shares one static filter instance.
                    adapterToRegister = new BusinessFilterAdapter(aAdapter, BUSINESS_NOTIFICATION_FILTER);
                    getBusinessAdapters().put(aAdapter, adapterToRegister);
                }
            }
            
            // The contains check above compares the unwrapped adapter, while the list holds the
            // wrapper; the business map is what prevents a double registration here.
            if (adapterToRegister != null) {
                getHierarchicalAdapters().add(adapterToRegister);
            }

        }

    }

    @Override
    public void notifyChanged(Notification aMsg) {
        // The copy-on-write list lets an adapter add or remove adapters while this loop runs; the
        // loop keeps iterating the snapshot taken when it started.
        for (Adapter adapter : getHierarchicalAdapters()) {
            adapter.notifyChanged(aMsg);
        }

    }

    @Override
    public void removeHierarchicalAdapter(Adapter aAdapter) {

        if (aAdapter != null) {
            Adapter adapterToRemove = aAdapter;
            
            // A wrapped adapter has to be looked up through the map, because only its wrapper is
            // in the list.
            if (getBusinessAdapters().containsKey(aAdapter)) {
                adapterToRemove = getBusinessAdapters().get(aAdapter);
                getBusinessAdapters().remove(aAdapter);
            }

            getHierarchicalAdapters().remove(adapterToRemove);
        }

    }

    /**
     * Recursive helper method used to register this instance as {@link Adapter} to the given aElement's containment
     * subtree
     * 
     * @param aElement rootElement for recursive containment tree traversal
     */
    private void addNotificationPropagators(ConfigElement aElement) {

        // Every element of the containment tree forwards its notifications to this service.
        AdapterUtils.addAdapter(aElement, this);

        for (ConfigElement child : aElement.getChildren()) {
            addNotificationPropagators(child);
        }
    }

    /**
     * Lazy getter for internal map of business {@link Adapter} instances
     * 
     * @return non-null internal map of business {@link Adapter} instances
     */
    private Map<Adapter, Adapter> getBusinessAdapters() {
        
        if (_businessAdapters == null) {
            _businessAdapters = new HashMap<Adapter, Adapter>();
        }
        
        return _businessAdapters;
    }
    
    /**
     * Lazy getter for internal collection of {@link Adapter} instances
     * <p>
     * The collection is thread-safe and allows iterator-based read/write/delete operations (copy-on-write based)
     * 
     * @return non-null internal collection of {@link Adapter} instances
     */
    private Collection<Adapter> getHierarchicalAdapters() {

        if (_hierarchicalAdapters == null) {
            _hierarchicalAdapters = new CopyOnWriteArrayList<Adapter>();
        }

        return _hierarchicalAdapters;
    }

    /**
     * Lazy getter for {@link #_notificationAdapterHandler} object
     * 
     * @return non-null {@link #_notificationAdapterHandler} object
     */
    private NotificationAdapterHandler getNotificationAdapterHandler() {

        if (_notificationAdapterHandler == null) {
            _notificationAdapterHandler = new NotificationAdapterHandler(this);
            // Processing starts once, when the handler is created lazily.
            _notificationAdapterHandler.startProcessing();
        }

        return _notificationAdapterHandler;
    }
    
    /**
     * @return non-null {@link #_rootElement}
     */
    private ConfigElement getRootElement() {
        return _rootElement;
    }

    /**
     * Method used to register this instance to the root element recursively and to add the
     * {@link NotificationAdapterHandler} to the hierarchical adapters
     */
    private void initializeHierarchicalAdapters() {
        addNotificationPropagators(getRootElement());

        final NotificationAdapterHandler handler = getNotificationAdapterHandler();

        // The handler keeps this service attached to elements added later and detaches it from
        // removed ones.
        if (!getHierarchicalAdapters().contains(handler)) {
            getHierarchicalAdapters().add(handler);
        }
    }
}
