package com.siemens.fsp.f20.fu20.assign.ui.caad.controller;

import com.siemens.fsp.f20.fu20.assign.caad.businesslayer.CaABusinessLayer;
import com.siemens.fsp.f20.fu20.assign.caad.businesslayer.ControllerType;
import com.siemens.fsp.f20.fu20.assign.caad.businesslayer.GroupOfInterest;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.CaAModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.Manageable;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.service.ExecutableComponent;
import com.siemens.fsp.f20.fu20.core.ui.service.ExecutableComponentManager;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.caa.TmdBlCAAService;

import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.ui.PlatformUI;

/**
 * This class is responsible for initializing the {@link CaAModel} and the
 * finalizing the dialog.
 * 
 *
 */
public class CaASuperController implements Initializable {

	/**
	 * CaA Model of the dialog.
	 */
	private CaAModel _caAModel = null;

	/**
	 * Responsible for executing the close event.
	 */
	private SelectionListener _closeListener = null;

	/**
	 * This is the main controller. It may be a controller for zones or
	 * sections.
	 */
	private Controller _controller = null;

	/**
	 * Reference to the default executable component. It is registered when the
	 * assigning dialog is inactive. It provides the close functionality for the
	 * dialog.
	 */
	private ExecutableComponent _defaultExecutableComponent = null;

	/**
	 * Reference to the manageable part parameter. It wraps the dialog.
	 */
	private Manageable _uiPart = null;

	/**
	 * Cleared in shellClosed so that a later call to getShellCloseListener creates a fresh
	 * adapter; deactivate() after the shell closed therefore removes a listener that was never
	 * added.
	 */
	private ShellAdapter _shellCloseListener = null;

	private TmdBlCAAService _tmdBlCAAService = null;

	/**
	 * Constructor, taking as argument the parent part.
	 * 
	 * @param uiPart
	 */
	public CaASuperController(Manageable uiPart) {
		setUiPart(uiPart);

		// The shell listener makes sure the default executable component is deactivated even when
		// the dialog shell is closed directly instead of through the close handler.
		uiPart.getControlable().getDialogShell().addShellListener(getShellCloseListener());
		
		// Requires a current BDV at construction time; the chain is dereferenced without null
		// checks.
		_tmdBlCAAService = ModelHolder.getInstance().getCurrentBDV().getToolMetadataServices().getTmdBlService()
				.getTmdBlCAAService();
	}

	/**
	 * This method permits to the dialog to be closed if there is no other
	 * executable component active.
	 */
	private void activateDefaultExecutableComponents() {
		// Registered only in the passive mode, when no source element is assignable; its dispose()
		// closes the dialog so it can still be dismissed.
		_defaultExecutableComponent = new ExecutableComponent() {
			public void dispose() {
				// Deactivated before closing so that the manager no longer holds this component
				// while the dialog goes away.
				deactivateDefaultExecutableComponent();
				_uiPart.getControlable().closeDialog();
			}

			@Override
			public void execute() {
				// nothing to do here
			}

			public String getFunctionId() {
				return "AssigningDialogs";
			}

			@Override
			public void selectNextAssignable() {
				// nothing to do here
			}

			@Override
			public void selectPreviousAssignable() {
				// nothing to do here
			}
		};
		PlatformUI.getWorkbench().getService(ExecutableComponentManager.class)
				.activate(_defaultExecutableComponent);
	}

	/**
	 * This method clean the CaA Model contents.
	 */
	private void cleanCAModel() {
		if (_caAModel != null) {
			_caAModel.setDestinationSelectionModel(null);
			_caAModel.setLineTypes(null);
			_caAModel.setMiscModel(null);
			_caAModel.setTypeSelectionModel(null);
			_caAModel = null;
		}

	}

	/**
	 * Creates the controller.
	 * 
	 * @param controllerType
	 *            the controller type requested.
	 * @param newSourceElement
	 *            the source element for which the CaA Model will be created.
	 * @return the controller.
	 */
	private Controller createController(ControllerType controllerType, ConfigElement newSourceElement) {
		Controller result = null;
		// Any controller type other than zone or section yields null, and setInput then skips
		// init().
		if (ControllerType.ZONE_CONTROLLER_TYPE.equals(controllerType)) {
			result = new ZoneDataController(_uiPart, getCaAModel(), newSourceElement);
		} else if (ControllerType.SECTION_CONTROLLER_TYPE.equals(controllerType)) {
			result = new SectionDataController(_uiPart, getCaAModel(), newSourceElement);
		}
		return result;
	}

	public void deactivate() {
		deactivateDefaultExecutableComponent();
		// The part, its controlable and the shell are each checked because deactivate may run
		// after the dialog was torn down.
		if (_uiPart != null && _uiPart.getControlable() != null && _uiPart.getControlable().getDialogShell() != null) {
			_uiPart.getControlable().getDialogShell().removeShellListener(getShellCloseListener());
		}
	}

	/**
	 * Deactivate the dialog close functionality.
	 */
	private void deactivateDefaultExecutableComponent() {
		if (_defaultExecutableComponent != null) {
			PlatformUI.getWorkbench().getService(ExecutableComponentManager.class)
					.deactivate(_defaultExecutableComponent);
			_defaultExecutableComponent = null;
		}
	}

	/**
	 * Getter for the CaAModel used in the dialog. Creates the model on first
	 * use.
	 * 
	 * @return the CaA model.
	 */
	private CaAModel getCaAModel() {
		if (_caAModel == null) {
			_caAModel = new CaAModel();
		}
		return _caAModel;
	}

	/**
	 * Getter for the CloseListener. If there is no close listener created, a
	 * new one is created. In both cases the close listener is returned.
	 * 
	 * @return the close listener.
	 */
	private SelectionListener getCloseListener() {
		if (_closeListener == null) {
			_closeListener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// With an active controller, closing is left to the controller; without one
					// the model is cleared here and the dialog closed directly.
					deactivateDefaultExecutableComponent();
					if (getController() != null) {
						getController().close(false);
					} else {
						cleanCAModel();
						_uiPart.getControlable().closeDialog();
					}
				}

			};
		}
		return _closeListener;
	}

	/**
	 * Getter for the controller.
	 * 
	 * @return current controller.
	 */
	public Controller getController() {
		return _controller;
	}

	/**
	 * Retrieves the ConfigElement represented by the selection in Logical Tree.
	 * 
	 * @param selection
	 * @return the selected element, or null if the selection is not a single
	 *         ConfigElement.
	 */
	private ConfigElement getElementFromSelection(ISelection selection) {

		Object selectedElement = null;
		// Only a selection of exactly one element counts; empty or multiple selections, or no
		// current BDV, give null.
		if (selection instanceof IStructuredSelection && ModelHolder.getInstance().getCurrentBDV() != null) {
			List<?> selectedElements = ((IStructuredSelection) selection).toList();
			if (selectedElements != null && selectedElements.size() == 1) {
				selectedElement = selectedElements.iterator().next();
				// The element is loaded before its type is checked, so a ConfigElement returned
				// from here is already loaded.
				UIUtils.ensureElementsLoaded(Collections.singletonList(selectedElement), null);
			}
		}
		return (selectedElement instanceof ConfigElement ? (ConfigElement) selectedElement : null);
	}

	private ShellListener getShellCloseListener() {
		if (_shellCloseListener == null) {
			_shellCloseListener = new ShellAdapter() {
				@Override
				public void shellClosed(ShellEvent e) {
					_shellCloseListener = null;
					deactivateDefaultExecutableComponent();
					super.shellClosed(e);
				}

			};
		}
		return _shellCloseListener;
	}

	/**
	 * Getter for the manageable UI Part.
	 * 
	 * @return ui part for current dialog.
	 */
	public Manageable getUiPart() {
		return _uiPart;
	}

	/**
	 * Setter for the controller.
	 * 
	 * @param controller
	 *            new controller.
	 */
	public void setController(Controller controller) {
		_controller = controller;
	}

	/**
	 * Implements the Initializable interface, just instantiating the right
	 * controller and provide the input to the dialog.
	 */
	@Override
	public void setInput(ISelection mainTreeSelection) {
		ConfigElement newSourceElement = getElementFromSelection(mainTreeSelection);
		BaseItem baseItem = ModelHolder.getInstance().getBaseItem();

		// An element is only taken as source if it is of interest, modifiable and assignable;
		// otherwise the dialog switches to passive mode.
		if (CaABusinessLayer.isElementInCaAInterest(newSourceElement, null, GroupOfInterest.SOURCE_ELEMENT)
				&& !PresentationFilteringUtils.isNotModifiable(Collections.singletonList(newSourceElement))
				&& CaABusinessLayer.isAssignableSourceElement(baseItem, newSourceElement, _tmdBlCAAService)) {
			// Any default component from an earlier passive phase is deactivated first, so it
			// cannot close the dialog while a controller is active.
			deactivateDefaultExecutableComponent();

			// close controller if any.
			if (getController() != null) {
				// The previous controller is deactivated before the model is cleared and
				// reinitialized, so it stops working on data that is about to be reset.
				getController().deactivate();
			}
			// create Model
			getCaAModel().clear();
			getCaAModel().initialize();

			getUiPart().setMode("modetype_active");

			// Create controller and initialize it
			setController(
					createController(CaABusinessLayer.getControllerTypeForSourceElement(newSourceElement), newSourceElement));
			if (getController() != null) {
				getController().init();
			}

			// The same listener instance is added on every call; whether repeated adds register it
			// more than once depends on the executable part.
			_uiPart.getExecutable().addCloseHandler(getCloseListener());
		} else {
			deactivateDefaultExecutableComponent();

			getUiPart().setMode("modetype_pasive");
			// The model is only cleaned when a controller existed; otherwise a model left from
			// before stays in place.
			if (getController() != null) {
				getController().deactivate();
				cleanCAModel();
				setController(null);
			}
			// Activated after the old controller is gone, so in passive mode the dialog can still
			// be closed through the executable component.
			activateDefaultExecutableComponents();
			_uiPart.getControlable().setDialogTitle(null);
			_uiPart.getExecutable().setExecuteEnabled(false);
			_uiPart.getExecutable().addCloseHandler(getCloseListener());

		}
	}

	/**
	 * Setter for the manageable UI Part instance.
	 * 
	 * @param uiPart
	 *            the part value.
	 */
	public void setUiPart(Manageable uiPart) {
		_uiPart = uiPart;
	}
}
