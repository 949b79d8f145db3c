package com.edu.nuc.net;

import android.os.Handler;

public class ProgressHandler extends Handler {
	
}
