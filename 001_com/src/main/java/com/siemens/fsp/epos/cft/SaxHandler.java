package com.siemens.fsp.epos.cft;

import com.siemens.fsp.epos.cft.configfile.ChildGroupTypeConfig;
import com.siemens.fsp.epos.cft.configfile.ElementTypeConfig;
import com.siemens.fsp.epos.cft.configfile.PropertyTypeConfig;
import com.siemens.fsp.epos.cft.configfile.ReferenceTypeConfig;
import com.siemens.fsp.epos.cft.metadata.ElementType;
import com.siemens.fsp.epos.tl.FeatureType;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.StringTokenizer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds the ElementTypeConfig tree from a config file. The stack top is always the element that
 * Property, Reference, Entry and ChildGroup tags attach to.
 */
public class SaxHandler extends DefaultHandler {

    private Hashtable elements;

    private com.siemens.fsp.epos.cft.Transformer transformer;

    private Stack elementStack;

    private FeatureType lastFeature;

    public SaxHandler(Transformer transformer) {
        this.transformer = transformer;
        this.elements = new Hashtable();
        this.elementStack = new Stack();
    }

    /**
     * Receive notification of the start of an element.
     * 
     * @param namespaceURI
     *            The Namespace URI, or the empty string if the element has no
     *            Namespace URI or if Namespace processing is not being
     *            performed.
     * @param localName
     *            The local name (without prefix), or the empty string if
     *            Namespace processing is not being performed.
     * @param qName
     *            The qualified name (with prefix), or the empty string if
     *            qualified names are not available.
     * @param atts
     *            The attributes attached to the element. If there are no
     *            attributes, it shall be an empty Attributes object.
     * @throws org.xml.sax.SAXException
     *             Any SAX exception, possibly wrapping another exception.
     * @see com.siemens.fsp.epos.cft.configfile.CfgDataHeader
     */
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
            throws SAXException {
        if (qName.equals("ConfigData")) {
            //header data of xml file received from config file
            String cdVersion = atts.getValue("cd-version");
            String mdVersion = atts.getValue("md-version");

            this.transformer.setCfgDataHeader(cdVersion, mdVersion);
            // Both version checks only print a message; their results are ignored, so parsing goes
            // on after a mismatch.
            checkMDVersion(mdVersion);
            checkCDVersion(cdVersion);

            //add configdata tag
            ElementTypeConfig et = new ElementTypeConfig("ConfigData", -1);
            // A dummy parent named "" gives the root a non-null parent, which getParentElements
            // reads without a null check.
            et.setParent(new ElementTypeConfig("", -1));
            this.elementStack.push(et);
        }
        else if (qName.equals("Element")) { //add child element
            // reuse the class index of a known element type, otherwise take the first free one
            String elementName = atts.getValue("type");
            int classIndex = 0;

            if (!this.elements.containsKey(elementName)) {
                // Picks the lowest index not yet used; for example with types mapped to 0 and 2, a
                // new type gets 1. The scan is linear in the number of known types.
                while (this.elements.containsValue(new Integer(classIndex))) {
                    ++classIndex;
                }
                this.elements.put(elementName, new Integer(classIndex));
            }
            else {
                classIndex = ((Integer) this.elements.get(elementName)).intValue();
            }

            ElementTypeConfig current = new ElementTypeConfig(elementName, classIndex);
            ElementTypeConfig parent = (ElementTypeConfig) this.elementStack.peek();

            // Every element type in the file must exist in the metadata, otherwise elementMetadata
            // is null and a NullPointerException follows.
            ElementType elementMetadata = ConfigFileTransformer.getConfigFileMetadata().getElementType(elementName);
            current.setFeatureDescr(elementMetadata.getFeatureDescList());
            current.setShareable(elementMetadata.isShareable());

            current.setParent(parent);
            parent.addChild(current);
            this.elementStack.push(current);

        }
        else if (qName.equals("Property")) { //add property to current
            // element
            ElementTypeConfig currentElement = (ElementTypeConfig) this.elementStack.pop();
            PropertyTypeConfig prop = new PropertyTypeConfig(atts.getValue("name"), atts.getValue("value"));
            currentElement.addPropertyType(prop);
            this.elementStack.push(currentElement);
            this.lastFeature = FeatureType.PROPERTY;
        }
        else if (qName.equals("Reference")) { //add reference to current
            // element
            ElementTypeConfig currentElement = (ElementTypeConfig) this.elementStack.pop();
            ReferenceTypeConfig ref = new ReferenceTypeConfig(atts.getValue("name"), atts.getValue("value"));
            currentElement.addReference(ref);
            this.elementStack.push(currentElement);
            this.lastFeature = FeatureType.REFERENCE;
        }
        else if (qName.equals("Entry")) { //add data to current property or
            // reference
            ElementTypeConfig currentElement = (ElementTypeConfig) this.elementStack.pop();
            // Entries go to the last opened Property, Reference or ChildGroup, based on
            // lastFeature; before any of these, lastFeature is null.
            currentElement.setEntryValue(atts.getValue("value"), this.lastFeature);
            this.elementStack.push(currentElement);
        }
        else if (qName.equals("ChildGroup")) { //add ChidgroupTypeConfig
            //object to ElementTypeConfig.childgroups
            ElementTypeConfig parent = (ElementTypeConfig) this.elementStack.peek();
            parent.addChildGroup((new ChildGroupTypeConfig(atts.getValue("name"))));
            // Pushes the parent a second time, so each ChildGroup adds one stack level; the
            // matching end tag pops both copies.
            this.elementStack.push(parent);
            this.lastFeature = FeatureType.CHILDGROUP;
        }
        else { //some other tag - only warning
            System.out.println("WARNING : Unknown tag '" + qName + "' in config file!");
        }
    }

    /**
     * Check vor equlity bewtween the versions of MetaData in meta data folder
     * and in config file
     * 
     * @param mdVersion
     *            The MetaData version to check
     * @return boolean The compariosion result
     */
    public static boolean checkMDVersion(String mdVersion) {
        String mdVer = ConfigFileTransformer.getConfigFileMetadata().getMDDataHeader().getMDVersion();
        if (!checkVersion(mdVersion, mdVer)) {
            System.err.println();
            System.err.println("Metadata versions do not match!");
            System.err.println("Metadata version in the configuration file: " + mdVersion);
            System.err.println("Metadata version in the metadata files of '"
                    + ConfigFileTransformer.inputFolderName + "': " + mdVer);
            System.err.println();
            return false;
        }
        return true;
    }

    /**
     * Check for equlity bewtween the versions of Config File Format in config
     * file and in CFT
     * 
     * @param cdVersion
     *            The cofig file version to check
     * @return boolean The compariosion result
     */
    public static boolean checkCDVersion(String cdVersion) {
        if (!checkVersion(cdVersion, "3.0.0")) {
            System.err.println();
            System.err.println("Versions of ConfigFileFormat do not match!");
            System.err.println("ConfigFileFormat version in the configuration file: " + cdVersion);
            System.err.println("ConfigFileFormat version of CFT : 3.0.0");
            System.err.println();
            return false;
        }
        return true;
    }

    /**
     * Check for equlity bewtween the two versions of version1 and version2
     * 
     * @param version1
     *            The version to check
     * @param version2
     *            The version to check
     * @return boolean The compariosion result
     */
    public static boolean checkVersion(String version1, String version2) {
        final StringTokenizer ver1 = new StringTokenizer(version1, ".");
        final StringTokenizer ver2 = new StringTokenizer(version2, ".");
        String s1 = null;
        String s2 = null;
        while (ver1.hasMoreTokens()) {
            s1 = ver1.nextToken();
            // Throws NoSuchElementException if version2 has fewer parts than version1. Extra parts
            // in version2 are ignored, so "3.0" matches "3.0.0". Parts are compared as text, so
            // "10" and "9" differ only by string order.
            s2 = ver2.nextToken();

            if (0 != s1.compareTo(s2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Receive notification of the end of an element.
     * 
     * @param namespaceURI
     *            The Namespace URI, or the empty string if the element has no
     *            Namespace URI or if Namespace processing is not being
     *            performed.
     * @param localName
     *            The local name (without prefix), or the empty string if
     *            Namespace processing is not being performed.
     * @param qName
     *            The qualified XML 1.0 name (with prefix), or the empty string
     *            if qualified names are not available.
     * @throws org.xml.sax.SAXException
     *             Any SAX exception, possibly wrapping another exception.
     */
    @SuppressWarnings("unchecked")
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
        if (qName.equals("ChildGroup")) {
            ElementTypeConfig childElement = (ElementTypeConfig) this.elementStack.pop();
            // Takes the most recently added child group, which is the one this end tag closes.
            ChildGroupTypeConfig childGroup = (ChildGroupTypeConfig) childElement.getChildGroups()
                    .get(childElement.getChildGroups().size() - 1);

            ElementTypeConfig parent = (ElementTypeConfig) this.elementStack.pop();
            Iterator iter = childGroup.getLastElements().iterator();
            while (iter.hasNext()) {
                ElementTypeConfig element = (ElementTypeConfig) iter.next();
                parent.addChildGroup(childGroup.getName(), element);
            }
            // Cleared so that elements collected for this group are not added to the parent again
            // when a later group closes.
            childGroup.getLastElements().clear();
            this.elementStack.push(parent);

        }
        else if (qName.equals("Element")) { //add parent to stack
            ElementTypeConfig element = (ElementTypeConfig) this.elementStack.pop();
            ElementTypeConfig parent = (ElementTypeConfig) this.elementStack.pop();
            // An element closing inside an open child group is moved to that group: the last group
            // is removed, updated and added back.
            if (parent.getChildGroups() != null && parent.getChildGroups().size() > 0) {
                ChildGroupTypeConfig childGroup = (ChildGroupTypeConfig) (parent.getChildGroups()
                        .remove(parent.getChildGroups().size() - 1));
                childGroup.addChild(element);
                childGroup.addLastElement(element);
                parent.addChildGroup(childGroup);
            }

            this.elementStack.push(parent);
        }
        else if (qName.equals("ConfigData")) {
            int size = this.elementStack.size();
            ElementTypeConfig[] elementTypes = new ElementTypeConfig[size];
            // At this point the stack should hold only the ConfigData root, so the result is its
            // direct children.
            this.elementStack.copyInto(elementTypes);
            this.transformer.setElements(getParentElements(elementTypes));
        }
    }

    /**
     * Get all parent elements of the given elementTypes array
     * 
     * @param elementTypes
     *            Array of ElementTypeConfig objects
     * @return ArrayList List of parent elements
     */
    private ArrayList getParentElements(ElementTypeConfig[] elementTypes) {
        ArrayList elements = new ArrayList();
        for (int i = 0; i < elementTypes.length; i++) {
            // Elements whose parent is ConfigData are returned directly; for the root itself, its
            // children are returned instead.
            if (elementTypes[i].getParent().getName().equals("ConfigData")) {
                elements.add(elementTypes[i]);
            }
            else if (elementTypes[i].getName().equals("ConfigData")) {
                ArrayList children = elementTypes[i].getChildren();
                Iterator iter = children.iterator();
                while (iter.hasNext()) elements.add(iter.next());
            }
        }
        return elements;
    }

}
