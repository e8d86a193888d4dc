package com.siemens.fsp.f20.fu20.externals.resources.core.utils;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Assert;

/**
 * <p>Decodes the given resourceId into its {@link ResourceIdField}s.
 * The fields are extracted lazily and cached.<br/>
 * A file extension after the resourceId is kept separately.</p>
 * 
 */
public final class ResourceIdDecoder {
	

	/**
	 * Keys are only weakly held, so entries can vanish once a resourceId string is no longer
	 * referenced elsewhere; access is not synchronized.
	 */
	private static final Map<String, ResourceIdDecoder> CACHE = new WeakHashMap<String, ResourceIdDecoder>();

	private final String _resourceId;		// Normal resouceId
	private final String _fileExtension;	// Zip file extension etc.
	
	public static ResourceIdDecoder getResourceIdDecoder(final String resourceId) {
		ResourceIdDecoder resourceIdDecoder = CACHE.get(resourceId);
		
		if (null == resourceIdDecoder) {
			resourceIdDecoder = new ResourceIdDecoder(resourceId);
			// Invalid decoders are never cached, so each lookup of an invalid id builds a new
			// instance.
			if (resourceIdDecoder.isValid()) {
				CACHE.put(resourceId, resourceIdDecoder);
			}
		}
		
		return resourceIdDecoder;
	}
	
	private String _product = null;
	private String _countryCode = null;
	private Collection<Locale> _languages  = null;
	private String _distributionChannel = null;
	private Version _version = null;
	private Integer _qualifier = null;
	private String _variant = null;
	
	
	
	/**
	 * Constructor checks the given parameter and extracts the resourceId and the file extension.
	 * If no resourceId can be found, the instance is invalid.
	 * 
	 * @param resourceId A resourceId with or without file extension.
	 */
	private ResourceIdDecoder(final String resourceId) {
		Assert.isNotNull(resourceId, "resourceId must not be null");
		
		String filename = null;
		String fileExtension = null;
		Matcher matcher = ResourceIdField.DEFAULT_RESOURCE_ID_PATTERN.matcher(resourceId);
		
		if (matcher.find()) {
			filename = matcher.group();
			
			if (!filename.isEmpty()) {
				// Only a dot after the matched resourceId counts as an extension start; e.g.
				// "x.zip" after the match gives "zip".
				int dotIndex = resourceId.lastIndexOf('.');
				
				if (dotIndex >= filename.length()) {
					dotIndex++;
					
					// A trailing dot leaves no extension.
					if (dotIndex < resourceId.length()) {
						fileExtension = resourceId.substring(dotIndex);
						if (fileExtension.isEmpty()) {
							fileExtension = null;
						}
					}
				}
			} else {
				filename = null;
			}
		}
		
		_resourceId = filename;
		_fileExtension = fileExtension;
	}
	
	public boolean isValid() {
		final boolean result;
		if (null != _resourceId) {
			result = true;
		} else {
			result = false;
		}
		
		return result;
	}

	/**
	 * Extracts all used language codes.
	 * The language code is of lower case letters.
	 * @return language code list.
	 */
	public Collection<Locale> getLanguages() {
		// Lazy fields are recomputed each call while they remain null, for example when extraction
		// finds nothing.
		if (isValid() && null == _languages) {
			final List<String> languages = ResourceIdField.Language.extractMultiple(_resourceId);
			
			if (null != languages) {
				
				// The list is empty, not null, when no language codes were found.
				_languages = new ArrayList<Locale>(languages.size());
				
				if (!languages.isEmpty()) {
					final String countryCode = getCountryCode(); 
					for (final String language : languages) {
						// Country codes starting with "X" produce language-only locales;
						// getCountryCode returning null here would throw.
						if (countryCode.startsWith("X")) {
							_languages.add(new Locale(language));
						} else {
							_languages.add(new Locale(language, countryCode));
						}
					}
				}
			}
		}
		
		return _languages;
	}
	
	/**
	 * Extracts a country code
	 * 
	 * @return country code. E.g. DE or US. Upper case!
	 */
	public String getCountryCode() {
		if (isValid() && null == _countryCode) {
			_countryCode = ResourceIdField.CountryCode.extract(_resourceId);
		}
		
		return _countryCode;
	}
	
	/**
	 * Extracts a distribution channel
	 * 
	 * @return distribution channel. E.g. B or X
	 *  
	 */
	public String getDistributionChannel() {
		if (isValid() && null == _distributionChannel) {
			_distributionChannel = ResourceIdField.DistributionChannel.extract(_resourceId);
		}
		
		return _distributionChannel;
	}
	
	public String getResourceId() {
		return _resourceId;
	}
	
	public String getFileExtension() {
		return _fileExtension;
	}

	public String getProduct() {
		if (isValid() && null == _product) {
			_product = ResourceIdField.Product.extract(_resourceId);
		}
		
		return _product;
	}
	
	public Version getVersion() {
		if (isValid() && null == _version) {
			final String version = ResourceIdField.Version.extract(_resourceId);
			if (null != version && !version.isEmpty()) {
				_version = new Version(version);
			}
		}
		
		return _version;
	}
	
	/**
	 * Unlike the other getters this does not check isValid, so on an invalid decoder the matcher
	 * receives null.
	 */
	public String getFields(final ResourceIdField from, final ResourceIdField to) {
		final Pattern pattern = Pattern.compile(ResourceIdField.createPattern(from, to));
		final Matcher matcher = pattern.matcher(_resourceId);
		final String result;
		
		if (matcher.find()) {
			result = matcher.group();
		} else {
			result = null;
		}
		
		return result;
	}
	
	public Integer getQualifier() {
		if (isValid() && null == _qualifier) {
			final String qualifier = ResourceIdField.Qualifier.extract(_resourceId);
			if (null != qualifier && !qualifier.isEmpty()) {
				// Qualifier digits beyond int range make Integer.valueOf throw.
				_qualifier = Integer.valueOf(qualifier);
			}
		}
		
		return _qualifier;
	}
	
	public String getVariant() {
		if (isValid() && null == _variant) {
			_variant = ResourceIdField.Variant.extract(_resourceId);
		}
		
		return _variant;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((_resourceId == null) ? 0 : _resourceId.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		
		ResourceIdDecoder other = (ResourceIdDecoder) obj;
		if (_resourceId == null) {
			if (other._resourceId != null) {
				return false;
			}
		} else if (!_resourceId.equals(other._resourceId)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Returns the filename of the resourceId with the fileextension if defined.
	 * @return The filename with the fileextension if given.
	 */
	public String getPlainFilename() {
		// On an invalid decoder _resourceId is null and the StringBuilder constructor throws.
		final StringBuilder plainFilename = new StringBuilder(_resourceId);
		
		if (null != _fileExtension) {
			plainFilename.append(".").append(_fileExtension);
		}

		return plainFilename.toString();
	}
}
