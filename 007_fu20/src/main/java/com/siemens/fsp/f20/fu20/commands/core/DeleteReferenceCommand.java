/*
 * Removes one reference value from a source element's feature as an undoable command, and puts it
 * back on undo. The constructor asserts all three inputs are non-null. execute and redo both call
 * removeFromFeature, and undo calls addToFeature with the same arguments, so the two calls must
 * stay symmetric.
 */
package com.siemens.fsp.f20.fu20.commands.core;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDirectDataImpl;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import org.eclipse.core.runtime.Assert;

/**
 * The command to remove the reference between two nodes.
 */
public class DeleteReferenceCommand extends CommandDirectDataImpl {
	private ConfigElement _destinationElement = null;
	private ConfigElement _sourceElement = null;
	private Reference _reference = null;

	/**
	 * The constructor.
	 * 
	 * @param sourceElement
	 *            The source element.
	 * @param destinationElement
	 *            The destination element.
	 * @param reference
	 *            The reference.
	 */
	public DeleteReferenceCommand(final ConfigElement sourceElement, final ConfigElement destinationElement,
			final Reference reference) {
		
		// Fails fast on null input, so the later null checks in execute, redo and undo hold true
		// for any command built here.
		Assert.isNotNull(sourceElement);
		Assert.isNotNull(destinationElement);
		Assert.isNotNull(reference);

		this._sourceElement = sourceElement;
		this._destinationElement = destinationElement;
		this._reference = reference;
	}

	@Override
	public boolean prepare() throws ToolBaseException {
		return true;
	}

	@Override
	public void redo() {
		if ((_sourceElement != null) && (_reference != null) && (_destinationElement != null)) {
			_sourceElement.removeFromFeature(_reference, _destinationElement);
		}
	}

	@Override
	public void undo() {
		if ((_sourceElement != null) && (_reference != null) && (_destinationElement != null)) {
			_sourceElement.addToFeature(_reference, _destinationElement);
		}
	}

	@Override
	public void execute() {
		dispose();
		try {
			if ((_sourceElement != null) && (_reference != null) && (_destinationElement != null)) {
				_sourceElement.removeFromFeature(_reference, _destinationElement);
			}
		} catch (RuntimeException runtimeException) {
			undo();
			dispose();
			throw runtimeException;
		}

	}

	@Override
	public boolean canUndo() {
		return true;
	}

}
