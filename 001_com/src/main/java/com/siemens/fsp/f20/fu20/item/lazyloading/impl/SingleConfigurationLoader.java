package com.siemens.fsp.f20.fu20.item.lazyloading.impl;

import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.internal.util.FileFormatHandler;
import com.siemens.fsp.f20.fu20.item.lazyloading.ConfigurationLoader;
import com.siemens.fsp.f20.fu20.item.site.impl.SiteImpl;
import com.siemens.fsp.f20.fu20.models.common.util.ElementIdMapper;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.streaming.exception.StreamingException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A configuration loader for a site stored in a single configuration file. The input stream is interpreted as the only
 * resource, which will be loaded and returned as one configuration object.
 */
public class SingleConfigurationLoader extends AbstractLoader implements ConfigurationLoader {

    private static final Log LOGGER = LogFactory.getLog(SingleConfigurationLoader.class);

    /**
     * Creates a new SingleConfigurationLoader.
     * 
     * @param site
     *            parent site
     */
    public SingleConfigurationLoader(final SiteImpl site) {
        super(site);
    }

    @Override
    public ConfigElement load(ElementIdMapper elementIdMapper) throws ItemException {
        // The site is read only from "config.xml". The stream is closed when the method returns or
        // throws.
        try (InputStream inputStream = getMySite().getConfigInputStream("config.xml")) {

            // load the model tree from the stream
            getMySite().getLoadPolicy().getStreamingPolicy().setElementIdMapper(elementIdMapper);
            final ConfigElement fullyLoadedModel = readFromStream(inputStream);
            // A model loaded in one piece is editable at once, unlike lazily loaded panels, which
            // onLoaded marks as such.
            fullyLoadedModel.setStatus(ConfigElement.Status.READ_WRITABLE);

            return fullyLoadedModel;
        } catch (IOException | StreamingException e) {
            LOGGER.error(".load: not able to load configuration. " + e);
            throw ItemException.createUnxpectedFileFormatError("config.xml", e);
        }

    }

    @Override
    public void save() throws ItemException {
        try (OutputStream os = getMySite().getConfigOutputStream("config.xml")) {
            FileFormatHandler fh = new FileFormatHandler();
            // The whole tree under the site's root element is written back to the single file each
            // time.
            fh.saveEomCffFile(getMySite().getRootElement(), null, os, getMySite().getBDV().getConfigMetadata(), true);
        } catch (IOException exception) {
            LOGGER.error(".save: not able to save configuration. " + exception);
            throw ItemException.createSaveFailedError("config.xml", exception);
        }
    }

    @Override
    public boolean isDirty() {
        // the single config file is always treated as dirty
        return true;
    }

    @Override
    public boolean unloadable() {
        // Because this is false, the state manager treats every panel of such a site as always
        // READY, and locks become NoLockItem.
        return false;
    }

    @Override
    public String identifier() {
        return "config.xml";
    }

}
