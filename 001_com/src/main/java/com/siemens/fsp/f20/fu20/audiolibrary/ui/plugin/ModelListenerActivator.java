package com.siemens.fsp.f20.fu20.audiolibrary.ui.plugin;

import com.siemens.fsp.f20.fu20.audiolibrary.ui.listeners.AudioLibraryModelListener;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

/**
 * Registers the audio library model listener at the model holder.
 *
 */
public class ModelListenerActivator implements Runnable {

	/**
	 * Each call registers a new listener instance, so calling run twice makes every model change
	 * trigger the check twice.
	 */
	@Override
	public void run() {
		ModelHolder.getInstance().addModelListener(new AudioLibraryModelListener());
	}

}
