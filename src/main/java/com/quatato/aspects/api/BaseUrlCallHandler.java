/*
 * Rewrites outgoing URLs: the String entry parses the text into a Uri, delegates to the Uri entry
 * and turns the result back into text, while the Uri entry reads the current state to decide
 * whether to report the link as an outbound interaction and whether to convert it to an identity
 * transfer URI. Errors are logged and the input comes back unchanged.
 */
package com.quatato.aspects.api;

import android.content.Context;
import android.net.Uri;

import com.quatato.OneInternalProvider;
import com.quatato.android.domain.systemcodes.InteractionCode;
import com.quatato.android.infrastructure.features.codeless.CodelessSelectors;
import com.quatato.android.infrastructure.features.identitytransfer.IdentityTransferSelectors;
import com.quatato.android.infrastructure.features.identitytransfer.IdentityTransferUtils;
import com.quatato.android.state.QuatatoState;
import com.quatato.mobile.One;

import java.net.URI;
import java.util.HashSet;
import java.util.Set;

public class BaseUrlCallHandler implements UrlCallHandler {
    /**
     * Exact strings passed through untouched; "about:blank" is the only entry added here.
     */
    private static Set<String> customSchemes = new HashSet<>();

    static {
        customSchemes.add("about:blank");
    }

    @Override
    public String handleUrlCall(Context context, String sUrl) {
        try {
            if (sUrl == null || customSchemes.contains(sUrl)) {
                return sUrl;
            }

            Uri uri = UriConverter.toUri(sUrl);
            if (uri == null) {
                return sUrl;
            }

            uri = handleUrlCall(context, uri);
            // A null result keeps the original text.
            if (uri != null)
                sUrl = UriConverter.toString(uri);
        } catch(Exception error) {
            OneInternalProvider.getLogger().error(error, null);
        }
        return sUrl;
    }

    @Override
    public Uri handleUrlCall(Context context, Uri uri) {
        if (uri == null)
            return null;

        try {
            QuatatoState state = OneInternalProvider.getStateStore().getState();
            Boolean isOutboundLinksEnabled = CodelessSelectors.getIsOutboundLinkTrackingDisabled(state);
            // The interaction is sent only when the selector returns FALSE; TRUE or null skips it.
            if (Boolean.FALSE.equals(isOutboundLinksEnabled)) {
                One.sendInteractionForOutboundLink(URI.create(uri.toString()));
            }
            Boolean isIdentityLinkingDisabled = IdentityTransferSelectors.getIsIdentityTransferDisabled(state);
            if (Boolean.FALSE.equals(isIdentityLinkingDisabled)) {
                return IdentityTransferUtils.toIdentityTransferUri(uri);
            }
        } catch (UnsupportedOperationException | IllegalArgumentException iae) {
            // URI.create throws IllegalArgumentException for text java.net.URI cannot parse, so
            // such links are logged under this code and the Uri is returned as given.
            OneInternalProvider.getLogger().log(InteractionCode.SEND_OUTBOUND_INVALID_URI_SCHEME, iae);
        } catch (Exception error) {
            OneInternalProvider.getLogger().error(error, null);
        }

        return uri;
    }
}
