/*
 * Loads the test metadata through TestConfigModel and checks both results of the import, the
 * resolved metadata model and the EMF package built from it; a second test checks that metadata
 * with another ml-version or a too-low md-version is refused.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.importer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.models.TestConfigModel;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exceptions.IncompatibleMetadataException;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.junit.jupiter.api.Test;

class ConfigMetadataImporterTest
{
    @Test
    void metadataOfTheBdvIsResolvedAndGivesTheConfigDataPackage() throws Exception
    {
        final ConfigDataEPackage ePackage = TestConfigModel.load();
        final ConfigMetadata md = ePackage.getConfigMetadata();
        assertEquals(TestConfigModel.MD_VERSION, md.getMetadataVersion().toString());
        // Feature categories resolve to the very enum value objects the metadata holds, so
        // identity is checked, not equality.
        assertSame(md.getEnumValue("FeatureCategory", "CONFIG"), md.getFeatureCategoryConfig());
        final ElementType site = md.getElementType("SiteElem");
        assertSame(md.getElementType("IdentifiedElement"), site.getExtends());
        assertSame(md.getElementType("PanelElem"), site.getChildGroup("panels").getType());
        assertEquals("0", site.getProperty("number").getDefault());

        // The same types appear as EClasses: the supertype, the ID flag of elementId and the
        // containment of the panels group all come from the metadata.
        final EClass siteClass = (EClass) ePackage.getEClassifier("SiteElem");
        assertTrue(((EClass) ePackage.getEClassifier("IdentifiedElement")).isSuperTypeOf(siteClass));
        assertTrue(((EAttribute) siteClass.getEStructuralFeature("elementId")).isID());
        assertTrue(((EReference) siteClass.getEStructuralFeature("panels")).isContainment());
        final EClass panelClass = (EClass) ePackage.getEClassifier("PanelElem");
        // An element made without setting its address reads the address feature as 0.
        assertEquals(0, TestConfigModel.create(ePackage, "PanelElem", "1/2").eGet(panelClass.getEStructuralFeature("address")));
    }

    @Test
    void metadataOfAnotherLanguageOrOlderThanVersion12IsRefused()
    {
        // Each case changes one attribute of otherwise valid metadata, so the refusal comes from
        // that attribute alone: ml-version 5.0.0, then md-version 11.9.0.
        assertThrows(IncompatibleMetadataException.class,
            () -> TestConfigModel.load(TestConfigModel.METADATA.replace("ml-version=\"4.7.0\"", "ml-version=\"5.0.0\"")));
        assertThrows(IncompatibleMetadataException.class, () -> TestConfigModel.load(
            TestConfigModel.METADATA.replace("md-version=\"" + TestConfigModel.MD_VERSION, "md-version=\"11.9.0")));
    }
}
