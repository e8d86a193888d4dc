/*
 * Lets long-running work poll whether it should stop, through isCanceled.
 */
package com.siemens.fsp.f20.fu20.sitemerge.executors;

public interface Cancelable {
	boolean isCanceled();
}
