package com.siemens.fsp.f20.fu20.executor.status.interfaces;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

/**
 * Read-only view of editing state for one element, used to enable undo, redo, paste and save
 * actions.
 */
public interface ExecutorStatus {
	
	/** This method indicates if the related element is dirty or not */
	boolean isDirty();
	
	/**
	 * Indicates if the undo operation is possible or not
	 * for the related element at current time.
	 *
	 * @return <code>true</code> whether the related element supports the undo operation, otherwise <code>false</code>
	 */
	boolean canUndo();
	
	/**
	 * Indicates if the redo operation is possible
	 * or not for the related element at current time.
	 *
	 * @return <code>true</code> whether the related element supports the redo operation, otherwise <code>false</code>
	 */
	boolean canRedo();
	
	/**
	 * Indicates if the current clipboard content stems from a related
	 * element.
	 *
	 * If the content exists but stems from another element, then <code>false</code> is returned.
	 *
	 * @return <code>true</code> whether the related element supports the paste operation, otherwise <code>false</code>
	 */
	boolean isClipboardContentAvailable();
	
	/**
	 * Returns a collection of moved stations from clipboard to current item
	 * independently of its real status {@link #isClipboardContentAvailable()}.
	 *
	 * @return a Collection of <code>ConfigElement</code>s, never <code>null</code>
	 */
	Collection<ConfigElement> getMovedElementsFromClipboard();
}
