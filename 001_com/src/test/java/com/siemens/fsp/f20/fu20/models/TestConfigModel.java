package com.siemens.fsp.f20.fu20.models;

import com.siemens.fsp.f20.fu20.item.internal.util.FileFormatHandler;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.streaming.plugin.StreamingPlugin;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * A small config metadata (the BDV's tool/metadata/meta_systemdata.xml) read by the BDV's loader, and elements of
 * its package: SiteElem (name, number, panels) holding PanelElem (name, address, process data state).
 */
public final class TestConfigModel
{
    public static final String MD_VERSION = "20.1.0";

    /** the metadata in the BDV's file format, version MD_VERSION */
    public static final String METADATA = "<ConfigMetaData ml-version=\"4.7.0\" md-version=\"" + MD_VERSION + "\">"
        + "<EnumType typeName=\"FeatureCategory\"><Enum name=\"CONFIG\" index=\"0\"/><Enum name=\"PROCESS\" index=\"1\"/>"
        + "<Enum name=\"TOOL\" index=\"2\"/><Enum name=\"APPLICATION\" index=\"3\"/><Enum name=\"METADATA\" index=\"4\"/>"
        + "</EnumType><EnumType typeName=\"ElementAddressType\"><Enum name=\"NONE\" index=\"0\"/></EnumType>"
        + "<EnumType typeName=\"TemplateTypeEnum\"><Enum name=\"NORMAL\" index=\"0\"/></EnumType>"
        + "<BaseType typeName=\"EventCategory\"/><BaseType typeName=\"ElementCategory\"/><BaseType typeName=\"CommandName\"/>"
        + "<BaseType typeName=\"ElementId\"/><BaseType typeName=\"String\"/><BaseType typeName=\"int\"/><BaseType typeName=\"boolean\"/>"
        + "<ElementType typeName=\"ConfigElement\" abstract=\"true\"/>"
        + "<ElementType typeName=\"IdentifiedElement\" abstract=\"true\" extends=\"ConfigElement\">"
        + properties("ElementId", "elementId") + "</ElementType>"
        + "<ElementType typeName=\"SiteElem\" extends=\"IdentifiedElement\">" + properties("String", "name")
        + properties("int", "number") + group("panels", "PanelElem", 0, -1) + "</ElementType>"
        + "<ElementType typeName=\"PanelElem\" extends=\"IdentifiedElement\">" + properties("String", "name")
        + properties("int", "address")
        + properties("String", "state").replace("CONFIG", "PROCESS") + "</ElementType></ConfigMetaData>";

    private TestConfigModel()
    {
    }

    /** @return a configuration property of the type for each name, in the metadata's file format */
    public static String properties(final String type, final String... names)
    {
        final StringBuilder properties = new StringBuilder();
        for (final String name : names)
        {
            // Lower bound 0 and upper bound 1 make each property optional and single-valued.
            // METADATA changes CONFIG to PROCESS in the text of its state property alone.
            properties.append("<Property name=\"").append(name).append("\" dataType=\"").append(type)
                .append("\" category=\"CONFIG\" lowerBound=\"0\" upperBound=\"1\"/>");
        }
        return properties.toString();
    }

    /** @return a configuration child group in the metadata's file format */
    public static String group(final String name, final String type, final int lower, final int upper)
    {
        // Name and type go into the attributes as they are, so they must hold no quotes,
        // ampersands or angle brackets.
        return "<ChildGroup name=\"" + name + "\" type=\"" + type + "\" category=\"CONFIG\" lowerBound=\"" + lower
            + "\" upperBound=\"" + upper + "\"/>";
    }

    /** @return the package of {@link #METADATA}, loaded as a BDV loads its metadata */
    public static ConfigDataEPackage load() throws Exception
    {
        return load(METADATA);
    }

    /** @return the package of the metadata (in the BDV's file format), loaded as a BDV loads its metadata */
    public static ConfigDataEPackage load(final String metadata) throws Exception
    {
        // getDefault() is null until an instance exists. The check keeps later loads from making
        // another instance.
        if (StreamingPlugin.getDefault() == null)
        {
            // the bundle activator the streaming reader takes its message keys from
            new StreamingPlugin();
        }
        // The text is read as UTF-8 bytes, which matches the non-ASCII-free metadata built here.
        return new FileFormatHandler().loadCmdFile(
            new ByteArrayInputStream(metadata.getBytes(StandardCharsets.UTF_8)), null, null);
    }

    /** @return a new element of the type with the element id (e.g. "1/1" or "1/2/3") */
    public static ConfigElement create(final ConfigDataEPackage ePackage, final String type, final String elementId)
    {
        // The type must name a class of the package. For an unknown name getEClassifier gives
        // null.
        final EClass eClass = (EClass) ePackage.getEClassifier(type);
        final ConfigElement element = (ConfigElement) ePackage.getEFactoryInstance().create(eClass);
        // The id is set right away because elementId is the ID attribute of IdentifiedElement, as
        // the importer test checks.
        element.eSet(eClass.getEStructuralFeature("elementId"), new ElementId(elementId));
        return element;
    }

    /** @return the value of the element's feature */
    public static Object get(final EObject element, final String feature)
    {
        // For a name the class does not have, getEStructuralFeature gives null.
        return element.eGet(element.eClass().getEStructuralFeature(feature));
    }

    /** sets the value of the element's feature */
    public static void set(final EObject element, final String feature, final Object value)
    {
        element.eSet(element.eClass().getEStructuralFeature(feature), value);
    }
}
