/*
 * Collects a flat list of tag strings during a SAX parse so that two config files can be compared.
 * Each of the five known start tags is rebuilt as a string that keeps only its type, name or value
 * attributes, and other start tags are dropped. Every end tag, known or not, is added as
 * "</name>". The list is read through getData once the parse ends.
 */
package com.siemens.fsp.epos.cft;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class is a SAX handler to compare two Config Files.
 */

public class SaxTester extends DefaultHandler {
    //array list to store data of xml file
    private ArrayList data;

    /**
     * Constructor of class
     */
    public SaxTester() {
        data = new ArrayList();
    }

    /**
     * End tags are recorded for every name, ConfigData and unknown tags included, so files with
     * the same nesting give the same closing sequence.
     */
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
        this.data.add(("</" + qName + ">"));
    }

    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
        if (qName.equals("Element")) {
            String elementName = atts.getValue("type");
            this.data.add("<Element type=\"" + elementName + "\">");
        }
        else if (qName.equals("Property")) {
            String propertyName = atts.getValue("name");
            String propertyValue = atts.getValue("value");
            // A missing attribute shows up as the text "null", since getValue returns null for it.
            this.data.add("<Property name=\"" + propertyName + "\" " + "value" + "=\"" + propertyValue + "\">");
        }
        else if (qName.equals("Reference")) {
            String referenceName = atts.getValue("name");
            String referenceValue = atts.getValue("value");
            this.data.add("<Reference name=\"" + referenceName + "\" " + "value" + "=\"" + referenceValue + "\">");
        }
        else if (qName.equals("Entry")) {
            String entryValue = atts.getValue("value");
            this.data.add("<Entry value=\"" + entryValue + "\">");
        }
        else if (qName.equals("ChildGroup")) {
            String childName = atts.getValue("name");
            this.data.add("<ChildGroup name=\"" + childName + "\">");
        }
    }

    /**
     * 
     * @return ArrayList with all data of xml file
     */
    public final ArrayList getData() {
        // Returns the list itself rather than a copy.
        return (this.data);
    }

}
