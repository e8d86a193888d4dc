/*
 * UI parts implement this to receive the ActionController they send user actions to.
 */
package com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common;

public interface ActionUI {

    void bindController(final ActionController actionController);
}
