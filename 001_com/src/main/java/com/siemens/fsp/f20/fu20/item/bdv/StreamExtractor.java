package com.siemens.fsp.f20.fu20.item.bdv;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriter;

import java.io.IOException;

/**
 *
 * extracts a specific stream
 *
 */
public interface StreamExtractor {

    /**
     * extracts the host from the given archive
     * @param writer
     * @param config
     * @throws IOException
     */
    public void extractHost(EomWriter writer, ConfigElement config) throws IOException;

    public void extractEmbeddedElementTemplates(EomWriter writer) throws IOException;
    
    /**
     * extracts the Localisation data from the given archive as properties
     * @param writer stream
     * @throws IOException
     */
    public void extractLocalisationData(EomWriter writer) throws IOException;
}
