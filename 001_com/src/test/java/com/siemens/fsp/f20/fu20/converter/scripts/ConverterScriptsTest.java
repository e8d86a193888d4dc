/*
 * Builds a small config metadata model in the constructor, so each test gets its own. It has
 * string, boolean and ElementId data types, a DetectorElem with a kind, and a PanelElem with
 * label, text and a detectors group. The static setup registers the type converter and the two
 * scripts under the names setProperty and isPathQueryMatches, which the script factory looks up.
 * panel() makes a panel with detectors. The tests drive the action script through ActionContext
 * and the filter script through FilterContext, each with a parameter map.
 */
package com.siemens.fsp.f20.fu20.converter.scripts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.TestExtensions;
import com.siemens.fsp.f20.fu20.converter.base.ConverterContext;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext.MatchType;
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
import java.util.Map;

import org.eclipse.core.runtime.AssertionFailedException;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The converter's action and filter scripts, contributed as a bundle does, on a panel and its converted copy. */
class ConverterScriptsTest
{
    private static final ConfigMetadataFactory CMD = ConfigMetadataFactory.eINSTANCE;

    /**
     * Every method of this context returns null, so the scripts run without any converter state; a
     * method with a primitive result would throw NullPointerException.
     */
    private static final ConverterContext RUN = (ConverterContext) Proxy.newProxyInstance(ConverterContext.class.getClassLoader(),
        new Class<?>[] {ConverterContext.class}, (self, method, args) -> null);

    private final ConfigMetadata _cmd = CMD.createConfigMetadata();

    /**
     * Kept as a field because panel() needs the group itself to add detectors.
     */
    private final ChildGroup _detectors = CMD.createChildGroup();

    @BeforeAll
    static void contribute() throws Exception
    {
        TestExtensions.install();
        final String point = "<extension point=\"com.siemens.fsp.f20.fu20.";
        TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.models.configdata", point + "common.typeConverter\"><converter class=\""
            + ModelTypeConverter.class.getName() + "\"/></extension>");
        // Declares both script points and contributes one script to each; the name attribute is
        // the key that getActionScript and getFilterScript take.
        TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.converter", "<extension-point id=\"actionScript\" name=\"a\"/>"
            + "<extension-point id=\"filterScript\" name=\"f\"/>" + point + "converter.actionScript\"><script name=\"setProperty\" class=\""
            + SetProperty.class.getName() + "\"/></extension>" + point + "converter.filterScript\"><script name=\"isPathQueryMatches\" "
            + "class=\"" + IsPathQueryMatches.class.getName() + "\"/></extension>");
    }

    ConverterScriptsTest()
    {
        _cmd.setMetadataVersion(new Version("60.0.0"));
        _cmd.setFeatureCategoryConfig(CMD.createEnumValue());
        _cmd.setFeatureCategoryApplication(CMD.createEnumValue());
        dataType("boolean", Boolean.class);
        type("IdentifiedElement", dataType("ElementId", ElementId.class), "elementId");
        final BaseType string = dataType("string", String.class);
        _detectors.setName("detectors");
        _detectors.setType(type("DetectorElem", string, "kind"));
        // -1 here, unlike the bound of 1 the properties get, makes the group multi-valued so a
        // panel can hold two detectors.
        _detectors.setUpperBound(-1);
        _detectors.setCategory(_cmd.getFeatureCategoryConfig());
        type("PanelElem", string, "label", "text").getFeatures().add(_detectors);
        // Created last, once _cmd holds every type it was given.
        _cmd.setEPackage(new ConfigDataEPackage(_cmd));
    }

    /**
     * Adds a named data type with its Java class to _cmd and returns it for properties to use.
     */
    private BaseType dataType(final String name, final Class<?> type)
    {
        final BaseType dataType = CMD.createBaseType();
        dataType.setTypeName(name);
        dataType.setInstanceClass(type);
        _cmd.getDataTypes().add(dataType);
        return dataType;
    }

    /**
     * Each named property is single-valued, in the config category and of the one given data type;
     * the type is added to _cmd and returned.
     */
    private ElementType type(final String name, final BaseType dataType, final String... properties)
    {
        final ElementType type = CMD.createElementType();
        type.setTypeName(name);
        for (final String propertyName : properties)
        {
            final Property property = CMD.createProperty();
            property.setName(propertyName);
            property.setDataType(dataType);
            property.setCategory(_cmd.getFeatureCategoryConfig());
            property.setUpperBound(1);
            type.getFeatures().add(property);
        }
        _cmd.getElementTypes().add(type);
        return type;
    }

    private ConfigElement panel(final String label, final String... detectorKinds)
    {
        // Instances are made by type name, so the type must already be in _cmd.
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

    /** Parameter names are given in lower case, as the converter's interpreter passes them. */
    @Test
    void setPropertyWritesValuesIntoTheConvertedElement()
    {
        final ConfigElement source = panel("Old");
        final ConfigElement target = panel("New");
        final ActionMethodDefinition script = ConverterScriptFactory.getInstance().getActionScript("setProperty");
        // A property rule on label, with both the source and its converted copy.
        final ActionContext onLabel = new ActionContext(MatchType.FEATURE_PROPERTY, "label", source, target, RUN);

        script.invoke(onLabel, Map.of("featurevalue", "Fixed"));
        assertEquals("Fixed", target.get("label"));
        // With a source path and the original element, the value is read from the source panel, so
        // Old replaces Fixed.
        script.invoke(onLabel, Map.of("sourcefeaturepath", "label", "sourcefeatureelement", "original"));
        assertEquals("Old", target.get("label"));
        // an element type rule names the feature by its path
        script.invoke(new ActionContext(MatchType.ELEMENT_TYPE, "r", source, target, RUN), Map.of("featurepath", "text", "featurevalue", "T"));
        assertEquals("T", target.get("text"));
        // an element whose parent was not converted is left alone; a value is required; strict paths must find something
        script.invoke(new ActionContext(MatchType.FEATURE_PROPERTY, "label", source, null, RUN), Map.of());
        assertThrows(AssertionFailedException.class, () -> script.invoke(onLabel, Map.of()));
        assertThrows(AssertionFailedException.class, () -> script.invoke(onLabel, Map.of("featurepath", "no", "featurevalue", "x")));
        // With strict false an unknown path is skipped and the label keeps Old.
        script.invoke(onLabel, Map.of("featurepath", "no", "featurevalue", "x", "strict", "false"));
        assertEquals("Old", target.get("label"));
    }

    @Test
    void pathQueryFilterMatchesTheValuesOfTheSourceElement()
    {
        // Label P; detector kinds smoke and Heat, which differ in case.
        final FilterContext context = new FilterContext(panel("P", "smoke", "Heat"), RUN);
        final FilterMethodDefinition filter = ConverterScriptFactory.getInstance().getFilterScript("isPathQueryMatches");
        final String kinds = "detectors/kind";
        // the default method looks at the first value found
        assertTrue(filter.isMatching(context, Map.of("path", "label", "matchinglist", "Q,P")));
        assertTrue(filter.isMatching(context, Map.of("path", kinds, "matchinglist", "smoke", "matchingmethod", "anyIsInList")));
        // Heat is not listed, so not all kinds are in the list.
        assertFalse(filter.isMatching(context, Map.of("path", kinds, "matchinglist", "smoke", "matchingmethod", "allAreInList")));
        // exactly with ignorecase: the kinds smoke and Heat equal the list smoke,heat once case is
        // ignored.
        assertTrue(filter.isMatching(context, Map.of("path", kinds, "matchinglist", "smoke,heat", "matchingmethod", "exactly",
            "ignorecase", "true")));
        // A leading ~ makes the entry a pattern; H.* matches Heat.
        assertTrue(filter.isMatching(context, Map.of("path", kinds, "matchinglist", "~H.*", "matchingmethod", "anyIsInList")));
        // Neither kind is flame.
        assertTrue(filter.isMatching(context, Map.of("path", kinds, "matchinglist", "flame", "matchingmethod", "noneIsInList")));
        // A missing path is refused.
        assertThrows(IllegalArgumentException.class, () -> filter.isMatching(context, Map.of("matchinglist", "smoke")));
        // So is an unknown matching method.
        assertThrows(IllegalArgumentException.class,
            () -> filter.isMatching(context, Map.of("path", kinds, "matchinglist", "smoke", "matchingmethod", "some")));
    }
}
