/*
 * Holds int constants for id entries, each under the 0x7f08 prefix and rising in the order the
 * names sort, from btn_confirm_cancel at 0x004d to year at 0x019b. The values have gaps. Several
 * names, such as day, hour, month, item_divination_record and widget_heaven_earth_view, also
 * appear in other holder classes with different prefixes, so a constant must be taken from the
 * class that matches what it identifies. Each is a compile-time constant that Java inlines into
 * its readers.
 */
package ralridex.little;

public final class R$id {
  /**
   * Private and not called here, so other classes cannot instantiate this class and can only read
   * its static fields.
   */
  private R$id() {}

  public static final int btn_confirm_cancel = 0x7f08004d;

  public static final int btn_confirm_sure = 0x7f08004e;

  public static final int btn_divination_edit_info_sure = 0x7f08004f;

  public static final int btn_divination_num = 0x7f080050;

  /**
   * The three btn_divination_num_*_clear constants are consecutive, 0x51 to 0x53, and
   * btn_divination_num_thing_clear follows directly at 0x54.
   */
  public static final int btn_divination_num_1_clear = 0x7f080051;

  public static final int btn_divination_num_2_clear = 0x7f080052;

  public static final int btn_divination_num_3_clear = 0x7f080053;

  public static final int btn_divination_num_thing_clear = 0x7f080054;

  public static final int btn_divination_random = 0x7f080055;

  public static final int btn_divination_random_thing_clear = 0x7f080056;

  public static final int btn_divination_result_save = 0x7f080057;

  /**
   * btn_divination_result_save_clone at 0x58 is its own entry, one above
   * btn_divination_result_save at 0x57.
   */
  public static final int btn_divination_result_save_clone = 0x7f080058;

  public static final int btn_divination_time = 0x7f080059;

  public static final int btn_divination_time_chosen = 0x7f08005a;

  public static final int btn_divination_time_thing_clear = 0x7f08005b;

  public static final int btn_feedback_edit_info_submit = 0x7f08005c;

  public static final int btn_unregister_confirm_cancel = 0x7f08005d;

  public static final int btn_unregister_confirm_sure = 0x7f08005e;

  public static final int btn_unregister_sure = 0x7f08005f;

  /**
   * calender_monthCalendar at 0x61 follows btn_unregister_sure at 0x5f with one value skipped, and
   * a further jump to 0x6e follows cb_login_agreement.
   */
  public static final int calender_monthCalendar = 0x7f080061;

  public static final int calender_top_title = 0x7f080062;

  public static final int cb_login_agreement = 0x7f080063;

  /**
   * customDivinationResultInfo at 0x6e and customSideMenu at 0x70 are not adjacent, because one
   * value between them is skipped.
   */
  public static final int customDivinationResultInfo = 0x7f08006e;

  public static final int customSideMenu = 0x7f080070;

  /**
   * R$id.day is 0x7f080072, while R$string.day is 0x7f0d003b, so the two are unrelated numbers.
   */
  public static final int day = 0x7f080072;

  public static final int et_code = 0x7f08007a;

  public static final int et_divination_edit_inputText = 0x7f08007b;

  /**
   * et_divination_num_1 to et_divination_num_3 run 0x7c to 0x7e, in the same suffix order as the
   * btn_divination_num_*_clear constants at 0x51 to 0x53.
   */
  public static final int et_divination_num_1 = 0x7f08007c;

  public static final int et_divination_num_2 = 0x7f08007d;

  public static final int et_divination_num_3 = 0x7f08007e;

  public static final int et_feedback_edit_inputText = 0x7f08007f;

  public static final int et_feedback_edit_phone_inputText = 0x7f080080;

  /**
   * et_phone at 0x81 and et_unregister_phone at 0x83 are separate constants, with
   * et_unregister_code between them at 0x82.
   */
  public static final int et_phone = 0x7f080081;

  public static final int et_unregister_code = 0x7f080082;

  public static final int et_unregister_phone = 0x7f080083;

  public static final int fragment_menu = 0x7f080088;

  public static final int hour = 0x7f08008d;

  public static final int img_top_title_search = 0x7f080092;

  public static final int include_title = 0x7f080093;

  /**
   * R$id.item_divination_record is 0x7f080097, while R$layout.item_divination_record is
   * 0x7f0b0035, so the class decides which value a caller gets.
   */
  public static final int item_divination_record = 0x7f080097;

  public static final int iv_calendar = 0x7f080099;

  public static final int iv_close = 0x7f08009a;

  public static final int iv_divination_edit_info_close = 0x7f08009b;

  public static final int iv_divination_record_empty_tip = 0x7f08009c;

  public static final int iv_divination_result_delete = 0x7f08009d;

  public static final int iv_history = 0x7f08009e;

  public static final int iv_menu = 0x7f08009f;

  public static final int iv_number_divination = 0x7f0800a0;

  public static final int iv_random_divination = 0x7f0800a1;

  /**
   * The six iv_side_menu_red_point_* constants take 0xa2 through 0xa7 in suffix order, which holds
   * only while the suffixes stay single digits.
   */
  public static final int iv_side_menu_red_point_1 = 0x7f0800a2;

  public static final int iv_side_menu_red_point_2 = 0x7f0800a3;

  public static final int iv_side_menu_red_point_3 = 0x7f0800a4;

  public static final int iv_side_menu_red_point_4 = 0x7f0800a5;

  public static final int iv_side_menu_red_point_5 = 0x7f0800a6;

  public static final int iv_side_menu_red_point_6 = 0x7f0800a7;

  /**
   * iv_time_divination at 0xa8 is separated from iv_number_divination at 0xa0 and
   * iv_random_divination at 0xa1 by the six iv_side_menu_* values, because side sorts before time.
   */
  public static final int iv_time_divination = 0x7f0800a8;

  public static final int iv_top_title_help = 0x7f0800a9;

  public static final int layout_main = 0x7f0800aa;

  public static final int layout_menu = 0x7f0800ab;

  public static final int ll_divination_result_conclusion = 0x7f0800b1;

  public static final int ll_side_menu_about_us = 0x7f0800b2;

  public static final int ll_side_menu_feedback = 0x7f0800b3;

  public static final int ll_side_menu_login = 0x7f0800b4;

  public static final int ll_side_menu_logout = 0x7f0800b5;

  /**
   * ll_side_menu_unrigester sits at 0xb6, between ll_side_menu_logout at 0xb5 and
   * ll_side_menu_update_version at 0xb7.
   */
  public static final int ll_side_menu_unrigester = 0x7f0800b6;

  public static final int ll_side_menu_update_version = 0x7f0800b7;

  public static final int ll_side_menu_user_agreement = 0x7f0800b8;

  public static final int ll_side_menu_user_secret = 0x7f0800b9;

  public static final int main = 0x7f0800c0;

  public static final int min = 0x7f0800c3;

  public static final int month = 0x7f0800c5;

  /**
   * The low part jumps from 0xc5 at month to 0xd5 at pb_webview.
   */
  public static final int pb_webview = 0x7f0800d5;

  public static final int progressbar_loading = 0x7f0800d9;

  /**
   * The rl_divination_result_* constants num, type_bottom and type_top run 0xde to 0xe0, followed
   * by the rl_top_title_* pair at 0xe1 and 0xe2.
   */
  public static final int rl_divination_result_num = 0x7f0800de;

  public static final int rl_divination_result_type_bottom = 0x7f0800df;

  public static final int rl_divination_result_type_top = 0x7f0800e0;

  public static final int rl_top_title_btn_back = 0x7f0800e1;

  public static final int rl_top_title_title = 0x7f0800e2;

  public static final int rv_divination_record = 0x7f0800e3;

  public static final int second = 0x7f0800f3;

  /**
   * timepicker at 0x115 is followed by tv_about_us_check_link at 0x11e, which is another gap in
   * the sequence.
   */
  public static final int timepicker = 0x7f080115;

  public static final int tv_about_us_check_link = 0x7f08011e;

  public static final int tv_about_us_privacy_policy = 0x7f08011f;

  public static final int tv_about_us_service_agreement = 0x7f080120;

  public static final int tv_about_us_version = 0x7f080121;

  /**
   * The tv_calendar_direction_* constants run 0x123 to 0x126, and direction_yang lands last
   * because lowercase letters sort after capitals.
   */
  public static final int tv_calendar_badGods = 0x7f080122;

  public static final int tv_calendar_direction_Joy = 0x7f080123;

  public static final int tv_calendar_direction_Mascot = 0x7f080124;

  public static final int tv_calendar_direction_Wealth = 0x7f080125;

  public static final int tv_calendar_direction_yang = 0x7f080126;

  public static final int tv_calendar_duty = 0x7f080127;

  public static final int tv_calendar_fetusday = 0x7f080128;

  public static final int tv_calendar_goodGods = 0x7f080129;

  public static final int tv_calendar_lunarAnimal = 0x7f08012a;

  public static final int tv_calendar_lunarAvoids = 0x7f08012b;

  /**
   * tv_calendar_lunarDay and tv_calendar_lunarDay1 are adjacent at 0x12c and 0x12d, as are the
   * lunarHour, lunarMouth and lunarYear pairs with their 1-suffixed partners.
   */
  public static final int tv_calendar_lunarDay = 0x7f08012c;

  public static final int tv_calendar_lunarDay1 = 0x7f08012d;

  public static final int tv_calendar_lunarDirection = 0x7f08012e;

  public static final int tv_calendar_lunarHour = 0x7f08012f;

  public static final int tv_calendar_lunarHour1 = 0x7f080130;

  public static final int tv_calendar_lunarMouth = 0x7f080131;

  public static final int tv_calendar_lunarMouth1 = 0x7f080132;

  public static final int tv_calendar_lunarRecommends = 0x7f080133;

  public static final int tv_calendar_lunarTime = 0x7f080134;

  /**
   * The twelve tv_calendar_lunarTime_* constants follow text order, not number order: _1 is 0x135,
   * _10 to _12 take 0x136 to 0x138, and _2 is 0x139, so _N cannot be found by adding N to a base
   * value.
   */
  public static final int tv_calendar_lunarTime_1 = 0x7f080135;

  public static final int tv_calendar_lunarTime_10 = 0x7f080136;

  public static final int tv_calendar_lunarTime_11 = 0x7f080137;

  public static final int tv_calendar_lunarTime_12 = 0x7f080138;

  public static final int tv_calendar_lunarTime_2 = 0x7f080139;

  public static final int tv_calendar_lunarTime_3 = 0x7f08013a;

  public static final int tv_calendar_lunarTime_4 = 0x7f08013b;

  public static final int tv_calendar_lunarTime_5 = 0x7f08013c;

  public static final int tv_calendar_lunarTime_6 = 0x7f08013d;

  public static final int tv_calendar_lunarTime_7 = 0x7f08013e;

  public static final int tv_calendar_lunarTime_8 = 0x7f08013f;

  public static final int tv_calendar_lunarTime_9 = 0x7f080140;

  public static final int tv_calendar_lunarToday = 0x7f080141;

  public static final int tv_calendar_lunarType = 0x7f080142;

  public static final int tv_calendar_lunarYear = 0x7f080143;

  public static final int tv_calendar_lunarYear1 = 0x7f080144;

  public static final int tv_calendar_pengzu = 0x7f080145;

  public static final int tv_calendar_phenology = 0x7f080146;

  public static final int tv_calendar_sound = 0x7f080147;

  public static final int tv_calendar_twelveStar = 0x7f080148;

  public static final int tv_calendar_twentyEightStar = 0x7f080149;

  /**
   * tv_calender_chosenTime at 0x14a comes after every tv_calendar_* constant because calender
   * sorts after calendar.
   */
  public static final int tv_calender_chosenTime = 0x7f08014a;

  public static final int tv_close = 0x7f08014b;

  public static final int tv_confirm_content = 0x7f08014c;

  public static final int tv_content = 0x7f08014d;

  public static final int tv_count_down = 0x7f08014e;

  public static final int tv_divination_edit_inputText_count = 0x7f08014f;

  public static final int tv_divination_num_thing = 0x7f080150;

  public static final int tv_divination_random_thing = 0x7f080151;

  public static final int tv_divination_record_top_tip = 0x7f080152;

  /**
   * tv_divination_result_ballad and tv_divination_result_ballad_name are distinct, at 0x153 and
   * 0x154, and the same base-then-_name pattern holds for conclusion at 0x157 and 0x158.
   */
  public static final int tv_divination_result_ballad = 0x7f080153;

  public static final int tv_divination_result_ballad_name = 0x7f080154;

  public static final int tv_divination_result_body = 0x7f080155;

  public static final int tv_divination_result_career = 0x7f080156;

  public static final int tv_divination_result_conclusion = 0x7f080157;

  public static final int tv_divination_result_conclusion_name = 0x7f080158;

  /**
   * tv_divination_result_day at 0x159, hour at 0x15b and mouth at 0x15e are not consecutive,
   * because other names sort between them.
   */
  public static final int tv_divination_result_day = 0x7f080159;

  public static final int tv_divination_result_emotion = 0x7f08015a;

  public static final int tv_divination_result_hour = 0x7f08015b;

  public static final int tv_divination_result_luck = 0x7f08015c;

  public static final int tv_divination_result_lunar = 0x7f08015d;

  public static final int tv_divination_result_mouth = 0x7f08015e;

  public static final int tv_divination_result_number = 0x7f08015f;

  public static final int tv_divination_result_people = 0x7f080160;

  public static final int tv_divination_result_rich = 0x7f080161;

  public static final int tv_divination_result_solar = 0x7f080162;

  /**
   * tv_divination_result_thing at 0x163 and tv_divination_result_thing_view at 0x164 are separate
   * constants.
   */
  public static final int tv_divination_result_thing = 0x7f080163;

  public static final int tv_divination_result_thing_view = 0x7f080164;

  public static final int tv_divination_result_time_name = 0x7f080165;

  public static final int tv_divination_result_totalType = 0x7f080166;

  public static final int tv_divination_result_type_bottom = 0x7f080167;

  public static final int tv_divination_result_type_top = 0x7f080168;

  public static final int tv_divination_time = 0x7f080169;

  /**
   * The tv_divination_time_lunar_* hour, minute and second constants run 0x16b to 0x16d, right
   * after tv_divination_time_lunar at 0x16a.
   */
  public static final int tv_divination_time_lunar = 0x7f08016a;

  public static final int tv_divination_time_lunar_hour = 0x7f08016b;

  public static final int tv_divination_time_lunar_minute = 0x7f08016c;

  public static final int tv_divination_time_lunar_second = 0x7f08016d;

  public static final int tv_divination_time_reset = 0x7f08016e;

  public static final int tv_divination_time_solar = 0x7f08016f;

  public static final int tv_divination_time_thing = 0x7f080170;

  public static final int tv_feedback_edit_inputText_count = 0x7f080171;

  public static final int tv_item_divination_record_thing = 0x7f080172;

  public static final int tv_item_divination_record_time = 0x7f080173;

  public static final int tv_item_divination_record_type = 0x7f080174;

  public static final int tv_login = 0x7f080175;

  public static final int tv_login_agreement = 0x7f080176;

  /**
   * The tv_login_confirm_* constants agree, cancel and content take 0x177 to 0x179 in that sorted
   * order.
   */
  public static final int tv_login_confirm_agree = 0x7f080177;

  public static final int tv_login_confirm_cancel = 0x7f080178;

  public static final int tv_login_confirm_content = 0x7f080179;

  public static final int tv_login_secret = 0x7f08017a;

  public static final int tv_lunarGan = 0x7f08017b;

  public static final int tv_lunarZhi = 0x7f08017c;

  public static final int tv_message = 0x7f08017d;

  public static final int tv_not_update = 0x7f08017e;

  public static final int tv_ok = 0x7f08017f;

  public static final int tv_secret_cancel = 0x7f080180;

  public static final int tv_secret_confirm = 0x7f080181;

  public static final int tv_secret_content = 0x7f080182;

  public static final int tv_solar = 0x7f080183;

  public static final int tv_top_title_return = 0x7f080184;

  public static final int tv_top_title_right = 0x7f080185;

  public static final int tv_top_title_title = 0x7f080186;

  /**
   * tv_top_title_unread_msg_number at 0x187 is the last of the tv_top_title_* block, which starts
   * at tv_top_title_return at 0x184.
   */
  public static final int tv_top_title_unread_msg_number = 0x7f080187;

  /**
   * tv_unregister_count_down at 0x188 is a separate constant from tv_count_down at 0x14e.
   */
  public static final int tv_unregister_count_down = 0x7f080188;

  public static final int tv_update_content = 0x7f080189;

  public static final int tv_update_now = 0x7f08018a;

  public static final int tv_version = 0x7f08018b;

  /**
   * view_margin at 0x190 follows tv_version at 0x18b with four values skipped.
   */
  public static final int view_margin = 0x7f080190;

  /**
   * R$id.widget_heaven_earth_view is 0x7f080197, distinct from the R$layout constant of the same
   * name at 0x7f0b0047.
   */
  public static final int widget_heaven_earth_view = 0x7f080197;

  public static final int wv_webview = 0x7f08019a;

  /**
   * year, at 0x19b, is the highest value in this class.
   */
  public static final int year = 0x7f08019b;
}
