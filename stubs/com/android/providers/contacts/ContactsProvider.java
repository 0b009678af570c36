/*
 * Stand-in for Android's contacts provider (authority com.android.contacts), which the host
 * Robolectric lacks. It keeps raw contacts, their aggregate contacts and data rows in an in-memory
 * SQLite database and answers the URIs the app uses: raw_contacts, data, data/phones, contacts and
 * a contact's photo. Each raw contact gets its own contact (no aggregation); a write to a raw
 * contact's rows moves its contact's last-updated timestamp. applyBatch runs the operations in one
 * transaction (back references are resolved by ContentProviderOperation).
 */
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Queries are answered from two SQL views: view_contacts derives display_name, has_phone_number
 * and photo_uri for each contact from its raw contacts' data rows, and view_data joins each data
 * row to them. Unlike Android's provider, display_name here comes only from a structured-name
 * row's data1, whereas Android falls back to other kinds such as nickname, organization, email or
 * phone. Only data rows can be updated; other URIs throw IllegalArgumentException, whereas Android
 * also updates raw contacts and contacts. A query on contacts/#/photo also throws here, whereas
 * Android returns the photo row.
 */
public class ContactsProvider extends ContentProvider {

    private static final int RAW_CONTACTS = 1;
    private static final int DATA = 2;
    private static final int PHONES = 3;
    private static final int CONTACTS = 4;
    private static final int CONTACT_PHOTO = 5;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        String a = ContactsContract.AUTHORITY;
        MATCHER.addURI(a, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(a, "data", DATA);
        MATCHER.addURI(a, "data/phones", PHONES);
        MATCHER.addURI(a, "contacts", CONTACTS);
        MATCHER.addURI(a, "contacts/#/photo", CONTACT_PHOTO);
    }

    private static final String NAME = CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE;
    private static final String PHONE = CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
    private static final String PHOTO = CommonDataKinds.Photo.CONTENT_ITEM_TYPE;

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        StringBuilder dataColumns = new StringBuilder();
        StringBuilder dataSelect = new StringBuilder();
        for (int i = 1; i <= 15; i++) {
            dataColumns.append(", data").append(i);
            dataSelect.append(", d.data").append(i).append(" AS data").append(i);
        }
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_last_updated_timestamp INTEGER)");
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                + " aggregation_mode INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0, account_name, account_type)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL,"
                + " mimetype TEXT NOT NULL, is_primary INTEGER DEFAULT 0" + dataColumns + ")");
        String photoUri = "CASE WHEN EXISTS (SELECT 1 FROM data p JOIN raw_contacts pr ON pr._id = p.raw_contact_id"
                + " WHERE pr.contact_id = c._id AND p.mimetype = '" + PHOTO + "' AND p.data15 IS NOT NULL)"
                + " THEN 'content://" + ContactsContract.AUTHORITY + "/contacts/' || c._id || '/photo' END";
        String displayName = "(SELECT n.data1 FROM data n JOIN raw_contacts nr ON nr._id = n.raw_contact_id"
                + " WHERE nr.contact_id = c._id AND n.mimetype = '" + NAME + "' AND n.data1 IS NOT NULL ORDER BY n._id LIMIT 1)";
        db.execSQL("CREATE VIEW view_contacts AS SELECT c._id AS _id, c.contact_last_updated_timestamp AS contact_last_updated_timestamp, "
                + displayName + " AS display_name, "
                + "EXISTS (SELECT 1 FROM data h JOIN raw_contacts hr ON hr._id = h.raw_contact_id"
                + " WHERE hr.contact_id = c._id AND h.mimetype = '" + PHONE + "') AS has_phone_number, "
                + photoUri + " AS photo_uri FROM contacts c");
        db.execSQL("CREATE VIEW view_data AS SELECT d._id AS _id, d.raw_contact_id AS raw_contact_id,"
                + " r.contact_id AS contact_id, d.mimetype AS mimetype, d.is_primary AS is_primary" + dataSelect
                + ", c.display_name AS display_name, c.photo_uri AS photo_uri, c.has_phone_number AS has_phone_number"
                + " FROM data d JOIN raw_contacts r ON r._id = d.raw_contact_id JOIN view_contacts c ON c._id = r.contact_id");
        return true;
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS: return ContactsContract.RawContacts.CONTENT_TYPE;
            case DATA: return ContactsContract.Data.CONTENT_TYPE;
            case PHONES: return CommonDataKinds.Phone.CONTENT_TYPE;
            case CONTACTS: return ContactsContract.Contacts.CONTENT_TYPE;
            case CONTACT_PHOTO: return "image/jpeg";
            default: return null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS:
                return db.query("raw_contacts", projection, selection, selectionArgs, null, null, sortOrder);
            case DATA:
                return db.query("view_data", projection, selection, selectionArgs, null, null, sortOrder);
            case PHONES:
                return db.query("view_data", projection, and("mimetype = '" + PHONE + "'", selection),
                        selectionArgs, null, null, sortOrder);
            case CONTACTS:
                return db.query("view_contacts", projection, selection, selectionArgs, null, null, sortOrder);
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS: {
                ContentValues contact = new ContentValues();
                contact.put("contact_last_updated_timestamp", now());
                long contactId = db.insertOrThrow("contacts", null, contact);
                ContentValues raw = values == null ? new ContentValues() : new ContentValues(values);
                raw.put(ContactsContract.RawContacts.CONTACT_ID, contactId);
                long rawId = db.insertOrThrow("raw_contacts", null, raw);
                changed();
                return ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawId);
            }
            case DATA: {
                Long rawId = values.getAsLong(ContactsContract.Data.RAW_CONTACT_ID);
                if (rawId == null || values.getAsString(ContactsContract.Data.MIMETYPE) == null) {
                    throw new IllegalArgumentException("raw_contact_id and mimetype are required");
                }
                long id = db.insertOrThrow("data", null, values);
                touch("_id = " + rawId);
                changed();
                return ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, id);
            }
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (MATCHER.match(uri) != DATA) throw new IllegalArgumentException("Unknown URI " + uri);
        ArrayList<Long> rawIds = rawIdsOfData(selection, selectionArgs);
        int count = db.update("data", values, selection, selectionArgs);
        for (Long rawId : rawIds) touch("_id = " + rawId);
        changed();
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count;
        switch (MATCHER.match(uri)) {
            case DATA: {
                ArrayList<Long> rawIds = rawIdsOfData(selection, selectionArgs);
                count = db.delete("data", selection, selectionArgs);
                for (Long rawId : rawIds) touch("_id = " + rawId);
                break;
            }
            case RAW_CONTACTS:
                count = db.delete("raw_contacts", selection, selectionArgs);
                break;
            case CONTACTS:
                // a contact goes with its raw contacts
                ArrayList<Long> contactIds = ids("contacts", "_id", selection, selectionArgs);
                count = 0;
                for (Long contactId : contactIds) {
                    count += db.delete("contacts", "_id = " + contactId, null);
                    db.delete("raw_contacts", "contact_id = " + contactId, null);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // rows of raw contacts that are gone, and contacts left without raw contacts
        db.delete("data", "raw_contact_id NOT IN (SELECT _id FROM raw_contacts)", null);
        db.delete("contacts", "_id NOT IN (SELECT contact_id FROM raw_contacts)", null);
        changed();
        return count;
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    /** The photo of a contact, as the JPEG bytes its photo row keeps. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != CONTACT_PHOTO) throw new FileNotFoundException(uri.toString());
        long contactId = Long.parseLong(uri.getPathSegments().get(1));
        byte[] photo = null;
        try (Cursor c = db.rawQuery("SELECT d.data15 FROM data d JOIN raw_contacts r ON r._id = d.raw_contact_id"
                + " WHERE r.contact_id = ? AND d.mimetype = ? AND d.data15 IS NOT NULL",
                new String[] {String.valueOf(contactId), PHOTO})) {
            if (c.moveToFirst()) photo = c.getBlob(0);
        }
        if (photo == null) throw new FileNotFoundException(uri.toString());
        try {
            File file = File.createTempFile("contact-photo", ".jpg", getContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(photo);
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    private ArrayList<Long> rawIdsOfData(String selection, String[] selectionArgs) {
        return ids("data", "raw_contact_id", selection, selectionArgs);
    }

    private ArrayList<Long> ids(String table, String column, String selection, String[] selectionArgs) {
        ArrayList<Long> ids = new ArrayList<>();
        try (Cursor c = db.query(true, table, new String[] {column}, selection, selectionArgs, null, null, null, null)) {
            while (c.moveToNext()) ids.add(c.getLong(0));
        }
        return ids;
    }

    /** Moves the last-updated timestamp of the contacts of the selected raw contacts. */
    private void touch(String rawSelection) {
        db.execSQL("UPDATE contacts SET contact_last_updated_timestamp = ? WHERE _id IN"
                + " (SELECT contact_id FROM raw_contacts WHERE " + rawSelection + ")", new Object[] {now()});
    }

    private long lastStamp;

    /** Strictly increasing, so two writes in one millisecond still show as a change. */
    private long now() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return lastStamp;
    }

    private void changed() {
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(ContactsContract.AUTHORITY_URI, null);
        }
    }

    private static String and(String a, String b) {
        return b == null || b.isEmpty() ? a : a + " AND (" + b + ")";
    }
}
