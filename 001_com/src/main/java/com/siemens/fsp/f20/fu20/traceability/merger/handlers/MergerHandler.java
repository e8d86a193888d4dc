package com.siemens.fsp.f20.fu20.traceability.merger.handlers;

import com.siemens.fsp.f20.fu20.traceability.plugin.TraceabilityPlugin;
import com.siemens.fsp.turia.common.utils.xml.SafeXMLFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reports handler.
 */
public class MergerHandler extends DefaultHandler {

    private static final Log LOGGER = LogFactory.getLog(TraceabilityPlugin.getDefault(), MergerHandler.class);

    /**
     * Shared writer of the merged output; TagHandler instances write into the same one.
     */
    private XMLStreamWriter _xmlStreamOut;

    private String _mergeTag;

    /**
     * Reports whose merge-tag content is inserted, in this order, at the template's merge tag.
     */
    private List<File> _partialReports;

    /**
     * Constructor.
     * 
     * @param xmlOut
     *            The XMLStreamWriter of the outputReport .
     * @param sortedPartialReports
     *            The list of the partialReports to be parsed.
     * @param reportsMergeTag
     *            The merge element tag.
     */
    public MergerHandler(final XMLStreamWriter xmlOut, final List<File> sortedPartialReports,
            final String reportsMergeTag) {
        _xmlStreamOut = xmlOut;
        _mergeTag = reportsMergeTag;
        _partialReports = sortedPartialReports;
    }

    /**
     * Writes the end of the document.
     * 
     * {@inheritDoc}
     */
    @Override
    public void endDocument() throws SAXException {
        try {
            _xmlStreamOut.writeEndDocument();
        } catch (final XMLStreamException e) {
            throw new SAXException(e);
        }
    }

    /**
     * Takes the element name from the <b>localname</b>, or from the <b>qname</b> if the local name is empty. If it is
     * the <b>mergeTag</b>, the content of the <b>mergeTag</b> of each partial report is written into the
     * <b>xmlStreamOut</b>; in the other case, the end element is written in the <b>xmlStreamOut</b>.
     * {@inheritDoc}
     */
    @Override
    public void endElement(final String uri, final String localName, final String qName) throws SAXException {

        InputSource fileInputSource = null;
        Reader streamToParse = null;

        try {
            // One TagHandler is reused across every report; its flag is reset when each merge-tag
            // end is reached.
            final TagHandler tagHandler = new TagHandler(_xmlStreamOut, _mergeTag);

            String elementName = localName;
            final String empty = "";
            // SAX gives an empty local name when namespace processing is off, so the qualified
            // name is used then.
            if (empty.equals(elementName)) {
                elementName = qName;
            }
            // On the template's merge-tag end, each partial report's merge-tag children are
            // written first, then the end element is written.
            if (elementName.equals(_mergeTag)) {

                final SAXParser saxParser = SafeXMLFactory.createSAXParser();

                // Each report is parsed in full with the same parser; if the template contains the
                // merge tag more than once, all reports are inserted again at each one.
                for (final File report : _partialReports) {
                    streamToParse = new InputStreamReader(new FileInputStream(report), StandardCharsets.UTF_8);
                    fileInputSource = new InputSource(streamToParse);
                    saxParser.parse(fileInputSource, tagHandler);
                    // Closed inside the loop so that only one report is open at a time; a failed
                    // close is only logged.
                    try {
                        streamToParse.close();
                    } catch (final IOException ioException) {
                        LOGGER.debug(".mergeReports: >><<", ioException);
                    }
                    // Cleared so the finally block does not close the same reader twice.
                    streamToParse = null;
                }
                _xmlStreamOut.writeEndElement();
            } else {
                // Every other end tag is copied, so the output mirrors the template's structure.
                _xmlStreamOut.writeEndElement();
            }
        } catch (final XMLStreamException e) {
            throw new SAXException(e);
        } catch (final IOException ioe) {
            throw new SAXException(ioe);
        } finally {
            // Making sure all resources are closed
            if (streamToParse != null) {
                try {
                    streamToParse.close();
                } catch (final IOException ioException) {
                    LOGGER.debug(".mergeReports: >><<", ioException);
                }
                streamToParse = null;
            }
        }
    }

    /**
     * Writes the text content into the <b>xmlStreamOut</b>. {@inheritDoc}
     */
    @Override
    public void characters(final char[] ch, final int start, final int length) throws SAXException {
        try {
            _xmlStreamOut.writeCharacters(ch, start, length);
        } catch (final XMLStreamException e) {
            throw new SAXException(e);
        }
    }

    /**
     * Writes the start of the document.
     * 
     * {@inheritDoc}
     */
    @Override
    public void startDocument() throws SAXException {
        try {
            _xmlStreamOut.writeStartDocument();
        } catch (final XMLStreamException e) {
            throw new SAXException(e);
        }
    }

    /**
     * Takes the element name from the <b>localname</b>, or from the <b>qname</b> if the local name is empty, and
     * writes the start element with its attributes into <b>xmlStreamOut</b>. {@inheritDoc}
     */
    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes attributes)
            throws SAXException {

        try {
            String elementName = localName;
            final String empty = "";
            if (empty.equals(elementName)) {
                elementName = qName;
            }
            writeStartElementWithAttributes(elementName, attributes);
        } catch (final XMLStreamException e) {
            throw new SAXException(e);
        }
    }

    /**
     * The <b>elementName</b> is written in the <b>xmlStreamOut</b>, if there is attributes them are also writen in the
     * <b>xmlStreamOut</b>.
     * 
     * @param elementName
     *            the name of the element to be written.
     * @param attributes
     *            a list of attributes of one element to be written
     * @throws XMLStreamException
     *             If writing to the XMLStreamWriter fails.
     */
    private void writeStartElementWithAttributes(final String elementName, final Attributes attributes)
            throws XMLStreamException {
        _xmlStreamOut.writeStartElement(elementName);
        if (attributes != null) {
            for (int i = 0; i < attributes.getLength(); i++) {
                String attributeName = attributes.getLocalName(i);
                final String empty = "";
                if (empty.equals(attributeName)) {
                    attributeName = attributes.getQName(i);
                }
                // Attributes are written without namespace or prefix, so the local name or, when
                // it is empty, the qualified name is kept as it is.
                _xmlStreamOut.writeAttribute(attributeName, attributes.getValue(i));
            }
        }
    }
}
