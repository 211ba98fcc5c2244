// Stand-in for the ads SDK's AdRequest, which no registry here serves: a request only records
// whether it names a test device. Nothing is fetched.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	private final Set<String> testDevices;

	private AdRequest(Set<String> testDevices) {
		this.testDevices = testDevices;
	}

	/** The banner text of the stand-in AdView: it tells a test request from a plain one. */
	@Override
	public String toString() {
		return testDevices.isEmpty() ? "ad request" : "test ad request";
	}

	public static class Builder {
		private final Set<String> testDevices = new HashSet<String>();

		public Builder addTestDevice(String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(testDevices);
		}
	}
}
