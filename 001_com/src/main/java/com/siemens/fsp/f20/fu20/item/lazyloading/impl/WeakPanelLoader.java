package com.siemens.fsp.f20.fu20.item.lazyloading.impl;

import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.item.site.impl.SiteImpl;
import com.siemens.fsp.f20.fu20.models.common.util.ElementIdMapper;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * With WeakPanelLoader a panel config file is loaded without deleting the swap file. The loader is never reported as
 * dirty.
 */
class WeakPanelLoader extends PanelLoaderImpl {
    
    private final static Log logger = LogFactory.getLog(ItemPlugin.getDefault(), WeakPanelLoader.class);

    /**
     * Constructor for WeakPanelLoader
     * 
     * @param site
     *            a reference to the parent site
     * @param registerElement
     *            the panel model element to be loaded
     */
    public WeakPanelLoader(final SiteImpl site, final ConfigElement registerElement) {
        super(site, registerElement);
    }

    @Override
    public ConfigElement load(ElementIdMapper elementIdMapper) throws ItemException {
        logger.trace(".load: load without deleting the swap file!");
        // Passing false keeps the swap file, unlike the regular panel load.
        return super.load(elementIdMapper, false);
    }

    @Override
    public boolean isDirty() {
        // Because it is never dirty, anything loaded this way is not reported for saving.
        return false;
    }

}
