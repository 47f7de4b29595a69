/*
 * Downloads an image over HTTP on a background thread and shows it in a weakly held ImageView.
 * doInBackground fetches and decodes the first URL parameter and returns null on any non-200 reply
 * or error. onPostExecute runs on the UI thread and sets the bitmap only if the task was not
 * cancelled and the view still exists.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {
    /**
     * A weak reference keeps a pending download from holding a discarded view alive; get() returns
     * null once the view is collected.
     */
    public final WeakReference<ImageView> imageViewRef;

    public BitmapLoadTask(ImageView imageView) {
        imageViewRef = new WeakReference<>(imageView);
    }

    @Override
    public Bitmap doInBackground(String... params) {
        String url = params[0];
        HttpURLConnection conn = null;
        Bitmap bitmap = null;
        try {
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = conn.getInputStream();
                if (in != null) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            // ignore errors
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        if (isCancelled()) {
            bitmap = null;
        }
        ImageView imageView = imageViewRef.get();
        if (imageView != null && bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
