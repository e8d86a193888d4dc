package com.siemens.fsp.f20.fu20.converter.scripts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.TestExtensions;
import com.siemens.fsp.f20.fu20.converter.base.ConverterContext;
import com.siemens.fsp.f20.fu20.converter.scripts.actionscripts.SetProperty;
import com.siemens.fsp.f20.fu20.converter.scripts.factory.ConverterScriptFactory;
import com.siemens.fsp.f20.fu20.converter.scripts.filterscripts.IsPathQueryMatches;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelTypeConverter;
import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.AssertionFailedException;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The converter's action and filter scripts on a panel with two detectors (a source and its converted copy). */
class ConverterScriptsTest
{
    private static final ConfigMetadataFactory CMD = ConfigMetadataFactory.eINSTANCE;

    private static final ConverterContext CONVERSION = (ConverterContext) Proxy.newProxyInstance(
        ConverterContext.class.getClassLoader(), new Class<?>[] {ConverterContext.class}, (self, method, args) -> null);

    private final ConfigMetadata _cmd = CMD.createConfigMetadata();

    private final ChildGroup _detectors = CMD.createChildGroup();

    @BeforeAll
    static void contribute() throws Exception
    {
        // the platform's type converters, with the model's converter for the metadata data types
        TestExtensions.install();
        TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.models.configdata", "<extension point=\"com.siemens.fsp.f20.fu20."
            + "common.typeConverter\"><converter class=\"" + ModelTypeConverter.class.getName() + "\"/></extension>");
        // the scripts as a bundle contributes them to the converter's extension points
        TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.converter", "<extension-point id=\"actionScript\" name=\"a\"/>"
            + "<extension-point id=\"filterScript\" name=\"f\"/><extension point=\"com.siemens.fsp.f20.fu20.converter.actionScript\">"
            + "<script name=\"setProperty\" class=\"" + SetProperty.class.getName() + "\"/></extension><extension point=\"com.siemens."
            + "fsp.f20.fu20.converter.filterScript\"><script name=\"isPathQueryMatches\" class=\"" + IsPathQueryMatches.class.getName()
            + "\"/></extension>");
    }

    ConverterScriptsTest()
    {
        _cmd.setMetadataVersion(new Version("60.0.0"));
        final BaseType string = CMD.createBaseType();
        string.setTypeName("string");
        string.setInstanceClass(String.class);
        _cmd.getDataTypes().add(string);
        final BaseType flag = CMD.createBaseType();
        flag.setTypeName("boolean");
        flag.setInstanceClass(Boolean.class);
        _cmd.getDataTypes().add(flag);
        _cmd.setFeatureCategoryConfig(CMD.createEnumValue());
        _cmd.setFeatureCategoryApplication(CMD.createEnumValue());
        final BaseType elementId = CMD.createBaseType();
        elementId.setTypeName("ElementId");
        elementId.setInstanceClass(ElementId.class);
        _cmd.getDataTypes().add(elementId);
        type("IdentifiedElement", elementId, "elementId");
        final ElementType detector = type("DetectorElem", string, "label", "kind");
        final ElementType panel = type("PanelElem", string, "label");
        _detectors.setName("detectors");
        _detectors.setType(detector);
        _detectors.setUpperBound(-1);
        _detectors.setCategory(_cmd.getFeatureCategoryConfig());
        panel.getFeatures().add(_detectors);
        _cmd.setEPackage(new ConfigDataEPackage(_cmd));
    }

    private ElementType type(final String name, final BaseType string, final String... properties)
    {
        final ElementType type = CMD.createElementType();
        type.setTypeName(name);
        for (final String propertyName : properties)
        {
            final Property property = CMD.createProperty();
            property.setName(propertyName);
            property.setDataType(string);
            property.setCategory(_cmd.getFeatureCategoryConfig());
            property.setUpperBound(1);
            type.getFeatures().add(property);
        }
        _cmd.getElementTypes().add(type);
        return type;
    }

    private ConfigElement panel(final String label, final String... detectorKinds)
    {
        final ConfigElement panel = (ConfigElement) _cmd.createInstance("PanelElem");
        panel.set("label", label);
        for (final String kind : detectorKinds)
        {
            final ConfigElement detector = (ConfigElement) _cmd.createInstance("DetectorElem");
            detector.set("kind", kind);
            panel.addToFeature(_detectors, detector);
        }
        return panel;
    }

    private static Map<String, String> params(final String... namesAndValues)
    {
        final Map<String, String> params = new HashMap<String, String>();
        for (int i = 0; i < namesAndValues.length; i += 2)
        {
            params.put(namesAndValues[i].toLowerCase(), namesAndValues[i + 1]);
        }
        return params;
    }

    @Test
    void setPropertyWritesValuesIntoTheConvertedElement()
    {
        final ConfigElement source = panel("Old", "smoke");
        final ConfigElement target = panel("New", "smoke", "heat");
        final ActionMethodDefinition script = ConverterScriptFactory.getInstance().getActionScript("setProperty");
        final ActionContext onLabel = new ActionContext(ActionContext.MatchType.FEATURE_PROPERTY, "label", source, target, CONVERSION);

        script.invoke(onLabel, params("featureValue", "Fixed"));
        assertEquals("Fixed", target.get("label"));
        // the value is taken from the original (source) element
        script.invoke(onLabel, params("sourceFeaturePath", "label", "sourceFeatureElement", "original"));
        assertEquals("Old", target.get("label"));
        // every element the feature path finds is set
        script.invoke(new ActionContext(ActionContext.MatchType.ELEMENT_TYPE, "rule1", source, target, CONVERSION),
            params("featurePath", "detectors/label", "featureValue", "D"));
        for (final ConfigElement detector : target.getChildren("detectors"))
        {
            assertEquals("D", detector.get("label"));
        }

        // an element whose parent was not converted is left alone
        script.invoke(new ActionContext(ActionContext.MatchType.FEATURE_PROPERTY, "label", source, null, CONVERSION), params());
        assertThrows(AssertionFailedException.class, () -> script.invoke(onLabel, params()));
        assertThrows(AssertionFailedException.class, () -> script.invoke(onLabel, params("featurePath", "nothing", "featureValue", "x")));
        script.invoke(onLabel, params("featurePath", "nothing", "featureValue", "x", "strict", "false"));
        assertEquals("Old", target.get("label"));
    }

    @Test
    void pathQueryFilterMatchesTheValuesOfTheSourceElement()
    {
        final FilterContext context = new FilterContext(panel("P", "smoke", "Heat"), CONVERSION);
        final FilterMethodDefinition filter = ConverterScriptFactory.getInstance().getFilterScript("isPathQueryMatches");
        final String kinds = "detectors/kind";
        // the default method looks at the first value found
        assertTrue(filter.isMatching(context, params("path", "label", "matchingList", "Q,P")));
        assertTrue(filter.isMatching(context, params("path", kinds, "matchingList", "smoke", "matchingMethod", "anyIsInList")));
        assertFalse(filter.isMatching(context, params("path", kinds, "matchingList", "smoke", "matchingMethod", "allAreInList")));
        assertTrue(filter.isMatching(context, params("path", kinds, "matchingList", "smoke,heat", "matchingMethod", "exactly",
            "ignoreCase", "true")));
        assertTrue(filter.isMatching(context, params("path", kinds, "matchingList", "~H.*", "matchingMethod", "anyIsInList")));
        assertTrue(filter.isMatching(context, params("path", kinds, "matchingList", "flame", "matchingMethod", "noneIsInList")));
        assertThrows(IllegalArgumentException.class, () -> filter.isMatching(context, params("matchingList", "smoke")));
        assertThrows(IllegalArgumentException.class,
            () -> filter.isMatching(context, params("path", kinds, "matchingList", "smoke", "matchingMethod", "some")));
    }
}
