/*
 * Declares an empty public class with no fields or methods.
 */
package com.lornevik.utils;

public class DeviceTool {
}
