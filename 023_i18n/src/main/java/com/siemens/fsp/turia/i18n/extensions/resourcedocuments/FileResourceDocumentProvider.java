package com.siemens.fsp.turia.i18n.extensions.resourcedocuments;

import com.siemens.fsp.turia.i18n.builder.ConfigurationParameter;
import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceDocument;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceDocumentProvider;
import com.siemens.fsp.turia.i18n.resourcemanagement.exceptions.ResourceManagementException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.types.ZipScanner;

/**
 * Resource document provider, which loads resource documents from directories
 * and archives in file system (filter entries are described according ant file
 * sets - <a
 * href="http://ant.apache.org/manual/types/fileset.html">http://ant
 * .apache.org/manual/types/fileset.html</a>).
 * 
 * <p>
 * Configuration supports usage of following parameters:
 * <ul>
 * <li>multiple "entry" parameter - each entry should contain directory or zip
 * archice path, optionally followed by inclusive filter separated by "|" and
 * exclusive filter also separated by "|". Structure of filter (both types) is
 * "filter1:filter2:..." Example: resources/comp/base_o/src/ base_i18n/zh_HK*
 * |base_i18n/zh_HK/context/status.xml:base_i18n/zh_HK/context/someparent.xml
 * </li>
 * <li>Single parameter "late" (optional, default value = false). Record,
 * whether the parsing of entries has to be done dynamically on each iterator
 * request.</li>
 * </ul>
 */
public class FileResourceDocumentProvider implements ResourceDocumentProvider {
    /** Three. */
    private static final int THREE = 3;

    /** Logger. */
    private static Log logger = LogFactory.getLog(FileResourceDocumentProvider.class);

    /** Document list. */
    private List<URLResourceDocument> _fileResourceDocumentList = new LinkedList<URLResourceDocument>();

    /** Provide late resolution of resources? */
    private boolean _lateResolution;

    /** Indicates, if the resource documents resolution has been executed. */
    private boolean _initialized = false;

    /** Patterns. */
    private String[] _entries;

    /** Field separator. */
    protected static final String FIELD_SEPARATOR = "\\|";

    /** Pattern separator. */
    protected static final String PATTERN_SEPARATOR = ":";

    /**
     * Returns fileResourceDocumentList.
     * 
     * @return fileResourceDocumentList.
     */
    protected List<URLResourceDocument> getFileResourceDocumentList() {
        return _fileResourceDocumentList;
    }

    /**
     * Set fileResourceDocumentList.
     * 
     * @param fileResourceDocumentList
     *            FileResourceDocumentList.
     */
    protected void setFileResourceDocumentList(final List<URLResourceDocument> fileResourceDocumentList) {
        _fileResourceDocumentList = fileResourceDocumentList;
    }

    /**
     * Returns lateResolution.
     * 
     * @return lateResolution.
     */
    protected boolean isLateResolution() {
        return _lateResolution;
    }

    /**
     * Set lateResolution.
     * 
     * @param lateResolution
     *            LateResolution.
     */
    protected void setLateResolution(final boolean lateResolution) {
        _lateResolution = lateResolution;
    }

    /**
     * Returns initialized.
     * 
     * @return initialized.
     */
    protected boolean isInitialized() {
        return _initialized;
    }

    /**
     * Set initialized.
     * 
     * @param initialized
     *            Initialized.
     */
    protected void setInitialized(final boolean initialized) {
        _initialized = initialized;
    }

    /**
     * Returns entries.
     * 
     * @return entries.
     */
    protected String[] getEntries() {
        return _entries;
    }

    /**
     * Set entries.
     * 
     * @param entries
     *            Entries.
     */
    protected void setEntries(final String[] entries) {
        _entries = entries;
    }

    /**
     * Constructor.
     */
    protected FileResourceDocumentProvider() {
    }

    /**
     * Constructor.
     * 
     * @param parameterAccessor
     *            Parameters accessor.
     * @throws ResourceManagementException
     *             Resource management exception.
     */
    public FileResourceDocumentProvider(final ParameterAccessor parameterAccessor) throws ResourceManagementException {
        processParameters(parameterAccessor);
        if (!isLateResolution()) {
            // With late resolution the scan is deferred until the first iterator call; otherwise
            // failures surface from the constructor.
            scanEntries();
        }
    }

    /**
     * Convenience constructor, initializing this resource document provider
     * from collection of URLs.
     * 
     * @param urls
     *            Collection of URLs.
     */
    public FileResourceDocumentProvider(final Collection<URL> urls) {
        for (URL url : urls) {
            URLResourceDocument rd = new URLResourceDocument(url);
            getFileResourceDocumentList().add(rd);
        }
        // Marked initialized so iterator never calls scanEntries, which would fail on the null
        // entries array of this constructor.
        setInitialized(true);
    }

    /**
     * Parse parameters for this provider.
     * 
     * @param parameterAccessor
     *            Parameters accessor.
     * @throws ResourceManagementException
     *             Resource management exception.
     */
    protected void processParameters(final ParameterAccessor parameterAccessor) throws ResourceManagementException {
        if (logger.isTraceEnabled()) {
            logger.trace(".processParameters: Processing configuration parameters.");
        }
        // entries
        setEntries(loadMultipleValues(parameterAccessor, "entry"));

        // lateResolution
        ConfigurationParameter lateParam = parameterAccessor.getSingleParameter("late");
        // A missing "late" parameter means eager scanning; any value other than "true" (case
        // ignored) also means eager.
        if (lateParam == null) {
            setLateResolution(false);
        } else {
            setLateResolution("true".equalsIgnoreCase(parameterAccessor.getSingleParameter("late").getValue()));
        }
    }

    /**
     * Process directory, including files matching given patterns and excluding
     * files matching patterns given.
     * 
     * @param directoryPath
     *            Path of directory to process.
     * @param includePatterns
     *            Include patterns.
     * @param excludePatterns
     *            Exclude patterns.
     */
    protected void processDirectory(final String directoryPath, final String[] includePatterns, final String[] excludePatterns) {
        if (logger.isTraceEnabled()) {
            logger.trace(String.format(".processDirectory: Processing directory \"%s\".", directoryPath));
        }
        DirectoryScanner ds = new DirectoryScanner();

        // The base directory is expected to end with "/" because file names are appended to it
        // directly when building each URL.
        ds.setBasedir(directoryPath);
        ds.setIncludes(includePatterns);
        ds.setExcludes(excludePatterns);

        // Patterns are matched relative to the base directory; a null include array matches
        // every file.
        ds.scan();

        // get included files
        String[] fileNames = ds.getIncludedFiles();
        if (logger.isTraceEnabled()) {
            logger.trace(".processDirectory: List of files found: ");
        }
        try {
            for (int i = 0; i < fileNames.length; i++) {
                // A malformed URL stops the loop, so files after the failing one are skipped while
                // earlier ones stay in the list.
                getFileResourceDocumentList().add(new URLResourceDocument(new File(directoryPath + fileNames[i]).toURL()));
                if (logger.isTraceEnabled()) {
                    logger.trace(String.format(".processDirectory: \t \"%s\".", fileNames[i]));
                }
            }
        } catch (MalformedURLException e) {
            if (logger.isErrorEnabled()) {
                logger.error(e.toString());
            }
            if (logger.isDebugEnabled()) {
                logger.debug("", e);
            }
        }

    }

    /**
     * Process archive (zip or jar) with files matching given patterns and
     * excluding files matching patterns given.
     * 
     * @param archiveName
     *            Name of archive to process.
     * @param includePatterns
     *            Include patterns.
     * @param excludePatterns
     *            Exclude patterns.
     */
    protected void processArchive(final String archiveName, final String[] includePatterns, final String[] excludePatterns) {
        if (logger.isTraceEnabled()) {
            logger.trace(String.format(".processArchive: Processing archive \"%s\".", archiveName));
        }
        File archiveFile = new File(archiveName);
        ZipScanner zs = new ZipScanner();

        zs.setSrc(archiveFile);
        zs.setIncludes(includePatterns);
        zs.setExcludes(excludePatterns);

        // get included files
        String[] fileNames = zs.getIncludedFiles();
        if (logger.isTraceEnabled()) {
            logger.trace(".processArchive: List of files found: ");
        }
        try {
            for (int i = 0; i < fileNames.length; i++) {
                // Entries are addressed inside the archive with the jar URL form, e.g.
                // "jar:file:/x/a.jar!/i18n/en.xml".
                getFileResourceDocumentList().add(new URLResourceDocument(new URL("jar:" + archiveFile.toURL() + "!/" + fileNames[i])));
                if (logger.isTraceEnabled()) {
                    logger.trace(new StringBuilder(".processArchive: \t \"").append(fileNames[i]).append("\".").toString());
                }
            }
        } catch (MalformedURLException e) {
            if (logger.isErrorEnabled()) {
                logger.error(e.toString());
            }
            if (logger.isDebugEnabled()) {
                logger.debug("", e);
            }
        }
    }

    /**
     * Scans entries (directories and achieves) looking for resource documents
     * satisfying given criteria.
     * 
     * @throws ResourceManagementException
     *             Resource management exception.
     */
    protected void scanEntries() throws ResourceManagementException {
        if (logger.isTraceEnabled()) {
            logger.trace(".scanEntries: Scanning entries.");
        }
        // Set before scanning, so a failing entry leaves the provider initialized with the
        // documents found so far and iterator will not rescan.
        setInitialized(true);
        String[] entriesParts;
        String[] includePatterns, excludePatterns;
        for (int i = 0; i < getEntries().length; i++) {
            // Entry layout is "path|includes|excludes", each pattern list separated by ":";
            // missing includes match every file and missing excludes exclude none.
            entriesParts = getEntries()[i].split(FIELD_SEPARATOR);
            includePatterns = entriesParts.length >= 2 ? entriesParts[1].split(PATTERN_SEPARATOR) : null;
            excludePatterns = entriesParts.length >= THREE ? entriesParts[2].split(PATTERN_SEPARATOR) : new String[0];

            File entryFile = new File(entriesParts[0]);

            if (logger.isTraceEnabled()) {
                logger.trace(new StringBuilder(".scanEntries: \t \"").append(getEntries()[i]).append("\".").toString());
            }
            // Anything existing that is not a directory is treated as an archive; a non-existing
            // path is rejected.
            if (entryFile.isDirectory()) {
                // append slash to the end, if it is missing
                processDirectory(entriesParts[0].endsWith("/") ? entriesParts[0] : entriesParts[0] + "/", includePatterns, excludePatterns);
            } else if (entryFile.exists()) {
                processArchive(entriesParts[0], includePatterns, excludePatterns);
            } else {
                throw new ResourceManagementException(new StringBuilder("Entry \"").append(getEntries()[i])
                        .append("\" is not correct directory nor zip/jar reference.").toString());
            }
        }
    }

    /**
     * Load multiple values from parameter accessor.
     * 
     * @param parameterAccessor
     *            Parameter accessor.
     * @param parameter
     *            Parameter name.
     * @return Parameter value.
     */
    protected String[] loadMultipleValues(final ParameterAccessor parameterAccessor, final String parameter) {
        ConfigurationParameter[] values = parameterAccessor.getMultipleParameter(parameter);
        // The result keeps the order and count of the configured parameters, including duplicates.
        String[] res = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            res[i] = values[i].getValue();
        }
        return res;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.siemens.fsp.turia.i18n.resourcemanagement.ResourceDocumentProvider#iterator()
     */
    @Override
    public Iterator<? extends ResourceDocument> iterator() throws ResourceManagementException {
        // Scanning appends to the document list, so it runs at most once here; later rescans
        // accumulate onto the same list.
        if (!isInitialized()) {
            scanEntries();
        }
        return getFileResourceDocumentList().iterator();
    }

}
