/*
 * Pairs one global history browse service with the kind of change it underwent.
 */
package com.siemens.fsp.epos.hs;

/**
 * GHBSChange
 */

public interface GHBSChange {
	
    GlobalHistoryBrowseService getGHBS();

    GHBSChangeMode getChangeMode();
}
