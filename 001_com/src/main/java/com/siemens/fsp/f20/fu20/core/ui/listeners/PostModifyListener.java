package com.siemens.fsp.f20.fu20.core.ui.listeners;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.Modifiable;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.VisibilityController;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Display;

/**
 * This class represents a ModifyListener and calls the modifyText method from the
 * interface Modifiable. The call in modifyText method is done after 500 ms (avoids to
 * update the view too often). But the line just reflected in the window, where the change
 * happen. The column number is send to the view to update only the visibility of this
 * column.
 * 
 * 
 */
public class PostModifyListener implements ModifyListener {
	private static final int TIME = 500;

	/**
	 * The single-element array lets the anonymous runnables read and change the counter, since
	 * they can only capture final variables.
	 */
	private final Modifiable _modifiable;
	private final VisibilityController _changer;
	private final int _colIndex;
	/** Counts the modifications; only the latest one within the delay is forwarded. */
	private final int[] _count = new int[1];

	public PostModifyListener(final int colIndex, final Modifiable modificable, final VisibilityController changer) {
		super();
		_modifiable = modificable;
		_changer = changer;
		_colIndex = colIndex;
	}

	@Override
	public void modifyText(final ModifyEvent event) {

		// Each change gets a new id; a pending timer only forwards the change when no later one
		// has arrived in the meantime.
		_count[0]++;
		final int id = _count[0];

		// The timer is started from an async runnable, so the delay of TIME milliseconds only
		// begins once the current event processing has finished.
		Display.getCurrent().asyncExec(new Runnable() {
			@Override
			public void run() {
				Display.getCurrent().timerExec(TIME, new Runnable() {

					@Override
					public void run() {

						// Example: three changes at 0, 100 and 200 ms give ids 1, 2 and 3; only
						// the timer with id 3 matches the counter and calls textModified.
						if (id == _count[0]) {
							_modifiable.textModified(event, _changer, _colIndex);
						}
					}
				});
			}
		});

	}

}
