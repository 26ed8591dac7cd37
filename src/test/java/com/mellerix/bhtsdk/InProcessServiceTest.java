/*
 * Each test follows the same order: serveInProcess installs the service's package and wires
 * binding to it, the library's factory is handed a callback, idle lets the main looper run the
 * binding and that callback, and only then is the library used. The one call made must end in the
 * library's exception type with the expected error code. The key-remap test differs: its invoker
 * reports the connection through a runnable and does not throw.
 */
package com.mellerix.bhtsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;

import com.mellerix.bhtsdk.bhtsetting.BhtSettingLibrary;
import com.mellerix.bhtsdk.bhtsetting.BhtSettingLibraryException;
import com.mellerix.bhtsdk.devicesettings.DeviceSettingsException;
import com.mellerix.bhtsdk.devicesettings.DeviceSettingsLibrary;
import com.mellerix.bhtsdk.keyremap.KeyRemapInvoker;
import com.mellerix.bhtsdk.sntpsettings.SntpSettingsException;
import com.mellerix.bhtsdk.sntpsettings.SntpSettingsLibrary;
import com.mellerix.bhtsdk.systemsettings.SystemSettingsException;
import com.mellerix.bhtsdk.systemsettings.SystemSettingsLibrary;
import com.mellerix.bhtsetting.IBhtSettingSdkService;
import com.mellerix.keyremap.IRemapAPI;
import com.mellerix.sntpsettingsservice.ISntpSettingsAPI;
import com.mellerix.utilservice.IUtilAPI;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The handheld's device services when their binder lives in the app's own process: the binder's
 * local interface is not the library's proxy, and each call still reaches the service through the
 * proxy. No device service answers here, so each call ends in the library's own error for a
 * service that does not answer.
 */
@RunWith(RobolectricTestRunner.class)
public class InProcessServiceTest {

    @Test
    public void touchDeviceSettingOfAnInProcessService() throws Exception {
        // The lambda's single method hands back the same binder, so the binder and its local
        // interface refer to each other.
        serveInProcess("com.mellerix.utilservice", "com.mellerix.utilservice.UtilService", "com.mellerix.utilservice.IUtilAPI",
                binder -> (IUtilAPI) () -> binder);
        AtomicReference<DeviceSettingsLibrary> created = new AtomicReference<>();
        // The library arrives only through this callback, once the service connects; the
        // AtomicReference carries it out of the lambda.
        DeviceSettingsLibrary.createTouchDevice(RuntimeEnvironment.getApplication(), created::set);
        // Binding is delivered on the main looper, so without this idle the callback has not run
        // and created stays null.
        idle();
        assertNotNull(created.get());
        try {
            // fail is reached only if the call returns normally; any exception other than
            // DeviceSettingsException escapes the test and fails it.
            created.get().setTouchDevice(true);
            fail("no device service answers");
        } catch (DeviceSettingsException e) {
            // The touch device library reports its own set error here, where the SNTP, system and
            // setting libraries report SERVICE_HAS_STOPPED.
            assertEquals(DeviceSettingsException.ErrorCode.SERVICE_TOUCHDEVICE_SET_ERROR, e.getErrorCode());
        }
    }

    @Test
    public void automaticTimeOfAnInProcessService() throws Exception {
        serveInProcess("com.mellerix.sntpsettingsservice", "com.mellerix.sntpsettingsservice.SntpSettingService",
                "com.mellerix.sntpsettingsservice.ISntpSettingsAPI", binder -> (ISntpSettingsAPI) () -> binder);
        AtomicReference<SystemSettingsLibrary> created = new AtomicReference<>();
        SystemSettingsLibrary.create(RuntimeEnvironment.getApplication(), created::set);
        idle();
        assertNotNull(created.get());
        try {
            created.get().setAutoTime(1);
            fail("no device service answers");
        } catch (SystemSettingsException e) {
            assertEquals(SystemSettingsException.ErrorCode.SERVICE_HAS_STOPPED, e.getErrorCode());
        }
    }

    @Test
    public void sntpSettingOfAnInProcessService() throws Exception {
        serveInProcess("com.mellerix.sntpsettingsservice", "com.mellerix.sntpsettingsservice.SntpSettingService",
                "com.mellerix.sntpsettingsservice.ISntpSettingsAPI", binder -> (ISntpSettingsAPI) () -> binder);
        AtomicReference<SntpSettingsLibrary> created = new AtomicReference<>();
        SntpSettingsLibrary.create(RuntimeEnvironment.getApplication(), created::set);
        idle();
        assertNotNull(created.get());
        try {
            created.get().setAutoTimeOnOff(true);
            fail("no device service answers");
        } catch (SntpSettingsException e) {
            assertEquals(SntpSettingsException.ErrorCode.SERVICE_HAS_STOPPED, e.getErrorCode());
        }
    }

    @Test
    public void bhtSettingOfAnInProcessService() throws Exception {
        // With a null service class, serveInProcess binds the component packageName + ".Service".
        serveInProcess("com.mellerix.bhtsetting", null, "com.mellerix.bhtsetting.IBhtSettingSdkService",
                binder -> (IBhtSettingSdkService) () -> binder);
        AtomicReference<BhtSettingLibrary> created = new AtomicReference<>();
        BhtSettingLibrary.create(RuntimeEnvironment.getApplication(), created::set);
        idle();
        assertNotNull(created.get());
        try {
            created.get().getDisableDevice("1");
            fail("no device service answers");
        } catch (BhtSettingLibraryException e) {
            assertEquals(BhtSettingLibraryException.ErrorCode.SERVICE_HAS_STOPPED, e.getErrorCode());
        }
    }

    @Test
    public void keyRemapOfAnInProcessService() throws Exception {
        serveInProcess("com.mellerix.keyremap", "com.mellerix.keyremap.RemapService", "com.mellerix.keyremap.IRemapAPI",
                binder -> (IRemapAPI) () -> binder);
        // A one-element array lets the lambda set a flag the test can read afterwards.
        boolean[] connected = new boolean[1];
        // The connection runnable given to the constructor replaces the factory callback the other
        // libraries use.
        KeyRemapInvoker invoker = new KeyRemapInvoker(RuntimeEnvironment.getApplication(), () -> connected[0] = true);
        idle();
        // Checking the flag after idle shows that the bind went through before clearRemap is
        // called.
        assertEquals(true, connected[0]);
        // The service's failure is printed and the call returns.
        invoker.clearRemap(1);
    }

    /**
     * Installs the service's package and has binding to it hand over a binder of this process whose
     * local interface is the one made here.
     */
    static void serveInProcess(String packageName, String serviceClass, String descriptor, Function<Binder, IInterface> local) {
        // Registration goes through Robolectric's shadows of this test's Application, so each test
        // sets it up again.
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.setLongVersionCode(9000000);
        info.versionName = "9.0.0";
        // Installing the package makes the package manager report it as present.
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        Binder binder = new Binder();
        // attachInterface stores the local interface under the descriptor, so querying the binder
        // with that descriptor returns the interface built here rather than a proxy.
        binder.attachInterface(local.apply(binder), descriptor);
        // bindService to this component name now hands over the binder above.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(packageName, serviceClass == null ? packageName + ".Service" : serviceClass), binder);
    }

    /**
     * Only tasks already due on the main looper run; the clock is not moved forward.
     */
    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
