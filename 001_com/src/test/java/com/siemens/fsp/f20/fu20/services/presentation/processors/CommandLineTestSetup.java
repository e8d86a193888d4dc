/*
 * Gathers the static setup that the command-line processor tests share: permitAll contributes the
 * extension points, the text context and a permit-everything policy, startTool builds on it with
 * workspace, preferences, jobs, identity store, model holder and processor bundle, bdv and site
 * build proxied items, and run starts the command line. Holder.item and Holder.saved are static
 * state shared across runs: a test sets item before running, both load methods hand it to the
 * holder, and saved counts save requests. Log gathers what the command line reports as text lines,
 * so a test can compare them after run returns.
 */
package com.siemens.fsp.f20.fu20.services.presentation.processors;

import com.siemens.fsp.f20.fu20.common.commandline.CLILogger;
import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.common.commandline.impl.CommandLineHandlerImpl;
import com.siemens.fsp.f20.fu20.common.context.I18NContextNames;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.constraints.ProblemManager;
import com.siemens.fsp.f20.fu20.core.executor.plugin.CoreExecutorPlugin;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteInfo;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.RecoveryManager;
import com.siemens.fsp.f20.fu20.periupdate.PeriUpdateTestPlugin;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityManager;
import com.siemens.fsp.f20.fu20.security.identityservices.plugin.IdentityServicesPlugin;
import com.siemens.fsp.f20.fu20.services.presentation.model.CommandLineModelHolder;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.i18n.I18NComponent;
import com.siemens.fsp.turia.i18n.extensions.deparamstrategies.PropertyReplacerDeparamStrategy;
import com.siemens.fsp.turia.i18n.extensions.keys.SimpleStringKey;
import com.siemens.fsp.turia.i18n.extensions.resolvers.BundleResolver;
import com.siemens.fsp.turia.i18n.internal.I18NRegistryImpl;
import com.siemens.fsp.turia.i18n.resourcemanagement.NullLoader;
import com.siemens.fsp.turia.i18n.resourcemanagement.ReloadableResourceManager;
import com.siemens.fsp.turia.jobsfw.plugin.JobsFWPlugin;
import com.siemens.fsp.turia.security.authorization.core.OrganizationUnit;
import com.siemens.fsp.turia.security.authorization.providers.PolicyProvider;
import com.siemens.fsp.turia.security.core.info.SecurityInfoProvider;
import com.siemens.fsp.turia.security.core.info.SecurityInfoService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.IPath;
import org.w3c.dom.Document;

/**
 * What the command-line processor tests begin behind: the command line's extension points, the tool's plug-ins and
 * text context (without texts, unless one is there), an authorization policy that permits every action (the
 * product's policy is signed under a certificate the code hides), and a model holder that holds the site or BDV as its
 * loader would have opened it from the key store; the workspace, preferences and jobs of the program, and an identity
 * store without licences.
 */
public final class CommandLineTestSetup
{
    /** Permits every action to everybody. */
    public static final class PermitAll implements PolicyProvider
    {
        /**
         * An XACML policy whose target matches any subject, resource and action, with one Permit
         * rule under first-applicable combining, so every request gets Permit.
         */
        private static final String POLICY = "<Policy xmlns=\"urn:oasis:names:tc:xacml:1.0:policy\" PolicyId=\"all\""
            + " RuleCombiningAlgId=\"urn:oasis:names:tc:xacml:1.0:rule-combining-algorithm:first-applicable\"><Target>"
            + "<Subjects><AnySubject/></Subjects><Resources><AnyResource/></Resources><Actions><AnyAction/></Actions>"
            + "</Target><Rule RuleId=\"permit\" Effect=\"Permit\"/></Policy>";

        @Override
        public Document getPolicy()
        {
            try
            {
                // Namespace awareness keeps the policy elements in their XACML namespace; each
                // call parses anew, so each caller gets its own Document.
                final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                return factory.newDocumentBuilder().parse(new ByteArrayInputStream(POLICY.getBytes(
                    StandardCharsets.UTF_8)));
            }
            catch (final Exception e)
            {
                // Wrapped unchecked because getPolicy declares no checked exceptions.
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
            // No action is denied.
            return Collections.emptyList();
        }
    }

    /** The command line's model holder, holding {@link #item} as the loader would have opened it from its key store. */
    public static final class Holder extends CommandLineModelHolder
    {
        /**
         * Static so the test can set it before the command line creates the holder; both load
         * methods ignore their file and hand over this same item.
         */
        public static BaseItem item;

        /**
         * Counts saveModel calls across all runs; nothing here resets it, so a test must reset it
         * or compare differences.
         */
        public static int saved;

        @Override
        public void loadSite(final File file)
        {
            setBaseItem(item, false);
        }

        @Override
        public void loadBdv(final File file)
        {
            setBaseItem(item, false);
        }

        @Override
        public void saveModel()
        {
            saved++;
        }
    }

    /** The command line's log: what the processor finished with and the items it logged. */
    public static final class Log implements CLILogger
    {
        /**
         * finish adds "status message" and log adds "object fileName resultCode", leaving the
         * logged message out.
         */
        public final List<String> lines = new ArrayList<String>();

        private boolean _finished;

        @Override
        public void start(final String[] commandLine)
        {
        }

        @Override
        public void finish(final ResultCode status, final String message)
        {
            lines.add(status + " " + message);
            // Stays true after the first finish; later finish calls still append lines.
            _finished = true;
        }

        @Override
        public void log(final String object, final String fileName, final ResultCode resultCode, final String message)
        {
            lines.add(object + " " + fileName + " " + resultCode);
        }

        @Override
        public boolean isFinished()
        {
            return _finished;
        }

        @Override
        public void close()
        {
        }
    }

    private CommandLineTestSetup()
    {
    }

    /** Runs the command line as the tool's start does in command-line mode. */
    public static ResultCode run(final CLILogger log, final String... arguments) throws Exception
    {
        // Prepends the CLI mode flag, so run(log, "a", "b") passes "--applicationMode=CLI", "a",
        // "b" to the handler.
        final String[] args = new String[arguments.length + 1];
        args[0] = "--applicationMode=CLI";
        System.arraycopy(arguments, 0, args, 1, arguments.length);
        return new CommandLineHandlerImpl().process(args, log);
    }

    /**
     * Behind the authorization check, as the program runs: the workspace (-data) and the preferences in the folder,
     * the jobs, the command line's model holder (holding the item) and the processors of the bundle, and an
     * identity store without any licence.
     */
    public static void startTool(final File dir, final String processorBundle) throws Exception
    {
        // The extension points, plug-ins and policy from permitAll come before anything else
        // started here.
        permitAll();
        // Writes the platform's private cached instance location, so the workspace location
        // (-data) resolves to dir.
        final Field location = InternalPlatform.class.getDeclaredField("cachedInstanceLocation");
        location.setAccessible(true);
        location.set(InternalPlatform.getDefault(), IPath.fromFile(dir));
        // The plug-in objects are created for what their constructors do and are not kept here;
        // their overrides answer integer preferences with the given default and string preferences
        // with dir's path.
        new ConfigurixPreferencesPlugin()
        {
            @Override
            public int getInteger(final String key, final int defaultValue)
            {
                return defaultValue;
            }
        };
        new EmbedixPreferencesPlugin()
        {
            @Override
            public int getInteger(final String key, final int defaultValue)
            {
                return defaultValue;
            }

            @Override
            public String getString(final String key, final String defaultValue)
            {
                // Every string preference, whatever its key, resolves to the folder.
                return dir.getPath();
            }
        };
        new FuturiaPreferencesPlugin()
        {
            @Override
            public String getString(final String key, final String defaultValue)
            {
                return dir.getPath();
            }
        };
        // The jobs framework is started with a bundle context made for its bundle name, not only
        // constructed.
        new JobsFWPlugin().start(PeriUpdateTestPlugin.context("com.siemens.fsp.turia.jobsfw"));
        new ItemPlugin();
        new IdentityServicesPlugin();
        // Creates the identity manager through its private constructor with a cache file in dir
        // and writes it into the private _instance field, so the program uses this store, which
        // holds no licence.
        final Constructor<IdentityManager> store = IdentityManager.class.getDeclaredConstructor(File.class);
        store.setAccessible(true);
        final Field instance = IdentityManager.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, store.newInstance(new File(dir, "ic.cache")));
        ConfigDataUtils.setRecoveryManager(TestSiteModel.proxy(RecoveryManager.class));
        // Registers Holder as the model holder before the processor bundle is contributed, so the
        // processors find this holder.
        TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.services.presentation", "<extension-point id=\"model"
            + "Holder\" name=\"m\"/><extension point=\"com.siemens.fsp.f20.fu20.services.presentation.modelHolder\">"
            + "<modelHolder class=\"" + Holder.class.getName() + "\"/></extension>");
        TestExtensionRegistry.contributeBundle(processorBundle);
    }

    /** A BDV of that name (its information taken from the name), answering as given besides. */
    public static BDV bdv(final File dir, final String name, final Object... answers) throws Exception
    {
        // The one-element array lets the getBDV answer return the proxy that is created after the
        // lambda; answers alternate method name and value.
        final BDV[] bdv = new BDV[1];
        final Object[] all = Arrays.copyOf(answers, answers.length + 4);
        all[answers.length] = "getBDVInfo";
        // The BDV information comes from BDVManager for the file of that name in dir.
        all[answers.length + 1] = BDVManager.getDefault().getBDVInfo(new File(dir, name));
        all[answers.length + 2] = "getBDV";
        all[answers.length + 3] = (Function<Object[], Object>) args -> bdv[0];
        bdv[0] = TestSiteModel.proxy(BDV.class, all);
        return bdv[0];
    }

    /**
     * A plain site (no business channel) of the BDV with the root element and model manager, as its loader opens it,
     * answering as given besides.
     */
    public static Site site(final File file, final BDV bdv, final ConfigElement root, final ModelManager modelManager,
        final Object... answers)
    {
        // The site information reports no organisation unit as its business channel, the file as
        // storage location and the file name as id.
        final SiteInfo info = TestSiteModel.proxy(SiteInfo.class, "getBusinessChannelID",
            OrganizationUnit.NO_ORG_UNIT.getID(), "getStorageLocation", file, "getId", file.getName());
        final Site[] site = new Site[1];
        // 18 slots hold the nine name and answer pairs appended after the caller's answers.
        final Object[] all = Arrays.copyOf(answers, answers.length + 18);
        System.arraycopy(new Object[] {"getRootElement", root, "getSiteInfo", info, "getInfo", info, "getMode",
            ItemMode.SITE_EDIT_MODE, "isSaveNeeded", false, "getBDV", bdv, "getModelManager", modelManager,
            "getProblemManager", TestSiteModel.proxy(ProblemManager.class, "getIgnoredFeatures", Collections.emptyList()),
            "equals", (Function<Object[], Object>) args -> args[0] == site[0]}, 0, all, answers.length, 18);
        site[0] = TestSiteModel.proxy(Site.class, all);
        return site[0];
    }

    /** Contributes the command line's extension points and the permitting policy, and starts the tool's plug-ins. */
    public static void permitAll() throws Exception
    {
        new CommonPlugin();
        new CoreExecutorPlugin();
        // The top text context is registered only when absent, so calling permitAll again,
        // directly or through startTool, keeps the first context; the one resolver serves in both
        // resolver roles.
        final String name = I18NContextNames.getTopContextName();
        final BundleResolver resolver = new BundleResolver(PropertyReplacerDeparamStrategy.getInstance());
        if (I18NRegistryImpl.getInstance().getContext(name) == null)
        {
            I18NRegistryImpl.getInstance().registerContext(name, I18NComponent.createBundleContext(name,
                I18NComponent.createKeyFactory(SimpleStringKey.class, SimpleStringKey.CONSTUCTOR, null), false,
                new ReloadableResourceManager(name, NullLoader.getInstance()), resolver, resolver));
        }
        TestExtensionRegistry.contributeBundle("com.siemens.fsp.f20.fu20.common");
        TestExtensionRegistry.contributeBundle("com.siemens.fsp.turia.security.authorization");
        // Configures the authorization providers: a provider class without authorizations and
        // PermitAll as policy provider.
        TestExtensionRegistry.contribute("com.siemens.fsp.turia.security.authorization", "<extension point=\"com.siemens"
            + ".fsp.turia.security.authorization.providerConfiguration\"><configuration><authorizationInfoProvider class="
            + "\"com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxyTest$NoAuthorizations\"/>"
            + "<policyProvider class=\"" + PermitAll.class.getName() + "\"/></configuration></extension>");
        // Security information answers with no node ids and no old nodes.
        SecurityInfoService.setInstance(TestSiteModel.proxy(SecurityInfoProvider.class, "getNodeIDs",
            Collections.emptyList(), "getOldNodes", Collections.emptyMap()));
    }
}
