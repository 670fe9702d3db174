/*
 * Holds int constants for mipmap entries under the 0x7f0c prefix. The low part starts at zero and
 * has no gaps: the forty-three constants run from bg_login at 0x0000 to ic_update at 0x002a, one
 * step per name in sorted order.
 */
package ralridex.little;

public final class R$mipmap {
  /**
   * Private and uncalled in this class, so other classes cannot create an instance and can only
   * read the static fields.
   */
  private R$mipmap() {}

  public static final int bg_login = 0x7f0c0000;

  public static final int bg_main = 0x7f0c0001;

  public static final int bg_splash = 0x7f0c0002;

  public static final int bg_update_app_head = 0x7f0c0003;

  /**
   * The ic_* block starts at 0x0004 because the four bg_* names sort ahead of it and take 0x0000
   * through 0x0003.
   */
  public static final int ic_about = 0x7f0c0004;

  public static final int ic_agreement = 0x7f0c0005;

  public static final int ic_bg = 0x7f0c0006;

  public static final int ic_calender = 0x7f0c0007;

  /**
   * ic_checkbox and ic_checkbox_ok are consecutive, at 0x08 and 0x09, because the shorter name
   * sorts first.
   */
  public static final int ic_checkbox = 0x7f0c0008;

  public static final int ic_checkbox_ok = 0x7f0c0009;

  public static final int ic_close = 0x7f0c000a;

  public static final int ic_delete = 0x7f0c000b;

  public static final int ic_divination_clear_btn = 0x7f0c000c;

  public static final int ic_divination_coin_icon = 0x7f0c000d;

  public static final int ic_divination_colon = 0x7f0c000e;

  public static final int ic_divination_info_bg = 0x7f0c000f;

  public static final int ic_divination_info_title_bg = 0x7f0c0010;

  public static final int ic_divination_num_icon = 0x7f0c0011;

  public static final int ic_divination_result_icon = 0x7f0c0012;

  public static final int ic_divination_save_btn = 0x7f0c0013;

  public static final int ic_divination_thing_icon = 0x7f0c0014;

  public static final int ic_divination_time_bg = 0x7f0c0015;

  public static final int ic_divination_time_chosen_btn = 0x7f0c0016;

  public static final int ic_divination_time_icon = 0x7f0c0017;

  public static final int ic_divination_type_icon = 0x7f0c0018;

  public static final int ic_feedback = 0x7f0c0019;

  public static final int ic_help = 0x7f0c001a;

  public static final int ic_history = 0x7f0c001b;

  public static final int ic_launcher = 0x7f0c001c;

  public static final int ic_logo = 0x7f0c001d;

  public static final int ic_logout = 0x7f0c001e;

  public static final int ic_main_hand = 0x7f0c001f;

  public static final int ic_menu = 0x7f0c0020;

  public static final int ic_number_divination = 0x7f0c0021;

  public static final int ic_random_divination = 0x7f0c0022;

  public static final int ic_record_empty = 0x7f0c0023;

  public static final int ic_return = 0x7f0c0024;

  public static final int ic_search = 0x7f0c0025;

  public static final int ic_secret = 0x7f0c0026;

  /**
   * ic_time_divination at 0x27 sits apart from the ic_divination_time_* entries at 0x15 to 0x17,
   * because sorting is by the full name, not by shared words.
   */
  public static final int ic_time_divination = 0x7f0c0027;

  public static final int ic_unregister = 0x7f0c0028;

  public static final int ic_unregister_warn = 0x7f0c0029;

  public static final int ic_update = 0x7f0c002a;
}
