package com.siemens.fsp.f20.fu20.models.streaming.exception;

import com.siemens.fsp.f20.fu20.models.streaming.internal.eomcff.XmlTagMismatchException;
import com.siemens.fsp.f20.fu20.models.streaming.plugin.StreamingResourceKeys;

import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Factory class to convert the <code>eomcff</code> exceptions into
 * {@link StreamingException}s and throw them.
 * 
 */
public class StreamingExceptionFactory {

    // ////////////////////////////////////////////////////////////////////////
    // Singleton Holder
    // ////////////////////////////////////////////////////////////////////////

    private static final class InstanceHolder {
        /**
         * The holder class is initialised only on the first call to getInstance. This gives lazy,
         * thread-safe creation of the single instance through class initialisation.
         */
        private static final StreamingExceptionFactory INSTANCE = new StreamingExceptionFactory();
    }

    /**
     * Get the singleton instance.
     * 
     * @return the singleton instance
     */
    public static StreamingExceptionFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // ------------------------------------------------------------------------
    // public
    // ------------------------------------------------------------------------

    /**
     * Method for transforming the <code>eomcff</code> exceptions into
     * {@link StreamingException}s and throw them.
     * 
     * @param e
     *            the exception
     * @throws StreamingException
     *             the streaming exception
     */
    public void throwException(Exception e) throws StreamingException {

        // The order of these checks decides which mapping applies. If any type lower down were a
        // subtype of one checked earlier, it would be handled by the earlier branch. The eomcff
        // AmbiguousElementIdException is a different class from the one in this package with the
        // same simple name.
        if (e instanceof com.siemens.fsp.f20.fu20.models.streaming.internal.eomcff.AmbiguousElementIdException) {
            handleAmbiguousElementIdException((com.siemens.fsp.f20.fu20.models.streaming.internal.eomcff.AmbiguousElementIdException) e);
        }

        else if ((e instanceof XmlTagMismatchException)) {
            handleXmlTagMismatchException((XmlTagMismatchException) e);
        }

        else if (e instanceof com.siemens.fsp.f20.fu20.models.streaming.internal.eomcff.NumberFormatException) {
            handleNumberFormatException((com.siemens.fsp.f20.fu20.models.streaming.internal.eomcff.NumberFormatException) e);
        }

        else if (e instanceof ParserConfigurationException) {
            handleParserConfigurationException((ParserConfigurationException) e);
        }

        else if (e instanceof SAXException) {
            handleSAXException((SAXException) e);
        }

        else {
            // Every handler throws, so this method never returns normally. Any exception type not
            // checked above gets the generic STREAMING_ERROR key.
            handleException(e);
        }
    }

    /**
     * Transforms standard {@link Exception } into a {@link StreamingException}
     * 
     * @param e
     *            the {@link Exception}
     * @throws StreamingException
     *             the streaming exception
     */
    private void handleException(Exception e) throws StreamingException {
        Map<String, Object> params = new HashMap<String, Object>(1);
        // The message may be null, and it is stored as null in that case.
        params.put(EXCEPTION_MESSAGE, e.getMessage());
        throw new StreamingException(e, StreamingResourceKeys.STREAMING_ERROR,
                params);
    }

    /**
     * Transforms {@link SAXException} into a {@link StreamingException}
     * 
     * @param saxe
     *            the sax exception
     * @throws StreamingException
     *             the streaming exception
     */
    private void handleSAXException(SAXException saxe)
            throws StreamingException {
        Map<String, Object> params = new HashMap<String, Object>(1);
        params.put(EXCEPTION_MESSAGE, saxe.getMessage());
        // The SAX exception is kept as the cause, so its location details stay reachable.
        throw new StreamingException(saxe,
                StreamingResourceKeys.XML_PARSING_ERROR, params);
    }

    /**
     * Transforms {@link ParserConfigurationException} into a
     * {@link StreamingException}
     * 
     * @param pce
     *            the parser configuration exception
     * @throws StreamingException
     *             the streaming exception
     */
    private void handleParserConfigurationException(
            ParserConfigurationException pce) throws StreamingException {
        Map<String, Object> params = new HashMap<String, Object>(1);
        params.put(EXCEPTION_MESSAGE, pce.getMessage());
        throw new StreamingException(pce,
                StreamingResourceKeys.PARSER_CONFIGRUATION_ERROR, params);
    }

    /**
     * Transforms the <code>eomcff</code>
     * {@link com.siemens.fsp.f20.fu20.models.streaming.internal.eomcff.NumberFormatException}
     * into a {@link StreamingException}
     * 
     * @param numberFormatException
     *            the number format exception
     * @throws StreamingException
     *             the streaming exception
     */
    private void handleNumberFormatException(
            com.siemens.fsp.f20.fu20.models.streaming.internal.eomcff.NumberFormatException numberFormatException)
            throws StreamingException {
        // The capacity of 3 matches the three properties put below. The other handlers size their
        // maps the same way.
        Map<String, Object> params = new HashMap<String, Object>(3);
        params.put(CURRENT_ELEMENT, numberFormatException.getElement());
        params.put(FEATURE_NAME, numberFormatException.getFeatureName());
        params.put(VALUE, numberFormatException.getValue());
        // No cause is passed here, so the original eomcff exception is not kept in the chain. Only
        // its element, feature name and value survive.
        throw new StreamingException(StreamingResourceKeys.NUMBER_FORMAT_ERROR,
                params);
    }

    /**
     * Transforms {@link XmlTagMismatchException} into a
     * {@link StreamingException}
     * 
     * @param xtme
     *            the tag mismatch exception
     * @throws StreamingException
     *             the streaming exception
     */
    private void handleXmlTagMismatchException(XmlTagMismatchException xtme)
            throws StreamingException {
        Map<String, Object> params = new HashMap<String, Object>(2);
        params.put(XML_START_TAG, xtme.getStartTag());
        params.put(XML_END_TAG, xtme.getEndTag());
        // The original exception is not kept as the cause here either. Only the start and end tags
        // are passed on.
        throw new StreamingException(StreamingResourceKeys.XML_TAG_MISMATCH,
                params);
    }

    /**
     * Transforms the <code>eomcff</code>
     * {@link com.siemens.fsp.f20.fu20.models.streaming.internal.eomcff.AmbiguousElementIdException}
     * into an {@link AmbiguousElementIdException}
     * 
     * @param aeide
     *            the ambiguous element id exception
     * @exception StreamingException
     *                the streaming exception
     */
    private void handleAmbiguousElementIdException(
            com.siemens.fsp.f20.fu20.models.streaming.internal.eomcff.AmbiguousElementIdException aeide)
            throws StreamingException {
        Map<String, Object> params = new HashMap<String, Object>(3);
        params.put(CURRENT_ELEMENT, aeide.getCurrentElement());
        params.put(OTHER_ELEMENT, aeide.getOtherElement());
        params.put(ID_OBJECT, aeide.getId());
        // This is the only mapping that produces a subclass, so callers can catch
        // AmbiguousElementIdException separately from other StreamingExceptions.
        throw new AmbiguousElementIdException(params);
    }

    // ------------------------------------------------------------------------
    // message property keys
    // ------------------------------------------------------------------------

    /** Key for the current element in the message properties. */
    private static final String CURRENT_ELEMENT = "CURRENT_ELEMENT"; //$NON-NLS-1$
    /** Key for the other element in the message properties. */
    private static final String OTHER_ELEMENT = "OTHER_ELEMENT"; //$NON-NLS-1$
    /** Key for the id in the message properties. */
    private static final String ID_OBJECT = "ID_OBJECT"; //$NON-NLS-1$
    /** Key for the feature name in the message properties. */
    private static final String FEATURE_NAME = "FEATURE_NAME"; //$NON-NLS-1$
    /** Key for the value in the message properties. */
    private static final String VALUE = "VALUE"; //$NON-NLS-1$
    /** Key for the XML start tag in the message properties. */
    private static final String XML_START_TAG = "XML_START_TAG"; //$NON-NLS-1$
    /** Key for the XML end tag in the message properties. */
    private static final String XML_END_TAG = "XML_END_TAG"; //$NON-NLS-1$
    /** Key for the exception message in the message properties. */
    private static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE"; //$NON-NLS-1$

}
