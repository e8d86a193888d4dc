/*
 * Checks that a new interface type, which has no child groups, gives null when asked for the child
 * group of an element type.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import static org.junit.jupiter.api.Assertions.assertNull;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;

import org.junit.jupiter.api.Test;

class EOITypeImplTest
{
    @Test
    void anInterfaceTypeWithoutChildGroupsHasNoChildGroupForAType()
    {
        assertNull(ConfigMetadataFactory.eINSTANCE.createInterfaceType()
            .getChildGroupForChildType(ConfigMetadataFactory.eINSTANCE.createElementType()));
    }
}
