/*
 * Supplies the model managers of a BDV item, one built on its element templates root and one on
 * its panel templates root. The constructor creates both managers, registers them with the shared
 * ModelManagerProvider and keys them by root element. Once getModelManager has built this object,
 * it calls initialize to load both managers without any stored data. Later calls look managers up
 * by root or fan panel load and unload events out to both. dispose cleans the registered services
 * and unregisters each root. Saving and recovery do nothing for this item type.
 */
package com.siemens.fsp.f20.fu20.item.modelmanager;

import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.impl.BaseItemImpl;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.modelmanager.core.StreamableService;
import com.siemens.fsp.f20.fu20.modelmanager.service.ModelManagerProvider;
import com.siemens.fsp.f20.fu20.modelmanager.service.impl.ModelManagerBdvImpl;
import com.siemens.fsp.f20.fu20.modelmanager.service.impl.ModelManagerSettings;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * This implementation of <code>AbstractItemModelManager</code> works for BDV items.
 *
 */
class BDVModelManager extends AbstractItemModelManager {

    private static final Log LOGGER = LogFactory.getLog(BDVModelManager.class);

    /**
     * BDVModelManager handles two model managers at once:<BR>
     * one for PanelTemplates, one for ElementTemplates
     */
    private Map<ConfigElement, ModelManagerBdvImpl> _myModelmanagers = new HashMap<ConfigElement, ModelManagerBdvImpl>();

    public BDVModelManager(final BDV bdv) {
        LOGGER.debug(new StringBuilder().append(".BDVModelManager: Created for ").append(bdv.getBDVInfo().getId()).toString());
        ModelManagerBdvImpl modelManager;

        // init ModelManager for ElementTemplates
        ConfigElement elementTemplates = bdv.getElementTemplates();
        ConfigElement panelTemplates = bdv.getPanelTemplates();
        // Both template roots must already exist. Otherwise Eclipse's Assert throws, and no
        // manager is created or registered.
        Assert.isNotNull(elementTemplates, "Initialization of BDV was not completed! ElementTemplates are null!");
        Assert.isNotNull(panelTemplates, "Initialization of BDV was not completed! PanelTemplates are null!");

        // Only the element templates manager gets settings that allow BDV address errors to be
        // ignored. The panel templates manager below uses the default constructor.
        modelManager = new ModelManagerBdvImpl(elementTemplates, new ModelManagerSettings() {
            @Override
            public boolean canIgnoreBDVAddressErrors() {
                return true;
            }
        });
        ModelManagerProvider.getInstance().register(modelManager);
        // No incident filter is set for BDV managers, whereas the site manager uses the item's
        // problem manager.
        modelManager.setIncidentFilter(null);
        _myModelmanagers.put(elementTemplates, modelManager);

        // init ModelManager for PanelTemplates
        modelManager = new ModelManagerBdvImpl(panelTemplates);
        ModelManagerProvider.getInstance().register(modelManager);
        modelManager.setIncidentFilter(null);
        _myModelmanagers.put(panelTemplates, modelManager);
    }

    @Override
    public ModelManager getModelManager(final ConfigElement root) {
        // This rejects roots with status INVALID. A null root fails here with an exception instead
        // of returning null.
        Assert.isTrue(
                !root.getStatus().equals(ConfigElement.Status.INVALID),
                "root element with status INVALID is illegal!");
        if (_myModelmanagers == null) {
            return null;
        }
        return _myModelmanagers.get(root);
    }

    @Override
    protected void initialize(final BaseItemImpl item) throws ModelManagerException, ArchiveException, IOException {
        for (ModelManagerBdvImpl aModelmanager : _myModelmanagers.values()) {
            // Nothing is read from storage. Each manager and each of its registered services is
            // loaded with a null stream, and the item argument is not used.
            aModelmanager.load(null);
            for (StreamableService strSrv : aModelmanager.getRegisteredServices()) {
                strSrv.load(null);
            }
        }
    }

    @Override
    public void dispose() {
        LOGGER.trace(".dispose");
        for (ModelManagerBdvImpl mgr : _myModelmanagers.values()) {
            for (StreamableService strSrv : mgr.getRegisteredServices()) {
                strSrv.clean();
            }
            // The root is taken before clear() so that the unregister call gets the key of the
            // manager being removed.
            ConfigElement modelRoot = mgr.getModelRoot();
            mgr.clear();
            ModelManagerProvider.getInstance().unregister(modelRoot);
        }
    }

    @Override
    public void save(final BaseItemImpl item) throws ItemException {
        // nothing is saved for BDV items
    }

    @Override
    public void onPanelUnLoaded(final ConfigElement panelToBeUnloaded) {
        LOGGER.trace(".onPanelUnLoaded");
        // Both managers get the event, whichever template tree the panel comes from.
        for (ModelManagerBdvImpl mgr : _myModelmanagers.values()) {
            mgr.onPanelUnLoaded(panelToBeUnloaded);
        }
    }

    @Override
    public void onPanelLoaded(final ConfigElement panel) {
        LOGGER.trace(".onPanelLoaded");
        for (ModelManagerBdvImpl mgr : _myModelmanagers.values()) {
            mgr.onPanelLoaded(panel);
        }
    }

    @Override
    public boolean recoverIfNeeded() throws ModelManagerException {
        // recoverIfNeeded always reports success, so callers never have to react to a failed
        // recovery for BDV items.
        return true; // BDV-ModelManager has no recoveries
    }

}
