/*
 * removeEOIType, given an element type held by the metadata the modeler was made from, must leave
 * the modeler's metadata with no element types.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.modeler.impl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.modeler.ConfigMetadataModeler;
import com.siemens.fsp.f20.fu20.models.configmetadata.modeler.ConfigMetadataModelerFactory;

import org.junit.jupiter.api.Test;

class ConfigMetadataModelerImplTest
{
    @Test
    void aTypeOfTheGivenModelIsRemovedFromTheModelersModel()
    {
        final ConfigMetadata metadata = ConfigMetadataFactory.eINSTANCE.createConfigMetadata();
        final ElementType type = ConfigMetadataFactory.eINSTANCE.createElementType();
        metadata.getElementTypes().add(type);
        // The modeler is created from metadata that already holds the type.
        final ConfigMetadataModeler modeler = ConfigMetadataModelerFactory.createModeler(metadata);

        modeler.removeEOIType(type);

        // The check reads through getConfigMetadata rather than the local metadata, so it holds
        // whether the modeler edits the given model or a model of its own.
        assertTrue(modeler.getConfigMetadata().getElementTypes().isEmpty());
    }
}
