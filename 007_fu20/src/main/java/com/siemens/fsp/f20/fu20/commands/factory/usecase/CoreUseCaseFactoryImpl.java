/*
 * Serves as the single entry point from which callers obtain each use-case factory. A lazily
 * created static instance is returned by getInstance. Every getter constructs a new concrete
 * factory object on each call instead of caching one, so callers should not rely on identity
 * between two returned factories. The concrete factories shown here keep no instance fields, so
 * separate instances behave alike. Any use-case command flows from a caller through getInstance,
 * then a getter, then that factory's createBaseCommand overloads.
 */
package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.AssignUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.ChangeSitePropertiesUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.ConvertHostElementUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CopyToClipboardUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateAndAssignUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateElementUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateMandatoryChildrenUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateReferenceUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateStationUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DeleteElementUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DeleteReferenceUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DragAndDropUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DragAndFillUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.FixHWAddressUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.GenerateCAPNetworkConfigurationUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.MoveAddressUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.MoveToClipboardUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.PasteElementsFromClipboardUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.ReplaceElementUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.ResetNetworkConfigurationUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.SetFeatureUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.SetFormulaUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.UnassignUseCaseFactory;

/**
 * Factory for use case commands.
 */
public final class CoreUseCaseFactoryImpl implements CoreUseCaseFactory {

	/**
	 * Lazily created singleton instance.
	 */
	private static CoreUseCaseFactory _useCaseFactory = null;

	/**
	 * Provides direct access to the CoreUseCaseFactory.
	 * 
	 * @return the singleton factory instance
	 */
	public static CoreUseCaseFactory getInstance() {

		// The instance is created on the first request, not when the class loads.
		if (_useCaseFactory == null) {
			// The constructor is private, so this line is the only place an instance comes into
			// being.
			_useCaseFactory = new CoreUseCaseFactoryImpl();
		}

		// After the first call, every call returns the same stored object.
		return _useCaseFactory;
	}

	/**
	 * Hidden constructor.
	 */
	private CoreUseCaseFactoryImpl() {

	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory#getAssignUseCaseFactory()
	 */
	@Override
	public AssignUseCaseFactory getAssignUseCaseFactory() {

		// A new AssignUseCaseFactoryImpl on every call; it has no fields, so discarding it after
		// one use loses nothing.
		return new AssignUseCaseFactoryImpl();

	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory#getConvertHostElementUseCaseFactory()
	 */
	@Override
	public ConvertHostElementUseCaseFactory getConvertHostElementUseCaseFactory() {

		// The returned factory checks for a flat network configuration and validates its
		// parameters before it obtains the core convert command.
		return new ConvertHostElementUseCaseFactoryImpl();

	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory#getCopyToClipboardUseCaseFactory()
	 */
	@Override
	public CopyToClipboardUseCaseFactory getCopyToClipboardUseCaseFactory() {

		// The returned factory converts a single element into a list before building the copy
		// command.
		return new CopyToClipboardUseCaseFactoryImpl();

	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory#getCreateAndAssignUseCaseFactory()
	 */
	@Override
	public CreateAndAssignUseCaseFactory getCreateAndAssignUseCaseFactory() {

		// The returned factory passes its address and count options to the command through setters
		// after construction.
		return new CreateAndAssignUseCaseFactoryImpl();

	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory#getCreateElementUseCaseFactory()
	 */
	@Override
	public CreateElementUseCaseFactory getCreateElementUseCaseFactory() {

		// The returned factory fills any omitted argument with a default before it builds the
		// command.
		return new CreateElementUseCaseFactoryImpl();

	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory#getCreateMandatoryChildrenUseCaseFactory()
	 */
	@Override
	public CreateMandatoryChildrenUseCaseFactory getCreateMandatoryChildrenUseCaseFactory() {

		// The returned factory attaches the context and wraps the command in a
		// CommandStrategyDelegation.
		return new CreateMandatoryChildrenUseCaseFactoryImpl();

	}

	@Override
	public FixHWAddressUseCaseFactory getFixHWAddressUseCaseFactory() {
		// Follows the same pattern as the others: a fresh instance on each call.
		return new FixHWAddressUseCaseFactoryImpl();
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory#getCreateReferenceUseCaseFactory()
	 */
	@Override
	public CreateReferenceUseCaseFactory getCreateReferenceUseCaseFactory() {

		return new CreateReferenceUseCaseFactoryImpl();

	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory#getCreateStationUseCaseFactory()
	 */
	@Override
	public CreateStationUseCaseFactory getCreateStationUseCaseFactory() {

		// As with each getter here, the object is new per call, so a caller that builds several
		// commands can keep and reuse one reference.
		return new CreateStationUseCaseFactoryImpl();

	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory#getDeleteElementUseCaseFactory()
	 */
	@Override
	public DeleteElementUseCaseFactory getDeleteElementUseCaseFactory() {

		return new DeleteElementUseCaseFactoryImpl();

	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory#getDeleteReferenceUseCaseFactory()
	 */
	@Override
	public DeleteReferenceUseCaseFactory getDeleteReferenceUseCaseFactory() {

		return new DeleteReferenceUseCaseFactoryImpl();

	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory#getDragAndDropUseCaseFactory()
	 */
	@Override
	public DragAndDropUseCaseFactory getDragAndDropUseCaseFactory() {

		return new DragAndDropUseCaseFactoryImpl();

	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory#getDragAndFillUseCaseFactory()
	 */
	@Override
	public DragAndFillUseCaseFactory getDragAndFillUseCaseFactory() {

		return new DragAndFillUseCaseFactoryImpl();

	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory#getGenerateCAPNetworkConfigurationUseCaseFactory()
	 */
	@Override
	public GenerateCAPNetworkConfigurationUseCaseFactory getGenerateCAPNetworkConfigurationUseCaseFactory() {

		return new GenerateCAPNetworkConfigurationUseCaseFactoryImpl();

	}

	@Override
	public ChangeSitePropertiesUseCaseFactory getChangeSitePropertiesUseCaseFactory() {

		// The returned factory hands the caller's log list reference to the command without
		// copying it.
		return new ChangeSitePropertiesUseCaseFactoryImpl();

	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory#getMoveAddressUseCaseFactory()
	 */
	@Override
	public MoveAddressUseCaseFactory getMoveAddressUseCaseFactory() {

		return new MoveAddressUseCaseFactoryImpl();

	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory#getMoveToClipboardUseCaseFactory()
	 */
	@Override
	public MoveToClipboardUseCaseFactory getMoveToClipboardUseCaseFactory() {

		return new MoveToClipboardUseCaseFactoryImpl();

	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory#getPasteElementsFromClipboardUseCaseFactory()
	 */
	@Override
	public PasteElementsFromClipboardUseCaseFactory getPasteElementsFromClipboardUseCaseFactory() {

		return new PasteElementsFromClipboardUseCaseFactoryImpl();

	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory#getReplaceElementUseCaseFactory()
	 */
	@Override
	public ReplaceElementUseCaseFactory getReplaceElementUseCaseFactory() {

		return new ReplaceElementUseCaseFactoryImpl();

	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory#getResetNetworkConfigurationUseCaseFactory()
	 */
	@Override
	public ResetNetworkConfigurationUseCaseFactory getResetNetworkConfigurationUseCaseFactory() {

		return new ResetNetworkConfigurationUseCaseFactoryImpl();

	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory#getSetFeatureUseCaseFactory()
	 */
	@Override
	public SetFeatureUseCaseFactory getSetFeatureUseCaseFactory() {

		return new SetFeatureUseCaseFactoryImpl();

	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory#getSetFormulaUseCaseFactory()
	 */
	@Override
	public SetFormulaUseCaseFactory getSetFormulaUseCaseFactory() {

		return new SetFormulaUseCaseFactoryImpl();

	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory#getUnassignUseCaseFactory()
	 */
	@Override
	public UnassignUseCaseFactory getUnassignUseCaseFactory() {

		// The last getter, again creating a fresh instance per call.
		return new UnassignUseCaseFactoryImpl();

	}

}
