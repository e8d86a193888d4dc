/*
 * Builds two site metadata models, a full one and a smaller localised one, plus tool metadata
 * holding life cycle permissions, and places all of them behind the model holder as a proxied BDV.
 * One test builds a command context around a panel and asks its life cycle provider whether
 * element types may be pasted as children; the other asks ConfigMetadataUtil for the localised
 * view of the held BDV's metadata and compares it with a BDV that is not held. holdBdv must run
 * first, since both paths reach the BDV through ModelHolder.
 */
package com.siemens.fsp.f20.fu20.services.presentation.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.siemens.fsp.f20.fu20.commands.interfaces.LifeCycleInfoProvider;
import com.siemens.fsp.f20.fu20.commands.service.CommandInformationProvider;
import com.siemens.fsp.f20.fu20.configtemplates.ConfigTemplates;
import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.executor.contexts.CommandContextImpl;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.localization.AdaptedConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configdata.localization.ConfigMetadataUtil;
import com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.Permission;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataFactory;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.model.BaseModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The providers the presentation services contribute, read where the code reads them, for the BDV the command-line
 * model holder holds: the life cycle rule of pasting a copy as child, and the localisation of the metadata.
 */
class PresentationProvidersTest
{
    private static final ToolmetadataFactory TMD = ToolmetadataFactory.eINSTANCE;

    /**
     * The full metadata: panels with zones, loops, address and volume, and zones with detectors.
     */
    private static TestSiteModel _site;

    /**
     * The localisation keeps only the zones group and the address feature, so loops and volume are
     * what it leaves out.
     */
    private static TestSiteModel _localized;

    @BeforeAll
    static void holdBdv() throws Exception
    {
        _site = new TestSiteModel();
        // Each entry names a parent type, a child group and the type of its elements, as the later
        // lookups of the zones and loops groups on PanelElem show.
        _site.define("PanelElem.zones>ZoneElem", "PanelElem.loops>LoopElem", "ZoneElem.detectors>DetectorElem");
        _site.integer(_site.type("PanelElem"), "address");
        _site.integer(_site.type("PanelElem"), "volume");
        _localized = new TestSiteModel();
        _localized.define("PanelElem.zones>ZoneElem");
        _localized.integer(_localized.type("PanelElem"), "address");
        // Contributes the extensions of these bundles, which the command context and the metadata
        // localisation read.
        for (final String bundle : Arrays.asList("commands", "models.configdata", "services.presentation"))
        {
            TestExtensionRegistry.contributeBundle("com.siemens.fsp.f20.fu20." + bundle);
        }
        final TmdRoot toolMetadata = TMD.createTmdRoot();
        toolMetadata.setElementTypeList(TMD.createTmdElementTypeList());
        toolMetadata.getElementTypeList().setLifecycleBehaviorVersion(2);
        // ZoneElem may be pasted as a child; DetectorElem may only be copied and pasted, so
        // pasting it as a child is refused; LoopElem gets no entry at all.
        tmdType(toolMetadata, "ZoneElem", Permission.COPY_AND_PASTE, Permission.COPY_AND_PASTE_AS_CHILD);
        tmdType(toolMetadata, "DetectorElem", Permission.COPY_AND_PASTE);
        // The services read the full site metadata, while the BDV proxy answers
        // getLocalizedConfigMetadata with the smaller model, which is what the localisation
        // compares against.
        final TmdServices services = new TmdServices(toolMetadata, _site._metadata);
        ((BaseModelHolder) ModelHolder.getInstance()).setPreloadedBdv(TestSiteModel.proxy(BDV.class,
            "getToolMetadataServices", services, "getConfigMetadata", _site._metadata, "getLocalizedConfigMetadata",
            _localized._metadata));
    }

    /**
     * Appends a tool metadata element type whose life cycle behaviour holds exactly the given
     * permissions.
     */
    private static void tmdType(final TmdRoot toolMetadata, final String name, final Permission... lifeCycle)
    {
        final TmdElementType type = TMD.createTmdElementType();
        type.setName(name);
        type.getLifeCycleBehavior().addAll(Arrays.asList(lifeCycle));
        toolMetadata.getElementTypeList().getElementTypes().add(type);
    }

    @Test
    void aPastedCopyKeepsTheElementsWhoseLifeCycleAllowsPastingThemAsChild()
    {
        // A command context rooted at a new panel, whose other services are answered by proxies;
        // only its life cycle provider is used.
        final LifeCycleInfoProvider provider = new CommandContextImpl(_site.create("PanelElem"),
            TestSiteModel.proxy(BDVResourceManager.class), TestSiteModel.proxy(ConfigTemplates.class),
            TestSiteModel.proxy(Constraints.class), TestSiteModel.proxy(ModelManager.class),
            new CommandInformationProvider(false, false, false, false)).getLifeCycleInfoProvider();

        // Results are in the order zone, detector, loop: the zone is allowed, the detector refused
        // by its permissions.
        final List<Boolean> kept = Arrays.asList(provider.isCopyAndPasteAsChildAllowed(_site.type("ZoneElem")),
            provider.isCopyAndPasteAsChildAllowed(_site.type("DetectorElem")),
            provider.isCopyAndPasteAsChildAllowed(_site.type("LoopElem")));
        // a type the tool metadata does not describe may be pasted
        assertEquals(Arrays.asList(true, false, true), kept);
    }

    @Test
    void theMetadataOfTheHeldBdvShowsOnlyWhatItsLocalisationActivates() throws Exception
    {
        final ElementType panel = _site.type("PanelElem");
        // The site metadata is the held BDV's metadata, so the view is filtered by what the
        // localised model activates.
        final AdaptedConfigMetadata adapted = ConfigMetadataUtil.getLocalizedMetadata(_site._metadata);

        // A feature or child group the localisation keeps comes back as the same object; one it
        // leaves out comes back as null.
        assertSame(panel.getFeature("address"), adapted.getFeature(panel, "address"));
        assertNull(adapted.getFeature(panel, "volume"));
        assertSame(panel.getChildGroup("zones"), adapted.getChildGroup(panel, "zones"));
        assertNull(adapted.getChildGroup(panel, "loops"));
        // the metadata of another BDV is not filtered
        final TestSiteModel other = new TestSiteModel();
        final ElementType otherPanel = other.type("PanelElem");
        other.integer(otherPanel, "volume");
        // Volume is returned unchanged here, although the held BDV's localisation leaves it out.
        assertSame(otherPanel.getFeature("volume"), ConfigMetadataUtil.getLocalizedMetadata(other._metadata)
            .getFeature(otherPanel, "volume"));
    }
}
