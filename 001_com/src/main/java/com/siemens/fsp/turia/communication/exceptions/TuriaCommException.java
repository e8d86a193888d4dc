package com.siemens.fsp.turia.communication.exceptions;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.communication.core.request.CommunicationArtifact;

/**
 * The base exception for TURIA communication exceptions.
 * It contains a regarding communication artifact.
 * 
 */
public class TuriaCommException extends BaseException {

    /**
     * Generated serial ID.
     */
    private final static long serialVersionUID = 1955770093022366657L;
    
    /**
     * Communication artifact.
     */
    private CommunicationArtifact _communicationArtfact = null;

    /**
     * Creates a new TURIA communication exception.
     * 
     * @param localizableText
     *            exception message
     */
    public TuriaCommException(LocalizableText localizableText) {

        super(localizableText);
    }

    /**
     * Creates a new TURIA communication exception.
     * 
     * @param diagnosticInformation
     *            may be <code>null</code>
     * @param message
     *            exception message
     */
    public TuriaCommException(String diagnosticInformation,
            LocalizableText message) {

        super(diagnosticInformation, message);
    }

    /**
     * Creates a new TURIA communication exception.
     * 
     * @param thr
     *            previous thrown exception is not null
     */
    public TuriaCommException(Throwable thr) {

        super(thr);
    }
    
    /**
     * Creates a new TURIA communication exception on the specified communication artifact.
     * 
     * @param localizableText
     *            exception message
     * @param communicationArtfact
     * 			  related communication artifact          
     */
    public TuriaCommException(LocalizableText localizableText, 
            CommunicationArtifact communicationArtfact) {
        
        // The artifact is set after the delegating constructor runs, because a this(...) call must
        // come first; the other overloads leave it null.
        this(localizableText);
        this._communicationArtfact = communicationArtfact;
    }
    
    /**
     * Creates a new TURIA communication exception on the specified communication artifact.
     * 
     * @param diagnosticInformation
     *            may be <code>null</code>
     * @param message
     *            exception message
     * @param communicationArtfact
     *          related communication artifact          
     */
    public TuriaCommException(String diagnosticInformation,
            LocalizableText message,
            CommunicationArtifact communicationArtfact) {
        
        this(diagnosticInformation, message);
        this._communicationArtfact = communicationArtfact;
    }
    
    /**
     * Creates a new TURIA communication exception on the specified communication artifact.
     * 
     * @param thr
     *            previous thrown exception is not null
     * @param communicationArtfact
     *          related communication artifact
     */
    public TuriaCommException(Throwable thr, 
            CommunicationArtifact communicationArtfact) {
        
        // Same pattern for a wrapped cause: the cause goes to the base exception and the artifact
        // is kept here.
        this(thr);
        this._communicationArtfact = communicationArtfact;
    }

    /**
     * Gets the related communication artifact.
     * @return communication artifact (might be <code>null</code>)
     */
    public CommunicationArtifact getCommunicationArtfact() {
        // Null whenever the exception was built without an artifact.
        return _communicationArtfact;
    }
}
