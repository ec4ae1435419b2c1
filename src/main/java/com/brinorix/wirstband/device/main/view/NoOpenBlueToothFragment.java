/*
 * Fragment with no logic of its own: it inflates the fragment_no_open_bluetooth layout through
 * data binding and returns its root view. It has no click handlers, fields or visibility checks,
 * so everything it shows comes from the layout file.
 */
package com.brinorix.wirstband.device.main.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseFragment;
import com.brinorix.wirstband.databinding.FragmentNoOpenBluetoothBinding;

public class NoOpenBlueToothFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentNoOpenBluetoothBinding bluetoothBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_no_open_bluetooth, container, false);
        return bluetoothBinding.getRoot();
    }
}
