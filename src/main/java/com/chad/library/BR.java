/*
 * Gives each data binding variable name one int id: _all takes 0 and the named variables take 1 to
 * 29 in character-code order of their names, so uppercase sorts before lowercase, as
 * colorPanelListViewModel, colorViewModel and colorpanelCompareViewModel at 4, 5 and 6 show.
 */
package com.chad.library;

/**
 * Data binding variable ids. Names and numbers match com.selvelix.erp.BR one for one, so either class
 * yields the same id for a given variable.
 */
public class BR {
  /**
   * _all is the only zero, so it never collides with a named variable; every named id is 1 or
   * more.
   */
  public static final int _all = 0;

  public static final int baseRecyclerViewModel = 1;

  public static final int boardViewModel = 2;

  public static final int chooseOrderViewModel = 3;

  public static final int colorPanelListViewModel = 4;

  public static final int colorViewModel = 5;

  public static final int colorpanelCompareViewModel = 6;

  public static final int detailViewModel = 7;

  public static final int dispatchViewModel = 8;

  public static final int firstGroupHistoies = 9;

  public static final int formulaCompareViewModel = 10;

  public static final int formulaDetailViewModel = 11;

  public static final int jobDetailViewModel = 12;

  public static final int jobHistoryDetailViewModel = 13;

  public static final int jobHistoryListViewModel = 14;

  public static final int managerViewModel = 15;

  public static final int measuring = 16;

  public static final int result = 17;

  public static final int scanDeviceViewModel = 18;

  public static final int scanViewModel = 19;

  public static final int secondGroupHistories = 20;

  public static final int sendLaborViewModel = 21;

  public static final int serviceViewModel = 22;

  public static final int sprayShopViewModel = 23;

  public static final int sprayViewModel = 24;

  public static final int statistic = 25;

  public static final int subtypeViewModel = 26;

  public static final int surfaceViewModel = 27;

  /**
   * viewModel comes after the names beginning with s and u because v sorts later; the last id, 29,
   * equals the number of named variables.
   */
  public static final int viewModel = 28;

  public static final int warranyCardViewModel = 29;
}
