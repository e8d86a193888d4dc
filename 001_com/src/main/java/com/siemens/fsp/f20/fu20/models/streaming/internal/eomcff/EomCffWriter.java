package com.siemens.fsp.f20.fu20.models.streaming.internal.eomcff;

import com.siemens.fsp.f20.fu20.models.common.datatypes.CommandDestination;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.XPathReference;
import com.siemens.fsp.f20.fu20.models.configdata.CeidSupported;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementIDEncoder;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementIDEncoderFactory;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriter;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterPolicy;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * XML serialization, i.e. writer, for config data streams based on the XML stream API (StAX).
 */
public class EomCffWriter implements EomWriter {

    /** TURIA log system access */
    private static final Log logger = LogFactory.getLog(EomCffWriter.class);
    /** XML version supported (Currently only "1.0" is supported). */
    private static final String XML_VERSION = "1.0";
    /** XML namespace for instances. */
    private static final String XML_XMLNS_XSI = "http://www.w3.org/2001/XMLSchema-instance";
    /** XML default location of configuration data file format schema in the XML document. */
    private static final String XML_NO_NS_SCHEMA_LOCATION_DEFAULT = "ConfigFileFormat.xsd";
    /** Encoding string that is to be used for encoding the written data. */
    private String _encoding = "UTF-8";

    /**
     * One checker per writer, shared by every property and entry written through this instance.
     */
    private final ValidXMLCharacterChecker xmlChecker = new ValidXMLCharacterChecker();

    /**
     * Output stream for writing serialization. <p>
     * @see #write(List, EomWriterPolicy)
     * @see #EomCffWriter(OutputStream, String)
     */
    private OutputStream      _outputStream = null;

    /** <code>XMLStreamWriter</code> used to write XML document sequentially element by element. */
    private XMLStreamWriter _writer       = null;

    /**
     * In spite of its name, the <code>EomWriterPolicy</code> is per write operation state information.
     */
    private EomWriterPolicy _policy       = null;

	/**
	 * Taken from the first top element at the start of each write and cleared again in the finally
	 * block, so it is valid only during a write.
	 */
	private ConfigMetadata _configMetadata = null;

    /**
     * Constructs a default writer.
     * <p>
     * The fields outStream and encoding are initialized to their respective default values ({@link #_outputStream}=<code>null</code> and
     * {@link #_encoding}="UTF-8").
     */
    public EomCffWriter() {
        super();
    }

    /**
     * Constructs a writer that writes to <code>outputStream</code> and has the property,
     * that it uses <code>encoding</code>.
     * <p>
     * The output stream must not be <code>null</code>; the encoding is set via {@link #setEncoding(String)}.
     *
     * @param pOutputStream output stream to write to.
     * @param pEncoding encoding to be used when writing.
     */
    public EomCffWriter(final OutputStream pOutputStream, final String pEncoding) {
        super();

        Assert.isNotNull(pOutputStream, "outputStream must not be null");
        this._outputStream = pOutputStream;
        setEncoding(pEncoding);
    }

    /**
     * Preset the encoding for XML output.
     * <p>
     * A <code>null</code> or blank encoding selects the default encoding "UTF-8".
     *
     * @param pEncoding Encoding string
     */
    public void setEncoding(final String pEncoding) {
        // For example, "  " or null both become "UTF-8". Other values are passed to the stream
        // factory unchecked.
        this._encoding = (null == pEncoding || pEncoding.trim()
                .isEmpty()) ? "UTF-8" : pEncoding;
    }

    /*
     * (non-Javadoc)
     * @see EomWriter#write(List, EomWriterPolicy)
     */
    @Override
	public void write(final List<ConfigElement> topElements, final EomWriterPolicy policy) throws IOException {
        // Uses the stream from the constructor. After the default constructor this stream is null,
        // so write must then be reached through writeToString.
        write(this._outputStream, topElements, policy);
    }

    /**
     * Writes a list of config element object structures into the given output stream.
     * <p>
     * During write process the writer data structures will be initialized. This method includes performing all XML-specific manipulation of data.
     * <p>
     * <pre> Precondition 1 <b> outputStream.isOpen() <b> Post-condition 1 _writer == null 2 _policy == null </pre>
     *
     * @param outputStream stream to write to
     * @param topElements configuration data elements to write
     * @param policy writing rules to apply
     * @throws IOException in case of stream errors
     */
    private void write(final OutputStream outputStream, final List<ConfigElement> topElements, final EomWriterPolicy policy) throws IOException {
        Assert.isNotNull(policy, "policy must not be null");
        this._policy = policy;

        // With an empty list no metadata is read, so no md-version attribute is written.
        // writeFeatures would also fail without metadata, but with no elements it is never called.
        if (0 < topElements.size())
        {
        	// All top elements are assumed to share the metadata of the first one.
        	ConfigElement anyTopElement = topElements.get(0);
        	this._configMetadata = anyTopElement.getConfigMetadata();
        }

        XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
        try {
        	this._writer = outputFactory.createXMLStreamWriter(outputStream, this._encoding);
        	startDocument();
        	traverse(topElements);
        	finishDocument();
        } catch (final XMLStreamException e) {
        	throw new IOException(e);
        } finally {
        	// Per-write state is reset even when writing fails, so the next write starts clean.
        	// Closing the XML writer does not close the underlying output stream.
        	this._policy = null;
        	this._configMetadata = null;
        	outputFactory = null;
        	try {
        		if (this._writer != null) {
        			this._writer.close();
        		}
        		this._writer = null;
        	} catch (final XMLStreamException e) {
        		throw new IOException(e);
        	}
        }
    }

    /*
     * (non-Javadoc)
     * @see EomWriter#write(ConfigElement, EomWriterPolicy)
     */
    @Override
	public void write(final ConfigElement element, final EomWriterPolicy policy) throws IOException {
        write(Collections.singletonList(element), policy);
    }

    /*
     * (non-Javadoc)
     * @see EomWriter#writeToString(ConfigElement, EomWriterPolicy)
     */
    @Override
	public String writeToString(final ConfigElement element, final EomWriterPolicy policy) throws IOException {
        return writeToString(Collections.singletonList(element), policy);
    }

    /*
     * (non-Javadoc)
     * @see EomWriter#writeToString(List, EomWriterPolicy)
     */
    @Override
	public String writeToString(final List<ConfigElement> topElements, final EomWriterPolicy policy) throws IOException {
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream())
        {
            write(baos, topElements, policy);

            // Decoded as UTF-8 whatever _encoding says, so a writer set to another encoding can
            // return garbled text here.
            return new String(baos.toByteArray(), "UTF-8");
        }
    }

    /**
     * Starts the XML document including the document preamble.
     * <p>
     * <pre> Precondition 1 _writer != null Post-condition </pre>
     *
     * @throws XMLStreamException
     */
    protected void startDocument() throws XMLStreamException {
        this._writer.writeStartDocument(this._encoding, XML_VERSION);

        /*
         * Process output for <ConfigData>
         */
        this._writer.writeStartElement("ConfigData");
        // Namespace declarations are written as plain attributes, so the prefixes stay exactly as
        // given.
        this._writer.writeAttribute("xmlns:xsi", XML_XMLNS_XSI);
        this._writer.writeAttribute("xsi:noNamespaceSchemaLocation", XML_NO_NS_SCHEMA_LOCATION_DEFAULT);
        // The data format version is fixed, unlike md-version, which comes from the metadata.
        this._writer.writeAttribute("cd-version", "3.0.0");

		// Report exact metadata version as attribute in any time
		if (null != this._configMetadata)
		{
			this._writer.writeAttribute(
					"md-version",
					this._configMetadata.getMetadataVersion().toString());

			// Attach md-version-legacy information only if available
			if (null != this._configMetadata.getMdVersionLegacyDeExport())
			{
				this._writer.writeAttribute(
						"md-version-legacyDeExport",
						this._configMetadata.getMdVersionLegacyDeExport().toString());
			}
		}
    }

    /**
     * Actions that have to be performed after the configuration data structure has been written.
     *
     * @throws XMLStreamException
     */
    protected void finishDocument() throws XMLStreamException {
        this._writer.writeEndDocument();
        // Flushes the XML writer only; the output stream stays open for the caller.
        this._writer.flush();
    }

    /**
     * Start traversing the given list of objects to write them out into a serialization file.
     *
     * @param contents list of objects to be serialized
     * @throws XMLStreamException in case of low-level XML writing errors
     */
    protected void traverse(final List<ConfigElement> contents) throws XMLStreamException {
        for (final ConfigElement topObject : contents)
        {
            writeElement(topObject);
        }
    }

    /**
     * Performs the actual process of writing the output XML.
     *
     * @param element config element to process
     * @throws XMLStreamException in case of low-level XML writing errors
     */
    @SuppressWarnings("javadoc")
	protected void writeElement(final ConfigElement element) throws XMLStreamException {
        if (null == element)
            return;

        // A rejected element is skipped along with its whole subtree, since children are written
        // only from inside writeElement.
        if (!this._policy.getFilter().acceptsElement(element))
            return;

        /*
         * if the elementId of an Eposelement will be changed, the old hostId must be saved.
         * With the saved hostId will references of Eposelements be changed
         */
        if (this._policy.getNewHostId() != 0 && element.isInstanceOf("PanelElem") && element.isInstanceOf("EposElement"))
        {
            final ElementId eid = (ElementId) element.get("elementId");
            Assert.isNotNull(eid, "elementId must not be null");

            final String eidStr = eid.toString();
            this._policy.setOldHostId(Integer.parseInt(eidStr.substring(0, eidStr.indexOf("/"))));
        }

        final String type = element.eClass().getName();
        this._writer.writeStartElement("Element");
        this._writer.writeAttribute("type", type);

        /*
         * Export PUID?
         */
        if (this._policy.shouldWritePuid())
        {
        	// When PUIDs are requested, every written element must implement CeidSupported,
        	// otherwise this cast fails. Values of zero or below are left out.
        	final long puidValue = ((CeidSupported)element).getParentalUID();
        	if (puidValue > 0)
        	{
        		this._writer.writeAttribute("puid", Long.toString(puidValue));
        	}
        }
        
        /*
         * Export CEID / UniqueCEID?
         */
        if (this._policy.shouldWriteCeid())
        {
        	// The encoder is looked up again for every element; the encoder decides per element
        	// whether a CEID is written.
        	ConfigElementIDEncoder encoder = ConfigElementIDEncoderFactory.getConfigElementIDEncoder(this._configMetadata);
        	if(encoder.shouldWriteCeid((CeidSupported)element))
        	{
        		this._writer.writeAttribute("ceid", Long.toString(encoder.encode(element.getID())));
        	}
        }

        if (logger.isTraceEnabled())
        {
            logger.trace(new StringBuilder(".writeElement: Element [") //$NON-NLS-1$
                    .append(type)
                    .append("] ...")
                    .toString());
        }

        writeFeatures(element);
        this._writer.writeEndElement();
        // Flushing after each element pushes output out as it is produced, at the cost of one
        // flush per element.
        this._writer.flush();
    }

    /**
     * Actions that have to be performed for a configuration data element to serialize properties, references and child groups.
     *
     * @param element configuration data element (feature owner) to process
     * @throws XMLStreamException in case of low-level XML writing errors
     */
    protected void writeFeatures(final ConfigElement element) throws XMLStreamException {
    	// The element type must be known in the metadata of the current write; a type from other
    	// metadata leads to a null elementType and fails below.
    	final ElementType elementType = this._configMetadata.getElementType(element.eClass().getName());

    	writeProperties(element, elementType);

        // Without recursion only plain properties are written: no references and no child
        // elements.
        if (this._policy.isRecursive()) {
        	writeReferences(element, elementType);
        	writeChildGroups(element, elementType);
        }
    }

	/**
	 * @param element
	 * @param elementType
	 * @throws XMLStreamException
	 */
	private void writeProperties(final ConfigElement element, final ElementType elementType) throws XMLStreamException {

		List<EAttribute> attributes = element.eClass().getEAllAttributes();
		if(this._policy.getPropertiesComparator().shouldRun(element)) {
			// The list from getEAllAttributes is copied before sorting, so the shared EMF list is
			// never reordered.
			attributes = new ArrayList<>(attributes);
			Collections.sort(attributes, this._policy.getPropertiesComparator());
		}
    	final Iterator<EAttribute> iter = attributes.iterator();

        while (iter.hasNext()) {
            final EAttribute attribute = iter.next();
            if (attribute.isTransient())
                continue;
            if (attribute.isDerived())
            	continue;
            
            // if the property is not defined in the metadata it should not be written out
            final Property property = elementType.getProperty(attribute.getName());
            // Only features defined in the metadata are written, and the metadata name lookup is
            // the filter for that.
            if (null == property)
            	continue;

            if (!this._policy.getFeatureCategories().contains(property.getCategory())
            		|| !this._policy.getFilter().acceptsFeature(element, property))
            	continue;

            writeProperty(element, attribute);
        }
	}

	private void writeReferences(final ConfigElement element, final ElementType elementType) throws XMLStreamException {

		List<EReference> references = element.eClass()
				.getEAllReferences();
		if(this._policy.getRefrencesComparator().shouldRun(element)) {
			// Sorted on a copy for the same reason as the attributes.
			references = new ArrayList<>(references);
			Collections.sort(references, this._policy.getRefrencesComparator());
		}
		final Iterator<EReference> iter = references.iterator();

        while (iter.hasNext()) {
            final EReference reference = iter.next();
            if (reference.isContainment() || reference.isTransient())
            	continue;

            // if the reference is not defined in the metadata it should not be written out
            final Reference ref = elementType.getReference(reference.getName());
            if (null == ref)
            	continue;

            // The metadata check comes first, because deciding whether to write a derived
            // reference needs the metadata Reference.
            if (reference.isDerived()) {
            	/*
            	 * Derived (secondary) references are only written when they point to a
            	 * SiteElem on another host.
            	 */
            	if (!needToWriteSecondaryReference(element, ref)) continue;
            }

            if (!this._policy.getFeatureCategories().contains(ref.getCategory())
            		|| !this._policy.getFilter().acceptsFeature(element, ref))
            	continue;

            writeReference(element, reference);
        }
	}

	private boolean needToWriteSecondaryReference(final ConfigElement element, final Reference ref) {

		boolean result = false; // writing the secondary reference is not needed by default

		// the referenced element must be instance of SiteElem and a singular (not vector or map)
		if (ref.generate())
		{
			final ElementType siteElemType = this._configMetadata.getElementType("SiteElem");
			// Only single-valued references whose scope is a SiteElem type qualify.
			if (siteElemType.isAssignableFrom(ref.getScope()) && !ref.isMany()) {
				final ConfigElement refElem = (ConfigElement)element.get(ref.getName());
				if (null != refElem) {
					final ElementId elementId1 = (ElementId)refElem.get("elementId");
					final ElementId elementId2 = (ElementId)element.get("elementId");
					if (null != elementId1 && null != elementId2) {
						final int hostId1 = elementId1.getHostId();
						final int hostId2 = elementId2.getHostId();
						// if  elements are in the same target don't write out the secondary reference
						if (hostId1 != hostId2)
							result = true;
					}
				}
			}
		}
		return result;
	}

	private void writeChildGroups(final ConfigElement configElement, final ElementType elementType) throws XMLStreamException {

		List<EReference> containments = configElement.eClass()
				.getEAllContainments();
		if(this._policy.getChildGroupsComparator().shouldRun(configElement)) {
			// Sorted on a copy for the same reason as the attributes.
			containments = new ArrayList<>(containments);
			Collections.sort(containments, this._policy.getChildGroupsComparator());
		}
		final Iterator<EReference> iterator = containments.iterator();

        while (iterator.hasNext()) {
            final EReference childGroup = iterator.next();
            if (childGroup.isTransient() || childGroup.isDerived())
            	continue;

            // if the child group is not defined in the metadata it should not be written out
            final ChildGroup cg = elementType.getChildGroup(childGroup.getName());
            if (null == cg)
            	continue;

            if (!this._policy.getFeatureCategories().contains(cg.getCategory())
            		|| !this._policy.getFilter().acceptsFeature(configElement, cg))
            	continue;

            writeChildGroup(configElement, childGroup);
        }
	}

    /**
     * Serialize an {@link EAttribute} to XML.
     *
     * @param element configuration data element currently processed
     * @param attribute
     * @throws XMLStreamException
     */
    protected void writeProperty(final ConfigElement element, final EAttribute attribute) throws XMLStreamException {
        final Object propValue = element.eGet(attribute);
        if (null == propValue)
            return;

        final String ceHumanReadableId = ConfigDataUtils.toString(element);
        if (!attribute.isMany()) {
            // A single value is written as a Property with a value attribute. An elementId value
            // may have its host rewritten in writeSingleProperty.
            writeSingleProperty(ceHumanReadableId, attribute.getName(), propValue.toString());
        }
        else {
            final List<?> propValues = (EList<?>) propValue;
            final Iterator<?> iter = propValues.iterator();

            // A list with one entry is written in the same shape as a single value. If that one
            // entry is null, nothing at all is written.
            if (propValues.size() == 1) // Many features with 1 entry
            {
            	final Object value = iter.next();
            	if (null != value)
            		writeSingleProperty(ceHumanReadableId, attribute.getName(), value.toString());
            }
            else // Many features with no or more than 1 entry
            {
            	// An empty list still writes an empty Property element. This differs from
            	// references and child groups, which write nothing when empty.
            	this._writer.writeStartElement("Property");
            	this._writer.writeAttribute("name", attribute.getName());

            	if (logger.isTraceEnabled())
            	{
            		logger.trace(new StringBuilder(".writeProperty: Property [") //$NON-NLS-1$
            				.append(attribute.getName())
            				.append("] ...")
            				.toString());
            	}

            	/*
            	 * Process output for entries
            	 */
            	while (iter.hasNext())
            	{
            		final Object value = iter.next();
            		if (null != value)
            		{
            			writeEntry(ceHumanReadableId, value.toString());
            		}
            	}

            	this._writer.writeEndElement();
            }
        }
    }

    /**
     * Serialize an {@link EReference} that represents a containment (i.e. child group) to XML.
     * <p>
     * A containment reference has as main characteristic not only be a reference between objects but a strict parent to child relationship and builds an association of
     * <code>1..n</code> ({@link EReference#isMany()}) or <code>1..1</code> ({@link EReference#isMany()}) parent to child objects.
     * <p>
     *
     * @param element configuration data element currently processed
     * @param childGroup
     * @throws XMLStreamException
     */
    protected void writeChildGroup(final ConfigElement element, final EReference childGroup) throws XMLStreamException {
        final Object obj = element.eGet(childGroup);

        if (null == obj) {
            return;
        }

        if (childGroup.isMany()) {
            final List<?> eList = (EList<?>) obj;

            // An empty child group is left out entirely rather than written as an empty ChildGroup
            // element.
            if (eList.isEmpty()) {
                return;
            }
        }

        if (logger.isTraceEnabled()) {
            logger.trace(new StringBuilder(".writeChildGroup: ChildGroup [") //$NON-NLS-1$
                    .append(childGroup.getName())
                    .append("] ...")
                    .toString());
        }

        /*
         * Process output for <ChildGroup>
         */
        this._writer.writeStartElement("ChildGroup");
        this._writer.writeAttribute("name", childGroup.getName());

        if (childGroup.isMany()) {
            final List<?> containedObjects = (EList<?>) obj;

            if (0 < containedObjects.size()) {
                Iterator<?> iter = null;
                iter = containedObjects.iterator();

                /*
                 * Process output for Elements
                 */
                while (iter.hasNext()) {
                    // Every contained object must be a ConfigElement; each one is filtered again
                    // by writeElement and can produce nothing.
                    writeElement((ConfigElement) iter.next());
                }
            }
        }
        else {
            /*
             * Process output for Element.
             */
            writeElement((ConfigElement) obj);
        }

        this._writer.writeEndElement();
    }

    /**
     * Serialize one or multiple instances of a given {@link EReference} that is no containment (i.e. child group) to XML.
     * <p>
     * In general these elements are regarded as normal references defining 1:1 or 1:n relationships between the objects the EReference is defined in between. On this
     * level the concept of opposite references is not regarded.
     * <p>
     * Examples can be references to elements with other elements that are defined on the same parent level in the configuration tree only as compared to parent
     * containment references.
     *
     * @param element configuration data element currently processed
     * @param ref
     * @throws XMLStreamException
     */
    protected void writeReference(final EObject element, final EReference ref) throws XMLStreamException {
        final Object refObj = element.eGet(ref);

        if (null == refObj) {
            return;
        }

        final String ceHumanReadableId = ConfigDataUtils.toString(element);

        if (!ref.isMany()) {
            writeSingleReference(element, ref, (EObject) refObj);
        }
        else {
            final List<?> referencedObjects = (EList<?>)refObj;
            final Iterator<?> iter = referencedObjects.iterator();
            
            // An empty multi-valued reference falls through both branches and writes nothing.
            if (1 == referencedObjects.size()) // Many features with 1 entry 
            {
                writeSingleReference(element, ref, (EObject) iter.next());
            }
            else if (referencedObjects.size() > 1) // Many features with more than 1 entry 
            {
            	/*
            	 * Process output for <Reference>
            	 */
                this._writer.writeStartElement("Reference");
                this._writer.writeAttribute("name", ref.getName());

                if (logger.isTraceEnabled())
				{
					logger.trace(new StringBuilder(".writeReference: Reference [") //$NON-NLS-1$
							.append(ref.getName())
							.append("] ...")
							.toString());
				}

                // Evaluated once for the whole list instead of once per entry.
                final boolean isCmdDest = isCommandDestination(element, ref);
                /*
                 * Process output for Entries.
                 */
                while (iter.hasNext())
				{
                    final EObject referencedObject = (EObject)iter.next();

                    // Proxies are written by their URI and resolved objects by their ID, the same
                    // as in writeSingleReference.
                    final String refId = referencedObject.eIsProxy()
                    			? ((InternalEObject) referencedObject).eProxyURI().toString()
                    			: EcoreUtil.getID(referencedObject);
                    if (refId == null) {
                        // An entry without an ID is logged and skipped; the other entries are
                        // still written.
                        logger.error(new StringBuilder(".writeReference: Entry for multi-valued reference ") //$NON-NLS-1$
                                .append("'")
                                .append(element.eClass()
                                        .getName())
                                .append(".")
                                .append(ref.getName())
                                .append("' could not be written because of a missing ID for the referenced element: ") //$NON-NLS-1$
                                .append(referencedObject)
                                .toString());
                    }
                    else if (isCmdDest) {
						final ReferenceDescriptor refDesc =	createReferenceDescriptor(refId);
						final CommandDestination cmdDest = new CommandDestination(refDesc, referencedObject.eClass().getName());
						// The host is rewritten on the full command-destination text, and only
						// when that text starts with the old host prefix.
						writeEntry(ceHumanReadableId, changeHostIdIfNeeded(cmdDest.toString()));
					}
					else
					{
						writeEntry(ceHumanReadableId, changeHostIdIfNeeded(refId));
					}
				}

				this._writer.writeEndElement();
			}
		}
	}

    /**
     * Factory method to construct a {@link ReferenceDescriptor} based on this format of the argument.
     *
     * @param refId the ID string representation to determine the type of the system specific ID.
     * @return an {@link ElementId} or an {@link XPathReference} for the given ID
     */
	private ReferenceDescriptor createReferenceDescriptor(final String refId) {
		Object refDesc = null;

		try
		{
			// Check if this looks like an ElementId
			refDesc = new ElementId(refId);
		}
		catch (IllegalArgumentException e)
		{
			// Check if this looks like an XPath
			try
			{
				final URI uri = URI.createURI(refId);
				refDesc = new XPathReference(uri);
			}
			catch (IllegalArgumentException uriException)
			{
				// The original ElementId parse error is attached as the cause; the URI error is
				// dropped.
				final IllegalArgumentException iaex = new IllegalArgumentException("Invalid format of input, neither an ElementId nor an XPath expression! '" + refId + "'");
				iaex.initCause(e);
				throw iaex;
			}
		}
		return (ReferenceDescriptor) refDesc;
	}

    protected boolean isCommandDestination(final EObject element, final EReference ref) {
    	if ((null != element) && (null != ref) && (element instanceof ConfigElement)) {
    		final ConfigElement cfgEl = (ConfigElement) element;
    		final Reference cmdRef = cfgEl.getElementType().getReference(ref.getName());
    		// Assumes the element type defines this reference; if it does not, the lookup returns
    		// null and this line throws.
    		return cmdRef.commandDestination();
    	}
    	return false;
    }

    /**
     * Process a single property that is marked as single-valued.
     *
     * @param humanReadableElementId human readable ID of the element this property occurs for
     * @param propName name of the property to write
     * @param propValue string representation of the value occurring
     * @throws XMLStreamException
     */
    protected void writeSingleProperty(final String humanReadableElementId, final String propName, String propValue) throws XMLStreamException {
        if (null == propValue) {
            logger.error(".writeSingleProperty: Parameter 'propValue' must not be null!"); //$NON-NLS-1$
            return;
        }

        /*
         * Process output for <Property>
         */
        this._writer.writeStartElement("Property");
        this._writer.writeAttribute("name", propName);

		/*
		 * Special handling for <code>elementId</code> to support dynamic change of the target host ID.
		 */
		if (propName.equals("elementId"))
		{
			// Element ids are written without XML sanitizing so that the host rewrite works on the
			// exact id text.
			this._writer.writeAttribute("value", changeHostIdIfNeeded(propValue));
		}
		else
		{
			// All other values have characters that are invalid in XML replaced before writing.
			// The element id is passed along for the log messages.
			propValue = this.xmlChecker.sanitizeForXMLCharacters(humanReadableElementId, propValue);
			this._writer.writeAttribute("value", propValue);
		}

		this._writer.writeEndElement();

        if (logger.isTraceEnabled())
		{
			logger.trace(new StringBuilder(".writeSingleProperty: Property [") //$NON-NLS-1$
					.append(propName)
					.append("='")
					.append(propValue)
					.append("']")
					.toString());
		}
	}

	/**
     * Process a single reference that is marked as single-valued.
     *
     * @param refElem element this reference occurs in
     * @param refObj referenced object for the actual case
     * @throws XMLStreamException
     */
    protected void writeSingleReference(final EObject refElem, final EReference ref, final EObject refObj) throws XMLStreamException {

    	// Proxies are referenced by their URI, resolved elements by their ID
        final String refId = refObj.eIsProxy()
                    			? ((InternalEObject) refObj).eProxyURI().toString()
                    			: EcoreUtil.getID(refObj);
        // A reference without an ID is logged and skipped, and no Reference element is written for
        // it.
        if (refId == null) {
            logger.error(new StringBuilder(".writeSingleReference: Reference '") //$NON-NLS-1$
                    .append(ref.getName())
                    .append("' could not be written because of a missing ID for the referenced element: ") //$NON-NLS-1$
                    .append(refObj)
                    .toString());
            return;
        }

        /*
         * Process output for <Reference>
         */
        this._writer.writeStartElement("Reference");
        this._writer.writeAttribute("name", ref.getName());

        if (isCommandDestination(refElem, ref)) {
        	final ReferenceDescriptor refDesc = createReferenceDescriptor(refId);
        	final CommandDestination cmdDest = new CommandDestination(refDesc, refObj.eClass().getName());
        	this._writer.writeAttribute("value", changeHostIdIfNeeded(cmdDest.toString()));
        }
		else
		{
			this._writer.writeAttribute("value", changeHostIdIfNeeded(refId));
		}

		this._writer.writeEndElement();

        if (logger.isTraceEnabled())
		{
			logger.trace(new StringBuilder(".writeSingleReference: Reference [") //$NON-NLS-1$
					.append(ref.getName())
					.append("='")
					.append(refId)
					.append("']")
					.toString());
		}
    }

    /**
     * Process single entry values that occur in a many-valued attribute or reference.
     *
     * @param humanReadableElementId human readable ID of the element currently processed
     * @param value value represented by the given entry
     * @throws XMLStreamException
     */
    protected void writeEntry(final String humanReadableElementId, final String value) throws XMLStreamException {
        // A null entry writes nothing.
        if (value != null) {
            /*
             * Replace characters that are not valid in XML
             */
            final String valueString = this.xmlChecker.sanitizeForXMLCharacters(humanReadableElementId, value.toString());

            /*
             * Process output for <Entry>
             */
            this._writer.writeStartElement("Entry");
            this._writer.writeAttribute("value", valueString);
            this._writer.writeEndElement();

            if (logger.isTraceEnabled())
            {
            	logger.trace(new StringBuilder(".writeEntry: Entry ['") //$NON-NLS-1$
                        .append(value)
                        .append("']")
                        .toString());
            }
        }
    }

    /**
     * Check if the given elementId has to be changed or not.
     * 
     * @return if need to change elementId
     */
    protected boolean needChangeHostId() {
    	final int newHostId = this._policy.getNewHostId();
    	final int oldHostId = this._policy.getOldHostId();
		// A zero on either side means no rewrite, and so does an equal old and new host.
		if (newHostId != 0 && oldHostId != 0 && newHostId != oldHostId)
		{
			return true;
		}
		return false;
	}

    /**
     * Check if the given elementId has to be changed and change the elementId.
     * 
     * @param elementId ElementID to change the hostID. 
     * @return Changed ElementId with new hostID.
     */
	protected String changeHostIdIfNeeded(final String elementId) {
		// The prefix is built even when no rewrite is needed. For example, old host 12 gives
		// "12/", so "12/5" becomes "7/5" when the new host is 7, while "123/5" is left unchanged.
		final String searchString = new StringBuilder(Integer.toString(this._policy.getOldHostId())).append("/").toString();
		if (needChangeHostId() && elementId.startsWith(searchString))
		{
			// replaceFirst reads the prefix as a regular expression, but a number followed by "/"
			// has no special characters in it.
			return elementId.replaceFirst(searchString, new StringBuilder(String.valueOf(this._policy.getNewHostId())).append("/").toString());
		}

		return elementId;
	}
}
