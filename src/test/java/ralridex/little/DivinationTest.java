/*
 * Drives the time, number and random divination screens against a stub server. Each submit is
 * first refused without a question, the question is typed into the dialog that appears, and the
 * started intent builds the result screen, whose shared fields result() checks. The record test
 * logs in a new user and saves one record through the API and one through the screen. It then
 * opens one from the list, deletes it, and checks that the list reloads. setUp starts the stub
 * server and clears the static token, so each test begins logged out.
 */
package ralridex.little;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.contrarywind.view.WheelView;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.AppConfig;
import app.holder.DivinationModel;
import app.ui.InputDialog;
import ralridex.little.account.Await;
import ralridex.little.bean.request.DivinationResultRandom;
import ralridex.little.bean.request.SaveDivinationResult;
import ralridex.little.business.divinationnum.DivinationNumActivity;
import ralridex.little.business.divinationrandom.DivinationRandomActivity;
import ralridex.little.business.divinationrecord.DivinationRecordActivity;
import ralridex.little.business.divinationresult.DivinationResultActivity;
import ralridex.little.business.divinationtime.DivinationTimeActivity;
import ralridex.little.business.login.LoginActivity;
import ralridex.little.widget.ItemDivinationRecord;
import server.StubServer;

/** The three divination modes, the result screen, saving, the records and deleting. */
@RunWith(RobolectricTestRunner.class)
public class DivinationTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // The token is static and outlives earlier tests. Clearing it is what makes the number
        // mode's save lead to the login screen.
        AppConfig.token = null;
    }

    /** Submitting without a question shows the toast and the question dialog, where it is typed. */
    static void refusedThenAsked(View submit, String toast, String question) {
        // The first click has no question yet, so it must show the toast and open an InputDialog.
        submit.performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.input.setText(question);
        dialog.confirmButton.performClick();
    }

    /** The result screen that the activity started, checked for what every mode shows. */
    static DivinationResultActivity result(Activity from, String question) throws InterruptedException {
        // The start may follow a network reply handled on another thread, so the test polls until
        // an intent is recorded and only then takes it.
        Await.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        DivinationResultActivity screen = Robolectric.buildActivity(DivinationResultActivity.class, intent)
                .setup().get();
        assertEquals(question, screen.resultInfo.resultText.getText().toString());
        assertTrue(screen.resultInfo.lunarDateText.getText().toString().endsWith("时 农历"));
        // The solar date text must parse in this pattern. Its year then gives the expected start
        // of the lunar text.
        LocalDateTime shown = LocalDateTime.parse(screen.resultInfo.solarDateText.getText(),
                DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm:ss 公历"));
        // Each digit of the solar year is mapped to a numeral by its offset from '0'; for example,
        // 2024 gives 二〇二四, then 年 is appended. The lunar text must begin with that string.
        assertTrue(screen.resultInfo.lunarDateText.getText().toString().startsWith(
                String.valueOf(shown.getYear()).chars().mapToObj(c -> "〇一二三四五六七八九".substring(c - '0', c - '0' + 1))
                        .reduce("", String::concat) + "年"));
        TextView[] lines = {screen.contentLine1, screen.contentLine2, screen.contentLine3, screen.contentLine4,
                screen.contentLine5, screen.contentLine6};
        // All six content lines must be filled, and none may contain the full-width colon.
        for (TextView line : lines) {
            assertFalse(line.getText().toString().isEmpty());
            assertFalse(line.getText().toString().contains("："));
        }
        return screen;
    }

    /**
     * Compares the colour resolved from the resource, not the resource id, with the view's current
     * text colour.
     */
    static void palace(TextView view, String name, int color) {
        assertEquals(name, view.getText().toString());
        assertEquals(ContextCompat.getColor(view.getContext(), color), view.getCurrentTextColor());
    }

    @Test
    public void timeModeSendsThePickedTime() throws Exception {
        DivinationTimeActivity activity = Robolectric.buildActivity(DivinationTimeActivity.class).setup().get();
        refusedThenAsked(activity.submitButton, activity.getString(R.string.number_divination_empty), "这次出行顺利吗");
        // Once the question is set, the submit button is drawn fully opaque.
        assertEquals(1f, activity.submitButton.getAlpha(), 0);
        // Kept for comparison: after the drag, the year must be two lower and the hour unchanged.
        LocalDateTime now = activity.currentTime;

        // two years back on the year wheel, then confirm
        activity.pickTimeButton.performClick();
        WheelView year = activity.findViewById(R.id.year);
        long t = SystemClock.uptimeMillis();
        // A downward drag of 2.4 item heights, so that after the wheel snaps the year shown is two
        // lower.
        float dy = 2.4f * year.getItemHeight();
        // The gesture starts at y=300 and moves in five equal steps 120 ms apart; the first step
        // ends 0.48 item heights lower.
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 300, 0));
        for (int k = 1; k <= 5; k++) {
            year.dispatchTouchEvent(MotionEvent.obtain(t, t + 120 * k, MotionEvent.ACTION_MOVE, 0, 300 + dy * k / 5, 0));
        }
        // A last move at the same position, well after the fifth step, makes the release carry
        // little velocity, so the wheel does not fling past the target.
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_MOVE, 0, 300 + dy, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 0, 300 + dy, 0));
        // Waits for the scroll to settle. Each round sleeps 10 ms in real time and advances the
        // main looper by 50 ms. The loop stops once mFuture has been null for six rounds in a row,
        // or after 600 rounds.
        for (int quiet = 0, k = 0; quiet < 6 && k < 600; k++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            quiet = year.mFuture == null ? quiet + 1 : 0;
        }
        // Confirming the picker copies the picked date into currentTime.
        activity.findViewById(R.id.tv_ok).performClick();
        LocalDateTime picked = activity.currentTime;
        assertEquals(now.getYear() - 2, picked.getYear());
        assertEquals(now.getHour(), picked.getHour());
        assertEquals(View.VISIBLE, activity.nowText.getVisibility());

        activity.submitButton.performClick();
        DivinationResultActivity screen = result(activity, "这次出行顺利吗");
        // The input param is the picked time as year;month;day;hour;minute without zero padding,
        // for example 2023;3;5;9;7.
        assertEquals(picked.format(DateTimeFormatter.ofPattern("yyyy;M;d;H;m")), screen.result.getInputParam());
        // Seconds are zeroed because only the time down to the minute is sent.
        assertEquals(picked.withSecond(0).withNano(0).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm:ss 公历")),
                screen.resultInfo.solarDateText.getText().toString());
        assertEquals(View.VISIBLE, screen.resultInfo.topLayout.getVisibility());

        // "use now" sets the time sent again
        activity.nowText.performClick();
        // nowText resets currentTime to now, so the year goes back to the starting one.
        assertEquals(now.getYear(), activity.currentTime.getYear());
    }

    @Test
    public void numberModeNeedsQuestionAndThreeNumbers() throws Exception {
        DivinationNumActivity activity = Robolectric.buildActivity(DivinationNumActivity.class).setup().get();
        // In number mode the refusal toast is question_hint.
        refusedThenAsked(activity.submitButton, activity.getString(R.string.question_hint), "工作能否顺利");
        activity.firstInput.setText("3");
        activity.secondInput.setText("7");
        // With only two numbers, submit is refused with divination_num_hint. The button stays at
        // half alpha until the third number is typed.
        activity.submitButton.performClick();
        assertEquals(activity.getString(R.string.divination_num_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(0.5f, activity.submitButton.getAlpha(), 0);
        activity.thirdInput.setText("12");
        assertEquals(1f, activity.submitButton.getAlpha(), 0);

        activity.submitButton.performClick();
        DivinationResultActivity screen = result(activity, "工作能否顺利");
        // The footer shows the three numbers joined by commas.
        assertEquals("3,7,12", screen.resultInfo.footerText.getText().toString());
        // 3 -> 速喜, 7 on -> 速喜, 12 on -> 留连
        palace(screen.resultInfo.monthText, "速喜", R.color.lunar_calendar_red);
        palace(screen.resultInfo.dayText, "速喜", R.color.lunar_calendar_red);
        palace(screen.resultInfo.hourText, "留连", R.color.lunar_calendar_purple);
        assertEquals("事多拖延，耐心等待", screen.contentLine1.getText().toString());
        // saving needs a login
        screen.saveButton.performClick();
        // With the token cleared in setUp, save starts LoginActivity instead of saving.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedResultIsListedFirstOpenedAndDeleted() throws Exception {
        // a new user, logged in as the login screen does it
        String phone = "1370000" + (1000 + (int) (Math.random() * 9000));
        Await.login(phone);

        DivinationRecordActivity records = Robolectric.buildActivity(DivinationRecordActivity.class).setup().get();
        // The list loads asynchronously. An empty reply shows emptyImage and hides recordList.
        Await.until(() -> records.emptyImage.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, records.recordList.getVisibility());
        // an older saved record
        DivinationResultRandom older = new DivinationResultRandom();
        older.setInputText("较早的问题");
        SaveDivinationResult save = new SaveDivinationResult();
        // The older record is created and saved through the API, so it exists before the screen's
        // save and must end up second in the list.
        save.setRecordId(DivinationModel.api.randomDivination(older).blockingFirst().getData().getRecordId());
        // The save must answer with code 0 before the test goes on.
        assertEquals(0, DivinationModel.api.saveResult(save).blockingFirst().getCode());

        DivinationRandomActivity random = Robolectric.buildActivity(DivinationRandomActivity.class).setup().get();
        refusedThenAsked(random.submitButton, random.getString(R.string.question_hint), "今天适合搬家吗");
        random.submitButton.performClick();
        DivinationResultActivity fresh = result(random, "今天适合搬家吗");
        // Random mode shows middleLayout, where time mode shows topLayout.
        assertEquals(View.VISIBLE, fresh.resultInfo.middleLayout.getVisibility());
        fresh.saveButton.performClick();
        // Save opens a confirm dialog. Confirming it saves the record, after which the screen
        // finishes and shows the success toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        Await.until(fresh::isFinishing);
        assertEquals(fresh.getString(R.string.save_divination_result_success), ShadowToast.getTextOfLatestToast());

        DivinationRecordActivity list = Robolectric.buildActivity(DivinationRecordActivity.class).setup().get();
        // Two records: the one saved through the API and the one just saved from the screen.
        Await.until(() -> list.recordAdapter.getItemCount() == 2);
        // Lets the RecyclerView lay out its rows, so a view holder exists at position 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ItemDivinationRecord first = (ItemDivinationRecord) list.recordList.findViewHolderForAdapterPosition(0);
        // Newest first: the record saved from the screen leads, labelled with the random mode's
        // header title.
        assertEquals("今天适合搬家吗", first.titleText.getText().toString());
        assertEquals(list.getString(R.string.divination_random_header_title), first.valueText.getText().toString());

        // Robolectric lists every start as one for a result, newest first: forget the earlier ones
        while (shadowOf(list).getNextStartedActivityForResult() != null) {
        }
        // Clicking a record starts the result screen for a result, so its return can later be
        // delivered to the list.
        first.itemView.performClick();
        Await.until(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
        Intent opened = shadowOf(list).getNextStartedActivityForResult().intent;
        DivinationResultActivity record = Robolectric.buildActivity(DivinationResultActivity.class, opened)
                .setup().get();
        assertEquals("今天适合搬家吗", record.resultInfo.resultText.getText().toString());
        // Opened from the records, the screen offers delete instead of save.
        assertEquals(View.VISIBLE, record.deleteImage.getVisibility());
        assertEquals(View.GONE, record.saveButton.getVisibility());
        record.deleteImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        // The delete runs asynchronously, and its success toast marks it as done.
        Await.until(() -> record.getString(R.string.delete_record_success).equals(ShadowToast.getTextOfLatestToast()));

        // coming back reloads the list
        shadowOf(list).receiveResult(opened, Activity.RESULT_CANCELED, null);
        // The list reloads even for RESULT_CANCELED, leaving only the older record.
        Await.until(() -> list.recordAdapter.getItemCount() == 1);
        assertEquals("较早的问题", list.recordAdapter.records.get(0).getInputText());
    }
}
