/*
 * Holds int constants for drawable entries, all sharing the 0x7f07 prefix. The low part jumps from
 * 0x56 to 0x71 between bg_edit_text_orange and selector_agreement_confirm, so neighbouring names
 * need not have neighbouring values.
 */
package ralridex.little;

public final class R$drawable {
  private R$drawable() {}

  public static final int bg_bottom_dialog = 0x7f07004f;

  public static final int bg_button_disable = 0x7f070050;

  public static final int bg_button_enable = 0x7f070051;

  public static final int bg_dialog = 0x7f070052;

  public static final int bg_dialog_bottom_half = 0x7f070053;

  public static final int bg_dialog_loading = 0x7f070054;

  public static final int bg_edit_text = 0x7f070055;

  public static final int bg_edit_text_orange = 0x7f070056;

  public static final int selector_agreement_confirm = 0x7f070071;

  public static final int shape_divination_hour_bg = 0x7f070073;

  public static final int shape_divination_result_bg = 0x7f070074;

  public static final int shape_edit_bg = 0x7f070075;

  public static final int shape_line = 0x7f070076;

  public static final int shape_line_gray = 0x7f070077;

  /**
   * shape_orange_point and shape_red_point are separate entries, 0x78 and 0x79, differing only in
   * the last byte.
   */
  public static final int shape_orange_point = 0x7f070078;

  public static final int shape_red_point = 0x7f070079;

  public static final int shape_title_unread_bg = 0x7f07007a;

  public static final int shape_top_rectangle = 0x7f07007b;
}
