package com.siemens.fsp.epos.ws.com;

/**
 * WW Emulator interface for the PopUp event.
 */
public interface PopUpEvent extends AttributedEvent
{
}
