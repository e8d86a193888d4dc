package com.siemens.fsp.f20.fu20.assign.ad.businesslayer;

import static com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel.proxy;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModel;
import com.siemens.fsp.f20.fu20.assign.ad.models.DestinationEntryNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.ModelStateReason;
import com.siemens.fsp.f20.fu20.assign.ad.models.TypeEntryNode;
import com.siemens.fsp.f20.fu20.assign.plugin.AssignPlugin;
import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataFactory;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The assign dialog's business layer on a site built from metadata: a cause links zones, so the zones are its
 * destinations, shown in the task card that holds them; a source that is no connecting type cannot be assigned.
 */
class AssignBusinessLayerTest
{
    private final TestSiteModel _model = new TestSiteModel();

    private final ConfigElement _site;

    private final AssignBusinessLayerImpl _layer;

    AssignBusinessLayerTest()
    {
        new AssignPlugin();
        final ElementType site = _model.type("SiteElem");
        final ElementType zone = _model.type("ZoneElem");
        final ElementType cause = _model.type("CauseElem");
        _model.group(site, "zones", zone);
        _model.group(site, "causes", cause);
        _model.group(site, "panels", _model.type("PanelElem"));
        _model.reference(cause, "zones", zone);
        _model.build();
        _site = _model.create("SiteElem");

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
        final BaseItem item = proxy(BaseItem.class, "getBDV", bdv, "getRootElement", _site);

        final ModelProvider tree = new ModelProvider()
        {
            @Override
            public Collection<?> getChildren(final Object parent)
            {
                return ((ConfigElement) parent).getChildren();
            }

            @Override
            public Object getParent(final Object object)
            {
                return ((ConfigElement) object).getParent();
            }

            @Override
            public boolean accept(final Object parent, final Object child)
            {
                return true;
            }
        };
        final AssignBusinessLayerAddon addon = new AssignBusinessLayerAddon()
        {
            @Override
            public List<Taskcard> getTaskcardsFor(final ElementType elementType)
            {
                return Collections.singletonList(Taskcard.DETECTION);
            }

            @Override
            public List<Taskcard> getTaskcardsFor(final ConfigElement configElement)
            {
                return getTaskcardsFor(configElement.getElementType());
            }

            @Override
            public List<Taskcard> getTaskcardsForDerivedElementTypes(final EOIType eoiType)
            {
                return null;
            }
        };
        _layer = new AssignBusinessLayerImpl(item, Collections.singletonMap(Taskcard.DETECTION, tree),
            Taskcard.CONTROL, addon, false);
    }

    @Test
    void aCauseIsAssignedToTheZonesOfTheSite()
    {
        final ConfigElement north = _model.add(_site, "zones", "ZoneElem");
        final ConfigElement south = _model.add(_site, "zones", "ZoneElem");
        final ConfigElement cause = _model.add(_site, "causes", "CauseElem");

        _layer.sourceSelected(cause, null, CalculationType.FIRST_ACTIVE);
        final AssignModel model = _layer.getModel();

        assertEquals(ModelStateReason.SINGLE_ASSIGN, model.getModelStateReason());
        assertEquals(Taskcard.DETECTION, model.getDestinationTree().getInitialTaskCard());
        final List<DestinationEntryNode> destinations = model.getDestinationTree().getAssignableEntryNodes();
        assertEquals(List.of(north, south), List.of(destinations.get(0).getElement(), destinations.get(1).getElement()));
        final TypeEntryNode entry = (TypeEntryNode) model.getTypeModel().getTypedChildren().get(0).getTypedChildren()
            .get(0);
        assertTrue(_layer.isAssignPossible(cause, Collections.singleton(entry), destinations.subList(0, 1), null));
        assertFalse(_layer.isAssignPossible(cause, Collections.singleton(entry), Collections.emptyList(), null));
    }

    @Test
    void aSourceThatIsNoConnectingTypeCannotBeAssigned()
    {
        _model.add(_site, "zones", "ZoneElem");
        final ConfigElement panel = _model.add(_site, "panels", "PanelElem");

        _layer.sourceSelected(panel, null, CalculationType.FIRST_ACTIVE);
        assertEquals(ModelStateReason.NO_ASSIGNABLE_SOURCE, _layer.getModel().getModelStateReason());
        _layer.sourceSelected(null, null, CalculationType.FIRST_ACTIVE);
        assertEquals(ModelStateReason.NO_ASSIGNABLE_SOURCE, _layer.getModel().getModelStateReason());
    }
}
