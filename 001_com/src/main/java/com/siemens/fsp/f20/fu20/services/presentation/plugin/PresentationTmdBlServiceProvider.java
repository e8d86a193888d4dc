/*
 * Finds the tool metadata business service by walking from the model holder to its current BDV and
 * on to that BDV's tool metadata services, returning null as soon as any link of that chain is
 * missing.
 */
package com.siemens.fsp.f20.fu20.services.presentation.plugin;

import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.f20.fu20.services.tmd.bl.TmdBlService;
import com.siemens.fsp.f20.fu20.services.utils.interfaces.TmdBlServiceProvider;

/**
 * Gives the business services of the tool metadata of the BDV the model holder holds.
 */
public class PresentationTmdBlServiceProvider implements TmdBlServiceProvider
{
    @Override
    public TmdBlService getTmdBlService()
    {
        final ModelHolder modelHolder = ModelHolder.getInstance();
        final BDV bdv = modelHolder == null ? null : modelHolder.getCurrentBDV();
        final TmdServices services = bdv == null ? null : bdv.getToolMetadataServices();
        // Callers must expect null, for example while no BDV is held.
        return services == null ? null : services.getTmdBlService();
    }
}
