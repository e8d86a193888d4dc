package com.siemens.fsp.turia.i18n.builder;

/**
 * <p>
 * This interface is used by the generator to get the expected parameter names
 * from the configuration.
 * </p>
 * 
 * <p>
 * To use the <code>ParameterAccessor</code> the expected names are needed.
 * These ids are declared in this interface.
 * </p>
 * 
 */
public interface ParameterName {
    /**
     * The parameter name for the list of contexts.
     */
    String LIST_OF_CONTEXTS = "listOfContexts";
    
    /**
     * The parameter name for the separator sequence.
     */
    String SEPARATOR_PARAMETER = "separator";
    
    /**
     * The parameter name for the validation parameter.
     */
    String VALIDATION_PARAMETER = "validation";

    /**
     * The parameter name for the instance key id.
     */
    String KEY_PARAM = "keyId";

    /**
     * The parameter name for the instance entries id.
     */
    String ENTRY_PARAMETER = "entry";

    /**
     * The parameter name for late resolution.
     */
    String LATE_RESOLUTION_PARAMETER = "late";
    
    /**
     * The parameter name for the base URL id.
     */
    String BASEURL_PARAMETER = "baseURL";
    /**
     * The parameter name for the URL id.
     */
    String URL_PARAMETER = "url";
    /**
     * The parameter name for the relative path id.
     */
    String RELPATH_PARAMETER = "relpath";
}
