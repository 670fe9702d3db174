/*
 * Robolectric tests that run Android classes on the JVM. CustomView must show the text it is given
 * in its time_text TextView. The AdvertisingIdService proxy must marshal calls over any Binder and
 * rethrow an exception sent back by the remote side. Loading EventBusAndroidInit must run its
 * static setup without throwing.
 */
package ralridex.little.lib;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adid.aidl.AdvertisingIdService;
import ralridex.little.R;
import ralridex.little.widget.CustomView;

@RunWith(RobolectricTestRunner.class)
public class LibraryViewsTest {

    @Test
    public void customViewWritesIntoTimeText() {
        // The view is built on the Robolectric application context; the text passed to setContent
        // must appear in the child TextView with id time_text.
        CustomView view = new CustomView(RuntimeEnvironment.getApplication());
        view.setContent("子时 23:00-01:00");
        assertEquals("子时 23:00-01:00", ((TextView) view.findViewById(R.id.time_text)).getText().toString());
    }

    @Test
    public void adIdProxyWorksOverAnyBinder() throws Exception {
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface checks the interface token the proxy writes first, so a proxy
                // that sent another descriptor would make this transaction throw.
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // Code 1 answers getId with a fixed string after the no-exception marker that the
                // proxy reads first.
                if (code == 1) {
                    reply.writeNoException();
                    reply.writeString("ad-id-1");
                } else {
                    // Any other code echoes back the int the proxy sent.
                    reply.writeNoException();
                    reply.writeInt(data.readInt());
                }
                return true;
            }
        };
        AdvertisingIdService service = new AdvertisingIdService.Stub.Proxy(remote);
        assertEquals("ad-id-1", service.getId());
        // The echoed int is read as a boolean, so a true result shows the proxy sent a non-zero
        // value for this call.
        assertTrue(service.isLimitAdTrackingEnabled());
        // an exception written by the remote side is rethrown by the proxy
        AdvertisingIdService failing = new AdvertisingIdService.Stub.Proxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The reply carries only an exception, which the proxy's reading of the reply
                // turns back into a SecurityException with the same message.
                reply.writeException(new SecurityException("denied"));
                return true;
            }
        });
        try {
            failing.getId();
            fail();
        } catch (SecurityException expected) {
            assertEquals("denied", expected.getMessage());
        }
    }

    @Test
    public void eventBusInitProbesMainLooperQuietly() throws Exception {
        // Loading with initialize set to true runs the class's static initialization; the test
        // passes as long as that throws nothing under Robolectric.
        Class.forName("app.eventbus.init.EventBusAndroidInit", true, getClass().getClassLoader());
    }
}
