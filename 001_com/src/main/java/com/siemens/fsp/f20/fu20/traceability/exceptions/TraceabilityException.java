/*
 * Exception for traceability operations, built from an internationalized message key, a cause, or
 * both, optionally with message properties. All constructors delegate unchanged to
 * ToolBaseException. The public constants are prebuilt full message keys that callers pass as the
 * key argument.
 */
package com.siemens.fsp.f20.fu20.traceability.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.traceability.plugin.TraceabilityPlugin;

import java.util.Map;

public class TraceabilityException extends ToolBaseException {

  /**
   * The keys are resolved once, when the class is initialized, by calling
   * TraceabilityPlugin.getDefault().
   */
  public static final String INVALID_TRACE_REPORTS_GENERATOR = TraceabilityPlugin.getDefault().getFullKey(
      "exceptions.traceabilityexception.invalidtracereportsgenerator" );

  public static final String LRC_SERVER_NOT_READY = TraceabilityPlugin.getDefault().getFullKey( "exceptions.traceabilityexception.lrcservernotready" );

  public static final String TRACE_REPORT_MALFORMED_URL = TraceabilityPlugin.getDefault().getFullKey(
      "exceptions.traceabilityexception.tracereportmalformedurl" );

  private static final long serialVersionUID = 444470639768610732L;


  public TraceabilityException( String anIntlMsgKey ) {

    super( anIntlMsgKey );
  }
  
  
  public TraceabilityException( String anIntlMsgKey, Map< String, ? > anIntlMsgProperties ) {

    super( anIntlMsgKey, anIntlMsgProperties );
  }

  /**
   * Cause-only form: no message key is supplied here, so any text comes from what
   * ToolBaseException derives from the cause.
   */
  public TraceabilityException( Throwable aCause )
  {

    super( aCause );
  }


  public TraceabilityException( Throwable aCause, String anIntlMsgKey ) {

    super( aCause, anIntlMsgKey );
  }


  public TraceabilityException( Throwable aCause, String anIntlMsgKey, Map< String, ? > anIntlMsgProperties ) {

    super( aCause, anIntlMsgKey, anIntlMsgProperties );
  }
}
