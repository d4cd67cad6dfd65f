/*
 * Empty public class with no members, compiled with unused-warnings suppressed.
 */
package com.alrorio.iguard;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {


}
