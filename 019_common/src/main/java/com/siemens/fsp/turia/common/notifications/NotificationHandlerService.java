/*
 * Forwards info, error and warning notifications to one NotificationHandler contributed through
 * the Eclipse extension point named by EXTENSION_ID. The single instance is created lazily on the
 * first getInstance call. Its constructor walks every contributed configuration element,
 * instantiates each one's class attribute and keeps the last. After construction the chosen
 * handler is fixed, and each notify method passes its arguments through unchanged when a handler
 * exists.
 */
package com.siemens.fsp.turia.common.notifications;

import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/** Singleton class to handle generic notifications. */
public final class NotificationHandlerService implements NotificationHandler {

  /**
   * Holder idiom: the JVM initializes this class, and so runs the constructor, only once and on
   * first access, without explicit locking.
   */
  private static class NotificationHandlerServiceHolder {
    protected static final NotificationHandlerService INSTANCE = new NotificationHandlerService();
  }

  private static final Log LOGGER = LogFactory.getLog(CommonPlugin.getDefault(),
          NotificationHandlerService.class);

  private static final String EXTENSION_ID = "com.siemens.fsp.turia.common.notificationHandler";
  private static final String CLASS_ATTRIBUTE = "class";

  private NotificationHandler _notificationHandler = null;

  public static NotificationHandlerService getInstance() {
    return NotificationHandlerServiceHolder.INSTANCE;
  }
  
  private NotificationHandlerService() {
    try {
      final IConfigurationElement[] handler = ExtensionService.getInstance().getConfigurationElements(EXTENSION_ID);
      if (handler != null) {
        // the last contributed handler wins
        for (int i = 0; i < handler.length; i++) {
          // Each element is instantiated, not just the last; if one throws CoreException, the loop
          // ends there and the handler from the previous element, if any, is kept.
          _notificationHandler = (NotificationHandler) handler[i].createExecutableExtension(CLASS_ATTRIBUTE);
        }
      }
    } catch (final CoreException e) {
      // On failure the handler may stay null, and the notify methods below then do nothing.
      LOGGER.error(".ExceptionHandlerService: Unable to instantiate notification handler " + EXTENSION_ID
              + ": " + e);
    }

  }

  @Override
  public void notifyInfo(final String theTitle, final String theStatusText, final CLOSE_TYPE theCloseType) {
    if (_notificationHandler != null) {
      _notificationHandler.notifyInfo(theTitle, theStatusText, theCloseType);
    }
  }

  @Override
  public void notifyError(final String theTitle, final String theStatusText, final CLOSE_TYPE theCloseType) {
    if (_notificationHandler != null) {
      _notificationHandler.notifyError(theTitle, theStatusText, theCloseType);
    }
  }

  @Override
  public void notifyWarn(final String theTitle, final String theStatusText, final CLOSE_TYPE theCloseType) {
    if (_notificationHandler != null) {
      _notificationHandler.notifyWarn(theTitle, theStatusText, theCloseType);
    }
  }

}
