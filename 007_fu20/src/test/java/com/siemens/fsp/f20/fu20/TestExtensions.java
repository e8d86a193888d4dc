package com.siemens.fsp.f20.fu20;

import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

/**
 * The contributions the fu20 tests make to the tests' extension registry: a command line processor,
 * the base type converter and the authorization providers.
 */
public final class TestExtensions
{
    /**
     * The extension points are declared with short IDs and contributed to by their full ID, which
     * is the namespace followed by the short ID. The $ names refer to nested test classes, so
     * renaming or moving those classes breaks the contribution.
     */
    private static final String COMMON = "<extension-point id=\"commandLineProcessor\" name=\"processors\"/>"
        + "<extension-point id=\"typeConverter\" name=\"converters\"/>"
        + "<extension point=\"com.siemens.fsp.f20.fu20.common.commandLineProcessor\"><processor ID=\"export\""
        + " processor=\"com.siemens.fsp.f20.fu20.common.commandline.CommandLineHandlerTest$RecordingProcessor\"/>"
        + "</extension><extension point=\"com.siemens.fsp.f20.fu20.common.typeConverter\">"
        + "<converter class=\"com.siemens.fsp.f20.fu20.common.conversion.BaseTypeConverter\"/></extension>";

    private static final String AUTHORIZATION = "<extension-point id=\"providerConfiguration\" name=\"providers\"/>"
        + "<extension point=\"com.siemens.fsp.turia.security.authorization.providerConfiguration\"><configuration>"
        + "<authorizationInfoProvider class=\"com.siemens.fsp.f20.fu20.core.executor.authorization."
        + "AuthorizationControlProxyTest$NoAuthorizations\"/><policyProvider class=\"com.siemens.fsp.f20.fu20.core."
        + "executor.authorization.AuthorizationControlProxyTest$SitePolicy\"/></configuration></extension>";

    private static boolean _installed;

    private TestExtensions()
    {
    }

    /**
     * Installs the registry unless it is installed already.
     * @throws Exception if it cannot be set up
     */
    public static synchronized void install() throws Exception
    {
        // The method is synchronized so that test classes running in parallel contribute only
        // once. The flag is set only after both contributions succeed, so after a failure the next
        // call tries both again.
        if (!_installed)
        {
            TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.common", COMMON);
            TestExtensionRegistry.contribute("com.siemens.fsp.turia.security.authorization", AUTHORIZATION);
            _installed = true;
        }
    }
}
