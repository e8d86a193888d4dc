/*
 * Checks that the license manager contributed through the extension point reports one problem per
 * license, naming the rule each breaks, and a node ID problem once old nodes are recorded. A proxy
 * answers as the security info provider from static fields, so the test fixes user, product and
 * node IDs. The plugin and extension are set up before the factory is asked.
 */
package com.siemens.fsp.turia.security.licensemanagement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.security.SecurityCoreTest;
import com.siemens.fsp.turia.security.core.NodeID;
import com.siemens.fsp.turia.security.core.Product;
import com.siemens.fsp.turia.security.core.User;
import com.siemens.fsp.turia.security.core.UserInfo;
import com.siemens.fsp.turia.security.core.info.SecurityInfoProvider;
import com.siemens.fsp.turia.security.core.info.SecurityInfoService;
import com.siemens.fsp.turia.security.licensemanagement.plugin.LicenseManagementPlugin;

import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The contributed licence manager refuses a licence for each rule it breaks, and a changed node ID. */
class LicenseManagerImplTest
{
    private static final User HOLDER = new User("42", "Holder", new UserInfo("holder", ""));

    private static final NodeID NODE = new NodeID("A1B2", 2);

    private static final Map<String, String> OLD_NODES = new HashMap<String, String>();

    private static Object _stored;

    /**
     * Builds a license expiring the given number of days from now; the long millisecond constant
     * widens the product, so -1 gives yesterday and 1 tomorrow.
     */
    private static TuriaLicense license(int days, User holder, String product, NodeID code)
    {
        return new TuriaLicenseImpl(new Date(System.currentTimeMillis() + days * 86400000L), holder, new Product(product),
            List.of(code));
    }

    @Test
    void eachLicenseIsRefusedForTheRuleItBreaksAndAChangedNodeIdIsRefused() throws Exception
    {
        SecurityCoreTest.start();
        SecurityInfoService.setInstance((SecurityInfoProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SecurityInfoProvider.class}, (proxy, method, args) -> switch (method.getName())
            {
                case "getUser" -> HOLDER;
                case "getProduct" -> new Product("tool");
                case "getNodeIDs" -> List.of(NODE);
                case "getOldNodes" -> OLD_NODES;
                // Any other call records its first argument, so the final assertNull shows no such
                // call passed a non-null value.
                default -> _stored = args[0];
            }));
        // Registers the licenseManager extension point with one contribution whose class attribute
        // names LicenseManagerImpl, the first element the configuration instantiates.
        TestExtensionRegistry.contribute(LicenseManagementPlugin.PLUGIN_ID, "<extension-point id=\"licenseManager\" name=\"l\"/>"
            + "<extension point=\"" + LicenseManagementPlugin.PLUGIN_ID + ".licenseManager\"><licenseManager class=\""
            + LicenseManagerImpl.class.getName() + "\"/></extension>");
        // Registers the plugin singleton whose factories build the exception keys and texts, so it
        // must exist before the manager is requested.
        new LicenseManagementPlugin();
        LicenseManagerImpl manager = (LicenseManagerImpl) LicenseManagerFactory.getInstance();
        List<TuriaLicense> licenses = List.of(license(-1, HOLDER, "tool", NODE), license(1, new User("43", "Other",
            new UserInfo("other", "")), "tool", NODE), license(1, HOLDER, "viewer", NODE), license(1, HOLDER, "tool",
                new NodeID("A1B2", 1)));
        manager.addLicenses(licenses);

        List<? extends LicensesProblem> problems = manager.checkLicenses();
        // Expected reasons in license order: past expiry, other user, other product, and a node ID
        // differing only in its number, expected as expiredlicense too.
        String[] reasons = {"expiredlicense", "notthesameuser", "notcorrectproduct", "expiredlicense"};
        assertEquals(4, problems.size());
        for (int i = 0; i < 4; i++)
        {
            assertSame(licenses.get(i), problems.get(i).getLicense());
            assertTrue(problems.get(i).getMessage().toString().endsWith(reasons[i]));
        }
        // With an old node recorded for host 2, a check over no licenses yields only a
        // NodeIDsProblem.
        OLD_NODES.put("2", "C3D4");
        problems = manager.checkLicenses(List.of());
        assertEquals(1, problems.size());
        assertTrue(problems.get(0) instanceof NodeIDsProblem);
        assertNull(_stored);
    }
}
