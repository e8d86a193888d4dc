package com.siemens.fsp.epos.ws.com;

/**
 * Wrapper for hardware-keys or key-labels.
 */
public interface KeyEvent extends KeyEventBase
{
}
