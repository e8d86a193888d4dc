/*
 * Typed event sent to resource listeners; RELOAD is the shared reload instance, and the
 * constructor is protected.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement;

public class ResourcesEvent {
	public enum ResourcesEventType { Reload }
	
	public static final ResourcesEvent RELOAD =
		new ResourcesEvent(ResourcesEventType.Reload);
	
	protected ResourcesEvent(ResourcesEventType type) { _type=type; }

	public ResourcesEventType getType() { return _type; }
	
	private final ResourcesEventType _type;
}
