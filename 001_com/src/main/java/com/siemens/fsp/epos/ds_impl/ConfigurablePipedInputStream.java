/*
 * A PipedInputStream whose buffer size can be set. A pipeSize of zero or less keeps the buffer the
 * superclass constructor made.
 */
package com.siemens.fsp.epos.ds_impl;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

public class ConfigurablePipedInputStream extends PipedInputStream {

    
    public ConfigurablePipedInputStream(PipedOutputStream src, final int pipeSize) throws IOException {
        super(src);
        if(pipeSize > 0)
            buffer = new byte[pipeSize];
    }

    
}
