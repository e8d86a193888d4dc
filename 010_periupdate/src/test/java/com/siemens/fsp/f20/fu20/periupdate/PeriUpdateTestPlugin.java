package com.siemens.fsp.f20.fu20.periupdate;

import com.siemens.fsp.f20.fu20.common.context.I18NContextNames;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.turia.communication.plugin.CommunicationPlugin;
import com.siemens.fsp.turia.i18n.I18NComponent;
import com.siemens.fsp.turia.i18n.extensions.deparamstrategies.PropertyReplacerDeparamStrategy;
import com.siemens.fsp.turia.i18n.extensions.keys.SimpleStringKey;
import com.siemens.fsp.turia.i18n.extensions.resolvers.BundleResolver;
import com.siemens.fsp.turia.i18n.internal.I18NRegistryImpl;
import com.siemens.fsp.turia.i18n.resourcemanagement.NullLoader;
import com.siemens.fsp.turia.i18n.resourcemanagement.ReloadableResourceManager;

import java.lang.reflect.Proxy;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Starts the plug-ins the peripheral update needs outside a framework, as their activators would: each with a
 * context whose bundle has the plug-in id as its symbolic name, and the tool's text context without texts.
 */
public final class PeriUpdateTestPlugin
{
    private PeriUpdateTestPlugin()
    {
    }

    /**
     * Synchronized and guarded by each getDefault, so test classes sharing one JVM start every
     * plug-in once. The order matters: the common plug-in and the text context come first, then
     * communication, and the peripheral update last.
     */
    public static synchronized PeriUpdatePlugin start() throws Exception
    {
        if (CommonPlugin.getDefault() == null)
        {
            new CommonPlugin();
            String name = I18NContextNames.getTopContextName();
            BundleResolver resolver = new BundleResolver(PropertyReplacerDeparamStrategy.getInstance());
            // The same resolver is passed for both resolver arguments. The NullLoader leaves the
            // top context without texts.
            I18NRegistryImpl.getInstance().registerContext(name, I18NComponent.createBundleContext(name,
                    I18NComponent.createKeyFactory(SimpleStringKey.class, SimpleStringKey.CONSTUCTOR, null), false,
                    new ReloadableResourceManager(name, NullLoader.getInstance()), resolver, resolver));
        }
        if (CommunicationPlugin.getDefault() == null)
        {
            // The context's bundle answers the communication plug-in's id as its symbolic name.
            new CommunicationPlugin().start(context("com.siemens.fsp.turia.communication"));
        }
        if (PeriUpdatePlugin.getDefault() == null)
        {
            new PeriUpdatePlugin().start(context(PeriUpdatePlugin.PLUGIN_ID));
        }
        return PeriUpdatePlugin.getDefault();
    }

    /** A bundle context of a bundle with the given symbolic name. */
    public static BundleContext context(String symbolicName)
    {
        // For example, getBundle returns the Bundle proxy. getSymbolicName returns the name, as
        // does every other String method of Bundle.
        return answer(BundleContext.class, answer(Bundle.class, symbolicName));
    }

    /** A stand-in whose methods of the value's type answer the value. */
    private static <T> T answer(Class<T> type, Object value)
    {
        // Identity hashCode and equals let the proxy serve as a map key. Only methods with an
        // object return type can be answered, because a null for a primitive return makes the call
        // throw.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) ->
        {
            if ("hashCode".equals(method.getName()))
            {
                return System.identityHashCode(proxy);
            }
            if ("equals".equals(method.getName()))
            {
                // args[0] is the object compared with.
                return proxy == args[0];
            }
            return method.getReturnType().isInstance(value) ? value : null;
        }));
    }
}
