package com.edu.nuc.net;

import android.os.Handler;

/**
 * This class handles messages between Threads.
 */
class StatusHandler extends Handler
{
    public static final int MSG_START = 1;
        
    public static final int MSG_ERROR = 16;
    
    public static final int MSG_DONE = 17;
    
    public static final int MSG_RETRY = 32;
    
    public static final int MSG_CANCEL = 64;
    
    public static final int MSG_SKIP = 80;
    
    public static final int MSG_RESET = 96;
}
