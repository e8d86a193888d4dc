package com.siemens.fsp.f20.fu20.models;

import com.siemens.fsp.f20.fu20.item.internal.util.FileFormatHandler;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configdata.plugin.ConfigdataPlugin;
import com.siemens.fsp.f20.fu20.models.streaming.plugin.StreamingPlugin;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.emf.ecore.EClass;

/**
 * A small config metadata (the BDV file tool/metadata/meta_systemdata.xml) read by the BDV's own loader, and
 * config elements made by the dynamic package built from it. Types: SiteElem (name, number, child group panels)
 * holding PanelElem (name, address, process property state); both are IdentifiedElements (elementId).
 */
public final class TestConfigModel
{
    /** metadata version of {@link #METADATA} */
    public static final String MD_VERSION = "20.1.0";

    /** the metadata in the BDV's file format */
    public static final String METADATA = "<ConfigMetaData ml-version=\"4.7.0\" md-version=\"" + MD_VERSION + "\">"
        + "<EnumType typeName=\"FeatureCategory\"><Enum name=\"CONFIG\" index=\"0\"/><Enum name=\"PROCESS\" index=\"1\"/>"
        + "<Enum name=\"TOOL\" index=\"2\"/><Enum name=\"APPLICATION\" index=\"3\"/><Enum name=\"METADATA\" index=\"4\"/>"
        + "</EnumType><EnumType typeName=\"ElementAddressType\"><Enum name=\"NONE\" index=\"0\"/></EnumType>"
        + "<EnumType typeName=\"TemplateTypeEnum\"><Enum name=\"NORMAL\" index=\"0\"/></EnumType>"
        + "<BaseType typeName=\"EventCategory\"/><BaseType typeName=\"ElementCategory\"/><BaseType typeName=\"CommandName\"/>"
        + "<BaseType typeName=\"ElementId\"/><BaseType typeName=\"String\"/><BaseType typeName=\"int\"/><BaseType typeName=\"boolean\"/>"
        + "<ElementType typeName=\"ConfigElement\" abstract=\"true\"/>"
        + "<ElementType typeName=\"IdentifiedElement\" abstract=\"true\" extends=\"ConfigElement\">"
        + prop("elementId", "ElementId") + "</ElementType>"
        + "<ElementType typeName=\"SiteElem\" extends=\"IdentifiedElement\">" + prop("name", "String")
        + prop("number", "int") + "<ChildGroup name=\"panels\" type=\"PanelElem\" category=\"CONFIG\" lowerBound=\"0\""
        + " upperBound=\"-1\"/></ElementType>"
        + "<ElementType typeName=\"PanelElem\" extends=\"IdentifiedElement\">" + prop("name", "String")
        + prop("address", "int")
        + prop("state", "String").replace("CONFIG", "PROCESS") + "</ElementType></ConfigMetaData>";

    private TestConfigModel()
    {
    }

    private static String prop(final String name, final String type)
    {
        return "<Property name=\"" + name + "\" dataType=\"" + type
            + "\" category=\"CONFIG\" lowerBound=\"0\" upperBound=\"1\"/>";
    }

    /**
     * @return the package of {@link #METADATA}, loaded as a BDV loads its metadata
     * @throws Exception if the metadata cannot be read
     */
    public static ConfigDataEPackage load() throws Exception
    {
        return load(METADATA);
    }

    /**
     * @param metadata metadata in the BDV's file format
     * @return its package, loaded as a BDV loads its metadata
     * @throws Exception if the metadata cannot be read
     */
    public static ConfigDataEPackage load(final String metadata) throws Exception
    {
        // the bundle activators the model code reads its message keys and texts from
        if (StreamingPlugin.getDefault() == null)
        {
            new StreamingPlugin();
        }
        if (ConfigdataPlugin.getDefault() == null)
        {
            new ConfigdataPlugin();
        }
        return new FileFormatHandler().loadCmdFile(
            new ByteArrayInputStream(metadata.getBytes(StandardCharsets.UTF_8)), null, null);
    }

    /**
     * @param elementId the element id, e.g. "1/1" or "1/2/3"
     * @return a new element of the type, with its element id set
     */
    public static ConfigElement create(final ConfigDataEPackage ePackage, final String type, final String elementId)
    {
        final EClass eClass = (EClass) ePackage.getEClassifier(type);
        final ConfigElement element = (ConfigElement) ePackage.getEFactoryInstance().create(eClass);
        element.eSet(eClass.getEStructuralFeature("elementId"), new ElementId(elementId));
        return element;
    }
}
