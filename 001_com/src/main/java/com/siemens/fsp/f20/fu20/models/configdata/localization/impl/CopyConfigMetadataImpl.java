/*
 * Wraps an existing ConfigMetadata so it can be handed out wherever an AdaptedConfigMetadata is
 * required, forwarding each call to the single wrapped object. The two lookups added by
 * AdaptedConfigMetadata, getChildGroup and getFeature, read straight from the ElementType passed
 * in and apply no activation filter, so every child group and feature the type knows about is
 * returned. All other ConfigMetadata and EMF EObject methods, setters included, pass through to
 * the wrapped instance, so reads see its current state and writes change it. Every method except
 * isValid() and getConfigMetadata() first asserts that a wrapped object is present.
 */
package com.siemens.fsp.f20.fu20.models.configdata.localization.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.localization.AdaptedConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupType;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandParamType;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandResultType;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.EventCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;
import com.siemens.fsp.f20.fu20.models.configmetadata.PropertyType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ReferenceType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ValidFromUntil;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.ParametersetTable;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * This implementation delegates all functions to the delegation object, that is passed in the ctor.
 * This impl. is meant, to provide an "adapted" ConfigMetadata in cases, where no adapter registered
 * to provide that "adapted" metadata (essentially equivalent to no filter set)
 */
public class CopyConfigMetadataImpl extends
EObjectImpl implements AdaptedConfigMetadata {	

	/**
	 * The object, this copy implementation delegates all functions to.
	 */
	private final ConfigMetadata _base;
	
	/**
	 * @param base
	 */
	public CopyConfigMetadataImpl(ConfigMetadata base) {
		// Runs the EObjectImpl constructor; the EObject methods overridden below answer from the
		// wrapped object, not from state that EObjectImpl keeps for this instance.
		super();
		// The reference is kept as given and not checked for null here: a null base is detected
		// only later, when a method's Assert.isNotNull fails, or through isValid() returning
		// false.
		_base = base;
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public ChildGroup getChildGroup(ElementType elementType, String childGroupName) {
		// Requires a wrapped object even though the result comes from elementType, so this lookup
		// shares the precondition of the delegating methods; Assert.isNotNull throws an
		// AssertionFailedException when its argument is null.
		Assert.isNotNull(_base);
		Assert.isNotNull(elementType);
		
		// The child group is looked up on the given element type itself, so an unactivated group
		// is returned just like an activated one; for example, a type holding child groups A and B
		// yields B for the name B, with nothing hidden. What a null or unknown name yields is
		// decided by ElementType.getChildGroup.
		return elementType.getChildGroup(childGroupName);
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public Feature getFeature(ElementType elementType, String featureName) {
		Assert.isNotNull(_base);
		// A null elementType fails here with an assertion error before the lookup, instead of
		// surfacing as a NullPointerException on the next line.
		Assert.isNotNull(elementType);
		
		// As with getChildGroup, the feature comes from the element type with no activation check,
		// which gives the unfiltered answer expected when no factory supplies adapted metadata.
		return elementType.getFeature(featureName);
	}
	
	/**
	*{@inheritDoc}
	*/
	@Override
	public EObject createInstance(ElementType elementType) {
		Assert.isNotNull(_base);
		
		// The instance is built by the wrapped metadata, so it is created from that object's type
		// definitions rather than by this wrapper.
		return _base.createInstance(elementType);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EObject createInstance(String elementTypeName) {
		// Resolving the element type name, and whatever happens for an unknown name, is left
		// entirely to the wrapped metadata.
		Assert.isNotNull(_base);
		
		return _base.createInstance(elementTypeName);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EList<ElementType> getAllParentElementTypes(ElementType type) {
		Assert.isNotNull(_base);
		
		// No filtering is applied; the parent types are exactly those the wrapped metadata reports
		// for type.
		return _base.getAllParentElementTypes(type);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public ChildGroupType getChildGroupType(String typeName) {
		Assert.isNotNull(_base);
		
		return _base.getChildGroupType(typeName);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EList<ChildGroupType> getChildGroupTypes() {
		Assert.isNotNull(_base);
		
		return _base.getChildGroupTypes();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public CommandParamType getCommandParamType(String name) {
		Assert.isNotNull(_base);
		
		return _base.getCommandParamType(name);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EList<CommandParamType> getCommandParmTypes() {
		Assert.isNotNull(_base);
		
		return _base.getCommandParmTypes();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public CommandResultType getCommandResultType(String name) {
		Assert.isNotNull(_base);
		
		return _base.getCommandResultType(name);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EList<CommandResultType> getCommandResultTypes() {
		Assert.isNotNull(_base);
		
		return _base.getCommandResultTypes();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public CommandType getCommandType(String typeName) {
		Assert.isNotNull(_base);
		
		return _base.getCommandType(typeName);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EList<CommandType> getCommandTypes() {
		Assert.isNotNull(_base);
		
		return _base.getCommandTypes();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public DataType getDataType(String typeName) {
		Assert.isNotNull(_base);
		
		return _base.getDataType(typeName);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EList<DataType> getDataTypes() {
		Assert.isNotNull(_base);
		
		return _base.getDataTypes();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EOIType getEOIType(String eoiTypeName) {
		Assert.isNotNull(_base);
		
		return _base.getEOIType(eoiTypeName);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EList<EOIType> getEOITypes() {
		Assert.isNotNull(_base);
		
		return _base.getEOITypes();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EPackage getEPackage() {
		Assert.isNotNull(_base);
		
		return _base.getEPackage();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EnumValue getElementAddressTypeElcatUnique() {
		// Each enum constant getter returns the very object the wrapped metadata returns, so
		// identity comparisons against values taken from the base still match.
		Assert.isNotNull(_base);
		
		return _base.getElementAddressTypeElcatUnique();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EnumValue getElementAddressTypeJoinParentElcat() {
		Assert.isNotNull(_base);
		
		return _base.getElementAddressTypeJoinParentElcat();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EnumValue getElementAddressTypeNone() {
		Assert.isNotNull(_base);
		
		return _base.getElementAddressTypeNone();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EnumValue getElementAddressTypeParentRelated() {
		Assert.isNotNull(_base);
		
		return _base.getElementAddressTypeParentRelated();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EnumValue getElementAddressTypeParentRelatedGrandparentUnique() {
		Assert.isNotNull(_base);
		
		return _base.getElementAddressTypeParentRelatedGrandparentUnique();
	}
	
	/**
	*{@inheritDoc}
	*/
	@Override
	public EList<ElementCategory> getElementCategories() {
		Assert.isNotNull(_base);
		
		return _base.getElementCategories();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public ElementCategory getElementCategory(String name) {
		Assert.isNotNull(_base);
		
		return _base.getElementCategory(name);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public ElementType getElementType(String typeName) {
		Assert.isNotNull(_base);
		
		// Element types come straight from the base, so they are the same objects that
		// getChildGroup and getFeature later query for their groups and features.
		return _base.getElementType(typeName);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EList<ElementType> getElementTypes() {
		Assert.isNotNull(_base);
		
		return _base.getElementTypes();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EnumValue getEnumValue(String typeName, String valueName) {
		Assert.isNotNull(_base);
		
		return _base.getEnumValue(typeName, valueName);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EList<EventCategory> getEventCategories() {
		Assert.isNotNull(_base);
		
		return _base.getEventCategories();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EventCategory getEventCategory(String name) {
		Assert.isNotNull(_base);
		
		return _base.getEventCategory(name);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EnumValue getFeatureCategoryApplication() {
		Assert.isNotNull(_base);
		
		return _base.getFeatureCategoryApplication();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EnumValue getFeatureCategoryConfig() {
		Assert.isNotNull(_base);
		
		return _base.getFeatureCategoryConfig();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EnumValue getFeatureCategoryProcess() {
		Assert.isNotNull(_base);
		
		return _base.getFeatureCategoryProcess();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EnumValue getFeatureCategoryTool() {
		Assert.isNotNull(_base);
		
		return _base.getFeatureCategoryTool();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EnumValue getFeatureCategoryMetadata() {
		Assert.isNotNull(_base);
		
		return _base.getFeatureCategoryMetadata();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public void setFeatureCategoryMetadata(EnumValue value) {
		Assert.isNotNull(_base);
		
		// Writes go to the wrapped object and the wrapper keeps no value of its own, so the new
		// value is seen both through this wrapper and by any other holder of the base.
		_base.setFeatureCategoryMetadata(value);
	}
	
	/**
	*{@inheritDoc}
	*/
	@Override
	public InterfaceType getInterfaceType(String interfaceTypeName) {
		Assert.isNotNull(_base);
		
		return _base.getInterfaceType(interfaceTypeName);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EList<InterfaceType> getInterfaceTypes() {
		Assert.isNotNull(_base);
		
		return _base.getInterfaceTypes();
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public Version getLocalizedMetadataVersion() {
		Assert.isNotNull(_base);
		
		// Version information is that of the wrapped metadata; wrapping does not give the wrapper
		// a version of its own.
		return _base.getLocalizedMetadataVersion();
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public Version getMetadataVersion() {
		Assert.isNotNull(_base);
		
		return _base.getMetadataVersion();
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public Version getMdVersionLegacyDeExport() {
		Assert.isNotNull(_base);
		
		return _base.getMdVersionLegacyDeExport();
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public Version getMetalanguageVersion() {
		Assert.isNotNull(_base);
		
		return _base.getMetalanguageVersion();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public ParametersetTable getParameterSetTable() {
		Assert.isNotNull(_base);
		
		return _base.getParameterSetTable();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public PropertyType getPropertyType(String typeName) {
		Assert.isNotNull(_base);
		
		return _base.getPropertyType(typeName);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EList<PropertyType> getPropertyTypes() {
		Assert.isNotNull(_base);
		
		return _base.getPropertyTypes();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public ReferenceType getReferenceType(String typeName) {
		Assert.isNotNull(_base);
		
		return _base.getReferenceType(typeName);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EList<ReferenceType> getReferenceTypes() {
		Assert.isNotNull(_base);
		
		return _base.getReferenceTypes();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EnumValue getTemplateTypeDefaultChild() {
		Assert.isNotNull(_base);
		
		return _base.getTemplateTypeDefaultChild();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EnumValue getTemplateTypeMandatoryChild() {
		Assert.isNotNull(_base);
		
		return _base.getTemplateTypeMandatoryChild();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public EnumValue getTemplateTypeNormal() {
		Assert.isNotNull(_base);
		
		return _base.getTemplateTypeNormal();
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public boolean hasAnyParentElementType(ElementType type) {
		Assert.isNotNull(_base);
		
		return _base.hasAnyParentElementType(type);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public boolean isValid(ValidFromUntil validFromUntilObject) {
		Assert.isNotNull(_base);
		
		// Whether a from/until range is valid is decided by the wrapped metadata, not by this
		// wrapper.
		return _base.isValid(validFromUntilObject);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public void setEPackage(EPackage value) {
		Assert.isNotNull(_base);
		
		// Setting the EPackage here sets it on the wrapped object, which every later delegated
		// call then sees.
		_base.setEPackage(value);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public void setElementAddressTypeElcatUnique(EnumValue value) {
		Assert.isNotNull(_base);
		
		_base.setElementAddressTypeElcatUnique(value);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public void setElementAddressTypeJoinParentElcat(EnumValue value) {
		Assert.isNotNull(_base);
		
		_base.setElementAddressTypeJoinParentElcat(value);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public void setElementAddressTypeNone(EnumValue value) {
		Assert.isNotNull(_base);
		
		_base.setElementAddressTypeNone(value);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public void setElementAddressTypeParentRelated(EnumValue value) {
		Assert.isNotNull(_base);
		
		_base.setElementAddressTypeParentRelated(value);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public void setElementAddressTypeParentRelatedGrandparentUnique(EnumValue value) {
		Assert.isNotNull(_base);
		
		_base.setElementAddressTypeParentRelatedGrandparentUnique(value);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public void setFeatureCategoryApplication(EnumValue value) {
		Assert.isNotNull(_base);
		
		_base.setFeatureCategoryApplication(value);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public void setFeatureCategoryConfig(EnumValue value) {
		Assert.isNotNull(_base);
		
		_base.setFeatureCategoryConfig(value);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public void setFeatureCategoryProcess(EnumValue value) {
		Assert.isNotNull(_base);
		
		_base.setFeatureCategoryProcess(value);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public void setFeatureCategoryTool(EnumValue value) {
		Assert.isNotNull(_base);
		
		_base.setFeatureCategoryTool(value);
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public void setLocalizedMetadataVersion(Version value) {
		Assert.isNotNull(_base);
		
		_base.setLocalizedMetadataVersion(value);
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public void setMetadataVersion(Version value) {
		Assert.isNotNull(_base);
		
		_base.setMetadataVersion(value);
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public void setMdVersionLegacyDeExport(Version value) {
		Assert.isNotNull(_base);
		
		_base.setMdVersionLegacyDeExport(value);
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public void setMetalanguageVersion(Version value) {
		Assert.isNotNull(_base);
		
		_base.setMetalanguageVersion(value);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public void setParameterSetTable(ParametersetTable value) {
		Assert.isNotNull(_base);
		
		_base.setParameterSetTable(value);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public void setTemplateTypeDefaultChild(EnumValue value) {
		Assert.isNotNull(_base);
		
		_base.setTemplateTypeDefaultChild(value);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public void setTemplateTypeMandatoryChild(EnumValue value) {
		Assert.isNotNull(_base);
		
		_base.setTemplateTypeMandatoryChild(value);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public void setTemplateTypeNormal(EnumValue value) {
		Assert.isNotNull(_base);
		
		_base.setTemplateTypeNormal(value);
	}

	/**
	*{@inheritDoc}
	*/
	@Override
	public boolean isValid() {
		// Unlike the other methods this one tolerates a null base: with no wrapped object the
		// answer is false instead of an assertion failure, and otherwise it is the base's own
		// isValid() result.
		if (_base != null && _base.isValid()) {
			return true;
		}
		return false;
	}

	/**
	 * @return The ConfigMetadata object the adapted config metadata object wraps.
	 */
	public ConfigMetadata getConfigMetadata() {
	    // Returns the wrapped object itself without asserting, giving callers access to the base;
	    // the result is null if the wrapper was built around null.
	    return _base;
	}

    /**
     * {@inheritDoc}
     *
     * @see com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata#isAbstract()
     */
    @Override
    public boolean isAbstract() {
    	Assert.isNotNull(_base);
    	
    	return _base.isAbstract();
    }

    /**
     *{@inheritDoc}
     */
    @Override
    public org.eclipse.emf.common.util.TreeIterator<org.eclipse.emf.ecore.EObject> eAllContents() {
		Assert.isNotNull(_base);
		
		return _base.eAllContents();
	}

    /**
     *{@inheritDoc}
     */
    @Override
    public org.eclipse.emf.ecore.EClass eClass() {
		Assert.isNotNull(_base);
		
		// The EClass reported is the wrapped object's, so reflective code sees this wrapper as
		// having the base's model type even though its Java class is CopyConfigMetadataImpl.
		return _base.eClass();
	}

    /**
     *{@inheritDoc}
     */
    @Override
    public org.eclipse.emf.ecore.EObject eContainer() {
		Assert.isNotNull(_base);
		
		// Containment is answered by the base: the wrapper reports the base's container and
		// containing feature rather than any of its own.
		return _base.eContainer();
	}

    /**
     *{@inheritDoc}
     */
    @Override
    public org.eclipse.emf.ecore.EStructuralFeature eContainingFeature() {
		Assert.isNotNull(_base);
		
		return _base.eContainingFeature();
	}

    /**
     *{@inheritDoc}
     */
    @Override
    public org.eclipse.emf.ecore.EReference eContainmentFeature() {
		Assert.isNotNull(_base);
		
		return _base.eContainmentFeature();
	}

    /**
     *{@inheritDoc}
     */
    @Override
    public org.eclipse.emf.common.util.EList<org.eclipse.emf.ecore.EObject> eContents() {
		Assert.isNotNull(_base);
		
		return _base.eContents();
	}

    /**
     *{@inheritDoc}
     */
    @Override
    public org.eclipse.emf.common.util.EList<org.eclipse.emf.ecore.EObject> eCrossReferences() {
		Assert.isNotNull(_base);
		
		return _base.eCrossReferences();
	}

    /**
     *{@inheritDoc}
     */
    @Override
    public Object eGet(org.eclipse.emf.ecore.EStructuralFeature feature) {
		Assert.isNotNull(_base);
		
		// Reflective reads go to the base, so eGet on this wrapper returns the base's value for
		// feature.
		return _base.eGet(feature);
	}

    /**
     *{@inheritDoc}
     */
    @Override
    public Object eGet(org.eclipse.emf.ecore.EStructuralFeature feature, boolean resolve) {
		Assert.isNotNull(_base);
		
		return _base.eGet(feature, resolve);
	}

    /**
     *{@inheritDoc}
     */
    @Override
    public boolean eIsProxy() {
		Assert.isNotNull(_base);
		
		// A base that is an unresolved proxy makes this wrapper report itself as a proxy too.
		return _base.eIsProxy();
	}

    /**
     *{@inheritDoc}
     */
    @Override
    public boolean eIsSet(org.eclipse.emf.ecore.EStructuralFeature feature) {
		Assert.isNotNull(_base);
		
		return _base.eIsSet(feature);
	}

    /**
     *{@inheritDoc}
     */
    @Override
    public org.eclipse.emf.ecore.resource.Resource eResource() {
		Assert.isNotNull(_base);
		
		return _base.eResource();
	}

    /**
     *{@inheritDoc}
     */
    @Override
    public void eSet(org.eclipse.emf.ecore.EStructuralFeature feature, Object newValue) {
		Assert.isNotNull(_base);
		
		// Reflective writes change the wrapped object in the same way the typed setters above do.
		_base.eSet(feature, newValue);
	}

    /**
     *{@inheritDoc}
     */
    @Override
    public void eUnset(org.eclipse.emf.ecore.EStructuralFeature feature) {
		Assert.isNotNull(_base);
		
		_base.eUnset(feature);
	}

    /**
     *{@inheritDoc}
     */
    @Override
    public org.eclipse.emf.common.util.EList<org.eclipse.emf.common.notify.Adapter> eAdapters() {
		Assert.isNotNull(_base);
		
		// Adapters added to the returned list are registered with the wrapped object, so they are
		// notified about its changes, including writes made through this wrapper.
		return _base.eAdapters();
	}

    /**
     *{@inheritDoc}
     */
    @Override
    public boolean eDeliver() {
		Assert.isNotNull(_base);
		
		// Delivery state is that of the base; eSetDeliver below changes it for the base and
		// therefore for every adapter observing it.
		return _base.eDeliver();
	}

    /**
     *{@inheritDoc}
     */
    @Override
    public void eNotify(org.eclipse.emf.common.notify.Notification notification) {
		Assert.isNotNull(_base);
		
		// A notification passed in is delivered to the base's adapters, not to adapters of the
		// wrapper's own EObjectImpl state.
		_base.eNotify(notification);
	}

    /**
     *{@inheritDoc}
     */
    @Override
    public void eSetDeliver(boolean deliver) {
		Assert.isNotNull(_base);
		
		_base.eSetDeliver(deliver);
	}
}
