/*
 * Lets an implementer hold one untyped object and hand it back.
 */
package com.cyrevel.fxmd.evaluation.interfance;

public interface SetTagInt {
    void setObject(Object o);

    Object getObject();
}
