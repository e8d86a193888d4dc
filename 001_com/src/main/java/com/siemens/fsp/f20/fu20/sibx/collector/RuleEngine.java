package com.siemens.fsp.f20.fu20.sibx.collector;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.common.TypeHierarchyIterator;
import com.siemens.fsp.f20.fu20.sibx.plugin.SibxPlugin;
import com.siemens.fsp.f20.fu20.sibx.sibxmap.ExportElementEntry;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Implementation of the Rule Engine
 *
 */
public final class RuleEngine
{
	/**
	 * Logger
	 */
	private static final Log LOGGER = LogFactory.getLog(SibxPlugin.getDefault(), RuleEngine.class);
	
	/**
	 *  the privileged relative Map might be changed during call checkElement.
	 *  If necessary: cloning for concurrent usage
	 */
	private final Map<String, String> _relativeMap = new HashMap<>();
	
	/**
	 * the export rules
	 */
	private final Map<String, ExportElementEntry> _exportRulesMap;
	
	/**
	 * Recommended construction
	 * @param exportRulesMap the export rules Map
	 */
	RuleEngine(Map<String, ExportElementEntry> exportRulesMap) {
		_exportRulesMap = exportRulesMap;
	}

	/**
	 * Checks if an {@link EOIType} is to be exported
	 * 
	 */
	public boolean checkElement(EOIType elementType) {
		boolean toExport = false;
		String relative;
		
		// A cached type was already matched to a rule, so it is exported without walking the
		// hierarchy again; unmatched types are not cached and are searched each time.
		if (_relativeMap.containsKey(elementType.getTypeName())) {
			// map contains <type,relative>
			toExport = true;
		}
		else {
			// map does not contain the type
			relative = getRelativeTypeFromExportRules(elementType);
			if (relative == null) {
				// type not found in the ExportRules
				toExport = false;
			}
			else {
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug(new StringBuilder(".checkElement: Adding relative <").append(relative).append("> for type <").append(elementType.getTypeName()).append(">").toString());
				}
				toExport = true;
				// Caches type name to the name of the closest rule, e.g. a subtype with no own
				// rule maps to its nearest ancestor that has one.
				_relativeMap.put(elementType.getTypeName(), relative);
			}
		}

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(new StringBuilder(".checkElement: Export type <").append(elementType.getTypeName()).append(">: ").append(Boolean.toString(toExport)).toString());
		}

		return toExport;
	}

	/**
	 * Checks if an {@link Feature} is to be exported
	 * 
	 */
	public boolean checkFeature(ElementType elementType, Feature feature, boolean svo) {
		boolean toExport = false;

		ExportElementEntry entry;
		String name;
		// Resolves the type first if no element check has cached it yet; a type with no rule in
		// its hierarchy leaves relative null and the feature is not exported.
		String relative = _relativeMap.get(elementType.getTypeName());
		
		if (relative == null) {
			if (checkElement(elementType)) {
				relative = _relativeMap.get(elementType.getTypeName());
			}
		}
		
		if (relative != null) {
			entry = _exportRulesMap.get(relative);
			// The cached relative always comes from a rule entry's own type name, so its entry is
			// expected to be found under that name.
			Assert.isNotNull(entry, new StringBuilder("entry is null for ").append(relative).toString());
			// Merges ancestor rules into this entry once, so the include and exclude checks below
			// see the whole hierarchy.
			optimizeExportElementEntry(elementType, entry);

			// shortcut
			name = feature.getName();
			if (entry.isIncludeFeaturesEmpty()) { // include list is empty
				// With both lists empty, no feature of this type is exported.
				if (entry.isExcludeFeaturesEmpty()) {
					toExport = false;
				}
				else { // exclude list is not empty
					if (entry.containsExcludeFeature(name)) { // exclude list contains feature
						if (svo) {
							// An excluded feature can still be exported for SVO unless the entry
							// also excludes it for SVO.
							toExport = !entry.excludeFeatureForSVO(name);
						}
						else {
							toExport = false;
						}
					}
					else { // exclude list does not contain feature
						toExport = true;
					}
				}
			}
			else { // include list contains at least one feature
				// A non-empty include list exports only listed features; exclusions are then
				// ignored.
				if (entry.containsIncludeFeature(name)) { // include list contains the feature
					if (svo) {
						toExport = entry.includeFeatureForSVO(name);
					}
					else {
						// the origin include list is not modified here
						toExport = true;
					}
				}
			}
		}

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(new StringBuilder(".checkFeature: Export feature <").append(feature.getName()).append(">: ").append(Boolean.toString(toExport)).toString());
		}

		return toExport;
	}
	
	/**
	 * looks up from bottom to top the {@link #_exportRulesMap} for an {@link ExportElementEntry}
	 * that has the provided type
	 * 
	 * @param type
	 *            the type to be searched
	 * @return the type name of the {@link ExportElementEntry} if the provided type or one of its
	 *         ancestors is found in {@link #_exportRulesMap} , otherwise <code>null</code> 
	 */
	private String getRelativeTypeFromExportRules(EOIType type) {
		ExportElementEntry exportElementEntry;
		String retval = null;

		// The iterator runs from the given type towards more generic ones, so the closest matching
		// rule wins.
		for (TypeHierarchyIterator iterator = new TypeHierarchyIterator(type); iterator.hasNext(); ) {
			exportElementEntry = _exportRulesMap.get(iterator.next().getTypeName());
			if (exportElementEntry != null) {
				retval = exportElementEntry.getTypeName();
				break;
			}
		}

		return retval;
	}

/**
	 * 
	 * Starting from <code>typeToExport</code> (the specific type) up to the most generic type,
	 * the {@link EOIType} hierarchy is transversed and the corresponding
	 * {@link ExportElementEntry}s from {@link #_exportRulesMap} are merged into
	 * <code>relativeExportElementEntry</code>.
	 * <br>
	 * <p>
	 * This method eliminates the need for searching each feature in the original specific 
	 * {@link ExportElementEntry} (the closest one in the hierarchy) and in all
	 * more generic ones. The merge is done only once per entry, which is marked as optimized
	 * afterwards.
	 * </p>
	 * @param typeToExport is the specific {@link ElementType}
	 * @param relativeExportElementEntry the {@link ExportElementEntry} for the provided <code>typeToExport</code>
	 */	
	private void optimizeExportElementEntry(ElementType typeToExport, ExportElementEntry relativeExportElementEntry) {
		ExportElementEntry exportElementEntry;

		
		// The optimized flag lives on the shared entry, so every type resolved to it merges once;
		// later types mapped to the same entry do not add their own ancestors.
		if (! relativeExportElementEntry.isOptimized()) {
			// walk from specific to generic
			for (TypeHierarchyIterator iterator = new TypeHierarchyIterator(typeToExport); iterator.hasNext(); ) {
				exportElementEntry = _exportRulesMap.get(iterator.next().getTypeName());

				if (exportElementEntry != null) {
					// Every rule found in the hierarchy, including the entry itself, is merged in
					// order from specific to generic.
					relativeExportElementEntry.addFeaturesFrom(exportElementEntry);
				}
			}
			relativeExportElementEntry.setOptimized(true);
		}
	}


}
