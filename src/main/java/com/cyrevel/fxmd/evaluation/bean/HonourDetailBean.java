/*
 * Empty Serializable bean with no fields or methods.
 */
package com.cyrevel.fxmd.evaluation.bean;

import java.io.Serializable;

public class HonourDetailBean implements Serializable {
}
