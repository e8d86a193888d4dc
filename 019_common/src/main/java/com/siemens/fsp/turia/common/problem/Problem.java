package com.siemens.fsp.turia.common.problem;

import com.siemens.fsp.turia.common.localisation.LocalizableText;

import java.util.Objects;

/**
 * A problem with a {@link Severity}, a message for the user, and optionally the exception that caused it and a
 * diagnostic message for the developer.
 */
public class Problem
{
    private final Severity        _severity;
    private final LocalizableText _message;
    private final Exception       _cause;
    private final String          _diagMsg;
    
    public Problem(Severity severity, LocalizableText message)
    {
        this(severity, message, null, null);
    }
    
    public Problem(Severity severity, Exception cause)
    {
        // Without a user message, toString and toDefaultLang fall back to the diagnostic message
        // or the cause.
        this(severity, null, cause, null);
    }
    
    public Problem(Severity severity, LocalizableText message, Exception cause)
    {
        this(severity, message, cause, null);
    }
    
    public Problem(Severity severity, LocalizableText message, Exception cause, String diagMsg)
    {
        this._severity = severity;
        this._message = message;
        this._cause = cause;
        this._diagMsg = diagMsg;
    }
    
    public Severity getSeverity()
    {
        return this._severity;
    }
    
    public LocalizableText getMessage()
    {
        return this._message;
    }
    
    public Exception getCause()
    {
        return this._cause;
    }
    
    public String getDiagMsg()
    {
        return this._diagMsg;
    }
    
    /**
     * @return the message in the default language; without a message the diagnostic message, else the cause
     */
    public String toDefaultLang()
    {
        return (null != this._message) ? this._message.toDefaultLanguage() : this.getFallbackText();
    }
    
    /**
     * @return the message in the current language; without a message the diagnostic message, else the cause
     */
    @Override
    public String toString()
    {
        return (null != this._message) ? this._message.toString() : this.getFallbackText();
    }
    
    private String getFallbackText()
    {
        // With neither a diagnostic message nor a cause this gives the text "null", as
        // String.valueOf does for a null object.
        return (null != this._diagMsg) ? this._diagMsg : String.valueOf(this._cause);
    }
    
    @Override
    public boolean equals(Object object)
    {
        // Also rejects null. Subclasses can compare equal to a plain Problem.
        if (!(object instanceof Problem))
        {
            return false;
        }
        Problem problem = (Problem) object;
        // The cause is compared with Exception.equals, which is identity, so two alike but
        // separately created exceptions make the problems unequal.
        return Objects.equals(this._severity, problem._severity) && Objects.equals(this._message, problem._message)
            && Objects.equals(this._cause, problem._cause) && Objects.equals(this._diagMsg, problem._diagMsg);
    }
    
    @Override
    public int hashCode()
    {
        // Hashes the same four fields that equals compares, keeping the two consistent.
        return Objects.hash(this._severity, this._message, this._cause, this._diagMsg);
    }
}
