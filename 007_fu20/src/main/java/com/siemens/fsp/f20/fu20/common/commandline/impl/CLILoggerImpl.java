/*
 * Writes the result of one command-line run as a UTF-8 XML document to a caller-supplied stream,
 * using a StAX event writer. The calls must come in order: start creates the writer and emits the
 * document start, the root element and an open CommandInfo element. Each log call then adds one
 * ItemResult element inside CommandInfo, and finish appends CommandResult and closes the open
 * elements and the writer. close is a separate step that closes the underlying stream, and
 * isFinished lets callers tell whether finish has already run.
 */
package com.siemens.fsp.f20.fu20.common.commandline.impl;

import com.siemens.fsp.f20.fu20.common.commandline.CLILogger;
import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.LoggingException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.stream.XMLEventFactory;
import javax.xml.stream.XMLEventWriter;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

import org.eclipse.core.runtime.Assert;

/**
 * CLI logger implementation.
 * <br>
 */
public class CLILoggerImpl implements CLILogger {
  private static final Log LOGGER = LogFactory.getLog(CLILoggerImpl.class);
 
  /**
   * A DTD event whose text is just the platform line separator, added between elements so that
   * each element starts on its own line in the output.
   */
  private static final XMLEvent EOL = XMLEventFactory.newInstance().createDTD(System.getProperty("line.separator"));//$NON-NLS-1$
  
  private static final String XML_ENCODING = "UTF-8";//$NON-NLS-1$
  
  private static final String EMPTY_STRING = "";//$NON-NLS-1$
  
  private static final String TAG_CLI_OUTPUT_INFORMATION = "FU20CliOutputInformation";//$NON-NLS-1$
  private static final String TAG_COMMAND_INFO = "CommandInfo";//$NON-NLS-1$
  private static final String TAG_ITEM_RESULT = "ItemResult";//$NON-NLS-1$
  private static final String TAG_ERROR = "Error";//$NON-NLS-1$
  private static final String TAG_COMMAND_RESULT = "CommandResult";//$NON-NLS-1$
  
  private static final String ATTRIBUTE_TEXT = "text";//$NON-NLS-1$
  private static final String ATTRIBUTE_TOOL_VERSION = "toolVersion";//$NON-NLS-1$
  private static final String ATTRIBUTE_COMMAND = "command";//$NON-NLS-1$
  private static final String ATTRIBUTE_START_COMMAND = "startCommand";//$NON-NLS-1$
  private static final String ATTRIBUTE_NAME = "name";//$NON-NLS-1$
  private static final String ATTRIBUTE_RESULT_CODE = "resultCode";//$NON-NLS-1$
  private static final String ATTRIBUTE_CODE = "code";//$NON-NLS-1$
  private static final String ATTRIBUTE_OUTPUT = "output";//$NON-NLS-1$
  
  /**
   * Both stay null until start runs, so calling log or finish before start fails with a
   * NullPointerException rather than a LoggingException.
   */
  private XMLEventWriter _eventWriter = null;
  private XMLEventFactory _eventFactory = null;
  private OutputStream _outputStream = null;
  /**
   * Only finish sets this, and nothing resets it, so one instance serves one run.
   */
  private boolean _isFinished = false;
  private Date _commandTime;
  private String _productVersion;

  /**
   * Constructor.
   * @param outputStream Stream to write output to
   * @param productVersion Product version
   * @param commandTime Time of command start
   */
  public CLILoggerImpl(final OutputStream outputStream,
                       final String productVersion,
                       final Date commandTime) {
    Assert.isNotNull(outputStream);
    Assert.isNotNull(commandTime);
    // The date is cloned so that later changes to the caller's Date object cannot alter the start
    // time that start writes.
    _commandTime = (Date) commandTime.clone();
    _outputStream = outputStream;
    _productVersion = productVersion;
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.common.commandline.CLILogger#start(java.lang.String[])
   */
  public void start(final String[] arguments) throws LoggingException {
    try {
      final XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
      _eventWriter = outputFactory.createXMLEventWriter(_outputStream, XML_ENCODING);
      _eventFactory = XMLEventFactory.newInstance();
      _eventWriter.add(_eventFactory.createStartDocument());
      _eventWriter.add(EOL);
      // The root element opened here is not closed until finish, so every later log entry lands
      // inside it.
      _eventWriter.add(_eventFactory.createStartElement(EMPTY_STRING, EMPTY_STRING, TAG_CLI_OUTPUT_INFORMATION));
      _eventWriter.add(EOL);
      final StringBuilder argumentBuilder = new StringBuilder();
      // Each argument is prefixed by a space; the leading one is cut off by substring(1) below. An
      // empty array gives an empty command.
      for (final String argument : arguments) {
        argumentBuilder.append(" ");//$NON-NLS-1$
        argumentBuilder.append(argument);
      }
      final String formattedDate = new SimpleDateFormat("dd.MM.yyy HH:mm").format(_commandTime);//$NON-NLS-1$
      // CommandInfo is left open here, so the ItemResult elements from log and the CommandResult
      // from finish become its children until finish closes it.
      _eventWriter.add(_eventFactory.createStartElement(EMPTY_STRING, EMPTY_STRING, TAG_COMMAND_INFO));
      _eventWriter.add(_eventFactory.createAttribute(ATTRIBUTE_TOOL_VERSION, _productVersion));
      // Example: arguments {"-export", "file=a.xml"} build " -export file=a.xml", and the command
      // attribute becomes "-export file=a.xml".
      _eventWriter.add(_eventFactory.createAttribute(ATTRIBUTE_COMMAND,
          argumentBuilder.length() > 0 ? argumentBuilder.substring(1) : EMPTY_STRING));
      _eventWriter.add(_eventFactory.createAttribute(ATTRIBUTE_START_COMMAND, formattedDate));
      _eventWriter.add(EOL);
    } catch (XMLStreamException e) {
      LOGGER.error(".start: Unable to start a CLI log", e);//$NON-NLS-1$
      // The StAX cause is logged here and then dropped, so the thrown LoggingException carries no
      // message, matching its CLI form.
      throw new LoggingException();
    }
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.common.commandline.CLILogger#finish(
   * ResultCode, java.lang.String)
   */
  public void finish(final ResultCode resultCode, final String errorText) throws LoggingException {
    // The flag is set before any writing, so isFinished reports true even when this method then
    // fails with a LoggingException.
    _isFinished = true;
    try {
      _eventWriter.add(_eventFactory.createStartElement(EMPTY_STRING, EMPTY_STRING, TAG_COMMAND_RESULT));
      // resultCode must not be null, because its code is read directly; the same holds in log.
      _eventWriter.add(_eventFactory.createAttribute(ATTRIBUTE_CODE, resultCode.getCode().toString()));
      _eventWriter.add(EOL);
      // A null errorText omits the Error child entirely instead of writing an empty text
      // attribute.
      if (errorText != null) {
        _eventWriter.add(_eventFactory.createStartElement(EMPTY_STRING, EMPTY_STRING, TAG_ERROR));
        _eventWriter.add(_eventFactory.createAttribute(ATTRIBUTE_TEXT, errorText));
        _eventWriter.add(_eventFactory.createEndElement(EMPTY_STRING, EMPTY_STRING, TAG_ERROR));
        _eventWriter.add(EOL);
      }
      _eventWriter.add(_eventFactory.createEndElement(EMPTY_STRING, EMPTY_STRING, TAG_COMMAND_RESULT));
      _eventWriter.add(EOL);
      _eventWriter.add(_eventFactory.createEndElement(EMPTY_STRING, EMPTY_STRING, TAG_COMMAND_INFO));
      _eventWriter.add(EOL);
      _eventWriter.add(_eventFactory.createEndElement(EMPTY_STRING, EMPTY_STRING, TAG_CLI_OUTPUT_INFORMATION));
      _eventWriter.add(EOL);
      _eventWriter.add(_eventFactory.createEndDocument());
      // By the StAX contract, closing the event writer leaves the output stream open, which is why
      // close exists as a separate step.
      _eventWriter.close();
    } catch (XMLStreamException e) {
      LOGGER.error(".finish: Unable to finish a CLI log", e);//$NON-NLS-1$
      throw new LoggingException();
    }
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.common.commandline.CLILogger#log(
   * java.lang.String, java.lang.String, ResultCode, java.lang.String)
   */
  public void log(final String name, final String outputName, final ResultCode resultCode, final String errorText) throws LoggingException {
    try {
      _eventWriter.add(_eventFactory.createStartElement(EMPTY_STRING, EMPTY_STRING, TAG_ITEM_RESULT));
      _eventWriter.add(_eventFactory.createAttribute(ATTRIBUTE_NAME, name));
      _eventWriter.add(_eventFactory.createAttribute(ATTRIBUTE_RESULT_CODE, resultCode.getCode().toString()));
      // The output attribute appears only when outputName is non-null, while name has no such
      // check and is written as given.
      if (outputName != null) {
        _eventWriter.add(_eventFactory.createAttribute(ATTRIBUTE_OUTPUT, outputName));
      }
      _eventWriter.add(EOL);
      if (errorText != null) {
        _eventWriter.add(_eventFactory.createStartElement(EMPTY_STRING, EMPTY_STRING, TAG_ERROR));
        _eventWriter.add(_eventFactory.createAttribute(ATTRIBUTE_TEXT, errorText));
        _eventWriter.add(_eventFactory.createEndElement(EMPTY_STRING, EMPTY_STRING, TAG_ERROR));
        _eventWriter.add(EOL);
      }
      _eventWriter.add(_eventFactory.createEndElement(EMPTY_STRING, EMPTY_STRING, TAG_ITEM_RESULT));
      _eventWriter.add(EOL);
    } catch (XMLStreamException e) {
      LOGGER.error(".log: Unable to log entry into a CLI log", e);//$NON-NLS-1$
      throw new LoggingException();
    }
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.common.commandline.CLILogger#close()
   */
  public void close() throws IOException {
    // Closes the stream given to the constructor; finish only closes the XML writer, so this is
    // the step that releases the stream.
    _outputStream.close();
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.common.commandline.CLILogger#
   * isFinished()
   */
  public boolean isFinished() {
    return _isFinished;
  }
}
