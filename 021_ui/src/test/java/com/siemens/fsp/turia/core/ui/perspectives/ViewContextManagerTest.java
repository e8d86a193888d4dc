/*
 * Checks that ViewContextManager activates the context configured for a closeable view once when
 * the view opens, and deactivates it when the view closes, refreshing the view's command each
 * time. The test contributes the extension point and a definition that links view problems to
 * context problemsContext and command clearProblems. It backs IContextService and ICommandService
 * with proxies that record their calls in order, and places them in an Eclipse context behind a
 * ServiceLocator. A Workbench allocated without its constructor receives that locator and is set
 * as the static instance, so workbench service lookups reach the proxies.
 */
package com.siemens.fsp.turia.core.ui.perspectives;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.internal.services.ServiceLocator;
import org.junit.jupiter.api.Test;

/** A closeable view's context follows the view; a bare workbench object gives PlatformUI the services. */
class ViewContextManagerTest
{
    /**
     * Writes a declared field, including a private or static one; for a static field the target is
     * null.
     */
    private static void set(Class<?> type, Object target, String name, Object value) throws Exception
    {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    void theContextOfAnOpenedViewIsActivatedOnceAndDeactivatedWhenItCloses() throws Exception
    {
        // Declares the extension point that the contribution below names by its full id.
        TestExtensionRegistry.contribute("com.siemens.fsp.turia.core.ui", "<extension-point id=\"closeableViewDefinition\" name=\"c\"/>");
        TestExtensionRegistry.contribute("com.siemens.fsp.sample.views", "<extension point=\"com.siemens.fsp.turia.core.ui.closeableViewDefinition\">"
                + "<definition viewID=\"problems\" contextID=\"problemsContext\" commandID=\"clearProblems\"/></extension>");
        Set<String> active = new HashSet<>();
        List<String> calls = new ArrayList<>();
        // The context service proxy keeps the active ids in a set; getActiveContextIds returns a
        // copy, so callers cannot change that set.
        IContextService contexts = (IContextService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IContextService.class},
                (proxy, method, args) -> switch (method.getName())
                {
                    case "getActiveContextIds" -> new HashSet<>(active);
                    case "activateContext" -> {
                        active.add((String) args[0]);
                        calls.add("activate " + args[0]);
                        // Each activation is a proxy that only answers getContextId, with the id
                        // it was made for; deactivateContext reads the id back to remove it from
                        // the set.
                        yield Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IContextActivation.class},
                                (p, m, a) -> "getContextId".equals(m.getName()) ? args[0] : null);
                    }
                    case "deactivateContext" -> {
                        String id = ((IContextActivation) args[0]).getContextId();
                        active.remove(id);
                        calls.add("deactivate " + id);
                        yield null;
                    }
                    default -> null;
                });
        ICommandService commands = (ICommandService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ICommandService.class},
                (proxy, method, args) -> {
                    // Only refreshElements is recorded, with its first argument, the command id.
                    if ("refreshElements".equals(method.getName()))
                    {
                        calls.add("refresh " + args[0]);
                    }
                    return null;
                });
        // The proxies are registered by their interface type in an Eclipse context, which the
        // locator uses for lookups.
        IEclipseContext services = EclipseContextFactory.create();
        services.set(IContextService.class, contexts);
        services.set(ICommandService.class, commands);
        ServiceLocator locator = new ServiceLocator();
        locator.setContext(services);
        // allocate skips Workbench's constructor; apart from the two fields set below, the object
        // keeps default field values.
        Workbench workbench = (Workbench) allocate(Workbench.class);
        set(Workbench.class, workbench, "serviceLocator", locator);
        set(Workbench.class, null, "instance", workbench);

        ViewContextManager manager = new ViewContextManager();
        manager.activateContext("problems", true);
        // Each state is requested twice; the expected calls show that the repeated request changes
        // nothing.
        manager.activateContext("problems", true);
        manager.activateContext("problems", false);
        manager.activateContext("problems", false);
        // Four requests give four entries: activate, refresh, deactivate, refresh, with no entries
        // for the two repeats.
        assertEquals(List.of("activate problemsContext", "refresh clearProblems", "deactivate problemsContext", "refresh clearProblems"), calls);
    }

    private static Object allocate(Class<?> type) throws Exception
    {
        // theUnsafe is the private singleton field of sun.misc.Unsafe; reading it by reflection
        // gives access to allocateInstance, which creates an object without running any
        // constructor.
        Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        return ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(type);
    }
}
