package com.siemens.fsp.f20.fu20.security.lrcservice;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the licence server client is set up with: the product, the client name, the server URL and
 * optional connection parameters such as a proxy.
 */
public class LRCParameters
{
    /** Optional connection parameters. */
    public enum Key
    {
        PROXY, PROXY_USER_NAME, PROXY_PASSWORD
    }

    private final String _productId;
    private final String _clientName;
    private final String _serverUrl;
    /**
     * The map keeps the order in which parameters were first set. Setting a key again replaces its
     * value but keeps its place.
     */
    private final Map<String, String> _parameters = new LinkedHashMap<String, String>();

    /**
     * @param productId the product the licences are for
     * @param clientName the name the client reports to the server
     * @param serverUrl the URL of the licence server
     */
    public LRCParameters(final String productId, final String clientName, final String serverUrl)
    {
        _productId = productId;
        _clientName = clientName;
        _serverUrl = serverUrl;
    }

    /**
     * @param key the parameter
     * @param value its value
     */
    public void setParameter(final Key key, final String value)
    {
        // Stored under the constant's name, e.g. Key.PROXY_USER_NAME as "PROXY_USER_NAME". A null
        // key throws NullPointerException.
        _parameters.put(key.name(), value);
    }

    public String getProductId()
    {
        return _productId;
    }

    public String getClientName()
    {
        return _clientName;
    }

    public String getServerUrl()
    {
        return _serverUrl;
    }

    /**
     * @return the connection parameters by the names of their keys
     */
    public Map<String, String> getParameters()
    {
        // This is a copy, so changes to the returned map do not reach this set-up.
        return new LinkedHashMap<String, String>(_parameters);
    }
}
