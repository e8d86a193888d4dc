package com.siemens.fsp.turia.security.core;

import java.util.Objects;

/**
 * An installation code: the id of a node (computer) and the version of the algorithm that computed
 * it. Two node ids are equal only when both the id and the algorithm version are equal.
 */
public class NodeID
{
    private final String _id;

    private final int _algorithmVersion;

    public NodeID(String id, int algorithmVersion)
    {
        _id = id;
        _algorithmVersion = algorithmVersion;
    }

    public String getId()
    {
        return _id;
    }

    public int getAlgorithmVersion()
    {
        return _algorithmVersion;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof NodeID))
        {
            return false;
        }
        NodeID other = (NodeID) obj;
        // The same id computed by another algorithm version is a different node id.
        return _algorithmVersion == other._algorithmVersion && Objects.equals(_id, other._id);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same fields equals compares; a null id is allowed.
        return Objects.hash(_id, Integer.valueOf(_algorithmVersion));
    }
}
