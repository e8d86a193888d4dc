/*
 * Plugin whose constructor records itself in a static field, so getDefault() returns the most
 * recently built instance, and which lazily creates one shared default SiteSession.
 */
package com.siemens.fsp.f20.fu20.communicator.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;
import com.siemens.fsp.f20.fu20.communicator.impl.session.SiteSessionImpl;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;

public class CommunicatorPlugin extends ToolBasePlugin {

   private static CommunicatorPlugin _plugin;

   public CommunicatorPlugin() {
      // Until a plugin is constructed, getDefault() returns null, so code that calls it, such as
      // the resource key constants, must not run earlier.
      init(this);
   }

   private boolean _simMode = false;

   private static void init(CommunicatorPlugin plugin) {
      _plugin = plugin;

   }

   public static CommunicatorPlugin getDefault() {
      return _plugin;
   }

   /*
    * Holder for the lazily created default site session
    */
   private static class DefaultSiteSession {
      /**
       * Built when the holder class is first initialized, on the first getDefaultSiteSession call;
       * JVM class initialization makes this happen once, even across threads.
       */
      private final static SiteSession _defSession = new SiteSessionImpl();
   }

   public SiteSession getDefaultSiteSession() {
      return DefaultSiteSession._defSession;
   }

   public boolean isSimMode() {
      return _simMode;
   }

   public static final int SERVICE_ID = 0x0000025D;
}
