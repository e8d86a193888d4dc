package com.siemens.fsp.turia.i18n.extensions.unresolvedkeystrategies;

import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.i18n.core.UnresolvedKeyStrategy;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;

/**
 * This is an example of implementing
 * {@link com.siemens.fsp.turia.i18n.core.UnresolvedKeyStrategy}. This class is
 * not a general solution: The indication of an unresolved key is simple by
 * showing two exclamation marks surrounding the key value.
 * 
 */
public class AsteriskUnresolvedKeyStrategy implements UnresolvedKeyStrategy 
{
	/**
	 * Trace output is built only when trace is enabled, so the string concatenation costs nothing
	 * otherwise.
	 */
	private static final Log logger = LogFactory.getLog(AsteriskUnresolvedKeyStrategy.class);
	
	/**
	 * Created eagerly at class load; the class has no state, so one instance can be shared between
	 * all callers.
	 */
	private static final AsteriskUnresolvedKeyStrategy INSTANCE = new AsteriskUnresolvedKeyStrategy();
	
	/**
	 * Returns the shared instance.
	 *
	 * A strategy doesn't require more than a singleton for the application
	 */
	public static UnresolvedKeyStrategy getInstance(){
		return INSTANCE;
	}
	
	/**
	 * Simply returns the key surrounded by exclamation marks and " " spaces.
	 * 
	 * @return A String formatted as follows: "! <the unresolved value> !"
	 * 
	 * @see UnresolvedKeyStrategy#keyNotResolved(com.siemens.fsp.turia.common.i18n.Key, Map)
	 */
	public String keyNotResolved(Key key, Map<String,?> params) 
	{
		// The log message and the return value both call key.getValue(), so a null key throws
		// NullPointerException even with tracing off.
		if (logger.isTraceEnabled())
			logger.trace(new StringBuilder(".keyNotResolved: Could not resolve "
				+ "\"").append(key).append("\" with value \"").append(key.getValue()).append("\".").toString());
		// Example: a key whose value is "title" yields "! title !". params are ignored.
		StringBuilder sb = new StringBuilder();
		sb.append("! ").append(key.getValue()).append(" !");
		return sb.toString();
	}
}
