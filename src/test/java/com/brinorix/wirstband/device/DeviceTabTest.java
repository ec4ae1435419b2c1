package com.brinorix.wirstband.device;

import android.bluetooth.BluetoothAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.device.main.view.DeviceFragment;
import com.brinorix.wirstband.device.main.view.NoOpenBlueToothFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device tab picks its page from the phone's state: with Bluetooth off it asks to turn it on.
 */
@RunWith(AppTestRunner.class)
public class DeviceTabTest {

    @Test
    public void withBluetoothOffTheTabShowsTheBluetoothPage() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeviceFragment tab = new DeviceFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        waitUntil(() -> {
            Fragment page = tab.getChildFragmentManager().findFragmentById(R.id.container);
            return page instanceof NoOpenBlueToothFragment;
        });
    }
}
