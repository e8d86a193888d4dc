/*
 * Keeps trace report XML files on disk, with one file per panel (station) of a site. It creates
 * missing panel files through a generator loaded from an extension point, and uploads the files
 * through an LRCService. Files live under a base directory taken from preferences, in a
 * subdirectory named after the cleaned project ID, and each file is named projectID_panelId.xml.
 * Before an upload, each project subdirectory is merged into one XML file in the base directory
 * and then moved to a cache location; later report creation moves it back before writing into it.
 * One lazily created instance holds the shared listener list, and a static field caches the
 * generator.
 */
package com.siemens.fsp.f20.fu20.traceability.services;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.site.PanelsLoader;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.security.lrcservice.LRCService;
import com.siemens.fsp.f20.fu20.security.lrcservice.LRCServiceFactory;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;
import com.siemens.fsp.f20.fu20.security.lrcservice.exceptions.FS20LRCServiceException;
import com.siemens.fsp.f20.fu20.traceability.exceptions.MergerException;
import com.siemens.fsp.f20.fu20.traceability.exceptions.TraceabilityException;
import com.siemens.fsp.f20.fu20.traceability.interfaces.TraceReportsGenerator;
import com.siemens.fsp.f20.fu20.traceability.interfaces.UploadTraceReportListener;
import com.siemens.fsp.f20.fu20.traceability.merger.ReportMerger;
import com.siemens.fsp.f20.fu20.traceability.plugin.TraceabilityPlugin;
import com.siemens.fsp.f20.fu20.traceability.plugin.TraceabilityResourceKeys;
import com.siemens.fsp.f20.fu20.traceability.preferences.TraceabilityPreferencesAccessor;
import com.siemens.fsp.f20.fu20.traceability.services.interfaces.TraceReportService;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.progress.Activity;
import com.siemens.fsp.turia.jobsfw.progress.FeedbackListener;
import com.siemens.fsp.turia.jobsfw.progress.ProgressService;
import com.siemens.fsp.turia.jobsfw.progress.Task;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * 
 * <p>
 * The implementation of the {@link TraceReportService} interface.
 * This is designed as a singleton.
 * 
 */
public final class TraceReportServiceImpl implements TraceReportService {

    /*
     * Private static constants.
     */
    private static final Log LOGGER = LogFactory.getLog(TraceabilityPlugin.getDefault(), TraceReportServiceImpl.class);
    
    /**
     * Progress value set on the background task when it is closed without a cancel request having
     * already finished it.
     */
    private static final int NOT_FINISHED_PROGRESS_VALUE = 100;
    /**
     * Closing marker appended after paths and method prefixes in log messages.
     */
    private static final String LOG_MESSAGE_END = ">";
    private static final String UPLOAD_TRACE_REPORTS_EXCEPTION_MESSAGE = ".uploadTraceReports: >" + LOG_MESSAGE_END + "<<";
    
    /**
     * Attribute of an extension contribution that names the class to instantiate.
     */
    private static final String ATTRIBUTE_CLASS = "class";
    /**
     * Matches any run of characters, including none; it forms the tail of the project ID pattern.
     */
    private static final String BASE_PROJECT_ID_PATTERN = ".*";
    /**
     * Colons are stripped by toURLString, and so are spaces.
     */
    private static final String COLON_STRING = ":";
    private static final String EMPTY_STRING = "";
    /**
     * Extension point searched for a TraceReportsGenerator contribution.
     */
    private static final String EXTENSION_POINT_TRACE_REPORTS_GENERATOR = "com.siemens.fsp.f20.fu20.traceability.traceReportsGenerator";
    /**
     * Tag passed to ReportMerger when partial panel reports are combined into one file.
     */
    private static final String MERGE_TAG = "View";
    private static final String SPACE_STRING = " ";
    
    /**
     * The filename filter, which accepts only the xml files.
     *
     */
    private static class XMLFilenameFilter implements FilenameFilter {

        /*
         * (non-Javadoc)
         * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
         */
        @Override
        public boolean accept(File dir, String name) {
            // Accepts only names that start with the directory's own name and end in .xml. Panel
            // files are named projectID_panelId.xml inside a directory named projectID, so in
            // directory F123 the file F123_7.xml passes, while notes.xml and F123_7.txt do not.
            if (name.startsWith(dir.getName()) && name.endsWith(XML_REPORT_SUFFIX)) {
                return true;
            }
            return false;
        }
    }

    /*
     * The reference to the plugin provided trace report generator.
     */
    private static TraceReportsGenerator traceReportsGenerator = null;
    
    /*
     * Valid project ID pattern. It should begin with f or F, followed by any number of characters, including 0.
     */
    private static final String VALID_PROJECT_ID_PATTERN = "[Ff]" + BASE_PROJECT_ID_PATTERN;

    /*
     * The progress worked entries for each processed report.
     */
    private static final int WORKED_ENTRIES = 1;
    
    /*
     * Filename filter, which filters the xml files.
     */
    private static final FilenameFilter XML_FILENAME_FILTER = new XMLFilenameFilter();

    /*
     * The accepted extension of reports.
     */
    private static final String XML_REPORT_SUFFIX = ".xml";
    
    /*
     * The preference accessor for the trace report properties.
     */
    private static final TraceabilityPreferencesAccessor PREFERENCES_ACCESSOR = new TraceabilityPreferencesAccessor();
    
    /**
     * Get the instance of the singleton.
     * @return the instance of TraceReportServiceImpl
     */
    public static TraceReportService getInstance() {
        // The JVM initializes InstanceHolder once, on first access, so every caller gets the same
        // instance without explicit locking.
        return InstanceHolder.INSTANCE;
    }

    /*
     * Private static methods.
     */
    
    /**
     * Returns the base directory for the trace reports.
     * @return a {@link File} which is the directory or maybe a file system error arose.
     */
    private static File getTraceReportsBaseDir() {
        // The location is read from preferences on each call, so a changed preference takes effect
        // on the next call.
        return new File(PREFERENCES_ACCESSOR.getTraceReportsLocation());
    }
    
    /**
     * Return the plugin extension provided generator. If <code>null</code> is returned, then there is no extension provided generator.<br>
     * If there is available generator, but reflection errors arose, then an exception is thrown.
     * @return the instance of the plugin provided {@link TraceReportsGenerator} implementation.
     * @throws TraceabilityException if reflection error arose.
     */
    private static TraceReportsGenerator getTraceReportsGenerator() throws TraceabilityException {
        // Only a found generator is cached. When no contribution implements the interface, the
        // field stays null and the extension lookup repeats on every call.
        if (traceReportsGenerator == null) {
            IConfigurationElement[] hooks = ExtensionService.getInstance().getConfigurationElements(EXTENSION_POINT_TRACE_REPORTS_GENERATOR);
            for (IConfigurationElement element : hooks) {
                try {
                    Object object = element.createExecutableExtension(ATTRIBUTE_CLASS);
                    // The first contribution whose class implements TraceReportsGenerator wins,
                    // and contributions after it are not instantiated.
                    if (object instanceof TraceReportsGenerator) {
                        traceReportsGenerator = (TraceReportsGenerator) object;
                        break;
                    }
                } catch (CoreException coreException) {
                    LOGGER.trace(".createTraceReport: >"+LOG_MESSAGE_END+"<<",coreException);
                    // A CoreException from any contribution ends the search with an exception,
                    // even if a later contribution would have worked.
                    throw new TraceabilityException(coreException, TraceabilityException.INVALID_TRACE_REPORTS_GENERATOR);
                }
            }
        }
        return traceReportsGenerator;
    }
    
    /**
     * Returns whether the given project ID is valid
     * @param projectID the project ID.
     * @return true - if it is valid, false otherwise.
     */
    private static final boolean isProjectIDValid(Object projectID) {
        boolean valid = false;
        // Only a String beginning with F or f is valid. For example, "F12" and "f" are valid,
        // while "12F", "" and a non-String value are not.
        if (projectID != null && projectID instanceof String) {
            valid = ((String) projectID).matches(VALID_PROJECT_ID_PATTERN);
        }
        return valid;
    }
    
    /*
     * Private members.
     */
    
    /**
     * Flag whether the {@link #completeTraceReport(BaseItem, boolean)} should be processed.
     */
    private boolean processNextReportCompletion = true;
    
    /*
     * The list with the upload trace-reports listeners.
     */
    private List<UploadTraceReportListener> _uploadListeners = new LinkedList<UploadTraceReportListener>();

    /**
     * Constructs the class instance.
     */
    private TraceReportServiceImpl() {
        
    }
    
    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.traceability.services.interfaces.TraceReportService#addUploadListener(com.siemens.fsp.f20.fu20.traceability.interfaces.UploadTraceReportListener)
     */
    @Override
    public void addUploadListener(UploadTraceReportListener uploadTraceReportListener) {
        // Nothing prevents duplicates, so a listener added twice is notified twice per upload.
        _uploadListeners.add(uploadTraceReportListener);
    }
    
    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.traceability.services.interfaces.TraceReportService#removeUploadListener(com.siemens.fsp.f20.fu20.traceability.interfaces.UploadTraceReportListener)
     */
    @Override
    public void removeUploadListener(UploadTraceReportListener uploadTraceReportListener) {
        // Removes only the first occurrence of the listener.
        _uploadListeners.remove(uploadTraceReportListener);
    }

    /**
     * Generates reports only for panels whose files are missing from the project directory. It
     * then deletes leftover files that match no current station. The method is synchronized, so
     * completions on this instance run one at a time.
     */
    @Override
    public synchronized void completeTraceReport(BaseItem item, boolean process) throws TraceabilityException {
        if (!processNextReportCompletion) {
            return;
        }
        // This is the only place the flag is set. A call with process false still runs this pass,
        // but every later call returns at once.
        processNextReportCompletion = process;
        // The result is null when the project ID is invalid or the project directory does not
        // exist. In that case there is nothing to complete, and no directory is created here.
        Set<File> reportFiles = getReportFiles(getReportFileForPanel(item, null, false));
        if (reportFiles == null || reportFiles.isEmpty()) {
            return;
        }
        ModelManager modelManager = item.getModelManager(item.getRootElement());
        PanelsLoader panelsLoader = item.getManager().getPanelsLoader();
        File fileForPanel;
        LockItem lockItem = null;
        
        List<ConfigElement> stations = SiteElementUtils.getStations(item.getRootElement(), false);
        
        // One tick is requested per station, and worked is reported before the skip check, so
        // skipped stations also count toward the total.
        JobService.wantTicks(stations.size());
        for (ConfigElement panel : stations) {
            fileForPanel = getReportFileForPanel(item, panel, false);
            JobService.worked(WORKED_ENTRIES);
            // remove returns true when the panel's file already exists. Whatever remains in the
            // set after the loop belongs to no current station.
            if (reportFiles.remove(fileForPanel)) {
                // If there is a report available for this panel - don't recreate it
                continue;
            }
            Map<String, String> parameters = new HashMap<String, String>();
            // The panel ID is passed as the STATION parameter of the progress message.
            parameters.put("STATION",String.valueOf(((ElementId) panel.get("elementId")).getPanelId()));
            String message = TraceabilityPlugin.getDefault().getResourceString(TraceabilityResourceKeys.COMPLETING_STATION, parameters);
            JobService.setSubTaskName(message);
            try {
                // The panel model is loaded before it is locked and before its report is
                // generated.
                modelManager.queryModelLoad(panel);
                lockItem = panelsLoader.acquireLock(panel);
                createTraceReport(item, panel);
                panelsLoader.releaseLock(lockItem);
                // Clearing the reference after a normal release stops the finally block from
                // releasing the lock a second time.
                lockItem = null;                
            } catch (ItemException itemException) {
                throw new TraceabilityException(itemException);
            } finally {
                // Reached when loading, locking or generation throws. The lock is released, and a
                // failure of that release is only logged so the original exception still
                // propagates.
                if (lockItem != null) {
                    try {
                        panelsLoader.releaseLock(lockItem);
                    } catch (ItemException itemException) {
                        LOGGER.error(".completeTraceReport: >"+LOG_MESSAGE_END+"<<",itemException);
                    }
                }
            }
        }
        // Runs only when every station was processed. For example, a station removed from the site
        // leaves F1_9.xml behind, and that file is deleted here.
        for (File fileToDelete : reportFiles) {
            if (!fileToDelete.delete()) {
                LOGGER.error(new StringBuilder(".completeTraceReport: Failed to delete file <").append(fileToDelete.getAbsolutePath()).append(LOG_MESSAGE_END).toString());
            }
        }
    }

    @Override
    public void createTraceReport(BaseItem item, ConfigElement panel) throws TraceabilityException {        
        // The result is null when the project ID is invalid, and then no report is written.
        File reportFile = getReportFileForPanel(item, panel, false);
        if (reportFile != null) {
            // An existing report is deleted so the generator writes it fresh. A failed delete is
            // only logged, and generation still goes ahead.
            if (reportFile.exists()) {
                if (!reportFile.delete()) {
                    LOGGER.error(new StringBuilder(".createTraceReport: Failed to delete file <").append(reportFile.getAbsolutePath()).append(LOG_MESSAGE_END).toString());
                }
            } else {
                // When the file is missing and its project directory is also missing, the
                // directory that mergeReport moved to the cache is moved back. This restores the
                // other panels' reports.
                File configrationTraceReportDir = reportFile.getParentFile();
                if (!configrationTraceReportDir.exists()) {
                    File cacheDirectory = getReportFileForPanel(item, null, true);
                    if (cacheDirectory != null && cacheDirectory.exists()) {
                        try {
                            FileUtils.moveDirectory(cacheDirectory.toPath(), configrationTraceReportDir.toPath(), false);
                            // Removes this panel's copy from the restored directory, since it is
                            // generated again just below.
                            reportFile.delete();
                        } catch (IOException exception) {
                            LOGGER.trace(".createTraceReport: >"+LOG_MESSAGE_END+"<<",exception);
                            throw new TraceabilityException(exception);
                        }
                    } else {
                        // Without a cached copy, an empty project directory is created. A failure
                        // is only logged, and generation still proceeds.
                        if (!configrationTraceReportDir.mkdirs()) {
                            LOGGER.error(new StringBuilder(".createTraceReport: Failed to create directory <").append(configrationTraceReportDir.getAbsolutePath()).append(LOG_MESSAGE_END).toString());
                        }
                    }
                }
            }
            TraceReportsGenerator reportGenerator = getTraceReportsGenerator();
            // Without a contributed generator, no file is written and the timestamp stays
            // untouched.
            if (reportGenerator != null) {
                reportGenerator.generateTraceReport(reportFile, item, panel);
                Long currentTime = CommonUtils.getCalendarInstance().getTimeInMillis();
                // Keeps the time of the oldest report created since the last upload. If it is
                // unset, the current time is stored. If the stored value is later than now, it is
                // replaced; for example, a stored 9000 with the current time 5000 becomes 5000,
                // while a stored 1000 is kept.
                if (!PREFERENCES_ACCESSOR.isSetOldestReportTimestamp() 
                    || (PREFERENCES_ACCESSOR.isSetOldestReportTimestamp() && PREFERENCES_ACCESSOR.getOldestReportTimestamp() > currentTime)) {
                    PREFERENCES_ACCESSOR.setOldestReportTimestamp(currentTime);
                }
            }
        } else {
            LOGGER.debug(new StringBuilder(".createTraceReport: Cannot create trace report, because of invalid project ID. Project ID >>").append(getProjectID(item)).append("<<").toString());
        }
    }

    /**
     * The strict check applies only when the base directory holds exactly one entry and that entry
     * is this item's project directory. In that case the result is true only if every station has
     * its file and no other files exist. In every other case, such as a null item or two project
     * directories, the result is true if the base directory contains any entry.
     */
    @Override
    public boolean isTraceReportAvailable(BaseItem item) throws TraceabilityException {
        File baseTraceReportsDirectory = getTraceReportsBaseDir();
        File[] reportDirectories = baseTraceReportsDirectory.listFiles();
        if (item != null) {
            Object projectID = getProjectID(item);
            if (projectID != null && isProjectIDValid(projectID) && reportDirectories != null && reportDirectories.length == 1) {
                File file = reportDirectories[0];
                if (file != null && file.getName().equals(toURLString(projectID.toString()))) {
                    File[] fileList = file.listFiles();
                    if (fileList != null) {
                        Set<File> reportFiles = new HashSet<File>(Arrays.asList(fileList));
                        File fileForPanel;
                        for (ConfigElement panel : SiteElementUtils.getStations(item.getRootElement(), false)) {
                            fileForPanel = getReportFileForPanel(item, panel, false);
                            if (!reportFiles.remove(fileForPanel)) {
                                return false;
                            }
                        }
                        return reportFiles.isEmpty();
                    }
                }
            }
        }
        if (baseTraceReportsDirectory.isDirectory() && reportDirectories.length > 0) {
            return true;
        }
        return false;
    }
    
    /**
     * Foreground upload that reports progress through JobService. The online check and all merging
     * finish before the first file is sent. Uploaded files are deleted, and the number of files
     * that could not be deleted is returned.
     */
    @Override
    public int uploadTraceReports(ServerAuthentication lrcServerAuthentication) throws TraceabilityException {
        int notDeletedTraceReports = 0;
        File baseTraceReportsDirectory = getTraceReportsBaseDir();
        File[] directoryFiles = baseTraceReportsDirectory.listFiles();
        
        List<File> xmlReports = Collections.emptyList(); 
        LRCService uploadTraceReportService = null;
        
        if (baseTraceReportsDirectory.isDirectory()) {
            // getLRCService throws when the server is not online, so nothing is merged or moved in
            // that case.
            uploadTraceReportService = getLRCService(lrcServerAuthentication);
            xmlReports = mergeReports(baseTraceReportsDirectory, directoryFiles);
        }
        
        if (!xmlReports.isEmpty()) {
            JobService.wantTicks(xmlReports.size());
            for (File traceReportFile : xmlReports) {
                // Cancellation is checked before each file. Files not yet sent stay in the base
                // directory for a later upload.
                if (JobService.isCancelled()) {
                    break;
                }
                // Entries that are not files are skipped. An example is a project directory that
                // mergeReport returned unchanged because its listing failed.
                if (traceReportFile.isFile()) {
                    JobService.setSubTaskName(traceReportFile.getName());
                    JobService.startSubWork(WORKED_ENTRIES);
                    try {
                        if (uploadTraceReportService != null) {
                            try {
                                uploadTraceReportService.uploadSiteTrace(traceReportFile);
                            } catch (FS20LRCServiceException exception) {
                                LOGGER.trace(".uploadTraceReports: >"+LOG_MESSAGE_END+"<<",exception);
                                throw new TraceabilityException(exception);
                            }
                        }
                    } finally {
                        // finishSubWork runs even when the upload throws, so it always pairs with
                        // startSubWork.
                        JobService.finishSubWork();
                    }
                    // A file is deleted only after its upload did not throw. A failed delete is
                    // counted rather than reported as an error.
                    if (!traceReportFile.delete()) {
                        notDeletedTraceReports++;
                    }
                }
            }
        }
        // Also reached after a cancel or when the base directory is missing. It is skipped only
        // when an exception leaves the method.
        PREFERENCES_ACCESSOR.setOldestReportTimestamp(null);
        return notDeletedTraceReports;
    }

    /**
     * Returns the set with the files in the given trace directory.
     * @param traceDirectory the current trace directory.
     * @return the {@link Set} with the report files, or <code>null</code> if the directory is not available.
     */
    private Set<File> getReportFiles(File traceDirectory) {
        // Returns null rather than an empty set when the directory is null, missing or cannot be
        // listed. A set is returned only for a directory that can be listed, even if it is empty.
        Set<File> reportFiles = null;
        if (traceDirectory != null && traceDirectory.exists()) {
            File[] fileList = traceDirectory.listFiles();
            if (fileList != null) {
                reportFiles = new HashSet<File>(Arrays.asList(fileList));
            }
        }
        return reportFiles;
    }
    
    /**
     * Merges one project directory's panel files into baseTraceReportsDirectory/<dirname>.xml and
     * then moves the directory to the cache. For example, F1 holding F1_1.xml and F1_2.xml yields
     * F1.xml in the base directory, and F1 moves to cache/F1. If the directory holds no matching
     * files, null is returned. If it cannot be listed, the incoming traceReportFile is returned
     * unchanged.
     */
    private File mergeReport(File traceReportEntity, File traceReportFile, File baseTraceReportsDirectory)
                                                                        throws IOException, MergerException {
        ReportMerger reportMerger = new ReportMerger();
        File baseCacheTraceReportsDirectory = new File(PREFERENCES_ACCESSOR.getTraceReportsCacheLocation());
        File[] fileList = traceReportEntity.listFiles(XML_FILENAME_FILTER);
        if (fileList != null) {
            List<File> partialTraceReportFiles = Arrays.asList(fileList);
            if (partialTraceReportFiles.isEmpty()) {
                LOGGER.debug(new StringBuilder(".uploadTraceReports: Directory >>").append(traceReportEntity.getAbsolutePath()).append("<< with partial trace reports has no valid reports. That's not correct.").toString());
                traceReportFile = null;
            } else {
                traceReportFile = new File(baseTraceReportsDirectory,traceReportEntity.getName() + XML_REPORT_SUFFIX);
                reportMerger.mergeReports(partialTraceReportFiles, traceReportFile, MERGE_TAG);
                File cacheReportDirectory = new File(baseCacheTraceReportsDirectory,traceReportEntity.getName());
                // The move comes after the merge, so a merge failure leaves the partial files in
                // place for the next attempt.
                FileUtils.moveDirectory(traceReportEntity.toPath(), cacheReportDirectory.toPath(), false);
            }
        }
        return traceReportFile;
    }

    /**
     * Background upload that reports progress through a ProgressService activity and a cancelable
     * task. It returns -1 when the task is cancelled; otherwise it returns the count of uploaded
     * files that could not be deleted.
     */
    @Override
    public int backgroundUploadTraceReports(ServerAuthentication lrcServerAuthentication) throws TraceabilityException {
        // Listeners are told the upload started before the online check, so every path that throws
        // or returns must still reach uploadFinished. This method guarantees this.
        uploadStarted();
        
        int notDeletedTraceReports = 0;
        File baseTraceReportsDirectory = getTraceReportsBaseDir();
        File[] directoryFiles = baseTraceReportsDirectory.listFiles();
        
        List<File> xmlReports = Collections.emptyList(); 
        LRCService uploadTraceReportService = null;
        
        if (baseTraceReportsDirectory.isDirectory()) {
            try {
                uploadTraceReportService = getLRCService(lrcServerAuthentication);
                xmlReports = mergeReports(baseTraceReportsDirectory, directoryFiles);
            } catch (TraceabilityException exception) {
                uploadFinished();
                throw exception;
            }
        }
        
        // With nothing to upload, listeners are still told the upload finished, and the timestamp
        // is not cleared.
        if (!xmlReports.isEmpty()) {
            Activity traceReportUploadActivity = ProgressService.getInstance().createActivity(TraceabilityPlugin.getDefault().getResourceString(TraceabilityResourceKeys.BACKGROUND_UPLOAD_ACTIVITY_NAME), ProgressService.PRIORITY_NORMAL, false);
            traceReportUploadActivity.updateProgress();
            
            // A cancel request only finishes the task. The loop polls isFinished before each file
            // and stops there.
            Task traceReportUploadTask = traceReportUploadActivity.createTask(TraceabilityPlugin.getDefault().getResourceString(TraceabilityResourceKeys.BACKGROUND_UPLOAD_TASK_NAME), xmlReports.size(), new FeedbackListener() {
                @Override
                public void cancelRequested(Task task) {
                    task.finish();
                }
            });
            
            traceReportUploadTask.setCancelable(true);
            traceReportUploadTask.updateProgress();
            
            try {
                for (File traceReportFile : xmlReports) {
                    if (traceReportUploadTask.isFinished()) {
                        // -1 replaces any count so far to signal cancellation. The loop then ends,
                        // and the timestamp below is still cleared.
                        notDeletedTraceReports = -1;
                        break;
                    }
                    if (traceReportFile.isFile()) {
                        try {
                            if (uploadTraceReportService != null) {
                                uploadTraceReportService.backgroundUploadSiteTrace(traceReportFile);
                            }
                        } finally {
                            // Progress advances by one even when the upload throws.
                            traceReportUploadTask.worked(WORKED_ENTRIES);
                            traceReportUploadTask.updateProgress();
                        }
                        // A file is deleted only after backgroundUploadSiteTrace returned without
                        // an exception.
                        if (!traceReportFile.delete()) {
                            notDeletedTraceReports++;
                        }
                    }
                }
                // Skipped when a service exception leaves the loop.
                PREFERENCES_ACCESSOR.setOldestReportTimestamp(null);
            } catch (FS20LRCServiceException e) {
                LOGGER.trace(".uploadTraceReports: >"+LOG_MESSAGE_END+"<<",e);
                throw new TraceabilityException(e);
            } finally {
                // A cancelled task is already finished. Otherwise the progress is set to
                // NOT_FINISHED_PROGRESS_VALUE before the task is finished.
                if (!traceReportUploadTask.isFinished()) {
                    traceReportUploadTask.setProgress(NOT_FINISHED_PROGRESS_VALUE);
                    traceReportUploadTask.finish();
                }
                traceReportUploadActivity.finish();
                ProgressService.getInstance().updateProgress(traceReportUploadActivity);
                uploadFinished();
            }
        } else {
            uploadFinished();
        }
        return notDeletedTraceReports;
    }
    
    /**
     * Method for getting the LRC service instance.
     * @param lrcServerAuthentication the {@link ServerAuthentication} object with which the {@link LRCService} should be got.
     * @return the {@link LRCService} instance.
     * @throws TraceabilityException if error occurs.
     */
    private LRCService getLRCService(ServerAuthentication lrcServerAuthentication) throws TraceabilityException {
        // Fetches the service for the given authentication and requires isOnline(true). An offline
        // server gives LRC_SERVER_NOT_READY, and service exceptions are wrapped in
        // TraceabilityException.
        LRCService uploadTraceReportService = null;
        try {
            uploadTraceReportService = LRCServiceFactory.getService(lrcServerAuthentication);
            if (!uploadTraceReportService.isOnline(true)) {
                throw new TraceabilityException(TraceabilityException.LRC_SERVER_NOT_READY);
            }
        } catch (FS20LRCServiceException exception) {
            LOGGER.trace(".uploadTraceReports: >"+LOG_MESSAGE_END+"<<",exception);
            throw new TraceabilityException(exception);
        }
        return uploadTraceReportService;
    }

    /**
     * Method for merging the reports and moving them to the base traces directory. 
     * @param baseTraceReportsDirectory the base trace directory.
     * @param directoryFiles the files in the {@code baseTraceReportsDirectory}.
     * @return the {@link List} with the generated reports.
     * @throws TraceabilityException if merging errors occurs.
     */
    private List<File> mergeReports(File baseTraceReportsDirectory, File[] directoryFiles) throws TraceabilityException {
        // Produces one list entry per top-level entry of the base directory. Plain files, such as
        // a merged XML left over from an earlier failed upload, are added as they are, while
        // directories are merged first. If one entry fails, the method stops with an exception,
        // but directories merged before that failure stay moved to the cache, and their merged
        // files stay in the base directory.
        List<File> xmlReports = new LinkedList<File>();
        try {
            File traceReportFile;
            for (File traceReportEntity : directoryFiles) {
                traceReportFile = traceReportEntity;
                if (traceReportEntity.isDirectory()) {
                    traceReportFile = mergeReport(traceReportEntity, traceReportFile, baseTraceReportsDirectory);
                }
                if (traceReportFile != null) {
                    xmlReports.add(traceReportFile);
                } 
            }
        } catch (MergerException | IOException exception) {
            LOGGER.trace(".uploadTraceReports: >"+LOG_MESSAGE_END+"<<",exception);
            throw new TraceabilityException(exception);
        }
        return xmlReports;
    }
    
    /**
     * Method for notifying the listeners that the upload process has started. 
     */
    private void uploadStarted() {
        // Listeners are called in registration order, and an exception from one stops the
        // notification of the rest.
        for (UploadTraceReportListener uploadListener : _uploadListeners) {
            uploadListener.traceReportUploadStarted();
        }
    }
    
    /**
     * Method for notifying the listeners that the upload process has finished. 
     */
    private void uploadFinished() {
        // Same order as uploadStarted, and an exception from one listener likewise stops the
        // notification of the rest.
        for (UploadTraceReportListener uploadListener : _uploadListeners) {
            uploadListener.traceReportUploadFinished();
        }
    }
    
    /**
     * Returns the projectID property value from the site-info element.
     * @param item the items, from which the project ID has to be obtained
     * @return {@link Object} if the property is set, <code>null</code> otherwise.
     */
    private Object getProjectID(BaseItem item) {
        // The project ID is the value of the siteUniqueId property on the site-info element. The
        // result is null when the element type has no such property.
        ConfigElement siteInfoElem = SiteElementUtils.getSiteInfoElement(item.getRootElement());
        Property projectIdProperty = siteInfoElem.getElementType().getProperty("siteUniqueId");
        return projectIdProperty != null ? siteInfoElem.get(projectIdProperty.getName()) : null;
    }
    
    /**
     * Get the directory where the files should be placed. Returned value could be <code>null</code>, which means that something went wrong.
     * @param item the item, for which the trace files have to be placed.
     * @param panel - if null - return the project directory
     * @param useCache <code>true</code> to use the cache directory
     * @return the {@link File} or <code>null</code>.
     */
    private File getReportFileForPanel(BaseItem item, ConfigElement panel, boolean useCache) {
        // useCache selects the cache root instead of the base directory. For example, project ID
        // "F 12:3" with panel 7 gives directory F123 and file F123_7.xml; a null panel returns
        // just the directory, and an invalid ID returns null.
        File baseTraceReportFile = useCache ? new File(PREFERENCES_ACCESSOR.getTraceReportsCacheLocation()) : getTraceReportsBaseDir();
        Object projectIdValue = getProjectID(item); 
                
        if (isProjectIDValid(projectIdValue)) {
            String projectID = toURLString(projectIdValue.toString());
            File reportDirectory = new File(baseTraceReportFile,projectID); 
            if (panel == null) {
                return reportDirectory;
            }
            StringBuilder fileName = new StringBuilder(projectID);
            fileName.append("_");
            fileName.append(Integer.toString(((ElementId) panel.get("elementId")).getPanelId()));
            fileName.append(XML_REPORT_SUFFIX);
            return new File(reportDirectory, fileName.toString());
        }
        
        return null;
    }
    
    /**
     * This method remove the spaces and the colons from the string, because that is the acceptable style for URL.
     * @param input the input string.
     * @return the modified input string.
     */
    private String toURLString(String input) {
        // Only colons and spaces are removed. For example, "F 12:3" becomes "F123", and other
        // characters are kept.
        return input.replace(COLON_STRING, EMPTY_STRING).replace(SPACE_STRING, EMPTY_STRING);
    }
    
    /*
     * Private static member classes.
     */
    
    /**
     * Initialization-on-demand holder.
     *
     */
    private static final class InstanceHolder {
        /*
         * Constructs the class instance.
         */
        private InstanceHolder(){
        }

        /**
         * Created when getInstance first touches this holder class.
         */
        private static final TraceReportService INSTANCE = new TraceReportServiceImpl();
    }

}
