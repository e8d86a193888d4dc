/*
 * Exercises the FU20 licence manager against an IdentityManager whose cache file sits in a
 * temporary directory. The static setup starts the common plugin, registers an i18n bundle context
 * under the top context name that loads no resources, and then starts the licence and identity
 * plugins. Before each test, store replaces the IdentityManager singleton by reflection, and only
 * then is a new manager created. The tests cover an install operation taken from
 * FileLicenseProvider, a corrupt cache file, and licence sets made of LicenseInfo proxies,
 * checking the severities of the problems that checkLicenses reports for each set.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.TestExtensions;
import com.siemens.fsp.f20.fu20.common.context.I18NContextNames;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityManager;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityType;
import com.siemens.fsp.f20.fu20.security.identitymanagement.LicenseInfo;
import com.siemens.fsp.f20.fu20.security.identityservices.plugin.IdentityServicesPlugin;
import com.siemens.fsp.f20.fu20.security.licensemanagment.plugin.LicenseManagementActivator;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.i18n.I18NComponent;
import com.siemens.fsp.turia.i18n.extensions.deparamstrategies.PropertyReplacerDeparamStrategy;
import com.siemens.fsp.turia.i18n.extensions.keys.SimpleStringKey;
import com.siemens.fsp.turia.i18n.extensions.resolvers.BundleResolver;
import com.siemens.fsp.turia.i18n.internal.I18NRegistryImpl;
import com.siemens.fsp.turia.i18n.resourcemanagement.NullLoader;
import com.siemens.fsp.turia.i18n.resourcemanagement.ReloadableResourceManager;
import com.siemens.fsp.turia.security.core.User;
import com.siemens.fsp.turia.security.licensemanagement.LicensesProblem;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Licence management: a licence file installed through the file licence provider is refused when it is
 * no valid identity container, the IC store drops a corrupt cache, and the FU20 rules check the
 * licences. Every licence set made here yields problems; none passes the check.
 */
class FU20LicenseManagerTest
{
    /**
     * Milliseconds in one day, computed in long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @TempDir
    Path _dir;

    private FU20LicenseManager _manager;

    @BeforeAll
    static void setUpAll() throws Exception
    {
        TestExtensions.install();
        new CommonPlugin();
        final String name = I18NContextNames.getTopContextName();
        final BundleResolver resolver = new BundleResolver(PropertyReplacerDeparamStrategy.getInstance());
        I18NRegistryImpl.getInstance().registerContext(name, I18NComponent.createBundleContext(name,
            I18NComponent.createKeyFactory(SimpleStringKey.class, SimpleStringKey.CONSTUCTOR, null), false,
            new ReloadableResourceManager(name, NullLoader.getInstance()), resolver, resolver));
        new LicenseManagementActivator();
        new IdentityServicesPlugin();
    }

    @BeforeEach
    void setUp() throws Exception
    {
        // The store must be replaced before the manager is created, so the manager works against a
        // store that reads this test's own cache file.
        store(_dir.resolve("ic.cache").toFile());
        _manager = new FU20LicenseManager();
    }

    /** The IC store over the given cache file (the running platform names its place otherwise). */
    private static IdentityManager store(final File cache) throws Exception
    {
        // Reflection calls the store's private File constructor and writes the new store into the
        // private static _instance field, so getInstance returns it afterwards.
        final Constructor<IdentityManager> store = IdentityManager.class.getDeclaredConstructor(File.class);
        store.setAccessible(true);
        final Field instance = IdentityManager.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, store.newInstance(cache));
        return IdentityManager.getInstance();
    }

    private static LicenseInfo info(final IdentityType type, final String channel, final long days)
    {
        // Expiry lies half a day past the given number of whole days, e.g. 400 gives now plus
        // 400.5 days; every licence claims the version "unsupported" and the same holder.
        final Map<String, Object> values = Map.of("getLicenseType", type, "getBusinessChannelId", channel,
            "getExpiryDate", new Date(System.currentTimeMillis() + days * DAY + DAY / 2), "getLicenseVersion",
            "unsupported", "getLicenseHolder", new User("u", "u", null));
        // equals and hashCode go by identity, so two proxies with equal values stay distinct
        // licences; any other method returns its value from the map, or null when its name is not
        // a key there.
        return (LicenseInfo) Proxy.newProxyInstance(LicenseInfo.class.getClassLoader(),
            new Class<?>[] { LicenseInfo.class }, (proxy, method, args) -> "equals".equals(method.getName())
                ? proxy == args[0] : "hashCode".equals(method.getName()) ? System.identityHashCode(proxy)
                    : values.get(method.getName()));
    }

    private List<Severity> check(final LicenseInfo... infos) throws Exception
    {
        final List<LicensesProblem> problems = new ArrayList<LicensesProblem>();
        // Builds licences from the infos, lets the manager report problems into the list, and
        // returns their severities in the order they were reported.
        _manager.checkLicenses(problems, FU20LicenseManager.createLicenses(List.of(infos)));
        return problems.stream().map(LicensesProblem::getSeverity).toList();
    }

    @Test
    void anInvalidLicenceFileIsRefusedAndNoLicenceIsAWarning() throws Exception
    {
        final Path file = _dir.resolve("licence.zip");
        // A ZIP holding an empty identityContainer is readable as an archive, but the install
        // refuses it.
        try (OutputStream out = Files.newOutputStream(file); ZipOutputStream zip = new ZipOutputStream(out))
        {
            zip.putNextEntry(new ZipEntry("ic.xml"));
            zip.write("<identityContainer/>".getBytes());
        }
        final FileInstallOperation install =
            (FileInstallOperation) new FileLicenseProvider().getOperations().get(0).getOperation();
        install.setFileNames(new String[] { file.toString() });

        assertEquals(Status.ResultCode.FAILED, _manager.execute(install).getResultCode());
        // The same operation is reused with a file that does not exist, which also fails.
        install.setFileNames(new String[] { _dir.resolve("missing.zip").toString() });
        assertEquals(Status.ResultCode.FAILED, _manager.execute(install).getResultCode());
        assertFalse(_manager.hasLicenses());
        // With no licences at all, the check reports one problem, of severity warning.
        assertEquals(List.of(Severity.WARNING), check());
    }

    @Test
    void aCorruptIcCacheIsDroppedAtStartAndDeletedWithAllIdentities() throws Exception
    {
        // A cache file with non-empty content that is not a valid cache.
        final File cache = Files.writeString(_dir.resolve("bad.cache"), "junk").toFile();
        final IdentityManager store = store(cache);
        // A manager created over the corrupt cache starts without licences, and the store holds no
        // licence infos.
        assertFalse(new FU20LicenseManager().hasLicenses());
        assertTrue(store.getLicenseInfos().isEmpty());
        store.deleteAllIdentities();
        // Deleting all identities removes the cache file itself, not just its content.
        assertFalse(cache.exists());
    }

    @Test
    void primaryDefaultAndChannelRules() throws Exception
    {
        // Shared default licence added to the later sets, so their expected lists contain no
        // missing-default problem.
        final LicenseInfo defaults = info(IdentityType.DEFAULT, "d", 400);
        // two primaries (LC01) of one channel (LC03), no default (LC07)
        assertEquals(List.of(Severity.ERROR, Severity.ERROR, Severity.ERROR),
            check(info(IdentityType.PRIMARY, "a", 400), info(IdentityType.PRIMARY, "a", 400)));
        // no primary but two visualiser licences: only LC08
        assertEquals(List.of(Severity.ERROR), check(info(IdentityType.VISUALIZER, "v", 400),
            info(IdentityType.VISUALIZER, "w", 400), defaults));
        // a secondary and a handover licence of one channel each twice: LC01, LC03, LC09
        assertEquals(List.of(Severity.ERROR, Severity.ERROR, Severity.ERROR), check(info(IdentityType.SECONDARY, "s",
            400), info(IdentityType.SECONDARY, "s", 400), info(IdentityType.HANDOVER, "h", 1),
            info(IdentityType.HANDOVER, "h", 1), defaults));
        assertFalse(FU20LicenseManager.isSupportedLicenseVersion("unsupported"));
    }
}
