package com.siemens.fsp.f20.fu20.assign.caad.businesslayer;

import static com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel.proxy;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Create and assign: the channels of a device template that the source zone can be assigned to are found before
 * the devices are created; new devices take free addresses of the line (among devices of their address category)
 * within the range of their address property.
 */
class CreateAndAssignTest
{
    private final TestSiteModel _model = new TestSiteModel();

    private final ElementType _device;

    private final ConfigElement _panel;

    private final ConfigElement _line;

    CreateAndAssignTest()
    {
        final ElementType panel = _model.type("PanelElem");
        final ElementType line = _model.type("LineElem");
        final ElementType zone = _model.type("ZoneElem");
        final ElementType channel = _model.type("ChannelElem");
        _device = _model.type("DeviceElem");
        _model.group(panel, "lines", line);
        _model.group(panel, "zones", zone);
        final ElementType sounder = _model.type("SounderElem");
        _model.group(line, "devices", _device);
        _model.group(line, "sounders", sounder);
        _device.setCategory(addressCategory());
        sounder.setCategory(addressCategory());
        _model.property(sounder, "address", "int");
        _model.group(_device, "channels", channel);
        _model.reference(zone, "channels", channel);
        _model.property(_device, "address", "int").setMaxValueObj(5L);
        _model.build();
        _panel = _model.create("PanelElem");
        _line = _model.add(_panel, "lines", "LineElem");
    }

    private static ElementCategory addressCategory()
    {
        final ElementCategory category = ConfigMetadataFactory.eINSTANCE.createElementCategory();
        category.setAddressType(ConfigMetadataFactory.eINSTANCE.createEnumValue());
        return category;
    }

    @Test
    void theChannelsOfTheDeviceTemplateAreTheOnesTheZoneCanBeAssignedTo() throws Exception
    {
        final ConfigElement zone = _model.add(_panel, "zones", "ZoneElem");
        final ConfigElement template = _model.create("DeviceElem");
        final ConfigElement channel = _model.add(template, "channels", "ChannelElem");

        final Executor preTest = CaABusinessLayer.getCreateAndAssignPreTestTemplates(zone, template, _line,
            proxy(BaseItem.class), List.of(zone.getElementType()));
        preTest.perform();

        assertEquals(Map.of(channel, List.of(zone)), preTest.getResult().iterator().next());
        assertTrue(CaABusinessLayer.isElementInCaAInterest(zone, null, GroupOfInterest.SOURCE_ELEMENT));
        assertTrue(CaABusinessLayer.isElementInCaAInterest(_panel, null, GroupOfInterest.SOURCE_ELEMENT));
        assertFalse(CaABusinessLayer.isElementInCaAInterest(_line, null, GroupOfInterest.SOURCE_ELEMENT));
    }

    @Test
    void devicesTakeTheFreeAddressesOfTheLineWithinTheRange()
    {
        for (final int address : new int[] {1, 2, 4})
        {
            _model.add(_line, "devices", "DeviceElem").set("address", address);
        }
        // a device of another address category does not take the address
        _model.add(_line, "sounders", "SounderElem").set("address", 3);

        assertEquals(3, CaABusinessLayer.proposeAddress(true, _device, null, _line, true, null, null));
        assertEquals(5, CaABusinessLayer.proposeAddress(true, _device, 4, _line, false, null, null));
        assertEquals(3, CaABusinessLayer.proposeAddress(false, _device, 5, _line, false, null, null));
        assertNull(CaABusinessLayer.proposeAddress(true, _device, 5, _line, false, null, null));
        assertTrue(CaABusinessLayer.isAddressFree(5, _device, _line, null, null));
        assertFalse(CaABusinessLayer.isAddressFree(4, _device, _line, null, null));
        assertFalse(CaABusinessLayer.isAddressFree(6, _device, _line, null, null));
        assertFalse(CaABusinessLayer.isAddressFree(0, _device, _line, null, null));
    }
}
