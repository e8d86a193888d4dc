package com.siemens.fsp.f20.fu20.models.discretevalueconverter.util;

import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingEntry;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteValueConverterRoot;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterPackage
 */
public class DiscretevalueconverterSwitch<T> extends Switch<T> {
	/**
	 * Static and filled lazily from eINSTANCE by the first constructor call, so every switch
	 * instance shares it.
	 */
	protected static DiscretevalueconverterPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 */
	public DiscretevalueconverterSwitch() {
		if (modelPackage == null) {
			modelPackage = DiscretevalueconverterPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 */
	protected boolean isSwitchFor(EPackage ePackage) {
		// This is an identity comparison. The base Switch calls the int-keyed doSwitch only when
		// this returns true; otherwise it walks the supertypes and ends in defaultCase.
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		// These IDs match the classifier IDs set with createEClass in the package: 0 for the root,
		// 1 for the table and 2 for the entry.
		switch (classifierID) {
			case 0: {
				DiscreteValueConverterRoot discreteValueConverterRoot = (DiscreteValueConverterRoot)theEObject;
				T result = caseDiscreteValueConverterRoot(discreteValueConverterRoot);
				// These classes have no supertypes, so a null from the specific case goes straight
				// to defaultCase.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				DiscreteMappingTable discreteMappingTable = (DiscreteMappingTable)theEObject;
				T result = caseDiscreteMappingTable(discreteMappingTable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				DiscreteMappingEntry discreteMappingEntry = (DiscreteMappingEntry)theEObject;
				T result = caseDiscreteMappingEntry(discreteMappingEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Any other ID, such as one for a class added to the package without a case here,
			// falls to defaultCase.
			default: return defaultCase(theEObject);
		}
	}


	/**
	 * Returns the result of interpreting the object as an instance of '<em>Root</em>'.
	 * Root container for all discrete mapping tables
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Root</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDiscreteValueConverterRoot(DiscreteValueConverterRoot object) {
		// Null signals that the object is not handled here and lets doSwitch try defaultCase. A
		// subclass overrides this method to return a result.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Mapping Table</em>'.
	 * Definition of a discrete value mapping table from source to target type
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Mapping Table</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDiscreteMappingTable(DiscreteMappingTable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Mapping Entry</em>'.
	 * One mapping entry inside a table
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Mapping Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDiscreteMappingEntry(DiscreteMappingEntry object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This is the default case.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T defaultCase(EObject object) {
		// Unless a subclass overrides this method and the case methods, doSwitch returns null for
		// every object.
		return null;
	}

} //DiscretevalueconverterSwitch
