/*
 * Extends the base command with a risky flag that stays false until setRisky is called.
 */
package com.siemens.fsp.sphinx.devicemodel.base;

import com.siemens.fsp.turia.devicemodel.base.devicedata.Command;

/**
 * Command. 
 * 
 */
public class SphinxCommand extends Command {
    protected boolean _risky;

    public SphinxCommand() {
    }

    /**
     * Leaves _risky false; callers set it afterwards.
     */
    public SphinxCommand(Command command) {
        super(command);
    }

    public boolean isRisky() {
        return _risky;
    }

    public void setRisky(boolean risky) {
        _risky = risky;
    }
}
