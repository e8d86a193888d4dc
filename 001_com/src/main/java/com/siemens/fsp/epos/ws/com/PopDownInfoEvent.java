package com.siemens.fsp.epos.ws.com;

/**
 * WW Emulator interface for the PopDownInfo event.
 */
public interface PopDownInfoEvent extends AttributedEvent
{
}
