/*
 * Turns RPC requests into JSON text and UTF-8 bytes, and parses JSON responses back into
 * RPCResponse objects. A request becomes an object with method, id and params keys, and params is
 * always sent as an array. A response is first cut down to its outermost braces by
 * convertToJSONString, then parsed by translateResponseString. That method reads the id and any
 * error entry, passes errors through handleError and the overridable getErrorHandler hook, and
 * stores result data through processResponseData. It sets an IStatus on the response before
 * returning, and also before throwing when the envelope, the id or an error handler fails. All
 * instances share the static json2java converter.
 */
package com.siemens.fsp.phoenix.communication.translators;

import com.siemens.fsp.phoenix.communication.plugin.CommunicationPlugin;
import com.siemens.fsp.phoenix.communication.plugin.PhoenixCommunicationResourceKeys;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.communication.core.Translator;
import com.siemens.fsp.turia.communication.core.request.CommunicationArtifact;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is a translator implementations which allows to marshall and unmarshall data in the JSON format.
 * 
 */
public class JSONTranslator implements Translator {

    /**
     * An handler which handles a specific error information of a JSON response.
     *
     */
    public static interface ErrorHandler {
        /**
         * A handler returns the exception that describes the error, or null so that the next error
         * name in the list is tried. If it throws instead, the response gets an ERROR status and
         * translation stops with that exception.
         */
        TuriaCommException handleExceptionForError(CommunicationArtifact response) throws TuriaCommException;
    }

    private static final Log                      logger          =
                                                                          LogFactory.getLog(CommunicationPlugin.getDefault(),
                                                                                            JSONTranslator.class);

    /**
     * The same charset is used to encode requests and to decode responses in translateResponse and
     * convertToJSONString.
     */
    protected static final Charset                CHARSET         = Charsets.STANDARD_UTF_8_CHARSET;

    protected static final String                 ERROR_KEY       = "error";                                                                                  //$NON-NLS-1$
    protected static final String                 RESULT_KEY      = "result";                                                                                 //$NON-NLS-1$
    protected static final String                 METHOD_KEY      = "method";                                                                                 //$NON-NLS-1$
    protected static final String                 PARAMS_KEY      = "params";                                                                                 //$NON-NLS-1$
    /**
     * hasError compares the trimmed error text with this literal, so an error entry whose text
     * reads null counts as no error.
     */
    protected static final String                 NULL_VALUE      = "null";                                                                                   //$NON-NLS-1$
    protected static final String                 ID_KEY          = "id";                                                                                     //$NON-NLS-1$
    protected static final String                 SB_OPEN         = "[";                                                                                      //$NON-NLS-1$
    protected static final String                 CB_OPEN         = "{";                                                                                      //$NON-NLS-1$
    protected static final String                 CB_CLOSE        = "}";                                                                                      //$NON-NLS-1$
    /**
     * A single shared converter that turns JSON text into Java lists and maps through getList and
     * getMap.
     */
    final protected static JSONToJava             json2java       = new JSONToJava();

    /**
     * Only the first character is checked, so the caller must pass compact JSON text such as the
     * toString() of a JSONObject.
     */
    protected static boolean isMap(String result) {
        return result.startsWith(CB_OPEN);
    }

    protected static boolean isList(String result) {
        return result.startsWith(SB_OPEN);
    }

    /**
     * Marshalls a request object into a byte array, so that it can be send over the serial communication.
     */
    public byte[] translateRequest(final RPCRequest rpcReq) throws TuriaCommException {
        // The JSON string is built first so that the trace log shows the same text that is
        // encoded.
        final String request = translateRequestString(rpcReq);

        // The guard keeps the StringBuilder from being built when trace logging is off.
        if (logger.isTraceEnabled()) {
            logger.trace(new StringBuilder(".translateRequest: ").append(request).toString());
        }

        // Encodes with the same charset that responses are decoded with.
        return request.getBytes(CHARSET);
    }

    /**
     * Marshalls a request object into a JSON string.
     */
    public String translateRequestString(final RPCRequest rpcReq) throws TuriaCommException {

        final JSONObject jObj = new JSONObject();
        try {
            jObj.put(METHOD_KEY, rpcReq.getMethodName());
            jObj.put(ID_KEY, rpcReq.getID());

            // A parameter map whose first key is numeric, or an empty map, is sent as the array of
            // its values. For example, {"0":5,"1":"a"} gives "params":[5,"a"] and an empty map
            // gives "params":[]. Any other map is sent wrapped as one element, so {"name":"x"}
            // gives "params":[{"name":"x"}].
            if (isList(rpcReq.getParameters())) {
                jObj.put(PARAMS_KEY, rpcReq.getParameters().values()); // put list data
            }
            else {
                final JSONArray jArr = new JSONArray();
                // Null parameters still produce an empty params array, so params is always present
                // in the request.
                if (rpcReq.getParameters() != null) {
                    jArr.put(rpcReq.getParameters()); // put single item
                }
                jObj.put(PARAMS_KEY, jArr);
            }
        }
        catch (final JSONException e) {
            // Any JSONException from put is rethrown as the communication exception that callers
            // expect.
            throw new TuriaCommException(e);
        }
        return jObj.toString();
    }

    /**
     * Only the first key the iterator returns decides the answer. Null gives false, an empty map
     * gives true, "0" or "-1" gives true, and "a1" gives false.
     */
    private boolean isList(final Map<String, Object> parameters) {
        if (parameters == null) {
            return false;
        }
        try {
            if (parameters.isEmpty()) {
                return true;
            }
            // The parsed value is discarded, because only whether parseInt throws matters here.
            java.lang.Integer.parseInt(parameters.keySet().iterator().next());
            return true;
        }
        catch (final NumberFormatException e) {
            return false;
        }
    }

    /**
     * Possible payload by launchpad:
     * <ul>
     * <li>Except response: {"id":2,"result":["After Return"],"error":null,"typesAsString":[[[]],"s"]}</li>
     * <li>Empty exception: {"id":2,"result":["Return Error","Error Info: Error"],"error":{"name":""},"typesAsString":[["Error",
     * "s",null],{"name":"s","info":"s"}]}</li>
     * <li>Exception with info: {"id":2,"result":["Error","File causing Error"],"error":{"name":
     * "de.siemens.fsp.fsplaunchpad.StartProgrammingFailed","info":"Error"},"typesAsString":[[["Error","de.siemens.fsp.fsplaunchpad.StartProgrammingFailed",null]],{"name":"s","info":"s"}]}</li>
     * <li>Clean response: {"id":1,"result":[["Phoenix Programmer","NO VALUE FOR ATTRIBUTE","not_configured"]],"error":null,"typesAsString":[[[[]]],"s"]}
     * </ul>
     * 
     * @throws TuriaCommException
     */
    @Override
    public RPCResponse translateResponse(final byte[] response) throws TuriaCommException {
        if (logger.isTraceEnabled()) {
            logger.trace(new StringBuilder(".translateResponse: Response ").append(new String(response, CHARSET)) //$NON-NLS-1$
                    .toString());
        }
        // Null, empty or brace-less input turns into null here. translateResponseString then
        // returns a response with OK status, no id and no data.
        final String raw = convertToJSONString(response);
        return translateResponseString(raw);
    }

    /**
     * Possible payload by launchpad:
     * <ul>
     * <li>Except response: {"id":2,"result":["After Return"],"error":null,"typesAsString":[[[]],"s"]}</li>
     * <li>Empty exception: {"id":2,"result":["Return Error","Error Info: Error"],"error":{"name":""},"typesAsString":[["Error",
     * "s",null],{"name":"s","info":"s"}]}</li>
     * <li>Exception with info: {"id":2,"result":["Error","File causing Error"],"error":{"name":
     * "de.siemens.fsp.fsplaunchpad.StartProgrammingFailed","info":"Error"},"typesAsString":[[["Error","de.siemens.fsp.fsplaunchpad.StartProgrammingFailed",null]],{"name":"s","info":"s"}]}</li>
     * <li>Clean response: {"id":1,"result":[["Phoenix Programmer","NO VALUE FOR ATTRIBUTE","not_configured"]],"error":null,"typesAsString":[[[[]]],"s"]}
     * </ul>
     * 
     */
    public RPCResponse translateResponseString(final String response) throws TuriaCommException {
        // The response object is created first so that the exceptions thrown below can carry it
        // along with its raw text.
        final RPCResponse rpcResponse = new RPCResponse();
        rpcResponse.setRaw(response);

        IStatus status = null;

        if ((response != null) && !response.isEmpty()) {
            JSONObject jsonObject = null;
            String jsonError = null;
            try {
                // Text that is not a JSON object is a fatal error. The status is set on the
                // response and the exception is thrown rather than recorded.
                jsonObject = new JSONObject(response);
            }
            catch (final JSONException e1) {
                // The status is set before throwing, so a caller holding the response from the
                // exception still sees the failure.
                final TuriaCommException exception = new TuriaCommException(e1, rpcResponse);
                rpcResponse.setStatus(new Status(IStatus.ERROR, CommunicationPlugin.getDefault().getBundle()
                                                                                    .getSymbolicName(),
                                                 exception.getMessage(), exception));
                throw exception;
            }

            try {
                // A missing or non-numeric id throws JSONException, which is fatal just like
                // unparsable text.
                rpcResponse.setID(jsonObject.getInt(ID_KEY));

                if (jsonObject.has(ERROR_KEY)) {
                    // optString gives the error value as text. An object error such as
                    // {"name":"x","info":"Error"} arrives here as its JSON string.
                    jsonError = jsonObject.optString(ERROR_KEY);
                }
            }
            catch (final JSONException e1) {
                final TuriaCommException exception = new TuriaCommException(e1, rpcResponse);
                rpcResponse.setStatus(new Status(IStatus.ERROR, CommunicationPlugin.getDefault().getBundle()
                                                                                    .getSymbolicName(),
                                                 exception.getMessage(), exception));
                throw exception;
            }

            if (hasError(jsonError)) {
                if (logger.isErrorEnabled()) {
                    logger.error(new StringBuilder(".translateResponse: Processing JSON error: ") //$NON-NLS-1$
                            .append(jsonError).toString());
                }
                try {
                    // The error text is converted to a list for handleError. A null list skips the
                    // handlers and falls through to the generic response error below.
                    final List<Object> errorList = json2java.getList(jsonError);
                    if (errorList != null) {
                        final TuriaCommException handledException = handleError(rpcResponse, errorList);
                        // Only a handler-supplied exception sets the status here. Otherwise status
                        // stays null and the generic message below is used.
                        if (handledException != null) {
                            status = new Status(IStatus.ERROR, CommunicationPlugin.getDefault().getBundle()
                                                                                  .getSymbolicName(),
                                                handledException.getMessage(), handledException);
                        }
                    }
                }
                catch (final JSONException e2) {
                    // An error entry that cannot be converted gives the malformed-result status,
                    // which also stops the generic status below from being applied.
                    status = new Status(IStatus.ERROR, CommunicationPlugin.getDefault().getBundle().getSymbolicName(),
                                        CommunicationPlugin
                                                           .getDefault()
                                                           .createLocalizableText(
                                                                                  PhoenixCommunicationResourceKeys.TRANSLATOR_MALFORMED_RESULT)
                                                           .toDefaultLanguage(), new TuriaCommException(e2));
                }
                // This is reached when no handler produced an exception, which with this class's
                // getErrorHandler is every case that converts without error.
                if (status == null) {
                    final TuriaCommException exception = new TuriaCommException(
                                                                                CommunicationPlugin
                                                                                                   .getDefault()
                                                                                                   .createLocalizableText(
                                                                                                                          PhoenixCommunicationResourceKeys.TRANSLATOR_RESPONSE_ERROR));
                    status = new Status(IStatus.ERROR, CommunicationPlugin.getDefault().getBundle().getSymbolicName(),
                                        exception.getMessage(), exception);
                }
            }
            // Result data is processed even when an error was found. processResponseData may then
            // replace the response list that handleError set to the error list.
            try {
                if (jsonObject.has(METHOD_KEY)) {
                    rpcResponse.setMethod(jsonObject.getString(METHOD_KEY));
                }
                Object resultObject = null;
                // The result key wins over params. A message without result but with params has
                // its params used as the data.
                if (jsonObject.has(RESULT_KEY)) {
                    resultObject = jsonObject.opt(RESULT_KEY);
                }
                else if (jsonObject.has(PARAMS_KEY)) {
                    resultObject = jsonObject.opt(PARAMS_KEY);
                }
                // An explicit JSON null still passes this check, because opt returns
                // JSONObject.NULL, and processResponseData turns it into an empty list.
                if (resultObject != null) {
                    processResponseData(rpcResponse, resultObject, jsonObject);
                }
            }
            catch (final JSONException e2) {
                // A conversion failure here replaces any error status set above with the
                // malformed-result status.
                status = new Status(IStatus.ERROR, CommunicationPlugin.getDefault().getBundle().getSymbolicName(),
                                    CommunicationPlugin
                                                       .getDefault()
                                                       .createLocalizableText(
                                                                              PhoenixCommunicationResourceKeys.TRANSLATOR_MALFORMED_RESULT)
                                                       .toDefaultLanguage(), new TuriaCommException(e2));
            }
        }

        // OK is used only when no error entry was found and every conversion succeeded.
        if (status == null) {
            status = (Status.OK_STATUS);
        }
        rpcResponse.setStatus(status);

        return rpcResponse;

    }

    /**
     * The error list is stored as the response list before any handler runs, so handlers can read
     * it from the response. The do-while calls next() before hasNext(), so the list must hold at
     * least one element.
     */
    private TuriaCommException handleError(final RPCResponse rpcResponse, final List<Object> errorList)
                                                                                               throws TuriaCommException {

        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder(".translateResponse: Got error data: ").append(String.valueOf(errorList)) //$NON-NLS-1$
                    .toString());
        }

        // look for a handler registered for one of the error names,
        // the first handler returning an exception wins
        TuriaCommException exception = null;
        rpcResponse.setResponseList(errorList);
        final Iterator<Object> iterator = errorList.iterator();
        do {
            // String.valueOf turns a null element into the text null, which is still passed to
            // getErrorHandler.
            final String errorName = String.valueOf(iterator.next());
            if ((errorName != null) && !errorName.isEmpty()) {
                final ErrorHandler errorHandler = getErrorHandler(errorName);
                if (errorHandler != null) {
                    try {
                        // A non-null result ends the loop, so the first matching handler that
                        // returns an exception decides the outcome.
                        exception = errorHandler.handleExceptionForError(rpcResponse);
                    }
                    catch (final TuriaCommException e) {
                        // The handler's own exception is not a JSONException, so after the status
                        // is set it propagates out of translateResponseString.
                        final Status status = new Status(IStatus.ERROR,
                                                         CommunicationPlugin.getDefault().getBundle().getSymbolicName(),
                                                         e.getMessage(), e);
                        rpcResponse.setStatus(status);
                        throw e;
                    }
                }
            }
        }
        while ((exception == null) && iterator.hasNext());
        return exception;
    }

    /**
     * Returns the error handler for the given error name. This implementation defines no handlers.
     * 
     * @param result
     *            the name of the error which is received with the rpcResponse
     * @return the handler or null if no handler defined
     */
    protected ErrorHandler getErrorHandler(final String result) {
        // Subclasses override this to map error names to handlers. With this class every error
        // response ends with the generic or the malformed-result status.
        return null;
    }

    /**
     * Null, blank and null-text values are treated as no error. For example, " null " trims to
     * null and returns false, while {} returns true.
     */
    private boolean hasError(String hwError) {
        if (hwError != null) {
            hwError = hwError.trim();
            if (hwError.isEmpty() || NULL_VALUE.equals(hwError)) {
                return false;
            }

            return true;
        }
        return false;
    }

    private void processResponseData(final RPCResponse response, final Object result, final JSONObject jsonObject)
                                                                                                                  throws JSONException {
        // An explicit JSON null result gives an empty list rather than no list.
        if ((result == null) || JSONObject.NULL.equals(result)) {
            response.setResponseList(Collections.emptyList());
        }
        else {
            // A JSONObject or JSONArray prints as compact text starting with { or [, which is then
            // converted again into Java maps or lists.
            final String resultString = result.toString();
            if (isMap(resultString)) {
                final Map<String, Object> mResponse = json2java.getMap(resultString);
                response.setResponseMap(mResponse);
            }
            else if (isList(resultString)) {
                final List<Object> lResponse = json2java.getList(resultString);
                response.setResponseList(lResponse);
            }
            else {
                // Any other value is stored as a one-element list, so "result":5 becomes [5]. The
                // element is read again from the result key.
                Object ob = jsonObject.opt(RESULT_KEY);
                final List<Object> singleElementResponse = new LinkedList<Object>();
                singleElementResponse.add(ob);
                response.setResponseList(singleElementResponse);
            }
        }
    }

    /**
     * <p>
     * Clean up and convert the given byte array from the communication to JSON string format. Extract the needed JSON content substring
     * if additional debug data is transmitted.
     * </p>
     * 
     * @param in
     *            byte array of JSON data
     * @return JSON string or null
     */
    protected String convertToJSONString(final byte[] in) {
        // A null or empty array gives null, as does text where no { comes before a }.
        if ((in != null) && (in.length > 0)) {
            final String out = new String(in, JSONTranslator.CHARSET);
            // must cut off commented debug log if active:
            // extract returned value data from given fw string
            // rule: substring between first '{' and last '}'
            final int start = out.indexOf(CB_OPEN);
            final int end = out.lastIndexOf(CB_CLOSE);
            if ((start >= 0) && (end > start)) {
                return out.substring(start, end + 1).trim();
            }
        }
        return null;
    }

}
