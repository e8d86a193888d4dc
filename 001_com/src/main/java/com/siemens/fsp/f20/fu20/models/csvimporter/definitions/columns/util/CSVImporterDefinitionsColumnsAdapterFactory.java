/*
 * Builds EMF adapters for objects of the columns model. isFactoryForType accepts the package
 * object itself, or any EObject whose EClass belongs to that package, compared by reference.
 * createAdapter casts the target to EObject and passes it to modelSwitch, and each case of that
 * switch calls one create hook. Every hook returns null here, so a subclass overrides the hooks it
 * needs. When a specific hook returns null, the switch falls through to the broader hooks.
 */
package com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.util;

import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVAbstractColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVCreationColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsPackage;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVSpecificationColumn;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class CSVImporterDefinitionsColumnsAdapterFactory extends AdapterFactoryImpl {
    /**
     * Static, so all instances share it; the first constructor call sets it and later calls leave
     * it as it is.
     */
    protected static CSVImporterDefinitionsColumnsPackage modelPackage;

    public CSVImporterDefinitionsColumnsAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = CSVImporterDefinitionsColumnsPackage.eINSTANCE;
        }
    }

    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            return ((EObject) object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

    /**
     * Overriding createCSVAbstractColumnAdapter alone also covers identification, specification
     * and creation columns. Their own hooks return null, so the switch falls back to
     * caseCSVAbstractColumn for them.
     */
    protected CSVImporterDefinitionsColumnsSwitch<Adapter> modelSwitch =
        new CSVImporterDefinitionsColumnsSwitch<Adapter>() {
            @Override
            public Adapter caseCSVColumnsDefinitionsRoot(
                CSVColumnsDefinitionsRoot object) {
                return createCSVColumnsDefinitionsRootAdapter();
            }

            @Override
            public Adapter caseCSVIdentificationColumn(
                CSVIdentificationColumn object) {
                return createCSVIdentificationColumnAdapter();
            }

            @Override
            public Adapter caseCSVAbstractColumn(CSVAbstractColumn object) {
                return createCSVAbstractColumnAdapter();
            }

            @Override
            public Adapter caseCSVSpecificationColumn(
                CSVSpecificationColumn object) {
                return createCSVSpecificationColumnAdapter();
            }

            @Override
            public Adapter caseCSVCreationColumn(CSVCreationColumn object) {
                return createCSVCreationColumnAdapter();
            }

            @Override
            public Adapter defaultCase(EObject object) {
                return createEObjectAdapter();
            }
        };

    /**
     * A target that is not an EObject throws ClassCastException at the cast. A null result means
     * no hook produced an adapter.
     */
    public Adapter createAdapter(Notifier target) {
        return modelSwitch.doSwitch((EObject) target);
    }

    public Adapter createCSVColumnsDefinitionsRootAdapter() {
        return null;
    }

    /**
     * For an identification column, a null here leads to createCSVAbstractColumnAdapter and then
     * createEObjectAdapter, in that order.
     */
    public Adapter createCSVIdentificationColumnAdapter() {
        return null;
    }

    public Adapter createCSVAbstractColumnAdapter() {
        return null;
    }

    public Adapter createCSVSpecificationColumnAdapter() {
        return null;
    }

    public Adapter createCSVCreationColumnAdapter() {
        return null;
    }

    public Adapter createEObjectAdapter() {
        return null;
    }

}
