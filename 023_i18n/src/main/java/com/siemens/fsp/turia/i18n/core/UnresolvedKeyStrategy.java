/*
 * Supplies the text to use for a key, with its params, that was not resolved.
 */
package com.siemens.fsp.turia.i18n.core;

import com.siemens.fsp.turia.common.i18n.Key;

import java.util.Map;

public interface UnresolvedKeyStrategy {

	public String keyNotResolved(  Key key
									, Map<String,?> params
								  );

}
