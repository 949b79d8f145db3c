package com.edu.nuc.net;

public interface ProgressListener {
}
