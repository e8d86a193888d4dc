package com.siemens.fsp.f20.fu20.assign.communication;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.P2SerialNumber;
import com.siemens.fsp.turia.communication.core.PortCommunicationManager;
import com.siemens.fsp.turia.communication.core.PortCommunicationService;
import com.siemens.fsp.turia.communication.core.Translator;
import com.siemens.fsp.turia.communication.core.eordetector.CharacterDelimitedEORDetector;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.serial.SerialCommunicator;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Access to a barcode reader on a serial port: its communication parameters (from the preferences) and the parsing
 * of a read code into a serial number.
 */
public abstract class BarcodeReaderService
{
    /** A serial number: up to 7 hexadecimal digits. */
    private static final Pattern SERIAL_NUMBER = Pattern.compile("[0-9A-Fa-f]{1,7}"); //$NON-NLS-1$

    /** Turns the bytes of one read code into a response holding them as text; nothing is ever sent. */
    private static final Translator TRANSLATOR = new Translator()
    {
        @Override
        public byte[] translateRequest(final RPCRequest request)
        {
            // A request without raw text becomes an empty byte array instead of failing on null.
            return request.getRaw() == null ? new byte[0] : request.getRaw().getBytes(StandardCharsets.US_ASCII);
        }

        @Override
        public RPCResponse translateResponse(final byte[] byteArray)
        {
            final RPCResponse response = new RPCResponse();
            // Bytes outside US-ASCII decode to replacement characters. These are neither control
            // characters nor whitespace, so parseExternalInput rejects such a code.
            response.setRaw(new String(byteArray, StandardCharsets.US_ASCII));
            return response;
        }
    };

    /**
     * @return the parameters for opening the port of the reader: the serial settings of the preferences, a code
     *         ending with a line feed, the text translator and serial operation
     */
    public static Map<String, Object> getCommunicationParameters()
    {
        final ConfigurixPreferencesPlugin preferences = ConfigurixPreferencesPlugin.getDefault();
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The defaults apply only when the preferences hold no value: 115200 baud, parity setting
        // 0, 8 data bits and 1 stop bit.
        parameters.put(SerialCommunicator.BAUD_RATE, Integer.valueOf(preferences.getInteger("BAUDRATE", 115200))); //$NON-NLS-1$
        parameters.put(SerialCommunicator.PARITY_BITS, Integer.valueOf(preferences.getInteger("PARITYBITS", 0))); //$NON-NLS-1$
        parameters.put(SerialCommunicator.DATA_BITS, Integer.valueOf(preferences.getInteger("DATABITS", 8))); //$NON-NLS-1$
        parameters.put(SerialCommunicator.STOP_BITS, Integer.valueOf(preferences.getInteger("STOPBITS", 1))); //$NON-NLS-1$
        parameters.put(SerialCommunicator.DTR, Boolean.valueOf(preferences.getBoolean("DTR", false))); //$NON-NLS-1$
        parameters.put(SerialCommunicator.RTS, Boolean.valueOf(preferences.getBoolean("RTS", false))); //$NON-NLS-1$
        parameters.put(SerialCommunicator.EOR_DETECTOR, new CharacterDelimitedEORDetector());
        parameters.put(SerialCommunicator.TRANSLATOR, TRANSLATOR);
        parameters.put(SerialCommunicator.OPERATION_MODE, PortCommunicationService.OperationMode.SERIAL);
        return parameters;
    }

    /**
     * @param portName the name of the port
     * @return <code>true</code> if the system has the port
     */
    public static boolean isPortAvailable(final String portName)
    {
        // A null name returns false without asking the port manager.
        return portName != null
            && PortCommunicationManager.getInstance().getAvailablePortInformation().containsKey(portName);
    }

    /**
     * @param rawInput the text read from the reader
     * @return the serial number of the code (7 upper case hexadecimal digits), <code>null</code> if the code is not
     *         a serial number
     */
    public static String parseExternalInput(final String rawInput)
    {
        if (rawInput == null)
        {
            return null;
        }
        // Control characters and whitespace are removed anywhere in the text, not just at the
        // ends. This includes the line feed ending the record, so "12ab 3f\r\n" becomes "12ab3f".
        final String code = rawInput.replaceAll("[\\p{Cntrl}\\s]", ""); //$NON-NLS-1$ //$NON-NLS-2$
        // An empty code after stripping is rejected, as is one of more than 7 digits, e.g.
        // "12345678".
        if (!SERIAL_NUMBER.matcher(code).matches())
        {
            return null;
        }
        // Upper-casing first means "a1f" and "A1F" give the same serial number.
        return new P2SerialNumber(code.toUpperCase()).getNumberString();
    }
}
