package com.siemens.fsp.quickstep.designbycontract;

/**
 * Exception to be thrown when a DBC check fails.
 * 
 * When thrown, this exception contains the context of the failed DBC
 * predicate, like the handler name, assertion text and type (precondition,
 * invariant etc.).
 */
public class DesignByContractException extends RuntimeException {
    /**
     * Serial ID.
     */
    private static final long serialVersionUID = 8551369570929646237L;

    /**
     * Constructor with custom DBC message.
     * 
     * @param assertionType
     *            the DBC assertion type.
     * @param handlerName
     *            the name of the DBC handler.
     * @param assertionText
     *            the DBC assertion text.
     * @param checkText
     *            optional custom check text, may be null.
     */
    DesignByContractException( final DesignByContractAssertionType assertionType,
            final String handlerName, final String assertionText,
            final String checkText ) {
        // Without checkText the message is "type, handler, text"; with it the text and check are
        // labeled in angle brackets.
        super( "DBC assertion failed, assertionType="
                + assertionType.toString( )
                + ", "
                + ( checkText == null ? handlerName + ", " + assertionText
                        : handlerName + ", assertionText=<" + assertionText
                                + ">" + ", checkText=<" + checkText + ">" ) );
    }
}
