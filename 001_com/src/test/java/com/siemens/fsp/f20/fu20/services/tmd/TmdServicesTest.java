/*
 * Builds a small config metadata, BaseElem with the subtypes PanelElem and LineElem, and a
 * tool-metadata root holding three properties all named "name": a global one, one for BaseElem and
 * one for PanelElem. It then checks what TmdServices derives from them through its business-layer
 * and presentation services. Field initialisers run in declaration order before the constructor,
 * so _cmd exists before addType uses it, and _root exists before _services is built over it. The
 * constructor fills the root's lists afterwards. Tests add element types and reports to the root
 * after _services exists, and the assertions show the services reflect them.
 */
package com.siemens.fsp.f20.fu20.services.tmd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.EditorMode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.EditorType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ElementTypeAutomaticMode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.PageSize;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ReportType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataFactory;
import com.siemens.fsp.f20.fu20.services.tmd.bl.TmdBlService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SEEditorMode;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SEElementTypeAutomaticMode;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEPageSize;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEReportType;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.properties.EditorTypeID;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class TmdServicesTest
{
    /**
     * Shorthand for the tool-metadata factory used by every test and by addProperty.
     */
    private static final ToolmetadataFactory TMD = ToolmetadataFactory.eINSTANCE;

    /**
     * JUnit creates a new test instance for each test method by default, so every test starts from
     * fresh metadata, root and services.
     */
    private final ConfigMetadata _cmd = ConfigMetadataFactory.eINSTANCE.createConfigMetadata();

    /**
     * BaseElem has no parent; the two types below both extend it, giving a hierarchy of depth one.
     */
    private final ElementType _base = addType("BaseElem", null);

    private final ElementType _panel = addType("PanelElem", _base);

    private final ElementType _line = addType("LineElem", _base);

    private final TmdRoot _root = TMD.createTmdRoot();

    /**
     * Built while the root's lists are still unset; the constructor sets them only afterwards.
     */
    private final TmdServices _services = new TmdServices(_root, _cmd);

    TmdServicesTest()
    {
        // The lists must be in place before addProperty, which adds to getPropertyList().
        _root.setPropertyList(TMD.createTmdPropertyList());
        _root.setElementTypeList(TMD.createTmdElementTypeList());
        _root.setReportList(TMD.createTmdReportList());
        // A null type name makes the property global; ids 1, 2 and 3 tell the three apart in the
        // assertions.
        addProperty(1, "name", null, EditorMode.READ_WRITE, EditorType.TEXT_EDITOR);
        addProperty(2, "name", "BaseElem", EditorMode.READ_ONLY, EditorType.DUMMY_EDITOR);
        addProperty(3, "name", "PanelElem", EditorMode.HIDDEN, EditorType.SPINNER_EDITOR);
    }

    @Test
    void propertyOfTheNearestTypeWinsAndGlobalPropertyIsTheFallback()
    {
        final TmdBlService bl = _services.getTmdBlService();
        // PanelElem has its own property, so id 3 wins over BaseElem's 2 and the global 1.
        assertEquals(3, bl.getTmdBlPropertiesService().getProperty(_panel, "name").getId());
        // LineElem has none of its own, so the lookup reaches its parent BaseElem and finds id 2,
        // which is READ_ONLY.
        assertEquals(SEEditorMode.READ_ONLY, bl.getTmdBlPropertiesService().getProperty(_line, "name").getMode());
        // A null type name finds only the global property, id 1.
        assertEquals(1, bl.getTmdBlPropertiesService().getProperty((String) null, "name").getId());
        // The property found for LineElem reports the type it was declared for, _base, not the
        // type it was asked for.
        assertSame(_base, bl.getTmdBlPropertiesService().getProperty(_line, "name").getElementType());
        // No level defines "address", and there is no global one either, so the result is null.
        assertNull(bl.getTmdBlPropertiesService().getProperty(_line, "address"));
        // Only the type-bound properties contribute type names; the global one adds none.
        assertEquals(Arrays.asList("BaseElem", "PanelElem"),
            bl.getTmdBlCheckerService().getPropertyElementTypes().get("name"));
    }

    @Test
    void presentationOfPropertiesFollowsTheToolMetadataOrTheDefault()
    {
        final TmdServices services = _services;
        // Editors follow the same nearest-type rule: SPINNER_EDITOR for PanelElem, DUMMY_EDITOR
        // taken from BaseElem for LineElem, and DATA_TYPE_DEFAULT_EDITOR where no property exists.
        assertEquals(EditorTypeID.SPINNER_EDITOR, services.getTmdPresentationServices()
            .getTmdPresentationPropertiesService().getEditorWidget("name", _panel));
        assertEquals(EditorTypeID.DUMMY_EDITOR, services.getTmdPresentationServices()
            .getTmdPresentationPropertiesService().getEditorWidget("name", _line));
        assertEquals(EditorTypeID.DATA_TYPE_DEFAULT_EDITOR, services.getTmdPresentationServices()
            .getTmdPresentationPropertiesService().getEditorWidget("address", _line));
    }

    @Test
    void elementTypeOfASuperTypeAppliesToItsSubTypes()
    {
        final TmdElementType elementType = TMD.createTmdElementType();
        elementType.setName("BaseElem");
        elementType.setAutomatic(ElementTypeAutomaticMode.LOCKED);
        _root.getElementTypeList().getElementTypes().add(elementType);

        // LOCKED is set only on BaseElem, yet PanelElem reports it, because a supertype's entry
        // applies to its subtypes.
        assertEquals(SEElementTypeAutomaticMode.LOCKED,
            _services.getTmdBlService().getTmdBlElementTypesService().getSIElementType(_panel).getAutomatic());
        // The list holds only entries present in the root, one here; it is not expanded to the
        // subtypes.
        assertEquals(1, _services.getTmdBlService().getTmdBlElementTypesService().getElementTypes().size());
    }

    @Test
    void reportsAreCopiedWithTheirSettings()
    {
        final TmdReport report = TMD.createTmdReport();
        report.setReportType(ReportType.DEVICE_REPORT);
        report.setDefaultPageSize(PageSize.LETTER);
        report.setDisplayedLevels(TMD.createTmdReportDisplayedLevels());
        report.getDisplayedLevels().getElementTypes().add("PanelElem");
        _root.getReportList().getReports().add(report);

        // Each TmdReport yields one ReportInfo carrying its enums mapped to the SE equivalents.
        final List<ReportInfo> infos = _services.getTmdBlService().getTmdBlReportsService().getReportInfos();
        assertEquals(1, infos.size());
        assertEquals(SEReportType.DEVICE_REPORT, infos.get(0).getReportType());
        assertEquals(SEPageSize.LETTER, infos.get(0).getDefaultPageSize());
        assertEquals(Arrays.asList("PanelElem"), infos.get(0).getDisplayedLevels().getElementTypes());
        // Settings never set come back as a null summary table and an empty sub-report list.
        assertNull(infos.get(0).getSummaryTable());
        assertTrue(infos.get(0).getSubReports().isEmpty());
    }

    @Test
    void repeatedIdsAreListedForTheCheck()
    {
        // Seven ids, with 0 appearing four times, so the list keeps repeats instead of collapsing
        // them; the check that uses it needs the duplicates.
        final List<Integer> ids = _services.getTmdBlService().getTmdBlCheckerService().getIdList();
        assertEquals(7, ids.size());
        assertEquals(4, Collections.frequency(ids, 0));
        assertTrue(ids.containsAll(Arrays.asList(1, 2, 3)));
    }

    private ElementType addType(final String name, final ElementType parent)
    {
        // Each type is added to _cmd's element types; a null parent makes it a root of the
        // hierarchy.
        final ElementType type = ConfigMetadataFactory.eINSTANCE.createElementType();
        type.setTypeName(name);
        type.setExtends(parent);
        _cmd.getElementTypes().add(type);
        return type;
    }

    private void addProperty(final int id, final String name, final String typeName, final EditorMode mode,
        final EditorType editor)
    {
        // A null typeName leaves the property unbound to any element type, which is what makes it
        // global.
        final TmdProperty property = TMD.createTmdProperty();
        property.setId(id);
        property.setName(name);
        property.setElementType(typeName);
        property.setMode(mode);
        property.setEditorWidget(editor);
        _root.getPropertyList().getProperties().add(property);
    }
}
