package com.siemens.fsp.f20.fu20.core.ui.perspectives.effects;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtilsWithInternals;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * Singleton to configure the perspectives depending on the configuration of the
 * application.
 * <ul>
 * <li>This class implements the Runnable interface to use it as a normal effect.
 * <li>This implementation will execute all given effects (see
 * {@linkplain #setEffects(Collection)})
 * <li>After the execution of the effects the Corefusion startup hack for the
 * perspective bar is called.
 * </ul>
 */
public final class ConfigurePerspectivesEffect implements Runnable {
	private static ConfigurePerspectivesEffect _instance;

	private Collection<Runnable> _effects = Collections.emptyList();

	/**
	 * @return The singleton of this class
	 */
	public static final ConfigurePerspectivesEffect getInstance() {
		// Lazy creation without locking, so first access is expected on the UI thread.
		if (_instance == null) {
			_instance = new ConfigurePerspectivesEffect();
		}
		return _instance;
	}

	private ConfigurePerspectivesEffect() {
	}

	/**
	 * Stores a copy of the given effects so that external changes of the
	 * collection doesn't have any effect on the stored effects.
	 * 
	 * @param effects
	 *            effects to execute during {@linkplain #run()}
	 */
	public void setEffects(final Collection<Runnable> effects) {
		if (effects != null) {
			// A null collection is treated as no effects; effects run in the iteration order of
			// the given collection.
			_effects = new ArrayList<Runnable>(effects);
		} else {
			_effects = Collections.emptyList();
		}
	}

	@Override
	public void run() {
		final IWorkbench workbench = PlatformUI.getWorkbench();

		// Nothing runs, not even the perspective bar adjustment, while the workbench is not
		// running or is closing.
		if (PlatformUI.isWorkbenchRunning() && workbench != null && !workbench.isClosing()) {

			for (final Runnable singleEffect : _effects) {
				singleEffect.run();
			}

			// Runs only after all effects, because the effects may change the perspectives shown
			// in the bar.
			CoreUIUtilsWithInternals.HackPerspectiveBarPositionAndSizeEffect.hackPerspectiveBarPositionAndSize(-1);
		}
	}
}
