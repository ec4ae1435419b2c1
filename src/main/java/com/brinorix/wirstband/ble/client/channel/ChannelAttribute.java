package com.brinorix.wirstband.ble.client.channel;

import java.util.UUID;

/**
 * Where a channel lives on the band: its service and characteristic, and for a notification
 * channel the descriptor (CCCD) written to switch notifications on. The descriptor is null for
 * read and write channels.
 */
public class ChannelAttribute {

    private final UUID mServiceUUID;
    private final UUID mCharacteristicUUID;
    private final UUID mDescriptorUUID;

    public ChannelAttribute(UUID serviceUUID, UUID characteristicUUID, UUID descriptorUUID) {
        mServiceUUID = serviceUUID;
        mCharacteristicUUID = characteristicUUID;
        mDescriptorUUID = descriptorUUID;
    }

    public UUID getServiceUUID() {
        return mServiceUUID;
    }

    public UUID getCharacteristicUUID() {
        return mCharacteristicUUID;
    }

    public UUID getDescriptorUUID() {
        return mDescriptorUUID;
    }
}
