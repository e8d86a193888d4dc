/*
 * Loads configuration metadata from XML, either from one stream or from every ".xml" file in a
 * folder, and answers lookups about the element, interface, property, enum, reference and
 * child-group types it describes. Each create call clears all lists, parses one or more DOM
 * documents into typed metadata objects through parseData, and then runs createElementTree. That
 * last step copies inherited and interface features into every ElementType, so the lookups see
 * complete feature maps. Almost every lookup is a linear, case-insensitive scan by name. A missing
 * name throws NullPointerException in some methods and returns null, false or the input in others,
 * so callers must know which one they use.
 */
package com.siemens.fsp.epos.cft;

import com.siemens.fsp.epos.cft.metadata.BaseTypeMetadata;
import com.siemens.fsp.epos.cft.metadata.ChildGroupType;
import com.siemens.fsp.epos.cft.metadata.ElementType;
import com.siemens.fsp.epos.cft.metadata.EnumType;
import com.siemens.fsp.epos.cft.metadata.InterfaceType;
import com.siemens.fsp.epos.cft.metadata.MDDataHeader;
import com.siemens.fsp.epos.cft.metadata.PropertyType;
import com.siemens.fsp.epos.cft.metadata.ReferenceType;
import com.siemens.fsp.epos.tl.ElementPropertyType;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ConfigFileMetadata {

    /**
     * Holds only the most recently parsed document; in folder mode it is overwritten per file, so
     * it is not a merged view of all files.
     */
    private Document document;
    /**
     * These lists are shared by every lookup below and are filled only by parseData; their
     * contents are raw Objects cast on read.
     */
    private ArrayList basetypes = new ArrayList();
    private ArrayList enumerations = new ArrayList();
    private ArrayList properties = new ArrayList();
    private ArrayList references = new ArrayList();
    private ArrayList childgroups = new ArrayList();
    private ArrayList elements = new ArrayList();
    private ArrayList interfaces = new ArrayList();
    private ArrayList mdDataHeader = new ArrayList();
    /**
     * Sentinel names that end searches: BASEINTERFACE yields no interface, and the other two stop
     * the superclass walk.
     */
    private static final String BASEINTERFACE = "BaseInterface";
    private static final String BASEELEMENT = "BaseElement";
    private static final String OBJECT = "java.lang.Object";

    /**
     * Package-private, so instances come from inside this package; an instance is unusable until
     * one of the create methods has filled it.
     */
    ConfigFileMetadata() {
    }

    final ConfigFileMetadata create(InputStream metadataInputStream)
            throws ConfigFileTransformerException {
        // Clearing first makes create repeatable on the same instance; without it a second call
        // would append duplicate types from the earlier load.
        basetypes.clear();
        enumerations.clear();
        properties.clear();
        references.clear();
        childgroups.clear();
        elements.clear();
        interfaces.clear();
        mdDataHeader.clear();

        try {
            DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
            // external entities are not resolved
            domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder builder = domFactory.newDocumentBuilder();
            this.document = builder.parse(metadataInputStream);
            // parseData must finish before createElementTree, because feature merging looks up
            // superclasses and interfaces that may appear anywhere in the document.
            parseData();
            createElementTree();

        } catch (IOException e) {
            // Each checked parser or IO failure is rewrapped with its message and cause, so
            // callers handle a single exception type.
            throw new ConfigFileTransformerException(e.getMessage(), e);

        } catch (SAXException e) {
            throw new ConfigFileTransformerException(e.getMessage(), e);

        } catch (ParserConfigurationException e) {
            throw new ConfigFileTransformerException(e.getMessage(), e);
        }

        return this;
    }

    /**
     * Folder variant that merges every ".xml" file into the same lists; a missing folder or a
     * folder with no matching files throws.
     */
    final ConfigFileMetadata create(String inputFolderName)
            throws ConfigFileTransformerException {

        basetypes.clear();
        enumerations.clear();
        properties.clear();
        references.clear();
        childgroups.clear();
        elements.clear();
        interfaces.clear();
        mdDataHeader.clear();

        try {
            File inputFolder = new File(inputFolderName);
            File[] files = new File[1];

            if (!inputFolder.exists()) {
                throw new ConfigFileTransformerException("Folder " + inputFolderName + " does not exist!");
            }
            System.out.println("Processing dependencies in \'" + inputFolderName + "\'...");
            // File.listFiles gives no guaranteed order, so the file pairs compared in the version
            // check below depend on the platform listing.
            files = inputFolder.listFiles(new XMLFileFilter());
            // listFiles returns null when the path exists but is not a directory, so both null and
            // an empty array end in the same exception.
            if (files == null || files.length == 0) {
                throw new ConfigFileTransformerException("No metadata files in folder " + inputFolderName
                        + " found!");
            }
            DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
            // external entities are not resolved
            domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            for (int i = 0; i < files.length; i++) {
                System.out.println("  Processing file \'" + files[i].getName() + "\'...");
                // A new DocumentBuilder is taken per file from the one configured factory, so the
                // entity settings apply to every file.
                DocumentBuilder builder = domFactory.newDocumentBuilder();
                this.document = builder.parse(files[i]);
                parseData();
            }

            // Index i of mdDataHeader matches files[i], because mdDataHeader was cleared above and
            // parseData adds one header per parsed file in the same order.
            String[] mdVs = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                mdVs[i] = ((MDDataHeader)mdDataHeader.get(i)).getMDVersion();
                // Only neighbouring files are compared: for versions "1", "1", "2" one warning is
                // printed, for files two and three. A mismatch is only reported and never stops
                // the load.
                if (i > 0 && !mdVs[i].equals(mdVs[i-1])) {
                    System.err.println();
                    System.err.println("Metadata versions do not match!");
                    System.err.println("Metadata version in file " + files[i].getName() + " : " + mdVs[i]);
                    System.err.println("Metadata version in file " + files[i-1].getName() + " : " + mdVs[i-1]);
                    System.err.println();
                }
            }

            // The tree is built once, after all files are parsed, so an element may extend a type
            // defined in a different file.
            createElementTree();

        } catch (IOException e) {
            throw new ConfigFileTransformerException(e.getMessage(), e);

        } catch (SAXException e) {
            throw new ConfigFileTransformerException(e.getMessage(), e);

        } catch (ParserConfigurationException e) {
            throw new ConfigFileTransformerException(e.getMessage(), e);
        }

        return this;
    }

    /**
     * Appends, never replaces: each call adds this document's types to the shared lists, which is
     * how the folder mode accumulates several files.
     */
    private void parseData() throws ConfigFileTransformerException {
        Element element;
        NodeList configMetaDataNode;
        NodeList baseList;
        NodeList propertyList;
        NodeList referenceList;
        NodeList childList;
        NodeList elementList;
        NodeList interfaceList;
        NodeList enumList;

        int listLength = 0;
        ReferenceType reference;

        configMetaDataNode = document.getElementsByTagName("ConfigMetaData");
        // Only the first ConfigMetaData node is used as this document's header, giving exactly one
        // header entry per parsed document.
        mdDataHeader.add(new MDDataHeader((Element)configMetaDataNode.item(0)));

        // getElementsByTagName matches at any depth in document order, so list order follows the
        // XML and decides which entry wins a name lookup.
        baseList = document.getElementsByTagName("BaseType");
        listLength = baseList.getLength();
        for (int i = 0; i < listLength; i++) {
            element = (Element)baseList.item(i);
            basetypes.add(new BaseTypeMetadata(element));
        }
        enumList = document.getElementsByTagName("EnumType");
        listLength = enumList.getLength();
        for (int i = 0; i < listLength; i++) {
            element = (Element)enumList.item(i);
            enumerations.add(new EnumType(element));
        }

        propertyList = document.getElementsByTagName("PropertyType");
        listLength = propertyList.getLength();
        for (int i = 0; i < listLength; i++) {
            element = (Element)propertyList.item(i);
            properties.add(new PropertyType(element));
        }

        referenceList = document.getElementsByTagName("ReferenceType");
        listLength = referenceList.getLength();
        for (int i = 0; i < listLength; i++) {
            element = (Element)referenceList.item(i);
            reference = new ReferenceType(element);
            references.add(reference);
            if (reference.isGenerated()) {
                references.add(reference);
            }
        }

        childList = document.getElementsByTagName("ChildGroupType");
        listLength = childList.getLength();
        for (int i = 0; i < listLength; i++) {
            childgroups.add(new ChildGroupType((Element)childList.item(i)));
        }

        elementList = document.getElementsByTagName("ElementType");
        listLength = elementList.getLength();
        for (int i = 0; i < listLength; i++) {
            elements.add(new ElementType((Element)elementList.item(i)));
        }

        interfaceList = document.getElementsByTagName("InterfaceType");
        listLength = interfaceList.getLength();
        for (int i = 0; i < listLength; i++) {
            interfaces.add(new InterfaceType((Element)interfaceList.item(i)));
        }
    }

    /**
     * For each element, merges in the features and feature descriptions of every ancestor, of
     * every ancestor's interfaces and of its own interfaces. Shareable is set if any ancestor is
     * shareable.
     */
    private void createElementTree() {

        for (int index = 0; index < elements.size(); index++) {
            ElementType element = (ElementType)elements.get(index);

            // For A extends B extends BaseElement, this returns [B], so A gains B's features and
            // the features of B's interfaces before its own interfaces are added.
            List superClasses = getSuperclasses(element);
            for (int j = 0; j < superClasses.size(); j++) {
                ElementType superClazz = (ElementType)superClasses.get(j);
                element.addFeatureList(superClazz.getFeatureList());
                element.addFeatureDescList(superClazz.getFeatureDescList());
                // Shareable is only ever switched on here, never off, so one shareable ancestor is
                // enough.
                if (superClazz.isShareable()) {
                    element.setShareable(true);
                }
                List elementInterfaces = getAllInterfaces(superClazz);
                for (int i = 0; i < elementInterfaces.size(); i++) {
                    InterfaceType interfaceType = (InterfaceType)elementInterfaces.get(i);
                    element.addFeatureList(interfaceType.getFeatureList());
                    element.addFeatureDescList(interfaceType.getFeatureDescList());
                }
            }
            List elementInterfaces = getAllInterfaces(element);
            for (int i = 0; i < elementInterfaces.size(); i++) {
                InterfaceType interfaceType = (InterfaceType)elementInterfaces.get(i);
                element.addFeatureList(interfaceType.getFeatureList());
                element.addFeatureDescList(interfaceType.getFeatureDescList());
            }
        }
    }

    /**
     * Follows extendsClass links from the element's own entry until java.lang.Object, BaseElement
     * or an empty name, collecting each ancestor's ElementType nearest first.
     */
    final ArrayList getSuperclasses(ElementType element) {
        ArrayList telements = new ArrayList();

        String superClass = getElementType(element.getName()).getExtendsClass();
        try {
            // The comparisons are case-insensitive, so "baseelement" also ends the walk; a null
            // extendsClass raises NullPointerException here and is turned into the message below.
            while (!superClass.equalsIgnoreCase(OBJECT) && !superClass.equalsIgnoreCase(BASEELEMENT) && !"".equals(superClass)) {
                telements.add(getElementType(superClass));
                superClass = getElementType(superClass).getExtendsClass();
            }
        } catch(NullPointerException e) {
            throw new NullPointerException("Could not find Baseclass of " + element.getName() + " !");
        }
        return telements;
    }

    /**
     * Returns direct interfaces plus everything they extend, found depth-first, with duplicates
     * dropped.
     */
    final List getAllInterfaces(ElementType element) {
        // The empty result is the shared immutable list, so callers must not add to what this
        // returns.
        List allElementInterfaces = Collections.EMPTY_LIST;
        List directElementInterfaces = getElementType(element.getName()).getInterfaces();
        if (!directElementInterfaces.isEmpty()) {
            allElementInterfaces = new ArrayList();
            getAllInterfaces(directElementInterfaces, allElementInterfaces);
        }
        return  allElementInterfaces;
    }

    /**
     * Recursive helper: for each interface name, the resolved type is added if it is new, and then
     * its parents are visited.
     */
    private void getAllInterfaces(List baseInterfaces, List allInterfacesResult) {
        for (int i = 0; i < baseInterfaces.size(); i++) {
            InterfaceType interfaceType = getInterfaceType((String)baseInterfaces.get(i));
            // Null only comes from BaseInterface, which is skipped together with anything it would
            // extend.
            if (interfaceType != null) {
                if (!allInterfacesResult.contains(interfaceType)) {
                    allInterfacesResult.add(interfaceType);
                }
                if (!interfaceType.getExtendsInterfaces().isEmpty()) {
                    getAllInterfaces(interfaceType.getExtendsInterfaces(), allInterfacesResult);
                }
            }
        }
    }


    /**
     * The first case-insensitive name match wins; an unknown name throws NullPointerException
     * rather than returning null.
     */
    final ElementType getElementType(String name) {
        ElementType element;

        Iterator iter = elements.iterator();
        while (iter.hasNext()) {
            element = (ElementType)iter.next();
            if (element.getName().equalsIgnoreCase(name)) {
                return element;
            }
        }
        throw new NullPointerException("No metadata for " + name + " found!");
    }

    final InterfaceType getInterfaceType(String name) {
        InterfaceType element;

        // BaseInterface is treated as the root and resolves to null; any other unknown name
        // throws.
        if (!name.equalsIgnoreCase(BASEINTERFACE)) {
            Iterator iter = interfaces.iterator();
            while (iter.hasNext()) {
                element = (InterfaceType)iter.next();
                if (element.getName().equalsIgnoreCase(name)) {
                    return element;
                }
            }
            throw new NullPointerException("No metadata for " + name + " found!");
        }
        return null;
    }


    /**
     * Looks only at the named element's own feature map, with no walk up the hierarchy; an element
     * that is not found throws.
     */
    final String getChildGroupTypeOfElement(String elementName, String childGroupName) {
        ElementType child;

        Iterator iter = elements.iterator();
        while (iter.hasNext()) {
            child = (ElementType)iter.next();
            if (child.getName().equalsIgnoreCase(elementName)) {
                return child.getFeatureTypeForFeatureName(childGroupName);
            }
        }
        throw new NullPointerException("No childGroup " + childGroupName + " for " + elementName +  " found!");
    }

    /**
     * Returns the childGroupName of the given childGroupType of the given parent element.
     * @param elementName The parent elementName
     * @param childGroupTypeName The childGroupType of the child
     * @return The childgroupName
     */
    final String getChildGroupNameOfElement(String elementName, String childGroupTypeName) {
        ElementType child;
        String key;
        HashMap featureList;

        Iterator iter = elements.iterator();
        while (iter.hasNext()) {
            child = (ElementType)iter.next();
            if (child.getName().equalsIgnoreCase(elementName)) {
                featureList = child.getFeatureList();
                Iterator keyIterator = featureList.keySet().iterator();
                while (keyIterator.hasNext()) {
                    key = (String)keyIterator.next();
                    // Reverse lookup from feature type to feature name, compared by exact string.
                    // HashMap iteration order is unspecified, so if two features share a type,
                    // either name may come back.
                    if (((featureList.get(key)).toString()).equals(childGroupTypeName)) {
                        return key;
                    }
                }
            }
        }
        throw new NullPointerException("No childGroup " + childGroupTypeName + " for " + elementName +  " found!");
    }

    /**
     * Each getter returns the live internal list, so callers see later create calls and any change
     * they make alters this metadata.
     */
    final ArrayList getEnumTypes() {
        return enumerations;
    }

    final ArrayList getPropertyTypes() {
        return properties;
    }

    final ArrayList getElementTypes() {
        return elements;
    }

    final ArrayList getInterfaceTypes() {
        return interfaces;
    }

    final ArrayList getBaseTypes() {
        return basetypes;
    }

    final ArrayList getReferenceTypes() {
        return references;
    }

    final ArrayList getChildGroupTypes() {
        return childgroups;
    }

    /**
     * Falls back to returning the given name unchanged when no property matches, so an unknown
     * name passes through as its own type.
     */
    final String getPropertyDataTypeName(String name) {

        Iterator iter = properties.iterator();
        while (iter.hasNext()) {
            PropertyType propertyType = (PropertyType)iter.next();
            if (propertyType.getName().equalsIgnoreCase(name)) {
                return propertyType.getType();
            }
        }
        return name;
    }

    /**
     * Cached Class for ElementPropertyType, filled lazily on first use by either lookup below.
     */
    static Class elementPropertyTypeClass;

    /**
     * Resolves a name in three steps: as an ElementPropertyType constant, then through a
     * property's declared type, then as an enum name. Only the last failure throws.
     */
    final ElementPropertyType getElementPropertyType(String name) {

        try {
            // Upper-casing with Locale.ENGLISH keeps the constant lookup independent of the
            // default locale's case rules.
            return (ElementPropertyType)com.siemens.fsp.quickstep.types.Enum.valueOf(
                (elementPropertyTypeClass == null)? (elementPropertyTypeClass = classForName(
                    "com.siemens.fsp.epos.tl.ElementPropertyType")): (elementPropertyTypeClass)
                    ,name.toUpperCase(Locale.ENGLISH));
        }
        catch (IllegalArgumentException ex) {
            // ok we have not found the ElementPropertyType,
            // this means it must be a datatype, so continue with search
        }
        PropertyType propertyType;
        EnumType enumType;

        Iterator iter = properties.iterator();
        while (iter.hasNext()) {
            propertyType = (PropertyType)iter.next();
            // A property matches by its name or by its type string, so passing a data type name
            // also selects a property.
            if (propertyType.getName().equalsIgnoreCase(name) || propertyType.getType().equalsIgnoreCase(name)) {
                Iterator iter2 = enumerations.iterator();
                while (iter2.hasNext()) {
                    enumType = (EnumType)iter2.next();
                    // A property whose type names a declared enum maps to ENUM before any attempt
                    // to read the type as a constant.
                    if (enumType.getName().equalsIgnoreCase(propertyType.getType())) {
                        return ElementPropertyType.ENUM;
                    }
                }
                // Here a type that is no constant is not caught, so its IllegalArgumentException
                // reaches the caller.
                return (ElementPropertyType)com.siemens.fsp.quickstep.types.Enum.valueOf(
                    (elementPropertyTypeClass == null)? (elementPropertyTypeClass = classForName(
                        "com.siemens.fsp.epos.tl.ElementPropertyType")): (elementPropertyTypeClass)
                        ,propertyType.getType().toUpperCase(Locale.ENGLISH));
            }
        }
        // Reached only if no property matched; a bare enum type name still resolves to ENUM.
        iter = enumerations.iterator();
        while (iter.hasNext()) {
            enumType = (EnumType)iter.next();
            if (enumType.getName().equalsIgnoreCase(name)) {
                return ElementPropertyType.ENUM;
            }
        }
        throw new NullPointerException("No metadata for " + name + " found!");
    }

    /**
     * Inverse of getPropertyDataTypeName: the first property whose type matches gives its name,
     * and no match throws.
     */
    final String getPropertyDataType(String type) {

        PropertyType propertyType;

        Iterator iter = properties.iterator();
        while (iter.hasNext()) {
            propertyType = (PropertyType)iter.next();
            if (propertyType.getType().equalsIgnoreCase(type)) {
                return propertyType.getName();
            }
        }
        throw new NullPointerException("No metadata for " + type + " found!");
    }


    /**
     * Searches the element's own feature first, then its extendsClass, restarting the scan of all
     * elements for each ancestor.
     */
    final String getElementPropertyTypeName(String elementName, String propertyName) {
        String featureType;
        ElementType element;

        Iterator iter = elements.iterator();
        while (iter.hasNext()) {
            element = (ElementType)iter.next();
            if (element.getName().equalsIgnoreCase(elementName)) {
                featureType = element.getFeatureTypeForFeatureName(propertyName);
                // An empty feature type means "not declared here", which triggers moving up one
                // level in the hierarchy.
                if ("".equals(featureType)){
                    // feature not found in this elementClass
                    // get the next elementtype specified by setClass
                    elementName = element.getExtendsClass();
                    // Resetting the iterator lets the scan find the parent even if it appears
                    // earlier in the list than the child.
                    iter = elements.iterator();
                }
                else {
                    return featureType;
                }
            }
        }
        throw new NullPointerException("Metadata for enumeration " + propertyName + " not found!");
    }

    /**
     * Case-insensitive enum lookup that throws when nothing matches, unlike the property helpers
     * below.
     */
    final EnumType getEnumeration(String dataType) {
        EnumType enumName;

        Iterator iter = enumerations.iterator();
        while (iter.hasNext()) {
            enumName = (EnumType)iter.next();
            if (dataType.equalsIgnoreCase(enumName.getName())) {
                return enumName;
            }
        }
        throw new NullPointerException("Metadata for enumeration " + dataType + " not found!");
    }

    /**
     * Returns null both for an unknown property and for one without a default, and callers cannot
     * tell these apart.
     */
    final String getPropertyDefaultValue(String name) {

        Iterator iter = properties.iterator();
        while (iter.hasNext()) {
            PropertyType propertyType = (PropertyType)iter.next();
            if (propertyType.getName().equalsIgnoreCase(name)) {
                return propertyType.getDefaultValue();
            }
        }
        return null;
    }

    /**
     * An unknown name reads as not a list; the reference and child-group variants below follow the
     * same rule.
     */
    final boolean getPropertyIsList(String name) {
        Iterator iter = properties.iterator();
        while (iter.hasNext()) {
            PropertyType propertyType = (PropertyType)iter.next();
            if (propertyType.getName().equalsIgnoreCase(name)) {
                return propertyType.isList();
            }
        }
        return false;
    }

    final boolean getReferenceIsList(String name) {
        Iterator iter = references.iterator();
        while (iter.hasNext()) {
            ReferenceType referenceType = (ReferenceType)iter.next();
            if (referenceType.getName().equalsIgnoreCase(name)) {
                return referenceType.isList();
            }
        }
        return false;
    }

    final boolean getChildGroupIsList(String name) {
        Iterator iter = childgroups.iterator();
        while (iter.hasNext()) {
            ChildGroupType childGroupType = (ChildGroupType)iter.next();
            if (childGroupType.getName().equalsIgnoreCase(name)) {
                return childGroupType.isList();
            }
        }
        return false;
    }

    /**
     * Header of the first parsed document; before any create call the list is empty and
     * ArrayList.get throws.
     */
    final MDDataHeader getMDDataHeader() {
        return (MDDataHeader)mdDataHeader.get(0);
    }

    /**
     * Climbs the hierarchy until the feature's type is found; unlike most lookups here, names
     * compare case-sensitively.
     */
    final String getFeatureDataType(String elementName, String featureName) {
        String type = "";
        String parent = elementName;
        ElementType element;

        // The loop ends when a type is found or when the chain ends in an empty extendsClass, in
        // which case "" is returned.
        while ("".equals(type) && !"".equals(parent)) {
            boolean matched = false;
            Iterator iter = elements.iterator();
            while (iter.hasNext()) {
                element = (ElementType)iter.next();
                // For C extends B, with the feature declared only in B: C gives "" with parent B,
                // then B gives the type and the loop exits.
                if (element.getName().equals(parent)) {
                    type = element.getFeatureTypeForFeatureName(featureName);
                    // The parent is read before the null check, so a null extendsClass makes
                    // "matched" depend only on whether the type was found.
                    parent = element.getExtendsClass();
                    // if type is null we did not find the feature
                    if (type == null) {
                        type = "";
                    }
                    // The lookup fails unless the feature was found or a base class is left to
                    // search.
                    matched = !"".equals(type) || (parent != null && !"".equals(parent));
                    break;
                }
            }
            // Thrown when the current name is not among the elements, or when the feature is
            // missing and no base class name is left.
            if (!matched) {
                throw new IllegalArgumentException("No datatype definition found for feature " +
                    featureName + " in ElementType " + elementName + " or one of its base class!");
            }
        }
        return type;
    }

    /**
     * Returns the <code>ReferenceType</code> for the given name
     * @param name The name of the reference
     * @return The <code>ReferenceType</code>
     */
    public final ReferenceType getReferenceType(String name) {
        ReferenceType referenceType;

        Iterator iter = references.iterator();
        while (iter.hasNext()) {
            referenceType = (ReferenceType)iter.next();
            if (referenceType.getName().equalsIgnoreCase(name)) {
                return referenceType;
            }
        }
        // Returns null for an unknown name, so callers must check the result instead of catching
        // an exception.
        return null;
    }

    /**
     * Keeps only names ending in ".xml", compared case-sensitively, so "A.XML" is skipped.
     */
    private static class XMLFileFilter implements FileFilter {

        public boolean accept(File Pathname) {
            return Pathname.getName().endsWith(".xml");
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can
     * be called from field initializers and expressions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
