/*
 * Parses a resource identifier string lazily into product, country code, languages, distribution
 * channel, version, qualifier and variant, using the patterns held by ResourceIdField. The private
 * constructor only locates the identifier portion and a trailing file extension; each getter
 * extracts and caches its field on first call. Instances come from getResourceIdDecoder, which
 * reuses valid decoders from a weak-keyed cache. Equality rests on the identifier portion alone.
 */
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

public final class ResourceIdDecoder {

   /**
    * WeakHashMap drops an entry once its key string is no longer strongly referenced elsewhere, so
    * a later call may build a fresh but equal decoder.
    */
   private static final Map< String, ResourceIdDecoder > CACHE = new WeakHashMap<>();

   public static ResourceIdDecoder getResourceIdDecoder( final String resourceId ) {
      ResourceIdDecoder resourceIdDecoder = CACHE.get( resourceId );
      if ( resourceIdDecoder == null ) {
         resourceIdDecoder = new ResourceIdDecoder( resourceId );
         // Invalid results are not cached, so an unmatched string is parsed again on every call.
         if ( resourceIdDecoder.isValid() ) {
            CACHE.put( resourceId, resourceIdDecoder );
         }
      }
      return resourceIdDecoder;
   }

   private final String _resourceId;

   private final String _fileExtension;

   private String _product = null;
   private String _countryCode = null;
   private Collection< Locale > _languages = null;
   private String _distributionChannel = null;
   private Version _version = null;
   private Integer _qualifier = null;
   private String _variant = null;

   private ResourceIdDecoder( final String resourceId ) {
      Assert.isNotNull( resourceId, "resourceId must not be null" );
      final Matcher matcher = ResourceIdField.DEFAULT_RESOURCE_ID_PATTERN.matcher( resourceId );

      // Only the first match of the default pattern counts. No match, or an empty match, leaves
      // the decoder invalid with both fields null.
      if ( matcher.find() ) {
         final String filename = matcher.group();
         if ( !filename.isEmpty() ) {
            String fileExtension = null;
            final int dotIndex = resourceId.lastIndexOf( '.' );
            // The last dot must lie at or beyond the matched length to count as an extension.
            // Example: a 20-character match followed by ".zip" has its dot at index 20, which
            // gives "zip". A trailing dot yields an empty string and so no extension.
            if ( dotIndex >= filename.length() && dotIndex < resourceId.length() ) {
               fileExtension = resourceId.substring( dotIndex + 1 );
               if ( fileExtension.isEmpty() ) {
                  fileExtension = null;
               }
            }
            _resourceId = filename;
            _fileExtension = fileExtension;
         } else {
            _resourceId = null;
            _fileExtension = null;
         }
      } else {
         _resourceId = null;
         _fileExtension = null;
      }
   }

   public boolean isValid() {
      return _resourceId != null ? true : false;
   }

   public Collection< Locale > getLanguages() {
      // Null also means not yet computed, so a null extraction is retried on every call; the same
      // holds for each lazy getter below.
      if ( isValid() && _languages == null ) {
         final List< String > languages = ResourceIdField.LANGUAGE.extractMultiple( _resourceId );
         if ( languages != null ) {
            _languages = new ArrayList<>( languages.size() );
            if ( !languages.isEmpty() ) {
               final String countryCode = getCountryCode();
               for ( final String language : languages ) {
                  // A country code starting with X yields language-only locales; any other code
                  // becomes the locale's country.
                  if ( countryCode.startsWith( "X" ) ) {
                     _languages.add( new Locale( language ) );
                  } else {
                     _languages.add( new Locale( language, countryCode ) );
                  }
               }
            }
         }
      }
      return _languages;
   }

   public String getCountryCode() {
      if ( isValid() && _countryCode == null ) {
         _countryCode = ResourceIdField.COUNTRY_CODE.extract( _resourceId );
      }
      return _countryCode;
   }

   public String getDistributionChannel() {
      if ( isValid() && _distributionChannel == null ) {
         _distributionChannel = ResourceIdField.DISTRIBUTION_CHANNEL.extract( _resourceId );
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
      if ( isValid() && _product == null ) {
         _product = ResourceIdField.PRODUCT.extract( _resourceId );
      }
      return _product;
   }

   public Version getVersion() {
      if ( isValid() && _version == null ) {
         final String version = ResourceIdField.VERSION.extract( _resourceId );
         // An empty or missing version leaves the result null rather than building a Version.
         if ( version != null && !version.isEmpty() ) {
            _version = new Version( version );
         }
      }
      return _version;
   }

   /**
    * Compiles a fresh pattern spanning the fields from one key to another on each call. Returns
    * the first matching text, or null when nothing matches.
    */
   public String getFields( ResourceIdField from, ResourceIdField to ) {
      Pattern pattern = Pattern.compile( ResourceIdField.createPattern( from, to ) );
      Matcher matcher = pattern.matcher( _resourceId );
      if( matcher.find() ) {
         return matcher.group();
      }
      return null;
   }

   public Integer getQualifier() {
      if ( isValid() && _qualifier == null ) {
         final String qualifier = ResourceIdField.QUALIFIER.extract( _resourceId );
         if ( qualifier != null && !qualifier.isEmpty() ) {
            // Integer.valueOf throws NumberFormatException if the extracted text is not a decimal
            // integer.
            _qualifier = Integer.valueOf( qualifier );
         }
      }
      return _qualifier;
   }

   public String getVariant() {
      if ( isValid() && _variant == null ) {
         _variant = ResourceIdField.VARIANT.extract( _resourceId );
      }
      return _variant;
   }

   @Override
   public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ( _resourceId == null ? 0 : _resourceId.hashCode() );
      return result;
   }

   /**
    * The file extension plays no part, so decoders that differ only in extension are equal, and
    * all invalid decoders equal one another.
    */
   @Override
   public boolean equals( final Object obj ) {
      if ( this == obj ) {
         return true;
      }
      if ( obj == null ) {
         return false;
      }
      if ( getClass() != obj.getClass() ) {
         return false;
      }
      final ResourceIdDecoder other = (ResourceIdDecoder) obj;
      if ( _resourceId == null ) {
         if ( other._resourceId != null ) {
            return false;
         }
      } else if ( !_resourceId.equals( other._resourceId ) ) {
         return false;
      }
      return true;
   }

   /**
    * Rebuilds the name from the identifier portion, adding a dot and the extension when one was
    * found.
    */
   public String getPlainFilename() {
      final StringBuilder plainFilename = new StringBuilder( _resourceId );
      if ( _fileExtension != null ) {
         plainFilename.append( "." ).append( _fileExtension );
      }
      return plainFilename.toString();
   }

}
