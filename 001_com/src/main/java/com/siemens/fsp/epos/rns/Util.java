/*
 * Formats bytes for debug output as a string of two-digit uppercase hex values, each preceded by a
 * space.
 */
package com.siemens.fsp.epos.rns;

/**
 * Utility class for debugging purpose.
 */
public class Util
{
    public static String getHexDump(byte[] data)
    {
        StringBuffer dataDump = new StringBuffer();

        for (int index = 0; index < data.length; index++)
        {
            // A negative byte is sign-extended, so -1 gives FFFFFFFF; keeping the last two
            // characters yields FF, and a one-digit value like 10 ("A") is padded to 0A.
            String s = Integer.toHexString(data[index]).toUpperCase();
            dataDump.append(" "
                    + ((s.length() > 1) ? s.substring(s.length() - 2, s.length()) : "0" + s));
        }

        return dataDump.toString();
    }
}
