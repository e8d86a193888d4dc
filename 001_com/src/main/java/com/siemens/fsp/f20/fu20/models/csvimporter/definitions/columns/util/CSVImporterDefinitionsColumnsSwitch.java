/*
 * Dispatches on the concrete type of a columns-model object and returns the first non-null result
 * from a chain of overridable case methods. The inherited doSwitch in EMF's Switch asks
 * isSwitchFor whether the object's package is this one, then calls the protected doSwitch with the
 * classifier ID. Each numbered case casts to its class and tries the most specific case method
 * first. Column subtypes then try caseCSVAbstractColumn before defaultCase. Every case method
 * returns null here, so subclasses override only the ones they need.
 */
package com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.util;

import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVAbstractColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVCreationColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsPackage;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVSpecificationColumn;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class CSVImporterDefinitionsColumnsSwitch<T> extends Switch<T> {
    /**
     * A separate static field from the adapter factory's, set by the first constructor call.
     */
    protected static CSVImporterDefinitionsColumnsPackage modelPackage;

    public CSVImporterDefinitionsColumnsSwitch() {
        if (modelPackage == null) {
            modelPackage = CSVImporterDefinitionsColumnsPackage.eINSTANCE;
        }
    }

    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        if (ePackage == modelPackage) {
            return true;
        }
        return false;
    }

    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            // The root has no broader case to try, so a null goes straight to defaultCase.
            case 0: {
                final CSVColumnsDefinitionsRoot csvColumnsDefinitionsRoot =
                    (CSVColumnsDefinitionsRoot) theEObject;
                T result =
                    caseCSVColumnsDefinitionsRoot(csvColumnsDefinitionsRoot);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 1: {
                final CSVIdentificationColumn csvIdentificationColumn =
                    (CSVIdentificationColumn) theEObject;
                T result = caseCSVIdentificationColumn(csvIdentificationColumn);
                // The identification column also counts as an abstract column, so the shared
                // column case gets the next try.
                if (result == null) {
                    result = caseCSVAbstractColumn(csvIdentificationColumn);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // The abstract column type itself has only its own case before the default.
            case 2: {
                final CSVAbstractColumn csvAbstractColumn =
                    (CSVAbstractColumn) theEObject;
                T result = caseCSVAbstractColumn(csvAbstractColumn);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 3: {
                final CSVSpecificationColumn csvSpecificationColumn =
                    (CSVSpecificationColumn) theEObject;
                T result =
                    caseCSVSpecificationColumn(csvSpecificationColumn);
                if (result == null) {
                    result = caseCSVAbstractColumn(csvSpecificationColumn);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 4: {
                final CSVCreationColumn csvCreationColumn =
                    (CSVCreationColumn) theEObject;
                T result = caseCSVCreationColumn(csvCreationColumn);
                if (result == null) {
                    result = caseCSVAbstractColumn(csvCreationColumn);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // IDs outside 0 to 4 skip every typed case.
            default:
                return defaultCase(theEObject);
        }
    }

    /**
     * Returning null means "not handled" and keeps the fallback chain going.
     */
    public T caseCSVColumnsDefinitionsRoot(
        CSVColumnsDefinitionsRoot object) {
        return null;
    }

    public T caseCSVIdentificationColumn(CSVIdentificationColumn object) {
        return null;
    }

    public T caseCSVAbstractColumn(CSVAbstractColumn object) {
        return null;
    }

    public T caseCSVSpecificationColumn(CSVSpecificationColumn object) {
        return null;
    }

    public T caseCSVCreationColumn(CSVCreationColumn object) {
        return null;
    }

    /**
     * Without an override, the whole switch returns null for every object.
     */
    public T defaultCase(EObject object) {
        return null;
    }

}
