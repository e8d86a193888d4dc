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
import com.siemens.fsp.turia.security.licensemanagement.plugin.LicenseManagementPlugin;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The contributed licence manager refuses each licence for the one rule it breaks (expiry, holder, product,
 * installation code), and a changed node ID; after a refusal the node IDs are not stored.
 */
class LicenseManagerImplTest
{
    private static final User HOLDER = new User("42", "Holder", new UserInfo("holder", ""));

    private static final NodeID NODE = new NodeID("A1B2", 2);

    /** The security info the product contributes: the holder on node A1B2 with product "tool". */
    public static final class Installation implements SecurityInfoProvider
    {
        static final Map<String, String> OLD_NODES = new HashMap<String, String>();

        static List<? extends NodeID> _stored;

        @Override
        public Product getProduct()
        {
            return new Product("tool");
        }

        @Override
        public User getUser()
        {
            return HOLDER;
        }

        @Override
        public List<? extends NodeID> getNodeIDs()
        {
            return List.of(NODE);
        }

        @Override
        public Map<String, String> getOldNodes()
        {
            return OLD_NODES;
        }

        @Override
        public void writeOldNodes(final List<? extends NodeID> nodes)
        {
            _stored = nodes;
        }
    }

    private static LicenseManagerImpl _manager;

    @BeforeAll
    static void start() throws Exception
    {
        SecurityCoreTest.start();
        TestExtensionRegistry.contribute(LicenseManagementPlugin.PLUGIN_ID, "<extension-point id=\"licenseManager\" name=\"l\"/>");
        TestExtensionRegistry.contribute("com.siemens.fsp.sample.product", "<extension point=\"" + LicenseManagementPlugin.PLUGIN_ID
            + ".licenseManager\"><licenseManager class=\"" + LicenseManagerImpl.class.getName() + "\"/></extension><extension"
            + " point=\"com.siemens.fsp.turia.security.securityInfoProvider\"><securityInfoProvider class=\""
            + Installation.class.getName() + "\"/></extension>");
        new LicenseManagementPlugin();
        _manager = (LicenseManagerImpl) LicenseManagerFactory.getInstance();
    }

    private static TuriaLicense license(final long days, final User holder, final String product, final NodeID code)
    {
        return new TuriaLicenseImpl(new Date(System.currentTimeMillis() + days * 86400000L), holder, new Product(product),
            List.of(code));
    }

    @Test
    void eachLicenseIsRefusedForTheRuleItBreaks() throws Exception
    {
        final List<TuriaLicense> licenses = List.of(license(-1, HOLDER, "tool", NODE), license(1, new User("43", "Other",
            new UserInfo("other", "")), "tool", NODE), license(1, HOLDER, "viewer", NODE), license(1, HOLDER, "tool",
                new NodeID("A1B2", 1)));
        _manager.addLicenses(licenses);

        final List<? extends LicensesProblem> problems = _manager.checkLicenses();
        final String[] reasons = {"expiredlicense", "notthesameuser", "notcorrectproduct", "expiredlicense"};
        assertEquals(4, problems.size());
        for (int i = 0; i < 4; i++)
        {
            assertSame(licenses.get(i), problems.get(i).getLicense());
            assertTrue(problems.get(i).getMessage().toString().endsWith(reasons[i]), problems.get(i).getMessage().toString());
        }
        assertNull(Installation._stored);
    }

    @Test
    void anInstallationWhoseNodeIdChangedIsRefused() throws Exception
    {
        Installation.OLD_NODES.put("2", "C3D4");
        final List<? extends LicensesProblem> problems = _manager.checkLicenses(List.of());
        Installation.OLD_NODES.clear();

        assertEquals(1, problems.size());
        assertTrue(problems.get(0) instanceof NodeIDsProblem);
        assertNull(Installation._stored);
    }
}
