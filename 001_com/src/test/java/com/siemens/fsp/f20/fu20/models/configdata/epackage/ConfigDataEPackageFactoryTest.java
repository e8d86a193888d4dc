/*
 * Checks that an element whose enum property has no default starts with the first literal of that
 * enum.
 */
package com.siemens.fsp.f20.fu20.models.configdata.epackage;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.models.TestConfigModel;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.junit.jupiter.api.Test;

class ConfigDataEPackageFactoryTest
{
    @Test
    void anEnumPropertyWithoutDefaultKeepsItsFirstLiteral() throws Exception
    {
        final String panel = "<ElementType typeName=\"PanelElem\" extends=\"IdentifiedElement\">";
        // The property markup is inserted right after the opening tag of PanelElem, so only that
        // type gains addressType.
        final ConfigDataEPackage ePackage = TestConfigModel.load(TestConfigModel.METADATA.replace(panel,
            panel + TestConfigModel.properties("ElementAddressType", "addressType")));
        final ConfigElement element = TestConfigModel.create(ePackage, "PanelElem", "1/2");
        assertEquals("NONE", String.valueOf(TestConfigModel.get(element, "addressType")));
    }
}
