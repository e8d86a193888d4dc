/*
 * Eclipse command handler that also returns a Site, with an enum of named parameters.
 */
package com.siemens.fsp.f20.fu20.item.site;

import org.eclipse.core.commands.IHandler;

/**
 * Handler providing access to a site.
 */
public interface SiteProvider  extends IHandler {

    Site getSite();

    enum Parameters {
        START_AUTOMATICALLY, PANEL_VALIDATOR, DIALOG_TITLE, CONFIRMATION_MESSAGE, MAX_NUMBER_STATIONS
    }
}
