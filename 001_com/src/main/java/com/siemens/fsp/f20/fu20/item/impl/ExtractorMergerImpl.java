package com.siemens.fsp.f20.fu20.item.impl;

import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.DurationLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.StreamExtractor;
import com.siemens.fsp.f20.fu20.item.exceptions.EmptySiteException;
import com.siemens.fsp.f20.fu20.item.site.Commissioning;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.PanelUpdater;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ReferenceReleaser;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SecondaryReferenceRemover;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriter;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterFactory;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterPolicy;
import com.siemens.fsp.f20.fu20.models.streaming.Filter;
import com.siemens.fsp.f20.fu20.models.streaming.SimpleExcludeFilter;
import com.siemens.fsp.f20.fu20.models.streaming.SimpleIncludeFilter;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.EomCffReader;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.EomCffReaderPolicy;
import com.siemens.fsp.f20.fu20.models.streaming.exception.StreamingException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * Provides all needed to extract or update the site.
 */
public class ExtractorMergerImpl implements Commissioning, StreamExtractor {

    /**
     * Logger to use with this class.
     */
    private static final Log LOGGER = LogFactory.getLog(ExtractorMergerImpl.class);

    private final BaseItem _item;
    private final EomCffReaderPolicy _readerPolicy;
    private final EomWriterPolicy _writerPolicy;

    /**
     * Creates the extractor using the given item and reader policy, without a writer
     * policy.
     *
     * @param item
     *            The object delegating the retrieval of features.
     * @param pReaderPolicy
     *            The policy to read the input stream.
     */
    public ExtractorMergerImpl(final BaseItem item, final EomCffReaderPolicy pReaderPolicy) {
        // No writer policy is set here, so every extractHost overload that writes through
        // _writerPolicy dereferences null when built this way.
        this(item, pReaderPolicy, null);
    }

    /**
     * Creates the extractor using the given item, reader and writer policy.
     *
     * @param item
     *            The object delegation the retrieval of features.
     * @param pReaderPolicy
     *            The policy to read from the input stream.
     * @param pWriterPolicy
     *            The policy to write the output stream.
     */
    public ExtractorMergerImpl(final BaseItem item, final EomCffReaderPolicy pReaderPolicy,
            final EomWriterPolicy pWriterPolicy) {
        this._item = item;
        this._readerPolicy = pReaderPolicy;
        this._writerPolicy = pWriterPolicy;
    }

    @Override
    public void updateHost(final InputStream inputStream, final boolean updateGlobalConfig)
            throws IOException, EmptySiteException {
        // readElements never returns an empty list, so get(0) below cannot fail on an empty
        // upload; an empty or unreadable stream surfaces as EmptySiteException.
        final List<ConfigElement> newElements = readElements(inputStream);
        final ConfigElement uploadedSite = SiteElementUtils.getSiteElement(newElements.get(0));
        for (final ConfigElement anUploadedHost : ModelUtils.getHostChildGroup(uploadedSite)) {
            // Without a global config update, secondary references are stripped from every
            // uploaded host, since the targets they point at in the uploaded global config are not
            // imported.
            if (!updateGlobalConfig) {
                final SecondaryReferenceRemover re = new SecondaryReferenceRemover(
                        anUploadedHost);
                re.removeSeondaryReferences();
            }
        }
        try (final DurationLogger durationLogger = new DurationLogger(LOGGER,
                ".updateSite: Finished in ")) {
            durationLogger.log(".updateHost: Updating site configuration...");
            // The secondary references are removed before updateSite runs, so the panels merged
            // into the current site no longer carry them.
            updateSite(uploadedSite, updateGlobalConfig);
        }
    }

    private List<ConfigElement> readElements(final InputStream inputStream)
            throws IOException, EmptySiteException {
        final List<ConfigElement> newElements;
        // The reader is closed on every path; a StreamingException while reading is rethrown as
        // EmptySiteException, so callers see one exception type for an unusable upload.
        try (final EomCffReader reader = new EomCffReader(inputStream,
                _item.getBDV().getConfigDataEPackage())) {
            newElements = reader.read(_readerPolicy);
        } catch (final StreamingException e) {
            throw new EmptySiteException(e);
        }
        // A null or empty result counts as an empty site, which is what lets callers index the
        // first element without checking.
        if (newElements == null || newElements.isEmpty()) {
            LOGGER.error(".readElements: No elements could be read!");
            throw new EmptySiteException();
        }
        return newElements;
    }

    @Override
    public void extractHost(final OutputStream outputStream, final ConfigElement panel)
            throws IOException {
        extractHost(outputStream, panel, null, null);
    }

    @Override
    public void extractHost(final OutputStream outputStream, final ConfigElement panel,
            final Filter filter, final ConfigMetadata configMetadata) throws IOException {
        // The output is always written as UTF-8, whatever encoding the caller may expect.
        final EomWriter writer = EomWriterFactory.getInstance()
                .createEomCffWriter(outputStream, "UTF-8"); //$NON-NLS-1$
        // The feature categories are added to the shared _writerPolicy, so they remain in effect
        // for later extractions through this instance.
        if (configMetadata != null) {
            // if user has selected some configuration meta data to write out
            EomWriterPolicy.addFeatureCategoryProcess(_writerPolicy, configMetadata);
        }
        extractHost(writer, panel, filter);
        // The writer is not closed here; only the caller's stream is flushed, and closing it stays
        // with the caller.
        outputStream.flush();
    }

    @Override
    public void extractHost(final EomWriter writer, final ConfigElement host) throws IOException {
        extractHost(writer, host, null);
    }

    /**
     * Writes the given panel to the output stream.
     * Only the given panel is to be exported - in the same scope as exporting the configuration
     * of the complete site.
     *
     * @param writer
     *            Writes the metadata and data of the panel.
     * @param host
     *            The host which data is to be extracted.
     * @param filter
     *            A filter for feature (specified by the user of the UI)
     * @throws IOException
     *             Writing the panel to the stream failed.
     */
    private void extractHost(final EomWriter writer, final ConfigElement host, final Filter filter)
            throws IOException {
        // The host filter restricts output to this host's subtree and queues every accepted
        // element for loading, so lazily loaded panels are complete in the export.
        final HostProviderAndSimpleExcludeFilter hostFilter = new HostProviderAndSimpleExcludeFilter(
                host, _item.getModelManager(_item.getRootElement()));
        if (filter != null) {
            hostFilter.addFilter(filter);
        }
        // The filter is set on the shared _writerPolicy, replacing any filter from an earlier
        // extraction.
        _writerPolicy.setFilter(hostFilter);
        // The parent (the site) is written rather than the host, so the export keeps the same
        // scope as a full site export and the filter trims it down.
        writer.write(host.getParent(), _writerPolicy);
    }

    private void isUploadedSiteLegal(final ConfigElement uploadedSite) {
        // No checks are performed on the uploaded site.
    }

    /**
     * Inserts the new configuration into the current.
     *
     * @param updateSite
     *            The uploaded site that is to be inserted into the current site.
     * @param updateGlobalConfig
     *            Defines whether the global config data shall be updated as well or not.
     */
    private void updateSite(final ConfigElement updateSite, final boolean updateGlobalConfig) {
        if (updateGlobalConfig) {
            // With updateGlobalConfig set and no globalConfig in the upload, null is passed on;
            // the old config's references are then released but the config is not replaced.
            final ConfigElement globalConfigUpdate = (ConfigElement) updateSite
                    .get("globalConfig"); //$NON-NLS-1$
            updateGlobalConfig(globalConfigUpdate);
        }
        final ConfigElement rootElement = _item.getRootElement();
        @SuppressWarnings("resource")
        final PanelUpdater updater = new LoadingPanelUpdater(rootElement,
                _item.getModelManager(rootElement));

        this.isUploadedSiteLegal(updateSite);
        // The list is re-read and index 0 is taken each pass, because updatePanel is expected to
        // move the panel out of the uploaded site; if it did not, this loop would never end.
        while (!ModelUtils.getHostChildGroup(updateSite).isEmpty()) {
            final ConfigElement panel = ModelUtils.getHostChildGroup(updateSite).get(0);
            updater.updatePanel(panel);
        }
        // Hosted panels are merged only after all host panels, so their host already exists in the
        // current site.
        while (!ModelUtils.getHostedChildGroup(updateSite).isEmpty()) {
            final ConfigElement panel = ModelUtils.getHostedChildGroup(updateSite).get(0);
            updater.updatePanel(panel);
        }
    }

    /**
     * Updates the global config data of the current item using the uploaded global config data.
     *
     * @param newGlobalConfig
     *            The uploaded global config data.
     */
    private void updateGlobalConfig(final ConfigElement newGlobalConfig) {
        final ConfigElement oldGlobalConfig = (ConfigElement) _item.getRootElement()
                .get("globalConfig"); //$NON-NLS-1$
        // References from the old global config are released before it is replaced, so no element
        // is left pointing into the detached tree.
        final ReferenceReleaser referencesReleaser = new ReferenceReleaser(oldGlobalConfig);
        referencesReleaser.releaseReferences();
        if (newGlobalConfig != null) {
            // Replace old global config data with the imported data!
            _item.getRootElement().set("globalConfig", newGlobalConfig); //$NON-NLS-1$
            LOGGER.debug(".updateGlobalConfig: GlobalConfig of site configuration updated.");
        }
    }

    /**
     * Exports the embedded element templates section from the BDV.
     *
     * @param writer
     *            Writes out the elements.
     * @throws IOException
     *             Writing the elements to the stream failed.
     */
    @Override
    public void extractEmbeddedElementTemplates(final EomWriter writer) throws IOException {
        final BDV bdv = _item.getBDV();
        final EomWriterPolicy policy = EomWriterPolicy
                .createDefaultEomWriterPolicy(bdv.getConfigMetadata());

        final Set<ConfigElement> excludedElements = new HashSet<>();
        final ChildGroup templateGroup = bdv.getElementTemplates().getElementType()
                .getChildGroup("embeddedElementTemplates"); //$NON-NLS-1$
        // Without an embeddedElementTemplates child group no filter is set, and every element
        // template is written.
        if (templateGroup != null) {
            for (final ConfigElement element : bdv.getElementTemplates().getChildren()) {
                // Templates outside the embedded group are excluded, so only embedded templates
                // are exported.
                if (!templateGroup.equals(element.getContainingChildGroup())) {
                    excludedElements.add(element);
                }
            }
            final Filter filter = new SimpleExcludeFilter(excludedElements, null);
            policy.setFilter(filter);
        }
        writer.write(bdv.getElementTemplates(), policy);
    }

    /**
     * Exports the localisation data from the BDV.
     *
     * @param writer
     *            Writes out the elements.
     * @throws IOException
     *             Writing the elements to the stream failed.
     */
    @Override
    public void extractLocalisationData(final EomWriter writer) throws IOException {
        // This is the only extract method that asserts _item; the others dereference it directly.
        Assert.isNotNull(_item);
        final BDV bdv = this._item.getBDV();
        final EomWriterPolicy policy = EomWriterPolicy
                .createDefaultEomWriterPolicy(bdv.getConfigMetadata());
        final ConfigElement localisationElem = getLocalisationElem(bdv);

        final Set<ConfigElement> includedElements = new HashSet<>();
        includedElements.add(localisationElem);

        final Filter filter = new SimpleIncludeFilter(includedElements, null);
        policy.setFilter(filter);

        // All panel templates are passed to the writer, but the include filter limits the output
        // to the single localisation element.
        writer.write(bdv.getPanelTemplates(), policy);
    }

    /**
     * Returns the localisation element from the panel templates of the BDV.
     *
     * @param bdv
     *            Provides the panel templates.
     * @return Returns the ConfigElement containing the localisation data.
     * @throws IOException
     *             No localisation element exists in the panel templates.
     */
    private ConfigElement getLocalisationElem(final BDV bdv) throws IOException {
        final ConfigElement globalConfig = (ConfigElement) bdv.getPanelTemplates()
                .get("globalConfig"); //$NON-NLS-1$
        // Assumes the panel templates hold a globalConfig; if they do not, this fails with a
        // NullPointerException instead of the IOException below.
        final List<ConfigElement> elements = globalConfig.getElementsOfElementType(
                bdv.getConfigMetadata().getElementType("LocalisationElem")); //$NON-NLS-1$

        if (elements.isEmpty()) {
            LOGGER.error(".getLocalisationElem: no localisation data found");
            throw new IOException("There was no 'LocalisationElem' in the panel templates!");
        }
        // If several localisation elements exist, only the first one is exported.
        return elements.iterator().next();
    }

    /**
     * Reads the input stream and returns the site found there.
     *
     * @param inputStream
     *            The stream to read the appendix from.
     * @return The site of the uploaded EOM.
     * @throws IOException
     *             If the elements could not be read.
     * @throws EmptySiteException
     *             If the read elements are empty.
     */
    @Override
    public ConfigElement getAppendixHost(final InputStream inputStream)
            throws IOException, EmptySiteException {
        ConfigElement root = null;
        final List<ConfigElement> newElements = readElements(inputStream);

        // readElements already rejects null or empty results, so this check always passes and root
        // is never left null by it.
        if (newElements != null && !newElements.isEmpty()) {
            root = SiteElementUtils.getSiteElement(newElements.get(0));
        }

        return root;
    }

}
