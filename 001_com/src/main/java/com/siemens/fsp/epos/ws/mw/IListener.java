package com.siemens.fsp.epos.ws.mw;

/**
 * Interface that all listener have to implement.
 */
public interface IListener {

}
