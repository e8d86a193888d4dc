package com.siemens.fsp.quickstep.sl_impl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the identifiers of a Windows machine from the operating system: the
 * serial number of the system volume, the Windows product id and the BIOS
 * version. An identifier that cannot be read is returned empty.
 */
class HardwareIdentifier {

    private static final String WINDOWS_KEY = "HKLM\\SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion";

    private static final String BIOS_KEY = "HKLM\\HARDWARE\\DESCRIPTION\\System\\BIOS";

    /** A volume serial number as "vol" prints it, e.g. 1A2B-3C4D. */
    private static final Pattern VOLUME_SERIAL = Pattern.compile("[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}");

    private final Logger myLogger;

    /**
     * Constructor.
     *
     * @param aLogger where failures are logged
     */
    HardwareIdentifier(Logger aLogger) {
        myLogger = aLogger;
    }

    /**
     * @return the serial number of the system volume, e.g. "1A2B-3C4D"
     */
    String getGenericVolume() {
        // Falls back to "C:" when SystemDrive is not set.
        final String theDrive = System.getenv("SystemDrive");
        final Matcher theMatcher = VOLUME_SERIAL.matcher(
                run(new String[] {"cmd", "/c", "vol", theDrive == null ? "C:" : theDrive}));
        // Takes the first serial in the output and upper-cases it, so "1a2b-3c4d" becomes
        // "1A2B-3C4D". It is empty when vol failed or printed no serial.
        return theMatcher.find() ? theMatcher.group().toUpperCase() : "";
    }

    /**
     * @return the product id of the Windows installation
     */
    String getWindowsProductID() {
        return readRegistry(WINDOWS_KEY, "ProductId");
    }

    /**
     * @return the version of the BIOS
     */
    String getBIOS() {
        return readRegistry(BIOS_KEY, "BIOSVersion");
    }

    /**
     * @return volume serial number, product id and BIOS version in one id
     */
    String getWinDiskProductIDBios() {
        // Joined without separators. An unreadable part is empty, which shortens the id instead of
        // failing.
        return getGenericVolume() + getWindowsProductID() + getBIOS();
    }

    /**
     * Reads a string value of the registry.
     *
     * @param aKey the key
     * @param aValueName the name of the value
     * @return the value, or empty if it cannot be read
     */
    private String readRegistry(String aKey, String aValueName) {
        // Splits on CRLF or LF.
        final String[] theLines = run(new String[] {"reg", "query", aKey, "/v", aValueName}).split("\r?\n");
        for (int i = 0; i < theLines.length; i++) {
            // e.g. "    ProductId    REG_SZ    00330-80000-00000-AA123"
            final String theLine = theLines[i].trim();
            final int theType = theLine.indexOf("REG_");
            // "theType > 0" requires the value name before the type, compared ignoring case. For
            // the example line, the data is everything after the first space following "REG_SZ",
            // trimmed.
            if (theType > 0 && theLine.substring(0, theType).trim().equalsIgnoreCase(aValueName)) {
                final int theValue = theLine.indexOf(' ', theType);
                // A value with a type but no data yields "".
                return theValue < 0 ? "" : theLine.substring(theValue).trim();
            }
        }
        myLogger.logp(Level.WARN, getClass().getName(), "readRegistry",
                "value " + aValueName + " of " + aKey + " not found");
        return "";
    }

    /**
     * Runs a command and returns what it printed.
     *
     * @param aCommand the command and its arguments
     * @return the output, or empty if the command failed
     */
    private String run(String[] aCommand) {
        try {
            // Merging stderr into stdout means one stream is drained to its end, so the child
            // cannot block on a full error pipe. Error text is then parsed like normal output.
            final Process theProcess = new ProcessBuilder(aCommand).redirectErrorStream(true).start();
            final ByteArrayOutputStream theOutput = new ByteArrayOutputStream();
            final InputStream theInput = theProcess.getInputStream();
            final byte[] theBuffer = new byte[1024];
            for (int n; (n = theInput.read(theBuffer)) > 0;) {
                theOutput.write(theBuffer, 0, n);
            }
            theInput.close();
            // Waits only after all output has been read. The exit code is not checked.
            theProcess.waitFor();
            return theOutput.toString();
        } catch (IOException anException) {
            myLogger.logp(Level.WARN, getClass().getName(), "run", "cannot run " + aCommand[0], anException);
        } catch (InterruptedException anException) {
            // Restores the interrupt flag for the caller and returns "".
            Thread.currentThread().interrupt();
        }
        return "";
    }
}
