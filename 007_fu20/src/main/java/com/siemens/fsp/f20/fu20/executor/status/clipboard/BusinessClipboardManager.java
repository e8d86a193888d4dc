package com.siemens.fsp.f20.fu20.executor.status.clipboard;

import com.siemens.fsp.f20.fu20.commands.interfaces.clipboard.BusinessClipboard;
import com.siemens.fsp.f20.fu20.executor.status.ExecutorStatusService;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Utility class to get a business clipboard instance related to a project.
 */
public final class BusinessClipboardManager {

   /**
    * Created lazily without synchronization, so the single-instance guarantee holds only when
    * first called from one thread.
    */
   private static BusinessClipboardManager _instance = null;

   /**
    * @return The instance of this singleton class.
    */
   public static BusinessClipboardManager getInstance() {

      if (_instance == null) {
         _instance = new BusinessClipboardManager();
      }

      return _instance;
   }

   /**
    * This map and the root element cache are kept as exact inverses; every put or remove must
    * touch both.
    */
   private Map<ConfigElement, BusinessClipboard> _clipboardCache = new HashMap<ConfigElement, BusinessClipboard>();

   private Map<BusinessClipboard, ConfigElement> _rootElementCache = new HashMap<BusinessClipboard, ConfigElement>();

   // forbid external instantiation
   private BusinessClipboardManager() {

      super();
   }

   /**
    * Removes and releases all clipboards.
    */
   public void dispose() {

      // The keys are copied because dispose(rootElement) removes from the map being iterated.
      Set<ConfigElement> keys = new HashSet<ConfigElement>(getClipboardCache().keySet());
      for (ConfigElement rootElement : keys) {
         dispose(rootElement);
      }

      keys.clear();
   }

   /**
    * Removes and releases the clipboard of a given configuration element.
    *
    * @param rootElement
    *           The configuration element.
    *
    * @see #getBusinessClipboard(ConfigElement)
    */
   public void dispose(ConfigElement rootElement) {

      // Unknown or already disposed elements are ignored.
      BusinessClipboard businessClipboard = getClipboardCache().get(rootElement);
      if (businessClipboard != null) {
         // Unregisters the status service that getBusinessClipboard registered, so the disposed
         // clipboard stops notifying it.
         businessClipboard.removeBusinessClipboardListener(ExecutorStatusService.getInstance());
         getClipboardCache().remove(rootElement);
         getRootElementCache().remove(businessClipboard);
      }
   }

   /**
    * Returns the business clipboard of a given configuration element. If no business clipboard exists for the project, it is created automatically.
    *
    * @param rootElement
    *           The configuration element used to find the related clipboard.
    * @return The business clipboard (never <code>null</code>).
    */
   public BusinessClipboard getBusinessClipboard(ConfigElement rootElement) {

      BusinessClipboard businessClipboard = getClipboardCache().get(rootElement);
      if (businessClipboard == null) {
         businessClipboard = new BusinessClipboardImpl();
         // Every clipboard created here has the status service as listener, removed again only by
         // dispose.
         businessClipboard.addBusinessClipboardListener(ExecutorStatusService.getInstance());

         getClipboardCache().put(rootElement, businessClipboard);
         getRootElementCache().put(businessClipboard, rootElement);
      }

      return businessClipboard;
   }

   /**
    * Returns the root element of this clipboard.
    *
    * @param businessClipboard
    *           The business clipboard.
    *
    * @return The corresponding configuration element as created by {@link #getBusinessClipboard(ConfigElement)} or <code>null</code>.
    */
   public ConfigElement getRootElement(BusinessClipboard businessClipboard) {

      // Returns null for clipboards not created by this manager or already disposed.
      return getRootElementCache().get(businessClipboard);
   }

   private Map<ConfigElement, BusinessClipboard> getClipboardCache() {

      return _clipboardCache;
   }

   private Map<BusinessClipboard, ConfigElement> getRootElementCache() {

      return _rootElementCache;
   }
}
