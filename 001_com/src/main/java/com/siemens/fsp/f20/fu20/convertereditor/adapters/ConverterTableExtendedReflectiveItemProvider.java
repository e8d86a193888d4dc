/*
 * Item provider for the converter tree and its properties view. A TreeRootElement is unwrapped so
 * that its single model root is shown. Labels, feature texts and add commands are asked from
 * ConverterTableModelHolder first and fall back to the reflective defaults when the holder gives
 * null. getPropertyDescriptors hands each attribute descriptor to the static
 * getConverterPropertyDescriptor. That method can drop the descriptor by returning null or swap it
 * for a decorator, chosen by element type and attribute name.
 */
package com.siemens.fsp.f20.fu20.convertereditor.adapters;

import com.siemens.fsp.f20.fu20.convertereditor.model.ConverterTableModelHolder;
import com.siemens.fsp.f20.fu20.core.editors.adapters.ReadOnlyPropertyDescriptorDecorator;
import com.siemens.fsp.f20.fu20.core.editors.model.TreeRootElement;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.converter.DirectlyOverwriteAffectedAttribute;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeData;
import com.siemens.fsp.f20.fu20.models.converter.FeatureConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.FeatureRule;
import com.siemens.fsp.f20.fu20.models.converter.PropertyData;
import com.siemens.fsp.f20.fu20.tmdeditor.adapters.LocalizedEOITypesDescriptorDecorator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ReflectiveItemProvider;

/**
 * Extension of the reflective item provider. Converter editor specific adoptions.
 */

public class ConverterTableExtendedReflectiveItemProvider extends ReflectiveItemProvider {

    /**
     * Create an extended reflective item provider.
     * 
     * @param anAdapterFactory given ItemPropertySource.
     */
    public ConverterTableExtendedReflectiveItemProvider(AdapterFactory anAdapterFactory) {
        // The factory passes itself in, so this provider adapts related objects through that
        // factory.
        super(anAdapterFactory);
    }

    /** {@inheritDoc} */
    @Override
    public Collection<?> getElements(Object object) {
        // A TreeRootElement only wraps the model root; the tree shows that one root as its top
        // element.
        if (object instanceof TreeRootElement) {
            TreeRootElement root = (TreeRootElement) object;
            // Arrays.asList returns a fixed-size list holding exactly one item.
            return Arrays.asList(root.getRoot());
        }
        return super.getElements(object);
    }

    /** {@inheritDoc} */
    @Override
    public Collection<?> getChildren(Object object) {
        // The wrapper's children are the same single root, so expanding the wrapper reveals the
        // model root.
        if (object instanceof TreeRootElement) {
            TreeRootElement root = (TreeRootElement) object;
            return Arrays.asList(root.getRoot());
        }
        return super.getChildren(object);
    }

    /** {@inheritDoc} */
    @Override
    public boolean hasChildren(Object object) {
        // The wrapper always reports children without consulting the reflective check.
        if (object instanceof TreeRootElement || super.hasChildren(object)) {
            return true;
        } else {
            return false;
        }
    }

    /** {@inheritDoc} */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // Starts from the reflective descriptors and copies them in their original order.
        List<IItemPropertyDescriptor> source = super.getPropertyDescriptors(object);
        List<IItemPropertyDescriptor> result = new ArrayList<>(source.size());

        IItemPropertyDescriptor addDescriptor = null;
        for (IItemPropertyDescriptor descriptor : source) {
            Object feature = descriptor.getFeature(object);
            // By default each descriptor passes through unchanged, and non-attribute features such
            // as references are never altered.
            addDescriptor = descriptor;
            if (feature instanceof EAttribute) {
                EAttribute attribute = (EAttribute) feature;
                String attributeName = attribute.getName();
                addDescriptor = getConverterPropertyDescriptor(object, attributeName, descriptor);
            }
            // Null means the attribute is hidden, for example the dirty flag of a ConverterRoot,
            // so nothing is added for it.
            if (addDescriptor != null) {
                result.add(addDescriptor);
            }
        }

        // Same order as the source, minus any dropped descriptors.
        return result;
    }

    /**
     * <p>
     * Decorating an IItemPropertyDescriptor for converter specific purposes in the properties view.
     * </p>
     * 
     * @param element the corresponding element
     * @param attribute the name of the attribute
     * @param descriptor the IItemPropertyDescriptor
     * @return the IItemPropertyDescriptor, or a decorated IItemPropertyDescriptor
     */
    public static final IItemPropertyDescriptor getConverterPropertyDescriptor(Object element,
            String attribute, IItemPropertyDescriptor descriptor) {
        // The checks run in order and the first match on element type and attribute name wins; any
        // other pair keeps the given descriptor.
        Object o = descriptor;
        if (element instanceof ConverterRoot && "dirty".equals(attribute)) {
            o = null; // don't show the dirty flag in properties view
        } else if (element instanceof FeatureConverterProperties && "renamedTo".equals(attribute)) {
            // AllPropertiesPropertyDescriptorDecorator offers the localized features cache for
            // FeatureConverterProperties and the localized properties cache for any other element.
            o = new AllPropertiesPropertyDescriptorDecorator(element, descriptor);
        } else if (element instanceof ElementTypeConverterProperties
                && "renamedTo".equals(attribute)) {
            o = new NonAbstractElementTypesPropertyDescriptorDecorator(element, descriptor);
        } else if (element instanceof ElementTypeData && "name".equals(attribute)) {
            o = new NonAbstractElementTypesPropertyDescriptorDecorator(element, descriptor);
        } else if (element instanceof PropertyData && "name".equals(attribute)) {
            // Same decorator as for renamedTo above; the element's type decides which cache its
            // choices come from.
            o = new AllPropertiesPropertyDescriptorDecorator(element, descriptor);
        } else if (element instanceof FeatureRule && "parentType".equals(attribute)) {
            o = new LocalizedEOITypesDescriptorDecorator(element, descriptor, false);
        } else if (element instanceof DirectlyOverwriteAffectedAttribute
                && "attributeType".equals(attribute)) {
            o = new ReadOnlyPropertyDescriptorDecorator(element, descriptor);
        }
        // Casting null yields null, which getPropertyDescriptors takes as "hide this descriptor".
        return (IItemPropertyDescriptor) o;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getText(Object object) {
        // Tree labels use the holder text with the flag true; create-child labels use the same
        // method with false.
        return ConverterTableModelHolder.getElementText(object, true);
    }

    /** {@inheritDoc} */
    @Override
    public String getCreateChildText(Object owner, Object feature, Object child,
            Collection<?> selection) {
        // Labels the child about to be created rather than its owner, so the submenu shows the new
        // element's text.
        return ConverterTableModelHolder.getElementText(child, false);
    }

    /** {@inheritDoc} */
    @Override
    protected String getFeatureText(Object feature) {
        // Null from the holder means no converter-specific text, so the reflective feature text is
        // used.
        String result = ConverterTableModelHolder.getFeatureText(feature);
        if (result == null) {
            result = super.getFeatureText(feature);
        }
        return result;
    }

    /** {@inheritDoc} */
    @Override
    protected Command createAddCommand(EditingDomain domain, EObject owner,
            EStructuralFeature feature, Collection<?> collection, int index) {

        // The holder may build a converter-specific add command; when it returns null, the default
        // reflective add command is created instead.
        Command result = ConverterTableModelHolder.createAddCommand(domain, owner, feature,
                collection, index);
        return result == null ? super.createAddCommand(domain, owner, feature, collection, index)
                : result;
    }

}
