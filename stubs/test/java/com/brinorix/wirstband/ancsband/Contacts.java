/*
 * TEST STAND-IN, not app code: the phone's contacts provider, answering phone-number lookups
 * (ContactsContract.PhoneLookup) from a fixed number-to-name table. Install it with
 * Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY).
 */
package com.brinorix.wirstband.ancsband;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.HashMap;
import java.util.Map;

public class Contacts extends ContentProvider {

    public static final Map<String, String> NAMES = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // content://com.android.contacts/phone_lookup/<number>
        if (uri.getPathSegments().size() == 2 && "phone_lookup".equals(uri.getPathSegments().get(0))) {
            // The number must equal a key exactly, unlike the Android contacts provider, which
            // also matches numbers differing only in formatting.
            String name = NAMES.get(uri.getLastPathSegment());
            if (name != null) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Other requested columns stay null, unlike the real provider.
                    row[i] = ContactsContract.PhoneLookup.DISPLAY_NAME.equals(projection[i]) ? name : null;
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
