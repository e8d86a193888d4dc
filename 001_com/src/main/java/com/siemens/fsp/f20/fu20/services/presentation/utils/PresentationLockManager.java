package com.siemens.fsp.f20.fu20.services.presentation.utils;

import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.site.PanelsLoader;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.ServicesPresentationPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Holds at most one pessimistic lock of the held item: the lock of the panel of the element a dialog works on.
 */
public class PresentationLockManager
{
    private static final Log LOGGER = LogFactory.getLog(ServicesPresentationPlugin.getDefault(),
        PresentationLockManager.class);

    /**
     * Whenever this is non-null, _panelsLoader holds the loader that granted it.
     */
    private LockItem _lock = null;

    /**
     * Kept so the lock is released through the loader that granted it, even if the held item
     * changes in the meantime.
     */
    private PanelsLoader _panelsLoader = null;

    /**
     * Releases the lock held so far and, if asked, locks the panel of the element.
     *
     * @param lock <code>true</code> to lock the panel of the element, <code>false</code> only to release
     * @param element the element whose panel is locked, may be <code>null</code>
     */
    public synchronized void manageItemLock(final boolean lock, final ConfigElement element)
    {
        // Releasing first keeps at most one lock, also when the new lock is not asked for or
        // cannot be acquired.
        releaseLock();
        if (lock && element != null)
        {
            final ModelHolder modelHolder = ModelHolder.getInstance();
            final BaseItem baseItem = modelHolder == null ? null : modelHolder.getBaseItem();
            if (baseItem != null && baseItem.getManager() != null)
            {
                try
                {
                    _panelsLoader = baseItem.getManager().getPanelsLoader();
                    _lock = _panelsLoader.acquireLock(element);
                }
                catch (final ItemException exception)
                {
                    // The failure is only logged. _lock stays null, so no lock is held afterwards.
                    LOGGER.error(".manageItemLock: the lock could not be acquired", exception); //$NON-NLS-1$
                }
            }
        }
    }

    /**
     * Called only from the synchronized manageItemLock, which serializes access to the two fields.
     */
    private void releaseLock()
    {
        if (_lock != null)
        {
            try
            {
                _panelsLoader.releaseLock(_lock);
            }
            catch (final ItemException exception)
            {
                LOGGER.error(".manageItemLock: the lock could not be released", exception); //$NON-NLS-1$
            }
            // Cleared even when the release fails, so that release is never tried again.
            _lock = null;
        }
    }
}
