/*
 * Holds two permission name strings, each built on the app's package name.
 */
package com.cylano.official;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.cylano.official.permission.C2D_MESSAGE";
		public static final String UA_DATA = "com.cylano.official.permission.UA_DATA";
	}
}
