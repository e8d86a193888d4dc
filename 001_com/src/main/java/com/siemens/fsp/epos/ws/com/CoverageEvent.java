/*
 * Declares a marker subtype of WsEvent that adds no members.
 */
package com.siemens.fsp.epos.ws.com;

public interface CoverageEvent extends WsEvent
{
}
