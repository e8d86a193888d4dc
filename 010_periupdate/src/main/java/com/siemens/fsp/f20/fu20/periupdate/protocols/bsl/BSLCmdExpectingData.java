package com.siemens.fsp.f20.fu20.periupdate.protocols.bsl;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLCmdWithDataExpectsAck;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.BinaryLib;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.eclipse.core.runtime.Status;

/**
 * The class generalizes notion of the BSL command that returns the block of data on ACK.
 * 
 * 
 */
public abstract class BSLCmdExpectingData extends BSLCommand {

    private static final int INT_4 = 4;

    /**
     * The basic constructor. In fact it just initializes the object.
     * Note: Sub-classes are required to be public (!!!)
     * 
     * @param aDevice
     */
    protected BSLCmdExpectingData(PeripheralDevice aDevice) {
        super(aDevice);
    }

    /**
     * Converts {@code size} bytes of the specified array to integer starting with {@code idx}'s byte.
     * 
     * @param buffer
     *            The source buffer of bytes
     * @param idx
     *            First byte to start
     * @param size
     *            Number of bytes to convert
     * @param bigEndian
     *            True - big endian, false - little
     * @return The integer value converted from original set of bytes
     * @throws IllegalArgumentException The provided parameters are not valid
     */
    public static final int getIntFromIdx(final byte[] buffer, final int idx, final int size, final boolean bigEndian) {
        // Works on copies so the loops can advance position and count without touching the
        // parameters; a negative idx is not checked and surfaces as an array index exception.
        int startPosition = idx;
        int valSize = size;
        // Four bytes is the most an int can hold; a 4-byte value with the top bit set comes back
        // negative.
        if(valSize > INT_4) {
            throw new IllegalArgumentException(".getIntFromIdx(): The requested integer value is too big");
        }
        // The bounds check runs before any byte is read, so a short buffer fails with
        // IllegalArgumentException rather than partial data.
        if(startPosition + valSize > buffer.length) {
            throw new IllegalArgumentException(".getIntFromIdx(): not enouth data");
        }
        int res = 0;
        if(bigEndian) {
            while(valSize-- > 0) {
                res <<= 8;
                // Masking with 0xFF stops the byte's sign extension; for example, bytes 0x01 0x80
                // give 0x0180 = 384, not a negative number.
                res |= (buffer[startPosition++] & 0x00FF);
            }
        } else {
            int shift = 0;
            while(valSize-- > 0) {
                // Little endian: each later byte goes 8 bits higher, so bytes 0x01 0x80 give
                // 0x8001 = 32769.
                res |= ((buffer[startPosition++] & (0x00FF)) << shift);
                shift += 8;
            }
        }
        return res;
    }

    /**
     * Converts {@code size} bytes of the specified array to ASCII string starting with {@code idx}'s byte.
     * 
     * @param buffer
     * @param idx
     * @param size
     * @return
     */
    protected String getAsASCIIStringFromIdx(final byte[] buffer, final int idx, final int size) {
        // Subclasses catch IllegalArgumentException to detect short responses, so the length check
        // must stay ahead of the conversion.
        if(idx + size > buffer.length) {
            throw new IllegalArgumentException( //
                    ".getAsASCIIStringFromIdx(): not enouth data", null);
        }
        return BinaryLib.convertToString(buffer, idx, size, StandardCharsets.US_ASCII);
    }

    /**
     * The method is used to update internal state of the command according to the received data block from the device.
     * 
     * @param rxData
     * @throws PeriUpdateException
     *             is raised when internal processing on the received data failed
     */
    protected abstract void processResponseData(final byte[] rxData) throws PeriUpdateException;

    /*
     * (non-Javadoc)
     * 
     *
     * @see com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCommand#doUpdateResponse(com.siemens.fsp.turia.
     * communication.core.request.RPCResponse)
     */
    @Override
    protected void doUpdateResponse(final RPCResponse response) {
        // Any status other than the shared OK_STATUS instance fails the command as a general
        // error; the comparison is by identity.
        if(Status.OK_STATUS != response.getStatus()) {
            fail(PeriUpdatePlugin.getDefault(), PeriUpdateResourceKeys.KEY_ERR_BSL_GEN_ERROR);
            return;
        }
        RPCRequest request = response.getRequest();
        // Only requests built as RPCBSLCmdWithDataExpectsAck are accepted here; any other request
        // type is reported as a wrong response.
        if(request instanceof RPCBSLCmdWithDataExpectsAck) {
            Map<String, Object> responseMap = response.getResponse();
            if(responseMap != null) {
                // The data block is expected under the key "0" as a byte array; a missing map, a
                // missing key or another type is reported as wrong data.
                Object o = responseMap.get("0"); //$NON-NLS-1$
                if(o instanceof byte[]) {
                    try {
                        // finish() is reached only if parsing succeeded, so a parsing exception
                        // leaves the command failed, never finished.
                        processResponseData((byte[]) o);
                        finish();
                    } catch(PeriUpdateException e) {
                        fail(PeriUpdatePlugin.getDefault(), PeriUpdateResourceKeys.KEY_ERR_BSL_WRONG_DATA, e);
                    }
                    return;
                }
            }
            fail(PeriUpdatePlugin.getDefault(), PeriUpdateResourceKeys.KEY_ERR_BSL_WRONG_DATA);
            return;
        }
        fail(PeriUpdatePlugin.getDefault(), PeriUpdateResourceKeys.KEY_ERR_BSL_WRONG_RESPONSE);
    }
}
