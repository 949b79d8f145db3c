package com.edu.nuc.ds;

public final class TextCodec {

	/**
	 * Stand-in for the code's own string decoder: gives the text back unchanged, decodes nothing.
	 */
	public static String insert(int i, String s) {
		return s;
	}
}
