/*
 * Builds, once at construction, the element- and interface-type values a property may take, and
 * gives the property editor a label provider that shows localized type text. The constructor
 * stores the container type, the hard-coded extras and the list mode, then calls initialize.
 * initialize picks the type names for the mode, filters them against the container type's child
 * groups when there is a container, converts each name to the feature's data type and stores the
 * result through setChoices. Subclasses override initialize or getChoices to change the selection.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.adapters;

import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator;

/**
 * is used to show a choice of Element- and Interface-Types available in the Config Meta Data
 */
public class ElementTypesListPropertyDescriptorDecorator extends ItemPropertyDescriptorDecorator {
	/**
	 * Returned as is by every getChoiceOfValues call, without copying; it is only assigned through
	 * setChoices.
	 */
	private List<Object> _choices;
	private IItemLabelProvider labelProvider = null;
	private final String _containerTypeName;
	private final List<String> _hardcodedChoices;
	private final EOITypeListMode _typeListMode;

	/**
	 * Chooses the starting list of type names from the model holder: all types, element types
	 * without interfaces, or only non-abstract element types.
	 */
	public enum EOITypeListMode {
		ALL_TYPES,
		ALL_TYPES_BUT_INTERFACES,
		NOT_ABSTRACT_TYPES
	}

	/**
	 * constructor
	 */
	public ElementTypesListPropertyDescriptorDecorator(final Object obj,
			final IItemPropertyDescriptor itemPropertyDesc) {
		this(obj, itemPropertyDesc, null, null, EOITypeListMode.ALL_TYPES);
	}

	/**
	 * constructor
	 */
	public ElementTypesListPropertyDescriptorDecorator(final Object obj,
			final IItemPropertyDescriptor itemPropertyDesc, final EOITypeListMode typeListMode) {
		this(obj, itemPropertyDesc, null, null, typeListMode);
	}

	/**
	 * constructor
	 */
	public ElementTypesListPropertyDescriptorDecorator(final Object obj,
			final IItemPropertyDescriptor itemPropertyDesc, final String containerTypeName,
			final List<String> hardcodedChoices, final EOITypeListMode typeListMode) {
		super(obj, itemPropertyDesc);
		_containerTypeName = containerTypeName;
		_hardcodedChoices = hardcodedChoices;
		_typeListMode = typeListMode;

		// Runs inside the constructor, so an overriding initialize in a subclass executes before
		// that subclass's own field initializers and must not depend on them.
		initialize();
	}

	protected void initialize() {
		ConfigMetadata cmd = null;
		EOIType eoiType = null;
		// cmd and eoiType are looked up only for a named container. Missing metadata or an unknown
		// name leaves eoiType null, which getChoices handles the same way as having no container.
		if (_containerTypeName != null) {
			cmd = TMDModelHolder.getInstance().getConfigMetadata();
			if (cmd != null) {
				eoiType = cmd.getEOIType(_containerTypeName);
			}
		}
		List<String> elementAndInterfaceTypes = initElementAndInterfaceTypes(_typeListMode);
		List<Object> choices = new ArrayList<Object>(elementAndInterfaceTypes.size());
		if (!elementAndInterfaceTypes.isEmpty()) {
			// Choices are only built for EObjects, because the feature and its attribute data type
			// come from the object; for anything else the stored list stays empty.
			if (object instanceof EObject) {
				Object featObject = itemPropertyDescriptor.getFeature(object);
				EDataType dataType = null;
				if (featObject instanceof EAttribute) {
					dataType = ((EAttribute) featObject).getEAttributeType();
				}
				choices = getChoices(eoiType, dataType, elementAndInterfaceTypes, cmd, choices);

				// Hard-coded values are appended after the computed ones, without any filtering,
				// and are converted with the same data type.
				if (_hardcodedChoices != null && !_hardcodedChoices.isEmpty()) {
					for (String choice : _hardcodedChoices) {
						choices.add(EcoreUtil.createFromString(dataType, choice));
					}
				}
			}
		}
		setChoices(choices);
	}

	// without a container type every type is added; otherwise only non-abstract types that fit one of the
	// container type's child groups
	protected List<Object> getChoices(final EOIType eoiType, final EDataType dataType,
			final List<String> elementAndInterfaceTypes, final ConfigMetadata cmd, List<Object> choices) {
		for (String typeName : elementAndInterfaceTypes) {
			boolean shouldAddToChoices = false;
			// Example: if the container type has a child group typed T, a non-abstract S
			// assignable to T is added and an abstract S is not. Each listed name must resolve
			// through cmd, since the result is used directly.
			if (cmd != null && eoiType != null) {
				final EOIType checkedEOIType = cmd.getEOIType(typeName);
				if (!checkedEOIType.isAbstract()) {
					for (ChildGroup childGroup : eoiType.getAllChildGroups()) {
						if (childGroup.getType().isAssignableFrom(checkedEOIType)) {
							shouldAddToChoices = true;
							break;
						}
					}
				}
			} else {
				shouldAddToChoices = true;
			}
			if (shouldAddToChoices) {
				choices.add(EcoreUtil.createFromString(dataType, typeName));
			}
		}
		return choices;
	}

	@Override
	public Collection<?> getChoiceOfValues(Object thisObject) {
		return _choices;
	}

	@Override
	public IItemLabelProvider getLabelProvider(Object thisObject) {
		// Created on first request and then reused for every later call on this decorator.
		if (labelProvider == null) {
			labelProvider = new ElementTypeLabelProvider();
		}
		return labelProvider;
	}

	@Override
	public boolean isSortChoices(final Object obj) {
		return true;
	}

	protected List<String> initElementAndInterfaceTypes(final EOITypeListMode typeListMode) {
		List<String> elementAndInterfaceTypes;
		// The mode must not be null, because switching on null throws; the default branch yields
		// no types at all.
		switch (typeListMode) {
			case ALL_TYPES:
				elementAndInterfaceTypes = TMDModelHolder.getInstance().getElementAndInterfaceTypes();
				break;
			case ALL_TYPES_BUT_INTERFACES:
				elementAndInterfaceTypes = TMDModelHolder.getInstance().getSortedElementTypes();
				break;
			case NOT_ABSTRACT_TYPES:
				elementAndInterfaceTypes = TMDModelHolder.getInstance().getSortedNotAbstractElementTypes();
				break;
			default:
				elementAndInterfaceTypes = Collections.emptyList();
				break;
		}
		return elementAndInterfaceTypes;
	}

	protected void setChoices(List<Object> choices) {
		_choices = choices;
	}

	private static final class ElementTypeLabelProvider implements IItemLabelProvider {

		@Override
		public Object getImage(final Object object) {
			return null;
		}

		@Override
		public String getText(final Object object) {
			// Example: the String "A" becomes its localized type text followed by "[A]", and a
			// collection of "A" and "B" becomes both texts joined by ", ". Null and other types
			// add nothing here.
			StringBuilder text = new StringBuilder();
			if (object instanceof String) {
				text.append(getText((String) object));
			} else if (object instanceof Collection) {
				for (Iterator<?> elementIt = ((Collection<?>) object).iterator(); elementIt.hasNext();) {
					Object element = elementIt.next();
					text.append(getText(element));
					// adding the small separator
					if (elementIt.hasNext()) {
						text.append(", ");
					}
				}
			}

			// A single EObject is labelled through the i18n service, with its container as
			// context, only when no other branch produced any text.
			if (text.length() == 0 && object instanceof EObject && !(object instanceof List)) {
				// if we have one element (and in this case it's not instance of
				// List, that we left it here just as an ultimate failsafe) - add it
				text.append(getText((EObject) object));
			}
			return text.toString();
		}

		private String getText(final String inputText) {
			StringBuilder text = new StringBuilder(
					TMDModelHolder.getInstance().getResourceManager().getEOITypeText(inputText, false));
			text.append("[").append(inputText).append("]"); // $NON-NLS-1$ //$NON-NLS-2$
			return text.toString();
		}

		private String getText(final EObject eObject) {
			return ModelHolder.getInstance().getCurrentBDV().getToolMetadataServices().getTmdPresentationServices()
					.getTmdPresentationI18nService().getElementText(eObject, eObject.eContainer(),
							TMDModelHolder.getInstance().getResourceManager(), true);
		}
	}
}
