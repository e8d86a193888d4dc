package com.siemens.fsp.epos.is;

import com.siemens.fsp.epos.tl.SecondaryVisibility;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.util.Set;

/**
 * This interface covers the definition of an incident filter construction tree.
 * If a filter definition is not "simple", e.g. denotes a Filter Tree, an OperationCompound is used.
 *
 */
public interface IncidentFilter {

    /**
     * Adds a compound to this filter.
     *
     * @return the new operation compound
     */
    public OperationCompound addOperationCompound();


    /**
     * Returns the host ids concerned by this filter.
     *
     * @return the set of concerned host ids
     */
    public Set getConcernedHostIdsSet();

    /**
     * Returns the secondary visibility of this filter.
     *
     * @return SecondaryVisibility or <code>NULL</code>
     */
    public SecondaryVisibility getSecondaryVisibility();

    /**
     * Very special encoder for special purposes only.
     *
     * @param data target for encoder service
     * @exception EncodeDataException - if buffer overflow
     */
    public void encode (EncodeData data) throws EncodeDataException;

    /**
     * Sets the name of a filter.
     *
     * @param name (may be <code>NULL</code>)
     */
    public void setName(String name);

}
