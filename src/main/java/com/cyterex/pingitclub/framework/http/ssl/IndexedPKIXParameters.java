package com.cyterex.pingitclub.framework.http.ssl;

import java.security.InvalidAlgorithmParameterException;
import java.security.PublicKey;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * PKIXParameters implementation with trust anchors indexed by subject for fast look up. Declared final since cannot
 * guarantee that subclasses do not override the only real method here (isTrustAnchor).
 */
final class IndexedPKIXParameters extends PKIXParameters {
	/**
	 * Map of the current trust anchors, keyed by subject.
	 */
	private final Map<X500Principal, List<TrustAnchor>> subjectToTrustAnchors = new HashMap<>();

	/**
	 * Create an instance initialized with the given trust anchors.
	 */
	IndexedPKIXParameters(Set<TrustAnchor> pTrustAnchors) throws InvalidAlgorithmParameterException {
		// The superclass rejects an empty anchor set. The index is built only here, so anchors set
		// later through setTrustAnchors are not indexed.
		super(pTrustAnchors);
		index();
	}

	/**
	 * Decide if a certificate is a trust anchor based on public key
	 */
	private static boolean isTrustAnchor(X509Certificate cert, Collection<TrustAnchor> anchors) {
		PublicKey publicKey = cert.getPublicKey();
		for (TrustAnchor anchor : anchors) {
			try {
				X509Certificate anchorCert = anchor.getTrustedCert();
				// An anchor holds either a certificate or a CA name with a key, and whichever is
				// present supplies the key.
				PublicKey anchorKey = anchorCert != null ? anchorCert.getPublicKey()
						: anchor.getCAPublicKey();
				// An anchor whose key cannot be read is skipped rather than ending the search.
				if (anchorKey.equals(publicKey)) {
					return true;
				}
			} catch (Exception e) {
				// ignore
			}
		}
		return false;
	}

	/**
	 * Create an index of the parameters provided by the constructor.
	 */
	private void index() {
		for (Object object : getTrustAnchors()) {
			TrustAnchor anchor = (TrustAnchor) object;
			X509Certificate trustedCert = anchor.getTrustedCert();
			// Anchors without a certificate are keyed by their CA name, so both kinds share one
			// index.
			X500Principal subject = trustedCert != null ? trustedCert.getSubjectX500Principal()
					: anchor.getCA();
			// Several anchors may share a subject, so each subject maps to a list.
			List<TrustAnchor> anchors = subjectToTrustAnchors.get(subject);
			if (anchors == null) {
				anchors = new ArrayList<TrustAnchor>();
				subjectToTrustAnchors.put(subject, anchors);
			}
			anchors.add(anchor);
		}
	}

	/**
	 * Decide if a certificate is a trust anchor based on public key and subject
	 */
	boolean isTrustAnchor(X509Certificate cert) {
		// A certificate counts as an anchor only if both its subject and its public key match a
		// single anchor.
		X500Principal subject = cert.getSubjectX500Principal();
		List<TrustAnchor> anchors = subjectToTrustAnchors.get(subject);
		if (anchors == null) {
			return false;
		}
		return isTrustAnchor(cert, anchors);
	}

}
