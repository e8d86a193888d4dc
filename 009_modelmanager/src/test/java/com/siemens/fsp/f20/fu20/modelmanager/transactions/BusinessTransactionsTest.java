/*
 * Puts a BusinessFilterAdapter on a site element and registers a proxy transaction listener, both
 * writing into one list. The final assertion therefore sees listener calls and names set on the
 * site in a single order. Names set outside a transaction or while it is suspended must not get
 * through the filter. TransactionManager is a singleton, so each test stops the transaction it
 * started, leaving none running for the next.
 */
package com.siemens.fsp.f20.fu20.modelmanager.transactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.siemens.fsp.f20.fu20.modelmanager.transactions.interfaces.BusinessTransactionListener;
import com.siemens.fsp.f20.fu20.modelmanager.transactions.interfaces.TransactionToken;
import com.siemens.fsp.f20.fu20.models.TestConfigModel;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.junit.jupiter.api.Test;

/**
 * Model changes pass a business filter only while a business transaction runs.
 */
class BusinessTransactionsTest
{
    @Test
    void changesReachTheBusinessAdapterOnlyWhileATransactionRuns() throws Exception
    {
        // Collects adapter notifications and listener method names in the order they arrive.
        final List<String> heard = new ArrayList<>();
        final ConfigElement site = TestConfigModel.create(TestConfigModel.load(), "SiteElem", "255/1");
        site.eAdapters().add(new BusinessFilterAdapter(new AdapterImpl()
        {
            @Override
            public void notifyChanged(final Notification msg)
            {
                // Records the notification's new value, here the name just set.
                heard.add(String.valueOf(msg.getNewValue()));
            }
        }, new BusinessNotificationFilter()));
        final TransactionManager transactions = TransactionManager.getInstance();
        // Any method called on the listener adds its own name to heard.
        transactions.addListener((BusinessTransactionListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {BusinessTransactionListener.class}, (proxy, method, args) -> heard.add(method.getName())));

        // Set before any transaction, so the filter drops it.
        TestConfigModel.set(site, "name", "outside");
        final TransactionToken token = transactions.startBusinessTransaction();
        TestConfigModel.set(site, "name", "running");
        transactions.suspendBusinessTransaction();
        // Dropped while suspended; suspend and resume each reach the listener.
        TestConfigModel.set(site, "name", "suspended");
        transactions.resumeBusinessTransaction();
        // a second transaction is not started, a foreign token stops nothing
        assertNull(transactions.startBusinessTransaction());
        // An empty anonymous token was never issued by the manager, so the running transaction
        // goes on.
        transactions.stopBusinessTransaction(new TransactionToken()
        {
        });
        TestConfigModel.set(site, "name", "resumed");
        transactions.stopBusinessTransaction(token);
        // Set after the stop, so nothing is recorded.
        TestConfigModel.set(site, "name", "after");

        assertNotNull(token);
        assertNull(transactions.getTransactionState());
        assertEquals(List.of("transactionStarted", "running", "transactionSuspended", "transactionResumed", "resumed", "transactionStopped"), heard);
    }

    @Test
    void theTokenOfAStoppedTransactionStopsNoLaterOne()
    {
        final TransactionManager transactions = TransactionManager.getInstance();
        final TransactionToken stopped = transactions.startBusinessTransaction();
        transactions.stopBusinessTransaction(stopped);
        final TransactionToken token = transactions.startBusinessTransaction();
        // The old token belongs to a transaction already stopped, so the second transaction keeps
        // running.
        transactions.stopBusinessTransaction(stopped);

        assertEquals(TransactionManager.TransactionState.TRANSACTION_RUNNING, transactions.getTransactionState());
        // Stopped so the singleton is left with no running transaction.
        transactions.stopBusinessTransaction(token);
    }
}
