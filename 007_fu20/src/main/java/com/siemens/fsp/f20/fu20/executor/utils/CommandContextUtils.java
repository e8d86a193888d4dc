/*
 * Builds command contexts for an item, one for each chosen root element. All of them share the
 * item's BDV resource manager, config templates, constraints and a single
 * CommandInformationProvider. That provider's four flags are all true only when the item is in
 * site edit mode. An optional map from root element to DirtyProvider sets each context's dirty
 * provider. The single-context overloads restrict the build to the item's own root element and
 * return the one context made.
 */
package com.siemens.fsp.f20.fu20.executor.utils;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.service.CommandInformationProvider;
import com.siemens.fsp.f20.fu20.configtemplates.ConfigTemplates;
import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.executor.contexts.CommandContextImpl;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces.DirtyProvider;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class CommandContextUtils {

  public static final CommandContext getCommandContext(final BaseItem item) {
    // The cast selects the map overload, which uses only the item's actual root element.
    return getCommandContext(item, (Map<ConfigElement, DirtyProvider>) null);
  }

  public static final Map<ConfigElement, CommandContext> getCommandContext(final BaseItem item,
          final boolean useActualRootElement) {
    return getCommandContext(item, useActualRootElement, (Map<ConfigElement, DirtyProvider>) null);
  }

  public static final Map<ConfigElement, CommandContext> getCommandContext(final BaseItem item,
          final boolean useActualRootElement,
          final Map<ConfigElement, DirtyProvider> dirtyProvider) {
    Map<ConfigElement, CommandContext> commandContext = new HashMap<>();

    // When true, only item.getRootElement() is used; otherwise a Site yields its root, a BDV
    // yields its panel and element templates, and any other item yields none, leaving the result
    // map empty.
    Collection<ConfigElement> contextsToCreateFor = useActualRootElement
            ? Collections.singleton(item.getRootElement())
            : ExecutorUtils.getAllRootElements(item);

    BDVResourceManager bdvResourceManager = item.getBDV().getResourceManager();
    ConfigTemplates configurationTemplates = item.getConfigTemplates();
    Constraints constraints = item.getConstraints();
    // The same mode check drives all four flags, so they are either all true or all false.
    boolean loggingEnabled = item.getMode().equals(ItemMode.SITE_EDIT_MODE);
    boolean derivedCustomerTextEnabled = item.getMode().equals(ItemMode.SITE_EDIT_MODE);
    boolean resolveProxies = item.getMode().equals(ItemMode.SITE_EDIT_MODE);
    boolean createNetworkConfiguration = item.getMode().equals(ItemMode.SITE_EDIT_MODE);
    // One provider instance is shared by every context built in this call.
    CommandInformationProvider commandInformationProvider = new CommandInformationProvider(
            loggingEnabled, derivedCustomerTextEnabled, resolveProxies,
            createNetworkConfiguration);
    for (ConfigElement rootElement : contextsToCreateFor) {
      ModelManager modelManager = item.getModelManager(rootElement);

      // Null is passed on when no map was given or when the map has no entry for this root
      // element.
      DirtyProvider dirtyProviderOverride = dirtyProvider != null
              ? dirtyProvider.get(rootElement)
              : null;
      CommandContextImpl rootElementContext = new CommandContextImpl(rootElement,
              bdvResourceManager, configurationTemplates, constraints, modelManager,
              commandInformationProvider);
      rootElementContext.setDirtyProvider(dirtyProviderOverride);
      // Keyed by root element, so each root has exactly one context in the result.
      commandContext.put(rootElement, rootElementContext);
    }

    return commandContext;
  }

  public static final CommandContext getCommandContext(final BaseItem item,
          final Map<ConfigElement, DirtyProvider> dirtyProvider) {
    Map<ConfigElement, CommandContext> context = getCommandContext(item, true, dirtyProvider);
    // The map built from a singleton root set has exactly one entry, and this returns its context.
    return context.values().iterator().next();
  }

}
