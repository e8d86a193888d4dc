package com.siemens.fsp.f20.fu20.models.configdata.impl;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.CeidSupported;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementIDManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigdataPackage;
import com.siemens.fsp.f20.fu20.models.configdata.XPathInterpreter;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.configdata.xpath.impl.XPathInterpreterJXPathImpl;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.AssertionFailedException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EContentsEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Config Element</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.configdata.impl.ConfigElementImpl#getConfigElementId <em>Config Element Id</em>}</li>
 * </ul>
 */
public class ConfigElementImpl extends EObjectImpl implements CeidSupported, Cloneable {

    /**
     * The {@link Log} instance.
     */
    private static final Log logger = LogFactory.getLog(ConfigElementImpl.class);

    /**
     * An empty String.
     */
    private static final String EMPTY_STRING = "";

    /**
     * The value separator for properties with multiple cardinality.
     */
    private static final String VALUE_SEPARATOR = ";";

    /**
     * The {@link ConfigElementID} associated with this {@link ConfigElement}.
     */
    private WeakReference<ConfigElementID> _configElementId = null;

    /**
     * true in scenarios where element Ids should be changed.
     */
    private boolean _overrideElementIdChangeCheck = false;
    
    /**
     * The UID of the parental ConfigElement (i.e., the ConfigElement which contains this ConfigElement as child).
     */
    private int _parentalUID = 0;
    
    /**
     * The UID sequence number handed out to child elements.
     */
    private int _parentalUIDSequenceNumber = 0;
    
    /**
     * The counter used to manage the usage of our patch concerning the eIsSet() method
     */
    private short _patchEIsSetMethod = 0;

    /**
     * The status of a ConfigElement.
     */
    private Status _status = null;

    /**
     * 
     * <!-- begin-user-doc -->
     * Constructor. To enable the instantiation of the generated implementation class.
     * <!-- end-user-doc -->
     */
    protected ConfigElementImpl() {
        super();
        // New elements start fully writable; setStatus narrows this later, and copy() sets its
        // result back to READ_WRITABLE.
        _status = Status.READ_WRITABLE;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void addToFeature(Feature feature, ConfigElement value) {

        // Proxies cannot be changed; Assert.isTrue throws AssertionFailedException, which is not
        // an IllegalStateException and so is not caught by the recovery handler below.
        Assert.isTrue(!isProxy());
        
        try {
            assertStatus(Status.READ_WRITABLE);
            
            // A many-valued feature gets the value appended to the live list returned by get, so
            // the change goes straight into the EMF list; a single-valued feature is replaced
            // through setObject, which clears the old value first.
            if (feature.isMany()) {
                final List<Object> currentValues = (List<Object>) get(feature.getName());
                if (currentValues == null) {
                    // A null list here means get returned nothing, for example because the feature
                    // name could not be resolved, so the value is dropped after logging.
                    logger.error(".addToFeature: unexpected null value, feature=" + feature);
                }
                else {
                    currentValues.add(value);
                }
            } else {
                setObject(feature.getName(), value);
            }
                        
        } catch (IllegalStateException e) {
            // Recovery pattern used throughout this class: the recovery manager is asked for a
            // replacement element with the required status and the same call is repeated on it; if
            // it returns null, the change is silently lost.
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READ_WRITABLE);
            if (recoveredElement != null) {
                recoveredElement.addToFeature(feature, value);
            }
        }
    } // end of addToFeature()

    /**
     * {@inheritDoc}
     */
    @Override
    public ConfigElement clone() {
        // Copies this element and all its contents with ElementCopier; copyReferences remaps
        // references between copied elements and must run after copy so that every target already
        // has its copy.
        Assert.isTrue(!isProxy());
        // The lock on the class object is the same one eIsSet takes, so eIsSet never reads a patch
        // counter while another thread is in the middle of raising or lowering it, and clones of
        // any elements run one at a time.
        synchronized (ConfigElementImpl.class) {
	        try  {
	            assertStatus(Status.READONLY);
	            // Raising the counter on this element and every descendant makes eIsSet fall back
	            // to eIsSetPatch instead of the plain EMF check while the copier asks which
	            // features are set; disablePatch lowers it again afterwards.
	            enablePatch();
	            final EcoreUtil.Copier c = new ElementCopier();
	            final ConfigElementImpl clone = (ConfigElementImpl)c.copy(this);
	            c.copyReferences();
	            disablePatch();
	            return clone;
	        } catch (IllegalStateException e) {
	            // Recovery returns a clone of the replacement element; if there is none, the
	            // method throws AssertionFailedException instead of returning null.
	            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
	            if (recoveredElement != null) {
	                return ((ConfigElementImpl)recoveredElement).clone();
	            }
	            throw new AssertionFailedException("unreachable execution path reached");
	        }
        }
    } // end of clone()

    /**
     * Clones the {@link ConfigElement}.
     * <p>
     * Same as {@link #clone()} but creates copies of referenced proxies.
     * </p> 
     * @return The cloned {@link ConfigElement}.
     */
    public ConfigElement cloneWithProxies() {
        Assert.isTrue(!isProxy());
        synchronized (ConfigElementImpl.class) {
	        try {
	            assertStatus(Status.READONLY);
	            enablePatch(); 
	            // ElementCopierWithProxies additionally gives single-valued references that still
	            // point at a proxy a fresh proxy object in the copy, instead of sharing the
	            // original proxy instance.
	            final EcoreUtil.Copier c = new ElementCopierWithProxies();
	            final ConfigElementImpl clone = (ConfigElementImpl)c.copy(this);
	            c.copyReferences();
	            disablePatch();
	            return clone;
	        } catch (IllegalStateException e) {
	            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
	            if (recoveredElement != null) {
	                return ((ConfigElementImpl) recoveredElement).clone();
	            }
	            throw new AssertionFailedException("unreachable execution path reached");
	        }
        }
    }

    /**
     * Creates a copy of the given {@link ConfigElement} representing a proxy.
     * @param proxy The {@link ConfigElement} representing the proxy which needs to be copied.
     * @return The copy of the proxy.
     */
    private ConfigElement copyProxy(final ConfigElement proxy) {
        // Builds a blank object of the proxy's own EClass through its package factory and turns it
        // into a proxy carrying the same reference descriptor, so the result describes the same
        // reference target but is a separate object.
        final EClass eClass = proxy.eClass();
        final EPackage ePackage = eClass.getEPackage();
        final EFactory eFactoryInstance = ePackage.getEFactoryInstance();
        final ConfigElementImpl clone = (ConfigElementImpl) eFactoryInstance.create(eClass);
        ProxyUtils.makeProxy(clone, ProxyUtils.getReferenceDescriptor(proxy));
        return clone;
    }

    /**
     * The copier used to copy a {@link ConfigElement}.
     */
    private class ElementCopier extends EcoreUtil.Copier {

        /** Serial version UID. */
        private static final long serialVersionUID = 1L;

        /**
         * {@inheritDoc}
         */
        @Override
        protected EObject createCopy(final EObject eObject) {

            // The superclass creates an empty instance for the copy; the private fields that are
            // not EMF features (status, parental UID data, override flag, patch counter) are then
            // copied by hand, because the copier transfers only modelled features.
            final EObject copy = super.createCopy(eObject);

            if (eObject instanceof ConfigElementImpl && copy instanceof ConfigElementImpl) {
                final ConfigElementImpl configElementImpl = (ConfigElementImpl) eObject;
                final ConfigElementImpl configElementImplCopy = (ConfigElementImpl) copy;
                configElementImplCopy._status = configElementImpl._status;
                configElementImplCopy._parentalUID = configElementImpl._parentalUID;
                configElementImplCopy._parentalUIDSequenceNumber = configElementImpl._parentalUIDSequenceNumber;
                configElementImplCopy._overrideElementIdChangeCheck = configElementImpl._overrideElementIdChangeCheck;
                configElementImplCopy._patchEIsSetMethod = configElementImpl._patchEIsSetMethod;
            }

            return copy;

        } // end of createCopy()

        /**
         * {@inheritDoc}
         */
        @Override
        protected void copyAttribute(final EAttribute eAttribute, final EObject eObject, final EObject copyEObject) {

            // eIsSet here is this class's default-aware override, so an attribute whose value
            // equals its metadata default counts as unset and is reset on the copy through eUnset,
            // which writes the default back; only values that differ from the default are copied
            // directly.
            if (!eObject.eIsSet(eAttribute)) {
                copyEObject.eUnset(eAttribute);
            } else {
                super.copyAttribute(eAttribute, eObject, copyEObject);
            }

        } // end of copyAttribute()

    } // end of class ElementCopier


    /**
     * The copier used to copy a {@link ConfigElement}.
     * <p>
     * Similar to {@link ElementCopier} but creates copies of referenced proxies.
     * 
     */
    private class ElementCopierWithProxies extends ElementCopier {

        /** Serial version UID. */
        private static final long serialVersionUID = 1L;

        /**
         * {@inheritDoc}
         */
        @Override
        protected void copyReference(final EReference eReference, final EObject eObject, final EObject copyEObject) {

            // The normal reference copy runs first; afterwards a set, single-valued reference
            // whose value read from the original (using the copier's resolveProxies setting) is
            // still a proxy is overwritten on the copy with a new proxy from copyProxy.
            // Many-valued references stay as the superclass copied them.
            super.copyReference(eReference, eObject, copyEObject);

            if (eObject.eIsSet(eReference) && !eReference.isMany()) {
                final ConfigElement referencedEObject = (ConfigElement) eObject.eGet(eReference, resolveProxies);
                if (referencedEObject != null && referencedEObject.eIsProxy()) {
                    final ConfigElement copyReferencedEObject = copyProxy(referencedEObject);
                    // getTarget maps the original's reference to the feature that is set on the
                    // copy.
                    copyEObject.eSet(getTarget(eReference), copyReferencedEObject);
                }
            }

        } // end of copyReference()

    } // end of class ElementCopierWithProxies

    /**
     * {@inheritDoc}
     */
    @Override
    public ConfigElement copy() {

        Assert.isTrue(!isProxy());

        try {
            assertStatus(Status.READONLY);
            // Unlike clone, copy yields a new editable element: every element ID in the copied
            // tree is reset to the default and the status becomes READ_WRITABLE.
            final ConfigElementImpl copy = (ConfigElementImpl) clone();

            /*
             * Logic for ElementId para:
             * 
             * Reset this attribute to the default element id
             */
            if (ConfigDataUtils.hasElementIdFeature(this)) {
                // set true to ensure valid change of ElementId via setter method
                copy._overrideElementIdChangeCheck = true;
                // The override flag must surround the set, because isValidElementIdChange
                // otherwise rejects replacing a current ID that is neither null nor DEFAULT_VALUE;
                // the write still goes through eSet, so ConfigElementIDManager is told of the
                // change.
                copy.set("elementId", ElementId.DEFAULT_VALUE);
                copy._overrideElementIdChangeCheck = false;
            }
            // getAllContents walks every descendant of the copy, not only direct children, so
            // nested element IDs are reset as well.
            final Iterator<ConfigElement> childIterator = copy.getAllContents();
            while (childIterator.hasNext()) {
                final ConfigElementImpl configElement = (ConfigElementImpl) childIterator.next();
                if (ConfigDataUtils.hasElementIdFeature(configElement)) {
                    // set true to ensure valid change of ElementId via setter method
                    configElement._overrideElementIdChangeCheck = true;
                    configElement.set("elementId", ElementId.DEFAULT_VALUE);
                    configElement._overrideElementIdChangeCheck = false;
                }
            }
            // setStatus cascades to all children, so the whole copied tree becomes writable even
            // when the original was READONLY; a copy of an INVALID element stays INVALID because
            // createCopy copied that status and setStatus never leaves it.
            copy.setStatus(Status.READ_WRITABLE);
            return copy;
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READ_WRITABLE);
            if (recoveredElement != null) {
                return recoveredElement.copy();
            }
            // Without a recovered element the caller receives null.
            return null;
        }
    } // end of copy()


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean eIsSet(final EStructuralFeature feature) {

        // Extension to use default values
        Assert.isTrue(!isProxy());

        try {
            assertStatus(Status.READONLY);
            synchronized (ConfigElementImpl.class) {
		        // Attributes backed by a metadata Property are judged against the property's
		        // default instead of by EMF's own flag: such an attribute counts as set only when
		        // its value differs from the default.
		        if (feature instanceof EAttribute) {
		            final Property property = getElementType().getProperty(feature.getName());
		            if (property != null) {
		                final Object value = get(property.getName());
		                final String defaultValue = property.getDefault();
		                Object objectValue;
		                try {
		                    // The raw value is run through TypeConverterService before comparing
		                    // it with the default string; the branches below handle a list result,
		                    // a single result and a null result.
		                    objectValue = TypeConverterService.getInstance().convertToType(value, EMPTY_STRING);
		                    if(objectValue instanceof List) {
		                    	List<?> listValue = (List<?>) objectValue;
		                    	// If the property has no default, the list is compared against
		                    	// an empty list.
		                    	List<String> listDefault = defaultValue == null ? Collections.<String>emptyList()
		                    			: Arrays.asList(defaultValue.split(VALUE_SEPARATOR));
		                    	// Multi-valued case: the default is split on ';' and compared
		                    	// element by element with equals; for example default "1;2"
		                    	// against a converted list holding "1" and "2" is equal, so the
		                    	// attribute counts as unset, while a property without default is
		                    	// compared with an empty list, so any non-empty list counts as
		                    	// set.
		                    	return !listDefault.equals(listValue);
		                    }
		                    else if (objectValue != null) {
		                    	// A single converted value is compared with the default string;
		                    	// with a null default, any non-null value counts as set.
		                    	return !objectValue.equals(defaultValue);
		                    }
		                } catch (ConvertException e) {
		                    logger.error(String.format(".eIsSet: Unable to convert value <%s> of element <%s>!",
		                    		value, this));
		                    // A value that cannot be converted is logged and reported as not set.
		                    return false;
		                }
		                // A null converted value counts as set exactly when a default exists,
		                // because the default then differs from the empty value.
		                return defaultValue != null;
		            }
		        }
		        // References, containment features and attributes without a Property use EMF's
		        // answer, or eIsSetPatch while a clone has raised this element's counter.
		        return _patchEIsSetMethod > 0 ? eIsSetPatch(feature) : super.eIsSet(feature);
	        }
        } catch (IllegalStateException e) {
            final ConfigElement recovered = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recovered != null) {
                return recovered.eIsSet(feature);
            }
            return false;
        }
    } // end of eIsSet()

    /**
     * {@inheritDoc}
     */
    @Override
    public void eSet(final EStructuralFeature eFeature, final Object newValue) {
        
        try {
            assertStatus(Status.READ_WRITABLE);
            final String feature = eFeature.getName();
            Object oldValue = null;
            boolean elementIdOrAddressChanged = false;
            // elementId and address are the two features whose changes are reported to
            // ConfigElementIDManager, so their old value is captured before the write and passed
            // on after it.
            if ("elementId".equals(feature) || 
            	"address".equals(feature)) {
            	
	            if ("elementId".equals(feature)) {
	            	if (null != newValue) {
	            		// Assert.isLegal throws IllegalArgumentException for a value of another
	            		// type; null passes here and is judged by isValidElementIdChange, which
	            		// rejects it unless the current ID is null or the check is overridden.
	            		Assert.isLegal((newValue instanceof ElementId) , 
	            				"New value must be of type ElementId when setting elementId feature!");
	            	}
	                boolean isValid = isValidElementIdChange((ElementId)newValue);
	                if (!isValid) {
	                    // An illegal transition throws AssertionFailedException, which escapes the
	                    // IllegalStateException handler, so the element keeps its old ID.
	                    Assert.isTrue(isValid, String.format(
	                    		".eSet: Element ID transition from %s to %s is illegal for %s!",
	                            get("elementId"), newValue, this
	                    ));
	                }
	            }
	            elementIdOrAddressChanged = true;
	            // eGet must run before super.eSet replaces the value; read afterwards, it would
	            // hand the manager the new value as the old one.
	            oldValue = eGet(eFeature);
            }
            super.eSet(eFeature, newValue);
            if (elementIdOrAddressChanged) {
            	// Notified only after the write, so the manager sees the element already holding
            	// the new value together with the old one.
            	ConfigElementIDManager.INSTANCE.updateConfigElementID(this, eFeature.getName(), oldValue);
            }
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READ_WRITABLE);
            if (recoveredElement != null) {
                recoveredElement.eSet(eFeature, newValue);
            }
        }
    } // end of eSet()

    /**
     * {@inheritDoc}
     */
    @Override
    public void eUnset(final EStructuralFeature eFeature) {
        
        try {
            assertStatus(Status.READ_WRITABLE);
            
	        boolean elementIdOrAddressChanged = false;
	        Object oldValue = null;
	        // As in eSet, the old elementId or address value is read before anything changes so it
	        // can be reported afterwards.
	        if (eFeature.getName().equals("elementId") || 
	                eFeature.getName().equals("address")) {
	            elementIdOrAddressChanged = true;
	            oldValue = eGet(eFeature);
	        }
	        // An attribute with a non-null metadata default is reset to that default instead of
	        // being cleared, and the method returns early; only features without such a default
	        // reach super.eUnset.
	        if (eFeature instanceof EAttribute) {
	            final EAttribute attr = (EAttribute) eFeature;
	            final Property property = getElementType().getProperty(eFeature.getName());
	            if (property != null) {
	                final String defaultString = property.getDefault();
	                final EDataType dataType = attr.getEAttributeType();
	                final EFactory factory = dataType.getEPackage().getEFactoryInstance();
	                if (defaultString != null) {
	                    // Many-valued defaults are split plainly on ';' here, e.g. "a;b" gives the
	                    // literals a and b, without the '%' escape that initializeSingleProperty
	                    // understands; literals the factory turns into null are skipped.
	                    if (attr.isMany()) {
	                        ((EList) eGet(eFeature)).clear();
	                        final List<String> listDefault = Arrays.asList(defaultString.split(VALUE_SEPARATOR));
	                        for (String listValue : listDefault) {
	                            final Object listObject = factory.createFromString(dataType, listValue);
	                            if (listObject != null) {
	                              ((EList) eGet(eFeature)).add(listObject);
	                            }
	                        }
	                    }
	                    else {
	                        try {
	                            // Single-valued defaults are written through this class's eSet, so
	                            // the elementId check and the ID-manager notification apply to
	                            // this write.
	                            eSet(attr, factory.createFromString(dataType, defaultString));
	                        } catch (IllegalArgumentException e) {
	                            if (dataType instanceof EEnum) {
	                                // A default that an enum's factory rejects falls back to the
	                                // enum's first literal; for other data types the exception is
	                                // swallowed and the old value stays.
	                                eSet(attr, ((EEnum)dataType).getELiterals().get(0));
	                            }
	                        }
	                    }
	                    // Returning here bypasses super.eUnset and the notification below; a
	                    // single-valued reset has already been reported by eSet.
	                    return;
	                }
	            }
	        }
	        super.eUnset(eFeature);
	        if (elementIdOrAddressChanged) {
	        	// Reached only for features that were really unset, with the value captured before
	        	// super.eUnset cleared it.
	        	ConfigElementIDManager.INSTANCE.updateConfigElementID(this, eFeature.getName(), oldValue);
	        }
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READ_WRITABLE);
            if (recoveredElement != null) {
                recoveredElement.eUnset(eFeature);
            }
        }
    } // end of eUnSet()


    /**
     * {@inheritDoc}
     */
    @Override
    public Object get(final String featureName) {
        // A proxy may only be read for creationTime; every other feature needs a resolved element.
        Assert.isTrue(!isProxy() || "creationTime".equals(featureName));
        try {
        	assertStatus(Status.READONLY);
            // getFeature also tries the old name from ModelOnlineConverter, so callers may use
            // either the current or the previous feature name.
            final EStructuralFeature f = getFeature(featureName);
            if (f == null) {
                if (logger.isTraceEnabled()) {
                    logger.trace(".get: missing feature, featureName=" + featureName + ", eClass="
                            + this.eClass().getName());
                }
                // Unknown names give null, logged only at trace level, so a null result does not
                // tell a missing feature from an unset one.
                return null;
            }
            return eGet(f);
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.get(featureName);
            }
            return null;
        }
    } // end of get()


    /**
     * {@inheritDoc}
     */
    @Override
    public Iterator getAllContents() {

        Assert.isTrue(!isProxy());

        try {
            assertStatus(Status.READONLY);
            // eAllContents iterates all descendants depth first, excluding this element itself.
            return eAllContents();
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.getAllContents();
            }
            return null;
        }
    } // end of getAllContents()

    /**
     * {@inheritDoc}
     */
    @Override
    public ConfigElement getAncestor(final ElementType elementType) {

        Assert.isTrue(!isProxy());

        try {
            assertStatus(Status.READONLY);
            if (elementType == null) {
                return null;
            }
            // The walk starts at this element, so an element whose own type matches is returned;
            // it climbs getParent until a type assignable to the given one is found and yields
            // null past the root.
            ConfigElement ancestor = this;
            while (ancestor != null) {
                if (elementType.isAssignableFrom(ancestor.getElementType())) {
                    break;
                }
                ancestor = ancestor.getParent();
            }
            return ancestor;
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.getAncestor(elementType);
            }
            return null;
        }
    } // end of getAncestor()

    /**
     * {@inheritDoc}
     */
    @Override
    public ConfigElement getAncestor(final String eoiTypeName) {

        Assert.isTrue(!isProxy());

        try {
            assertStatus(Status.READONLY);
            // The EOI type is looked up by name, then by the old name known to
            // ModelOnlineConverter; a name unknown under both gives null without any walk.
            EOIType eoiType = getConfigMetadata().getEOIType(eoiTypeName);
            if (eoiType == null) {
                eoiType = ModelOnlineConverter.getConverter(getConfigMetadata()).getOldEOIType(eoiTypeName);
            }
            if (eoiType == null) {
                return null;
            }
            ConfigElement ancestor = this;
            while (ancestor != null) {
                if (eoiType.isAssignableFrom(ancestor.getElementType())) {
                    break;
                }
                ancestor = ancestor.getParent();
            }
            return ancestor;
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.getAncestor(eoiTypeName);
            }
            return null;
        }
    } // end of getAncestor()


    /**
     * {@inheritDoc}
     */
    @Override
    public ConfigElementID getConfigElementId() {        
        try {
            assertStatus(Status.READONLY);
            // The ID is held only weakly, so this returns null once nothing else keeps the ID
            // reachable, even after setConfigElementId was called with it.
            return _configElementId != null ? _configElementId.get() : null;
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return ((ConfigElementImpl)recoveredElement).getConfigElementId();
            }
        }
        return null;
        
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public ConfigMetadata getConfigMetadata() {

        try {
            assertStatus(Status.READONLY);
            // The metadata belongs to the EPackage of this element's EClass; the cast requires
            // that package to be a ConfigDataEPackage and throws ClassCastException otherwise.
            final ConfigDataEPackage ePackage = (ConfigDataEPackage) eClass().getEPackage();
            return ePackage.getConfigMetadata();
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.getConfigMetadata();
            }
            return null;
        }
    } // end of getConfigMetadata()

    /**
     * {@inheritDoc}
     */
    @Override
    public ChildGroup getContainingChildGroup() {

        Assert.isTrue(!isProxy());

        try {
            assertStatus(Status.READONLY);
            final ConfigElement parent = getParent();
            // The child group is found in the parent's element type under the name of the feature
            // that contains this element; a root element has none.
            return parent != null ? parent.getElementType().getChildGroup(eContainingFeature().getName()) : null;
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.getContainingChildGroup();
            }
            return null;
        }
    } // end of getContainingChildGroup()


    /**
     * {@inheritDoc}
     */
    @Override
    public List<ConfigElement> getElementsOfElementType(final ElementType elType) {

        Assert.isTrue(!isProxy());

        try {
            assertStatus(Status.READONLY);
            final List<ConfigElement> elements = new ArrayList<>();

            // A null type gives an empty list; otherwise every descendant, this element excluded,
            // whose type equals elType or is one of its subtypes is collected in tree order.
            if (elType != null) {
                final TreeIterator<? extends EObject> itr = this.eAllContents();
                ConfigElement e;
                while (itr.hasNext()) {
                    e = (ConfigElement) itr.next();
                    if (elType.equals(e.getElementType()) || elType.getAllSubTypes().contains(e.getElementType())) {
                        elements.add(e);
                    }
                }
            }
            return elements;
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.getElementsOfElementType(elType);
            }
            return null;
        }
    } // end of getElementsOfElementType()

    /**
     * {@inheritDoc}
     */
    @Override
    public ElementType getElementType() {
        // Element types are keyed by EClass name in the metadata; no proxy or status check and no
        // recovery happen here.
        return getConfigMetadata().getElementType(this.eClass().getName());
    } // end of getElementType()

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ConfigElement> getChildren() {

        Assert.isTrue(!isProxy());

        try {
            assertStatus(Status.READONLY);
            final ArrayList<ConfigElement> children = new ArrayList<>();
            // Direct children only, concatenated group by group in the order getAllChildGroups
            // returns; a single-valued group adds at most one element.
            for (ChildGroup childGroup : getElementType().getAllChildGroups()) {
                fillChildGroupValues(childGroup, children);
            }

            return children;
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.getChildren();
            }
            return null;
        }
    } // end of getChildren()

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ConfigElement> getChildren(final String childGroupName) {

        Assert.isTrue(!isProxy());
        Assert.isNotNull(childGroupName, "childGroupName==null");

        try {
            assertStatus(Status.READONLY);
            final ArrayList<ConfigElement> children = new ArrayList<>();
            ChildGroup childGroup = getElementType().getChildGroup(childGroupName);
            if (childGroup == null) {
                // A group name unknown in the current element type is retried under its old name;
                // if neither exists, the empty list is returned.
                childGroup = ModelOnlineConverter.getConverter(getConfigMetadata()).getOldChildGroup(
                        getElementType().getTypeName(), childGroupName);
            }
            if (childGroup != null) {
                fillChildGroupValues(childGroup, children);
            }

            return children;
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.getChildren(childGroupName);
            }
            return null;
        }
        
    } // end of getChildren()
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public ConfigElementID getID() {

        Assert.isTrue(!isProxy());

        try {
            assertStatus(Status.READONLY);
            
            // An INVALID element was already released from ConfigElementIDManager by setStatus, so
            // no ID is looked up for it.
            if(Status.INVALID == _status) {
        		return null;
        	} else {
        		final ConfigElementID id = ConfigElementIDManager.INSTANCE.getConfigElementID(this);
        		return id;
        	}
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.getID();
            }
            return null;
        }
    } // end of getID()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<ConfigElement> getLinkedElements(final Reference reference, final boolean includeProxies) {

        Assert.isTrue(!isProxy());

        try {
            assertStatus(Status.READONLY);
            // The key set of the internal map, so a target reached through several references
            // appears once; a non-null Reference restricts the result to that reference.
            return getLinkedElementsInternal(reference, includeProxies).keySet();
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.getLinkedElements(reference, includeProxies);
            }
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<ConfigElement, Reference> getLinkedElementsMap() {

        Assert.isTrue(!isProxy());

        try {
            assertStatus(Status.READONLY);
            // The no-argument variant includes proxies.
            return getLinkedElementsMap(true);
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.getLinkedElementsMap();
            }
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<ConfigElement, Reference> getLinkedElementsMap(final boolean includeProxies) {

        Assert.isTrue(!isProxy());

        try {
            assertStatus(Status.READONLY);
            // A null reference lets getLinkedElementsInternal keep targets of every reference.
            return getLinkedElementsInternal(null, includeProxies);
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.getLinkedElementsMap(includeProxies);
            }
            return null;
        }
    }
    
    /**
     * Returns the values of the feature with the given name as a list.
     * 
     * @param featureName The name of the feature.
     * @return The list of values, empty if the feature is missing.
     */
    public List<Object> getList(final String featureName) {

        Assert.isTrue(!isProxy());

        try {
            assertStatus(Status.READONLY);
            // A missing feature gives an immutable empty list after logging an error; an existing
            // one is handled by getList(EStructuralFeature), which wraps single values in a new
            // list.
            final EStructuralFeature f = getFeature(featureName);
            if (f == null) {
                logger.error(".getList: missing feature, featureName=" + featureName + ", eClass="
                        + this.eClass().getName());
                return Collections.emptyList();
            }
            return getList(f);
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return ((ConfigElementImpl)recoveredElement).getList(featureName);
            }
            return null;
        }
    } // end of getList()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int getNextParentalUIDSequenceNumber() {
        try {
            assertStatus(Status.READONLY);
            // Pre-increment: from 0 the first call returns 1 and the next 2, and
            // setParentalUIDSequenceNumberStart only ever raises the counter, so numbers do not
            // repeat for this element through these methods.
            return ++_parentalUIDSequenceNumber;
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return ((ConfigElementImpl) recoveredElement).getNextParentalUIDSequenceNumber();
            }
        }
        return 0;
    } // end of getNextParentalUIDSequenceNumber()

    /**
     * {@inheritDoc}
     */
    @Override
    public ConfigElement getParent() {

        Assert.isTrue(!isProxy());

        try {
            assertStatus(Status.READONLY);

            // The EMF container field is read directly; it holds whatever object currently
            // contains this element.
            final InternalEObject eContainer = this.eContainer;

            if (eContainer instanceof ConfigElement) {
                return (ConfigElement) eContainer;
            }
            else if (eContainer == null) {
                return null;
            }
            // A container of another kind is logged and treated like no parent, so ancestor walks
            // and isDescendantOf stop there.
            logger.error(".getParent: Parent element of " + this + " is an instance of '" + eContainer.eClass()
                    + "', but should be an instance of 'ConfigElement'!");

            return null;
        } catch (IllegalStateException e) {
        	final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.getParent();
            }
            return null;
        }
    } // end of getParent()

    /**
     * {@inheritDoc}
     */
    @Override
    public int getParentalUID() {
        Assert.isTrue(!isProxy());
        try {
            assertStatus(Status.READONLY);
            return _parentalUID;
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return ((ConfigElementImpl)recoveredElement).getParentalUID();
            }
        }
        return 0;
    } // end of getParentalUID()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int getParentalUIDSequenceNumber() {
        try {
            assertStatus(Status.READONLY);
            return _parentalUIDSequenceNumber;
        } catch (IllegalStateException e) { 
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return ((ConfigElementImpl)recoveredElement).getParentalUID();
            }
        }
        return 0;
    } // end of getParentalUIDSequenceNumber()
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public PathExpressionTarget getPathExpressionTarget(final String path) {

        Assert.isTrue(!isProxy());

        try {
            assertStatus(Status.READONLY);
            // Evaluation of the path is delegated to PathExpressionUtils with this element as the
            // starting point.
            return PathExpressionUtils.getPathExpressionTarget(this, path);
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.getPathExpressionTarget(path);
            }
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public XPathInterpreter getXPathInterpreter() {
        // A new JXPath-based interpreter bound to this element is created on each call; no proxy
        // or status check is done.
        return new XPathInterpreterJXPathImpl(this);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List getReferences() {
        Assert.isTrue(!isProxy());
        try {
            assertStatus(Status.READONLY);
            // eCrossReferences lists the targets of the non-containment references, the same
            // source that getLinkedElementsInternal iterates.
            return eCrossReferences();
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.getReferences();
            }
            return null;
        }
    } // end of getReferences()

    /**
     * {@inheritDoc}
     */
    @Override
    public Status getStatus() {
        return _status;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getTemplateId() {
        Assert.isTrue(!isProxy());
        try {
            assertStatus(Status.READONLY);
            // An element type without a templateId property reports 1; one that has the property
            // but holds null reports 0.
            if (getElementType().getProperty("templateId") == null) {
                // the element type has no templateId property
                return 1;
            }
            final Integer i = (Integer) this.get("templateId");
            return i == null ? 0 : i.intValue();
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.getTemplateId();
            }
        }
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Enumerator getTemplateType() {
    	Assert.isTrue(!isProxy());
        try {
            assertStatus(Status.READONLY);
            // Without a templateType property the type is derived: a root element, or one held in
            // the toolElementTemplates child group, gets the metadata's normal template type, and
            // any other contained element the mandatory-child type, each picked by name from the
            // package's TemplateTypeEnum.
            if (getElementType().getProperty("templateType") != null) {
                return (Enumerator) this.get("templateType");
            }
            final EEnum templateTypeEnum = (EEnum) eClass().getEPackage().getEClassifier("TemplateTypeEnum");
            if (getParent() == null || getContainingChildGroup().getName().equals("toolElementTemplates")) {
                return templateTypeEnum
                        .getEEnumLiteral(getConfigMetadata().getTemplateTypeNormal().getName());
            }
            return templateTypeEnum.getEEnumLiteral(getConfigMetadata().getTemplateTypeMandatoryChild().getName());
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.getTemplateType();
            }
            return null;
        }
    } // end of getTemplateType()

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Reference> getUnlinkedReferences() {

        Assert.isTrue(!isProxy());

        try {
            assertStatus(Status.READONLY);

            final List<Reference> unlinkedReferences = new ArrayList<>();
            // Check all references and gather those without linked elements.
            for (final Object obj : getElementType().getAllReferences()) {
                final Reference ref = (Reference) obj;
                // References with upper bound 0 can hold no element at all, so they are never
                // reported as unlinked.
                if (ref.getUpperBound() == 0) {
                    continue;
                }
                final String refName = ref.getName();
                // isLinked resolves the name again with the old-name fallback, and a reference
                // counts as unlinked when its value is null or an empty list.
                if (!isLinked(refName)) {
                    if (logger.isTraceEnabled()) {
                        logger.trace(".getUnlinkedReferences: " + getElementType().getTypeName() + "/" + refName
                                + " unlinked");
                    }
                    unlinkedReferences.add(ref);
                }
            }

            return unlinkedReferences;
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.getUnlinkedReferences();
            }
            return null;
        }
    } // end of getUnlinkedReferences()


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasUnlinkedReferences(final List<String> referenceNames) {

        Assert.isTrue(!isProxy());

        // Checked before the status check: with no names given, nothing can be unlinked.
        if (referenceNames == null || referenceNames.isEmpty()) {
            return false;
        }

        try {
            assertStatus(Status.READONLY);
            // Is any of the given references unlinked?
            for (String refName : referenceNames) {
                Reference ref = getElementType().getReference(refName);
                if (ref == null) {
                    // A name unknown in the current element type is retried under its old name;
                    // names unknown under both are skipped.
                    ref = ModelOnlineConverter.getConverter(getConfigMetadata()).getOldReference(
                            getElementType().getTypeName(), refName);
                }
                if (ref != null && ref.getUpperBound() != 0
                        && !isLinked(refName)) {
                    if (logger.isTraceEnabled()) {
                        logger.trace(".hasUnlinkedReferences: " + getElementType().getTypeName() + "/" + refName
                                + " unlinked");
                    }
                    // Stops at the first unlinked reference found in the order of referenceNames.
                    return true;
                }
            }

            return false;
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.hasUnlinkedReferences(referenceNames);
            }
            return false;
        }
    } // end of hasUnlinkedReferences()

    /**
     * {@inheritDoc}
     */
    @Override
    public void initializeMultiValuedProperties() {

        Assert.isTrue(!isProxy());

        try {
            assertStatus(Status.READ_WRITABLE);

            // Only many-valued attributes are touched; each is cleared and refilled from its
            // metadata default by initializeSingleProperty.
            final EClass eClass = eClass();
            final ElementType elementType = getElementType();

            // get all EAttributes from this element
            for (Iterator<EAttribute> iter = eClass.getEAllAttributes().iterator(); iter.hasNext();) {

                final EAttribute attr = iter.next();
                final String attrName = attr.getName();
                if (attr.isMany()) {
                    // it is a multi valued property;
                    initializeSingleProperty(eClass, elementType, attr, attrName);
                }
            }
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READ_WRITABLE);
            if (recoveredElement != null) {
                recoveredElement.initializeMultiValuedProperties();
            }
        }
    } // end of initializeMultiValuedProperties()

    /**
     * Initializes the single property (see {@link ConfigElement#initializeMultiValuedProperties()}).
     * 
     * @param eClass
     *            The {@link EClass}.
     * @param elementType
     *            The {@link ElementType}.
     * @param attr
     *            The {@link EAttribute}.
     * @param attrName
     *            The name of the attribute.
     */
    private void initializeSingleProperty(final EClass eClass,
                                          final ElementType elementType,
                                          final EAttribute attr,
                                          final String attrName) {

        // Get Property from MetaModel
        final Property property = elementType.getProperty(attr.getName());
        // An attribute without a Property is logged and its list left as it is.
        if (property == null) {
            logger.error(".initializeMultiValuedProperties: Property " + eClass.getName() + "." + attrName
                    + " missing in meta model!");
            return;
        }

        // eGet of a many-valued attribute yields the live EList, so clearing and adding below
        // change the element directly.
        final List<Object> values = (List<Object>) eGet(attr);
        // Existing values are discarded with a warning, so running the initialization twice gives
        // the same list as running it once.
        if (!values.isEmpty()) {
            logger.warn(".initializeMultiValuedProperties: Property " + eClass.getName() + "." + attrName
                    + " already holds values! They are deleted now!");
            values.clear();
        }

        // Get its Default value
        final String defaultString = property.getDefault();
        // No default, or an empty one, leaves the list empty.
        if (defaultString == null || defaultString.length() <= 0) {
            // Nothing to do if there is no default value OR the default value is empty.
            return;
        }

        if (logger.isTraceEnabled()) {
            logger.trace(".initializeMultiValuedProperties: Initializing property " + eClass.getName() + "."
                    + attrName + ". Default literal: '" + defaultString + "'");
        }

        final EDataType dataType = attr.getEAttributeType();
        final EFactory factory = dataType.getEPackage().getEFactoryInstance();
        final StringBuilder buffer = new StringBuilder();
        boolean previousCharWasPercent = false;
        // ';' separates values and a '%' right before ';' escapes it: the '%' is dropped and ';'
        // kept as text. Trace for "a%;b;c": 'a' and '%' are buffered; ';' after '%' trims the '%'
        // and appends ';' giving "a;"; 'b' gives "a;b"; the next ';' emits "a;b" and clears the
        // buffer; 'c' is emitted after the loop, so the list becomes "a;b" and "c".
        for (int i = 0; i < defaultString.length(); ++i) {
            int c = defaultString.charAt(i);

            if (c == ';') {
                // ';' represents a separation of the values. Take former buffered string and convert it
                // to the expected type and add it to the list

                if (previousCharWasPercent) {
                    // Removes the '%' appended on the previous step; c is still ';' and is
                    // appended below as literal text.
                    buffer.setLength(buffer.length() - 1);
                    // 'delete' the percent
                }
                else {
                    // Create element of the expected type from String and add it to the list
                    String svalue = buffer.toString();
                    // Each completed segment is turned into a value of the attribute's data type
                    // by the package's factory.
                    Object value = factory.createFromString(dataType, svalue);
                    values.add(value);

                    // reset buffer
                    buffer.setLength(0);
                    // -1 marks the separator as consumed, so it is not appended to the fresh
                    // buffer.
                    c = -1;
                }
            }
            // Reset for every character, so '%' escapes only the character right after it; a '%'
            // before any other character stays in the value.
            previousCharWasPercent = false;
            if (c != -1) {
                if (c == '%') {
                    previousCharWasPercent = true;
                }

                buffer.append((char) c);
            }
        }

        // A trailing segment is emitted only when non-empty, so "a;b;" yields two values, while an
        // empty segment between separators, as in "a;;b", is still passed to the factory.
        if (buffer.length() > 0) {
            /* last element... */
            String svalue = buffer.toString();
            Object value = factory.createFromString(dataType, svalue);
            values.add(value);
        }
    } // end of initializeSingleProperty()


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDescendantOf(final ConfigElement ancestor) {

        Assert.isTrue(!isProxy());

        try {
            assertStatus(Status.READONLY);
            // An element counts as its own descendant; otherwise the check recurses up through
            // getParent, one call per level, and is false at the root. For a grandchild G of root
            // R, G asks its parent, which asks R, which matches.
            if (ancestor == this) {
                return true;
            }

            if (this.getParent() == null) {
                return false;
            }
            return getParent().isDescendantOf(ancestor);
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.isDescendantOf(ancestor);
            }
        }

        return false;
    } // end of isDescendantOf()

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isInstanceOf(final String eoiTypeName) {

        Assert.isTrue(!isProxy());

        try {
            assertStatus(Status.READONLY);
            boolean result = false;
            // Null names, missing metadata and names unknown under both current and old naming
            // give false; otherwise the EOI type must be assignable from this element's type,
            // which includes subtypes.
            if (eoiTypeName != null) {
                final ConfigMetadata metaData = this.getConfigMetadata();
                if (metaData != null) {
                    EOIType eoiType = metaData.getEOIType(eoiTypeName);
                    if (eoiType == null) {
                        eoiType = ModelOnlineConverter.getConverter(getConfigMetadata()).getOldEOIType(eoiTypeName);
                    }
                    if (eoiType != null) {
                        result = eoiType.isAssignableFrom(getElementType());
                    }
                }
            }
            return result;
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.isInstanceOf(eoiTypeName);
            }
            return false;
        }
    } // end of isInstanceOf()

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isLinked(final String referenceName) {

        Assert.isTrue(!isProxy());

        try {
            assertStatus(Status.READONLY);
            boolean isLinked = false;
            Reference ref = getElementType().getReference(referenceName);
            if (ref == null) {
                ref = ModelOnlineConverter.getConverter(getConfigMetadata()).getOldReference(
                        getElementType().getTypeName(), referenceName);
            }
            // A known reference is linked when its value is non-null and, for a many-valued one,
            // non-empty; names unknown under both namings count as not linked.
            if (ref != null) {
                // get resolves the name through getFeature with the same old-name fallback.
                final Object obj = get(referenceName);
                if (obj != null) {
                    if (ref.isMany()) {
                        isLinked = !((List<?>) obj).isEmpty();
                    }
                    else {
                        isLinked = true;
                    }
                }
            }
            return isLinked;
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                return recoveredElement.isLinked(referenceName);
            }
            return false;
        }
    } // end of isLinked()


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isProxy() {
        return eIsProxy();
    } // end of isProxy()

    @Override
    public ConfigElementID releaseConfigElementID(Object context) {
        
        Assert.isTrue(!isProxy());
       
        try {
            assertStatus(Status.READ_WRITABLE);
            // Needs writable status and returns the ID that ConfigElementIDManager held for this
            // element.
            final ConfigElementID id = ConfigElementIDManager.INSTANCE.releaseConfigElement(this);
            return id;  
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READ_WRITABLE);
            if (recoveredElement != null) {
                return ((ConfigElementImpl)recoveredElement).releaseConfigElementID(context);
            }
            return null;
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void removeFromFeature(Feature feature, ConfigElement value) {
        
        Assert.isTrue(!isProxy());
        
        try {
            assertStatus(Status.READ_WRITABLE);
            
            // A many-valued feature loses the value from its live list, which stays unchanged if
            // the value is absent; a single-valued feature is cleared by setObject with null,
            // without setting anything new.
            if (feature.isMany()) {
                final List<Object> currentValues = (List<Object>) get(feature.getName());
                if (currentValues == null) {
                    logger.error(".setObject: unexpected null value, feature=" + feature);
                }
                else {
                    currentValues.remove(value);
                }
            } else {
                setObject(feature.getName(), null);
            }
                        
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READ_WRITABLE);
            if (recoveredElement != null) {
                recoveredElement.removeFromFeature(feature, value);
            }
        }
    } // end of removeFromFeature()

    @Override
    public void resolveConfigElementID(Object context) {
        
        Assert.isTrue(!isProxy());
        
        try {
            assertStatus(Status.READONLY);
            // Only read status is needed; resolution itself is done by ConfigElementIDManager.
            ConfigElementIDManager.INSTANCE.resolveConfigElement(this);  
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                ((ConfigElementImpl)recoveredElement).resolveConfigElementID(context);
            }
        }
    } // end of resolveConfigElementID() 

    /**
     * {@inheritDoc}
     */
    @Override
	public void set(String featureName, Object value) {
        // on a proxy only the creation time may be set
        Assert.isTrue(!isProxy() || "creationTime".equals(featureName));
        try {
        	assertStatus(Status.READ_WRITABLE);
	        // Unknown names are logged and ignored; known ones go through eSet, so the elementId
	        // check and the ID-manager notification apply.
	        final EStructuralFeature f = getFeature(featureName);
	        if (f == null) {
	            logger.error(".set: missing feature, featureName=" + featureName + ", eClass="
	                    + this.eClass().getName());
	        }
	        else {
	            eSet(f, value);
	        }
        } catch (IllegalStateException e) {
        	final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READ_WRITABLE);
            if (recoveredElement != null) {
            	recoveredElement.set(featureName, value);
            }
        }
    } // end of set()

    /**
     * {@inheritDoc}
     */
	@Override
	public void setConfigElementId(ConfigElementID configElementId) {
    	try {
    		assertStatus(Status.READ_WRITABLE);
    		// A weak reference means this element never keeps its ID alive; null clears the stored
    		// reference.
    		if (null == configElementId) {
    			_configElementId = null;	
    		}
    		else {
    			_configElementId = new WeakReference<ConfigElementID>(configElementId);
    		}
    	} catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READ_WRITABLE);
            if (recoveredElement != null) {
                ((ConfigElementImpl)recoveredElement).setConfigElementId(configElementId);
            }
        }
    } // end of setConfigElementId()
	
    /**
     * {@inheritDoc}
     */
    @Override
	public void setParentalUID(int parentalUID) {
        Assert.isTrue(!isProxy());
        try {
            assertStatus(Status.READONLY);
            // The old value is kept before the field is overwritten and passed to
            // ConfigElementIDManager under the name parentalUID, the same way eSet reports
            // elementId and address.
            Object oldValue = _parentalUID;
            _parentalUID = parentalUID;
            ConfigElementIDManager.INSTANCE.updateConfigElementID(
                    this, "parentalUID", oldValue);
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                ((ConfigElementImpl)recoveredElement).setParentalUID(parentalUID);
            }
        }
    } // end of setParentalUID()

    @Override
    public void setParentalUIDSequenceNumberStart(int start) {
        try {
            assertStatus(Status.READONLY);
            // The counter only moves up: at 5, start 3 leaves it at 5 and start 8 raises it to 8,
            // so the next getNextParentalUIDSequenceNumber returns 9.
            if(start > _parentalUIDSequenceNumber) {
                _parentalUIDSequenceNumber = start;
            }
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READONLY);
            if (recoveredElement != null) {
                ((ConfigElementImpl)recoveredElement).setParentalUIDSequenceNumberStart(start);
            }
        }
    } // end of setParentalUIDSequenceNumberStart()
    
    /**
     * Lets callers bypass isValidElementIdChange for later elementId writes until they reset the
     * flag; copy() sets the field directly around each reset instead of calling this.
     */
    public void setOverrideElementIdChangeCheck(boolean overrideElementIdChangeCheck) {
        try {
        	assertStatus(Status.READ_WRITABLE);
        	_overrideElementIdChangeCheck = overrideElementIdChangeCheck;
        } catch (IllegalStateException e) {
            final ConfigElement recoveredElement = ConfigDataUtils.getRecoveryManager().recoverInvalidConfigElement(this, Status.READ_WRITABLE);
            if (recoveredElement != null) {
                ((ConfigElementImpl)recoveredElement).setOverrideElementIdChangeCheck(overrideElementIdChangeCheck);
            }
        }
    } // end of setOverrideElementIdChangeCheck()
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Status setStatus(Status newStatus) {
	    Assert.isTrue(!isProxy());
	    
    	// Once INVALID, an element ignores every further status change and keeps returning
    	// INVALID.
    	if (Status.INVALID != _status) {
	    	if(Status.INVALID == newStatus) {
	    		// On the move to INVALID the element is first handed to the recovery manager and
	    		// its ID released, before its children are processed; each child does the same in
	    		// its own setStatus call.
	    		ConfigDataUtils.getRecoveryManager().saveInvalidConfigElement(this);
	    		ConfigElementIDManager.INSTANCE.releaseConfigElement(this);
	    	}
			// Children are updated before this element's own status changes, so getChildren still
			// runs under the old status.
			final List<ConfigElement> children = getChildren();
	    	for (final ConfigElement child : children) {
	    		child.setStatus(newStatus);
	    	}
	    	_status = newStatus;
	    }
    	// Returns the status now in effect, which differs from newStatus when the element was
    	// already INVALID.
    	return _status;
    }
    
    /**
     * <!-- begin-user-doc -->
     * <p>
     * Returns the string form of the container's {@link EClass}, or of the
     * {@link org.eclipse.emf.ecore.impl.BasicEObjectImpl#eProperties() eProperties}' {@link EClass}
     * if there is no container, or an empty string otherwise.
     * </p>
     *
     * @return String representation.
     * <!-- end-user-doc -->
     */
    private String getDebugInfo() {
        
        if (eContainer != null) {
            return eContainer.eClass().toString() ;

        }
        else if (eProperties != null) {
            return eProperties.getEClass().toString(); 
        }
        else {
            return EMPTY_STRING;
        }

    } // end of getDebugInfo()

    /**
     * <!-- begin-user-doc -->
     * Checks the status of the element against the minimal required status.
     * This method is called from almost every method implemented in this class.
     * Currently no status leads to an exception.
     * <!-- end-user-doc -->
     */
    private void assertStatus(final Status minimalReqStatus) throws IllegalStateException {
        
        // READ_WRITABLE covers both required levels and INVALID is let through here; getID and
        // setStatus deal with INVALID themselves.
        switch (_status) {
	        case READ_WRITABLE:
	            return;
	        case READONLY:
	            if (minimalReqStatus.equals(Status.READONLY)) {
	                return;
	            }
	            break;
	        case INVALID:
	            return;
        }

    } // end of assertStatus()

    /**
     * Disables the patch to the eIsSet() method of this object and all children of this object. 
     */
	private void disablePatch() {
        // Mirror of enablePatch: lowers the counter on every descendant and then on this element;
        // each enablePatch needs exactly one matching call on the same tree, otherwise eIsSet
        // stays switched to eIsSetPatch.
        Iterator<ConfigElement> childIterator = getAllContents();
        while(childIterator.hasNext()) {
            ((ConfigElementImpl)childIterator.next())._patchEIsSetMethod--;	
        }
	    _patchEIsSetMethod--;
	}

	/**
     * Used to check for default values in the {@link ConfigElementImpl#eIsSet(EStructuralFeature)} method.
     * @param feature {@link EStructuralFeature} to be checked for default values.
	 * @return Information whether feature is available or not.
     */
	private boolean eIsSetPatch(final EStructuralFeature feature) {
	    // An attribute which is not set counts as set if its property is inherited from a super EOI type.
	    boolean isSet = super.eIsSet(feature);

	    // Only features EMF reports as unset are reconsidered, and only attributes, through the
	    // metadata Property of the same name; references keep EMF's answer.
	    if (!isSet && feature instanceof EAttribute) {
	        final Property p = getElementType().getProperty(feature.getName());
	        if (p != null) {
	            isSet = p.isInheritedFromSuperEOIType();
	        }
	    }

	    return isSet;
	}

	/**
     * Enables the patch to the eIsSet() method of this object and all children of this object. 
     */
	private void enablePatch() {
        // A counter rather than a flag, so nested enable/disable pairs on overlapping trees cancel
        // out; this element is raised first, then all its descendants.
        _patchEIsSetMethod++;
        Iterator<ConfigElement> childIterator = getAllContents();
        while(childIterator.hasNext()) {
            ((ConfigElementImpl)childIterator.next())._patchEIsSetMethod++;	
        }
	}

	/**
	 * Takes child element(s) of the childGroups and provide it as a list
	 * 
	 * @param childGroup
	 *            the child group from which the elements are to be fetched
	 * @param values
	 *            output object list
	 */
	private void fillChildGroupValues(final ChildGroup childGroup, final ArrayList<ConfigElement> values) {

	    Assert.isNotNull(childGroup);
	
	    // The group's name is its feature name; a null from get, for an unknown name or an empty
	    // single-valued group, adds nothing.
	    final Object value = get(childGroup.getName());
	    if (value != null) {
	        if (childGroup.isMany()) {
	            @SuppressWarnings("unchecked")
	            final List<ConfigElement> list = (List<ConfigElement>) value;
	            // Grows the shared output list once per group, since getChildren appends several
	            // groups into the same list.
	            values.ensureCapacity(values.size() + list.size());
	            for (final ConfigElement elt : list) {
	                values.add(elt);
	            }
	        }
	        else {
	            values.add((ConfigElement) value);
	        }
	    }
	} // end of fillChildGroupValues()


	/**
	 * Returns the EMF feature found in EClass for given feature name.
	 * <p>
	 * If a feature with given name isn't found, the old entity name provided by the
	 * {@link ModelOnlineConverter} is tried.
	 * </p> 
	 * @param featureName The name of a feature.
	 * @return The EMF feature or null if not found.
	 */
	private EStructuralFeature getFeature(final String featureName) {

	    Assert.isTrue(!isProxy() || "creationTime".equals(featureName));
	
	    // If the name is not in the EClass, ModelOnlineConverter is asked for an old name and that
	    // is tried instead; if neither exists the result is null.
	    EStructuralFeature f = eClass().getEStructuralFeature(featureName);
	    if (f == null) {
	        final String oldfeatureName = ModelOnlineConverter.getConverter(getConfigMetadata()).getOldEntityName(
	                featureName);
	        if (oldfeatureName != null) {
	            f = eClass().getEStructuralFeature(oldfeatureName);
	        }
	    }
	
	    return f;
	} // end of getFeature()


	/**
	 * Internal implementation for the various getLinkedElements() variants.
	 * 
	 * @param reference
	 *            The reference.
	 * @param includeProxies
	 *            Whether to include remote elements.
	 * @return The map of linked elements.
	 */
	@SuppressWarnings("unchecked")
	private Map<ConfigElement, Reference> getLinkedElementsInternal(final Reference reference,
	                                                                final boolean includeProxies) {

	    final Map<ConfigElement, Reference> map = new HashMap<>();
	    // The cast relies on eCrossReferences providing an EContentsEList iterator that reports
	    // the feature of the element just returned, which is how each target's Reference is found.
	    final EContentsEList.FeatureIterator<? extends EObject> referenceIterator = (EContentsEList.FeatureIterator<? extends EObject>) eCrossReferences()
	            .iterator();
	    while (referenceIterator.hasNext()) {
	        final ConfigElement referencingElement = (ConfigElement) referenceIterator.next();
	        // The Reference is looked up in the metadata by the EMF feature's name and cast
	        // directly, so each cross-reference feature is expected to have a Reference of the
	        // same name.
	        final Reference iteratedReference = (Reference) getElementType().getFeature(
	                referenceIterator.feature().getName());
	
	        // With reference null every reference passes; proxies are kept only when
	        // includeProxies is true.
	        final boolean addToMap = (includeProxies || !referencingElement.isProxy())
	                && (reference == null || iteratedReference.equals(reference));
	        if (addToMap) {
	            // Keyed by target: if the same target is reached through two references, the one
	            // iterated last replaces the earlier entry.
	            map.put(referencingElement, iteratedReference);
	        }
	    }
	
	    return map;
	} // end of getLinkedElementsInternal()


	/**
	 * Checks whether an ID can be set for this {@link ConfigElement}.
	 * 
	 * @param newElementIdValue
	 *            The new ID.
	 * @return True if the ID can be overwritten, false otherwise.
	 */
	private boolean isValidElementIdChange(ElementId newElementIdValue) {
	    // Allowed transitions: override set, no current ID, the same ID again, or replacing
	    // DEFAULT_VALUE with a non-null ID. For example DEFAULT_VALUE to X and A to A pass, while
	    // A to B and A to null fail.
	    if(_overrideElementIdChangeCheck) {
	        return true;
	    }
		ElementId currentElementIdValue = (ElementId) get("elementId");
		return (currentElementIdValue == null ||
				 (newElementIdValue != null
				   && (    currentElementIdValue.equals(newElementIdValue)
					    || ElementId.DEFAULT_VALUE.equals(currentElementIdValue)))) ;
	} // end of isValidElementIdChange()


    /**
     * Sets a value of a feature, clearing the old value if necessary.
     * 
     * @param feature
     *            The feature.
     * @param value
     *            The value.
     */
	private void setObject(final EStructuralFeature feature, final ConfigElement value) {
	
	    Assert.isTrue(!isProxy());
	    
	    // A many-valued feature ends up holding just the given value, whatever the list held
	    // before.
	    if (feature.isMany()) {
	        final List<Object> currentValues = (List<Object>) get(feature.getName());
	        if (currentValues == null) {
	            logger.error(".setObject: unexpected null value, feature=" + feature);
	        }
	        else {
	            if (!currentValues.isEmpty()) {
	                currentValues.clear();
	            }
	            currentValues.add(value);
	        }
	    }
	    else {
	        // A single-valued feature is first cleared with a separate set(null), then the new
	        // value is set if non-null, so a null value leaves the feature cleared and each step
	        // goes through eSet on its own.
	        final Object oldObject = get(feature.getName());
	        if (oldObject != null) {
	            // clear the current value first
	            set(feature.getName(), null);
	        }
	        if (value != null) {
	            // then set the given value
	            set(feature.getName(), value);
	        } 
	    }
	}// end of setObject()

    /**
     * Sets a value of a feature, clearing the old value if necessary.
     * 
     * @param featureName
     *            The feature.
     * @param value
     *            The value.
     */
    private void setObject(final String featureName, final ConfigElement value) {
        // Resolves the name with the old-name fallback; an unknown name is logged and nothing
        // changes.
        final EStructuralFeature f = getFeature(featureName);
        if (f == null) {
            logger.error(".setObject: missing feature, featureName=" + featureName + ", eClass="
                    + this.eClass().getName());
            return;
        }
        else {
            setObject(f, value);
        }
    } 
	
	
    /**
     * <!-- begin-user-doc -->
     * Returns the meta object for class '<em>Config Element</em>'.
     * @return The meta object for class '<em>Config Element</em>'.
     * <!-- end-user-doc -->
     */
    @Override
    protected EClass eStaticClass() {
        // The static EClass is the generic config element class; features are looked up by name on
        // eClass() throughout this class.
        return ConfigdataPackage.Literals.CONFIG_ELEMENT;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int eStaticFeatureCount() {
        // No features are generated statically here, so EMF's reflective access handles every
        // feature through the element's EClass.
        return 0;
    }

	/**
	 * Unlike get, this always yields a list: the live list for a many-valued feature, or a new
	 * list holding the single value, empty when that value is null.
	 */
	protected List<Object> getList(final EStructuralFeature feature) {

	    Assert.isTrue(!isProxy());

	    final Object value = this.get(feature.getName());
	    List<Object> result = null;
	
	    if (feature.isMany()) {
	        result = (List<Object>) value;
	    }
	    else {
	        result = new ArrayList<>();
	        if (value != null) {
	            result.add(value);
	        }
	    }
	
	    // A null result arises only for a many-valued feature, for example when get could not
	    // resolve the name; an immutable empty list is returned instead.
	    if (result == null) {
	        logger.error(".getList: unexpected null value, feature=" + feature);
	        result = Collections.emptyList();
	    }
	
	    return result;
	}
	
    /**
     * Maps the metadata Feature to the EMF feature by exact name, without the old-name fallback of
     * getFeature, and answers with the default-aware eIsSet.
     */
    @Override
    public boolean isSet(Feature feature){
        EStructuralFeature eFeature =eClass().getEStructuralFeature(feature.getName());
        return eIsSet(eFeature);     
    }
} // end of ConfigElementImpl class
