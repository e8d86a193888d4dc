/*
 * Tests the assign dialog's business layer and the create-and-assign helpers on a small site model
 * built per test instance. The constructor defines sites with zones, causes and lines, devices
 * with channels, and references from causes to zones and from zones to channels. It gives devices
 * and sounders an address category and an address capped at 5. assignDialog wires an
 * AssignBusinessLayerImpl from tool metadata that names causes as the main selector, with proxies
 * answering for the item, the model provider and the add-on. Tests either select a source and read
 * the resulting model, or call the static address helpers on the line.
 */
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
import com.siemens.fsp.f20.fu20.assign.caad.businesslayer.GroupOfInterest;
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
 * The business of the assign and create-and-assign dialogs: a cause links zones, a zone links device channels;
 * devices take free addresses of their address category on the line.
 */
class AssignBusinessTest
{
    private final TestSiteModel _model = new TestSiteModel();

    private final ConfigElement _site;

    private final ConfigElement _line;

    AssignBusinessTest() throws Exception
    {
        new AssignPlugin();
        _model.define("SiteElem.zones>ZoneElem", "SiteElem.causes>CauseElem", "DeviceElem.channels>ChannelElem",
            "CauseElem.zones-ZoneElem", "ZoneElem.channels-ChannelElem", "SiteElem.lines>LineElem",
            "LineElem.devices>DeviceElem", "LineElem.sounders>SounderElem");
        // Each type gets a separately created category and address type, which puts devices and
        // sounders in different address categories.
        for (final ElementType type : List.of(_model.type("DeviceElem"), _model.type("SounderElem")))
        {
            type.setCategory(ConfigMetadataFactory.eINSTANCE.createElementCategory());
            type.getCategory().setAddressType(ConfigMetadataFactory.eINSTANCE.createEnumValue());
            // Addresses above 5 are out of range for both types.
            _model.integer(type, "address").setMaxValueObj(5L);
        }
        _site = _model.create("SiteElem");
        _line = _model.add(_site, "lines", "LineElem");
    }

    /**
     * Builds a layer whose only main selector, named causes, filters on CauseElem, so only causes
     * count as assignable sources.
     */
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
        // The BDV proxy exposes tool metadata services built over the tmd root and the model's
        // metadata.
        final BDV bdv = proxy(BDV.class, "getToolMetadataServices", new TmdServices(root, _model._metadata));
        // The detection provider lists an element's children and accepts every element.
        final Function<Object[], Object> children = args -> ((ConfigElement) args[0]).getChildren();
        final Function<Object[], Object> accept = args -> Boolean.TRUE;
        // Detection is the only task card in the map, CONTROL is passed on its own, and the add-on
        // answers getTaskcardsFor with detection.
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

        // Selecting the cause builds the model: a single assign whose destination tree starts on
        // detection and lists both site zones in the order they were added.
        layer.sourceSelected(cause, null, CalculationType.FIRST_ACTIVE);
        final AssignModel model = layer.getModel();
        assertEquals(ModelStateReason.SINGLE_ASSIGN, model.getModelStateReason());
        assertEquals(Taskcard.DETECTION, model.getDestinationTree().getInitialTaskCard());
        final List<DestinationEntryNode> zones = model.getDestinationTree().getAssignableEntryNodes();
        assertEquals(List.of(north, south), List.of(zones.get(0).getElement(), zones.get(1).getElement()));
        // The first entry under the first type group is the type the cause is assigned through.
        final Set<TypeEntryNode> entry = Set.of((TypeEntryNode) model.getTypeModel().getTypedChildren().get(0)
            .getTypedChildren().get(0));
        // An assign needs at least one destination: one zone is enough, an empty list is not.
        assertTrue(layer.isAssignPossible(cause, entry, zones.subList(0, 1), null));
        assertFalse(layer.isAssignPossible(cause, entry, List.of(), null));

        // A zone does not pass the CauseElem filter, so no assignable source is left.
        layer.sourceSelected(north, null, CalculationType.FIRST_ACTIVE);
        assertEquals(ModelStateReason.NO_ASSIGNABLE_SOURCE, layer.getModel().getModelStateReason());
    }

    @Test
    void createAndAssignFindsTheChannelsTheZoneCanBeAssignedTo() throws Exception
    {
        final ConfigElement zone = _model.add(_site, "zones", "ZoneElem");
        final ConfigElement template = _model.create("DeviceElem");
        final ConfigElement channel = _model.add(template, "channels", "ChannelElem");

        // The pre-test pairs the template's channel with the zones it can be assigned to; its
        // first result maps the channel to the one zone.
        final Executor preTest = CaABusinessLayer.getCreateAndAssignPreTestTemplates(zone, template, null,
            proxy(BaseItem.class), List.of(zone.getElementType()));
        // The result is read only after perform has run.
        preTest.perform();
        assertEquals(Map.of(channel, List.of(zone)), preTest.getResult().iterator().next());
        // the dialog starts from a zone or an element holding zones, not from a line
        assertTrue(CaABusinessLayer.isElementInCaAInterest(zone, null, GroupOfInterest.SOURCE_ELEMENT));
        assertTrue(CaABusinessLayer.isElementInCaAInterest(_site, null, GroupOfInterest.SOURCE_ELEMENT));
        assertFalse(CaABusinessLayer.isElementInCaAInterest(_line, null, GroupOfInterest.SOURCE_ELEMENT));
    }

    @Test
    void devicesTakeFreeAddressesOfTheirCategoryWithinTheRange()
    {
        final ElementType device = _model.type("DeviceElem");
        // Devices take addresses 1, 2 and 4 on the line.
        for (final int address : new int[] {1, 2, 4})
        {
            _model.add(_line, "devices", "DeviceElem").set("address", address);
        }
        // a device of another address category does not take the address
        _model.add(_line, "sounders", "SounderElem").set("address", 3);

        // With {1, 2, 4} taken and a maximum of 5: with no start the proposal is 3; upward from 4
        // it is 5; with false from 5 it is 3; upward from 5 nothing is left, so null. The sounder
        // at 3 never blocks, because it is in another category.
        assertEquals(3, proposeAddress(true, device, null, _line, true, null, null));
        assertEquals(5, proposeAddress(true, device, 4, _line, false, null, null));
        assertEquals(3, proposeAddress(false, device, 5, _line, false, null, null));
        assertNull(proposeAddress(true, device, 5, _line, false, null, null));
        // 5 is free; 4 is taken and 6 is above the maximum, and 0 is not free either.
        assertTrue(isAddressFree(5, device, _line, null, null));
        assertFalse(isAddressFree(4, device, _line, null, null) || isAddressFree(6, device, _line, null, null)
            || isAddressFree(0, device, _line, null, null));
    }
}
