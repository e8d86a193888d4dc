/*
 * An OutputStream that decodes each write as UTF-8 and logs the text as one info entry on its own
 * static logger. A single byte goes through the offset-and-length overload; array writes decode
 * the given range.
 */
package com.siemens.fsp.turia.logging.log.impl;

import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.logging.plugin.LoggingPlugin;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class Log4JRedirector
    extends OutputStream
{
    private static final int BYTE_BUFFER_SIZE = 32;
    
    private static final Log logger = LogFactory.getLog(LoggingPlugin.getDefault(), Log4JRedirector.class);
    
    private static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");
    
    @Override
    public void write(int b) throws IOException
    {
        // After the one put, position is 1, so exactly one byte from offset 0 is decoded.
        ByteBuffer byteBuffer = ByteBuffer.allocate(Log4JRedirector.BYTE_BUFFER_SIZE);
        // only the low-order byte is written, as specified by OutputStream
        byteBuffer.put((byte) b);
        this.write(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.position());
    }
    
    @Override
    public void write(byte[] b) throws IOException
    {
        String message = new String(b, Log4JRedirector.DEFAULT_CHARSET);
        this.redirect(message);
    }
    
    @Override
    public void write(byte[] b, int off, int len) throws IOException
    {
        String message = new String(b, off, len, Log4JRedirector.DEFAULT_CHARSET);
        this.redirect(message);
    }
    
    private void redirect(String message)
    {
        // When info is disabled, the text is dropped and nothing is kept.
        if (Log4JRedirector.logger.isInfoEnabled())
        {
            Log4JRedirector.logger.info(message);
        }
    }
}
