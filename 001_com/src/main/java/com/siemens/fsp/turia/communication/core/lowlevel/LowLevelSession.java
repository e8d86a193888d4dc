package com.siemens.fsp.turia.communication.core.lowlevel;

/**
 * This interface is marker interface for a low level session.
 *
 */
public interface LowLevelSession {
}
