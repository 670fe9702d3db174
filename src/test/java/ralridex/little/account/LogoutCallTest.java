package ralridex.little.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.holder.HandleC;
import base.BaseObserver;
import endpoint.ApiEndpoints;
import network.api.ServiceLocator;
import ralridex.little.bean.request.SubmitInfo;
import ralridex.little.bean.response.HttpResultBean;
import scheduler.SchedulerProvider;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LogoutCallTest {

    /**
     * The side menu's logout call: answered on the main thread, and the token is refused after.
     */
    @Test
    public void logoutCallEndsTheSession() throws Exception {
        StubServer.start();
        Await.login("13600000001");
        List<Object> answers = new ArrayList<>();
        BaseObserver observer = new BaseObserver() {
            @Override
            public void onNext(Object o) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                answers.add(o);
            }
        };
        ServiceLocator.getInstance().getClient().getService(ApiEndpoints.USER)
                .newCall(SchedulerProvider.get()).subscribe(observer);
        Await.until(() -> answers.size() == 1);
        assertEquals(0, ((HttpResultBean) answers.get(0)).getCode());

        SubmitInfo info = new SubmitInfo();
        info.setContent("退出后");
        assertEquals(401, HandleC.api.submitFeedback(info).blockingFirst().getCode());
    }
}
