package com.siemens.fsp.f20.fu20.services.utils.utils;

import com.siemens.fsp.epos.il.CodePageEnum;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.constants.PropertyName;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.quickstep.types.Enum;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.charset.Charset;

/**
 * Character set helpers: the code page of a site and the byte order mark of UTF-8 files.
 */
public final class CharsetUtils
{
    private static final byte[] UTF8_BOM = {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF};

    private static final String LOCALISATION = "localisation"; //$NON-NLS-1$

    private CharsetUtils()
    {
        // static helpers only
    }

    /**
     * @param root the site element (of a site or of the panel templates)
     * @return the character set of the code page its localisation configures, <code>null</code> if there is none or
     *         the Java runtime does not support it
     */
    public static Charset getCharset(final ConfigElement root)
    {
        // Each step may find nothing; a missing root, global configuration, localisation or code
        // page all end in null.
        final ConfigElement globalConfig = root == null ? null : SiteElementUtils.getGlobalConfigElement(root);
        final Object localisation = globalConfig == null ? null : globalConfig.get(LOCALISATION);
        final Object codePage =
            localisation instanceof ConfigElement ? ((ConfigElement) localisation).get(PropertyName.CODE_PAGE) : null;
        if (codePage == null)
        {
            return null;
        }
        String charsetName;
        try
        {
            // A code page known to CodePageEnum is mapped to its Java charset name. An unknown one
            // is tried as a charset name as it stands.
            charsetName = ((CodePageEnum) Enum.valueOf(CodePageEnum.class, codePage.toString())).toCharsetName();
        }
        catch (final IllegalArgumentException exception)
        {
            charsetName = codePage.toString();
        }
        // isSupported guards forName, which throws for an unsupported charset.
        return Charset.isSupported(charsetName) ? Charset.forName(charsetName) : null;
    }

    /**
     * @param inputStream a stream
     * @return the stream without a leading UTF-8 byte order mark
     * @throws IOException if the stream cannot be read
     */
    public static InputStream skipUTF8BOM(final InputStream inputStream) throws IOException
    {
        // The pushback buffer must hold the whole mark so every byte read can be put back.
        final PushbackInputStream result = new PushbackInputStream(inputStream, UTF8_BOM.length);
        final byte[] start = new byte[UTF8_BOM.length];
        int length = 0;
        int read = 0;
        // Loops because read may return fewer bytes than asked; it stops at the end of the stream.
        while (length < start.length && (read = result.read(start, length, start.length - length)) > 0)
        {
            length += read;
        }
        // Only a complete mark is consumed. A shorter stream or other leading bytes are pushed
        // back, so a two-byte file reads unchanged.
        if (length < UTF8_BOM.length || start[0] != UTF8_BOM[0] || start[1] != UTF8_BOM[1] || start[2] != UTF8_BOM[2])
        {
            result.unread(start, 0, length);
        }
        return result;
    }
}
