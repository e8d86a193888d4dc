package com.siemens.fsp.f20.fu20.periupdate.protocol.json.rpc;

import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.BinaryLib;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.PeriUpdateBusinessRequest;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.PeriUpdateRPCRequest;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.ResponseProcessor;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base JSON/RPC communication implementation for FDUZ devices.
 * 
 * @see JSONDataResponseProcessor
 */
public class SwingRPCRequest extends PeriUpdateRPCRequest {
    /**
     * All known FDUZ devices to which the communication is to be send. This is not an exhaustive list, but covers all
     * devices known to the plugin.
     */
    public enum FDUZRouteTarget {
        CPUModule(0x01), MCLink(0x13), RadioModule(0x14);

        private byte addr;

        private FDUZRouteTarget(int address) {
            // Only the low eight bits of the address are stored; the value is used as the first
            // byte of each frame.
            addr = (byte) (address & 0xFF);
        }

        public byte getAsByte() {
            return addr;
        }
    };

    /** The logger. */
    private static final Log LOGGER = LogFactory.getLog(PeriUpdatePlugin.getDefault().getBundle(),
            SwingRPCRequest.class);

    public static final long DEFAULT_SWING_TIMEOUT = 5000;

    /** The response processor. */
    private static final ResponseProcessor RESPONSE_PROCESSOR = new SwingResponseProcessor();

    /** The payload. */
    private JSONObject payload;

    /** The target route */
    private FDUZRouteTarget target;

    /**
     * Creates a new JSON RPC request.
     * 
     * @param request the request
     * @param to the FDUZ route to send the data
     * @param methodName the methodName
     * @param params the params
     */
    public SwingRPCRequest(PeriUpdateBusinessRequest request, FDUZRouteTarget to, String methodName, Object... params) {
        super(request);
        setTimeout(DEFAULT_SWING_TIMEOUT);
        target = to;
        payload = new JSONObject();
        try {
            payload.put(JSONDataResponseProcessor.METHOD_KEY, methodName);
            // A null varargs array is stored as an empty params list, so the device always gets a
            // params array.
            payload.put(JSONDataResponseProcessor.PARAMS_KEY,
                    (params == null) ? Collections.emptyList() : Arrays.asList(params));
            // The id comes from the base request, and the response processor reads it back with
            // getInt, so it has to stay an integer.
            payload.put(JSONDataResponseProcessor.ID_KEY, getID());

        } catch (JSONException e) {
            // This will never happen...
            payload = null;
            Assert.isTrue(false, new StringBuilder("SwingRPCRequest: failed to create JSON request: ") //$NON-NLS-1$
                    .append(e.getMessage()).toString());
        }
    }

    @Override
    public byte[] toByteArray() {
        JSONObject obj = toJSONObject();
        byte[] data = obj.toString().getBytes(Charsets.STANDARD_UTF_8_CHARSET);
        // Frame layout: route byte, JSON text, a 0x10 separator, two hex CRC characters, then the
        // end sequence. For a 20-byte JSON text this gives 1 + 20 + 1 + 2 + 1 = 25 bytes.
        byte[] res = new byte[1 + data.length + 1 + 2 + JSONDataResponseProcessor.END_SEQUENCE.length];
        res[0] = getFDUZRoute().getAsByte();
        // The CRC starts from seed 0 and covers only the JSON bytes, not the route byte or the
        // separator.
        CRC8 crc = new CRC8();
        int i = 1;
        for (int j = 0; j < data.length; j++) {
            final byte d = data[j];
            res[i++] = d;
            crc.add(d);
        }

        res[i++] = 0x10;
        // The returned offset points just past the two hex digits, which is where the end sequence
        // starts.
        i = crc.insertAsHexDigitsInto(res, i);
        for (int j = 0; j < JSONDataResponseProcessor.END_SEQUENCE.length; j++) {
            res[i++] = JSONDataResponseProcessor.END_SEQUENCE[j];
        }
        LOGGER.debug(new StringBuilder(".toByteArray(): Sent: ") //$NON-NLS-1$
                .append(BinaryLib.convertToString(res, Charsets.STANDARD_UTF_8_CHARSET)).toString());
        return res;
    }

    @Override
    public ResponseProcessor getResponseProcessor() {
        return RESPONSE_PROCESSOR;
    }

    /**
     * Gets the parameters as a map.
     * 
     * @return the parameters
     */
    public Map<String, Object> getParameters() {
        Assert.isNotNull(payload, "getParameters(): Swing RPC Request is not initialized"); //$NON-NLS-1$
        try {
            // The map is rebuilt from the payload on every call, so changes to it do not reach the
            // request.
            return JSONDataResponseProcessor.processJSONObject(payload);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Returns JSON representation of current request
     * 
     * @return JSON Object
     */
    protected JSONObject toJSONObject() {
        Assert.isNotNull(payload, "toJSONObject(): Swing RPC Request is not initialized"); //$NON-NLS-1$
        return payload;
    }

    /**
     * @return the FDUZ route of the request.
     */
    protected FDUZRouteTarget getFDUZRoute() {
        return target;
    }

    @Override
    public String getMethodName() {
        try {
            // The payload can be null after a failed construction, in which case this throws
            // NullPointerException instead of IllegalStateException.
            return payload.getString(JSONDataResponseProcessor.METHOD_KEY);
        } catch (JSONException e) {
            // this should never happen
            throw new IllegalStateException("Could not read the method name form a JSON object", e); //$NON-NLS-1$
        }
    }
}
