package com.siemens.fsp.f20.fu20.models.streaming.eomcff;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging.MessageContainer;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging.MessageParameter;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging.MessageReason;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging.ParserMessage;
import com.siemens.fsp.f20.fu20.models.streaming.exception.AmbiguousElementIdException;
import com.siemens.fsp.f20.fu20.models.streaming.exception.StreamingException;
import com.siemens.fsp.f20.fu20.models.streaming.exception.StreamingExceptionFactory;
import com.siemens.fsp.f20.fu20.models.streaming.internal.eomcff.EomCffSAXHandler;
import com.siemens.fsp.f20.fu20.models.streaming.internal.messaging.MessageContainerDecorator;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.common.utils.xml.SafeXMLFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Reads XML files in EOM CFF format into ConfigElement objects.
 * An XML file can contain a list of ConfigElements. The
 * roots of each of the branches of the list are returned by the read methods.
 *
 */
public class EomCffReader implements Closeable
{
    // fields
    private static final Log logger = LogFactory.getLog(EomCffReader.class);
    /**
     * Message key sent with the parser message when parsing fails.
     */
    private static final String EOM_PARSE_ERROR_INTERNAL_KEY = "eom.xml.parse.error.internal";

    private EPackage _ePackage;

    private InputStream _inputStream;
    private MessageContainerDecorator _messageContainerDecorator = null;

    //Filled by the handler with values it returns, e.g. the metadata version and any exception while reading it.
    private Map<String, Object> _handlerReturnParameters;

    /**
     * Handed to the SAX handler; only the three-argument constructor sets it.
     */
    private boolean _ignoreEqualIDs = false;



    // constructors
    /**
     * Constructs an element reader to read from the InputStream with DEFAULT settings.
     *
     * @param inputStream The stream to read from.
     * @param ePackage The EMF package from which element types are obtained.
     *
     * @see EomCffReaderPolicy
     */
    public EomCffReader(InputStream inputStream, EPackage ePackage)
    {
        Assert.isNotNull(inputStream, "inputStream must not be null");
        Assert.isNotNull(ePackage, "ePackage must not be null");

        _inputStream = inputStream;
        _ePackage = ePackage;

        // Holds at most the metadata version and its exception, hence capacity 2.
        _handlerReturnParameters = new HashMap<String, Object>(2);
    }

    /**
     * Constructs an element reader to read from the InputStream with DEFAULT settings.
     *
     * @param inputStream The stream to read from.
     * @param ePackage The EMF package from which element types are obtained.
     * @param ignoreEqualIDs true to instruct the reader to ignore duplicate IDs.
     *
     * @see EomCffReaderPolicy
     *
     */
    public EomCffReader(InputStream inputStream, EPackage ePackage, boolean ignoreEqualIDs)
    {
        Assert.isNotNull(inputStream, "inputStream must not be null");
        Assert.isNotNull(ePackage, "ePackage must not be null");

        _ignoreEqualIDs = ignoreEqualIDs;
        _inputStream = inputStream;
        _ePackage = ePackage;
        _handlerReturnParameters = new HashMap<String, Object>(2);
    }

    /**
     * Constructs an element reader to read from a String with DEFAULT settings.
     *
     * @param data The string to read from.
     * @param ePackage The EMF package from which element types are obtained.
     *
     * @see EomCffReaderPolicy
     */
    public EomCffReader(String data, EPackage ePackage)
    {
        Assert.isNotNull(data, "data must not be null");
        Assert.isNotNull(ePackage, "ePackage must not be null");

        // The string is encoded as UTF-8 bytes, so the XML declaration should not name another
        // encoding.
        _inputStream = new ByteArrayInputStream(data.getBytes(Charsets.STANDARD_UTF_8_CHARSET));
        _ePackage = ePackage;
        _handlerReturnParameters = new HashMap<String, Object>(2);
    }

    /**
     * Reads elements from the XML stream with DEFAULT settings.
     *
     * @return A List containing the roots of the ConfigElement branches
     *          represented by the XML file. {@literal Note:} Each call to {@code read} will return brand new elements.
     * @throws AmbiguousElementIdException If an ambiguous element id is encountered.
     * @throws StreamingException If an unexpected exception occurs.
     *
     * @see EomCffReaderPolicy
     */
    public List<ConfigElement> read() throws AmbiguousElementIdException, StreamingException
    {
        // Redundant with the clear inside read(policy) but harmless; the default policy is
        // best-effort with a no-op message container.
        _handlerReturnParameters.clear();
        return read(new EomCffReaderPolicy());
    }

    /**
     * Reads elements from the XML stream using the specified policy.
     *
     * @param streamingPolicy the policy to use, must not be null
     *
     * @return A List containing the roots of the ConfigElement branches
     *          represented by the XML file.
     *          {@literal Note:} Each call to {@code read(EomCffReaderPolicy)} will return brand new elements.
     * @throws AmbiguousElementIdException If an ambiguous element id is encountered.
     * @throws StreamingException If an unexpected exception occurs.
     *
     * @see EomCffReaderPolicy
     */
    public List<ConfigElement> read(EomCffReaderPolicy streamingPolicy) throws AmbiguousElementIdException,
            StreamingException
    {
        Assert.isNotNull(streamingPolicy, "streamingPolicy must not be null");
        Assert.isNotNull(_inputStream, "inputStream must not be null");
        Assert.isNotNull(_ePackage, "ePackage must not be null");

        // Cleared so getMetadataVersion reports only this read. The stream is not reset, so a
        // second read continues from where the first stopped.
        _handlerReturnParameters.clear();
        // Recreated on every read, so getMessageContainer reflects the latest call and fails with
        // a null pointer before any read.
        _messageContainerDecorator = new MessageContainerDecorator(streamingPolicy.getMessageContainer(), logger);
        List<EObject> topElements = new ArrayList<EObject>();
        try
        {
            XMLReader parser = makeParser();
            // The handler fills topElements as it parses; the list is empty if parsing fails
            // before any element.
            EomCffSAXHandler defaultHandler = makeDefaultHandler(topElements, streamingPolicy);
            parser.setContentHandler(defaultHandler);
            // Same handler for content and errors so parse errors go through the policy mode.
            parser.setErrorHandler(defaultHandler);

            parser.parse(new InputSource(_inputStream));
        }
        catch (Exception exception)
        {
            if (logger.isErrorEnabled())
            {
                logger.error(".read: Parsing failed", exception);
            }
            _messageContainerDecorator.addMessage(MessageReason.EOM_PARSE_ERROR_INTERNAL,
                    Collections.singletonMap(MessageParameter.EXCEPTION, (Object) exception), new ParserMessage(
                            null, this._inputStream.toString(), 0, 0, EOM_PARSE_ERROR_INTERNAL_KEY,
                            exception.toString(), exception, null));
            // Expected to always throw; if it returned, the partially filled list would be
            // returned.
            StreamingExceptionFactory.getInstance().throwException(exception);
        }

        List<ConfigElement> topConfigElements = new ArrayList<>(topElements.size());
        for (EObject topElement : topElements)
        {
            // Assumes every top element created from the package is a ConfigElement; anything else
            // throws ClassCastException.
            topConfigElements.add((ConfigElement) topElement);
        }
        return topConfigElements;
    }

    protected EomCffSAXHandler makeDefaultHandler(List<EObject> topElements,
                                                  EomCffReaderPolicy streamingPolicy)
    {
        return new EomCffSAXHandler(topElements, _ePackage, streamingPolicy, _messageContainerDecorator,
                _handlerReturnParameters, _ignoreEqualIDs);
    }

    /**
     * Overridable so subclasses can supply another parser; the default comes from the hardened
     * factory.
     */
    protected XMLReader makeParser() throws SAXException, ParserConfigurationException
    {
        //@formatter:off
        return SafeXMLFactory.createSAXParser()
                             .getXMLReader();
        //@formatter:on
    }

    public MessageContainer getMessageContainer()
    {
        return _messageContainerDecorator.getMessageContainer();
    }

    /**
     * A stored exception from reading the version takes priority over the version; returns null
     * before a read or when no version was found.
     */
    public Version getMetadataVersion() throws StreamingException
    {
        Exception e = (Exception)_handlerReturnParameters.get("metadataVersionException");
        if ( e != null) {StreamingExceptionFactory.getInstance().throwException(e);}
        return (Version)_handlerReturnParameters.get("metadataVersion");
    }

    @Override
    public void close() throws IOException
    {
        // After close the reader cannot read again; the read asserts fail on the nulled fields.
        _ePackage = null;
        _messageContainerDecorator = null;

        if (_inputStream != null)
        {
            try
            {
                _inputStream.close();
            }
            catch (IOException exception)
            {
                throw exception;
            }
            finally
            {
                // Cleared even when close throws, so a second close does nothing.
                _inputStream = null;
            }
        }
    }
}
