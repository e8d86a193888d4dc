package com.siemens.fsp.f20.fu20.assign;

import static com.siemens.fsp.f20.fu20.assign.caad.businesslayer.CaABusinessLayer.isAddressFree;
import static com.siemens.fsp.f20.fu20.assign.caad.businesslayer.CaABusinessLayer.proposeAddress;
import static com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel.proxy;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.assign.ad.businesslayer.AssignBusinessLayerAddon;
import com.siemens.fsp.f20.fu20.assign.ad.businesslayer.AssignBusinessLayerImpl;
import com.siemens.fsp.f20.fu20.assign.ad.businesslayer.CalculationType;
import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModel;
import com.siemens.fsp.f20.fu20.assign.ad.models.DestinationEntryNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.ModelStateReason;
import com.siemens.fsp.f20.fu20.assign.ad.models.TypeEntryNode;
import com.siemens.fsp.f20.fu20.assign.caad.businesslayer.CaABusinessLayer;
import com.siemens.fsp.f20.fu20.assign.plugin.AssignPlugin;
import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataFactory;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

/**
 * The business layers of the assign and create-and-assign dialogs on a site made from metadata: a cause links
 * zones, a zone links device channels; devices take free addresses of their address category on the line.
 */
class AssignBusinessTest
{
    private final TestSiteModel _model = new TestSiteModel();

    private final ElementType _device = _model.type("DeviceElem");

    private final ConfigElement _site;

    private final ConfigElement _line;

    AssignBusinessTest() throws Exception
    {
        new AssignPlugin();
        final ElementType site = _model.type("SiteElem");
        final ElementType zone = _model.type("ZoneElem");
        final ElementType cause = _model.type("CauseElem");
        final ElementType line = _model.type("LineElem");
        final ElementType sounder = _model.type("SounderElem");
        final ElementType channel = _model.type("ChannelElem");
        _model.group(site, "zones", zone, -1, true);
        _model.group(site, "causes", cause, -1, true);
        _model.group(site, "lines", line, -1, true);
        _model.group(line, "devices", _device, -1, true);
        _model.group(line, "sounders", sounder, -1, true);
        _model.group(_device, "channels", channel, -1, true);
        _model.group(cause, "zones", zone, -1, false);
        _model.group(zone, "channels", channel, -1, false);
        for (final ElementType type : List.of(_device, sounder))
        {
            type.setCategory(ConfigMetadataFactory.eINSTANCE.createElementCategory());
            type.getCategory().setAddressType(ConfigMetadataFactory.eINSTANCE.createEnumValue());
            _model.property(type, "address", "Integer").setMaxValueObj(5L);
        }
        _site = _model.create("SiteElem");
        _line = _model.add(_site, "lines", "LineElem");
    }

    private AssignBusinessLayerImpl assignDialog()
    {
        final ToolmetadataFactory tmd = ToolmetadataFactory.eINSTANCE;
        final TmdAssignDialogTypeFilter filter = tmd.createTmdAssignDialogTypeFilter();
        filter.setElementType("CauseElem");
        final TmdAssignDialogTypeMainEntrySelector selector = tmd.createTmdAssignDialogTypeMainEntrySelector();
        selector.setName("causes");
        selector.getTypeFilters().add(filter);
        final TmdAssignDialogDefs defs = tmd.createTmdAssignDialogDefs();
        defs.setMainSelectorList(tmd.createTmdAssignDialogTypeMainSelectorList());
        defs.getMainSelectorList().getMainSelectors().add(selector);
        final TmdRoot root = tmd.createTmdRoot();
        root.setAssignDialogDefs(defs);
        final BDV bdv = proxy(BDV.class, "getToolMetadataServices", new TmdServices(root, _model._metadata));
        final Function<Object[], Object> children = args -> ((ConfigElement) args[0]).getChildren();
        final Function<Object[], Object> accept = args -> Boolean.TRUE;
        return new AssignBusinessLayerImpl(proxy(BaseItem.class, "getBDV", bdv, "getRootElement", _site),
            Map.of(Taskcard.DETECTION, proxy(ModelProvider.class, "getChildren", children, "accept", accept)),
            Taskcard.CONTROL, proxy(AssignBusinessLayerAddon.class, "getTaskcardsFor", List.of(Taskcard.DETECTION)),
            false);
    }

    @Test
    void aCauseIsAssignedToTheZonesOfTheSiteAndOnlyACauseIs()
    {
        final ConfigElement north = _model.add(_site, "zones", "ZoneElem");
        final ConfigElement south = _model.add(_site, "zones", "ZoneElem");
        final ConfigElement cause = _model.add(_site, "causes", "CauseElem");
        final AssignBusinessLayerImpl layer = assignDialog();

        layer.sourceSelected(cause, null, CalculationType.FIRST_ACTIVE);
        final AssignModel model = layer.getModel();
        assertEquals(ModelStateReason.SINGLE_ASSIGN, model.getModelStateReason());
        assertEquals(Taskcard.DETECTION, model.getDestinationTree().getInitialTaskCard());
        final List<DestinationEntryNode> zones = model.getDestinationTree().getAssignableEntryNodes();
        assertEquals(List.of(north, south), List.of(zones.get(0).getElement(), zones.get(1).getElement()));
        final Set<TypeEntryNode> entry = Set.of((TypeEntryNode) model.getTypeModel().getTypedChildren().get(0)
            .getTypedChildren().get(0));
        assertTrue(layer.isAssignPossible(cause, entry, zones.subList(0, 1), null));
        assertFalse(layer.isAssignPossible(cause, entry, List.of(), null));

        layer.sourceSelected(north, null, CalculationType.FIRST_ACTIVE);
        assertEquals(ModelStateReason.NO_ASSIGNABLE_SOURCE, layer.getModel().getModelStateReason());
    }

    @Test
    void createAndAssignFindsTheChannelsTheZoneCanBeAssignedTo() throws Exception
    {
        final ConfigElement zone = _model.add(_site, "zones", "ZoneElem");
        final ConfigElement template = _model.create("DeviceElem");
        final ConfigElement channel = _model.add(template, "channels", "ChannelElem");

        final Executor preTest = CaABusinessLayer.getCreateAndAssignPreTestTemplates(zone, template, _line,
            proxy(BaseItem.class), List.of(zone.getElementType()));
        preTest.perform();
        assertEquals(Map.of(channel, List.of(zone)), preTest.getResult().iterator().next());
    }

    @Test
    void devicesTakeFreeAddressesOfTheirCategoryWithinTheRange()
    {
        for (final int address : new int[] {1, 2, 4})
        {
            _model.add(_line, "devices", "DeviceElem").set("address", address);
        }
        _model.add(_line, "sounders", "SounderElem").set("address", 3);

        assertEquals(3, proposeAddress(true, _device, null, _line, true, null, null));
        assertEquals(5, proposeAddress(true, _device, 4, _line, false, null, null));
        assertEquals(3, proposeAddress(false, _device, 5, _line, false, null, null));
        assertNull(proposeAddress(true, _device, 5, _line, false, null, null));
        assertTrue(isAddressFree(5, _device, _line, null, null));
        assertFalse(isAddressFree(4, _device, _line, null, null) || isAddressFree(6, _device, _line, null, null)
            || isAddressFree(0, _device, _line, null, null));
    }
}
