/*
 * Logs each warning, error and fatal error that an XSLT processor reports to this listener, at the
 * matching log level, and never rethrows the exception.
 */
package com.siemens.fsp.turia.common.utils.xml;

import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.TransformerException;

/**
 * ErrorListener for XSLT processing.<br>
 * Used to log errors during XSLT processing in this plug-in.
 */
public class XSLTErrorListener implements ErrorListener {

  /**
   * Logger.
   */
  private static final Log LOGGER = LogFactory.getLog(XSLTErrorListener.class);

  /**
   * Default constructor.
   */
  public XSLTErrorListener() {
    // do nothing here
  }

  /**
   * The warning is only logged, so returning normally lets the processor carry on.
   */
  @Override
  public void warning(final TransformerException exception) throws TransformerException {
    if (LOGGER.isWarnEnabled()) {
      LOGGER.warn("Caught warning during XSLT processing: ", exception); //$NON-NLS-1$
    }
  }

  @Override
  public void error(final TransformerException exception) throws TransformerException {
    if (LOGGER.isErrorEnabled()) {
      LOGGER.error("Caught error during XSLT processing: ", exception); //$NON-NLS-1$
    }
  }

  @Override
  public void fatalError(final TransformerException exception) throws TransformerException {
    if (LOGGER.isFatalEnabled()) {
      // The message text is the same as in error, so only the fatal log level tells a fatal error
      // apart in the log.
      LOGGER.fatal("Caught error during XSLT processing: ", exception); //$NON-NLS-1$
    }
  }

}
