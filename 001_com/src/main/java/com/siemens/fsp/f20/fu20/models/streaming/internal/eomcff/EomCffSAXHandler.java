package com.siemens.fsp.f20.fu20.models.streaming.internal.eomcff;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.CommandDestination;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ProxyType;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.XPathReference;
import com.siemens.fsp.f20.fu20.models.configdata.CeidSupported;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.EFactoryWithFinisher;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.EPackageFactoryDecorator;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.EomCffReaderPolicy;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging.MessageParameter;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging.MessageReason;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging.ParserMessage;
import com.siemens.fsp.f20.fu20.models.streaming.internal.messaging.MessageContainerDecorator;
import com.siemens.fsp.f20.fu20.models.streaming.plugin.StreamingPlugin;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX based parser implementation for the export file format.
 */
public class EomCffSAXHandler extends DefaultHandler {

    // --- #defines
    /** Initial capacity of the list of split list entries. */
    private static final int ENTRIES_CAPACITY = 4;

    /** Capacity of StringBuilder for common use. */
    private static final int STRING_BUILDER_CAPACITY = 100;

    /** Logger for this class. */
    private static final Log logger = LogFactory.getLog(EomCffSAXHandler.class);

    // --- Constants

    /** XML Output parameter for metadata version. */
    public static final String OUT_PARAMETER_MD_VERSION = "metadataVersion";

    /** XML Output parameter for metadata version parsing problem. */
    public static final String OUT_PARAMETER_MD_VERSION_EXCEPTION = "metadataVersionException";

    /** Representation of a dangling reference. */
    private static class DanglingReference {
        
        /** Separator for visualization. */
        private static final String DOT = ".";

        /** The element holding the reference. */
        private final EObject _element;

        /** The feature containing the reference. */
        private final EStructuralFeature _feature;

        /** The id of the referenced object. */
        private final ReferenceDescriptor _referenceId;
        
        /** Line number in the source file. */
        private final int _lineNumber;
        
        /** Column number in the source file. */
        private final int _columnNumber;

        /**
         * Creates a new dangling reference.
         * @param element the containing object, not null
         * @param feature the containing feature, not null
         * @param lineNumber Line number in the parsed file if available, else &lt;= 0
         * @param columnNumber Column number in the parsed file if available, else &lt;= 0
         * @param id id of the referenced object, not null
         */
        public DanglingReference(final EObject element, final EStructuralFeature feature,
            final ReferenceDescriptor id, final int lineNumber, final int columnNumber) {
            super();
            _element = element;
            _feature = feature;
            _referenceId = id;
            _lineNumber = lineNumber;
            _columnNumber = columnNumber;
        }

        @Override
        public String toString() {
            final StringBuilder buf = new StringBuilder(STRING_BUILDER_CAPACITY);
            buf.append("Reference[");
            buf.append(_element.eClass().getName());
            buf.append(DOT);
            buf.append(_feature.getName());
            buf.append(" -> ");
            buf.append(_feature.getEType().getName());
            buf.append(" : '");
            // The holder's ID is printed only when its class has an ID attribute.
            final EAttribute idAttribute = _element.eClass().getEIDAttribute();
            buf.append(idAttribute != null ? _element.eGet(idAttribute) : null);
            buf.append("' -> '");
            buf.append(_referenceId);
            buf.append("']");
            // A position is printed only when the locator supplied one; 0 means it was not
            // available.
            if (_lineNumber > 0) {
                buf.append("(L");
                buf.append(_lineNumber);
                buf.append(":C");
                buf.append(_columnNumber);
                buf.append(")");
            }
            return buf.toString();
        }
    }

    //
    // EOM parser messages
    //

    /** Plugin */
    private static final ToolBasePlugin PLUGIN = StreamingPlugin.getDefault();
    
    /** Key for message <code>eom.xml.parse.error.eomFormat</code>. */
    private static final String EOM_FORMAT_KEY = PLUGIN.getFullKey("eom.xml.parse.error.eomFormat");

    /** Key for message <code>eom.xml.parse.error.internal</code>. */
    private static final String EOM_INTERNAL_KEY = PLUGIN.getFullKey("eom.xml.parse.error.internal");

    /** Key for message <code>eom.xml.parse.error.xmlFormat</code>. */
    private static final String EOM_XML_FORMAT_KEY = PLUGIN.getFullKey("eom.xml.parse.error.xmlFormat");

    /** Key for message <code>eom.xml.parse.error.refType</code>. */
    private static final String EOM_REFTYPE_KEY = PLUGIN.getFullKey("eom.xml.parse.error.refType");

    /** Key for message <code>eom.xml.parse.warning.brokenRef</code>. */
    private static final String EOM_WARNING_BROKENREF_KEY = PLUGIN.getFullKey("eom.xml.parse.warning.brokenRef");

    /** Key for message <code>eom.xml.parse.warning.general</code>. */
    private static final String EOM_WARNING_GENERAL_KEY = PLUGIN.getFullKey("eom.xml.parse.warning.general");

    /** Key for message <code>eom.xml.parse.error.general</code>. */
    private static final String EOM_ERROR_GENERAL_KEY = PLUGIN.getFullKey("eom.xml.parse.error.general");

    //
    // End EOM parser messages
    //

    /** Marker string for undefined attribute values. */
    private static final String UNDEFINED_STRING_VALUE = "";

    /** Character used to separate string list entries. */
    private static final char LIST_SEPARATOR_CHAR = ';';

    /**
     * Splits list.
     * 
     * @param list list to split
     * @return list entries, not null, maybe empty
     */
    private static List<String> splitList(final String list) {
        if (list == null) {
            return Collections.emptyList();
        }
        List<String> listEntries = new ArrayList<String>(ENTRIES_CAPACITY);
        int start = 0;
        int end = 0;
        while (end < list.length()) {
            final char ch = list.charAt(end);
            if (ch == LIST_SEPARATOR_CHAR) {
                final String listEntry = list.substring(start, end);
                if (!listEntry.isEmpty()) {
                    listEntries.add(listEntry);
                }
                start = end + 1;
            }
            end++;
        }
        // Trailing text after the last separator is kept; an empty tail is skipped because start
        // equals the length.
        if (start < list.length()) {
            listEntries.add(list.substring(start));
        }

        return listEntries;
    }

    /** Map for storing handled properties by parent object. */
    private final Map<EObject, Set<EStructuralFeature>> _processedProperties =
        new HashMap<EObject, Set<EStructuralFeature>>();

    /** Name of parsed tag on the stack. */
    private final Deque<String> _elementStack = new ArrayDeque<String>();

    /** Stack to hold objects being read. */
    private final Deque<EObject> _objectStack = new ArrayDeque<EObject>();

    /** Stack to hold current feature for ChildGroup. */
    private final Deque<EStructuralFeature> _childGroupStack = new ArrayDeque<EStructuralFeature>();

    /** Stack to hold current eClassifier for entry object reconstruction. */
    private final Deque<EClassifier> _entryTypeStack = new ArrayDeque<EClassifier>();

    /** Stack to hold current feature for entry object reconstruction. */
    private final Deque<EStructuralFeature> _entryFeatureStack = new ArrayDeque<EStructuralFeature>();

    /** Element map. */
    private final Map<Object, EObject> _elements = new LinkedHashMap<Object, EObject>();

    /** Dangling references for handling later. */
    private final List<DanglingReference> _danglingReferences = new LinkedList<DanglingReference>();

    /** The current ePackage. */
    private final EPackage _ePackage;
    
    /** ConfigData factory. */
    private final EFactoryWithFinisher _eFactory;
    

    /** Elements on top level of parsed document. */
    private final List<EObject> _topElements;
    
    /** The policy of the EOM reader. */
    private final EomCffReaderPolicy _streamingPolicy;
    
    /** The persistent note container. */
    private final MessageContainerDecorator _messageContainerDecorator;
    
    /** The code patcher. */
    private final EomCffPatcher _patcher;

    /** The output parameters. */
    private Map<String, Object> _outParameters;
    
    /** Current attributes if in parsing and not ignoring. */
    private Attributes _parsedAttributes = null;

    /** Current element name if in parsing and not ignoring. */
    private String _parsedQName = null;

    /** Flag set if currently ignoring. */
    private boolean _ignore = false;

    /** Stack level at begin of ignoring. */
    private int _ignoreLevel = 0;

    /** SAX parser locator. */
    private Locator _locator = null;
    
    /** Flag whether EqualID Errors should be ignored. */
    private boolean _ignoreEqualIDs = false;

    /**
     * Creates a new handler.
     *
     * @param topElements the collection for the elements on top level of parsed document, 
     * filled during execution, not null
     * @param ePackage ePackage for metamodel to use, not null
     * @param streamingPolicy the policy of the reader, not null
     * @param messageContainerDecorator the persistent note container, not null
     * @param outParameters map receiving the out parameter values, not null
     * @param ignoreEqualIDs 	if true, no error is logged when a second element with an ID
     * 							that is already used is found.
     */
    public EomCffSAXHandler(final List<EObject> topElements, final EPackage ePackage,
        final EomCffReaderPolicy streamingPolicy, final MessageContainerDecorator messageContainerDecorator,
        final Map<String, Object> outParameters, final boolean ignoreEqualIDs) {

        Assert.isNotNull(topElements, "topElements must not be null");
        Assert.isNotNull(ePackage, "ePackage must not be null");
        Assert.isNotNull(streamingPolicy, "streamingPolicy must not be null");
        Assert.isNotNull(messageContainerDecorator, "messageContainerDecorator must not be null");
        Assert.isNotNull(outParameters, "outParameters must not be null");

        _topElements = topElements;
        _ePackage = ePackage;
        // This wraps the package factory so element creation can initialise defaults and later
        // finish initialisation.
        _eFactory = new EPackageFactoryDecorator(ePackage.getEFactoryInstance());
        _streamingPolicy = streamingPolicy;
        _messageContainerDecorator = messageContainerDecorator;
        _outParameters = outParameters;
        _ignoreEqualIDs = ignoreEqualIDs;
        
        // The patcher and reference resolution share the policy's ID mapper, so patched IDs and
        // reference keys stay consistent.
        _patcher = new EomCffPatcher(_streamingPolicy.getElementIdMapper());

    }
  

    @Override
    public void setDocumentLocator(final Locator locator) {
        _locator = locator;
    }

    /**
     * Get current line number in parsed file.
     * 
     * @return current line number in parsed file, 0 if not available.
     */
    protected int getLineNumber() {
        return _locator != null ? _locator.getLineNumber() : 0;
    }

    /**
     * Get current column number in parsed file.
     * 
     * @return current column number in parsed file, 0 if not available.
     */
    protected int getColumnNumber() {
        return _locator != null ? _locator.getColumnNumber() : 0;
    }

    /**
     * Get file path or other file locator.
     * 
     * @return file path or other file locator, empty string if not available.
     */
    protected String getLocation() {
        return _locator != null ? _locator.getSystemId() : UNDEFINED_STRING_VALUE;
    }

    /**
     * Constructs a string describing currently parsed element including line number in parsed file.
     * 
     * @return string with line number and parsed element if available, empty string otherwise.
     */
    protected String getParsedLine() {
        final StringBuilder logBuf = new StringBuilder(STRING_BUILDER_CAPACITY);
        if (_parsedAttributes != null) {
            logBuf.append("<");
            logBuf.append(_parsedQName);
            logBuf.append(">");
            if (_parsedAttributes.getLength() > 0) {
                logBuf.append(" [");
                final int attrSize = _parsedAttributes.getLength();
                for (int i = 0; i < attrSize; i++) {
                    logBuf.append(_parsedAttributes.getQName(i));
                    logBuf.append("='");
                    logBuf.append(_parsedAttributes.getValue(i));
                    logBuf.append((i < attrSize - 1) ? "'," : "'");
                }
                logBuf.append("]");
            }
        } else if (_parsedQName != null) {
            logBuf.append("<");
            logBuf.append(_parsedQName);
            logBuf.append(">");
        }

        return logBuf.toString();

    }

    // Methods for parsing

    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes attributes)
        throws SAXException {
        // Only the attributes are updated here, while _parsedQName keeps the last closing tag.
        // getParsedLine therefore pairs these attributes with that older name.
        _parsedAttributes = attributes;
        if (logger.isTraceEnabled()) {
            if (_ignore) {
                logger.trace(".startElement: Ignoring ... " + getParsedLine());
            } else {
                logger.trace(".startElement: Parsing ... " + getParsedLine());
            }
        }

        // get parent element name before push
        final String previousElement = _elementStack.peek();
        _elementStack.push(qName);

        // While ignoring, no start handler runs, so none of the object, child group or entry
        // stacks are pushed. The matching end handlers are skipped in endElement for the same
        // reason, which keeps the stacks balanced.
        if (!_ignore) {
            if (qName.equals("Property")) {
                startProperty(attributes, previousElement);

            } else if (qName.equals("Element")) {
                startElement(attributes);

            } else if (qName.equals("ChildGroup")) {
                startChildGroup(attributes, previousElement);

            } else if (qName.equals("Entry")) {
                startEntry(attributes, previousElement);

            } else if (qName.equals("Reference")) {
                startReference(attributes, previousElement);

            } else if (qName.equals("ConfigData")) {
                startRoot(attributes);
                
            } else {
                if (logger.isErrorEnabled()) {
                    final StringBuilder logBuf = new StringBuilder(STRING_BUILDER_CAPACITY);
                    logBuf.append(".startElement: Unexpected tag <");
                    logBuf.append(qName);
                    logBuf.append(">! Ignoring this and all nested elements.");
                    logger.error(logBuf.toString());
                }
                startIgnorance(qName);
            }
        }

    }

    /**
     * Scan attributes for the root element.
     * 
     * @param attributes XML attributes of root element (<code>&lt;ConfigData></code>), not null
     */
    protected void startRoot(final Attributes attributes) {
        String cdVersion = attributes.getValue("cd-version");
        cdVersion = (cdVersion == null) ? UNDEFINED_STRING_VALUE : cdVersion;
        // A version mismatch is only logged and parsing continues; a missing cd-version compares
        // as empty.
        if (!"3.0.0".equals(cdVersion)) {
            if (logger.isErrorEnabled()) {
                logger.error(".startRoot: Unexpected version of config file format! (expected: "
                    + "3.0.0" + ", effective: " + cdVersion + ") Making best effort ...");
            }
        }

        String mdVersionString = attributes.getValue("md-version");
        mdVersionString = (mdVersionString == null) ? UNDEFINED_STRING_VALUE : mdVersionString;
        Version mdVersion = null;
        try {
            mdVersion = new Version(mdVersionString);
        } catch (IllegalArgumentException e) {
            // When the version is unparsable, the exception is stored and the version out
            // parameter is still set, to null.
            _outParameters.put(OUT_PARAMETER_MD_VERSION_EXCEPTION, e);
        }
        
      _outParameters.put(OUT_PARAMETER_MD_VERSION, mdVersion);
      
      if (logger.isDebugEnabled()) {
          final StringBuilder data = new StringBuilder(".startRoot:");
          String value = attributes.getValue("xmlns");
          value = (value == null) ? UNDEFINED_STRING_VALUE : value;
          data.append(" xmlns=" + value);
          data.append("; cd-version=" + cdVersion);
          data.append("; md-version=" + mdVersionString);
          value = attributes.getValue("md-version-legacyDeExport");
          value = (value == null) ? UNDEFINED_STRING_VALUE : value;
          data.append("; md-version-legacyDeExport=" + value);
          logger.debug(data.toString());

      }

    }

    /**
     * Creates new Element of the given type and pushes it onto the object stack. The
     * type name is taken from the attribute named &quot;type&quot;; if it is missing,
     * the type of the current ChildGroup is used.
     * <p>
     * Expects the following attributes:
     * <table border="1">
     * <tr>
     * <th>Attribute</th>
     * <th>Optionality</th>
     * <th>Description</th>
     * </tr>
     * <tr>
     * <td>type</td>
     * <td>optional</td>
     * <td>Type name of the to be created element</td>
     * </tr>
     * <tr>
     * <td>puid</td>
     * <td>optional</td>
     * <td>Parental UID of the element</td>
     * </tr>
     * </table>
     *
     * @param attributes
     *            attributes of the XML tag
     *
     * @exception SAXException
     *                thrown if there is an error parsing the tag
     */
    protected void startElement(final Attributes attributes) throws SAXException {
        final String type = attributes.getValue("type");
        EObject newElement = null;
        final String puidValue = attributes.getValue("puid");
        try {
            if ((type == null) || (type.trim().isEmpty())) {
                // missing type name => try to evaluate feature type by the parent instance and ChildGroup
                newElement = createObjectByParentChildGroup();
                if (puidValue != null) {
                    ((CeidSupported) newElement).setParentalUID(Integer.parseInt(puidValue));
                }
            } else {
                // find the EClass according to the given type name
                final EClass eClass = (EClass) _ePackage.getEClassifier(type);
                if (eClass == null) {
                    if (logger.isErrorEnabled()) {
                        logger.error(".startElement: Unknown element type <" + type + "> in ePackage <" + _ePackage.getName()
                                + ">!");
                    }
                } else {
                    // looks ok, so instantiate an element of the type given
                    newElement = _eFactory.create(eClass, /*initDefaults*/true);
                    if (puidValue != null) {
                        ((CeidSupported) newElement).setParentalUID(Integer.parseInt(puidValue));
                    }

                }
            }
        } catch (final Exception e) {
            // Only a bad puid number is passed to the policy mode, with the element that may
            // already have been created. Any other exception is rethrown, so the parse is aborted.
            if (e instanceof NumberFormatException) {
                _streamingPolicy.getMode().handleNumberFormatException(newElement, "puid", puidValue);
            } else {
                throw e;
            }
        }
        if (newElement == null) {
            // we ran into an unrecoverable problem => to be on the safe side we ignore all attributes and nested elements

            Map<MessageParameter, Object> parameters = createMessageParameterMap(
            		MessageParameter.TYPE_NAME, type);
            final String errMsg =
                "Could not create an instance of type <" + type + ">! Ignoring this element.";
            ParserMessage parserMessage = createParserMessage(EOM_INTERNAL_KEY, errMsg, null);
            _messageContainerDecorator.addMessage(
                    MessageReason.EOM_PARSE_ERROR_INTERNAL,
                    parameters,
                    parserMessage);
            // Ignoring starts on this Element, so no object is pushed here. Its endElement call is
            // skipped, and nothing is popped from the object stack.
            startIgnorance("Element");
        } else {

            if (logger.isTraceEnabled()) {
                logger.trace(".startElement: Instance of <" + type + "> created");
            }

            // add the new element to the Element stack
            _objectStack.push(newElement);
        }
        // prepare the handled properties for the new element
        _processedProperties.put(newElement, new HashSet<EStructuralFeature>());
    }

    /**
     * Creates an object of the type of the current ChildGroup feature of the parent element.
     *
     * @return new object, not <code>null</code>
     */
    protected EObject createObjectByParentChildGroup() {
        final EObject parentElement = _objectStack.peek();
        final String cgName = _childGroupStack.peek().getName();
        final EStructuralFeature childGroup = parentElement.eClass().getEStructuralFeature(cgName);
        final EClass eClass = (EClass) childGroup.getEType();
        // This uses the package's plain factory rather than the finisher decorator, so defaults
        // are not initialised here, unlike the typed branch above.
        return eClass.getEPackage().getEFactoryInstance().create(eClass); // initialize NOT recursively

    }

    /**
     * Checks if given feature has a parent element and conforms the expected "name" attribute.
     * 
     * @param previousElement the parent tag, not null
     * @param attributes XML attributes or feature being initialized, not null
     * @param featureTag tag representing the feature being initialized, e.g. "Property", not null
     * @param featureNameAttr name of attribute representing feature name, not null
     * @param reasonForMissingFeature for specific optional features ChildGroup, Property, Reference 
     * which are missing in metadata the reason why to be recorded, null for common checking
     * @return <code>true</code> if all checks passed
     */
    private boolean basicCheckForStartingNestedFeature(final String previousElement, final Attributes attributes, 
        final String featureTag, final String featureNameAttr, final MessageReason reasonForMissingFeature) {
        final EObject parentElement = _objectStack.peek();
        if (parentElement == null) {
            final Map<MessageParameter, Object> parameters = createMessageParameterMap(
            		MessageParameter.XML_PARENT_TAG, previousElement);           
            final ParserMessage parserMessage = createParserMessage(EOM_FORMAT_KEY,
                "Missing parent for nested feature!", null);
            
            _messageContainerDecorator.addMessage(MessageReason.MISSING_PARENT_FOR_FEATURE, parameters, parserMessage);
            return false;
        }
        final String featureName = attributes.getValue(featureNameAttr);
        if (featureName == null) {
            final Map<MessageParameter, Object> parameters = createMessageParameterMap(
            		MessageParameter.XML_TAG, featureTag, 
            		MessageParameter.XML_PARENT_TAG, previousElement,
            		MessageParameter.XML_ATTRIBUTE, featureNameAttr);            
			final String errMsg = "Missing attribute <" + featureNameAttr + "> for element <" + featureTag
                    + ">! Ignoring feature.";
            final ParserMessage parserMessage = createParserMessage(EOM_FORMAT_KEY, errMsg, null);            
            _messageContainerDecorator.addMessage(MessageReason.XML_MISSING_ATTRIBUTE, parameters, parserMessage);

            return false;
        }
        if (reasonForMissingFeature != null) {
            final EStructuralFeature feature = parentElement.eClass().getEStructuralFeature(featureName);
            if (feature == null) {
                final Map<MessageParameter, Object> parameters = createMessageParameterMap(
                		MessageParameter.PARENT_ELEMENT, parentElement,
                		MessageParameter.XML_ATTRIBUTE, "name",
                		MessageParameter.FEATURE_NAME, featureName);                
                final String errMsg = "Ignoring unknown" + featureTag + " <" + parentElement.eClass().getName()
                    + "." + featureName + ">!, element: " + ConfigDataUtils.toString(parentElement);
                final ParserMessage parserMessage = createParserMessage(EOM_FORMAT_KEY, errMsg, null);
                
                _messageContainerDecorator.addMessage(reasonForMissingFeature, parameters, parserMessage);
                return false;
            }
        }
        
        return true;
    }

    /**
     * Parses a property attribute.<br>
     * Optional and multi-valued properties are supported.
     * 
     * @param attributes XML attributes of &lt;Property>, not null
     * @param previousElement the parent tag, not null
     */
    protected void startProperty(final Attributes attributes, final String previousElement) {
        if (!basicCheckForStartingNestedFeature(previousElement, attributes, "Property", "name", 
                MessageReason.UNKNOWN_PROPERTY)) {
            startIgnorance("Property");
            return;
        }

        final String propertyName = attributes.getValue("name");
        final String propertyValue = attributes.getValue("value");

        final EObject parentElement = _objectStack.peek();

        // look for the feature (attribute)
        final EStructuralFeature feature = parentElement.eClass().getEStructuralFeature(propertyName);

        // basicCheck has already ensured the feature exists. The cast assumes a Property always
        // names an attribute, and a reference name here would throw outside the try.
        final EDataType eDataType = ((EAttribute) feature).getEAttributeType();

        // make properties entries readable
        _entryFeatureStack.push(feature);
        _entryTypeStack.push(eDataType);
        try {

            // instantiate object of the correct attribute type from the string
            final EFactory eFactory = eDataType.getEPackage().getEFactoryInstance();
            // A multi-valued property is cleared first, so a value in the file replaces defaults
            // instead of adding to them. With no value attribute the list stays empty and the
            // feature is not recorded as processed.
            if (feature.isMany()) {
                ((EList<?>) parentElement.eGet(feature)).clear();
                if (propertyValue != null) {
                    // splitList drops empty entries. For example, "a;;b;" yields [a, b], and null
                    // yields an empty list.
                    final List<String> propValueParts = splitList(propertyValue);
                    boolean valueInserted = false;
                    // Each part that cannot be converted is reported on its own, while the valid
                    // parts are still kept; the feature counts as processed if at least one value
                    // was added.
                    for (final String value : propValueParts) {
                        final Object objvalue = eFactory.createFromString(eDataType, value);
                        if (objvalue != null) {
                            @SuppressWarnings("unchecked")
                            final EList<? super Object> list = ((EList<? super Object>) parentElement.eGet(feature));
                            list.add(objvalue);
                            valueInserted = true;
                        } else {
                            // unexpected format of property
                            final Map<MessageParameter, Object> parameters = createMessageParameterMap(
                            		MessageParameter.PARENT_ELEMENT, parentElement,
                            		MessageParameter.FEATURE, feature,
                            		MessageParameter.FEATURE_TYPE, eDataType,
                            		MessageParameter.VALUE, propertyValue);
                            final String errMsg =
                                "Could not instantiate multi-valued attribute object of type <"
                                    + eDataType.getName() + "> from value '" + propertyValue + "'! element: "
                                    + ConfigDataUtils.toString(parentElement);
                            final ParserMessage parserMessage =
                                createParserMessage(EOM_INTERNAL_KEY, errMsg, null);
                            _messageContainerDecorator.addMessage(
                                    MessageReason.WRONG_PROPERTY_MULTI_VALUE_FORMAT,
                                    parameters,
                                    parserMessage);
                        }
                    }
                    if (valueInserted) {
                        // record the feature as processed for finishInitialization
                        _processedProperties.get(parentElement).add(feature);

                    }
                }
            } else {
                Object objvalue = eFactory.createFromString(eDataType, propertyValue);

                if (objvalue != null) {
                    // patch in case of legacy mode
                    objvalue = _patcher.patchHostIDforLegacy(eDataType, objvalue);
                    _patcher.patchInteractiveSerialNumber(parentElement, propertyName, objvalue, _processedProperties);

                    parentElement.eSet(feature, objvalue);
                    _processedProperties.get(parentElement).add(feature);
                } else {
                    final Map<MessageParameter, Object> parameters = createMessageParameterMap(
                    		MessageParameter.PARENT_ELEMENT, parentElement,
                    		MessageParameter.FEATURE, feature,
                    		MessageParameter.FEATURE_TYPE, eDataType,
                    		MessageParameter.VALUE, propertyValue);                    
                    final String errMsg =
                        "Could not instantiate attribute object of type <" + eDataType.getName() + "> from value '" + propertyValue + "'"
                            + "! element: " + ConfigDataUtils.toString(parentElement);
                    final ParserMessage parserMessage = createParserMessage(EOM_INTERNAL_KEY, errMsg, null);
                    _messageContainerDecorator.addMessage(
                            MessageReason.WRONG_PROPERTY_VALUE_FORMAT, 
                            parameters, 
                            parserMessage);
                }
            }
        } catch (final RuntimeException e) {
            // just report about it
            final Map<MessageParameter, Object> parameters = createMessageParameterMap(
            		MessageParameter.PARENT_ELEMENT, parentElement,
            		MessageParameter.FEATURE_NAME, propertyName,
            		MessageParameter.FEATURE, feature,
            		MessageParameter.FEATURE_TYPE, eDataType,
            		MessageParameter.VALUE, propertyValue);            
            final String errMsg =
                "Exception during initialization of attribute object of type <" + eDataType.getName() + "> from value '"
                    + propertyValue + "'" + "! element: " + ConfigDataUtils.toString(parentElement);
            final ParserMessage parserMessage = createParserMessage(EOM_INTERNAL_KEY, errMsg, null);            
            _messageContainerDecorator.addMessage(
                    MessageReason.EOM_PARSE_ERROR_INTERNAL, 
                    parameters, 
                    parserMessage);
        }

    }

    /**
     * Parses an <code>&lt;Entry></code> event.
     * 
     * @param attributes XML attributes of an <code>&lt;Entry></code>, not null
     * @param previousElement the parent tag, not null
     */
    protected void startEntry(final Attributes attributes, final String previousElement) {
        // No reason is passed, so an Entry is only checked for a parent object and a value
        // attribute, not for a feature name.
        if (!basicCheckForStartingNestedFeature(previousElement, attributes, "Entry", "value", null)) {
            startIgnorance("Entry");
            return;
        }

        // get the current node and feature from the stacks
        final String entryValue = attributes.getValue("value");
        final EObject parentElement = _objectStack.peek();

        // get eclassifier from stack to initialize entry object
        final EClassifier eClassifier = _entryTypeStack.peek();
        final EStructuralFeature feature = _entryFeatureStack.peek();
        try {

            // An Entry uses the feature and type that its enclosing Property or Reference pushed.
            // Under any other parent, those stack tops belong to an outer tag or are missing.
            if ("Property".equals(previousElement)) {
                // process entries for property values
                processPropertyEntry(entryValue, eClassifier, feature, parentElement);

            } else if ("Reference".equals(previousElement)) {
                // process references
                processReferenceEntry(entryValue, feature, parentElement);

            } else {
                // unknown container for Entry tag => ignore
                final Map<MessageParameter, Object> parameters = createMessageParameterMap(
                		MessageParameter.XML_PARENT_TAG, previousElement,
                		MessageParameter.PARENT_ELEMENT, parentElement,
                		MessageParameter.FEATURE, feature,
                		MessageParameter.FEATURE_TYPE, eClassifier,
                		MessageParameter.VALUE, entryValue);                
                final String errMsg = "Unexpected or no container element for <" + "Entry" + ">! Ignoring.";
                final ParserMessage parserMessage = createParserMessage(EOM_FORMAT_KEY, errMsg, null);
                
                _messageContainerDecorator.addMessage(MessageReason.XML_WRONG_CONTAINER, parameters, parserMessage);
            }
        } catch (final RuntimeException e) {
            final Map<MessageParameter, Object> parameters = createMessageParameterMap(
            		MessageParameter.EXCEPTION, e,
            		MessageParameter.PARENT_ELEMENT, parentElement,
            		MessageParameter.FEATURE, feature,
            		MessageParameter.FEATURE_TYPE, eClassifier,
            		MessageParameter.VALUE, entryValue);                        
            final String errMsg =
                "Could not instantiate entry object of type <" + eClassifier.getName() + "> from value '" + entryValue + "'!: "
                    + e;
            final ParserMessage parserMessage = createParserMessage(EOM_FORMAT_KEY, errMsg, null);
            _messageContainerDecorator.addMessage(
                    MessageReason.WRONG_ENTRY_VALUE_FORMAT, 
                    parameters, 
                    parserMessage);
        }

    }

    /**
     * Initializes a new attribute entry of an Property tag.
     * @param entryValue value of new entry
     * @param eClassifier data type of the entry, not null
     * @param feature not null
     * @param parentElement not null
     */
    private void processPropertyEntry(final String entryValue,
                                      final EClassifier eClassifier, 
                                      final EStructuralFeature feature,
                                      final EObject parentElement) {

        final EFactory factory = eClassifier.getEPackage().getEFactoryInstance();

        // Entry values are added to the list without clearing it, unlike the value attribute of a
        // Property. The Entry feature is not recorded in the processed-property set.
        final Object newEntryObject = factory.createFromString((EDataType) eClassifier, entryValue);
        if (newEntryObject != null) {
            if (feature.isMany()) {
                @SuppressWarnings("unchecked")
                final EList<Object> listFeature = (EList<Object>) parentElement.eGet(feature);
                listFeature.add(newEntryObject);
            } else {
                parentElement.eSet(feature, newEntryObject);
                
            }
        } else {
            Map<MessageParameter, Object> parameters = createMessageParameterMap(
            		MessageParameter.PARENT_ELEMENT, parentElement,
            		MessageParameter.FEATURE, feature,
            		MessageParameter.FEATURE_TYPE, eClassifier,
            		MessageParameter.VALUE, entryValue);                        
            
            final String errMsg =
                "Could not instantiate entry object of type <" + eClassifier.getName() + ">, element: "
                    + ConfigDataUtils.toString(parentElement);
            final ParserMessage parserMessage = createParserMessage(EOM_FORMAT_KEY, errMsg, null);
            _messageContainerDecorator.addMessage(
                    MessageReason.WRONG_PROPERTY_VALUE_FORMAT, 
                    parameters, 
                    parserMessage);
        }
    }

    /**
     * Handles an <code>&lt;Entry></code> event nested in a <code>&lt;Reference></code> tag by
     * dereferencing.
     * 
     * @param entryValue value of <code>&lt;Entry></code>, not null
     * @param feature feature being initialized by reference, not null
     * @param parentElement element to which the reference belongs to, not null
     */
    private void processReferenceEntry(
        final String entryValue,
        final EStructuralFeature feature,
        final EObject parentElement) {
        ReferenceDescriptor referenceId = null;

        if (isCommandDestination(parentElement, (EReference) feature)) {
            try {
                final CommandDestination cmdDest = new CommandDestination(entryValue);
                referenceId = cmdDest.getReferenceDescriptor();
                // Element IDs from command destinations pass through the same ID mapper as plain
                // references, so both kinds resolve against the mapped IDs.
                referenceId = patchReferenceId(referenceId);
            } catch (IllegalArgumentException iaex) {
                final Map<MessageParameter, Object> parameters = createMessageParameterMap(
                		MessageParameter.PARENT_ELEMENT, parentElement,
                		MessageParameter.FEATURE, feature,
                		MessageParameter.VALUE, entryValue);
                final String errMsg = "Reference <" + feature.getName()
                    + "> is a command destination. Unexpected format of reference value '"
                    + entryValue + "'!";
                final ParserMessage parserMessage = createParserMessage(EOM_FORMAT_KEY, errMsg, iaex);
                
                _messageContainerDecorator.addMessage(
                        MessageReason.WRONG_REFERENCE_VALUE_FORMAT, 
                        parameters,
                        parserMessage);
            }
        } else {
            referenceId = createIdObjectByFeature(feature, entryValue);
        }

        // References are only queued here and are attached in handleDanglingReferences, together
        // with the current source position.
        if (referenceId != null) {
            // remember dangling references
            _danglingReferences.add(
                new DanglingReference(
                    parentElement, 
                    feature, 
                    referenceId, 
                    getLineNumber(),
                    getColumnNumber()));

        } else {
            // error handling if creation of reference fails
            final Map<MessageParameter, Object> parameters = createMessageParameterMap(
            		MessageParameter.PARENT_ELEMENT, parentElement,
            		MessageParameter.FEATURE, feature,
            		MessageParameter.VALUE, entryValue);                        
            final String errMsg =
                "Could not handle value '" + entryValue + "' for reference <" + feature.getName() + "> of element <"
                    + parentElement.eClass().getName() + ">!";
            final ParserMessage parserMessage = createParserMessage(EOM_FORMAT_KEY, errMsg, null);
            _messageContainerDecorator.addMessage(
                    MessageReason.EOM_PARSE_ERROR_INTERNAL, 
                    parameters, 
                    parserMessage);
        }
    }

    /**
     * Parses a &lt;Reference> tag.<br>
     * 
     * @param attributes XML attributes of &lt;Reference>, not null
     * @param previousElement the parent tag, not null
     */
    protected void startReference(final Attributes attributes, final String previousElement) {
        if (!basicCheckForStartingNestedFeature(previousElement, attributes, "Reference", "name", 
                MessageReason.UNKNOWN_REFERENCE)) {
            startIgnorance("Reference");
            return;
        }

        final String referenceName = attributes.getValue("name");
        final String referenceValue = attributes.getValue("value");
        final EObject parentElement = _objectStack.peek();

        // look for the feature (attribute)
        final EStructuralFeature feature = parentElement.eClass().getEStructuralFeature(referenceName);
        // These are pushed even when a value attribute is present, so endReference can always pop
        // them. Entry tags nested inside use them.
        _entryFeatureStack.push(feature);
        _entryTypeStack.push(feature.getEType());

        if (referenceValue != null) {
            // create real reference
            ReferenceDescriptor referenceId = null;

            // The cast to EReference assumes the named feature is a reference;
            // isCommandDestination returns false for non-ConfigElement parents.
            if (isCommandDestination(parentElement, (EReference) feature)) {
                try {
                    final CommandDestination commandDestination = new CommandDestination(referenceValue);
                    referenceId = commandDestination.getReferenceDescriptor();
                    referenceId = patchReferenceId(referenceId);

                } catch (IllegalArgumentException iaex) {
                    final Map<MessageParameter, Object> parameters = createMessageParameterMap(
                    		MessageParameter.PARENT_ELEMENT, parentElement,
                    		MessageParameter.FEATURE, feature,
                    		MessageParameter.VALUE, referenceValue);                                            
                    final String errMsg = "Reference <" + referenceName
                        + "> is a command destination. Unexpected format of reference value '" + referenceValue + "'!";
                    final ParserMessage parserMessage = createParserMessage(EOM_FORMAT_KEY, errMsg, iaex);
                    
                    _messageContainerDecorator.addMessage(
                            MessageReason.WRONG_REFERENCE_VALUE_FORMAT, 
                            parameters,
                            parserMessage);
                }
            } else {
                referenceId = createIdObjectByFeature(feature, referenceValue);
            }

            if (referenceId != null) {
                // remember dangling references
                _danglingReferences.add(
                    new DanglingReference(
                        parentElement, 
                        feature, 
                        referenceId,
                        getLineNumber(),
                        getColumnNumber()));                
            } else {
                // error handling if creation of reference fails
                final Map<MessageParameter, Object> parameters = createMessageParameterMap(
                    		MessageParameter.PARENT_ELEMENT, parentElement,
                    		MessageParameter.FEATURE, feature,
                    		MessageParameter.VALUE, referenceValue);                                            
                final String errMsg =
                    "Could not handle value '" + referenceValue + "' for reference <" + referenceName + "> of element type <"
                        + parentElement.eClass().getName() + ">!" + ", element: " + parentElement;
                final ParserMessage parserMessage = createParserMessage(EOM_INTERNAL_KEY, errMsg, null);              
                _messageContainerDecorator.addMessage(
                        MessageReason.EOM_PARSE_ERROR_INTERNAL, 
                        parameters, 
                        parserMessage);
            }
        }
    }

    /**
     * Parses a &lt;ChildGroup> tag.
     * 
     * @param attributes XML attributes of &lt;ChildGroup>, not null
     * @param previousElement the parent tag, not null
     */
    protected void startChildGroup(final Attributes attributes, final String previousElement) {
        if (!basicCheckForStartingNestedFeature(previousElement, attributes, "ChildGroup", "name", 
                MessageReason.UNKNOWN_CHILD_GROUP)) {
            startIgnorance("ChildGroup");
            return;
        }

        final String childGroupName = attributes.getValue("name");

        // retrieve current parent element from stack
        final EObject parentElement = _objectStack.peek();

        // find object section
        final EStructuralFeature childGroup = parentElement.eClass().getEStructuralFeature(childGroupName);

        if (logger.isTraceEnabled()) {
            logger.trace(".startChildGroup: Starting ChildGroup <" + childGroupName + ">");
        }

        // set current section
        _childGroupStack.push(childGroup);
    }

    @Override
    public void endElement(final String uri, final String localName, final String qName)
        throws SAXException {
        // Clearing the attributes makes getParsedLine print only the closing tag name from now on.
        _parsedAttributes = null;
        _parsedQName = qName;
        if (logger.isTraceEnabled()) {
            final StringBuilder logBuf = new StringBuilder(STRING_BUILDER_CAPACITY / 2);
            if (_ignore) {
                logBuf.append(".endElement: Ignoring ... ");
            } else {
                logBuf.append(".endElement: Parsing ... ");
            }
            logBuf.append(getParsedLine());
            logger.trace(logBuf.toString());
        }

        // The stack is popped even while ignoring, so its size keeps tracking nesting depth; the
        // ignore-level check below relies on that.
        final String startTag = _elementStack.pollFirst();
        if (!qName.equals(startTag)) {
            final Map<MessageParameter, Object> parameters = createMessageParameterMap(
            		MessageParameter.XML_START_TAG, startTag,
            		MessageParameter.XML_TAG, qName);                        
            final String errMsg =
                "Closing tag </" + qName + "> does not match starting tag <" + startTag + ">!";
            final ParserMessage parserMessage = createParserMessage(EOM_XML_FORMAT_KEY, errMsg, null);
            _messageContainerDecorator.addMessage(MessageReason.XML_TAG_MISMATCH, parameters, parserMessage);

            _streamingPolicy.getMode().handleXmlTagMismatch(startTag, qName);
        }

        if (_ignore) {
            // Ignoring stops only when the tag that started it closes. startIgnorance records the
            // size after that tag was pushed, so popping it leaves the size one lower; for
            // example, ignoring at depth 3 ends when the size drops back to 2.
            if (_elementStack.size() == _ignoreLevel - 1) {
                stopIgnorance();
                if (logger.isTraceEnabled()) {
                    logger.trace(".endElement: Back in parsing");
                }
            }
        } else {
            // we are able to parse

            if (qName.equals("Property")) {
                endProperty();
            } else if (qName.equals("Element")) {
                endElement();
            } else if (qName.equals("ChildGroup")) {
                endChildGroup();
            } else if (qName.equals("Entry")) {
                endEntry();
            } else if (qName.equals("Reference")) {
                endReference();
            } else if (qName.equals("ConfigData")) {
                endRoot();
            } 
        }

    }
    
    /**
     * Perform data clean up.
     */
    protected void endRoot() {
        // Processed-property sets are only needed for finishInitialization, which has already run
        // for every element, so they are dropped before references are resolved.
        _parsedQName = null;
        _processedProperties.clear();

        // the dangling references are collected time-saving
        // now it is time to handle them
        handleDanglingReferences();

    }

    /**
     * Auto completition of missing elements.
     *
     * @param element Element to complete.
     */
    protected void completeElement(final EObject element) {
        final List<EReference> containments = element.eClass().getEAllContainments();
        for (final EReference ref : containments) {
            // Only required single containments that are still unset get filled; lists and
            // optional features are left empty.
            if ((element.eGet(ref) == null) && (ref.getUpperBound() == 1) && (ref.getLowerBound() == 1)) {
                final EClass eClass = (EClass) ref.getEType();
                if (!eClass.isAbstract()) {
                    // plausibility check
                    if (eClass.getEIDAttribute() == null) {
                        final EObject child = eClass.getEPackage().getEFactoryInstance().create(eClass);
                        element.eSet(ref, child);
                    }
                }

            }
        }
    }

    /**
     * Ends an <code>&lt;Element></code>.
     *
     * @throws SAXException Passes on any SAX problems.
     */
    protected void endElement() throws SAXException {
        // The element is popped before the parent check below, so peek then returns the parent
        // object, and the element stack top is the enclosing tag.
        final EObject newElement = _objectStack.pollFirst();

        if (_streamingPolicy.isAutoComplete()) {
            // Auto-completion runs before the ID lookup, and completeElement only creates children
            // that have no ID attribute, so it adds no map entries.
            completeElement(newElement);
        }

        // elements with an id are stored in the map
        final EAttribute eIDAttribute = newElement.eClass().getEIDAttribute();
        if (eIDAttribute != null) {
            final Object id = newElement.eGet(eIDAttribute);
            if (id != null) {
                final EObject oldElement = _elements.get(id);
                if (oldElement != null) {
                    if (logger.isErrorEnabled() && !_ignoreEqualIDs) {
                        // log error
                        logger.error(".endElement: ID <" + id + "> of current element <"
                            + ConfigDataUtils.toString(newElement) + "> is already used by previously processed element <"
                            + ConfigDataUtils.toString(oldElement) + ">. ID is not unique!");
                    }
                    // issue error message
                    final Map<MessageParameter, Object> parameters = createMessageParameterMap(
                    		MessageParameter.OTHER_ELEMENT, oldElement,
                    		MessageParameter.PARENT_ELEMENT, newElement,
                    		MessageParameter.FEATURE_NAME, eIDAttribute.getName(),
                    		MessageParameter.VALUE, id);                        
                    final String errMsg =
                        "ID <" + id + "> of current element <" + ConfigDataUtils.toString(newElement)
                            + "> is already used by previously processed element <"
                            + ConfigDataUtils.toString(oldElement) + ">. ID is not unique!";
                    final ParserMessage parserMessage = createParserMessage(EOM_INTERNAL_KEY, errMsg, null);
                    _messageContainerDecorator.addMessage(
                            MessageReason.AMBIGUOUS_ELEMENT_ID,
                            parameters,
                            parserMessage);

                    _streamingPolicy.getMode().handleAmbiguousElementId(newElement, oldElement, id);

                }
                // put the element into the map
                _elements.put(id, newElement);
            } else {
                final Map<MessageParameter, Object> parameters = createMessageParameterMap(
                		MessageParameter.PARENT_ELEMENT, newElement,
                		MessageParameter.FEATURE, eIDAttribute);                                
                final ParserMessage parserMessage = createParserMessage(EOM_INTERNAL_KEY,
                    "Missing ID for Element! Element cannot be referenced.", null);
                
                _messageContainerDecorator.addMessage(
                        MessageReason.MISSING_ELEMENT_ID, 
                        parameters, 
                        parserMessage);
            }
        } else if (logger.isTraceEnabled()) {
            logger.trace(".endElement: Element without id attribute <" + newElement.eClass().getName() + ">");
        }
        
        // finally call element finishing
        _eFactory.finishInitialization(newElement, _processedProperties.get(newElement));

        // depending on the parent tag the new element is added to a childgroup
        // or to the top elements
        if ("ChildGroup".equals(_elementStack.peek())) {
            final EStructuralFeature childGroup = _childGroupStack.peek();
            final EClass expectedChildType = (EClass) childGroup.getEType();
            final EObject parentElement = _objectStack.peek();
            // check, if the current element is of the expected child type
            if (expectedChildType.isInstance(newElement)) {

                if (childGroup.isMany()) {
                    @SuppressWarnings("unchecked")
                    final
                    EList<EObject> list = (EList<EObject>) parentElement.eGet(childGroup);
                    list.add(newElement);

                } else {
                    parentElement.eSet(childGroup, newElement);
                }

                if (logger.isTraceEnabled()) {
                    logger.trace(".endElement: Added element <" + newElement.eClass().getName() + "> to ChildGroup <"
                        + parentElement.eClass().getName() + "." + childGroup.getName() + ">");
                }
            } else {
                // issue error message
                final Map<MessageParameter, Object> parameters = createMessageParameterMap(
                		MessageParameter.PARENT_ELEMENT, parentElement,
                		MessageParameter.FEATURE, childGroup,
                		MessageParameter.FEATURE_TYPE, expectedChildType,
                		MessageParameter.VALUE, newElement);                        
                final String errMsg =
                    "ChildGroup <" + parentElement.eClass().getName() + "." + childGroup.getName()
                        + "> contains an element of an unexpected class! (contained class: "
                        + newElement.eClass().getName() + ", expected class: " + expectedChildType.getName() + ")!"
                        + " Element is ignored. Parent element: " + ConfigDataUtils.toString(parentElement);
                final ParserMessage parserMessage = createParserMessage(EOM_FORMAT_KEY, errMsg, null);
                _messageContainerDecorator.addMessage(
                        MessageReason.WRONG_CHILDGROUP_TYPE, 
                        parameters,
                        parserMessage);
            }
        } else if ("ConfigData".equals(_elementStack.peek())){
            // element child of the ConfigData root element
            _topElements.add(newElement);
        } else {
            // unexpected element type
            Map<MessageParameter, Object> parameters = createMessageParameterMap(
            		MessageParameter.XML_TAG, "Element",
            		MessageParameter.VALUE, newElement);                        
            final String errMsg = "Unexpected or no container for <" + "Element" + ">! Ignoring.";
            ParserMessage parserMessage = createParserMessage(EOM_FORMAT_KEY, errMsg, null);
            
            _messageContainerDecorator.addMessage(
                    MessageReason.EOM_PARSE_ERROR_INTERNAL, 
                    parameters, 
                    parserMessage);
        }
    }

    /**
     * Pops current feature and type from stacks.
     */
    protected void endProperty() {
        _entryFeatureStack.pollFirst();
        _entryTypeStack.pollFirst();
    }

    /**
     * Nop for ending entry tag.
     */
    protected void endEntry() {
    // nop, because entries are processed in startEntry()
    }

    /**
     * Removes top object on reference feature stack.
     */
    protected void endReference() {
        _entryFeatureStack.pollFirst();
        _entryTypeStack.pollFirst();
    }

    /**
     * Removes top object on child group feature stack.
     */
    protected void endChildGroup() {
        // A null here means nothing was pushed for this group; the only effect of that is the
        // trace message.
        final EStructuralFeature childGroup = _childGroupStack.pollFirst();
        if (logger.isTraceEnabled()) {
            if (childGroup != null) {
                final EObject parentElement = _objectStack.peek();
                logger.trace(".endChildGroup: Finished ChildGroup <" + parentElement.eClass().getName() + "."
                    + childGroup.getName() + ">");
            } else {
                logger.trace(".endChildGroup: Finished ignored ChildGroup");
            }
        }
    }

    /**
     * Dumps the EPackage and all EClassifiers at the START to the trace stream (if trace is enabled)..
     */
    @Override
    public void startDocument() throws SAXException {
        // The dump is built only when tracing is on, because it walks every classifier.
        if ((_ePackage != null) && (logger.isTraceEnabled())) {
            // DUMP EPackage and all EClassifiers to the trace stream
            dumpAvailableEClassifiers(_ePackage);
        }
        super.startDocument();
        if (_locator != null && logger.isTraceEnabled()) {
            logger.trace(".startDocument: systemId = " + _locator.getSystemId());
            logger.trace(".startDocument: publicId = " + _locator.getPublicId());
        }
    }

    /**
     * Creates a reference descriptor from the given id value: an XPath reference
     * for XPath URIs, otherwise a (mapped) element id.
     *
     * @param feature the referencing feature
     * @param idValue
     *            the id value to create an id object for
     *
     * @return the reference descriptor for the id value
     */
    protected ReferenceDescriptor createIdObjectByFeature(
        final EStructuralFeature feature, 
        final String idValue) {

        ReferenceDescriptor referenceId = null;

        Object referenceObject = null;

        final URI proxyURI = URI.createURI(idValue);

        // Only the xpath scheme produces an XPath reference; any other value, including one
        // without a scheme, is treated as an element ID and mapped.
        if (ProxyType.XPATH.getProtocolId().equals(proxyURI.scheme())) {
            referenceObject = new XPathReference(proxyURI);
        } else {
            // default is Element Id
            referenceId = new ElementId(proxyURI);
            referenceObject = patchReferenceId(referenceId);
        }

        return (ReferenceDescriptor) referenceObject;
    }

    /**
     * Maps element ids with the element id mapper of the policy; other descriptors are returned unchanged.
     *
     * @param referenceId the reference descriptor
     * @return the mapped reference descriptor
     */
    private ReferenceDescriptor patchReferenceId(final ReferenceDescriptor referenceId) {

        ReferenceDescriptor result = referenceId;
        if (referenceId instanceof ElementId) {
            result = _streamingPolicy.getElementIdMapper().getMappedElementId((ElementId) referenceId);
        }
        return result;
    }

    /**
     * Checks if reference represents a command destination.
     *
     * @param element container of reference to be checked
     * @param ref feature to be checked
     * @return <code>true</code> iff. element is a command destination
     */
    protected boolean isCommandDestination(final EObject element, final EReference ref) {
        if (ref != null && element instanceof ConfigElement) {
            final ConfigElement configElement = (ConfigElement) element;
            // This assumes the element type's metadata defines a reference with this name; the
            // result is dereferenced without a null check.
            final Reference commandReference = configElement.getElementType().getReference(ref.getName());
            return commandReference.commandDestination();

        }
        return false;
    }

    /**
     * Creates a proxy (EMF Resolver) object of the given class with the given ID.
     * 
     * 
     * @pre proxyClass != null
     * @pre proxyId != null
     * @post $result != null
     * 
     * @param proxyClass EClass of the ConfigElement for the proxy object to create
     * @param proxyId the reference descriptor
     * @return an EMF proxy object of the given class, not <code>null</code>
     */
    protected EObject createProxy(final EClass proxyClass, final ReferenceDescriptor proxyId) {

        // Proxies are created with defaults initialised, like typed elements; only the proxy URI
        // marks them as unresolved.
        final EObject proxyObject = _eFactory.create(proxyClass, true); // initialize defaults
        Assert.isNotNull(proxyObject);

        // set the URI
        final URI proxyURI = proxyId.toURI();
        ((InternalEObject) proxyObject).eSetProxyURI(proxyURI);

        if (logger.isTraceEnabled()) {
            logger.trace(".createProxy: Proxy object of class <" + proxyClass.getName() + "> with ID <"
                + proxyId.toString() + "> created.");
        }

        return proxyObject;
    }

    /**
     * Resolves the collected dangling references against the parsed elements and
     * creates proxies for unresolved references.
     *
     */
    protected void handleDanglingReferences() {

        if (logger.isTraceEnabled()) {
            logger.trace(".handleDanglingReferences: Number of dangling reference(s): " + _danglingReferences.size());
        }

        // iterate over the list of references
        final Iterator<DanglingReference> danglingReferencesIterator = _danglingReferences.iterator();
        while (danglingReferencesIterator.hasNext()) {
            final DanglingReference danglingReference = danglingReferencesIterator.next();

            if (logger.isTraceEnabled()) {
                logger.trace(".handleDanglingReferences: Handling <" + danglingReference + ">");
            }

            final ReferenceDescriptor referenceId = danglingReference._referenceId;
            // get the referenced object
            EObject referencedObject = null;

            // remember the expected feature's type for plausibility checking
            final EClass referenceType = (EClass) danglingReference._feature.getEType();

            // The lookup key is the ReferenceDescriptor, while endElement stores elements under
            // their ID attribute value. A match depends on those values being equal, including
            // their equals and hashCode.
            if (_elements.containsKey(referenceId)) { // EXISTING

                referencedObject = _elements.get(referenceId);
                if (referenceType.isInstance(referencedObject)) { // TYPE OK
                    if (referencedObject.eIsProxy() && logger.isDebugEnabled()) {
                        logger.debug(".handleDanglingReferences: Reference <" + danglingReference + "> points to a proxy!");
                    }
                } else { // WRONG TYPE
                    // issue error message
                    final Map<MessageParameter, Object> parameters = createMessageParameterMap(
                    		MessageParameter.PARENT_ELEMENT, danglingReference._element,
                    		MessageParameter.FEATURE, danglingReference._feature,
                    		MessageParameter.FEATURE_TYPE, referenceType,
                    		MessageParameter.VALUE, referencedObject);                                    
                    final String errMsg = "Reference <" + danglingReference
                        + "> points to an element of an unexpected class! (referenced class: "
                        + referencedObject.eClass().getName() + ", expected class: " + referenceType.getName()
                        + ")! Reference is ignored.";
                    final ParserMessage parserMessage = createParserMessage(EOM_REFTYPE_KEY, errMsg, null);
                    _messageContainerDecorator.addMessage(
                            MessageReason.WRONG_REFERENCE_TYPE,
                            parameters,
                            parserMessage);
                    // A reference of the wrong type is reported and left unset; no proxy is
                    // created for it.
                    continue; // skip to next dangling reference
                }

            } else { // BROKEN REFERENCE

                // issue error message
                final Map<MessageParameter, Object> parameters = createMessageParameterMap(
                		MessageParameter.PARENT_ELEMENT, danglingReference._element,
                		MessageParameter.FEATURE, danglingReference._feature,
                		MessageParameter.FEATURE_TYPE, referenceType,
                		MessageParameter.VALUE, referenceId);                        
                final String errMsg = "Unresolved reference <" + danglingReference + ">! Creating proxy ...";
                final ParserMessage parserMessage = createParserMessage(EOM_WARNING_BROKENREF_KEY, errMsg, null);
                _messageContainerDecorator.addMessage(
                        MessageReason.UNRESOLVED_REFERENCE, 
                        parameters, 
                        parserMessage);

                // An unresolved target becomes a proxy of the expected class carrying the
                // descriptor's URI, so the reference can still be resolved later.
                referencedObject = createProxy(referenceType, referenceId);

            }

            // add the referenced object
            if (!danglingReference._feature.isDerived()) {
                if (danglingReference._feature.isMany()) {
                    @SuppressWarnings("unchecked")
                    final EList<EObject> list = (EList<EObject>) danglingReference._element.eGet(danglingReference._feature);
                    list.add(referencedObject);

                } else {
                    danglingReference._element.eSet(danglingReference._feature, referencedObject);
                }
            } else {                
                if (logger.isTraceEnabled()) {
                    logger.trace(".handleDanglingReferences: secondary reference <"
                        + danglingReference.toString() + "skipped.");
                }
            }

        }
        if (logger.isTraceEnabled()) {
            logger.trace(".handleDanglingReferences: Finished handling dangling reference(s).");
        }
    }

    /**
     * Sets a flag to ignore all content until the matching end tag occurs.
     * @param tagName name of tag to begin ignorance, not null
     */
    protected void startIgnorance(final String tagName) {
        _ignore = true;
        // The recorded level counts the tag that starts the ignoring, because it is already on the
        // element stack when this is called.
        _ignoreLevel = _elementStack.size();
    }

    /**
     * Stop ignoring.
     */
    protected void stopIgnorance() {
        _ignore = false;
        _ignoreLevel = 0;
    }

    /**
     * Dumps the EPackage and all its EClassifiers to the trace stream.
     *
     * @param pkg The package to dump.
     */
    private void dumpAvailableEClassifiers(final EPackage pkg) {
        if (logger.isTraceEnabled()) {
            logger.trace(".dumpAllEClassifiers: ### EPackage dump START ######################");

            logger.trace(".dumpAllEClassifiers: EPackage <" + pkg.getName() + "> (" + pkg.getClass().getName() + ")");
            logger.trace(".dumpAllEClassifiers: [" + "nsURI='" + pkg.getNsURI() + "',nsPrefix='" + pkg.getNsPrefix() + "'"
                + "]");
            final EList<EClassifier> classList = pkg.getEClassifiers();

            final List<String> classes = new ArrayList<String>();
            final List<String> dataTypes = new ArrayList<String>();

            final Iterator<EClassifier> iter = classList.iterator();
            while (iter.hasNext()) {
                final EClassifier classifier = iter.next();

                if (classifier instanceof EClass) { // EClass
                    classes.add(classifier.getName());

                } else if (classifier instanceof EDataType) { // DataType
                    dataTypes.add(classifier.getName());
                }
            }

            final Object[] classNames = classes.toArray();
            final Object[] dataTypeNames = dataTypes.toArray();
            Arrays.sort(classNames);
            Arrays.sort(dataTypeNames);

            for (int i = 0; i < classNames.length; i++) {
                logger.trace(".dumpAllEClassifiers: EClass: <" + classNames[i] + ">");
            }

            for (int i = 0; i < dataTypeNames.length; i++) {
                logger.trace(".dumpAllEClassifiers: EDataType: <" + dataTypeNames[i] + ">");
            }

            logger.trace(".dumpAllEClassifiers: ### EPackage dump END ######################");
            dataTypes.clear();
        }
    }

    // -------------------------------------------------------------------------
    //
    // Internal error handling
    //
    // -------------------------------------------------------------------------

    /**
     * Method invoked when the {@link SAXParseException} is encountered.
     * 
     * @param e the encountered {@link SAXParseException}, not null
     * @throws SAXException when a severe parse failure is encountered
     * 
     */
    @Override
    public void error(final SAXParseException e) throws SAXException {
        Map<MessageParameter, Object> parameters = createMessageParameterMap(
        		MessageParameter.EXCEPTION, e);                        
        final ParserMessage parserMessage = createParserMessage(EOM_ERROR_GENERAL_KEY,
            "Error reported by SAX parser. Violation of XML syntax or ConfigFileFormat (XML schema)!", e);
        _messageContainerDecorator.addMessage(MessageReason.XML_PARSE_ERROR, parameters, parserMessage);
    }

    /**
     * Method invoked when the {@link SAXParseException} is encountered.
     * 
     * @param e the encountered {@link SAXParseException}, not null
     * @throws SAXException when a severe parse failure is encountered
     * 
     */
    @Override
    public void warning(final SAXParseException e) throws SAXException {
        Map<MessageParameter, Object> parameters = createMessageParameterMap(
        		MessageParameter.EXCEPTION, e);                        
        final ParserMessage parserMessage = createParserMessage(EOM_WARNING_GENERAL_KEY, "Warning reported by SAX parser.",
            e);
        _messageContainerDecorator.addMessage(MessageReason.XML_PARSE_WARNING, parameters, parserMessage);
    }
    
    private ParserMessage createParserMessage(
    		final String userMsgId,
    		final String diagMsg,
    		final Exception wrappedEx) {
    	// Every message carries the current locator position and parsed line; severity is left as
    	// NONE, so the message container decides it.
    	return new ParserMessage(Severity.NONE, this.getLocation(), this.getLineNumber(), this.getColumnNumber(),
    			userMsgId, diagMsg, wrappedEx, this.getParsedLine());
    }
    
    /**
     * Creates map for message parameters. @see MessageParameter
     * 
     * @param params key value pairs to store in map
     * @return map of the given key value pairs
     */
    private Map<MessageParameter, Object> createMessageParameterMap(final Object... params) {
    	// Arguments alternate key, value; a value of type MessageParameter would be taken as a key
    	// and trip the asserts.
    	Assert.isLegal(params.length % 2 == 0, "Parameters for map creation are not balanced key/value pairs.");
    	
    	Map<MessageParameter, Object> parameterMap = new HashMap<MessageParameter, Object>(params.length / 2);
    	MessageParameter messageParameter = null;
    	for (Object param : params) {
    		if (param instanceof MessageParameter) {
    			Assert.isLegal(messageParameter == null, "Did receive a ParameterName but expected a value");
    			messageParameter = (MessageParameter) param;
    		} else {
    			Assert.isNotNull(messageParameter, "Did receive a value but expected a ParameterName");
    			// The value goes through the parameter's cast, so a value of the wrong type for
    			// its key fails here, when the map is built.
    			parameterMap.put(messageParameter, messageParameter.cast(param));
    			messageParameter = null;    			
    		}
    	}
    	return parameterMap;
    }
}
