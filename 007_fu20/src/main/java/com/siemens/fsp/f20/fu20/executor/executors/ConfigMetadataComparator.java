package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigMetadataDifferenceReport;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;

import org.eclipse.core.runtime.Assert;

/**
 * Executor to check if two {@link ConfigMetadata} instances differ on their contents.
 */
public class ConfigMetadataComparator extends AuthorizedExecutor
{
  /** The human friendly id for this {@link ConfigMetadataComparator}. */
  private static final String CONFIG_METADATA_COMPARATOR_GUARD_ID = "ConfigMetadataComparator";

  /** The base {@link ConfigMetadata}. */
  private ConfigMetadata _baseConfigMetadata = null;

  /** The {@link ConfigMetadata} to compare. */
  private ConfigMetadata _configMetadataToCompare = null;


  /**
   * Constructor. Sets the mandatory input parameter.
   * 
   * @param baseConfigMetadata The base {@link ConfigMetadata} to compare with.
   * @param configMetadataToCompare The {@link ConfigMetadata} to compare.
   */
  public ConfigMetadataComparator( final ConfigMetadata baseConfigMetadata,
                                   final ConfigMetadata configMetadataToCompare )
  {
    // Both inputs are mandatory; a null fails here at construction rather than later inside
    // perform().
    Assert.isNotNull( baseConfigMetadata );
    Assert.isNotNull( configMetadataToCompare );
    _baseConfigMetadata = baseConfigMetadata;
    _configMetadataToCompare = configMetadataToCompare;
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public void perform() throws ExecutorException
  {
    // Only the comparison is delegated; this executor keeps no result of its own, so any
    // difference has to surface from the check itself.
    ConfigMetadataDifferenceReport.check( _baseConfigMetadata, _configMetadataToCompare );
  }


  /**
   * {@inheritDoc}
   */
  @Override
  protected String getDefaultIdentification()
  {
    // Fixed identifier used when no other identification is given; every instance reports the same
    // id.
    return CONFIG_METADATA_COMPARATOR_GUARD_ID;
  }
}
