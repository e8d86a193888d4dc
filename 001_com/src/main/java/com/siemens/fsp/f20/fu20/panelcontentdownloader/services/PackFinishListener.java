package com.siemens.fsp.f20.fu20.panelcontentdownloader.services;

/**
 * The main listener which is the notification of closing the services in the server pack.
 */
public interface PackFinishListener
{
    /**
     * Called once the last service of a pack has finished, on that service's thread.
     */
    void packFinished();
}
