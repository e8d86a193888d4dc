package com.siemens.fsp.f20.fu20.models.configdata.impl;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigdataFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigdataPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ConfigdataPackageImpl extends EPackageImpl implements ConfigdataPackage {
	/**
	 * Flag that indicates whether the package has already been initialized by {@link #init()}.
	 * @see #init()
	 * @generated
	 * @ordered
	 */
	 private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends. 
	 *
	 * <p>This method is used to initialize {@link ConfigdataPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static ConfigdataPackage init() {
		if (isInited) return (ConfigdataPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/siemens/fsp/f20/fu20/models/configdata.ecore");

		// Obtain or create and register package
		ConfigdataPackageImpl theConfigdataPackage = (ConfigdataPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/siemens/fsp/f20/fu20/models/configdata.ecore") instanceof ConfigdataPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/siemens/fsp/f20/fu20/models/configdata.ecore") : new ConfigdataPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theConfigdataPackage.createPackageContents();

		// Initialize created meta-data
		theConfigdataPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theConfigdataPackage.freeze();

		return theConfigdataPackage;
	}

	private EClass configElementEClass = null;

	private boolean isCreated = false;

	private boolean isInitialized = false;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.siemens.fsp.f20.fu20.models.configdata.ConfigdataPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private ConfigdataPackageImpl() {
		super("http:///com/siemens/fsp/f20/fu20/models/configdata.ecore", ConfigdataFactory.eINSTANCE);
	}

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		configElementEClass = createEClass(CONFIG_ELEMENT);
	}

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("configdata");
		setNsPrefix("com.siemens.fsp.f20.fu20.models.configdata");
		setNsURI("http:///com/siemens/fsp/f20/fu20/models/configdata.ecore");

		// Initialize classes and features; add operations and parameters
		initEClass(configElementEClass, ConfigElement.class, "ConfigElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http:///com/siemens/fsp/f20/fu20/models/configdata.ecore");
	}

	/**
	 * Returns the meta object for class '{@link com.siemens.fsp.f20.fu20.models.configdata.ConfigElement <em>Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Element</em>'.
	 * @see com.siemens.fsp.f20.fu20.models.configdata.ConfigElement
	 * @generated
	 */
	@Override
	public EClass getConfigElement() {
		return configElementEClass;
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	@Override
	public ConfigdataFactory getConfigdataFactory() {
		return (ConfigdataFactory)getEFactoryInstance();
	}

} //ConfigdataPackageImpl
