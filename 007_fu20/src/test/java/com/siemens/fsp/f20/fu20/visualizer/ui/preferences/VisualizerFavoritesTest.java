package com.siemens.fsp.f20.fu20.visualizer.ui.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.visualizer.VisualizerConnectionParameters;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreConfProvider;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreContainer;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreFactory;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The visualizer's favourites (added by AddToFavoritesHandler, listed by the favourites menu) are kept in the user
 * crypto store. In the program that store needs the hardware IDs of the security library; here the store is handed
 * in through the factory's configuration, kept in memory.
 */
class VisualizerFavoritesTest
{
    @Test
    void favouritesAreKeptInTheUserCryptoStoreAndReadBackByName() throws Exception
    {
        CryptoStoreContainer memory = (CryptoStoreContainer) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {CryptoStoreContainer.class}, (p, m, a) -> null);
        CryptoStoreFactory.setConfiguration((CryptoStoreConfProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {CryptoStoreConfProvider.class}, (p, m, a) -> memory));
        Map<String, VisualizerConnectionParameters> favorites = new HashMap<>();
        favorites.put("hall", favorite("hall", "10.1.2.3", 7, "0042"));
        favorites.put("cellar", favorite("cellar", "192.168.200.9", 12, "9999"));
        // a name with the record delimiter in it keeps the fields in place
        favorites.put("hall;north", favorite("hall;north", "10.1.2.4", 8, "1"));
        VisualizerPreferencesUtils.saveFavoritesToCryptoStore(favorites);

        Map<String, VisualizerConnectionParameters> read = VisualizerPreferencesUtils.getFavoritesFromCryptoStore();

        assertEquals(favorites.keySet(), read.keySet());
        for (VisualizerConnectionParameters panel : favorites.values())
        {
            VisualizerConnectionParameters back = read.get(panel.getName());
            assertEquals(panel.getToolAccessPointAddress(), back.getToolAccessPointAddress());
            assertEquals(panel.getHostId(), back.getHostId());
            assertEquals(panel.getPin(), back.getPin());
        }
        // a record whose address is no IPv4 address is left out, the others are kept
        CryptoStoreFactory.getUserCryptoStore().put("VISUALIZER_FAVORITES", "roof;10.0.0;1;1;hall;10.1.2.3;1234;7;");
        assertEquals(1, VisualizerPreferencesUtils.getFavoritesFromCryptoStore().size());
    }

    private static VisualizerConnectionParameters favorite(String name, String address, int hostId, String pin) throws Exception
    {
        VisualizerConnectionParameters panel = new VisualizerConnectionParameters(InetAddress.getByName(address), hostId, pin);
        panel.setName(name);
        return panel;
    }
}
