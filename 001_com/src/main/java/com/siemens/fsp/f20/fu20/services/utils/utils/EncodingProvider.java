package com.siemens.fsp.f20.fu20.services.utils.utils;

import java.nio.charset.Charset;

/**
 * Tells the encoding of a file chosen by the user.
 */
public interface EncodingProvider
{
    /**
     * @return the encoding of the file, <code>null</code> to detect it
     */
    Charset getFileEncoding();
}
