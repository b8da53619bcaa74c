package com.fn.kingdomania2016;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
