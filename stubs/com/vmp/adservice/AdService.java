package com.vmp.adservice;

/**
 * Stand-in for the ad service the game was built against (not available here). It shows no ad:
 * isInterstitial answers that no interstitial was shown.
 */
public class AdService {
	public static class MyAd {
		private static final MyAd instance = new MyAd();

		public static MyAd getInstance() {
			return instance;
		}

		public boolean isInterstitial() {
			return false;
		}
	}
}
