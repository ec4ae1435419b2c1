/*
 * Declares, through annotations alone, which BLE service and characteristic back each channel
 * function for the device types listed in @Devices. The class is never instantiated, and its
 * fields never hold values. ChannelInitializer reads the @Devices list to map each type here, and
 * reads every field's @Channel annotation and declared type to build the channels. A field's type
 * (ReadChannel, WriteChannel or NotificationChannel) decides which kind of channel is created.
 */
package com.brinorix.wirstband.module.connection.device.channel;

import com.brinorix.wirstband.ble.client.channel.NotificationChannel;
import com.brinorix.wirstband.ble.client.channel.ReadChannel;
import com.brinorix.wirstband.ble.client.channel.WriteChannel;
import com.brinorix.wirstband.module.connection.device.IDeviceManager;
import com.brinorix.wirstband.module.connection.device.channel.annotations.Channel;
import com.brinorix.wirstband.module.connection.device.channel.annotations.Devices;

/**
 * Every type listed here resolves to this class in ChannelInitializer. Removing a type leaves that
 * device with no channels, so write() returns false and reads report failure.
 */
@Devices(
        deviceTypes = {
                IDeviceManager.DeviceType.Public_Now,
                IDeviceManager.DeviceType.Public_Now2,
                IDeviceManager.DeviceType.Public_XH2,
                IDeviceManager.DeviceType.Public_XH3,
                IDeviceManager.DeviceType.Lenovo_G02,
                IDeviceManager.DeviceType.Lenovo_G03,
                IDeviceManager.DeviceType.AMIR_Now2,
                IDeviceManager.DeviceType.Lenovo_XH3,
                IDeviceManager.DeviceType.Kivalo_XH3,
                IDeviceManager.DeviceType.Yijian_XH3,
                IDeviceManager.DeviceType.Joroto_Now2,
                IDeviceManager.DeviceType.Lenovo_XH3S,
                IDeviceManager.DeviceType.Lenovo_G10,
                IDeviceManager.DeviceType.Joroto_M7
        }
)
public class DefaultChannels {

    // Read-only channel on the current-time characteristic, reached through
    // ChannelInitializer.readTime().
    @Channel(serviceUUID = UUIDs.ServiceUUIDs.CURRENTTIME_UUID, characteristicUUID = UUIDs.CharacteristicUUIDs.CURRENT_TIME_CHAR_UUID,
            function = ChannelInitializer.ChannelFunctions.READ_TIME)
    private ReadChannel mTimeChannel;

    // This field and the next target the same battery characteristic. One serves on-demand reads
    // via readBattery(), and the other pushes updates to DeviceManager's battery listener.
    @Channel(serviceUUID = UUIDs.ServiceUUIDs.BATTERY_UUID, characteristicUUID = UUIDs.CharacteristicUUIDs.BATTERY_CHAR_LEVEL_UUID,
            function = ChannelInitializer.ChannelFunctions.READ_BATTERY)
    private ReadChannel mBatteryChannel;

    // Needs descriptorUUID because ChannelInitializer parses it only for notification channels.
    @Channel(serviceUUID = UUIDs.ServiceUUIDs.BATTERY_UUID, characteristicUUID = UUIDs.CharacteristicUUIDs.BATTERY_CHAR_LEVEL_UUID,
            descriptorUUID = UUIDs.DescriptorUUIDs.CCCD, function = ChannelInitializer.ChannelFunctions.NOTICATION_BATTERY)
    private NotificationChannel mBatteryNoticationChannel;

    @Channel(serviceUUID = UUIDs.ServiceUUIDs.DEVICEINFO_UUID, characteristicUUID = UUIDs.CharacteristicUUIDs.DEVICE_CHAR_SERIAL_NUMBER_UUID,
            function = ChannelInitializer.ChannelFunctions.READ_SERIALNUMBER)
    private ReadChannel mSerialNumberChannel;

    @Channel(serviceUUID = UUIDs.ServiceUUIDs.DEVICEINFO_UUID, characteristicUUID = UUIDs.CharacteristicUUIDs.DEVICE_CHAR_MODEL_NUMBER_UUID,
            function = ChannelInitializer.ChannelFunctions.READ_MODELNUMBER)
    private ReadChannel mModelNumberchannel;

    @Channel(serviceUUID = UUIDs.ServiceUUIDs.DEVICEINFO_UUID, characteristicUUID = UUIDs.CharacteristicUUIDs.DEVICE_CHAR_SOFTWARE_REVISION_UUID,
            function = ChannelInitializer.ChannelFunctions.READ_SOFTWAREREVISION)
    private ReadChannel mSoftwareRevisionChannel;

    // Device name comes from the generic access service, not the device information service used
    // by the three fields above.
    @Channel(serviceUUID = UUIDs.ServiceUUIDs.GENERIC_ACCESS_UUID, characteristicUUID = UUIDs.CharacteristicUUIDs.DEVICE_NAME_CHAR_UUID,
            function = ChannelInitializer.ChannelFunctions.READ_DEVICENAME)
    private ReadChannel mDeviceNameChannel;

    // Outgoing commands from ChannelInitializer.write() go to RX_CHAR_UUID. Replies arrive on
    // TX_CHAR_UUID through the notification field below, both under the same service.
    @Channel(serviceUUID = UUIDs.ServiceUUIDs.RX_SERVICE_UUID, characteristicUUID = UUIDs.CharacteristicUUIDs.RX_CHAR_UUID,
            function = ChannelInitializer.ChannelFunctions.ACTION_SEND)
    private WriteChannel mActionSendChannel;

    // Incoming data reaches DeviceManager's data notification listener.
    @Channel(serviceUUID = UUIDs.ServiceUUIDs.RX_SERVICE_UUID, characteristicUUID = UUIDs.CharacteristicUUIDs.TX_CHAR_UUID,
            descriptorUUID = UUIDs.DescriptorUUIDs.CCCD, function = ChannelInitializer.ChannelFunctions.NOTICATION_DATA)
    private NotificationChannel mDataNoticationChannel;
}
