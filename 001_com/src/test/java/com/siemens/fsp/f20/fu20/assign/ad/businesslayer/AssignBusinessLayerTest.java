package com.siemens.fsp.f20.fu20.assign.ad.businesslayer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModel;
import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModelNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.DestinationEntryNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.ModelStateReason;
import com.siemens.fsp.f20.fu20.assign.ad.models.TypeEntryNode;
import com.siemens.fsp.f20.fu20.assign.plugin.AssignPlugin;
import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupOrReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataFactory;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.Test;

/**
 * The assign dialog's business layer on a site built from metadata: a cause links zones, so zones are its
 * destinations, shown in the task card of the dialog; a source that is no connecting type cannot be assigned.
 */
class AssignBusinessLayerTest
{
    private static final ConfigMetadataFactory CMD = ConfigMetadataFactory.eINSTANCE;

    private final ConfigMetadata _metadata = CMD.createConfigMetadata();

    private ConfigElement _site;

    private AssignBusinessLayerImpl _layer;

    AssignBusinessLayerTest()
    {
        try
        {
            RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(),
                new Object()));
        }
        catch (final CoreException alreadySet)
        {
            // set by another test of this run
        }
        new AssignPlugin();
        _metadata.setFeatureCategoryConfig(CMD.createEnumValue());
        _metadata.setFeatureCategoryApplication(CMD.createEnumValue());
        final BaseType flag = CMD.createBaseType();
        flag.setTypeName("boolean");
        flag.setInstanceClass(Boolean.class);
        _metadata.getDataTypes().add(flag);
        final BaseType elementId = CMD.createBaseType();
        elementId.setTypeName("ElementId");
        elementId.setInstanceClass(ElementId.class);
        _metadata.getDataTypes().add(elementId);
        final Property id = CMD.createProperty();
        id.setName("elementId");
        id.setDataType(elementId);
        id.setCategory(_metadata.getFeatureCategoryConfig());
        id.setUpperBound(1);
        addType("IdentifiedElement").getFeatures().add(id);
        final ElementType site = addType("SiteElem");
        final ElementType zone = addType("ZoneElem");
        final ElementType cause = addType("CauseElem");
        final ElementType panel = addType("PanelElem");
        addFeature(site, CMD.createChildGroup(), "zones", zone, true);
        addFeature(site, CMD.createChildGroup(), "causes", cause, true);
        addFeature(site, CMD.createChildGroup(), "panels", panel, true);
        addFeature(cause, CMD.createReference(), "zones", zone, false);
        _metadata.setEPackage(new ConfigDataEPackage(_metadata));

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

        _site = create("SiteElem");
        final TmdServices services = new TmdServices(root, _metadata);
        final BDV bdv = proxy(BDV.class, "getToolMetadataServices", services);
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
                return Collections.singletonList(Taskcard.DETECTION);
            }
        };
        _layer = new AssignBusinessLayerImpl(item, Collections.singletonMap(Taskcard.DETECTION, tree),
            Taskcard.CONTROL, addon, false);
    }

    @Test
    void aCauseIsAssignedToTheZonesOfTheSite()
    {
        final ConfigElement north = addChild("zones", "ZoneElem");
        final ConfigElement south = addChild("zones", "ZoneElem");
        final ConfigElement cause = addChild("causes", "CauseElem");

        _layer.sourceSelected(cause, null, CalculationType.FIRST_ACTIVE);
        final AssignModel model = _layer.getModel();

        assertEquals(ModelStateReason.SINGLE_ASSIGN, model.getModelStateReason());
        assertEquals(Taskcard.DETECTION, model.getDestinationTree().getInitialTaskCard());
        final List<DestinationEntryNode> destinations = model.getDestinationTree().getAssignableEntryNodes();
        final List<Object> zones = new ArrayList<Object>();
        for (final AssignModelNode node : destinations)
        {
            zones.add(node.getElement());
        }
        assertEquals(List.of(north, south), zones);
        final TypeEntryNode entry = (TypeEntryNode) model.getTypeModel().getTypedChildren().get(0).getTypedChildren()
            .get(0);
        assertTrue(_layer.isAssignPossible(cause, Collections.singleton(entry), destinations.subList(0, 1), null));
        assertFalse(_layer.isAssignPossible(cause, Collections.singleton(entry), Collections.emptyList(), null));
    }

    @Test
    void aSourceWithoutZonesOrConnectingTypeCannotBeAssigned()
    {
        addChild("zones", "ZoneElem");
        final ConfigElement panel = addChild("panels", "PanelElem");

        _layer.sourceSelected(panel, null, CalculationType.FIRST_ACTIVE);
        assertEquals(ModelStateReason.NO_ASSIGNABLE_SOURCE, _layer.getModel().getModelStateReason());

        _layer.sourceSelected(null, null, CalculationType.FIRST_ACTIVE);
        assertEquals(ModelStateReason.NO_ASSIGNABLE_SOURCE, _layer.getModel().getModelStateReason());
    }

    private ElementType addType(final String name)
    {
        final ElementType type = CMD.createElementType();
        type.setTypeName(name);
        type.setExtends(_metadata.getElementType("IdentifiedElement"));
        _metadata.getElementTypes().add(type);
        return type;
    }

    private void addFeature(final ElementType owner, final ChildGroupOrReference feature,
        final String name, final EOIType type, final boolean config)
    {
        feature.setName(name);
        feature.setType(type);
        feature.setUpperBound(-1);
        feature.setCategory(config ? _metadata.getFeatureCategoryConfig() : _metadata.getFeatureCategoryApplication());
        owner.getFeatures().add(feature);
    }

    private ConfigElement create(final String type)
    {
        return (ConfigElement) _metadata.createInstance(type);
    }

    @SuppressWarnings("unchecked")
    private ConfigElement addChild(final String group, final String type)
    {
        final ConfigElement child = create(type);
        ((List<ConfigElement>) _site.get(group)).add(child);
        return child;
    }

    private static <T> T proxy(final Class<T> type, final Object... answers)
    {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            for (int i = 0; i < answers.length; i += 2)
            {
                if (answers[i].equals(method.getName()))
                {
                    return answers[i + 1];
                }
            }
            return "hashCode".equals(method.getName()) ? System.identityHashCode(self) : null;
        }));
    }
}
