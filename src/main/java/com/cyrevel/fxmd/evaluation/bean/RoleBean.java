/*
 * Serializable type with no fields, so a serialized instance carries only its class.
 */
package com.cyrevel.fxmd.evaluation.bean;

import java.io.Serializable;

public class RoleBean implements Serializable {
}
