/*
 * Interface with a single method that takes no arguments and returns nothing.
 */
package com.siemens.fsp.epos.bs;

public interface MusterService {
	
	void musterMethod();

}
