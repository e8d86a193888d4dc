package com.siemens.fsp.epos.cft;

import com.siemens.fsp.epos.cft.configfile.CfgDataHeader;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This class is the interface class of the ConfigFileTransformer.
 */
public class Transformer {

    /**
     * Metadata of the config file
     */
    private ConfigFileMetadata configFileMetadata;

    /**
     * List of Elements of the config file
     */
    private ArrayList elements = new ArrayList();

    /**
     * Object of the Configdata header
     */
    private CfgDataHeader cfgDataHeader;

    /**
     * Shared instance: create ignores its arguments after the first call until reset clears it.
     */
    private static Transformer instance;
    
    /**
     * Synchronizing object
     */
    private Object syncObj;
    
    /**
     * Constructor
     */
    Transformer(ConfigFileMetadata metadata, Object syncObj) {
        // The elements list holds the state for a single run; setElements replaces it with the
        // list the SAX handler builds.
        this.configFileMetadata = metadata;
        this.syncObj = syncObj;
        this.elements.clear();
    }
    
    static Transformer create(ConfigFileMetadata metadata, Object syncObj) {
        if (instance == null) {
            instance = new Transformer(metadata, syncObj);
        }
        return instance;
    }
    
    public final void xmlToBinary(InputStream xmlData, OutputStream binaryData) throws ConfigFileTransformerException {
        // All conversions share syncObj, so concurrent calls on the same lock run one after
        // another.
        synchronized (syncObj) {
            try {
                // The encoder receives the static instance, not this object; both are the same
                // only when this object was made through create.
                BinaryEncoder encoder = new BinaryEncoder(xmlData, instance);
                encoder.configDataToBinary(binaryData, this.configFileMetadata);
            } catch (ParserConfigurationException e) {
                throw new ConfigFileTransformerException("ParserConfigurationException: " + e.getMessage(), e);
            } catch (SAXException e) {
                throw new ConfigFileTransformerException("SAXException: " + e.getMessage(), e);
            } catch (IOException e) {
                throw new ConfigFileTransformerException("IOException: " + e.getMessage(), e);
            } catch (EncodeDataException e) {
                throw new ConfigFileTransformerException("EncodeDataException: " + e.getMessage(), e);
            }
        }
    }
    
    public final void binaryToXml(InputStream binaryData, OutputStream xmlData) throws ConfigFileTransformerException {
        synchronized (syncObj) {
            try {
                XMLDecoder xmlDecoder = new XMLDecoder(this.configFileMetadata);
                xmlDecoder.binaryToXML(binaryData, xmlData);
            } catch (DecodeDataException e) {
                throw new ConfigFileTransformerException("DecodeDataError: " + e.getMessage(), e);
            } catch (UnsupportedEncodingException e) {
                throw new ConfigFileTransformerException("UnsupportedEncodingError: " + e.getMessage(), e);
            } catch (IOException e) {
                throw new ConfigFileTransformerException("IOError: " + e.getMessage(), e);
            } catch (XmlPullParserException e) {
                throw new ConfigFileTransformerException("XmlPullParserError: " + e.getMessage(), e);
            }
        }
    }

    /**
     * Set the header data of the config file
     * 
     * @param cdVersion
     *            Config data version
     * @param mdVersion
     *            Metadata version
     */
    final void setCfgDataHeader(String cdVersion, String mdVersion) {
        // The first header field is fixed at "1.2.0"; only the two versions come from the file.
        this.cfgDataHeader = new CfgDataHeader(BinaryTags.BinaryFileFormatVersion, cdVersion, mdVersion);
    }

    /**
     * Returns the header data of the config files
     * 
     * @return CfgDataHeader Header data of the config file
     */
    final CfgDataHeader getCfgDataHeader() {
        return this.cfgDataHeader;
    }

    /**
     * Set list of Elements of the config file
     * 
     * @param elementList
     *            ArrayList of elements from xml file
     */
    final void setElements(ArrayList elementList) {
        this.elements = elementList;
    }

    /**
     * Returns list of Elements of the config file
     * 
     * @return ArrayList List of Elements of the config file
     */
    final ArrayList getElements() {
        return this.elements;
    }
    
    public static void reset() {
        // The next create call builds a new Transformer with fresh metadata and lock.
        instance = null;
    }
}
