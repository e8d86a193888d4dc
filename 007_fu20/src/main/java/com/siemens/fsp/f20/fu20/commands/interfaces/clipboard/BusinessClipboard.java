package com.siemens.fsp.f20.fu20.commands.interfaces.clipboard;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * The central clipboard for copying business model elements.
 * You access this clipboard with the element copy and move commands.
 */
public interface BusinessClipboard {

	/**
	 * The context details to the clipboard.
	 */
	public enum ClipboardContext {COPY, MOVE, UNDEFINED};

	/**
	 * Add a business clipboard listener.
	 * 
	 * @param listener {@link BusinessClipboardListener}
	 */
	public void addBusinessClipboardListener(BusinessClipboardListener listener);
	
	/**
	 * Remove a business clipboard listener.
	 * 
	 * @param listener {@link BusinessClipboardListener}
	 */
	public void removeBusinessClipboardListener(BusinessClipboardListener listener);
	
	/**
	 * Copy the selected elements to the business clipboard.
	 * 
	 * @param clipboardElements elements to copy to the clipboard
	 * @param modelManager global model manager for adapter context
	 */
	public void copy(Collection<ConfigElement> clipboardElements, ModelManager modelManager);
	
	/**
	 * Move the selected elements to the business clipboard.
	 * 
	 * @param clipboardElements elements to move to the clipboard
	 * @param modelManager global model manager for adapter context
	 */
	public void move(Collection<ConfigElement> clipboardElements, ModelManager modelManager);
	
	/**
	 * Return the currently copied or moved elements.
	 * 
	 * @return possibly empty list of copied or moved elements
	 */
	public Collection<ConfigElement> getElements();
	
	/**
	 * Return clipboard is {@link ClipboardContext#COPY} or {@link ClipboardContext#MOVE}.
	 * 
	 * @return operation type is copy or move otherwise {@link ClipboardContext#UNDEFINED}.
	 */
	public ClipboardContext getClipboardContext();
	
	/**
	 * Clears the clipboard.
	 */
	public void clear();

	/**
	 * Compacts the clipboard. This means to only contain copy or move elements of the latest context.
	 */
	public void compact();
	
	/**
	 * Checks if the clipboard contains any elements.
	 * 
	 * @return clipboard contains copied or moved element at least one
	 */
	public boolean isEmpty();
	
	/**
	 * Returns all references that require resolution.
	 * 
	 * <pre>
	 * clipboard element
	 * |
	 * |--> referenced element
	 * 
	 * Map<clipboard element, Map<Reference, Set<referenced element>>>
	 * </pre>
	 * 
	 * @return reference not found holder elements.
	 */
	Map<ConfigElement, Map<Reference, Set<ConfigElement>>> getReferencesToResolve();
	
}
