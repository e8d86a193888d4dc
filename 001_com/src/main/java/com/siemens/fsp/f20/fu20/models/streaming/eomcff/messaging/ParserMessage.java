package com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging;

import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The Class ParserMessage is a message from the parser. It contains line and column information and
 * an {@link Severity} that is either <code>INFO, WARNING, ERROR</code>. It may optionally keep a
 * reference to a wrapped {@link Exception} and a parser text fragment.
 * 
 */
public final class ParserMessage
{
  private static final String BUNDLE_NAME = "com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging.messages"; //$NON-NLS-1$

  /**
   * The bundle is loaded once, when the class is initialised. If the bundle is missing, that
   * initialisation fails and the class cannot be used at all.
   */
  private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

  /** The severity of the message */
  protected Severity severity;

  /** The location of the message */
  protected String location;

  /** The line of the message */
  protected int line = -1;

  /** The column of the message */
  protected int column = -1;

  /** The parsed text fragment */
  protected String parsedLine;

  /** The user message id. */
  protected String userMessageId;

  /** Further diagnostics information message */
  protected String diagnosticMessage;

  /** The wrapped exception. */
  protected Exception wrappedException;

  /**
   * Instantiates a new parser message.
   * 
   * @param pSeverity
   *          the severity
   * @param pLocation
   *          the location
   * @param pLine
   *          the line
   * @param pColumn
   *          the column
   * @param pUserMessageId
   *          the user message id
   * @param pDiagnosticMessage
   *          the diagnostic message
   * @param pWrappedException
   *          the wrapped exeption
   * @param pParsedLine
   *          the parse text fragment
   */
  public ParserMessage(Severity pSeverity, String pLocation, int pLine, int pColumn, String pUserMessageId,
      String pDiagnosticMessage, Exception pWrappedException, String pParsedLine)
  {
    this.severity = pSeverity;
    this.location = pLocation;
    // The -1 field defaults are always overwritten here, so the stored line and column are
    // whatever the caller passes in.
    this.line = pLine;
    this.column = pColumn;
    this.userMessageId = pUserMessageId;
    this.diagnosticMessage = pDiagnosticMessage;
    this.wrappedException = pWrappedException;
    this.parsedLine = pParsedLine;
  }

  /**
   * Get the {@link Severity}.
   * 
   * @return the {@link Severity}
   */
  public Severity getSeverity()
  {
    return severity;
  }

  /**
   * Checks if is info.
   * 
   * @return true, if is info
   */
  public boolean isInfo()
  {
    return Severity.INFO.equals(severity);
  }

  /**
   * Checks if is warning.
   * 
   * @return true, if is warning
   */
  public boolean isWarning()
  {
    return Severity.WARNING.equals(severity);
  }

  /**
   * Checks if is error.
   * 
   * @return true, if is error
   */
  public boolean isError()
  {
    return Severity.ERROR.equals(severity);
  }

  /**
   * Get the user message id.
   * 
   * @return the user message id
   */
  public String getUserMessageId()
  {
    return userMessageId;
  }

  /**
   * Get the diagnostic message.
   * 
   * @return the diagnostic message
   */
  public String getDiagnosticMessage()
  {
    return diagnosticMessage;
  }

  /**
   * Get the wrapped exception.
   * 
   * @return the wrapped exception
   */
  public Exception getWrappedException()
  {
    return wrappedException;
  }

  /**
   * Get the parser message location.
   * 
   * @return the location
   */
  public String getLocation()
  {
    return location;
  }

  /**
   * Get the line of the parse error.
   * 
   * @return the line
   */
  public int getLine()
  {
    return line;
  }

  /**
   * Get the column of the parse error.
   * 
   * @return the column
   */
  public int getColumn()
  {
    return column;
  }

  /**
   * Get the text fragment which caused the parse error.
   * 
   * @return the text fragment
   */
  public String getParsedLine()
  {
    return parsedLine;
  }

  /**
   * Get the user level error message based upon the user message id.
   * 
   * @return the user level/localized error message
   */
  public String getLocalizedUserMessage()
  {
    try
    {
      return RESOURCE_BUNDLE.getString(userMessageId);
    } catch (MissingResourceException e)
    {
      // An id with no entry comes back marked instead of throwing. For example, an id "abc" gives
      // "!abc!". The char '!' joins as text because the other operand is a String.
      return '!' + userMessageId + '!';
    }
  }

  public ModelProblem toModelProblem()
  {
    // Only the severity, the diagnostic text and the user message id are carried over. The
    // location, line, column, parsed text and wrapped exception are all dropped.
    return new ModelProblem(null, null, severity, this.diagnosticMessage, this.userMessageId, null, null);
  }

  /**
   * {@inheritDoc}
   */
  public String toString()
  {
    // 200 is only an initial capacity, and the buffer grows if the fields are longer.
    StringBuffer buf = new StringBuffer(200);
    buf.append(this.getClass().getName());
    buf.append("["); //$NON-NLS-1$

    buf.append("severity:"); //$NON-NLS-1$
    buf.append(this.severity);

    buf.append(", userMsgId: "); //$NON-NLS-1$
    buf.append(this.userMessageId);

    buf.append(", diagMsg: '"); //$NON-NLS-1$
    buf.append(this.diagnosticMessage);

    buf.append("', wrappedEx: "); //$NON-NLS-1$
    buf.append(this.wrappedException);

    buf.append(", parsedLine: "); //$NON-NLS-1$
    buf.append(this.parsedLine);

    buf.append(", loc: "); //$NON-NLS-1$
    buf.append(this.location);

    buf.append(", line: "); //$NON-NLS-1$
    buf.append(this.line);

    buf.append(", col: "); //$NON-NLS-1$
    buf.append(this.column);

    buf.append("]"); //$NON-NLS-1$
    return buf.toString();

  }

  /**
   * Set the severity.
   * 
   * @param pSeverity
   */
  public void setSeverity(Severity pSeverity)
  {
    // The severity can change after construction, and toModelProblem and the isX checks read its
    // current value.
    this.severity = pSeverity;
  }
}
