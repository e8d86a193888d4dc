/*
 * Drives the window advisor against a workbench built from dynamic proxies, so that context and
 * activity changes land in two in-memory sets the tests read back. setUp registers an extension
 * point, starts security and the authorization plugin, puts a proxied context service into the
 * service locator of a constructor-less Workbench, and chains configurer, window, workbench,
 * activity support and activity manager. One test switches perspectives and checks both sets; the
 * other runs the authorization update first without and then with an XACML policy, and checks
 * which contexts and preference pages remain.
 */
package com.siemens.fsp.f20.fu20.core.ui.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.security.SecurityCoreTest;
import com.siemens.fsp.turia.security.authorization.AuthorizationManagerFactory;
import com.siemens.fsp.turia.security.authorization.plugin.AuthorizationManagerPlugin;
import com.siemens.fsp.turia.security.authorization.providers.AuthorizationInfoProvider;
import com.siemens.fsp.turia.security.authorization.providers.PolicyProvider;
import com.siemens.fsp.turia.security.core.info.SecurityInfoProvider;
import com.siemens.fsp.turia.security.core.info.SecurityInfoService;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.activities.IActivityManager;
import org.eclipse.ui.activities.IWorkbenchActivitySupport;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.internal.services.ServiceLocator;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The window advisor keeps the perspective context and activity in step with the perspective, and the
 * action contexts and preference pages in step with the authorization manager; a bare workbench object
 * gives PlatformUI the context service.
 */
class UIWorkbenchWindowAdvisorTest
{
    /**
     * Context ids now active for the proxied context service: activateContext adds one,
     * deactivation removes it, and getActiveContextIds hands out a copy, so a returned set is not
     * changed by later calls.
     */
    private final Set<String> _active = new TreeSet<>();

    /**
     * Activity ids last passed to setEnabledActivityIds on the proxied activity support; the
     * activity manager proxy returns a copy of them for set-typed queries.
     */
    private final Set<String> _enabledActivities = new TreeSet<>();

    /**
     * Builds a JDK dynamic proxy that implements only the given interface and sends every call to
     * the handler.
     */
    private static <T> T proxy(Class<T> type, InvocationHandler handler)
    {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
    }

    /**
     * Returns value when the called method's return type accepts it and null otherwise, so each
     * proxy answers the getters of one type and ignores the rest; a method with a primitive return
     * type must not be called through such a proxy, because isInstance is false for primitive
     * classes and null cannot be unboxed.
     */
    private static Object answer(Method method, Object value)
    {
        return method.getReturnType().isInstance(value) ? value : null;
    }

    /**
     * Writes a declared field by reflection after opening private access; a null target writes a
     * static field.
     */
    private static void set(Class<?> type, Object target, String name, Object value) throws Exception
    {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * Unsafe.allocateInstance creates the object without running any constructor, so every field
     * keeps its default value until it is set by reflection.
     */
    private static Object allocate(Class<?> type) throws Exception
    {
        Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        return ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(type);
    }

    /**
     * Built anew in setUp before each test, from the proxy chain.
     */
    private UIWorkbenchWindowAdvisor _advisor;

    @BeforeEach
    void setUp() throws Exception
    {
        // The authorization bundle's providerConfiguration extension point is declared in the test
        // registry before security starts and the plugin object is created.
        TestExtensionRegistry.contribute("com.siemens.fsp.turia.security.authorization", "<extension-point id=\"providerConfiguration\" name=\"p\"/>");
        SecurityCoreTest.start();
        // Only the construction matters here; the plugin object is not kept.
        new AuthorizationManagerPlugin();
        // Proxied context service: three context ids are defined, the active ids come from
        // _active, and activating returns an activation proxy whose String getters, getContextId
        // among them, yield the id that was activated.
        IContextService contexts = proxy(IContextService.class, (p, method, args) -> switch (method.getName())
        {
            case "getDefinedContextIds" -> List.of("aboutaction.id", "helpaction.id", "FU20HardwarePerspective.perspContext");
            case "getActiveContextIds" -> new HashSet<>(_active);
            case "activateContext" -> {
                _active.add((String) args[0]);
                yield proxy(IContextActivation.class, (a, m, x) -> answer(m, args[0]));
            }
            // The boolean that remove returns is dropped, because deactivateContext returns void.
            case "deactivateContext" -> _active.remove(((IContextActivation) args[0]).getContextId());
            case "deactivateContexts" -> {
                for (Object activation : (Iterable<?>) args[0])
                {
                    _active.remove(((IContextActivation) activation).getContextId());
                }
                yield null;
            }
            default -> null;
        });
        // The service locator gets an Eclipse context that holds only the context service, so an
        // IContextService lookup through it finds the proxy.
        IEclipseContext services = EclipseContextFactory.create();
        services.set(IContextService.class, contexts);
        ServiceLocator locator = new ServiceLocator();
        locator.setContext(services);
        // Only serviceLocator is filled on this constructor-less Workbench; then the static
        // instance field is pointed at it, so code that reaches the workbench singleton gets this
        // object.
        Workbench workbench = (Workbench) allocate(Workbench.class);
        set(Workbench.class, workbench, "serviceLocator", locator);
        set(Workbench.class, null, "instance", workbench);

        // Because it returns a fresh copy of _enabledActivities, the advisor always sees the ids
        // that the support proxy last set.
        IActivityManager activities = proxy(IActivityManager.class, (p, method, args) -> answer(method, new HashSet<>(_enabledActivities)));
        @SuppressWarnings("unchecked")
        IWorkbenchActivitySupport support = proxy(IWorkbenchActivitySupport.class, (p, method, args) -> {
            if ("setEnabledActivityIds".equals(method.getName()))
            {
                _enabledActivities.clear();
                _enabledActivities.addAll((Set<String>) args[0]);
            }
            return answer(method, activities);
        });
        // Each link answers only the getter whose return type matches the next link: the window
        // returns this workbench, and the configurer returns the window.
        IWorkbench windowWorkbench = proxy(IWorkbench.class, (p, method, args) -> answer(method, support));
        IWorkbenchWindow window = proxy(IWorkbenchWindow.class, (p, method, args) -> answer(method, windowWorkbench));
        _advisor = new UIWorkbenchWindowAdvisor(proxy(IWorkbenchWindowConfigurer.class, (p, method, args) -> answer(method, window)));
    }

    @Test
    void switchingPerspectivesKeepsOnlyTheContextAndActivityOfTheActivePerspective()
    {
        // Start as if the default empty perspective were active, so the switch must drop its
        // activity and keep the default one.
        _enabledActivities.addAll(List.of(UIWorkbenchWindowAdvisor.FU20_DEFAULT_ACTIVITY, "DefaultEmptyPerspective.persp.activity"));

        // a clone of the GMD editor perspective shares the context and activity of its base id
        _advisor.getActivitySwitcher().perspectiveActivated(null, proxy(IPerspectiveDescriptor.class, (p, m, a) -> answer(m, "GMDEditorPerspective-2")));
        assertEquals(Set.of("GMDEditorPerspective.perspContext"), _active);
        // The activity of the previous perspective is gone, and the default activity, added
        // through the constant, is kept under its literal id fu20.default.activity.
        assertEquals(Set.of("fu20.default.activity", "GMDEditorPerspective.persp.activity"), _enabledActivities);

        // A second switch deactivates the context of the earlier perspective, so only the context
        // of the new one stays active.
        _advisor.getActivitySwitcher().perspectiveActivated(null, proxy(IPerspectiveDescriptor.class, (p, m, a) -> answer(m, "FU20HardwarePerspective")));
        assertEquals(Set.of("FU20HardwarePerspective.perspContext"), _active);
        assertEquals(Set.of("fu20.default.activity", "FU20HardwarePerspective.persp.activity"), _enabledActivities);
    }

    /** Without a policy the manager cannot decide and nothing is authorized; with one, only what it permits. */
    @Test
    void actionContextsAndPreferencePagesAreKeptOnlyWhenTheAuthorizationManagerPermitsThem() throws Exception
    {
        // Two root pages and a help page under the tool page; '/' is the path separator that addTo
        // uses to find the parent by id.
        PreferenceManager preferences = new PreferenceManager('/');
        preferences.addToRoot(new PreferenceNode("ToolPreferencePage.id", "Tool", null, null));
        preferences.addToRoot(new PreferenceNode("InternetPreferencePage.id", "Internet", null, null));
        preferences.addTo("ToolPreferencePage.id", new PreferenceNode("HelpUIPreferencePage.id", "Help", null, null));
        // The workbench proxy answers only getters whose return type accepts the
        // PreferenceManager, with this tree.
        IWorkbench workbench = proxy(IWorkbench.class, (p, method, args) -> answer(method, preferences));
        // authorizePreferencePages is private, so it is reached by reflection and called with the
        // workbench proxy.
        Method authorizePreferencePages = UIWorkbenchWindowAdvisor.class.getDeclaredMethod("authorizePreferencePages", IWorkbench.class);
        authorizePreferencePages.setAccessible(true);

        // With no policy set, the refresh leaves no action context active, and every page, root
        // and child alike, is removed.
        _advisor.authorizationInfoChanged();
        authorizePreferencePages.invoke(_advisor, workbench);
        assertEquals(Set.of(), _active);
        assertEquals(List.of(), ids(preferences));

        // behind the check: a policy permitting the about action and the tool and help pages to everybody
        preferences.addToRoot(new PreferenceNode("ToolPreferencePage.id", "Tool", null, null));
        // The pages are added again because the first pass removed all of them.
        preferences.addToRoot(new PreferenceNode("InternetPreferencePage.id", "Internet", null, null));
        preferences.addTo("ToolPreferencePage.id", new PreferenceNode("HelpUIPreferencePage.id", "Help", null, null));
        // The security info and the authorization info answer every list query with an empty list,
        // so the policy alone decides.
        SecurityInfoService.setInstance(proxy(SecurityInfoProvider.class, (p, method, args) -> answer(method, List.of())));
        AuthorizationManagerFactory.getAuthorizationManager().setAuthorizationInfoProvider(proxy(AuthorizationInfoProvider.class,
                (p, method, args) -> answer(method, List.of())));
        // The policy provider returns the parsed policy document for getPolicy and empty lists for
        // everything else.
        AuthorizationManagerFactory.getAuthorizationManager().setPolicyProvider(proxy(PolicyProvider.class,
                (p, method, args) -> "getPolicy".equals(method.getName()) ? policy("aboutaction.id", "ToolPreferencePage.id", "HelpUIPreferencePage.id")
                        : answer(method, List.of())));
        _advisor.authorizationInfoChanged();
        authorizePreferencePages.invoke(_advisor, workbench);
        // The about action is permitted, so its context is active; helpaction is defined but not
        // in the policy, so it stays off.
        assertEquals(Set.of("aboutaction.id"), _active);
        // The internet page is dropped, and the help page survives under the tool page because
        // both are permitted.
        assertEquals(List.of("ToolPreferencePage.id", "ToolPreferencePage.id/HelpUIPreferencePage.id"), ids(preferences));
    }

    /**
     * Flattens the tree two levels deep in the manager's order, writing children as parent/child;
     * deeper nodes are not listed.
     */
    private static List<String> ids(PreferenceManager preferences)
    {
        List<String> ids = new ArrayList<>();
        for (IPreferenceNode node : preferences.getRootSubNodes())
        {
            ids.add(node.getId());
            for (IPreferenceNode child : node.getSubNodes())
            {
                ids.add(node.getId() + "/" + child.getId());
            }
        }
        return ids;
    }

    /**
     * Parses a namespace-aware DOM of an XACML 1.0 policy that has one Permit rule for each given
     * action id, matched by string equality on the action-id attribute for any subject and
     * resource, followed by a Deny rule; with first-applicable combining, the first rule that
     * matches wins, so any other action falls through to Deny.
     */
    private static Object policy(String... actions) throws Exception
    {
        // x is the common URN prefix, and s is the string DataType attribute repeated on every
        // value and designator.
        String x = "urn:oasis:names:tc:xacml:1.0:", s = " DataType=\"http://www.w3.org/2001/XMLSchema#string\"";
        StringBuilder rules = new StringBuilder();
        for (String action : actions)
        {
            rules.append("<Rule RuleId=\"").append(action).append("\" Effect=\"Permit\"><Target><Subjects><AnySubject/></Subjects><Resources>"
                    + "<AnyResource/></Resources><Actions><Action><ActionMatch MatchId=\"" + x + "function:string-equal\"><AttributeValue" + s + ">")
                    .append(action).append("</AttributeValue><ActionAttributeDesignator" + s + " AttributeId=\"" + x + "action:action-id\"/>"
                    + "</ActionMatch></Action></Actions></Target></Rule>");
        }
        String policy = "<Policy xmlns=\"" + x + "policy\" PolicyId=\"p\" RuleCombiningAlgId=\"" + x + "rule-combining-algorithm:first-applicable\">"
                + "<Target><Subjects><AnySubject/></Subjects><Resources><AnyResource/></Resources><Actions><AnyAction/></Actions></Target>"
                + rules + "<Rule RuleId=\"rest\" Effect=\"Deny\"/></Policy>";
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // The Policy element declares a default namespace, and the parser needs namespace
        // awareness to keep it on the elements.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(policy.getBytes(StandardCharsets.UTF_8)));
    }
}
