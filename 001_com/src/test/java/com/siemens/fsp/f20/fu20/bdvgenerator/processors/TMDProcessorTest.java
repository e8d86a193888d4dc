/*
 * Applies a GMD to tool metadata built in memory and checks the result. Each test builds a TmdRoot
 * through the tool metadata factory and parses a GMD string with FileFormatHandler. It then runs
 * TMDProcessor.process, which changes the root in place, and inspects that root. One GMD carries
 * an include list of element types; the other carries only an exclude list of properties.
 */
package com.siemens.fsp.f20.fu20.bdvgenerator.processors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.item.internal.util.FileFormatHandler;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataFactory;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * BDV generation (GenerateBDV, behind the authorization check of its executor) applies the GMD to the tool metadata
 * of the base BDV: the GMD is read as the generator reads it, and an include list of element types keeps only those
 * types in the generated BDV's tool metadata.
 */
class TMDProcessorTest
{
    /**
     * GMD at mdVersion 2 whose include list names PanelElem and ZoneElem.
     */
    private static final String GMD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><bdvgenmetadata:GmdRoot xmi:version=\"2.0\""
        + " xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:bdvgenmetadata=\"http:///bdvgenmetadata.ecore\" basisBDVName=\"base\""
        + " mdVersion=\"2\"><gmdelementtypelist listType=\"Include\"><gmdelementtype name=\"PanelElem\"/>"
        + "<gmdelementtype name=\"ZoneElem\"/></gmdelementtypelist></bdvgenmetadata:GmdRoot>";

    /**
     * Keeps GMD's root element up to where its type list starts, then adds an exclude list for
     * zoneNumber of ZoneElem and closes the root. The result has no element type list at all.
     */
    private static final String PROPERTY_GMD = GMD.substring(0, GMD.indexOf("<gmdelementtypelist"))
        + "<gmdpropertylist listType=\"Exclude\"><gmdproperty name=\"zoneNumber\" typeName=\"ZoneElem\"/></gmdpropertylist>"
        + "</bdvgenmetadata:GmdRoot>";

    @Test
    void includeListKeepsOnlyTheListedElementTypes() throws Exception
    {
        final ToolmetadataFactory tmd = ToolmetadataFactory.eINSTANCE;
        final TmdRoot root = tmd.createTmdRoot();
        root.setElementTypeList(tmd.createTmdElementTypeList());
        // Four types, of which only the first and third are in the include list.
        for (final String name : new String[] {"PanelElem", "LineElem", "ZoneElem", "DetectorElem"})
        {
            final TmdElementType type = tmd.createTmdElementType();
            type.setName(name);
            root.getElementTypeList().getElementTypes().add(type);
        }
        // Reading eINSTANCE initializes the bdvgenmetadata package, which registers it with EMF.
        // Without that, loading XMI that uses its namespace cannot resolve the GmdRoot type.
        BdvgenmetadataPackage.eINSTANCE.getNsURI();
        final GmdRoot gmd = (GmdRoot) new FileFormatHandler().loadXmiFile(
            new ByteArrayInputStream(GMD.getBytes(StandardCharsets.UTF_8)));

        // process works on root itself; the test reads the result from the same object.
        new TMDProcessor(root, gmd).process();

        final List<String> kept = new ArrayList<String>();
        for (final TmdElementType type : root.getElementTypeList().getElementTypes())
        {
            kept.add(type.getName());
        }
        // Only the listed types remain, in their original order. LineElem and DetectorElem are
        // removed.
        assertEquals(List.of("PanelElem", "ZoneElem"), kept);
        // The change is also expected to mark the root dirty.
        assertTrue(root.isDirty());
    }

    @Test
    void excludedPropertyIsUnsetWhereAnElementTypeSortsByIt() throws Exception
    {
        final ToolmetadataFactory tmd = ToolmetadataFactory.eINSTANCE;
        final TmdRoot root = tmd.createTmdRoot();
        root.setPropertyList(tmd.createTmdPropertyList());
        final TmdProperty property = tmd.createTmdProperty();
        property.setId(7);
        property.setName("zoneNumber");
        property.setElementType("ZoneElem");
        root.getPropertyList().getProperties().add(property);
        root.setElementTypeList(tmd.createTmdElementTypeList());
        final TmdElementType zone = tmd.createTmdElementType();
        zone.setName("ZoneElem");
        // ZoneElem sorts by exactly the property that PROPERTY_GMD excludes.
        zone.setSortProperty(property);
        root.getElementTypeList().getElementTypes().add(zone);
        BdvgenmetadataPackage.eINSTANCE.getNsURI();
        final GmdRoot gmd = (GmdRoot) new FileFormatHandler().loadXmiFile(
            new ByteArrayInputStream(PROPERTY_GMD.getBytes(StandardCharsets.UTF_8)));

        new TMDProcessor(root, gmd).process();

        // The property is removed from the list, and the sort reference to it is unset as well.
        // Otherwise the type would still point to a removed property.
        assertTrue(root.getPropertyList().getProperties().isEmpty());
        assertNull(zone.getSortProperty());
    }
}
