/*
 * Holds int constants for layout entries, each under the 0x7f0b prefix. Several names also appear
 * in R$id with a different value because the second byte differs: item_divination_record is
 * 0x7f0b0035 here but 0x7f080097 in R$id, so reading the constant from the wrong class yields an
 * unrelated number.
 */
package ralridex.little;

public final class R$layout {
  private R$layout() {}

  public static final int activity_about_us = 0x7f0b001c;

  public static final int activity_calendar = 0x7f0b001d;

  public static final int activity_divination_num = 0x7f0b001e;

  public static final int activity_divination_random = 0x7f0b001f;

  public static final int activity_divination_record = 0x7f0b0020;

  public static final int activity_divination_result = 0x7f0b0021;

  public static final int activity_divination_time = 0x7f0b0022;

  public static final int activity_feedback = 0x7f0b0023;

  public static final int activity_login = 0x7f0b0024;

  public static final int activity_main = 0x7f0b0025;

  public static final int activity_splash = 0x7f0b0026;

  public static final int activity_unregister = 0x7f0b0027;

  public static final int activity_update_app = 0x7f0b0028;

  public static final int activity_webview = 0x7f0b0029;

  /**
   * The low part skips from 0x29 to 0x2d between activity_webview and dialog_confirm, so the
   * activity_* and dialog_* ranges are not adjacent.
   */
  public static final int dialog_confirm = 0x7f0b002d;

  public static final int dialog_divination_edit_info = 0x7f0b002e;

  public static final int dialog_loading = 0x7f0b002f;

  public static final int dialog_login_confirm = 0x7f0b0030;

  public static final int dialog_secret = 0x7f0b0031;

  public static final int dialog_side_menu = 0x7f0b0032;

  public static final int dialog_unregister_confirm = 0x7f0b0033;

  public static final int item_divination_record = 0x7f0b0035;

  public static final int item_recycler_view = 0x7f0b0036;

  /**
   * widget_custom_view at 0x44 begins a run of six consecutive values that ends at
   * widget_top_title_view at 0x49.
   */
  public static final int widget_custom_view = 0x7f0b0044;

  public static final int widget_divination_result_info = 0x7f0b0045;

  public static final int widget_divination_time = 0x7f0b0046;

  public static final int widget_heaven_earth_view = 0x7f0b0047;

  public static final int widget_pickerview_lunar = 0x7f0b0048;

  public static final int widget_top_title_view = 0x7f0b0049;
}
