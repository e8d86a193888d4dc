package com.siemens.fsp.epos.ws.com;

/**
 * Wrapper for hardware-key events. Every physical key-code is a hardware-key.
 */
public interface HwEvent extends KeyEventBase
{
}
