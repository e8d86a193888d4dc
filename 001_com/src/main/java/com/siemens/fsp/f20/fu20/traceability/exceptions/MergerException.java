/*
 * Exception for merge failures; each constructor passes an internationalized message key straight
 * to ToolBaseException, with either a chained cause or a map of message properties.
 */
package com.siemens.fsp.f20.fu20.traceability.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

import java.util.Map;

public class MergerException extends ToolBaseException {

  private static final long serialVersionUID = -2434402604532925437L;


  public MergerException( String anIntlMsgKey ) {

    super( anIntlMsgKey );
  }


  public MergerException( String anIntlMsgKey, Throwable aChained ) {

    super( anIntlMsgKey, aChained );
  }


  public MergerException( String anIntlMsgKey, Map< String, ? > anIntlMsgProperties ) {

    super( anIntlMsgKey, anIntlMsgProperties );
  }
}
