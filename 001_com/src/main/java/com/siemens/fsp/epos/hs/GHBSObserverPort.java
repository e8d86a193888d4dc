/*
 * Observer port that hands out collected browse-service changes and carries a settable name.
 */
package com.siemens.fsp.epos.hs;

/**
 * GHBSObserverPort
 */

public interface GHBSObserverPort {

    GHBSChange[] getChanges();

    void setName(String name);

    String getName();
}
