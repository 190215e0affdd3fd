// Stand-in for AdMob's AdRequest and its Builder: a request for an ad, holding nothing. No ad
// service is rebuilt.
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
