package com.siemens.fsp.f20.fu20.traceability.merger.handlers;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Handler for searching the <b>mergeTag</b>; the elements inside it are written into the <b>xmlStreamOut</b>.
 */
public class TagHandler extends DefaultHandler {

    /**
     * True only while the parser is inside the merge tag; it is reset at the end of that tag, so
     * each later report starts outside it.
     */
    private boolean wasTag = false;

    private XMLStreamWriter xmlStreamOut;

    private String mergeTag;

    /**
     * Constructor.
     * 
     * @param xmlOut
     *            The XMLStreamWriter of the outputReport.
     * @param reportsMergeTag
     *            The merge element tag.
     */
    public TagHandler(final XMLStreamWriter xmlOut, final String reportsMergeTag) {
        xmlStreamOut = xmlOut;
        mergeTag = reportsMergeTag;
    }

    /**
     * Takes the element name from the <b>localname</b>, or from the <b>qname</b> if the local name is empty. Inside
     * the <b>mergeTag</b> the end element is written in the <b>xmlStreamOut</b>; the end of the <b>mergeTag</b> itself
     * is not written. {@inheritDoc}
     */
    @Override
    public void endElement(final String uri, final String localName, final String qName) throws SAXException {

        try {

            String elementName = localName;
            final String empty = "";
            if (empty.equals(elementName)) {
                elementName = qName;
            }
            // Only elements inside the merge tag are closed; the merge tag's own end is skipped
            // because the template supplies it.
            if (wasTag && !elementName.equals(mergeTag)) {

                xmlStreamOut.writeEndElement();
            }
            if (elementName.equals(mergeTag)) {
                wasTag = false;
            }
        } catch (final XMLStreamException e) {
            throw new SAXException(e);
        }
    }

    /**
     * Takes the element name from the <b>localname</b>, or from the <b>qname</b> if the local name is empty. Inside
     * the <b>mergeTag</b> the start element and its attributes are written into <b>xmlStreamOut</b>; the start of the
     * <b>mergeTag</b> itself is not written. {@inheritDoc}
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
            // Checked before the flag is set, so the merge tag's own start element is never
            // written, only its descendants.
            if (wasTag) {
                writeStartElementWithAttributes(elementName, attributes);
            }
            // A merge tag nested inside another one also matches here, and its end clears the flag
            // early, so content after the nested tag is dropped.
            if (elementName.equals(mergeTag)) {
                wasTag = true;
            }
        } catch (final XMLStreamException e) {
            throw new SAXException(e);
        }
    }

    /**
     * Inside the <b>mergeTag</b> the text content is written into <b>xmlStreamOut</b>. {@inheritDoc}
     */
    @Override
    public void characters(final char[] ch, final int start, final int length) throws SAXException {
        if (wasTag) {
            try {
                xmlStreamOut.writeCharacters(ch, start, length);
            } catch (final XMLStreamException e) {
                throw new SAXException(e);
            }
        }
    }

    /**
     * The <b>elementName</b> is written in the <b>xmlStreamOut</b>, if there is attributes them are also writen in the
     * xmlStreamOut.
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
        xmlStreamOut.writeStartElement(elementName);
        if (attributes != null) {
            for (int i = 0; i < attributes.getLength(); i++) {
                String attributeName = attributes.getLocalName(i);
                final String empty = "";
                if (empty.equals(attributeName)) {
                    attributeName = attributes.getQName(i);
                }
                // Attribute values are passed on as given; the writer handles escaping.
                xmlStreamOut.writeAttribute(attributeName, attributes.getValue(i));
            }
        }
    }

}
