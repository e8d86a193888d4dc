package com.siemens.fsp.f20.fu20.itemcomparator.comparators.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.ToolTextContext;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.ConfigurationTreeComparator;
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
import java.util.List;

import org.junit.jupiter.api.Test;

class ToolmetadataCompareTest
{
    private static final ToolmetadataFactory TMD = ToolmetadataFactory.eINSTANCE;

    /** The presentation services of a BDV's tool metadata holding properties of the given ids and modes. */
    private static TmdPresentationServices toolMetadata(final Object... idsAndModes)
    {
        final TmdRoot root = TMD.createTmdRoot();
        root.setPropertyList(TMD.createTmdPropertyList());
        for (int i = 0; i < idsAndModes.length; i += 2)
        {
            final TmdProperty property = TMD.createTmdProperty();
            property.setId((Integer) idsAndModes[i]);
            property.setName("p" + idsAndModes[i]);
            property.setMode((EditorMode) idsAndModes[i + 1]);
            root.getPropertyList().getProperties().add(property);
        }
        return new TmdServices(root, ConfigMetadataFactory.eINSTANCE.createConfigMetadata()).getTmdPresentationServices();
    }

    private static BDV bdv()
    {
        return (BDV) Proxy.newProxyInstance(BDV.class.getClassLoader(), new Class<?>[] { BDV.class }, (p, m, a) -> null);
    }

    @Test
    void comparingTwoBdvsListsNewDeletedAndModifiedToolMetadata() throws Exception
    {
        ToolTextContext.start();
        new TmdPlugin();
        final TmdPresentationServices base = toolMetadata(1, EditorMode.READ_ONLY, 3, EditorMode.HIDDEN);
        final TmdPresentationServices source = toolMetadata(1, EditorMode.READ_WRITE, 2, EditorMode.HIDDEN);
        final ConfigurationTreeComparator comparator = ConfigurationTreeComparatorFactory.getToolmetadataComparator(
            bdv(), bdv(), null, base.getTmdPresentationI18nService(), true);

        final List<Difference> differences = comparator.compareConfiguration(null, null,
            base.getTmdPresentationItemComparatorService(null).getRoot(),
            source.getTmdPresentationItemComparatorService(null).getRoot());

        final List<String> found = new ArrayList<String>();
        for (Difference difference : differences)
        {
            found.add(difference.getDifferenceType() + " " + difference.getElementID() + " " + difference.getFeatureName()
                + " " + difference.getOldFeatureValue() + " " + difference.getNewFeatureValue());
        }
        assertTrue(found.contains("MODIFIED 1 mode ReadWrite ReadOnly"), found.toString());
        assertTrue(found.contains("NEW 3   "), found.toString());
        assertTrue(found.contains("DELETED 2   "), found.toString());
        assertEquals(3, found.size(), found.toString());
    }
}
