package com.siemens.fsp.f20.fu20;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * The extension registry the code reads its contributions from, installed once for the test JVM
 * (outside OSGi there is none), with the contributions the tests make: a command line processor,
 * the base type converter and the authorization providers.
 */
public final class TestExtensions
{
    private static final Object TOKEN = new Object();

    private static final String HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><?eclipse version=\"3.4\"?><plugin>";

    private static final String COMMON = HEADER
        + "<extension-point id=\"commandLineProcessor\" name=\"processors\"/>"
        + "<extension-point id=\"typeConverter\" name=\"converters\"/>"
        + "<extension point=\"com.siemens.fsp.f20.fu20.common.commandLineProcessor\"><processor ID=\"export\""
        + " processor=\"com.siemens.fsp.f20.fu20.common.commandline.CommandLineHandlerTest$RecordingProcessor\"/>"
        + "</extension><extension point=\"com.siemens.fsp.f20.fu20.common.typeConverter\">"
        + "<converter class=\"com.siemens.fsp.f20.fu20.common.conversion.BaseTypeConverter\"/></extension></plugin>";

    private static final String AUTHORIZATION = HEADER
        + "<extension-point id=\"providerConfiguration\" name=\"providers\"/>"
        + "<extension point=\"com.siemens.fsp.turia.security.authorization.providerConfiguration\"><configuration>"
        + "<authorizationInfoProvider class=\"com.siemens.fsp.f20.fu20.core.executor.authorization."
        + "AuthorizationControlProxyTest$NoAuthorizations\"/><policyProvider class=\"com.siemens.fsp.f20.fu20.core."
        + "executor.authorization.AuthorizationControlProxyTest$SitePolicy\"/></configuration></extension></plugin>";

    private static IExtensionRegistry _registry;

    private TestExtensions()
    {
    }

    /**
     * Installs the registry unless it is installed already.
     * @throws Exception if it cannot be set up
     */
    public static synchronized void install() throws Exception
    {
        if (_registry == null)
        {
            final IExtensionRegistry registry = RegistryFactory.createRegistry(null, TOKEN, null);
            contribute(registry, "com.siemens.fsp.f20.fu20.common", COMMON);
            contribute(registry, "com.siemens.fsp.turia.security.authorization", AUTHORIZATION);
            RegistryFactory.setDefaultRegistryProvider(() -> registry);
            _registry = registry;
        }
    }

    private static void contribute(final IExtensionRegistry registry, final String bundle, final String xml)
    {
        if (!registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
            ContributorFactorySimple.createContributor(bundle), false, bundle, null, TOKEN))
        {
            throw new IllegalStateException("contribution of " + bundle + " refused");
        }
    }
}
