package com.siemens.fsp.epos.ds_impl.exporters;

import com.siemens.fsp.epos.cft.BinaryTags;
import com.siemens.fsp.epos.cft.FeatureDescr;
import com.siemens.fsp.epos.cft.configfile.ChildGroupTypeConfig;
import com.siemens.fsp.epos.cft.configfile.ElementTypeConfig;
import com.siemens.fsp.epos.cft.configfile.PropertyTypeConfig;
import com.siemens.fsp.epos.cft.configfile.ReferenceTypeConfig;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.FeatureDescription;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.f20.mdgen.AbstractDsElement;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.DecodeInputStream;
import com.siemens.fsp.quickstep.dualwrite.DualOutputStream;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;

import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * Exports a binary voice configuration into an XML file and writes the CRC32
 * checksum of the generated XML into a separate file.
 */
public final class VoiceConfigExporter {

    /**
     * XMLSerializer member object, helper object for writing the XML
     * configuration.
     */
    private XmlSerializer serializer;

    /**
     * Stores all created elements.
     * Used for retrieving elements from identified indexes.
     */
    private HashMap elements = new HashMap();

    /**
     * Stores all elements that are decoded with a shareableId.
     * A shareableId enables the use of the element elsewhere in the configuration.
     */
    private Map shareableElements = new HashMap();
    
    private final Logger myLogger;
    private final HashSet voiceElementBlackSet;

    
    public VoiceConfigExporter(Logger myLogger) {
        this.myLogger = myLogger;
        
        /**
         *  list of element names, we don't consider for voice
         */
        voiceElementBlackSet = new HashSet(7);      
        voiceElementBlackSet.add("AreaElem");
        voiceElementBlackSet.add("ControlGroupAlarmElem");
        voiceElementBlackSet.add("ControlGroupEvacElem");
        voiceElementBlackSet.add("ControlGroupFireElem");
        voiceElementBlackSet.add("ModuleP2UlElem");
        voiceElementBlackSet.add("ConfigPmiElem");
        voiceElementBlackSet.add("GlobalBehaviourElem");
        voiceElementBlackSet.add("GlobalPinConfigElem");
        voiceElementBlackSet.add("BACnetNotificationClassElem");
    }

    /**
     * Decodes the binary configuration, writes it as XML and writes the CRC32
     * checksum of the XML into the checksum file.
     * 
     * @param binaryConfigURL The binary input configuration.
     * @param xmlOutputFile The XML output file.
     * @param crcFile The file receiving the CRC32 checksum.
     * @return <code>true</code> if the XML file exists after the export.
     */
    public final boolean exportVoiceConfigToXML(URL binaryConfigURL,
                                                String xmlOutputFile,
                                                String crcFile) {
        
        // Taken before any other work so the runtime in the final debug message covers decoding,
        // XML writing and the checksum file.
        long startTime = Kernel.getTimeService().getMonotonicTimeInMillis(); 
        
        if (myLogger.isLoggable(Level.DEBUG)) {
            myLogger.logp(Level.DEBUG, getClass().getName(), "exportVoiceConfigToXML", 
                            " CFG2XML start: " + binaryConfigURL + " -> " + xmlOutputFile); 
        }
        
        // A null URL ends the export at once with false; no XML or checksum file is touched.
        if (binaryConfigURL == null) {
            if (myLogger.isLoggable(Level.ERROR)) {
                myLogger.logp(Level.ERROR, getClass().getName(), "exportVoiceConfigToXML", 
                                "XML file not created, invalid binary input, url="+binaryConfigURL);
            }
            return false;
        }      
        
        InputStream binaryInputStream = null;
        DualOutputStream xmlOutputStream = null;
        CheckedOutputStream checkedOutputStream = null;
        try {
            // The three streams are declared outside the try so the finally block can close
            // whichever of them were opened before a failure.
            binaryInputStream = binaryConfigURL.openConnection().getInputStream();
            xmlOutputStream = new DualOutputStream(xmlOutputFile);
            // Every byte the serializer writes passes through this wrapper, so the CRC32 covers
            // exactly the XML that reaches the output file.
            checkedOutputStream = new CheckedOutputStream(xmlOutputStream,
                            new CRC32());
            this.binaryToXML(binaryInputStream, checkedOutputStream);
            // Read only after binaryToXML returns, because the serializer's endDocument flushes
            // its buffered output into the checked stream. A value read earlier would leave out
            // the unflushed tail of the document.
            long checksum = checkedOutputStream.getChecksum().getValue();
            // The checksum file is written only when the XML was produced without an exception. On
            // failure no checksum file is created, but a partial XML file may be left behind.
            writeVoiceConfigChecksumToFile(checksum, crcFile);
            if (myLogger.isLoggable(Level.DEBUG)) {
                myLogger.logp(Level.DEBUG, getClass().getName(), "exportVoiceConfigToXML", 
                                "CFG2XML done: " + binaryConfigURL + " -> " + xmlOutputFile +
                                ", runntime[ms]: " + (Kernel.getTimeService().getMonotonicTimeInMillis() - startTime) + " CRC32: " + checksum);                              
            }            
        } catch (Exception e) {
            if (myLogger.isLoggable(Level.ERROR)) {
                myLogger.logp(Level.ERROR, getClass().getName(), "exportVoiceConfigToXML", 
                                "Export failed!", e);
            }
        } finally { 
            if (binaryInputStream != null) {
                try {
                    binaryInputStream.close();
                } catch (IOException e) {
                    if (myLogger.isLoggable(Level.WARN)) {
                        myLogger.logp(Level.WARN, getClass().getName(), "exportVoiceConfigToXML", 
                                        "Error on closing cfg input file", e);
                    }
                }
            }
            // The checked stream is closed before the DualOutputStream it wraps. Closing it also
            // closes the wrapped stream, so the next close is a second close of the same stream.
            if (checkedOutputStream != null) {
                try {
                    checkedOutputStream.close();
                } catch (IOException e) {
                    if (myLogger.isLoggable(Level.WARN)) {
                        myLogger.logp(Level.WARN, getClass().getName(), "exportVoiceConfigToXML",                                                 
                                        "Error on closing cfg input file", e);
                    }
                }
            }
            if (xmlOutputStream != null) {
                try {
                    xmlOutputStream.close();
                } catch (IOException e) {
                    if (myLogger.isLoggable(Level.WARN)) {
                        myLogger.logp(Level.WARN, getClass().getName(), "exportVoiceConfigToXML", 
                                        "Error on closing xml output input file", e);
                    }
                }
            }
        }
        // The result depends only on whether the file exists. A file left over from an earlier
        // run, or a partly written one, also gives true.
        boolean exported = false;
        File file = new File(xmlOutputFile);
        if (file.exists()) {
            if (myLogger.isLoggable(Level.INFO)) {
                myLogger.logp(Level.INFO, getClass().getName(), "exportVoiceConfigToXML", 
                                "Verify generated XML file, size: " + file.length());
            }
            exported = true;
        } else {
            if (myLogger.isLoggable(Level.ERROR)) {
                myLogger.logp(Level.ERROR, getClass().getName(), "exportVoiceConfigToXML", 
                                "XML file couldn't be found after creation! " + file);
            }
        }
                
        return exported;
    }
    
    /**
     * Creates a human readable XML out of the encoded binary input data.
     * 
     * @param is The binary input stream.
     * @param os The XML output stream.
     * 
     * @throws Exception any exception.
     */
    private final void binaryToXML(InputStream is, OutputStream os)
                    throws Exception {
        // On failure the document is still ended before the exception is rethrown, so whatever was
        // written reaches the output stream.
        try {

            // initialize the elementTypeDescription class of MDGen.
            AbstractDsElement.initStaticVariables();

            DecodeInputStream dis = Codec.createDecodeInputStream(is);

            // The factory class is looked up once and cached in a static field; a missing class
            // surfaces as NoClassDefFoundError from classForName.
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance(
                            System.getProperty(XmlPullParserFactory.PROPERTY_NAME),
                            (xmlPullParserFactoryClass == null) 
                                ? (xmlPullParserFactoryClass = classForName("org.xmlpull.v1.XmlPullParserFactory"))
                                : xmlPullParserFactoryClass);
            serializer = factory.newSerializer();

            // The encoding given here must match the one declared by startDocument in writeHeader.
            serializer.setOutput(os, "UTF-8");

            // write normal header
            this.writeHeader(dis);
            
            // After the header, tag 1 marks the configuration data. Without it the document holds
            // only the ConfigData header, and endDocument closes the open tags.
            if (dis.peekTag() == BinaryTags.ElementList) {
                // config data
                while (dis.peekTag() != BinaryTags.End) {
                    this.writeChildGroup(dis, null);

                }
            }

            serializer.endDocument();

        } catch (Exception e) {
            // Flushing here pushes already serialized bytes through to the file before the
            // exception reaches exportVoiceConfigToXML.
            serializer.flush();
            serializer.endDocument();
            throw e;
        }
    }

    /**
     * Writes one child group to the XML file.
     * 
     * @param dis The input stream.
     * @param parent The parent element.
     * 
     * @throws DecodeDataException if there is a problem decoding the data.
     * @throws IOException if writing in serializer fails.
     * @throws IllegalArgumentException if serializer operations fail.
     * @throws IllegalStateException if serializer operations fail.
     * @throws SecurityException if reflection operations fail.
     * @throws ClassNotFoundException if reflection operations fail.
     * @throws NoSuchMethodException if reflection operations fail.
     * @throws IllegalAccessException if reflection operations fail.
     * @throws InvocationTargetException if reflection operations fail.
     */
    private final void writeChildGroup(DecodeInputStream dis,
                    ElementTypeConfig parent) throws DecodeDataException,
                    IOException, IllegalArgumentException, IllegalStateException,
                    SecurityException, ClassNotFoundException,
                    NoSuchMethodException, IllegalAccessException,
                    InvocationTargetException {
        int peekTag = 0;
        FeatureDescr childGroup = null;

        ElementTypeConfig child = null;
        // The tag is peeked before beginConstruct because it is the parent's feature tag number
        // for this child group. Inside the construct, the tags belong to the child elements.
        peekTag = dis.peekTag();
        if (null != parent) {
            childGroup = parent.getFeatureForTagNbr(peekTag);
        }
        // All elements of one child group share one construct; the loop ends at its end marker,
        // which peekTag reports as -1.
        dis.beginConstruct();
        while (dis.peekTag() != BinaryTags.End) {
            child = null;
            child = this.writeElement(dis);
            // A skipped element returns null and is not linked to the parent. A group decoded
            // without a parent, or one whose tag has no feature, is still written but not
            // recorded.
            if (null != parent && null != childGroup && null != child) {
                parent.addChildGroup(childGroup.getFeatureName(),
                                child);
            }
        }
        dis.endConstruct();
    }

    /**
     * Writes 1 element to the XML file.
     * 
     * @param dis The input stream.
     * 
     * @return created element, <code>null</code> if the element was skipped.
     * 
     * @throws DecodeDataException if there is a problem decoding the data.
     * @throws IllegalArgumentException if serializer operations fail.
     * @throws IllegalStateException if serializer operations fail.
     * @throws IOException if writing in serializer fails.
     * @throws SecurityException if reflection operations fail.
     * @throws ClassNotFoundException if reflection operations fail.
     * @throws NoSuchMethodException if reflection operations fail.
     * @throws IllegalAccessException if reflection operations fail.
     * @throws InvocationTargetException if reflection operations fail.
     */
    private final ElementTypeConfig writeElement(DecodeInputStream dis)
                    throws DecodeDataException, IllegalArgumentException,
                    IllegalStateException, IOException, SecurityException,
                    ClassNotFoundException, NoSuchMethodException,
                    IllegalAccessException, InvocationTargetException {

        // These flags record which parts of the element were present and decide below whether a
        // shareable id may reuse a stored element.
        boolean classIndexSet = false;
        boolean featureDescSet = false;
        boolean featureListSet = false;
        

        // the element tree
        ElementTypeConfig elem = new ElementTypeConfig();

        // Every return from this method must first call endConstruct so the stream stays
        // positioned after this element.
        dis.beginConstruct();
        // check if the classIndex was encoded
        if (dis.peekTag() == BinaryTags.ElementClassIndex) {
            int index = (int) dis.decodeSigned();
            elem.setClassIndex(index);
            classIndexSet = true;
            
        }
        // Element name is encoded
        if (dis.peekTag() == BinaryTags.ElementClassName) {
            String elmentName = dis.decodeUTF8String();
            elem.setName(elmentName);

        } else if (classIndexSet) {
            ElementTypeConfig anElement = this.getElement(elem.getClassIndex());
            // A class index that was never registered by a tag 2 description cannot be decoded, so
            // the whole element is skipped.
            if (anElement == null) {
                if (myLogger.isLoggable(Level.TRACE)) {
                    myLogger.logp(Level.TRACE, getClass().getName(), "writeElement", 
                                    "Unsupported class index, skip this element: " + elem.getClassIndex());
                }                
                // The construct is closed before returning so decoding resumes after this element.
                dis.endConstruct();
                return null;
            }
            elem.setName(anElement.getName());
            elem.setFeatureDescr(anElement.getFeatureDescrList());
          
        }
        
        /** 
         * skipp process of this element,
         * if the name of the element is part of the voice black list 
         * 
         */
        if (voiceElementBlackSet.contains(elem.getName())) {
            // endConstruct skips the rest of the element, so none of its content reaches the XML.
            dis.endConstruct();
            if (myLogger.isLoggable(Level.DEBUG)) {
                myLogger.logp(Level.DEBUG, getClass().getName(), "writeElement",                                                 
                                "Element is in black list, skipp elment tree: " + elem.getName());
            }            
            return null;
        }

        // Tag 2 carries the feature descriptions. Storing the element under its class index lets
        // later elements with only that index reuse its name and features. A second description
        // for the same index replaces the first.
        if (dis.peekTag() == BinaryTags.ElementFeatureDescrList) {
            elem.setFeatureDescr(this.getFeatureDescrList(dis));
            this.elements.put(new Integer(elem.getClassIndex()), elem);
            featureDescSet = true;
        }

        // Tag 9 holds the feature values. They are decoded by tag number through the feature
        // descriptions, which can only be found when the class index is known.
        if (dis.peekTag() == BinaryTags.ElementFeatureList) {
            // If we have a FeatureList without classIndex,
            // we cannot decode the FeatureList.
            if (classIndexSet) {
                featureListSet = true;
                // write open Element tag with the type from the feature
                // description
                writeOpenTag("Element", "type", elem.getName());
                writeFeatureList(dis, elem);
                // write close Element tag
                writeClosingTag("Element");
            } else {
                if (myLogger.isLoggable(Level.WARN)) {
                    myLogger.logp(Level.WARN, getClass().getName(), "writeElement",                                     
                                    "FeatureList without classIndex encoded! Skipping element: " + elem.getName());
                }
            }
        }

        // Tag 10 carries a shareable id. The first element carrying an id stores itself; a later
        // element with the same id and no content of its own is written as a copy of the stored
        // one.
        Integer shareableId = null;
        // If a element has been decoded with a shareable id, it means that we
        // can refer to this element, and also, this element has been
        // previously defined once already (if it's not first place of
        // occurrence)!
        if (dis.peekTag() == BinaryTags.ElementShareableId) {
            shareableId = new Integer((int) dis.decodeSigned());
            if (this.shareableElements.containsKey(shareableId)) {
                // Only an empty reference is replaced by the stored element. An element that
                // brought its own description or values keeps them, and the stored entry stays
                // unchanged.
                if (!featureDescSet && !featureListSet) {
                    elem = (ElementTypeConfig) this.shareableElements
                                    .get(shareableId);

                    // The stored element is written from the values already collected, because
                    // this occurrence has no encoded content to decode.
                    this.writeSharedElement(elem);
                } else {
                    if (myLogger.isLoggable(Level.WARN)) {
                        myLogger.logp(Level.WARN, getClass().getName(), "writeElement",                                                         
                                        "Duplicate shareable index for completely decoded element found! " +
                                        "Element not added to the list of shared elements! " + elem.getName());
                    }
                }
            } else {
                // An element can only be stored for sharing when it has a class index; otherwise
                // it is dropped and the id stays unknown.
                if (!classIndexSet) {
                    if (myLogger.isLoggable(Level.WARN)) {
                        myLogger.logp(Level.WARN, getClass().getName(), "writeElement",                         
                                        " nknown shareable index! Index not found in the list of known shared elements! " +
                                        "Skipping element! " + elem.getName());
                    }                    
                } else {
                    this.shareableElements.put(shareableId, elem);
                }
            }
        }

        // No classIndex and no shareable id set.
        // It means, we have no information about this element; only a warning is logged.
        if (!classIndexSet && null == shareableId) {
            if (myLogger.isLoggable(Level.WARN)) {
                myLogger.logp(Level.WARN, getClass().getName(), "writeElement",                                 
                                " No classIndex and no shareableId has been set! " +
                                "Skipping element! No further information about the element available! " 
                                + elem.getName());
            }            
        }

        // This closes the construct opened at the start of the method; every path that returns an
        // element passes here.
        dis.endConstruct();
        return elem;
    }

    /**
     * After the FeatureList tag has been identified, the exporter starts writing
     * the content of the FeatureList.
     * 
     * @param dis The input stream.
     * @param elem The parent element.
     * 
     * @throws DecodeDataException if there is a problem decoding the data.
     * @throws IOException if writing in serializer fails.
     * @throws SecurityException if reflection operations fail.
     * @throws IllegalArgumentException if reflection operations fail.
     * @throws ClassNotFoundException if reflection operations fail.
     * @throws NoSuchMethodException if reflection operations fail.
     * @throws IllegalAccessException if reflection operations fail.
     * @throws InvocationTargetException if reflection operations fail.
     */
    private final void writeFeatureList(DecodeInputStream dis,
                    ElementTypeConfig elem) throws DecodeDataException,
                    IOException, SecurityException, IllegalArgumentException,
                    ClassNotFoundException, NoSuchMethodException,
                    IllegalAccessException, InvocationTargetException {
        // The class, method and description are looked up lazily and cached for the rest of this
        // feature list. The list belongs to one element, so the lookup runs at most once and only
        // if an enum property occurs.
        int peekTag = 0;
        FeatureDescr feature = null;
        Class elementClass = null;
        Method method = null;
        ElementTypeDescription elemDescr = null;

        // We start reading the FeatureList
        dis.beginConstruct();

        // As long as there are elements we read them.
        while (dis.peekTag() != BinaryTags.End) {
            // The peekTag is the tag number of the feature
            peekTag = dis.peekTag();

            // With the tag number we get the feature description
            feature = elem.getFeatureForTagNbr(peekTag);

            // If the feature is a property, we write it
            if (feature.getFeatureType() == FeatureType.PROPERTY) {
                // we found an enumeration, extracts the available enumeration
                // entries
                // first we get a reference to the class
                if (feature.getPropertyDataType() == ElementPropertyType.ENUM) {
                    if (elementClass == null) {
                        // The element name must be the simple name of a generated class in the
                        // mdgen package; a name with no such class throws ClassNotFoundException.
                        elementClass = Class
                                        .forName("com.siemens.fsp.f20.mdgen."
                                                        + elem.getName());
                    }
                    // After we have the class, we aquire a reference to the
                    // method that should ascertain the values.
                    if (method == null) {
                        method = elementClass.getMethod(
                                        "elementTypeDescription", null);
                    }

                    if (elemDescr == null) {
                        // elementTypeDescription is called as a static method with no arguments,
                        // which is why both the target and the arguments are null.
                        elemDescr = (ElementTypeDescription) method.invoke(
                                        null, null);
                    }
                    FeatureDescription featureDescr = elemDescr
                                    .getFeatureDescription(feature.getFeatureName());

                    // The enum class comes from the generated metadata, not from the binary data,
                    // so the encoded index is resolved against that class.
                    Class featureClass = featureDescr.getFeatureClass();
                    elem.addPropertyType(this.decodeEnum(dis, feature, featureClass));
                } else {
                    elem.addPropertyType(this.decodeValue(dis, feature));
                }
            } else if (feature.getFeatureType() == FeatureType.REFERENCE) {
                elem.addReference(this.decodeReference(dis, feature));

            } else if (feature.getFeatureType() == FeatureType.CHILDGROUP) {

                String childGroupName = feature.getFeatureName();
                // write open ChildGroup tag
                writeOpenTag("ChildGroup", "name", childGroupName);

                // The nested group gets this element as parent, so its decoded children are
                // recorded in this element's child groups.
                this.writeChildGroup(dis, elem);

                // write close ChildGroup tag
                writeClosingTag("ChildGroup");

                
            } else {
                // Any other feature type stops the whole export, because the rest of the construct
                // could not be skipped correctly.
                throw new IllegalArgumentException("No feature type found for feature "
                                + feature.getFeatureName() + " in '" + elem.getName() + "'");
            }

        }
        dis.endConstruct();
    }

    /**
     * The shared elements were handled by the function
     * {@link #writeElement(DecodeInputStream)} so that they could be written out
     * with the known values that were already decoded at non-shared places.
     * 
     * This function takes such an element as in-parameter and writes the found
     * features straight to the file.
     * 
     * No link between elements is done.
     * 
     * @param elem element.
     * @throws IOException if serializer operations fail.
     */
    private final void writeSharedElement(ElementTypeConfig elem)
                    throws IOException {
        // Writes only the values recorded in the stored element; nothing is read from the stream.
        // Child elements are written recursively in the same way.
        writeOpenTag("Element", "type", elem.getName());
        
        // properties
        ArrayList properties = elem.getPropertyList();
        if (null != properties) {
            for (int i = 0; i < properties.size(); i++) {
                // write Property
                PropertyTypeConfig prop = (PropertyTypeConfig) properties.get(i);
                // The list flag stored with each property decides between the single-attribute
                // form and the Entry list form, just as when it was first written.
                writeln("Property", prop.getName(), 
                                prop.getValue(),
                                prop.isList());
            }
        }

        // references
        ArrayList references = elem.getReferenceList();
        if (null != references) {
            for (int i = 0; i < references.size(); i++) {
             // write Reference
                ReferenceTypeConfig ref = (ReferenceTypeConfig) references.get(i);

                writeln("Reference", ref.getName(), 
                                ref.getValue(),
                                ref.isList());
            }
        }

        // childgroups
        Collection childGroups = elem.getChildGroupList();
        if (null != childGroups) {
            Iterator iterator = childGroups.iterator();
            while (iterator.hasNext()) {
                ChildGroupTypeConfig childGroup = (ChildGroupTypeConfig)iterator.next();

                String childGroupName = childGroup.getName();
                // write open ChildGroup tag
                writeOpenTag("ChildGroup", "name", childGroupName);

                
                // Children come from the recorded child groups. A group that has no child elements
                // still produces an empty ChildGroup tag.
                ArrayList children = childGroup.getChildren();
                for (int j = 0; j < children.size(); j++) {
                    writeSharedElement((ElementTypeConfig) children.get(j));                    
                }

                // write close ChildGroup tag
                writeClosingTag("ChildGroup");
            }
        }

        writeClosingTag("Element");
        
    }

    /**
     * Writes an enumeration entry into the XML file. The encoded index is
     * resolved to the constant of the given enum class.
     * 
     * @param dis The input stream.
     * @param feature The feature to write.
     * @param enumClass The class of the enum instance.
     * 
     * @throws DecodeDataException if there is a problem decoding the data.
     * @throws IOException if writing in serializer fails.
     * @throws ClassNotFoundException if reflection operations fail.
     * @throws SecurityException if reflection operations fail.
     * @throws NoSuchMethodException if reflection operations fail.
     * @throws IllegalArgumentException if reflection operations fail.
     * @throws IllegalAccessException if reflection operations fail.
     * @throws InvocationTargetException if reflection operations fail.
     */
    private final PropertyTypeConfig decodeEnum(DecodeInputStream dis,
                    FeatureDescr feature, Class enumClass) throws DecodeDataException, 
                    IOException, ClassNotFoundException, SecurityException, 
                    NoSuchMethodException, IllegalArgumentException, 
                    IllegalAccessException, InvocationTargetException {

        PropertyTypeConfig prop = new PropertyTypeConfig(feature.getFeatureName());
        
        // A list is enclosed in its own construct, and each entry is a separate signed index; a
        // single value is one bare index.
        if (feature.isList()) {
            dis.beginConstruct();

            while (dis.peekTag() != BinaryTags.End) {
                long index = dis.decodeSigned();
                // get com.siemens.fsp.quickstep.types.Enum instance and the
                // string representation
                com.siemens.fsp.quickstep.types.Enum enumValue = com.siemens.fsp.quickstep.types.Enum.valueOf(enumClass,
                                (int) index);
                String enumeration = enumValue.toString();
                prop.addEntry(enumeration);
            }

            dis.endConstruct();
        } else
        // end of list
        {
            // Without length prefix we get singular entry, we don't need
            // beginConstruct and endConstruct
            long index = dis.decodeSigned();

            // get com.siemens.fsp.quickstep.types.Enum instance and the string
            // representation
            com.siemens.fsp.quickstep.types.Enum enumValue = com.siemens.fsp.quickstep.types.Enum.valueOf(enumClass,
                            (int) index);
            String enumeration = enumValue.toString();

            prop.addEntry(enumeration);

        }
        // The property is written here, and the returned copy is kept so that shared occurrences
        // can repeat it later.
        writeln("Property", prop.getName(), prop.getValue(), feature.isList());
        return prop;
    }

    /**
     * Decodes a reference, or a list of them, and writes the referenced names.
     * No validation for existance of the referenced object is done.
     * 
     * @param dis The input stream.
     * @param feature The feature to write.
     * 
     * @throws DecodeDataException if there is a problem decoding the data.
     * @throws IOException if writing in serializer fails.
     */
    private final ReferenceTypeConfig decodeReference(DecodeInputStream dis,
                    FeatureDescr feature) throws DecodeDataException,
                    IOException {

        // The entries are referenced names kept as strings, and no lookup of the referenced object
        // is made.
        ReferenceTypeConfig ref = new ReferenceTypeConfig(feature.getFeatureName(), null);
        if (feature.isList()) {
            dis.beginConstruct();

            while (dis.peekTag() != BinaryTags.End) {
                ref.addEntry(dis.decodeUTF8String());
            }
            dis.endConstruct();
        } else
        // end of list
        {
            ref.addEntry(dis.decodeUTF8String());
        }

        writeln("Reference", ref.getName(), ref.getValue(), feature.isList());
        return ref;
        
    }

    /**
     * Decodes a property value according to the data type of the feature
     * description and writes it into the file.
     * 
     * According to the feature description a differentiation between simple
     * values and lists of them is done.
     * 
     * @param dis The input stream.
     * @param feature The feature to write.
     * 
     * @throws DecodeDataException if there is a problem decoding the data.
     * @throws IOException if writing in serializer fails.
     */
    private final PropertyTypeConfig decodeValue(DecodeInputStream dis,
                    FeatureDescr feature) throws DecodeDataException, IOException {
        ElementPropertyType type = feature.getPropertyDataType();
        
        PropertyTypeConfig prop = new PropertyTypeConfig(feature.getFeatureName());
        
           
        // All of these integer-like types are stored as signed numbers and written as decimal
        // text, e.g. -5 becomes "-5".
        if (type == ElementPropertyType.BYTE 
                        || type == ElementPropertyType.INT
                        || type == ElementPropertyType.SHORT 
                        || type == ElementPropertyType.INTERACTIVESERIALNUMBER
                        || type == ElementPropertyType.LONG
                        || type == ElementPropertyType.PARAMETERSET
                        || type == ElementPropertyType.FLOATTHREEDECIMALPLACESASINT) {
            if (feature.isList()) {
                dis.beginConstruct();
                while (dis.peekTag() != BinaryTags.End) {
                    long val = dis.decodeSigned();
                    prop.addEntry(Long.toString(val));
                }
                dis.endConstruct();
            } else {
                long val = dis.decodeSigned();
                prop.addEntry(Long.toString(val));
            }           
        } else if (type == ElementPropertyType.STRING
                        || type == ElementPropertyType.ELEMENTID
                        || type == ElementPropertyType.OBJECT
                        || type == ElementPropertyType.MESSAGETEXT
                        || type == ElementPropertyType.ELEMENTCATEGORY
                        || type == ElementPropertyType.EVENTCATEGORY
                        || type == ElementPropertyType.COMMANDNAME
                        || type == ElementPropertyType.IPADDRESS
                        || type == ElementPropertyType.P2SERIALNUMBER
                        || type == ElementPropertyType.TEXTID
                        || type == ElementPropertyType.DATE
                        || type == ElementPropertyType.DATETIME
                        || type == ElementPropertyType.TIME
                        || type == ElementPropertyType.DURATION
                        || type == ElementPropertyType.EVENTHIERARCHY
                        || type == ElementPropertyType.PIN) {
            if (feature.isList()) {
                dis.beginConstruct();
                while (dis.peekTag() != BinaryTags.End) {
                    String str = dis.decodeUTF8String();                    
                    prop.addEntry(str);
                }
                dis.endConstruct();
            } else {
                String str = dis.decodeUTF8String();
                prop.addEntry(str);
            }
        } else if (type == ElementPropertyType.BOOLEAN) {
            // Booleans are written as the literal strings "true" and "false".
            if (feature.isList()) {
                dis.beginConstruct();
                while (dis.peekTag() != BinaryTags.End) {
                    prop.addEntry((dis.decodeBoolean() ? "true" : "false"));
                }
                dis.endConstruct();
            } else {
                prop.addEntry((dis.decodeBoolean() ? "true" : "false"));
            }
        } else if (type == ElementPropertyType.COMMANDDESTINATION) {
            if (feature.isList()) {
                dis.beginConstruct();
                while (dis.peekTag() != BinaryTags.End) {
                    // In a list, each structured value sits in its own nested construct and is
                    // rebuilt by the type library. A single value is encoded as plain text, so it
                    // is read as a string.
                    dis.beginConstruct();
                    prop.addEntry(((TypeLibrary.createCommandDestination(dis)
                                    ).toString()));
                    dis.endConstruct();
                }
                dis.endConstruct();
            } else {
                prop.addEntry(dis.decodeUTF8String());
            }
        } else if (type == ElementPropertyType.COMMANDPARAM) {
            if (feature.isList()) {
                dis.beginConstruct();
                while (dis.peekTag() != BinaryTags.End) {
                    dis.beginConstruct();
                    prop.addEntry(((TypeLibrary.createCommandParam(dis)
                                    ).toString()));
                    dis.endConstruct();
                }
                dis.endConstruct();
            } else {
                prop.addEntry(dis.decodeUTF8String());
            }
        } else if (type == ElementPropertyType.VERSION) {
            if (feature.isList()) {
                dis.beginConstruct();
                while (dis.peekTag() != BinaryTags.End) {
                    dis.beginConstruct();
                    prop.addEntry(((TypeLibrary.createVersion(dis)
                                    ).toString()));
                    dis.endConstruct();
                }
                dis.endConstruct();
            } else {
                prop.addEntry(dis.decodeUTF8String());                
            }
        } else if (type == ElementPropertyType.ADDRESSLABEL) {
            if (feature.isList()) {
                dis.beginConstruct();
                while (dis.peekTag() != BinaryTags.End) {
                    dis.beginConstruct();                    
                    prop.addEntry((TypeLibrary.createAddressLabel(dis).toString()));
                    dis.endConstruct();
                }
                dis.endConstruct();
            } else {               
                prop.addEntry(dis.decodeUTF8String());
            }
        } else {
            // An unknown data type stops the export, because the length of its encoding is not
            // known and the stream could not be advanced past it.
            throw new IllegalArgumentException(
                            "No decoding rule found for datatype " + type);
        }
        
        writeln("Property", prop.getName(), prop.getValue(), feature.isList());
        return prop;
    }

    /**
     * This method retrieves the FeatureDescr objects of the ElementDescription
     * from the input stream. It also maps the enumerated values from the binary
     * data to the FeatureType values given in FeatureType.
     * 
     * @param dis The input stream.
     * 
     * @return an array list with all the featuere description entries.
     * @throws DecodeDataException if the decoding failed.
     */
    private final ArrayList getFeatureDescrList(DecodeInputStream dis)
                    throws DecodeDataException {
        ArrayList featureDescList = new ArrayList();
        dis.beginConstruct();
        while (dis.peekTag() != BinaryTags.End) {
            // Each feature description is its own construct: tag number, name and feature type,
            // then the data type for properties only, then the optional list flag.
            dis.beginConstruct();
            int tagNbr = (int) dis.decodeSigned();
            String featureName = dis.decodeUTF8String();

            FeatureType featureType = (FeatureType) com.siemens.fsp.quickstep.types.Enum.valueOf(
                            (featureTypeClass == null) 
                                ? (featureTypeClass = classForName("com.siemens.fsp.epos.tl.FeatureType"))
                                : featureTypeClass,
                            (int) dis.decodeSigned());

            FeatureDescr featureDescr = new FeatureDescr(tagNbr, featureName,
                            featureType);
            // the property data type is only encoded for properties
            if (featureType == FeatureType.PROPERTY) {
                ElementPropertyType type = (ElementPropertyType) com.siemens.fsp.quickstep.types.Enum
                                .valueOf((elementPropertyTypeClass == null) 
                                                ? (elementPropertyTypeClass = classForName("com.siemens.fsp.epos.tl.ElementPropertyType"))
                                                : elementPropertyTypeClass,
                                                (int) dis.decodeSigned());
                featureDescr.setPropertyDataType(type);
            }
            
            // optional list flag
            if (dis.peekTag() == BinaryTags.FeatureDescrIsList) {
                featureDescr.setIsList(dis.decodeBoolean());
             
            }        
            featureDescList.add(featureDescr);
            dis.endConstruct();
        }
        dis.endConstruct();

        return featureDescList;
    }

    static Class xmlPullParserFactoryClass;
    static Class featureTypeClass;
    static Class elementPropertyTypeClass;

    
    /**
     * A mismatch is only logged. Decoding continues regardless, and the return value is ignored by
     * writeHeader.
     */
    private final boolean checkBinVersion(String binVersion) {
        boolean versionsMatch = true;
        if (!BinaryTags.BinaryFileFormatVersion.equals(binVersion)) {
            if (myLogger.isLoggable(Level.WARN)) {             
                myLogger.logp(Level.WARN, getClass().getName(), "writeHeader",                             
                                "Versions of binary file and CFT do not match!" 
                                + "\nBinaryFileFormat version in the configuration file: " 
                                + binVersion
                                + "\n" + "BinaryFileFormat version of CFT : " 
                                + "1.2.0");
            }
            versionsMatch = false;
        }
        return versionsMatch;
    }
    
    /**
     * Writes the header of the XML file.
     * 
     * @param dis The input stream.
     * 
     * @throws IOException if writing in serializer fails.
     * @throws DecodeDataException if there is a problem decoding the data.
     */
    private final void writeHeader(DecodeInputStream dis) throws IOException,
                    DecodeDataException {
        // The blank line after the declaration and the others written by the helpers only lay out
        // the XML; they carry no data.
        serializer.startDocument("UTF-8", null);
        serializer.text("\n");
        dis.beginConstruct();

        // ConfigData stays open until endDocument closes it, and it encloses the whole output.
        serializer.startTag(null, "ConfigData");

        // binary file format version
        if (dis.peekTag() == BinaryTags.BinFormatVersion) {
            String binaryFileFormatVersion = dis.decodeUTF8String();
            
            checkBinVersion(binaryFileFormatVersion);
        } else {
            if (myLogger.isLoggable(Level.DEBUG)) {
                myLogger.logp(Level.DEBUG, getClass().getName(), "writeHeader", 
                                "No binary format defined in binary configuration file! Try to decode any way");
            }
        }

        // configuration file format version
        if (dis.peekTag() == BinaryTags.ConfigurationDataVersion) {
            // The configuration file format version is read only to advance the stream past it.
            @SuppressWarnings("unused")
            String configFileFormatVersion = dis.decodeUTF8String();
        }
        // The attributes must be set before any text is written inside ConfigData, because the
        // serializer accepts attributes only directly after startTag. The two version tags above
        // produce no output, so this order holds.
        serializer.attribute(null, "cd-version", "3.0.0");

        // The metadata version (tag 2) is required; without it the export stops before any element
        // is written.
        if (BinaryTags.MetadataDataVersion == dis.peekTag()) {
            String mdversion = dis.decodeUTF8String();
            serializer.attribute(null, "md-version", mdversion);

            // Any remaining header entries are consumed unread so the header construct can be
            // closed.
            while (dis.peekTag() != BinaryTags.End) {
                @SuppressWarnings("unused")
                String nt = dis.decodeUTF8String();
            }
            dis.endConstruct();            
            serializer.text("\n");
        } else {
            throw new IllegalArgumentException("No metadata version defined in binary configfile!");
        }
    }

    /**
     * Easier generation of a line of xml. The line can consist of a tag and an
     * additional attribute value pair.
     * 
     * @param name The tag name.
     * @param att The attribute of the tag.
     * @param val The value for the attribute.
     * 
     * @throws IllegalArgumentException if serializer operations fail.
     * @throws IllegalStateException if serializer operations fail.
     * @throws IOException if serializer operations fail.
     */
    private final void writeln(String name, String att, String val)
                    throws IllegalArgumentException, IllegalStateException,
                    IOException {
        serializer.startTag(null, name);
        serializer.attribute(null, "name", att);
        serializer.attribute(null, "value", val);
        serializer.endTag(null, name);
        serializer.text("\n");
    }

    /**
     * Easier generation of lines of xml.
     * 
     * @param name The list tag name.
     * @param att The attribute of the tag.
     * @param val The list of values.
     * 
     * @throws IllegalArgumentException if serializer operations fail.
     * @throws IllegalStateException if serializer operations fail.
     * @throws IOException if serializer operations fail.
     */
    private final void writeln(String name, String att, ArrayList val, boolean isList)
                    throws IllegalArgumentException, IllegalStateException,
                    IOException {
        // A single value of a non-list feature becomes one tag with a value attribute. Lists,
        // including lists with one or zero entries, become a named tag holding one Entry per
        // value.
        if (val.size() == 1 && !isList) {
            writeln(name, att, (String) val.get(0));
        } else {
            serializer.startTag(null, name);
            serializer.attribute(null, "name", att);
            serializer.text("\n");

            Iterator iter = val.iterator();
            while (iter.hasNext()) {
                serializer.startTag(null, "Entry");
                String entry = (String) iter.next();
                serializer.attribute(null, "value", entry);

                serializer.endTag(null, "Entry");
                serializer.text("\n");
            }
            serializer.endTag(null, name);
            serializer.text("\n");

        }
    }

    /**
     * Writes the opening of XML tags.
     * 
     * @param tagname The tag name.
     * @param attribute The attribute.
     * @param value The value of the attribute.
     * 
     * @throws IllegalArgumentException if serializer operations fail.
     * @throws IllegalStateException if serializer operations fail.
     * @throws IOException if serializer operations fail.
     */
    private final void writeOpenTag(String tagname, String attribute,
                    String value) throws IllegalArgumentException,
                    IllegalStateException, IOException {
        serializer.startTag(null, tagname);
        serializer.attribute(null, attribute, value);
        serializer.text("\n");
    }

    /**
     * Writes the closing of a tag.
     * 
     * @param tagname The tag that is to be closed.
     * 
     * @throws IllegalArgumentException if serializer operations fail.
     * @throws IllegalStateException if serializer operations fail.
     * @throws IOException if serializer operations fail.
     */
    private final void writeClosingTag(String tagname)
                    throws IllegalArgumentException, IllegalStateException,
                    IOException {
        serializer.endTag(null, tagname);
        serializer.text("\n");
    }

    /**
     * Gets an element created prior to this method's call with the given class
     * index.
     * 
     * @param index The index an element is searched for.
     * 
     * @return The element matching the given index, <code>null</code> if not
     *         found.
     */
    private final ElementTypeConfig getElement(int index) {
        return (ElementTypeConfig) elements.get(new Integer(index));
    }
 
    /**
     * Writes the checksum as 8 bytes, most significant byte first.
     */
    private void writeVoiceConfigChecksumToFile(long checksum, 
                                              String fileName) {        
        DualOutputStream fos = null;
        try {
            fos = new DualOutputStream(fileName);            
            // Big-endian output of all 8 bytes of the long. For checksum 0x1A2B3C4D, the bytes
            // written are 00 00 00 00 1A 2B 3C 4D, since CRC32 values fit in the low 32 bits.
            for (int i = 7; i >= 0; i--) {
                fos.write((int) ((checksum >> 8 * i ) & 0xFF));               
            }           
        } catch(FileNotFoundException ex) {
            if (myLogger.isLoggable(Level.ERROR)) {
                myLogger.logp(Level.ERROR, getClass().getName(), "writeVoiceConfigChecksumToFile",                             
                                "Export failed!", ex);
            }            
        } catch(IOException ex) {
            // write errors are ignored, the stream is closed below
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch(IOException ex) {
                if (myLogger.isLoggable(Level.ERROR)) {
                    myLogger.logp(Level.ERROR, getClass().getName(), "writeVoiceConfigChecksumToFile",                             
                                    "Export failed!", ex);
                }                
            }            
        }

    }
    
    /**
     * Turns the checked ClassNotFoundException into an Error so the lookups can be used inline
     * inside expressions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnf) {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }

}
