/*
 * Holds int constants, one per color entry. Each is a compile-time constant, which Java copies
 * into every class that reads it, so a changed value only takes effect once those classes are
 * recompiled. All values share the 0x7f05 prefix and rise in the same order as the names sort. The
 * sequence has gaps, such as 0x2d to 0x32 between app_orange and black.
 */
package ralridex.little;

public final class R$color {
  /**
   * Private and not called here, so other classes cannot create an instance and can only read the
   * static fields.
   */
  private R$color() {}

  public static final int app_black = 0x7f05002a;

  public static final int app_light_gray = 0x7f05002b;

  public static final int app_mid_gray = 0x7f05002c;

  public static final int app_orange = 0x7f05002d;

  public static final int black = 0x7f050032;

  /**
   * The black_transparency_* names sort by their word, not their level: eighty at 0x33 comes
   * before forty at 0x34, and twenty at 0x37 is last, so ordering the values does not order the
   * levels in the names.
   */
  public static final int black_transparency_eighty_color = 0x7f050033;

  public static final int black_transparency_forty_color = 0x7f050034;

  public static final int black_transparency_ninety_color = 0x7f050035;

  public static final int black_transparency_sixty_color = 0x7f050036;

  public static final int black_transparency_twenty_color = 0x7f050037;

  public static final int divination_edit_bg = 0x7f050044;

  public static final int divination_result_chikou = 0x7f050045;

  public static final int divination_result_daan = 0x7f050046;

  public static final int divination_result_kongwang = 0x7f050047;

  public static final int divination_result_liulian = 0x7f050048;

  public static final int divination_result_suxi = 0x7f050049;

  public static final int divination_result_xiaoji = 0x7f05004a;

  public static final int purple_200 = 0x7f050070;

  public static final int purple_500 = 0x7f050071;

  public static final int purple_700 = 0x7f050072;

  public static final int teal_200 = 0x7f05007f;

  public static final int teal_700 = 0x7f050080;

  public static final int white = 0x7f050083;

  /**
   * white_transparency_eight_color sorts before the eighty entry because the underscore precedes y
   * in character order, which is why it takes 0x84 and eighty takes 0x85.
   */
  public static final int white_transparency_eight_color = 0x7f050084;

  public static final int white_transparency_eighty_color = 0x7f050085;

  public static final int white_transparency_fifty_color = 0x7f050086;

  public static final int white_transparency_forty_color = 0x7f050087;

  public static final int white_transparency_four_color = 0x7f050088;

  public static final int white_transparency_ninety_color = 0x7f050089;

  public static final int white_transparency_ninety_six_color = 0x7f05008a;

  public static final int white_transparency_sixteen_color = 0x7f05008b;

  public static final int white_transparency_sixty_color = 0x7f05008c;

  public static final int white_transparency_ten_color = 0x7f05008d;

  public static final int white_transparency_thirty_color = 0x7f05008e;

  public static final int white_transparency_twenty_color = 0x7f05008f;

  public static final int white_transparency_twenty_four_color = 0x7f050090;

  public static final int white_transparency_two_color = 0x7f050091;
}
