// Stand-in for Firebase Dynamic Links' link data: the link found.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class b {
	private final Uri link;

	b(Uri link) {
		this.link = link;
	}

	/** The deep link. */
	public Uri a() {
		return link;
	}
}
