/*
 * Builds two tool metadata models with two properties each and compares them with the factory's
 * tool-metadata comparator. Each difference is recorded as one line of type, element id, feature
 * name, old value and new value. The base has property 1 read-only and 3 hidden; the source has
 * property 1 read-write and 2 hidden. The expected list shows which side counts as old.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.comparators.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.ToolTextContext;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.toolmetadata.EditorMode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataFactory;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.f20.fu20.services.tmd.plugin.TmdPlugin;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.TmdPresentationServices;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ToolmetadataCompareTest
{
    /** A BDV's tool metadata with the properties id1 (in mode1) and id2. */
    private static TmdPresentationServices toolMetadata(final int id1, final EditorMode mode1, final int id2)
    {
        // Only id1 takes mode1; every other property is HIDDEN. If id1 equals id2, both take
        // mode1.
        final TmdRoot root = ToolmetadataFactory.eINSTANCE.createTmdRoot();
        root.setPropertyList(ToolmetadataFactory.eINSTANCE.createTmdPropertyList());
        for (int id : new int[] {id1, id2})
        {
            final TmdProperty property = ToolmetadataFactory.eINSTANCE.createTmdProperty();
            property.setId(id);
            property.setMode(id == id1 ? mode1 : EditorMode.HIDDEN);
            root.getPropertyList().getProperties().add(property);
        }
        // The services get an empty config metadata; only the tool metadata is compared.
        return new TmdServices(root, ConfigMetadataFactory.eINSTANCE.createConfigMetadata()).getTmdPresentationServices();
    }

    @Test
    void comparingTwoBdvsListsNewDeletedAndModifiedToolMetadata() throws Exception
    {
        // The text context and TmdPlugin are set up before any presentation service is built.
        ToolTextContext.start();
        new TmdPlugin();
        final TmdPresentationServices base = toolMetadata(1, EditorMode.READ_ONLY, 3);
        final TmdPresentationServices source = toolMetadata(1, EditorMode.READ_WRITE, 2);
        // Every call on this BDV proxy returns null; the same proxy stands for both sides.
        final BDV bdv = (BDV) Proxy.newProxyInstance(BDV.class.getClassLoader(), new Class<?>[] {BDV.class}, (p, m, a) -> null);

        final List<String> found = new ArrayList<String>();
        for (Difference difference : ConfigurationTreeComparatorFactory.getToolmetadataComparator(bdv, bdv, null,
            base.getTmdPresentationI18nService(), true).compareConfiguration(null, null,
                base.getTmdPresentationItemComparatorService(null).getRoot(),
                source.getTmdPresentationItemComparatorService(null).getRoot()))
        {
            // Feature name and values are concatenated as they come. "NEW 3   " therefore shows
            // that they are empty strings there, not null, which would print "null".
            found.add(difference.getDifferenceType() + " " + difference.getElementID() + " " + difference.getFeatureName()
                + " " + difference.getOldFeatureValue() + " " + difference.getNewFeatureValue());
        }
        // Property 1 changed from ReadWrite in the source to ReadOnly in the base. Property 3
        // exists only in the base (NEW), and property 2 only in the source (DELETED).
        assertEquals(Arrays.asList("MODIFIED 1 mode ReadWrite ReadOnly", "NEW 3   ", "DELETED 2   "), found);
    }
}
