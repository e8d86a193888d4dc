package com.siemens.fsp.f20.fu20.convertereditor.model;

import com.siemens.fsp.f20.fu20.convertereditor.adapters.ConverterTableExtendedReflectiveItemProviderAdapterFactory;
import com.siemens.fsp.f20.fu20.convertereditor.adapters.LocalizationKeys;
import com.siemens.fsp.f20.fu20.convertereditor.plugin.ConverterEditorPlugin;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemModifier;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.exceptions.DefectBDVException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.models.converter.ActionMethod;
import com.siemens.fsp.f20.fu20.models.converter.AffectedAttribute;
import com.siemens.fsp.f20.fu20.models.converter.AttributeType;
import com.siemens.fsp.f20.fu20.models.converter.BaseConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.converter.DirectlyOverwriteAffectedAttribute;
import com.siemens.fsp.f20.fu20.models.converter.ElementInstanceFilter;
import com.siemens.fsp.f20.fu20.models.converter.ElementInstanceFilterList;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeData;
import com.siemens.fsp.f20.fu20.models.converter.EntityMappingRule;
import com.siemens.fsp.f20.fu20.models.converter.FeatureConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.FeatureRule;
import com.siemens.fsp.f20.fu20.models.converter.FilterMethod;
import com.siemens.fsp.f20.fu20.models.converter.MappingData;
import com.siemens.fsp.f20.fu20.models.converter.Move;
import com.siemens.fsp.f20.fu20.models.converter.Parameter;
import com.siemens.fsp.f20.fu20.models.converter.PropertyData;
import com.siemens.fsp.f20.fu20.models.converter.PropertyOrPathValue;
import com.siemens.fsp.f20.fu20.models.converter.Rule;
import com.siemens.fsp.f20.fu20.models.converter.ValueConverter;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;

/**
 * Singleton class for converter eObject tree load.
 */
public final class ConverterTableModelHolder {
	/**
	 * Singleton-pattern.
	 */
	private static final class InstanceHolder {
		/**
		 * Singleton instance.
		 */
		private static final ConverterTableModelHolder INSTANCE = new ConverterTableModelHolder();
	}

	/**
	 * Logger.
	 */
	private static final Log LOGGER = LogFactory.getLog(ConverterEditorPlugin.getDefault(), ConverterTableModelHolder.class);
	/**
	 * Empty string.
	 */
	private static final String EMPTY_STRING = "";
	/**
	 * Space string.
	 */
	private static final String SPACE_STRING = " ";
	/**
	 * Key used for delivering of file name.
	 */
	public static final String FILE_NAME = "FILE_NAME";
	/**
	 * Default table identifier.
	 */
	private static final String DEFAULT_CONVERTER_TABLE_IDENTIFIER = "site";
	/**
	 * Adapter factory.
	 */
	private AdapterFactory _adapterFactory;

	/**
	 * Returns singleton instance.
	 * @return the instance
	 */
	public static ConverterTableModelHolder getInstance() {
		return InstanceHolder.INSTANCE;
	}

	/**
	 * Item modifier registered at the active BDV; reports the dirty state of the loaded roots.
	 */
	private ItemModifier _itemModifier = null;
	/**
	 * Active BDV, whose model is actually loaded.
	 */
	private BDV _bdv = null;
	/**
	 * Root of model.
	 */
	private ConverterRoot _converterRoot = null;
	/**
	 * Real root identifier used for last root load.
	 */
	private String _converterRootIdentifier = null;
	/**
	 * All roots, together with roots with identifiers different from default
	 */
	private Collection<ConverterRoot> _allRoots = new HashSet<ConverterRoot>();
	/**
	 * List of model listeners for the root.
	 */
	private List<ModelListener> _modelListeners = new CopyOnWriteArrayList<ModelListener>();
	/**
	 * List of identifiers of the current available roots
	 */
	private Collection<String> _identifiers = new HashSet<String>();

	/**
	 * Built once, lazily, on the first getInstance call through the holder idiom; the constructor
	 * already loads the current BDV, so that first call can open an error dialog and must
	 * therefore run where UI calls are allowed.
	 */
	private ConverterTableModelHolder() {
		CommandStackListener commandStackListener = new CommandStackListener() {
			@Override
			public void commandStackChanged(final EventObject event) {
				// The listener only mirrors isSaveNeeded of the shared command stack onto the
				// current root; other roots in the all roots set keep whatever dirty flag they
				// last had.
				if (event.getSource() instanceof BasicCommandStack && getModel() != null) {
					getModel().setDirty(((BasicCommandStack) event.getSource()).isSaveNeeded());
				}
			}
		};

		_adapterFactory = new ConverterTableExtendedReflectiveItemProviderAdapterFactory();

		// Without an editing domain provider no command stack listener is registered and getDomain
		// returns null, so dirty tracking through commands is lost.
		if (_adapterFactory instanceof IEditingDomainProvider) {
			((IEditingDomainProvider) _adapterFactory).getEditingDomain().getCommandStack().addCommandStackListener(commandStackListener);
		}

		final ModelHolder modelHolder = ModelHolder.getInstance();
		BaseItem baseItem = modelHolder.getBaseItem();
		// Only a BDV base item triggers an initial load; any other base item leaves the holder
		// empty until the next model change event.
		if (baseItem instanceof BDV) {
			loadModel((BDV) baseItem);
		}
		modelHolder.addModelListener(new ModelListener() {
			@Override
			public void modelChanged(final ModelEvent evt) {
				// A non null model means a BDV is current, so the holder follows it; a null model
				// clears the caches, releases the previous BDV and its item modifier registration,
				// and keeps the previous root.
				if (modelHolder.getModel() != null) {
					loadModel(modelHolder.getCurrentBDV());
				} else {
					if (_bdv != null) {
						_bdv.deregisterItemModifier(getItemModifier());
					}
					_bdv = null;
					clearCaches();
				}
			}

			@Override
			public void modelDetailChanged(final ConfigurationChangedNotification[] msgs) {
			}
		});
	}

	/**
	 * Load model for the given BDV.
	 * @param newBdv - in which model should be loaded.
	 */
	public void loadModel(final BDV newBdv) {
		// Reloading the same BDV is a no-op, so the caches, the command stack and the loaded root
		// stay as they are; equality is decided by BDV.equals, not by identity.
		if (_bdv != null && _bdv.equals(newBdv)) {
			return;
		}

		// The shared item modifier must be deregistered from the previous BDV before the switch,
		// otherwise the old BDV would keep asking this holder for a dirty state that now describes
		// another BDV's roots.
		if (_bdv != null) {
			_bdv.deregisterItemModifier(getItemModifier());
		}

		_bdv = newBdv;

		// Caches are cleared before the new identifiers are read, so roots and identifiers of the
		// previous BDV never mix with the new ones; with a null BDV both collections stay empty.
		clearCaches();
		if (_bdv != null) {
			_identifiers.addAll(_bdv.getConverterTableIdentifiers());
		}

		// Flushing the command stack drops undo and redo history that refers to objects of the
		// previous BDV; the flush is expected to fire the command stack listener, which then sets
		// the dirty flag of the still loaded old root from isSaveNeeded.
		final EditingDomain domain = getDomain();
		if (domain != null) {
			domain.getCommandStack().flush();
		}

		// After a BDV change the default root is always loaded first, whatever root was shown
		// before; this also fires a model changed event, even when the BDV is null.
		loadModelRoot(DEFAULT_CONVERTER_TABLE_IDENTIFIER);

		// Registration happens only after the default root is loaded, so the modifier never
		// reports on a half loaded model.
		if (_bdv != null) {
			_bdv.registerItemModifier(getItemModifier());
		}
	}

	/**
	 * Clears all roots and identifiers cache.
	 */
	private void clearCaches() {
		_allRoots.clear();
		_identifiers.clear();
	}

	/**
	 * Load model for the wanted root identified by given str.
	 * @param identifier - which should be loaded.
	 */
	public void loadModelRoot(final String identifier) {
		// Either a root was loaded or both the root and its identifier are null afterwards; the
		// identifier is never left pointing at a failed load.
		try {
			if (_bdv == null) {
				_converterRoot = null;
				_converterRootIdentifier = null;
			} else {
				// A null return without an exception is treated like a failure below and leads to
				// the error dialog, but the identifier is still kept.
				_converterRoot = _bdv.getConverterTable(identifier);
				_converterRootIdentifier = identifier;
			}
		} catch (final DefectBDVException exception) {
			LOGGER.error(new StringBuilder(".loadModelRoot: cannot load Converter table model root with identifier: \"").append(identifier)
					.append("\": ").toString(), exception);

			_converterRoot = null;
			_converterRootIdentifier = null;
		}

		// All roots accumulate every root loaded since the last BDV change, so isDirty and
		// unSetDirty cover roots that are no longer shown; a set never holds a root twice.
		if (_converterRoot != null && !_allRoots.contains(_converterRoot)) {
			_allRoots.add(_converterRoot);
		}

		// The error dialog also opens when no BDV is active, naming the file of the requested
		// identifier; for example "site" becomes "converter_table_site.xml".
		if (_converterRoot == null) {
			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put(FILE_NAME, prepareConverterRootName(identifier));
			UserInteractionDialog.openError(ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.ERROR_INVALID_MODEL,
					properties));
		}

		// Listeners are notified even after a failed load so they can react to a null model.
		fireModelChanged(new ModelEvent(this));
	}

	/**
	 * Creates name of concrete root identifier.
	 * @param identifier - concrete identifier.
	 * @return name of the root.
	 */
	public static String prepareConverterRootName(final String identifier) {
		// Builds the file name only, with no path; a null identifier yields
		// "converter_table_null.xml".
		StringBuilder buffer = new StringBuilder("converter_table_");
		buffer.append(identifier);
		buffer.append(".xml");
		return buffer.toString();
	}

	/**
	 * Returns root of model.
	 * @return root of model.
	 */
	public ConverterRoot getModel() {
		return _converterRoot;
	}

	/**
	 * Return editing domain of this model.
	 * @return EditingDomain.
	 */
	public EditingDomain getDomain() {
		return _adapterFactory instanceof IEditingDomainProvider ? ((IEditingDomainProvider) _adapterFactory).getEditingDomain() : null;
	}

	/**
	 * Inform listeners about change.
	 * @param event to fire.
	 */
	private void fireModelChanged(final ModelEvent event) {
		// The copy on write list lets a listener add or remove listeners during notification
		// without a concurrent modification error; removed listeners may still get the current
		// event.
		for (final ModelListener listener : _modelListeners) {
			listener.modelChanged(event);
		}
	}

	/**
	 * Add model listener.
	 * @param listener to add.
	 */
	public void addModelListener(final ModelListener listener) {
		_modelListeners.add(listener);
	}

	/**
	 * Remove model listener.
	 * @param listener to remove.
	 */
	public void removeModelListener(final ModelListener listener) {
		_modelListeners.remove(listener);
	}

	/**
	 * Return adapter factory.
	 * @return AdapterFactory.
	 */
	public AdapterFactory getAdapterFactory() {
		return _adapterFactory;
	}

	/**
	 * Returns resource manager of the active BDV.
	 * @return ResourceManager, or null if no BDV is active.
	 */
	public BDVResourceManager getResourceManager() {
		return _bdv != null ? _bdv.getResourceManager() : null;
	}

	/**
	 * Return or create and return item modifier associated with this converter table model holder.
	 * @return ItemModifier.
	 */
	protected ItemModifier getItemModifier() {
		// Created lazily and then reused, so deregister and register always pass the same instance
		// to the BDV.
		if (_itemModifier == null) {
			_itemModifier = new ItemModifier() {
				@Override
				public boolean isSaveNeeded(final BaseItem item) {
					// The answer ignores the given item and reports the dirty state of every
					// loaded root of this holder.
					return isDirty();
				}
			};
		}
		return _itemModifier;
	}

	/**
	 * Returns true if model is dirty. All of roots are tested.
	 * @return true if model is dirty.
	 */
	public boolean isDirty() {
		boolean isDirty = false;
		// Iterating over a copy keeps the loop independent of roots being added while it runs.
		for (final ConverterRoot root : getAllRoots()) {
			if (root.isDirty()) {
				isDirty = true;
				break;
			}
		}
		return isDirty;
	}

	/**
	 * Provides text associated with given element.
	 * @param object - <code>Object</code> which text should be return
	 * @param showIdentification - if true than an identification field is filled with text also, if false than the identification
	 *            field is empty <code>String</code> object
	 * @return <code>String</code> text for given object
	 */
	public static String getElementText(final Object object, final boolean showIdentification) {
		// Unknown objects that are not EObjects, including null, give an empty string.
		String text = EMPTY_STRING;
		// Order matters: a subtype must be tested before its supertype, for example
		// DirectlyOverwriteAffectedAttribute before AffectedAttribute, or it would get the more
		// general label.
		if (object instanceof ConverterRoot) {
			text = getTextAsConverterRoot(showIdentification);
		} else if (object instanceof FeatureConverterProperties) {
			text = getTextAsFeatureConverterProperties(object, showIdentification);
		}  else if (object instanceof Move) {
			text = getTextAsMove(object, showIdentification);
		} else if (object instanceof ElementTypeConverterProperties) {
			text = getTextAsElementTypeConverterProperties(object, showIdentification);
		} else if (object instanceof Rule) {
			text = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.CONVERTER_RULE_KEY);
		} else if (object instanceof DirectlyOverwriteAffectedAttribute) {
			text = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.CONVERTER_DIRECTLY_OVERWRITE_AFFECTED_ATTRIBUTE_KEY);
		} else if (object instanceof AffectedAttribute) {
			text = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.CONVERTER_AFFECTED_ATTRIBUTE_KEY);
		} else if (object instanceof ElementInstanceFilterList) {
			text = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.CONVERTER_ELEMENT_INSTANCE_FILTER_LIST_KEY);
		} else if (object instanceof ElementInstanceFilter) {
			text = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.CONVERTER_ELEMENT_INSTANCE_FILTER_KEY);
		} else if (object instanceof PropertyOrPathValue) {
			text = getTextAsPropertyOrPathValue(object, showIdentification);
		} else if (object instanceof EntityMappingRule) {
			text = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.CONVERTER_ENTITY_MAPPING_RULE_KEY);
		} else if (object instanceof ElementTypeData) {
			text = getTextAsElementTypeData(object, showIdentification);
		} else if (object instanceof PropertyData) {
			text = getTextAsPropertyData(object, showIdentification);
		} else if (object instanceof ValueConverter) {
			text = getTextAsValueConverter(object, showIdentification);
		} else if (object instanceof Parameter) {
			text = getTextAsParameter(object, showIdentification);
		} else if (object instanceof FeatureRule) {
			text = getTextAsFeatureRule(object, showIdentification);
		} else if (object instanceof ActionMethod) {
			text = getTextAsActionMethod(object, showIdentification);
		} else if (object instanceof FilterMethod) {
			text = getTextAsFilterMethod(object, showIdentification);
		} else if (object instanceof EObject) {
			// An EObject without its own label is shown as its class name between exclamation
			// marks, for example "! Comment !", so missing labels are visible in the tree.
			text = new StringBuilder("! ").append(((EObject) object).eClass().getName()).append(" !").toString();
		}

		return text;
	}

	/**
	 * Converts FilterMethod into text.
	 * @param object - <code>Object</code> which text should be return
	 * @param showIdentification - if true than an identification field is filled with text also, if false than the identification
	 *            field is empty <code>String</code> object
	 * @return <code>String</code> text for given object
	 */
	private static String getTextAsFilterMethod(final Object object, final boolean showIdentification) {
		Map<String, Object> properties = new HashMap<String, Object>();
		// Both placeholders of the localized pattern are filled together, so with
		// showIdentification false no stray separator space remains.
		properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING);
		properties.put("IDENTIFICATION_STRING", showIdentification ? ((FilterMethod) object).getName() : EMPTY_STRING);
		String text = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.CONVERTER_FILTER_METHOD_KEY, properties);
		return text;
	}

	/**
	 * Converts ActionMethod into text.
	 * @param object - <code>Object</code> which text should be return
	 * @param showIdentification - if true than an identification field is filled with text also, if false than the identification
	 *            field is empty <code>String</code> object
	 * @return <code>String</code> text for given object
	 */
	private static String getTextAsActionMethod(final Object object, final boolean showIdentification) {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING);
		properties.put("IDENTIFICATION_STRING", showIdentification ? ((ActionMethod) object).getName() : EMPTY_STRING);
		String text = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.CONVERTER_ACTION_METHOD_KEY, properties);
		return text;
	}

	/**
	 * Converts FeatureRule into text.
	 * @param object - <code>Object</code> which text should be return
	 * @param showIdentification - if true than an identification field is filled with text also, if false than the identification
	 *            field is empty <code>String</code> object
	 * @return <code>String</code> text for given object
	 */
	private static String getTextAsFeatureRule(final Object object, final boolean showIdentification) {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING);
		properties.put("IDENTIFICATION_STRING", showIdentification ? ((FeatureRule) object).getRenamedTo() : EMPTY_STRING);
		String text = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.CONVERTER_FEATURE_RULE_KEY, properties);
		return text;
	}

	/**
	 * Converts Parameter into text.
	 * @param object - <code>Object</code> which text should be return
	 * @param showIdentification - if true than an identification field is filled with text also, if false than the identification
	 *            field is empty <code>String</code> object
	 * @return <code>String</code> text for given object
	 */
	private static String getTextAsParameter(final Object object, final boolean showIdentification) {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING);
		properties.put("IDENTIFICATION_STRING", showIdentification ? ((Parameter) object).getName() : EMPTY_STRING);
		String text = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.CONVERTER_PARAMETER_KEY, properties);
		return text;
	}

	/**
	 * Converts ValueConverter into text.
	 * @param object - <code>Object</code> which text should be return
	 * @param showIdentification - if true than an identification field is filled with text also, if false than the identification
	 *            field is empty <code>String</code> object
	 * @return <code>String</code> text for given object
	 */
	private static String getTextAsValueConverter(final Object object, final boolean showIdentification) {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING);
		properties.put("IDENTIFICATION_STRING", showIdentification ? ((ValueConverter) object).getName() : EMPTY_STRING);
		String text = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.CONVERTER_VALUE_CONVERTER_KEY, properties);
		return text;
	}

	/**
	 * Converts PropertyData into text.
	 * @param object - <code>Object</code> which text should be return
	 * @param showIdentification - if true than an identification field is filled with text also, if false than the identification
	 *            field is empty <code>String</code> object
	 * @return <code>String</code> text for given object
	 */
	private static String getTextAsPropertyData(final Object object, final boolean showIdentification) {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING);
		properties.put("IDENTIFICATION_STRING",
				showIdentification ? ((PropertyData) object).getName() : EMPTY_STRING);
		String text = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.CONVERTER_PROPERTY_DATA_KEY, properties);
		return text;
	}

	/**
	 * Converts ElementTypeData into text.
	 * @param object - <code>Object</code> which text should be return
	 * @param showIdentification - if true than an identification field is filled with text also, if false than the identification
	 *            field is empty <code>String</code> object
	 * @return <code>String</code> text for given object
	 */
	private static String getTextAsElementTypeData(final Object object, final boolean showIdentification) {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING);
		properties.put("IDENTIFICATION_STRING",
				showIdentification ? ((ElementTypeData) object).getName() : EMPTY_STRING);
		String text = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.CONVERTER_ELEMENT_TYPE_DATA_KEY, properties);
		return text;
	}

	/**
	 * Converts PropertyOrPathValue into text.
	 * @param object - <code>Object</code> which text should be return
	 * @param showIdentification - if true than an identification field is filled with text also, if false than the identification
	 *            field is empty <code>String</code> object
	 * @return <code>String</code> text for given object
	 */
	private static String getTextAsPropertyOrPathValue(final Object object, final boolean showIdentification) {
		Map<String, Object> properties = new HashMap<String, Object>();
		PropertyOrPathValue popValue = (PropertyOrPathValue) object;
		// Property takes precedence over path; when both are null or empty the identification is
		// empty while the delimiter is still a space if shown.
		String identification = null;
		if (popValue.getProperty() != null && !popValue.getProperty().isEmpty()) {
			identification = popValue.getProperty();
		} else if (popValue.getPath() != null && !popValue.getPath().isEmpty()) {
			identification = popValue.getPath();
		} else {
			identification = EMPTY_STRING;
		}
		properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING);
		properties.put("IDENTIFICATION_STRING", showIdentification ? identification : EMPTY_STRING);
		String text = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.CONVERTER_PROPERTY_VALUE_KEY, properties);
		return text;
	}

	/**
	 * Converts ElementTypeConverterProperties into text.
	 * @param object - <code>Object</code> which text should be return
	 * @param showIdentification - if true than an identification field is filled with text also, if false than the identification
	 *            field is empty <code>String</code> object
	 * @return <code>String</code> text for given object
	 */
	private static String getTextAsElementTypeConverterProperties(final Object object, final boolean showIdentification) {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING);
		properties.put("IDENTIFICATION_STRING",
				showIdentification ? ((ElementTypeConverterProperties) object).getName() : EMPTY_STRING);
		String text = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.CONVERTER_ELEMENT_TYPE_PROPERTIES_KEY, properties);
		return text;
	}

	/**
	 * Converts Move into text.
	 * @param object - <code>Object</code> which text should be return
	 * @param showIdentification - if true than an identification field is filled with text also, if false than the identification
	 *            field is empty <code>String</code> object
	 * @return <code>String</code> text for given object
	 */
	private static String getTextAsMove(final Object object, final boolean showIdentification) {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING);
		properties.put("IDENTIFICATION_STRING",
				showIdentification ? ((Move) object).getInstancePath() : EMPTY_STRING);
		String text = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.CONVERTER_MOVE_KEY, properties);
		return text;
	}

	/**
	 * Converts FeatureConverterProperties into text.
	 * @param object - <code>Object</code> which text should be return
	 * @param showIdentification - if true than an identification field is filled with text also, if false than the identification
	 *            field is empty <code>String</code> object
	 * @return <code>String</code> text for given object
	 */
	private static String getTextAsFeatureConverterProperties(final Object object, final boolean showIdentification) {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING);
		properties.put("IDENTIFICATION_STRING", showIdentification ? ((FeatureConverterProperties) object).getName()
				: EMPTY_STRING);
		String text = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.CONVERTER_FEATURE_PROPERTIES_KEY, properties);
		return text;
	}

	/**
	 * Converts ConverterRoot into text.
	 * @param showIdentification - if true than an identification field is filled with text also, if false than the identification
	 *            field is empty <code>String</code> object
	 * @return <code>String</code> text for the current converter root
	 */
	private static String getTextAsConverterRoot(final boolean showIdentification) {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING);
		// The text names the root loaded last, not the given object, so every ConverterRoot gets
		// the same label.
		properties.put("IDENTIFICATION_STRING",
				showIdentification ? prepareConverterRootName(getInstance().getConverterRootIdentifier()) : EMPTY_STRING);
		String text = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.CONVERTER_ROOT_KEY, properties);
		return text;
	}

	/**
	 * Provides text associated with given eObject feature.
	 * @param feature - <code>Object</code> which text should be return
	 * @return <code>String</code> text for given feature
	 */
	public static String getFeatureText(final Object feature) {
		// Null is returned for features without a label, including the comment feature and non
		// attribute features such as references, so callers must handle null.
		String result = null;

		// Name, value and renamed to features of several classes share one label key each.
		if (ConverterPackage.eINSTANCE.getBaseConverterProperties_Name().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_NAME_KEY);
		} else if (ConverterPackage.eINSTANCE.getBaseConverterProperties_RenamedTo().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_RENAMEDTO_KEY);
		} else if (ConverterPackage.eINSTANCE.getBaseConverterProperties_Convert().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_CONVERT_KEY);
		} else if (ConverterPackage.eINSTANCE.getBaseConverterProperties_DirectlyOverwrite().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_DIRECTLY_OVERWRITE_KEY);
		} else if (ConverterPackage.eINSTANCE.getBaseConverterProperties_LogChanges().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_LOG_CHANGES_KEY);
		} else if (ConverterPackage.eINSTANCE.getMove_InstancePath().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_INSTANCE_PATH_KEY);
		} else if (ConverterPackage.eINSTANCE.getMove_MetadataVersionFromInclusive().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_METADATA_VERSION_FROM_INCLUSIVE_KEY);
		} else if (ConverterPackage.eINSTANCE.getMove_MetadataVersionToInclusive().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_METADATA_VERSION_TO_INCLUSIVE_KEY);
		} else if (ConverterPackage.eINSTANCE.getMove_PartnerPath().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_PARTNER_PATH_KEY);
		} else if (ConverterPackage.eINSTANCE.getElementTypeConverterProperties_FromStation().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_FROM_STATION_KEY);
		} else if (ConverterPackage.eINSTANCE.getElementTypeConverterProperties_SearchStationTemplateProperty().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_SEARCH_STATION_TEMPLATE_PROPERTY_KEY);
		} else if (ConverterPackage.eINSTANCE.getElementTypeConverterProperties_SearchElementTemplateProperty().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_SEARCH_ELEMENT_TEMPLATE_PROPERTY_KEY);
		} else if (ConverterPackage.eINSTANCE.getElementTypeConverterProperties_PairMappingProperty().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_PAIR_MAPPING_PROPERTY_KEY);
		} else if (ConverterPackage.eINSTANCE.getAffectedAttribute_AttributeType().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_ATTRIBUTE_TYPE_KEY);
		} else if (ConverterPackage.eINSTANCE.getAffectedAttribute_Behavior().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_BEHAVIOR_KEY);
		} else if (ConverterPackage.eINSTANCE.getDirectlyOverwriteAffectedAttribute_Value().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_VALUE_KEY);
		} else if (ConverterPackage.eINSTANCE.getElementInstanceFilter_FilterType().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_FILTER_TYPE_KEY);
		} else if (ConverterPackage.eINSTANCE.getPropertyOrPathValue_Property().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_PROPERTY_KEY);
		} else if (ConverterPackage.eINSTANCE.getPropertyOrPathValue_Path().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_PATH_KEY);
		} else if (ConverterPackage.eINSTANCE.getPropertyOrPathValue_PropertyValue().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_FILTER_VALUE_KEY);
		} else if (ConverterPackage.eINSTANCE.getMappingData_Name().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_NAME_KEY);
		} else if (ConverterPackage.eINSTANCE.getPropertyData_Value().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_VALUE_KEY);
		} else if (ConverterPackage.eINSTANCE.getValueConverter_Name().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_NAME_KEY);
		} else if (ConverterPackage.eINSTANCE.getParameter_Name().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_NAME_KEY);
		} else if (ConverterPackage.eINSTANCE.getParameter_Value().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_VALUE_KEY);
		} else if (ConverterPackage.eINSTANCE.getFeatureRule_RenamedTo().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_RENAMEDTO_KEY);
		} else if (ConverterPackage.eINSTANCE.getFeatureRule_ParentType().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_PARENT_TYPE_KEY);
		} else if (ConverterPackage.eINSTANCE.getActionMethod_ExecutionOrder().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_EXECUTION_ORDER_KEY);
		} else if (ConverterPackage.eINSTANCE.getActionMethod_Name().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_NAME_KEY);
		} else if (ConverterPackage.eINSTANCE.getFilterMethod_Name().equals(feature)) {
			result = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.FEATURE_NAME_KEY);
	 } else if (!ConverterPackage.eINSTANCE.getComment_Comment().equals(feature) && feature instanceof EAttribute) {
			result = new StringBuilder("! ").append(((EAttribute) feature).getName()).append(" !").toString();
		}

		return result;
	}

	/**
	 * Prepares a converter element child eObject for addition into parent eObject. No command is created.
	 * @param domain where modification should be done.
	 * @param owner of converter element.
	 * @param feature is containment feature in which eObject should be added.
	 * @param collection to add.
	 * @param index of the element.
	 * @return always null.
	 */
	public static Command createAddCommand(final EditingDomain domain, final EObject owner, final EStructuralFeature feature, final Collection<?> collection,
			final int index) {
		// No command is built; the method only sets the attribute type of a new
		// DirectlyOverwriteAffectedAttribute and always returns null. Only the first element of
		// the collection is looked at, and owner, feature, domain and index are not used.
		Command result = null;
		final Object createdElement = collection.isEmpty() ? null : collection.iterator().next();

		if (createdElement instanceof DirectlyOverwriteAffectedAttribute) {
			DirectlyOverwriteAffectedAttribute createdAttribute = (DirectlyOverwriteAffectedAttribute) createdElement;
			createdAttribute.setAttributeType(AttributeType.DIRECTLY_OVERWRITE);
		}

		return result;
	}

	/**
	 * Consults if element has been generated by converter factory.
	 * @param element - to consult.
	 * @return true if element has been generated by converter factory.
	 */
	public static boolean isConverterTableElement(final Object element) {
		// Types not listed here, such as FeatureRule or Parameter, are not treated as converter
		// table elements unless they extend one of the listed types.
		if (element instanceof ConverterRoot) {
			return true;
		}
		if (element instanceof BaseConverterProperties) {
			return true;
		}
		if (element instanceof Rule) {
			return true;
		}
		if (element instanceof Move) {
			return true;
		}
		if (element instanceof AffectedAttribute) {
			return true;
		}
		if (element instanceof ElementInstanceFilter) {
			return true;
		}
		if (element instanceof ElementInstanceFilterList) {
			return true;
		}
		if (element instanceof PropertyOrPathValue) {
			return true;
		}
		if (element instanceof EntityMappingRule) {
			return true;
		}
		if (element instanceof MappingData) {
			return true;
		}
		return false;
	}

	/**
	 * Return all roots loaded in this class.
	 * @return copy of the loaded roots.
	 */
	protected Collection<ConverterRoot> getAllRoots() {
		// A copy is returned so callers can iterate while roots are loaded.
		return new HashSet<ConverterRoot>(_allRoots);
	}

	/**
	 * Resets the dirty flag of all currently loaded roots.
	 */
	public void unSetDirty() {
		// Only the roots' flags are reset; the command stack is not marked as saved here, so a
		// later command can set the current root dirty again.
		for (final ConverterRoot root : getAllRoots()) {
			root.setDirty(false);
		}
	}

	/**
	 * Returns all available converterTable roots.
	 * @return Collection of <code>String</code>
	 */
	public Collection<String> getConverterTableIdentifiers() {
		// A copy is returned, so changes by the caller do not touch the cached identifiers.
		return new HashSet<String>(_identifiers);
	}

	/**
	 * Returns identifier of the last loaded root.
	 * @return root identifier, or null if no root is loaded.
	 */
	public String getConverterRootIdentifier() {
		return _converterRootIdentifier;
	}

}
