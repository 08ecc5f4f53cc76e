/*
 * Declares an empty type with no fields, methods or behaviour.
 */
package com.cyrevel.fxmd.evaluation.bean;

public class StudyRemarkDimensionBean {
}
