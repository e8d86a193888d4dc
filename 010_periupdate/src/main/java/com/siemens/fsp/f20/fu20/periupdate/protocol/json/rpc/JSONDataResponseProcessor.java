package com.siemens.fsp.f20.fu20.periupdate.protocol.json.rpc;

import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.BinaryLib;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.ResponseProcessor;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base implementation for processing responses received from FDUZ devices. Derivation of FDUZ devices should at least
 * provide an implementation for <code>getMatchingException(String)</code> method, which should return matching exception
 * for the response to be translated.
 * <p>
 * <code>getJSONObjectID(JSONObject)</code> should be overridden if the device does not use id value as the Integer.
 * </p>
 */
class JSONDataResponseProcessor implements ResponseProcessor {
    /** The logger. */
    private static Log logger = LogFactory.getLog(PeriUpdatePlugin.getDefault(), JSONDataResponseProcessor.class);

    /** Sequence to mark the end of the response */
    static final byte[] END_SEQUENCE = "\n".getBytes(Charsets.STANDARD_UTF_8_CHARSET); //$NON-NLS-1$

    /** Opening curly brace of a JSON object */
    private static final char CB_OPEN = '{';

    /** Closing curly brace of a JSON object */
    private static final char CB_CLOSE = '}';

    /** key for id in the response */
    protected static final String ID_KEY = "id"; //$NON-NLS-1$

    /** key for error message in the response by an unknown error */
    private static final String ERROR_KEY = "error"; //$NON-NLS-1$

    /** key for the methodname, if the response contains one */
    protected static final String METHOD_KEY = "method"; //$NON-NLS-1$

    /** key for parameters, if the response contains one */
    protected static final String PARAMS_KEY = "params"; //$NON-NLS-1$

    /** key for expected result */
    protected static final String RESULT_KEY = "result"; //$NON-NLS-1$

    /**
     * Collection of method names, which should be recognized as response to the boot command and ignored.
     */
    protected static final Collection<String> DUMMY_METHODS = Collections.unmodifiableCollection(Arrays
            .asList(new String[] { "boot" })); //$NON-NLS-1$

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.periupdate.protocols.common.ResponseProcessor#isResponseReady(byte[], int)
     */
    @Override
    public boolean isResponseReady(byte[] data, int length) {
        // A response counts as complete only when its last bytes equal END_SEQUENCE, which is a
        // single newline.
        if (length < END_SEQUENCE.length) {
            return false;
        }
        int i = 0;
        for (int l = length - END_SEQUENCE.length; l < length; i++, l++) {
            if (data[l] != END_SEQUENCE[i]) {
                return false;
            }
        }
        return true;
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.periupdate.protocols.common.ResponseProcessor#translateResponse(byte[])
     */
    @Override
    public RPCResponse translateResponse(byte[] response) {
        int i = 0;
        // Skip all zeros
        while (response[i] == 0) {
            i++;
        }
        String s = BinaryLib.convertToString(response, i, response.length - i, Charsets.STANDARD_UTF_8_CHARSET);

        // remove any garbage from the received string to extract only what is between
        // '{' and '}' inclusive
        int start = s.indexOf(CB_OPEN);
        // Text from the first '{' to the last '}' is kept, so bytes around the object, such as the
        // route byte or the CRC suffix, are dropped.
        int end = s.lastIndexOf(CB_CLOSE);
        if (start < 0 || end <= start) {
            logger.error(String.format(".translateResponse(): Non-JSON response: '%s'", s)); //$NON-NLS-1$
            return null;
        }

        s = s.substring(start, end + 1);

        if (logger.isDebugEnabled()) {
            logger.debug(String.format(".translateResponse(): Received: '%s'", s)); //$NON-NLS-1$
        }

        RPCResponse rpcResponse = new RPCResponse();
        rpcResponse.setRaw(s);

        IStatus status = null;
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.has(METHOD_KEY)) {
                String responceMethod = jsonObject.getString(METHOD_KEY);
                // Replies for methods in DUMMY_METHODS, such as boot messages, yield null, just as
                // non-JSON input does.
                if (DUMMY_METHODS.contains(jsonObject.getString(METHOD_KEY))) {
                    if (logger.isDebugEnabled()) {
                        logger.debug(String.format(".translateResponse(): Ignoring dummy response: '%s'", responceMethod)); //$NON-NLS-1$
                    }
                    // ignore this response
                    return null;
                }
                rpcResponse.setMethod(responceMethod);
            }
            rpcResponse.setID(getJSONObjectID(jsonObject));
            // A notification carries its data under params instead of result, so params is used
            // when result is absent.
            Object res = jsonObject.opt(RESULT_KEY);
            if (res == null) {
                res = jsonObject.opt(PARAMS_KEY);
            }
            if (jsonObject.has(ERROR_KEY)) {
                // An error value that is not an array falls through and is handled as a normal
                // reply with an OK status.
                JSONArray err = jsonObject.optJSONArray(ERROR_KEY);
                if (err != null) {
                    TuriaCommException wrappedException = null;

                    List<Object> l = processJSONArray(err);
                    rpcResponse.setResponseList(l);
                    wrappedException = generateException(l);
                    if (res instanceof JSONObject) {
                        rpcResponse.setResponseMap(processJSONObject((JSONObject) res));
                    }
                    // The error list, and any result object, stay on the response, while the
                    // status carries the best matching exception.
                    rpcResponse.setStatus(new Status(IStatus.ERROR, PeriUpdatePlugin.getDefault().getBundle()
                            .getSymbolicName(), wrappedException.getMessage(), wrappedException));
                    return rpcResponse;
                }
            }
            status = Status.OK_STATUS;
            setResponse(rpcResponse, res);
        } catch (JSONException e) {
            logger.error(String.format(".translateResponse(): Failed to parse JSON response: '%s' reason: %s", s, //$NON-NLS-1$
                    e.getMessage()));
            String errorText = PeriUpdatePlugin.getDefault()
                    .createLocalizableText(PeriUpdateResourceKeys.KEY_ERR_JSON_PARSE_ERROR).toDefaultLanguage();
            // Malformed JSON, or a missing or non-integer id, gives an ERROR status instead of an
            // exception, so callers always see a response.
            status = new Status(IStatus.ERROR, PeriUpdatePlugin.getDefault().getBundle().getSymbolicName(), errorText,
                    new TuriaCommException(e));
        }
        rpcResponse.setStatus(status);
        return rpcResponse;

    }

    /**
     * Extracts response(s) from <code>res</code> object and stores it into <code>rpcResponce</code>
     * 
     * @param rpcResponse the response to be populated
     * @param res the object to be read
     * @throws JSONException translating failed
     */
    private void setResponse(RPCResponse rpcResponse, Object res) throws JSONException {
        if (res == null) {
            return;
        }
        if (res instanceof JSONObject) {
            rpcResponse.setResponseMap(processJSONObject((JSONObject) res));
        } else if (res instanceof JSONArray) {
            rpcResponse.setResponseList(processJSONArray((JSONArray) res));
        } else if (JSONObject.NULL.equals(res)) {
            // A JSON null result becomes an empty list, so callers can tell it apart from a
            // missing result, which sets nothing.
            rpcResponse.setResponseList(Collections.emptyList());
        } else {
            rpcResponse.setResponseList(Collections.singletonList(res));
        }
    }

    /**
     * @param o JSONObject to be processed into ID
     * @return the Integer representation of the id
     * @throws JSONException translation failed
     */
    protected int getJSONObjectID(JSONObject o) throws JSONException {
        return o.getInt(ID_KEY);
    }

    /**
     * Converts given JSONObject into Map. All values from the object's key will be populated depth first.
     * 
     * @param o JSONObject to be processed
     * @return the processed Map
     * @throws JSONException translation failed
     */
    protected static Map<String, Object> processJSONObject(JSONObject o) throws JSONException {
        Map<String, Object> result = new HashMap<>();
        // An empty object has no keys and yields an empty map.
        for (String n : o.keySet()) {
            Object v = o.get(n);
            if (v instanceof JSONObject) {
                result.put(n, processJSONObject((JSONObject) v));
            } else if (v instanceof JSONArray) {
                result.put(n, processJSONArray((JSONArray) v));
            } else {
                result.put(n, v);
            }
        }
        return result;
    }

    /**
     * Converts given JSONArray into List.
     * 
     * @param ar JSONArray to be processed
     * @return the processed List
     * @throws JSONException translation failed
     */
    protected static List<Object> processJSONArray(JSONArray ar) throws JSONException {
        List<Object> result = new ArrayList<>(ar.length());
        for (int i = 0; i < ar.length(); i++) {
            Object v = ar.get(i);
            if (v instanceof JSONObject) {
                result.add(processJSONObject((JSONObject) v));
            } else if (v instanceof JSONArray) {
                result.add(processJSONArray((JSONArray) v));
            } else {
                result.add(v);
            }
        }
        return result;
    }

    /**
     * Depending on the error, matching exception should be returned
     * 
     * @param error string representation of the error
     * @return matching exception
     */
    protected TuriaCommException getMatchingException(String error) {
        return new TuriaCommException(PeriUpdatePlugin.getDefault().createLocalizableText(
                PeriUpdateResourceKeys.KEY_ERR_JSON_TRANSLATOR_ERROR));
    }

    /**
     * Iterates over error stack trying to locate exception fitting best its contents
     * 
     * @param errorStack the error stack received
     * @return the exception to indicate the error
     */
    private TuriaCommException generateException(List<Object> errorStack) {
        for (Object o : errorStack) {
            // Only scalar error entries are matched; nested maps, lists and nulls are skipped.
            if (o == null || JSONObject.NULL.equals(o) || o instanceof Map || o instanceof List) {
                // only plain values are matched against known errors
                continue;
            }
            TuriaCommException result = getMatchingException(o.toString());
            // The first entry that yields an exception wins; subclasses may return null to mean
            // that an entry is unknown.
            if (result != null) {
                return result;
            }
        }
        return new TuriaCommException(PeriUpdatePlugin.getDefault().createLocalizableText(
                PeriUpdateResourceKeys.KEY_ERR_JSON_TRANSLATOR_ERROR));
    }
}
