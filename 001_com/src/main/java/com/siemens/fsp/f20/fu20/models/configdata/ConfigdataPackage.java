package com.siemens.fsp.f20.fu20.models.configdata;

import com.siemens.fsp.f20.fu20.models.configdata.impl.ConfigdataPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.siemens.fsp.f20.fu20.models.configdata.ConfigdataFactory
 * @model kind="package"
 * @generated
 */
public interface ConfigdataPackage extends EPackage {
    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "configdata";

    /**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "http:///com/siemens/fsp/f20/fu20/models/configdata.ecore";

    /**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "com.siemens.fsp.f20.fu20.models.configdata";

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    ConfigdataPackage eINSTANCE = ConfigdataPackageImpl.init();

    /**
     * The meta object id for the '{@link com.siemens.fsp.f20.fu20.models.configdata.impl.ConfigElementImpl <em>Config Element</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.siemens.fsp.f20.fu20.models.configdata.impl.ConfigElementImpl
     * @see com.siemens.fsp.f20.fu20.models.configdata.impl.ConfigdataPackageImpl#getConfigElement()
     * @generated
     */
    int CONFIG_ELEMENT = 0;

    /**
     * The number of structural features of the '<em>Config Element</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONFIG_ELEMENT_FEATURE_COUNT = 0;


    /**
     * Returns the meta object for class '{@link com.siemens.fsp.f20.fu20.models.configdata.ConfigElement <em>Config Element</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Config Element</em>'.
     * @see com.siemens.fsp.f20.fu20.models.configdata.ConfigElement
     * @generated
     */
    EClass getConfigElement();

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    ConfigdataFactory getConfigdataFactory();

    /**
     * <!-- begin-user-doc -->
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each operation of each class,</li>
     *   <li>each enum,</li>
     *   <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     * @generated
     */
    interface Literals {
        /**
         * The meta object literal for the '{@link com.siemens.fsp.f20.fu20.models.configdata.impl.ConfigElementImpl <em>Config Element</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.siemens.fsp.f20.fu20.models.configdata.impl.ConfigElementImpl
         * @see com.siemens.fsp.f20.fu20.models.configdata.impl.ConfigdataPackageImpl#getConfigElement()
         * @generated
         */
        EClass CONFIG_ELEMENT = eINSTANCE.getConfigElement();

    }

} //ConfigdataPackage
