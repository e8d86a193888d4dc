package com.siemens.fsp.epos.cft;

import com.siemens.fsp.epos.cft.configfile.ChildGroupTypeConfig;
import com.siemens.fsp.epos.cft.configfile.ElementTypeConfig;
import com.siemens.fsp.epos.cft.configfile.PropertyTypeConfig;
import com.siemens.fsp.epos.cft.configfile.ReferenceTypeConfig;
import com.siemens.fsp.epos.cft.metadata.EnumType;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.DecodeInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * This class does the conversion of binary configuration-files to an XML configuration file.
 */
public class XMLDecoder {

    private XmlSerializer serializer;
    private ArrayList elements = new ArrayList();
    private Map shareableElements = new HashMap();
    private ConfigFileMetadata configFileMetadata;

    /**
     * Constructor. Contains initializations
     */
    public XMLDecoder(ConfigFileMetadata configFileMetadata) {
        this.configFileMetadata = ConfigFileTransformer.getConfigFileMetadata();
    }

    /**
     * Starts conversion of binary file to XML file.
     *
     * @param is       The InputStream to read the binary configuration data from
     * @param os       The OutputStream to write the converted XML data to.
     */
    final void binaryToXML(InputStream is, OutputStream os)
            throws DecodeDataException, IOException, XmlPullParserException {
        try {
            // The factory class is loaded once and cached in a static field; the system property
            // can name a different parser implementation.
            DecodeInputStream dis = Codec.createDecodeInputStream(is);

            // create the XmlSerializer writing to the given OutputStream
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance(
                    System.getProperty(XmlPullParserFactory.PROPERTY_NAME),
                    (xmlPullParserFactoryClass == null)
                            ? xmlPullParserFactoryClass =
                            loadClass("org.xmlpull.v1.XmlPullParserFactory")
                            : xmlPullParserFactoryClass);

            serializer = factory.newSerializer();
            serializer.setOutput(os, "UTF-8");


            //write header section
            writeHeader(dis);

            //write body of xml-file
            if (dis.peekTag() == BinaryTags.ElementList) {
                // Tag 1 marks the body; every top-level child group is decoded until the enclosing
                // construct ends, signalled by a peeked tag of -1.
                while (dis.peekTag() != BinaryTags.End)
                    writeChildGroup(dis, null);
            }
            serializer.endDocument();
        }
        catch (DecodeDataException e) {
            // On a decoding error the XML written so far is flushed and the document closed before
            // the exception is passed on, so the output stream holds a well-formed prefix of the
            // result.
            serializer.flush();
            serializer.endDocument();
            throw e;
        }
    }

    /**
     * Converts the binary data of a child group to XML.
     *
     * @param dis -  The InputStream to read the binary data from.
     */
    private void writeChildGroup(DecodeInputStream dis, ElementTypeConfig parent)
            throws DecodeDataException, IOException {
        int peekTag = 0;
        FeatureDescr childGroup = null;
        // Kept outside the try block so the error message can name the element when writeElement
        // fails after returning partially.
        ElementTypeConfig child = null; // element being evaluated for the default child group (needed in case of error)
        peekTag = dis.peekTag();
        if (null != parent)
            childGroup = parent.getFeatureForTagNbr(peekTag);
        dis.beginConstruct();
        // An IllegalArgumentException for one element is logged and the loop goes on with the next
        // one, so a single undecodable element does not stop the whole file.
        while (dis.peekTag() != BinaryTags.End) {
            child = null;
            try {
                child = writeElement(dis);  // process one element
                // Children are recorded on the parent only for nested groups, so
                // writeSharedElement can later replay them; top-level groups have no parent and
                // are written to the XML only.
                if (null != parent && childGroup != null)
                    parent.addChildGroup(childGroup.getFeatureName(), child);
            }
            catch (IllegalArgumentException e) {
                if (child != null)
                    System.err.println("ERROR: XMLDecoder.writeElement() : Exception in node = '" + child.getName() + "', e = " + e);
                else System.err.println("ERROR: XMLDecoder.writeElement() : Exception in node = '" + child + "', e = " + e);
            }
        }
        dis.endConstruct();
    }

    /**
     * Converts the binary data of an element to XML.
     *
     * @param dis The InputStream to read the binary data from.
     */
    private ElementTypeConfig writeElement(DecodeInputStream dis) throws DecodeDataException, IOException {
        boolean classIndexSet = false;
        boolean featureDescSet = false;
        boolean featureListSet = false;
        ElementTypeConfig elem = new ElementTypeConfig();
        try {
            dis.beginConstruct();

            // classIndex must be encoded if featureDescList is encoded
            if (dis.peekTag() == BinaryTags.ElementClassIndex) {
                int index = ((int) dis.decodeSigned());
                elem.setClassIndex(index);
                classIndexSet = true;
            }

            if (dis.peekTag() == BinaryTags.ElementClassName)
                elem.setName(dis.decodeUTF8String());
            else if (classIndexSet) {
                // Without a name tag the element reuses the name and feature descriptions of the
                // first element registered with the same class index; getElement throws
                // IllegalArgumentException if no such element was decoded earlier in the stream.
                ElementTypeConfig anElement = getElement(elem.getClassIndex());
                elem.setName(anElement.getName());
                elem.setFeatureDescr(anElement.getFeatureDescrList());
            }

            if (dis.peekTag() == BinaryTags.ElementFeatureDescrList) {
                elem.setFeatureDescr(getFeatureDescrList(dis));
                // Only elements that carry their own feature description list are registered, so
                // they become the templates that later elements with the same class index but no
                // tag 2 resolve against.
                elements.add(elem);
                featureDescSet = true;
            }

            // A feature list is written only when a class index is present, since its tags can
            // only be mapped to features through the element's feature descriptions; without one
            // the feature list is left unread here.
            if (dis.peekTag() == BinaryTags.ElementFeatureList) {
                if (classIndexSet) {
                    featureListSet = true;
                    writeOpenTag("Element", "type", elem.getName());
                    try {
                        writeFeatureList(dis, elem);
                    }
                    catch (IllegalArgumentException e) {
                        writeClosingTag("Element");
                        throw e;
                    }
                    writeClosingTag("Element");
                }
                else
                    System.err.println("WARNING: XMLDecoder.writeElement() : FeatureList without classIndex encoded! Skipping element! ");
            }

            Integer shareableId = null;
            if (dis.peekTag() == BinaryTags.ElementShareableId) {
                shareableId = new Integer(((int) dis.decodeSigned()));
                // A shareable id seen before means either a second full encoding, which only
                // produces a warning, or a plain back-reference, which has no feature description
                // and no feature list of its own and is rebuilt from the earlier element.
                if (shareableElements.containsKey(shareableId)) {
                    // check, if complete element has been decoded except of featurelist or featuredescrlist (which are only to be encoded once)
                    if (featureDescSet || featureListSet)
                        System.err.println("WARNING: XMLDecoder.writeElement() : Duplicate shareable index for completely decoded element found! Element not added to the list of shared elements!");
                    else { // if this doesn't hold than this shareable id is already in list

                        // we should nevertheless write this element as it is encoded in the binary file
                        elem = (ElementTypeConfig) shareableElements.get(shareableId);
                        writeSharedElement(elem);
                    }
                }
                else {
                    // Only an element with a class index is stored for later sharing, because a
                    // back-reference to it must be able to resolve its name and feature
                    // descriptions; the map holds the same object that later receives properties
                    // and child groups, so back-references see the filled-in element.
                    if (classIndexSet)
                        // element is shareable, so write it to the map of shareableElements if not encoded complete previously
                        shareableElements.put(shareableId, elem);
                    else
                        System.err.println("WARNING: XMLDecoder.writeElement() : Unknown shareable index! Index not found in the list of known shared elements! Skipping element! ");
                }
            }
            if (!classIndexSet && null == shareableId) {
                System.err.println("WARNING: XMLDecoder.writeElement() : No classIndex and no shareableId has been set! Skipping element! No further information about the element available!");
            }
            dis.endConstruct();
        }
        catch (IllegalArgumentException e) {
            System.err.println("ERROR: XMLDecoder.writeElement() : Exception in node = '" + elem.getName() + "', e = " + e);
            dis.endConstruct();
        }
        return elem;

    }

    /**
     * Converts the binary data of a featureList to XML.
     *
     * @param dis  The InputStream to read the binary data from.
     * @param elem The element the featureList belongs to.
     */
    private void writeFeatureList(DecodeInputStream dis, ElementTypeConfig elem) throws DecodeDataException,
            IOException {
        int peekTag = 0;
        FeatureDescr feature = null;
        try {
            dis.beginConstruct();
            while (dis.peekTag() != BinaryTags.End) {
                peekTag = dis.peekTag();
                try {
                    // Any IllegalArgumentException inside this block, including one thrown for an
                    // unknown feature type or a data type without a decoding rule, is replaced by
                    // a message about a missing feature description for this tag.
                    feature = elem.getFeatureForTagNbr(peekTag);
                    if (feature.getFeatureType() == FeatureType.PROPERTY) {

                        // Enum values are stored as indices and need the metadata to turn into
                        // names; if the metadata does not match, the value is skipped in the
                        // stream and nothing is added to the element.
                        if (feature.getPropertyDataType() == ElementPropertyType.ENUM) {
                            PropertyTypeConfig propertyTypeConfig = decodeEnum(dis, feature, elem.getName());
                            if (propertyTypeConfig != null) {
                                elem.addPropertyType(propertyTypeConfig);
                            } else {
                                System.err.println("Element: " + elem.getName() + ", Feature: " + feature.featureName + " not decoded, Metadata do not match!");
                            }
                        } else {
                            elem.addPropertyType(decodeValue(dis, feature));
                        }
                    }
                    else if (feature.getFeatureType() == FeatureType.REFERENCE)
                        elem.addReference(decodeReference(dis, feature));
                    else if (feature.getFeatureType() == FeatureType.CHILDGROUP) {
                        String childGroupName = feature.getFeatureName();
                        writeOpenTag("ChildGroup", "name", childGroupName);
                        // The element is passed as parent so its decoded children are attached to
                        // it under this child group's name.
                        writeChildGroup(dis, elem);
                        writeClosingTag("ChildGroup");
                    }
                    else {
                        String msg = "No feature type found for feature " + feature.getFeatureName()
                                + " in '" + elem.getName() + "'";
                        System.err.println(msg);
                        throw new IllegalArgumentException(msg);
                    }
                }
                catch (IllegalArgumentException e) {
                    String msg = "No FeatureDescription found in '" + elem.getName()
                            + "' for feature tag '" + peekTag + "'";
                    System.err.println(msg);
                    dis.endConstruct();
                    throw new IllegalArgumentException(msg);
                }

            }
        }
        catch (DecodeDataException e) {
            // feature is still null if the decode error happened before the first tag was
            // resolved, so the message then only names the element.
            if (feature != null) {
                String msg = "DecodeDataException while decoding feature '"
                        + feature.getFeatureName() + "' (tag '" + peekTag + "') in element '"
                        + elem.getName() + "', e = " + e;
                System.err.println(msg);
                throw new DecodeDataException(msg, e);

            }
            else {
                throw new DecodeDataException("FeatureDescr = null for element =" + elem, e);
            }
        }

        dis.endConstruct();
    }

    /**
     * Writes a shared element to XML.
     *
     * @param   elem The element to write to XML.
     */
    private void writeSharedElement(ElementTypeConfig elem) throws IOException {
        String msg;
        try {
            writeOpenTag("Element", "type", elem.getName());

            // write properties
            ArrayList properties = elem.getPropertyList();
            if (null != properties) {
                for (int i = 0; i < properties.size(); i++) {
                    PropertyTypeConfig prop = ((PropertyTypeConfig) properties.get(i));

                    // this will write properties with their list attribute
                    // even if their list attribute is false, if they contain
                    // more than one entry ...
                    writeln("Property", prop.getName(), prop.getValue(), prop.isList());
                }
            }

            // write references
            ArrayList references = elem.getReferenceList();
            if (null != references) {
                for (int i = 0; i < references.size(); i++) {
                    ReferenceTypeConfig ref = ((ReferenceTypeConfig) references.get(i));

                    // this will write references with their list attribute even
                    // if their list attribute is false, if they contain more than
                    // one entry, e.g. { "1" , "48" }
                    writeln("Reference", ref.getName(), ref.getValue(), ref.isList());
                }
            }

            //write childgroups
            ArrayList childGroups = elem.getChildGroupList();
            // Shared elements are written recursively from the stored child groups, so an element
            // nested inside itself through its own child groups would not end.
            if (null != childGroups) {
                for (int i = 0; i < childGroups.size(); i++) {
                    ChildGroupTypeConfig childGroup = ((ChildGroupTypeConfig) childGroups.get(i));
                    String childGroupName = childGroup.getName();
                    writeOpenTag("ChildGroup", "name", childGroupName);
                    ArrayList children = childGroup.getChildren();
                    for (int j = 0; j < children.size(); j++) {
                        writeSharedElement((ElementTypeConfig) children.get(j));
                    }
                    writeClosingTag("ChildGroup");
                }
            }
            writeClosingTag("Element");
        }
        catch (IOException e) {
            msg = "IOException while writing shared element '" + elem.getName() + "', e = " + e;
            System.err.println(msg);
            throw new IOException(msg);
        }
    }

    /**
     * Decodes an enum property using the enum metadata and writes it to XML.
     * <p/>
     * If no matching enum metadata is found, the field is skipped and <code>null</code> is returned.
     *
     * @param dis      The InputStream to read the binary data from.
     * @param feature  The feature the enum value belongs to
     * @param elemName The name of the element the feature belongs to
     * @return the decoded property, or <code>null</code> if the field was skipped
     */
    private PropertyTypeConfig decodeEnum(DecodeInputStream dis, FeatureDescr feature, String elemName) throws DecodeDataException, IOException {
        //get correct enum field name
        String typeName = configFileMetadata.getElementPropertyTypeName(elemName, feature.getFeatureName());

        // An unresolved type must still consume its bytes: a list value is a whole construct and
        // is skipped as one, a single value is one field.
        if (typeName == null) {
            if (feature.isList()) {
                dis.skipConstruct();
            } else {
                dis.skip();
            }
            return null;
        }

        //get correct enum data type name
        typeName = configFileMetadata.getPropertyDataTypeName(typeName);

        //get metadata info for the enumeration
        EnumType enumMetadata = configFileMetadata.getEnumeration(typeName);
        if (enumMetadata == null) {
            if (feature.isList()) {
                dis.skipConstruct();
            } else {
                dis.skip();
            }
            return null;
        }

        PropertyTypeConfig prop = new PropertyTypeConfig(feature.getFeatureName());

        // List values sit inside their own construct, read until the peeked tag is -1; a single
        // value is one field directly in the feature list.
        if (feature.isList()) {
            dis.beginConstruct();
            while (dis.peekTag() != BinaryTags.End) {
                int index = (int) dis.decodeSigned();
                String enumeration = enumMetadata.getEnumValue(index);
                prop.addEntry(enumeration);
            }
            dis.endConstruct();
        }
        else {
            int index = (int) dis.decodeSigned();
            String enumeration = enumMetadata.getEnumValue(index);
            prop.addEntry(enumeration);
        }

        writeln("Property", prop.getName(), prop.getValue(), feature.isList());

        return prop;
    }

    /**
     * Converts a reference decoded from binary data to XML.
     *
     * @param dis     The InputStream to read the binary data from.
     * @param feature The feature the reference belongs to
     */
    private ReferenceTypeConfig decodeReference(DecodeInputStream dis, FeatureDescr feature)
            throws DecodeDataException, IOException {
        String value;
        ReferenceTypeConfig ref = new ReferenceTypeConfig(feature.getFeatureName(), null);
        if (feature.isList()) {
            dis.beginConstruct();
            while (dis.peekTag() != BinaryTags.End) {
                value = dis.decodeUTF8String();
                ref.addEntry(value);
            }
            dis.endConstruct();
        }
        else {
            value = dis.decodeUTF8String();
            ref.addEntry(value);
        }

        writeln("Reference", ref.getName(), ref.getValue(), feature.isList());
        return ref;
    }

    /**
     * Converts a property value decoded from binary data to XML.
     *
     * @param dis       The InputStream to read the binary data from.
     * @param feature   The feature the property value belongs to
     */
    private PropertyTypeConfig decodeValue(DecodeInputStream dis, FeatureDescr feature)
            throws DecodeDataException, IOException {
        String str = null;
        long val = 0;
        ElementPropertyType type = feature.getPropertyDataType();
        PropertyTypeConfig prop = new PropertyTypeConfig(feature.getFeatureName());
        // All integer-like types are decoded as signed longs and written in decimal, e.g. an
        // encoded -5 becomes the entry "-5".
        if ((type == ElementPropertyType.BYTE) ||
                (type == ElementPropertyType.INT) ||
                (type == ElementPropertyType.SHORT) ||
                (type == ElementPropertyType.INTERACTIVESERIALNUMBER) ||
                (type == ElementPropertyType.LONG) ||
                (type == ElementPropertyType.PARAMETERSET) ||
                (type == ElementPropertyType.FLOATTHREEDECIMALPLACESASINT)) {

            if (feature.isList()) {
                dis.beginConstruct();

                while (dis.peekTag() != BinaryTags.End) {

                    val = dis.decodeSigned();
                    prop.addEntry(Long.toString(val));
                }
                dis.endConstruct();
            }
            else {
                val = dis.decodeSigned();
                prop.addEntry(Long.toString(val));
            }
        }
        // check for valid strings and create the according entry
        else if ((type == ElementPropertyType.STRING) ||
                (type == ElementPropertyType.ELEMENTID) ||
                (type == ElementPropertyType.OBJECT) ||
                (type == ElementPropertyType.MESSAGETEXT) ||
                (type == ElementPropertyType.ELEMENTCATEGORY) ||
                (type == ElementPropertyType.EVENTCATEGORY) ||
                (type == ElementPropertyType.COMMANDNAME) ||
                (type == ElementPropertyType.IPADDRESS) ||
                (type == ElementPropertyType.P2SERIALNUMBER) ||
                (type == ElementPropertyType.TEXTID) ||
                (type == ElementPropertyType.DATE) ||
                (type == ElementPropertyType.DATETIME) ||
                (type == ElementPropertyType.TIME) ||
                (type == ElementPropertyType.DURATION) ||
                (type == ElementPropertyType.EVENTHIERARCHY) ||
                (type == ElementPropertyType.PIN)) {
            if (feature.isList()) {
                dis.beginConstruct();
                while (dis.peekTag() != BinaryTags.End) {
                    //write a new value
                    str = dis.decodeUTF8String();
                    prop.addEntry(str);
                }
                dis.endConstruct();
            }
            else {
                //write a new value
                str = dis.decodeUTF8String();
                prop.addEntry(str);
            }
        }

        // check for bool values and create a "true" or "false" entry
        else if (type == ElementPropertyType.BOOLEAN) {
            if (feature.isList()) {
                dis.beginConstruct();
                while (dis.peekTag() != BinaryTags.End) {
                    prop.addEntry(((dis.decodeBoolean()) ? "true" : "false"));
                }
                dis.endConstruct();
            }
            else {
                prop.addEntry(((dis.decodeBoolean()) ? "true" : "false"));
            }
        }

        // check for a valid commandDestination and create the according entries
        else if (type == ElementPropertyType.COMMANDDESTINATION) {
            if (feature.isList()) {
                dis.beginConstruct();
                while (dis.peekTag() != BinaryTags.End) {
                    // In list form each command destination is a nested construct decoded through
                    // the type library, while the single form is stored as a plain UTF-8 string.
                    dis.beginConstruct();
                    prop.addEntry(TypeLibrary.createCommandDestination(dis).toString());
                    dis.endConstruct();
                }
                dis.endConstruct();
            }
            else {
                prop.addEntry(dis.decodeUTF8String());
            }
        }

        else if (type == ElementPropertyType.COMMANDPARAM) {
            if (feature.isList()) {
                dis.beginConstruct();
                while (dis.peekTag() != BinaryTags.End) {
                    dis.beginConstruct();
                    prop.addEntry(TypeLibrary.createCommandParam(dis).toString());
                    dis.endConstruct();
                }
                dis.endConstruct();
            }
            else {
                prop.addEntry(dis.decodeUTF8String());
            }
        }

        // check for a valid version and create the according entries
        else if (type == ElementPropertyType.VERSION) {
            if (feature.isList()) {
                dis.beginConstruct();
                while (dis.peekTag() != BinaryTags.End) {

                    dis.beginConstruct();
                    prop.addEntry(TypeLibrary.createVersion(dis).toString());
                    dis.endConstruct();
                }
                dis.endConstruct();
            }
            else {

                prop.addEntry(dis.decodeUTF8String());
            }
        }

        // check for a valid AddressLabel
        else if (type == ElementPropertyType.ADDRESSLABEL) {
            if (feature.isList()) {
                dis.beginConstruct();
                while (dis.peekTag() != BinaryTags.End) {
                    dis.beginConstruct();
                    prop.addEntry(TypeLibrary.createAddressLabel(dis).toString());
                    dis.endConstruct();
                }
                dis.endConstruct();
            }
            else
                prop.addEntry(dis.decodeUTF8String());
        }

        // throw exception when none of these types does match
        else {
            // Caught in writeFeatureList, which turns it into a missing-feature-description error
            // for this tag.
            throw new IllegalArgumentException("No decoding rule found for datatype " + type);
        }

        writeln("Property", prop.getName(), prop.getValue(), feature.isList());
        return prop;
    }


    /**
     * Reads the FeatureDescription list from binary file.
     *
     * @param dis The InputStream to read the binary data from.
     */
    private ArrayList getFeatureDescrList(DecodeInputStream dis) throws DecodeDataException {
        String str;
        int tagNbr;
        ArrayList featureDescList = new ArrayList();
        dis.beginConstruct();
        while (dis.peekTag() != BinaryTags.End) {
            dis.beginConstruct();
            tagNbr = ((int) dis.decodeSigned());
            str = dis.decodeUTF8String();
            // Each description is a construct of tag number, feature name, feature type ordinal,
            // then for properties the data type ordinal, and optionally a boolean list flag under
            // tag 4; the fields are read in this fixed order.
            FeatureType featureType = (FeatureType) com.siemens.fsp.quickstep.types.Enum.valueOf(
                    (featureTypeClass == null) ? featureTypeClass = loadClass("com.siemens.fsp.epos.tl.FeatureType") : featureTypeClass, (int) dis.decodeSigned());
            FeatureDescr featureDescr = new FeatureDescr(tagNbr, str, featureType);
            if (featureType == FeatureType.PROPERTY) {
                ElementPropertyType type = (ElementPropertyType) com.siemens.fsp.quickstep.types.Enum.valueOf(
                        (elementPropertyTypeClass == null) ? elementPropertyTypeClass = loadClass("com.siemens.fsp.epos.tl.ElementPropertyType") : elementPropertyTypeClass, (int) dis.decodeSigned());
                featureDescr.setPropertyDataType(type);
            }
            // The list flag is optional; without tag 4 the description keeps whatever default
            // FeatureDescr has.
            if (dis.peekTag() == BinaryTags.FeatureDescrIsList) {
                featureDescr.setIsList(dis.decodeBoolean());
            }
            featureDescList.add(featureDescr);
            dis.endConstruct();
        }
        dis.endConstruct();
        return featureDescList;
    }


    /**
     * Provides an element providing the index passed.
     *
     * @param index the index of an element
     */
    private ElementTypeConfig getElement(int index) {
        // Linear search returning the first element registered with this class index, so a later
        // duplicate index is never found.
        Iterator iter = elements.iterator();
        ElementTypeConfig element = null;
        while (iter.hasNext()) {
            element = (ElementTypeConfig) iter.next();
            if (element.getClassIndex() == index) {
                return element;
            }
        }
        throw new IllegalArgumentException("No name found for class with index" + index);
    }


    /**
     * Reads header data from binary file and converts it to XML.
     *
     * @param dis The DecodeInputStream storing the binary configuration file.
     */
    private void writeHeader(DecodeInputStream dis) throws IOException, DecodeDataException {
        this.serializer.startDocument("UTF-8", null);
        this.serializer.text("\n");
        dis.beginConstruct();

        this.serializer.startTag(null, "ConfigData");
        // Header tags 0 to 2 are binary format version, config file version and metadata version,
        // each optional; a version mismatch only logs a message and decoding continues.
        if (dis.peekTag() == BinaryTags.BinFormatVersion) {
            String binaryFileFormatVersion = dis.decodeUTF8String();
            checkBinVersion(binaryFileFormatVersion);
        }
        else { // if there is no binary format version, try to decode any way

            System.err.println();
            System.err.println("CFT.bin2xml() : No binary format defined in binary configuration file! Try to decode any way.");
            System.err.println();
        }

        // config file version is read but not used
        if (dis.peekTag() == BinaryTags.ConfigurationDataVersion) {
            dis.decodeUTF8String();
        }
        // The cd-version attribute is fixed and does not depend on the config file version read
        // from the stream.
        this.serializer.attribute(null, "cd-version", "3.0.0");
        if (BinaryTags.MetadataDataVersion == dis.peekTag()) {
            String mdversion = dis.decodeUTF8String();
            SaxHandler.checkMDVersion(mdversion);
            this.serializer.attribute(null, "md-version", mdversion);
        }
        else {
            // binary file has no internal metadata version, use cft internal metadata file
            this.serializer.attribute(null, "md-version", configFileMetadata.getMDDataHeader().getMDVersion());

            System.out.println();
            System.out.println("CFT.bin2xml() : No metadata version defined in binary configfile! Using metadata version of local metadata file : " + configFileMetadata.getMDDataHeader().getMDVersion());
            System.out.println();
        }

        // skip remaining header entries
        while (dis.peekTag() != BinaryTags.End) {
            dis.decodeUTF8String();
        }

        dis.endConstruct();
        this.serializer.text("\n");
    }


    /**
     * Checks whether the binary file format version matches the version supported by the CFT.
     *
     * @param binVersion The version to check the internal version against.
     * @return <code>true</code>, if versions match, else <code>false</code>.
     */
    private static boolean checkBinVersion(String binVersion) {
        // check BinfileVersion
        if (!SaxHandler.checkVersion(binVersion, BinaryTags.BinaryFileFormatVersion)) {
            System.err.println();
            System.err.println("CFT.bin2xml() : Versions of BinaryFileFormat do not match!");
            System.err.println("BinaryFileFormat version in the configuration file: " + binVersion);
            System.err.println("BinaryFileFormat version of CFT : 1.2.0");
            System.err.println();
            return false;
        }
        return true;
    }

    private void writeln(String tag, String name, String value)
            throws java.lang.IllegalArgumentException, java.lang.IllegalStateException, java.io.IOException {
        this.serializer.startTag(null, tag);
        this.serializer.attribute(null, "name", name);
        this.serializer.attribute(null, "value", value);
        this.serializer.endTag(null, tag);
        this.serializer.text("\n");
    }

    /**
     * Write an xml tag with a name and a list of entries, followed by a new line.
     * <p/>
     * A single value that is not a list is written as a value attribute instead.
     */
    private void writeln(String tag, String name, ArrayList value, boolean isList)
            throws java.lang.IllegalArgumentException, java.lang.IllegalStateException, java.io.IOException {
        // A single non-list value becomes a value attribute; a list flag or more than one entry
        // produces nested Entry elements, and an empty list produces a tag with no entries.
        if (value.size() == 1 && !isList) {
            writeln(tag, name, (String) value.get(0));
        }
        else {
            // we have a list of values
            this.serializer.startTag(null, tag);
            this.serializer.attribute(null, "name", name);
            this.serializer.text("\n");

            Iterator iter = value.iterator();
            while (iter.hasNext()) {
                this.serializer.startTag(null, "Entry");
                String entry = (String) iter.next();
                this.serializer.attribute(null, "value", entry);
                this.serializer.endTag(null, "Entry");
                this.serializer.text("\n");
            }
            this.serializer.endTag(null, tag);
            this.serializer.text("\n");
        }
    }

    /**
     * Write a new line and an xml opening tag
     */
    private void writeOpenTag(String tag, String attribute, String value)
            throws java.lang.IllegalArgumentException, java.lang.IllegalStateException, java.io.IOException {
        this.serializer.startTag(null, tag);
        this.serializer.attribute(null, attribute, value);
        this.serializer.text("\n");
    }

    /**
     * Write a new line and an xml closing tag
     */
    private void writeClosingTag(String tag)
            throws java.lang.IllegalArgumentException, java.lang.IllegalStateException, java.io.IOException {
        this.serializer.endTag(null, tag);
        this.serializer.text("\n");
    }

    static Class xmlPullParserFactoryClass;
    static Class featureTypeClass;
    static Class elementPropertyTypeClass;

    /**
     * Class.forName is used for class literals; a missing class is turned into
     * NoClassDefFoundError, matching what a direct class literal reference would throw.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
