/*
 * Keeps a map from ids to files under external storage and answers media-store calls from it.
 * insert picks the next id, makes the folder, and registers suppliers on Robolectric's content
 * resolver so that reading or writing the row's uri reaches the file. onCreate seeds two JPEGs by
 * inserting rows and then writing their bytes through create. The paged query works out a limit
 * and offset, takes every row from the five-argument query and copies the window. That query
 * builds rows newest id first, each cell computed from the file by value. openFile, getType,
 * delete and update all find their row through idOf.
 */
package com.torledor.shunlurider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The phone's media store (authority "media"), which the album apps read and the camera writes to:
 * one row a picture file under the phone's external storage, found by its id. Queries give every
 * picture (or the one of the uri's id), newest first, in the columns asked for; their selection
 * and order are not read.
 */
public class PhoneMedia extends ContentProvider {

    /**
     * Sorted by id, so lastKey is the highest id and descendingKeySet lists the newest first;
     * insert and query cast to TreeMap for those.
     */
    private final Map<Long, File> files = new TreeMap<>();

    /** A small real JPEG (a solid picture of the given colour). */
    public static byte[] jpeg(int width, int height, int rgb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Written into memory; an IOException becomes an unchecked IllegalStateException, so
            // callers need no throws clause.
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The phone comes with two photos in its album (DCIM/Camera). */
    @Override
    public boolean onCreate() {
        // Two colours make the two photos differ: ids 1 and 2 get IMG_0001.jpg and IMG_0002.jpg
        // under DCIM/Camera, since no RELATIVE_PATH is given.
        int[] colours = {0xCC3333, 0x33AA55};
        for (int i = 0; i < colours.length; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_000" + (i + 1) + ".jpg");
            // insert returns the uri with the new id; idOf reads the id back, the map gives the
            // file and create opens it. Until the bytes are written the file has length zero and
            // query leaves the row out.
            try (java.io.OutputStream out = create(files.get(idOf(insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values))))) {
                out.write(jpeg(800, 600, colours[i]));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // With no values, or without RELATIVE_PATH or DISPLAY_NAME, the picture goes to
        // DCIM/Camera under a name stamped with the current milliseconds.
        String dir = values != null && values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) != null
                ? values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) : Environment.DIRECTORY_DCIM + "/Camera";
        String name = values != null && values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) != null
                ? values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) : "IMG_" + System.currentTimeMillis() + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory(), dir + "/" + name);
        // The folder is made now so that the first write through create finds it; the file itself
        // appears only when something writes it.
        file.getParentFile().mkdirs();
        // Ids start at 1 and go one past the highest kept: with ids 1 and 2 kept, the next is 3,
        // and if 2 was deleted the next is 2 again.
        long id = files.isEmpty() ? 1 : ((TreeMap<Long, File>) files).lastKey() + 1;
        files.put(id, file);
        // Streams go to the file itself: a ParcelFileDescriptor can't be closed on this JVM without opening java.io.
        for (Uri base : new Uri[]{uri, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Files.getContentUri("external")}) {
            ShadowContentResolver resolver = Shadow.extract(getContext().getContentResolver());
            // Each supplier opens a new stream on every request: open throws while the file does
            // not exist yet, and create truncates whatever was there.
            resolver.registerInputStreamSupplier(android.content.ContentUris.withAppendedId(base, id), () -> open(file));
            resolver.registerOutputStreamSupplier(android.content.ContentUris.withAppendedId(base, id), () -> create(file));
        }
        // The id is appended to the uri the caller gave, which is the same base idOf reads later.
        return android.content.ContentUris.withAppendedId(uri, id);
    }

    /**
     * The checked FileNotFoundException becomes an IllegalStateException, so this can be used
     * inside the supplier lambdas.
     */
    private static java.io.InputStream open(File file) {
        try {
            return new java.io.FileInputStream(file);
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static java.io.OutputStream create(File file) {
        try {
            return new java.io.FileOutputStream(file);
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A page of the pictures: the limit and offset of the query's arguments ("N offset M", or "... limit N offset M" in its order). */
    @Override
    public Cursor query(Uri uri, String[] projection, android.os.Bundle args, android.os.CancellationSignal signal) {
        String order = args == null ? null : args.getString(android.content.ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
        String sqlLimit = args == null ? null : args.getString(android.content.ContentResolver.QUERY_ARG_SQL_LIMIT);
        // The SQL limit argument is read if present, otherwise the sort order, which may carry the
        // page. For example, "date_added DESC limit 20 offset 40" gives limit 20 and offset 40,
        // and "20" alone gives limit 20 and offset 0. Case is ignored.
        java.util.regex.Matcher page = java.util.regex.Pattern.compile("(?i)(?:limit\\s+|^)(\\d+)(\\s+offset\\s+(\\d+))?")
                .matcher(sqlLimit != null ? sqlLimit : order == null ? "" : order);
        // These are used only when the pattern finds nothing, as with "date_added DESC": the int
        // arguments apply, or no bound (-1) and offset 0 when they are absent.
        int limit = args == null ? -1 : args.getInt(android.content.ContentResolver.QUERY_ARG_LIMIT, -1);
        int offset = args == null ? 0 : args.getInt(android.content.ContentResolver.QUERY_ARG_OFFSET, 0);
        if (page.find()) {
            limit = Integer.parseInt(page.group(1));
            offset = page.group(3) == null ? 0 : Integer.parseInt(page.group(3));
        }
        // No selection or order is passed on, so this is every non-empty row (or the uri's single
        // row), newest first.
        Cursor all = query(uri, projection, null, null, null);
        MatrixCursor cursor = new MatrixCursor(all.getColumnNames());
        // The loop stops when moveToPosition runs past the last row or when the limit is reached,
        // and a negative limit never stops it. For example, with 5 rows, limit 2 and offset 4,
        // only row 4 is copied.
        for (int i = offset; all.moveToPosition(i) && (limit < 0 || i < offset + limit); i++) {
            Object[] row = new Object[all.getColumnCount()];
            for (int c = 0; c < row.length; c++) {
                // Integer cells are copied as Long and all others as String. A null cell has type
                // null, so getString passes null on.
                row[c] = all.getType(c) == Cursor.FIELD_TYPE_INTEGER ? (Object) all.getLong(c) : all.getString(c);
            }
            cursor.addRow(row);
        }
        all.close();
        return cursor;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder,
                        android.os.CancellationSignal signal) {
        // Only the sort order is passed on, so a limit written into sortOrder still pages;
        // selection and its arguments are dropped.
        android.os.Bundle args = new android.os.Bundle();
        args.putString(android.content.ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
        return query(uri, projection, args, signal);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{"_id", "_data", "_display_name", "mime_type",
                "_size", "width", "height", "bucket_id", "bucket_display_name", "date_added"};
        MatrixCursor cursor = new MatrixCursor(columns);
        // A copy of the keys, newest first; delete can change the map while this loops.
        List<Long> ids = new ArrayList<>(((TreeMap<Long, File>) files).descendingKeySet());
        Long only = idOf(uri);
        for (Long id : ids) {
            File file = files.get(id);
            // only is null for a collection uri, which gives every row. Files with no bytes, not
            // yet written or missing, are left out.
            if ((only == null || only.equals(id)) && file.length() > 0) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    row[i] = value(columns[i], id, file);
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    private Object value(String column, long id, File file) {
        int[] size = size(file);
        switch (column) {
            case "_id": return id;
            case "_data": return file.getAbsolutePath();
            case "_display_name": case "title": return file.getName();
            case "mime_type": return "image/jpeg";
            case "media_type": return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            case "_size": return file.length();
            case "width": return size[0];
            case "height": return size[1];
            // The hash of the folder path, so pictures in one folder share a bucket.
            case "bucket_id": return (long) file.getParent().hashCode();
            case "bucket_display_name": return file.getParentFile().getName();
            // The storage root and its slash are cut off and a slash is added: a file in
            // <root>/DCIM/Camera gives "DCIM/Camera/".
            case "relative_path": return file.getParent().substring(Environment.getExternalStorageDirectory().getPath().length() + 1) + "/";
            // Given in seconds, while datetaken is given in milliseconds.
            case "date_added": case "date_modified": return file.lastModified() / 1000;
            case "datetaken": return file.lastModified();
            case "count": return (long) files.size();
            // Any column starting with "count", ignoring case, gives the number of kept ids,
            // counting empty files too; any other unknown column is null.
            default: return column.toLowerCase().startsWith("count") ? (long) files.size() : null;
        }
    }

    private static int[] size(File file) {
        try {
            BufferedImage image = ImageIO.read(file);
            // A file ImageIO cannot decode, or cannot read at all, reports 0 by 0.
            return image == null ? new int[2] : new int[]{image.getWidth(), image.getHeight()};
        } catch (IOException e) {
            return new int[2];
        }
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Long id = idOf(uri);
        // Fails with FileNotFoundException for a uri without a numeric last segment or for an id
        // that is not kept; the mode string is parsed by ParcelFileDescriptor.
        File file = id == null ? null : files.get(id);
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // Any uri ending in digits is treated as a JPEG whether or not the id is kept; collection
        // uris give null.
        return idOf(uri) == null ? null : "image/jpeg";
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        Long id = idOf(uri);
        // Returns 1 if a kept row was removed, and 0 otherwise; after that, queries and openFile
        // no longer see it.
        return id != null && files.remove(id) != null ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Nothing is changed; returns 1 if the uri's id is kept.
        return idOf(uri) != null && files.containsKey(idOf(uri)) ? 1 : 0;
    }

    private static Long idOf(Uri uri) {
        String last = uri.getLastPathSegment();
        // For example, ".../images/media/7" gives 7, while ".../images/media" or a segment that is
        // not all digits gives null.
        return last != null && last.matches("\\d+") ? Long.valueOf(last) : null;
    }
}
