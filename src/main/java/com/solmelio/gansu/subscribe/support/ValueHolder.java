/*
 * Mutable pair of an int code and an untyped payload; obtain returns a new instance on each call.
 */
package com.solmelio.gansu.subscribe.support;

public class ValueHolder {

    public int code;

    public Object payload;


    public static ValueHolder obtain() {
        return new ValueHolder();
    }

}
