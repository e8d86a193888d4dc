package com.siemens.fsp.epos.ws.com;

/**
 * WW Emulator interface for the PopDown event.
 */
public interface PopDownEvent extends AttributedEvent
{
}
