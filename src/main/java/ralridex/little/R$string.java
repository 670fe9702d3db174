/*
 * Holds int constants for string entries, all under the 0x7f0d prefix and rising in sorted-name
 * order from about_us at 0x002d to user_secret at 0x00ab. Because each is a compile-time constant,
 * Java copies its value into any class that reads it, so callers keep the old number until they
 * are recompiled.
 */
package ralridex.little;

public final class R$string {
  /**
   * Private, so the class only groups static fields and cannot be instantiated from other classes.
   */
  private R$string() {}

  public static final int about_us = 0x7f0d002d;

  /**
   * about_us_tip_1 through about_us_tip_5 hold the consecutive values 0x2e to 0x32, directly after
   * about_us at 0x2d.
   */
  public static final int about_us_tip_1 = 0x7f0d002e;

  public static final int about_us_tip_2 = 0x7f0d002f;

  public static final int about_us_tip_3 = 0x7f0d0030;

  public static final int about_us_tip_4 = 0x7f0d0031;

  public static final int about_us_tip_5 = 0x7f0d0032;

  public static final int app_name = 0x7f0d0034;

  public static final int cancel = 0x7f0d0039;

  public static final int count_down = 0x7f0d003a;

  /**
   * R$string.day at 0x7f0d003b and R$id.day at 0x7f080072 share a name but not a value, and the
   * same holds for hour and month.
   */
  public static final int day = 0x7f0d003b;

  public static final int delete_fail = 0x7f0d003e;

  public static final int delete_success = 0x7f0d003f;

  public static final int divination = 0x7f0d0040;

  public static final int divination_chikou = 0x7f0d0041;

  /**
   * divination_create_time and divination_create_time_clone are separate entries, at 0x42 and
   * 0x43, and the _clone name sorts right after its base.
   */
  public static final int divination_create_time = 0x7f0d0042;

  public static final int divination_create_time_clone = 0x7f0d0043;

  public static final int divination_daan = 0x7f0d0044;

  public static final int divination_delete_record = 0x7f0d0045;

  public static final int divination_edit_info = 0x7f0d0046;

  public static final int divination_kongwang = 0x7f0d0047;

  public static final int divination_liulian = 0x7f0d0048;

  /**
   * divination_no_num at 0x49 and divination_no_number at 0x4a are distinct constants despite the
   * shared stem.
   */
  public static final int divination_no_num = 0x7f0d0049;

  public static final int divination_no_number = 0x7f0d004a;

  public static final int divination_no_thing = 0x7f0d004b;

  /**
   * divination_num_1 to divination_num_3 are consecutive, 0x4c to 0x4e, but divination_number
   * follows at 0x4f, so code stepping past _3 lands on a different entry.
   */
  public static final int divination_num_1 = 0x7f0d004c;

  public static final int divination_num_2 = 0x7f0d004d;

  public static final int divination_num_3 = 0x7f0d004e;

  public static final int divination_number = 0x7f0d004f;

  public static final int divination_record_size = 0x7f0d0050;

  public static final int divination_record_title = 0x7f0d0051;

  public static final int divination_result = 0x7f0d0052;

  public static final int divination_result_body = 0x7f0d0053;

  public static final int divination_result_career = 0x7f0d0054;

  public static final int divination_result_emotion = 0x7f0d0055;

  public static final int divination_result_luck = 0x7f0d0056;

  public static final int divination_result_people = 0x7f0d0057;

  public static final int divination_result_rich = 0x7f0d0058;

  public static final int divination_result_tip = 0x7f0d0059;

  public static final int divination_result_tip_title = 0x7f0d005a;

  public static final int divination_save_record = 0x7f0d005b;

  public static final int divination_suxi = 0x7f0d005c;

  public static final int divination_thing = 0x7f0d005d;

  public static final int divination_thing_clone = 0x7f0d005e;

  public static final int divination_time = 0x7f0d005f;

  public static final int divination_time_clone = 0x7f0d0060;

  public static final int divination_type = 0x7f0d0061;

  public static final int divination_type_clone = 0x7f0d0062;

  /**
   * The three divination_type_* suffixes number, random and time take 0x63 to 0x65 in that
   * alphabetical order.
   */
  public static final int divination_type_number = 0x7f0d0063;

  public static final int divination_type_random = 0x7f0d0064;

  public static final int divination_type_time = 0x7f0d0065;

  public static final int divination_xiaoji = 0x7f0d0066;

  public static final int download_failed = 0x7f0d0067;

  public static final int downloading = 0x7f0d0068;

  /**
   * edit_limit_tip_50 sorts before edit_limit_tip_500 and so takes the lower value, 0x69 against
   * 0x6a.
   */
  public static final int edit_limit_tip_50 = 0x7f0d0069;

  public static final int edit_limit_tip_500 = 0x7f0d006a;

  public static final int error_http = 0x7f0d006b;

  public static final int feedback = 0x7f0d006c;

  public static final int feedback_edit_hint = 0x7f0d006d;

  public static final int feedback_edit_phone_hint = 0x7f0d006e;

  public static final int get = 0x7f0d006f;

  public static final int get_code = 0x7f0d0070;

  public static final int get_code_empty = 0x7f0d0071;

  public static final int get_code_error = 0x7f0d0072;

  public static final int hour = 0x7f0d0073;

  public static final int input_code = 0x7f0d0074;

  public static final int input_feedback_content = 0x7f0d0075;

  public static final int input_phone = 0x7f0d0076;

  public static final int login = 0x7f0d0077;

  public static final int login_agreement = 0x7f0d0078;

  public static final int login_confirm_content = 0x7f0d0079;

  public static final int login_confirm_reject = 0x7f0d007a;

  public static final int login_confirm_title = 0x7f0d007b;

  public static final int login_secret = 0x7f0d007c;

  public static final int login_tip_1 = 0x7f0d007d;

  public static final int login_tip_2 = 0x7f0d007e;

  public static final int logout = 0x7f0d007f;

  public static final int logout_confirm = 0x7f0d0080;

  public static final int logout_success = 0x7f0d0081;

  public static final int lunar = 0x7f0d0082;

  public static final int month = 0x7f0d0083;

  /**
   * network_security_config here is a string constant, while R$xml holds separate
   * network_security_config_dev and _prod constants with 0x7f10 values.
   */
  public static final int network_security_config = 0x7f0d0084;

  /**
   * The low part jumps from 0x85 at not_update to 0x8e at reset, so the values are not a dense
   * index.
   */
  public static final int not_update = 0x7f0d0085;

  public static final int reset = 0x7f0d008e;

  public static final int save = 0x7f0d008f;

  public static final int save_success = 0x7f0d0090;

  public static final int secret_agree = 0x7f0d0092;

  public static final int secret_content = 0x7f0d0093;

  public static final int secret_disagree = 0x7f0d0094;

  public static final int secret_tip_1 = 0x7f0d0095;

  public static final int secret_tip_2 = 0x7f0d0096;

  public static final int secret_title = 0x7f0d0097;

  public static final int submit = 0x7f0d0099;

  public static final int submit_success = 0x7f0d009a;

  public static final int sure = 0x7f0d009b;

  public static final int try_again = 0x7f0d009c;

  public static final int unregister_btn = 0x7f0d009d;

  public static final int unregister_confirm_btn = 0x7f0d009e;

  public static final int unregister_confirm_tip = 0x7f0d009f;

  public static final int unregister_confirm_title = 0x7f0d00a0;

  public static final int unregister_success = 0x7f0d00a1;

  /**
   * unregister_tip_1 to unregister_tip_3 run 0xa2 to 0xa4, and unrigester follows at 0xa5 because
   * unre sorts before unri.
   */
  public static final int unregister_tip_1 = 0x7f0d00a2;

  public static final int unregister_tip_2 = 0x7f0d00a3;

  public static final int unregister_tip_3 = 0x7f0d00a4;

  public static final int unrigester = 0x7f0d00a5;

  public static final int update_now = 0x7f0d00a6;

  public static final int update_tip_title = 0x7f0d00a7;

  public static final int update_version = 0x7f0d00a8;

  public static final int update_version_tip = 0x7f0d00a9;

  public static final int user_agreement = 0x7f0d00aa;

  /**
   * user_secret, at 0x00ab, is the highest value in this class.
   */
  public static final int user_secret = 0x7f0d00ab;
}
