/*
 * Empty public class that declares no fields and no methods.
 */
package com.solmelio.gansu.core.misc;

public class Placeholder {
}
