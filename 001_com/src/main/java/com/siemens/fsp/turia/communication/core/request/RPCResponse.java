package com.siemens.fsp.turia.communication.core.request;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;

/**
 * Base class for every RPCResponse which has been processed by a <code>ProtocolPlugin</code>.
 * 
 * @see ProtocolPlugin
 * 
 */
public class RPCResponse implements CommunicationArtifact {

    private int _id;

    private int _responseNumber;

    private String _crc;

    private String _method;

    private IStatus _status;

    private List<Object> _responseList;

    private Map<String, Object> _responseMap;

    private RPCRequest _request;

    private String _raw;

    /**
     * DefaultConstructor
     */
    public RPCResponse() {
        _id = 0;
        _responseNumber = 0;
        _crc = null;
        _method = null;
        _status = null;
        _responseList = null;
        _responseMap = null;
        _request = null;
        _raw = null;
    }

    /**
     * Returns the raw data.
     * 
     * @return Raw data.
     */
    public String getRaw() {
        return _raw;
    }

    /**
     * @return String
     */
    public String getMethod() {
        return _method;
    }

    /**
     * Sets method name.
     * 
     * @param method the methodname
     */
    public void setMethod(String method) {
        _method = method;
    }

    /**
     * Sets the raw data.
     * 
     * @param responseRaw the raw data
     */
    public void setRaw(String responseRaw) {
        this._raw = responseRaw;
    }

    /**
     * @param status the new status - usually a meaningful message from the ProtocolPlugin
     */
    public void setStatus(IStatus status) {
        this._status = status;
    }

    /**
     * @param response List of response parameters
     */
    public void setResponseList(List<Object> response) {
        this._responseList = response;
    }

    /**
     * Sets response map.
     * 
     * @param response Map of response parameters
     */
    public void setResponseMap(Map<String, Object> response) {
        this._responseMap = response;
    }

    /**
     * Returns the RPC-Request the response belongs to.
     * 
     * @return RPC-Request the response belongs to.
     */
    public RPCRequest getRequest() {
        return _request;
    }

    /**
     * Sets RPC-Request the response belongs to.
     * 
     * @param request Sets RPC-Requst the response belongs to.
     */
    public void setRequest(RPCRequest request) {
        this._request = request;
    }

    /**
     * @return the current response status
     */
    public IStatus getStatus() {
        return _status;
    }

    /**
     * Retrieve the Map representing this responses parameters
     * 
     * @return Map of name=&gt;value pairs
     */
    public Map<String, Object> getResponse() {
        // A non-empty map wins over the list; an empty map falls through to the list.
        if (_responseMap != null && !_responseMap.isEmpty()) {
            return _responseMap;
        }
        if (_responseList != null) {
            // Builds a new map on every call, so changes to the returned map are lost.
            return convertListToMap(_responseList);
        }
        // Null when neither map nor list holds data.
        return null;
    }

    /**
     * Convert a List of parameters to a Map using the indices 0 to N-1 as the parameters names
     * 
     * @param respList The List to be converted
     * @return Map
     */
    private Map<String, Object> convertListToMap(List<Object> respList) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Iterator<Object> it = respList.iterator();
        int key = 0;
        while (it.hasNext()) {
            Object parameter = it.next();
            // Keys are the list positions as strings in list order; for example [a, b] becomes
            // {"0"=a, "1"=b}.
            map.put(String.valueOf(key++), parameter);
        }
        return map;
    }

    /**
     * Sets the ID of the rpc response. This ID is used to map a response to its request. To identify the request, the implementers (Responses) must know the
     * structure from where to retrieve the ID (ResponseID).
     * 
     * @param rpcResponseID
     */
    public void setID(int rpcResponseID) {
        // Must match RPCRequest.getID for the response to be assigned to its request.
        _id = rpcResponseID;
    }

    /**
     * 
     * Returns the rpcResponseID. This ID is used to map RPC response to its RPC-Request.
     * 
     * @see RPCResponse#getRequest()
     * @see RPCRequest#getID()
     * @return the rpcResponseID.
     */
    public int getID() {
        return _id;
    }

    /**
     * Sets the rpc response CRC.
     * 
     * @param rpcReponseCRC
     */
    public void setCRC(String rpcReponseCRC) {
        _crc = rpcReponseCRC;
    }

    /**
     * Gets the rpc response CRC.
     * 
     * @return CRC of the response.
     */
    public String getCRC() {
        return _crc;
    }

    /**
     * Gets the response number. This can be used by implementors to track the number of each response (RPC Response). The response number is used to check if
     * all responses for a RPC-Request have been recieved. The implementers must calculate an expected number for an RPC-Request (RPCRequest#getExpectedResponseCount()).
     * Each recieved response will be set to an additional response-number. It's easy to increase the response-number while interpreting/creating a RPC-Response.
     * The response-number must in this case be per RPC-responses. The counting of each RPC-Request must be done by the implementer.
     * 
     * @return the rpcResponseNumber
     */
    public int getResponseNumber() {
        return _responseNumber;
    }

    /**
     * Sets the response number.
     * 
     * @param rpcResponseNumber the rpcResponseNumber to set
     * @see RPCResponse#getResponseNumber()
     */
    public void setResponseNumber(int rpcResponseNumber) {
        this._responseNumber = rpcResponseNumber;
    }

}
