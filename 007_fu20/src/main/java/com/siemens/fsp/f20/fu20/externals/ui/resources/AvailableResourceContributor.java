/*
 * Builds version texts, one header and body pair for each imported resource descriptor: the
 * descriptor's description is the header and its package file names are the body. getVersionTexts
 * reads the imported packages from ResourceServices and orders the descriptors by type. It then
 * orders each descriptor's files with LATEST_FIRST and joins their names through collectFileNames
 * into a ResourceTextProvider.
 */
package com.siemens.fsp.f20.fu20.externals.ui.resources;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.AboutDialog;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.TextWithHeaderProvider;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.VersionTextContributor;
import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceDescriptor;
import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceServices;
import com.siemens.fsp.f20.fu20.externals.resources.core.utils.ResourceIdComparator;
import com.siemens.fsp.f20.fu20.externals.resources.core.utils.ResourceIdComparatorFactory;
import com.siemens.fsp.f20.fu20.externals.resources.core.utils.ResourceIdDecoder;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class AvailableResourceContributor implements VersionTextContributor {
	
	/**
	 * Immutable header and body pair handed back to the caller; both values are fixed at
	 * construction.
	 */
	private static class ResourceTextProvider implements TextWithHeaderProvider {
		
		private final String _header;
		private final String _body;

		public ResourceTextProvider(String header, String body)
		{
			this._header = header;
			this._body = body;
		}
		
		@Override
		public String getHeader() {
			return _header;
		}

		@Override
		public String getBody() {
			return _body;
		}
	}
	
	/**
	 * Orders package files by decoding each file name into a resource id. When both names decode
	 * as valid, the ids are compared with the comparator from
	 * sortByVersionQualifierAndVariantDesc. Otherwise the plain file names are compared lexically,
	 * so files with names that do not decode still get an order.
	 */
	private static final Comparator<File> LATEST_FIRST = new Comparator<File>()
	{
		private final ResourceIdComparator	_comparator	= ResourceIdComparatorFactory.getInstance().sortByVersionQualifierAndVariantDesc();
		
		@Override
		public int compare(File o1, File o2)
		{
			ResourceIdDecoder d1 = ResourceIdDecoder.getResourceIdDecoder(o1.getName());
			ResourceIdDecoder d2 = ResourceIdDecoder.getResourceIdDecoder(o2.getName());
			// If the decoder returns the same object for both names, they count as equal and no
			// further comparison is done.
			if (d1 == d2) return 0;
			if (d1.isValid() && d2.isValid())
			{
				return _comparator.compare(d1, d2);
			} else {
				return o1.getName().compareTo(o2.getName());
			}
		}
	};

	@Override
	public Collection<TextWithHeaderProvider> getVersionTexts() {
		final Collection<TextWithHeaderProvider> versionProviders = new ArrayList<>();
		try
		{
			final Map<ResourceDescriptor, Collection<File>> importedResources = ResourceServices.getInstance().getImportedPackages(Collections.<String> emptyList());
			if (!importedResources.isEmpty())
			{
				List<ResourceDescriptor> resourceDescriptors = new ArrayList<>(importedResources.keySet());
				// Descriptors are sorted by type so that the texts come out in a fixed order,
				// whatever the map's iteration order.
				Collections.sort(resourceDescriptors, new Comparator<ResourceDescriptor>() {
					@Override
					public int compare(ResourceDescriptor o1, ResourceDescriptor o2) {
						return o1.getType().compareTo(o2.getType());
					}
				});
				for (ResourceDescriptor resourceDescriptor : resourceDescriptors)
				{
					final String description = resourceDescriptor.getDescription();
					final Collection<File> resourcePackages = importedResources.get(resourceDescriptor);
					// A descriptor with no description or with no files produces no text.
					if (description == null || resourcePackages.isEmpty()) continue;
					
					final List<File> sortedResourcePackages = new ArrayList<>(resourcePackages);
					Collections.sort(sortedResourcePackages, LATEST_FIRST);
					final String packageNames = collectFileNames(sortedResourcePackages);
					
					versionProviders.add(new ResourceTextProvider(description, packageNames));
				}
			}
		}
		catch (final ImportResourceException e1)
		{
			// The failure goes to the exception handler instead of being thrown. The providers
			// collected so far are returned, which is none if the lookup itself failed.
			ExceptionHandlerService.getInstance().handleException(e1);
		}
		
		return versionProviders;
	}
	
	/**
	 * Puts AboutDialog.CR only between entries, so files a and b give a, CR, b with no trailing
	 * separator.
	 */
	private String collectFileNames(List<File> sortedResourcePackages) {
		final StringBuilder packageNames = new StringBuilder();
		for (File resourcePackage : sortedResourcePackages)
		{
			if (packageNames.length() > 0)
			{
				packageNames.append(AboutDialog.CR);
			}
			packageNames.append(resourcePackage.getName());
		}
		
		return packageNames.toString();
	}

}
