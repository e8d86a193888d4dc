/*
 * Widget type that adds no members of its own.
 */
package com.siemens.fsp.epos.ws.mw;

public interface IHotSpot extends IWidget {
}
