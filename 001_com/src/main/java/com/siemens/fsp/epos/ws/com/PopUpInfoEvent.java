package com.siemens.fsp.epos.ws.com;

/**
 * WW Emulator interface for the PopUpInfo event.
 */
public interface PopUpInfoEvent extends AttributedEvent
{
}
