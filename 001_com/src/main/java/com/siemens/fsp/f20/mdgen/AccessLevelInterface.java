/*
 * Contract, extending BaseInterface, for reading a user access level and for reading, adding to
 * and removing from an array of ConditionalAccessLevelElem entries. The add and remove methods
 * return an int and declare NotInConfigurationModeException besides ClassCastException and
 * IllegalArgumentException.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.tl.AccessLevel;

public interface AccessLevelInterface extends
                          BaseInterface
{
    public AccessLevel getUserLevel();

    public ConditionalAccessLevelElem[] getConditionalAccessLevel();

    public int addToConditionalAccessLevel(ConditionalAccessLevelElem toAdd)
    throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException;

    public int removeFromConditionalAccessLevel(ConditionalAccessLevelElem toRemove)
    throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException;

    /**
     * Adds no commands of its own; it only extends the DsElement command set.
     */
    public interface Commands extends DsElement.Commands
    {
    }

}

/**
 * vim settings
 * :set tabstop=4
 * :set shiftwidth=4
 * :set ai
 * :set si
 */
