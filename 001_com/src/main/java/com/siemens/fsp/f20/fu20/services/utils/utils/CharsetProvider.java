package com.siemens.fsp.f20.fu20.services.utils.utils;

import java.nio.charset.Charset;

/**
 * Holds a character set, e.g. as an entry of a selection list.
 */
public interface CharsetProvider
{
    /**
     * @return the character set, <code>null</code> for the automatic detection
     */
    Charset getCharset();
}
