/*
 * Rewrites each configured "entry" so that its path part becomes an absolute file path, found by
 * passing the path through the shared URL resolver and taking the file part of the resulting URL.
 * The constructor parses the parameters first, which runs this rewrite after the base parsing. It
 * then scans the rewritten entries at once unless late resolution is set, in which case the
 * inherited iterator scans them on first use.
 */
package com.siemens.fsp.turia.i18n.extensions.resourcedocuments;

import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.resourcemanagement.exceptions.ResourceManagementException;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.url.URLResolver;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.url.URLResolverFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.net.URL;

/**
 * File resource document provider which is able to resolve plugin reference
 * URLs to file-based URLS.
 */
public class EclipseFileResourceDocumentProvider extends FileResourceDocumentProvider {
    /** Logger. */
    private static Log logger = LogFactory.getLog(EclipseFileResourceDocumentProvider.class);

    /** Field separator. */
    protected static final String NONSPLIT_FIELD_SEPARATOR = "|";

    /**
     * Constructor.
     * 
     * @param parameterAccessor
     *            Parameters accessor.
     * @throws ResourceManagementException
     *             Resource management exception.
     */
    public EclipseFileResourceDocumentProvider(final ParameterAccessor parameterAccessor) throws ResourceManagementException {
        // Must come before scanning, because the scan reads the already rewritten entries.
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
        super.processParameters(parameterAccessor);
        int i = 0;
        try {
            String[] entriesParts;
            String resolvedName;
            // put resolved entries
            for (i = 0; i < getEntries().length; i++) {
                // FIELD_SEPARATOR is the regex-escaped pipe, so "p|a*:b*|c" splits into ["p",
                // "a*:b*", "c"].
                entriesParts = getEntries()[i].split(FIELD_SEPARATOR);

                if (logger.isTraceEnabled()) {
                    logger.trace(new StringBuilder(".processParameters: Unresolved path \"").append(entriesParts[0]).append("\".").toString());
                }
                URLResolver resolver = URLResolverFactory.getInstance();
                URL resolvedPath = resolver.resolve(entriesParts[0]);
                // Only the path part of the resolved URL is kept and made absolute, so the scan
                // can treat it as a directory or archive on disk.
                resolvedName = new File(resolvedPath.getFile()).getAbsolutePath();
                if (logger.isTraceEnabled()) {
                    logger.trace(new StringBuilder(".processParameters: Resolved file absolute path \"").append(resolvedName).append("\".")
                            .toString());
                }

                // reconstruct other fields
                StringBuilder reconstruct = new StringBuilder();
                if (entriesParts.length > 1) {
                    // Each remaining field is followed by "|", so ["p", "a*", "c"] becomes
                    // "abs|a*|c|". The later split drops the trailing empty field, so the entry
                    // still parses as path, includes and excludes.
                    for (int j = 1; j < entriesParts.length; j++) {
                        reconstruct.append(entriesParts[j]);
                        reconstruct.append(NONSPLIT_FIELD_SEPARATOR);
                    }
                }
                // store resolved field
                getEntries()[i] = new StringBuilder().append(resolvedName).append(NONSPLIT_FIELD_SEPARATOR).append(reconstruct).toString();
            }
        } catch (RuntimeException e) {
            // Runtime failures during resolution surface as the provider's checked exception.
            throw new ResourceManagementException("Problem at scanning provider", e);
        }
    }

}
