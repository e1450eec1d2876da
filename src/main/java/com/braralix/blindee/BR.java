/*
 * Integer ids of binding variables; id 0 is _all, the rest follow alphabetically.
 */
package com.braralix.blindee;

public class BR {
  public static int _all = 0;

  public static int imageData = 1;

  public static int model = 2;

  public static int userModel = 3;

  public static int viewModel = 4;
}
