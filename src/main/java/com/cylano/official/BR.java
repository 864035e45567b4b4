/*
 * Integer ids for bindable names: _all is 0, then compStats through viewModel take 1 to 7 in
 * alphabetical order.
 */
package com.cylano.official;

public class BR {
  public static final int _all = 0;

  public static final int compStats = 1;

  public static final int date = 2;

  public static final int news = 3;

  public static final int player = 4;

  public static final int position = 5;

  public static final int video = 6;

  public static final int viewModel = 7;
}
