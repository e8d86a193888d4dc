/*
 * Parses an XML stream into a tree of NodeImpl using an XmlPullParser. The constructor picks the
 * parser factory: the kXML classes named in a constant when running under Eclipse, otherwise the
 * factory's default lookup. If creation fails, the failure is only logged. parse moves to the root
 * start tag and calls parseNode, which reads that tag's attributes and then its children,
 * recursing until the matching end tag. Text and other events between tags are skipped. Parser
 * errors are logged and turned into a LayoutParseException. All parse calls go through the single
 * parser held in a field.
 */
package com.siemens.fsp.epos.ll_impl.xmlparser;

import com.siemens.fsp.epos.ll.LayoutParserLibrary;
import com.siemens.fsp.epos.ll.layoutparser.LayoutParseException;
import com.siemens.fsp.epos.ll.xmlparser.XmlElement;
import com.siemens.fsp.epos.ll.xmlparser.XmlParser;
import com.siemens.fsp.epos.ll_impl.LayoutParserLibraryLogging;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * this is a concrete implementation of the XmlParser interface using an
 * XmlPullParser; it builds up a tree of nodes, whose root is returned by the
 * parse-method
 *
 */
public class XmlParserImpl implements XmlParser {

    /**
     * Comma-separated class names, which XmlPullParserFactory.newInstance takes as the parser and
     * serializer implementations.
     */
    private static final String XML_FACTORY_NAME = "org.kxml2.io.KXmlParser,org.kxml2.io.KXmlSerializer";

    /**
     * Stays null when the constructor could not create a parser.
     */
    private XmlPullParser xmlPullParser;

    /**
     * create parser
     */
    public XmlParserImpl() {
        try {
            XmlPullParserFactory factory;
            if (LayoutParserLibrary.isEnvironmentEclipse()) {
                factory = XmlPullParserFactory.newInstance(XML_FACTORY_NAME, null);
            } else {
                // A null class-name list makes the factory use its default lookup. The factory
                // Class is resolved once and cached in the static field.
                factory =
                    XmlPullParserFactory.newInstance(
                        null,
                        xmlPullParserFactoryClass == null
                            ? (xmlPullParserFactoryClass = classForName("org.xmlpull.v1.XmlPullParserFactory"))
                            : xmlPullParserFactoryClass);
            }

            xmlPullParser = factory.newPullParser();
        } catch (XmlPullParserException e) {
            if (LayoutParserLibraryLogging.getLogger().isLoggable(Level.ERROR)) {
                LayoutParserLibraryLogging.getLogger().logp(
                    Level.ERROR, getClass().getName(), "LayoutParser", "parser could not be created", e);
            }
        }
    }

    public XmlElement parse(InputStream inputStream) throws LayoutParseException {
        try {
            // The parser detects the encoding from the document itself.
            xmlPullParser.setInput(inputStream, null);
            // Moves past the prolog to the root start tag, so getName returns the root's tag name.
            xmlPullParser.nextTag();
            return parseNode(xmlPullParser.getName());
        } catch (FileNotFoundException e) {
            logParserError(e);
        } catch (XmlPullParserException e) {
            logParserError(e);
        } catch (IOException e) {
            logParserError(e);
        }
        // Reached only after one of the caught exceptions, because a successful parse returns from
        // inside the try.
        throw new LayoutParseException("XmlParser not able to parse the given InputStream.");
    }

    private Node parseNode(String name) throws XmlPullParserException, IOException {
        // Attributes must be read while the parser is still on the start tag. parseChildren moves
        // it forward.
        MutableAttributeList attributes = parseAttributes();
        List children = parseChildren();
        return new NodeImpl(name, attributes, children);
    }

    private MutableAttributeList parseAttributes() {
        int attributeCount = xmlPullParser.getAttributeCount();
        MutableAttributeList attributes = new MutableAttributeListImpl(attributeCount);
        for (int i = 0; i < attributeCount; i++) {
            MutableAttribute xmlAttribute = new MutableAttributeImpl(xmlPullParser.getAttributeName(i),
                xmlPullParser.getAttributeValue(i));
            attributes.put(xmlAttribute);
        }
        return attributes;
    }

    private List parseChildren() throws XmlPullParserException, IOException {
        List children = new ArrayList(3);

        // Example: for <a><b/>x<c/></a>, after a's start tag this sees b's start tag, and b's own
        // loop stops at b's end tag. The text x is skipped, then c's start tag is read. a's end
        // tag ends this loop. END_DOCUMENT also stops it.
        while (XmlPullParser.START_TAG == nextTag()) {
            Node parseNode = parseNode(xmlPullParser.getName());
            children.add(parseNode);
        }

        return children;
    }

    /**
     * Unlike XmlPullParser.nextTag, this skips any text, including non-whitespace text, and
     * returns the next start tag, end tag or end of document.
     */
    private int nextTag() throws XmlPullParserException, IOException {
        int eventType;
        while (true) {
            eventType = xmlPullParser.next();
            if (eventType == XmlPullParser.START_TAG
                || eventType == XmlPullParser.END_TAG
                || eventType == XmlPullParser.END_DOCUMENT) {

                break;
            }
        }

        return eventType;

    }

    private void logParserError(Exception e) {
        if (LayoutParserLibraryLogging.getLogger().isLoggable(Level.ERROR)) {
            LayoutParserLibraryLogging.getLogger().logp(
                Level.ERROR, getClass().getName(), "parse", "could not parse the given file", e);
        }
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lookup can be
     * used inside an expression.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Static cache filled on first use, shared by all instances.
     */
    static Class xmlPullParserFactoryClass = null;
}
