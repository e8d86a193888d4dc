/*
 * Checks what the product's contributed info provider reports and how the license manager uses it.
 * The service should return that provider, reporting the OS user with an empty e-mail and no node
 * IDs. The license manager should flag only the license issued to another user. The workspace
 * location is injected by reflection before the security core starts. The product and license
 * plug-ins are only constructed, with the product plug-in's preferences always returning their
 * defaults.
 */
package com.siemens.fsp.turia.security.core.info;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.chimera.extensions.ChimeraSecurityInfoProvider;
import com.siemens.fsp.f20.fu20.chimera.plugin.ChimeraPlugin;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.security.SecurityCoreTest;
import com.siemens.fsp.turia.security.core.User;
import com.siemens.fsp.turia.security.core.UserInfo;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerImpl;
import com.siemens.fsp.turia.security.licensemanagement.LicensesProblem;
import com.siemens.fsp.turia.security.licensemanagement.TuriaLicense;
import com.siemens.fsp.turia.security.licensemanagement.TuriaLicenseImpl;
import com.siemens.fsp.turia.security.licensemanagement.plugin.LicenseManagementPlugin;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.IPath;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The security info the product contributes answers the licence check: the account's user, the product, and no node
 * IDs in the default start mode.
 */
class SecurityInfoServiceTest
{
    /**
     * A fresh workspace folder for each test, used as the instance location.
     */
    @TempDir
    File workspace;

    @Test
    void theContributedInfoHoldsALicenceToTheAccountUserOnly() throws Exception
    {
        // the instance location, as the running platform sets it from -data
        Field location = InternalPlatform.class.getDeclaredField("cachedInstanceLocation");
        location.setAccessible(true);
        // Set before start() so the plug-ins see a workspace as if the platform had been given
        // one.
        location.set(InternalPlatform.getDefault(), IPath.fromOSString(workspace.getPath()));
        // Reuses the shared setup, which starts the security plug-in only if another test class
        // has not already done so.
        SecurityCoreTest.start();
        // Contributed before getInstance() below first asks for the provider.
        TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.xsconfigurix.standalone", "<extension point=\"com.siemens"
            + ".fsp.turia.security.securityInfoProvider\"><securityInfoProvider class=\"" + ChimeraSecurityInfoProvider.class
                .getName() + "\"/></extension>");
        // Every preference lookup yields its default, which gives the default start mode.
        new ChimeraPlugin()
        {
            @Override
            public String getString(final String key, final String defaultValue)
            {
                return defaultValue;
            }
        };
        // Constructed only, not started.
        new LicenseManagementPlugin();

        SecurityInfoProvider info = SecurityInfoService.getInstance();
        assertTrue(info instanceof ChimeraSecurityInfoProvider);
        String name = System.getProperty("user.name");
        // The expected user has no id, the OS user name in both name fields and an empty e-mail;
        // User.equals compares all three.
        User user = new User(null, name, new UserInfo(name, ""));
        assertEquals(user, info.getUser());
        assertTrue(info.getNodeIDs().isEmpty());

        // Both licenses share this date and the product, so they differ only in their user.
        Date tomorrow = new Date(System.currentTimeMillis() + 86400000L);
        TuriaLicense other = new TuriaLicenseImpl(tomorrow, new User(null, "other", new UserInfo("other", "")), info
            .getProduct(), List.of());
        List<? extends LicensesProblem> problems = new LicenseManagerImpl().checkLicenses(List.of(new TuriaLicenseImpl(
            tomorrow, user, info.getProduct(), List.of()), other));
        // Exactly one problem, for the other user's license, with a message key ending in
        // notthesameuser.
        assertEquals(1, problems.size());
        assertSame(other, problems.get(0).getLicense());
        assertTrue(problems.get(0).getMessage().toString().endsWith("notthesameuser"));
    }
}
