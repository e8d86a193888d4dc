package com.siemens.fsp.f20.fu20.models.discretevalueconverter.util;

import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingEntry;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteValueConverterRoot;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterPackage
 */
public class DiscretevalueconverterAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Shared by all instances and set from the package's eINSTANCE by the first constructor call.
	 */
	protected static DiscretevalueconverterPackage modelPackage;

	public DiscretevalueconverterAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = DiscretevalueconverterPackage.eINSTANCE;
		}
	}

	/**
	 * @return whether this factory is applicable for the type of the object.
	 */
	public boolean isFactoryForType(Object object) {
		// The package object itself also counts as a supported type.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// Compared by identity with this package, so objects whose class belongs to any other
			// package are rejected.
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * Each case maps a model class to its create method. Objects of other classes reach
	 * defaultCase and get whatever createEObjectAdapter returns.
	 */
	protected DiscretevalueconverterSwitch<Adapter> modelSwitch =
		new DiscretevalueconverterSwitch<Adapter>() {
			@Override
			public Adapter caseDiscreteValueConverterRoot(DiscreteValueConverterRoot object) {
				return createDiscreteValueConverterRootAdapter();
			}
			@Override
			public Adapter caseDiscreteMappingTable(DiscreteMappingTable object) {
				return createDiscreteMappingTableAdapter();
			}
			@Override
			public Adapter caseDiscreteMappingEntry(DiscreteMappingEntry object) {
				return createDiscreteMappingEntryAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * This creates an adapter for a {@link org.eclipse.emf.common.notify.Notifier}.
	 * @return the adapter for the <em>object</em>.
	 */
	public Adapter createAdapter(Notifier target) {
		// The target must be an EObject; any other Notifier fails the cast with
		// ClassCastException.
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteValueConverterRoot <em>Root</em>}'.
	 * Root container for all discrete mapping tables
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteValueConverterRoot
	 */
	public Adapter createDiscreteValueConverterRootAdapter() {
		// Returning null means no adapter is made for this class; a subclass overrides this method
		// to supply one.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable <em>Mapping Table</em>}'.
	 * Definition of a discrete value mapping table from source to target type
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable
	 */
	public Adapter createDiscreteMappingTableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingEntry <em>Mapping Entry</em>}'.
	 * One mapping entry inside a table
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingEntry
	 */
	public Adapter createDiscreteMappingEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //DiscretevalueconverterAdapterFactory
