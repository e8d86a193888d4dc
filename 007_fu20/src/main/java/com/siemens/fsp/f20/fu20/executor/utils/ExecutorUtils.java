/*
 * Static helpers for the executor. They cover the root elements of an item (a site's root, or a
 * BDV's panel and element templates), per-item setup and teardown of services keyed by those
 * roots, typed extraction of the first value in an executor's result, clearing of dirty flags, and
 * acquiring and releasing panel locks. Most helpers loop over getAllRootElements, so an item that
 * is neither a Site nor a BDV has no roots, and those helpers do nothing for it.
 */
package com.siemens.fsp.f20.fu20.executor.utils;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.ExecutorContext;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.clipboard.BusinessClipboardManager;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.executor.status.listeners.ExecutorStatusItemListener;
import com.siemens.fsp.f20.fu20.executor.status.listeners.ExecutorStatusItemModifier;
import com.siemens.fsp.f20.fu20.executor.status.session.SessionIDManager;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemListener;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.modelmanager.adapters.manager.ChildrenModificationAdapterManager;
import com.siemens.fsp.f20.fu20.modelmanager.adapters.manager.ModelAdapterManager;
import com.siemens.fsp.f20.fu20.modelmanager.adapters.manager.StationModificationAdapterManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

public abstract class ExecutorUtils {
    private static final Log LOGGER = LogFactory.getLog(ExecutorPlugin.getDefault(), ExecutorUtils.class);

    /**
     * Delegates directly to the deprecated variant, which does all the work.
     */
    public static void clearDirtyStatus(BaseItem item, boolean onlyRootElements) {
        clearDirtyStatusDeprecated(item, onlyRootElements);
    }

    @Deprecated
    public static void clearDirtyStatusDeprecated(BaseItem item, boolean onlyRootElements) {
        // Only root elements that are instances of "SiteElem" are touched. When onlyRootElements
        // is false, the global config element and every station of such a root are also set to not
        // dirty.
        Boolean clearDirtyValue = Boolean.FALSE;
        for (ConfigElement element : getAllRootElements(item)) {
            if (ConfigDataUtils.isInstanceOf(element, "SiteElem")) {
                element.set("dirty", clearDirtyValue);
                if (!onlyRootElements) {
                    ConfigElement globalConfigElement = SiteElementUtils.getGlobalConfigElement(element);
                    globalConfigElement.set("dirty", clearDirtyValue);
                    for (ConfigElement station : SiteElementUtils.getStations(element)) {
                        station.set("dirty", clearDirtyValue);
                    }
                }
            }
        }
    }

    /**
     * The session ID is dropped per item first; the editing domain, clipboard and adapter managers
     * are then disposed for each root element.
     */
    public static void disposeServices(BaseItem item) {
        SessionIDManager.getInstance().dispose(item);
        for (ConfigElement rootElement : getAllRootElements(item)) {
            EditingDomainManager.getInstance().dispose(rootElement);
            BusinessClipboardManager.getInstance().dispose(rootElement);
            StationModificationAdapterManager.getInstance().dispose(rootElement);
            ChildrenModificationAdapterManager.getInstance().dispose(rootElement);
            disposeServicesWithCachedValues(rootElement);
        }
    }

    /**
     * Public so that only the model adapter cache of a single root element can be cleared, without
     * disposing the item's other services.
     */
    public static void disposeServicesWithCachedValues(ConfigElement rootElement) {
        ModelAdapterManager.getInstance().dispose(rootElement);
    }

    public static final List<ConfigElement> getAllElementTemplates(ConfigElement element, BaseItem item) {
        // Eclipse Assert throws an assertion failure for null arguments instead of returning.
        Assert.isNotNull(element);
        Assert.isNotNull(item);
        List<ConfigElement> templates = item.getConfigTemplates().getElementTemplates(element);
        // A null template list becomes a fresh empty list, so callers always get a list they can
        // iterate.
        return templates != null ? templates : new ArrayList<>();
    }

    public static final List<ConfigElement> getAllPanelTemplates(BaseItem item) {
        Assert.isNotNull(item);
        List<ConfigElement> templates = item.getConfigTemplates().getPanelTemplates();
        return templates != null ? templates : new ArrayList<>();
    }

    /**
     * The Site check comes first; for a BDV the panel templates are added before the element
     * templates, and any other item gets an empty list.
     */
    public static final Collection<ConfigElement> getAllRootElements(BaseItem item) {
        LinkedList<ConfigElement> allRootElements = new LinkedList<ConfigElement>();
        if (item instanceof Site) {
            allRootElements.add(item.getRootElement());
        } else if (item instanceof BDV) {
            allRootElements.add(item.getBDV().getPanelTemplates());
            allRootElements.add(item.getBDV().getElementTemplates());
        }
        return allRootElements;
    }

    /**
     * Each typed getter below returns the first result object only if it has the requested type;
     * otherwise, and for a null executor or a null or empty result, it returns null.
     */
    public static BDV getBDVFromResult(Executor executor) {
        Object object = ExecutorUtils.getFirstObjectFromResult(executor);
        if (object instanceof BDV) {
            return (BDV)object;
        }
        return null;
    }

    public static String getBdvID(BaseItem item) {
        return item.getBDV().getBDVInfo().getId();
    }

    public static Boolean getBooleanFromResult(Executor executor) {
        Object object = ExecutorUtils.getFirstObjectFromResult(executor);
        if (object instanceof Boolean) {
            return (Boolean)object;
        }
        return null;
    }

    public static final ConfigElement getElementFromResult(Executor executor) {
        Object object = ExecutorUtils.getFirstObjectFromResult(executor);
        if (object instanceof ConfigElement) {
            return (ConfigElement)object;
        }
        return null;
    }

    public static ExecutorContext getExecutorContextFromResult(Executor executor) {
        Object object = ExecutorUtils.getFirstObjectFromResult(executor);
        if (object instanceof ExecutorContext) {
            return (ExecutorContext)object;
        }
        return null;
    }

    public static Integer getIntegerFromResult(Executor executor) {
        Object object = ExecutorUtils.getFirstObjectFromResult(executor);
        if (object instanceof Integer) {
            return (Integer)object;
        }
        return null;
    }

    public static BaseItem getItemFromResult(Executor executor) {
        Object object = ExecutorUtils.getFirstObjectFromResult(executor);
        if (object instanceof BaseItem) {
            return (BaseItem)object;
        }
        return null;
    }

    public static Site getSiteFromResult(Executor executor) {
        Object object = ExecutorUtils.getFirstObjectFromResult(executor);
        if (object instanceof Site) {
            return (Site)object;
        }
        return null;
    }

    public static final boolean checkUseCaseExecution() {
        // Calls the callback without additional information.
        return ExecutorUtils.checkUseCaseExecution(null);
    }

    public static final boolean checkUseCaseExecution(String additionalInfo) {
        boolean useCaseExecuted = false;
        // Returns true only when the callback handler answers exactly 64; any other answer gives
        // false.
        int result = CallbackHandlerProvider.getInstance().getCallbackHandler().commandNotUndoable(additionalInfo);
        if (result == 64) {
            useCaseExecuted = true;
        }
        return useCaseExecuted;
    }

    public static final void initializeItem(BaseItem item) {
        ExecutorUtils.initializeItem(item, null);
    }

    public static final void initializeItem(BaseItem item, ItemListener listener) {
        // A new ExecutorStatusItemListener is used when the caller passes no listener.
        ItemListener itemListener = listener != null ? listener : new ExecutorStatusItemListener();
        item.addItemListener(itemListener);
        item.registerItemModifier(new ExecutorStatusItemModifier());
        for (ConfigElement rootElement : ExecutorUtils.getAllRootElements(item)) {
            // Only a Site gets the adapter lookups; for a BDV the loop body is skipped for every
            // root element.
            if (!(item instanceof Site)) continue;
            // The returned adapters are discarded; these calls are made only for what the
            // managers' getters do on lookup.
            StationModificationAdapterManager.getInstance().getStationModificationAdapter(rootElement);
            ChildrenModificationAdapterManager.getInstance().getChildrenModificationAdapter(rootElement);
        }
    }

    public static boolean isItemInitialized(BaseItem item) {
        boolean itemInitialized = false;
        for (ConfigElement rootElement : ExecutorUtils.getAllRootElements(item)) {
            // The result is true as soon as any root element has an editing domain; it stays false
            // when none has one or when the item has no root elements.
            itemInitialized = EditingDomainManager.getInstance().containsEditingDomain(rootElement);
            if (!itemInitialized) continue;
            break;
        }
        return itemInitialized;
    }

    public static Collection<LockItem> lockElements(Collection<ConfigElement> elements) throws ItemException {
        LinkedList<LockItem> locks = new LinkedList<LockItem>();
        // Locks are acquired in iteration order; an empty collection returns an empty list.
        for (ConfigElement lockedElement : elements) {
            try {
                LockItem elementLock = SiteManager.getDefault().getPanelsLoader().acquireLock(lockedElement);
                locks.add(elementLock);
            }
            catch (ItemException itemException) {
                LOGGER.error(".lockElements: cannot log element: " + lockedElement, itemException);
                // On the first failure, every lock acquired so far is released before rethrowing,
                // so the caller ends up holding either all the locks or none.
                ExecutorUtils.releaseLocks(locks);
                throw itemException;
            }
        }
        return locks;
    }

    public static void releaseLocks(Collection<LockItem> locks) {
        // A failed release is logged and the loop goes on, so one failure does not keep the
        // remaining locks held.
        for (LockItem lockItem : locks) {
            try {
                SiteManager.getDefault().getPanelsLoader().releaseLock(lockItem);
            }
            catch (ItemException itemException) {
                LOGGER.error(".releaseLocks: cannot release lock: " + lockItem, itemException);
            }
        }
    }

    private static Object getFirstObjectFromResult(Executor executor) {
        Object firstObjectFromResult = null;
        if (executor != null) {
            Collection<?> result = executor.getResult();
            if (result != null && !result.isEmpty()) {
                // Takes whatever element the collection's iterator yields first.
                firstObjectFromResult = result.iterator().next();
            }
        }
        return firstObjectFromResult;
    }
}
