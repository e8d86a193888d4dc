package com.siemens.fsp.epos.ws.com;

/**
 * Defines the executor method of an event.<br>
 * An executor takes no parameters and returns {@code void}.
 */

public interface EventExecutor {

    /**
     * An executor must do its work with no input and no result, so whatever it needs has to be
     * captured when it is created.
     */
    public void execute();
}
