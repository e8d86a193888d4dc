/*
 * Builds a menu section with one connect entry per saved favorite, and rebuilds it on every call
 * to getContributionItems. The favorites string is read from the user crypto store under the key
 * VISUALIZER_FAVORITES and deserialized into a map from name to parameters. Each favorite becomes
 * a command-line connect action that carries its parameters and is labelled with its name. All
 * entries share one enabled state, which is false while any active workbench context is one of
 * three connection-state context ids.
 */
package com.siemens.fsp.f20.fu20.visualizer.ui.actions;

import com.siemens.fsp.f20.fu20.visualizer.VisualizerConnectionParameters;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIPlugin;
import com.siemens.fsp.f20.fu20.visualizer.ui.preferences.VisualizerPreferencesUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreFactory;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;
import org.eclipse.ui.contexts.IContextService;

/**
* Action to contribute a action based on favorites.
*/
public class ConnectToFavoriteAction extends CompoundContributionItem {

   /**
    * Used only to record a failed read of the favorites from the crypto store.
    */
   private static final Log LOGGER = LogFactory.getLog(VisualizerUIPlugin.getDefault(), ConnectToFavoriteAction.class);

   /**
    * Constructor.
    */
   public ConnectToFavoriteAction() {
      this(null);
   }

   /**
    * Constructor.
    * @param anId id
    */
   public ConnectToFavoriteAction(final String anId) {
      super(anId);
   }

   @Override
   protected IContributionItem[] getContributionItems() {
      final List<IContributionItem> contributions = new ArrayList<IContributionItem>();

      // Stays null when the store read throws, so a failed read is logged and yields an empty menu
      // instead of an exception.
      String value = null;
      try {
         value = CryptoStoreFactory.getUserCryptoStore().get("VISUALIZER_FAVORITES");
      } catch (CryptoServiceException cse) {
         LOGGER.error(".getContributionItems: ", cse);
      }

      if (value != null) {
         final Map<String, VisualizerConnectionParameters> favorites = VisualizerPreferencesUtils.deserializeFavorites(value);

         if (!favorites.isEmpty()) {
            // Computed once before the loop, so every entry gets the same state.
            final boolean enabled = isActionEnabled();
            final List<String> names = new ArrayList<String>(favorites.keySet());
            // Natural String order is case-sensitive: for example Lab, bench and Bench come out as
            // Bench, Lab, bench.
            Collections.sort(names);

            for (int index = 0; index < names.size(); index++) {
               final ConnectByCommandlineAction action =
                  (ConnectByCommandlineAction) VisualizerActionFactory.CONNECT_CMDLINE.create();
               action.setConnectionParameters(favorites.get(names.get(index)));
               // Replaces the text the factory set, so the menu label is the favorite's name.
               action.setText(names.get(index));
               action.setEnabled(enabled);

               contributions.add(new ActionContributionItem(action));
            }
         }
      }

      return contributions.toArray(new IContributionItem[0]);
   }

   /**
    * Returns true unless a disabling context is active; non-String ids are skipped and the scan
    * stops at the first match.
    */
   private boolean isActionEnabled() {
      boolean result = true;

      final IContextService contextService =
         PlatformUI.getWorkbench().getService(IContextService.class);
      final Collection<?> activeContexts = contextService.getActiveContextIds();

      for (Object contextObj : activeContexts) {
         if (!(contextObj instanceof String)) {
            continue;
         }

         final String context = (String) contextObj;

         if (isDisablingContext(context)) {
            result = false;
            break;
         }

      }
      return result;
   }

   private static boolean isDisablingContext(final String context) {
      boolean result = false;

      if ("isvisualizerconnected".equals(context) ||
          "isvisualizerconnecting".equals(context) ||
          "isvisualizerdisconnecting".equals(context)) {
         result = true;
      }

      return result;
   }


}
