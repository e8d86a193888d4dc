package com.siemens.fsp.f20.fu20.modelmanager.transactions.interfaces;

/**
 * General interface that represents a token. The implementation does not
 * check in any way the objects created for a token. In an application,
 * tokens are defined creating as many objects implementing this interface
 * (through the definition of a class that implements the interface). The
 * token is returned by {@link com.siemens.fsp.f20.fu20.modelmanager.transactions.TransactionManager}
 * to transaction initiators.
 *
 */
public interface TransactionToken
{
}
