/*
 * Exposes a call's class and method names, widget id, indexed parameters with their classes,
 * target instance and container version, and is Encodable.
 */
package com.siemens.fsp.epos.ws;

import com.siemens.fsp.quickstep.codec.Encodable;

public interface RPCDataContainer extends Encodable {
	String getClassName();
	String getMethodName();
	String getWidgetId();
	Object getParam(int index);
	Class  getParamClass(int index);
	int    getParamCount();
	Object getTargetInstance();
	int    getContainerVersion();
}
