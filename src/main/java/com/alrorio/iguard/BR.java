/*
 * Integer ids for data-binding properties; _all, 0, stands for every property.
 */
package com.alrorio.iguard;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int notification = 2;
}
