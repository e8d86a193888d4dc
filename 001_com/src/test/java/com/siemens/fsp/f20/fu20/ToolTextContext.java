/*
 * Starts the common plug-in and registers, under the top context name, a bundle text context whose
 * bundle answers each key with the key's own value as text. Tests thus see keys where translated
 * texts would be. start does this at most once while a default plug-in exists.
 */
package com.siemens.fsp.f20.fu20;

import com.siemens.fsp.f20.fu20.common.context.I18NContextNames;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.i18n.I18NComponent;
import com.siemens.fsp.turia.i18n.extensions.deparamstrategies.PropertyReplacerDeparamStrategy;
import com.siemens.fsp.turia.i18n.extensions.keys.SimpleStringKey;
import com.siemens.fsp.turia.i18n.extensions.resolvers.BundleResolver;
import com.siemens.fsp.turia.i18n.internal.I18NRegistryImpl;
import com.siemens.fsp.turia.i18n.resourcemanagement.NullLoader;
import com.siemens.fsp.turia.i18n.resourcemanagement.ReloadableResourceManager;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceBundle;

/** Starts the common plug-in and the tool's text context, whose texts are their keys. */
public final class ToolTextContext
{
    public static synchronized void start() throws Exception
    {
        // A non-null default plug-in counts as setup done; because the method is synchronized, two
        // callers cannot both pass this check.
        if (CommonPlugin.getDefault() == null)
        {
            new CommonPlugin();
            final String name = I18NContextNames.getTopContextName();
            final BundleResolver resolver = new BundleResolver(PropertyReplacerDeparamStrategy.getInstance());
            resolver.setBundle(new ResourceBundle()
            {
                @Override
                public String get(final Key key)
                {
                    // Each key resolves to its own value as text, so no resource file has to
                    // exist.
                    return String.valueOf(key.getValue());
                }
            });
            // The same resolver fills both resolver parameters, and keys are built as
            // SimpleStringKey through its constructor field.
            I18NRegistryImpl.getInstance().registerContext(name, I18NComponent.createBundleContext(name,
                I18NComponent.createKeyFactory(SimpleStringKey.class, SimpleStringKey.CONSTUCTOR, null), false,
                new ReloadableResourceManager(name, NullLoader.getInstance()), resolver, resolver));
        }
    }
}
