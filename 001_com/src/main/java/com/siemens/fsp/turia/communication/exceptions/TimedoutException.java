package com.siemens.fsp.turia.communication.exceptions;

import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.communication.core.request.CommunicationArtifact;

/**
 * It indicates that there was a timeout on any request.
 * 
 */
public class TimedoutException extends TuriaCommException
{

    /**
     * Generated serial ID.
     */
    private final static long serialVersionUID = 1955770093022366657L;

    /**
     * Creates a new TimedoutException.
     * 
     * @param localizableText
     *            exception message
     */
    public TimedoutException(LocalizableText localizableText)
    {

        // All constructors only delegate, so the related artifact is stored and read by
        // TuriaCommException.
        super(localizableText);
    }

    /**
     * Constructs a TimedoutException with a diagnostic String and a message.
     * 
     * @param diagnosticInformation
     *            may be <code>null</code>
     * @param message
     *            exception message
     */
    public TimedoutException(String diagnosticInformation,
            LocalizableText message)
    {

        super(diagnosticInformation, message);
    }

    /**
     * Creates a new TimedoutException.
     * 
     * @param thr
     *            previous thrown exception is not null
     */
    public TimedoutException(Throwable thr)
    {

        super(thr);
    }
    
    /**
     * Creates a new TimedoutException on the specified communication artifact.
     * 
     * @param localizableText
     *            exception message
     * @param communicationArtfact
     * 			  related communication artifact
     */
    public TimedoutException(LocalizableText localizableText, 
            CommunicationArtifact communicationArtfact) {
        
        // The artifact overloads let handlers call getCommunicationArtfact() on a timeout to find
        // which request it concerned.
        super(localizableText, communicationArtfact);
    }

    /**
     * Constructs a TimedoutException with a diagnostic String and a message.
     * 
     * @param diagnosticInformation
     *            may be <code>null</code>
     * @param message
     *            exception message
     * @param communicationArtfact
     *          related communication artifact
     */
    public TimedoutException(String diagnosticInformation,
            LocalizableText message,
            CommunicationArtifact communicationArtfact) {
        
        super(diagnosticInformation, message, communicationArtfact);
    }
    
    /**
     * Creates a new TimedoutException on the specified communication artifact.
     * 
     * @param thr
     *            previous thrown exception is not null
     * @param communicationArtfact
     *          related communication artifact
     */
    public TimedoutException(Throwable thr, 
            CommunicationArtifact communicationArtfact) {
        
        super(thr, communicationArtfact);
    }
}
