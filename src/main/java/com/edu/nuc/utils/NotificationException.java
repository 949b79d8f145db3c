/*
 * Unchecked exception with no members of its own, caught around NotificationHelper's cache and
 * manager calls.
 */
package com.edu.nuc.utils;

public class NotificationException extends RuntimeException {

}
