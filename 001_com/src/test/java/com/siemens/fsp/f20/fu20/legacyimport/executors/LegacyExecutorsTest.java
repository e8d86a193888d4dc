/*
 * Declares a panel type with one legacy gateway child group and makes a panel the root of a site
 * from FsmLoadPolicy's override site. It then watches the save-needed flag of the command stack of
 * the panel's editing domain. Removing from a panel without gateway leaves the flag unset. After a
 * gateway is added, removing clears the group and sets the flag.
 */
package com.siemens.fsp.f20.fu20.legacyimport.executors;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.item.site.impl.FsmLoadPolicy;
import com.siemens.fsp.f20.fu20.item.site.impl.SiteImpl;
import com.siemens.fsp.f20.fu20.legacyimport.executors.factory.LegacyExecutorFactoryImpl;
import com.siemens.fsp.f20.fu20.migration.TestMetadata;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.junit.jupiter.api.Test;

/**
 * The legacy remove command's executor from the legacy executor factory takes the panel's legacy gateway away and
 * marks the site changed; a panel without gateway stays as it is.
 */
class LegacyExecutorsTest
{
    @Test
    void removingTakesTheGatewayAwayAndMarksTheSiteChangedOnlyIfThereIsOne() throws Exception
    {
        final TestMetadata md = new TestMetadata();
        // A child group has upper bound 1, so get returns the single gateway or null.
        md.type("PanelElem", md.childGroup("configGatewayLegacy", md.type("ConfigGatewayLegacyElem")));
        md.build();
        final ConfigElement panel = md.create("PanelElem");
        final SiteImpl site = new FsmLoadPolicy().getOverrideSiteImpl();
        site.setRootElem(panel);
        // Cast to BasicCommandStack to reach isSaveNeeded; the stack is taken after the panel
        // becomes the site's root.
        final BasicCommandStack stack = (BasicCommandStack) EditingDomainManager.getInstance().getEditingDomain(panel)
            .getCommandStack();
        LegacyExecutorFactoryImpl.getInstance().getLegacyRemove(site, panel).perform();
        // Checked before any gateway exists, so this run proves the no-gateway case.
        assertFalse(stack.isSaveNeeded());

        // The gateway is added directly on the element.
        panel.addToFeature(panel.getElementType().getFeature("configGatewayLegacy"), md.create("ConfigGatewayLegacyElem"));
        LegacyExecutorFactoryImpl.getInstance().getLegacyRemove(site, panel).perform();

        // The flag check comes last and so also covers the first run, which set nothing.
        assertNull(panel.get("configGatewayLegacy"));
        assertTrue(stack.isSaveNeeded());
    }
}
