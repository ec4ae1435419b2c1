package com.brinorix.wirstband.module.notification.source.phonecall;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Looks phone numbers up in the phone's contacts.
 */
public class ContactUtils {

    /**
     * The display name of the contact with this number, or null when there is none or the
     * contacts may not be read.
     */
    public static String getContactName(Context context, String number) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (SecurityException e) {
            // READ_CONTACTS not granted.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
