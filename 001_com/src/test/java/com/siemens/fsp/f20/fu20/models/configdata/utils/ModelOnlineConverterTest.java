/*
 * Checks the old-name lookup of the online converter for metadata older than version 14: the
 * sounder loop base type maps to its name without "Base".
 */
package com.siemens.fsp.f20.fu20.models.configdata.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;

import org.junit.jupiter.api.Test;

class ModelOnlineConverterTest
{
    @Test
    void metadataBelowVersion14KeepsItsOwnOldNameOfTheSounderLoopBase()
    {
        final ConfigMetadata metadata = ConfigMetadataFactory.eINSTANCE.createConfigMetadata();
        // Only the version is set; the rest of the metadata stays empty.
        metadata.setMetadataVersion(new Version(13, 0, 0));
        assertEquals("ChannelPhysSounderP2LoopElem",
            new ModelOnlineConverter(metadata).getOldEntityName("ChannelPhysSounderP2LoopBaseElem"));
    }
}
