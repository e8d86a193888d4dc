/*
 * Holds the settings an EomWriter reads while streaming: the element/feature filter, the
 * comparators for child groups, references and properties, the host ids, the recursion flag, the
 * PUID/CEID flags and the set of feature categories. The two static factory methods build
 * ready-made policies, and the addFeatureCategory helpers add one category from the given
 * ConfigMetadata to a policy. Unset filters and comparators are replaced by no-op defaults the
 * first time their getter is called, so a getter never returns null.
 */
package com.siemens.fsp.f20.fu20.models.streaming;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.streaming.comparator.GlobalConfigChildGroupsComparator;
import com.siemens.fsp.f20.fu20.models.streaming.comparator.StreamingComparator;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;

public class EomWriterPolicy {
	
	/**
	 * Shared no-op comparators: compare treats every pair as equal and shouldRun returns false for
	 * every parent.
	 */
	private static final StreamingComparator<EAttribute> NO_OP_PROPERTY_STREAMING_COMPARATOR = new StreamingComparator<EAttribute>() {
		@Override
		public int compare(EAttribute o1, EAttribute o2) {
			return 0;
		}
			
		@Override
		public boolean shouldRun(ConfigElement parent) {
			return false;
		}
	};
	
	private static final StreamingComparator<EReference> NO_OP_REFERENCE_STREAMING_COMPARATOR = new StreamingComparator<EReference>() {
		@Override
		public int compare(EReference o1, EReference o2) {
			return 0;
		}
			
		@Override
		public boolean shouldRun(ConfigElement parent) {
			return false;
		}
	};

	private static final StreamingComparator<EReference> NO_OP_CHILDGROUP_STREAMING_COMPARATOR = new StreamingComparator<EReference>() {
		@Override
		public int compare(EReference o1, EReference o2) {
			return 0;
		}
			
		@Override
		public boolean shouldRun(ConfigElement parent) {
			return false;
		}
	};	
	
	/**
	 * Accepts every element and every feature, so an unset filter leaves the output unfiltered.
	 */
	private static final Filter NO_OP_FILTER = new Filter() {

		@Override
		public boolean acceptsFeature(ConfigElement element, Feature feature) {
			return true;
		}

		@Override
		public boolean acceptsElement(ConfigElement element) {
			return true;
		}
	};
	
	/**
	 * Writes recursively with PUIDs and CEIDs, sorts child groups with
	 * GlobalConfigChildGroupsComparator, and includes the config and metadata categories; the
	 * filter stays null, so getFilter yields the accept-all filter.
	 */
	public static EomWriterPolicy createDefaultEomWriterPolicy(ConfigMetadata cmd) {
		final EomWriterPolicy policy = new EomWriterPolicy();
		policy._childGroupsComparator = new GlobalConfigChildGroupsComparator();
		policy._recursive = true;
		policy._writeCeid = true;
		policy._writePuid = true;
		// Config and metadata feature categories
		addFeatureCategoryConfig(policy, cmd);
		addFeatureCategoryMetadata(policy, cmd);
		return policy;
	}	
	
	/**
	 * Same as the default policy, except that PUIDs and CEIDs are not written and
	 * CloudConfigFilter is applied.
	 */
	public static EomWriterPolicy createOptimizedCloudGatewayEomWriterPolicy(ConfigMetadata cmd) {
		final EomWriterPolicy policy = new EomWriterPolicy();
		policy._childGroupsComparator = new GlobalConfigChildGroupsComparator();
		policy._recursive = true;
		policy._writeCeid = false;
		policy._writePuid = false;
		// Rejects elements without elementId and ConfigHistoryEntry elements
		policy._filter = new CloudConfigFilter();
		// Config and metadata feature categories
		addFeatureCategoryConfig(policy, cmd);
		addFeatureCategoryMetadata(policy, cmd);
		return policy;
	}	

	/**
	 * The categories are kept in a set, so adding the same category twice keeps it once.
	 */
	public static void addFeatureCategoryConfig(EomWriterPolicy policy, ConfigMetadata cmd) {
		policy._featureCategories.add(cmd.getFeatureCategoryConfig());
	}	
	
	public static void addFeatureCategoryMetadata(EomWriterPolicy policy, ConfigMetadata cmd) {
		policy._featureCategories.add(cmd.getFeatureCategoryMetadata());
	}
	
	public static void addFeatureCategoryProcess(EomWriterPolicy policy, ConfigMetadata cmd) {
		policy._featureCategories.add(cmd.getFeatureCategoryProcess());
	}
	
	public static void addFeatureCategoryTool(EomWriterPolicy policy, ConfigMetadata cmd) {
		policy._featureCategories.add(cmd.getFeatureCategoryTool());
	}
	
	public static void addFeatureCategoryApplication(EomWriterPolicy policy, ConfigMetadata cmd) {
		policy._featureCategories.add(cmd.getFeatureCategoryApplication());
	}
	
	/**
	 * The set is final and starts with room for one entry; it grows as categories are added.
	 */
	private final Set<EnumValue> _featureCategories = new HashSet<>(1);
	private Filter _filter = null;
	private StreamingComparator<EReference> _childGroupsComparator = null;
	private StreamingComparator<EReference> _refrencesComparator = null;
	private StreamingComparator<EAttribute> _propertiesComparator = null;
	/**
	 * Both host ids stay 0 unless their setters are called.
	 */
	private int _newHostId = 0;
	private int _oldHostId = 0;
	/**
	 * A policy created with the constructor is non-recursive and writes neither PUIDs nor CEIDs
	 * until the setters change that.
	 */
	private boolean _recursive = false;
	private boolean _writePuid = false;
	private boolean _writeCeid = false;
	
	/**
	 * Calling setFilter(null) is allowed: the next getFilter call falls back to the accept-all
	 * filter and stores it.
	 */
	public Filter getFilter() {
		if (_filter == null) {
			_filter = NO_OP_FILTER;
		}
		return _filter;
	}

	public void setFilter(Filter filter) {
		_filter = filter;
	}
	
	/**
	 * The no-op child group comparator has shouldRun return false, so child groups are left in
	 * their given order when none is set.
	 */
	public StreamingComparator<EReference> getChildGroupsComparator() {
		if (_childGroupsComparator == null) {
			_childGroupsComparator = NO_OP_CHILDGROUP_STREAMING_COMPARATOR;
		}

		return _childGroupsComparator;
	}

	public void setChildGroupsComparator(StreamingComparator<EReference> childGroupsComparator) {
		this._childGroupsComparator = childGroupsComparator;
	}

	public StreamingComparator<EReference> getRefrencesComparator() {
		if (_refrencesComparator == null) {
			_refrencesComparator = NO_OP_REFERENCE_STREAMING_COMPARATOR;
		}

		return _refrencesComparator;
	}

	public void setRefrencesComparator(StreamingComparator<EReference> refrencesComparator) {
		this._refrencesComparator = refrencesComparator;
	}

	public StreamingComparator<EAttribute> getPropertiesComparator() {
		if (_propertiesComparator == null) {
			_propertiesComparator = NO_OP_PROPERTY_STREAMING_COMPARATOR;
		}
		return _propertiesComparator;
	}

	public void setPropertiesComparator(StreamingComparator<EAttribute> propertiesComparator) {
		this._propertiesComparator = propertiesComparator;
	}

	public int getNewHostId() {
		return _newHostId;
	}

	public void setNewHostId(int newHostId) {
		this._newHostId = newHostId;
	}

	public int getOldHostId() {
		return _oldHostId;
	}

	public void setOldHostId(int oldHostId) {
		this._oldHostId = oldHostId;
	}
	
	/**
	 * Returns the live set rather than a copy, so callers that add or remove entries change this
	 * policy directly.
	 */
	public Set<EnumValue> getFeatureCategories() {
		return _featureCategories;
	}

	public boolean isRecursive() {
		return _recursive;
	}

	public void setRecursive(boolean recursive) {
		_recursive = recursive;
	}	
	
	public boolean shouldWritePuid() {
		return _writePuid;
	}

	public void setWritePuid(boolean writePuid) {
		_writePuid = writePuid;
	}	
	
	public boolean shouldWriteCeid() {
		return _writeCeid;
	}

	public void setWriteCeid(boolean writeCeid) {
		_writeCeid = writeCeid;
	}
	
}
