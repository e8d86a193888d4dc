/*
 * Pin value type that is Encodable and exposes its value as a String.
 */
package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;

public interface Pin extends Encodable {
  public String getValue();
}
