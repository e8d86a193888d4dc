package com.siemens.fsp.f20.fu20.importlines.executors;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.archive.CommonArchiveDetector;
import com.siemens.fsp.f20.fu20.common.archive.CommonArchiveFactory;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.converter.Converter;
import com.siemens.fsp.f20.fu20.converter.businesslogger.ConverterProblemHolder;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.businessloggers.BusinessLoggerContainer;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLoggerFilter;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.ToolCommandStack;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.importlines.converters.FS20ToFireCADConverter;
import com.siemens.fsp.f20.fu20.importlines.converters.factory.MigrationConverterFactory;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriter;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterFactory;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterPolicy;
import com.siemens.fsp.turia.common.problem.Severity;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.command.CommandStack;

/**
 * Executor for the export with conversion use case.
 */
public class ExportWithConvert extends TransactionExecutor {

    /**
     * Prefix for the legacy id of exported elements; for example, an elementId of 42 gives "E:42".
     */
    private static final String			LEGACY_ID_PREFIX			= "E:";																		//$NON-NLS-1$
    private static final CommonArchiveDetector	DETECTOR					= 
            new CommonArchiveDetector(Collections.singleton(".fsm")); //$NON-NLS-1$
    private static final String			CONFIG_FILE					= "config.xml";																//$NON-NLS-1$
    private static final String			FSM_FILE					= "fsmexport/FireCADExportTemplate.fsm";										//$NON-NLS-1$
    private static final String			EXPORT_WITH_CONVERT_GUARD_ID	= "ExportWithConvert";

    private static final String			ID							= "FS20TOFIRECAD";

    private Site						_site;
    private Collection<ConfigElement>	_panels;
    private Site						_fsmSite;
    private File						_file;

    /**
     * Constructor for the use case.
     * 
     * @param site
     *            the site with the panels to migrate
     * @param panels
     *            the panels to export
     * @param file
     *            the file for the export
     */
    public ExportWithConvert(Site site, Collection<ConfigElement> panels, File file) {
        _site = site;
        _panels = panels;
        _file = file;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void transactionPerform() throws ExecutorException {

        // Returns without doing anything when the use case execution check fails, so no elements
        // get marked.
        if (!ExecutorUtils.checkUseCaseExecution()) {
            return;
        }

        // Marking runs before conversion so that the legacy info elements are present when the
        // panels are converted.
        markElements();

        try {
            convertSite();
            setDirtyAndFlush();
            writeFile();
        } catch (IOException | ToolBaseException e) {
            throw new ExecutorException(e);
        } finally {
            // The template site opened by convertSite is closed in every case, even if conversion
            // or writing fails. After that, getResult returns a closed site.
            if (getFsmSite() != null) {
                getFsmSite().close();
            }
        }
    }

    /**
     * writes the fsm file
     * 
     * @throws IOException
     *             in case of an io error occures
     * @throws ToolBaseException
     *             in case of a tool base error occures
     */
    protected void writeFile() throws IOException, ToolBaseException {
        // Any existing export file is removed before a new archive is created at the same path.
        if (_file.exists()) {
            _file.delete();
        }

        Archive archive = getArchive();
        try {
            Archive archiveFrom = getFsmSite().getSiteInfo().getOriginalPositionArchive();
            // All template entries are copied first; only config.xml is then overwritten with the
            // converted model.
            for (ArchiveEntry entryFrom : archiveFrom.getListOfEntries()) {
                archive.add(entryFrom);
            }
            ArchiveEntry outputEntry = archive.get(CONFIG_FILE);

            try (OutputStream outputStream = outputEntry.getOutputStream()) {
                EomWriter writer = getWriter(outputStream);
                ConfigMetadata configMetadata = getFsmSite().getRootElement().getConfigMetadata();
                EomWriterPolicy eomWriterPolicy = EomWriterPolicy.createDefaultEomWriterPolicy(configMetadata);
                // Ceid and puid are left out of the exported configuration.
                eomWriterPolicy.setWriteCeid(false);
                eomWriterPolicy.setWritePuid(false);
                writer.write(getFsmSite().getRootElement(), eomWriterPolicy);
            }
        } finally {
            archive.umount();
        }
    }

    /**
     * Gets the Archive for archive operations on the file.
     * 
     * @return the archive created
     */
    protected Archive getArchive() {
        return CommonArchiveFactory.createArchive(_file, DETECTOR);
    }

    /**
     * Gets the configuration for writing the fsm file.
     * 
     * @param outputStream
     *            the output stream to write the fsm file
     * @return the Writer
     */
    protected EomWriter getWriter(OutputStream outputStream) {
        return EomWriterFactory.getInstance().createEomCffWriter(outputStream, "UTF-8"); //$NON-NLS-1$
    }

    /**
     * Converts the found panels to legacy devices. Uses the
     * FS20ToFireCADConverter
     * 
     * @throws IOException
     *             in case of an IO error occurs
     * @throws ToolBaseException
     *             in case of a ToolBaseException
     */
    protected void convertSite() throws IOException, ToolBaseException {

        // The template .fsm bundled with the plugin is resolved to a file URL, so the site manager
        // can open it from disk.
        URL fsmURL = FileLocator.find(ImportLinesPlugin.getDefault().getBundle(), new Path(FSM_FILE), null);

        String fsmPath = FileLocator.toFileURL(fsmURL).getFile();
        setFsmSite(getLegacySite(fsmPath));
        FS20ToFireCADConverter converter = (FS20ToFireCADConverter) getConverter();
        converter.setPanels(_panels);

        Collection<BusinessLogger> loggers = new LinkedList<>();

        BusinessLogger innerBusinessLogger = new BusinessLoggerContainer(loggers);
        // The container has no loggers, so output is discarded; the INFO filter wraps it as well.
        innerBusinessLogger = new BusinessLoggerFilter(innerBusinessLogger, Collections.singletonList(Severity.INFO));
        ConverterProblemHolder businessLogger = ConverterProblemHolder.getInstance();
        businessLogger.setBusinessLogger(innerBusinessLogger);

        // the logger container is empty, so this is just a void logger
        converter.convert(_site, getFsmSite(), businessLogger);
    }

    /**
     * Gets the legacy site from the file.
     * 
     * @param fsmPath
     *            the file path.
     * @return the Site
     * @throws ItemException
     *             in case of an item exception occurs during open site
     */
    protected Site getLegacySite(String fsmPath) throws ItemException {
        return SiteManager.getDefault().openSite(new File(fsmPath));
    }

    /**
     * Gets the Converter.
     * 
     * @return the converter
     * @throws ConversionException
     *             in case of a creating the converter fails.
     */
    protected Converter getConverter() throws ConversionException {
        MigrationConverterFactory factory = MigrationConverterFactory.getInstance();
        return factory.getMigrationConverter(getFsmSite().getBDV(), ID);
    }

    /**
     * Marks all exported panels as dirty, flushes the command stack and sets
     * it to dirty state.
     */
    protected void setDirtyAndFlush() {
        for (ConfigElement panel : _panels) {
            // Each exported panel is flagged dirty before the command stack is flushed and marked
            // dirty.
            panel.set("dirty", Boolean.TRUE); //$NON-NLS-1$
        }

        CommandStack commandStack = getCommandStack();
        commandStack.flush();

        // Fails if the editing domain's stack is not a ToolCommandStack, since only that type can
        // be put into the dirty state.
        Assert.isLegal(commandStack instanceof ToolCommandStack);
        ((ToolCommandStack) commandStack).setToDirtyState();
    }

    /**
     * Gets the CommandStack of the panel.
     * 
     * @return the CommandStack
     */
    protected CommandStack getCommandStack() {
        // get source EditingDomain
        ConfigElement rootElement = _site.getRootElement();
        return EditingDomainManager.getInstance().getEditingDomain(rootElement).getCommandStack();
    }

    /**
     * Creates for an element a marker if it does not already exist.
     * 
     * @param element
     *            the element where to create a marker
     */
    protected void createLegacyInfo(ConfigElement element) {
        // Only applies when the element type has a legacyInfo feature. An existing legacyInfo is
        // kept unchanged, so running again does not overwrite ids.
        if (element.getElementType().getFeature("legacyInfo") != null) { //$NON-NLS-1$
            ConfigElement legacyInfoElement = (ConfigElement) element.get("legacyInfo"); //$NON-NLS-1$
            if (legacyInfoElement == null) {
                legacyInfoElement = (ConfigElement) element.getConfigMetadata()
                        .createInstance("LegacyInfoElem"); //$NON-NLS-1$

                element.addToFeature(element.getElementType().getFeature("legacyInfo"), legacyInfoElement); //$NON-NLS-1$

                // The same prefixed id is used for the legacy id, the migration info and the
                // human-readable id.
                String uniqueIdToSet = LEGACY_ID_PREFIX + element.get("elementId").toString(); //$NON-NLS-1$

                legacyInfoElement.set("legacyId", uniqueIdToSet); //$NON-NLS-1$
                legacyInfoElement.set("migrationInfo", uniqueIdToSet); //$NON-NLS-1$
                legacyInfoElement.set("humanReadableMigrationId", uniqueIdToSet); //$NON-NLS-1$
            }
        }
    }

    /**
     * Marks all elements of the selected panels for export.
     */
    protected void markElements() {
        // Each panel and all of its nested contents get a legacy info marker.
        for (ConfigElement panel : _panels) {
            createLegacyInfo(panel);

            // Create marker for all child elements
            Iterator<ConfigElement> it = panel.getAllContents();
            while (it.hasNext()) {
                ConfigElement element = it.next();
                createLegacyInfo(element);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.executor.executors.base.BaseExecutor#getResult()
     */
    @Override
    public Collection<?> getResult() {
        return Collections.singletonList(getFsmSite());
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.executor.executors.base.BaseExecutor#getDefaultIdentification()
     */
    @Override
    protected String getDefaultIdentification() {
        return EXPORT_WITH_CONVERT_GUARD_ID;
    }

    protected Site getFsmSite() {
        return _fsmSite;
    }

    protected void setFsmSite(Site fsmSite) {
        this._fsmSite = fsmSite;
    }
}
