/*
 * Builds and registers the runtime metamodel for the parameter-set model: three classes (device,
 * parameter set, and a table of devices) with their attributes, references and two table
 * operations. init is the entry point. It creates or reuses the package instance, builds the
 * contents of this package and two related ones, then fills in names, types and bounds, freezes
 * the package and puts it in the global package registry. Contents are built in two phases,
 * createPackageContents and then initializePackageContents, because the second phase uses
 * classifiers from the other packages, which must already exist. The feature getters fetch
 * features by list position, so they depend on the creation order in createPackageContents.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintsPackageImpl;
import com.siemens.fsp.f20.fu20.models.configmetadata.impl.ConfigMetadataPackageImpl;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.Device;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.ParameterSetsFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.ParameterSetsPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.Parameterset;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.ParametersetTable;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class ParameterSetsPackageImpl extends EPackageImpl implements ParameterSetsPackage {
   /**
    * Static guard shared by every caller of init; once true, init returns whatever is registered
    * under this package's namespace URI instead of building again.
    */
   private static boolean isInited = false;
   private EClass deviceEClass = null;
   /**
    * Set by createPackageContents so that repeated calls, such as those made from another
    * package's init, do nothing.
    */
   private boolean isCreated = false;
   /**
    * One-shot guard for initializePackageContents, working like isCreated.
    */
   private boolean isInitialized = false;
   private EClass parametersetEClass = null;
   private EClass parametersetTableEClass = null;

   /**
    * Private, so instances can be made only inside this class, here by init; the namespace URI
    * given here is the same one used for registry lookups and set again in
    * initializePackageContents.
    */
   private ParameterSetsPackageImpl() {
      super("http:///com/siemens/fsp/f20/fu20/models/configmetadata/parametersets.ecore", ParameterSetsFactory.eINSTANCE);
   }

   /**
    * Creates the bare classes and their features, without names or types yet. Each class's
    * features take list positions in creation order. For the device class, type is 0,
    * productVersion 1, parameterSets 2, hwAddress 3, sensorOperatingMode 4, propertyNameSOM 5 and
    * propertyValueSOM 6. Reordering these lines would make the positional getters below return the
    * wrong feature or fail their casts.
    */
   public void createPackageContents() {
      if (!this.isCreated) {
         this.isCreated = true;
         this.deviceEClass = this.createEClass(DEVICE);
         this.createEReference(this.deviceEClass, DEVICE__TYPE);
         this.createEAttribute(this.deviceEClass, DEVICE__PRODUCT_VERSION);
         this.createEReference(this.deviceEClass, DEVICE__PARAMETER_SETS);
         this.createEAttribute(this.deviceEClass, DEVICE__HW_ADDRESS);
         this.createEAttribute(this.deviceEClass, DEVICE__SENSOR_OPERATING_MODE);
         this.createEAttribute(this.deviceEClass, DEVICE__PROPERTY_NAME_SOM);
         this.createEAttribute(this.deviceEClass, DEVICE__PROPERTY_VALUE_SOM);
         this.parametersetEClass = this.createEClass(PARAMETERSET);
         this.createEAttribute(this.parametersetEClass, PARAMETERSET__PS_ID);
         this.createEAttribute(this.parametersetEClass, PARAMETERSET__PS_REGISTER);
         this.createEAttribute(this.parametersetEClass, PARAMETERSET__PS_CHANGE_ALLOWED);
         this.parametersetTableEClass = this.createEClass(PARAMETERSET_TABLE);
         this.createEAttribute(this.parametersetTableEClass, PARAMETERSET_TABLE__VERSION);
         this.createEReference(this.parametersetTableEClass, PARAMETERSET_TABLE__DEVICES);
         this.createEAttribute(this.parametersetTableEClass, PARAMETERSET_TABLE__SUPPORTS_DYNAMIC_PROPERTY_NAMES);
      }
   }

   public EClass getDevice() {
      return this.deviceEClass;
   }

   /**
    * Position 3 is the fourth feature created for the device class; the cast to EAttribute holds
    * only while that creation order is kept.
    */
   public EAttribute getDevice_HwAddress() {
      return (EAttribute)this.deviceEClass.getEStructuralFeatures().get(3);
   }

   public EReference getDevice_ParameterSets() {
      return (EReference)this.deviceEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getDevice_ProductVersion() {
      return (EAttribute)this.deviceEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getDevice_PropertyNameSOM() {
      return (EAttribute)this.deviceEClass.getEStructuralFeatures().get(5);
   }

   public EAttribute getDevice_PropertyValueSOM() {
      return (EAttribute)this.deviceEClass.getEStructuralFeatures().get(6);
   }

   public EAttribute getDevice_SensorOperatingMode() {
      return (EAttribute)this.deviceEClass.getEStructuralFeatures().get(4);
   }

   public EReference getDevice_Type() {
      return (EReference)this.deviceEClass.getEStructuralFeatures().get(0);
   }

   public EClass getParameterset() {
      return this.parametersetEClass;
   }

   public EAttribute getParameterset_PsChangeAllowed() {
      return (EAttribute)this.parametersetEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getParameterset_PsId() {
      return (EAttribute)this.parametersetEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getParameterset_PsRegister() {
      return (EAttribute)this.parametersetEClass.getEStructuralFeatures().get(1);
   }

   /**
    * Returns the factory passed to the constructor, cast to the model's factory interface.
    */
   public ParameterSetsFactory getParameterSetsFactory() {
      return (ParameterSetsFactory)this.getEFactoryInstance();
   }

   public EClass getParametersetTable() {
      return this.parametersetTableEClass;
   }

   public EReference getParametersetTable_Devices() {
      return (EReference)this.parametersetTableEClass.getEStructuralFeatures().get(1);
   }

   public EAttribute getParametersetTable_SupportsDynamicPropertyNames() {
      return (EAttribute)this.parametersetTableEClass.getEStructuralFeatures().get(2);
   }

   public EAttribute getParametersetTable_Version() {
      return (EAttribute)this.parametersetTableEClass.getEStructuralFeatures().get(0);
   }

   /**
    * Second phase: gives each created class and feature its name, Java interface, type, default
    * literal and multiplicity. It must run after createPackageContents of both this package and
    * the config-metadata package, because it reads the created features through the getters and
    * uses classifiers from the other package.
    */
   public void initializePackageContents() {
      if (!this.isInitialized) {
         this.isInitialized = true;
         this.setName("parametersets");
         this.setNsPrefix("com.siemens.fsp.f20.fu20.models.configmetadata.parametersets");
         this.setNsURI("http:///com/siemens/fsp/f20/fu20/models/configmetadata/parametersets.ecore");
         // Looked up in the global registry rather than passed in, so the config-metadata package
         // has to be registered before this runs.
         ConfigMetadataPackage theConfigMetadataPackage = (ConfigMetadataPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/siemens/fsp/f20/fu20/models/configmetadata.ecore");
         this.initEClass(this.deviceEClass, Device.class, "Device", false, false, true);
         // type is a required single-valued reference (bounds 1..1) to the element-type classifier
         // of the config-metadata package, and it is not a containment.
         this.initEReference(this.getDevice_Type(), theConfigMetadataPackage.getElementType(), (EReference)null, "type", (String)null, 1, 1, Device.class, false, false, true, false, true, false, false, false, true);
         this.initEAttribute(this.getDevice_ProductVersion(), this.ecorePackage.getEInt(), "productVersion", (String)null, 0, 1, Device.class, false, false, true, false, false, true, false, true);
         // Upper bound -1 means unbounded; this reference is a containment, so each parameter set
         // belongs to its device.
         this.initEReference(this.getDevice_ParameterSets(), this.getParameterset(), (EReference)null, "parameterSets", (String)null, 0, -1, Device.class, false, false, true, true, false, false, true, false, true);
         // hwAddress is given the default literal -1, while productVersion above has no default
         // literal.
         this.initEAttribute(this.getDevice_HwAddress(), this.ecorePackage.getEInt(), "hwAddress", "-1", 0, 1, Device.class, false, false, true, false, false, true, false, true);
         this.initEAttribute(this.getDevice_SensorOperatingMode(), this.ecorePackage.getEString(), "sensorOperatingMode", "", 0, 1, Device.class, false, false, true, false, false, true, false, true);
         this.initEAttribute(this.getDevice_PropertyNameSOM(), this.ecorePackage.getEString(), "propertyNameSOM", "", 0, 1, Device.class, false, false, true, false, false, true, false, true);
         this.initEAttribute(this.getDevice_PropertyValueSOM(), this.ecorePackage.getEString(), "propertyValueSOM", "", 0, 1, Device.class, false, false, true, false, false, true, false, true);
         this.initEClass(this.parametersetEClass, Parameterset.class, "Parameterset", false, false, true);
         this.initEAttribute(this.getParameterset_PsId(), this.ecorePackage.getEInt(), "psId", (String)null, 0, 1, Parameterset.class, false, false, true, false, false, true, false, true);
         this.initEAttribute(this.getParameterset_PsRegister(), this.ecorePackage.getEInt(), "psRegister", (String)null, 0, 1, Parameterset.class, false, false, true, false, false, true, false, true);
         this.initEAttribute(this.getParameterset_PsChangeAllowed(), this.ecorePackage.getEBoolean(), "psChangeAllowed", (String)null, 0, 1, Parameterset.class, false, false, true, false, false, true, false, true);
         this.initEClass(this.parametersetTableEClass, ParametersetTable.class, "ParametersetTable", false, false, true);
         // version takes its type from the config-metadata package, which is why that package's
         // contents must exist before this phase.
         this.initEAttribute(this.getParametersetTable_Version(), theConfigMetadataPackage.getVersion(), "version", (String)null, 0, 1, ParametersetTable.class, false, false, true, false, false, true, false, true);
         // devices is an unbounded containment reference to the device class, so a table owns its
         // devices.
         this.initEReference(this.getParametersetTable_Devices(), this.getDevice(), (EReference)null, "devices", (String)null, 0, -1, ParametersetTable.class, false, false, true, true, false, false, true, false, true);
         this.initEAttribute(this.getParametersetTable_SupportsDynamicPropertyNames(), this.ecorePackage.getEBoolean(), "supportsDynamicPropertyNames", (String)null, 0, 1, ParametersetTable.class, false, false, true, false, false, true, false, true);
         // Declares the two-argument operation with a null type first; its return type, an EEList
         // of Parameterset, is built as a generic type and attached afterwards by initEOperation.
         EOperation op = this.addEOperation(this.parametersetTableEClass, null, "getParameterSets", 0, 1, true, true);
         this.addEParameter(op, theConfigMetadataPackage.getElementType(), "deviceType", 0, 1, true, true);
         this.addEParameter(op, this.ecorePackage.getEInt(), "productVersion", 0, 1, true, true);
         EGenericType eListType = this.createEGenericType(this.ecorePackage.getEEList());
         EGenericType parametersetType = this.createEGenericType(this.getParameterset());
         eListType.getETypeArguments().add(parametersetType);
         this.initEOperation(op, eListType);
         // Second overload with the same name, taking only deviceType; fresh generic type objects
         // are created because the first ones are already attached to the first operation.
         op = this.addEOperation(this.parametersetTableEClass, null, "getParameterSets", 0, 1, true, true);
         this.addEParameter(op, theConfigMetadataPackage.getElementType(), "deviceType", 0, 1, true, true);
         eListType = this.createEGenericType(this.ecorePackage.getEEList());
         parametersetType = this.createEGenericType(this.getParameterset());
         eListType.getETypeArguments().add(parametersetType);
         this.initEOperation(op, eListType);
      }
   }

   /**
    * Returns the single package instance and builds it on the first call.
    */
   public static ParameterSetsPackage init() {
      if (isInited) {
         return (ParameterSetsPackage)Registry.INSTANCE.getEPackage("http:///com/siemens/fsp/f20/fu20/models/configmetadata/parametersets.ecore");
      } else {
         // Reuses an instance already in the registry if it is of this class, otherwise creates
         // one; Registry.get returns the raw entry, so a registered descriptor is not resolved
         // here.
         ParameterSetsPackageImpl theParameterSetsPackage = (ParameterSetsPackageImpl)(Registry.INSTANCE.get("http:///com/siemens/fsp/f20/fu20/models/configmetadata/parametersets.ecore") instanceof ParameterSetsPackageImpl ? Registry.INSTANCE.get("http:///com/siemens/fsp/f20/fu20/models/configmetadata/parametersets.ecore") : new ParameterSetsPackageImpl());
         // Set before the contents are built, so a re-entrant call takes the registry-lookup
         // branch instead of starting a second build.
         isInited = true;
         // Touches the Ecore package so its built-in types, such as EInt, EString and EBoolean,
         // are ready before initialization refers to them.
         EcorePackage.eINSTANCE.eClass();
         ConfigMetadataPackageImpl theConfigMetadataPackage = (ConfigMetadataPackageImpl)(Registry.INSTANCE.getEPackage("http:///com/siemens/fsp/f20/fu20/models/configmetadata.ecore") instanceof ConfigMetadataPackageImpl ? Registry.INSTANCE.getEPackage("http:///com/siemens/fsp/f20/fu20/models/configmetadata.ecore") : ConfigMetadataPackage.eINSTANCE);
         ConstraintsPackageImpl theConstraintsPackage = (ConstraintsPackageImpl)(Registry.INSTANCE.getEPackage("http:///com/siemens/fsp/f20/fu20/models/configmetadata/constraints.ecore") instanceof ConstraintsPackageImpl ? Registry.INSTANCE.getEPackage("http:///com/siemens/fsp/f20/fu20/models/configmetadata/constraints.ecore") : ConstraintsPackage.eINSTANCE);
         // All three packages are created before any of them is initialized, because initializing
         // one reads classifiers of another; the guards inside each method make repeated calls do
         // nothing.
         theParameterSetsPackage.createPackageContents();
         theConfigMetadataPackage.createPackageContents();
         theConstraintsPackage.createPackageContents();
         theParameterSetsPackage.initializePackageContents();
         theConfigMetadataPackage.initializePackageContents();
         theConstraintsPackage.initializePackageContents();
         // The finished package is frozen before it is published in the registry.
         theParameterSetsPackage.freeze();
         Registry.INSTANCE.put("http:///com/siemens/fsp/f20/fu20/models/configmetadata/parametersets.ecore", theParameterSetsPackage);
         return theParameterSetsPackage;
      }
   }
}
