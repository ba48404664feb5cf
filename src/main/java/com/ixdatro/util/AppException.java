/*
 * Checked exception type that adds no fields or constructors of its own.
 */
package com.ixdatro.util;

public class AppException extends Exception {
}
