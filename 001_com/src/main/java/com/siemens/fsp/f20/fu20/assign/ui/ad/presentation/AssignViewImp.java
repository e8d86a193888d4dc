/*
 * Shows one of two non-blocking dialogs and forwards the view's calls to whichever one is
 * currently live. A dialog counts as live only while its field is non-null and the dialog is not
 * disposed. useComponents chooses the dialog from the requested components and closes the other
 * one first, so a dialog opened through this class never runs alongside the other. Action
 * listeners are kept in a list owned by this class. They are added to each dialog this class
 * creates and removed from it before this class closes it, so callers register them once and they
 * follow the dialog swaps.
 */
package com.siemens.fsp.f20.fu20.assign.ui.ad.presentation;

import com.siemens.fsp.f20.fu20.assign.ui.ad.AssignView;
import com.siemens.fsp.f20.fu20.assign.ui.ad.AssignViewComponents;
import com.siemens.fsp.f20.fu20.assign.ui.ad.DestinationView;
import com.siemens.fsp.f20.fu20.assign.ui.ad.dialog.AssignDialog;
import com.siemens.fsp.f20.fu20.assign.ui.ad.dialog.DataMatrixAssignDialog;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionListener;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ExtendedSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.Assert;

/**
 * Implementation for AssignView. This class can open the {@link AssignDialog}
 * or the DataMatrix dialog depending on {@link AssignViewComponents} provided
 * when calling {@link #useComponents(Collection)}. The methods delegate to the
 * underlying currently open dialogs.
 *
 */
public class AssignViewImp implements AssignView {
	/**
	 * useComponents creates or keeps only one of these two dialogs at a time and sets the field to
	 * null when it closes the dialog. A dialog can also be disposed elsewhere, so every use checks
	 * isDisposed as well as null.
	 */
	private AssignDialog _assignDialog = null;
	private DataMatrixAssignDialog _dataMatrixAssignDialog = null;

	/**
	 * Created lazily by getActionSelector and reused afterwards.
	 */
	private ActionSelector _actionSelector = null;
	// The _actionSelectionListeners holds the listeners for ActionSelector
	// events. If the dialog which can deliver events is reopened
	// it is registered for these listeners.
	private List<ActionListener> _actionSelectionListeners = new CopyOnWriteArrayList<ActionListener>();

	public AssignViewImp() {
		super();
	}

	@Override
	public ActionSelector getActionSelector() {
		// The selector is built once and reads the dialog fields on each call, so the same
		// instance keeps working after useComponents swaps dialogs.
		if (_actionSelector == null) {
			_actionSelector = new ActionSelector() {
				@Override
				public void setActionEnabled(int actionId, boolean enabled) {
					// The assign dialog is checked before the data matrix dialog. When neither is
					// live, the call is dropped.
					if ((_assignDialog != null) && (!_assignDialog.isDisposed())) {
						_assignDialog.getActionSelector().setActionEnabled(actionId, enabled);
					} else if ((_dataMatrixAssignDialog != null) && (!_dataMatrixAssignDialog.isDisposed())) {
						_dataMatrixAssignDialog.getActionSelector().setActionEnabled(actionId, enabled);
					}
				}

				@Override
				public void selectAction(int actionId) {
					if ((_assignDialog != null) && (!_assignDialog.isDisposed())) {
						_assignDialog.getActionSelector().selectAction(actionId);
					} else if ((_dataMatrixAssignDialog != null) && (!_dataMatrixAssignDialog.isDisposed())) {
						_dataMatrixAssignDialog.getActionSelector().selectAction(actionId);
					}
				}

				@Override
				public void removeActionSelectionListener(ActionListener selectionListener) {
					// Removing the listener from the stored list too stops useComponents from
					// adding it to the next dialog it opens.
					_actionSelectionListeners.remove(selectionListener);
					if ((_assignDialog != null) && (!_assignDialog.isDisposed())) {
						_assignDialog.getActionSelector().removeActionSelectionListener(selectionListener);
					} else if ((_dataMatrixAssignDialog != null) && (!_dataMatrixAssignDialog.isDisposed())) {
						_dataMatrixAssignDialog.getActionSelector().removeActionSelectionListener(selectionListener);
					}
				}

				@Override
				public boolean getActionSelected(int actionId) {
					// Stays false when neither dialog is live.
					boolean result = false;
					if ((_assignDialog != null) && (!_assignDialog.isDisposed())) {
						result = _assignDialog.getActionSelector().getActionSelected(actionId);
					} else if ((_dataMatrixAssignDialog != null) && (!_dataMatrixAssignDialog.isDisposed())) {
						result = _dataMatrixAssignDialog.getActionSelector().getActionSelected(actionId);
					}
					return result;
				}

				@Override
				public void addActionSelectionListener(ActionListener selectionListener) {
					// The listener is stored even when no dialog is live, so useComponents
					// registers it with the next dialog it creates.
					_actionSelectionListeners.add(selectionListener);
					if ((_assignDialog != null) && (!_assignDialog.isDisposed())) {
						_assignDialog.getActionSelector().addActionSelectionListener(selectionListener);
					} else if ((_dataMatrixAssignDialog != null) && (!_dataMatrixAssignDialog.isDisposed())) {
						_dataMatrixAssignDialog.getActionSelector().addActionSelectionListener(selectionListener);
					}
				}
			};
		}
		return _actionSelector;
	}

	@Override
	public ExtendedSelector getTypeSelector() {
		// This selector and the other parts below come only from the assign dialog. Each returns
		// null while only the data matrix dialog is live, or while no dialog is live.
		ExtendedSelector result = null;
		if ((_assignDialog != null) && (!_assignDialog.isDisposed())) {
			result = _assignDialog.getTypeSelector();
		}
		return result;
	}

	@Override
	public DestinationView getDestinationView() {
		DestinationView result = null;
		if ((_assignDialog != null) && (!_assignDialog.isDisposed())) {
			result = _assignDialog.getDestinationView();
		}
		return result;
	}

	@Override
	public DestinationView getSubDestinationView() {
		DestinationView result = null;
		if ((_assignDialog != null) && (!_assignDialog.isDisposed())) {
			result = _assignDialog.getSubDestinationView();
		}
		return result;
	}

	@Override
	public Selector getTemplateSelector() {
		Selector result = null;
		if ((_assignDialog != null) && (!_assignDialog.isDisposed())) {
			result = _assignDialog.getTemplateSelector();
		}
		return result;
	}

	@Override
	public Presentable getInfoArea() {
		Presentable result = null;
		if ((_assignDialog != null) && (!_assignDialog.isDisposed())) {
			result = _assignDialog.getInfoArea();
		}
		return result;
	}

	@Override
	public Presentable getDataMatrixDialog() {
		Presentable result = null;
		if ((_dataMatrixAssignDialog != null) && (!_dataMatrixAssignDialog.isDisposed())) {
			// The data matrix dialog itself is returned as the Presentable.
			result = _dataMatrixAssignDialog;

		}
		return result;
	}

	@Override
	public void refresh() {
		// Has no effect while only the data matrix dialog is live.
		if ((_assignDialog != null) && (!_assignDialog.isDisposed())) {
			_assignDialog.refresh();
		}
	}

	@Override
	public void setTitle(String text) {
		if ((_assignDialog != null) && (!_assignDialog.isDisposed())) {
			_assignDialog.setTitle(text);
		} else if ((_dataMatrixAssignDialog != null) && (!_dataMatrixAssignDialog.isDisposed())) {
			_dataMatrixAssignDialog.setTitle(text);
		}
	}

	@Override
	public void useComponents(Collection<AssignViewComponents> components) {
		// A null or empty collection closes both dialogs.
		if ((components == null) || (components.isEmpty())) {
			closeActive();
		} else if (components.contains(AssignViewComponents.DATA_MATRIX)) {
			closeAssignDialog();
			// As in the AssignDialog branch, a disposed data matrix dialog that was closed
			// elsewhere is replaced with a new one.
			if ((_dataMatrixAssignDialog == null) || (_dataMatrixAssignDialog.isDisposed())) {
				// When the data matrix dialog is already live, this branch does nothing more, and
				// the components are not passed to it.
				_dataMatrixAssignDialog = new DataMatrixAssignDialog(CoreUIUtils.getWorkbenchWindowShell());
				// With blocking turned off, open() returns at once instead of running until the
				// dialog closes, so useComponents can return to its caller.
				_dataMatrixAssignDialog.setBlockOnOpen(false);
				_dataMatrixAssignDialog.open();

				// Register current listeners for events
				for (ActionListener actionSelectionListener : _actionSelectionListeners) {
					// Here the listeners are added after open(). In the assign dialog branch they
					// are added before it.
					_dataMatrixAssignDialog.getActionSelector().addActionSelectionListener(actionSelectionListener);
				}
			}
		} else if (components.contains(AssignViewComponents.ASSIGN_DIALOG)) {
			closeDataMatrixDialog();
			if ((_assignDialog == null) || (_assignDialog.isDisposed())) {
				// The stored listeners and the components are applied before open(), so the dialog
				// is set up before it is shown.
				_assignDialog = new AssignDialog(CoreUIUtils.getWorkbenchWindowShell());

				// Register current listeners for events
				for (ActionListener actionSelectionListener : _actionSelectionListeners) {
					_assignDialog.getActionSelector().addActionSelectionListener(actionSelectionListener);
				}

				_assignDialog.useComponents(components);
				_assignDialog.setBlockOnOpen(false);
				_assignDialog.open();
			} else {
				// Dialog already open: only update the used components
				_assignDialog.useComponents(components);
			}

		} else {
			// Assert.isLegal(false, ...) always throws IllegalArgumentException. Any non-empty
			// collection holding neither DATA_MATRIX nor ASSIGN_DIALOG therefore fails, and the
			// message includes the collection.
			Assert.isLegal(false, "Illegal state!!! " + components.toString());
		}
	}

	/**
	 * Closes the currently open dialog.
	 */
	private void closeActive() {
		// Each close method checks its own dialog, so calling both works whether one dialog, or
		// neither, is open.
		closeAssignDialog();
		closeDataMatrixDialog();
	}

	/**
	 * Closes the {@link AssignDialog} if open.
	 */
	private void closeAssignDialog() {
		if ((_assignDialog != null) && (!_assignDialog.isDisposed())) {
			// Remove listeners for triggering events
			for (ActionListener actionSelectionListener : _actionSelectionListeners) {
				// The stored listeners are detached before close, so the old dialog's selector no
				// longer holds them.
				_assignDialog.getActionSelector().removeActionSelectionListener(actionSelectionListener);
			}
			_assignDialog.close();
			// Nulling the field makes the other methods treat the dialog as absent, and lets
			// useComponents build a fresh one.
			_assignDialog = null;
		}
	}

	/**
	 * Closes the data matrix dialog if open.
	 */
	private void closeDataMatrixDialog() {
		if ((_dataMatrixAssignDialog != null) && (!_dataMatrixAssignDialog.isDisposed())) {
			// Remove listeners for triggering events
			for (ActionListener actionSelectionListener : _actionSelectionListeners) {
				_dataMatrixAssignDialog.getActionSelector().removeActionSelectionListener(actionSelectionListener);
			}
			_dataMatrixAssignDialog.close();
			_dataMatrixAssignDialog = null;
		}
	}
}
