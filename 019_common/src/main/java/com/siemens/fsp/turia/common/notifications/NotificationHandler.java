/*
 * Reports info, error and warning notifications, each with a title and status text; CLOSE_TYPE
 * carries the requested way for the notification to close.
 */
package com.siemens.fsp.turia.common.notifications;

/**
 * Interface for generic notifications.
 * 
 */
public interface NotificationHandler {

  public enum CLOSE_TYPE {
    BY_USER_CLICK, AUTO_FADE_OUT
  }

  public void notifyInfo(final String theTitle, final String theStatusText, final CLOSE_TYPE theCloseType);

  public void notifyError(final String theTitle, final String theStatusText, final CLOSE_TYPE theCloseType);

  public void notifyWarn(final String theTitle, final String theStatusText, final CLOSE_TYPE theCloseType);

}
