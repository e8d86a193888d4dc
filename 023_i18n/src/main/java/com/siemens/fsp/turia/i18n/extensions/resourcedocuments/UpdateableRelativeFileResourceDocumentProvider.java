package com.siemens.fsp.turia.i18n.extensions.resourcedocuments;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.resourcemanagement.UpdateableService;
import com.siemens.fsp.turia.i18n.resourcemanagement.exceptions.ResourceManagementException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;

/**
 * Relative file resource document provided supporting updateable service
 * interface.
 * <p>
 * Provider supports following parameters:
 * <ul>
 * <li><em>baseURL parameter</em> (required) - indicates base URL path to be
 * concatenated in front of each entry to create absolute URL.</li>
 * <li>Other parameters, common for all file-based providers, parsed backward-
 * compatibly with {@link FileResourceDocumentProvider}</li>
 * </ul>
 */
public class UpdateableRelativeFileResourceDocumentProvider extends FileResourceDocumentProvider implements UpdateableService {
    /** Logger. */
    private static Log logger = LogFactory.getLog(EclipseFileResourceDocumentProvider.class);

    /** Base URL. */
    private String _baseURL;

    /** Original entries read from configuration file. */
    private String[] _cachedEntries;

    /**
     * Returns baseURL.
     * 
     * @return baseURL.
     */
    protected String getBaseURL() {
        return _baseURL;
    }

    /**
     * Set baseURL.
     * 
     * @param baseURL
     *            BaseURL.
     */
    protected void setBaseURL(final String baseURL) {
        _baseURL = baseURL;
    }

    /**
     * Returns cachedEntries.
     * 
     * @return cachedEntries.
     */
    protected String[] getCachedEntries() {
        return _cachedEntries;
    }

    /**
     * Set cachedEntries.
     * 
     * @param cachedEntries
     *            CachedEntries.
     */
    protected void setCachedEntries(final String[] cachedEntries) {
        _cachedEntries = cachedEntries;
    }

    /**
     * Creates a new UpdateableRelativeFileResourceDocumentProvider object.
     * 
     * @param parameterAccessor
     *            Parameters accessor.
     * @throws ResourceManagementException
     *             Resource management exception.
     */
    public UpdateableRelativeFileResourceDocumentProvider(final ParameterAccessor parameterAccessor)
            throws ResourceManagementException {
        processParameters(parameterAccessor);
        if (!isLateResolution()) {
            scanEntries();
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.siemens.fsp.turia.i18n.extensions.resourcedocuments.FileResourceDocumentProvider#processParameters(com.siemens.fsp.turia.i18n.builder.ParameterAccessor)
     */
    @Override
    protected void processParameters(final ParameterAccessor parameterAccessor) throws ResourceManagementException {
        // super parameters
        super.processParameters(parameterAccessor);
        // baseURL
        setBaseURL(parameterAccessor.getSingleParameter("baseURL").getValue());

        // store copy of original entries
        setCachedEntries(new String[getEntries().length]);
        // A copy of the unprefixed entries is kept so normalizeEntries can rebuild prefixed
        // entries from them after every update.
        System.arraycopy(getEntries(), 0, getCachedEntries(), 0, getEntries().length);
        normalizeEntries();
    }

    /**
     * Normalizes entries (this should be called only after entries or baseURL
     * were changed).
     */
    protected void normalizeEntries() {
        // prefix each cached entry with base URL
        for (int i = 0; i < getEntries().length; i++) {
            // A null base URL is prefixed as the text "null" because of String.valueOf.
            getEntries()[i] = new StringBuilder(String.valueOf(getBaseURL())).append(getCachedEntries()[i]).toString();
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.siemens.fsp.turia.i18n.resourcemanagement.UpdateableService#update(java.util.Map,
     *      java.util.Map)
     */
    @Override
    public void update(final Map<String, ?> updatedSingleParameters, final Map<String, ?> updatedMultiParameters) throws BaseException {
        boolean needsNormalization = false;
        // baseURL changed
        if (updatedSingleParameters.containsKey("baseURL")) {
            if (logger.isTraceEnabled()) {
                logger.trace(".update: baseURL parameter is updated.");
            }
            // The value is cast to String, so other value types in the map fail with a
            // ClassCastException.
            setBaseURL((String) updatedSingleParameters.get("baseURL"));
            needsNormalization = true;
        }
        // entries changed
        if (updatedMultiParameters.containsKey("entry")) {
            if (logger.isTraceEnabled()) {
                logger.trace(".update: Entry parameters were updated.");
            }
            // New entries replace the current array and the cache is refreshed, so
            // normalization prefixes the new entries.
            setEntries((String[]) updatedMultiParameters.get("entry"));
            setCachedEntries(getEntries().clone());
            needsNormalization = true;
        }

        // re-normalize if needed
        if (needsNormalization) {
            // Entries set at construction are normalized while parameters are processed.
            normalizeEntries();
        }

        // rescan entries
        scanEntries();
    }
}
