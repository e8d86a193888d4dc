package com.siemens.fsp.f20.fu20.models.streaming.eomcff;

import com.siemens.fsp.f20.fu20.models.common.util.ElementIdMapper;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging.MessageContainer;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging.NoOpMessageContainer;
import com.siemens.fsp.f20.fu20.models.streaming.internal.eomcff.AmbiguousElementIdException;
import com.siemens.fsp.f20.fu20.models.streaming.internal.eomcff.XmlTagMismatchException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.emf.ecore.EObject;
import org.xml.sax.SAXException;

/**
 * Represents the policy for reading elements using the {@code streaming.eomcff.EomCffReader}.
 *
 * @see EomCffReader
 */
public class EomCffReaderPolicy
{
    //fields
    private static final Log logger = LogFactory.getLog(EomCffReaderPolicy.class);
    /**
     * Strategy for recoverable parse incidents; the private constructor limits instances to the
     * constants below.
     */
    public abstract static class Mode
    {
        private Mode()
        {
            //hide constructor so this class cannot be instantiated externally
        }

        /**
         * Handles ceid ambiguity.
         */
        public abstract void handleAmbiguousElementId(EObject newElement, EObject oldElement, Object ceid)
                throws SAXException;

        /**
         * Handles xml tag mismatch.
         */
        public abstract void handleXmlTagMismatch(String startTag, String endTag)
                throws SAXException;

        /**
         * Handles invalid string to number conversion.
         */
        public abstract void handleNumberFormatException(EObject owner, String featureName, String string)
                throws SAXException;
    }

    /**
     * Throws on every incident, which aborts parsing.
     */
    public static final Mode STRICT = new Mode()
    {
        @Override
        public void handleAmbiguousElementId(EObject newElement, EObject oldElement, Object ceid)
                throws SAXException
        {
            if (logger.isErrorEnabled()) logger.error(".handleAmbiguousElementId: Throwing AmbiguousElementIdException (strict)");
            throw new AmbiguousElementIdException(newElement, oldElement, ceid);
        }

        @Override
        public void handleXmlTagMismatch(String startTag, String endTag)
            throws SAXException
        {
            if (logger.isErrorEnabled()) logger.error(".handleXmlTagMismatch: Throwing XmlTagMismatchException (strict)");
            throw new XmlTagMismatchException(startTag, endTag);
        }

        @Override
        public void handleNumberFormatException(EObject owner, String featureName, String string)
                throws SAXException
        {
            // The log text names XmlTagMismatchException although a NumberFormatException is
            // thrown.
            if (logger.isErrorEnabled()) logger.error(".handleNumberFormatException: Throwing XmlTagMismatchException (strict)");
            // The package's own NumberFormatException, not java.lang's, so it passes as a
            // SAXException.
            throw new com.siemens.fsp.f20.fu20.models.streaming.internal.eomcff.NumberFormatException(owner,
                    featureName, string);
        }
    };
    /**
     * Logs at trace level and continues; handlers return normally, so the parser decides what
     * value is kept.
     */
    public static final Mode BEST_EFFORT = new Mode()
    {
        @Override
        public void handleAmbiguousElementId(EObject newElement, EObject oldElement, Object ceid)
                throws SAXException
        {
            if (logger.isTraceEnabled()) logger.trace(".handleAmbiguousElementId: Ignoring incident (best-effort)");
        }

        @Override
        public void handleXmlTagMismatch(String startTag, String endTag)
            throws SAXException
        {
            if (logger.isTraceEnabled()) logger.trace(".handleXmlTagMismatch: Ignoring incident (best-effort)");
        }

        @Override
        public void handleNumberFormatException(EObject owner, String featureName, String string)
                throws SAXException
        {
            if (logger.isTraceEnabled()) logger.trace(".handleNumberFormatException: Ignoring incident (best-effort)");
        }

    };

    /**
     * Used whenever no mode is set or the mode is set to null.
     */
    public static final Mode DEFAULT_MODE = BEST_EFFORT;

    private boolean _autoComplete = false;
    private ElementIdMapper _elementIdMapper = null;
    /**
     * Null means a no-op container is created lazily.
     */
    private MessageContainer _messsageContainer = null;
    private Mode _mode = null;

    // constructors
    public EomCffReaderPolicy()
    {

    }

    public EomCffReaderPolicy(boolean autoComplete)
    {
        _autoComplete = autoComplete;
    }

    /**
     * Leaves autoComplete false, mapper and container defaulted lazily.
     */
    public EomCffReaderPolicy(Mode mode)
    {
        _mode = mode;
    }

    public EomCffReaderPolicy(boolean autoComplete, ElementIdMapper elementIdMapper, MessageContainer messageContainer)
    {
        this(autoComplete, elementIdMapper, messageContainer, DEFAULT_MODE);
    }

    public EomCffReaderPolicy(boolean autoComplete, ElementIdMapper elementIdMapper, MessageContainer messageContainer, Mode mode)
    {
        _autoComplete = autoComplete;
        _elementIdMapper = elementIdMapper;
        _messsageContainer = messageContainer;
        _mode = mode;
    }

    // methods
    /**
     * Indicates if the {@code EomCffReader} should auto-complete elements.
     *
     * @return true if auto-completion is enabled, false otherwise (default).
     */
    public final boolean isAutoComplete()
    {
        return _autoComplete;
    }

    /**
     * Configures the auto-completion used by the {@code EomCffReader}.
     * <p/>
     * Default value is false.
     *
     * @param autoComplete
     *            true to enable auto-completion, false otherwise.
     */
    public final void setAutoComplete(boolean autoComplete)
    {
        _autoComplete = autoComplete;
    }

    /**
     * Returns the {@code ElementIdMapper} instance used by the
     * {@code EomCffReader}, creating a default one if none is set.
     *
     * @return The {@code ElementIdMapper} instance. Never returns
     *         {@code null}.
     */
    public final ElementIdMapper getElementIdMapper()
    {
        // Lazily created and cached, so repeated calls share one mapper and its recorded ids.
        if (_elementIdMapper == null)
        {
            _elementIdMapper = new ElementIdMapper();
        }
        return _elementIdMapper;
    }

    /**
     * Sets the helper class for ElementId mapping and ambiguous Ids.
     * <p/>
     * The default is {@link ElementIdMapper#ElementIdMapper()}.
     *
     * @param elementIdMapper
     *            The {@code ElementIdMapper} instance to register. If {@code null} is passed
     *            the default will be used on the next call.
     */
    public final void setElementIdMapper(ElementIdMapper elementIdMapper)
    {
        _elementIdMapper = elementIdMapper;
    }

    /**
     * @return the messageContainer
     */
    public final MessageContainer getMessageContainer()
    {
        if (_messsageContainer == null)
        {
            // Created lazily so the reader always has a container; messages go nowhere unless one
            // is supplied.
            _messsageContainer = new NoOpMessageContainer();
        }
        return _messsageContainer;
    }

    /**
     * @param messageContainer the messageContainer to set
     */
    public final void setMessageContainer(MessageContainer messageContainer)
    {
        _messsageContainer = messageContainer;
    }

    /**
     * @return the mode
     */
    public final Mode getMode()
    {
        // Null, whether from a constructor or setMode, falls back to BEST_EFFORT here and stays
        // fixed afterwards.
        if (_mode == null)
        {
            _mode = DEFAULT_MODE;
        }
        return _mode;
    }

    /**
     * @param mode the mode to set
     */
    public final void setMode(Mode mode)
    {
        _mode = mode;
    }



}
