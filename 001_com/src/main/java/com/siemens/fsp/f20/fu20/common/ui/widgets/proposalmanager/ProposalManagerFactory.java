/*
 * Hands out one quick-text manager per property string and caches it, so every caller for a
 * property shares the same list of texts. Each manager loads its texts from the common UI plug-in
 * preference store when it is created, keeps them in memory, and writes them back only when save()
 * or reset() runs. Its content proposal adapter proposes the stored texts that begin with what was
 * typed before the cursor, ignoring case. Import and export exchange the texts with a properties
 * file whose keys are the property name plus a numeric index.
 */
package com.siemens.fsp.f20.fu20.common.ui.widgets.proposalmanager;

import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.adapters.IProposalManager;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.eclipse.jface.fieldassist.ComboContentAdapter;
import org.eclipse.jface.fieldassist.ContentProposal;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalProvider;
import org.eclipse.jface.fieldassist.IControlContentAdapter;
import org.eclipse.jface.fieldassist.TextContentAdapter;
import org.eclipse.jface.preference.IPersistentPreferenceStore;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;

/**
 * Gives the quick text managers: per property (e.g. the customer text) the texts proposed while typing. The texts
 * are kept in the preferences of the common UI plug-in and can be exported to and imported from a properties file.
 */
public final class ProposalManagerFactory
{
    private static final ProposalManagerFactory INSTANCE = new ProposalManagerFactory();

    private static final String PREFERENCE_PREFIX = "quicktext."; //$NON-NLS-1$

    private static final String SEPARATOR = "\n"; //$NON-NLS-1$

    /**
     * Filled lazily by getProposalManager and never emptied; the synchronized getter guards it.
     */
    private final Map<String, IProposalManager> _managers = new HashMap<String, IProposalManager>();

    private ProposalManagerFactory()
    {
    }

    /**
     * @return the single factory
     */
    public static ProposalManagerFactory getFactory()
    {
        return INSTANCE;
    }

    /**
     * @param property the property the texts are for
     * @return its manager, always the same one for the property
     */
    public synchronized IProposalManager getProposalManager(final String property)
    {
        IProposalManager manager = _managers.get(property);
        if (manager == null)
        {
            // Creating the manager reads the preference store at once, so the plug-in must be
            // running by the first request.
            manager = new PreferenceProposalManager(property);
            _managers.put(property, manager);
        }
        return manager;
    }

    /** Quick texts of one property, kept in the preferences. */
    private static final class PreferenceProposalManager implements IProposalManager
    {
        private final String _property;

        /**
         * Kept in insertion order; texts passed through setTexts are non-empty, unique and free of
         * the separator.
         */
        private final List<String> _texts = new ArrayList<String>();

        PreferenceProposalManager(final String property)
        {
            _property = property;
            final String stored = getStore().getString(PREFERENCE_PREFIX + property);
            // An empty string would split into one empty text, so an empty stored value means no
            // texts.
            if (!stored.isEmpty())
            {
                _texts.addAll(Arrays.asList(stored.split(SEPARATOR)));
            }
        }

        private static IPreferenceStore getStore()
        {
            return CommonUIPlugin.getDefault().getPreferenceStore();
        }

        @Override
        public synchronized void save()
        {
            // All texts are joined by newline into one preference value, which is why setTexts
            // drops texts that contain a newline: each would come back as two texts on the next
            // load.
            getStore().setValue(PREFERENCE_PREFIX + _property, String.join(SEPARATOR, _texts));
            // Only a persistent store is written to disk here; otherwise the value lives only in
            // the store.
            if (getStore() instanceof IPersistentPreferenceStore)
            {
                try
                {
                    ((IPersistentPreferenceStore)getStore()).save();
                }
                catch (final IOException exception)
                {
                    ExceptionHandlerService.getInstance().handleException(exception);
                }
            }
        }

        @Override
        public synchronized List<String> getTexts()
        {
            // A copy, so callers and the proposal provider cannot change the list without going
            // through setTexts.
            return new ArrayList<String>(_texts);
        }

        @Override
        public synchronized void setTexts(final Collection<String> collection)
        {
            _texts.clear();
            for (final String text : collection)
            {
                // Null, empty, newline-containing and repeated texts are dropped and the first
                // occurrence wins, e.g. ["a", "", "a", "b\nc", "b"] becomes ["a", "b"].
                if (text != null && !text.isEmpty() && !text.contains(SEPARATOR) && !_texts.contains(text))
                {
                    _texts.add(text);
                }
            }
        }

        @Override
        public ContentProposalAdapter getProposalAdapter(final AbstractEditor widget)
        {
            final Control control = widget.getControl();
            // Combo controls need their own content adapter; any other control is treated as a
            // text field.
            final IControlContentAdapter contentAdapter = control instanceof Combo ? new ComboContentAdapter()
                : new TextContentAdapter();
            final ContentProposalAdapter adapter = new ContentProposalAdapter(control, contentAdapter,
                new IContentProposalProvider()
                {
                    @Override
                    public IContentProposal[] getProposals(final String contents, final int position)
                    {
                        // Math.min keeps the cut inside the text. E.g. contents "Hello" with the
                        // cursor at 3 gives "Hel", which matches the text "help" because
                        // regionMatches ignores case; a text shorter than the prefix never
                        // matches.
                        final String prefix = contents.substring(0, Math.min(position, contents.length()));
                        final List<IContentProposal> proposals = new ArrayList<IContentProposal>();
                        for (final String text : getTexts())
                        {
                            if (text.regionMatches(true, 0, prefix, 0, prefix.length()))
                            {
                                proposals.add(new ContentProposal(text));
                            }
                        }
                        return proposals.toArray(new IContentProposal[proposals.size()]);
                    }
                }, null, null);
            // An accepted proposal replaces the whole content rather than being inserted at the
            // cursor.
            adapter.setProposalAcceptanceStyle(ContentProposalAdapter.PROPOSAL_REPLACE);
            adapter.setAutoActivationDelay(0);
            return adapter;
        }

        @Override
        public synchronized void reset()
        {
            // Clears and saves at once, so the stored value becomes an empty string.
            _texts.clear();
            save();
        }

        @Override
        public void importQuicktextProposals(final String fileName)
        {
            final Properties properties = new Properties();
            try (InputStream input = new FileInputStream(fileName))
            {
                properties.load(input);
            }
            catch (final IOException exception)
            {
                ExceptionHandlerService.getInstance().handleException(exception);
                // On a read failure the current texts stay unchanged.
                return;
            }
            // A TreeMap orders the entries by their numeric suffix. Keys like "p.1" and "p.01"
            // both map to 1, so the later one read wins.
            final Map<Integer, String> ordered = new TreeMap<Integer, String>();
            for (final String key : properties.stringPropertyNames())
            {
                // With property "customer", the key "customer.3" matches and gives index 3.
                if (key.startsWith(_property + ".")) //$NON-NLS-1$
                {
                    try
                    {
                        ordered.put(Integer.valueOf(key.substring(_property.length() + 1)), properties.getProperty(key));
                    }
                    catch (final NumberFormatException exception)
                    {
                        // Non-numeric suffixes get descending keys from Integer.MAX_VALUE, so they
                        // sort after the numbered entries.
                        ordered.put(Integer.valueOf(Integer.MAX_VALUE - ordered.size()), properties.getProperty(key));
                    }
                }
            }
            // Imported texts are appended after the existing ones and filtered by setTexts, so
            // duplicates of existing texts are dropped. Nothing is saved here.
            final List<String> texts = getTexts();
            texts.addAll(ordered.values());
            setTexts(texts);
        }

        @Override
        public void exportQuicktextProperties(final String fileName)
        {
            final Properties properties = new Properties();
            final List<String> texts = getTexts();
            for (int i = 0; i < texts.size(); i++)
            {
                // Indices start at 0 in list order, so importing the file again restores the same
                // order.
                properties.setProperty(_property + "." + i, texts.get(i)); //$NON-NLS-1$
            }
            try (OutputStream output = new FileOutputStream(fileName))
            {
                // The property name is written as the file's comment line.
                properties.store(output, _property);
            }
            catch (final IOException exception)
            {
                ExceptionHandlerService.getInstance().handleException(exception);
            }
        }
    }
}
