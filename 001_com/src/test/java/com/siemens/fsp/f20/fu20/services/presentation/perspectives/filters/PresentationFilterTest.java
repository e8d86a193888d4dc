/*
 * Builds a small config metadata model and matching tool metadata in memory, places both behind
 * the model holder as a proxied BDV, and checks which elements a category filter selects in each
 * filter mode. holdBdv runs once before any test: it registers Holder as the model holder
 * extension, defines the element types and a child group, and then adds category filters, an
 * instance exclude filter and a hidden-in-tree flag to the tool metadata. Each getFilter call
 * reaches that BDV through ModelHolder, so holdBdv must finish before a test asks for a filter.
 * The helpers element and shown turn element type names into instances and selection results.
 */
package com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.toolmetadata.Category;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataFactory;
import com.siemens.fsp.f20.fu20.services.presentation.model.BaseModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.GroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationModelUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationModelUtilsImpl;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Which elements the trees of a category show (PresentationModelUtilsImpl.getFilter), in each filter mode, with the
 * tool metadata of the BDV the model holder holds.
 */
class PresentationFilterTest
{
    /** The model holder contributed for the test: it holds a preloaded BDV and no site. */
    public static final class Holder extends BaseModelHolder
    {
        /**
         * Of these overrides only getPresentationModelUtils answers; changing the item mode,
         * closing, loading and saving all throw, so a filter path that reached one of them would
         * fail the test at once.
         */
        @Override
        public void setItemMode(final ItemMode itemMode)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public PresentationModelUtils getPresentationModelUtils()
        {
            // The holder hands out the same singleton the tests call, so filters obtained either
            // way come from one utility.
            return PresentationModelUtilsImpl.getInstance();
        }

        @Override
        public boolean closeModel(final boolean isDeepClose, final boolean useSaveCallback,
            final boolean disableCancel, final boolean disableUndoable, final boolean useExtendedHandling)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public void loadSite(final File file)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public void loadBdv(final File file)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public void saveModel()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public void saveAsModel(final File file)
        {
            throw new UnsupportedOperationException();
        }
    }

    private static final ConfigMetadataFactory CMD = ConfigMetadataFactory.eINSTANCE;

    private static final ToolmetadataFactory TMD = ToolmetadataFactory.eINSTANCE;

    /**
     * METADATA and TOOL_METADATA are static and are filled once by holdBdv; every test reads the
     * same two models.
     */
    private static final ConfigMetadata METADATA = CMD.createConfigMetadata();

    private static final TmdRoot TOOL_METADATA = TMD.createTmdRoot();

    @BeforeAll
    static void holdBdv() throws Exception
    {
        // Contributes the modelHolder extension point and Holder as its one contribution, so
        // ModelHolder.getInstance() below yields a Holder, which can be cast to BaseModelHolder to
        // take the preloaded BDV.
        TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.services.presentation",
            "<extension-point id=\"modelHolder\" name=\"modelHolder\"/>"
                + "<extension point=\"com.siemens.fsp.f20.fu20.services.presentation.modelHolder\"><holder class=\""
                + Holder.class.getName() + "\"/></extension>");
        // The same config category object is given to every property and to the child group, so
        // all features fall in the config category; the application category is a separate value
        // that no feature uses.
        final EnumValue config = CMD.createEnumValue();
        METADATA.setFeatureCategoryConfig(config);
        METADATA.setFeatureCategoryApplication(CMD.createEnumValue());
        final Property id = property("elementId", dataType("ElementId", ElementId.class), config);
        // Only registered in the data types; no property uses it.
        dataType("boolean", Boolean.class);
        addType("IdentifiedElement", null).getFeatures().add(id);
        final ElementType detector = addType("DetectorElem", null);
        detector.getFeatures().add(property("mode", dataType("string", String.class), config));
        // SubHiddenElem extends HiddenElem, but only HiddenElem gets tool metadata, and that entry
        // is marked hidden in the tree; the last two checks of the first test use this pair.
        addType("SubHiddenElem", addType("HiddenElem", null));
        addType("ZoneElem", null);
        addType("LogElem", null);
        final ChildGroup detectors = CMD.createChildGroup();
        detectors.setName("detectors");
        detectors.setType(detector);
        detectors.setCategory(config);
        // The second test adds two detectors to this group, so it must accept more than one
        // element.
        detectors.setUpperBound(-1);
        addType("PanelElem", null).getFeatures().add(detectors);
        // Built from METADATA, so it comes after every data and element type has been added;
        // element() creates its instances through it.
        METADATA.setEPackage(new ConfigDataEPackage(METADATA));

        // The lists must exist before tmdType appends element types to the element type list.
        TOOL_METADATA.setPropertyList(TMD.createTmdPropertyList());
        TOOL_METADATA.setElementTypeList(TMD.createTmdElementTypeList());
        TOOL_METADATA.setReportList(TMD.createTmdReportList());
        // DetectorElem is shown only in the DETECTION category.
        final TmdElementType tmdDetector = tmdType("DetectorElem", Category.DETECTION);
        final TmdProperty mode = TMD.createTmdProperty();
        mode.setName("mode");
        // Excludes a detector whose mode property equals "test": element("DetectorElem", "test")
        // is removed by STANDARD filtering, while element("DetectorElem", "live") is kept.
        final TmdInstanceFilter exclude = TMD.createTmdInstanceExcludeFilter();
        exclude.setProperty(mode);
        exclude.setPropertyValue("test");
        tmdDetector.setInstanceFilterList(TMD.createTmdInstanceFilterList());
        tmdDetector.getInstanceFilterList().getInstanceFilters().add(exclude);
        // HiddenElem belongs to DETECTION but is hidden in the tree, so STANDARD drops it and
        // SOFT_REMOVE and NO_HIDING keep it.
        tmdType("HiddenElem", Category.DETECTION).setHiddenInTree(true);
        // ZoneElem is only in CONTROL, so the DETECTION filter rejects it in every mode, while the
        // filter for no category accepts it.
        tmdType("ZoneElem", Category.CONTROL);
        // No categories: LogElem is selected only by the filter for no category in NO_HIDING.
        tmdType("LogElem");
        // The BDV proxy answers getToolMetadataServices with these services and getConfigMetadata
        // with METADATA, and returns null for every other method, so the filters may rely on these
        // two calls alone.
        final TmdServices services = new TmdServices(TOOL_METADATA, METADATA);
        ((BaseModelHolder) ModelHolder.getInstance()).setPreloadedBdv((BDV) Proxy.newProxyInstance(
            BDV.class.getClassLoader(), new Class<?>[] {BDV.class}, (proxy, method, args) ->
                "getToolMetadataServices".equals(method.getName()) ? services
                    : "getConfigMetadata".equals(method.getName()) ? METADATA : null));
    }

    @Test
    void filterModesHideWhatTheToolMetadataSay()
    {
        final PresentationFilter detection = PresentationModelUtilsImpl.getInstance().getFilter(SECategory.DETECTION);
        // A null category gives the filter over all categories; the results below show it
        // accepting the CONTROL zone but rejecting the uncategorised log except in NO_HIDING.
        final PresentationFilter all = PresentationModelUtilsImpl.getInstance().getFilter(null);
        final ConfigElement detector = element("DetectorElem", "live");
        final ConfigElement testDetector = element("DetectorElem", "test");
        final ConfigElement hidden = element("HiddenElem", null);
        final ConfigElement zone = element("ZoneElem", null);
        final ConfigElement log = element("LogElem", null);
        final List<ConfigElement> elements = Arrays.asList(detector, testDetector, hidden, zone, log);

        // Positions are detector live, detector test, hidden, zone, log. In STANDARD, DETECTION
        // keeps only the live detector: the exclude filter drops the test detector, the tree flag
        // drops the hidden type, and zone and log lie outside the category.
        assertEquals(Arrays.asList(true, false, false, false, false), shown(detection, elements, FilterMode.STANDARD));
        // SOFT_REMOVE brings back the excluded detector and the hidden type but still drops
        // elements of other categories; NO_HIDING gives the same result for DETECTION.
        assertEquals(Arrays.asList(true, true, true, false, false), shown(detection, elements, FilterMode.SOFT_REMOVE));
        assertEquals(Arrays.asList(true, true, true, false, false), shown(detection, elements, FilterMode.NO_HIDING));
        // Without a category the zone is also shown, but in STANDARD the test detector and the
        // hidden type are still dropped.
        assertEquals(Arrays.asList(true, false, false, true, false), shown(all, elements, FilterMode.STANDARD));
        assertEquals(Arrays.asList(true, true, true, true, false), shown(all, elements, FilterMode.SOFT_REMOVE));
        // Only NO_HIDING without a category shows the log, which has no category at all.
        assertEquals(Arrays.asList(true, true, true, true, true), shown(all, elements, FilterMode.NO_HIDING));
        // a sub type of a type hidden in the tree is shown where only the type itself is hidden
        final ConfigElement subHidden = element("SubHiddenElem", null);
        // The two calls differ only in the boolean argument: true drops SubHiddenElem in STANDARD,
        // false keeps it.
        assertEquals(false, detection.select(null, subHidden, true, FilterMode.STANDARD));
        assertEquals(true, detection.select(null, subHidden, false, FilterMode.STANDARD));
    }

    @Test
    void aGroupNodeIsShownWhileOneOfItsElementsIs()
    {
        final PresentationFilter detection = PresentationModelUtilsImpl.getInstance().getFilter(SECategory.DETECTION);
        final ConfigElement panel = element("PanelElem", null);
        // A tree node for the panel's "detectors" child group; it starts with no elements.
        final GroupElement group = new GroupElement(panel, "detectors");
        // An empty group is hidden in STANDARD and shown only when nothing is hidden.
        assertEquals(false, detection.select(panel, group, FilterMode.STANDARD));
        assertEquals(true, detection.select(panel, group, FilterMode.NO_HIDING));
        // With only an excluded detector in the group, STANDARD still hides the group, while
        // SOFT_REMOVE, which keeps excluded elements, shows it.
        panel.addToFeature(panel.getElementType().getChildGroup("detectors"), element("DetectorElem", "test"));
        assertEquals(false, detection.select(panel, group, FilterMode.STANDARD));
        assertEquals(true, detection.select(panel, group, FilterMode.SOFT_REMOVE));
        // One live detector is enough for STANDARD to show the group.
        panel.addToFeature(panel.getElementType().getChildGroup("detectors"), element("DetectorElem", "live"));
        assertEquals(true, detection.select(panel, group, FilterMode.STANDARD));
        // An object that is neither a config element nor a group node is shown.
        assertEquals(true, detection.select(panel, "a text node", FilterMode.STANDARD));
    }

    /**
     * Calls select with a null parent for each element and keeps the input order, so the
     * assertions compare results by position.
     */
    private static List<Boolean> shown(final PresentationFilter filter, final List<ConfigElement> elements,
        final FilterMode mode)
    {
        final Boolean[] result = new Boolean[elements.size()];
        for (int index = 0; index < result.length; index++)
        {
            result[index] = filter.select(null, elements.get(index), mode);
        }
        return Arrays.asList(result);
    }

    /**
     * Creates the instance by type name through METADATA's package; mode is set only when given,
     * so types without a mode property (all but DetectorElem) never receive the set call.
     */
    private static ConfigElement element(final String typeName, final String mode)
    {
        final ConfigElement element = (ConfigElement) METADATA.createInstance(typeName);
        if (mode != null)
        {
            element.set("mode", mode);
        }
        return element;
    }

    /**
     * Adds the type to METADATA's data types as a side effect, which is all the boolean call in
     * holdBdv relies on.
     */
    private static BaseType dataType(final String name, final Class<?> instanceClass)
    {
        final BaseType type = CMD.createBaseType();
        type.setTypeName(name);
        type.setInstanceClass(instanceClass);
        METADATA.getDataTypes().add(type);
        return type;
    }

    /**
     * Always single-valued (upper bound 1) and in the given category.
     */
    private static Property property(final String name, final BaseType type, final EnumValue category)
    {
        final Property property = CMD.createProperty();
        property.setName(name);
        property.setDataType(type);
        property.setCategory(category);
        property.setUpperBound(1);
        return property;
    }

    /**
     * A null parent leaves the type without a supertype; every type is appended to METADATA's
     * element types.
     */
    private static ElementType addType(final String name, final ElementType parent)
    {
        final ElementType type = CMD.createElementType();
        type.setTypeName(name);
        type.setExtends(parent);
        METADATA.getElementTypes().add(type);
        return type;
    }

    /** A tool metadata element type shown in the categories (none: shown in no category). */
    private static TmdElementType tmdType(final String name, final Category... categories)
    {
        // The category filter is always created, even with no categories, so an empty list marks a
        // type shown in no category.
        final TmdElementType type = TMD.createTmdElementType();
        type.setName(name);
        type.setCategoryFilter(TMD.createTmdCategoryFilter());
        type.getCategoryFilter().getCategories().addAll(Arrays.asList(categories));
        TOOL_METADATA.getElementTypeList().getElementTypes().add(type);
        return type;
    }
}
