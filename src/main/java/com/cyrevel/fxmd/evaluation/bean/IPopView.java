/*
 * Supplies one item's display text; GradeBean returns its grade name.
 */
package com.cyrevel.fxmd.evaluation.bean;

public interface IPopView {
	String getItemText();
}
