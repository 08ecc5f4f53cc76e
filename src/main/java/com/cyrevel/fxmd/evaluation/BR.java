/* Data binding's BR ids for this app (generated in a data-binding build; written by hand here, as
 * the checked-in bindings are): the bindings and DataBindingAdapter use itemBean as 1. */
package com.cyrevel.fxmd.evaluation;

public class BR {
    public static final int _all = 0;

    public static final int itemBean = 1;
}
