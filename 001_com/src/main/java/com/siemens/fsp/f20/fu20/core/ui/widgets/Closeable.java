package com.siemens.fsp.f20.fu20.core.ui.widgets;

/**
 *
 * Closeable interface to dispose resources when user interface is closed / disposed .
 */
public interface Closeable {

    /**
     * Closes/disposes all used utilities when widget is disposed.
     */
    void close();
}
