package com.edu.nuc.utils;

import java.io.File;

public final class FileUtil {

	public static boolean exists(String path) {
		return new File(path).isFile();
	}
}
