package com.siemens.fsp.f20.fu20.models.configdata;

import com.siemens.fsp.f20.fu20.models.configdata.impl.ConfigdataFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.siemens.fsp.f20.fu20.models.configdata.ConfigdataPackage
 */
public interface ConfigdataFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    ConfigdataFactory eINSTANCE = ConfigdataFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Config Element</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Config Element</em>'.
     * @generated NOT
     */
    ConfigElement createConfigElement();

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    ConfigdataPackage getConfigdataPackage();

} //ConfigdataFactory
