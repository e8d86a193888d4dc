package com.siemens.fsp.f20.fu20.services.presentation.processors;

import com.siemens.fsp.f20.fu20.common.context.I18NContextNames;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.core.executor.plugin.CoreExecutorPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.i18n.I18NComponent;
import com.siemens.fsp.turia.i18n.extensions.deparamstrategies.PropertyReplacerDeparamStrategy;
import com.siemens.fsp.turia.i18n.extensions.keys.SimpleStringKey;
import com.siemens.fsp.turia.i18n.extensions.resolvers.BundleResolver;
import com.siemens.fsp.turia.i18n.internal.I18NRegistryImpl;
import com.siemens.fsp.turia.i18n.resourcemanagement.NullLoader;
import com.siemens.fsp.turia.i18n.resourcemanagement.ReloadableResourceManager;
import com.siemens.fsp.turia.security.authorization.providers.PolicyProvider;
import com.siemens.fsp.turia.security.core.info.SecurityInfoProvider;
import com.siemens.fsp.turia.security.core.info.SecurityInfoService;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * What the command-line processor tests begin behind: the command line's extension points, the tool's plug-ins and
 * text context (without texts), and an authorization policy that permits every action (the product's policy is
 * signed under a certificate the code hides).
 */
public final class CommandLineTestSetup
{
    /** Permits every action to everybody. */
    public static final class PermitAll implements PolicyProvider
    {
        private static final String POLICY = "<Policy xmlns=\"urn:oasis:names:tc:xacml:1.0:policy\" PolicyId=\"all\""
            + " RuleCombiningAlgId=\"urn:oasis:names:tc:xacml:1.0:rule-combining-algorithm:first-applicable\"><Target>"
            + "<Subjects><AnySubject/></Subjects><Resources><AnyResource/></Resources><Actions><AnyAction/></Actions>"
            + "</Target><Rule RuleId=\"permit\" Effect=\"Permit\"/></Policy>";

        @Override
        public Document getPolicy()
        {
            try
            {
                final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                return factory.newDocumentBuilder().parse(new ByteArrayInputStream(POLICY.getBytes(
                    StandardCharsets.UTF_8)));
            }
            catch (final Exception e)
            {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String getAcceptedPolicyVersion()
        {
            return null;
        }

        @Override
        public List<String> getDeniedActions()
        {
            return Collections.emptyList();
        }
    }

    private CommandLineTestSetup()
    {
    }

    /** Contributes the command line's extension points and the permitting policy, and starts the tool's plug-ins. */
    public static void permitAll() throws Exception
    {
        new CommonPlugin();
        new CoreExecutorPlugin();
        final String name = I18NContextNames.getTopContextName();
        final BundleResolver resolver = new BundleResolver(PropertyReplacerDeparamStrategy.getInstance());
        I18NRegistryImpl.getInstance().registerContext(name, I18NComponent.createBundleContext(name,
            I18NComponent.createKeyFactory(SimpleStringKey.class, SimpleStringKey.CONSTUCTOR, null), false,
            new ReloadableResourceManager(name, NullLoader.getInstance()), resolver, resolver));
        TestExtensionRegistry.contributeBundle("com.siemens.fsp.f20.fu20.common");
        TestExtensionRegistry.contributeBundle("com.siemens.fsp.turia.security.authorization");
        TestExtensionRegistry.contribute("com.siemens.fsp.turia.security.authorization", "<extension point=\"com.siemens"
            + ".fsp.turia.security.authorization.providerConfiguration\"><configuration><authorizationInfoProvider class="
            + "\"com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxyTest$NoAuthorizations\"/>"
            + "<policyProvider class=\"" + PermitAll.class.getName() + "\"/></configuration></extension>");
        SecurityInfoService.setInstance(TestSiteModel.proxy(SecurityInfoProvider.class, "getNodeIDs",
            Collections.emptyList(), "getOldNodes", Collections.emptyMap()));
    }
}
