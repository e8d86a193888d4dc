package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.xml;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;

/**
 * This class is the base class for all xmlFileManager classes.
 * 
 */
public abstract class AbstractXMLManager
{

    /** reference to the xpath object */
    protected XPath _xpath = null;

    /** reference to the document */
    protected Document _document = null;

    /** caches the absolute filename */
    protected String _absoluteFileName = null;

    private static final Logger logger = Logger.getLogger(AbstractXMLManager.class);

    /**
     * Opens and parses the given xml file.
     * 
     * @param filename the xml file to open
     * @throws TLC3Exception if the file does not exist or cannot be parsed
     */
    public AbstractXMLManager(String filename)
            throws TLC3Exception
    {
        // check parameter
        if (filename == null)
        {
            throw new TLC3Exception("File not found", 2, "filename is null");
        }

        // check if the file exists
        File xmlFile = new File(filename);
        if (xmlFile.exists())
        {
            _absoluteFileName = xmlFile.getAbsolutePath();

            logger.info(".AbstractXMLManager: opening file=" + _absoluteFileName);

            DocumentBuilder builder = null;
            try
            {
                // first create the DocumentBuilderFactory
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

                // Entity expansion, validation and XInclude are all off, so parsing never pulls in
                // external content through the file.
                factory.setExpandEntityReferences(false);
                factory.setValidating(false);
                factory.setXIncludeAware(false);
                // Namespace awareness is required so that the prefixed attribute name "xml:lang"
                // can be looked up on the parsed nodes.
                factory.setNamespaceAware(true);
                // Any file that contains a DOCTYPE declaration is rejected when parsed, which
                // makes the entity setting above a second layer of protection.
                factory.setFeature( "http://apache.org/xml/features/disallow-doctype-decl", true );
                factory.setFeature( "http://javax.xml.XMLConstants/feature/secure-processing", true );

                // create the builder
                builder = factory.newDocumentBuilder();
            }
            catch (ParserConfigurationException pce)
            {
                throw new TLC3Exception("The document builder could not be created.", 1, pce);
            }

            // reading the files
            try
            {
                // Any parse or IO failure becomes error code 3. A missing file uses code 2 and a
                // factory setup failure uses code 1.
                _document = builder.parse(xmlFile);
                logger.info(".AbstractXMLManager: file=" + _absoluteFileName + " parsed successfully");
            }
            catch (Exception e)
            {
                logger.error(".AbstractXMLManager: Exception", e);
                throw new TLC3Exception("1: Error opening or parsing the xml file", 3, e);
            }
            // Normalizing merges adjacent text nodes, so getTextContent on an element returns one
            // joined string.
            _document.getDocumentElement().normalize();

            // create the xpath object
            XPathFactory factory = XPathFactory.newInstance();
            // Subclasses evaluate all their XPath expressions through this object. It is set only
            // when the file parsed successfully.
            _xpath = factory.newXPath();
        }
        else
        {
            logger.error(".AbstractXMLManager: the file " + filename + " does not exist");
            throw new TLC3Exception("File not found", 2, "The file " + filename
                    + " does not exist");
        }
    }

    /**
     * @return the absolute filename
     */
    public String getAbsoluteFileName()
    {
        return _absoluteFileName;
    }
}
