package com.siemens.fsp.f20.fu20.services.presentation.validators;

import com.siemens.fsp.f20.fu20.core.ui.widgets.validators.AbstractCharacterVerifier;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.utils.utils.CharsetUtils;

import java.nio.charset.Charset;

/**
 * Removes from typed text the characters the code page of the held site cannot encode, while a site of the given
 * element type is held.
 */
public class CharsetVerifier extends AbstractCharacterVerifier
{
    private final ElementType _siteType;

    /**
     * @param siteType the element type of the sites whose code page applies
     */
    public CharsetVerifier(final ElementType siteType)
    {
        _siteType = siteType;
    }

    @Override
    protected boolean isCharacterValid(final char singleChar)
    {
        // The held model is read for every character, so a model loaded or closed after this
        // verifier was made is taken into account.
        final ConfigElement model = ModelHolder.getInstance().getModel();
        final Charset charset =
            model == null || !model.getElementType().equals(_siteType) ? null : CharsetUtils.getCharset(model);
        // No model, a model of another type, or no code page accepts every character. A new
        // encoder is made per call because encoders hold state.
        return charset == null || charset.newEncoder().canEncode(singleChar);
    }
}
